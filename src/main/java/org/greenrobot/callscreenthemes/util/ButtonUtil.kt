/*
 * Keeps the yes and no raw resources of each button style together, so picking a style always
 * gives a matching pair; the order of the list fixes each style's index.
 */
package org.greenrobot.callscreenthemes.util

import androidx.annotation.RawRes
import org.greenrobot.callscreenthemes.R

/** The answer/decline button styles (Lottie animations) a theme can use, by index. */
object ButtonUtil {
    data class ButtonProfile(@RawRes val yesBtnRes: Int, @RawRes val noBtnRes: Int)

    val buttons = listOf(
        ButtonProfile(R.raw.mn_cst_btn_yes_1, R.raw.mn_cst_btn_no_1),
        ButtonProfile(R.raw.mn_cst_btn_yes_2, R.raw.mn_cst_btn_no_2),
        ButtonProfile(R.raw.mn_cst_btn_yes_3, R.raw.mn_cst_btn_no_3)
    )
}
