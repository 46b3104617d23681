package dao;

import androidx.room.Dao;

/**
 * Room DAO for the cgroup_table groups; AppDatabase_Impl names it among its DAOs.
 */
@Dao
public interface CGroupDao {
}
