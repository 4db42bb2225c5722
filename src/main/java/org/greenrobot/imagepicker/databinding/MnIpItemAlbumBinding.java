/*
 * Wraps an album list item layout in a typed object holding its image, name and count views and
 * the frame around the image. It also carries three bindable inputs: the Album, whether the item
 * is selected, and the media count text. Getters read the protected fields directly, while the
 * setters are abstract, so a subclass decides how a new value is stored and pushed to the views.
 * Inflate and bind overloads without a component fetch the default one from DataBindingUtil and
 * forward to the variants that take one.
 */
package org.greenrobot.imagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.greenrobot.imagepicker.R;
import org.greenrobot.imagepicker.model.Album;

public abstract class MnIpItemAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final FrameLayout viewImage;

  /**
   * Stays null until a subclass setter stores a value, and getAlbum returns it as is, null
   * included.
   */
  @Bindable
  protected Album mAlbum;

  /**
   * A primitive, so it reads false until a value is set.
   */
  @Bindable
  protected boolean mIsSelected;

  /**
   * Holds ready-made text, not a number; getMediaCountText may return null before it is set.
   */
  @Bindable
  protected String mMediaCountText;

  protected MnIpItemAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, TextView tvCount, TextView tvName, FrameLayout viewImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.viewImage = viewImage;
  }

  /**
   * Only the subclass writes mAlbum; the getter below just reads the field, so it reflects
   * whatever the setter stored.
   */
  public abstract void setAlbum(@Nullable Album album);

  @Nullable
  public Album getAlbum() {
    return mAlbum;
  }

  public abstract void setIsSelected(boolean isSelected);

  public boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setMediaCountText(@Nullable String mediaCountText);

  @Nullable
  public String getMediaCountText() {
    return mMediaCountText;
  }

  @NonNull
  public static MnIpItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MnIpItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated item is
    // not added to it.
    return ViewDataBinding.<MnIpItemAlbumBinding>inflateInternal(inflater, R.layout.mn_ip_item_album, root, attachToRoot, component);
  }

  @NonNull
  public static MnIpItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MnIpItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent, so the item gets no parent layout parameters until it is added to a
    // container.
    return ViewDataBinding.<MnIpItemAlbumBinding>inflateInternal(inflater, R.layout.mn_ip_item_album, null, false, component);
  }

  public static MnIpItemAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MnIpItemAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the album item layout's id; the cast requires the view to come from
    // that layout.
    return (MnIpItemAlbumBinding)bind(component, view, R.layout.mn_ip_item_album);
  }
}
