/*
 * Binds the GIF module home fragment layout: a ConstraintLayout root holding a back icon, a title,
 * a search field, two RecyclerViews, a ProgressBar, trending, categories and favorites TextViews,
 * three LinearLayoutCompat containers and a warning text. inflate builds the tree, and bind
 * resolves all thirteen children by id in a fixed order before calling the private constructor.
 * The first absent child ends binding with a NullPointerException naming its resource, so every
 * field of a returned binding is set and non-null.
 */
package org.greenrobot.gifmodul.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.gifmodul.R;

public final class GifModuleFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final LinearLayoutCompat buttonLL;

  @NonNull
  public final TextView categoriesButton;

  @NonNull
  public final TextView favoritesButton;

  @NonNull
  public final RecyclerView gifsRV;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayoutCompat noFavLL;

  @NonNull
  public final AppCompatEditText searchET;

  @NonNull
  public final RecyclerView tagsRV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final LinearLayoutCompat topLL;

  @NonNull
  public final TextView trendingButton;

  @NonNull
  public final TextView warningText;

  /**
   * Private and reached only from bind, after every argument has been checked non-null; the fields
   * are final, so a binding never changes which views it points to.
   */
  private GifModuleFragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIV, @NonNull LinearLayoutCompat buttonLL,
      @NonNull TextView categoriesButton, @NonNull TextView favoritesButton,
      @NonNull RecyclerView gifsRV, @NonNull ProgressBar loading,
      @NonNull LinearLayoutCompat noFavLL, @NonNull AppCompatEditText searchET,
      @NonNull RecyclerView tagsRV, @NonNull TextView titleTV, @NonNull LinearLayoutCompat topLL,
      @NonNull TextView trendingButton, @NonNull TextView warningText) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.buttonLL = buttonLL;
    this.categoriesButton = categoriesButton;
    this.favoritesButton = favoritesButton;
    this.gifsRV = gifsRV;
    this.loading = loading;
    this.noFavLL = noFavLL;
    this.searchET = searchET;
    this.tagsRV = tagsRV;
    this.titleTV = titleTV;
    this.topLL = topLL;
    this.trendingButton = trendingButton;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GifModuleFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifModuleFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater apply its layout params while leaving
    // attachment to the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.gif_module_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifModuleFragmentHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order, and when several views are missing only the first one in this
    // sequence is reported.
    missingId: {
      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.buttonLL;
      LinearLayoutCompat buttonLL = ViewBindings.findChildViewById(rootView, id);
      if (buttonLL == null) {
        break missingId;
      }

      id = R.id.categoriesButton;
      TextView categoriesButton = ViewBindings.findChildViewById(rootView, id);
      if (categoriesButton == null) {
        break missingId;
      }

      id = R.id.favoritesButton;
      TextView favoritesButton = ViewBindings.findChildViewById(rootView, id);
      if (favoritesButton == null) {
        break missingId;
      }

      // Example: if gifsRV is absent, id is R.id.gifsRV when the break runs, and the message names
      // that entry even if later views such as tagsRV are also missing.
      id = R.id.gifsRV;
      RecyclerView gifsRV = ViewBindings.findChildViewById(rootView, id);
      if (gifsRV == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.noFavLL;
      LinearLayoutCompat noFavLL = ViewBindings.findChildViewById(rootView, id);
      if (noFavLL == null) {
        break missingId;
      }

      id = R.id.searchET;
      AppCompatEditText searchET = ViewBindings.findChildViewById(rootView, id);
      if (searchET == null) {
        break missingId;
      }

      id = R.id.tagsRV;
      RecyclerView tagsRV = ViewBindings.findChildViewById(rootView, id);
      if (tagsRV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.topLL;
      LinearLayoutCompat topLL = ViewBindings.findChildViewById(rootView, id);
      if (topLL == null) {
        break missingId;
      }

      id = R.id.trendingButton;
      TextView trendingButton = ViewBindings.findChildViewById(rootView, id);
      if (trendingButton == null) {
        break missingId;
      }

      id = R.id.warningText;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's root is of another
      // type; here no field aliases the root the way mainCL does in other bindings.
      return new GifModuleFragmentHomeBinding((ConstraintLayout) rootView, backIV, buttonLL,
          categoriesButton, favoritesButton, gifsRV, loading, noFavLL, searchET, tagsRV, titleTV,
          topLL, trendingButton, warningText);
    }
    // getResourceName gives the package:type/name form and throws Resources.NotFoundException if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
