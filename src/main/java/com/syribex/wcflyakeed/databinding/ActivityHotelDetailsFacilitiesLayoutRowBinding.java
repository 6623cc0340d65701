/*
 * Holds typed references to the five views of row layout
 * R.layout.activity_hotel_details_facilities_layout_row. Inflation and binding follow the same
 * path as the other bindings: inflate builds the row, bind finds each ID in turn and throws on the
 * first one missing, and getRoot returns the RelativeLayout root.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syribex.wcflyakeed.R;

/**
 * Built only through bind, since the constructor is private; every public field is non-null once
 * an instance exists.
 */
public final class ActivityHotelDetailsFacilitiesLayoutRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCheckFacilitiesIcon;

  @NonNull
  public final RelativeLayout relAmenity;

  @NonNull
  public final ShimmerFrameLayout shimmerHighlights;

  @NonNull
  public final TextView tvwFacility;

  /**
   * Typed as plain View, so any view class under this ID passes the lookup without a cast failure.
   */
  @NonNull
  public final View vwImageViewShimmer;

  private ActivityHotelDetailsFacilitiesLayoutRowBinding(@NonNull RelativeLayout rootView,
                                                         @NonNull ImageView imgCheckFacilitiesIcon, @NonNull RelativeLayout relAmenity,
                                                         @NonNull ShimmerFrameLayout shimmerHighlights, @NonNull TextView tvwFacility,
                                                         @NonNull View vwImageViewShimmer) {
    this.rootView = rootView;
    this.imgCheckFacilitiesIcon = imgCheckFacilitiesIcon;
    this.relAmenity = relAmenity;
    this.shimmerHighlights = shimmerHighlights;
    this.tvwFacility = tvwFacility;
    this.vwImageViewShimmer = vwImageViewShimmer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelDetailsFacilitiesLayoutRowBinding inflate(
          @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelDetailsFacilitiesLayoutRowBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, false is passed to keep the inflated row as the result; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_hotel_details_facilities_layout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelDetailsFacilitiesLayoutRowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported below.
    int id;
    missingId: {
      // relAmenity is found by ID rather than taken from the root, unlike the root fields of the
      // other two bindings, so it is whichever view under the root, the root included, carries
      // that ID.
      id = R.id.imgCheckFacilitiesIcon;
      ImageView imgCheckFacilitiesIcon = rootView.findViewById(id);
      if (imgCheckFacilitiesIcon == null) {
        break missingId;
      }

      id = R.id.relAmenity;
      RelativeLayout relAmenity = rootView.findViewById(id);
      if (relAmenity == null) {
        break missingId;
      }

      id = R.id.shimmerHighlights;
      ShimmerFrameLayout shimmerHighlights = rootView.findViewById(id);
      if (shimmerHighlights == null) {
        break missingId;
      }

      id = R.id.tvwFacility;
      TextView tvwFacility = rootView.findViewById(id);
      if (tvwFacility == null) {
        break missingId;
      }

      id = R.id.vwImageViewShimmer;
      View vwImageViewShimmer = rootView.findViewById(id);
      if (vwImageViewShimmer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every lookup succeeded, so a root of
      // another class fails with ClassCastException at this point.
      return new ActivityHotelDetailsFacilitiesLayoutRowBinding((RelativeLayout) rootView,
              imgCheckFacilitiesIcon, relAmenity, shimmerHighlights, tvwFacility,
              vwImageViewShimmer);
    }
    // Reports the first ID, in lookup order, that could not be found, by its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
