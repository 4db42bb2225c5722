/*
 * An empty abstract class that holds no state and defines no behavior.
 */
package org.greenrobot.callscreenthemes.service

abstract class BindInCallServiceExternalSyntheticApiModelOutline5 {
}
