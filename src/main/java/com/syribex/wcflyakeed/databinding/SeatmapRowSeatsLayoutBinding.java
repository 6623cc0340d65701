/*
 * Wraps the seatmap_row_seats_layout tree: a RelativeLayout root containing a LinearLayout and a
 * TextView. The static inflate methods create the tree and pass it to bind, which resolves both
 * children by id in a fixed order. bind either returns an instance whose fields are set once and
 * never change, or throws naming the first id it could not find.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class SeatmapRowSeatsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lnrItemSeats;

  @NonNull
  public final TextView tvwRowSeatNumber;

  private SeatmapRowSeatsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lnrItemSeats, @NonNull TextView tvwRowSeatNumber) {
    this.rootView = rootView;
    this.lnrItemSeats = lnrItemSeats;
    this.tvwRowSeatNumber = tvwRowSeatNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatmapRowSeatsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent, so the returned root is detached and has no
    // parent-derived params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatmapRowSeatsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seatmap_row_seats_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatmapRowSeatsLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.lnrItemSeats;
      LinearLayout lnrItemSeats = rootView.findViewById(id);
      if (lnrItemSeats == null) {
        break missingId;
      }

      // Reassigning id before each lookup keeps it in step with the break. With lnrItemSeats
      // present and tvwRowSeatNumber absent, the block exits with id equal to
      // R.id.tvwRowSeatNumber.
      id = R.id.tvwRowSeatNumber;
      TextView tvwRowSeatNumber = rootView.findViewById(id);
      if (tvwRowSeatNumber == null) {
        break missingId;
      }

      return new SeatmapRowSeatsLayoutBinding((RelativeLayout) rootView, lnrItemSeats,
          tvwRowSeatNumber);
    }
    // Only the failure path reaches this point, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
