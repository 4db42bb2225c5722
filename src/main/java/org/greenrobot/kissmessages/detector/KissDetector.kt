package org.greenrobot.kissmessages.detector

import android.util.Log

import androidx.camera.core.ImageProxy

import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.facemesh.FaceMesh
import com.google.mlkit.vision.facemesh.FaceMeshDetection
import com.google.mlkit.vision.facemesh.FaceMeshDetector
import com.google.mlkit.vision.facemesh.FaceMeshPoint

import kotlin.math.sqrt

class KissDetector(
    private val listener: (snapshotFace: FaceMesh) -> Unit
) {

    private val detector: FaceMeshDetector =
        FaceMeshDetection.getClient()

    private var isKissing = false
    private var lastKissTime: Long = 0

    fun process(imageProxy: ImageProxy) {
        val image = imageProxy.image
        if (image != null) {
            val inputImage = InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees)
            // imageProxy is closed on both success and failure, so CameraX can deliver the next
            // frame.
            detector.process(inputImage).addOnSuccessListener {
                it
                    ?.firstOrNull()
                    ?.let { face -> detectKiss(face) }
                imageProxy.close()
            }.addOnFailureListener {
                Log.e("QW_KissMessages", "KissDetector failure", it)
                imageProxy.close()
            }
        } else imageProxy.close()
    }

    private fun detectKiss(startFace: FaceMesh) {
        // contour types: upper lip top, upper lip bottom, lower lip top, lower lip bottom
        val lipTop = startFace.getPoints(8)
        val lipBottom = startFace.getPoints(9)
        val lipTopBottom = startFace.getPoints(10)
        val lipTopBottomTop = startFace.getPoints(11)

        // get center of lips
        val lipTopCenter = lipTop[lipTop.size / 2]
        val lipBottomCenter = lipBottom[lipBottom.size / 2]
        val lipTopBottomCenter = lipTopBottom[lipTopBottom.size / 2]
        val lipTopBottomTopCenter = lipTopBottomTop[lipTopBottomTop.size / 2]

        val topBottomLipsDistance = findDistance(lipTopCenter, lipBottomCenter)
        val bottomTopBottomLipsDistance = findDistance(lipTopBottomCenter, lipTopBottomTopCenter)
        val avgLipsHeightDistance =
            maxOf(topBottomLipsDistance, bottomTopBottomLipsDistance)
        val usualLipsWidthDistance = findDistance(lipBottomCenter, lipTopBottomCenter)

        val lipWidth = findDistance(lipTop.first(), lipTop.last())
        // Pursed lips: the inner gap is under a tenth of lip height, and the height exceeds a
        // third of the width. For example, height 30 and width 60 need a gap below 3, and 30 > 20
        // holds.
        val hasKiss = usualLipsWidthDistance < avgLipsHeightDistance / 10 &&
                avgLipsHeightDistance > lipWidth / 3

        if (hasKiss) {
            val kissTime = System.currentTimeMillis()
            // Fires once per continuous kiss, at least 1500 ms after the last one; isKissing
            // resets when the pose ends.
            if (!isKissing && kissTime - lastKissTime > 1500) {
                isKissing = true
                lastKissTime = kissTime
                listener(startFace)
            }
        } else {
            isKissing = false
        }
    }

    /**
     * Euclidean distance in 3D, including mesh depth z.
     */
    private fun findDistance(from: FaceMeshPoint, to: FaceMeshPoint): Float {
        val dx = from.position.x - to.position.x
        val dy = from.position.y - to.position.y
        val dz = from.position.z - to.position.z
        return sqrt(dx * dx + dy * dy + dz * dz)
    }

    /**
     * Releases the detector; process must not be called afterwards.
     */
    fun stop() {
        detector.close()
    }
}
