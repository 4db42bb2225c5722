/*
 * Checks that the two ids captured from the app's R still name the resources of those names and
 * that the drawable loads. It also checks that the exit module's dialog layout contains btn_stay,
 * so a change in id assignment fails here.
 */
package com.nortera.securechat.messengerapp

import android.app.Application
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class CommittedRIdsTest {

    // Ids committed in com.nortera.securechat.messengerapp.R, pinned by the build's public.xml
    private val committedIdBtnStay = R.id.btn_stay
    private val committedDrawableFace1 = R.drawable.mn_rate_active_face_1

    @Test
    fun committedIdsResolveToTheResourcesOfTheirNames() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("com.nortera.securechat.messengerapp:id/btn_stay", app.resources.getResourceName(committedIdBtnStay))
        assertEquals(
            "com.nortera.securechat.messengerapp:drawable/mn_rate_active_face_1",
            app.resources.getResourceName(committedDrawableFace1)
        )
        assertNotNull(ContextCompat.getDrawable(app, committedDrawableFace1))
        // Inflated with no parent, as only the view tree is searched; the layout comes from the
        // exit module's own R.
        val exitDialog = LayoutInflater.from(app).inflate(org.greenrobot.exit.R.layout.mn_exit_fragment_exit_dialog, null)
        assertNotNull(exitDialog.findViewById(committedIdBtnStay))
    }
}
