/*
 * Runs ML Kit face-mesh detection on camera frames and reports a kiss when the first detected
 * face's lips are pressed together and puckered. Each frame is closed after success, after
 * failure, or when it has no image, so the camera can deliver the next one. A kiss is reported
 * once per continuous kiss, and never within 1.5 seconds of the previous report. stop releases the
 * detector.
 */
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
            // Detection is asynchronous, so the frame is closed inside each callback rather than
            // right after this call, while the image may still be in use.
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

    private fun detectKiss(face: FaceMesh) {
        // contour types: upper lip top, upper lip bottom, lower lip top, lower lip bottom
        val upperLipTop = face.getPoints(8)
        val upperLipBottom = face.getPoints(9)
        val lowerLipTop = face.getPoints(10)
        val lowerLipBottom = face.getPoints(11)

        // get center of lips
        val upperLipTopCenter = upperLipTop[upperLipTop.size / 2]
        val upperLipBottomCenter = upperLipBottom[upperLipBottom.size / 2]
        val lowerLipTopCenter = lowerLipTop[lowerLipTop.size / 2]
        val lowerLipBottomCenter = lowerLipBottom[lowerLipBottom.size / 2]

        val upperLipHeight = findDistance(upperLipTopCenter, upperLipBottomCenter)
        val lowerLipHeight = findDistance(lowerLipTopCenter, lowerLipBottomCenter)
        // The thicker lip serves as the reference size for both thresholds.
        val lipsHeight =
            maxOf(upperLipHeight, lowerLipHeight)
        val lipsGap = findDistance(upperLipBottomCenter, lowerLipTopCenter)

        val lipWidth = findDistance(upperLipTop.first(), upperLipTop.last())
        // With lipsHeight 20, the gap must be under 2 and the width must be under 60. The width is
        // measured between the end points of the upper lip top contour.
        val hasKiss = lipsGap < lipsHeight / 10 &&
                lipsHeight > lipWidth / 3

        if (hasKiss) {
            val kissTime = System.currentTimeMillis()
            // isKissing blocks repeat reports until a non-kiss frame resets it. The 1500 ms check
            // also suppresses a new report right after the lips briefly part.
            if (!isKissing && kissTime - lastKissTime > 1500) {
                isKissing = true
                lastKissTime = kissTime
                listener(face)
            }
        } else {
            isKissing = false
        }
    }

    private fun findDistance(from: FaceMeshPoint, to: FaceMeshPoint): Float {
        val dx = from.position.x - to.position.x
        val dy = from.position.y - to.position.y
        val dz = from.position.z - to.position.z
        // Euclidean distance that includes the mesh's depth coordinate.
        return sqrt(dx * dx + dy * dy + dz * dz)
    }

    fun stop() {
        // Closes the ML Kit detector and releases its resources.
        detector.close()
    }
}
