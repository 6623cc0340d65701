/*
 * Binds the fare-rules screen layout, whose root is a RelativeLayout, to typed view fields.
 * inflate builds the layout and delegates to bind, which looks up each required child by id and
 * throws naming the first missing one. The constructor just stores the results.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

public final class ActivityFareRulesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root and passes it for both
   * parameters. This public field lets callers reach the root without getRoot.
   */
  @NonNull
  public final RelativeLayout activityFareRules;

  @NonNull
  public final AppBarLayout appBarFareRules;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TableLayout tblPolicies;

  @NonNull
  public final Toolbar toolbarFareRules;

  @NonNull
  public final TextView tvwFareRulesTitle;

  @NonNull
  public final View vwBackground;

  private ActivityFareRulesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityFareRules, @NonNull AppBarLayout appBarFareRules,
      @NonNull ImageButton btnBack, @NonNull TableLayout tblPolicies,
      @NonNull Toolbar toolbarFareRules, @NonNull TextView tvwFareRulesTitle,
      @NonNull View vwBackground) {
    this.rootView = rootView;
    this.activityFareRules = activityFareRules;
    this.appBarFareRules = appBarFareRules;
    this.btnBack = btnBack;
    this.tblPolicies = tblPolicies;
    this.toolbarFareRules = toolbarFareRules;
    this.tvwFareRulesTitle = tvwFareRulesTitle;
    this.vwBackground = vwBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFareRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFareRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView call below attaches the view instead of the inflater, because an attaching
    // inflate returns the parent rather than the inflated root that bind needs. When parent is
    // non-null it still supplies LayoutParams, and it must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_fare_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFareRulesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast comes before any lookup and has no null check, so a root that is not a
      // RelativeLayout throws ClassCastException before any id is searched.
      RelativeLayout activityFareRules = (RelativeLayout) rootView;

      // Each id is set before its lookup, so a null result leaves the failing id in id for the
      // message after the block. If tblPolicies were absent, for example, the exception would name
      // tblPolicies even though appBarFareRules and btnBack were found.
      id = R.id.appBarFareRules;
      AppBarLayout appBarFareRules = rootView.findViewById(id);
      if (appBarFareRules == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tblPolicies;
      TableLayout tblPolicies = rootView.findViewById(id);
      if (tblPolicies == null) {
        break missingId;
      }

      id = R.id.toolbarFareRules;
      Toolbar toolbarFareRules = rootView.findViewById(id);
      if (toolbarFareRules == null) {
        break missingId;
      }

      id = R.id.tvwFareRulesTitle;
      TextView tvwFareRulesTitle = rootView.findViewById(id);
      if (tvwFareRulesTitle == null) {
        break missingId;
      }

      id = R.id.vwBackground;
      View vwBackground = rootView.findViewById(id);
      if (vwBackground == null) {
        break missingId;
      }

      return new ActivityFareRulesBinding((RelativeLayout) rootView, activityFareRules,
          appBarFareRules, btnBack, tblPolicies, toolbarFareRules, tvwFareRulesTitle, vwBackground);
    }
    // Reached only by break. getResourceName turns the failing id into its qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
