/*
 * Formats a count with "#,###" grouping, then inserts the result as a string into the caller's
 * format pattern.
 */
package org.greenrobot.imagepicker.util

import java.text.DecimalFormat

abstract class TextFormatUtil {
    companion object {

        @JvmStatic
        fun getMediaCountText(imageCountFormat: String, count: Int): String {
            val format = "#,###"
            val formatter = DecimalFormat(format)
            val formattedNumber = formatter.format(count)
            // imageCountFormat needs a string placeholder; for example, 12345 becomes "12,345"
            // before substitution.
            return String.format(imageCountFormat, formattedNumber)
        }
    }
}
