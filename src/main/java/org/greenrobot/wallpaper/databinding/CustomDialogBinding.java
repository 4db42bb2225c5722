/*
 * Wraps the custom_dialog layout, whose root is a RelativeLayout, and gives callers typed
 * references to its two ImageViews, cont and exit. Both inflate overloads end in bind. bind looks
 * each child up by ID once and stores it in a final field, so callers never repeat the lookup. If
 * either child is absent, binding stops with an exception that names the missing ID.
 */
package org.greenrobot.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.wallpaper.R;

public final class CustomDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cont;

  @NonNull
  public final ImageView exit;

  private CustomDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cont,
      @NonNull ImageView exit) {
    this.rootView = rootView;
    this.cont = cont;
    this.exit = exit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, and is then added by hand only when requested. A
    // non-null parent still supplies layout params during inflation. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left at the first view not found, and id still holds that view's ID.
    // For example, if cont exists but exit does not, id is R.id.exit and the message names exit.
    missingId: {
      id = R.id.cont;
      ImageView cont = ViewBindings.findChildViewById(rootView, id);
      if (cont == null) {
        break missingId;
      }

      id = R.id.exit;
      ImageView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      return new CustomDialogBinding((RelativeLayout) rootView, cont, exit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
