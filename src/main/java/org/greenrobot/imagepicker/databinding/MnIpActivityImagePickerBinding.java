/*
 * An abstract binding for the image picker activity layout. Its final fields hold that layout's
 * views, and its bindable fields hold the button styling, album state and count format that drive
 * the layout. Each setter is abstract and is left to a concrete subclass, while each getter only
 * reads the protected field. Every static inflate and bind factory goes through
 * R.layout.mn_ip_activity_image_picker. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package org.greenrobot.imagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.imagepicker.R;
import org.greenrobot.imagepicker.builder.type.ButtonGravity;
import org.greenrobot.imagepicker.model.Album;

public abstract class MnIpActivityImagePickerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBannerContainer;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * This field and the three other fields typed as bindings hold nested bindings for included
   * layouts rather than plain views. viewDoneTop and viewDoneBottom share one binding type, so
   * they are two copies of the same done-button layout.
   */
  @NonNull
  public final MnIpLayoutImagePickerContentBinding layoutContent;

  @NonNull
  public final MnIpLayoutSelectedAlbumDropDownBinding layoutSelectedAlbumDropDown;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final RecyclerView rvAlbumDropDown;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout topBannerContainer;

  @NonNull
  public final ConstraintLayout viewBottom;

  @NonNull
  public final MnIpLayoutDoneButtonBinding viewDoneBottom;

  @NonNull
  public final MnIpLayoutDoneButtonBinding viewDoneTop;

  @NonNull
  public final LinearLayout viewSelectedAlbum;

  @NonNull
  public final FrameLayout viewSelectedAlbumDropDown;

  /**
   * The bindable fields are protected so that subclass setters can write them. Object fields read
   * null until set, and boolean fields read false.
   */
  @Bindable
  protected Integer mButtonBackground;

  @Bindable
  protected boolean mButtonDrawableOnly;

  @Bindable
  protected ButtonGravity mButtonGravity;

  @Bindable
  protected String mButtonText;

  @Bindable
  protected Integer mButtonTextColor;

  @Bindable
  protected String mImageCountFormat;

  @Bindable
  protected boolean mIsAlbumOpened;

  @Bindable
  protected Album mSelectedAlbum;

  @Bindable
  protected boolean mShowButton;

  protected MnIpActivityImagePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBannerContainer, DrawerLayout drawerLayout,
      MnIpLayoutImagePickerContentBinding layoutContent,
      MnIpLayoutSelectedAlbumDropDownBinding layoutSelectedAlbumDropDown,
      RecyclerView rvAlbum, RecyclerView rvAlbumDropDown, Toolbar toolbar,
      LinearLayout topBannerContainer, ConstraintLayout viewBottom,
      MnIpLayoutDoneButtonBinding viewDoneBottom, MnIpLayoutDoneButtonBinding viewDoneTop,
      LinearLayout viewSelectedAlbum, FrameLayout viewSelectedAlbumDropDown) {
    // _localFieldCount goes to ViewDataBinding unchanged, and the remaining arguments are stored
    // as given. Because the fields are final, the view references stay fixed for the life of the
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBannerContainer = bottomBannerContainer;
    this.drawerLayout = drawerLayout;
    this.layoutContent = layoutContent;
    this.layoutSelectedAlbumDropDown = layoutSelectedAlbumDropDown;
    this.rvAlbum = rvAlbum;
    this.rvAlbumDropDown = rvAlbumDropDown;
    this.toolbar = toolbar;
    this.topBannerContainer = topBannerContainer;
    this.viewBottom = viewBottom;
    this.viewDoneBottom = viewDoneBottom;
    this.viewDoneTop = viewDoneTop;
    this.viewSelectedAlbum = viewSelectedAlbum;
    this.viewSelectedAlbumDropDown = viewSelectedAlbumDropDown;
  }

  /**
   * The setter pair works as follows: a subclass implements the write, and getButtonBackground
   * returns whatever that implementation last stored in mButtonBackground.
   */
  public abstract void setButtonBackground(@Nullable Integer buttonBackground);

  @Nullable
  public Integer getButtonBackground() {
    return mButtonBackground;
  }

  public abstract void setButtonDrawableOnly(boolean buttonDrawableOnly);

  public boolean getButtonDrawableOnly() {
    return mButtonDrawableOnly;
  }

  public abstract void setButtonGravity(@Nullable ButtonGravity buttonGravity);

  @Nullable
  public ButtonGravity getButtonGravity() {
    return mButtonGravity;
  }

  public abstract void setButtonText(@Nullable String buttonText);

  @Nullable
  public String getButtonText() {
    return mButtonText;
  }

  public abstract void setButtonTextColor(@Nullable Integer buttonTextColor);

  @Nullable
  public Integer getButtonTextColor() {
    return mButtonTextColor;
  }

  public abstract void setImageCountFormat(@Nullable String imageCountFormat);

  @Nullable
  public String getImageCountFormat() {
    return mImageCountFormat;
  }

  public abstract void setIsAlbumOpened(boolean isAlbumOpened);

  public boolean getIsAlbumOpened() {
    return mIsAlbumOpened;
  }

  public abstract void setSelectedAlbum(@Nullable Album selectedAlbum);

  @Nullable
  public Album getSelectedAlbum() {
    return mSelectedAlbum;
  }

  public abstract void setShowButton(boolean showButton);

  public boolean getShowButton() {
    return mShowButton;
  }

  @NonNull
  public static MnIpActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MnIpActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the activity layout and returns its binding. root and attachToRoot
    // decide whether the new view is added to root.
    return ViewDataBinding.<MnIpActivityImagePickerBinding>inflateInternal(inflater, R.layout.mn_ip_activity_image_picker, root, attachToRoot, component);
  }

  @NonNull
  public static MnIpActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MnIpActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false leaves the inflated view unattached, so the
    // caller must add it to a parent or set it as content.
    return ViewDataBinding.<MnIpActivityImagePickerBinding>inflateInternal(inflater, R.layout.mn_ip_activity_image_picker, null, false, component);
  }

  /**
   * Binds a view that is already inflated rather than creating one. The view must be the root of
   * mn_ip_activity_image_picker and carry its layout tag.
   */
  public static MnIpActivityImagePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MnIpActivityImagePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds because the binding returned for this layout is the concrete
    // MnIpActivityImagePickerBindingImpl shown in DataBinderMapperImpl.
    return (MnIpActivityImagePickerBinding)bind(component, view, R.layout.mn_ip_activity_image_picker);
  }
}
