package org.greenrobot.chattranslate

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.greenrobot.chattranslate.data.ChatTranslateRepository
import org.greenrobot.chattranslate.data.room.ChatTranslateDatabase
import org.greenrobot.chattranslate.data.room.entity.AppInfo
import org.greenrobot.chattranslate.data.room.entity.AppMessage
import org.greenrobot.qwerty.admost.AdMostIntersLoader
import org.greenrobot.qwerty.admost.AdMostUtils
import org.greenrobot.qwerty.common.BaseAdManager
import org.greenrobot.qwerty.common.BaseIntersLoader
import org.greenrobot.qwerty.common.FirebaseRCHelper
import org.robolectric.Shadows.shadowOf

/** Shared set-up: the host's ad wiring, a clean database, the device's apps and waiting for async work. */
object ChatTranslateTestSupport {
    const val TG = "org.telegram.messenger"
    const val VIBER = "com.viber.voip"

    val app: Application get() = ApplicationProvider.getApplicationContext()
    val repo: ChatTranslateRepository get() = ChatTranslateRepository.instance(app)

    /** The host app's ad manager does the same: the module's interstitials go through AdMost. */
    private object HostAds : BaseAdManager() {
        override fun createIntersAd(activity: Activity): BaseIntersLoader.IntersAd =
            AdMostIntersLoader("inters_all_enable", "admost_inters_id").load(activity)
    }

    fun setUp() {
        // The host app configures ads, remote config and the module at start-up; without it the test does.
        if (runCatching { ChatTranslateModule.get() }.isFailure) {
            FirebaseRCHelper.configure(app, mapOf("chat_translate_inters_enabled" to true))
            AdMostUtils.configure(app, "admost_app_id")
            ChatTranslateModule.configure(app, HostAds.asModuleInters("chat_translate_inters_enabled"))
        }
        ChatTranslateDatabase.getDatabase(app).clearAllTables()
    }

    fun grantListenerAccess() {
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(nm).setNotificationListenerAccessGranted(ComponentName(app, NotifListener::class.java), true)
    }

    /** Installs a messenger with a launcher activity, as the device would have it. */
    fun install(pkg: String) {
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; enabled = true }
        })
        val main = ComponentName(pkg, "$pkg.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    fun selectApps(vararg pkgs: String) = runBlocking { repo.insertAppInfo(pkgs.map { AppInfo(it) }) }

    fun store(vararg msgs: AppMessage) = runBlocking { repo.insertAppMessageList(msgs.toList()) }

    fun msg(pkg: String, sender: String, text: String, time: Long, read: Boolean = false) =
        AppMessage(pkg, text, sender, time, read, false)

    /** Runs the main looper (and its clock) until the condition holds, while background work goes on. */
    fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (runCatching(cond).getOrDefault(false)) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }
}
