/*
 * Supplies the four library tabs. TITLES sets the tab count and titles, and getItem returns the
 * fragment at the same index, so both arrays must stay in the same order.
 */
package com.braletec.music.beta;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"Artists", "Albums", "Songs", "Playlists"};

    public MainPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when its manager has no fragment for that page
        // yet.
        Fragment[] pages = {new FragmentArtistAlbumBrowser(), new FragmentAlbumBrowser(),
                new FragmentTrackBrowser(), new FragmentPlaylistBrowser()};
        return pages[position];
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
