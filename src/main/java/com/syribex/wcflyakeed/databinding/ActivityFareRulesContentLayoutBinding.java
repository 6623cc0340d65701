/*
 * Wraps the fare-rules content layout, a RelativeLayout holding one required table, in a binding
 * with typed fields. inflate delegates to bind, which casts the root, finds the table by id and
 * throws naming that id if it is absent.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class ActivityFareRulesContentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout relTransDetails;

  @NonNull
  public final TableLayout tblPolicies;

  private ActivityFareRulesContentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relTransDetails, @NonNull TableLayout tblPolicies) {
    this.rootView = rootView;
    this.relTransDetails = relTransDetails;
    this.tblPolicies = tblPolicies;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFareRulesContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFareRulesContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below so that the inflated root, not the parent,
    // reaches bind. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fare_rules_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFareRulesContentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If the root is not a RelativeLayout, this cast fails with ClassCastException before the
      // lookup runs.
      RelativeLayout relTransDetails = (RelativeLayout) rootView;

      id = R.id.tblPolicies;
      // tblPolicies is the only lookup, so a root missing it is the single case that reaches the
      // throw below.
      TableLayout tblPolicies = rootView.findViewById(id);
      if (tblPolicies == null) {
        break missingId;
      }

      return new ActivityFareRulesContentLayoutBinding((RelativeLayout) rootView, relTransDetails,
          tblPolicies);
    }
    // The qualified resource name of tblPolicies goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
