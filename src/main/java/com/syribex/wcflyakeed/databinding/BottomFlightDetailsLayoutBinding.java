/*
 * Gives typed access to the views of the flight details bottom layout, so callers reach its
 * buttons, tables, text views and containers through fields instead of repeated id lookups. Both
 * inflate methods build the tree from R.layout.bottom_flight_details_layout and pass its root to
 * bind. bind finds every required child by id in a fixed order, and the private constructor stores
 * what it found. If any child is absent, no instance is created and a NullPointerException names
 * the first missing id.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

/**
 * Every public field is non-null once an instance exists, because bind is the only caller of the
 * constructor and returns only after all lookups succeed.
 */
public final class BottomFlightDetailsLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this field, and it holds the same object as fragmentHistoryMenuBottom.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnJoinWaitList;

  @NonNull
  public final Button btnSelectFlight;

  /**
   * Not found by id: bind casts the root itself into this field, so it is always identical to
   * getRoot().
   */
  @NonNull
  public final CoordinatorLayout fragmentHistoryMenuBottom;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout lnrMain;

  @NonNull
  public final RelativeLayout relApprovalBookingPolicyRules;

  @NonNull
  public final RelativeLayout relAvailableTripDetails;

  @NonNull
  public final RelativeLayout relPurposeOfFlightDetails;

  @NonNull
  public final RelativeLayout relRejectedBookingPolicyRules;

  @NonNull
  public final RelativeLayout relWaitingOtherDetails;

  @NonNull
  public final TableLayout tblApprovalPolicies;

  @NonNull
  public final TableLayout tblFlights;

  @NonNull
  public final TableLayout tblRejectPolicies;

  @NonNull
  public final TextView tvwBookApprovalPolicyLabel;

  @NonNull
  public final TextView tvwBookRejectedPolicyLabel;

  @NonNull
  public final TextView tvwCurrencyEstimated;

  @NonNull
  public final TextView tvwCurrencyTotalTrip;

  @NonNull
  public final TextView tvwEstimatedPriceFlight;

  @NonNull
  public final TextView tvwEstimatedPriceLabel;

  @NonNull
  public final TextView tvwLoadingPolicies;

  @NonNull
  public final TextView tvwTotalTrip;

  @NonNull
  public final TextView tvwTripTaxesLabel;

  @NonNull
  public final TextView tvwTripTotalLabel;

  /**
   * Private, so instances come only from bind. The arguments are taken in the same order as the
   * field list, so adding a view means changing the fields, this signature and bind together.
   */
  private BottomFlightDetailsLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnJoinWaitList, @NonNull Button btnSelectFlight,
      @NonNull CoordinatorLayout fragmentHistoryMenuBottom, @NonNull View line,
      @NonNull LinearLayout lnrMain, @NonNull RelativeLayout relApprovalBookingPolicyRules,
      @NonNull RelativeLayout relAvailableTripDetails,
      @NonNull RelativeLayout relPurposeOfFlightDetails,
      @NonNull RelativeLayout relRejectedBookingPolicyRules,
      @NonNull RelativeLayout relWaitingOtherDetails, @NonNull TableLayout tblApprovalPolicies,
      @NonNull TableLayout tblFlights, @NonNull TableLayout tblRejectPolicies,
      @NonNull TextView tvwBookApprovalPolicyLabel, @NonNull TextView tvwBookRejectedPolicyLabel,
      @NonNull TextView tvwCurrencyEstimated, @NonNull TextView tvwCurrencyTotalTrip,
      @NonNull TextView tvwEstimatedPriceFlight, @NonNull TextView tvwEstimatedPriceLabel,
      @NonNull TextView tvwLoadingPolicies, @NonNull TextView tvwTotalTrip,
      @NonNull TextView tvwTripTaxesLabel, @NonNull TextView tvwTripTotalLabel) {
    this.rootView = rootView;
    this.btnJoinWaitList = btnJoinWaitList;
    this.btnSelectFlight = btnSelectFlight;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.line = line;
    this.lnrMain = lnrMain;
    this.relApprovalBookingPolicyRules = relApprovalBookingPolicyRules;
    this.relAvailableTripDetails = relAvailableTripDetails;
    this.relPurposeOfFlightDetails = relPurposeOfFlightDetails;
    this.relRejectedBookingPolicyRules = relRejectedBookingPolicyRules;
    this.relWaitingOtherDetails = relWaitingOtherDetails;
    this.tblApprovalPolicies = tblApprovalPolicies;
    this.tblFlights = tblFlights;
    this.tblRejectPolicies = tblRejectPolicies;
    this.tvwBookApprovalPolicyLabel = tvwBookApprovalPolicyLabel;
    this.tvwBookRejectedPolicyLabel = tvwBookRejectedPolicyLabel;
    this.tvwCurrencyEstimated = tvwCurrencyEstimated;
    this.tvwCurrencyTotalTrip = tvwCurrencyTotalTrip;
    this.tvwEstimatedPriceFlight = tvwEstimatedPriceFlight;
    this.tvwEstimatedPriceLabel = tvwEstimatedPriceLabel;
    this.tvwLoadingPolicies = tvwLoadingPolicies;
    this.tvwTotalTrip = tvwTotalTrip;
    this.tvwTripTaxesLabel = tvwTripTaxesLabel;
    this.tvwTripTotalLabel = tvwTripTotalLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomFlightDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and is not attached anywhere; the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomFlightDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; attaching is
    // always false here and is done separately below.
    View root = inflater.inflate(R.layout.bottom_flight_details_layout, parent, false);
    // If attachToParent is true, parent must be non-null, or the addView call below throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added to parent before bind runs, so if bind throws, the inflated root stays
    // attached to parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a CoordinatorLayout. Ids are checked in the
   * alphabetical order of the field names, so if both tblFlights and tvwTotalTrip are absent, the
   * error names tblFlights.
   */
  @NonNull
  public static BottomFlightDetailsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds the id that failed rather
      // than an earlier one.
      id = R.id.btnJoinWaitList;
      // findViewById also matches the root itself. A view that has this id but is not a Button
      // throws a ClassCastException here, not the missing-view error.
      Button btnJoinWaitList = (Button) rootView.findViewById(id);
      if (btnJoinWaitList == null) {
        break missingId;
      }

      id = R.id.btnSelectFlight;
      Button btnSelectFlight = (Button) rootView.findViewById(id);
      if (btnSelectFlight == null) {
        break missingId;
      }

      // No lookup happens and id is not changed, so this step can never be the one named in the
      // error. A root that is not a CoordinatorLayout throws a ClassCastException here.
      CoordinatorLayout fragmentHistoryMenuBottom = (CoordinatorLayout) rootView;

      id = R.id.line;
      // Kept as a plain View, so any view type with this id satisfies the check.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lnrMain;
      LinearLayout lnrMain = (LinearLayout) rootView.findViewById(id);
      if (lnrMain == null) {
        break missingId;
      }

      id = R.id.relApprovalBookingPolicyRules;
      RelativeLayout relApprovalBookingPolicyRules = (RelativeLayout) rootView.findViewById(id);
      if (relApprovalBookingPolicyRules == null) {
        break missingId;
      }

      id = R.id.relAvailableTripDetails;
      RelativeLayout relAvailableTripDetails = (RelativeLayout) rootView.findViewById(id);
      if (relAvailableTripDetails == null) {
        break missingId;
      }

      id = R.id.relPurposeOfFlightDetails;
      RelativeLayout relPurposeOfFlightDetails = (RelativeLayout) rootView.findViewById(id);
      if (relPurposeOfFlightDetails == null) {
        break missingId;
      }

      id = R.id.relRejectedBookingPolicyRules;
      RelativeLayout relRejectedBookingPolicyRules = (RelativeLayout) rootView.findViewById(id);
      if (relRejectedBookingPolicyRules == null) {
        break missingId;
      }

      id = R.id.relWaitingOtherDetails;
      RelativeLayout relWaitingOtherDetails = (RelativeLayout) rootView.findViewById(id);
      if (relWaitingOtherDetails == null) {
        break missingId;
      }

      id = R.id.tblApprovalPolicies;
      TableLayout tblApprovalPolicies = (TableLayout) rootView.findViewById(id);
      if (tblApprovalPolicies == null) {
        break missingId;
      }

      id = R.id.tblFlights;
      TableLayout tblFlights = (TableLayout) rootView.findViewById(id);
      if (tblFlights == null) {
        break missingId;
      }

      id = R.id.tblRejectPolicies;
      TableLayout tblRejectPolicies = (TableLayout) rootView.findViewById(id);
      if (tblRejectPolicies == null) {
        break missingId;
      }

      id = R.id.tvwBookApprovalPolicyLabel;
      TextView tvwBookApprovalPolicyLabel = (TextView) rootView.findViewById(id);
      if (tvwBookApprovalPolicyLabel == null) {
        break missingId;
      }

      id = R.id.tvwBookRejectedPolicyLabel;
      TextView tvwBookRejectedPolicyLabel = (TextView) rootView.findViewById(id);
      if (tvwBookRejectedPolicyLabel == null) {
        break missingId;
      }

      id = R.id.tvwCurrencyEstimated;
      TextView tvwCurrencyEstimated = (TextView) rootView.findViewById(id);
      if (tvwCurrencyEstimated == null) {
        break missingId;
      }

      id = R.id.tvwCurrencyTotalTrip;
      TextView tvwCurrencyTotalTrip = (TextView) rootView.findViewById(id);
      if (tvwCurrencyTotalTrip == null) {
        break missingId;
      }

      id = R.id.tvwEstimatedPriceFlight;
      TextView tvwEstimatedPriceFlight = (TextView) rootView.findViewById(id);
      if (tvwEstimatedPriceFlight == null) {
        break missingId;
      }

      id = R.id.tvwEstimatedPriceLabel;
      TextView tvwEstimatedPriceLabel = (TextView) rootView.findViewById(id);
      if (tvwEstimatedPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvwLoadingPolicies;
      TextView tvwLoadingPolicies = (TextView) rootView.findViewById(id);
      if (tvwLoadingPolicies == null) {
        break missingId;
      }

      id = R.id.tvwTotalTrip;
      TextView tvwTotalTrip = (TextView) rootView.findViewById(id);
      if (tvwTotalTrip == null) {
        break missingId;
      }

      id = R.id.tvwTripTaxesLabel;
      TextView tvwTripTaxesLabel = (TextView) rootView.findViewById(id);
      if (tvwTripTaxesLabel == null) {
        break missingId;
      }

      id = R.id.tvwTripTotalLabel;
      TextView tvwTripTotalLabel = (TextView) rootView.findViewById(id);
      if (tvwTripTotalLabel == null) {
        break missingId;
      }

      // Reached only after all 22 lookups found a view. The root is passed twice, as rootView and
      // as fragmentHistoryMenuBottom.
      return new BottomFlightDetailsLayoutBinding((CoordinatorLayout) rootView, btnJoinWaitList,
          btnSelectFlight, fragmentHistoryMenuBottom, line, lnrMain,
          relApprovalBookingPolicyRules, relAvailableTripDetails, relPurposeOfFlightDetails,
          relRejectedBookingPolicyRules, relWaitingOtherDetails, tblApprovalPolicies, tblFlights,
          tblRejectPolicies, tvwBookApprovalPolicyLabel, tvwBookRejectedPolicyLabel,
          tvwCurrencyEstimated, tvwCurrencyTotalTrip, tvwEstimatedPriceFlight,
          tvwEstimatedPriceLabel, tvwLoadingPolicies, tvwTotalTrip, tvwTripTaxesLabel,
          tvwTripTotalLabel);
    }
    // The id still holds the last id tried, which is the one that failed. The name has the form
    // "package:id/entry", for example "com.syribex.wcflyakeed:id/tblFlights".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
