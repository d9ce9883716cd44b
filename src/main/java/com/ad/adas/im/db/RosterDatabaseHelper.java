/*
 * Owns the roster.db schema: one roster table with an autoincrement _id and a unique friend_id,
 * built from the RosterColumns names.
 */
package com.ad.adas.im.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Roster DB helper.
 */
final class RosterDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Raising this number triggers onUpgrade on existing installs, which discards all stored
     * roster rows.
     */
    private static final int DATABASE_VERSION = 4;

    public RosterDatabaseHelper(Context context) {
        super(context, "roster.db", null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // ON CONFLICT REPLACE on friend_id means inserting a friend whose friend_id already exists
        // deletes the old row and stores the new one with a fresh _id, rather than failing.
        db.execSQL(
                "CREATE TABLE roster"
                        + " ("
                        + RosterColumns._ID
                        + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + RosterColumns.FRIEND_ID
                        + " INTEGER UNIQUE ON CONFLICT REPLACE, "
                        + RosterColumns.USER_NAME
                        + " TEXT, "
                        + RosterColumns.COMPANY_NAME
                        + " TEXT, "
                        + RosterColumns.CAR_ID
                        + " TEXT, "
                        + RosterColumns.QQ
                        + " TEXT, "
                        + RosterColumns.WE_CHAT
                        + " TEXT, "
                        + RosterColumns.EMAIL
                        + " TEXT, "
                        + RosterColumns.BIRTHDAY
                        + " TEXT, "
                        + RosterColumns.SEX
                        + " INTEGER, "
                        + RosterColumns.HEIGHT
                        + " INTEGER, "
                        + RosterColumns.WEIGHT
                        + " INTEGER, "
                        + RosterColumns.HEAD_PHOTO
                        + " TEXT);"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop the old table and create it from scratch.
        db.execSQL("DROP TABLE IF EXISTS roster");

        // Recreating through onCreate keeps one schema definition; the table was just dropped, so
        // the plain CREATE TABLE there cannot clash.
        onCreate(db);
    }
}
