/*
 * Inflates the km_fragment_share layout and holds typed references to its root and eleven child
 * views. Both inflate overloads lead to bind, which looks up each required child by id in a fixed
 * order. The first child that cannot be found stops binding with an exception naming that view's
 * resource. The references are final and set once in the private constructor, which only bind
 * calls. That means a binding always has every view present, and callers never need null checks.
 */
package org.greenrobot.kissmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.kissmessages.R;

public final class KmFragmentShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAddTelegram;

  @NonNull
  public final LinearLayout btnAddWhatsapp;

  @NonNull
  public final ImageButton btnInstagram;

  @NonNull
  public final ImageButton btnMessenger;

  @NonNull
  public final ImageButton btnOther;

  @NonNull
  public final ImageButton btnTelegram;

  @NonNull
  public final ImageButton btnWhatsapp;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivKissImage;

  @NonNull
  public final LinearLayout nativeContainer;

  @NonNull
  public final ScrollView scrollView2;

  private KmFragmentShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddTelegram, @NonNull LinearLayout btnAddWhatsapp,
      @NonNull ImageButton btnInstagram, @NonNull ImageButton btnMessenger,
      @NonNull ImageButton btnOther, @NonNull ImageButton btnTelegram,
      @NonNull ImageButton btnWhatsapp, @NonNull ImageView imageView2, @NonNull ImageView ivKissImage,
      @NonNull LinearLayout nativeContainer, @NonNull ScrollView scrollView2) {
    this.rootView = rootView;
    this.btnAddTelegram = btnAddTelegram;
    this.btnAddWhatsapp = btnAddWhatsapp;
    this.btnInstagram = btnInstagram;
    this.btnMessenger = btnMessenger;
    this.btnOther = btnOther;
    this.btnTelegram = btnTelegram;
    this.btnWhatsapp = btnWhatsapp;
    this.imageView2 = imageView2;
    this.ivKissImage = ivKissImage;
    this.nativeContainer = nativeContainer;
    this.scrollView2 = scrollView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KmFragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached and the inflater creates no
    // parent-specific layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KmFragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, then adds the root by hand when asked. Passing
    // parent still lets the inflater build layout params that suit that parent's type.
    View root = inflater.inflate(R.layout.km_fragment_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout missing a required view throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static KmFragmentShareBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup first stores its id, then searches. When a break leaves this block, id still
    // holds the first view that was not found. For example, if btnTelegram is absent, the five
    // lookups before it succeed, id is R.id.btnTelegram, and the message names that view.
    missingId: {
      id = R.id.btnAddTelegram;
      // findChildViewById is generic, so the result is cast to the variable's type. A view with
      // this id but a different class raises ClassCastException, not the missing-view error.
      LinearLayout btnAddTelegram = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTelegram == null) {
        break missingId;
      }

      id = R.id.btnAddWhatsapp;
      LinearLayout btnAddWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnAddWhatsapp == null) {
        break missingId;
      }

      id = R.id.btnInstagram;
      ImageButton btnInstagram = ViewBindings.findChildViewById(rootView, id);
      if (btnInstagram == null) {
        break missingId;
      }

      id = R.id.btnMessenger;
      ImageButton btnMessenger = ViewBindings.findChildViewById(rootView, id);
      if (btnMessenger == null) {
        break missingId;
      }

      id = R.id.btnOther;
      ImageButton btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btnTelegram;
      ImageButton btnTelegram = ViewBindings.findChildViewById(rootView, id);
      if (btnTelegram == null) {
        break missingId;
      }

      id = R.id.btnWhatsapp;
      ImageButton btnWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsapp == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivKissImage;
      ImageView ivKissImage = ViewBindings.findChildViewById(rootView, id);
      if (ivKissImage == null) {
        break missingId;
      }

      id = R.id.nativeContainer;
      LinearLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new KmFragmentShareBinding((LinearLayout) rootView, btnAddTelegram, btnAddWhatsapp,
          btnInstagram, btnMessenger, btnOther, btnTelegram, btnWhatsapp, imageView2, ivKissImage,
          nativeContainer, scrollView2);
    }
    // Uses the full resource name instead of the numeric id so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
