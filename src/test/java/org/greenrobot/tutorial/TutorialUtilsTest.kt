/*
 * Checks the tutorial gate of TutorialUtils.isNextTutorial for each tutorial_show_frequency value
 * in three states: with no show recorded, after saveTutorialShowDate, and with the stored date
 * moved back. The helper next rewrites the remote-config value before each query.
 */
package org.greenrobot.tutorial

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.greenrobot.qwerty.common.FirebaseRCHelper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class TutorialUtilsTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun next(frequency: String): Boolean {
        FirebaseRCHelper.configure(app, mapOf("tutorial_show_frequency" to frequency))
        return TutorialUtils.isNextTutorial(app)
    }

    @Test
    fun tutorialGateForEachFrequency() {
        assertTrue(next("always"))
        assertTrue(next("once"))
        assertTrue(next("daily"))
        assertFalse(next("none"))

        TutorialUtils.saveTutorialShowDate(app)
        assertFalse(next("once"))
        assertFalse(next("daily"))
        assertTrue(next("always"))

        // Writing an earlier date makes the saved show look like another day's, so daily opens
        // again but once stays closed.
        app.getSharedPreferences("mn_tutorial", Context.MODE_PRIVATE).edit()
            .putString("last_show_date", "2000-01-01").commit()
        assertTrue("shown on another day", next("daily"))
        assertFalse(next("once"))
    }
}
