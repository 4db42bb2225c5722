/*
 * Wraps TedPermission to request runtime permissions and logs each outcome for each permission to
 * Firebase Analytics. checkPermission is the core: it records which permissions are missing before
 * the request, then logs granted and denied events against that snapshot and passes the result to
 * the caller's PermissionListener. The checkPermissionAndRun overloads narrow this so a callback
 * runs only on a full grant, and nothing happens on denial. checkWritePermissionAndRun asks for
 * WRITE_EXTERNAL_STORAGE only before Android Q. The gallery getters choose READ_MEDIA_* from
 * TIRAMISU on and READ_EXTERNAL_STORAGE before it.
 */
package org.greenrobot.qwerty.common

import android.Manifest
import android.os.Build
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.gun0912.tedpermission.TedPermissionUtil
import com.gun0912.tedpermission.normal.TedPermission

object PermissionUtils {

    @JvmStatic
    fun checkPermission(permissionList: List<String>, showDeniedMsg: Boolean, deniedMessage: Int, listener: PermissionListener) {
        // The snapshot is taken before the dialog, so permissions already held produce no events:
        // asking for CAMERA and RECORD_AUDIO while CAMERA is held logs only
        // permission_requested_RECORD_AUDIO.
        val missingPermissions = getDeniedPermissions(permissionList)
        sendPermissionEvent("permission_requested", missingPermissions)
        TedPermission.create()
            .setPermissionListener(object : com.gun0912.tedpermission.PermissionListener {
                override fun onPermissionGranted() {
                    sendPermissionEvent("permission_granted", missingPermissions)
                    listener.onPermissionGranted()
                }

                override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {
                    // A null denied list counts as nothing denied.
                    val list = deniedPermissions ?: emptyList()
                    sendPermissionEvent("permission_denied", list)
                    // Permissions missing at the start but absent from the denied list were
                    // granted during this request, so they get granted events.
                    sendPermissionEvent("permission_granted", missingPermissions - list)
                    listener.onPermissionDenied(list)
                }
            })
            .apply {
                // When showDeniedMsg is false, no denied message is set on the request.
                if (showDeniedMsg) {
                    setDeniedMessage(deniedMessage)
                }
            }
            .setPermissions(*(permissionList.toTypedArray())).check()
    }

    fun getDeniedPermissions(permissionList: List<String>): List<String> {
        return TedPermissionUtil.getDeniedPermissions(*(permissionList.toTypedArray()))
    }

    @JvmStatic
    fun getGalleryImagesVideosPermissions(): List<String> {
        // The set removes duplicates: before TIRAMISU both getters return READ_EXTERNAL_STORAGE,
        // which gives one entry, and from TIRAMISU on there are two.
        return setOf(getGalleryImagesPermission(), getGalleryVideosPermission()).toList()
    }

    @JvmStatic
    fun checkWritePermissionAndRun(cb: () -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val permissions = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val message = R.string.qw_cmn_msg_write_permission
            checkPermissionAndRun(permissions, message, cb)
        } else cb()
    }

    @JvmStatic
    fun checkPermissionAndRun(permissionList: List<String>, deniedMessage: Int, cb: () -> Unit) {
        checkPermissionAndRun(permissionList, true, deniedMessage, cb)
    }

    @JvmStatic
    fun checkPermissionAndRun(permissionList: List<String>, showDeniedMsg: Boolean, deniedMessage: Int, cb: () -> Unit) {
        checkPermission(
            permissionList,
            showDeniedMsg,
            deniedMessage,
            object : PermissionListener {

                override fun onPermissionGranted() {
                    cb()
                }

                // Denial is ignored, so cb runs only when every requested permission is granted.
                override fun onPermissionDenied(permissionList: List<String>) {

                }
            }
        )
    }
    private fun sendPermissionEvent(eventPrefix: String, deniedPermissions: List<String>) {
        deniedPermissions.forEach { permission ->
            val eventName = "${eventPrefix}_${permission.getLastSegment()}"
            Firebase.analytics.logEvent(eventName, null)
        }
    }

    /**
     * Returns the text after the last dot; a string with no dot is used whole.
     */
    private fun String.getLastSegment() =
        if (this.contains(".")) this.split(".").lastOrNull() ?: this
        else this

    @JvmStatic
    fun getGalleryImagesPermission(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
    }

    @JvmStatic
    fun getGalleryVideosPermission(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_VIDEO
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
    }

    interface PermissionListener {

        fun onPermissionGranted()

        fun onPermissionDenied(permissionList: List<String>)

    }
}
