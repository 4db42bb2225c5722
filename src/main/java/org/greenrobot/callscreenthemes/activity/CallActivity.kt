/*
 * Drives the call screen from CallManager's stream of call updates. onCreate wires every button
 * once, then subscribes, and each update runs updateView: it resets the per-call state when the
 * number changes, then shows one screen chosen by status. The fields number, contact, connectTime,
 * muted and speaker hold the shown call's state and are shared by the click listeners, updateView
 * and formatDuration. A self-reposting durationTick on the main-thread handler refreshes the
 * timer, and both it and the subscription must be stopped in onDestroy.
 */
package org.greenrobot.callscreenthemes.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.ContactsContract
import android.text.format.DateFormat
import android.view.View
import io.reactivex.disposables.Disposable
import java.util.Date
import java.util.Locale
import org.greenrobot.callscreenthemes.databinding.MnCstActivityCallBinding
import org.greenrobot.callscreenthemes.model.Contact
import org.greenrobot.callscreenthemes.service.CallManager
import org.greenrobot.callscreenthemes.util.ButtonUtil
import org.greenrobot.callscreenthemes.util.ContactUtil
import org.greenrobot.callscreenthemes.util.PaperUtil
import org.greenrobot.callscreenthemes.util.StorageUtil

/**
 * The call screen. Follows CallManager's updates: ringing (the caller's theme and its buttons),
 * in call (mute, speaker, keypad, end), and call end. Buttons reach the call through
 * CallManager's CallActions.
 */
class CallActivity : LockScreenVisibleActivity() {
    private lateinit var binding: MnCstActivityCallBinding
    private lateinit var callManager: CallManager
    /**
     * Kept so onDestroy can dispose the subscription.
     */
    private var disposable: Disposable? = null
    /**
     * The shown call's number. updateView compares against it to spot a new call, and the call-end
     * buttons dial, message or save it.
     */
    private var number: String? = null
    private var contact: Contact? = null
    /**
     * elapsedRealtime when the call first went ACTIVE. 0 means not yet connected, which
     * formatDuration shows as 00:00.
     */
    private var connectTime = 0L
    /**
     * Local toggles, mirrored into each button's selected state and reset to false for every new
     * call.
     */
    private var muted = false
    private var speaker = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Rewrites the in-call timer, then reposts itself one second later, so it keeps running until
     * removeCallbacks stops it.
     */
    private val durationTick = object : Runnable {
        override fun run() {
            binding.layoutInCall.tvDuration.text = formatDuration()
            handler.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MnCstActivityCallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        callManager = CallManager.getInstance(applicationContext)
        initButtons()
        // Subscribed last, once binding is set, because updateView writes to the bound views.
        disposable = callManager.updates().subscribe { updateView(it) }
    }

    private fun initButtons() {
        with(binding.layoutCallRinging) {
            btnYes.setOnClickListener { callManager.actions()?.accept() }
            btnNo.setOnClickListener { callManager.actions()?.decline() }
        }
        with(binding.layoutInCall) {
            btnEndCall.setOnClickListener { callManager.actions()?.decline() }
            // Flips the flag, shows it as the selected state, then passes on the new value; the
            // first tap sends mute(true), the second mute(false).
            btnMute.setOnClickListener {
                muted = !muted
                it.isSelected = muted
                callManager.actions()?.mute(muted)
            }
            btnSpeaker.setOnClickListener {
                speaker = !speaker
                it.isSelected = speaker
                callManager.actions()?.setSpeaker(speaker)
            }
            btnShowKeypad.setOnClickListener { binding.layoutKeypad.root.visibility = View.VISIBLE }
        }
        with(binding.layoutKeypad) {
            // Pairs each keypad view with the character keyPressed sends, and destructures every
            // pair in forEach.
            listOf(
                ivKeypad0 to '0', ivKeypad1 to '1', ivKeypad2 to '2', ivKeypad3 to '3', ivKeypad4 to '4',
                ivKeypad5 to '5', ivKeypad6 to '6', ivKeypad7 to '7', ivKeypad8 to '8', ivKeypad9 to '9',
                ivKeypadStar to '*', ivKeypadSquare to '#'
            ).forEach { (key, digit) ->
                key.setOnClickListener { callManager.actions()?.keyPressed(digit) }
            }
            tvHideKeypad.setOnClickListener { root.visibility = View.GONE }
            btnEndCall.setOnClickListener { callManager.actions()?.decline() }
        }
        with(binding.layoutCallEnd) {
            ivClose.setOnClickListener { finish() }
            // The tel scheme hands the stored number to the dialer; the message and add-contact
            // buttons reuse the same number.
            tvCall.setOnClickListener { startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null))) }
            tvMessage.setOnClickListener { startActivity(Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", number, null))) }
            tvAddContact.setOnClickListener {
                startActivity(Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI)
                    .putExtra(ContactsContract.Intents.Insert.PHONE, number))
            }
        }
    }

    private fun updateView(call: CallManager.GsmCall) {
        // Repeated status updates for the same number skip the contact lookup and keep the timer
        // and audio toggles.
        if (call.number != number) {
            // Another call: its caller, and a fresh duration and audio state.
            number = call.number
            contact = ContactUtil.getContactByNumber(this, call.number!!)
            connectTime = 0L
            muted = false
            speaker = false
            showCaller()
        }
        // RINGING and DISCONNECTED get their own screens; every other status, ACTIVE included,
        // shows the in-call screen.
        when (call.status) {
            CallManager.Status.RINGING -> {
                show(binding.layoutCallRinging.root)
                showTheme()
            }
            CallManager.Status.DISCONNECTED -> {
                // Stops the tick first, so the call-end screen keeps the final duration; 125
                // seconds reads 02:05.
                handler.removeCallbacks(durationTick)
                binding.layoutCallEnd.tvDuration.text = formatDuration()
                binding.layoutCallEnd.tvCallEndTime.text = DateFormat.getTimeFormat(this).format(Date())
                show(binding.layoutCallEnd.root)
            }
            else -> {
                show(binding.layoutInCall.root)
                // connectTime still 0 marks the first ACTIVE update, so the tick is posted once.
                // Later ACTIVE updates leave it running without posting a second one.
                if (call.status == CallManager.Status.ACTIVE && connectTime == 0L) {
                    connectTime = SystemClock.elapsedRealtime()
                    handler.post(durationTick)
                }
            }
        }
    }

    /**
     * Makes only the given view visible. The keypad is hidden too, since callers pass only the
     * three call screens.
     */
    private fun show(screen: View) {
        listOf(binding.layoutCallRinging.root, binding.layoutInCall.root, binding.layoutCallEnd.root,
            binding.layoutKeypad.root).forEach {
            it.visibility = if (it == screen) View.VISIBLE else View.GONE
        }
    }

    private fun showCaller() {
        // Falls back to the number when there is no contact or it has no name.
        val name = contact?.name ?: number
        binding.layoutCallRinging.tvCallerNumber.text = name
        binding.layoutInCall.tvCallerName.text = name
        binding.layoutInCall.tvCallerNumber.text = number
        binding.layoutCallEnd.tvCallerNameNumber.text = name
        contact?.photo?.let { photo ->
            binding.layoutCallRinging.ivContactImage.setImageBitmap(photo)
            binding.layoutInCall.ivContactImage.setImageBitmap(photo)
            binding.layoutCallEnd.ivContactImage.setImageBitmap(photo)
        }
    }

    /** The caller's contact theme, else the common theme; without one the default look stays. */
    private fun showTheme() {
        // A theme saved for this contact wins. Otherwise the common theme is used, and null means
        // neither exists.
        val theme = contact?.let { c -> PaperUtil.getContactThemes().find { it.contactId == c.contactId } }
            ?: PaperUtil.getCommonTheme()
        // Index 0 is the button set used when no theme applies.
        val buttons = ButtonUtil.buttons[theme?.btnProfileIndex ?: 0]
        with(binding.layoutCallRinging) {
            // The buttons are set before the null check, so they change even when the background
            // stays default.
            btnYes.setAnimation(buttons.yesBtnRes)
            btnYes.playAnimation()
            btnNo.setAnimation(buttons.noBtnRes)
            btnNo.playAnimation()
            if (theme == null) return
            val file = StorageUtil.getStorageFile(this@CallActivity, theme.background)
            // Only the type "video" plays as a looping video. Every other type loads as an image
            // from the stored file.
            if (theme.background.type == "video") {
                videoView.visibility = View.VISIBLE
                imageView.visibility = View.GONE
                videoView.setVideoPath(file.absolutePath)
                // Looping and start wait for the prepared callback, when the player has loaded the
                // file.
                videoView.setOnPreparedListener {
                    it.isLooping = true
                    it.start()
                }
            } else {
                videoView.visibility = View.GONE
                imageView.visibility = View.VISIBLE
                imageView.setImageURI(Uri.fromFile(file))
            }
        }
    }

    private fun formatDuration(): String {
        // Whole seconds since connecting, truncated by integer division; 0 before the call goes
        // ACTIVE.
        val seconds = if (connectTime == 0L) 0 else (SystemClock.elapsedRealtime() - connectTime) / 1000
        // Minutes aren't capped at 59, so 3725 seconds gives 62:05.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

    override fun onDestroy() {
        // Disposing and removing the tick stop later writes to the views of a destroyed activity.
        disposable?.dispose()
        handler.removeCallbacks(durationTick)
        super.onDestroy()
    }
}
