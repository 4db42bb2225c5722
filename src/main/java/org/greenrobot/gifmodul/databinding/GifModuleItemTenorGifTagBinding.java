/*
 * Binds the tag item layout: a CardView root holding an image, a loading animation and a tag name
 * text. bind looks up the image and then the animation, takes the root itself as mainCL, and then
 * looks up tagName, so mainCL and getRoot refer to one view. Any missing child stops binding with
 * a NullPointerException naming its resource.
 */
package org.greenrobot.gifmodul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import org.greenrobot.gifmodul.R;

public final class GifModuleItemTenorGifTagBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final LottieAnimationView loadingLottie;

  @NonNull
  public final CardView mainCL;

  @NonNull
  public final TextView tagName;

  private GifModuleItemTenorGifTagBinding(@NonNull CardView rootView,
      @NonNull ImageView itemImage, @NonNull LottieAnimationView loadingLottie,
      @NonNull CardView mainCL, @NonNull TextView tagName) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.loadingLottie = loadingLottie;
    this.mainCL = mainCL;
    this.tagName = tagName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GifModuleItemTenorGifTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifModuleItemTenorGifTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only; the addView below attaches when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.gif_module_item_tenor_gif_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifModuleItemTenorGifTagBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.loadingLottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a CardView throws ClassCastException
      // here even when tagName is also missing.
      CardView mainCL = (CardView) rootView;

      id = R.id.tagName;
      TextView tagName = ViewBindings.findChildViewById(rootView, id);
      if (tagName == null) {
        break missingId;
      }

      return new GifModuleItemTenorGifTagBinding((CardView) rootView, itemImage, loadingLottie,
          mainCL, tagName);
    }
    // Example: with itemImage present but loadingLottie absent, id holds R.id.loadingLottie at the
    // break, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
