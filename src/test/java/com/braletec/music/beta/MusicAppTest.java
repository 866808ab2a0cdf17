/*
 * Robolectric tests that run the screens against a SQLite-backed media provider under the "media"
 * authority and a real MediaPlaybackService with a shadowed MediaPlayer. setUp seeds two tracks:
 * id 1 is Alpha by Ann in album 10, and id 2 is Gamma by Bob in album 20. It also adds playlist 1,
 * holding Gamma then Alpha. The tests click through the list screens and check which track info
 * results, since each screen passes row ids on as intent extras.
 */
package com.braletec.music.beta;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.braletec.music.beta.NowPlaying.NowPlayingActivity;

import media.MediaProviderStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MusicAppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MediaPlaybackService service;

    private void insert(String table, String values) {
        ContentValues row = new ContentValues();
        // Values are "key=value" pairs split on commas, so no key or value may contain a comma or
        // an equals sign, and every value is stored as a string.
        for (String pair : values.split(",")) {
            row.put(pair.split("=")[0], pair.split("=")[1]);
        }
        // The provider takes the last path segment as the table to insert into.
        app.getContentResolver().insert(Uri.parse("content://media/external/audio/" + table), row);
    }

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(MediaProviderStandIn.class, "media");
        // Creating the service runs its onCreate, which sets the MusicUtils.sService used by all
        // the screens.
        service = Robolectric.setupService(MediaPlaybackService.class);
        // Every source reports a 1000 ms duration with no preparation delay, so prepare() succeeds
        // and a track ends after 1000 ms of looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        insert("media", "title=Alpha,artist=Ann,artist_id=1,album_id=10");
        insert("media", "title=Gamma,artist=Bob,artist_id=2,album_id=20");
        insert("playlists", "name=Mix");
        // play_order puts Gamma (audio 2) before Alpha (audio 1).
        insert("member", "playlist_id=1,audio_id=2,play_order=0");
        insert("member", "playlist_id=1,audio_id=1,play_order=1");
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent click(Activity activity, int position) {
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        // The click reaches the ListFragment's item handler; the returned intent is the next
        // activity that handler started, or null.
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void appliedPreferenceIsSaved() {
        SharedPreferencesCompat.apply(app.getSharedPreferences("test", 0).edit().putInt("volume", 7));
        assertEquals(7, app.getSharedPreferences("test", 0).getInt("volume", 0));
    }

    @Test
    public void libraryBarNowPlayingShuffleAndMenusWork() {
        MainActivity main = start(MainActivity.class, null);
        // Nothing has been opened, so the queue position is still -1.
        assertEquals(View.GONE, main.findViewById(R.id.bottom_bar).getVisibility());
        assertEquals("Playlists", ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).getText());
        // With no extras, the track list shows every track by title, so row 0 plays Alpha with
        // queue [1, 2].
        click(start(TrackBrowserActivity.class, null), 0);
        // Idling 1000 ms lets Alpha finish, so onCompletion moves on to Gamma at position 1. Next
        // then wraps (1 + 1) % 2 = 0 back to Alpha, which the final assertion expects.
        ShadowLooper.idleMainLooper(1000);
        main.findViewById(R.id.bottom_bar).performClick();
        NowPlayingActivity now = start(NowPlayingActivity.class, shadowOf(main).getNextStartedActivity());
        now.findViewById(R.id.next).performClick();
        // open() started playback, so this click pauses and the label becomes "Play".
        now.findViewById(R.id.play_pause).performClick();
        ShadowLooper.idleMainLooper();
        SongPositionHolder holder = new SongPositionHolder();
        holder.getThePosition();
        assertEquals(R.string.transition_nowplaying_bar + " Alpha - Ann Play 0 Alpha - Ann", now.findViewById(R.id.artwork).getTransitionName()
                + " " + now.getTitle() + " " + ((TextView) now.findViewById(R.id.play_pause)).getText() + " " + holder.myPosition
                + " " + ((TextView) main.findViewById(R.id.title)).getText());
        main.findViewById(R.id.fab).performClick();
        assertEquals(true, service.getPartyShuffle());
        main.findViewById(R.id.fab).performClick();
        assertEquals(false, service.getPartyShuffle());
        ((NavigationView) main.findViewById(R.id.left_drawer_main)).getMenu().performIdentifierAction(R.id.nav_about, 0);
        assertEquals(".AboutUs.AboutUsActivity", shadowOf(main).getNextStartedActivity().getComponent().getShortClassName());
        shadowOf(main).clickMenuItem(R.id.shareMe);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        main.onDestroy();
        assertEquals(null, MainActivity.getInstance());
    }

    @Test
    public void browserScreensPlayTheirOwnRowsAndToggleShuffle() {
        // Artists sorted by name are Ann then Bob, so row 1 passes artist 2. Its only album is 20,
        // whose only track is Gamma.
        Activity albums = start(AlbumBrowserActivity.class, click(start(ArtistAlbumBrowserActivity.class, null), 1));
        click(start(TrackBrowserActivity.class, click(albums, 0)), 0);
        String played = service.getTrackInfo();
        PlaylistBrowserActivity playlists = start(PlaylistBrowserActivity.class, null);
        // By play_order the playlist lists Gamma then Alpha, so row 1 plays Alpha.
        click(start(TrackBrowserActivity.class, click(playlists, 0)), 1);
        played += service.getTrackInfo();
        // The query "mm" matches only Gamma.
        click(start(TrackBrowserActivity.class, new Intent(Intent.ACTION_SEARCH).putExtra("query", "mm")), 0);
        assertEquals("Gamma - BobAlpha - AnnGamma - Bob", played + service.getTrackInfo());
        Menu menu = new RoboMenu(playlists);
        playlists.onCreateOptionsMenu(menu);
        // 8 is the value of MusicUtils.Defs.PARTY_SHUFFLE.
        playlists.onOptionsItemSelected(menu.findItem(8));
        playlists.onPrepareOptionsMenu(menu);
        assertEquals("Party shuffle: on", menu.findItem(8).getTitle());
    }
}
