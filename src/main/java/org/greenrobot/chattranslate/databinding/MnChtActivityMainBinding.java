/*
 * Gives typed access to the views of the mn_cht_activity_main layout, so callers do not look each
 * view up by ID. Either inflate overload builds the view tree from that layout and passes its root
 * to bind. bind can also be called directly on a tree that was inflated elsewhere. It finds two
 * LinearLayouts and a FragmentContainerView under the root and wraps them. Because bind is the
 * only path to the constructor, any instance has all four fields set to non-null views.
 */
package org.greenrobot.chattranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.chattranslate.R;

public final class MnChtActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBanner;

  @NonNull
  public final FragmentContainerView navHostFragmentContentChat;

  @NonNull
  public final LinearLayout topBanner;

  /**
   * Private, so instances exist only after bind has found every child, and no field can hold null.
   */
  private MnChtActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBanner, @NonNull FragmentContainerView navHostFragmentContentChat,
      @NonNull LinearLayout topBanner) {
    this.rootView = rootView;
    this.bottomBanner = bottomBanner;
    this.navHostFragmentContentChat = navHostFragmentContentChat;
    this.topBanner = topBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnChtActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnChtActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets inflate build layout parameters from it, while false makes inflate
    // return the layout's own root rather than parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.mn_cht_activity_main, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the one-argument overload passes null
      // together with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnChtActivityMainBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.bottom_banner;
      LinearLayout bottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (bottomBanner == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_content_chat;
      FragmentContainerView navHostFragmentContentChat = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContentChat == null) {
        break missingId;
      }

      id = R.id.top_banner;
      LinearLayout topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root, or this cast throws ClassCastException
      // even though every child was found.
      return new MnChtActivityMainBinding((LinearLayout) rootView, bottomBanner,
          navHostFragmentContentChat, topBanner);
    }
    // After a break, id still holds the child ID that failed, and getResourceName turns it into
    // package:id/name form, for example ending in id/top_banner when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
