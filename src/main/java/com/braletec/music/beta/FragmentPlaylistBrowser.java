/*
 * Lists playlists by name and opens the track list for a tapped one. It holds its own service
 * binding for its lifetime and releases it in onDestroy.
 */
package com.braletec.music.beta;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

public class FragmentPlaylistBrowser extends ListFragment {

    private MusicUtils.ServiceToken mToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToken = MusicUtils.bindToService(getActivity());
        MusicUtils.showList(this, MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, null, null, "name", "name");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MusicUtils.unbindFromService(mToken);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // A long extra is needed here, not a string like the album screens use:
        // FragmentTrackBrowser reads "playlist" with getLongExtra, which returns the -1 default
        // for a value of another type.
        startActivity(new Intent(getActivity(), TrackBrowserActivity.class).putExtra("playlist", id));
    }
}
