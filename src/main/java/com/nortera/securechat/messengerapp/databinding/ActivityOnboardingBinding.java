/*
 * Gives the onboarding screen typed handles on its pager, dots, texts, progress bar and
 * next-button containers. inflate reads the layout without attaching, optionally adds it to the
 * parent, and hands the root to bind. bind then finds each of the eight views among the root's
 * descendants in a fixed order, and either returns a binding holding all of them or throws naming
 * the first ID not found.
 */
package com.nortera.securechat.messengerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.nortera.securechat.messengerapp.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Binding of activity_onboarding: the pager, its dots, the title and description, and the next button.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  /**
   * The inflated root; bind casts the given view to ConstraintLayout, so a root of any other type
   * fails with ClassCastException instead of the missing-ID error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOnboardingNextWrapper;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final FrameLayout flOnboardingNext;

  @NonNull
  public final ProgressBar nextButtonProgressBar;

  @NonNull
  public final ViewPager2 onboardingViewPager;

  @NonNull
  public final TextView tvOnboardingDesc;

  @NonNull
  public final TextView tvOnboardingNext;

  @NonNull
  public final TextView tvOnboardingTitle;

  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clOnboardingNextWrapper, @NonNull DotsIndicator dotsIndicator, @NonNull FrameLayout flOnboardingNext, @NonNull ProgressBar nextButtonProgressBar, @NonNull ViewPager2 onboardingViewPager, @NonNull TextView tvOnboardingDesc, @NonNull TextView tvOnboardingNext, @NonNull TextView tvOnboardingTitle) {
    this.rootView = rootView;
    this.clOnboardingNextWrapper = clOnboardingNextWrapper;
    this.dotsIndicator = dotsIndicator;
    this.flOnboardingNext = flOnboardingNext;
    this.nextButtonProgressBar = nextButtonProgressBar;
    this.onboardingViewPager = onboardingViewPager;
    this.tvOnboardingDesc = tvOnboardingDesc;
    this.tvOnboardingNext = tvOnboardingNext;
    this.tvOnboardingTitle = tvOnboardingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout parameters for the root, so whatever
    // container it is later added to decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    // Adding after inflation, rather than letting the inflater attach, keeps root as the inflated
    // view so bind gets the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call; id always holds the
    // ID last tried, which is the one that was missing.
    missingId: {
      id = R.id.clOnboardingNextWrapper;
      // findChildViewById is generic, so the result is cast to the declared type; a view with this
      // ID but of another class throws ClassCastException.
      ConstraintLayout clOnboardingNextWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clOnboardingNextWrapper == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.flOnboardingNext;
      FrameLayout flOnboardingNext = ViewBindings.findChildViewById(rootView, id);
      if (flOnboardingNext == null) {
        break missingId;
      }

      id = R.id.nextButtonProgressBar;
      ProgressBar nextButtonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonProgressBar == null) {
        break missingId;
      }

      id = R.id.onboarding_view_pager;
      // The search covers the root's children and their descendants but not the root itself; if
      // the ID repeats, the match in the earliest child subtree wins.
      ViewPager2 onboardingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onboardingViewPager == null) {
        break missingId;
      }

      id = R.id.tvOnboardingDesc;
      TextView tvOnboardingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingDesc == null) {
        break missingId;
      }

      id = R.id.tvOnboardingNext;
      TextView tvOnboardingNext = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingNext == null) {
        break missingId;
      }

      id = R.id.tvOnboardingTitle;
      TextView tvOnboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingTitle == null) {
        break missingId;
      }

      return new ActivityOnboardingBinding((ConstraintLayout) rootView, clOnboardingNextWrapper, dotsIndicator, flOnboardingNext, nextButtonProgressBar, onboardingViewPager, tvOnboardingDesc, tvOnboardingNext, tvOnboardingTitle);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
