/*
 * Binds a layout whose root is a MaterialCardView to a MaterialCheckBox, an ImageView and a
 * TextView, and also exposes the root card itself under a second field. inflate only creates the
 * tree and delegates to bind. bind resolves the three child ids in order and returns the holder,
 * or throws a NullPointerException naming the first id not found.
 */
package org.greenrobot.chattranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import org.greenrobot.chattranslate.R;

public final class MnChtItemAppListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCheckBox cbxItemAppList;

  @NonNull
  public final ImageView ivItemAppListAppIcon;

  /**
   * Refers to the same object as rootView, so getRoot and this field return the same card.
   */
  @NonNull
  public final MaterialCardView mcvAppItemContainer;

  @NonNull
  public final TextView tvItemAppListAppName;

  private MnChtItemAppListBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCheckBox cbxItemAppList, @NonNull ImageView ivItemAppListAppIcon,
      @NonNull MaterialCardView mcvAppItemContainer, @NonNull TextView tvItemAppListAppName) {
    this.rootView = rootView;
    this.cbxItemAppList = cbxItemAppList;
    this.ivItemAppListAppIcon = ivItemAppListAppIcon;
    this.mcvAppItemContainer = mcvAppItemContainer;
    this.tvItemAppListAppName = tvItemAppListAppName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MnChtItemAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnChtItemAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the card root as the returned view. The parent, when given, only supplies its
    // layout parameters, and adding happens below only if requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.mn_cht_item_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnChtItemAppListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.cbxItemAppList;
      MaterialCheckBox cbxItemAppList = ViewBindings.findChildViewById(rootView, id);
      if (cbxItemAppList == null) {
        break missingId;
      }

      id = R.id.ivItemAppListAppIcon;
      ImageView ivItemAppListAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAppListAppIcon == null) {
        break missingId;
      }

      // The container is the root card itself, not a descendant, so no lookup is done and this
      // step cannot fail. id keeps R.id.ivItemAppListAppIcon until the next assignment. A root
      // that is not a MaterialCardView throws ClassCastException here, before tvItemAppListAppName
      // is checked.
      MaterialCardView mcvAppItemContainer = (MaterialCardView) rootView;

      id = R.id.tvItemAppListAppName;
      TextView tvItemAppListAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAppListAppName == null) {
        break missingId;
      }

      return new MnChtItemAppListBinding((MaterialCardView) rootView, cbxItemAppList,
          ivItemAppListAppIcon, mcvAppItemContainer, tvItemAppListAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
