/*
 * Abstract Room database base class; AppDatabase_Impl supplies its schema, open helper and table
 * tracking.
 */
package com.lw.hitechdialer.database;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {

}
