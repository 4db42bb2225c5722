/*
 * Holds the categories drawer's close button and its category list, found once by id. inflate
 * always ends in bind, which stops at the first missing id and throws NullPointerException naming
 * it, so a returned binding has both views.
 */
package org.greenrobot.callscreenthemes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.callscreenthemes.R;

/**
 * The categories drawer of the home screen.
 */
public final class MnCstHomeCategoriesMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseDrawer;

  @NonNull
  public final RecyclerView rvCategories;

  private MnCstHomeCategoriesMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCloseDrawer, @NonNull RecyclerView rvCategories) {
    this.rootView = rootView;
    this.ivCloseDrawer = ivCloseDrawer;
    this.rvCategories = rvCategories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnCstHomeCategoriesMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnCstHomeCategoriesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root manually when asked. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.mn_cst_home_categories_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnCstHomeCategoriesMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set, so the message names that view.
    missingId: {
      id = R.id.iv_close_drawer;
      ImageView ivCloseDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDrawer == null) {
        break missingId;
      }

      id = R.id.rv_categories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a LinearLayout.
      return new MnCstHomeCategoriesMenuBinding((LinearLayout) rootView, ivCloseDrawer, rvCategories);
    }
    // Runs only after a break, converting the numeric id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
