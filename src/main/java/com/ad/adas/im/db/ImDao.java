/*
 * Reads and writes the local IM tables through one writable SQLite connection opened in the
 * constructor: a friends list and a single user-profile row. Avatars are Drawables in the app
 * objects and PNG bytes in blob columns. drawableToBytes encodes them on the way in, and
 * BitmapFactory decodes them on the way out. Inserts bind values by position, so their order must
 * follow the column order set in ImDatabaseHelper.
 */
package com.ad.adas.im.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.ad.adas.im.friends.FriendDetail;
import com.ad.adas.im.friends.FriendItem;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public final class ImDao {
    private SQLiteDatabase database;
    /**
     * Kept for its Resources, which the decoded avatar BitmapDrawables are built with.
     */
    private Context context;
    private ImDatabaseHelper helper;

    public ImDao(Context context) {
        helper = new ImDatabaseHelper(context);
        // Opening here creates the tables on first use through the helper's onCreate; every method
        // below shares this connection.
        database = helper.getWritableDatabase();
        this.context = context;
    }

    private Cursor queryTable(String tableName) {
        return database.rawQuery("SELECT * FROM " + tableName, null);
    }

    private static byte[] drawableToBytes(Drawable drawable) {
        byte[] bytes = null;
        // A null avatar yields null, which is stored as SQL NULL in the photo column.
        if (drawable == null) {
            return bytes;
        }
        // Only BitmapDrawable is supported; any other Drawable subclass fails this cast with
        // ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        bytes = out.toByteArray();
        return bytes;
    }

    public final List getFriends() {
        List friends = new ArrayList();

        Cursor cursor = queryTable("friends");
        while (cursor.moveToNext()) {
            FriendItem f = new FriendItem();
            f.setId(Long.valueOf(cursor.getInt(cursor.getColumnIndex("_id"))));
            f.setName(cursor.getString(cursor.getColumnIndex("name")));
            // The signature lives in the nick_name column, the same column insertFriends writes it
            // to.
            f.setSignature(cursor.getString(cursor.getColumnIndex("nick_name")));

            // getColumnIndexOrThrow fails fast if the table lacks a photo column; a NULL blob
            // leaves the friend without an avatar.
            byte[] photo = cursor.getBlob(cursor.getColumnIndexOrThrow("photo"));
            if (photo != null) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(photo, 0, photo.length, null);
                BitmapDrawable bd = new BitmapDrawable(context.getResources(), bitmap);
                f.setAvatar(bd);
            } else {
                f.setAvatar(null);
            }
            friends.add(f);
        }
        cursor.close();
        return friends;
    }

    public final void insertUserInfo(FriendDetail friendItem) {
        // VALUES is positional: null takes _id, then name goes to name, phone to nick_name, email
        // to pwd, status to sex, address to qq, remark to weixin, group to email, note to company,
        // and the avatar bytes to photo. getUserInfo reads back this same mapping.
        database.execSQL("INSERT INTO userinfo VALUES(null, ?, ?, ?, ?, ?, ?, ?,?,?)",
                new Object[]{friendItem.getName(), friendItem.getPhone(), friendItem.getEmail(), friendItem.getStatus(),
                        friendItem.getAddress(), friendItem.getRemark(), friendItem.getGroup(), friendItem.getNote(), drawableToBytes(friendItem.getAvatar())});
    }

    public final void deleteFriend(FriendItem friendItem) {
        // Rows are matched by _id; items read by getFriends have it set.
        database.delete("friends", "_id = ?", new String[]{String.valueOf(friendItem.getId())});
    }

    public final void insertFriends(List friends) {
        // One transaction for the whole list: an exception on any item rolls back every row
        // inserted before it, and the list commits once instead of once per row.
        database.beginTransaction();
        try {
            for (Object friendObj : friends) {
                FriendItem f = (FriendItem) friendObj;
                database.execSQL("INSERT INTO friends VALUES(null, ?, ?, ?)",
                        new Object[]{f.getName(), f.getSignature(), drawableToBytes(f.getAvatar())});
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

    }

    public final FriendDetail getUserInfo() {
        FriendDetail f = null;

        Cursor cursor = queryTable("userinfo");
        // Only the first row is read; with an empty table the method returns null.
        if (cursor.moveToNext()) {
            f = new FriendDetail();
            f.setName(cursor.getString(cursor.getColumnIndex("name")));
            f.setPhone(cursor.getString(cursor.getColumnIndex("nick_name")));
            f.setEmail(cursor.getString(cursor.getColumnIndex("pwd")));
            f.setAddress(cursor.getString(cursor.getColumnIndex("qq")));
            f.setRemark(cursor.getString(cursor.getColumnIndex("weixin")));
            f.setNote(cursor.getString(cursor.getColumnIndex("company")));
            f.setStatus(cursor.getInt(cursor.getColumnIndex("sex")));
            f.setGroup(cursor.getString(cursor.getColumnIndex("email")));

            byte[] photo = cursor.getBlob(cursor.getColumnIndexOrThrow("photo"));
            if (photo != null) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(photo, 0, photo.length, null);
                BitmapDrawable bd = new BitmapDrawable(context.getResources(), bitmap);
                f.setAvatar(bd);
            } else {
                f.setAvatar(null);
            }
        }
        cursor.close();
        return f;
    }
}
