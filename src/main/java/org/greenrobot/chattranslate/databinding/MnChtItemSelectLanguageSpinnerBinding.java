/*
 * Binds the language spinner item layout, whose root is a single TextView, so bind needs no child
 * lookups and passes that same view in as both rootView and tvItemSelectLanguage.
 */
package org.greenrobot.chattranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.chattranslate.R;

public final class MnChtItemSelectLanguageSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItemSelectLanguage;

  private MnChtItemSelectLanguageSpinnerBinding(@NonNull TextView rootView,
      @NonNull TextView tvItemSelectLanguage) {
    this.rootView = rootView;
    this.tvItemSelectLanguage = tvItemSelectLanguage;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MnChtItemSelectLanguageSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnChtItemSelectLanguageSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mn_cht_item_select_language_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnChtItemSelectLanguageSpinnerBinding bind(@NonNull View rootView) {
    // The explicit check reports a null root as a NullPointerException with the message rootView,
    // before the cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException. On success, getRoot and
    // tvItemSelectLanguage return one and the same object.
    TextView tvItemSelectLanguage = (TextView) rootView;

    return new MnChtItemSelectLanguageSpinnerBinding((TextView) rootView, tvItemSelectLanguage);
  }
}
