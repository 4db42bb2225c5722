/*
 * Bundles an image string, text, id and tags, plus a mutable isExist flag.
 */
package org.greenrobot.wallpaper.models

class PhotoData  (val app_image: String, val text: String, val id: String, var isExist: Boolean, val tags: String)
