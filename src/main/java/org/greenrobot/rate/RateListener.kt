/*
 * Callback telling whether the dialog showed, was skipped, and the rate.
 */
package org.greenrobot.rate

fun interface RateListener {

    fun onRateCompleted(wasShown: Boolean, notNow: Boolean, rate: Int)

}
