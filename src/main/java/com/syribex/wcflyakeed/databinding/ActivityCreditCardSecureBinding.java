/*
 * Holds typed references to the views of the activity_credit_card_secure layout: a RelativeLayout
 * root with an app bar, a back button, a progress bar, a toolbar, a title text and a WebView. Both
 * inflate methods inflate the layout and end in bind, and bind can also be given a root that was
 * inflated elsewhere. bind looks up each child by id once, so callers read final fields instead of
 * calling findViewById again. It throws at the first absent view, so a returned binding never
 * holds a null field.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

public final class ActivityCreditCardSecureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking it
   * up, so the layout's root must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout activityCardSecurity;

  @NonNull
  public final AppBarLayout appBarCards;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ProgressBar progressWeb;

  @NonNull
  public final Toolbar toolbarCards;

  @NonNull
  public final TextView tvwCardsTitle;

  @NonNull
  public final WebView wvCardSecure;

  private ActivityCreditCardSecureBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityCardSecurity, @NonNull AppBarLayout appBarCards,
      @NonNull ImageButton btnBack, @NonNull ProgressBar progressWeb,
      @NonNull Toolbar toolbarCards, @NonNull TextView tvwCardsTitle,
      @NonNull WebView wvCardSecure) {
    this.rootView = rootView;
    this.activityCardSecurity = activityCardSecurity;
    this.appBarCards = appBarCards;
    this.btnBack = btnBack;
    this.progressWeb = progressWeb;
    this.toolbarCards = toolbarCards;
    this.tvwCardsTitle = tvwCardsTitle;
    this.wvCardSecure = wvCardSecure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditCardSecureBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and is not attached, so the caller must place getRoot()
    // into a view hierarchy before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditCardSecureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params; attaching is left
    // to the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_credit_card_secure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditCardSecureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before the missing-view check can run.
      RelativeLayout activityCardSecurity = (RelativeLayout) rootView;
      id = R.id.appBarCards;
      AppBarLayout appBarCards = rootView.findViewById(id);
      if (appBarCards == null) {
        break missingId;
      }
      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.progressWeb;
      ProgressBar progressWeb = rootView.findViewById(id);
      if (progressWeb == null) {
        break missingId;
      }
      id = R.id.toolbarCards;
      Toolbar toolbarCards = rootView.findViewById(id);
      if (toolbarCards == null) {
        break missingId;
      }
      id = R.id.tvwCardsTitle;
      TextView tvwCardsTitle = rootView.findViewById(id);
      if (tvwCardsTitle == null) {
        break missingId;
      }
      id = R.id.wvCardSecure;
      WebView wvCardSecure = rootView.findViewById(id);
      if (wvCardSecure == null) {
        break missingId;
      }
      return new ActivityCreditCardSecureBinding((RelativeLayout) rootView, activityCardSecurity,
          appBarCards, btnBack, progressWeb, toolbarCards, tvwCardsTitle, wvCardSecure);
    }
    // Example: if the layout lacks btnBack, the chain passes appBarCards and breaks with id still
    // equal to R.id.btnBack. getResourceName then turns that id into a name ending in id/btnBack
    // for the message. Only the first missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
