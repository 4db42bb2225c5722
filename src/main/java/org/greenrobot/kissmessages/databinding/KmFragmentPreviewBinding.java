/*
 * Wraps the kiss-image preview layout. Its LinearLayout root holds a camera button, a continue
 * text view, two image views, a nested LinearLayout container and a scroll view, each held in a
 * final field. Instances come only from bind, reached either directly or through the inflate
 * overloads. bind returns a binding only when all six children are present; otherwise it throws,
 * naming the first id that failed.
 */
package org.greenrobot.kissmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.kissmessages.R;
import org.greenrobot.kissmessages.R;

public final class KmFragmentPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCamera;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivKissImage;

  @NonNull
  public final LinearLayout nativeContainer;

  @NonNull
  public final ScrollView scrollView2;

  /**
   * All six views are stored as given; bind has already null-checked them before this call.
   */
  private KmFragmentPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCamera, @NonNull TextView btnContinue,
      @NonNull ImageView imageView2, @NonNull ImageView ivKissImage,
      @NonNull LinearLayout nativeContainer, @NonNull ScrollView scrollView2) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnContinue = btnContinue;
    this.imageView2 = imageView2;
    this.ivKissImage = ivKissImage;
    this.nativeContainer = nativeContainer;
    this.scrollView2 = scrollView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KmFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KmFragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds to the parent only on request; a null parent with
    // attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.km_fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KmFragmentPreviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Each step writes id before its lookup, so the error path always sees the id that failed;
    // with btnCamera present but btnContinue absent, id ends as btnContinue and the scan stops
    // there.
    missingId: {
      id = R.id.btnCamera;
      ImageButton btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivKissImage;
      ImageView ivKissImage = ViewBindings.findChildViewById(rootView, id);
      if (ivKissImage == null) {
        break missingId;
      }

      id = R.id.nativeContainer;
      LinearLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new KmFragmentPreviewBinding((LinearLayout) rootView, btnCamera, btnContinue,
          imageView2, ivKissImage, nativeContainer, scrollView2);
    }
    // Only reached through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
