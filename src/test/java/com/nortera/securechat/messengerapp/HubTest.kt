/*
 * JUnit creates a new HubTest for each test, so every test gets its own MainActivity2, built and
 * resumed in the field initializer. Helpers run the main looper after clicks, drain started
 * intents past the permission screens and read the current navigation fragment. Analytics events
 * and Adjust packages are counted to check the ads.
 */
package com.nortera.securechat.messengerapp

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.Gravity
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.analytics.FirebaseAnalytics
import org.greenrobot.staticnotification.StaticNotificationModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.telegram.MessengerScreenActivity
import org.telegram.TelegramModule

@RunWith(AndroidJUnit4::class)
class HubTest {
    private val app = ApplicationProvider.getApplicationContext<AppController>()
    /**
     * Kotlin runs initializers in declaration order, so this provider is set up before hub below
     * creates the activity.
     */
    init {
        Robolectric.setupContentProvider(com.gun0912.tedpermission.provider.TedPermissionProvider::class.java)
    }
    /**
     * setup takes the activity through create, start, resume and visible.
     */
    private val hub = Robolectric.buildActivity(MainActivity2::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(id: Int) {
        hub.findViewById<View>(id).performClick()
        // Idling runs what the click posted, such as a navigation or a started screen.
        idle()
    }

    /** Runs the main looper in small steps while work elsewhere (a background task, Adjust's queue) finishes. */
    private fun waitFor(cond: () -> Boolean) {
        // After ten seconds the loop gives up silently and leaves the failure to the caller's next
        // assertion.
        val deadline = System.currentTimeMillis() + 10_000
        while (!cond() && System.currentTimeMillis() < deadline) {
            // The sleep gives other threads real time; idleFor then advances the looper's clock by
            // 20 ms and runs what became due.
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        }
    }

    /** The next module screen started (permission requests of the hub are passed over). */
    private fun started(): Intent? = generateSequence { shadowOf(hub).nextStartedActivity }
        .firstOrNull { it.component?.className?.startsWith("com.gun0912") != true }

    /** Lets the drawer's slide finish (nothing draws here to drive it). */
    private fun settle(drawer: DrawerLayout) = repeat(40) {
        // 40 steps of 20 ms give the drawer 800 ms of looper time, and computeScroll moves its
        // scroller one step each time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        drawer.computeScroll()
    }

    /**
     * The nav host's child manager holds the shown destination; first() throws
     * NoSuchElementException when it has none.
     */
    private fun currentFragment(): Fragment = (hub.supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment_content_main2) as NavHostFragment)
        .childFragmentManager.fragments.first()

    /**
     * Counts all Ad_Displayed events so far, of any ad kind.
     */
    private fun adsShown() = FirebaseAnalytics.getInstance(app).loggedEvents.count { it.first.startsWith("Ad_Displayed") }

    @Test
    fun drawerEntriesOpenTheirModulesAfterTheInterstitial() {
        idle()
        val entries = mapOf(
            R.id.menu_btn_chat_translate to "org.greenrobot.chattranslate",
            R.id.menu_btn_kiss_message to "org.greenrobot.kissmessages",
            R.id.menu_btn_border_light to "org.greenrobot.edgelight",
            R.id.menu_btn_caller_themes to "org.greenrobot.callscreenthemes",
            R.id.menu_btn_gifs to "org.greenrobot.gifmodul",
            R.id.menu_btn_wallpapers to "org.greenrobot.wallpaper",
        )
        for ((id, pkg) in entries) {
            // Passing false opens the drawer without the slide animation.
            hub.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.START, false)
            click(id)
            // The package is the assertion message, naming the entry that failed.
            assertTrue(pkg, started()!!.component!!.className.startsWith(pkg))
        }
        // At least one interstitial showed over the six entries, not necessarily one per entry.
        assertTrue(adsShown() > 0)

        val before = adsShown()
        click(R.id.menu_btn_sticker_pack)  // no interstitial for the sticker pack
        assertTrue(started()!!.component!!.className.startsWith("org.greenrobot.stickers"))
        // An unchanged count proves the sticker pack opened without an ad.
        assertEquals(before, adsShown())
    }

    @Test
    fun messengerEntriesReachTheMessengerClient() {
        val screens = mapOf(
            R.id.menu_btn_messenger to "Chats", R.id.menu_btn_discover_people to "People nearby",
            R.id.menu_btn_secret_chat to "New secret chat", R.id.menu_btn_new_channel to "New channel",
        )
        for ((id, screen) in screens) {
            // performClick runs the listener even with the drawer closed.
            click(id)
            // nextStartedActivity removes what it returns, so each started() call uses up the
            // intents it passes over and yields the next one.
            val intent = started()!!
            assertEquals(MessengerScreenActivity::class.java.name, intent.component!!.className)
            // The screen name rides in the extra; for example, menu_btn_new_channel gives "New
            // channel".
            assertEquals(screen, intent.getStringExtra(TelegramModule.EXTRA_SCREEN))
        }
    }

    @Test
    fun homeButtonsGoThroughTheRateDialogFromTheFourthTry() {
        val buttons = listOf(R.id.btn_chat_translate, R.id.btn_kiss_message, R.id.btn_border_light)
        for (id in buttons) {
            click(id)
            // The first three home buttons each start their screen right away.
            assertNotNull(started())
        }
        click(R.id.btn_caller_themes)  // the fourth try shows the rate dialog first
        // Nothing has started: the fourth button waits behind the rate dialog.
        assertNull(started())
        val rate = hub.supportFragmentManager.findFragmentByTag("rate_dialog")!!
        // Not now dismisses the dialog, and the module that was held back then starts.
        rate.requireView().findViewById<View>(org.greenrobot.account_tikip.R.id.tvNotNow).performClick()
        idle()
        assertTrue(started()!!.component!!.className.startsWith("org.greenrobot.callscreenthemes"))
    }

    @Test
    fun funnyContentSettingsAndBack() {
        idle()
        click(R.id.btn_funny_content)
        // The funny content button swaps the nav host to FunnyContentFragment instead of starting
        // a screen.
        assertTrue(currentFragment() is com.nortera.securechat.messengerapp.fragment.FunnyContentFragment)
        click(R.id.btn_gifs)
        assertTrue(started()!!.component!!.className.startsWith("org.greenrobot.gifmodul"))
        click(R.id.iv_back)
        assertTrue(currentFragment() is com.nortera.securechat.messengerapp.fragment.HomeFragment)

        val drawer = hub.findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.openDrawer(Gravity.START, false)
        idle()
        // With the drawer open, back closes it rather than leaving the screen.
        hub.onBackPressed()
        settle(drawer)
        assertFalse(drawer.isDrawerVisible(Gravity.START))
        hub.onBackPressed()  // on home with the drawer closed: the exit dialog
        idle()
        assertNotNull(hub.supportFragmentManager.findFragmentByTag("exit_dialog"))
        // The dialog only asks; the activity keeps running.
        assertFalse(hub.isFinishing)
    }

    @Test
    fun settingsActions() {
        click(R.id.menu_btn_settings)
        assertTrue(currentFragment() is com.nortera.securechat.messengerapp.fragment.SettingsFragment)
        assertEquals(View.GONE, hub.findViewById<View>(R.id.btn_ad_consent).visibility)  // consent does not apply here

        assertFalse(hub.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.staticSwitch).isChecked)  // not allowed yet
        click(R.id.iv_back)
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)  // as if allowed on the request
        com.google.android.ump.UserMessagingPlatform.consentRequired = true  // a user where consent applies
        try {
            // Opening settings again rebuilds its view, which reads the granted permission and the
            // consent state anew. finally puts consentRequired back even if the click fails, since
            // the static value outlives the test.
            click(R.id.menu_btn_settings)
        } finally {
            com.google.android.ump.UserMessagingPlatform.consentRequired = false
        }
        assertEquals(View.VISIBLE, hub.findViewById<View>(R.id.btn_ad_consent).visibility)
        val switch = hub.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.staticSwitch)
        assertTrue(switch.isChecked)  // on by the remote default once notifications are allowed
        val notifications = shadowOf(hub.getSystemService(android.app.NotificationManager::class.java))
        click(R.id.staticSwitch)  // off: cleared
        assertFalse(StaticNotificationModule.getStatus(app))
        assertTrue(notifications.allNotifications.isEmpty())
        click(R.id.staticSwitch)  // on: the ongoing quote notification
        // single() also requires exactly one notification to be posted.
        assertEquals(app.getString(R.string.static_notif_interval), notifications.allNotifications.single()
            .extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString())

        click(R.id.btn_share)
        val share = started()!!
        // The share goes through a chooser; its EXTRA_INTENT carries the text with the package
        // name.
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains(app.packageName))

        click(R.id.btn_rate)
        val settings = currentFragment()
        // Here the rate dialog lives in the settings fragment's child manager, not in the
        // activity's as on the home screen.
        assertNotNull(settings.childFragmentManager.findFragmentByTag("rate_dialog"))

        click(R.id.btn_license)
        val licences = started()!!
        assertEquals("com.mikepenz.aboutlibraries.ui.LibsActivity", licences.component!!.className)
        // The licence screen is built from the started intent itself, with its extras.
        val libs = Robolectric.buildActivity(com.mikepenz.aboutlibraries.ui.LibsActivity::class.java, licences).setup().get()
        val list = libs.findViewById<androidx.recyclerview.widget.RecyclerView>(com.mikepenz.aboutlibraries.R.id.cardListView)
        // Reads the current children anew on each call, because the list binds rows while it
        // loads.
        val rows = { (0 until list.childCount).map { list.getChildAt(it) } }
        waitFor { rows().any { "Adjust Android SDK" in AppStartScreen.visibleTexts(it) } }  // the loader row gives way
        // The adapter holds over 40 entries, not only the bound rows.
        assertTrue(list.adapter!!.itemCount > 40)  // the libraries the app ships, by name
        // single fails unless exactly one bound row shows this name.
        val adjust = rows().single { "Adjust Android SDK" in AppStartScreen.visibleTexts(it) }
        adjust.findViewById<View>(com.mikepenz.aboutlibraries.R.id.libraryLicense).performClick()  // its licence
        // The licence click starts an intent whose data is the licence's address.
        assertEquals("https://opensource.org/licenses/MIT", shadowOf(libs).nextStartedActivity.dataString)
    }

    @Test
    fun anImpressionWithRevenueSendsAdjustRevenueEventsAndTheAnalyticsEvent() {
        // CopyOnWriteArrayList lets addPackage append from another thread while the test iterates.
        val sent = java.util.concurrent.CopyOnWriteArrayList<com.adjust.sdk.ActivityPackage>()
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET)  // granted at install on a device
        // The default instance is torn down so that the onCreate below starts it again with this
        // package handler.
        com.adjust.sdk.Adjust.getDefaultInstance().teardown()
        // Records every package instead of sending it; the other methods do nothing.
        com.adjust.sdk.AdjustFactory.setPackageHandler(object : com.adjust.sdk.IPackageHandler {
            override fun init(h: com.adjust.sdk.IActivityHandler?, c: android.content.Context?, s: Boolean,
                              p: com.adjust.sdk.network.IActivityPackageSender?) {}
            override fun addPackage(activityPackage: com.adjust.sdk.ActivityPackage) { sent += activityPackage }
            override fun sendFirstPackage() {}
            override fun pauseSending() {}
            override fun resumeSending() {}
            override fun updatePackages(sessionParameters: com.adjust.sdk.SessionParameters?) {}
            override fun flush() {}
            override fun teardown() {}
        })
        app.onCreate()  // the app's own set-up, now with the package queue above
        val events = FirebaseAnalytics.getInstance(app).loggedEvents
        // Counts impressions before this test's ad, so only the new one is counted.
        val before = events.count { it.first == FirebaseAnalytics.Event.AD_IMPRESSION }
        admost.sdk.AdMostInterstitial.impressionRevenue = 0.12  // a CPM of 120
        try {
            // A local hub, built after the set-up above; the field's hub plays no part here.
            val hub = Robolectric.buildActivity(MainActivity2::class.java).setup().get()
            idle()
            repeat(3) { hub.showAd {}; idle() }  // the interstitial shows on one of three turns
        } finally {
            admost.sdk.AdMostInterstitial.impressionRevenue = 0.0
        }
        // Exactly one impression over the three turns.
        assertEquals(before + 1, events.count { it.first == FirebaseAnalytics.Event.AD_IMPRESSION })
        // Only EVENT packages are kept; sessions and other kinds are left out.
        val revenue = { sent.filter { it.activityKind == com.adjust.sdk.ActivityKind.EVENT } }
        waitFor { revenue().size >= 2 }
        // For the impression at 0.12, both revenue events must arrive, in this order.
        assertEquals(listOf("cpm005", "cpm100"), revenue().map { it.parameters["event_token"] })
    }
}
