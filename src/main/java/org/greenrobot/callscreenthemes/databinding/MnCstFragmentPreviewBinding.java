/*
 * Holds direct references to the preview layout's views, found once by id. Both inflate overloads
 * end in bind, which looks up each id in a fixed order inside a labeled block. The first view not
 * found breaks out, and the code after the block turns the last id tried into its resource name
 * and throws NullPointerException. The permission sheet gets a nested binding of its own. Once
 * construction succeeds, every field is final and non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import org.greenrobot.callscreenthemes.R;

/**
 * Theme preview: the background (image or video), the answer/decline buttons, the caller, and the apply button over the permission sheet.
 */
public final class MnCstFragmentPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView btnNo;

  @NonNull
  public final LottieAnimationView btnYes;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivAddContact;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ivCallerNumber;

  @NonNull
  public final ImageView ivContactImage;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final MnCstPermDialogBinding permDialog;

  @NonNull
  public final TextView tvApplyTheme;

  @NonNull
  public final VideoView videoView;

  /**
   * Private, so bind is the only way to get an instance, and only after every view was found.
   */
  private MnCstFragmentPreviewBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView btnNo, @NonNull LottieAnimationView btnYes, @NonNull ImageView imageView, @NonNull ImageView ivAddContact, @NonNull ImageView ivBack, @NonNull TextView ivCallerNumber, @NonNull ImageView ivContactImage, @NonNull ImageView ivNext, @NonNull ImageView ivPrev, @NonNull MnCstPermDialogBinding permDialog, @NonNull TextView tvApplyTheme, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.imageView = imageView;
    this.ivAddContact = ivAddContact;
    this.ivBack = ivBack;
    this.ivCallerNumber = ivCallerNumber;
    this.ivContactImage = ivContactImage;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.permDialog = permDialog;
    this.tvApplyTheme = tvApplyTheme;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnCstFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnCstFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root below if asked, while the parent still supplies
    // layout params. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.mn_cst_fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnCstFragmentPreviewBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so the throw after the block names the view that was missing.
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

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_add_contact;
      ImageView ivAddContact = ViewBindings.findChildViewById(rootView, id);
      if (ivAddContact == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_caller_number;
      TextView ivCallerNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivCallerNumber == null) {
        break missingId;
      }

      id = R.id.iv_contact_image;
      ImageView ivContactImage = ViewBindings.findChildViewById(rootView, id);
      if (ivContactImage == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      ImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.perm_dialog;
      // Found as a plain View and passed to MnCstPermDialogBinding.bind, which looks up the
      // sheet's own views and can fail the same way.
      View permDialog = ViewBindings.findChildViewById(rootView, id);
      if (permDialog == null) {
        break missingId;
      }
      MnCstPermDialogBinding binding_permDialog = MnCstPermDialogBinding.bind(permDialog);

      id = R.id.tv_apply_theme;
      TextView tvApplyTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTheme == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new MnCstFragmentPreviewBinding((FrameLayout) rootView, btnNo, btnYes, imageView, ivAddContact, ivBack, ivCallerNumber, ivContactImage, ivNext, ivPrev, binding_permDialog, tvApplyTheme, videoView);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name, for
    // example one ending in id/video_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
