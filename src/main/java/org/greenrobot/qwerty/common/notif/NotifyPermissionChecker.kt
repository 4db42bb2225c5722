/*
 * Gates work on the Android 13 notification permission. Below that API level the permission is
 * treated as granted. Otherwise a request goes through PermissionUtils and the runnable runs from
 * its callbacks. Listeners registered here are fired by check only once the grant is confirmed.
 */
package org.greenrobot.qwerty.common.notif

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import org.greenrobot.qwerty.common.PermissionUtils
import org.greenrobot.qwerty.common.R

object NotifyPermissionChecker {
  /**
   * Held in this object for the life of the process and never removed or de-duplicated, so adding
   * the same lambda twice fires it twice per check.
   */
  private val listeners = mutableListOf<Function0<Unit>>()

  fun isNotifyPermissionGranted(context: Context): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      return ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
        PackageManager.PERMISSION_GRANTED
    }
    // Before TIRAMISU, posting notifications needs no runtime grant.
    return true
  }

  fun checkNotifyPermissionAndRun(
    context: Context,
    showRationale: Boolean = true,
    executeRunnableOnDeny: Boolean = false,
    runnable: Runnable,
  ) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      // When the permission is already granted, the runnable runs at once on the calling thread
      // with no request.
      if (isNotifyPermissionGranted(context)) runnable.run()
      else PermissionUtils.checkPermission(listOf(Manifest.permission.POST_NOTIFICATIONS),
        showRationale, R.string.qw_cmn_notif_permission_required,
        object : PermissionUtils.PermissionListener {
          override fun onPermissionGranted() {
            runnable.run()
          }

          // When executeRunnableOnDeny is false, a denial drops the runnable silently.
          override fun onPermissionDenied(deniedPermissions: List<String>) {
            if (executeRunnableOnDeny) runnable.run()
          }
        })
    } else {
      runnable.run()
    }
  }

  fun addListener(listener: () -> Unit) {
    listeners.add(listener)
  }

  fun check(context: Context, runnable: Runnable? = null) {
    if (listeners.isNotEmpty()) {
      // The rationale is suppressed and the runnable also runs on denial. That is why the grant is
      // checked again inside before the listeners fire.
      checkNotifyPermissionAndRun(context, showRationale = false, executeRunnableOnDeny = true, runnable = Runnable {
        if (isNotifyPermissionGranted(context)) for (listener in listeners) {
          listener()
        }
        runnable?.run()
      })
    } else {
      // With no listeners there is nothing to notify, so no permission request is made.
      runnable?.run()
    }
  }
}
