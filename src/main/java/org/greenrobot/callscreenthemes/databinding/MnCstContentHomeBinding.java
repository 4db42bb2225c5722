/*
 * Binds the home content layout: one included demo sub-layout wrapped in its own binding, plus
 * twelve direct children. The children are seven ImageViews, a ProgressBar and its LinearLayout
 * container, a RecyclerView and two TextViews. bind checks them in declaration order and stops at
 * the first absent id, so a returned instance has all thirteen fields non-null.
 * MnCstFragmentHomeBinding reaches this class by calling bind on its content_home include, so
 * changing this layout's ids or root type also breaks that outer binding.
 */
package org.greenrobot.callscreenthemes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.callscreenthemes.R;
import org.greenrobot.callscreenthemes.R;

public final class MnCstContentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * demoView is a binding, not a view; the included view itself is demoView.getRoot().
   */
  @NonNull
  public final MnCstFragmentDemoDialogBinding demoView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivCategoriesBtn;

  @NonNull
  public final ImageView ivFlashBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  /**
   * The RecyclerView is only located here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvBackgrounds;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvCategoryName;

  private MnCstContentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MnCstFragmentDemoDialogBinding demoView, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView6, @NonNull ImageView ivCategoriesBtn,
      @NonNull ImageView ivFlashBtn, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressLayout, @NonNull RecyclerView rvBackgrounds,
      @NonNull TextView textView6, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.demoView = demoView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView6 = imageView6;
    this.ivCategoriesBtn = ivCategoriesBtn;
    this.ivFlashBtn = ivFlashBtn;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.rvBackgrounds = rvBackgrounds;
    this.textView6 = textView6;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnCstContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnCstContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand only on request. attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.mn_cst_content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnCstContentHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.demo_view;
      View demoView = ViewBindings.findChildViewById(rootView, id);
      if (demoView == null) {
        break missingId;
      }
      // The include's root must be a FrameLayout, because MnCstFragmentDemoDialogBinding.bind
      // casts it. Its five children are also checked there, before any of this layout's own views
      // are looked up.
      MnCstFragmentDemoDialogBinding binding_demoView = MnCstFragmentDemoDialogBinding.bind(demoView);

      id = R.id.imageView;
      // Each result is assigned to its declared widget type, so a view with the right id but a
      // different class throws ClassCastException here.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.iv_categories_btn;
      ImageView ivCategoriesBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoriesBtn == null) {
        break missingId;
      }

      id = R.id.iv_flash_btn;
      ImageView ivFlashBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.rv_backgrounds;
      RecyclerView rvBackgrounds = ViewBindings.findChildViewById(rootView, id);
      if (rvBackgrounds == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Seven of them share the type
      // ImageView, so swapping two would still compile but bind the wrong view to a field.
      return new MnCstContentHomeBinding((ConstraintLayout) rootView, binding_demoView, imageView,
          imageView2, imageView3, imageView4, imageView6, ivCategoriesBtn, ivFlashBtn, progressBar,
          progressLayout, rvBackgrounds, textView6, tvCategoryName);
    }
    // Every break leaves id set to the id that was just tried. For example, if only rv_backgrounds
    // is missing, the message names rv_backgrounds after the ten views before it have been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
