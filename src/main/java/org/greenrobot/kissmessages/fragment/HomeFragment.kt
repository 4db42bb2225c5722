/*
 * Shows a live camera preview, passes every analysis frame to KissDetector, and on the first kiss
 * detected in a view places a randomly chosen kiss drawable over the lips, plays a sound, fades
 * the drawable out and then navigates to the preview screen with that drawable's id. startCamera
 * binds the preview and analysis use cases once camera permission is granted. The analyzer builds
 * ImageSourceInfo from frame size and rotation before detection. onKissDetected then maps lip
 * coordinates from image space to overlay space using a center-crop scale and offsets computed
 * lazily. The detector, executor and kissDetected flag are recreated with each view, while the
 * sound player lives as long as the fragment.
 */
package org.greenrobot.kissmessages.fragment

import android.Manifest
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.mlkit.vision.facemesh.FaceMesh
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.random.Random
import org.greenrobot.kissmessages.R
import org.greenrobot.kissmessages.databinding.KmFragmentHomeBinding
import org.greenrobot.kissmessages.detector.KissDetector
import org.greenrobot.kissmessages.util.Const
import org.greenrobot.qwerty.common.AdUtils
import org.greenrobot.qwerty.common.CameraUtils
import org.greenrobot.qwerty.common.PermissionUtils

class HomeFragment : Fragment() {

    /**
     * Throws when the view is gone, so it may only be read between onCreateView and onDestroyView;
     * the fade-out end action checks _binding instead.
     */
    private val binding get() = _binding!!
    private var _binding: KmFragmentHomeBinding? = null
    /**
     * Filled in onCreate with the front camera first when present, so index 0 selects the front
     * lens on devices that have one.
     */
    private val cameraSelectorList = mutableListOf<CameraSelector>()
    /**
     * Position in cameraSelectorList; kept across view re-creations because it is a fragment
     * field.
     */
    private var cameraSelectorIndex = 0
    private lateinit var kissPlayer: MediaPlayer
    private lateinit var cameraExecutor: ExecutorService
    /**
    * `true` if a kiss has been detected; only reset when this fragment's view is re-created.
    */
    private var kissDetected = false

    private lateinit var imageSourceInfo: ImageSourceInfo
    private lateinit var kissDetector: KissDetector
    /**
     * Set whenever the view or ImageSourceInfo is rebuilt, so the next kiss recomputes scale and
     * offsets for the new overlay or frame size.
     */
    private var needUpdateTransformation = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        if (CameraUtils.hasFrontCamera(context)) {
            cameraSelectorList.add(CameraSelector.DEFAULT_FRONT_CAMERA)
        }
        if (CameraUtils.hasBackCamera(context)) {
            cameraSelectorList.add(CameraSelector.DEFAULT_BACK_CAMERA)
        }
        // Created once per fragment instance and reused across view re-creations; released in
        // onDestroy.
        kissPlayer = MediaPlayer.create(context, R.raw.km_mixkit_cartoon_friendly_kiss_2194)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = KmFragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        needUpdateTransformation = true
        cameraExecutor = Executors.newSingleThreadExecutor()
        kissDetected = false
        // The callback checks and sets kissDetected, so only the first detection in a view shows a
        // kiss and navigates.
        kissDetector = KissDetector { faceMesh ->
            if (!this.kissDetected) {  // serves as a throttle
                this.kissDetected = true
                onKissDetected(faceMesh)
            }
        }
        binding.btnSwitchCam.setOnClickListener { switchCameraSelector() }
        checkCameraPermission()
        // Keeps the switch button disabled until startCamera reports that binding succeeded.
        updateUI(CameraState.INITIALIZING)
    }

    private fun checkCameraPermission() {
        PermissionUtils.checkPermissionAndRun(
            listOf(Manifest.permission.CAMERA),
            R.string.km_give_camera_permission,
            ::startCamera
        )
    }

    /**
     * Does nothing with fewer than two cameras; with two, index 1 becomes (1 + 1).mod(2) = 0. The
     * button is disabled until the new binding completes.
     */
    private fun switchCameraSelector() {
        if (cameraSelectorList.size > 1) {
            updateUI(CameraState.INITIALIZING)
            cameraSelectorIndex = (cameraSelectorIndex + 1).mod(cameraSelectorList.size)
            startCamera()
        }
    }

    /**
     * Returns early when the fragment has no context or the drawable cannot be loaded. The lip
     * center is the average of the middle points of the two contours; with 5 points each, index 5
     * / 2 = 2 is used.
     */
    private fun onKissDetected(faceMesh: FaceMesh) {
        val context = context ?: return
        // Contour types 9 and 10: bottom of the upper lip and top of the lower lip
        val lipTopPoints = faceMesh.getPoints(9)
        val lipBottomPoints = faceMesh.getPoints(10)
        val lipTopCenter = lipTopPoints[lipTopPoints.size / 2]
        val lipBottomCenter = lipBottomPoints[lipBottomPoints.size / 2]
        val lipCenterX = (lipTopCenter.position.x + lipBottomCenter.position.x) / 2
        val lipCenterY = (lipTopCenter.position.y + lipBottomCenter.position.y) / 2

        // Picks a uniformly random index, so KISS_DRAWABLES must not be empty.
        val index = Const.KISS_DRAWABLES.indices.random(Random.Default)
        val drawableId = Const.KISS_DRAWABLES[index]
        val drawable: Drawable = ContextCompat.getDrawable(context, drawableId) ?: return
        val kissView = ImageView(context)
        kissView.setImageDrawable(drawable)
        val width = drawable.minimumWidth
        val height = drawable.minimumHeight
        // The view is sized to the drawable's minimum size, which the translation below uses to
        // center it on the lips.
        binding.kissOverlay.addView(kissView, width, height)

        // Must run before translateX and translateY, which read the scale factor and offsets it
        // sets.
        updateTransformationIfNeeded()

        kissView.translationX = translateX(lipCenterX) - width / 2
        kissView.translationY = translateY(lipCenterY) - height / 2
        kissPlayer.start()
        kissView.animate()
            .alpha(0f)
            .setStartDelay(500)
            .setDuration(1000)
            .withEndAction {
                _binding?.let {
                    it.kissOverlay.removeView(kissView)
                    findNavController().navigate(
                            R.id.action_nav_home_to_previewFragment,
                            bundleOf("kiss-drawable_id" to drawableId)
                    )
                }
            }
    }

    /**
     * Center-crop mapping. Example: a 480x640 image (ratio 0.75) on a 1080x1920 overlay (ratio
     * 0.5625) takes the else branch, giving scale 1920 / 640 = 3 and width offset (1920 * 0.75 -
     * 1080) / 2 = 180. With a non-positive image size it returns before clearing the flag, so the
     * next kiss tries again.
     */
    private fun updateTransformationIfNeeded() {
        if (!needUpdateTransformation
                || imageSourceInfo.width <= 0
                || imageSourceInfo.height <= 0) return
        val imageAspectRatio = imageSourceInfo.width.toFloat() / imageSourceInfo.height
        if (binding.kissOverlay.width.toFloat() / binding.kissOverlay.height > imageAspectRatio) {
            // The image needs to be vertically cropped to be displayed in this view.
            imageSourceInfo.scaleFactor = binding.kissOverlay.width.toFloat() / imageSourceInfo.width
            imageSourceInfo.postScaleHeightOffset =
                    ((binding.kissOverlay.width / imageAspectRatio) - binding.kissOverlay.height) / 2
        } else {
            // The image needs to be horizontally cropped to be displayed in this view.
            imageSourceInfo.scaleFactor = binding.kissOverlay.height.toFloat() / imageSourceInfo.height
            imageSourceInfo.postScaleWidthOffset =
                    ((binding.kissOverlay.height * imageAspectRatio) - binding.kissOverlay.width) / 2
        }
        // Computed once per view and camera, so the overlay size is taken as fixed after the first
        // kiss.
        needUpdateTransformation = false
    }

    /**
     * Scales, then removes the crop offset; for a mirrored front-camera image the result is
     * reflected across the overlay width. With the example above, x = 240 gives 720 - 180 = 540,
     * and mirrored 1080 - 540 = 540.
     */
    private fun translateX(x: Float): Float {
        return if (imageSourceInfo.isImageFlipped) {
            binding.kissOverlay.width - (scale(x) - imageSourceInfo.postScaleWidthOffset)
        } else {
            scale(x) - imageSourceInfo.postScaleWidthOffset
        }
    }

    private fun translateY(y: Float): Float {
        return scale(y) - imageSourceInfo.postScaleHeightOffset
    }

    private fun scale(imagePixel: Float): Float {
        return imagePixel * imageSourceInfo.scaleFactor
    }

    /**
     * Enables the switch button only in the INITIALIZED state.
     */
    private fun updateUI(state: CameraState) {
        if (AdUtils.isInvalidContext(this)) return
        binding.btnSwitchCam.isEnabled = state == CameraState.INITIALIZED
    }

    /**
     * Internal because it is passed as a callback to PermissionUtils. The listener runs on the
     * main executor. unbindAll releases the previous lens's use cases before the selected one is
     * bound. If binding throws, the error is logged and the button stays disabled.
     */
    internal fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener(
                {
                    val cameraProvider = cameraProviderFuture.get()
                    val preview = Preview.Builder().build().also {
                        it.setSurfaceProvider(binding.previewView.surfaceProvider)
                    }
                    val imageAnalyzer = ImageAnalysis.Builder()
                            .build()
                            .also {
                                // Frames are analyzed on cameraExecutor. ImageSourceInfo is
                                // prepared before detection, so it is already set when a kiss is
                                // reported from that frame.
                                it.setAnalyzer(cameraExecutor) { imageProxy ->
                                    initImageSourceInfoIfNecessary(imageProxy)
                                    kissDetector.process(imageProxy)
                                }
                            }

                    try {
                        cameraProvider.unbindAll()
                        cameraProvider.bindToLifecycle(
                                this,
                                cameraSelectorList[cameraSelectorIndex],
                                preview,
                                imageAnalyzer
                        )
                        updateUI(CameraState.INITIALIZED)
                        binding.scanLottieAnim.playAnimation()
                    } catch (exc: Exception) {
                        Log.e("QW_KissMessages", "Use case binding failed", exc)
                    }
                },
                ContextCompat.getMainExecutor(requireContext())
        )
    }

    private fun initImageSourceInfoIfNecessary(imageProxy: ImageProxy) {
        // Built from the first analyzed frame, and again from the first frame after a camera
        // switch changes the lens facing. Other frames reuse the same values.
        val isFlipped = cameraSelectorList[cameraSelectorIndex] == CameraSelector.DEFAULT_FRONT_CAMERA
        // For 90 or 270 degree rotation, width and height are swapped so the size matches the
        // upright preview; for example, 640x480 at 90 degrees becomes 480x640.
        if (!this::imageSourceInfo.isInitialized || imageSourceInfo.isImageFlipped != isFlipped) {
            imageSourceInfo =
                    if (imageProxy.imageInfo.rotationDegrees == 0 || imageProxy.imageInfo.rotationDegrees == 180) {
                        ImageSourceInfo(imageProxy.width, imageProxy.height, isFlipped)
                    } else {
                        ImageSourceInfo(imageProxy.height, imageProxy.width, isFlipped)
                    }
            needUpdateTransformation = true
        }
    }

    /**
     * Releases the player created in onCreate; it is not released per view.
     */
    override fun onDestroy() {
        super.onDestroy()
        kissPlayer.release()
    }

    /**
     * Clears the binding and stops the detector and executor created in onViewCreated; the next
     * onViewCreated creates fresh ones.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        kissDetector.stop()
        cameraExecutor.shutdown()
    }

    /**
     * Upright frame size and whether x must be mirrored. The mutable fields start as identity
     * values and are filled by updateTransformationIfNeeded.
     */
    private data class ImageSourceInfo(val width: Int, val height: Int, val isImageFlipped: Boolean) {
        var scaleFactor = 1.0f
        var postScaleWidthOffset = 0f
        var postScaleHeightOffset = 0f
    }

    /**
     * Only controls whether the switch-camera button is enabled.
     */
    private enum class CameraState {
        /**
        * The start state or the state after switching camera.
        */
        INITIALIZING,
        /**
        * Set once the camera use cases are bound.
        */
        INITIALIZED
    }

}
