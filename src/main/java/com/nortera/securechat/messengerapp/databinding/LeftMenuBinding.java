/*
 * Gives the drawer menu typed access to its twelve text entries. bind finds them beneath the
 * LinearLayout root in field order and builds the binding only when all twelve exist, throwing on
 * the first absent ID otherwise. ActivityMain2Binding calls this bind on its included menu view,
 * so a missing entry here aborts that whole binding too.
 */
package com.nortera.securechat.messengerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nortera.securechat.messengerapp.R;

/**
 * Binding of left_menu: one entry per module in the drawer, and settings.
 */
public final class LeftMenuBinding implements ViewBinding {
  /**
   * Held as the root returned by getRoot; the cast in bind makes a root of any other class fail
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once by the constructor, which only bind reaches after all
   * twelve lookups have succeeded.
   */
  @NonNull
  public final TextView menuBtnMessenger;

  @NonNull
  public final TextView menuBtnDiscoverPeople;

  @NonNull
  public final TextView menuBtnSecretChat;

  @NonNull
  public final TextView menuBtnNewChannel;

  @NonNull
  public final TextView menuBtnChatTranslate;

  @NonNull
  public final TextView menuBtnKissMessage;

  @NonNull
  public final TextView menuBtnBorderLight;

  @NonNull
  public final TextView menuBtnCallerThemes;

  @NonNull
  public final TextView menuBtnStickerPack;

  @NonNull
  public final TextView menuBtnGifs;

  @NonNull
  public final TextView menuBtnWallpapers;

  @NonNull
  public final TextView menuBtnSettings;

  /**
   * Private, so that no binding can be built without the checks in bind.
   */
  private LeftMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView menuBtnMessenger, @NonNull TextView menuBtnDiscoverPeople, @NonNull TextView menuBtnSecretChat, @NonNull TextView menuBtnNewChannel, @NonNull TextView menuBtnChatTranslate, @NonNull TextView menuBtnKissMessage, @NonNull TextView menuBtnBorderLight, @NonNull TextView menuBtnCallerThemes, @NonNull TextView menuBtnStickerPack, @NonNull TextView menuBtnGifs, @NonNull TextView menuBtnWallpapers, @NonNull TextView menuBtnSettings) {
    this.rootView = rootView;
    this.menuBtnMessenger = menuBtnMessenger;
    this.menuBtnDiscoverPeople = menuBtnDiscoverPeople;
    this.menuBtnSecretChat = menuBtnSecretChat;
    this.menuBtnNewChannel = menuBtnNewChannel;
    this.menuBtnChatTranslate = menuBtnChatTranslate;
    this.menuBtnKissMessage = menuBtnKissMessage;
    this.menuBtnBorderLight = menuBtnBorderLight;
    this.menuBtnCallerThemes = menuBtnCallerThemes;
    this.menuBtnStickerPack = menuBtnStickerPack;
    this.menuBtnGifs = menuBtnGifs;
    this.menuBtnWallpapers = menuBtnWallpapers;
    this.menuBtnSettings = menuBtnSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflater creates no layout parameters for the root, and the view stays
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; an attaching inflate would return the parent, and bind would search the
    // wrong tree.
    View root = inflater.inflate(R.layout.left_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for all twelve failures: each break skips the constructor
    // and leaves id at the ID just tried.
    missingId: {
      id = R.id.menu_btn_messenger;
      // The lookup searches each child's subtree but not the root itself, and the generic result
      // is cast to TextView, so a non-text view with this ID throws ClassCastException.
      TextView menuBtnMessenger = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnMessenger == null) {
        break missingId;
      }

      id = R.id.menu_btn_discover_people;
      TextView menuBtnDiscoverPeople = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnDiscoverPeople == null) {
        break missingId;
      }

      id = R.id.menu_btn_secret_chat;
      TextView menuBtnSecretChat = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnSecretChat == null) {
        break missingId;
      }

      id = R.id.menu_btn_new_channel;
      TextView menuBtnNewChannel = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnNewChannel == null) {
        break missingId;
      }

      id = R.id.menu_btn_chat_translate;
      TextView menuBtnChatTranslate = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnChatTranslate == null) {
        break missingId;
      }

      id = R.id.menu_btn_kiss_message;
      TextView menuBtnKissMessage = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnKissMessage == null) {
        break missingId;
      }

      id = R.id.menu_btn_border_light;
      TextView menuBtnBorderLight = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnBorderLight == null) {
        break missingId;
      }

      id = R.id.menu_btn_caller_themes;
      TextView menuBtnCallerThemes = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnCallerThemes == null) {
        break missingId;
      }

      id = R.id.menu_btn_sticker_pack;
      TextView menuBtnStickerPack = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnStickerPack == null) {
        break missingId;
      }

      id = R.id.menu_btn_gifs;
      TextView menuBtnGifs = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnGifs == null) {
        break missingId;
      }

      id = R.id.menu_btn_wallpapers;
      TextView menuBtnWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnWallpapers == null) {
        break missingId;
      }

      // Last lookup; if several entries are missing, the exception names only the earliest in this
      // order, so menu_btn_messenger is reported before any later ID.
      id = R.id.menu_btn_settings;
      TextView menuBtnSettings = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnSettings == null) {
        break missingId;
      }

      // All twelve views exist here, so the constructor receives no null argument.
      return new LeftMenuBinding((LinearLayout) rootView, menuBtnMessenger, menuBtnDiscoverPeople, menuBtnSecretChat, menuBtnNewChannel, menuBtnChatTranslate, menuBtnKissMessage, menuBtnBorderLight, menuBtnCallerThemes, menuBtnStickerPack, menuBtnGifs, menuBtnWallpapers, menuBtnSettings);
    }
    // Turns the ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
