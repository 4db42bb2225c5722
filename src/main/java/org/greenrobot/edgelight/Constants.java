/*
 * Preference key names as strings, each value equal to its field's name, held as package-private
 * static fields in an abstract class that cannot be instantiated.
 */
package org.greenrobot.edgelight;

public abstract class Constants {
	static String PREF_CYCLE_SPEED = "PREF_CYCLE_SPEED";
	static String PREF_BORDER_SIZE = "PREF_BORDER_SIZE";
	static String PREF_BORDER_SIZE_LOCKSCREEN = "PREF_BORDER_SIZE_LOCKSCREEN";
	static String PREF_RADIUS_BOTTOM = "PREF_RADIUS_BOTTOM";
	static String PREF_RADIUS_TOP = "PREF_RADIUS_TOP";
	static String PREF_ENABLE_NOTCH = "PREF_ENABLE_NOTCH";
	static String PREF_ENABLE_IMAGE = "PREF_ENABLE_IMAGE";
	static String PREF_NOTCH_WIDTH = "PREF_NOTCH_WIDTH";
	static String PREF_NOTCH_HEIGHT = "PREF_NOTCH_HEIGHT";
	static String PREF_NOTCH_RADIUS_TOP = "PREF_NOTCH_RADIUS_TOP";
	static String PREF_NOTCH_RADIUS_BOTTOM = "PREF_NOTCH_RADIUS_BOTTOM";
	static String PREF_NOTCH_FULLNESS_BOTTOM = "PREF_NOTCH_FULLNESS_BOTTOM";
	/**
	 * Image visibility and desaturation each have separate locked and unlocked keys, and border
	 * size has a lockscreen variant, while BorderView keeps a single value for each.
	 */
	static String PREF_IMAGE_VISIBILITY_LOCKED = "PREF_IMAGE_VISIBILITY_LOCKED";
	static String PREF_IMAGE_VISIBILITY_UNLOCKED = "PREF_IMAGE_VISIBILITY_UNLOCKED";
	static String PREF_IMAGE_DESATURATION_LOCKED = "PREF_IMAGE_DESATURATION_LOCKED";
	static String PREF_IMAGE_DESATURATION_UNLOCKED = "PREF_IMAGE_DESATURATION_UNLOCKED";
	static String PREF_HAS_NEW_IMAGE = "PREF_HAS_NEW_IMAGE";
	static String PREF_BG_IMAGE_PATH = "PREF_BG_IMAGE_PATH";
	static String PREF_BORDER_GRADIENT_COLORS = "PREF_BORDER_GRADIENT_COLORS";
}
