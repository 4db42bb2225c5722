/*
 * Gives the content screen typed access to its back icon and three text buttons. bind checks them
 * in the order back, sticker pack, gifs, wallpapers and stops at the first absent one, throwing
 * with that view's resource name. Otherwise all four and the LinearLayout root are stored in final
 * fields that stay set for the binding's life.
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
 * Binding of fragment_funny_content: back and the three content modules.
 */
public final class FragmentFunnyContentBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view to hand to the fragment or container, since the public
   * fields are only its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView btnStickerPack;

  @NonNull
  public final TextView btnGifs;

  @NonNull
  public final TextView btnWallpapers;

  private FragmentFunnyContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView btnStickerPack, @NonNull TextView btnGifs, @NonNull TextView btnWallpapers) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.btnStickerPack = btnStickerPack;
    this.btnGifs = btnGifs;
    this.btnWallpapers = btnWallpapers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFunnyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFunnyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_funny_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFunnyContentBinding bind(@NonNull View rootView) {
    int id;
    // Because each step assigns id before searching, the throw after the block can report exactly
    // which view was missing; reordering the steps only changes which ID is reported when several
    // are absent.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.btn_sticker_pack;
      TextView btnStickerPack = ViewBindings.findChildViewById(rootView, id);
      if (btnStickerPack == null) {
        break missingId;
      }

      id = R.id.btn_gifs;
      TextView btnGifs = ViewBindings.findChildViewById(rootView, id);
      if (btnGifs == null) {
        break missingId;
      }

      id = R.id.btn_wallpapers;
      TextView btnWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (btnWallpapers == null) {
        break missingId;
      }

      return new FragmentFunnyContentBinding((LinearLayout) rootView, ivBack, btnStickerPack, btnGifs, btnWallpapers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
