/*
 * Shows playlists by adding a FragmentPlaylistBrowser to the shared picker layout once, and offers
 * a party shuffle menu item. The item is added when the menu is created, and MusicUtils sets its
 * icon before each display. Selecting it toggles party shuffle and invalidates the menu so the
 * icon is redrawn.
 */
package com.braletec.music.beta;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;

public class PlaylistBrowserActivity extends ActionBarActivity implements MusicUtils.Defs {

    /**
     * No code here assigns it, so it keeps its default of false and the party shuffle item is
     * added.
     */
    private boolean mCreateShortcut;

    private final String PLAYLIST_FRAGMENT_TAG = "PlaylistBrowserFragment";

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.media_picker_activity);

        Fragment fragmentPlaylistBrowser = getSupportFragmentManager().findFragmentByTag(PLAYLIST_FRAGMENT_TAG);

        // On recreation the fragment manager restores the tagged fragment, so a new one is added
        // only on a first start.
        if (fragmentPlaylistBrowser == null) {
            Fragment newFragment = new FragmentPlaylistBrowser();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_media_picker_container, newFragment, PLAYLIST_FRAGMENT_TAG);
            transaction.commit();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!mCreateShortcut) {
            menu.add(0, PARTY_SHUFFLE, 0, R.string.party_shuffle);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MusicUtils.setPartyShuffleMenuIcon(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == PARTY_SHUFFLE) {
            MusicUtils.togglePartyShuffle();
            // Invalidating makes onPrepareOptionsMenu run again, so the icon shows the new shuffle
            // state.
            supportInvalidateOptionsMenu();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
