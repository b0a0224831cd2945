/*
 * Room database holding the ShareCode table, reached through one process-wide instance that
 * getDatabase builds lazily and then reuses.
 */
package com.welvavan.android.dao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.dao.ShareCodeDao
import com.welvavan.android.entity.ShareCode

/**
 * The schema stays at version 1 with no exported schema; changing ShareCode means raising the
 * version and giving a migration, or Room fails on open.
 */
@Database(
    entities = [ShareCode::class],
    version = 1,
    exportSchema = false
)
abstract class GMHDatabase : RoomDatabase() {
    
    abstract fun getShareCodeDao(): ShareCodeDao
    
    companion object {
        const val DATABASE_NAME = "gmh_app.db"
        
        @Volatile
        private var INSTANCE: GMHDatabase? = null
        
        /**
         * Returns the single database instance, creating it on first use (double-checked locking).
         */
        @JvmStatic
        fun getDatabase(applicationContext: Context): GMHDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: run {
                    val instance = Room.databaseBuilder(
                        applicationContext,
                        GMHDatabase::class.java,
                        DATABASE_NAME
                    )
                    .allowMainThreadQueries()
                    .build()
                    // Stored before returning, so later callers take the unlocked fast path.
                    INSTANCE = instance
                    instance
                }
            }
        }
    }
}
