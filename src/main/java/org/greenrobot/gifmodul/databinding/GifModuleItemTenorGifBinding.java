/*
 * Binds one GIF list item layout: a RelativeLayout root with a favorite button, a loading
 * animation and the item image. bind finds those three children by id in that order and reuses the
 * root as mainCL, so mainCL and getRoot return the same view. A missing child stops binding with a
 * NullPointerException naming it.
 */
package org.greenrobot.gifmodul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import org.greenrobot.gifmodul.R;

public final class GifModuleItemTenorGifBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView favButton;

  @NonNull
  public final LottieAnimationView gifLoading;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final RelativeLayout mainCL;

  /**
   * Private; the fields are final and set once from views that bind has already checked.
   */
  private GifModuleItemTenorGifBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView favButton, @NonNull LottieAnimationView gifLoading,
      @NonNull ImageView itemImage, @NonNull RelativeLayout mainCL) {
    this.rootView = rootView;
    this.favButton = favButton;
    this.gifLoading = gifLoading;
    this.itemImage = itemImage;
    this.mainCL = mainCL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GifModuleItemTenorGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifModuleItemTenorGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; a true attachToParent adds the row with
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.gif_module_item_tenor_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifModuleItemTenorGifBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Reaching the return means all three lookups found a view; any break jumps past it to the
    // throw.
    missingId: {
      id = R.id.favButton;
      ImageView favButton = ViewBindings.findChildViewById(rootView, id);
      if (favButton == null) {
        break missingId;
      }

      id = R.id.gifLoading;
      LottieAnimationView gifLoading = ViewBindings.findChildViewById(rootView, id);
      if (gifLoading == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type throws ClassCastException
      // here, after the three lookups have passed.
      RelativeLayout mainCL = (RelativeLayout) rootView;

      return new GifModuleItemTenorGifBinding((RelativeLayout) rootView, favButton, gifLoading,
          itemImage, mainCL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
