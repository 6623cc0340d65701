/*
 * Binds one hotel booking row, rooted in a RelativeLayout, exposing seventeen fields: a card,
 * nested relative layouts, a RoundedImageView, a logo image, five text views and several plain
 * views. inflate always delegates to bind. bind sets id before each lookup, so the error path can
 * name the first missing view. Only the cast of the root itself skips that bookkeeping, which
 * makes the order of checks in bind matter when changing the layout.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HotelBookingLayoutRowBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CardView cardHotelBooking;

  /**
   * hotelBookingLayoutRow is the root view under another name; it and getRoot() return the same
   * object.
   */
  public final RelativeLayout hotelBookingLayoutRow;

  public final ImageView imgCorpHotelBookingLogo;

  /**
   * Declared as RoundedImageView, so the layout must use that widget for imgHotelBooked. Another
   * ImageView type under this ID would fail the assignment with ClassCastException.
   */
  public final RoundedImageView imgHotelBooked;

  /**
   * line, viewBackgroundColor, viewCircleLeft, viewCircleRight and vwSpace are typed as plain
   * View. Any widget with these IDs satisfies bind, and callers get only View methods without
   * casting.
   */
  public final View line;

  public final RelativeLayout relBookingHotelDetails;

  public final RelativeLayout relHotelBooking;

  public final TextView tvwHotelBookingPrice;

  public final TextView tvwHotelBookingStatus;

  public final TextView tvwHotelDuration;

  public final TextView tvwHotelName;

  public final TextView tvwHotelNumOfRoomAndNight;

  public final View viewBackgroundColor;

  public final View viewCircleLeft;

  public final View viewCircleRight;

  public final View vwSpace;

  private HotelBookingLayoutRowBinding(RelativeLayout rootView, CardView cardHotelBooking,
      RelativeLayout hotelBookingLayoutRow, ImageView imgCorpHotelBookingLogo,
      RoundedImageView imgHotelBooked, View line, RelativeLayout relBookingHotelDetails,
      RelativeLayout relHotelBooking, TextView tvwHotelBookingPrice,
      TextView tvwHotelBookingStatus, TextView tvwHotelDuration, TextView tvwHotelName,
      TextView tvwHotelNumOfRoomAndNight, View viewBackgroundColor, View viewCircleLeft,
      View viewCircleRight, View vwSpace) {
    this.rootView = rootView;
    this.cardHotelBooking = cardHotelBooking;
    this.hotelBookingLayoutRow = hotelBookingLayoutRow;
    this.imgCorpHotelBookingLogo = imgCorpHotelBookingLogo;
    this.imgHotelBooked = imgHotelBooked;
    this.line = line;
    this.relBookingHotelDetails = relBookingHotelDetails;
    this.relHotelBooking = relHotelBooking;
    this.tvwHotelBookingPrice = tvwHotelBookingPrice;
    this.tvwHotelBookingStatus = tvwHotelBookingStatus;
    this.tvwHotelDuration = tvwHotelDuration;
    this.tvwHotelName = tvwHotelName;
    this.tvwHotelNumOfRoomAndNight = tvwHotelNumOfRoomAndNight;
    this.viewBackgroundColor = viewBackgroundColor;
    this.viewCircleLeft = viewCircleLeft;
    this.viewCircleRight = viewCircleRight;
    this.vwSpace = vwSpace;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static HotelBookingLayoutRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HotelBookingLayoutRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true makes the row a child of parent before bind runs; bind only reads the
    // subtree, so attachment does not change which views are found.
    View root = inflater.inflate(R.layout.hotel_booking_layout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HotelBookingLayoutRowBinding bind(View rootView) {
    int id;
    // Fifteen child lookups follow, each guarded by the same null check. A change to the layout
    // that drops or renames any of these IDs makes every bind call throw.
    missingId: {
      id = R.id.cardHotelBooking;
      CardView cardHotelBooking = rootView.findViewById(id);
      if (cardHotelBooking == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root of the wrong type throws ClassCastException
      // here, before any of the later IDs are checked, and id still holds cardHotelBooking's ID.
      RelativeLayout hotelBookingLayoutRow = (RelativeLayout) rootView;

      id = R.id.imgCorpHotelBookingLogo;
      ImageView imgCorpHotelBookingLogo = rootView.findViewById(id);
      if (imgCorpHotelBookingLogo == null) {
        break missingId;
      }

      id = R.id.imgHotelBooked;
      RoundedImageView imgHotelBooked = rootView.findViewById(id);
      if (imgHotelBooked == null) {
        break missingId;
      }

      // findViewById returns the first view in the subtree with this ID, so if the ID is reused
      // inside the row, the field gets whichever view the search reaches first.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.relBookingHotelDetails;
      RelativeLayout relBookingHotelDetails = rootView.findViewById(id);
      if (relBookingHotelDetails == null) {
        break missingId;
      }

      id = R.id.relHotelBooking;
      RelativeLayout relHotelBooking = rootView.findViewById(id);
      if (relHotelBooking == null) {
        break missingId;
      }

      id = R.id.tvwHotelBookingPrice;
      TextView tvwHotelBookingPrice = rootView.findViewById(id);
      if (tvwHotelBookingPrice == null) {
        break missingId;
      }

      id = R.id.tvwHotelBookingStatus;
      TextView tvwHotelBookingStatus = rootView.findViewById(id);
      if (tvwHotelBookingStatus == null) {
        break missingId;
      }

      id = R.id.tvwHotelDuration;
      TextView tvwHotelDuration = rootView.findViewById(id);
      if (tvwHotelDuration == null) {
        break missingId;
      }

      id = R.id.tvwHotelName;
      TextView tvwHotelName = rootView.findViewById(id);
      if (tvwHotelName == null) {
        break missingId;
      }

      id = R.id.tvwHotelNumOfRoomAndNight;
      TextView tvwHotelNumOfRoomAndNight = rootView.findViewById(id);
      if (tvwHotelNumOfRoomAndNight == null) {
        break missingId;
      }

      id = R.id.viewBackgroundColor;
      View viewBackgroundColor = rootView.findViewById(id);
      if (viewBackgroundColor == null) {
        break missingId;
      }

      id = R.id.viewCircleLeft;
      View viewCircleLeft = rootView.findViewById(id);
      if (viewCircleLeft == null) {
        break missingId;
      }

      id = R.id.viewCircleRight;
      View viewCircleRight = rootView.findViewById(id);
      if (viewCircleRight == null) {
        break missingId;
      }

      id = R.id.vwSpace;
      View vwSpace = rootView.findViewById(id);
      if (vwSpace == null) {
        break missingId;
      }

      // The constructor receives rootView twice, once cast for the root field and once as
      // hotelBookingLayoutRow. Both refer to the same view, so changes through either are the same
      // change.
      return new HotelBookingLayoutRowBinding((RelativeLayout) rootView, cardHotelBooking,
          hotelBookingLayoutRow, imgCorpHotelBookingLogo, imgHotelBooked, line,
          relBookingHotelDetails, relHotelBooking, tvwHotelBookingPrice, tvwHotelBookingStatus,
          tvwHotelDuration, tvwHotelName, tvwHotelNumOfRoomAndNight, viewBackgroundColor,
          viewCircleLeft, viewCircleRight, vwSpace);
    }
    // If cardHotelBooking is present but tvwHotelDuration is absent, the loop of checks stops
    // there and the message names tvwHotelDuration; views checked later are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
