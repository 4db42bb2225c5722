/*
 * Gives the drawer screen typed access to its views. inflate reads the layout and passes its root
 * to bind, which finds each required child by ID, binds the included app bar and menu through
 * their own bind methods, and throws on the first view not found. The drawer is the root itself,
 * so it is stored both as rootView and as drawerLayout.
 */
package com.nortera.securechat.messengerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.navigation.NavigationView;
import com.nortera.securechat.messengerapp.R;

/**
 * Binding of activity_main2: the drawer, its navigation view with the left menu, and the app bar with the nav host.
 */
public final class ActivityMain2Binding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarMainBinding appBarMain;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LeftMenuBinding leftMenu;

  @NonNull
  public final NavigationView navView;

  private ActivityMain2Binding(@NonNull DrawerLayout rootView, @NonNull AppBarMainBinding appBarMain, @NonNull DrawerLayout drawerLayout, @NonNull LeftMenuBinding leftMenu, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.drawerLayout = drawerLayout;
    this.leftMenu = leftMenu;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives this layout's root; an attaching inflate would return the
    // parent instead.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID first, so a break leaves id at the missing view for the message
    // below.
    missingId: {
      id = R.id.app_bar_main;
      View appBarMainView = ViewBindings.findChildViewById(rootView, id);
      if (appBarMainView == null) {
        break missingId;
      }
      // The included layout is bound by its own bind, which throws with its own ID if its toolbar
      // is absent.
      AppBarMainBinding appBarMain = AppBarMainBinding.bind(appBarMainView);

      // The child lookup never matches the root itself, so the drawer is taken by cast, which
      // throws ClassCastException for a root of another type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.left_menu;
      View leftMenuView = ViewBindings.findChildViewById(rootView, id);
      if (leftMenuView == null) {
        break missingId;
      }
      LeftMenuBinding leftMenu = LeftMenuBinding.bind(leftMenuView);

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMain2Binding((DrawerLayout) rootView, appBarMain, drawerLayout, leftMenu, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
