/*
 * Shows short toasts through an optional callback, falling back to a platform Toast on the
 * assigned context.
 */
package org.greenrobot.imagepicker.util

import android.content.Context
import android.widget.Toast

object ToastUtil {

    /**
     * Must be assigned before showToast runs without a callback, or the lateinit access throws.
     */
    lateinit var context: Context

    private var toastAction: ((String) -> Unit)? = null

    fun showToast(text: String) {
        toastAction?.invoke(text) ?: let {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }
    }
}
