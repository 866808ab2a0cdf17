/*
 * Shows the track list by placing a FragmentTrackBrowser in the shared media picker layout, with
 * the volume keys bound to the music stream. This class adds no menu items of its own. It only
 * lets MusicUtils set the party shuffle icon before each display of the options menu.
 */
package com.braletec.music.beta;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;

public class TrackBrowserActivity extends ActionBarActivity implements MusicUtils.Defs {


    private final String FRAGMENT_TRACK_BROWSER_TAG = "FragmentTrackBrowser";

    @Override
    public void onCreate(Bundle icicle) {

        super.onCreate(icicle);

        Intent intent = getIntent();

        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        setContentView(R.layout.media_picker_activity);

        Fragment fragmentTrackBrowser = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TRACK_BROWSER_TAG);

        // On recreation the fragment manager restores the tagged fragment, so a new one is added
        // only on a first start.
        if (fragmentTrackBrowser == null) {
            Fragment newFragment = new FragmentTrackBrowser();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_media_picker_container, newFragment, FRAGMENT_TRACK_BROWSER_TAG);
            transaction.commit();
        }
    }


    /**
     * Runs each time the menu is about to show, so the icon MusicUtils sets follows the current
     * party shuffle state.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MusicUtils.setPartyShuffleMenuIcon(menu);
        return super.onPrepareOptionsMenu(menu);
    }



}
