/*
 * Inflates or wraps a layout whose root is a FrameLayout and resolves eight required descendants
 * into public final fields: three ImageViews, an EditText, another FrameLayout, a RecyclerView and
 * two TextViews. Both inflate overloads end in bind, which looks the views up in a fixed order. It
 * then either returns a fully populated holder or throws a NullPointerException naming the first
 * id it could not find. The constructor is private and only bind calls it, so every instance has
 * all eight references set.
 */
package org.greenrobot.chattranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.chattranslate.R;

public final class MnChtFragmentSenderMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnSenderMessageBack;

  @NonNull
  public final ImageView btnSenderMessageSelectLanguages;

  @NonNull
  public final ImageView btnSenderMessageSend;

  @NonNull
  public final EditText etSenderMessageNewMessage;

  @NonNull
  public final FrameLayout flTranslateProcessLoading;

  @NonNull
  public final RecyclerView rvSenderMessageList;

  @NonNull
  public final TextView tvSenderMessageOnlineStatus;

  @NonNull
  public final TextView tvSenderName;

  private MnChtFragmentSenderMessageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnSenderMessageBack, @NonNull ImageView btnSenderMessageSelectLanguages,
      @NonNull ImageView btnSenderMessageSend, @NonNull EditText etSenderMessageNewMessage,
      @NonNull FrameLayout flTranslateProcessLoading, @NonNull RecyclerView rvSenderMessageList,
      @NonNull TextView tvSenderMessageOnlineStatus, @NonNull TextView tvSenderName) {
    this.rootView = rootView;
    this.btnSenderMessageBack = btnSenderMessageBack;
    this.btnSenderMessageSelectLanguages = btnSenderMessageSelectLanguages;
    this.btnSenderMessageSend = btnSenderMessageSend;
    this.etSenderMessageNewMessage = etSenderMessageNewMessage;
    this.flTranslateProcessLoading = flTranslateProcessLoading;
    this.rvSenderMessageList = rvSenderMessageList;
    this.tvSenderMessageOnlineStatus = tvSenderMessageOnlineStatus;
    this.tvSenderName = tvSenderName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnChtFragmentSenderMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnChtFragmentSenderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here because with true the inflater would return the parent instead of the
    // layout's own root, and bind needs that root. The parent still supplies layout parameters for
    // the root.
    View root = inflater.inflate(R.layout.mn_cht_fragment_sender_message, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The final cast requires the given root to be a FrameLayout; any other root type throws
   * ClassCastException after all the lookups pass.
   */
  @NonNull
  public static MnChtFragmentSenderMessageBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Each step assigns id before its lookup, so when a break leaves the block, id still holds the
    // id that failed. The return inside the block is the only way to succeed.
    missingId: {
      id = R.id.btnSenderMessageBack;
      ImageView btnSenderMessageBack = ViewBindings.findChildViewById(rootView, id);
      if (btnSenderMessageBack == null) {
        break missingId;
      }

      id = R.id.btnSenderMessageSelectLanguages;
      ImageView btnSenderMessageSelectLanguages = ViewBindings.findChildViewById(rootView, id);
      if (btnSenderMessageSelectLanguages == null) {
        break missingId;
      }

      id = R.id.btnSenderMessageSend;
      ImageView btnSenderMessageSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSenderMessageSend == null) {
        break missingId;
      }

      id = R.id.etSenderMessageNewMessage;
      EditText etSenderMessageNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (etSenderMessageNewMessage == null) {
        break missingId;
      }

      id = R.id.flTranslateProcessLoading;
      FrameLayout flTranslateProcessLoading = ViewBindings.findChildViewById(rootView, id);
      if (flTranslateProcessLoading == null) {
        break missingId;
      }

      id = R.id.rvSenderMessageList;
      RecyclerView rvSenderMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rvSenderMessageList == null) {
        break missingId;
      }

      id = R.id.tvSenderMessageOnlineStatus;
      TextView tvSenderMessageOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderMessageOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tvSenderName;
      TextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      return new MnChtFragmentSenderMessageBinding((FrameLayout) rootView, btnSenderMessageBack,
          btnSenderMessageSelectLanguages, btnSenderMessageSend, etSenderMessageNewMessage,
          flTranslateProcessLoading, rvSenderMessageList, tvSenderMessageOnlineStatus,
          tvSenderName);
    }
    // getResourceName turns the integer id into its package:type/entry name. For example, if only
    // rvSenderMessageList is absent, the first five lookups pass, id is R.id.rvSenderMessageList,
    // and the message ends with ":id/rvSenderMessageList". If several views are absent, only the
    // first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
