/*
 * Exercises the favourite-theme screen through the real MainActivity and theme database. The first
 * test stores a pattern theme from the API as a favourite and opens the screen from Home's My
 * lockscreens row. It switches to the pattern tab, opens the preview from the row and checks that
 * the preview shows the pattern container. It then unfavours the row and checks that the list, the
 * empty view and the database are all empty. The second test checks that a row written at the
 * declared schema version survives the database being reopened.
 */
package com.zalvabex.pinlock.locksecurity.feature.themefavorite

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.view.View
import com.google.firebase.provider.FirebaseInitProvider
import com.zalvabex.pinlock.locksecurity.DAO.ThemeDatabase
import com.zalvabex.pinlock.locksecurity.R
import com.zalvabex.pinlock.locksecurity.Utils.DataBaseManager
import com.zalvabex.pinlock.locksecurity.api.ApiService
import com.zalvabex.pinlock.locksecurity.feature.main.MainActivity
import com.zalvabex.pinlock.locksecurity.feature.preview.PreviewActivity
import com.zalvabex.pinlock.locksecurity.model.ThemeModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ThemeFavoriteActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun myLockscreensOpensAPatternFavouriteAsPatternAndUnfavours() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.zalvabex.pinlock.locksecurity.firebaseinitprovider")
        // Closing and clearing the shared handle makes initDatabase open a new one for this test's
        // app rather than reuse an earlier connection.
        ThemeDatabase.dataBase?.close()
        ThemeDatabase.dataBase = null
        DataBaseManager.initDatabase(app)
        // A pattern theme from the server, stored as the theme list's favourite button stores it.
        val pattern = ApiService.apiService.callApi().blockingFirst().first { it.themeType == "PATTERN" }
        DataBaseManager.addDataTheme(pattern.apply { isFavorite = true })

        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        main.findViewById<View>(R.id.ll_my_lockscreen).performClick()
        val screen = Robolectric.buildActivity(ThemeFavoriteActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, screen.binding.llEmpty.visibility) // the PIN tab has none

        screen.binding.tvPatternlockFavorite.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.GONE, screen.binding.llEmpty.visibility)
        // findViewHolderForAdapterPosition is null until the list has been laid out, hence the
        // idle above; the !! turns a missing row into a failure.
        val row = screen.binding.rcvFavorite.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.item_img_chooseclock).performClick()
        val previewIntent = shadowOf(screen).nextStartedActivity
        assertEquals(PreviewActivity::class.java.name, previewIntent.component!!.className)
        val preview = Robolectric.buildActivity(PreviewActivity::class.java, previewIntent).setup().get()
        assertEquals(View.VISIBLE, preview.binding.clPatternContainer.visibility)
        assertEquals(View.GONE, preview.binding.clPinContainer.visibility)

        row.findViewById<View>(R.id.btn_add_theme_favorite).performClick()
        // Unfavouring must remove the row from the adapter at once, since no looper idle runs
        // between the click and these checks.
        assertEquals(0, screen.binding.rcvFavorite.adapter!!.itemCount)
        assertEquals(View.VISIBLE, screen.binding.llEmpty.visibility)
        assertTrue(DataBaseManager.getAllTheme().isEmpty())
    }

    @Test
    fun favouritesStoredByTheInstalledAppAreKept() {
        ThemeDatabase.dataBase?.close()
        ThemeDatabase.dataBase = null
        DataBaseManager.initDatabase(app)
        // Theme 7, a PIN favourite, is the row that must still be there after the reopen.
        DataBaseManager.addDataTheme(ThemeModel(7, "bg.png", themeType = "PIN", isFavorite = true))
        ThemeDatabase.dataBase?.close()
        ThemeDatabase.dataBase = null
        // The installed app left its database at the schema version that ThemeDatabase declares.
        SQLiteDatabase.openDatabase(app.getDatabasePath("ThemeDataBase").path, null, SQLiteDatabase.OPEN_READWRITE).use { it.version = 9 }

        // Reopening now finds the file already at the declared version, so the stored rows must
        // come back untouched, and only id 7 is expected.
        DataBaseManager.initDatabase(app)
        assertEquals(listOf(7), DataBaseManager.getAllTheme().map { it.id })
    }
}
