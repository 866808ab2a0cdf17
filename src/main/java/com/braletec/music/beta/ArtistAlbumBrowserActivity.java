/*
 * Shows the artist and album browser by placing a FragmentArtistAlbumBrowser in the shared media
 * picker layout, with the volume keys bound to the music stream; unlike the album screen, it sets
 * no title.
 */
package com.braletec.music.beta;

import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBarActivity;

public class ArtistAlbumBrowserActivity extends ActionBarActivity {

    final String FRAGMENT_ARTIST_BROWSER_TAG = "fragmentArtistAlbumBrowser";

    @Override
    public void onCreate(Bundle icicle) {

        super.onCreate(icicle);

        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        setContentView(R.layout.media_picker_activity);

        Fragment fragmentArtistAlbumBrowser = getSupportFragmentManager().findFragmentByTag(FRAGMENT_ARTIST_BROWSER_TAG);

        // Adds the fragment only on a first start; on recreation the fragment manager restores the
        // tagged fragment and it is reused.
        if (fragmentArtistAlbumBrowser == null) {

            Fragment newFragment = new FragmentArtistAlbumBrowser();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_media_picker_container, newFragment, FRAGMENT_ARTIST_BROWSER_TAG);

            transaction.commit();
        }
    }
}
