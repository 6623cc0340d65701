/*
 * Binds an alert-style screen with a RelativeLayout root holding an app bar with a toolbar, a back
 * ImageButton, two Buttons, an ImageView and three TextViews. The inflate overloads build the view
 * tree and pass its root to bind, which resolves nine children by ID and reuses the root as
 * relBackground. Unlike the cast-first pattern, the root cast here happens midway through the
 * lookups, which changes which error a wrong root produces.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

public final class ActivityCovidAlertBinding implements ViewBinding {
  /**
   * Holds the same RelativeLayout that is exposed publicly as relBackground.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarCovid;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnGotIt;

  @NonNull
  public final Button btnLearnMore;

  @NonNull
  public final ImageView imgCovidAlert;

  @NonNull
  public final RelativeLayout relBackground;

  @NonNull
  public final Toolbar toolbarCovid;

  @NonNull
  public final TextView tvwAboutUsTitle;

  @NonNull
  public final TextView tvwCovidAdvisoryDesc;

  @NonNull
  public final TextView tvwCovidAdvisoryLabel;

  private ActivityCovidAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarCovid, @NonNull ImageButton btnBack, @NonNull Button btnGotIt,
      @NonNull Button btnLearnMore, @NonNull ImageView imgCovidAlert,
      @NonNull RelativeLayout relBackground, @NonNull Toolbar toolbarCovid,
      @NonNull TextView tvwAboutUsTitle, @NonNull TextView tvwCovidAdvisoryDesc,
      @NonNull TextView tvwCovidAdvisoryLabel) {
    this.rootView = rootView;
    this.appBarCovid = appBarCovid;
    this.btnBack = btnBack;
    this.btnGotIt = btnGotIt;
    this.btnLearnMore = btnLearnMore;
    this.imgCovidAlert = imgCovidAlert;
    this.relBackground = relBackground;
    this.toolbarCovid = toolbarCovid;
    this.tvwAboutUsTitle = tvwAboutUsTitle;
    this.tvwCovidAdvisoryDesc = tvwCovidAdvisoryDesc;
    this.tvwCovidAdvisoryLabel = tvwCovidAdvisoryLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCovidAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root; the caller must attach getRoot() before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCovidAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the return value is this layout's root and not the parent, because
    // bind depends on receiving that root.
    View root = inflater.inflate(R.layout.activity_covid_alert, parent, false);
    if (attachToParent) {
      // Executed only for attachToParent true; a null parent makes this throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCovidAlertBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw, with id holding the ID
    // that failed.
    missingId: {
      id = R.id.appBarCovid;
      // findViewById searches the root and its descendants, so views inside the app bar or toolbar
      // are found too; it returns null on no match.
      AppBarLayout appBarCovid = rootView.findViewById(id);
      if (appBarCovid == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnGotIt;
      Button btnGotIt = rootView.findViewById(id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.btnLearnMore;
      Button btnLearnMore = rootView.findViewById(id);
      if (btnLearnMore == null) {
        break missingId;
      }

      id = R.id.imgCovidAlert;
      ImageView imgCovidAlert = rootView.findViewById(id);
      if (imgCovidAlert == null) {
        break missingId;
      }

      // The cast happens after five lookups. A root that is not a RelativeLayout therefore
      // produces the missing-ID NullPointerException if one of those five is absent, and
      // ClassCastException only if all five were found.
      RelativeLayout relBackground = (RelativeLayout) rootView;

      id = R.id.toolbarCovid;
      Toolbar toolbarCovid = rootView.findViewById(id);
      if (toolbarCovid == null) {
        break missingId;
      }

      id = R.id.tvwAboutUsTitle;
      TextView tvwAboutUsTitle = rootView.findViewById(id);
      if (tvwAboutUsTitle == null) {
        break missingId;
      }

      id = R.id.tvwCovidAdvisoryDesc;
      TextView tvwCovidAdvisoryDesc = rootView.findViewById(id);
      if (tvwCovidAdvisoryDesc == null) {
        break missingId;
      }

      id = R.id.tvwCovidAdvisoryLabel;
      TextView tvwCovidAdvisoryLabel = rootView.findViewById(id);
      if (tvwCovidAdvisoryLabel == null) {
        break missingId;
      }

      // The root cast in this call matches the earlier one; the same object fills both rootView
      // and relBackground.
      return new ActivityCovidAlertBinding((RelativeLayout) rootView, appBarCovid, btnBack, btnGotIt,
          btnLearnMore, imgCovidAlert, relBackground, toolbarCovid, tvwAboutUsTitle,
          tvwCovidAdvisoryDesc, tvwCovidAdvisoryLabel);
    }
    // For example, if btnLearnMore is absent, id holds R.id.btnLearnMore at the break, and the
    // lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
