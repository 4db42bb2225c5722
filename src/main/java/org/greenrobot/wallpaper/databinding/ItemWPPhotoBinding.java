/*
 * Binds the item_w_p_photo layout, a RelativeLayout root with two ImageViews, catImage and
 * favButton, and a TextView, tags. The inflate overloads create the view tree and pass its root to
 * bind. bind finds each child once and keeps the results in final fields, so later code reads the
 * fields instead of searching the tree. All three children are required; the first one not found
 * aborts binding.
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

public final class ItemWPPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView catImage;

  @NonNull
  public final ImageView favButton;

  @NonNull
  public final TextView tags;

  private ItemWPPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView catImage,
      @NonNull ImageView favButton, @NonNull TextView tags) {
    this.rootView = rootView;
    this.catImage = catImage;
    this.favButton = favButton;
    this.tags = tags;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWPPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWPPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The root is added to it separately,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_w_p_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWPPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cat_image, fav_button, tags. For example, if fav_button is absent, tags is never
    // searched and the message names fav_button.
    missingId: {
      id = R.id.cat_image;
      ImageView catImage = ViewBindings.findChildViewById(rootView, id);
      if (catImage == null) {
        break missingId;
      }

      id = R.id.fav_button;
      ImageView favButton = ViewBindings.findChildViewById(rootView, id);
      if (favButton == null) {
        break missingId;
      }

      id = R.id.tags;
      TextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      // The final cast assumes a RelativeLayout root; all three children have already been found
      // at this point.
      return new ItemWPPhotoBinding((RelativeLayout) rootView, catImage, favButton, tags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
