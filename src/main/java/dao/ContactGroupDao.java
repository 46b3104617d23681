package dao;

import androidx.room.Dao;

/**
 * Room DAO for the contacts together with their group; AppDatabase_Impl names it among its DAOs.
 */
@Dao
public interface ContactGroupDao {
}
