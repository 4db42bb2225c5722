/*
 * Binds the themes screen's LinearLayout root and its two LinearLayout children, top_banner and
 * bottom_banner, to typed fields. bind checks bottom_banner before top_banner, so when both are
 * absent the exception names bottom_banner.
 */
package org.greenrobot.callscreenthemes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.callscreenthemes.R;
import org.greenrobot.callscreenthemes.R;

public final class MnCstActivityCallScreenThemesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBanner;

  @NonNull
  public final LinearLayout topBanner;

  private MnCstActivityCallScreenThemesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBanner, @NonNull LinearLayout topBanner) {
    this.rootView = rootView;
    this.bottomBanner = bottomBanner;
    this.topBanner = topBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnCstActivityCallScreenThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnCstActivityCallScreenThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the parent only supplies layout params. It is attached
    // below only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mn_cst_activity_call_screen_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnCstActivityCallScreenThemesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.bottom_banner;
      // The result is assigned directly to a LinearLayout, so a view with this id but another
      // class fails with ClassCastException rather than the missing-view exception.
      LinearLayout bottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (bottomBanner == null) {
        break missingId;
      }

      id = R.id.top_banner;
      LinearLayout topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      // The root passed in must itself be a LinearLayout for this cast to succeed.
      return new MnCstActivityCallScreenThemesBinding((LinearLayout) rootView, bottomBanner,
          topBanner);
    }
    // The resource name of the failing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
