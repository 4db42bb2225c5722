/*
 * Binds a layout rooted in a LinearLayout to three required descendants: a TextView, a
 * MaterialCheckBox and a ViewPager2. inflate produces the view tree and hands it to bind. bind
 * resolves the three ids in order and either builds the holder or throws a NullPointerException
 * naming the first missing id.
 */
package org.greenrobot.chattranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.checkbox.MaterialCheckBox;

import org.greenrobot.chattranslate.R;

public final class MnChtFragmentTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnTutorialNext;

  @NonNull
  public final MaterialCheckBox cbxTutorialNotShow;

  @NonNull
  public final ViewPager2 vp2Tutorial;

  private MnChtFragmentTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnTutorialNext, @NonNull MaterialCheckBox cbxTutorialNotShow,
      @NonNull ViewPager2 vp2Tutorial) {
    this.rootView = rootView;
    this.btnTutorialNext = btnTutorialNext;
    this.cbxTutorialNotShow = cbxTutorialNotShow;
    this.vp2Tutorial = vp2Tutorial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnChtFragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnChtFragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own LinearLayout root. Attaching is done
    // afterwards by hand, only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.mn_cht_fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnChtFragmentTutorialBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookup order decides which id is reported. If both cbxTutorialNotShow and vp2Tutorial are
    // missing, id holds R.id.cbxTutorialNotShow at the break, so only that one appears in the
    // message.
    missingId: {
      id = R.id.btnTutorialNext;
      TextView btnTutorialNext = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorialNext == null) {
        break missingId;
      }

      id = R.id.cbxTutorialNotShow;
      MaterialCheckBox cbxTutorialNotShow = ViewBindings.findChildViewById(rootView, id);
      if (cbxTutorialNotShow == null) {
        break missingId;
      }

      id = R.id.vp2Tutorial;
      ViewPager2 vp2Tutorial = ViewBindings.findChildViewById(rootView, id);
      if (vp2Tutorial == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MnChtFragmentTutorialBinding((LinearLayout) rootView, btnTutorialNext,
          cbxTutorialNotShow, vp2Tutorial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
