/*
 * Binds the small item_new_booking layout. inflate builds the tree and bind finds cardNewBooking
 * and tvwNewBookingLabel by ID under the root. The root RelativeLayout fills both rootView and
 * bookingLayoutRow, so those two fields are one object. A missing ID stops bind with a
 * NullPointerException naming the first absent view.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class ItemNewBookingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the cast root in bind rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout bookingLayoutRow;

  @NonNull
  public final CardView cardNewBooking;

  @NonNull
  public final TextView tvwNewBookingLabel;

  private ItemNewBookingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bookingLayoutRow, @NonNull CardView cardNewBooking,
      @NonNull TextView tvwNewBookingLabel) {
    this.rootView = rootView;
    this.bookingLayoutRow = bookingLayoutRow;
    this.cardNewBooking = cardNewBooking;
    this.tvwNewBookingLabel = tvwNewBookingLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value; addView below attaches it when requested.
    View root = inflater.inflate(R.layout.item_new_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewBookingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root of another type fails before any ID is
      // searched.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.cardNewBooking;
      CardView cardNewBooking = rootView.findViewById(id);
      if (cardNewBooking == null) {
        break missingId;
      }

      id = R.id.tvwNewBookingLabel;
      TextView tvwNewBookingLabel = rootView.findViewById(id);
      if (tvwNewBookingLabel == null) {
        break missingId;
      }

      return new ItemNewBookingBinding((RelativeLayout) rootView, relativeLayout, cardNewBooking,
          tvwNewBookingLabel);
    }
    // id holds the failed lookup; for example, R.id.tvwNewBookingLabel when only the card was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
