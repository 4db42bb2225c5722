/*
 * Binds wallpaper_activity_main, a LinearLayout root holding toolbar, search, favourites, grid and
 * wallpaper views, and exposes each as a typed final field. inflate builds the tree and passes its
 * root to bind. bind resolves nineteen children in a fixed order and aborts on the first one
 * missing. activityMain is not looked up but taken from the root itself, so activityMain and
 * getRoot return the same view. The binding is immutable once built; it only holds the view
 * references found at bind time.
 */
package org.greenrobot.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.wallpaper.R;

public final class WallpaperActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, assigned from the cast root in bind rather than found by ID.
   */
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView favImage;

  @NonNull
  public final ImageView favlayoutFavImage;

  @NonNull
  public final LinearLayout favoriteLayout;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final LinearLayout puzleLayout;

  @NonNull
  public final GridView puzzleList;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final SearchView searchview;

  @NonNull
  public final LinearLayout setLayout;

  @NonNull
  public final ImageView shareApp;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final TextView tvNoFavorite;

  @NonNull
  public final ImageView wallpaperImage;

  @NonNull
  public final RelativeLayout wallpaperLayout;

  /**
   * Private, so bind is the only way to build an instance, and every field is guaranteed non-null
   * when it returns.
   */
  private WallpaperActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull ImageView backImage,
      @NonNull LinearLayout bottomContainer, @NonNull ImageView favImage,
      @NonNull ImageView favlayoutFavImage, @NonNull LinearLayout favoriteLayout,
      @NonNull FrameLayout fragmentLayout, @NonNull LinearLayout puzleLayout,
      @NonNull GridView puzzleList, @NonNull LinearLayout saveLayout, @NonNull ImageView searchImage,
      @NonNull SearchView searchview, @NonNull LinearLayout setLayout, @NonNull ImageView shareApp,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull LinearLayout topContainer,
      @NonNull TextView tvNoFavorite, @NonNull ImageView wallpaperImage,
      @NonNull RelativeLayout wallpaperLayout) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.backImage = backImage;
    this.bottomContainer = bottomContainer;
    this.favImage = favImage;
    this.favlayoutFavImage = favlayoutFavImage;
    this.favoriteLayout = favoriteLayout;
    this.fragmentLayout = fragmentLayout;
    this.puzleLayout = puzleLayout;
    this.puzzleList = puzzleList;
    this.saveLayout = saveLayout;
    this.searchImage = searchImage;
    this.searchview = searchview;
    this.setLayout = setLayout;
    this.shareApp = shareApp;
    this.title = title;
    this.toolbar = toolbar;
    this.topContainer = topContainer;
    this.tvNoFavorite = tvNoFavorite;
    this.wallpaperImage = wallpaperImage;
    this.wallpaperLayout = wallpaperLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. It is added to parent only when attachToParent is true,
    // and passing null as parent then fails at addView.
    View root = inflater.inflate(R.layout.wallpaper_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below the root, not the root itself, so the root's own view is
      // taken directly by cast. If the root is not a LinearLayout, this throws ClassCastException
      // before any lookup.
      LinearLayout activityMain = (LinearLayout) rootView;

      // Each following lookup sets id before searching, so on a break id names the first missing
      // view. For example, if favImage is found but favlayout_favImage is not, the exception
      // reports favlayout_favImage and the remaining lookups are skipped.
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.favImage;
      ImageView favImage = ViewBindings.findChildViewById(rootView, id);
      if (favImage == null) {
        break missingId;
      }

      id = R.id.favlayout_favImage;
      ImageView favlayoutFavImage = ViewBindings.findChildViewById(rootView, id);
      if (favlayoutFavImage == null) {
        break missingId;
      }

      id = R.id.favorite_layout;
      LinearLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.fragment_layout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.puzle_layout;
      LinearLayout puzleLayout = ViewBindings.findChildViewById(rootView, id);
      if (puzleLayout == null) {
        break missingId;
      }

      id = R.id.puzzle_list;
      GridView puzzleList = ViewBindings.findChildViewById(rootView, id);
      if (puzzleList == null) {
        break missingId;
      }

      id = R.id.save_layout;
      LinearLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.searchImage;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.searchview;
      SearchView searchview = ViewBindings.findChildViewById(rootView, id);
      if (searchview == null) {
        break missingId;
      }

      id = R.id.set_layout;
      LinearLayout setLayout = ViewBindings.findChildViewById(rootView, id);
      if (setLayout == null) {
        break missingId;
      }

      id = R.id.shareApp;
      ImageView shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topContainer;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tvNoFavorite;
      TextView tvNoFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFavorite == null) {
        break missingId;
      }

      id = R.id.wallpaper_image;
      ImageView wallpaperImage = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperImage == null) {
        break missingId;
      }

      id = R.id.wallpaper_layout;
      RelativeLayout wallpaperLayout = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperLayout == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as activityMain. The remaining
      // arguments follow the constructor's parameter order, which has to match exactly because
      // several share a type.
      return new WallpaperActivityMainBinding((LinearLayout) rootView, activityMain, backImage,
          bottomContainer, favImage, favlayoutFavImage, favoriteLayout, fragmentLayout,
          puzleLayout, puzzleList, saveLayout, searchImage, searchview, setLayout, shareApp, title,
          toolbar, topContainer, tvNoFavorite, wallpaperImage, wallpaperLayout);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name so
    // the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
