package org.greenrobot.wallpaper.models

/**
 * A category tile tap; index is the tile's position in the category list.
 */
data class ClickEvent(val index: Int)
