/*
 * Compared in the picker screen's binding to choose which of its two done buttons is visible.
 */
package org.greenrobot.imagepicker.builder.type

/**
 * Where the picker's done button sits: in the top bar or in the bottom bar.
 */
enum class ButtonGravity {
    TOP, BOTTOM
}
