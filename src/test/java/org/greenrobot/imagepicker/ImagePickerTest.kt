/*
 * Drives the image picker end to end under Robolectric. setUp fills a media store with four rows.
 * openPicker runs the caller's builder chain, lets the permission screen pass with the permission
 * already granted, and builds the picker from the intent that screen starts; waitFor then polls
 * until the background load fills the grid. The tests read the picker's views through grid, albums
 * and header, and check what a tap returns, how the album list filters and closes, that a missing
 * permission keeps the picker closed, the zoom screen, and two module helpers.
 */
package org.greenrobot.imagepicker

import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.gun0912.tedpermission.TedPermissionActivity
import com.gun0912.tedpermission.provider.TedPermissionProvider
import org.greenrobot.imagepicker.builder.ImagePicker
import org.greenrobot.imagepicker.databinding.MnIpItemAlbumBinding
import org.greenrobot.imagepicker.util.TextFormatUtil
import org.greenrobot.imagepicker.zoom.ImageZoomActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Robolectric builds a fresh application for each test, so setUp registers the providers and
 * inserts the rows again every time.
 */
@RunWith(AndroidJUnit4::class)
class ImagePickerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Uris of inserted rows, kept to compare with what the picker hands back and to open the zoom
     * screen.
     */
    private lateinit var camera1: Uri
    private lateinit var camera2: Uri
    private lateinit var screenshot: Uri

    @Before
    fun setUp() {
        // the device creates the providers the manifest declares (Robolectric leaves that to the test)
        Robolectric.setupContentProvider(TedPermissionProvider::class.java, "${app.packageName}.tedpermissionprovider")
        // The store must be registered before addImage, which inserts through the content
        // resolver.
        TestMediaStore.install()
        // Ids follow insertion order, 1 to 4, with dates 100, 200, 300 and 250. Newest first, that
        // is the gif (300), camera2 (250), screenshot (200), camera1 (100); without the gif the
        // grid shows three with camera2 first, and the albums are Camera with two and Screenshots
        // with one.
        camera1 = TestMediaStore.addImage(app, "Camera", 100)
        screenshot = TestMediaStore.addImage(app, "Screenshots", 200)
        TestMediaStore.addImage(app, "Download", 300, mime = "image/gif")
        camera2 = TestMediaStore.addImage(app, "Camera", 250)
    }

    /** Runs the caller's chain up to the open picker, through the permission screen. */
    private fun openPicker(onPicked: (Uri) -> Unit): ImagePickerActivity {
        // Granting first lets the permission screen pass without a dialog and go on to start the
        // picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        ImagePicker.with(app).image().exceptGif().start(onPicked)
        // start opens the permission screen, not the picker; the picker's intent appears only
        // after that screen has run.
        val ask = shadowOf(app).nextStartedActivity
        assertEquals(TedPermissionActivity::class.java.name, ask.component?.className)
        // setup takes the permission screen through create, start and resume, after which the
        // picker's intent is the next started activity.
        Robolectric.buildActivity(TedPermissionActivity::class.java, ask).setup()
        val pickerIntent = shadowOf(app).nextStartedActivity
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, pickerIntent).setup().get()
        // Media load off the main thread, so the grid is still empty right after setup.
        waitFor { grid(picker).adapter!!.itemCount > 0 }
        return picker
    }

    private fun grid(a: ImagePickerActivity) = a.findViewById<RecyclerView>(R.id.rv_media)
    private fun albums(a: ImagePickerActivity) = a.findViewById<RecyclerView>(R.id.rv_album_drop_down)
    /**
     * Joins the row's first two children, the album name and its count, so "All" and "(3)" become
     * "All (3)"; both must be TextViews in that order.
     */
    private fun header(a: ImagePickerActivity): String {
        val row = a.findViewById<ViewGroup>(R.id.layout_selected_album_drop_down)
        return (row.getChildAt(0) as TextView).text.toString() + " " + (row.getChildAt(1) as TextView).text
    }

    /**
     * Polls up to 300 times; each round advances the main looper's clock by 20 ms and then sleeps
     * 10 ms of real time, giving a condition about 3 s of wall time and 6 s of looper time before
     * the AssertionError.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            // lets layout passes and posted results run, and background loads finish
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            // The real sleep gives background threads time to finish, which advancing the looper's
            // clock does not.
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    @Test
    fun pickOneImage_listsByAlbumWithoutGifs_andReturnsTheTappedUri() {
        var picked: Uri? = null
        val picker = openPicker { picked = it }

        // Three, not four: the gif row is left out of the count.
        assertEquals("All (3)", header(picker))
        assertEquals(3, grid(picker).adapter!!.itemCount)
        // The album header toggles the drop-down; idling runs its layout so the list's children
        // exist.
        picker.findViewById<View>(R.id.view_selected_album).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, picker.findViewById<View>(R.id.view_selected_album_drop_down).visibility)
        // Reads the laid-out rows, so every album must fit on screen to be counted.
        val names = (0 until albums(picker).childCount).map {
            albums(picker).getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString()
        }
        // No Download album, because its only item is the gif.
        assertEquals(listOf("All", "Camera", "Screenshots"), names)

        // newest first: the Camera shot of time 250
        grid(picker).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(camera2, picked)
        // Picking finishes the picker right after handing over the Uri.
        assertTrue(picker.isFinishing)
    }

    @Test
    fun choosingAnAlbum_showsOnlyItsItems_andClosesTheList() {
        val picker = openPicker { }
        picker.findViewById<View>(R.id.view_selected_album).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Child 2 is Screenshots, in the order All, Camera, Screenshots.
        albums(picker).getChildAt(2).performClick()
        // Choosing an album reloads the grid, so wait for its single item.
        waitFor { grid(picker).adapter!!.itemCount == 1 }

        assertEquals("Screenshots (1)", header(picker))
        assertEquals(View.GONE, picker.findViewById<View>(R.id.view_selected_album_drop_down).visibility)
        // back closes the album list before it closes the picker
        picker.findViewById<View>(R.id.view_selected_album).performClick()
        picker.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, picker.findViewById<View>(R.id.view_selected_album_drop_down).visibility)
        // Back only closed the list; the picker stays open.
        assertTrue(!picker.isFinishing)
    }

    @Test
    fun withoutPermission_thePickerAsksForIt_andDoesNotOpen() {
        // Nothing is granted in this test, so the permission screen must request the permission
        // and end without starting the picker.
        ImagePicker.with(app).exceptGif().start { }
        val ask = Robolectric.buildActivity(TedPermissionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        val request = shadowOf(ask).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.READ_MEDIA_IMAGES))
        // Drains every started activity until the queue returns null.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.none { it == ImagePickerActivity::class.java.name })
    }

    @Test
    fun zoom_showsTheImage_andFinishesWithoutUri() {
        // The zoom screen uses the Uri's string as the image view's transition name.
        val zoom = Robolectric.buildActivity(ImageZoomActivity::class.java, ImageZoomActivity.getIntent(app, screenshot)).setup().get()
        val image = zoom.findViewById<com.alexvasilkov.gestures.views.GestureImageView>(R.id.iv_media)
        assertEquals(screenshot.toString(), image.transitionName)
        // The image loads asynchronously, so wait for a drawable.
        waitFor { image.drawable != null }
        // the 40 x 30 picture, scaled to the screen
        assertEquals(4 / 3f, image.drawable.intrinsicWidth / image.drawable.intrinsicHeight.toFloat(), 0.01f)

        // An intent without a Uri makes the zoom screen finish at once.
        val empty = Robolectric.buildActivity(ImageZoomActivity::class.java, Intent(app, ImageZoomActivity::class.java)).setup().get()
        assertTrue(empty.isFinishing)
    }

    @Test
    fun zoomIconOfAnItem_opensTheZoomScreenForIt() {
        val picker = openPicker { }
        // Position 1 is the screenshot (time 200). The zoom icon opens the zoom screen instead of
        // picking.
        grid(picker).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.view_zoom_out).performClick()
        val zoom = shadowOf(picker).nextStartedActivity
        assertEquals(ImageZoomActivity::class.java.name, zoom.component?.className)
        assertNotNull(Robolectric.buildActivity(ImageZoomActivity::class.java, zoom).setup().get().findViewById(R.id.iv_media))
        // Zooming picks nothing, so the picker stays open.
        assertTrue(!picker.isFinishing)
    }

    @Test
    fun countText_groupsThousands_andBindingNeedsItsLayoutTag() {
        // The count fills the pattern's %s with digit grouping: under the test's default locale,
        // 12345 becomes "12,345".
        assertEquals("(12,345)", TextFormatUtil.getMediaCountText("(%s)", 12345))
        // The tag names another layout, so bind must throw rather than bind to it, with a message
        // naming the layout it expects.
        val foreign = android.widget.LinearLayout(app).apply { tag = "layout/mn_ip_item_gallery_media_0" }
        try {
            MnIpItemAlbumBinding.bind(foreign)
            throw AssertionError("bound a view of another layout")
        } catch (e: IllegalArgumentException) {
            assertTrue(e.message!!.contains("mn_ip_item_album"))
        }
    }
}
