/*
 * Binds a list-row layout whose RelativeLayout root holds four TextViews. The root is used
 * directly as relCoupon, and bind finds each TextView by ID, throwing on the first one that is
 * absent. Both inflate overloads create the row unattached by default and pass it to bind, so
 * callers get typed references without repeated lookups per row.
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

public final class ActivityCouponsRowLayoutBinding implements ViewBinding {
  /**
   * Holds the same object as relCoupon; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relCoupon;

  @NonNull
  public final TextView tvwCouponDesc;

  @NonNull
  public final TextView tvwCouponExpiryDate;

  @NonNull
  public final TextView tvwCouponNumber;

  @NonNull
  public final TextView tvwCouponSubText;

  private ActivityCouponsRowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relCoupon, @NonNull TextView tvwCouponDesc,
      @NonNull TextView tvwCouponExpiryDate, @NonNull TextView tvwCouponNumber,
      @NonNull TextView tvwCouponSubText) {
    this.rootView = rootView;
    this.relCoupon = relCoupon;
    this.tvwCouponDesc = tvwCouponDesc;
    this.tvwCouponExpiryDate = tvwCouponExpiryDate;
    this.tvwCouponNumber = tvwCouponNumber;
    this.tvwCouponSubText = tvwCouponSubText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponsRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent, which leaves it without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponsRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so that the inflater returns the row root rather than the parent. A
    // parent, when given, supplies suitable layout params.
    View root = inflater.inflate(R.layout.activity_coupons_row_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponsRowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the throw below, carrying the ID of the first view that
    // could not be found.
    missingId: {
      // The row root is used as relCoupon, so it needs no lookup; a non-RelativeLayout root throws
      // ClassCastException.
      RelativeLayout relCoupon = (RelativeLayout) rootView;

      id = R.id.tvwCouponDesc;
      // Returns null if neither the root nor any descendant has this ID.
      TextView tvwCouponDesc = rootView.findViewById(id);
      if (tvwCouponDesc == null) {
        break missingId;
      }

      id = R.id.tvwCouponExpiryDate;
      TextView tvwCouponExpiryDate = rootView.findViewById(id);
      if (tvwCouponExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvwCouponNumber;
      TextView tvwCouponNumber = rootView.findViewById(id);
      if (tvwCouponNumber == null) {
        break missingId;
      }

      id = R.id.tvwCouponSubText;
      TextView tvwCouponSubText = rootView.findViewById(id);
      if (tvwCouponSubText == null) {
        break missingId;
      }

      return new ActivityCouponsRowLayoutBinding((RelativeLayout) rootView, relCoupon, tvwCouponDesc,
          tvwCouponExpiryDate, tvwCouponNumber, tvwCouponSubText);
    }
    // The resource name turns the bare integer ID into a name that can be read in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
