/*
 * Runs the main library screen: a toolbar with a navigation drawer, a tab strip tied to a
 * swipeable pager of library pages, a shuffle button, and a now-playing bar built on BottomBar.
 * While started, the activity registers the bar's receiver for play-state and metadata broadcasts
 * and refreshes its track info. On resume it refreshes the bar again and rechecks the first drawer
 * item. The static instance lets other code reach the live activity, and onDestroy unbinds the bar
 * from the music service.
 */
package com.braletec.music.beta;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.braletec.music.beta.AboutUs.AboutUsActivity;
import com.braletec.music.beta.BottomBar.BottomBar;
import com.braletec.music.beta.Utils.NavigationUtils;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    private Toolbar mAppBar;
    private NavigationView mNavigationView;
    private DrawerLayout mDrawerLayout;
    private TabLayout mTabLayout;
    private ViewPager mMusicLibraryPager;
    private MainPagerAdapter pagerAdapter;
    private BottomBar mNowPlayingBar;
    private FrameLayout mShuffleLay;
    private FloatingActionButton shuffleButton;
    /**
     * The most recently created MainActivity until it is destroyed; else null.
     */
    private static MainActivity sMainActivity;

    public static MainActivity getInstance(){
        return sMainActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set right after super.onCreate, so getInstance returns this activity before any of the
        // view setup below runs.
        sMainActivity = this;
        setContentView(R.layout.activity_main_swipeable);


        mAppBar = (Toolbar) findViewById(R.id.app_bar);
        setSupportActionBar(mAppBar);


        mNavigationView = (NavigationView) findViewById(R.id.left_drawer_main);
        shuffleButton = (FloatingActionButton) findViewById(R.id.fab);
        mShuffleLay = (FrameLayout) findViewById(R.id.shuffleButtonFAB);

        // The bar must exist before the click listener below and before onStart, onResume and
        // onDestroy, which all use it without a null check.
        mNowPlayingBar = new BottomBar(this);

        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mMusicLibraryPager = (ViewPager) findViewById(R.id.music_library_pager);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        mMusicLibraryPager.setAdapter(pagerAdapter);

        setTitle(R.string.music_library_title);

        // Tabs are filled from the adapter's pages, then setupWithViewPager links tab taps to page
        // changes. The extra page change listener keeps the tab indicator following swipes.
        mTabLayout.setTabsFromPagerAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mMusicLibraryPager);
        mMusicLibraryPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));

        // initDrawer passes mAppBar to the drawer toggle, so it must run after the toolbar is
        // found and set as the action bar above.
        initDrawer();

        // Marks the library entry as the current drawer item; onResume repeats this after the user
        // comes back from other screens.
        mNavigationView.getMenu().getItem(0).setChecked(true);

        mNowPlayingBar.getBottomBar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pairs the bar's artwork view with a transition name for the shared element
                // animation into the now playing screen. String.valueOf turns the resource id
                // number itself into that name, not the resource text.
                ArrayList<Pair> sharedViews = new ArrayList<Pair>();
                sharedViews.add(0, Pair.create(mNowPlayingBar.getBottomBarArtwork(),
                        String.valueOf(R.string.transition_nowplaying_bar)));
                NavigationUtils.navigateToNowPlayingWithAnimations(MainActivity.this, sharedViews);
            }
        });

        shuffleButton.setOnClickListener(shuffleButtonClicked);
    }

    /**
     * Toggles party shuffle through MusicUtils and shows a short toast.
     */
    private View.OnClickListener shuffleButtonClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            MusicUtils.togglePartyShuffle();
            Toast.makeText(MainActivity.this, "Shuffling Music", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main_activity_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, including ids not matched below, and super is never called.
        switch (item.getItemId()) {

            case R.id.action_search:
                NavigationUtils.navigateToSearch(this);
                break;

            case R.id.shareMe:

                // Builds a plain-text share intent and wraps it in a chooser, so the user picks
                // the target app each time.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.chasemusic_share_message));
                startActivity(Intent.createChooser(shareIntent, "Tell People About Chase Music"));

                break;

            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points here, so destroying an older
        // instance does not wipe out a newer one created after it.
        if (sMainActivity == this) {
            sMainActivity = null;
        }
        // Unbinds from the music service only when the bar holds a token, then calls nullToken on
        // the bar.
        if (mNowPlayingBar.getToken() != null) {
            MusicUtils.unbindFromService(mNowPlayingBar.getToken());
            mNowPlayingBar.nullToken(true);
        }
    }

    private void initDrawer() {

        mNavigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {

                // Flips the tapped item's check state first. The cases below then set it again:
                // the library entry stays checked, and about and feedback end unchecked because
                // they open other screens. In the default case the flipped state stays and a toast
                // is shown.
                if (menuItem.isChecked()) {
                    menuItem.setChecked(false);
                } else {
                    menuItem.setChecked(true);
                }
                // mDrawerLayout is assigned later in initDrawer, after this listener is set, but
                // before any tap can reach this code.
                mDrawerLayout.closeDrawers();
                int id = menuItem.getItemId();
                switch (id) {

                    case R.id.nav_music_library:
                        menuItem.setChecked(true);
                        break;

                    case R.id.nav_about:
                        Intent intent = new Intent(MainActivity.this, AboutUsActivity.class);
                        startActivity(intent);
                        menuItem.setChecked(false);
                        break;

                    case R.id.nav_send_feedback:
                        // Opens a mailto URI with ACTION_VIEW so that a mail app handles the
                        // feedback.
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        Uri data = Uri.parse("mailto:feedback@mail.example");
                        i.setData(data);
                        startActivity(i);
                        menuItem.setChecked(false);
                        break;

                    default:
                        Toast.makeText(getApplicationContext(), "Somethings Wrong", Toast.LENGTH_SHORT).show();
                        break;

                }
                return true;

            }
        });

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        // The toggle links the drawer to the toolbar's navigation button; both overrides only call
        // super.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mAppBar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        mDrawerLayout.setDrawerListener(actionBarDrawerToggle);
        // syncState brings the toolbar icon in line with the drawer's current open or closed
        // state.
        actionBarDrawerToggle.syncState();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Listens for the music service's play-state and metadata broadcasts while the activity is
        // visible. onStop unregisters the same receiver, so these two calls must stay paired.
        IntentFilter f = new IntentFilter();
        f.addAction("com.android.music.playstatechanged");
        f.addAction("com.android.music.metachanged");

        registerReceiver(mNowPlayingBar.mStatusListener, f);

        // Refreshes the bar now because broadcasts sent while the activity was stopped were not
        // received.
        mNowPlayingBar.updateTrackInfo();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(mNowPlayingBar.mStatusListener);

    }

    @Override
    protected void onResume() {
        super.onResume();
        mNowPlayingBar.updateBottomBar();
        mNavigationView.getMenu().getItem(0).setChecked(true);
    }
}
