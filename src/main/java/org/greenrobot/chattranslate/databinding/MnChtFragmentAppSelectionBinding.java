/*
 * Gives typed access to the mn_cht_fragment_app_selection layout. Its root is a LinearLayout that
 * holds three TextViews and a RecyclerView. inflate creates the tree and hands the root to bind.
 * bind finds the four children by ID in a fixed order and stops at the first one that is absent.
 * Because the constructor is private and called only from bind, any instance has all four children
 * present.
 */
package org.greenrobot.chattranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.chattranslate.R;

public final class MnChtFragmentAppSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAppSelectionNext;

  @NonNull
  public final RecyclerView rcvAppList;

  @NonNull
  public final TextView tvAppSelectionTitle;

  @NonNull
  public final TextView tvTutorialText;

  /**
   * Private so that the null checks in bind stand between the lookups and these final fields.
   */
  private MnChtFragmentAppSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAppSelectionNext, @NonNull RecyclerView rcvAppList,
      @NonNull TextView tvAppSelectionTitle, @NonNull TextView tvTutorialText) {
    this.rootView = rootView;
    this.btnAppSelectionNext = btnAppSelectionNext;
    this.rcvAppList = rcvAppList;
    this.tvAppSelectionTitle = tvAppSelectionTitle;
    this.tvTutorialText = tvTutorialText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnChtFragmentAppSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnChtFragmentAppSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself because attachToRoot is false, while the given parent still
    // supplies layout parameters for it.
    View root = inflater.inflate(R.layout.mn_cht_fragment_app_selection, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; the one-argument inflate always
      // passes null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnChtFragmentAppSelectionBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The check order decides which ID is reported: if both btnAppSelectionNext and
      // tvTutorialText are missing, the message names btnAppSelectionNext.
      id = R.id.btnAppSelectionNext;
      TextView btnAppSelectionNext = ViewBindings.findChildViewById(rootView, id);
      if (btnAppSelectionNext == null) {
        break missingId;
      }

      id = R.id.rcvAppList;
      RecyclerView rcvAppList = ViewBindings.findChildViewById(rootView, id);
      if (rcvAppList == null) {
        break missingId;
      }

      id = R.id.tvAppSelectionTitle;
      TextView tvAppSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppSelectionTitle == null) {
        break missingId;
      }

      id = R.id.tvTutorialText;
      TextView tvTutorialText = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialText == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; rootView must also be a LinearLayout
      // for the cast to succeed.
      return new MnChtFragmentAppSelectionBinding((LinearLayout) rootView, btnAppSelectionNext,
          rcvAppList, tvAppSelectionTitle, tvTutorialText);
    }
    // id holds the child that failed, and getResourceName turns it into package:id/name text for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
