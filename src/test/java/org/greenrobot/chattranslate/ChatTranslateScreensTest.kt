/*
 * Robolectric tests of the chat-translate screens that drive real activities and fragments against
 * the shared Room database. Each test seeds installed messengers, selected apps and messages
 * through ChatTranslateTestSupport. It then opens the main activity through
 * ChatTranslateModule.show, usually by way of openInbox, which skips the tutorial and grants
 * listener access. After each click, waitFor or settle lets database and LiveData work land before
 * the test checks views, repository rows, toasts and started intents. Every activity opened
 * through launch is kept in started and is paused, stopped and destroyed after the test.
 */
package org.greenrobot.chattranslate

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.room.InvalidationTracker
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.greenrobot.chattranslate.ChatTranslateTestSupport.TG
import org.greenrobot.chattranslate.ChatTranslateTestSupport.VIBER
import org.greenrobot.chattranslate.ChatTranslateTestSupport.app
import org.greenrobot.chattranslate.ChatTranslateTestSupport.install
import org.greenrobot.chattranslate.ChatTranslateTestSupport.msg
import org.greenrobot.chattranslate.ChatTranslateTestSupport.repo
import org.greenrobot.chattranslate.ChatTranslateTestSupport.selectApps
import org.greenrobot.chattranslate.ChatTranslateTestSupport.store
import org.greenrobot.chattranslate.ChatTranslateTestSupport.waitFor
import org.greenrobot.chattranslate.data.room.ChatTranslateDatabase
import org.greenrobot.chattranslate.data.room.entity.AppMessageTranslation
import org.greenrobot.chattranslate.util.Constants.AppPackageInfo
import org.greenrobot.chattranslate.util.SharedPrefUtils
import org.greenrobot.chattranslate.view.inbox.InboxFragment
import org.greenrobot.chattranslate.view.message.SenderMessageFragment
import org.greenrobot.chattranslate.view.tutorial.TutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class ChatTranslateScreensTest {

    /**
     * Controllers in launch order. The plain host activity built in showModule is not added here.
     */
    private val started = mutableListOf<ActivityController<*>>()

    /**
     * Each test starts from empty tables.
     */
    @Before
    fun setUp() = ChatTranslateTestSupport.setUp()

    /** Screens left open would keep their view models collecting from the shared database. */
    @After
    fun tearDown() = started.forEach { it.pause().stop().destroy() }

    /**
     * The controller is added to started before setup(), so it is torn down even if setup throws.
     */
    private fun <T : Activity> launch(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { started += it }.setup().get()

    /**
     * The module starts its screen from a plain host activity. The intent is taken from the host's
     * started queue, checked to target ChatTranslateMainActivity and launched as is, so its extras
     * arrive.
     */
    private fun showModule(): ChatTranslateMainActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ChatTranslateModule.show(host)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ChatTranslateMainActivity::class.java.name, intent.component!!.className)
        return launch(ChatTranslateMainActivity::class.java, intent)
    }

    /**
     * Both steps come before the launch. With the tutorial flag on, the main activity starts
     * TutorialActivity, as the first test shows. Without listener access, it asks for permission
     * in a dialog.
     */
    private fun openInbox(): ChatTranslateMainActivity {
        SharedPrefUtils.setShowTutorial(app, false)
        ChatTranslateTestSupport.grantListenerAccess()
        return showModule()
    }

    /**
     * The current screen is the nav host's primary navigation fragment. Inside waitFor, the !!
     * failing before navigation counts as not yet.
     */
    private fun screen(a: FragmentActivity): Fragment =
        (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_chat) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Only attached children are listed, that is, rows bound on screen, not every adapter item.
     */
    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * first throws when no bound row shows that sender.
     */
    private fun RecyclerView.row(sender: String) = rows().first { it.text(R.id.tvInboxSenderName) == sender }

    /** Lets late LiveData updates land before the next user action. */
    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }

    /**
     * The test waits for the exact row count and then settles, so late rebinds finish before row
     * texts are read.
     */
    private fun inboxRows(main: Activity, count: Int): RecyclerView {
        val rv = main.findViewById<RecyclerView>(R.id.rvInboxMessageList)
        waitFor("$count inbox rows") { rv.childCount == count }
        settle()
        return rv
    }

    /**
     * Clicking the sender's inbox row navigates to SenderMessageFragment. The test then waits
     * until exactly count message rows are bound.
     */
    private fun openConversation(main: ChatTranslateMainActivity, sender: String, count: Int): RecyclerView {
        main.findViewById<RecyclerView>(R.id.rvInboxMessageList).row(sender).performClick()
        waitFor("conversation") { screen(main) is SenderMessageFragment }
        val list = main.findViewById<RecyclerView>(R.id.rvSenderMessageList)
        waitFor("$count messages") { list.childCount == count }
        return list
    }

    @Test
    fun firstOpenRunsTutorialThenStoresSelectedAppsAndReturnsToInbox() {
        val main = showModule()
        // With the tutorial flag still set, the main activity starts the tutorial for a result,
        // and the test launches it by hand.
        val tutorialIntent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(TutorialActivity::class.java.name, tutorialIntent.component!!.className)

        val tutorial = launch(TutorialActivity::class.java, tutorialIntent)
        waitFor("first page") { tutorial.findViewById<TextView>(R.id.tvTutorialTitle)?.text?.toString() == tutorial.getString(R.string.mn_cht_title_tut1) }
        val next = tutorial.findViewById<TextView>(R.id.btnTutorialNext)
        next.performClick()
        waitFor("second page") { tutorial.findViewById<ViewPager2>(R.id.vp2Tutorial).currentItem == 1 }
        // Ticking the box writes the preference at once, without waiting for the tutorial to
        // finish.
        tutorial.findViewById<CheckBox>(R.id.cbxTutorialNotShow).performClick()
        assertFalse(SharedPrefUtils.showTutorial(tutorial))
        next.performClick()

        waitFor("app list") { (tutorial.findViewById<RecyclerView>(R.id.rcvAppList)?.childCount ?: 0) > 2 }
        val apps = tutorial.findViewById<RecyclerView>(R.id.rcvAppList)
        // The list holds one item per AppPackageInfo entry, and all of them start checked.
        assertEquals(AppPackageInfo.values().size, apps.adapter!!.itemCount)
        assertTrue(apps.rows().all { it.findViewById<CheckBox>(R.id.cbxItemAppList).isChecked })
        // Clicking the first two rows unchecks them. With entries A, B, C and D, only C and D are
        // then stored, in enum order.
        apps.getChildAt(0).performClick()
        apps.getChildAt(1).performClick()
        tutorial.findViewById<View>(R.id.btnAppSelectionNext).performClick()
        waitFor("tutorial finished") { tutorial.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(tutorial).resultCode)
        val expected = AppPackageInfo.values().drop(2).map { it.packageName }
        assertEquals(expected, runBlocking { repo.getAllAppInfo() }.map { it.packageName })

        // Separate controllers do not pass results to each other, so the tutorial's RESULT_OK is
        // handed to the main activity here.
        shadowOf(main).receiveResult(tutorialIntent, Activity.RESULT_OK, null)
        // Listener access was never granted in this test, so the inbox opens with the permission
        // dialog over it.
        waitFor("listener permission asked") { main.supportFragmentManager.findFragmentByTag("ask_notification_permission") != null }
        assertFalse(main.isFinishing)
        assertTrue(screen(main) is InboxFragment)
    }

    @Test
    fun inboxShowsOneRowPerSenderAndTabsByCountThatFilter() {
        install(TG)
        install(VIBER)
        selectApps(TG, VIBER)
        store(msg(TG, "Alice", "old", 1, read = true), msg(TG, "Alice", "new one", 2),
            msg(VIBER, "Bob", "b1", 3), msg(VIBER, "Bob", "b2", 4), msg(VIBER, "Carol", "c1", 5))
        val main = openInbox()
        val rv = inboxRows(main, 3)
        assertEquals(
            setOf(listOf("Alice", "new one", "1"), listOf("Bob", "b1", "2"), listOf("Carol", "c1", "1")),
            rv.rows().map { listOf(it.text(R.id.tvInboxSenderName), it.text(R.id.tvInboxSenderMessage), it.text(R.id.tvInboxItemMessageCount)) }.toSet()
        )
        // "All" first, then the apps by message count, whatever their selection order
        val tabs = main.findViewById<TabLayout>(R.id.tabLApps)
        val tabList = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }
        // VIBER comes before TG because it has 3 stored messages against 2, even though TG was
        // selected first. The All tab has a null tag.
        assertEquals(listOf(null, VIBER, TG), tabList.map { it.tag })
        // Tab counts include read messages: All has 5, VIBER has 3, and TG has 2, counting Alice's
        // read one.
        assertEquals(listOf("5", "3", "2"), tabList.map { it.customView!!.text(R.id.tvAppTabMessageCount) })

        // Tab 2 is TG here, so only Alice's row remains.
        tabList[2].select()
        waitFor("Telegram rows only") { rv.childCount == 1 && rv.getChildAt(0).text(R.id.tvInboxSenderName) == "Alice" }
        tabs.getTabAt(0)!!.select()
        waitFor("all rows again") { rv.childCount == 3 }
    }

    @Test
    fun conversationMarksSenderReadAndSendStoresAndHandsTextToMessenger() {
        install(TG)
        selectApps(TG)
        store(msg(TG, "Alice", "hi", 1), msg(TG, "Alice", "are you there?", 2), msg(TG, "Bob", "yo", 3))
        val main = openInbox()
        inboxRows(main, 2)
        val list = openConversation(main, "Alice", 2)
        assertEquals("Alice", main.findViewById<TextView>(R.id.tvSenderName).text.toString())
        assertEquals(listOf("hi", "are you there?"), list.rows().map { it.text(R.id.tvItemMessageSenderText) })
        // Opening the conversation marks only Alice's messages read, and Bob's stay unread.
        waitFor("Alice's messages read") { repo.getAppMessageList(TG).filter { it.sender == "Alice" }.all { it.read } }
        assertFalse(repo.getAppMessageList(TG).first { it.sender == "Bob" }.read)
        // once read, the open conversation leaves the table alone
        val writes = AtomicInteger()
        // The observer counts invalidations of the AppMessage table while the screen settles. Zero
        // means the open screen does not keep rewriting read flags.
        val watcher = object : InvalidationTracker.Observer("AppMessage") {
            override fun onInvalidated(tables: Set<String>) { writes.incrementAndGet() }
        }
        val tracker = ChatTranslateDatabase.getDatabase(app).invalidationTracker
        tracker.addObserver(watcher)
        settle()
        tracker.removeObserver(watcher)
        assertEquals(0, writes.get())

        main.findViewById<EditText>(R.id.etSenderMessageNewMessage).setText("on my way")
        main.findViewById<View>(R.id.btnSenderMessageSend).performClick()
        // Sending starts an ACTION_SEND intent aimed at the TG package, with the typed text in
        // EXTRA_TEXT.
        val sent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals(TG, sent.component!!.packageName)
        assertEquals("on my way", sent.getStringExtra(Intent.EXTRA_TEXT))
        // The third row uses the own-message layout, which has tvItemMessageMyText.
        waitFor("own message shown") { list.childCount == 3 && list.getChildAt(2).findViewById<View>(R.id.tvItemMessageMyText) != null }
        // The sent text is also stored under Alice, both as the user's own message and as already
        // read.
        assertTrue(repo.getAppMessageList(TG).any { it.mine && it.read && it.message == "on my way" && it.sender == "Alice" })
    }

    @Test
    fun translateWarnsWithoutLanguagesThenShowsAndStoresTranslation() {
        install(TG)
        selectApps(TG)
        store(msg(TG, "Alice", "Hello friend", 1))
        val main = openInbox()
        inboxRows(main, 1)
        val list = openConversation(main, "Alice", 1)
        settle()
        // The button is long-clicked into view only while it is hidden, and then it must be
        // visible.
        fun translateButton(): View {
            val bubble = list.getChildAt(0)
            val button = bubble.findViewById<View>(R.id.btnSenderMessageTranslate)
            if (button.visibility != View.VISIBLE) bubble.performLongClick()
            assertEquals(View.VISIBLE, button.visibility)
            return button
        }
        translateButton().performClick()
        // With no languages chosen, tapping translate only shows a warning toast.
        assertEquals(main.getString(R.string.mn_cht_warning_languages_not_chosen), ShadowToast.getTextOfLatestToast())

        main.findViewById<View>(R.id.btnSenderMessageSelectLanguages).performClick()
        val conversation = screen(main)
        // The picker is a child fragment of the conversation screen, and the test waits until its
        // view exists.
        waitFor("language picker") { conversation.childFragmentManager.findFragmentByTag("tag_fr_select_languages")?.view != null }
        val picker = conversation.childFragmentManager.findFragmentByTag("tag_fr_select_languages")!!.requireView()
        val target = picker.findViewById<Spinner>(R.id.spTargetLanguage)
        waitFor("target languages") { target.adapter != null }
        // English is not offered as a target, and the source stays "en" without being picked here.
        assertTrue((0 until target.adapter.count).none { target.adapter.getItem(it).toString() == "English" })
        target.setSelection((0 until target.adapter.count).first { target.adapter.getItem(it).toString() == "French" })
        // Settling lets the spinner's selection callback run before Done reads it.
        settle()
        picker.findViewById<View>(R.id.btnSelectLanguageDone).performClick()
        assertEquals("en" to "fr", SharedPrefUtils.getSourceLanguage(main) to SharedPrefUtils.getTargetLanguage(main))

        translateButton().performClick()
        waitFor("translation shown") { list.getChildAt(0).text(R.id.tvItemMessageTranslatedText) == "Bonjour ami" }
        val id = repo.getAppMessageList(TG).single().id
        // The translation is stored under the message id and the target code "fr".
        waitFor("translation stored") { repo.getTranslation(id, "fr")?.translatedText == "Bonjour ami" }
    }

    @Test
    fun translateAfterAnEarlierMessageShiftsTheRowsRedrawsTheTappedBubble() {
        install(TG)
        selectApps(TG)
        // translated to French before, then to German, which is shown
        store(msg(TG, "Alice", "Hello friend", 2).apply { id = 10 })
        repo.addTranslation(AppMessageTranslation(10, "Bonjour ami", "fr"))
        repo.addTranslation(AppMessageTranslation(10, "Hallo Freund", "de"))
        SharedPrefUtils.setSourceLanguage(app, "en")
        SharedPrefUtils.setTargetLanguage(app, "fr")
        val main = openInbox()
        inboxRows(main, 1)
        val list = openConversation(main, "Alice", 1)
        // an earlier message takes the first row; the bubble moves down without being rebound
        store(msg(TG, "Alice", "hi", 1).apply { id = 5 })
        waitFor("2 messages") { list.childCount == 2 }
        settle()
        // The bubble is looked up by adapter position on every call, not by child index, so the
        // view that now shows message 10 is the one used.
        fun bubble() = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Hallo Freund", bubble().text(R.id.tvItemMessageTranslatedText))
        bubble().performLongClick()
        bubble().findViewById<View>(R.id.btnSenderMessageTranslate).performClick()
        // The target preference is "fr", so tapping shows the French text on the bubble at
        // position 1 in place of the German one.
        waitFor("French on the tapped bubble") { bubble().text(R.id.tvItemMessageTranslatedText) == "Bonjour ami" }
    }

    @Test
    fun swipingARowAndConfirmingDeletesThatSendersMessages() {
        install(TG)
        selectApps(TG)
        store(msg(TG, "Alice", "a1", 1), msg(TG, "Alice", "a2", 2), msg(TG, "Bob", "b1", 3))
        val main = openInbox()
        val rv = inboxRows(main, 2)
        val row = rv.row("Alice")
        // a finger drags the row to the left
        val y = row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, t: Long) = rv.dispatchTouchEvent(MotionEvent.obtain(start, t, action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, rv.width * 0.9f, start)
        // Eight moves, 20 ms apart, carry x from 0.8 to 0.1 of the width, a leftward drag of 80%
        // of the width finished by the up event at 200 ms.
        for (i in 1..8) touch(MotionEvent.ACTION_MOVE, rv.width * (0.9f - 0.1f * i), start + 20L * i)
        touch(MotionEvent.ACTION_UP, rv.width * 0.1f, start + 200)
        val inbox = screen(main)
        // The swipe opens a confirmation dialog as a child fragment of the inbox, found by its
        // tag.
        waitFor("delete confirmation") { inbox.childFragmentManager.findFragmentByTag("ask_delete_message")?.view != null }
        val dialog = inbox.childFragmentManager.findFragmentByTag("ask_delete_message")!!.requireView()
        assertEquals(main.getString(R.string.mn_cht_question_delete_messages), dialog.text(R.id.tvConfirmationText))
        dialog.findViewById<View>(R.id.btnConfirmationPositive).performClick()
        waitFor("Alice's row gone") { rv.childCount == 1 && rv.getChildAt(0).text(R.id.tvInboxSenderName) == "Bob" }
        // Confirming deletes both of Alice's messages and keeps Bob's.
        assertEquals(listOf("Bob"), repo.getAppMessageList(TG).map { it.sender })
    }
}
