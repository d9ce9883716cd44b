/*
 * Names the columns of the roster table that RosterDatabaseHelper creates and RosterProvider
 * fills; BaseColumns adds the _id key.
 */
package com.ad.adas.im.db;

import android.provider.BaseColumns;

import java.util.ArrayList;

/**
 * Roster table columns
 */
public final class RosterColumns implements BaseColumns {
    /**
     * Key of a friend in the roster; the table declares it unique, and the provider addresses
     * single rows by it rather than by _id.
     */
    public static final String FRIEND_ID = "friend_id";
    public static final String USER_NAME = "user_name";
    public static final String COMPANY_NAME = "company_name";
    public static final String CAR_ID = "car_id";
    public static final String QQ = "qq";
    public static final String WE_CHAT = "we_chat";
    public static final String EMAIL = "email";
    public static final String BIRTHDAY = "birthday";
    public static final String SEX = "sex";
    public static final String HEIGHT = "height";
    public static final String WEIGHT = "weight";
    public static final String HEAD_PHOTO = "head_photo";

    /**
     * Retrieve a list of all Roster table fields.
     *
     * @return List of all Roster table fields.
     */
    public static ArrayList<String> getColumns() {
        // A new list on each call, so callers may change it. It omits _id, and
        // RosterProvider.insert requires every name listed here to be present.
        ArrayList<String> cols = new ArrayList<String>();
        cols.add(FRIEND_ID);
        cols.add(USER_NAME);
        cols.add(COMPANY_NAME);
        cols.add(CAR_ID);
        cols.add(QQ);
        cols.add(WE_CHAT);
        cols.add(EMAIL);
        cols.add(BIRTHDAY);
        cols.add(SEX);
        cols.add(HEIGHT);
        cols.add(WEIGHT);
        cols.add(HEAD_PHOTO);
        return cols;
    }
}
