/*
 * Constants, accessors and seeding steps the chat-translate tests share. app and repo are looked
 * up on every access, so they follow the Application of the current test. Installs go through the
 * shadow PackageManager. Selected apps and messages are written through the repository inside
 * runBlocking, so they are stored before the test goes on. waitFor polls the main looper the same
 * way the screen tests rely on after each user action.
 */
package org.greenrobot.chattranslate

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
import org.robolectric.Shadows.shadowOf

/** Shared set-up: a clean database, the device's apps and waiting for async work. */
object ChatTranslateTestSupport {
    /**
     * These package names serve both as installed packages and as the keys of AppInfo and
     * AppMessage rows.
     */
    const val TG = "org.telegram.messenger"
    const val VIBER = "com.viber.voip"

    val app: Application get() = ApplicationProvider.getApplicationContext()
    val repo: ChatTranslateRepository get() = ChatTranslateRepository.instance(app)

    fun setUp() {
        // AppController, the Application here, has configured ads, remote config and the module.
        ChatTranslateDatabase.getDatabase(app).clearAllTables()
    }

    fun grantListenerAccess() {
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Granting access for the NotifListener component makes the app see its notification
        // listener as enabled.
        shadowOf(nm).setNotificationListenerAccessGranted(ComponentName(app, NotifListener::class.java), true)
    }

    /** Installs a messenger with a launcher activity, as the device would have it. */
    fun install(pkg: String) {
        val pm = shadowOf(app.packageManager)
        // A minimal enabled package is installed with just its name set.
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; enabled = true }
        })
        val main = ComponentName(pkg, "$pkg.Main")
        // The MAIN/LAUNCHER filter on pkg.Main lets launcher queries for the package find an
        // activity.
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /**
     * Each package name becomes one AppInfo row, in argument order.
     */
    fun selectApps(vararg pkgs: String) = runBlocking { repo.insertAppInfo(pkgs.map { AppInfo(it) }) }

    fun store(vararg msgs: AppMessage) = runBlocking { repo.insertAppMessageList(msgs.toList()) }

    fun msg(pkg: String, sender: String, text: String, time: Long, read: Boolean = false) =
        AppMessage(pkg, text, sender, time, read, false)

    /** Runs the main looper (and its clock) until the condition holds, while background work goes on. */
    fun waitFor(what: String, cond: () -> Boolean) {
        // The 10 s deadline is wall-clock time, while each round moves the looper clock by 50 ms.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Anything cond throws counts as not yet, so polling goes on until the deadline.
            if (runCatching(cond).getOrDefault(false)) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            // The pause gives background threads time to progress between looper steps.
            Thread.sleep(10)
        }
    }
}
