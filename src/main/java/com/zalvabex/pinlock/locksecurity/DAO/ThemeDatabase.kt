/*
 * Builds and caches a single Room database that stores ThemeModel rows and hands out its DAO
 * through themeDao. Callers go through createDataBase, which builds the database only while the
 * cached field is null and otherwise returns the cached one.
 */
package com.zalvabex.pinlock.locksecurity.DAO

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zalvabex.pinlock.locksecurity.model.ThemeModel

@Database(entities = [ThemeModel::class], version = 9, exportSchema = false)

abstract class ThemeDatabase : RoomDatabase() {

    companion object {
        var dataBase: ThemeDatabase? = null

        fun createDataBase(context: Context): ThemeDatabase {
            if (dataBase == null) {
                synchronized(this) {
                    // Queries may run on the main thread, and a version change with no migration
                    // wipes and recreates the tables, so raising version loses every stored theme.
                    dataBase = Room.databaseBuilder(context.applicationContext, ThemeDatabase::class.java, "ThemeDataBase")
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .build()
                }
            }
            return dataBase!!
        }
    }

    abstract fun themeDao(): themeDAO
}
