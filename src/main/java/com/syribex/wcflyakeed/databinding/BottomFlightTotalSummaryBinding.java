/*
 * Gives typed access to the views of the trip total summary layout: a done button, a fee table,
 * three text views and a divider view, under a RelativeLayout root. The inflate methods build the
 * tree from R.layout.bottom_flight_total_summary and hand its root to bind. bind finds each child
 * by id in alphabetical field order, and the private constructor stores them. If a child is
 * missing, no binding is created and a NullPointerException names the first missing id.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class BottomFlightTotalSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDoneSummary;

  @NonNull
  public final TableLayout tblFees;

  @NonNull
  public final TextView tvwTotalSumLabel;

  @NonNull
  public final TextView tvwTripTotal;

  @NonNull
  public final TextView tvwTripTotalLabel;

  /**
   * Typed as a plain View, so bind accepts any view type with this id.
   */
  @NonNull
  public final View vwLine1;

  private BottomFlightTotalSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDoneSummary, @NonNull TableLayout tblFees,
      @NonNull TextView tvwTotalSumLabel, @NonNull TextView tvwTripTotal,
      @NonNull TextView tvwTripTotalLabel, @NonNull View vwLine1) {
    this.rootView = rootView;
    this.btnDoneSummary = btnDoneSummary;
    this.tblFees = tblFees;
    this.tvwTotalSumLabel = tvwTotalSumLabel;
    this.tvwTripTotal = tvwTripTotal;
    this.tvwTripTotalLabel = tvwTripTotalLabel;
    this.vwLine1 = vwLine1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomFlightTotalSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomFlightTotalSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off, so the parent only supplies layout parameters. When
    // attachToParent is true, the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.bottom_flight_total_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A bind failure here leaves the root already added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static BottomFlightTotalSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // A view with this id that is not a Button throws a ClassCastException rather than the
      // missing-view error.
      id = R.id.btnDoneSummary;
      Button btnDoneSummary = (Button) rootView.findViewById(id);
      if (btnDoneSummary == null) {
        break missingId;
      }

      id = R.id.tblFees;
      TableLayout tblFees = (TableLayout) rootView.findViewById(id);
      if (tblFees == null) {
        break missingId;
      }

      id = R.id.tvwTotalSumLabel;
      TextView tvwTotalSumLabel = (TextView) rootView.findViewById(id);
      if (tvwTotalSumLabel == null) {
        break missingId;
      }

      id = R.id.tvwTripTotal;
      TextView tvwTripTotal = (TextView) rootView.findViewById(id);
      if (tvwTripTotal == null) {
        break missingId;
      }

      id = R.id.tvwTripTotalLabel;
      TextView tvwTripTotalLabel = (TextView) rootView.findViewById(id);
      if (tvwTripTotalLabel == null) {
        break missingId;
      }

      id = R.id.vwLine1;
      View vwLine1 = rootView.findViewById(id);
      if (vwLine1 == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed; a root of another type throws a
      // ClassCastException at this point.
      return new BottomFlightTotalSummaryBinding((RelativeLayout) rootView, btnDoneSummary, tblFees,
          tvwTotalSumLabel, tvwTripTotal, tvwTripTotalLabel, vwLine1);
    }
    // For example, if vwLine1 is the only absent view, id still holds R.id.vwLine1 and the message
    // ends in ":id/vwLine1".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
