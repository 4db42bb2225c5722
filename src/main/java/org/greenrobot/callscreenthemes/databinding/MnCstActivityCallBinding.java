/*
 * Binds the call screen's ConstraintLayout root to four nested bindings, one for each included
 * sub-layout. bind finds each include's root by id and passes it straight to that sub-layout's own
 * bind, so the whole tree is checked before the outer object exists. An absent include is reported
 * here by its id. A view missing inside an include is reported by the nested bind instead.
 */
package org.greenrobot.callscreenthemes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.callscreenthemes.R;
import org.greenrobot.callscreenthemes.R;

public final class MnCstActivityCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each nested binding holds its sub-layout's views, so reach those views through it, for example
   * layoutKeypad's own fields.
   */
  @NonNull
  public final MnCstLayoutCallEndBinding layoutCallEnd;

  @NonNull
  public final MnCstLayoutCallRingingBinding layoutCallRinging;

  @NonNull
  public final MnCstLayoutInCallBinding layoutInCall;

  @NonNull
  public final MnCstLayoutKeypadBinding layoutKeypad;

  private MnCstActivityCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull MnCstLayoutCallEndBinding layoutCallEnd,
      @NonNull MnCstLayoutCallRingingBinding layoutCallRinging,
      @NonNull MnCstLayoutInCallBinding layoutInCall,
      @NonNull MnCstLayoutKeypadBinding layoutKeypad) {
    this.rootView = rootView;
    this.layoutCallEnd = layoutCallEnd;
    this.layoutCallRinging = layoutCallRinging;
    this.layoutInCall = layoutInCall;
    this.layoutKeypad = layoutKeypad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnCstActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnCstActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added manually only when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.mn_cst_activity_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnCstActivityCallBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.layout_call_end;
      View layoutCallEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallEnd == null) {
        break missingId;
      }
      // Each nested bind runs right after its lookup. If layout_call_end is present but
      // incomplete, the exception comes from MnCstLayoutCallEndBinding before layout_call_ringing
      // is even looked up.
      MnCstLayoutCallEndBinding binding_layoutCallEnd = MnCstLayoutCallEndBinding.bind(layoutCallEnd);

      id = R.id.layout_call_ringing;
      View layoutCallRinging = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallRinging == null) {
        break missingId;
      }
      MnCstLayoutCallRingingBinding binding_layoutCallRinging = MnCstLayoutCallRingingBinding.bind(layoutCallRinging);

      id = R.id.layout_in_call;
      View layoutInCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutInCall == null) {
        break missingId;
      }
      MnCstLayoutInCallBinding binding_layoutInCall = MnCstLayoutInCallBinding.bind(layoutInCall);

      id = R.id.layout_keypad;
      View layoutKeypad = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeypad == null) {
        break missingId;
      }
      MnCstLayoutKeypadBinding binding_layoutKeypad = MnCstLayoutKeypadBinding.bind(layoutKeypad);

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new MnCstActivityCallBinding((ConstraintLayout) rootView, binding_layoutCallEnd,
          binding_layoutCallRinging, binding_layoutInCall, binding_layoutKeypad);
    }
    // id still holds the last id assigned before the break, which is the first lookup that
    // returned null. For example, if only layout_keypad is absent, the other three nested bindings
    // are built and the message names layout_keypad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
