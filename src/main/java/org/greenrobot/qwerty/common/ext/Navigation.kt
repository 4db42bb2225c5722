/*
 * Runs actionId only while the current destination's id equals destinationId; otherwise, or with
 * no current destination, it does nothing.
 */
package org.greenrobot.qwerty.common.ext

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions

fun NavController.safeNavigate(destinationId: Int, actionId: Int, args: Bundle? = null, navOptions: NavOptions? = null) {
    currentDestination?.run {
        if (destinationId == id) {
            navigate(actionId, args, navOptions)
        }
    }
}
