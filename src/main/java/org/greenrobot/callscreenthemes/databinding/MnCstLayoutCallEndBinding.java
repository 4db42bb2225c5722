/*
 * Binds the call-end layout to typed fields for its fourteen child views, so callers reach them
 * without repeated lookups. Either inflate method inflates the layout resource and passes the
 * resulting root to bind. bind looks up each child by id in a fixed order and builds the binding
 * only when every lookup succeeds. The first absent child stops the search and raises an exception
 * that names that view's resource. Each instance keeps its references in final fields, so the
 * views are resolved once for the binding's lifetime.
 */
package org.greenrobot.callscreenthemes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.callscreenthemes.R;
import org.greenrobot.callscreenthemes.R;

/**
 * View binding for the "mn_cst_layout_call_end" layout.
 */
public final class MnCstLayoutCallEndBinding implements ViewBinding {
  /**
   * The layout's root stays private and is exposed only through getRoot. bind casts the inflated
   * root to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field below, this is assigned once by the constructor and is never
   * null, because bind builds a binding only after all fourteen lookups return a view.
   */
  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContactImage;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final ImageView ivThemeThumb;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvAddContact;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCallEndTime;

  @NonNull
  public final TextView tvCallerNameNumber;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMessage;

  /**
   * The constructor is private, so bind is the only way to get an instance. It receives the root
   * followed by the children in field order.
   */
  private MnCstLayoutCallEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView14, @NonNull ImageView ivClose,
      @NonNull ImageView ivContactImage, @NonNull ImageView ivNext, @NonNull ImageView ivPrev,
      @NonNull ImageView ivThemeThumb, @NonNull LinearLayout linearLayout,
      @NonNull TextView textView11, @NonNull TextView tvAddContact, @NonNull TextView tvCall,
      @NonNull TextView tvCallEndTime, @NonNull TextView tvCallerNameNumber,
      @NonNull TextView tvDuration, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.imageView14 = imageView14;
    this.ivClose = ivClose;
    this.ivContactImage = ivContactImage;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.ivThemeThumb = ivThemeThumb;
    this.linearLayout = linearLayout;
    this.textView11 = textView11;
    this.tvAddContact = tvAddContact;
    this.tvCall = tvCall;
    this.tvCallEndTime = tvCallEndTime;
    this.tvCallerNameNumber = tvCallerNameNumber;
    this.tvDuration = tvDuration;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater cannot resolve the root's layout_* attributes against a
   * container, and nothing is attached. The caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static MnCstLayoutCallEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater while keeping attachToRoot false lets parent produce layout
   * params for the root, yet makes the inflater return the layout's own root rather than parent,
   * which is what bind expects. When attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static MnCstLayoutCallEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mn_cst_layout_call_end, parent, false);
    // Attaching after inflation means the view added to parent is the same view later returned by
    // getRoot().
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is searched for below rootView in field order. id is updated before every lookup,
   * so when a lookup returns null and breaks out of the labeled block, id still holds the missing
   * view's id. Example: if imageView14 is found but iv_close is absent, the break leaves id equal
   * to R.id.iv_close, and the message ends with a name of the form package:id/iv_close. Only the
   * first missing view is reported, even when later ones are also absent.
   */
  @NonNull
  public static MnCstLayoutCallEndBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.iv_theme_thumb;
      ImageView ivThemeThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeThumb == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tv_add_contact;
      TextView tvAddContact = ViewBindings.findChildViewById(rootView, id);
      if (tvAddContact == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_call_end_time;
      TextView tvCallEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallEndTime == null) {
        break missingId;
      }

      id = R.id.tv_caller_name_number;
      TextView tvCallerNameNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCallerNameNumber == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // This line is reached only when all fourteen lookups returned a view. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new MnCstLayoutCallEndBinding((ConstraintLayout) rootView, imageView14, ivClose,
          ivContactImage, ivNext, ivPrev, ivThemeThumb, linearLayout, textView11, tvAddContact,
          tvCall, tvCallEndTime, tvCallerNameNumber, tvDuration, tvMessage);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
