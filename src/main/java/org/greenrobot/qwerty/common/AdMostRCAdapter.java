/*
 * Lets the common package read AdMost remote config without a compile-time dependency on the
 * admost package. A static initializer looks up AdMostRCHelper by name and caches its three
 * getters as Method objects; if the class is absent, all three stay null. Each getter invokes its
 * cached method reflectively. It falls back to the caller's default when the method is missing or
 * the call throws one of the caught exceptions.
 */
package org.greenrobot.qwerty.common;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

abstract class AdMostRCAdapter {

    private static Method getStringMethod;
    private static Method getBooleanMethod;
    private static Method getLongMethod;

    static {
        try {
            // The class is resolved by its name string, so this adapter still loads when the
            // AdMost module is not on the classpath.
            Class<?> helperClass = Class.forName("org.greenrobot.qwerty.admost.AdMostRCHelper");

            // Each lookup has its own try, so one missing method leaves the other two usable.
            try {
                getBooleanMethod = helperClass.getMethod("getBoolean", String.class, boolean.class);
            } catch (NoSuchMethodException e) {
                Log.e("QW_AdMostRCAdapter", "AdMostRCHelper.getBoolean method not found", e);
            }
            try {
                getStringMethod = helperClass.getMethod("getString", String.class, String.class);
            } catch (NoSuchMethodException e) {
                Log.e("QW_AdMostRCAdapter", "AdMostRCHelper.getString method not found", e);
            }
            try {
                getLongMethod = helperClass.getMethod("getLong", String.class, Long.class);
            } catch (NoSuchMethodException e) {
                Log.e("QW_AdMostRCAdapter", "AdMostRCHelper.getLong method not found", e);
            }

        } catch (ClassNotFoundException ignored) {
            // it is ok without AdMost dependency
        }
    }

    static boolean getBoolean(String key, boolean defaultValue) {
        if (getBooleanMethod != null) {
            try {
                // The helper method is static, so the target object is null; the boxed Boolean
                // result is unboxed by the cast.
                return (boolean) getBooleanMethod.invoke(null, key, defaultValue);
            } catch (InvocationTargetException | IllegalAccessException e) {
                Log.e("QW_AdMostRCAdapter", "AdMostRCHelper.getBoolean(" + key + ") call error", e);
            }
        }
        return defaultValue;
    }

    static String getString(String key, String defaultValue) {
        if (getStringMethod != null) {
            try {
                return (String) getStringMethod.invoke(null, key, defaultValue);
            } catch (InvocationTargetException | IllegalAccessException e) {
                Log.e("QW_AdMostRCAdapter", "AdMostRCHelper.getString(" + key + ") call error", e);
            }
        }
        return defaultValue;
    }

    static long getLong(String key, Long defaultValue) {
        if (getLongMethod != null) {
            try {
                return (long) getLongMethod.invoke(null, key, defaultValue);
            } catch (InvocationTargetException | IllegalAccessException e) {
                Log.e("QW_AdMostRCAdapter", "AdMostRCHelper.getLong(" + key + ") call error", e);
            }
        }
        return defaultValue;
    }

}
