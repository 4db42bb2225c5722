/*
 * Support code for Robolectric tests of the call-screen themes module. It registers the providers
 * a device would create from the manifest and polls the main looper until a condition holds. It
 * also steps a drawer's slide, builds the Background a test expects, compares Lottie compositions
 * and serves a one-contact contacts provider. runStartedPermissionScreen relies on waitUntil to
 * see the permission activity in the app's started-activity queue before it builds that activity.
 * FakeContactsProvider.install has to run before code queries ContactsContract.AUTHORITY, or those
 * queries do not reach it.
 */
package org.greenrobot.callscreenthemes

import android.app.Application
import androidx.drawerlayout.widget.DrawerLayout
import androidx.test.core.app.ApplicationProvider
import com.gun0912.tedpermission.TedPermissionActivity
import com.gun0912.tedpermission.provider.TedPermissionProvider
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import java.time.Duration
import org.greenrobot.callscreenthemes.model.Background
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** AppController, the Application here, has configured the module at start-up. */
fun configureModule() {
    val app = ApplicationProvider.getApplicationContext<Application>()
    // the device creates the providers the manifest declares (Robolectric leaves that to the test)
    Robolectric.setupContentProvider(TedPermissionProvider::class.java, "${app.packageName}.tedpermissionprovider")
}

/** Runs the main looper (50 ms steps) until [cond] holds. */
fun waitUntil(what: String, timeoutMs: Long = 15_000, cond: () -> Boolean) {
    // The deadline is wall-clock time, while idleFor moves only the looper's clock. A 15 000 ms
    // timeout is therefore real time, however many 50 ms looper steps fit into it.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // runCatching turns anything cond throws, such as a failed assertion or a view not yet
        // inflated, into false, so polling goes on until the deadline.
        if (runCatching(cond).getOrDefault(false)) return
        // The deadline is checked only after cond, so a condition that first holds on the last
        // round still passes.
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        // The pause lets background threads move on between looper steps, which idleFor alone does
        // not do.
        Thread.sleep(20)
    }
}

/** The drawer as drawn frame by frame (Robolectric draws none, so its slide would never end). */
fun DrawerLayout.isOpenAfterSlide(gravity: Int): Boolean {
    // One computeScroll call advances the drawer's settling the way a drawn frame would, so
    // isDrawerOpen can report the finished slide.
    computeScroll()
    return isDrawerOpen(gravity)
}

/** A background as the stand-in server lists it. */
fun StubServer.background(name: String, category: String, order: Int) = url("callscreen/media/$name.png").let {
    // The same URL fills both image arguments, and the last argument is order <= 2. For example,
    // order 2 gives true and order 3 gives false.
    Background(category, it, it, "image", order, order <= 2)
}

/** True once [view] shows the Lottie animation of raw resource [res]. */
fun showsAnimation(view: LottieAnimationView, res: Int) =
    view.composition != null && view.composition === LottieCompositionFactory.fromRawResSync(view.context, res).value

/** The phone's contacts (a device part): one contact, [NAME] with [NUMBER], id [ID]. */
class FakeContactsProvider : ContentProvider() {
    /**
     * Returning true reports the provider as loaded, so the resolver sends queries to it.
     */
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor? {
        // Photo sub-directory queries get null, so callers find no photo for the contact.
        if (uri.lastPathSegment == ContactsContract.Contacts.Photo.CONTENT_DIRECTORY) return null
        // When the caller passes no projection, these three columns are used.
        val columns = projection ?: arrayOf("contact_id", "display_name", "data1")
        val cursor = MatrixCursor(columns)
        // A phone lookup finds the contact only when its last path segment equals NUMBER exactly.
        // Any other number gets an empty cursor with the requested columns.
        if (uri.pathSegments[0] == "phone_lookup" && uri.lastPathSegment != NUMBER) return cursor
        // Each requested column gets one value in a single row. Number columns get NUMBER,
        // display_name gets NAME, and every other column, such as an id, gets ID.
        cursor.addRow(columns.map {
            when (it) {
                "data1", "number" -> NUMBER
                "display_name" -> NAME
                else -> ID
            }
        }.toTypedArray())
        return cursor
    }

    /**
     * Writes change nothing: insert returns null, and delete and update report 0 rows.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        const val ID = "7"
        const val NAME = "Ada Lovelace"
        const val NUMBER = "+1 555 0100"

        fun install() {
            // Registering under the system contacts authority sends the app's ContentResolver
            // contact queries to this class.
            Robolectric.setupContentProvider(FakeContactsProvider::class.java, ContactsContract.AUTHORITY)
        }
    }
}

/** The permission screen the app started: built, it answers at once for granted permissions. */
fun runStartedPermissionScreen() {
    val app = ApplicationProvider.getApplicationContext<Application>()
    waitUntil("permission screen") {
        shadowOf(app).peekNextStartedActivity()?.component?.className == TedPermissionActivity::class.java.name
    }
    // nextStartedActivity removes the intent from the queue, and setup() runs the activity up to
    // resumed with the app's own intent.
    Robolectric.buildActivity(TedPermissionActivity::class.java, shadowOf(app).nextStartedActivity).setup()
}
