/*
 * Abstract base class with no members yet.
 */
package org.greenrobot.qwerty.common

abstract class ModuleNative {
}
