/*
 * Wraps the kiss-messages activity layout, whose FrameLayout root holds a close button and a
 * fragment container exposed as final fields. inflate builds the view tree and hands it to bind.
 * bind looks up each required child by id and throws as soon as one is absent. Because the
 * constructor is private and only bind calls it, a constructed binding never holds a null view.
 */
package org.greenrobot.kissmessages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.kissmessages.R;
import org.greenrobot.kissmessages.R;

public final class KmActivityKissMessagesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final FragmentContainerView navHostFragmentContentKissMessages;

  private KmActivityKissMessagesBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnClose,
      @NonNull FragmentContainerView navHostFragmentContentKissMessages) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.navHostFragmentContentKissMessages = navHostFragmentContentKissMessages;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KmActivityKissMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KmActivityKissMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, then adds the view by hand; parent
    // must therefore be non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.km_activity_kiss_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KmActivityKissMessagesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Labeled block: a failed lookup breaks straight to the error path below, skipping the
    // constructor.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_content_kiss_messages;
      FragmentContainerView navHostFragmentContentKissMessages = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContentKissMessages == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new KmActivityKissMessagesBinding((FrameLayout) rootView, btnClose,
          navHostFragmentContentKissMessages);
    }
    // Reached only after a break, so id names the first view not found; if both views are missing,
    // the message names btnClose, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
