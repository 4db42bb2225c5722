/*
 * configure creates the single private instance and replaces any earlier one on each call.
 */
package org.greenrobot.imagepicker

class ImagePickerModule private constructor() {

    companion object {
        private var INSTANCE: ImagePickerModule? = null

        fun configure() {
            INSTANCE = ImagePickerModule()
        }
    }
}
