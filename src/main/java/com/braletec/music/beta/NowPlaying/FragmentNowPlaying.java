/*
 * Now-playing screen. Its Play/Pause and Next buttons call the service directly, and a receiver
 * registered from onStart to onStop redraws the activity title and button label on each track or
 * play-state broadcast. All of these read MusicUtils.sService, so the service must already exist
 * when the fragment starts.
 */
package com.braletec.music.beta.NowPlaying;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braletec.music.beta.MusicUtils;
import com.braletec.music.beta.R;

public class FragmentNowPlaying extends Fragment implements View.OnClickListener {

    private final BroadcastReceiver mStatusListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateTrackInfo();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_now_playing, container, false);
        // The name is the decimal form of the resource id, not the string's text; the test
        // compares against that same number.
        view.findViewById(R.id.artwork).setTransitionName(String.valueOf(R.string.transition_nowplaying_bar));
        view.findViewById(R.id.play_pause).setOnClickListener(this);
        view.findViewById(R.id.next).setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshing right after registering catches changes made while the fragment was stopped.
        // onStop must undo the registration, since unregistering a receiver that is not registered
        // throws.
        IntentFilter f = new IntentFilter("com.android.music.metachanged");
        f.addAction("com.android.music.playstatechanged");
        getActivity().registerReceiver(mStatusListener, f);
        updateTrackInfo();
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().unregisterReceiver(mStatusListener);
    }

    @Override
    public void onClick(View v) {
        // Only Next and Play/Pause have this listener, so any click other than Next toggles
        // play/pause.
        if (v.getId() == R.id.next) {
            MusicUtils.sService.next();
        } else {
            MusicUtils.sService.togglePause();
        }
    }

    private void updateTrackInfo() {
        // The label names the action the button will take: "Pause" while playing, "Play"
        // otherwise.
        getActivity().setTitle(MusicUtils.sService.getTrackInfo());
        ((TextView) getView().findViewById(R.id.play_pause)).setText(MusicUtils.sService.isPlaying() ? "Pause" : "Play");
    }

    public int getSongPosition() {
        return MusicUtils.sService.getQueuePosition();
    }
}
