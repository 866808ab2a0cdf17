/*
 * Shows albums by placing a FragmentAlbumBrowser in the shared media picker layout, with the
 * volume keys bound to the music stream and the title set to "Albums".
 */
package com.braletec.music.beta;

import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBarActivity;

public class AlbumBrowserActivity extends ActionBarActivity {


    final String ALBUM_FRAGMENT_TAG = "fragemntAlbumB";

    @Override
    public void onCreate(Bundle icicle) {

        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        super.onCreate(icicle);

        setContentView(R.layout.media_picker_activity);

        setTitle("Albums");

        Fragment fragmentAlbumBrowser = getSupportFragmentManager().findFragmentByTag(ALBUM_FRAGMENT_TAG);

        // A null lookup means a first start. After recreation the fragment manager restores the
        // tagged fragment, so adding again would stack a second copy.
        if (fragmentAlbumBrowser == null) {
            Fragment newFragment = new FragmentAlbumBrowser();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_media_picker_container, newFragment, ALBUM_FRAGMENT_TAG);
            transaction.commit();
        }

    }

}
