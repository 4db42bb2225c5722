/*
 * Exercises the GIF module end to end. GifModule.show starts GifModuleActivity, whose category
 * grid, search, trending and favourites lists are filled over HTTP from a local StubServer. The
 * server starts once per sandbox and publishes its base URL in the gif.base.url system property
 * before any activity opens. Service calls and downloads finish on other threads, so tests never
 * assert right after a click. Instead they poll with await, which advances the main looper in 10
 * ms steps for up to 10 s. Favourites are files named by GIF id in the cache's FavGifs directory,
 * and saves and shares end up in the media store.
 */
package org.greenrobot.gifmodul

import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.DatabaseUtils
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import okhttp3.OkHttpClient
import org.greenrobot.gifmodul.api.RetrofitClient
import org.greenrobot.gifmodul.api.model.TenorGif
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import java.time.Duration

/** The GIF module against the stand-in GIF service (stubs/stubserver/GifRoutes.java, data in stubs/data/gif). */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h900dp")
class GifModuleTest {

    companion object {
        // One server per sandbox: RetrofitClient reads gif.base.url once. (The pom sets java.vm.name
        // to Dalvik, so Retrofit delivers its callbacks on the main thread, as the fragment expects.)
        val server: StubServer by lazy {
            // Port 0 lets the system pick a free port, and url("gif/") is the base that every
            // service path is resolved against.
            StubServer.start(0).also { System.setProperty("gif.base.url", it.url("gif/")) }
        }
    }

    /**
     * The controller is kept so a test can pause, stop and destroy the activity while a download
     * is still running.
     */
    private lateinit var controller: ActivityController<GifModuleActivity>
    private lateinit var activity: GifModuleActivity

    private fun <T : View> view(id: Int): T = activity.findViewById(id)
    /**
     * These views are looked up again on every access, so they always reflect the current view
     * tree.
     */
    private val tags get() = view<RecyclerView>(R.id.tagsRV)
    private val gifs get() = view<RecyclerView>(R.id.gifsRV)
    private val title get() = view<TextView>(R.id.titleTV).text.toString()
    /**
     * Favourites are stored here as <id>.gif, for example 12.gif.
     */
    private val favDir get() = File(activity.cacheDir, "FavGifs")
    /**
     * Expected bytes are read from the server's files, relative to the working directory.
     */
    private fun media(name: String) = File("stubs/data/gif/media/$name").readBytes()

    /** Runs [block] while the service lacks the GIF file [name], so its download answers 404. */
    private fun withoutMedia(name: String, block: () -> Unit) {
        // The server serves files from its data directory, so moving one aside makes its download
        // fail. check stops the test if the rename fails, and finally moves the file back even
        // when block throws, so later tests still find it.
        val file = File(server.data, "gif/media/$name")
        val away = File(file.path + ".away")
        check(file.renameTo(away))
        try {
            block()
        } finally {
            away.renameTo(file)
        }
    }

    @Before
    fun openModule() {
        // a new process starts with no FileProvider paths; the provider keeps them in a static cache
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
            .apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        // Reading the lazy property starts the server on the first test only and leaves it running
        // for the rest.
        server
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        // show starts the module from an ordinary activity, and the recorded intent is used to
        // build GifModuleActivity.
        GifModule.show(launcher)
        val started = shadowOf(launcher).nextStartedActivity
        controller = Robolectric.buildActivity(GifModuleActivity::class.java, started).setup()
        activity = controller.get()
        // The categories count as ready only when all three items have view holders, which needs
        // the service reply to have been delivered and laid out.
        await("categories") { shown(tags) == 3 }
    }

    /** Idles the main looper until [done] holds (service calls and downloads run on other threads). */
    private fun await(what: String, done: () -> Boolean) {
        // The deadline is 10 s of wall time. idleFor also moves the looper clock forward, so
        // delayed main-thread posts run as well as immediate ones.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            // check throws with the name of what was awaited, so a hang fails the test with a
            // readable message.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // The real sleep gives background threads time to hand their results to the main
            // looper.
            Thread.sleep(10)
        }
    }

    /** Items laid out in a visible list, or -1 while it is hidden or not laid out. */
    private fun shown(rv: RecyclerView): Int {
        // A list without an adapter counts as not shown.
        val n = rv.adapter?.itemCount ?: return -1
        // Every position needs a view holder, so a partly laid-out list also gives -1. A visible
        // empty list gives 0.
        if (!rv.isShown || (0 until n).any { rv.findViewHolderForAdapterPosition(it) == null }) return -1
        return n
    }

    private fun item(rv: RecyclerView, i: Int) = rv.findViewHolderForAdapterPosition(i)!!.itemView
    /**
     * Search and trending items carry their TenorGif as the view tag, and this reads the ids in
     * adapter order. Favourite items are tagged differently, so this helper only suits the service
     * lists.
     */
    private fun gifIds() = (0 until gifs.adapter!!.itemCount).map { (item(gifs, it).tag as TenorGif).id }

    /**
     * Only the text is set and no action key is sent, so any search has to start from the text
     * change alone.
     */
    private fun type(text: String) = view<TextView>(R.id.searchET).setText(text)

    private fun search(text: String, ids: List<Int>) {
        type(text)
        // The wait needs the title, the count and the exact ids in order all to match, so a list
        // left over from an earlier query cannot satisfy it.
        await("results of $text") { title == text && shown(gifs) == ids.size && gifIds() == ids }
    }

    private fun heart(i: Int) = item(gifs, i).findViewById<ImageView>(R.id.favButton)
    /**
     * createdFromResId tells which heart drawable resource the button currently shows.
     */
    private fun heartRes(i: Int) = shadowOf(heart(i).drawable).createdFromResId

    @Test
    fun showOpensCategoryGridFromService() {
        val names = (0 until 3).map { item(tags, it).findViewById<TextView>(R.id.tagName).text.toString() }
        // The category names come back with a # prefix, in the order the server lists them.
        assertEquals(listOf("#cats", "#dogs", "#party"), names)
        assertFalse(view<View>(R.id.loading).isShown)
        // Category images load after the names, so they are awaited on their own.
        await("category images") { (0 until 3).all { item(tags, it).findViewById<ImageView>(R.id.itemImage).drawable != null } }
    }

    @Test
    fun categoryTapSearchesItsTermAndTitlesWithItsName() {
        // Item 1 is #dogs. Its search shows ids 31 and 47, the title takes the category name and
        // the category grid hides.
        item(tags, 1).performClick()
        await("dog results") { shown(gifs) == 2 }
        assertEquals(listOf(31, 47), gifIds())
        assertEquals("#dogs", title)
        assertFalse(tags.isShown)
    }

    @Test
    fun searchStartsAfterThreeLettersAndShowsMatches() {
        // With only three letters, even 500 ms of looper time leaves the title at GIFs and the
        // grid hidden.
        type("cat")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("three letters start no search", "GIFs", title)
        assertFalse(gifs.isShown)
        // Five letters and a two-word query both search. Each one waits for its own title and ids,
        // so the second search cannot be confused with the first.
        search("happy", listOf(47))
        search("sleepy cat", listOf(12))
    }

    @Test
    fun searchWithoutMatchShowsNoItemsMessage() {
        type("zebra")
        // An empty result shows the warning text and an empty adapter instead of items.
        await("no results") { view<TextView>(R.id.warningText).isShown && gifs.adapter?.itemCount == 0 }
        assertEquals(activity.getString(R.string.gif_module_no_item_found), view<TextView>(R.id.warningText).text.toString())
    }

    @Test
    fun trendingShowsTrendingListMostSharedFirst() {
        view<View>(R.id.trendingButton).performClick()
        // Trending lists three GIFs in the server's order and replaces the title with Trending.
        await("trending") { shown(gifs) == 3 }
        assertEquals(listOf(64, 123, 47), gifIds())
        assertEquals("Trending", title)
    }

    @Test
    fun heartDownloadsIntoFavouritesAndFavouritesTabListsIt() {
        search("sleepy", listOf(12))
        // The heart downloads GIF 12 into FavGifs, and the wait covers both the written file and
        // the heart turning active.
        heart(0).performClick()
        val saved = File(favDir, "12.gif")
        await("favourite download") { saved.isFile && heartRes(0) == R.drawable.gif_module_ic_fav_active }
        // The saved file matches the server's media file byte for byte.
        assertArrayEquals(media("sleepy_cat.gif"), saved.readBytes())
        assertEquals("Gif added to favorite list", ShadowToast.getTextOfLatestToast())

        // from the categories tab (grid hidden) to favourites: the grid shows the saved file
        view<View>(R.id.categoriesButton).performClick()
        await("categories tab") { shown(tags) == 3 && !gifs.isShown }
        view<View>(R.id.favoritesButton).performClick()
        await("favourites tab") { shown(gifs) == 1 }
        // A favourite item's tag is the file's absolute path, which is why gifIds is not used on
        // this list.
        assertEquals(saved.absolutePath, item(gifs, 0).tag)
        assertEquals("Favorites", title)

        // the heart in the favourites tab removes it
        item(gifs, 0).findViewById<View>(R.id.favButton).performClick()
        // Removing the only favourite deletes its file and shows the empty-favourites layout.
        await("empty favourites") { view<View>(R.id.noFavLL).isShown }
        assertFalse(saved.exists())
    }

    @Test
    fun leavingWhileAFavouriteDownloadFailsDoesNotCrash() {
        search("sleepy", listOf(12))
        withoutMedia("sleepy_cat.gif") {
            heart(0).performClick()
            // The activity is torn down while the failing download is still in flight.
            controller.pause().stop().destroy()
            // the failed answer reaches the fragment after its screen is gone
            val http = RetrofitClient.retrofitClient.build().callFactory() as OkHttpClient
            await("download answered") { http.dispatcher.runningCallsCount() == 0 }
            // Idling then runs the delivered callback on the main thread after the screen is gone.
            // The test passes as long as nothing throws.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The failed download leaves no favourite file behind.
        assertFalse(File(favDir, "12.gif").exists())
    }

    @Test
    fun favouriteMatchesTheWholeIdNotPartOfAnotherFileName() {
        // 123.gif is saved first, and 12 is a prefix of 123.
        search("jump", listOf(123))
        heart(0).performClick()
        await("123 saved") { File(favDir, "123.gif").isFile }

        search("sleepy", listOf(12))
        // GIF 12 must still show the passive heart even though 123.gif exists.
        assertEquals(R.drawable.gif_module_ic_fav_passive, heartRes(0))
        heart(0).performClick()
        await("12 saved") { File(favDir, "12.gif").isFile && heartRes(0) == R.drawable.gif_module_ic_fav_active }

        // Tapping an active heart deletes the file within main-thread tasks, so one idle is
        // enough. 123.gif must survive and the heart must return to passive.
        heart(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(File(favDir, "12.gif").exists())
        assertTrue(File(favDir, "123.gif").isFile)
        assertEquals(R.drawable.gif_module_ic_fav_passive, heartRes(0))
    }

    private fun openPreview(): AlertDialog {
        // "dance" returns only GIF 58, and tapping it opens the preview dialog.
        search("dance", listOf(58))
        item(gifs, 0).performClick()
        await("preview") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** The Uri and the values of the GIF the media store holds (the user's saved GIF). */
    private fun savedGif(): Pair<Uri, ContentValues> {
        // Exactly one row must exist, so each media-store test sees only the GIF it saved itself.
        val store = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        activity.contentResolver.query(store, null, null, null, null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            val values = ContentValues().also { v -> DatabaseUtils.cursorRowToContentValues(it, v) }
            // The row's _ID appended to the collection Uri gives the item's content Uri, which is
            // used to read its bytes back.
            return ContentUris.withAppendedId(store, values.getAsLong(MediaStore.Images.Media._ID)) to values
        }
    }

    private fun bytes(uri: Uri) = activity.contentResolver.openInputStream(uri)!!.use { it.readBytes() }

    @Test
    fun previewSaveWritesGifToMediaStore() {
        val dialog = openPreview()
        // Save downloads the GIF into the media store, closes the dialog and confirms with a
        // toast.
        dialog.findViewById<View>(R.id.saveTV)!!.performClick()
        await("saved") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.gif_module_saved) }
        assertFalse(dialog.isShowing)
        val (uri, values) = savedGif()
        assertEquals("image/gif", values.getAsString(MediaStore.Images.Media.MIME_TYPE))
        // Preview saves go under Pictures/Gifs, unlike favourite saves further down, which go to
        // DCIM/<app name>.
        assertTrue(values.getAsString(MediaStore.Images.Media.RELATIVE_PATH).startsWith("Pictures/Gifs"))
        assertArrayEquals(media("dance_party.gif"), bytes(uri))
    }

    @Test
    fun previewSaveWhoseDownloadFailsHidesLoadingAndTellsTheUser() {
        val dialog = openPreview()
        withoutMedia("dance_party.gif") {
            // The save is clicked while the file is away, and the error toast is awaited inside
            // the block, before the file is put back.
            dialog.findViewById<View>(R.id.saveTV)!!.performClick()
            await("error toast") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.gif_module_general_error) }
        }
        // The loading indicator must be hidden again after the failure.
        assertFalse(view<View>(R.id.loading).isShown)
    }

    @Test
    fun previewShareStartsShareIntentWithItsUri() {
        openPreview().findViewById<View>(R.id.shareTV)!!.performClick()
        var started: Intent? = null
        // Polls until some activity is started and keeps its intent.
        await("share intent") { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        // The send intent is accepted either on its own or wrapped in a chooser.
        val send = if (started!!.action == Intent.ACTION_CHOOSER)
            started!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!! else started!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // Sharing also writes the GIF into the media store, and the shared stream is that entry's
        // Uri.
        val uri = savedGif().first
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        assertArrayEquals(media("dance_party.gif"), bytes(uri))
    }

    @Test
    fun favouritePreviewSavesToGalleryAndSharesTheFile() {
        // A favourite is placed directly as 58.gif, without going through the server.
        val fav = File(favDir.apply { mkdirs() }, "58.gif").apply { writeBytes(media("dance_party.gif")) }
        view<View>(R.id.favoritesButton).performClick()
        await("favourites tab") { shown(gifs) == 1 }
        item(gifs, 0).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.saveTV)!!.performClick()
        // A single idle completes this save with no await, because the file is already on disk.
        shadowOf(Looper.getMainLooper()).idle()
        val (saved, values) = savedGif()
        // trimEnd allows RELATIVE_PATH to end with or without a slash.
        assertEquals("DCIM/" + activity.getString(R.string.app_name), values.getAsString(MediaStore.Images.Media.RELATIVE_PATH).trimEnd('/'))
        assertArrayEquals(fav.readBytes(), bytes(saved))

        item(gifs, 0).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.shareTV)!!.performClick()
        // Sharing a favourite is expected wrapped in a chooser, and its stream must hold the same
        // bytes as the favourite file.
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertArrayEquals(fav.readBytes(), bytes(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!))
    }

    @Test
    fun backReturnsToCategoriesThenClosesModule() {
        view<View>(R.id.trendingButton).performClick()
        await("trending") { shown(gifs) == 3 }
        // From trending, the first back returns to the categories and the GIFs title without
        // finishing the activity. Only a second back finishes it.
        view<View>(R.id.backIV).performClick()
        await("categories") { shown(tags) == 3 && !gifs.isShown }
        assertEquals("GIFs", title)
        assertFalse(activity.isFinishing)
        view<View>(R.id.backIV).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backAfterCategoryOrSearchReturnsToCategories() {
        item(tags, 1).performClick()
        await("dog results") { shown(gifs) == 2 }
        // Back from a category's results, and later from a search's results, likewise returns to
        // the categories and keeps the activity open.
        view<View>(R.id.backIV).performClick()
        assertFalse(activity.isFinishing)
        await("categories") { shown(tags) == 3 && !gifs.isShown }

        search("happy", listOf(47))
        view<View>(R.id.backIV).performClick()
        assertFalse(activity.isFinishing)
        await("categories") { shown(tags) == 3 && !gifs.isShown }
    }
}
