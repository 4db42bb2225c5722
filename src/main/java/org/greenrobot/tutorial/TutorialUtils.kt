/*
 * Decides from a remote config frequency whether the tutorial should show, comparing against the
 * date string BaseTutorialActivity saves on each onCreate.
 */
package org.greenrobot.tutorial

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.qwerty.common.FirebaseRCHelper

object TutorialUtils {

    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    fun isNextTutorial(context: Context): Boolean {
        val rcValue = FirebaseRCHelper.getString(
            context,
            "tutorial_show_frequency"
        )
        // With "daily" it shows when today's date differs from the saved one, with "once" only
        // when none is saved, with "none" never, and with any other value always.
        return when (rcValue) {
            "daily" -> SharedPref.getLastShowDate(context) != dateFormatter.format(Date())
            "once" -> SharedPref.getLastShowDate(context) == null
            "none" -> false
            else -> true
        }
    }

    fun saveTutorialShowDate(context: Context) {
        SharedPref.saveLastShowDate(context, dateFormatter.format(Date()))
    }
}
