/*
 * Gives typed access to the mn_cht_fragment_home layout. Its root is a LinearLayout holding two
 * ImageViews, a nested LinearLayout, a RecyclerView, a Material TabLayout and two TextViews.
 * inflate builds the tree from the layout and passes its root to bind. bind resolves the seven
 * children by ID, one after another, and throws on the first one it cannot find. Since the private
 * constructor is reached only after every lookup succeeds, all seven public fields of an instance
 * are non-null.
 */
package org.greenrobot.chattranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import org.greenrobot.chattranslate.R;

public final class MnChtFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeBack;

  @NonNull
  public final ImageView ivHomeSettings;

  @NonNull
  public final LinearLayout llInboxMessageListContainer;

  @NonNull
  public final RecyclerView rvInboxMessageList;

  @NonNull
  public final TabLayout tabLApps;

  @NonNull
  public final TextView tvInboxAppTitle;

  @NonNull
  public final TextView tvInboxNoMessages;

  /**
   * Private, so every instance comes from bind and carries seven views that were found, never
   * placeholders or nulls.
   */
  private MnChtFragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHomeBack,
      @NonNull ImageView ivHomeSettings, @NonNull LinearLayout llInboxMessageListContainer,
      @NonNull RecyclerView rvInboxMessageList, @NonNull TabLayout tabLApps,
      @NonNull TextView tvInboxAppTitle, @NonNull TextView tvInboxNoMessages) {
    this.rootView = rootView;
    this.ivHomeBack = ivHomeBack;
    this.ivHomeSettings = ivHomeSettings;
    this.llInboxMessageListContainer = llInboxMessageListContainer;
    this.rvInboxMessageList = rvInboxMessageList;
    this.tabLApps = tabLApps;
    this.tvInboxAppTitle = tvInboxAppTitle;
    this.tvInboxNoMessages = tvInboxNoMessages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnChtFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnChtFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false makes inflate hand back the layout's own root instead of parent. parent still
    // provides the layout parameters.
    View root = inflater.inflate(R.layout.mn_cht_fragment_home, parent, false);
    if (attachToParent) {
      // This branch dereferences parent, so attachToParent true must come with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnChtFragmentHomeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups run in declaration order. If ivHomeBack and tabLApps are both absent, the
      // exception names ivHomeBack, and tabLApps is never searched.
      id = R.id.ivHomeBack;
      ImageView ivHomeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBack == null) {
        break missingId;
      }

      id = R.id.ivHomeSettings;
      ImageView ivHomeSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeSettings == null) {
        break missingId;
      }

      id = R.id.llInboxMessageListContainer;
      // llInboxMessageListContainer and rvInboxMessageList are resolved independently from the
      // root, so the binding does not rely on how they are nested inside each other.
      LinearLayout llInboxMessageListContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInboxMessageListContainer == null) {
        break missingId;
      }

      id = R.id.rvInboxMessageList;
      RecyclerView rvInboxMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rvInboxMessageList == null) {
        break missingId;
      }

      id = R.id.tabLApps;
      // TabLayout comes from the Material Components library. The lookup is typed by assignment,
      // so a view with this ID but a different class fails with ClassCastException rather than
      // being treated as missing.
      TabLayout tabLApps = ViewBindings.findChildViewById(rootView, id);
      if (tabLApps == null) {
        break missingId;
      }

      id = R.id.tvInboxAppTitle;
      TextView tvInboxAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInboxAppTitle == null) {
        break missingId;
      }

      id = R.id.tvInboxNoMessages;
      TextView tvInboxNoMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvInboxNoMessages == null) {
        break missingId;
      }

      // Reached only once all seven views are found. The root itself must still be a LinearLayout,
      // or this cast throws ClassCastException.
      return new MnChtFragmentHomeBinding((LinearLayout) rootView, ivHomeBack, ivHomeSettings,
          llInboxMessageListContainer, rvInboxMessageList, tabLApps, tvInboxAppTitle,
          tvInboxNoMessages);
    }
    // id still holds the last lookup attempted, which is the missing one. getResourceName converts
    // it to text of the form package:id/tvInboxNoMessages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
