/*
 * Hosts the tutorial, inflating its layout and starting an interstitial ad load on creation so
 * child screens can later call showInters. finishWithResultOk reports success to the caller and
 * closes.
 */
package org.greenrobot.chattranslate.view.tutorial

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import org.greenrobot.chattranslate.ChatTranslateModule
import org.greenrobot.chattranslate.databinding.MnChtActivityTutorialBinding
import org.greenrobot.qwerty.common.BaseIntersLoader

class TutorialActivity : AppCompatActivity() {
    private lateinit var binding: MnChtActivityTutorialBinding
    private lateinit var intersAd: BaseIntersLoader.IntersAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MnChtActivityTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadAds()

    }

    private fun loadAds() {
        intersAd = ChatTranslateModule.get().moduleInters.loadIntersAd(this)
    }

    fun showInters(cb: () -> Unit) {
        // cb is only called from the callback handed to show, so when it runs depends on the ad.
        intersAd.show("chat_translate_inters", this, ChatTranslateModule.get().moduleInters.showRCKey) {
            cb()
        }
    }

    fun finishWithResultOk() {
        setResult(RESULT_OK)
        finish()
    }
}
