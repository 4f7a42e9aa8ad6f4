// Stand-in for the phone's media provider (authority "media"), for the host that runs the app:
// Robolectric's own FakeMediaProvider refuses a delete by selection on a whole collection. One
// SQLite table holds the audio rows that the app's ringtone code queries, updates and inserts,
// under whichever volume its URIs name; as on a phone, the id of a deleted row is never given again.
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

public class MediaProvider extends ContentProvider {
    private static final String AUDIO = "audio";
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + AUDIO + " (" + MediaStore.MediaColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + MediaStore.MediaColumns.DATA + " TEXT, " + MediaStore.MediaColumns.TITLE + " TEXT, "
                + MediaStore.MediaColumns.MIME_TYPE + " TEXT, " + MediaStore.Audio.Media.ARTIST + " TEXT, "
                + MediaStore.Audio.Media.IS_RINGTONE + " INTEGER, " + MediaStore.Audio.Media.IS_NOTIFICATION + " INTEGER, "
                + MediaStore.Audio.Media.IS_ALARM + " INTEGER, " + MediaStore.Audio.Media.IS_MUSIC + " INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The URI is ignored, so a URI ending in a row id still searches every row; the real
        // provider limits it to that id.
        return db.query(AUDIO, projection, selection, selectionArgs, null, null, sortOrder);
    }

    /** The MIME type of one row, which RingtoneManager asks for before it takes the row as a default. */
    @Override
    public String getType(Uri uri) {
        try (Cursor cursor = db.query(AUDIO, new String[] {MediaStore.MediaColumns.MIME_TYPE},
                MediaStore.MediaColumns._ID + " = ?", new String[] {uri.getLastPathSegment()}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert(AUDIO, null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(AUDIO, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(AUDIO, values, selection, selectionArgs);
    }
}
