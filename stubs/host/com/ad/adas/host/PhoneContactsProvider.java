// Stand-in for the phone's contacts and SIM providers: keeps contacts, their numbers and SIM entries in memory.
package com.ad.adas.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * content://com.android.contacts/contacts (_id, display_name) and /data/phones (_id, contact_id, data1, data2);
 * content://contacts/people and people/N/phones take inserts into the same rows (name; number, type);
 * content://icc/adn and content://sim/adn (_id, name, number) are the SIM.
 */
public final class PhoneContactsProvider extends ContentProvider {
    private static final String[] CONTACTS = {"_id", "display_name"};
    private static final String[] PHONES = {"_id", "contact_id", "data1", "data2"};
    private static final String[] SIM = {"_id", "name", "number"};
    private final List<Object[]> contacts = new ArrayList<>();
    private final List<Object[]> phones = new ArrayList<>();
    private final List<Object[]> sim = new ArrayList<>();

    /** Registers the provider; seed is "name=number;...", a "sim:" prefix puts the entry on the SIM. */
    public static PhoneContactsProvider register(String seed) {
        PhoneContactsProvider p = Robolectric.setupContentProvider(PhoneContactsProvider.class, "com.android.contacts;contacts;icc;sim");
        for (String entry : seed.split(";")) {
            if (!entry.contains("=")) continue;
            String[] nv = entry.replaceFirst("^sim:", "").split("=", 2);
            if (entry.startsWith("sim:")) {
                p.sim.add(new Object[] {(long) p.sim.size() + 1, nv[0], nv[1]});
            } else {
                long id = p.addContact(nv[0]);
                p.addPhone(id, nv[1], 2);
            }
        }
        return p;
    }

    private long addContact(String name) {
        long id = contacts.size() + 1;
        contacts.add(new Object[] {id, name});
        return id;
    }

    private void addPhone(long contactId, String number, Object type) {
        phones.add(new Object[] {(long) phones.size() + 1, contactId, number, type});
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String path = uri.getPath();
        if (uri.getAuthority().equals("icc") || uri.getAuthority().equals("sim")) return cursor(SIM, sim, null, null);
        if (path.equals("/contacts")) return cursor(CONTACTS, contacts, selection, args);
        if (path.equals("/data/phones")) return cursor(PHONES, phones, selection, args);
        return null;
    }

    /** Rows matching a selection of the form "column=?" (or all rows without one). */
    private static Cursor cursor(String[] columns, List<Object[]> rows, String selection, String[] args) {
        MatrixCursor c = new MatrixCursor(columns);
        int col = selection == null ? -1 : java.util.Arrays.asList(columns).indexOf(selection.replace("=?", "").trim());
        for (Object[] row : rows) {
            if (col < 0 || String.valueOf(row[col]).equals(args[0])) c.addRow(row);
        }
        return c;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        List<String> seg = uri.getPathSegments();
        if (uri.getAuthority().equals("contacts") && seg.size() == 1 && seg.get(0).equals("people")) {
            return ContentUris.withAppendedId(uri, addContact(values.getAsString("name")));
        }
        if (uri.getAuthority().equals("contacts") && seg.size() == 3 && seg.get(2).equals("phones")) {
            addPhone(Long.parseLong(seg.get(1)), values.getAsString("number"), values.get("type"));
            return ContentUris.withAppendedId(uri, phones.size());
        }
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
