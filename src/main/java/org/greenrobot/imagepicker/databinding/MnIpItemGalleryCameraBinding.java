/*
 * Declares the binding type for the camera tile and the two ways to get one: inflate a new tile or
 * bind an existing view. The layout has no variables, so this type adds no fields or setters.
 */
package org.greenrobot.imagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.greenrobot.imagepicker.R;

/**
 * Binding for layout mn_ip_item_gallery_camera, a camera tile with no bindable values.
 */
public abstract class MnIpItemGalleryCameraBinding extends ViewDataBinding {
  /**
   * The local field count goes straight to the base binding.
   */
  protected MnIpItemGalleryCameraBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MnIpItemGalleryCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so no custom component applies to this tile.
    return ViewDataBinding.<MnIpItemGalleryCameraBinding>inflateInternal(inflater, R.layout.mn_ip_item_gallery_camera, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MnIpItemGalleryCameraBinding bind(@NonNull View view) {
    return (MnIpItemGalleryCameraBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mn_ip_item_gallery_camera);
  }
}
