/*
 * Runs the sticker module against a local StubServer that is started once and shared by all tests.
 * startServer points the talky.base.url property at it and sets up Picasso's provider, the
 * remote-config flags and the ad SDK. Each test opens the module from a host activity, waits on
 * the main looper for lists filled by network callbacks, and clicks through categories, packs and
 * search. Every activity controller is recorded so closeActivities can tear them down newest
 * first. Adding a pack is checked through the chooser intent, the files under filesDir and the
 * module's content provider.
 */
package org.greenrobot.stickers

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.squareup.picasso.PicassoProvider
import org.greenrobot.qwerty.admost.AdMostUtils
import org.greenrobot.qwerty.common.FirebaseRCHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import java.time.Duration

/**
 * The sticker module against the stand-in content server. Retrofit is instrumented so that these
 * tests get a sandbox of their own, in which Retrofit's Platform is loaded as on a device (it hands
 * its callbacks to the main thread, which the lists rely on).
 */
@RunWith(AndroidJUnit4::class)
@Config(instrumentedPackages = ["retrofit2"])
class StickerModuleTest {
    /**
     * Controllers are kept in creation order. Teardown reverses them, so module activities are
     * destroyed before their hosts.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val authority = "${app.packageName}.mn_stickers.stickercontentprovider"

    companion object {
        /**
         * The server lives in the companion, so it outlives each test instance and starts only
         * once.
         */
        private var server: StubServer? = null
    }

    @Before
    fun startServer() {
        if (server == null) {
            server = StubServer.start(0)
            // Class.forName initialises the class, so retrofit2.Platform runs its static setup
            // while the VM name reads Dalvik. The finally block restores the real name even if
            // loading throws.
            val vm = System.getProperty("java.vm.name")
            System.setProperty("java.vm.name", "Dalvik")
            try {
                Class.forName("retrofit2.Platform")
            } finally {
                System.setProperty("java.vm.name", vm)
            }
        }
        // Set before every test, after the server exists, so each module instance reads the same
        // base URL.
        System.setProperty("talky.base.url", server!!.url(""))
        // A device creates the manifest's providers at start; Robolectric only on first use.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // AppController has configured the module with AdManager's interstitial; these flags turn it on.
        FirebaseRCHelper.configure(app, mapOf("inters_all_enable" to true, "sticker_inters_enabled" to true))
        AdMostUtils.configure(app, "admost_app_id")
    }

    @After
    fun closeActivities() = controllers.reversed().forEach { it.pause().stop().destroy() }

    /**
     * Each round advances the main looper by 50 ms and checks the condition, then sleeps 20 ms of
     * real time so network threads can deliver. After 15 s by System.currentTimeMillis, the check
     * fails with the given description.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /**
     * Only children attached to the RecyclerView count, meaning laid-out rows. A missing list
     * gives an empty list.
     */
    private fun rows(parent: Activity, id: Int): List<View> =
        parent.findViewById<RecyclerView>(id)?.children?.toList().orEmpty()

    private fun texts(rows: List<View>, id: Int = R.id.text1) =
        rows.map { it.findViewById<TextView>(id).text.toString() }

    /** Opens the module from a host screen, as the hub's menu does, and waits for the categories. */
    private fun openModule(): StickerModuleMainActivity {
        // The host is recorded too, so closeActivities destroys it.
        val host = Robolectric.buildActivity(Activity::class.java).setup().also { controllers += it }.get()
        StickerModule.show(host)
        val started = shadowOf(host).nextStartedActivity
        // The module activity is built from the intent the host actually started, so it gets the
        // same extras.
        val controller = Robolectric.buildActivity(StickerModuleMainActivity::class.java, started).setup()
        controllers += controller
        val activity = controller.get()
        // Three categories is the count the server data yields, listed in the first test.
        waitFor("categories") { rows(activity, R.id.sticker_module_recycler2).size == 3 }
        return activity
    }

    private fun openCategory(activity: StickerModuleMainActivity, name: String): List<View> {
        // first throws if no row carries that name, which fails the test at once.
        rows(activity, R.id.sticker_module_recycler2).first { texts(listOf(it))[0] == name }.performClick()
        waitFor("packs of $name") { rows(activity, R.id.recycler2).isNotEmpty() }
        return rows(activity, R.id.recycler2)
    }

    private fun goBack(activity: StickerModuleMainActivity) {
        activity.findViewById<View>(R.id.back_image).performClick()
        waitFor("categories again") { rows(activity, R.id.sticker_module_recycler2).size == 3 }
    }

    /** The chooser the activity started, if any (other started screens are passed over). */
    private fun startedChooser(activity: Activity): Intent? = generateSequence { shadowOf(activity).nextStartedActivity }
        .firstOrNull { it.action == Intent.ACTION_CHOOSER }

    /**
     * Registers an enabled com.whatsapp package so the add test sees it installed, unlike the test
     * that expects the error toast.
     */
    private fun installWhatsApp() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.whatsapp"
            applicationInfo = ApplicationInfo().apply { packageName = "com.whatsapp"; enabled = true }
        })
    }

    /**
     * Reads one column from every row at the provider path, and use closes the cursor.
     */
    private fun query(path: String, column: String): List<String> =
        app.contentResolver.query(Uri.parse("content://$authority/$path"), null, null, null, null)!!.use {
            val out = ArrayList<String>()
            while (it.moveToNext()) out += it.getString(it.getColumnIndexOrThrow(column))
            out
        }

    @Test
    fun open_listsTheServersCategories() {
        val activity = openModule()
        val categories = rows(activity, R.id.sticker_module_recycler2)
        assertEquals(listOf("Animals", "Food", "Faces"), texts(categories))
        assertEquals(listOf("2 packs", "1 packs", "1 packs"), texts(categories, R.id.text2))
        assertEquals("Stickers", activity.text_top.text.toString())
        // Category images load asynchronously, so the test waits for a drawable.
        waitFor("category image") { categories[0].findViewById<ImageView>(R.id.image).drawable != null }
    }

    @Test
    fun category_listsItsPacksEachWithItsStickers() {
        val activity = openModule()
        val packs = openCategory(activity, "Animals")
        assertEquals("Animals", activity.text_top.text.toString())
        assertEquals(listOf("Funny Cats", "Happy Dogs"), texts(packs))
        packs.forEach { row ->
            waitFor("sticker strip") { row.findViewById<RecyclerView>(R.id.package_item_recyclerView).childCount == 2 }
        }
        // Going back restores the top title and hides the back arrow.
        goBack(activity)
        assertEquals("All Sticker Packs", activity.text_top.text.toString())
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.back_image).visibility)
    }

    @Test
    fun packs_aRecreatedViewListsEachPackOnce() {
        val activity = openModule()
        openCategory(activity, "Animals")
        val fm = activity.supportFragmentManager
        val packs = fm.findFragmentById(R.id.fragment_container)!!
        // Detaching and reattaching destroys and recreates the fragment's view. The list must
        // still hold 2 packs, not 4 from adding them again.
        fm.beginTransaction().detach(packs).commitNow()
        fm.beginTransaction().attach(packs).commitNow()
        val list = { activity.findViewById<RecyclerView>(R.id.recycler2) }
        waitFor("packs again") { list().adapter != null }
        assertEquals(2, list().adapter!!.itemCount)
    }

    @Test
    fun addToWhatsApp_savesThePackSendsTheIntentAndTheProviderServesIt() {
        installWhatsApp()
        val activity = openModule()
        openCategory(activity, "Animals")[0].findViewById<View>(R.id.whatsapp_cardview).performClick()
        var chooser: Intent? = null
        // The chooser starts only after the stickers download, so it is polled and captured inside
        // the lambda.
        waitFor("add intent") { chooser = startedChooser(activity); chooser != null }

        // getParcelableExtra(String) is deprecated on newer API levels, hence the suppression.
        @Suppress("DEPRECATION")
        val add = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", add.action)
        // The pack id and name both come out as funnyxyzcats, which is also the folder name under
        // filesDir.
        assertEquals("funnyxyzcats", add.getStringExtra("sticker_pack_id"))
        assertEquals("funnyxyzcats", add.getStringExtra("sticker_pack_name"))
        assertEquals(authority, add.getStringExtra("sticker_pack_authority"))

        val folder = File(activity.filesDir, "funnyxyzcats")
        // Only .webp files count as stickers, and the tray icon is the separate trayicon.png.
        val stickers = folder.list()!!.filter { it.endsWith(".webp") }.sorted()
        assertEquals(2, stickers.size)
        assertEquals(listOf("funnyxyzcats"), query("metadata", "sticker_pack_identifier"))
        assertEquals(listOf("trayicon.png"), query("metadata/funnyxyzcats", "sticker_pack_icon"))
        assertEquals(stickers, query("stickers/funnyxyzcats", "sticker_file_name").sorted())
        // Every sticker and the tray icon served through stickers_asset must match the saved file
        // byte for byte.
        for (name in stickers + "trayicon.png") {
            val served = app.contentResolver.openAssetFileDescriptor(
                Uri.parse("content://$authority/stickers_asset/funnyxyzcats/$name"), "r"
            )!!.createInputStream().use { it.readBytes() }
            assertEquals(File(folder, name).readBytes().toList(), served.toList())
        }
    }

    @Test
    fun addToWhatsApp_aStickerThatFailsToDownload_tellsTheUser() {
        val activity = openModule()
        val pack = openCategory(activity, "Animals")[0]
        // Moving the image away in the server's data folder makes its download fail. check stops
        // the test if the rename did not happen, and finally puts the file back for the other
        // tests sharing the server.
        val image = File(server!!.data, "stickers/images/cat2.png")
        val away = File(image.path + ".away")
        check(image.renameTo(away))
        try {
            pack.findViewById<View>(R.id.whatsapp_cardview).performClick()
            waitFor("error toast") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.mn_sticker_download_failed) }
        } finally {
            away.renameTo(image)
        }
    }

    @Test
    fun addToWhatsApp_withoutWhatsApp_tellsTheUserAndSendsNothing() {
        val activity = openModule()
        openCategory(activity, "Food")[0].findViewById<View>(R.id.whatsapp_cardview).performClick()
        waitFor("error toast") { ShadowToast.getTextOfLatestToast() == "err" }
        // With no com.whatsapp package installed, no chooser may be started.
        assertNull(startedChooser(activity))
    }

    @Test
    fun provider_keepsEarlierPacksAndServesOnlyTheirFiles() {
        // Inserts a pack as a JSON string under the stickerPack key and returns the URI the
        // provider gives back.
        fun insert(id: String) = app.contentResolver.insert(
            Uri.parse("content://$authority/metadata"),
            ContentValues().apply {
                put("stickerPack", """{"identifier":"$id","name":"$id","trayImageFile":"tray.png","stickers":[{"imageFileName":"a.webp"}]}""")
            })
        File(app.filesDir, "one").mkdirs()
        // A file in the pack's folder that the pack's sticker list does not name.
        File(app.filesDir, "one/other.webp").writeText("not in the pack")
        assertEquals(Uri.parse("content://$authority/metadata/one"), insert("one"))
        insert("two")
        insert("one")
        // The trace is: one; then one, two; then one again gives two, one. Re-inserting moves the
        // pack to the end without making a duplicate.
        assertEquals(listOf("two", "one"), query("metadata", "sticker_pack_name"))
        assertEquals(listOf("a.webp"), query("stickers/one", "sticker_file_name"))
        val other = Uri.parse("content://$authority/stickers_asset/one/other.webp")
        // runCatching turns both a thrown error and a null descriptor into null, so either counts
        // as refused.
        assertNull(runCatching { app.contentResolver.openAssetFileDescriptor(other, "r") }.getOrNull())
    }

    @Test
    fun search_filtersTheListedPacksByTheirCategoryName() {
        val activity = openModule()
        // Search only covers packs already loaded by opening categories. Animals is opened twice,
        // and the two-row wait below shows the repeat visit adds no duplicates.
        openCategory(activity, "Animals")
        goBack(activity)
        openCategory(activity, "Food")
        goBack(activity)
        openCategory(activity, "Animals")
        goBack(activity)

        val searchView = activity.findViewById<SearchView>(R.id.searchView)
        val container = activity.findViewById<View>(R.id.fragment_container)
        // Passing false filters on text change without submitting, and the match ignores case, as
        // "anim" and "FOOD" show.
        searchView.setQuery("anim", false)
        waitFor("search rows") { rows(activity, R.id.search_recyclerView).size == 2 }
        assertEquals(listOf("Funny Cats", "Happy Dogs"), texts(rows(activity, R.id.search_recyclerView)))
        // While results show, the fragment container collapses to height 0.
        assertEquals(0, container.layoutParams.height)

        searchView.setQuery("FOOD", false)
        waitFor("search rows") { texts(rows(activity, R.id.search_recyclerView)) == listOf("Sweet Fruits") }

        searchView.setQuery("zzz", false)
        waitFor("no rows") { rows(activity, R.id.search_recyclerView).isEmpty() }
        // Clearing the query restores the container to MATCH_PARENT and collapses the search list
        // to 0.
        searchView.setQuery("", false)
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.layoutParams.height)
        assertEquals(0, activity.findViewById<View>(R.id.search_recyclerView).layoutParams.height)
    }
}
