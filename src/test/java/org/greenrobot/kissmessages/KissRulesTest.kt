/*
 * Checks module rules apart from the camera. KissDetector turns face meshes into kisses,
 * WhitelistCheck asks WhatsApp's provider whether a pack is held, and the activity's
 * addStickerPackToWhatsApp chooses which WhatsApp receives a pack. A last test reads the sticker
 * provider the way WhatsApp would. detect sets the scene, runs one frame and idles the looper, so
 * the detector's callback has run before the test looks.
 */
package org.greenrobot.kissmessages

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.mlkit.vision.facemesh.FaceMesh
import com.google.mlkit.vision.facemesh.FaceMeshDetector
import org.greenrobot.kissmessages.detector.KissDetector
import org.greenrobot.kissmessages.sticker.WhitelistCheck
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(AndroidJUnit4::class)
class KissRulesTest {
    /**
     * The application context, used for package lookups and the content resolver.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        appStart()
        // Same resets as the camera tests: a playable sound and no held packs.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        WhatsAppWhitelist.held = emptySet()
    }

    private fun detect(detector: KissDetector, face: FaceMesh?, frame: Frame = Frame(480, 640)): Frame {
        // A null face means an empty scene.
        FaceMeshDetector.scene = listOfNotNull(face)
        detector.process(frame)
        // Idling lets the detector's posted result and callback run before the frame is returned.
        idle()
        return frame
    }

    @Test
    fun pursedLipsAreAKissClosedOrOpenLipsAreNotAndAKissCountsOnce() {
        val kisses = mutableListOf<FaceMesh>()
        val detector = KissDetector { kisses += it }
        // thick lips, a third of their width or more, with no gap between them
        val kiss = lips(100f, 200f, 60f, 30f, 1f)
        // At 120 wide a third is 40, more than the thickness of 30.
        detect(detector, lips(100f, 200f, 120f, 30f, 1f)) // relaxed closed lips: too wide
        // The kiss's lips, but with a gap of 20 between them.
        detect(detector, lips(100f, 200f, 60f, 30f, 20f)) // open mouth
        detect(detector, null) // no face
        assertTrue(kisses.isEmpty())
        // A frame that holds a kiss is closed too.
        assertTrue(detect(detector, kiss).closed)
        detect(detector, kiss) // the same kiss held
        // The held kiss is reported once, and the callback gets the very mesh from the scene.
        assertEquals(listOf(kiss), kisses)
        // frames whose image is gone, or that come after the detector stopped, are still closed
        assertTrue(detect(detector, kiss, Frame(480, 640, withImage = false)).closed)
        // After stop, frames are still closed but report nothing.
        detector.stop()
        assertTrue(detect(detector, kiss).closed)
        assertEquals(1, kisses.size)
    }

    @Test
    fun whitelistCheckNeedsAnInstalledWhatsAppThatHoldsThePack() {
        // WhatsApp not installed: false.
        assertFalse(WhitelistCheck.isWhitelisted(context, "1"))
        installApp("com.whatsapp")
        assertFalse(WhitelistCheck.isWhitelisted(context, "1")) // its provider gives no answer
        // The provider answers 0 while held is empty.
        Robolectric.setupContentProvider(WhatsAppWhitelist::class.java, "com.whatsapp.provider.sticker_whitelist_check")
        assertFalse(WhitelistCheck.isWhitelisted(context, "1"))
        WhatsAppWhitelist.held = setOf("1")
        // True only once the provider holds pack 1.
        assertTrue(WhitelistCheck.isWhitelisted(context, "1"))
        installApp("com.whatsapp.w4b")
        // With com.whatsapp.w4b also installed the answer turns false, since no provider answers
        // for that package.
        assertFalse(WhitelistCheck.isWhitelisted(context, "1"))
    }

    @Test
    fun addingThePackTargetsTheWhatsAppThatLacksItAndShowsWhatsAppsRefusal() {
        ActivityScenario.launch(KissMessagesActivity::class.java).onActivity { a ->
            idle()
            shadowOf(a).clearNextStartedActivities() // the camera screen's permission request
            a.addStickerPackToWhatsApp("1", "Kiss Messages")
            assertEquals(null, shadowOf(a).nextStartedActivityForResult) // no WhatsApp: only a message
            installApp("com.whatsapp")
            installApp("com.whatsapp.w4b")
            // Both packages are installed and neither holds the pack, so a chooser lets the user
            // pick one.
            a.addStickerPackToWhatsApp("1", "Kiss Messages")
            val chooser = shadowOf(a).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val add = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", add.action)
            Robolectric.setupContentProvider(WhatsAppWhitelist::class.java, "com.whatsapp.provider.sticker_whitelist_check")
            WhatsAppWhitelist.held = setOf("1")
            // com.whatsapp now holds the pack, so the intent goes straight to com.whatsapp.w4b.
            a.addStickerPackToWhatsApp("1", "Kiss Messages")
            val toSmb = shadowOf(a).nextStartedActivityForResult.intent
            assertEquals("com.whatsapp.w4b", toSmb.`package`)
            // WhatsApp refuses the pack and says why
            shadowOf(a).receiveResult(toSmb, Activity.RESULT_CANCELED, Intent().putExtra("validation_error", "tray image too big"))
            idle()
            // The refusal's text is shown in a dialog found by its tag, which must be showing once
            // the result is handled.
            val dialog = a.supportFragmentManager.findFragmentByTag("validation error") as DialogFragment
            assertTrue(dialog.dialog!!.isShowing)
        }
    }

    @Test
    fun theProviderServesThePackToWhatsApp() {
        // The authority is built from the app's package name, the same one the add-pack intent
        // carries.
        val base = "content://${context.packageName}.kissmessages.stickercontentprovider"
        Robolectric.setupContentProvider(org.greenrobot.kissmessages.sticker.StickerContentProvider::class.java,
            "${context.packageName}.kissmessages.stickercontentprovider")
        val resolver = context.contentResolver
        // metadata/1 gives one row with the pack's name and tray icon file.
        resolver.query(Uri.parse("$base/metadata/1"), null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("Kiss Messages", it.getString(it.getColumnIndexOrThrow("sticker_pack_name")))
            assertEquals("tray.png", it.getString(it.getColumnIndexOrThrow("sticker_pack_icon")))
        }
        // stickers/1 lists three stickers; row 1 holds the file name and its emojis, comma
        // separated.
        resolver.query(Uri.parse("$base/stickers/1"), null, null, null, null)!!.use {
            assertEquals(3, it.count)
            it.moveToPosition(1)
            assertEquals("sticker_2.webp", it.getString(0))
            assertEquals("💋,😍", it.getString(1))
        }
        // An unknown pack id gives an empty cursor, not null.
        assertEquals(0, resolver.query(Uri.parse("$base/metadata/2"), null, null, null, null)!!.count)
        // (left open: Robolectric cannot close a descriptor on this JDK without opening java.io)
        for (file in listOf("tray.png", "sticker_1.webp")) {
            // Both the tray icon and a sticker open with data in them.
            assertTrue(resolver.openAssetFileDescriptor(Uri.parse("$base/stickers_asset/1/$file"), "r")!!.length > 0)
        }
    }
}
