/*
 * Binds the GIF preview dialog layout: inflate builds the view tree from its layout resource, and
 * bind fetches the close icon, preview image and save and share labels by id. Lookups go in that
 * order, and the first one missing aborts with a NullPointerException carrying the resource name,
 * so every public field of a returned binding is non-null.
 */
package org.greenrobot.gifmodul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.gifmodul.R;

public final class GifModuleDialogGifPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final ImageView gifPreview;

  @NonNull
  public final TextView saveTV;

  @NonNull
  public final TextView shareTV;

  private GifModuleDialogGifPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIV, @NonNull ImageView gifPreview, @NonNull TextView saveTV,
      @NonNull TextView shareTV) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.gifPreview = gifPreview;
    this.saveTV = saveTV;
    this.shareTV = shareTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GifModuleDialogGifPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifModuleDialogGifPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params; the addView below
    // attaches only on request, when parent must be non-null.
    View root = inflater.inflate(R.layout.gif_module_dialog_gif_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifModuleDialogGifPreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Leaving this block, which happens only through a break, means some view was absent; id then
    // names it for the message.
    missingId: {
      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.gifPreview;
      ImageView gifPreview = ViewBindings.findChildViewById(rootView, id);
      if (gifPreview == null) {
        break missingId;
      }

      id = R.id.saveTV;
      TextView saveTV = ViewBindings.findChildViewById(rootView, id);
      if (saveTV == null) {
        break missingId;
      }

      id = R.id.shareTV;
      TextView shareTV = ViewBindings.findChildViewById(rootView, id);
      if (shareTV == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new GifModuleDialogGifPreviewBinding((LinearLayout) rootView, closeIV, gifPreview,
          saveTV, shareTV);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
