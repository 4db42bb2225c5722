/*
 * Declares the binding type for one picked item. It exposes the item's image view and clear view
 * and holds the Uri it shows. The concrete binding supplies setUri and loads the image.
 */
package org.greenrobot.imagepicker.databinding;

import android.net.Uri;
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

/**
 * Binding for layout mn_ip_item_selected_media: a picked item with its clear icon.
 */
public abstract class MnIpItemSelectedMediaBinding extends ViewDataBinding {
  /**
   * Declared as a TextView despite its name; nothing here binds text to it.
   */
  @NonNull
  public final TextView ivClear;

  @NonNull
  public final ImageView ivImage;

  /**
   * Holds the Uri last passed to setUri, and is null until one is set.
   */
  @Bindable
  protected Uri mUri;

  protected MnIpItemSelectedMediaBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ivClear, ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClear = ivClear;
    this.ivImage = ivImage;
  }

  /**
   * Implemented to store the Uri and schedule a rebind that loads it.
   */
  public abstract void setUri(@Nullable Uri uri);

  @Nullable
  public Uri getUri() {
    return mUri;
  }

  @NonNull
  public static MnIpItemSelectedMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates mn_ip_item_selected_media with the default binding component.
    return ViewDataBinding.<MnIpItemSelectedMediaBinding>inflateInternal(inflater, R.layout.mn_ip_item_selected_media, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MnIpItemSelectedMediaBinding bind(@NonNull View view) {
    return (MnIpItemSelectedMediaBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mn_ip_item_selected_media);
  }
}
