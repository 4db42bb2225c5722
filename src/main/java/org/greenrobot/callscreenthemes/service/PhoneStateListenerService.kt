/*
 * Turns telephony call-state changes into CallManager updates. Registering the listener in
 * onCreate makes the system call onCallStateChanged, which maps each new state to a CallManager
 * status and passes it to updateCall with the reported number. lastState is the only state kept,
 * so a repeated report of the same state is dropped.
 */
package org.greenrobot.callscreenthemes.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

/**
 * Call detection where the app can't be the default dialer (before M): forwards the phone state
 * to CallManager, which shows the call screen.
 */
@Suppress("DEPRECATION")
class PhoneStateListenerService : Service() {
    private var lastState = TelephonyManager.CALL_STATE_IDLE
    private val listener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            // The listener reports the current (idle) state on registration: only changes count.
            if (state == lastState) return
            lastState = state
            // OFFHOOK counts as ACTIVE; IDLE and any other value count as DISCONNECTED.
            val status = when (state) {
                TelephonyManager.CALL_STATE_RINGING -> CallManager.Status.RINGING
                TelephonyManager.CALL_STATE_OFFHOOK -> CallManager.Status.ACTIVE
                else -> CallManager.Status.DISCONNECTED
            }
            CallManager.getInstance(applicationContext).updateCall(CallManager.GsmCall(status, phoneNumber))
        }
    }

    private val telephonyManager get() = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    override fun onCreate() {
        super.onCreate()
        telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
    }

    /**
     * START_STICKY asks the system to recreate the service if it is killed, which registers the
     * listener again in onCreate.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) = START_STICKY

    override fun onDestroy() {
        // LISTEN_NONE unregisters the listener, so no callbacks arrive after the service ends.
        telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        fun start(context: Context) {
            context.startService(Intent(context, PhoneStateListenerService::class.java))
        }
    }
}
