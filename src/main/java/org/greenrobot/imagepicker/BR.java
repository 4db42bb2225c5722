/*
 * Gives each bindable property of this module's layouts a fixed int id that data binding uses to
 * name that property. The ids are numbered from 1 in alphabetical order after _all.
 */
package org.greenrobot.imagepicker;

/**
 * Bindable property ids of this module's layouts; the values match DataBinderMapperImpl's
 * InnerBrLookup.
 */
public class BR {
  /**
   * _all, id 0, stands for every property at once, for a change that should refresh the whole
   * binding.
   */
  public static final int _all = 0;
  public static final int album = 1;
  public static final int background = 2;
  public static final int buttonBackground = 3;
  public static final int buttonDrawableOnly = 4;
  public static final int buttonGravity = 5;
  public static final int buttonText = 6;
  public static final int buttonTextColor = 7;
  public static final int imageCountFormat = 8;
  public static final int isAlbumOpened = 9;
  public static final int isOpened = 10;
  public static final int isSelected = 11;
  public static final int items = 12;
  public static final int media = 13;
  public static final int mediaCountText = 14;
  public static final int selectType = 15;
  public static final int selectedAlbum = 16;
  public static final int selectedNumber = 17;
  public static final int showButton = 18;
  public static final int showZoom = 19;
  public static final int text = 20;
  public static final int textColor = 21;
  public static final int uri = 22;
}
