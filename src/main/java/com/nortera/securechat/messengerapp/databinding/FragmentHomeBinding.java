/*
 * Gives the home screen typed access to its menu icon and nine module buttons. inflate always
 * routes through bind, which walks the ten IDs in the declared order and returns a binding only
 * when every one is found under the root. A single absent view aborts the whole bind with an
 * exception naming it, so no partly filled binding ever exists.
 */
package com.nortera.securechat.messengerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nortera.securechat.messengerapp.R;

/**
 * Binding of fragment_home: the menu icon and one button per module.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot as a LinearLayout, the type the cast in bind
   * enforces.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here it is final and non-null once the binding exists, because bind
   * refuses to construct one with any view missing.
   */
  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TextView btnFunnyContent;

  @NonNull
  public final TextView btnMessenger;

  @NonNull
  public final TextView btnDiscoverPeople;

  @NonNull
  public final TextView btnSecretChat;

  @NonNull
  public final TextView btnNewPrivateChannel;

  @NonNull
  public final TextView btnChatTranslate;

  @NonNull
  public final TextView btnKissMessage;

  @NonNull
  public final TextView btnBorderLight;

  @NonNull
  public final TextView btnCallerThemes;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenu, @NonNull TextView btnFunnyContent, @NonNull TextView btnMessenger, @NonNull TextView btnDiscoverPeople, @NonNull TextView btnSecretChat, @NonNull TextView btnNewPrivateChannel, @NonNull TextView btnChatTranslate, @NonNull TextView btnKissMessage, @NonNull TextView btnBorderLight, @NonNull TextView btnCallerThemes) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.btnFunnyContent = btnFunnyContent;
    this.btnMessenger = btnMessenger;
    this.btnDiscoverPeople = btnDiscoverPeople;
    this.btnSecretChat = btnSecretChat;
    this.btnNewPrivateChannel = btnNewPrivateChannel;
    this.btnChatTranslate = btnChatTranslate;
    this.btnKissMessage = btnKissMessage;
    this.btnBorderLight = btnBorderLight;
    this.btnCallerThemes = btnCallerThemes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns this layout's root rather than the
    // parent, which bind would otherwise search instead.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each break skips the return and falls through to the throw below, carrying in
    // id the ID just tried.
    missingId: {
      id = R.id.iv_menu;
      // Searches the root's children and their subtrees, not the root, and casts the match to the
      // declared type, so a view of another class with this ID throws ClassCastException.
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.btn_funny_content;
      TextView btnFunnyContent = ViewBindings.findChildViewById(rootView, id);
      if (btnFunnyContent == null) {
        break missingId;
      }

      id = R.id.btn_messenger;
      TextView btnMessenger = ViewBindings.findChildViewById(rootView, id);
      if (btnMessenger == null) {
        break missingId;
      }

      id = R.id.btn_discover_people;
      TextView btnDiscoverPeople = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscoverPeople == null) {
        break missingId;
      }

      id = R.id.btn_secret_chat;
      TextView btnSecretChat = ViewBindings.findChildViewById(rootView, id);
      if (btnSecretChat == null) {
        break missingId;
      }

      id = R.id.btn_new_private_channel;
      TextView btnNewPrivateChannel = ViewBindings.findChildViewById(rootView, id);
      if (btnNewPrivateChannel == null) {
        break missingId;
      }

      id = R.id.btn_chat_translate;
      TextView btnChatTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnChatTranslate == null) {
        break missingId;
      }

      id = R.id.btn_kiss_message;
      TextView btnKissMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnKissMessage == null) {
        break missingId;
      }

      id = R.id.btn_border_light;
      TextView btnBorderLight = ViewBindings.findChildViewById(rootView, id);
      if (btnBorderLight == null) {
        break missingId;
      }

      id = R.id.btn_caller_themes;
      TextView btnCallerThemes = ViewBindings.findChildViewById(rootView, id);
      if (btnCallerThemes == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every constructor argument is non-null.
      return new FragmentHomeBinding((LinearLayout) rootView, ivMenu, btnFunnyContent, btnMessenger, btnDiscoverPeople, btnSecretChat, btnNewPrivateChannel, btnChatTranslate, btnKissMessage, btnBorderLight, btnCallerThemes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException carrying the full resource name of the
    // first ID not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
