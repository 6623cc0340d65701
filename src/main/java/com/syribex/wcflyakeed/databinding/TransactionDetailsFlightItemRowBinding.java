/*
 * Binds the transaction_details_flight_item_row layout: a RelativeLayout root with a plain View
 * and three TextViews. bind looks up the four children in a fixed order (line, tvwAmountFlight,
 * tvwPassengerName, tvwPassengerType) and stops at the first missing one, throwing with its
 * resource name. Only when all four are found does it build the instance, whose fields are final
 * and set once. inflate produces the tree and delegates to bind.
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

public final class TransactionDetailsFlightItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvwAmountFlight;

  @NonNull
  public final TextView tvwPassengerName;

  @NonNull
  public final TextView tvwPassengerType;

  private TransactionDetailsFlightItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull View line, @NonNull TextView tvwAmountFlight, @NonNull TextView tvwPassengerName,
      @NonNull TextView tvwPassengerType) {
    this.rootView = rootView;
    this.line = line;
    this.tvwAmountFlight = tvwAmountFlight;
    this.tvwPassengerName = tvwPassengerName;
    this.tvwPassengerType = tvwPassengerType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionDetailsFlightItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionDetailsFlightItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind sees the full tree whether or not the row is then added to
    // parent.
    View root = inflater.inflate(R.layout.transaction_details_flight_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionDetailsFlightItemRowBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      // The search order decides which id is reported when several are missing. With line and
      // tvwPassengerName both absent, the break happens here and the message names line.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvwAmountFlight;
      TextView tvwAmountFlight = rootView.findViewById(id);
      if (tvwAmountFlight == null) {
        break missingId;
      }

      id = R.id.tvwPassengerName;
      TextView tvwPassengerName = rootView.findViewById(id);
      if (tvwPassengerName == null) {
        break missingId;
      }

      id = R.id.tvwPassengerType;
      TextView tvwPassengerType = rootView.findViewById(id);
      if (tvwPassengerType == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new TransactionDetailsFlightItemRowBinding((RelativeLayout) rootView, line,
          tvwAmountFlight, tvwPassengerName, tvwPassengerType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
