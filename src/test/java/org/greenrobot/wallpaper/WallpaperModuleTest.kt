/*
 * Drives the wallpaper module under Robolectric as a user would. open starts it from a plain host
 * activity through WallpaperModule.show and builds WallpaperMainActivity from the started intent.
 * Tests then read the screens through the grid adapter, the title and layout heights. Data comes
 * from a StubServer whose address is passed in the wallpaper.base.url property. Results arrive
 * asynchronously, so dependent steps go through waitFor, and tearDown resets shared state so
 * nothing carries into the next test.
 */
package org.greenrobot.wallpaper

import android.app.Activity
import android.app.Application
import android.app.DownloadManager
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bumptech.glide.Glide
import org.greenrobot.eventbus.EventBus
import org.greenrobot.qwerty.admost.AdMostUtils
import org.greenrobot.qwerty.common.FirebaseRCHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWallpaperManager
import stubserver.StubServer
import java.io.File

@RunWith(AndroidJUnit4::class)
class WallpaperModuleTest {
    private lateinit var server: StubServer
    private lateinit var controller: ActivityController<WallpaperMainActivity>
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val activity get() = controller.get()
    private val grid get() = activity.findViewById<GridView>(R.id.puzzle_list)
    private val title get() = activity.findViewById<TextView>(R.id.title).text.toString()
    private val prefs get() = app.getSharedPreferences("com.arabisoft.android.wallpapers", 0)

    @Before
    fun setUp() {
        server = StubServer.start(0)
        // The URLs the tests expect are built with the same server.url, so they match what the
        // module requests.
        System.setProperty("wallpaper.base.url", server.url("wallpaper/"))
        // AppController has configured the module with AdManager's interstitial; these flags turn it on.
        FirebaseRCHelper.configure(app, mapOf("inters_all_enable" to true, "wallpaper_inters_enabled" to true))
        AdMostUtils.configure(app, "admost_app_id")
    }

    @After
    fun tearDown() {
        // The result dialogs close themselves from a thread 3 s later; closed now, that does nothing.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        // Runs what the dismissals and the test left queued on the main looper before the activity
        // is torn down.
        shadowOf(Looper.getMainLooper()).idle()
        // Guarded so that a test which failed before open assigned controller does not also raise
        // an UninitializedPropertyAccessException here.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        // Sticky events outlive the test in the default EventBus, so they are dropped before the
        // next test.
        EventBus.getDefault().removeAllStickyEvents()
        Glide.tearDown()
        // failedSearch_keepsTheCategories has already stopped the server, and an error from
        // stopping it again is ignored.
        runCatching { server.stop() }
        // File.delete removes a Pictures directory in the working directory only when it is empty,
        // and otherwise returns false rather than throwing.
        File("Pictures").delete()
    }

    /** Opens the module from a host activity, as the hub does. */
    private fun open() {
        // The intent that show started is read from the host's shadow, so the main activity gets
        // exactly what show put in it.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WallpaperModule.show(host)
        val intent = shadowOf(host).nextStartedActivity
        controller = Robolectric.buildActivity(WallpaperMainActivity::class.java, intent).setup()
    }

    /**
     * Polls for up to 10 s. Each pass runs what is queued on the main looper, checks cond, then
     * sleeps 20 ms so other threads can progress, which gives about 500 passes before check fails
     * with the label.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /**
     * A null convertView makes the adapter bind a fresh row on each call, so reads and clicks see
     * its current data.
     */
    private fun row(i: Int): View = grid.adapter.getView(i, null, grid)
    private fun rowText(i: Int, id: Int) = row(i).findViewById<TextView>(id).text.toString()
    private fun click(id: Int) = activity.findViewById<View>(id).performClick()
    /**
     * createdFromResId is Robolectric's record of the resource a drawable came from, which tells
     * the heart icons apart.
     */
    private fun resId(id: Int) = shadowOf(activity.findViewById<ImageView>(id).drawable).createdFromResId

    private fun openCategory(label: String) {
        val i = (0 until grid.adapter.count).first { rowText(it, R.id.text) == label }
        row(i).performClick()
        // The title switching to the label marks that the category's photos have loaded.
        waitFor("photos of $label") { title == label }
    }

    private fun openPhoto(i: Int) {
        row(i).findViewById<View>(R.id.cat_image).performClick()
        waitFor("full image") { activity.findViewById<View>(R.id.wallpaper_layout).layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT }
    }

    @Test
    fun show_listsTheCategoryTiles() {
        open()
        assertEquals(24, grid.adapter.count)
        assertEquals(listOf("Background", "Anime", "Game"), (0..2).map { rowText(it, R.id.text) })
        assertEquals("Sports", rowText(23, R.id.text))
        assertEquals("Wallpapers", title)
    }

    @Test
    fun categoryTile_listsItsPhotosWithShortenedTags() {
        open()
        openCategory("Animal")
        assertEquals(2, grid.adapter.count)
        // Tags stop once the text reaches 20 characters.
        assertEquals("#cat #kitten #pet #animal", rowText(0, R.id.tags))
        // By that rule, #cat #kitten #pet is 17 characters, so #animal is still added and the text
        // ends at 25.
        assertEquals("#dog #puppy #animal", rowText(1, R.id.tags))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.backImage).visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.searchImage).visibility)
    }

    @Test
    fun search_listsPhotosMatchingEveryWord() {
        open()
        click(R.id.searchImage)
        val search = activity.findViewById<SearchView>(R.id.searchview)
        // The search button expands the view, and after the query is submitted it collapses back
        // to height 0.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, search.layoutParams.height)
        search.setQuery("sky night", true)
        waitFor("search results") { title == "sky night" }
        assertEquals(1, grid.adapter.count)
        assertEquals("#sky #stars #night", rowText(0, R.id.tags))
        assertEquals(0, search.layoutParams.height)
    }

    @Test
    fun photo_opensFullImage_andBackWalksToCategoriesThenExits() {
        open()
        openCategory("Sky")
        openPhoto(0)
        assertEquals(0, activity.findViewById<View>(R.id.puzle_layout).layoutParams.height)
        // btn_favortie_result is the not-favourite icon, as the favourites test shows after a
        // removal.
        assertEquals(R.drawable.btn_favortie_result, resId(R.id.favlayout_favImage))
        for (id in listOf(R.id.set_layout, R.id.save_layout, R.id.favorite_layout)) {
            assertTrue(activity.findViewById<View>(id).isShown)
        }
        // Back walks one screen at a time: full image, the 2 Sky photos, the 24 categories, then
        // the activity finishes.
        activity.onBackPressed()
        assertEquals(0, activity.findViewById<View>(R.id.wallpaper_layout).layoutParams.height)
        assertEquals(2, grid.adapter.count)
        activity.onBackPressed()
        assertEquals(24, grid.adapter.count)
        assertEquals("Wallpapers", title)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun setWallpaper_homeLockOrBoth() {
        val wm = shadowOf(WallpaperManager.getInstance(app))
        open()
        openCategory("Nature")
        openPhoto(0)
        // ShadowWallpaperManager.reset clears both wallpapers first, so the assertNull after each
        // choice sees only what that choice set.
        fun set(choice: Int, which: Int) {
            ShadowWallpaperManager.reset()
            click(R.id.set_layout)
            ShadowDialog.getLatestDialog().findViewById<View>(choice).performClick()
            // The confirmation shows at once, but the bitmap reaches WallpaperManager later, so it
            // is awaited.
            assertEquals("Wallpaper set", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.text).text.toString())
            waitFor("wallpaper $which") { wm.getBitmap(which) != null }
        }
        set(R.id.home_screen, WallpaperManager.FLAG_SYSTEM)
        assertNull(wm.getBitmap(WallpaperManager.FLAG_LOCK))
        set(R.id.lock_screen, WallpaperManager.FLAG_LOCK)
        assertNull(wm.getBitmap(WallpaperManager.FLAG_SYSTEM))
        set(R.id.both_screen, WallpaperManager.FLAG_SYSTEM)
        waitFor("lock wallpaper") { wm.getBitmap(WallpaperManager.FLAG_LOCK) != null }
    }

    @Test
    fun save_downloadsTheImageIntoPictures() {
        open()
        openCategory("Flower")
        openPhoto(0)
        click(R.id.save_layout)
        val dm = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // The save click is taken to have enqueued the request with id 0, and marking it
        // successful plays out a finished download.
        val request = shadowOf(dm.getRequest(0))
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL)
        assertEquals(server.url("wallpaper/img/rose.png"), request.uri.toString())
        assertTrue(request.destination.path!!.endsWith("/Pictures/rose.png"))
        assertEquals("Image saved to Pictures", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.text).text.toString())
    }

    @Test
    fun save_cancelledFromTheNotification_endsWithoutACrash() {
        val crashes = mutableListOf<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        // Uncaught exceptions from any thread are collected instead of ending the run, and the
        // lock is needed because they arrive from other threads.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes += e } }
        try {
            open()
            openCategory("Flower")
            openPhoto(0)
            click(R.id.save_layout)
            // the user cancels the download from its notification: its row is gone
            (app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).remove(0)
            // Gives the module's threads half a second to meet the removed download.
            Thread.sleep(500)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun favourites_fromGridHeartAndFullImage_keepThePageRight() {
        open()
        openCategory("Animal")
        // Hearts of 17 and then 7: the id 7 is part of 17, and removing 17 keeps 7.
        row(1).findViewById<View>(R.id.fav_button).performClick()
        row(0).findViewById<View>(R.id.fav_button).performClick()
        assertEquals(R.drawable.ic_favorite_result, shadowOf(row(0).findViewById<ImageView>(R.id.fav_button).drawable).createdFromResId)
        activity.onBackPressed()
        click(R.id.favImage)
        waitFor("favourites") { title == "Favorites" }
        assertEquals(2, grid.adapter.count)

        row(0).findViewById<View>(R.id.fav_button).performClick() // removes 17
        assertEquals(1, grid.adapter.count)
        // Only 7 is left in both stored lists, so removing 17 spared the 7 inside it.
        assertEquals("7", prefs.getString("FAV__IMAGES__IDS", null))
        assertEquals(server.url("wallpaper/img/sand.png"), prefs.getString("FAV__IMAGES", null))
        assertEquals("the next one stays a favourite",
            R.drawable.ic_favorite_result, shadowOf(row(0).findViewById<ImageView>(R.id.fav_button).drawable).createdFromResId)

        openPhoto(0)
        assertEquals(R.drawable.ic_favorite_result, resId(R.id.favlayout_favImage))
        click(R.id.favorite_layout) // removes the last one
        assertEquals(R.drawable.btn_favortie_result, resId(R.id.favlayout_favImage))
        assertEquals(0, grid.adapter.count)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvNoFavorite).visibility)
        assertEquals("Favorites", title)

        click(R.id.favorite_layout) // and adds it again
        assertEquals(1, grid.adapter.count)
        assertEquals("7", prefs.getString("FAV__IMAGES__IDS", null))
        assertEquals(server.url("wallpaper/img/sand.png"), prefs.getString("FAV__IMAGES", null))
    }

    @Test
    fun shareApp_startsTheShareIntent() {
        open()
        click(R.id.shareApp)
        val started = shadowOf(activity).nextStartedActivity
        // The share may come wrapped in a chooser, in which case the ACTION_SEND is taken from
        // EXTRA_INTENT.
        val send = if (started.action == Intent.ACTION_CHOOSER) started.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!! else started
        assertEquals(Intent.ACTION_SEND, send.action)
    }

    @Test
    fun failedSearch_keepsTheCategories() {
        open()
        server.stop()
        // Row 6 is the Animal tile, as the awaited mainSearchText shows.
        row(6).performClick()
        waitFor("the failed request") { activity.mainSearchText == "Animal" }
        assertEquals(24, grid.adapter.count)
        assertEquals("Wallpapers", title)
    }

    @Test
    fun unconfiguredModule_finishesTheScreen() {
        // With no configured instance, the main activity finishes as soon as it is set up.
        WallpaperModule.INSTANCE = null
        open()
        assertTrue(activity.isFinishing)
    }
}
