package org.greenrobot.chattranslate;

/**
 * Font resource IDs use type byte 0x09 in the same package/type/entry layout. Entry 0x18 is unused
 * here, so notosans_regular (0x7f090017) and poppins_black (0x7f090019) are two apart.
 */
public final class R$font {

	public static final int notosans_bold = 0x7f090014;

	public static final int notosans_light = 0x7f090015;

	public static final int notosans_medium = 0x7f090016;

	public static final int notosans_regular = 0x7f090017;

	public static final int poppins_black = 0x7f090019;

	public static final int poppins_bold = 0x7f09001a;

	public static final int poppins_extra_bold = 0x7f09001b;

	public static final int poppins_extra_light = 0x7f09001c;

	public static final int poppins_light = 0x7f09001d;

	public static final int poppins_light_italic = 0x7f09001e;

	public static final int poppins_medium = 0x7f09001f;

	public static final int poppins_medium_italic = 0x7f090020;

	public static final int poppins_regular = 0x7f090021;

	public static final int poppins_semibold = 0x7f090022;

	public static final int poppins_thin = 0x7f090023;

}
