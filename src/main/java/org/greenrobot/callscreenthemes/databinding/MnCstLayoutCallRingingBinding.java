/*
 * Binds the ringing-call layout to typed fields for its seven children: two Lottie animation
 * views, a FrameLayout registered as btn_yes_wrapper, two image views, a caller-number text and a
 * VideoView. The inflate methods inflate the layout and pass its root to bind. bind finds each
 * child by id in order and builds the binding only when all seven are present; otherwise it throws
 * an exception naming the first absent id.
 */
package org.greenrobot.callscreenthemes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import org.greenrobot.callscreenthemes.R;
import org.greenrobot.callscreenthemes.R;

/**
 * View binding for the "mn_cst_layout_call_ringing" layout.
 */
public final class MnCstLayoutCallRingingBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot. bind casts the inflated root to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once by the constructor and is never null, since construction
   * happens only after all seven lookups succeed.
   */
  @NonNull
  public final LottieAnimationView btnNo;

  @NonNull
  public final LottieAnimationView btnYes;

  @NonNull
  public final FrameLayout btnYesWrapper;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivContactImage;

  @NonNull
  public final TextView tvCallerNumber;

  @NonNull
  public final VideoView videoView;

  /**
   * The constructor is private, so bind is the only route to an instance.
   */
  private MnCstLayoutCallRingingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView btnNo, @NonNull LottieAnimationView btnYes,
      @NonNull FrameLayout btnYesWrapper, @NonNull ImageView imageView,
      @NonNull ImageView ivContactImage, @NonNull TextView tvCallerNumber,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.btnYesWrapper = btnYesWrapper;
    this.imageView = imageView;
    this.ivContactImage = ivContactImage;
    this.tvCallerNumber = tvCallerNumber;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_* attributes are not applied, and the caller must attach
   * getRoot() itself.
   */
  @NonNull
  public static MnCstLayoutCallRingingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent so it can generate layout params, but attachToRoot stays false so it
   * returns the layout's root for bind. A true attachToParent requires a non-null parent, since
   * addView is called on it.
   */
  @NonNull
  public static MnCstLayoutCallRingingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mn_cst_layout_call_ringing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before each lookup, so a break out of the labeled block leaves id naming the
   * missing view. Example: if btn_no is found but btn_yes is not, the second check breaks with id
   * equal to R.id.btn_yes, and the exception names that resource.
   */
  @NonNull
  public static MnCstLayoutCallRingingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_no;
      LottieAnimationView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      LottieAnimationView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.btn_yes_wrapper;
      FrameLayout btnYesWrapper = ViewBindings.findChildViewById(rootView, id);
      if (btnYesWrapper == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_contact_image;
      ImageView ivContactImage = ViewBindings.findChildViewById(rootView, id);
      if (ivContactImage == null) {
        break missingId;
      }

      id = R.id.tv_caller_number;
      TextView tvCallerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCallerNumber == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // This line is reached only after all seven lookups succeed. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new MnCstLayoutCallRingingBinding((ConstraintLayout) rootView, btnNo, btnYes,
          btnYesWrapper, imageView, ivContactImage, tvCallerNumber, videoView);
    }
    // The numeric id is turned into its package:type/entry resource name so the message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
