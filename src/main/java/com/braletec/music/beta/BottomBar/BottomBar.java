/*
 * Keeps a screen's bottom bar in step with the playback service. The constructor binds to the
 * service, and the public receiver refreshes the title and visibility on each broadcast once the
 * activity registers it. Both updates read the shared static MusicUtils.sService, so they show
 * nothing until the service exists.
 */
package com.braletec.music.beta.BottomBar;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.braletec.music.beta.MusicUtils;
import com.braletec.music.beta.R;

public class BottomBar {

    private final Activity mActivity;
    private MusicUtils.ServiceToken mToken;

    public final BroadcastReceiver mStatusListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateTrackInfo();
            updateBottomBar();
        }
    };

    public BottomBar(Activity activity) {
        mActivity = activity;
        // Binding also starts the service; the token is null when bindService returns false.
        mToken = MusicUtils.bindToService(activity);
    }

    public MusicUtils.ServiceToken getToken() {
        return mToken;
    }

    /**
     * Only true clears the token; false leaves it as it is.
     */
    public void nullToken(boolean nullToken) {
        if (nullToken) {
            mToken = null;
        }
    }

    public View getBottomBar() {
        return mActivity.findViewById(R.id.bottom_bar);
    }

    public View getBottomBarArtwork() {
        return mActivity.findViewById(R.id.artwork);
    }

    public void updateTrackInfo() {
        if (MusicUtils.sService != null) {
            ((TextView) mActivity.findViewById(R.id.title)).setText(MusicUtils.sService.getTrackInfo());
        }
    }

    public void updateBottomBar() {
        // The queue position stays -1 until open() is first called, so the bar is hidden before
        // anything has played.
        boolean loaded = MusicUtils.sService != null && MusicUtils.sService.getQueuePosition() >= 0;
        getBottomBar().setVisibility(loaded ? View.VISIBLE : View.GONE);
    }
}
