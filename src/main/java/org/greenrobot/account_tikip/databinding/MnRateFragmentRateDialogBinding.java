/*
 * Gives the rate dialog typed access to its two step containers, five face icons and four text
 * buttons. bind looks the eleven views up under the FrameLayout root in the order of the fields
 * and returns a binding only if every one is found; otherwise it throws naming the first missing
 * ID.
 */
package org.greenrobot.account_tikip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.account_tikip.R;

/**
 * Views of the rate dialog: the faces and buttons of the rate step and the buttons of the confirm
 * step.
 */
public final class MnRateFragmentRateDialogBinding implements ViewBinding {
  /**
   * The FrameLayout root returned by getRoot; both step containers are found as its descendants.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final ImageView ivIcon4;

  @NonNull
  public final ImageView ivIcon5;

  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvNotNow;

  @NonNull
  public final TextView tvRateNow;

  /**
   * Private; only bind builds instances, and only after all eleven views were found, so no field
   * is ever null.
   */
  private MnRateFragmentRateDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout confirmLayout,
      @NonNull ImageView ivIcon1,
      @NonNull ImageView ivIcon2,
      @NonNull ImageView ivIcon3,
      @NonNull ImageView ivIcon4,
      @NonNull ImageView ivIcon5,
      @NonNull LinearLayout rateLayout,
      @NonNull TextView tvBack,
      @NonNull TextView tvGo,
      @NonNull TextView tvNotNow,
      @NonNull TextView tvRateNow) {
    this.rootView = rootView;
    this.confirmLayout = confirmLayout;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.ivIcon5 = ivIcon5;
    this.rateLayout = rateLayout;
    this.tvBack = tvBack;
    this.tvGo = tvGo;
    this.tvNotNow = tvNotNow;
    this.tvRateNow = tvRateNow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnRateFragmentRateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout parameters from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnRateFragmentRateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root, which bind then searches.
    View root = inflater.inflate(R.layout.mn_rate_fragment_rate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnRateFragmentRateDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching; any break jumps to the code after the block
    // with that ID still held.
    missingId: {
      id = R.id.confirm_layout;
      // Searches the root's child subtrees, not the root, and casts to LinearLayout; a view of
      // another class under this ID throws ClassCastException.
      LinearLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      // The five icon lookups run in order 1 to 5, so if, say, ivIcon3 and ivIcon5 are both absent
      // the error names ivIcon3.
      id = R.id.ivIcon1;
      ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.ivIcon2;
      ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.ivIcon3;
      ImageView ivIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = R.id.ivIcon4;
      ImageView ivIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon4 == null) {
        break missingId;
      }

      id = R.id.ivIcon5;
      ImageView ivIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon5 == null) {
        break missingId;
      }

      id = R.id.rate_layout;
      LinearLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tvNotNow;
      TextView tvNotNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNow == null) {
        break missingId;
      }

      id = R.id.tvRateNow;
      TextView tvRateNow = ViewBindings.findChildViewById(rootView, id);
      if (tvRateNow == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the root cast fails with ClassCastException if the layout's
      // root is not a FrameLayout.
      return new MnRateFragmentRateDialogBinding((FrameLayout) rootView, confirmLayout, ivIcon1, ivIcon2, ivIcon3, ivIcon4, ivIcon5, rateLayout, tvBack, tvGo, tvNotNow, tvRateNow);
    }
    // Reached only through a break; the message carries the resource name of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
