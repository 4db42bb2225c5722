/*
 * The call controls that BindInCallService carries out on its current telecom call.
 */
package org.greenrobot.callscreenthemes.service

interface CallActions {
    fun accept()
    fun decline()
    fun mute(muted: Boolean)
    fun setSpeaker(speaker: Boolean)
    fun keyPressed(digit: Char)
}
