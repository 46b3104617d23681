/*
 * Supplies in-memory SQLite content providers that tests register for the contacts, call-log and
 * blocked-number authorities. Each provider keeps one table named t, created in onCreate with the
 * columns the subclass returns from create(). Query, update and delete combine the caller's
 * selection with a clause derived from the URI, and every write through the provider notifies
 * observers of that URI. Tests seed rows with the subclasses' add methods, which write straight to
 * the database without notifying anyone, and check results with count. Blocked also answers the
 * provider call used for the is-blocked check by counting rows with a matching number.
 */
package com.lw.hitechdialer;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BlockedNumberContract;

/** Test stand-ins for the contacts, call-log and blocked-number providers the details screens use. */
public final class DetailsTestProviders {

    /** A table-backed provider; subclasses pick the table and how a URI narrows the rows. */
    public abstract static class Table extends ContentProvider {
        /**
         * Assigned in onCreate, so add and count fail with a NullPointerException until the
         * provider has been created.
         */
        public SQLiteDatabase db;

        /**
         * Column definitions placed between the parentheses of CREATE TABLE t (...); each subclass
         * must return a valid SQLite column list.
         */
        abstract String create();

        /** Extra where-clause for a URI, or null. */
        String where(Uri uri) {
            // The default adds no condition, so the caller's selection is used unchanged.
            return null;
        }

        @Override
        public boolean onCreate() {
            // A null path gives an in-memory database, so each provider instance starts empty and
            // nothing is kept between instances.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE t (" + create() + ")");
            return true;
        }

        /**
         * Counts rows for a raw selection with ? placeholders bound from args, ignoring any URI
         * narrowing; a null selection counts the whole table, as in count(null).
         */
        public long count(String selection, String... args) {
            Cursor c = db.query("t", null, selection, args, null, null, null);
            long n = c.getCount();
            c.close();
            return n;
        }

        /**
         * With both parts present the selection is parenthesised so an OR inside it cannot escape
         * the AND: "a OR b" and "_id = 5" become "(a OR b) AND _id = 5". With either part missing
         * the other is returned, and null when both are missing.
         */
        private String and(Uri uri, String selection) {
            String w = where(uri);
            return w == null ? selection : selection == null ? w : "(" + selection + ") AND " + w;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            Cursor c = db.query("t", projection, and(uri, selection), args, null, null, sortOrder);
            // Registering the URI lets observers of this cursor be told when a later notifyChange
            // is sent for the same URI.
            c.setNotificationUri(getContext().getContentResolver(), uri);
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Like the blocked-number provider: a unique column replaces the old row.
            long id = db.insertWithOnConflict("t", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            getContext().getContentResolver().notifyChange(uri, null);
            // The id is SQLite's row id of the new or replacing row, appended to the request URI
            // as its last path segment.
            return ContentUris.withAppendedId(uri, id);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Because the URI clause is ANDed in, an item URI on Blocked touches only that row
            // even when the selection is null.
            int n = db.update("t", values, and(uri, selection), args);
            getContext().getContentResolver().notifyChange(uri, null);
            return n;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            int n = db.delete("t", and(uri, selection), args);
            getContext().getContentResolver().notifyChange(uri, null);
            return n;
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is reported for any URI.
            return null;
        }
    }

    /** One phone row per contact; _id is both the contact and the phone row id. */
    public static class Contacts extends Table {
        @Override
        String create() {
            // add writes the same value to _id and contact_id, and the number to both data1 and
            // number, so queries by either column name find it.
            return "_id INTEGER PRIMARY KEY, contact_id INTEGER, display_name TEXT, data1 TEXT, number TEXT,"
                    + " starred INTEGER, lookup TEXT, has_phone_number INTEGER, photo_thumb_uri TEXT";
        }

        @Override
        String where(Uri uri) {
            String path = uri.getPath();
            // The last segment of a phone-lookup URI is the number, e.g. .../phone_lookup/5550001
            // gives number = '5550001'. sqlEscapeString quotes the segment so it stays a single
            // SQL literal.
            if (path.startsWith("/phone_lookup/")) return "number = " + DatabaseUtils.sqlEscapeString(uri.getLastPathSegment());
            if (path.startsWith("/contacts/lookup/")) return "lookup = " + DatabaseUtils.sqlEscapeString(uri.getLastPathSegment());
            return null;
        }

        public void add(long id, String name, String number, int starred) {
            // Values follow the column order. has_phone_number is always 1 and photo_thumb_uri is
            // NULL, and lookup is "key" plus the id, e.g. add(3, "Carol", "333", 0) stores key3.
            // Writing with execSQL sends no change notification.
            db.execSQL("INSERT INTO t VALUES (?, ?, ?, ?, ?, ?, ?, 1, NULL)",
                    new Object[]{id, id, name, number, number, starred, "key" + id});
        }
    }

    /** The call log: CallLog.Calls columns. */
    public static class Calls extends Table {
        @Override
        String create() {
            return "_id INTEGER PRIMARY KEY, name TEXT, number TEXT, duration TEXT, photo_uri TEXT, type INTEGER, date INTEGER";
        }

        public void add(long id, String name, String number, int type, long date, int duration) {
            // Duration is stored as text, so 65 becomes "65". The value order matches the columns:
            // id, name, number, duration, photo_uri NULL, type, date.
            db.execSQL("INSERT INTO t VALUES (?, ?, ?, ?, NULL, ?, ?)", new Object[]{id, name, number, "" + duration, type, date});
        }
    }

    /** Blocked numbers, with the provider's isBlocked call. */
    public static class Blocked extends Table {
        @Override
        String create() {
            // UNIQUE on the number makes a second insert of the same number replace the first row
            // through insert's CONFLICT_REPLACE, so each number is held at most once.
            return "_id INTEGER PRIMARY KEY, original_number TEXT UNIQUE";
        }

        @Override
        String where(Uri uri) {
            // A URI with more than one path segment, e.g. .../blocked/7, is narrowed to _id = 7.
            // parseId throws if that last segment is not a number.
            return uri.getPathSegments().size() > 1 ? "_id = " + ContentUris.parseId(uri) : null;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle result = new Bundle();
            // The method name is not checked, so any call gets this answer. A number counts as
            // blocked only when some row's original_number equals arg exactly, without normalising
            // the number.
            result.putBoolean(BlockedNumberContract.RES_NUMBER_IS_BLOCKED, count("original_number = ?", arg) > 0);
            return result;
        }
    }
}
