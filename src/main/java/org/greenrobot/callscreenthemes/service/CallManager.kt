/*
 * Links the in-call service to the call screen and is shared across the whole process. The service
 * pushes each call state into updateCall. That method may drive the flash blinker, then brings
 * CallActivity to the front and publishes the call on a BehaviorSubject, which replays the latest
 * call to late subscribers. Actions from the screen go back through the CallActions handler that
 * the service registers.
 */
package org.greenrobot.callscreenthemes.service

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.io.Serializable
import java.lang.ref.WeakReference
import org.greenrobot.callscreenthemes.activity.CallActivity
import org.greenrobot.callscreenthemes.util.FlashBlinkHelper
import org.greenrobot.callscreenthemes.util.SharedPrefUtil

@SuppressLint("CheckResult")
class CallManager(context: Context) {
    private val weakContext = WeakReference(context)
    /**
     * Drops an update that has no call, no mapped status, or a context that has already been
     * collected. Otherwise every update starts CallActivity again, and FLAG_ACTIVITY_SINGLE_TOP
     * reuses that activity when it is already on top.
     */
    fun updateCall(call: GsmCall?) {
        if (call == null) {
            return
        }
        if (call.status == null) {
            return
        }
        val context = weakContext.get() ?: return
        if (SharedPrefUtil.isTorchEnabled(context)) {
            displayFlash(call)
        }
        val intent = Intent(context, CallActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
        // The call is emitted after the activity starts; the BehaviorSubject keeps this latest
        // call, so a newly opened screen receives it as soon as it subscribes.
        subject.onNext(call)
    }

    private fun displayFlash(call: GsmCall) {
        if (weakContext.get() == null) {
            return
        }
        val flashBlinkHelper = FlashBlinkHelper.getInstance(weakContext.get()!!)
        if (call.status == Status.RINGING) {
            flashBlinkHelper.start()
        } else {
            flashBlinkHelper.stop()
        }
    }

    enum class Status {
        CONNECTING, DIALING, RINGING, ACTIVE, DISCONNECTED
    }

    class GsmCall(val status: Status?, number: String?) : Serializable {
        /**
         * A null or empty number becomes Unknown, so number is never null or empty even though its
         * type allows null.
         */
        val number: String? = if (TextUtils.isEmpty(number)) UNKNOWN_NUMBER else number

        override fun toString(): String {
            return "GsmCall(status=" + status +
                    ", number=" + number +
                    ")"
        }
    }

    private val subject: BehaviorSubject<GsmCall> = BehaviorSubject.create()

    fun actions(): CallActions? {
        return callActions
    }

    fun setCallActions(callActions: CallActions?) {
        this.callActions = callActions
    }

    private var callActions: CallActions? = null

    fun updates(): Observable<GsmCall> {
        return subject
    }

    companion object {
        private var INSTANCE: CallManager? = null
        private const val UNKNOWN_NUMBER = "Unknown"
        /**
         * A lazy singleton without synchronization: the first caller's context is held weakly and
         * serves all later callers.
         */
        fun getInstance(context: Context): CallManager {
            if (INSTANCE == null) {
                INSTANCE = CallManager(context)
            }
            return INSTANCE!!
        }
    }
}
