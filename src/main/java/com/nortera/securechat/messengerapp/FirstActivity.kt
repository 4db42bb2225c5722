/*
 * Shows the app version and the app name split across two text views. In the loadAds override from
 * BaseSplashActivity it picks the next screen and shows an app-open ad on the way to it. The
 * destination is TutorialActivity while TutorialUtils reports that a tutorial is next, and
 * MainActivity2 otherwise. The ad's CPM is reported through AppController.trackCpm.
 */
package com.nortera.securechat.messengerapp

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.TextView
import org.greenrobot.qwerty.admost.AdMostAppOpenLoader
import org.greenrobot.tutorial.BaseSplashActivity
import org.greenrobot.tutorial.TutorialUtils

class FirstActivity : BaseSplashActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_first)

        // If the package lookup fails, only the stack trace is printed and the version text view
        // keeps its layout content.
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            findViewById<TextView>(R.id.version_text).text =
                getString(R.string.version_with_param, pInfo.versionName)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // The app name is shown as two words on separate text views
        val text = getString(R.string.app_name_messenger)
        // Splits on single spaces, so a name like "Secure Chat" fills the two views with "Secure"
        // and "Chat". Any third word is not shown, and a name without a space has no split[1].
        val split = text.split(" ")
        findViewById<TextView>(R.id.first_text).text = split[0]
        findViewById<TextView>(R.id.second_text).text = split[1]
    }

    override fun loadAds() {
        // Chosen before the ad loads, because the same intent is handed to show along with the
        // enable key.
        val postSplashIntent = if (TutorialUtils.isNextTutorial(this)) {
            Intent(this, TutorialActivity::class.java)
        } else {
            Intent(this, MainActivity2::class.java)
        }

        // Follows the same pattern as AdManager: the enable flag and the ad-unit ID are
        // remote-config key names. show also receives the placement name "splash_inters".
        AdMostAppOpenLoader("app_open_enable", "admost_appopen_id")
            .withShowListener { AppController.trackCpm(it) }
            .load(this)
            .show(
                "splash_inters", this,
                "app_open_enable", postSplashIntent
            )
    }

}
