/*
 * Holds one border option: its color array, selection flag and preview icon.
 */
package org.greenrobot.edgelight

import android.graphics.drawable.Drawable

class BgBorder(val colors: IntArray,var isSelected: Boolean,val icon: Drawable) {

}
