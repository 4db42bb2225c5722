/*
 * Tests the kiss-messages module through its activity under Robolectric, with shared helpers.
 * Frame plays a camera frame, lips builds a face mesh whose lip contours the kiss detector reads,
 * WhatsAppWhitelist answers WhatsApp's pack query, and appStart, idle and installApp prepare the
 * app, run the main looper and register packages. Each test launches KissMessagesActivity, drives
 * the camera, preview and share screens through the NavController or button clicks, and checks the
 * intents they start. The detector's scene and the whitelist's held set are global, so setUp
 * resets them and a test sets them before a screen reads them.
 */
package org.greenrobot.kissmessages

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.Image
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.mlkit.vision.common.PointF3D
import com.google.mlkit.vision.facemesh.FaceMesh
import com.google.mlkit.vision.facemesh.FaceMeshDetector
import com.google.mlkit.vision.facemesh.FaceMeshPoint
import com.gun0912.tedpermission.TedPermissionActivity
import com.gun0912.tedpermission.provider.TedPermissionProvider
import java.time.Duration
import org.greenrobot.kissmessages.fragment.HomeFragment
import org.greenrobot.kissmessages.util.Const
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/** A camera frame as CameraX hands it to an analyzer; [withImage] false is a frame whose image is gone. */
class Frame(private val w: Int, private val h: Int, withImage: Boolean = true) : ImageProxy {
    /**
     * Set only by close; tests check it to prove that every frame handed over is closed, whatever
     * becomes of it.
     */
    var closed = false
    /**
     * An image of the frame's size with no planes. With withImage false it is null, which getImage
     * then returns.
     */
    private val media: Image? = if (withImage) object : Image() {
        // Same format number as the proxy reports.
        override fun getFormat() = 35
        override fun getWidth() = w
        override fun getHeight() = h
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes(): Array<Plane> = emptyArray()
        override fun close() {}
    } else null
    override fun close() { closed = true }
    /**
     * The crop covers the whole frame.
     */
    override fun getCropRect() = Rect(0, 0, w, h)
    override fun setCropRect(rect: Rect?) {}
    override fun getFormat() = 35
    override fun getHeight() = h
    override fun getWidth() = w
    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = emptyArray()
    override fun getImage() = media
    /**
     * Timestamp 0, rotation 0 and an empty tag bundle.
     */
    override fun getImageInfo() = object : ImageInfo {
        override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
        override fun getTimestamp() = 0L
        override fun getRotationDegrees() = 0
        override fun populateExifData(exifBuilder: ExifData.Builder) {}
    }
}

/** Lips seen by the face mesh: contours 8..11 (upper lip top/bottom, lower lip top/bottom), centred on (cx, cy). */
fun lips(cx: Float, cy: Float, width: Float, thickness: Float, gap: Float): FaceMesh {
    // Three points per contour, at x = cx - width/2, cx and cx + width/2, all at height y; every
    // point has index 0.
    fun contour(y: Float) = listOf(-1f, 0f, 1f).map { FaceMeshPoint(0, PointF3D.from(cx + it * width / 2, y, 0f)) }
    // Worked example, lips(100, 200, 60, 30, 1): top is 199.5 and bottom 200.5, so contours 8..11
    // lie at y 169.5, 199.5, 200.5 and 230.5, each with x 70, 100 and 130.
    val top = cy - gap / 2
    val bottom = cy + gap / 2
    return FaceMesh(mapOf(8 to contour(top - thickness), 9 to contour(top), 10 to contour(bottom), 11 to contour(bottom + thickness)))
}

/** Stands for WhatsApp's whitelist provider: answers whether it holds the packs named in [held]. */
class WhatsAppWhitelist : ContentProvider() {
    override fun onCreate() = true
    /**
     * Returns one row with one column: 1 when the identifier parameter is in held, 0 otherwise;
     * other arguments are not read. Every query bumps asked, which a test polls to see that the
     * check has run.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
        MatrixCursor(arrayOf("result")).apply { addRow(arrayOf(if (uri.getQueryParameter("identifier") in held) 1 else 0)); asked++ }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    /**
     * Shared across instances and tests. asked is volatile because the share screen queries in the
     * background while the test thread reads it.
     */
    companion object { var held = setOf<String>(); @Volatile var asked = 0 }
}

/**
 * The start's part the host leaves out: the system installs the manifest's permission provider (AppController,
 * the Application here, has configured the module).
 */
fun appStart() {
    val app = ApplicationProvider.getApplicationContext<Context>()
    // Registers the permission library's provider under the package name's authority, which the
    // permission screens need.
    Robolectric.setupContentProvider(TedPermissionProvider::class.java, app.packageName + ".tedpermissionprovider")
}

/**
 * Runs main-looper tasks due within the given seconds of the looper's clock; 0 runs only what is
 * due now.
 */
fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/**
 * Registers an enabled package with the package manager, so lookups by its name find it.
 */
fun installApp(pkg: String) {
    val context = ApplicationProvider.getApplicationContext<Context>()
    shadowOf(context.packageManager).installPackage(PackageInfo().apply {
        packageName = pkg
        applicationInfo = ApplicationInfo().apply { packageName = pkg; enabled = true }
    })
}

@RunWith(AndroidJUnit4::class)
class KissMessagesTest {
    /**
     * The drawable that the preview and share screens receive as kiss-drawable_id.
     */
    private val kissId = R.drawable.km_kiss_3

    @Before
    fun setUp() {
        // Global state the tests change is reset here: the sound engine, the detector's scene and
        // the held packs.
        appStart()
        // the media engine plays any sound it is given
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        // No face before the camera unless a test sets one.
        FaceMeshDetector.scene = emptyList()
        WhatsAppWhitelist.held = emptySet()
    }

    private fun nav(a: KissMessagesActivity): NavController =
        (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_kiss_messages) as NavHostFragment).navController

    /**
     * Reaches the share screen through the preview, passing the same drawable at each step.
     */
    private fun openShare(a: KissMessagesActivity) {
        nav(a).navigate(R.id.action_nav_home_to_previewFragment, bundleOf("kiss-drawable_id" to kissId))
        nav(a).navigate(R.id.action_previewFragment_to_shareFragment, bundleOf("kiss-drawable_id" to kissId))
        idle()
        shadowOf(a).clearNextStartedActivities() // the camera screen's permission request
    }

    /**
     * The cast fails unless the home screen is the nav host's current primary fragment.
     */
    private fun homeOf(a: KissMessagesActivity) = (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_kiss_messages)
        as NavHostFragment).childFragmentManager.primaryNavigationFragment as HomeFragment

    /**
     * Adds a camera with the given lens facing to the shadow CameraManager.
     */
    private fun addCamera(id: String, facing: Int) {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing)
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context.getSystemService(CameraManager::class.java)).addCamera(id, characteristics)
    }

    /** What the camera's analyzer does with a frame: the fragment takes its source info, then the detector runs. */
    private fun analyze(home: HomeFragment, frame: Frame) {
        // Reflection on private members: renaming initImageSourceInfoIfNecessary or kissDetector
        // in HomeFragment makes this throw NoSuchMethodException or NoSuchFieldException. The
        // source info must be set before process, in the order the analyzer uses.
        HomeFragment::class.java.getDeclaredMethod("initImageSourceInfoIfNecessary", ImageProxy::class.java)
            .apply { isAccessible = true }.invoke(home, frame)
        val detector = HomeFragment::class.java.getDeclaredField("kissDetector").apply { isAccessible = true }
        (detector.get(home) as org.greenrobot.kissmessages.detector.KissDetector).process(frame)
    }

    /** The kiss views the fragment adds to [overlay], kept after their fade removes them. */
    private fun kissesOn(overlay: FrameLayout) = mutableListOf<ImageView>().also { kisses ->
        overlay.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) { kisses.add(child as ImageView) }
            override fun onChildViewRemoved(parent: View, child: View) {}
        })
    }

    private fun click(a: Activity, id: Int) {
        a.findViewById<View>(id).performClick()
        // Five seconds of looper time let the delayed steps after a click run.
        idle(5)
    }

    @Test
    fun showOpensTheCameraScreenAndAsksForTheCamera() {
        // A bare host activity, as a caller of the module would have.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        KissMessagesModule.show(host)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(KissMessagesActivity::class.java.name, intent.component?.className)
        ActivityScenario.launch<KissMessagesActivity>(intent).onActivity { a ->
            idle()
            assertEquals(R.id.nav_home, nav(a).currentDestination?.id)
            val ask = shadowOf(a.application).nextStartedActivity
            assertEquals(TedPermissionActivity::class.java.name, ask.component?.className)
            // Only the camera permission is requested, with the module's own deny message.
            assertEquals(listOf(Manifest.permission.CAMERA), ask.getStringArrayExtra("permissions")!!.toList())
            assertEquals(a.getString(R.string.km_give_camera_permission), ask.getCharSequenceExtra("deny_message").toString())
            shadowOf(a.application).grantPermissions(Manifest.permission.CAMERA)  // the user allows it
            Robolectric.buildActivity(TedPermissionActivity::class.java, ask).setup()
            // CameraX starts from its default configuration; this device has no camera to bind
            val provider = androidx.camera.lifecycle.ProcessCameraProvider.getInstance(a)
            // Waits up to 500 rounds of 10 ms for the provider future, idling the looper between
            // them.
            repeat(500) { if (!provider.isDone) { Thread.sleep(10); idle() } }
            idle()
            assertNotNull(provider.get())
            // With no camera registered, switching cameras stays disabled.
            assertFalse(a.findViewById<View>(R.id.btn_switch_cam).isEnabled)
            a.findViewById<View>(R.id.btnClose).performClick()
            assertTrue(a.isFinishing)
        }
    }

    @Test
    fun aKissIsPlacedMirroredAtTheLipsThenThePreviewShowsIt() {
        // the device has a front camera only: its frames are shown mirrored
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT)
        // Lips centred at (100, 200), 60 wide and 30 thick with a gap of 1, which the detector
        // takes for a kiss.
        FaceMeshDetector.scene = listOf(lips(100f, 200f, 60f, 30f, 1f))
        ActivityScenario.launch(KissMessagesActivity::class.java).onActivity { a ->
            idle()
            val home = homeOf(a)
            val overlay = a.findViewById<FrameLayout>(R.id.kissOverlay)
            // a frame of the overlay's size reaches the camera's analyzer, which hands it to the fragment
            val kisses = kissesOn(overlay)
            val frame = Frame(overlay.width, overlay.height)
            analyze(home, frame)
            idle(3)
            assertTrue(frame.closed)
            val kiss = kisses.single()
            val drawableId = shadowOf(kiss.drawable).createdFromResId
            assertTrue(drawableId in Const.KISS_DRAWABLES)
            // Mirrored for the front camera, the kiss centre lies at width - 100; on a 480 wide
            // overlay that is 380. The centre is the translation plus half the layout size.
            assertEquals(overlay.width - 100f, kiss.translationX + kiss.layoutParams.width / 2, 1f)
            // Height is not mirrored, so y stays 200.
            assertEquals(200f, kiss.translationY + kiss.layoutParams.height / 2, 1f)
            // After the kiss, the screen moves to the preview showing the same drawable, and the
            // overlay is left empty.
            assertEquals(R.id.previewFragment, nav(a).currentDestination?.id)
            assertEquals(0, overlay.childCount)
            assertEquals(drawableId, shadowOf(a.findViewById<ImageView>(R.id.ivKissImage).drawable).createdFromResId)
        }
    }

    @Test
    fun afterSwitchingToTheBackCameraAKissIsPlacedUnmirrored() {
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT)
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK)
        ActivityScenario.launch(KissMessagesActivity::class.java).onActivity { a ->
            idle()
            val home = homeOf(a)
            val overlay = a.findViewById<FrameLayout>(R.id.kissOverlay)
            val kisses = kissesOn(overlay)
            analyze(home, Frame(overlay.width, overlay.height))  // a front camera frame, no face in it
            // the switch button's step; rebinding the camera itself needs a device
            HomeFragment::class.java.getDeclaredField("cameraSelectorIndex").apply { isAccessible = true }.setInt(home, 1)
            // The face appears only now, so the first frame made no kiss and the list holds just
            // the second frame's.
            FaceMeshDetector.scene = listOf(lips(100f, 200f, 60f, 30f, 1f))
            analyze(home, Frame(overlay.width, overlay.height))
            idle()
            val kiss = kisses.single()
            assertEquals(100f, kiss.translationX + kiss.layoutParams.width / 2, 1f)
            assertEquals(200f, kiss.translationY + kiss.layoutParams.height / 2, 1f)
        }
    }

    @Test
    fun leavingTheCameraScreenReleasesTheKissSound() {
        val players = mutableListOf<ShadowMediaPlayer>()
        // Records every MediaPlayer the activity creates.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        // close destroys the activity, which must release its player.
        ActivityScenario.launch(KissMessagesActivity::class.java).onActivity { idle() }.close()
        // Exactly one player was created, and it ended released.
        assertEquals(listOf(ShadowMediaPlayer.State.END), players.map { it.state })
    }

    @Test
    fun previewContinuesToShareAndTheCameraButtonGoesBack() {
        ActivityScenario.launch(KissMessagesActivity::class.java).onActivity { a ->
            nav(a).navigate(R.id.action_nav_home_to_previewFragment, bundleOf("kiss-drawable_id" to kissId))
            idle()
            // The camera button returns from the preview to the camera screen.
            click(a, R.id.btnCamera)
            assertEquals(R.id.nav_home, nav(a).currentDestination?.id)
            nav(a).navigate(R.id.action_nav_home_to_previewFragment, bundleOf("kiss-drawable_id" to kissId))
            idle()
            // Continue moves on to the share screen, carrying the drawable.
            click(a, R.id.btnContinue)
            assertEquals(R.id.shareFragment, nav(a).currentDestination?.id)
            assertEquals(kissId, shadowOf(a.findViewById<ImageView>(R.id.ivKissImage).drawable).createdFromResId)
        }
    }

    @Test
    fun eachShareButtonSendsTheKissImageToItsApp() {
        ActivityScenario.launch(KissMessagesActivity::class.java).onActivity { a ->
            openShare(a)
            // The share image is written to a temporary file whose width equals the drawable's
            // intrinsic width.
            val file = Const.getShareTmpFile(a)
            val size = BitmapFactory.decodeFile(file.path)
            assertEquals(a.getDrawable(kissId)!!.intrinsicWidth, size.width)
            // Each button's target package; the generic button sends to no package.
            val buttons = mapOf(R.id.btnWhatsapp to "com.whatsapp", R.id.btnTelegram to "org.telegram.messenger",
                R.id.btnInstagram to "com.instagram.android", R.id.btnMessenger to "com.facebook.orca", R.id.btnOther to null)
            for ((button, pkg) in buttons) {
                click(a, button)
                // An intent may be started from the activity or from the application context, so
                // both queues are read.
                var sent = shadowOf(a).nextStartedActivity ?: shadowOf(a.application).nextStartedActivity
                // A chooser wraps the send intent in EXTRA_INTENT, so it is unwrapped before the
                // checks.
                if (sent.action == Intent.ACTION_CHOOSER) sent = sent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
                assertEquals(Intent.ACTION_SEND, sent.action)
                assertEquals(pkg, sent.`package`)
                assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
            }
        }
    }

    @Test
    fun theStickerPackGoesToWhatsAppOrIsAlreadyThereAndTelegramOpensItsLink() {
        // WhatsApp is installed and its whitelist provider registered, but with held empty it does
        // not hold the pack.
        installApp("com.whatsapp")
        Robolectric.setupContentProvider(WhatsAppWhitelist::class.java, "com.whatsapp.provider.sticker_whitelist_check")
        ActivityScenario.launch(KissMessagesActivity::class.java).onActivity { a ->
            openShare(a)
            click(a, R.id.btnAddWhatsapp)
            val add = shadowOf(a).nextStartedActivity
            // So the share screen asks WhatsApp to add pack 1, with its name and this app's
            // sticker provider authority.
            assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", add.action)
            assertEquals("com.whatsapp", add.`package`)
            assertEquals("1", add.getStringExtra("sticker_pack_id"))
            assertEquals("Kiss Messages", add.getStringExtra("sticker_pack_name"))
            assertEquals("${a.packageName}.kissmessages.stickercontentprovider", add.getStringExtra("sticker_pack_authority"))

            click(a, R.id.btnAddTelegram)
            val link = shadowOf(a).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, link.action)
            // The Telegram button opens the pack's web link with ACTION_VIEW.
            assertEquals("https://t.me/addstickers/KissMessages", link.dataString)
        }
        // WhatsApp now holds pack 1; this is set before launch so the share screen's check sees
        // it.
        WhatsAppWhitelist.held = setOf("1")
        ActivityScenario.launch(KissMessagesActivity::class.java).onActivity { a ->
            // the resumed share screen asks WhatsApp in the background
            val asked = WhatsAppWhitelist.asked
            openShare(a)
            // Sleeps until the provider has been queried, up to about 3 s, then a little longer
            // for the answer to reach the screen.
            repeat(300) { if (WhatsAppWhitelist.asked == asked) Thread.sleep(10) }
            Thread.sleep(50)
            click(a, R.id.btnAddWhatsapp)
            // A pack already held gives only a toast and starts nothing.
            assertEquals(a.getString(R.string.km_stickerpack_already_added), ShadowToast.getTextOfLatestToast())
            assertEquals(null, shadowOf(a).nextStartedActivity)
        }
    }
}
