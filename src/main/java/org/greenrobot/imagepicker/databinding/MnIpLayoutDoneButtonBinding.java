/*
 * Declares the binding type for the done button and holds its three bound values: the text, a
 * colour int and a drawable resource id. The concrete binding stores them through the abstract
 * setters and applies them to the root TextView on its next pass.
 */
package org.greenrobot.imagepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.greenrobot.imagepicker.R;

/**
 * Binding for layout mn_ip_layout_done_button; the root TextView is the button. textColor and
 * background stay as the layout gives them while null.
 */
public abstract class MnIpLayoutDoneButtonBinding extends ViewDataBinding {
  @Bindable
  protected String mText;

  /**
   * An ARGB colour int, applied with TextView.setTextColor.
   */
  @Bindable
  protected Integer mTextColor;

  /**
   * A drawable resource id, not a colour; it is applied with setBackgroundResource.
   */
  @Bindable
  protected Integer mBackground;

  protected MnIpLayoutDoneButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Passing null text clears the button's label.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setTextColor(@Nullable Integer textColor);

  @Nullable
  public Integer getTextColor() {
    return mTextColor;
  }

  public abstract void setBackground(@Nullable Integer background);

  @Nullable
  public Integer getBackground() {
    return mBackground;
  }

  @NonNull
  public static MnIpLayoutDoneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default binding component; the picker screen includes this layout twice.
    return ViewDataBinding.<MnIpLayoutDoneButtonBinding>inflateInternal(inflater, R.layout.mn_ip_layout_done_button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MnIpLayoutDoneButtonBinding bind(@NonNull View view) {
    return (MnIpLayoutDoneButtonBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mn_ip_layout_done_button);
  }
}
