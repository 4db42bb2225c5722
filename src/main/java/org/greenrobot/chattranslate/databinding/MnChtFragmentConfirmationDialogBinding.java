/*
 * Gives typed access to the mn_cht_fragment_confirmation_dialog layout. Its root is a LinearLayout
 * with four TextView children: two bound under btn names and two under tv names. The inflate
 * overloads inflate the layout and delegate to bind. bind looks up the four IDs in a fixed order
 * and throws at the first missing one. A binding therefore exists only when all four views were
 * found.
 */
package org.greenrobot.chattranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.chattranslate.R;

public final class MnChtFragmentConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirmationNegative;

  @NonNull
  public final TextView btnConfirmationPositive;

  @NonNull
  public final TextView tvConfirmationText;

  @NonNull
  public final TextView tvConfirmationTitle;

  /**
   * Only bind calls this, after each lookup returned a view, so the final fields are never null.
   */
  private MnChtFragmentConfirmationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirmationNegative, @NonNull TextView btnConfirmationPositive,
      @NonNull TextView tvConfirmationText, @NonNull TextView tvConfirmationTitle) {
    this.rootView = rootView;
    this.btnConfirmationNegative = btnConfirmationNegative;
    this.btnConfirmationPositive = btnConfirmationPositive;
    this.tvConfirmationText = tvConfirmationText;
    this.tvConfirmationTitle = tvConfirmationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnChtFragmentConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnChtFragmentConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root that bind inspects; parent is
    // still used to generate layout parameters.
    View root = inflater.inflate(R.layout.mn_cht_fragment_confirmation_dialog, parent, false);
    if (attachToParent) {
      // addView runs on parent directly, so calling with attachToParent true and a null parent
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnChtFragmentConfirmationDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The negative button is checked first, so if it and tvConfirmationTitle are both missing,
      // only btnConfirmationNegative appears in the message.
      id = R.id.btnConfirmationNegative;
      TextView btnConfirmationNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmationNegative == null) {
        break missingId;
      }

      id = R.id.btnConfirmationPositive;
      TextView btnConfirmationPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmationPositive == null) {
        break missingId;
      }

      id = R.id.tvConfirmationText;
      TextView tvConfirmationText = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmationText == null) {
        break missingId;
      }

      id = R.id.tvConfirmationTitle;
      TextView tvConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmationTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new MnChtFragmentConfirmationDialogBinding((LinearLayout) rootView,
          btnConfirmationNegative, btnConfirmationPositive, tvConfirmationText,
          tvConfirmationTitle);
    }
    // The labeled block exits with id still at the failed lookup, for example
    // R.id.tvConfirmationText, and getResourceName renders it as package:id/tvConfirmationText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
