/*
 * Binds the demo layout's FrameLayout root and five children: two plain Views, a TopCropImageView
 * and two TextViews. MnCstContentHomeBinding binds its demo_view include through this class.
 * Renaming an id here, or changing the root type away from FrameLayout, therefore also makes that
 * outer bind fail.
 */
package org.greenrobot.callscreenthemes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.callscreenthemes.R;
import org.greenrobot.callscreenthemes.R;
import org.greenrobot.callscreenthemes.view.TopCropImageView;

public final class MnCstFragmentDemoDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * categoryOverlay and view are typed as plain View, so any widget class can carry these ids
   * without breaking bind.
   */
  @NonNull
  public final View categoryOverlay;

  @NonNull
  public final TopCropImageView imageView8;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final View view;

  private MnCstFragmentDemoDialogBinding(@NonNull FrameLayout rootView,
      @NonNull View categoryOverlay, @NonNull TopCropImageView imageView8,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull View view) {
    this.rootView = rootView;
    this.categoryOverlay = categoryOverlay;
    this.imageView8 = imageView8;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnCstFragmentDemoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnCstFragmentDemoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the parent supplies only layout params. A true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.mn_cst_fragment_demo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnCstFragmentDemoDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.category_overlay;
      View categoryOverlay = ViewBindings.findChildViewById(rootView, id);
      if (categoryOverlay == null) {
        break missingId;
      }

      id = R.id.imageView8;
      // Only a TopCropImageView, or a subclass, can carry this id without a ClassCastException on
      // this assignment.
      TopCropImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The FrameLayout cast is why an include of this layout in another file must keep a
      // FrameLayout root.
      return new MnCstFragmentDemoDialogBinding((FrameLayout) rootView, categoryOverlay, imageView8,
          textView3, textView4, view);
    }
    // id still holds the first id whose lookup returned null. For example, if textView3 and view
    // are both absent, only textView3 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
