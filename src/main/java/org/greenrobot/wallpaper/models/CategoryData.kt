/*
 * Pairs an integer image value with a read-only text label.
 */
package org.greenrobot.wallpaper.models

class CategoryData(val app_image: Int, val text: String)
