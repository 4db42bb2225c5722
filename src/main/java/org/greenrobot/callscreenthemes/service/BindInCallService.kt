package org.greenrobot.callscreenthemes.service

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.InCallService
import androidx.annotation.RequiresApi

/**
 * Forwards every call state change to CallManager and registers itself as CallManager's
 * CallActions handler.
 */
@RequiresApi(Build.VERSION_CODES.M)
class BindInCallService : InCallService(), CallActions {
    private var currentCall: Call? = null
    private val callCallback = object : Call.Callback() {
        override fun onStateChanged(call: Call?, newState: Int) {
            update(call)
        }
    }

    /**
     * Re-registers this service as the actions handler on each update. currentCall becomes the
     * most recent call reported, so with several calls the actions target the last one added or
     * changed.
     */
    private fun update(call: Call?) {
        CallManager.getInstance(applicationContext).also {
            it.setCallActions(this)
        }
        currentCall = call
        CallManager.getInstance(applicationContext).updateCall(toGsmCall(call))
    }

    override fun onCallAdded(call: Call?) {
        if (call != null) {
            // Registering the callback sends later state changes through update as well, not just
            // the initial add.
            call.registerCallback(callCallback)
            update(call)
        }
    }

    override fun onCallRemoved(call: Call?) {
        call?.unregisterCallback(callCallback)
        // currentCall moves to a call still live (call waiting), whose state the screen then shows.
        // With none left it is cleared; CallManager.updateCall ignores a null call, so subscribers
        // receive no event for the removal.
        update(calls.lastOrNull())
    }

    override fun onDestroy() {
        // The process-wide CallManager must not keep the destroyed service as its actions handler.
        CallManager.getInstance(applicationContext).also {
            if (it.actions() === this) it.setCallActions(null)
        }
        super.onDestroy()
    }

    override fun accept() {
        if (currentCall == null) return
        // Answers with the call's existing video state, so a video call is answered as video.
        currentCall!!.answer(currentCall!!.details.videoState)
    }

    override fun decline() {
        if (currentCall == null) return
        // A ringing call is rejected without a text message. Any other state is hung up with
        // disconnect.
        if (getState(currentCall!!) == Call.STATE_RINGING) {
            currentCall!!.reject(false, null)
        } else {
            currentCall!!.disconnect()
        }
    }

    override fun mute(muted: Boolean) {
        if (currentCall == null) return
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.isMicrophoneMute = muted
        // Mute is applied both through AudioManager and through InCallService.setMuted.
        setMuted(muted)
    }

    override fun setSpeaker(speaker: Boolean) {
        if (currentCall == null) return
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.isSpeakerphoneOn = speaker
        // Turning the speaker off always routes to the earpiece, whatever route was in use before.
        setAudioRoute(if (speaker) CallAudioState.ROUTE_SPEAKER else CallAudioState.ROUTE_EARPIECE)
    }

    override fun keyPressed(digit: Char) {
        if (currentCall == null) return
        currentCall!!.playDtmfTone(digit)
        // The tone is stopped straight after starting, so each key press gives a short tone.
        currentCall!!.stopDtmfTone()
    }

    /**
     * Returns null when the call or its details are missing; CallManager then drops the update.
     * A call with no handle (a withheld number) keeps a null number, which GsmCall shows as Unknown.
     */
    private fun toGsmCall(call: Call?): CallManager.GsmCall? {
        if (call == null) {
            return null
        }
        if (call.details == null) {
            return null
        }
        return CallManager.GsmCall(
            toStatus(call),
            call.details.handle?.schemeSpecificPart
        )
    }

    /**
     * States not listed here, such as holding, map to null, and CallManager.updateCall discards
     * those updates.
     */
    private fun toStatus(call: Call): CallManager.Status? {
        return when (getState(call)) {
            Call.STATE_DIALING -> CallManager.Status.DIALING
            Call.STATE_RINGING -> CallManager.Status.RINGING
            Call.STATE_ACTIVE -> CallManager.Status.ACTIVE
            Call.STATE_DISCONNECTED -> CallManager.Status.DISCONNECTED
            Call.STATE_CONNECTING -> CallManager.Status.CONNECTING
            else -> {
                null
            }
        }
    }

    private fun getState(call: Call): Int {
        // details.state exists only from API 31. Older versions fall back to the deprecated
        // Call.state.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            call.details.state // Requires API 31+
        } else {
            @Suppress("DEPRECATION")
            call.state
        }
    }
}
