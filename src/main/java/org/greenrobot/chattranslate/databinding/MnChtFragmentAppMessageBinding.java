/*
 * Wraps the mn_cht_fragment_app_message layout, whose root is a FrameLayout. The binding exposes
 * no child views. inflate builds the tree, and bind only checks the root and wraps it.
 */
package org.greenrobot.chattranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.chattranslate.R;

public final class MnChtFragmentAppMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MnChtFragmentAppMessageBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnChtFragmentAppMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnChtFragmentAppMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mn_cht_fragment_app_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnChtFragmentAppMessageBinding bind(@NonNull View rootView) {
    // No child lookups run here, so this explicit check is what rejects a null root. Without it,
    // the cast would let null through and getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout fails this cast with ClassCastException.
    return new MnChtFragmentAppMessageBinding((FrameLayout) rootView);
  }
}
