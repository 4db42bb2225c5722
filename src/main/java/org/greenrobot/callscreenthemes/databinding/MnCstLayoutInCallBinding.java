/*
 * Binds the in-call layout to typed fields for its thirteen children: four FrameLayouts
 * (btnEndCall, btnMute, btnShowKeypad, btnSpeaker), five numbered image views, the contact image
 * and three text views. The inflate methods inflate the layout resource and pass its root to bind.
 * bind resolves every child by id in field order and constructs the binding only when none is
 * missing. When a child is missing, bind throws with the resource name of the first missing child,
 * and no binding is returned.
 */
package org.greenrobot.callscreenthemes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.callscreenthemes.R;
import org.greenrobot.callscreenthemes.R;

/**
 * View binding for the "mn_cst_layout_in_call" layout.
 */
public final class MnCstLayoutInCallBinding implements ViewBinding {
  /**
   * The root is held privately and returned by getRoot. bind casts it to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is written once in the constructor and cannot be null, because bind
   * creates the binding only after all thirteen lookups return a view.
   */
  @NonNull
  public final FrameLayout btnEndCall;

  @NonNull
  public final FrameLayout btnMute;

  @NonNull
  public final FrameLayout btnShowKeypad;

  @NonNull
  public final FrameLayout btnSpeaker;

  /**
   * The five imageView fields carry the same names as their layout ids, and bind treats each as
   * required just like the named children.
   */
  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView32;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final ImageView imageView34;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final ImageView ivContactImage;

  @NonNull
  public final TextView tvCallerName;

  @NonNull
  public final TextView tvCallerNumber;

  @NonNull
  public final TextView tvDuration;

  /**
   * The constructor is private, so instances come only from bind, which passes the root and then
   * the children in field order.
   */
  private MnCstLayoutInCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnEndCall, @NonNull FrameLayout btnMute,
      @NonNull FrameLayout btnShowKeypad, @NonNull FrameLayout btnSpeaker,
      @NonNull ImageView imageView15, @NonNull ImageView imageView32, @NonNull ImageView imageView33,
      @NonNull ImageView imageView34, @NonNull ImageView imageView35,
      @NonNull ImageView ivContactImage, @NonNull TextView tvCallerName,
      @NonNull TextView tvCallerNumber, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.btnEndCall = btnEndCall;
    this.btnMute = btnMute;
    this.btnShowKeypad = btnShowKeypad;
    this.btnSpeaker = btnSpeaker;
    this.imageView15 = imageView15;
    this.imageView32 = imageView32;
    this.imageView33 = imageView33;
    this.imageView34 = imageView34;
    this.imageView35 = imageView35;
    this.ivContactImage = ivContactImage;
    this.tvCallerName = tvCallerName;
    this.tvCallerNumber = tvCallerNumber;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with a null parent leaves the root's layout_* attributes unresolved and attaches
   * nothing, so the caller must place getRoot() in a hierarchy.
   */
  @NonNull
  public static MnCstLayoutInCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only for layout params while attachToRoot stays false, so it
   * returns the layout's own root for bind rather than parent.
   */
  @NonNull
  public static MnCstLayoutInCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mn_cst_layout_in_call, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it. The added
    // view is the same one getRoot() later returns.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each lookup, id is set to that child's id, so breaking out of the labeled block on a
   * null result leaves id naming the missing view. Example: if the four FrameLayouts and
   * imageView15 are found but imageView32 is not, the sixth check breaks with id equal to
   * R.id.imageView32. Later children are not searched, so only that first gap is reported.
   */
  @NonNull
  public static MnCstLayoutInCallBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_end_call;
      FrameLayout btnEndCall = ViewBindings.findChildViewById(rootView, id);
      if (btnEndCall == null) {
        break missingId;
      }

      id = R.id.btn_mute;
      FrameLayout btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.btn_show_keypad;
      FrameLayout btnShowKeypad = ViewBindings.findChildViewById(rootView, id);
      if (btnShowKeypad == null) {
        break missingId;
      }

      id = R.id.btn_speaker;
      FrameLayout btnSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeaker == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView32;
      ImageView imageView32 = ViewBindings.findChildViewById(rootView, id);
      if (imageView32 == null) {
        break missingId;
      }

      id = R.id.imageView33;
      ImageView imageView33 = ViewBindings.findChildViewById(rootView, id);
      if (imageView33 == null) {
        break missingId;
      }

      id = R.id.imageView34;
      ImageView imageView34 = ViewBindings.findChildViewById(rootView, id);
      if (imageView34 == null) {
        break missingId;
      }

      id = R.id.imageView35;
      ImageView imageView35 = ViewBindings.findChildViewById(rootView, id);
      if (imageView35 == null) {
        break missingId;
      }

      id = R.id.iv_contact_image;
      ImageView ivContactImage = ViewBindings.findChildViewById(rootView, id);
      if (ivContactImage == null) {
        break missingId;
      }

      id = R.id.tv_caller_name;
      TextView tvCallerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCallerName == null) {
        break missingId;
      }

      id = R.id.tv_caller_number;
      TextView tvCallerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCallerNumber == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups returned a view. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new MnCstLayoutInCallBinding((ConstraintLayout) rootView, btnEndCall, btnMute,
          btnShowKeypad, btnSpeaker, imageView15, imageView32, imageView33, imageView34, imageView35,
          ivContactImage, tvCallerName, tvCallerNumber, tvDuration);
    }
    // getResourceName converts the numeric id into a package:type/entry name, so the exception
    // message names the missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
