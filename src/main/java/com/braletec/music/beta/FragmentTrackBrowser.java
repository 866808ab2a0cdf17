/*
 * Lists tracks from one of three sources chosen by the host activity's intent. These are a
 * playlist's members in play order, titles matching a search query, or one album's tracks (all
 * tracks when no "album" extra is given). Tapping a row hands the ids of every listed row to the
 * playback service, starting at the tapped position.
 */
package com.braletec.music.beta;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

public class FragmentTrackBrowser extends ListFragment {

    private MusicUtils.ServiceToken mToken;
    /**
     * Playlist member rows have their own _id, so for playlists the audio id is read from audio_id
     * instead.
     */
    private String mIdColumn = "_id";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToken = MusicUtils.bindToService(getActivity());
        Intent intent = getActivity().getIntent();
        long playlist = intent.getLongExtra("playlist", -1);
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        if (playlist >= 0) {
            mIdColumn = "audio_id";
            uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlist);
        }
        boolean search = Intent.ACTION_SEARCH.equals(intent.getAction());
        // The search pattern is built with SQL concatenation around the bound argument, so "mm"
        // matches "Gamma". A null argument drops the filter altogether.
        MusicUtils.showList(this, uri, search ? "title LIKE '%' || ? || '%'" : "album_id=?",
                intent.getStringExtra(search ? SearchManager.QUERY : "album"), playlist >= 0 ? "play_order" : "title", "title", "artist");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MusicUtils.unbindFromService(mToken);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The queue is read row by row from the adapter's cursor in display order, so list
        // position and queue position agree.
        long[] list = new long[l.getCount()];
        for (int i = 0; i < list.length; i++) {
            Cursor cursor = (Cursor) l.getItemAtPosition(i);
            list[i] = cursor.getLong(cursor.getColumnIndex(mIdColumn));
        }
        MusicUtils.sService.open(list, position);
    }
}
