/*
 * Binds a layout rooted in a ConstraintLayout to ten required descendants: two ConstraintLayouts,
 * three ImageViews, a LinearLayout and four TextViews. Either inflate overload creates the tree
 * and calls bind. bind looks up all ten ids in a fixed order and stops at the first missing one,
 * throwing a NullPointerException that names it. Otherwise it builds the holder through the
 * private constructor. Every field is final and set once, so a holder carries all ten references
 * for as long as it exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.chattranslate.R;

/**
 * The fields are final, so one instance stays tied to the view tree it was bound to; a newly
 * inflated tree needs a new bind call.
 */
public final class MnChtItemInboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved by an id lookup under the root, unlike rootView, which is the bound view itself, even
   * though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clInboxMessageTopContainer;

  @NonNull
  public final ConstraintLayout clInboxProfileImageContainer;

  @NonNull
  public final ImageView ivDeleteAllSenderMessages;

  @NonNull
  public final ImageView ivInboxItemAppIcon;

  @NonNull
  public final ImageView ivInboxItemSenderProfile;

  @NonNull
  public final LinearLayout llInboxMessageTopContainer;

  @NonNull
  public final TextView tvInboxItemMessageCount;

  @NonNull
  public final TextView tvInboxSenderMessage;

  @NonNull
  public final TextView tvInboxSenderName;

  @NonNull
  public final TextView tvInboxSenderProfileImageName;

  /**
   * The only caller is bind, which passes the ten looked-up views in parameter order. Adding a
   * view means changing the fields, this signature and the call in bind together.
   */
  private MnChtItemInboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInboxMessageTopContainer,
      @NonNull ConstraintLayout clInboxProfileImageContainer,
      @NonNull ImageView ivDeleteAllSenderMessages, @NonNull ImageView ivInboxItemAppIcon,
      @NonNull ImageView ivInboxItemSenderProfile, @NonNull LinearLayout llInboxMessageTopContainer,
      @NonNull TextView tvInboxItemMessageCount, @NonNull TextView tvInboxSenderMessage,
      @NonNull TextView tvInboxSenderName, @NonNull TextView tvInboxSenderProfileImageName) {
    this.rootView = rootView;
    this.clInboxMessageTopContainer = clInboxMessageTopContainer;
    this.clInboxProfileImageContainer = clInboxProfileImageContainer;
    this.ivDeleteAllSenderMessages = ivDeleteAllSenderMessages;
    this.ivInboxItemAppIcon = ivInboxItemAppIcon;
    this.ivInboxItemSenderProfile = ivInboxItemSenderProfile;
    this.llInboxMessageTopContainer = llInboxMessageTopContainer;
    this.tvInboxItemMessageCount = tvInboxItemMessageCount;
    this.tvInboxSenderMessage = tvInboxSenderMessage;
    this.tvInboxSenderName = tvInboxSenderName;
    this.tvInboxSenderProfileImageName = tvInboxSenderProfileImageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnChtItemInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnChtItemInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the ConstraintLayout root itself rather than the parent, which
    // bind requires. Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.mn_cht_item_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnChtItemInboxBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // With ten lookups, the reported id is the first missing one in this order. For instance, if
    // ivInboxItemAppIcon and tvInboxSenderName are both absent, the break happens on the fourth
    // lookup and only ivInboxItemAppIcon is named.
    missingId: {
      id = R.id.clInboxMessageTopContainer;
      ConstraintLayout clInboxMessageTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (clInboxMessageTopContainer == null) {
        break missingId;
      }

      id = R.id.clInboxProfileImageContainer;
      ConstraintLayout clInboxProfileImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (clInboxProfileImageContainer == null) {
        break missingId;
      }

      id = R.id.ivDeleteAllSenderMessages;
      ImageView ivDeleteAllSenderMessages = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAllSenderMessages == null) {
        break missingId;
      }

      id = R.id.ivInboxItemAppIcon;
      ImageView ivInboxItemAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInboxItemAppIcon == null) {
        break missingId;
      }

      id = R.id.ivInboxItemSenderProfile;
      ImageView ivInboxItemSenderProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivInboxItemSenderProfile == null) {
        break missingId;
      }

      id = R.id.llInboxMessageTopContainer;
      LinearLayout llInboxMessageTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInboxMessageTopContainer == null) {
        break missingId;
      }

      id = R.id.tvInboxItemMessageCount;
      TextView tvInboxItemMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInboxItemMessageCount == null) {
        break missingId;
      }

      id = R.id.tvInboxSenderMessage;
      TextView tvInboxSenderMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvInboxSenderMessage == null) {
        break missingId;
      }

      id = R.id.tvInboxSenderName;
      TextView tvInboxSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvInboxSenderName == null) {
        break missingId;
      }

      id = R.id.tvInboxSenderProfileImageName;
      TextView tvInboxSenderProfileImageName = ViewBindings.findChildViewById(rootView, id);
      if (tvInboxSenderProfileImageName == null) {
        break missingId;
      }

      // The cast needs the bound root to be a ConstraintLayout; otherwise a ClassCastException is
      // raised after all ten lookups succeeded.
      return new MnChtItemInboxBinding((ConstraintLayout) rootView, clInboxMessageTopContainer,
          clInboxProfileImageContainer, ivDeleteAllSenderMessages, ivInboxItemAppIcon,
          ivInboxItemSenderProfile, llInboxMessageTopContainer, tvInboxItemMessageCount,
          tvInboxSenderMessage, tvInboxSenderName, tvInboxSenderProfileImageName);
    }
    // getResourceName returns the package:type/entry form of the integer id. The message therefore
    // reads like "Missing required view with ID: <package>:id/tvInboxSenderName" rather than
    // showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
