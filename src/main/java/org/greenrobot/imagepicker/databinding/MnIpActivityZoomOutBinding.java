/*
 * Wraps the zoom-out screen's layout in a typed object that exposes its gesture image view. The
 * inflate and bind overloads that take no component fetch the default one from DataBindingUtil.
 * They forward to the overloads that take a component, which pass the layout resource to
 * ViewDataBinding. Subclasses supply the view found in the layout through the protected
 * constructor.
 */
package org.greenrobot.imagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alexvasilkov.gestures.views.GestureImageView;

import org.greenrobot.imagepicker.R;

public abstract class MnIpActivityZoomOutBinding extends ViewDataBinding {
  @NonNull
  public final GestureImageView ivMedia;

  protected MnIpActivityZoomOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GestureImageView ivMedia) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMedia = ivMedia;
  }

  @NonNull
  public static MnIpActivityZoomOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MnIpActivityZoomOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root argument only supplies layout parameters and the inflated
    // tree is left unattached.
    return ViewDataBinding.<MnIpActivityZoomOutBinding>inflateInternal(inflater, R.layout.mn_ip_activity_zoom_out, root, attachToRoot, component);
  }

  @NonNull
  public static MnIpActivityZoomOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MnIpActivityZoomOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<MnIpActivityZoomOutBinding>inflateInternal(inflater, R.layout.mn_ip_activity_zoom_out, null, false, component);
  }

  public static MnIpActivityZoomOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MnIpActivityZoomOutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout's id; the cast only succeeds when the view was inflated
    // from that layout.
    return (MnIpActivityZoomOutBinding)bind(component, view, R.layout.mn_ip_activity_zoom_out);
  }
}
