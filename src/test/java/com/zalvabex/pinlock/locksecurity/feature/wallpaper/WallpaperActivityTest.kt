/*
 * Walks the wallpaper feature end to end. Home's Wallpapers row opens a list that loads three
 * wallpapers from the server, and that list can favour and unfavour them. A row opens
 * PreviewWallpaperActivity, whose Set wallpaper sheet writes the image to the home or lock slot
 * and then opens the success screen. The helpers build on each other: openWallpapers feeds
 * openPreview, which setWallpaper and the failure tests combine with pick. Loads finish off the
 * main thread, so waitUntil advances both simulated and real time.
 */
package com.zalvabex.pinlock.locksecurity.feature.wallpaper

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.provider.FirebaseInitProvider
import com.zalvabex.pinlock.locksecurity.R
import com.zalvabex.pinlock.locksecurity.Utils.Constant
import com.zalvabex.pinlock.locksecurity.Utils.WallpaperFavoriteManager
import com.zalvabex.pinlock.locksecurity.dialog.SetWallpaperDialog
import com.zalvabex.pinlock.locksecurity.feature.main.MainActivity
import com.zalvabex.pinlock.locksecurity.feature.success.SuccessActivity
import com.zalvabex.pinlock.locksecurity.model.WallpaperModel
import com.zalvabex.pinlock.locksecurity.tool.sharePreferenceTool.SharePrefUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWallpaperManager
import java.io.IOException
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WallpaperActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Every test builds MainActivity, so the Firebase provider must be in place before each
        // one.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.zalvabex.pinlock.locksecurity.firebaseinitprovider")
    }

    /**
     * Polls for up to eight seconds of wall-clock time. Each round runs 50 ms of main-looper tasks
     * and then sleeps 20 ms so background loads can post their results. The final assert fails the
     * test if the condition never became true.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun RecyclerView.row(i: Int): View {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        // Null until the RecyclerView has bound that position; the idle above lets a pending
        // layout run first, and the !! fails the test otherwise.
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** WallpaperActivity as Home's Wallpapers row opens it, with the server's list loaded. */
    private fun openWallpapers(): WallpaperActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        main.findViewById<View>(R.id.ll_wallpaper).performClick()
        val screen = Robolectric.buildActivity(WallpaperActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The server list holds three wallpapers, so reaching that count means the load has
        // finished.
        waitUntil { screen.wallpapers.size == 3 }
        return screen
    }

    @Test
    fun listAndFavourite() {
        val screen = openWallpapers()
        assertEquals(listOf("aurora.png", "dune.png", "lagoon.png"), screen.wallpapers.map { it.path })
        // Row 1 is dune.png, per the order checked just above.
        screen.binding.rcvWallpaper.row(1).findViewById<View>(R.id.btn_add_theme_favorite).performClick()
        assertEquals(listOf("dune.png"), WallpaperFavoriteManager.getAllFavorite(app).map { it.path })

        screen.binding.tvFavoriteWallpaper.performClick()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(listOf("dune.png"), screen.wallpapers.map { it.path })
        assertEquals(View.GONE, screen.binding.llEmpty.visibility)
        // In the favourites tab dune.png is the only row, so it sits at row 0; unfavouring it must
        // empty the list and bring back the empty view.
        screen.binding.rcvWallpaper.row(0).findViewById<View>(R.id.btn_add_theme_favorite).performClick()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(0, screen.binding.rcvWallpaper.adapter!!.itemCount)
        assertEquals(View.VISIBLE, screen.binding.llEmpty.visibility)
        assertTrue(WallpaperFavoriteManager.getAllFavorite(app).isEmpty())
    }

    /** Opens the preview at dune.png from the list [list], and pages [pages] on. */
    private fun openPreview(pages: Int, list: WallpaperActivity = openWallpapers()): PreviewWallpaperActivity {
        // Row 1 is dune.png, so the preview opens at page 1. With pages = 1 the pager then moves
        // to page 2, which is lagoon.png, the name setAsLockAfterSwipingOn expects.
        list.binding.rcvWallpaper.row(1).findViewById<View>(R.id.cl_item_chooseclock).performClick()
        val preview = Robolectric.buildActivity(PreviewWallpaperActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // The preview loads its own copy of the three wallpapers before it can page.
        waitUntil { preview.wallPaperItems.size == 3 }
        assertEquals(1, preview.binding.vpPreview.currentItem)
        preview.binding.vpPreview.currentItem = 1 + pages // the user swipes on
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        return preview
    }

    /** Taps Set wallpaper and picks [button] in the sheet. */
    private fun PreviewWallpaperActivity.pick(button: Int) {
        binding.tvSetWallpaper.performClick()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // The cast fails the test if no sheet was added under this tag.
        val sheet = supportFragmentManager.findFragmentByTag("set_wallpaper") as SetWallpaperDialog
        sheet.requireView().findViewById<View>(button).performClick()
    }

    /** Opens the preview at dune.png, pages [pages] on, picks [button] in the sheet, and waits for Success. */
    private fun setWallpaper(pages: Int, button: Int, flag: Int, otherFlag: Int, name: String) {
        val preview = openPreview(pages)
        preview.pick(button)

        val wallpapers = shadowOf(WallpaperManager.getInstance(app))
        var next: Intent? = null
        // getNextStartedActivity consumes the intent it returns, so the elvis keeps the first
        // intent found instead of overwriting it with null on a later poll.
        waitUntil { next = next ?: shadowOf(preview).nextStartedActivity; next != null }
        assertEquals(SuccessActivity::class.java.name, next!!.component!!.className)
        assertEquals("SetWallpaper", next!!.getStringExtra("Success_Type"))
        // Only the chosen slot may receive a bitmap, and the saved name must be the page that was
        // showing, for example lagoon.png after one swipe.
        assertTrue(wallpapers.getBitmap(flag) != null)
        assertNull(wallpapers.getBitmap(otherFlag))
        assertEquals(name, SharePrefUtils.getString(app, Constant.KEY.WALLPAPER_SAVED))
    }

    @Test
    fun setAsHome() = setWallpaper(0, R.id.set_home, WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK, "dune.png")

    @Test
    fun setAsLockAfterSwipingOn() = setWallpaper(1, R.id.set_lock, WallpaperManager.FLAG_LOCK, WallpaperManager.FLAG_SYSTEM, "lagoon.png")

    /** A thumbnail or full image the server lacks: its loading view goes once the load fails. */
    @Test
    fun failedLoadsHideTheLoadingView() {
        val list = openWallpapers()
        // missing.png becomes row 3, behind the three loaded wallpapers, so its load is bound to
        // fail.
        list.wallpapers.add(WallpaperModel("missing.png"))
        list.adapter!!.notifyDataSetChanged()
        waitUntil { list.binding.rcvWallpaper.row(3).findViewById<View>(R.id.loading_view).visibility == View.GONE }

        val preview = openPreview(0, list)
        preview.wallPaperItems.add(WallpaperModel("missing.png"))
        preview.adapter!!.notifyDataSetChanged()
        // Page 3 is the added missing.png.
        preview.binding.vpPreview.currentItem = 3
        // ViewPager2 holds its pages in an inner RecyclerView as its first child, which lets row()
        // reach the page view.
        val pages = preview.binding.vpPreview.getChildAt(0) as RecyclerView
        waitUntil { pages.row(3).findViewById<View>(R.id.loading_view).visibility == View.GONE }
    }

    /** Each target, when the system fails to set the wallpaper: the failure message, and the screen usable again. */
    @Test
    @Config(shadows = [FailingWallpaperManager::class])
    fun failedSetShowsTheFailure() {
        val preview = openPreview(0)
        listOf(R.id.set_home, R.id.set_lock, R.id.set_both).forEachIndexed { i, button ->
            preview.pick(button)
            // Shown toasts accumulate in ShadowToast, so the failure for button i is toast number
            // i + 1; home, lock and both all show the same message.
            waitUntil { ShadowToast.shownToastCount() == i + 1 }
            assertEquals("Home screen wallpaper setting failed!", ShadowToast.getTextOfLatestToast())
            assertEquals(View.GONE, preview.binding.loadingView.visibility)
        }
        // No failed set may reach the success screen.
        assertNull(shadowOf(preview).nextStartedActivity)
    }
}

/** The system's wallpaper service failing with an I/O error, as on a full disk. */
@Implements(WallpaperManager::class)
class FailingWallpaperManager : ShadowWallpaperManager() {
    /**
     * Replaces the flag-taking setBitmap; the declared Int is never returned because the body
     * always throws.
     */
    @Implementation
    override fun setBitmap(fullImage: Bitmap?, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int =
        throw IOException("No space left on device")
}
