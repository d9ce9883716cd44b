/*
 * Creates the version 1 IM database file with a friends table and a userinfo table, both keyed by
 * an autoincrement _id.
 */
package com.ad.adas.im.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * IM DB helper.
 *
 */
public final class ImDatabaseHelper extends SQLiteOpenHelper {

    public ImDatabaseHelper(Context context) {
        super(context, "adas_im.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // friends takes positional inserts of name, nick_name and photo after _id.
        db.execSQL("CREATE TABLE IF NOT EXISTS friends (_id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR, nick_name VARCHAR, photo blob )");
        // Column order matters: ImDao inserts userinfo rows by position without naming columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS userinfo (_id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR, nick_name VARCHAR, pwd VARCHAR, sex VARCHAR, qq VARCHAR, weixin VARCHAR, email VARCHAR, company VARCHAR, photo blob )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("ALTER TABLE person ADD COLUMN other STRING");
    }

}
