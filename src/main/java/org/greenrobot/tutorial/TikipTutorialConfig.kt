/*
 * Abstract source of the tutorial screen's background, next button layout, per-page button text
 * and last-page finishing text, all read by TikipBaseTutorialActivity.
 */
package org.greenrobot.tutorial

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.LayoutRes

/*
    Base configuration for Tikip versions of tutorials
 */
abstract class TikipTutorialConfig {
    abstract fun getBackgroundImage(context: Context): Drawable?
    @LayoutRes
    abstract fun getNextButtonLayoutId(): Int
    abstract fun getFinishingButtonText(context: Context): CharSequence
    abstract fun getNextButtonTextForPosition(position: Int): String?
}
