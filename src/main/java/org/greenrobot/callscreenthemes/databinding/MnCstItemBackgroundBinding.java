/*
 * Holds the views of one themes-grid cell: the preview image, the sample caller's picture, name
 * and number, the theme mark and the like heart. inflate delegates to bind, which finds the six
 * views in a fixed order and throws NullPointerException naming the first missing id. A binding
 * returned from here has all six views set.
 */
package org.greenrobot.callscreenthemes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.callscreenthemes.R;

/**
 * One background of the themes grid with a sample caller, its theme mark and its like heart.
 */
public final class MnCstItemBackgroundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView callerImage;

  @NonNull
  public final TextView callerName;

  @NonNull
  public final TextView callerPhone;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivContactOrCommonTheme;

  @NonNull
  public final ImageView ivLike;

  /**
   * Private; only bind constructs it, after every lookup succeeded.
   */
  private MnCstItemBackgroundBinding(@NonNull FrameLayout rootView, @NonNull ImageView callerImage, @NonNull TextView callerName, @NonNull TextView callerPhone, @NonNull ImageView image, @NonNull ImageView ivContactOrCommonTheme, @NonNull ImageView ivLike) {
    this.rootView = rootView;
    this.callerImage = callerImage;
    this.callerName = callerName;
    this.callerPhone = callerPhone;
    this.image = image;
    this.ivContactOrCommonTheme = ivContactOrCommonTheme;
    this.ivLike = ivLike;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnCstItemBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnCstItemBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params and adds the root itself when asked, so
    // attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.mn_cst_item_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnCstItemBackgroundBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break at the first null lookup, with id still holding that
    // view's id.
    missingId: {
      id = R.id.caller_image;
      ImageView callerImage = ViewBindings.findChildViewById(rootView, id);
      if (callerImage == null) {
        break missingId;
      }

      id = R.id.caller_name;
      TextView callerName = ViewBindings.findChildViewById(rootView, id);
      if (callerName == null) {
        break missingId;
      }

      id = R.id.caller_phone;
      TextView callerPhone = ViewBindings.findChildViewById(rootView, id);
      if (callerPhone == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_contact_or_common_theme;
      ImageView ivContactOrCommonTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivContactOrCommonTheme == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      // Throws ClassCastException unless the cell's root is a FrameLayout.
      return new MnCstItemBackgroundBinding((FrameLayout) rootView, callerImage, callerName, callerPhone, image, ivContactOrCommonTheme, ivLike);
    }
    // Reached only by a break; getResourceName gives the readable id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
