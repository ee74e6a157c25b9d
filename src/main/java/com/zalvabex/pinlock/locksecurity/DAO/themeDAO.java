/*
 * Declares Room data access for Theme rows: insert, update and delete by entity, read all rows, or
 * find one row by its backGround value.
 */
package com.zalvabex.pinlock.locksecurity.DAO;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zalvabex.pinlock.locksecurity.model.ThemeModel;

import java.util.List;

@Dao
public interface themeDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTheme(ThemeModel theme);

    @Update
    void updateTheme(ThemeModel theme);

    @Delete
    void deleteData(ThemeModel deleteTheme);

    @Query("SELECT * FROM Theme")
    List<ThemeModel> getListTheme();

    /**
     * If no row matches, the result is null; with several matches, one of them is returned.
     */
    @Query("SELECT * FROM Theme where backGround = :themeName")
    ThemeModel getThemeByBackground(String themeName);
}
