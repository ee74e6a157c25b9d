/*
 * Robolectric tests of the theme picker. Each test starts from a reset theme database with the
 * overlay permission granted, opens ChooseLockActivity and polls until its list has rows. The
 * polling mixes looper time with real sleeps, so work that finishes on other threads also gets
 * time. The tests cover the PIN and pattern tabs, favourites that survive reopening and are
 * counted on Home, a reward-marked tile that asks through a dialog before its preview, and
 * thumbnails after a fast tab switch.
 */
package com.zalvabex.pinlock.locksecurity.feature.chooselock

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.provider.FirebaseInitProvider
import com.zalvabex.pinlock.locksecurity.DAO.ThemeDatabase
import com.zalvabex.pinlock.locksecurity.R
import com.zalvabex.pinlock.locksecurity.Utils.Constant
import com.zalvabex.pinlock.locksecurity.Utils.DataBaseManager
import com.zalvabex.pinlock.locksecurity.feature.main.MainActivity
import com.zalvabex.pinlock.locksecurity.feature.preview.PreviewActivity
import com.zalvabex.pinlock.locksecurity.model.ThemeModel
import com.zalvabex.pinlock.locksecurity.tool.sharePreferenceTool.SharePrefUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ChooseLockActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.zalvabex.pinlock.locksecurity.firebaseinitprovider")
        ShadowSettings.setCanDrawOverlays(true) // the host grants the overlay permission
        // Closing first releases any database that an earlier test left open, before the singleton
        // is cleared.
        ThemeDatabase.dataBase?.close()
        ThemeDatabase.dataBase = null // a fresh install's database, as Splash opens it
        DataBaseManager.initDatabase(app)
    }

    /**
     * Checks the condition for up to 5 s of wall time. Each round gives the main looper 50 ms and
     * other threads 20 ms of real time, and the final assert fails the test if the condition never
     * held.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun openChooseLock(intent: Intent): ChooseLockActivity {
        val activity = Robolectric.buildActivity(ChooseLockActivity::class.java, intent).setup().get()
        // The !! fails at once if no adapter has been set.
        waitUntil { activity.binding.rcvChooselock.adapter!!.itemCount > 0 }
        return activity
    }

    /**
     * Idles first so that a pending layout places the rows; a position with no laid-out holder
     * makes the !! throw.
     */
    private fun RecyclerView.row(i: Int): View {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun browseTabsAndFavouriteATheme() {
        // The saved theme id 2 is the second PIN tile (ids 1, 2, 5), so row 1 carries the
        // current-theme mark and row 0 does not.
        SharePrefUtils.putInteger(app, Constant.KEY.THEME_ID_SAVED, 2)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        main.get().findViewById<View>(R.id.tv_explore).performClick()
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(ChooseLockActivity::class.java.name, intent.component!!.className)

        var screen = openChooseLock(intent)
        assertEquals(listOf(1, 2, 5), screen.listData!!.map { it.id })
        assertEquals(listOf("PIN", "PIN", "PIN"), screen.listData!!.map { it.themeType })
        assertEquals(View.GONE, screen.binding.rcvChooselock.row(0).findViewById<View>(R.id.current_Theme).visibility)
        assertEquals(View.VISIBLE, screen.binding.rcvChooselock.row(1).findViewById<View>(R.id.current_Theme).visibility)

        screen.binding.tvChoosePatternlock.performClick()
        assertEquals(listOf(3, 4, 6), screen.listData!!.map { it.id })
        // Row 0 of the pattern tab is id 3, which then becomes the only stored favourite.
        screen.binding.rcvChooselock.row(0).findViewById<View>(R.id.btn_add_theme_favorite).performClick()
        assertEquals(listOf(3), DataBaseManager.getAllTheme().map { it.id })

        // The state survives leaving and reopening the screen; Home counts it.
        main.pause().resume()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(app.getString(R.string.count_images, 1), main.get().findViewById<TextView>(R.id.tv_lockscreen_count).text.toString())
        screen.finish()
        screen = openChooseLock(intent)
        screen.binding.tvChoosePatternlock.performClick()
        // Read back after reopening, so the favourite flag comes from storage and not from the old
        // screen.
        assertEquals(listOf(true, false, false), screen.listData!!.map { it.isFavorite })
        screen.binding.rcvChooselock.row(0).findViewById<View>(R.id.btn_add_theme_favorite).performClick()
        assertTrue(DataBaseManager.getAllTheme().isEmpty())
    }

    @Test
    fun rewardMarkedThemeAsksForAnAdThenOpensItsPreview() {
        SharePrefUtils.putBoolean(app, Constant.AdsKey.REWARDED, true) // as Splash stores it from the remote config
        val screen = openChooseLock(Intent(app, ChooseLockActivity::class.java))
        val tiles = screen.binding.rcvChooselock
        // Only the third PIN tile, id 5, shows the reward mark; id 5 is also the theme id expected
        // in the preview extra below.
        assertEquals(View.GONE, tiles.row(1).findViewById<View>(R.id.iv_reward).visibility)
        assertEquals(View.VISIBLE, tiles.row(2).findViewById<View>(R.id.iv_reward).visibility)

        tiles.row(2).findViewById<View>(R.id.item_img_chooseclock).performClick()
        // Tapping the tile starts nothing by itself.
        assertNull(shadowOf(screen).nextStartedActivityForResult) // the dialog comes first
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.ll_see_ads).performClick()
        // Only the see-ads choice in the dialog starts PreviewActivity for a result.
        val preview = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(PreviewActivity::class.java.name, preview.component!!.className)
        assertEquals(5, (preview.getSerializableExtra(Constant.KEY.PREVIEW_THEME) as ThemeModel).id)
    }

    @Test
    fun quickTabSwitchKeepsEachTileItsOwnThumbnail() {
        val screen = openChooseLock(Intent(app, ChooseLockActivity::class.java))
        val tiles = screen.binding.rcvChooselock
        // Returns null while the tile has no drawable; a drawable of another type would throw a
        // ClassCastException.
        fun thumb() = (tiles.row(0).findViewById<ImageView>(R.id.item_img_chooseclock).drawable as BitmapDrawable?)?.bitmap
        waitUntil { thumb() != null }
        val pinThumb = thumb()
        // To the pattern tab and straight back, each tap's tiles bound at once (as the next frame
        // would), so the pattern thumbnails are still loading when the PIN tiles come back.
        fun relayout() = tiles.run { measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)); layout(left, top, right, bottom) }
        screen.binding.tvChoosePatternlock.performClick()
        // Measuring and laying out at the current bounds makes the RecyclerView bind the new tab's
        // tiles now, not on a later frame.
        relayout()
        screen.binding.tvChoosePinlock.performClick()
        relayout()
        // The 25 rounds give about 0.5 s of looper time and 0.5 s of real time to the pattern
        // images that are still loading.
        repeat(25) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); Thread.sleep(20) } // they arrive
        // assertSame needs the very Bitmap shown before the switch, so a late pattern image that
        // lands on the PIN tile fails here.
        assertSame(pinThumb, thumb())
    }
}
