/*
 * Builds and checks the SQLite schema for the app's Room database: a group table, and a contact
 * table whose list_id column points at a group row and is deleted along with it. createOpenHelper
 * gives RoomOpenHelper a delegate that creates, drops, opens and validates the two tables, then
 * wraps it in the configured SQLiteOpenHelper factory. createInvalidationTracker watches the same
 * two tables so observers learn of changes, and clearAllTables empties both inside one
 * transaction. The schema is version 1 and declares no auto-migrations or type converters.
 */
package com.lw.hitechdialer.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import dao.CGroupDao;
import dao.ContactDao;
import dao.ContactGroupDao;

public final class AppDatabase_Impl extends AppDatabase {
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no table is a shadow table and no view is declared, so the
        // tracker observes only cgroup_table and contact_table.
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "cgroup_table", "contact_table");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Version 1 is the schema version. RoomOpenHelper calls createAllTables on a new file,
        // onValidateSchema to check an existing one, and onOpen each time a connection opens. The
        // first hash string passed after the delegate must equal the one that createAllTables
        // writes into room_master_table, because the stored value is compared with it on open.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Each group row gets an AUTOINCREMENT list_id, and name may be null.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `cgroup_table` (`list_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
                // Each contact belongs to one group through list_id. ON DELETE CASCADE removes a
                // group's contacts with it, but only while foreign keys are enabled, which onOpen
                // does.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `contact_table` (`contact_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `list_id` INTEGER NOT NULL, `full_name` TEXT, `phone_numbers` TEXT, FOREIGN KEY(`list_id`) REFERENCES `cgroup_table`(`list_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // This index on list_id must match the one onValidateSchema expects, or validation
                // fails.
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_contact_table_list_id` ON `contact_table` (`list_id`)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the schema identity hash that RoomOpenHelper reads back on later
                // opens.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '12f1816c8c1252173183add234b74542')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Drops both tables, then walks the registered callbacks.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `cgroup_table`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `contact_table`");
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i10 = 0; i10 < size; i10++) {
                        Objects.requireNonNull((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i10));
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i10 = 0; i10 < size; i10++) {
                        Objects.requireNonNull((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i10));
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The connection is stored first so that the invalidation tracker and the
                // callbacks below work against it.
                AppDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                supportSQLiteDatabase.execSQL("PRAGMA foreign_keys = ON");
                // Sets up change tracking on this connection before any user callback sees the
                // database.
                AppDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    // Registered callbacks are told of the open last, in list order.
                    for (int i10 = 0; i10 < size; i10++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i10)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes full-text-search sync triggers after a migration; neither table here is
                // a full-text table.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // TableInfo.Column takes the name, the type, a not-null flag and the primary-key
                // position. So list_id is the only key column (position 1), and name may be null.
                HashMap hashMap = new HashMap(2);
                hashMap.put("list_id", new TableInfo.Column("list_id", "INTEGER", true, 1, (String) null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", false, 0, (String) null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("cgroup_table", hashMap, hashSet, hashSet2);
                // TableInfo.read takes the real layout from the file. Any difference in columns,
                // foreign keys or indices fails validation, with a message showing the expected
                // and found tables.
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "cgroup_table");
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "cgroup_table(com.lw.hitechdialer.database.entity.CGroup).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(4);
                hashMap2.put("contact_id", new TableInfo.Column("contact_id", "INTEGER", true, 1, (String) null, 1));
                hashMap2.put("list_id", new TableInfo.Column("list_id", "INTEGER", true, 0, (String) null, 1));
                hashMap2.put("full_name", new TableInfo.Column("full_name", "TEXT", false, 0, (String) null, 1));
                hashMap2.put("phone_numbers", new TableInfo.Column("phone_numbers", "TEXT", false, 0, (String) null, 1));
                HashSet hashSet3 = new HashSet(1);
                // The foreign-key arguments are the referenced table, the ON DELETE action, the ON
                // UPDATE action, the local columns and the referenced columns, matching the DDL in
                // createAllTables.
                hashSet3.add(new TableInfo.ForeignKey("cgroup_table", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"list_id"}), Arrays.asList(new String[]{"list_id"})));
                HashSet hashSet4 = new HashSet(1);
                // A non-unique ascending index, with the same name as in createAllTables.
                hashSet4.add(new TableInfo.Index("index_contact_table_list_id", false, Arrays.asList(new String[]{"list_id"}), Arrays.asList(new String[]{"ASC"})));
                TableInfo tableInfo2 = new TableInfo("contact_table", hashMap2, hashSet3, hashSet4);
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "contact_table");
                // Validation succeeds only when both tables match. cgroup_table is checked first,
                // so a mismatch there is reported without contact_table being read.
                if (tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(true, (String) null);
                }
                return new RoomOpenHelper.ValidationResult(false, "contact_table(com.lw.hitechdialer.database.entity.Contact).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
            }
        }, "12f1816c8c1252173183add234b74542", "7d6f6393f6e1ba76f7fbdae478433b46");
        // The database name comes from the configuration; a null name gives an in-memory database
        // under SupportSQLiteOpenHelper.
        Context context = databaseConfiguration.context;
        String str = databaseConfiguration.name;
        // A null context throws IllegalArgumentException instead of building the helper.
        if (context != null) {
            return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(str).callback(roomOpenHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final void clearAllTables() {
        // Foreign keys are checked only at commit, so the order of the two deletes does not matter.
        super.assertNotMainThread();
        // The main-thread assertion runs before any work. The writable database is fetched outside
        // the try so the finally block can still use it.
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // With the cascade active, deleting the groups already removes their contacts; the
            // second delete clears any contact left over.
            db.execSQL("DELETE FROM `cgroup_table`");
            db.execSQL("DELETE FROM `contact_table`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached; otherwise both
            // deletes roll back.
            super.endTransaction();
            // A full WAL checkpoint writes the changes into the main file before compaction. The
            // cursor is closed at once because only the side effect matters.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when this call happens
            // within an outer one.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so the list is empty and the spec map is ignored.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each of the three DAOs maps to an empty list because none needs a type converter.
        HashMap hashMap = new HashMap();
        hashMap.put(CGroupDao.class, Collections.emptyList());
        hashMap.put(ContactDao.class, Collections.emptyList());
        hashMap.put(ContactGroupDao.class, Collections.emptyList());
        return hashMap;
    }
}
