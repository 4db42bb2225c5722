/*
 * Binds the item_w_p_category layout, a RelativeLayout root holding an ImageView, catImage, and a
 * TextView, text. inflate creates the views and delegates to bind, which resolves both children by
 * ID in order and stores them in final fields. Once a row has been bound, its children can be
 * reached without further lookups. A missing child makes bind throw with that child's resource
 * name.
 */
package org.greenrobot.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.wallpaper.R;

public final class ItemWPCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView catImage;

  @NonNull
  public final TextView text;

  private ItemWPCategoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView catImage,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.catImage = catImage;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWPCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWPCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_w_p_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWPCategoryBinding bind(@NonNull View rootView) {
    int id;
    // cat_image is checked before text, so when both are missing the exception names cat_image.
    missingId: {
      id = R.id.cat_image;
      ImageView catImage = ViewBindings.findChildViewById(rootView, id);
      if (catImage == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; a different root type throws ClassCastException.
      return new ItemWPCategoryBinding((RelativeLayout) rootView, catImage, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
