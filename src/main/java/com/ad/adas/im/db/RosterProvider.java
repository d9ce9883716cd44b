/*
 * Exposes the roster table as a content provider under one authority. It has a collection URI and
 * per-friend URIs whose numeric segment is a friend_id. Each write goes to RosterDatabaseHelper's
 * database and then calls scheduleNotify, which throttles change broadcasts through a Handler and
 * RosterNotifier. Query cursors are registered on the queried URI so observers can reload after
 * those broadcasts.
 */
package com.ad.adas.im.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

/**
 * Roster DB provider.
 */
public class RosterProvider extends ContentProvider {
    public static final Uri CONTENT_URI = Uri.parse("content://com.ad.adas.provider.Roster/roster");

    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    private static final int ROSTER = 1;
    private static final int ROSTER_ID = 2;

    static {
        URI_MATCHER.addURI("com.ad.adas.provider.Roster", "roster", ROSTER);
        // # matches only digits, so ROSTER_ID paths always carry a numeric last segment such as
        // roster/42.
        URI_MATCHER.addURI("com.ad.adas.provider.Roster", "roster/#", ROSTER_ID);
    }

    private SQLiteOpenHelper dbHelper;
    private Runnable notifyRunnable = new RosterNotifier(this);
    /**
     * Created at construction, so it posts to the looper of the thread that builds the provider.
     */
    private Handler handler = new Handler();
    /**
     * Time of the last scheduleNotify call, not of the last broadcast; it moves forward even when
     * the broadcast is deferred.
     */
    long lastNotifyTime = 0;

    private void scheduleNotify() {
        // Dropping any pending run first means a burst of writes yields one deferred broadcast.
        handler.removeCallbacks(notifyRunnable);

        long now = System.currentTimeMillis();
        // Example: writes at 1000, 1300 and 1450 ms. If 1000 is over 500 ms after the previous
        // call, it notifies at once. 1300 is within 500 of 1000, so a run is posted for 1500. At
        // 1450 that run is cancelled and a new one is posted for 1650, the single broadcast for
        // the last two writes.
        if (now > lastNotifyTime + 500) {
            // already a long time since the last notify, notify now
            notifyRunnable.run();
        } else {
            // notified recently, defer the notification
            handler.postDelayed(notifyRunnable, 200);
        }
        lastNotifyTime = now;
    }

    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        int count;
        switch (URI_MATCHER.match(uri)) {
            case ROSTER:
                count = db.delete("roster", where, whereArgs);
                break;
            case ROSTER_ID:
                // Segment 0 is roster and segment 1 the friend_id. A caller's where clause is
                // parenthesised and ANDed, e.g. roster/42 with sex=1 gives friend_id=42 AND
                // (sex=1).
                String rosterId = uri.getPathSegments().get(1);
                String selection = TextUtils.isEmpty(where) ? RosterColumns.FRIEND_ID + "=" + rosterId
                        : RosterColumns.FRIEND_ID + "=" + rosterId + " AND (" + where + ')';
                count = db.delete("roster", selection, whereArgs);
                break;
            default:
                throw new IllegalArgumentException("Cannot delete from URL: " + uri);
        }
        // Notifies even when nothing was deleted.
        scheduleNotify();
        return count;
    }

    @Override
    public String getType(Uri uri) {
        switch (URI_MATCHER.match(uri)) {
            case ROSTER:
                return "vnd.android.cursor.dir/vnd.adas.roster";
            case ROSTER_ID:
                return "vnd.android.cursor.item/vnd.adas.roster";
            default:
                throw new IllegalArgumentException("Unknown URL");
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        if (URI_MATCHER.match(uri) != ROSTER) {
            throw new IllegalArgumentException("Cannot insert into URL: " + uri);
        }

        // Works on a copy so the check and insert leave the caller's values unchanged; null input
        // becomes an empty set that then fails the column check.
        ContentValues values =
                initialValues != null ? new ContentValues(initialValues) : new ContentValues();

        // Make sure that the fields are all set
        for (String col : RosterColumns.getColumns()) {
            // Every RosterColumns field must be present as a key, though its value may be null.
            if (!values.containsKey(col)) {
                throw new IllegalArgumentException("Missing column: " + col);
            }
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // friend_id is the null-column hack for empty value sets; a duplicate friend_id replaces
        // the existing row as the schema declares.
        long rowId = db.insert("roster", RosterColumns.FRIEND_ID, values);
        if (rowId < 0) {
            throw new SQLException("Failed to insert row into " + uri);
        }
        // The returned URI ends with the friend_id, not the row id, so it matches the ROSTER_ID
        // form used by query, update and delete.
        Uri returnUri = ContentUris.withAppendedId(CONTENT_URI, values.getAsLong(RosterColumns.FRIEND_ID));
        scheduleNotify();
        return returnUri;
    }

    @Override
    public boolean onCreate() {
        // Only builds the helper; the database is opened by the first getReadableDatabase or
        // getWritableDatabase call.
        dbHelper = new RosterDatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        int match = URI_MATCHER.match(uri);
        switch (match) {
            case ROSTER:
                qb.setTables("roster");
                break;
            case ROSTER_ID:
                qb.setTables("roster");
                // appendWhere adds raw text, so the id segment is joined straight onto friend_id=;
                // the builder ANDs the caller's selection with it.
                qb.appendWhere(RosterColumns.FRIEND_ID + "=");
                qb.appendWhere(uri.getPathSegments().get(1));
                break;

            default:
                throw new IllegalArgumentException("Unknown URL " + uri);
        }

        String orderBy;
        if (!TextUtils.isEmpty(sortOrder)) {
            orderBy = sortOrder;
        } else {
            // Only the collection gets a default order, user_name descending; a single-row query
            // keeps the caller's empty or null order.
            if (match == ROSTER) {
                // default roster sort order
                orderBy = RosterColumns.USER_NAME + " DESC";
            } else {
                orderBy = sortOrder;
            }
        }

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = qb.query(db, projection, selection, selectionArgs, null, null, orderBy);
        if (c == null) {
            Log.e("RosterProvider", "RosterProvider.query: failed");
        } else {
            // For the collection URI this is the same URI that scheduleNotify broadcasts on.
            c.setNotificationUri(getContext().getContentResolver(), uri);
        }

        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count;

        int match = URI_MATCHER.match(uri);

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        switch (match) {
            case ROSTER:
                count = db.update("roster", values, selection, selectionArgs);
                break;

            case ROSTER_ID:
                // Unlike delete, the id is parsed to a long first; the # pattern guarantees
                // digits, but a value beyond long range throws NumberFormatException.
                long rosterId = Long.parseLong(uri.getPathSegments().get(1));

                String where = TextUtils.isEmpty(selection) ? RosterColumns.FRIEND_ID + "=" + rosterId
                        : RosterColumns.FRIEND_ID + "=" + rosterId + " AND (" + selection + ')';
                count = db.update("roster", values, where, selectionArgs);
                break;

            default:
                // Unmatched URIs raise UnsupportedOperationException here, where the other methods
                // use IllegalArgumentException.
                throw new UnsupportedOperationException("Cannot update URL: " + uri);
        }

        scheduleNotify();

        return count;
    }
}
