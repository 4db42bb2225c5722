/*
 * Holds one tutorial page's title, text and drawable resource id.
 */
package org.greenrobot.chattranslate.view.tutorial

import androidx.annotation.DrawableRes

data class TutorialViewData(val title: String, val text: String, @DrawableRes val imageId: Int)
