package org.greenrobot.qwerty.common

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager

object CameraUtils {

    /**
     * A Boolean flag indicating if the devices supports back camera
     *
     * @param context the [Context] reference to get the [CameraManager]
     * @return A Boolean flag indicating if the devices supports back camera
     */
    fun hasBackCamera(context: Context): Boolean {
        return hasCameraWithLensFacing(context, CameraCharacteristics.LENS_FACING_BACK)
    }

    /**
     * A Boolean flag indicating if the devices supports front camera
     *
     * @param context the [Context] reference to get the [CameraManager]
     * @return A Boolean flag indicating if the devices supports front camera
     */
    fun hasFrontCamera(context: Context): Boolean {
        return hasCameraWithLensFacing(context, CameraCharacteristics.LENS_FACING_FRONT)
    }

    /**
     * Stops at the first camera whose LENS_FACING equals lensFacing. No service, an empty id list
     * or no match gives false.
     */
    private fun hasCameraWithLensFacing(context: Context, lensFacing: Int): Boolean {
        // Nullable cast because getSystemService can return null; then the result is false.
        val camManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager?
        if (camManager != null) {
            camManager.cameraIdList?.let { cameraIds ->
                for (cameraId in cameraIds) {
                    val characteristics = camManager.getCameraCharacteristics(cameraId)
                    // A camera can report no LENS_FACING; such a camera never matches.
                    val cameraLensFacing = characteristics.get(CameraCharacteristics.LENS_FACING)
                    if (cameraLensFacing != null && cameraLensFacing == lensFacing) {
                        return true
                    }
                }
            }
        }
        return false
    }
}
