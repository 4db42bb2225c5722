/*
 * Binds the home screen's DrawerLayout root to three nested bindings and to the drawer itself.
 * contentHome goes through MnCstContentHomeBinding.bind, which binds its own demo include, so one
 * call here checks three levels of layout. The menus are checked in the order categories_menu,
 * content_home, flash_menu, and the first absent include is the one reported.
 */
package org.greenrobot.callscreenthemes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.callscreenthemes.R;
import org.greenrobot.callscreenthemes.R;

public final class MnCstFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final MnCstHomeCategoriesMenuBinding categoriesMenu;

  @NonNull
  public final MnCstContentHomeBinding contentHome;

  /**
   * drawerLayout is the root view itself, so it and getRoot return the same object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MnCstHomeFlashMenuBinding flashMenu;

  private MnCstFragmentHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull MnCstHomeCategoriesMenuBinding categoriesMenu,
      @NonNull MnCstContentHomeBinding contentHome, @NonNull DrawerLayout drawerLayout,
      @NonNull MnCstHomeFlashMenuBinding flashMenu) {
    this.rootView = rootView;
    this.categoriesMenu = categoriesMenu;
    this.contentHome = contentHome;
    this.drawerLayout = drawerLayout;
    this.flashMenu = flashMenu;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnCstFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnCstFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and added below only on request; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.mn_cst_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnCstFragmentHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.categories_menu;
      View categoriesMenu = ViewBindings.findChildViewById(rootView, id);
      if (categoriesMenu == null) {
        break missingId;
      }
      MnCstHomeCategoriesMenuBinding binding_categoriesMenu = MnCstHomeCategoriesMenuBinding.bind(categoriesMenu);

      id = R.id.content_home;
      View contentHome = ViewBindings.findChildViewById(rootView, id);
      if (contentHome == null) {
        break missingId;
      }
      MnCstContentHomeBinding binding_contentHome = MnCstContentHomeBinding.bind(contentHome);

      // There is no id lookup here: a non-DrawerLayout root fails at this cast with
      // ClassCastException. id is not reassigned, so a later break still reports the right id.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.flash_menu;
      View flashMenu = ViewBindings.findChildViewById(rootView, id);
      if (flashMenu == null) {
        break missingId;
      }
      MnCstHomeFlashMenuBinding binding_flashMenu = MnCstHomeFlashMenuBinding.bind(flashMenu);

      // The root is passed twice, once as rootView and once as drawerLayout. Both fields end up
      // holding the same instance.
      return new MnCstFragmentHomeBinding((DrawerLayout) rootView, binding_categoriesMenu, binding_contentHome, drawerLayout,
          binding_flashMenu);
    }
    // A view missing inside a nested include never reaches here; that nested bind throws its own
    // exception first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
