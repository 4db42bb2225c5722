/*
 * Gives typed access to the mn_cht_fragment_select_languages layout. Its LinearLayout root holds
 * one TextView and two Spinners. inflate builds the tree and forwards its root to bind. bind finds
 * the three children by ID in a fixed order and throws at the first absent one. Because the
 * constructor is private, every instance holds three views that were actually found.
 */
package org.greenrobot.chattranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.chattranslate.R;

public final class MnChtFragmentSelectLanguagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSelectLanguageDone;

  @NonNull
  public final Spinner spSourceLanguage;

  @NonNull
  public final Spinner spTargetLanguage;

  /**
   * Only bind reaches this, after checking each lookup result, so none of the final fields is
   * null.
   */
  private MnChtFragmentSelectLanguagesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSelectLanguageDone, @NonNull Spinner spSourceLanguage,
      @NonNull Spinner spTargetLanguage) {
    this.rootView = rootView;
    this.btnSelectLanguageDone = btnSelectLanguageDone;
    this.spSourceLanguage = spSourceLanguage;
    this.spTargetLanguage = spTargetLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnChtFragmentSelectLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnChtFragmentSelectLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's root rather than parent, so bind receives the LinearLayout it
    // casts, while parent still informs the layout parameters.
    View root = inflater.inflate(R.layout.mn_cht_fragment_select_languages, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnChtFragmentSelectLanguagesBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The done button is checked before both spinners, so if it and spTargetLanguage are
      // missing, the message reports btnSelectLanguageDone.
      id = R.id.btnSelectLanguageDone;
      TextView btnSelectLanguageDone = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectLanguageDone == null) {
        break missingId;
      }

      id = R.id.spSourceLanguage;
      // Assigning the result to Spinner means a view with this ID but a different type throws
      // ClassCastException rather than counting as missing.
      Spinner spSourceLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spSourceLanguage == null) {
        break missingId;
      }

      id = R.id.spTargetLanguage;
      Spinner spTargetLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spTargetLanguage == null) {
        break missingId;
      }

      // All three children were found; rootView must also be a LinearLayout for this cast to
      // succeed.
      return new MnChtFragmentSelectLanguagesBinding((LinearLayout) rootView, btnSelectLanguageDone,
          spSourceLanguage, spTargetLanguage);
    }
    // id is whichever lookup failed, and getResourceName gives its package:id/name text, for
    // example ending in id/spSourceLanguage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
