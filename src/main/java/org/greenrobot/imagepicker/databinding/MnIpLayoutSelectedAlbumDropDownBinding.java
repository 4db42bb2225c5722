/*
 * Declares the binding for the selected-album drop-down layout. Three @Bindable fields hold the
 * values the layout reads: an image-count format string, an opened flag and the selected Album.
 * The setters are abstract and left to a subclass, while the getters simply return the fields.
 * Every static inflate and bind factory resolves to ViewDataBinding with the same layout resource;
 * the shorter overloads only supply DataBindingUtil's default component.
 */
package org.greenrobot.imagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.greenrobot.imagepicker.R;
import org.greenrobot.imagepicker.model.Album;

public abstract class MnIpLayoutSelectedAlbumDropDownBinding extends ViewDataBinding {
  /**
   * Nullable and written only through setImageCountFormat, which a subclass implements;
   * getImageCountFormat returns it unchanged.
   */
  @Bindable
  protected String mImageCountFormat;

  @Bindable
  protected boolean mIsOpened;

  @Bindable
  protected Album mSelectedAlbum;

  protected MnIpLayoutSelectedAlbumDropDownBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Subclasses implement the three setters; this class only keeps the backing fields and exposes
   * them through the getters below.
   */
  public abstract void setImageCountFormat(@Nullable String imageCountFormat);

  public abstract void setIsOpened(boolean isOpened);

  public abstract void setSelectedAlbum(@Nullable Album selectedAlbum);

  @Nullable
  public String getImageCountFormat() {
    return mImageCountFormat;
  }

  public boolean getIsOpened() {
    return mIsOpened;
  }

  @Nullable
  public Album getSelectedAlbum() {
    return mSelectedAlbum;
  }

  @NonNull
  public static MnIpLayoutSelectedAlbumDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so the result matches the four-argument form called
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MnIpLayoutSelectedAlbumDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MnIpLayoutSelectedAlbumDropDownBinding>inflateInternal(inflater, R.layout.mn_ip_layout_selected_album_drop_down, root, attachToRoot, component);
  }

  @NonNull
  public static MnIpLayoutSelectedAlbumDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MnIpLayoutSelectedAlbumDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching, so no parent-derived layout params are applied and the
    // caller must add getRoot() to a container itself.
    return ViewDataBinding.<MnIpLayoutSelectedAlbumDropDownBinding>inflateInternal(inflater, R.layout.mn_ip_layout_selected_album_drop_down, null, false, component);
  }

  public static MnIpLayoutSelectedAlbumDropDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MnIpLayoutSelectedAlbumDropDownBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this same layout, since bind is asked for the
    // binding of that layout id.
    return (MnIpLayoutSelectedAlbumDropDownBinding)bind(component, view, R.layout.mn_ip_layout_selected_album_drop_down);
  }
}
