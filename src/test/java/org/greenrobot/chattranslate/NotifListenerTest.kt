/*
 * Tests NotifListener by calling onNotificationPosted directly on a service built by Robolectric,
 * with notifications that carry only hand-made extras. Each test then reads what the repository
 * stored for a package. post joins the jobs the listener launched, so the rows are written before
 * the assertions. Tests select apps first, since posts from unselected packages store nothing.
 */
package org.greenrobot.chattranslate

import android.app.Notification
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.service.notification.StatusBarNotification
import androidx.core.os.bundleOf
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.greenrobot.chattranslate.ChatTranslateTestSupport.TG
import org.greenrobot.chattranslate.ChatTranslateTestSupport.VIBER
import org.greenrobot.chattranslate.ChatTranslateTestSupport.repo
import org.greenrobot.chattranslate.ChatTranslateTestSupport.selectApps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class NotifListenerTest {
    private lateinit var listener: NotifListener

    @Before
    fun setUp() {
        ChatTranslateTestSupport.setUp()
        // Only create() runs, so the service is built but never bound as a notification listener.
        listener = Robolectric.buildService(NotifListener::class.java).create().get()
    }

    private fun post(pkg: String, title: String, vararg messages: Triple<String, String, Long>) =
        post(pkg, Bundle().apply {
            putString("android.title", title)
            putParcelableArray("android.messages", messages.map {
                bundleOf("sender" to it.first, "text" to it.second, "time" to it.third)
            }.toTypedArray<Parcelable>())
        })

    private fun post(pkg: String, extras: Bundle, postTime: Long = 0L) {
        val notification = Notification().apply { this.extras = extras }
        // The package fills both package arguments, with id 1, no tag, this process's uid and
        // user, and the given post time.
        listener.onNotificationPosted(
            StatusBarNotification(pkg, pkg, 1, null, Process.myUid(), 0, notification, Process.myUserHandle(), null, postTime)
        )
        // the listener stores on its own IO scope: wait for what it launched
        runBlocking { listener.coroutineContext[Job]!!.children.toList().joinAll() }
    }

    /**
     * Rows are compared as (sender, text, time) triples, in the order the repository returns them.
     */
    private fun stored(pkg: String) = repo.getAppMessageList(pkg).map { Triple(it.sender, it.message, it.timeMillis) }

    @Test
    fun messagesOfASelectedAppAreStoredOnce() {
        selectApps(TG)
        val hi = Triple("Alice", "hi", 1000L)
        val news = Triple("Alice", "any news?", 2000L)
        post(TG, "Alice", hi)
        // The second post repeats hi alongside news, yet hi is stored only once, giving two rows.
        post(TG, "Alice", hi, news)
        assertEquals(listOf(hi, news), stored(TG))
        // Stored incoming messages start unread and are not marked as the user's own.
        assertTrue(repo.getAppMessageList(TG).none { it.read || it.mine })
    }

    @Test
    fun weChatMessagesTakeThePostTimeAndAreStoredOnce() {
        val weChat = "com.tencent.mm"
        selectApps(weChat)
        // This notification has no messages array. The stored sender and text come from the title
        // and the text extra, and the time comes from postTime.
        val extras = bundleOf("android.title" to "Hana", "android.text" to "[2]Hana: good morning")
        post(weChat, extras, postTime = 5000L)
        // Posting the same extras with the same postTime again adds no row.
        post(weChat, extras, postTime = 5000L)
        assertEquals(listOf(Triple("Hana", "good morning", 5000L)), stored(weChat))
    }

    @Test
    fun unselectedAppsAndAppNameTitlesStoreNothing() {
        selectApps(TG)
        // VIBER was never selected, so its post stores nothing.
        post(VIBER, "Bob", Triple("Bob", "hello", 1000L))
        // A title equal to the app's own name is dropped.
        post(TG, "Telegram", Triple("Bob", "hello", 1000L))
        // A message with an empty sender and one with empty text are both dropped.
        post(TG, "Bob", Triple("", "no sender", 1000L), Triple("Bob", "", 1000L))
        assertEquals(emptyList<Any>(), stored(VIBER) + stored(TG))
    }
}
