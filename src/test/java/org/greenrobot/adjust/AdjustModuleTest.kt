/*
 * Checks that reporting an eCPM value sends one revenue event for each threshold it reaches. The
 * Adjust SDK's package handler is swapped for one that keeps packages in a list instead of sending
 * them. The running SDK instance is torn down and the handler installed before the module is
 * configured, so the fresh instance built by configure uses the capturing handler. The test then
 * polls the list, because the SDK adds packages from its own thread; that is also why the list is
 * copy-on-write.
 */
package org.greenrobot.adjust

import android.Manifest
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.adjust.sdk.ActivityKind
import com.adjust.sdk.ActivityPackage
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustFactory
import com.adjust.sdk.IActivityHandler
import com.adjust.sdk.IPackageHandler
import com.adjust.sdk.SessionParameters
import com.adjust.sdk.network.IActivityPackageSender
import org.greenrobot.rate.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(AndroidJUnit4::class)
class AdjustModuleTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Takes the packages the Adjust SDK would send, instead of its network queue. */
    private val sent = CopyOnWriteArrayList<ActivityPackage>()

    @Test
    fun trackEcpmSendsARevenueEventForEachThresholdReached() {
        // normal permissions are granted at install; Robolectric grants only on request
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        // Drops any instance left from an earlier test, so configure below starts a new one that
        // picks up the factory's handler.
        Adjust.getDefaultInstance().teardown()
        AdjustFactory.setPackageHandler(object : IPackageHandler {
            override fun init(h: IActivityHandler?, c: Context?, s: Boolean, p: IActivityPackageSender?) {}
            override fun addPackage(activityPackage: ActivityPackage) { sent += activityPackage }
            override fun sendFirstPackage() {}
            override fun pauseSending() {}
            override fun resumeSending() {}
            override fun updatePackages(sessionParameters: SessionParameters?) {}
            override fun flush() {}
            override fun teardown() {}
        })
        AdjustModule.configure(
            app, R.string.adjust_app_token, R.string.adjust_delay_open_token, R.string.adjust_reset_token,
            R.string.adjust_show_token, R.string.adjust_start_token, R.string.adjust_event_non_token, null
        )

        // A value of 120 reaches the thresholds 5 and 100 but not 500, so exactly two events are
        // expected, in threshold order. Each event carries 120 / 1000 = 0.12 in USD.
        AdjustModule.trackEcpm(
            app, 120.0,
            listOf(5 to R.string.adjust_cpm_token, 100 to R.string.adjust_cpm_token_100, 500 to R.string.adjust_cpm_token)
        )

        val deadline = System.currentTimeMillis() + 10_000
        val events = { sent.filter { it.activityKind == ActivityKind.EVENT } }
        // Polls every 50 ms for up to 10 s. If it times out, the assert below reports whatever
        // events did arrive.
        while (events().size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(listOf("cpm005", "cpm100"), events().map { it.parameters["event_token"] })
        events().forEach {
            assertEquals(0.12, it.parameters["revenue"]!!.toDouble(), 1e-9)
            assertEquals("USD", it.parameters["currency"])
        }
    }
}
