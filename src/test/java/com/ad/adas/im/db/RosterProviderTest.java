/*
 * Tests RosterProvider through the ContentResolver: insert, query by friend id, update, delete,
 * the change notices, and the address an insert returns. friend builds a row with every roster
 * column present, and name reads one user name back by address, or null when no row matches.
 */
package com.ad.adas.im.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RosterProviderTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    private static ContentValues friend(int id, String name) {
        ContentValues values = new ContentValues();
        // Every column is first set to null, so each one appears in the values even when not set
        // below.
        for (String column : RosterColumns.getColumns()) {
            values.putNull(column);
        }
        values.put(RosterColumns.FRIEND_ID, id);
        values.put(RosterColumns.USER_NAME, name);
        return values;
    }

    private String name(Uri uri) {
        // A single column is asked for, so the name is column 0.
        try (Cursor c = resolver.query(uri, new String[] {RosterColumns.USER_NAME}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Test
    public void aFriendInsertedIsQueriedUpdatedAndDeletedByItsIdAndEachChangeIsTold() {
        List<Uri> changes = new ArrayList<>();
        // Descendants are included, so changes on per-friend addresses reach this observer too.
        resolver.registerContentObserver(RosterProvider.CONTENT_URI, true, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                changes.add(uri);
            }
        });
        resolver.insert(RosterProvider.CONTENT_URI, friend(7, "Ann"));
        resolver.insert(RosterProvider.CONTENT_URI, friend(8, "Bob"));
        // A row is addressed by its friend id appended to CONTENT_URI, not by a row position.
        Uri ann = Uri.withAppendedPath(RosterProvider.CONTENT_URI, "7");
        assertEquals("Ann", name(ann));
        try (Cursor all = resolver.query(RosterProvider.CONTENT_URI, null, null, null, null)) {
            assertEquals(2, all.getCount());
        }

        ContentValues rename = new ContentValues();
        rename.put(RosterColumns.USER_NAME, "Anna");
        // The selection is combined with the id: it names the other friend, so nothing changes.
        assertEquals(0, resolver.update(ann, rename, RosterColumns.USER_NAME + "=?", new String[] {"Bob"}));
        assertEquals(1, resolver.update(ann, rename, RosterColumns.USER_NAME + "=?", new String[] {"Ann"}));
        assertEquals("Anna", name(ann));
        // Updating one friend leaves the other untouched.
        assertEquals("Bob", name(Uri.withAppendedPath(RosterProvider.CONTENT_URI, "8")));

        assertEquals(1, resolver.delete(ann, null, null));
        assertEquals(null, name(ann));
        // Idling lets pending change notices reach the observer before they are counted.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(changes.size() >= 2);
        // The first notice, from the first insert, is for the base address.
        assertEquals(RosterProvider.CONTENT_URI, changes.get(0));
    }

    @Test
    public void anInsertReturnsTheAddressOfTheFriendInserted() {
        Uri ann = resolver.insert(RosterProvider.CONTENT_URI, friend(42, "Ann"));
        assertEquals("Ann", name(ann));
    }
}
