package org.greenrobot.chattranslate.view.selection

/**
 * Data class for the apps app selections.
 */

data class AppSelectionData (val name: String, val packageName: String, val resId: Int, var selected: Boolean)
