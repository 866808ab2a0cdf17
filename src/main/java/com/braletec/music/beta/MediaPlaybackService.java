/*
 * Plays a queue of audio ids with one MediaPlayer and publishes itself through the static
 * MusicUtils.sService, which other classes call directly. open() stores the queue, looks up the
 * title and artist for the display string, restarts the player, and broadcasts the metachanged and
 * playstatechanged actions that FragmentNowPlaying listens for. When a track ends, onCompletion
 * moves on to the next one, wrapping at the end.
 */
package com.braletec.music.beta;

import android.app.Service;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.provider.MediaStore;

import java.io.IOException;

public class MediaPlaybackService extends Service implements MediaPlayer.OnCompletionListener {

    private final MediaPlayer mPlayer = new MediaPlayer();
    private long[] mQueue;
    /**
     * -1 means nothing has been opened yet; BottomBar hides while it is negative.
     */
    private int mQueuePosition = -1;
    private boolean mPartyShuffle;
    private String mTrackInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        MusicUtils.sService = this;
        mPlayer.setOnCompletionListener(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The binder carries no interface; binding here serves only to connect callers to the
        // service.
        return new Binder();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        next();
    }

    public void open(long[] list, int position) {
        mQueue = list;
        mQueuePosition = position;
        Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, list[position]);
        Cursor cursor = getContentResolver().query(uri, new String[]{"title", "artist"}, null, null, null);
        cursor.moveToFirst();
        // Display string is "title - artist", e.g. "Alpha - Ann".
        mTrackInfo = cursor.getString(0) + " - " + cursor.getString(1);
        cursor.close();
        // reset() returns the player to the idle state, which setDataSource needs, even while
        // another track is playing.
        mPlayer.reset();
        try {
            mPlayer.setDataSource(this, uri);
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException e) {
            // It stays loaded, silent.
        }
        sendBroadcast(new Intent("com.android.music.metachanged"));
        sendBroadcast(new Intent("com.android.music.playstatechanged"));
    }

    public void next() {
        // Wraps to the start: with two tracks at position 1, (1 + 1) % 2 = 0.
        open(mQueue, (mQueuePosition + 1) % mQueue.length);
    }

    public void togglePause() {
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else {
            mPlayer.start();
        }
        sendBroadcast(new Intent("com.android.music.playstatechanged"));
    }

    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    public String getTrackInfo() {
        return mTrackInfo;
    }

    public int getQueuePosition() {
        return mQueuePosition;
    }

    public boolean getPartyShuffle() {
        return mPartyShuffle;
    }

    public void setPartyShuffle(boolean on) {
        mPartyShuffle = on;
        // Turning shuffle off only clears the flag; the current queue keeps playing.
        if (!on) {
            return;
        }
        // Sorting by SQLite's RANDOM() shuffles the whole library in one query, and each id lands
        // at its cursor position in the array.
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id"}, null, null, "RANDOM()");
        long[] list = new long[cursor.getCount()];
        while (cursor.moveToNext()) {
            list[cursor.getPosition()] = cursor.getLong(0);
        }
        cursor.close();
        // With an empty library the flag stays on but nothing is opened.
        if (list.length > 0) {
            open(list, 0);
        }
    }
}
