/*
 * Declares the binding type for one gallery tile. It exposes the tile's image view and zoom view
 * and holds the Media bound to it. The concrete binding supplies setMedia and does the image
 * loading.
 */
package org.greenrobot.imagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.greenrobot.imagepicker.R;
import org.greenrobot.imagepicker.model.Media;

/**
 * Binding for layout mn_ip_item_gallery_media: one gallery item and its zoom icon.
 */
public abstract class MnIpItemGalleryMediaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  /**
   * Declared as a TextView; nothing here binds text to it.
   */
  @NonNull
  public final TextView viewZoomOut;

  /**
   * Holds the value last given to setMedia, and is null until one is set.
   */
  @Bindable
  protected Media mMedia;

  protected MnIpItemGalleryMediaBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage, TextView viewZoomOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.viewZoomOut = viewZoomOut;
  }

  /**
   * Implemented to store the value and schedule a rebind that loads the image.
   */
  public abstract void setMedia(@Nullable Media media);

  @Nullable
  public Media getMedia() {
    return mMedia;
  }

  @NonNull
  public static MnIpItemGalleryMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates mn_ip_item_gallery_media with the default binding component; attachToRoot has the
    // usual LayoutInflater meaning.
    return ViewDataBinding.<MnIpItemGalleryMediaBinding>inflateInternal(inflater, R.layout.mn_ip_item_gallery_media, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MnIpItemGalleryMediaBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout.
    return (MnIpItemGalleryMediaBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mn_ip_item_gallery_media);
  }
}
