/*
 * Answers media queries from an in-memory SQLite database that starts empty, unlike the device's
 * media provider.
 */
package media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.List;

// Stand-in for the device's media provider, on SQLite; playlist members go into table member.
public class MediaProviderStandIn extends ContentProvider {

    private SQLiteDatabase mDatabase;

    @Override
    public boolean onCreate() {
        mDatabase = SQLiteDatabase.create(null);
        mDatabase.execSQL("CREATE TABLE media (_id INTEGER PRIMARY KEY, title, artist, artist_id, album, album_id)");
        mDatabase.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album, artist, artist_id FROM media GROUP BY album_id");
        mDatabase.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, artist FROM media GROUP BY artist_id");
        mDatabase.execSQL("CREATE TABLE playlists (_id INTEGER PRIMARY KEY, name)");
        mDatabase.execSQL("CREATE TABLE member (_id INTEGER PRIMARY KEY, playlist_id, audio_id, play_order)");
        mDatabase.execSQL("CREATE VIEW members AS SELECT member.*, title, artist FROM member JOIN media ON media._id = audio_id");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        if (path.size() > 3) {
            selection = DatabaseUtils.concatenateWhere(selection, path.size() > 4 ? "playlist_id=?" : "_id=?");
            selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{path.get(3)});
        }
        return mDatabase.query(path.get(path.size() > 4 ? 4 : 2), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, mDatabase.insert(uri.getLastPathSegment(), null, values));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Updates and deletes change nothing and return 0 here, whereas the platform media provider
     * applies them.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
