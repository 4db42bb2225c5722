/*
 * Holds the flash drawer's close button and its flash switch, found once by id. Both inflate
 * overloads go through bind, which checks the ids in order and throws NullPointerException naming
 * the first one missing, so fields are never null.
 */
package org.greenrobot.callscreenthemes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.callscreenthemes.R;

/**
 * The flash drawer of the home screen.
 */
public final class MnCstHomeFlashMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseDrawer;

  @NonNull
  public final SwitchCompat swFlash;

  private MnCstHomeFlashMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCloseDrawer, @NonNull SwitchCompat swFlash) {
    this.rootView = rootView;
    this.ivCloseDrawer = ivCloseDrawer;
    this.swFlash = swFlash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnCstHomeFlashMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnCstHomeFlashMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only when attachToParent is true, and that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.mn_cst_home_flash_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnCstHomeFlashMenuBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves the missing view's id for the message.
    missingId: {
      id = R.id.iv_close_drawer;
      ImageView ivCloseDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDrawer == null) {
        break missingId;
      }

      id = R.id.sw_flash;
      SwitchCompat swFlash = ViewBindings.findChildViewById(rootView, id);
      if (swFlash == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new MnCstHomeFlashMenuBinding((LinearLayout) rootView, ivCloseDrawer, swFlash);
    }
    // Only a break reaches this; the resource name, like one ending in id/sw_flash, goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
