/*
 * Binds the custom_dialog_w layout, a FrameLayout root holding three LinearLayouts: bothScreen,
 * homeScreen and lockScreen. inflate builds the view tree and passes its root to bind. bind
 * resolves the three children in a fixed order and keeps them in final fields, so the binding
 * holds the same view instances for its whole life. A missing child, or a root that is not a
 * FrameLayout, makes bind throw instead of returning a partial binding.
 */
package org.greenrobot.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.wallpaper.R;

public final class CustomDialogWBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bothScreen;

  @NonNull
  public final LinearLayout homeScreen;

  @NonNull
  public final LinearLayout lockScreen;

  private CustomDialogWBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bothScreen,
      @NonNull LinearLayout homeScreen, @NonNull LinearLayout lockScreen) {
    this.rootView = rootView;
    this.bothScreen = bothScreen;
    this.homeScreen = homeScreen;
    this.lockScreen = lockScreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogWBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogWBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; parent, when given, only supplies layout
    // params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_dialog_w, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogWBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run both_screen, home_screen, lock_screen. The first null breaks out with id still
    // set to that view's ID. If home_screen is missing, lock_screen is never searched.
    missingId: {
      id = R.id.both_screen;
      LinearLayout bothScreen = ViewBindings.findChildViewById(rootView, id);
      if (bothScreen == null) {
        break missingId;
      }

      id = R.id.home_screen;
      LinearLayout homeScreen = ViewBindings.findChildViewById(rootView, id);
      if (homeScreen == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      LinearLayout lockScreen = ViewBindings.findChildViewById(rootView, id);
      if (lockScreen == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; any other root type throws
      // ClassCastException here rather than the missing-ID exception.
      return new CustomDialogWBinding((FrameLayout) rootView, bothScreen, homeScreen, lockScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
