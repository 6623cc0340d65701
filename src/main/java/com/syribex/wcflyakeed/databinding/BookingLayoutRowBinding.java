/*
 * Gives typed access to one booking row: a flight card, city, duration, price and status text
 * views, two images and several plain views. inflate builds the row and passes its root to bind,
 * which finds all fifteen child views by ID, in the order they are declared, before building the
 * binding. The root must be a RelativeLayout, since bind casts it, and any missing ID ends binding
 * with a NullPointerException that names it.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class BookingLayoutRowBinding implements ViewBinding {
  /**
   * Exposed through getRoot as the RelativeLayout that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardFlight;

  @NonNull
  public final ImageView imgCorporateLogo;

  @NonNull
  public final ImageView imgPlaneDepart;

  @NonNull
  public final RelativeLayout relbooking;

  @NonNull
  public final TextView tvwCityFrom;

  @NonNull
  public final TextView tvwCityFullFrom;

  @NonNull
  public final TextView tvwCityFullTo;

  @NonNull
  public final TextView tvwCityTo;

  @NonNull
  public final TextView tvwDurations;

  @NonNull
  public final TextView tvwFlightPrice;

  @NonNull
  public final TextView tvwStatus;

  /**
   * viewBackgroundColor, viewCircleLeft, viewCircleRight and vwSpace are plain Views, so bind
   * checks only that they exist, not their type.
   */
  @NonNull
  public final View viewBackgroundColor;

  @NonNull
  public final View viewCircleLeft;

  @NonNull
  public final View viewCircleRight;

  @NonNull
  public final View vwSpace;

  /**
   * Private, so every instance comes from bind after all fifteen lookups succeed.
   */
  private BookingLayoutRowBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardFlight,
      @NonNull ImageView imgCorporateLogo, @NonNull ImageView imgPlaneDepart,
      @NonNull RelativeLayout relbooking, @NonNull TextView tvwCityFrom,
      @NonNull TextView tvwCityFullFrom, @NonNull TextView tvwCityFullTo,
      @NonNull TextView tvwCityTo, @NonNull TextView tvwDurations, @NonNull TextView tvwFlightPrice,
      @NonNull TextView tvwStatus, @NonNull View viewBackgroundColor, @NonNull View viewCircleLeft,
      @NonNull View viewCircleRight, @NonNull View vwSpace) {
    this.rootView = rootView;
    this.cardFlight = cardFlight;
    this.imgCorporateLogo = imgCorporateLogo;
    this.imgPlaneDepart = imgPlaneDepart;
    this.relbooking = relbooking;
    this.tvwCityFrom = tvwCityFrom;
    this.tvwCityFullFrom = tvwCityFullFrom;
    this.tvwCityFullTo = tvwCityFullTo;
    this.tvwCityTo = tvwCityTo;
    this.tvwDurations = tvwDurations;
    this.tvwFlightPrice = tvwFlightPrice;
    this.tvwStatus = tvwStatus;
    this.viewBackgroundColor = viewBackgroundColor;
    this.viewCircleLeft = viewCircleLeft;
    this.viewCircleRight = viewCircleRight;
    this.vwSpace = vwSpace;
  }

  /**
   * Returns the view passed to bind, so after inflate with attachToParent true it is also the
   * child that was added to the parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row's root layout attributes are not turned into layout
   * parameters; use the three-argument overload when the row goes into a container.
   */
  @NonNull
  public static BookingLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach off gives the row matching layout parameters, and
    // adding it by hand afterwards lets bind run the same way in both cases.
    View root = inflater.inflate(R.layout.booking_layout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a row view inflated elsewhere, as long as it holds every ID looked up below.
   */
  @NonNull
  public static BookingLayoutRowBinding bind(@NonNull View rootView) {
    int id;
    // The label marks the block every failed lookup breaks out of, so control falls to the error
    // code with id naming the missing view.
    missingId: {
      id = R.id.cardFlight;
      CardView cardFlight = rootView.findViewById(id);
      if (cardFlight == null) {
        break missingId;
      }

      id = R.id.imgCorporateLogo;
      ImageView imgCorporateLogo = rootView.findViewById(id);
      if (imgCorporateLogo == null) {
        break missingId;
      }

      id = R.id.imgPlaneDepart;
      ImageView imgPlaneDepart = rootView.findViewById(id);
      if (imgPlaneDepart == null) {
        break missingId;
      }

      id = R.id.relbooking;
      RelativeLayout relbooking = rootView.findViewById(id);
      if (relbooking == null) {
        break missingId;
      }

      id = R.id.tvwCityFrom;
      TextView tvwCityFrom = rootView.findViewById(id);
      if (tvwCityFrom == null) {
        break missingId;
      }

      id = R.id.tvwCityFullFrom;
      TextView tvwCityFullFrom = rootView.findViewById(id);
      if (tvwCityFullFrom == null) {
        break missingId;
      }

      id = R.id.tvwCityFullTo;
      TextView tvwCityFullTo = rootView.findViewById(id);
      if (tvwCityFullTo == null) {
        break missingId;
      }

      id = R.id.tvwCityTo;
      TextView tvwCityTo = rootView.findViewById(id);
      if (tvwCityTo == null) {
        break missingId;
      }

      id = R.id.tvwDurations;
      TextView tvwDurations = rootView.findViewById(id);
      if (tvwDurations == null) {
        break missingId;
      }

      id = R.id.tvwFlightPrice;
      TextView tvwFlightPrice = rootView.findViewById(id);
      if (tvwFlightPrice == null) {
        break missingId;
      }

      id = R.id.tvwStatus;
      TextView tvwStatus = rootView.findViewById(id);
      if (tvwStatus == null) {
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

      // The cast requires the row's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new BookingLayoutRowBinding((RelativeLayout) rootView, cardFlight, imgCorporateLogo,
          imgPlaneDepart, relbooking, tvwCityFrom, tvwCityFullFrom, tvwCityFullTo, tvwCityTo,
          tvwDurations, tvwFlightPrice, tvwStatus, viewBackgroundColor, viewCircleLeft,
          viewCircleRight, vwSpace);
    }
    // Reached only through a break; the resource name makes the error point at the exact view that
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
