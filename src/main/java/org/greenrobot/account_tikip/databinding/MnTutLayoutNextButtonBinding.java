/*
 * Binds the tutorial layout's ConstraintLayout root and its two children, a TextView and a
 * ProgressBar, to typed fields so callers avoid repeated lookups. Both inflate overloads end in
 * bind, which finds every child by id. It either returns a fully filled instance or throws, naming
 * the first id it could not find.
 */
package org.greenrobot.account_tikip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.account_tikip.R;

public final class MnTutLayoutNextButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final ProgressBar nextButtonProgressBar;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every field is
   * non-null once one exists.
   */
  private MnTutLayoutNextButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nextButton, @NonNull ProgressBar nextButtonProgressBar) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.nextButtonProgressBar = nextButtonProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnTutLayoutNextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnTutLayoutNextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand below, so the parent can supply layout
    // params while bind still gets the layout's own root. Passing attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.mn_tut_layout_next_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnTutLayoutNextButtonBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.nextButton;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.nextButtonProgressBar;
      ProgressBar nextButtonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonProgressBar == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException instead of the
      // missing-view exception.
      return new MnTutLayoutNextButtonBinding((ConstraintLayout) rootView, nextButton,
          nextButtonProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
