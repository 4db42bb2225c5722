/*
 * Binds an inflated message item layout to typed view fields. inflate builds the tree from
 * R.layout.mn_cht_item_message_sender and always hands it to bind, which finds each child by id
 * and calls the private constructor only once every required view has been found. Callers can
 * therefore read the public fields without null checks. The root LinearLayout is exposed both by
 * getRoot and as clItemMessageSenderTopWrapper.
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

public final class MnChtItemMessageSenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSenderMessageTranslate;

  @NonNull
  public final LinearLayout clItemMessageSenderTopWrapper;

  @NonNull
  public final ConstraintLayout clItemMessageSenderWrapper;

  @NonNull
  public final TextView tvItemMessageSenderText;

  @NonNull
  public final TextView tvItemMessageSenderTime;

  @NonNull
  public final TextView tvItemMessageTranslatedText;

  @NonNull
  public final View viewTranslateDivider;

  private MnChtItemMessageSenderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnSenderMessageTranslate,
      @NonNull LinearLayout clItemMessageSenderTopWrapper,
      @NonNull ConstraintLayout clItemMessageSenderWrapper,
      @NonNull TextView tvItemMessageSenderText, @NonNull TextView tvItemMessageSenderTime,
      @NonNull TextView tvItemMessageTranslatedText, @NonNull View viewTranslateDivider) {
    this.rootView = rootView;
    this.btnSenderMessageTranslate = btnSenderMessageTranslate;
    this.clItemMessageSenderTopWrapper = clItemMessageSenderTopWrapper;
    this.clItemMessageSenderWrapper = clItemMessageSenderWrapper;
    this.tvItemMessageSenderText = tvItemMessageSenderText;
    this.tvItemMessageSenderTime = tvItemMessageSenderTime;
    this.tvItemMessageTranslatedText = tvItemMessageTranslatedText;
    this.viewTranslateDivider = viewTranslateDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnChtItemMessageSenderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnChtItemMessageSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToParent false, so it returns the layout root itself, which
    // bind needs, rather than the parent. parent is still passed so the root receives LayoutParams
    // generated by it. Attaching happens through addView below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mn_cht_item_message_sender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnChtItemMessageSenderBinding bind(@NonNull View rootView) {
    // id holds the id of the last looked-up view, reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this labeled block before the next id is assigned, so only
    // the first missing view in this order is reported. Reaching the return means all six lookups
    // succeeded.
    missingId: {
      id = R.id.btnSenderMessageTranslate;
      ImageView btnSenderMessageTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnSenderMessageTranslate == null) {
        break missingId;
      }

      // The top wrapper is not looked up: it is the root view itself. A root of another type
      // therefore fails here with ClassCastException instead of the missing-view error.
      LinearLayout clItemMessageSenderTopWrapper = (LinearLayout) rootView;

      id = R.id.clItemMessageSenderWrapper;
      ConstraintLayout clItemMessageSenderWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clItemMessageSenderWrapper == null) {
        break missingId;
      }

      id = R.id.tvItemMessageSenderText;
      TextView tvItemMessageSenderText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageSenderText == null) {
        break missingId;
      }

      id = R.id.tvItemMessageSenderTime;
      TextView tvItemMessageSenderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageSenderTime == null) {
        break missingId;
      }

      id = R.id.tvItemMessageTranslatedText;
      TextView tvItemMessageTranslatedText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageTranslatedText == null) {
        break missingId;
      }

      id = R.id.viewTranslateDivider;
      View viewTranslateDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTranslateDivider == null) {
        break missingId;
      }

      return new MnChtItemMessageSenderBinding((LinearLayout) rootView, btnSenderMessageTranslate,
          clItemMessageSenderTopWrapper, clItemMessageSenderWrapper, tvItemMessageSenderText,
          tvItemMessageSenderTime, tvItemMessageTranslatedText, viewTranslateDivider);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The
    // failure surfaces as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
