/*
 * Exercises the in-call service and the call screen end to end. A Call built by reflection around
 * a proxy telephony adapter is handed to the service, and the call activity is built from the
 * intent the service started. Button clicks are then checked by what the proxy recorded. Call
 * details are set on the shadow before the service or a state change sees them, because the screen
 * reads the caller and state from those details. Singletons that keep a context are cleared before
 * each test, and caller names and numbers come from FakeContactsProvider.
 */
package org.greenrobot.callscreenthemes

import android.app.Application
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.net.Uri
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.Phone
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.airbnb.lottie.LottieAnimationView
import java.io.File
import java.lang.reflect.Proxy
import org.greenrobot.callscreenthemes.activity.CallActivity
import org.greenrobot.callscreenthemes.activity.CallScreenThemesActivity
import org.greenrobot.callscreenthemes.model.Background
import org.greenrobot.callscreenthemes.model.Theme
import org.greenrobot.callscreenthemes.service.BindInCallService
import org.greenrobot.callscreenthemes.service.CallManager
import org.greenrobot.callscreenthemes.util.ButtonUtil
import org.greenrobot.callscreenthemes.util.FlashBlinkHelper
import org.greenrobot.callscreenthemes.util.PaperUtil
import org.greenrobot.callscreenthemes.util.StorageUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.CallDetailsBuilder
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(AndroidJUnit4::class)
@Config(shadows = [ShadowFileImageDecoder::class])
class CallScreenTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var service: BindInCallService
    private lateinit var call: Call
    private lateinit var adapter: ClassParameter<*>
    /**
     * The caller's handle as a tel URI. Tests that pass another handle, or null, change only the
     * number shown.
     */
    private val number = Uri.fromParts("tel", FakeContactsProvider.NUMBER, null)
    /** What reached the telephony side of the call: method name and first non-id argument. */
    private val telecom = mutableListOf<String>()

    @Before
    fun setUp() {
        // both keep the first context they are given for the process; each test has a new application
        ReflectionHelpers.setStaticField(CallManager::class.java, "INSTANCE", null)
        ReflectionHelpers.setStaticField(FlashBlinkHelper::class.java, "INSTANCE", null)
        configureModule()
        FakeContactsProvider.install()
        service = Robolectric.buildService(BindInCallService::class.java).create().get()
        val adapterType = Class.forName("com.android.internal.telecom.IInCallAdapter")
        // Plays the telephony side of the call. Every adapter method except asBinder is recorded
        // as its name plus the argument after the call id, and every method returns null. For
        // example, rejectCall with an id and false records "rejectCall false", and disconnectCall
        // with only an id records "disconnectCall".
        val remote = Proxy.newProxyInstance(adapterType.classLoader, arrayOf(adapterType)) { _, method, args ->
            if (method.name != "asBinder") telecom += method.name + (args?.drop(1)?.firstOrNull()?.let { " $it" } ?: "")
            null
        }
        val adapterClass = Class.forName("android.telecom.InCallAdapter")
        // Wraps the proxy in the framework's InCallAdapter, the type the Call constructor takes,
        // so actions on a Call reach the proxy.
        adapter = ClassParameter(adapterClass, ReflectionHelpers.callConstructor(adapterClass, ClassParameter(adapterType, remote)))
        call = newCall("call-1")
    }

    /**
     * Builds a Call with no Phone, the given id and the shared adapter. Every call in a test
     * therefore records into the same list.
     */
    private fun newCall(id: String): Call = ReflectionHelpers.callConstructor(Call::class.java,
        ClassParameter(Phone::class.java, null), ClassParameter(String::class.java, id), adapter,
        ClassParameter(String::class.java, app.packageName), ClassParameter(Int::class.javaPrimitiveType!!, 34))

    /**
     * Replaces the shadow call's details. Callers set them before the service, or a state trigger,
     * reads them.
     */
    private fun setState(state: Int, of: Call = call, handle: Uri? = number) {
        shadowOf(of).setDetails(CallDetailsBuilder.newBuilder().setHandle(handle).setState(state).build())
    }

    /** A ringing call reaches the service; returns the call screen it started. */
    private fun ring(handle: Uri? = number): CallActivity {
        setState(Call.STATE_RINGING, handle = handle)
        // The details already say ringing when the service receives the call, which is what makes
        // it open the call screen.
        service.onCallAdded(call)
        waitUntil("call screen started") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CallActivity::class.java.name, intent.component!!.className)
        // The screen is started from a service context, and starting an activity from there
        // requires FLAG_ACTIVITY_NEW_TASK.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // Robolectric only records started activities, so the screen is built here from the
        // captured intent.
        return Robolectric.buildActivity(CallActivity::class.java, intent).setup().get()
    }

    private fun changeState(state: Int) {
        setState(state)
        // Sets the details first and then fires the state callback, so listeners that read the
        // details see the new state.
        shadowOf(call).triggerStateChanged(state)
        waitUntil("state $state") { true }
    }

    /**
     * Ids such as btn_yes, btn_end_call and tv_caller_number repeat across the screen's layouts,
     * so the parent layout id picks which copy is found.
     */
    private fun <T : View> CallActivity.part(part: Int, id: Int): T = findViewById<View>(part).findViewById(id)

    @Test
    fun ringingCallShowsTheCallScreenWithTheStoredThemeAndTheCaller() {
        val background = Background("love", "http://127.0.0.1/callscreen/media/love_1.png", "", "image", 1, true)
        // The background file is written to its storage location up front, so the screen can show
        // the image without downloading it.
        StorageUtil.getStorageFile(app, background).writeBytes(File("stubs/data/callscreen/media/love_1.png").readBytes())
        PaperUtil.saveTheme(Theme(background, 0, null))
        // The same background is saved twice: as the common theme with button style 0, and as the
        // contact's theme with style 2.
        PaperUtil.saveTheme(Theme(background, 2, FakeContactsProvider.ID))

        val screen = ring()

        val ringing = R.id.layout_call_ringing
        assertEquals(View.VISIBLE, screen.findViewById<View>(ringing).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.layout_in_call).visibility)
        assertEquals(FakeContactsProvider.NAME, screen.part<TextView>(ringing, R.id.tv_caller_number).text.toString())
        assertTrue(screen.part<ImageView>(ringing, R.id.image_view).drawable != null)
        // the caller's own (contact) theme wins over the common one: its button style
        val yes = screen.part<LottieAnimationView>(ringing, R.id.btn_yes)
        waitUntil("contact theme buttons") { showsAnimation(yes, ButtonUtil.buttons[2].yesBtnRes) }
    }

    @Test
    fun answerDeclineMuteSpeakerAndKeypadReachTheCall() {
        val screen = ring()
        screen.part<View>(R.id.layout_call_ringing, R.id.btn_no).performClick()
        screen.part<View>(R.id.layout_call_ringing, R.id.btn_yes).performClick()
        // Records arrive in click order. They show false passed to reject and 0 passed to answer,
        // the arguments after the call id.
        assertEquals(listOf("rejectCall false", "answerCall 0"), telecom)

        // Moving to ACTIVE swaps the ringing layout for the in-call one, which shows the raw
        // number rather than the contact name.
        changeState(Call.STATE_ACTIVE)
        val inCall = R.id.layout_in_call
        assertEquals(View.VISIBLE, screen.findViewById<View>(inCall).visibility)
        assertEquals(FakeContactsProvider.NUMBER, screen.part<TextView>(inCall, R.id.tv_caller_number).text.toString())
        val audio = app.getSystemService(AudioManager::class.java)
        screen.part<View>(inCall, R.id.btn_mute).performClick()
        // Mute has to show both in the service's audio state and in AudioManager's microphone
        // flag.
        assertTrue(service.callAudioState.isMuted && audio.isMicrophoneMute)
        screen.part<View>(inCall, R.id.btn_speaker).performClick()
        assertEquals(CallAudioState.ROUTE_SPEAKER, service.callAudioState.route)
        assertTrue(audio.isSpeakerphoneOn)
        // A second speaker click toggles the route back to the earpiece.
        screen.part<View>(inCall, R.id.btn_speaker).performClick()
        assertEquals(CallAudioState.ROUTE_EARPIECE, service.callAudioState.route)

        screen.part<View>(inCall, R.id.btn_show_keypad).performClick()
        val keypad = R.id.layout_keypad
        assertEquals(View.VISIBLE, screen.findViewById<View>(keypad).visibility)
        // Each keypad press records a tone play followed by a stop. The square key sends '#'.
        screen.part<View>(keypad, R.id.iv_keypad_5).performClick()
        screen.part<View>(keypad, R.id.iv_keypad_square).performClick()
        screen.part<View>(keypad, R.id.btn_end_call).performClick()
        // drop(2) skips the reject and answer records made on the ringing layout.
        assertEquals(listOf("playDtmfTone 5", "stopDtmfTone", "playDtmfTone #", "stopDtmfTone", "disconnectCall"),
            telecom.drop(2))

        // After DISCONNECTED, the end layout shows the contact name, and its close button finishes
        // the activity.
        changeState(Call.STATE_DISCONNECTED)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.layout_call_end).visibility)
        assertEquals(FakeContactsProvider.NAME,
            screen.part<TextView>(R.id.layout_call_end, R.id.tv_caller_name_number).text.toString())
        screen.part<View>(R.id.layout_call_end, R.id.iv_close).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun whenAWaitingCallEndsTheButtonsStillReachTheCallThatIsOn() {
        val screen = ring()
        // Adds call-1 to the service's call list, so the service lists it while the second call
        // comes and goes.
        shadowOf(service).addCall(call)
        changeState(Call.STATE_ACTIVE)
        val waiting = newCall("call-2")
        setState(Call.STATE_RINGING, waiting, Uri.fromParts("tel", "+1 555 0199", null))
        service.onCallAdded(waiting)
        // The waiting call is removed without being answered, while call-1 stays active.
        service.onCallRemoved(waiting)
        waitUntil("idle") { true }
        screen.part<View>(R.id.layout_in_call, R.id.btn_end_call).performClick()
        assertEquals(listOf("disconnectCall"), telecom)
    }

    @Test
    fun aCallWithoutANumberShowsTheCallScreenAsUnknown() {
        // A call with no handle shows the text "Unknown" in place of a name or number.
        val screen = ring(handle = null)
        assertEquals("Unknown", screen.part<TextView>(R.id.layout_call_ringing, R.id.tv_caller_number).text.toString())
    }

    @Test
    fun flashBlinksWhileRingingWhenTheSettingIsOnAndStopsOnAnswer() {
        val cameras = app.getSystemService(CameraManager::class.java)
        // Camera "0" reports a flash, so the blink helper has a torch to switch.
        val flash = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(cameras).addCamera("0", flash)
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // Opens the themes screen the way the hub does and turns the flash setting on through its
        // button and switch, so the setting is stored by the app's own UI.
        CallScreenThemesModule.show(host)
        val themes = Robolectric.buildActivity(CallScreenThemesActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        themes.findViewById<View>(R.id.iv_flash_btn).performClick()
        themes.findViewById<SwitchCompat>(R.id.sw_flash).performClick()

        ring()
        val states = mutableSetOf<Boolean>()
        // The set collects every torch mode it sees. A size of two means both on and off were
        // observed, which counts as a blink.
        waitUntil("blinking") { states.add(shadowOf(cameras).getTorchMode("0")); states.size == 2 }

        changeState(Call.STATE_ACTIVE)
        // Two seconds of looper time let any blink already scheduled run out before the torch is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertFalse(shadowOf(cameras).getTorchMode("0"))
    }

    @Test
    fun aCallStateWithoutAScreenIsIgnored() {
        // HOLDING is a state with no screen, so after the service gets the call no activity has
        // been started.
        setState(Call.STATE_HOLDING)
        service.onCallAdded(call)
        waitUntil("idle") { true }
        assertNull(shadowOf(app).peekNextStartedActivity())
    }
}
