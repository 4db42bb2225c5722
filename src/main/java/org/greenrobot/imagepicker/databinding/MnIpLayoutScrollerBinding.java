/*
 * Typed handle for the scroller layout, which exposes no views or variables. inflate builds the
 * view tree from the layout resource and bind wraps an existing tree, both through the default
 * binding component, and the concrete subclass does the view mapping.
 */
package org.greenrobot.imagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.greenrobot.imagepicker.R;

/**
 * Binding for layout mn_ip_layout_scroller, a scroll handle with no bindable values.
 */
public abstract class MnIpLayoutScrollerBinding extends ViewDataBinding {
  /**
   * Zero local fields, because the layout observes nothing.
   */
  protected MnIpLayoutScrollerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MnIpLayoutScrollerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MnIpLayoutScrollerBinding>inflateInternal(inflater, R.layout.mn_ip_layout_scroller, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MnIpLayoutScrollerBinding bind(@NonNull View view) {
    return (MnIpLayoutScrollerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mn_ip_layout_scroller);
  }
}
