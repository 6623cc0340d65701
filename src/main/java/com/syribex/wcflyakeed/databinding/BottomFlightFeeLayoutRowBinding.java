/*
 * Gives typed access to the two text views of one fee row in the layout
 * R.layout.bottom_flight_fee_layout_row, whose root is a RelativeLayout. The inflate methods
 * create the row and pass it to bind, which finds both views by id or throws a
 * NullPointerException naming the first one that is missing.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class BottomFlightFeeLayoutRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvwFeeAmount;

  @NonNull
  public final TextView tvwFeeLabel;

  /**
   * Only bind calls this constructor, so both text views are non-null once an instance exists.
   */
  private BottomFlightFeeLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvwFeeAmount, @NonNull TextView tvwFeeLabel) {
    this.rootView = rootView;
    this.tvwFeeAmount = tvwFeeAmount;
    this.tvwFeeLabel = tvwFeeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomFlightFeeLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomFlightFeeLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_flight_fee_layout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When the row is attached and bind then throws, the row stays in parent.
    return bind(root);
  }

  @NonNull
  public static BottomFlightFeeLayoutRowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.tvwFeeAmount;
      // The amount is checked before the label, so a row lacking both reports tvwFeeAmount.
      TextView tvwFeeAmount = (TextView) rootView.findViewById(id);
      if (tvwFeeAmount == null) {
        break missingId;
      }

      id = R.id.tvwFeeLabel;
      TextView tvwFeeLabel = (TextView) rootView.findViewById(id);
      if (tvwFeeLabel == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws a ClassCastException here, after both lookups
      // have succeeded.
      return new BottomFlightFeeLayoutRowBinding((RelativeLayout) rootView, tvwFeeAmount,
          tvwFeeLabel);
    }
    // Example message: "Missing required view with ID: com.syribex.wcflyakeed:id/tvwFeeLabel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
