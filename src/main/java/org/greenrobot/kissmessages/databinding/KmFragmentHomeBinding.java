/*
 * Wraps the camera home-screen layout. Its ConstraintLayout root holds a camera-switch button, two
 * guidelines, an image, an overlay frame, a CameraX PreviewView, a Lottie animation view and a
 * text view, each kept as a final field. The inflate overloads build the view tree and pass it to
 * bind, which resolves the eight children by id in a fixed order. The binding is built only when
 * every child is found; the first missing id aborts the lookup and is reported by resource name in
 * a NullPointerException.
 */
package org.greenrobot.kissmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import org.greenrobot.kissmessages.R;
import org.greenrobot.kissmessages.R;

public final class KmFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnSwitchCam;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout kissOverlay;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final LottieAnimationView scanLottieAnim;

  @NonNull
  public final TextView textView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private KmFragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnSwitchCam, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull ImageView imageView,
      @NonNull FrameLayout kissOverlay, @NonNull PreviewView previewView,
      @NonNull LottieAnimationView scanLottieAnim, @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnSwitchCam = btnSwitchCam;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.imageView = imageView;
    this.kissOverlay = kissOverlay;
    this.previewView = previewView;
    this.scanLottieAnim = scanLottieAnim;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KmFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KmFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that bind runs on the bare root; attaching happens afterwards via
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.km_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KmFragmentHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Lookups run in the order the fields are declared; a null at any step breaks out with id
    // still set to that view, so later views are never searched.
    missingId: {
      id = R.id.btn_switch_cam;
      ImageButton btnSwitchCam = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCam == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // Guidelines are looked up like any other child, so a layout without them fails binding too.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.kissOverlay;
      FrameLayout kissOverlay = ViewBindings.findChildViewById(rootView, id);
      if (kissOverlay == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.scanLottieAnim;
      LottieAnimationView scanLottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (scanLottieAnim == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new KmFragmentHomeBinding((ConstraintLayout) rootView, btnSwitchCam, guideline2,
          guideline3, imageView, kissOverlay, previewView, scanLottieAnim, textView);
    }
    // getResourceName turns the int id into its package:type/name form for the message; for
    // example, a missing preview reports the full name of the previewView id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
