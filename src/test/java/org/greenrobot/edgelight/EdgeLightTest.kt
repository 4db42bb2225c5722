/*
 * Drives the edge-light editor from a plain host activity and checks its live preview, its
 * controls and what it saves. setUp configures remote-config values and the ad helper before each
 * test. openEditor calls EdgeLightModule.show, builds EdgeLightActivity from the intent the host
 * started, and pulls the ElHomeFragment out of its navigation host. Tests move seek bars, flip
 * switches and click presets or buttons. They then read the BorderView preview fields, the
 * fragment's state, the intents it started and the El_Module preferences.
 */
package org.greenrobot.edgelight

import android.Manifest
import android.app.Application
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.gun0912.tedpermission.TedPermissionActivity
import com.gun0912.tedpermission.provider.TedPermissionProvider
import org.greenrobot.imagepicker.ImagePickerActivity
import org.greenrobot.imagepicker.TestMediaStore
import org.greenrobot.qwerty.admost.AdMostUtils
import org.greenrobot.qwerty.common.FirebaseRCHelper
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class EdgeLightTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var host: AppCompatActivity

    @Before
    fun setUp() {
        // These remote-config values switch interstitials on for the edge-light flow, and they are
        // set before the editor is opened.
        FirebaseRCHelper.configure(app, mapOf("inters_all_enable" to true, "admost_inters_id" to "zone",
            "edge_light_inters_enabled" to true, "common_inters_frequency" to 1L, "max_inters_display" to 10L))
        AdMostUtils.configure(app, "admost_app_id")  // AppController has handed the module AdManager's interstitial
        // A plain AppCompatActivity is the caller of EdgeLightModule.show and the place its
        // started intent is recorded.
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /**
     * Runs every task that is due on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openEditor(): Pair<EdgeLightActivity, ElHomeFragment> {
        // show only starts an activity from the host, so the recorded intent is replayed through
        // Robolectric to build EdgeLightActivity.
        EdgeLightModule.show(host)
        val activity = Robolectric.buildActivity(EdgeLightActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Idling lets the navigation host attach its start fragment before it is looked up.
        idle()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.el_nav_host_fragment) as NavHostFragment
        // The first child of the nav host is cast to ElHomeFragment, and the cast throws if
        // another fragment is first.
        return activity to navHost.childFragmentManager.fragments.first() as ElHomeFragment
    }

    @Test
    fun show_opensTheEditorWithTheLivePreview() {
        val (_, fragment) = openEditor()
        val preview = fragment.binding.borderBView
        assertEquals(View.VISIBLE, preview.visibility)
        // These are the defaults when nothing has been saved: top radius 100, border 20, notch
        // width 150, and 24 colour presets in the list.
        assertEquals(100, preview.radiusTop)
        assertEquals(20, preview.borderSize)
        assertEquals(150, preview.notchWidth)
        assertEquals(24, fragment.binding.colorsRV.adapter!!.itemCount)
        // the seek bars start where the preview starts
        assertEquals(100, fragment.binding.topRadiusSB.progress)
        assertEquals(82, fragment.binding.nfullnessSB.progress)
    }

    @Test
    fun edit_presetsSlidersNotchAndReset_changeThePreview() {
        val (_, fragment) = openEditor()
        val b = fragment.binding
        // Clicking preset 2 replaces the edge colours with that preset's pair and moves the
        // selection marker from item 0 to item 2. The view holders are read again after idling,
        // because the click rebinds them.
        b.colorsRV.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()
        assertArrayEquals(intArrayOf(-392491, -9174306), fragment.edgecolors)
        assertEquals(View.VISIBLE, b.colorsRV.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.selectedIV).visibility)
        assertEquals(View.GONE, b.colorsRV.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.selectedIV).visibility)

        // Each seek bar's progress reaches the matching preview field with no scaling, so 40, 50,
        // 15 and so on come back unchanged in the list below.
        b.topRadiusSB.progress = 40
        b.bottomRadiusSB.progress = 50
        b.speedSB.progress = 15
        b.borderSize.progress = 35
        b.nWidthSB.progress = 120
        b.nHeightSB.progress = 60
        b.nTopRadiusSB.progress = 10
        b.nbottomRadiusSB.progress = 12
        b.nfullnessSB.progress = 40
        with(b.borderBView) {
            assertEquals(listOf(40, 50, 15, 35, 120, 60, 10, 12, 40),
                listOf(radiusTop, radiusBottom, cycleSpeed, borderSize, notchWidth, notchHeight, notchRadiusTop, notchRadiusBottom, notchFullnessBottom))
        }
        // Turning the notch switch off hides the notch controls and clears the fragment's
        // notchEnable.
        b.notchSWithc.isChecked = false
        assertEquals(View.GONE, b.notchLL.visibility)
        assertFalse(fragment.notchEnable)

        // Reset restores radii 100, speed 10, border 20, a notch of 150 by 80, notch corners 28
        // and fullness 82, and it turns the notch back on. These are the same values the first
        // test sees at start.
        b.reset.performClick()
        with(b.borderBView) {
            assertEquals(listOf(100, 100, 10, 20, 150, 80, 28, 28, 82),
                listOf(radiusTop, radiusBottom, cycleSpeed, borderSize, notchWidth, notchHeight, notchRadiusTop, notchRadiusBottom, notchFullnessBottom))
        }
        assertTrue(b.notchSWithc.isChecked)
        assertEquals(View.VISIBLE, b.notchLL.visibility)
    }

    @Test
    fun backgroundSwitch_picksAnImageIntoThePreview() {
        // The permission library's provider is registered under the authority built from the
        // package name before the switch asks for permission.
        Robolectric.setupContentProvider(TedPermissionProvider::class.java, "${app.packageName}.tedpermissionprovider")
        TestMediaStore.install()
        // The media store gets one 60x60 image, so the picker's grid has a single item to tap.
        val photo = TestMediaStore.addImage(app, "Camera", 10, width = 60, height = 60)
        // The image permission is granted up front, so the permission activity the switch launches
        // has nothing left to ask before the picker opens.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val (_, fragment) = openEditor()

        // Checking the switch starts the permission activity and then the image picker, and each
        // one is built from the next intent the application recorded.
        fragment.binding.bgSwitch.isChecked = true
        Robolectric.buildActivity(TedPermissionActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val grid = picker.findViewById<androidx.recyclerview.widget.RecyclerView>(org.greenrobot.imagepicker.R.id.rv_media)
        // The grid fills asynchronously. Up to 300 rounds of idling and 10 ms sleeps, about 3 s,
        // wait for the first item before it is tapped.
        repeat(300) { if (grid.adapter!!.itemCount == 0) { idle(); Thread.sleep(10) } }
        // Tapping the only image hands it back to the editor, which loads it into the preview and
        // remembers its Uri.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        assertNotNull(fragment.binding.borderBView.backgroundImage)
        assertEquals(photo, fragment.bgImageUri)
        // Unchecking the switch removes the preview image again.
        fragment.binding.bgSwitch.isChecked = false
        assertNull(fragment.binding.borderBView.backgroundImage)
    }

    @Test
    fun setWallpaper_afterTheAd_savesTheSettingsAndOpensTheChooser() {
        val (activity, fragment) = openEditor()
        // A border size of 30 is expected in the saved preferences afterwards.
        fragment.binding.borderSize.progress = 30
        fragment.binding.setBG.performClick()
        // Idling runs the ad flow set up in setUp, and only then is the wallpaper chooser started.
        idle()

        val chooser = shadowOf(activity).nextStartedActivity
        // The chooser is the platform's live-wallpaper picker, preset to ELWallPaperService.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.action)
        assertEquals(ComponentName(app, ELWallPaperService::class.java),
            chooser.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        val prefs = app.getSharedPreferences("El_Module", Context.MODE_PRIVATE)
        // the colours of the preset the preview shows
        assertEquals("-935421_-257380", prefs.getString(Constants.PREF_BORDER_GRADIENT_COLORS, null))
        // The slider value is saved as it is, and the notch stays enabled from the defaults.
        assertEquals(30, prefs.getInt(Constants.PREF_BORDER_SIZE, 0))
        assertTrue(prefs.getBoolean(Constants.PREF_ENABLE_NOTCH, false))
    }

    @Test
    fun previewImage_fitsTheViewKeepingItsShape() {
        // The view is built directly, outside the editor, and layout gives it the 1080x1920 size
        // that setBackgroundImage scales to.
        val view = BorderView(app, null)
        view.layout(0, 0, 1080, 1920)
        // A 1000x1000 square fitted to the 1080 px width becomes 1080x1080, keeping its 1:1 shape.
        view.setBackgroundImage(Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888))
        assertEquals(1080, view.backgroundImage.width)
        assertEquals(1080, view.backgroundImage.height)
    }
}
