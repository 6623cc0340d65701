/*
 * Exposes the five child views of the empty_recyclerview_bookings_layout layout through typed
 * fields: a button, two images and two text views. Callers inflate the layout, or pass an existing
 * tree to bind. bind checks each child in field order and builds the binding only if all five are
 * found. Both images are required, so a layout lacking either one makes bind throw rather than
 * return a partial binding.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class EmptyRecyclerviewBookingsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBookAFlight;

  @NonNull
  public final ImageView imgEmptyBookingsBackground;

  /**
   * This image is required like every other field: bind fails if it is absent, even though the
   * other image exists.
   */
  @NonNull
  public final ImageView imgEmptyBookingsBackgroundRamadan;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwMessage;

  private EmptyRecyclerviewBookingsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBookAFlight, @NonNull ImageView imgEmptyBookingsBackground,
      @NonNull ImageView imgEmptyBookingsBackgroundRamadan, @NonNull TextView tvwLargeMessage,
      @NonNull TextView tvwMessage) {
    this.rootView = rootView;
    this.btnBookAFlight = btnBookAFlight;
    this.imgEmptyBookingsBackground = imgEmptyBookingsBackground;
    this.imgEmptyBookingsBackgroundRamadan = imgEmptyBookingsBackgroundRamadan;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwMessage = tvwMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyRecyclerviewBookingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyRecyclerviewBookingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional add below keeps attachment explicit.
    View root = inflater.inflate(R.layout.empty_recyclerview_bookings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyRecyclerviewBookingsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. If both images were missing, only
    // imgEmptyBookingsBackground would be reported, because the break comes before the second
    // image is searched.
    missingId: {
      id = R.id.btnBookAFlight;
      Button btnBookAFlight = rootView.findViewById(id);
      if (btnBookAFlight == null) {
        break missingId;
      }

      id = R.id.imgEmptyBookingsBackground;
      ImageView imgEmptyBookingsBackground = rootView.findViewById(id);
      if (imgEmptyBookingsBackground == null) {
        break missingId;
      }

      id = R.id.imgEmptyBookingsBackgroundRamadan;
      ImageView imgEmptyBookingsBackgroundRamadan = rootView.findViewById(id);
      if (imgEmptyBookingsBackgroundRamadan == null) {
        break missingId;
      }

      id = R.id.tvwLargeMessage;
      TextView tvwLargeMessage = rootView.findViewById(id);
      if (tvwLargeMessage == null) {
        break missingId;
      }

      id = R.id.tvwMessage;
      TextView tvwMessage = rootView.findViewById(id);
      if (tvwMessage == null) {
        break missingId;
      }

      return new EmptyRecyclerviewBookingsLayoutBinding((RelativeLayout) rootView, btnBookAFlight,
          imgEmptyBookingsBackground, imgEmptyBookingsBackgroundRamadan, tvwLargeMessage,
          tvwMessage);
    }
    // Builds the message from the resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
