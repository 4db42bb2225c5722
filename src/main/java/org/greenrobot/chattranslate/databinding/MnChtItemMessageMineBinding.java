/*
 * Binds a layout rooted in a ConstraintLayout to two required TextViews. inflate creates the tree
 * and passes it to bind. bind looks up tvItemMessageMyText, then tvItemMessageMyTime, and either
 * returns the holder or throws a NullPointerException naming the first id not found.
 */
package org.greenrobot.chattranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.chattranslate.R;

public final class MnChtItemMessageMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemMessageMyText;

  @NonNull
  public final TextView tvItemMessageMyTime;

  private MnChtItemMessageMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemMessageMyText, @NonNull TextView tvItemMessageMyTime) {
    this.rootView = rootView;
    this.tvItemMessageMyText = tvItemMessageMyText;
    this.tvItemMessageMyTime = tvItemMessageMyTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnChtItemMessageMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnChtItemMessageMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the ConstraintLayout root as the result handed to bind. The parent, if any, only
    // provides layout parameters, and attaching below needs it to be non-null.
    View root = inflater.inflate(R.layout.mn_cht_item_message_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnChtItemMessageMineBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // If only tvItemMessageMyTime is missing, the first lookup passes, id becomes
    // R.id.tvItemMessageMyTime, and the break sends that id to the message below.
    missingId: {
      id = R.id.tvItemMessageMyText;
      TextView tvItemMessageMyText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageMyText == null) {
        break missingId;
      }

      id = R.id.tvItemMessageMyTime;
      TextView tvItemMessageMyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageMyTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new MnChtItemMessageMineBinding((ConstraintLayout) rootView, tvItemMessageMyText,
          tvItemMessageMyTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
