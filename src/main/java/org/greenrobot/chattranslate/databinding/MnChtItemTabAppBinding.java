/*
 * Binds the app tab item layout, a LinearLayout root holding an icon and two text views, to typed
 * fields. inflate creates the view tree and always goes through bind. bind finds each child by id
 * in a fixed order and builds the binding only when all three are present.
 */
package org.greenrobot.chattranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.chattranslate.R;

public final class MnChtItemTabAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppTabIcon;

  @NonNull
  public final TextView tvAppTabAll;

  @NonNull
  public final TextView tvAppTabMessageCount;

  private MnChtItemTabAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppTabIcon,
      @NonNull TextView tvAppTabAll, @NonNull TextView tvAppTabMessageCount) {
    this.rootView = rootView;
    this.ivAppTabIcon = ivAppTabIcon;
    this.tvAppTabAll = tvAppTabAll;
    this.tvAppTabMessageCount = tvAppTabMessageCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnChtItemTabAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnChtItemTabAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the root itself, which bind needs. When
    // attaching is asked for, the root is added to parent afterwards, so parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.mn_cht_item_tab_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnChtItemTabAppBinding bind(@NonNull View rootView) {
    // id holds the id of the last looked-up view, reported if that view is missing.
    int id;
    // The first missing child, checked in the order ivAppTabIcon, tvAppTabAll,
    // tvAppTabMessageCount, breaks out with its id still set. That skips the constructor and
    // reaches the exception below.
    missingId: {
      id = R.id.ivAppTabIcon;
      ImageView ivAppTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppTabIcon == null) {
        break missingId;
      }

      id = R.id.tvAppTabAll;
      TextView tvAppTabAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTabAll == null) {
        break missingId;
      }

      id = R.id.tvAppTabMessageCount;
      TextView tvAppTabMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTabMessageCount == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout fails with
      // ClassCastException after all three lookups have succeeded.
      return new MnChtItemTabAppBinding((LinearLayout) rootView, ivAppTabIcon, tvAppTabAll,
          tvAppTabMessageCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
