/*
 * Gives the settings screen typed access to its back icon, its switch and four action buttons.
 * bind looks up the six views under the root in field order and builds the binding only if all are
 * present; otherwise it throws naming the first missing one. Both inflate methods produce the root
 * and pass it straight to bind.
 */
package com.nortera.securechat.messengerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nortera.securechat.messengerapp.R;

/**
 * Binding of fragment_settings: back, the static-notification switch and the settings actions.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as SwitchCompat; bind casts the found view to this class, so a different switch class
   * under this ID in the layout fails at bind.
   */
  @NonNull
  public final SwitchCompat staticSwitch;

  @NonNull
  public final TextView btnAdConsent;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView btnRate;

  @NonNull
  public final TextView btnLicense;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull SwitchCompat staticSwitch, @NonNull TextView btnAdConsent, @NonNull TextView btnShare, @NonNull TextView btnRate, @NonNull TextView btnLicense) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.staticSwitch = staticSwitch;
    this.btnAdConsent = btnAdConsent;
    this.btnShare = btnShare;
    this.btnRate = btnRate;
    this.btnLicense = btnLicense;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; the view is attached by hand so bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on any break it names the view that was not found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.staticSwitch;
      SwitchCompat staticSwitch = ViewBindings.findChildViewById(rootView, id);
      if (staticSwitch == null) {
        break missingId;
      }

      id = R.id.btn_ad_consent;
      TextView btnAdConsent = ViewBindings.findChildViewById(rootView, id);
      if (btnAdConsent == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      TextView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btn_license;
      TextView btnLicense = ViewBindings.findChildViewById(rootView, id);
      if (btnLicense == null) {
        break missingId;
      }

      // All six lookups succeeded; the root is cast to LinearLayout, which throws
      // ClassCastException for a root of another type.
      return new FragmentSettingsBinding((LinearLayout) rootView, ivBack, staticSwitch, btnAdConsent, btnShare, btnRate, btnLicense);
    }
    // Only a break reaches here; the numeric ID becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
