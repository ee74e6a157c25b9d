/*
 * Wraps the shared ThemeDatabase for listing, finding, inserting and deleting themes. initDatabase
 * must run first; until then every call does nothing, and reads return an empty list or null.
 */
package com.zalvabex.pinlock.locksecurity.Utils

import android.content.Context
import com.zalvabex.pinlock.locksecurity.DAO.ThemeDatabase
import com.zalvabex.pinlock.locksecurity.model.ThemeModel

object DataBaseManager {
    var db: ThemeDatabase? = null

    /**
     * Calling this more than once is harmless, because createDataBase returns the instance it has
     * already cached.
     */
    fun initDatabase(context: Context) {
        db = ThemeDatabase.createDataBase(context)
    }

    fun getAllTheme(): List<ThemeModel> {
        var data: List<ThemeModel>? = null
        val dao = db?.themeDao()
        if (dao != null)
            data = dao.listTheme
        return data ?: emptyList()
    }

    fun getOneTheme(bg: String): ThemeModel? {
        if (db != null)
            return db!!.themeDao().getThemeByBackground(bg)
        else
            return null
    }

    fun addDataTheme(data: ThemeModel) {
        if (db != null) {
            db!!.themeDao().insertTheme(data)
        }
    }

    fun deleteThemeDatabase(data: ThemeModel) {
        if (db != null) {
            db!!.themeDao().deleteData(data)
        }
    }

}
