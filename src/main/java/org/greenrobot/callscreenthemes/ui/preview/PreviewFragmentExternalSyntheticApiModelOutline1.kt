/*
 * Declares an empty abstract class with no members in the preview package.
 */
package org.greenrobot.callscreenthemes.ui.preview

abstract class PreviewFragmentExternalSyntheticApiModelOutline1 {
}
