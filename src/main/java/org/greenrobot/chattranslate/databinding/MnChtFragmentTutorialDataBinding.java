/*
 * Binds a layout rooted in a LinearLayout to one ImageView and two TextViews. Either inflate
 * overload builds the tree and calls bind, which looks up ivTutorialContent, tvTutorialText and
 * tvTutorialTitle in that order. It returns a holder only when all three exist; otherwise it
 * throws a NullPointerException naming the first id not found.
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

public final class MnChtFragmentTutorialDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTutorialContent;

  @NonNull
  public final TextView tvTutorialText;

  @NonNull
  public final TextView tvTutorialTitle;

  private MnChtFragmentTutorialDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTutorialContent, @NonNull TextView tvTutorialText,
      @NonNull TextView tvTutorialTitle) {
    this.rootView = rootView;
    this.ivTutorialContent = ivTutorialContent;
    this.tvTutorialText = tvTutorialText;
    this.tvTutorialTitle = tvTutorialTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnChtFragmentTutorialDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout attributes have no container to turn
    // them into layout parameters until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnChtFragmentTutorialDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mn_cht_fragment_tutorial_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnChtFragmentTutorialDataBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The id variable is the only state carried out of this block. A break leaves it on the id
    // just tried, and the code after the block runs only on failure.
    missingId: {
      id = R.id.ivTutorialContent;
      ImageView ivTutorialContent = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorialContent == null) {
        break missingId;
      }

      id = R.id.tvTutorialText;
      TextView tvTutorialText = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialText == null) {
        break missingId;
      }

      id = R.id.tvTutorialTitle;
      TextView tvTutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialTitle == null) {
        break missingId;
      }

      return new MnChtFragmentTutorialDataBinding((LinearLayout) rootView, ivTutorialContent,
          tvTutorialText, tvTutorialTitle);
    }
    // Example: with tvTutorialText missing, the first lookup succeeds, id becomes
    // R.id.tvTutorialText, and the exception text ends with its entry name tvTutorialText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
