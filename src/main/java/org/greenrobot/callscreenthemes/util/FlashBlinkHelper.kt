/*
 * Toggles the torch of the first camera that has a flash every 300 ms on the main thread, using a
 * runnable that reposts itself until stop removes it. One shared instance is built on the
 * application context. Repeated calls to start are ignored, and stop switches the torch off if the
 * last toggle left it on.
 */
package org.greenrobot.callscreenthemes.util

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper
import android.util.Log

/** Blinks the camera torch until stopped. */
class FlashBlinkHelper private constructor(context: Context) {
    private val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    private val handler = Handler(Looper.getMainLooper())
    private var running = false
    private var torchOn = false

    private val blink = object : Runnable {
        override fun run() {
            setTorch(!torchOn)
            handler.postDelayed(this, BLINK_INTERVAL_MS)
        }
    }

    fun start() {
        if (running) return
        running = true
        handler.post(blink)
    }

    fun stop() {
        running = false
        handler.removeCallbacks(blink)
        // Only a torch this helper turned on is switched off; torchOn changes only after
        // setTorchMode succeeds.
        if (torchOn) setTorch(false)
    }

    private fun setTorch(on: Boolean) {
        try {
            val cameraId = cameraManager.cameraIdList.firstOrNull {
                cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
            } ?: return
            cameraManager.setTorchMode(cameraId, on)
            torchOn = on
        } catch (e: Exception) {
            Log.e(TAG, "Torch error", e)
        }
    }

    companion object {
        private const val TAG = "FlashBlinkHelper"
        private const val BLINK_INTERVAL_MS = 300L
        private var INSTANCE: FlashBlinkHelper? = null

        fun getInstance(context: Context): FlashBlinkHelper =
            INSTANCE ?: FlashBlinkHelper(context.applicationContext).also { INSTANCE = it }
    }
}
