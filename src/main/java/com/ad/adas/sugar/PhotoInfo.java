/*
 * Writes one photo's name, coordinates, address and speed as a row in sugar.db. save writes the
 * current field values, so setAddress and setSpeed must come before it; a later change is not
 * written back.
 */
package com.ad.adas.sugar;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.ad.adas.MyApplication;

/**
 * Where and how fast a photo was taken, kept as a row of the table PHOTO_INFO.
 */
public final class PhotoInfo {
    public static final String DATABASE = "sugar.db";

    private final String name;
    private final double latitude;
    private final double longitude;
    private String address;
    /**
     * Stays 0 unless setSpeed is called before save.
     */
    private int speed;

    public PhotoInfo(String name, double latitude, double longitude, String address) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public final void setSpeed(int speed) {
        this.speed = speed;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    /** Returns the new row id, or -1 if the row could not be written. */
    public final long save() {
        // Each save opens the database, creating it when absent, and closes it in finally even
        // when the insert throws.
        SQLiteDatabase db = MyApplication.getInstance().openOrCreateDatabase(DATABASE, 0, null);
        try {
            // The table is created on first use, so save also works on a new database.
            db.execSQL("CREATE TABLE IF NOT EXISTS PHOTO_INFO (ID INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT,"
                    + " LATITUDE REAL, LONGITUDE REAL, ADDRESS TEXT, SPEED INTEGER)");
            ContentValues values = new ContentValues();
            values.put("NAME", name);
            values.put("LATITUDE", latitude);
            values.put("LONGITUDE", longitude);
            values.put("ADDRESS", address);
            values.put("SPEED", speed);
            return db.insert("PHOTO_INFO", null, values);
        } finally {
            db.close();
        }
    }
}
