/*
 * Checks how the notification parsers turn a notification's extras Bundle into a
 * NotificationContent made of a title and a newest-first message list. The helper extras builds
 * the Bundle under the platform's android.title, android.conversationTitle and android.messages
 * keys. The helper m builds each message Bundle with sender, text and an optional time. Each test
 * passes the result to parseNotification with a null second argument and compares what comes back.
 */
package org.greenrobot.chattranslate.util.parser

import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import androidx.core.os.bundleOf
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class NotificationParserTest {

    /**
     * A null title or conversation leaves its key out entirely, and an empty vararg leaves
     * android.messages absent, so parsers see a missing key rather than an empty value.
     */
    private fun extras(title: String?, vararg messages: Bundle, conversation: String? = null) = Bundle().apply {
        title?.let { putString("android.title", it) }
        conversation?.let { putString("android.conversationTitle", it) }
        if (messages.isNotEmpty()) putParcelableArray("android.messages", arrayOf<Parcelable>(*messages))
    }

    /**
     * Without a time the key is absent, and the base parser then reports 0L, as the third message
     * in the first test shows.
     */
    private fun m(sender: String, text: CharSequence, time: Long? = null) =
        bundleOf("sender" to sender, "text" to text).apply { time?.let { putLong("time", it) } }

    @Test
    fun baseParserTrimsCleansAndListsNewestFirst() {
        // Three messages go in oldest first and come back reversed. The spaces and newline around
        // the title, the spaces around sender and text, and the isolate marks around "second" are
        // all stripped. The SpannableString comes back as a plain string.
        val nc = NotificationParser().parseNotification(
            extras("  Alice \n", m(" Alice", "first ", 1L), m("Alice", SpannableString("\u2068second\u2069"), 2L),
                m("Alice", "third")), null
        )!!
        assertEquals("Alice", nc.title)
        assertEquals(
            listOf(MessageContent("Alice", "third", 0L), MessageContent("Alice", "second", 2L), MessageContent("Alice", "first", 1L)),
            nc.messageList
        )
    }

    @Test
    fun conversationTitleWinsAndEmptyTitleGivesNoMessages() {
        // A conversation title takes precedence over android.title.
        assertEquals("Friends", NotificationParser().parseNotification(extras("Bob", m("Bob", "hi", 1L), conversation = "Friends"), null)!!.title)
        // A blank title still gives a result, but with an empty title and no messages at all.
        val untitled = NotificationParser().parseNotification(extras("   ", m("Bob", "hi", 1L)), null)!!
        assertTrue(untitled.messageList.isEmpty())
        assertEquals("", untitled.title)
    }

    @Test
    fun appNameTitlesAreRejected() {
        // Each of these parsers returns null when the title is only the app's own name, while an
        // ordinary sender title passes through unchanged.
        assertNull(TelegramNParser.parseNotification(extras("Telegram", m("Bob", "hi", 1L)), null))
        assertNull(SignalNParser.parseNotification(extras("Signal", m("Bob", "hi", 1L)), null))
        assertNull(InstagramNParser.parseNotification(extras("Instagram", m("Bob", "hi", 1L)), null))
        assertEquals("Bob", TelegramNParser.parseNotification(extras("Bob", m("Bob", "hi", 1L)), null)!!.title)
    }

    @Test
    fun viberDropsForwardedFromLines() {
        // Only "from Ann, Joe" is dropped and "from home" survives, so the filter does not remove
        // every line that starts with "from". The rest still come back newest first.
        val nc = ViberNParser.parseNotification(extras("Bob", m("Bob", "from Ann, Joe"), m("Bob", "from home"), m("Bob", "hi")), null)!!
        assertEquals(listOf("hi", "from home"), nc.messageList.map { it.text })
    }

    @Test
    fun skypeStripsTheMessageCount() {
        // Only a parenthesised message count is cut from the title, and other bracketed text such
        // as "(work)" stays.
        assertEquals("Alice", SkypeNParser.parseNotification(extras("Alice (2 messages)", m("Alice", "hi", 1L)), null)!!.title)
        assertEquals("Alice (work)", SkypeNParser.parseNotification(extras("Alice (work)", m("Alice", "hi", 1L)), null)!!.title)
    }

    @Test
    fun weChatSplitsSenderFromText() {
        // This parser reads android.text rather than android.messages, and parse builds a Bundle
        // with the title "Team" and the optional text.
        fun parse(text: String?) = WeChatNParser.parseNotification(Bundle().apply {
            putString("android.title", "Team")
            text?.let { putString("android.text", it) }
        }, null)
        // The "[2]" prefix and "Bob: " are split into sender and text. Text with no sender takes
        // the title as sender, and no text at all gives null.
        assertEquals(NotificationContent(listOf(MessageContent("Bob", "hi")), "Team"), parse("[2]Bob: hi"))
        assertEquals(listOf(MessageContent("Team", "hello there")), parse("hello there")!!.messageList)
        assertNull(parse(null))
    }
}
