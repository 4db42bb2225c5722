/*
 * Subclasses supply loadAds, which this class calls only from the callback passed to
 * ConsentUtils.askConsent, after super.onCreate has set up the activity.
 */
package org.greenrobot.tutorial

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.greenrobot.qwerty.common.ConsentUtils

/**
 * Launcher splash: once the ad consent is settled (the form shows only where it is required),
 * loadAds runs, and the subclass's ad flow then moves on to the next screen.
 */
abstract class BaseSplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ConsentUtils.askConsent(this) { loadAds() }
    }

    abstract fun loadAds()
}
