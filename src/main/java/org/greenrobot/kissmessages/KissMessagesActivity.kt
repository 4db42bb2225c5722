/*
 * Hosts the kiss-messages screen on top of the sticker-pack base activity. It inflates its layout,
 * closes on the close button, and loads an interstitial ad from the configured module during
 * creation.
 */
package org.greenrobot.kissmessages

import android.os.Bundle

import org.greenrobot.kissmessages.databinding.KmActivityKissMessagesBinding
import org.greenrobot.kissmessages.sticker.AddStickerPackActivity
import org.greenrobot.qwerty.common.BaseIntersLoader

class KissMessagesActivity : AddStickerPackActivity() {

    private lateinit var binding: KmActivityKissMessagesBinding
    private lateinit var intersAd : BaseIntersLoader.IntersAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = KmActivityKissMessagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnClose.setOnClickListener {
            finish()
        }
        applyConf()
    }

    private fun applyConf() {
        // KissMessagesModule.configure must have run first; otherwise get throws
        // IllegalStateException.
        intersAd = KissMessagesModule.get().moduleInters.loadIntersAd(this)
    }

    /**
     * Depends on onCreate having assigned intersAd. cb is passed to the ad's show call as its
     * completion callback.
     */
    fun showInters(cb: () -> Unit) {
        intersAd.show(
            "kiss_messages_inters",
            this,
            KissMessagesModule.get().moduleInters.showRCKey
        ) {
            cb()
        }
    }
}
