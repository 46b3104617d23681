package dao;

import androidx.room.Dao;

/**
 * Room DAO for the contact_table contacts; AppDatabase_Impl names it among its DAOs.
 */
@Dao
public interface ContactDao {
}
