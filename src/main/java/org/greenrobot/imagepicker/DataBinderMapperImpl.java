/*
 * Turns layout resource ids and root-view tags into data-binding objects for the ten layouts
 * listed in INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder maps an R.layout id to a local constant from
 * 1 to 10, checks that the root view's tag is the expected "layout/<name>_0" string, and builds
 * the matching binding class. getLayoutId does the reverse, from tag to R.layout id, through
 * InnerLayoutIdLookup. convertBrIdToString turns binding variable ids into names through
 * InnerBrLookup. collectDependencies returns the base adapters mapper as this mapper's single
 * dependency.
 */
package org.greenrobot.imagepicker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.imagepicker.databinding.MnIpActivityImagePickerBindingImpl;
import org.greenrobot.imagepicker.databinding.MnIpActivityZoomOutBindingImpl;
import org.greenrobot.imagepicker.databinding.MnIpItemAlbumBindingImpl;
import org.greenrobot.imagepicker.databinding.MnIpItemGalleryCameraBindingImpl;
import org.greenrobot.imagepicker.databinding.MnIpItemGalleryMediaBindingImpl;
import org.greenrobot.imagepicker.databinding.MnIpItemSelectedMediaBindingImpl;
import org.greenrobot.imagepicker.databinding.MnIpLayoutDoneButtonBindingImpl;
import org.greenrobot.imagepicker.databinding.MnIpLayoutImagePickerContentBindingImpl;
import org.greenrobot.imagepicker.databinding.MnIpLayoutScrollerBindingImpl;
import org.greenrobot.imagepicker.databinding.MnIpLayoutSelectedAlbumDropDownBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means "not
   * one of these layouts" and the checks against > 0 depend on it; renumbering from 0 would make
   * the first layout look unknown.
   */
  private static final int LAYOUT_MNIPACTIVITYIMAGEPICKER = 1;

  private static final int LAYOUT_MNIPACTIVITYZOOMOUT = 2;

  private static final int LAYOUT_MNIPITEMALBUM = 3;

  private static final int LAYOUT_MNIPITEMGALLERYCAMERA = 4;

  private static final int LAYOUT_MNIPITEMGALLERYMEDIA = 5;

  private static final int LAYOUT_MNIPITEMSELECTEDMEDIA = 6;

  private static final int LAYOUT_MNIPLAYOUTDONEBUTTON = 7;

  private static final int LAYOUT_MNIPLAYOUTIMAGEPICKERCONTENT = 8;

  private static final int LAYOUT_MNIPLAYOUTSCROLLER = 9;

  private static final int LAYOUT_MNIPLAYOUTSELECTEDALBUMDROPDOWN = 10;

  /**
   * Capacity 10 matches the ten entries put below, and each key is a distinct R.layout id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mn_ip_activity_image_picker, LAYOUT_MNIPACTIVITYIMAGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mn_ip_activity_zoom_out, LAYOUT_MNIPACTIVITYZOOMOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mn_ip_item_album, LAYOUT_MNIPITEMALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mn_ip_item_gallery_camera, LAYOUT_MNIPITEMGALLERYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mn_ip_item_gallery_media, LAYOUT_MNIPITEMGALLERYMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mn_ip_item_selected_media, LAYOUT_MNIPITEMSELECTEDMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mn_ip_layout_done_button, LAYOUT_MNIPLAYOUTDONEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mn_ip_layout_image_picker_content, LAYOUT_MNIPLAYOUTIMAGEPICKERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mn_ip_layout_scroller, LAYOUT_MNIPLAYOUTSCROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mn_ip_layout_selected_album_drop_down, LAYOUT_MNIPLAYOUTSELECTEDALBUMDROPDOWN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table, such as one from another module, gives 0 here and skips
    // straight to the final return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag is treated as an error and throws, rather than
      // returning null as an unknown layout does.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and throws IllegalArgumentException for any
      // other, naming both the layout and the received tag. For example, R.layout.mn_ip_item_album
      // gives 3, so only the tag "layout/mn_ip_item_album_0" yields a MnIpItemAlbumBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_MNIPACTIVITYIMAGEPICKER: {
          if ("layout/mn_ip_activity_image_picker_0".equals(tag)) {
            return new MnIpActivityImagePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mn_ip_activity_image_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_MNIPACTIVITYZOOMOUT: {
          if ("layout/mn_ip_activity_zoom_out_0".equals(tag)) {
            return new MnIpActivityZoomOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mn_ip_activity_zoom_out is invalid. Received: " + tag);
        }
        case  LAYOUT_MNIPITEMALBUM: {
          if ("layout/mn_ip_item_album_0".equals(tag)) {
            return new MnIpItemAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mn_ip_item_album is invalid. Received: " + tag);
        }
        case  LAYOUT_MNIPITEMGALLERYCAMERA: {
          if ("layout/mn_ip_item_gallery_camera_0".equals(tag)) {
            return new MnIpItemGalleryCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mn_ip_item_gallery_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_MNIPITEMGALLERYMEDIA: {
          if ("layout/mn_ip_item_gallery_media_0".equals(tag)) {
            return new MnIpItemGalleryMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mn_ip_item_gallery_media is invalid. Received: " + tag);
        }
        case  LAYOUT_MNIPITEMSELECTEDMEDIA: {
          if ("layout/mn_ip_item_selected_media_0".equals(tag)) {
            return new MnIpItemSelectedMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mn_ip_item_selected_media is invalid. Received: " + tag);
        }
        case  LAYOUT_MNIPLAYOUTDONEBUTTON: {
          if ("layout/mn_ip_layout_done_button_0".equals(tag)) {
            return new MnIpLayoutDoneButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mn_ip_layout_done_button is invalid. Received: " + tag);
        }
        case  LAYOUT_MNIPLAYOUTIMAGEPICKERCONTENT: {
          if ("layout/mn_ip_layout_image_picker_content_0".equals(tag)) {
            return new MnIpLayoutImagePickerContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mn_ip_layout_image_picker_content is invalid. Received: " + tag);
        }
        case  LAYOUT_MNIPLAYOUTSCROLLER: {
          if ("layout/mn_ip_layout_scroller_0".equals(tag)) {
            return new MnIpLayoutScrollerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mn_ip_layout_scroller is invalid. Received: " + tag);
        }
        case  LAYOUT_MNIPLAYOUTSELECTEDALBUMDROPDOWN: {
          if ("layout/mn_ip_layout_selected_album_drop_down_0".equals(tag)) {
            return new MnIpLayoutSelectedAlbumDropDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mn_ip_layout_selected_album_drop_down is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every case above
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a known layout with a tagged first view ends at return null. A
      // missing tag still throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // A tag lookup uses exact string equality, so "layout/mn_ip_item_album_0" matches but a tag
    // with another suffix returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 22 have names, and SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The list holds only one mapper, the androidx base adapters one, which matches the capacity
    // of 1.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested static class, its table is built the first time sKeys is used, not when the outer
   * class loads.
   */
  private static class InnerBrLookup {
    /**
     * The 23 entries cover ids 0 to 22 with no gaps, and id 0 is the "_all" entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "album");
      sKeys.put(2, "background");
      sKeys.put(3, "buttonBackground");
      sKeys.put(4, "buttonDrawableOnly");
      sKeys.put(5, "buttonGravity");
      sKeys.put(6, "buttonText");
      sKeys.put(7, "buttonTextColor");
      sKeys.put(8, "imageCountFormat");
      sKeys.put(9, "isAlbumOpened");
      sKeys.put(10, "isOpened");
      sKeys.put(11, "isSelected");
      sKeys.put(12, "items");
      sKeys.put(13, "media");
      sKeys.put(14, "mediaCountText");
      sKeys.put(15, "selectType");
      sKeys.put(16, "selectedAlbum");
      sKeys.put(17, "selectedNumber");
      sKeys.put(18, "showButton");
      sKeys.put(19, "showZoom");
      sKeys.put(20, "text");
      sKeys.put(21, "textColor");
      sKeys.put(22, "uri");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys must stay identical to the tag strings compared in getDataBinder. If one changes
     * without the other, getLayoutId and getDataBinder stop agreeing on the same layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/mn_ip_activity_image_picker_0", R.layout.mn_ip_activity_image_picker);
      sKeys.put("layout/mn_ip_activity_zoom_out_0", R.layout.mn_ip_activity_zoom_out);
      sKeys.put("layout/mn_ip_item_album_0", R.layout.mn_ip_item_album);
      sKeys.put("layout/mn_ip_item_gallery_camera_0", R.layout.mn_ip_item_gallery_camera);
      sKeys.put("layout/mn_ip_item_gallery_media_0", R.layout.mn_ip_item_gallery_media);
      sKeys.put("layout/mn_ip_item_selected_media_0", R.layout.mn_ip_item_selected_media);
      sKeys.put("layout/mn_ip_layout_done_button_0", R.layout.mn_ip_layout_done_button);
      sKeys.put("layout/mn_ip_layout_image_picker_content_0", R.layout.mn_ip_layout_image_picker_content);
      sKeys.put("layout/mn_ip_layout_scroller_0", R.layout.mn_ip_layout_scroller);
      sKeys.put("layout/mn_ip_layout_selected_album_drop_down_0", R.layout.mn_ip_layout_selected_album_drop_down);
    }
  }
}
