/*
 * Gives typed access to the root RelativeLayout and the two TextViews of the
 * transaction_fee_layout_row layout, so callers can set the row's description and amount without
 * looking views up again. Both inflate overloads inflate the layout and pass it to bind; callers
 * holding an already inflated view can call bind directly. bind returns a holder only when every
 * child id is found, otherwise it throws a NullPointerException naming the first missing id.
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

public final class TransactionFeeLayoutRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvwItemDesc;

  @NonNull
  public final TextView tvwTotalItemAmount;

  private TransactionFeeLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvwItemDesc, @NonNull TextView tvwTotalItemAmount) {
    this.rootView = rootView;
    this.tvwItemDesc = tvwItemDesc;
    this.tvwTotalItemAmount = tvwTotalItemAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionFeeLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionFeeLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below, so the
    // parent only supplies layout params. If attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.transaction_fee_layout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionFeeLayoutRowBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Children are checked in field order, so if both are missing the error names tvwItemDesc.
    missingId: {
      id = R.id.tvwItemDesc;
      TextView tvwItemDesc = rootView.findViewById(id);
      if (tvwItemDesc == null) {
        break missingId;
      }

      id = R.id.tvwTotalItemAmount;
      TextView tvwTotalItemAmount = rootView.findViewById(id);
      if (tvwTotalItemAmount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a RelativeLayout.
      return new TransactionFeeLayoutRowBinding((RelativeLayout) rootView, tvwItemDesc,
          tvwTotalItemAmount);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
