/*
 * Lists every artist sorted by name. A tapped artist starts AlbumBrowserActivity, with the row id
 * as the "artist" string extra that FragmentAlbumBrowser reads for its artist_id filter.
 */
package com.braletec.music.beta;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

public class FragmentArtistAlbumBrowser extends ListFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MusicUtils.showList(this, MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, null, null, "artist", "artist");
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        startActivity(new Intent(getActivity(), AlbumBrowserActivity.class).putExtra("artist", String.valueOf(id)));
    }
}
