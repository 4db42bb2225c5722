/*
 * Shared defaults; edgecolors is the blue, red and green edge palette.
 */
package org.greenrobot.edgelight

import android.graphics.Color

abstract class DefaultValuesHelper {
    companion object{
        val edgecolors= intArrayOf(Color.BLUE,Color.RED, Color.GREEN)
    }
}
