/*
 * Drives the call-screen themes module from its hub-style entry through the grid, the category
 * drawer, the preview and the apply flow. It runs against a local StubServer that serves the theme
 * list and media. Each test starts a new server on a free port and points the module at it through
 * a system property before configuring. Helpers open the module, reach rows, previews and pickers,
 * and wait on asynchronous loading, downloads and navigation rather than assuming timing. What the
 * screens stored is read back through PaperUtil and StorageUtil.
 */
package org.greenrobot.callscreenthemes

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.role.RoleManager
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.telecom.TelecomManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.airbnb.lottie.LottieAnimationView
import java.io.File
import kotlinx.coroutines.job
import org.greenrobot.callscreenthemes.activity.CallScreenThemesActivity
import org.greenrobot.callscreenthemes.adapter.BackgroundAdapter
import org.greenrobot.callscreenthemes.model.Background
import org.greenrobot.callscreenthemes.model.Theme
import org.greenrobot.callscreenthemes.ui.home.HomeFragment
import org.greenrobot.callscreenthemes.util.StorageUtil
import org.greenrobot.imagepicker.ImagePickerActivity
import org.greenrobot.imagepicker.TestMediaStore
import org.greenrobot.callscreenthemes.util.ButtonUtil
import org.greenrobot.callscreenthemes.util.PaperUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(AndroidJUnit4::class)
@Config(shadows = [ShadowFileImageDecoder::class])
class CallScreenThemesTest {
    private lateinit var server: StubServer
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var controller: ActivityController<CallScreenThemesActivity>
    private val activity get() = controller.get()
    private val grid get() = activity.findViewById<RecyclerView>(R.id.rv_backgrounds)
    private val gridAdapter get() = grid.adapter as BackgroundAdapter

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port. The base-URL property is set before the module
        // is configured.
        server = StubServer.start(0)
        System.setProperty("talky.base.url", server.url(""))
        configureModule()
        FakeContactsProvider.install()
    }

    @After
    fun tearDown() = server.stop()

    /** Opens the module the way the hub does, from an activity, and waits for [rows] themes. */
    private fun open(rows: Int = 9) {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CallScreenThemesModule.show(host)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(CallScreenThemesActivity::class.java.name, intent.component!!.className)
        // The host's start is only recorded, so the themes activity is built from the captured
        // intent.
        controller = Robolectric.buildActivity(CallScreenThemesActivity::class.java, intent).setup()
        // Waits for both the item count and at least one attached row, so row() can find a view
        // holder.
        waitUntil("$rows themes") { gridAdapter.itemCount == rows && grid.childCount > 0 }
    }

    /**
     * Throws if the position has no laid-out holder. Tests only ask for rows near the top of the
     * grid.
     */
    private fun row(position: Int): View = grid.findViewHolderForAdapterPosition(position)!!.itemView
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * The resource id the drawable was created from, or null when the image view has no drawable.
     */
    private fun View.imageRes(id: Int) = findViewById<ImageView>(id).drawable?.let { shadowOf(it).createdFromResId }
    /**
     * The last path segment of each loaded item's URL; for example, a URL ending in
     * /media/love_1.png gives "love_1.png".
     */
    private fun urls() = gridAdapter.snapshot().items.map { it.url.substringAfterLast('/') }
    private fun <T : View> view(id: Int) = activity.findViewById<T>(id)

    private fun navController() =
        (activity.supportFragmentManager.findFragmentById(R.id.mn_cst_nav_host_fragment) as NavHostFragment).navController

    private fun openPreview(position: Int) {
        row(position).performClick()
        waitUntil("preview") { navController().currentDestination?.id == R.id.nav_preview }
    }

    private fun pickContact() {
        // Granted before the click, so the permission screen started by the click can pass
        // straight through.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        view<View>(R.id.iv_add_contact).performClick()
        runStartedPermissionScreen()
        waitUntil("contact picker") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, pick.intent.data)
        // Answers the pick with phone row 1 of the contacts provider. The preview then shows that
        // contact's name.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://com.android.contacts/data/phones/1")))
        waitUntil("contact shown") { view<TextView>(R.id.iv_caller_number).text == FakeContactsProvider.NAME }
    }

    /** The Gallery category, through the picker's permission screen, to the newest picture. */
    private fun pickFromGallery() {
        // The drawer button is only clickable once the home screen is attached again, for example
        // after navigating back from a preview.
        waitUntil("home") { view<View>(R.id.iv_categories_btn).isAttachedToWindow }
        view<View>(R.id.iv_categories_btn).performClick()
        val categories = view<RecyclerView>(R.id.rv_categories)
        waitUntil("categories") { categories.childCount == 4 }
        // Position 0 is Gallery, which opens the picker through its permission screen.
        categories.getChildAt(0).performClick()
        runStartedPermissionScreen()
        // The picker is also only recorded as started, so it is built from that intent before its
        // first item is clicked.
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val pictures = picker.findViewById<RecyclerView>(org.greenrobot.imagepicker.R.id.rv_media)
        waitUntil("pictures") { pictures.findViewHolderForAdapterPosition(0) != null }
        pictures.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    private fun previewed(): Background {
        waitUntil("preview") { navController().currentDestination?.id == R.id.nav_preview }
        val host = activity.supportFragmentManager.findFragmentById(R.id.mn_cst_nav_host_fragment) as NavHostFragment
        // The previewed background is the "background" parcelable argument of the fragment
        // currently on screen.
        return host.childFragmentManager.primaryNavigationFragment!!.requireArguments().getParcelable("background")!!
    }

    @Test
    fun showOpensThemesGridWithSampleCallersMarksAndLikes() {
        val love1 = server.background("love_1", "love", 1)
        val neon1 = server.background("neon_1", "neon", 2)
        // neon_1 is both liked and the common theme. love_1 becomes the theme of contact "7" with
        // button style 1.
        PaperUtil.likeBackground(neon1)
        PaperUtil.saveTheme(Theme(neon1, 0, null))
        PaperUtil.saveTheme(Theme(love1, 1, "7"))

        open()

        // every page of the server (4 a page), in its order
        assertEquals(listOf("love_1", "neon_1", "nature_1", "neon_pulse", "love_2", "nature_2", "neon_2", "love_3",
            "nature_3").map { if (it == "neon_pulse") "$it.mp4" else "$it.png" }, urls())
        assertEquals("All", view<TextView>(R.id.tv_category_name).text.toString())
        assertEquals("Jack", row(0).text(R.id.caller_name))
        assertEquals("+1 234 567 8675", row(1).text(R.id.caller_phone))
        // Marks: love_1 gets the contact icon, neon_1 (the common theme) gets the done icon, and
        // nature_1 gets none. The heart is active only on the liked neon_1.
        assertEquals(R.drawable.mn_cst_ic_contact, row(0).imageRes(R.id.iv_contact_or_common_theme))
        assertEquals(R.drawable.mn_cst_ic_done, row(1).imageRes(R.id.iv_contact_or_common_theme))
        assertNull(row(2).imageRes(R.id.iv_contact_or_common_theme))
        assertEquals(R.drawable.mn_cst_ic_like_inactive, row(0).imageRes(R.id.iv_like))
        assertEquals(R.drawable.mn_cst_ic_like_active, row(1).imageRes(R.id.iv_like))
    }

    @Test
    fun drawerListsCategoriesAndChoosingOneReloadsTheGrid() {
        open()
        val drawer = view<DrawerLayout>(R.id.drawer_layout)
        view<View>(R.id.iv_categories_btn).performClick()
        // performClick only starts the slide, so the test waits until the drawer is fully open.
        waitUntil("drawer open") { drawer.isOpenAfterSlide(GravityCompat.START) }
        val categories = view<RecyclerView>(R.id.rv_categories)
        waitUntil("categories") { categories.childCount == 4 }
        val names = (0 until 4).map { categories.getChildAt(it).text(R.id.name) }
        // Four categories are listed, Gallery first and then the ones the server provides.
        assertEquals(listOf("Gallery", "Love", "Neon", "Nature"), names)

        // Position 2 is Neon. Its three items replace the grid, and the title changes to match.
        categories.getChildAt(2).performClick()

        waitUntil("neon themes") { urls() == listOf("neon_1.png", "neon_pulse.mp4", "neon_2.png") }
        assertEquals("Neon", view<TextView>(R.id.tv_category_name).text.toString())
        // Choosing a category also closes the drawer.
        waitUntil("drawer closed") { !drawer.isOpenAfterSlide(GravityCompat.START) }
    }

    @Test
    fun categoryChoicesAndABackFromAPreviewLeaveOneGridLoader() {
        open()
        // Makes two category changes in a row, waiting after each until only that category's items
        // are shown.
        for ((position, name) in listOf(1 to "Love", 2 to "Neon")) {
            view<View>(R.id.iv_categories_btn).performClick()
            val categories = view<RecyclerView>(R.id.rv_categories)
            waitUntil("categories") { categories.childCount == 4 }
            categories.getChildAt(position).performClick()
            waitUntil(name) { urls().isNotEmpty() && urls().all { it.startsWith(name.lowercase()) } && grid.childCount > 0 }
        }
        openPreview(0)
        // Navigating back to home recreates its view, and with it the view lifecycle scope.
        navController().navigateUp()
        waitUntil("neon themes") { urls() == listOf("neon_1.png", "neon_pulse.mp4", "neon_2.png") }

        val host = activity.supportFragmentManager.findFragmentById(R.id.mn_cst_nav_host_fragment) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        // Counts active child jobs in both the fragment's scope and its view's scope. Exactly one
        // means the earlier category loads and the load from before the preview are all gone.
        val loaders = listOf(home, home.viewLifecycleOwner).sumOf { owner ->
            owner.lifecycleScope.coroutineContext.job.children.count { it.isActive }
        }
        assertEquals(1, loaders)
    }

    @Test
    fun heartLikesAndUnlikesAThemeAndTheMarkStaysAfterReopening() {
        open()
        row(0).findViewById<View>(R.id.iv_like).performClick()
        waitUntil("liked") { row(0).imageRes(R.id.iv_like) == R.drawable.mn_cst_ic_like_active }
        // The liked list holds exactly love_1, equal to the Background the server serves.
        assertEquals(listOf(server.background("love_1", "love", 1)), PaperUtil.getLikedBackgrounds())

        // Destroying and reopening the activity shows that the mark comes from storage, not from
        // the old adapter.
        controller.pause().stop().destroy()
        open()
        assertEquals(R.drawable.mn_cst_ic_like_active, row(0).imageRes(R.id.iv_like))

        row(0).findViewById<View>(R.id.iv_like).performClick()
        waitUntil("unliked") { row(0).imageRes(R.id.iv_like) == R.drawable.mn_cst_ic_like_inactive }
        assertTrue(PaperUtil.getLikedBackgrounds().isEmpty())
    }

    @Test
    fun themeDownloadsIntoPreviewArrowsChangeButtonsAndAContactIsShown() {
        open()
        openPreview(0)

        // The download lands in the cache under mn_cst_files and matches the served file byte for
        // byte.
        val cached = File(app.cacheDir, "mn_cst_files/love_1.png")
        assertTrue(cached.readBytes().contentEquals(File("stubs/data/callscreen/media/love_1.png").readBytes()))
        // An image background shows the image view and hides the video view.
        assertEquals(View.VISIBLE, view<View>(R.id.image_view).visibility)
        assertEquals(View.GONE, view<View>(R.id.video_view).visibility)
        val yes = view<LottieAnimationView>(R.id.btn_yes)
        val no = view<LottieAnimationView>(R.id.btn_no)
        waitUntil("first buttons") { showsAnimation(yes, ButtonUtil.buttons[0].yesBtnRes) }

        // Next moves the buttons from style 0 to style 1.
        view<View>(R.id.iv_next).performClick()
        waitUntil("second buttons") {
            showsAnimation(yes, ButtonUtil.buttons[1].yesBtnRes) && showsAnimation(no, ButtonUtil.buttons[1].noBtnRes)
        }
        // Two prev clicks go from style 1 to 0 and then to the last style, so the arrows wrap
        // around the style list.
        view<View>(R.id.iv_prev).performClick()
        view<View>(R.id.iv_prev).performClick()
        waitUntil("last buttons (wrapped)") { showsAnimation(yes, ButtonUtil.buttons.last().yesBtnRes) }

        pickContact()
    }

    @Test
    fun applyStoresTheThemeForAllOrForTheContactAndCancelRemovesIt() {
        // Being the default dialer skips the role sheet, so apply stores the theme straight away.
        shadowOf(app.getSystemService(TelecomManager::class.java)).setDefaultDialerPackage(app.packageName)
        open()
        openPreview(0)
        val love1 = server.background("love_1", "love", 1)
        val stored = File(app.filesDir, "mn_cst_files/love_1.png")
        val apply = view<TextView>(R.id.tv_apply_theme)
        assertEquals("Apply theme", apply.text.toString())

        // Apply stores a common theme with button style 0, copies the file into filesDir and
        // switches the button label to cancel.
        apply.performClick()
        waitUntil("theme set") { ShadowToast.getTextOfLatestToast() == "The theme is set." }
        assertEquals(Theme(love1, 0, null), PaperUtil.getCommonTheme())
        assertTrue(stored.isFile)
        assertEquals("Cancel theme", apply.text.toString())

        // Cancel removes both the stored theme and the copied file.
        apply.performClick()
        waitUntil("theme canceled") { ShadowToast.getTextOfLatestToast() == "The theme is canceled." }
        assertNull(PaperUtil.getCommonTheme())
        assertFalse(stored.exists())
        assertEquals("Apply theme", apply.text.toString())

        pickContact()
        // Next selects style 1, so the contact theme stores index 1.
        view<View>(R.id.iv_next).performClick()
        apply.performClick()
        // Waits on both the stored list and the button label before comparing.
        waitUntil("contact theme set") { PaperUtil.getContactThemes().isNotEmpty() && apply.text.toString() == "Cancel theme" }
        assertEquals(listOf(Theme(love1, 1, FakeContactsProvider.ID)), PaperUtil.getContactThemes())
        // Applying to a contact leaves the common theme unset.
        assertNull(PaperUtil.getCommonTheme())
    }

    @Test
    fun galleryCategoryPreviewsThePickedPictureAndANewPickLeavesTheAppliedOneAlone() {
        shadowOf(app.getSystemService(TelecomManager::class.java)).setDefaultDialerPackage(app.packageName)
        TestMediaStore.install()
        // Adds one green picture to the Camera album. READ_MEDIA_IMAGES is granted so the picker
        // lists it.
        val picture = TestMediaStore.addImage(app, "Camera", 100, rgb = 0x00FF00)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        open()
        pickFromGallery()
        val first = previewed()
        val picked = app.contentResolver.openInputStream(picture)!!.use { it.readBytes() }
        // The previewed background's url is a local file path holding the picked picture's bytes.
        assertTrue(File(first.url).readBytes().contentEquals(picked))
        assertTrue(view<ImageView>(R.id.image_view).drawable != null)
        view<View>(R.id.tv_apply_theme).performClick()
        waitUntil("theme set") { ShadowToast.getTextOfLatestToast() == "The theme is set." }
        navController().navigateUp()

        // A newer blue picture becomes the first item, so the second pick takes it.
        TestMediaStore.addImage(app, "Camera", 200, rgb = 0x0000FF)
        pickFromGallery()

        val second = previewed()
        // The second preview is a different background, so it offers apply rather than cancel.
        assertNotEquals(first, second)
        assertEquals("Apply theme", view<TextView>(R.id.tv_apply_theme).text.toString())
        // The applied theme, and the file stored for it, still hold the first picture.
        assertEquals(first, PaperUtil.getCommonTheme()!!.background)
        assertTrue(StorageUtil.getStorageFile(app, first).readBytes().contentEquals(picked))
    }

    @Test
    fun withoutTheDialerRoleTheSheetAsksForItAndTheThemeIsAppliedOnceGranted() {
        // The dialer role exists but is not held, so apply asks for it through the bottom sheet.
        shadowOf(app.getSystemService(RoleManager::class.java)).addAvailableRole(RoleManager.ROLE_DIALER)
        open()
        openPreview(1)
        val sheet = view<View>(R.id.routeCaptionBottomSheet)
        // The sheet starts out collapsed and not shown.
        waitUntil("sheet collapsed") { !sheet.isShown }

        view<View>(R.id.tv_apply_theme).performClick()
        waitUntil("sheet shown") { sheet.isShown }
        // Nothing is stored until the role is granted.
        assertNull(PaperUtil.getCommonTheme())

        view<View>(R.id.tv_continue).performClick()
        waitUntil("sheet hidden") { !sheet.isShown }
        val request = shadowOf(activity).nextStartedActivityForResult
        // The role request carries ROLE_DIALER in the role-name extra.
        assertEquals(RoleManager.ROLE_DIALER, request.intent.getStringExtra("android.intent.extra.ROLE_NAME"))
        // Granting the role lets the pending apply finish, storing neon_1 with button style 0.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent())

        waitUntil("theme set") { ShadowToast.getTextOfLatestToast() == "The theme is set." }
        assertEquals(Theme(server.background("neon_1", "neon", 2), 0, null), PaperUtil.getCommonTheme())
    }

    @Test
    fun aFailedDownloadSaysSoStaysOnTheGridAndLeavesNoFile() {
        open()
        // With the server stopped, the download of row 2 (nature_1) fails.
        server.stop()
        row(2).performClick()
        waitUntil("error") { ShadowToast.getTextOfLatestToast() == "The theme could not be downloaded." }
        // The app stays on home, leaves no file in the cache and hides the progress overlay.
        assertEquals(R.id.nav_home, navController().currentDestination?.id)
        assertFalse(File(app.cacheDir, "mn_cst_files/nature_1.png").exists())
        assertEquals(View.GONE, view<View>(R.id.progress_layout).visibility)
    }
}
