/*
 * Lists albums and opens the track list for a tapped one. The list is filtered by the artist_id in
 * the intent's "artist" extra, or shows every album when that extra is absent.
 */
package com.braletec.music.beta;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

public class FragmentAlbumBrowser extends ListFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MusicUtils.showList(this, MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, "artist_id=?",
                getActivity().getIntent().getStringExtra("artist"), "album", "album", "artist");
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The row id goes on as the "album" string extra, which FragmentTrackBrowser uses as its
        // album_id=? argument.
        startActivity(new Intent(getActivity(), TrackBrowserActivity.class).putExtra("album", String.valueOf(id)));
    }
}
