/*
 * Typed handle for the media-grid layout: inflate creates the views and their binding from the
 * layout resource, and bind attaches a binding to a view tree that is already inflated. Both use
 * the default binding component, and the object returned is the concrete subclass, which fills
 * rvMedia from the mapped views.
 */
package org.greenrobot.imagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.imagepicker.R;

/**
 * Binding for layout mn_ip_layout_image_picker_content: the media grid of the picker.
 */
public abstract class MnIpLayoutImagePickerContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMedia;

  protected MnIpLayoutImagePickerContentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvMedia) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMedia = rvMedia;
  }

  @NonNull
  public static MnIpLayoutImagePickerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MnIpLayoutImagePickerContentBinding>inflateInternal(inflater, R.layout.mn_ip_layout_image_picker_content, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MnIpLayoutImagePickerContentBinding bind(@NonNull View view) {
    return (MnIpLayoutImagePickerContentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mn_ip_layout_image_picker_content);
  }
}
