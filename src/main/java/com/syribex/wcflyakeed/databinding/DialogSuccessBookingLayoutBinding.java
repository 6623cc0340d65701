/*
 * Binds the views of the flight booking success dialog layout, including a LottieAnimationView,
 * the city and date TextViews, a button and several RelativeLayout sections, into final fields of
 * one object. inflate builds the view tree and passes its root to bind, which looks up each
 * required ID in a fixed order and throws on the first one absent, so a returned binding has every
 * field set. The root view serves twice, as the value of getRoot and as the relativeLayoutMain
 * field.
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

import com.airbnb.lottie.LottieAnimationView;
import com.syribex.wcflyakeed.R;

public final class DialogSuccessBookingLayoutBinding implements ViewBinding {
  /**
   * Same object as relativeLayoutMain, since bind passes the root view for both constructor
   * parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSeeDetails;

  @NonNull
  public final ImageView imgFailedIcon;

  @NonNull
  public final ImageView imgPlaneDepart;

  @NonNull
  public final LottieAnimationView lottieFlightBook;

  @NonNull
  public final RelativeLayout relFromCountry;

  @NonNull
  public final RelativeLayout relToCountry;

  @NonNull
  public final RelativeLayout relTopupLater;

  /**
   * Not looked up by ID: bind takes it from the root view itself, so it can never be the cause of
   * a missing-view error.
   */
  @NonNull
  public final RelativeLayout relativeLayoutMain;

  @NonNull
  public final TextView tvwCityFrom;

  @NonNull
  public final TextView tvwCityFullFrom;

  @NonNull
  public final TextView tvwCityFullTo;

  @NonNull
  public final TextView tvwCityTo;

  @NonNull
  public final TextView tvwDateFlight;

  @NonNull
  public final TextView tvwFlightBooked;

  @NonNull
  public final TextView tvwPaymentSuccess;

  @NonNull
  public final TextView tvwWalletTopUpMessage;

  /**
   * Private; instances come only from bind, which supplies every argument after its null check.
   */
  private DialogSuccessBookingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSeeDetails, @NonNull ImageView imgFailedIcon,
      @NonNull ImageView imgPlaneDepart, @NonNull LottieAnimationView lottieFlightBook,
      @NonNull RelativeLayout relFromCountry, @NonNull RelativeLayout relToCountry,
      @NonNull RelativeLayout relTopupLater, @NonNull RelativeLayout relativeLayoutMain,
      @NonNull TextView tvwCityFrom, @NonNull TextView tvwCityFullFrom,
      @NonNull TextView tvwCityFullTo, @NonNull TextView tvwCityTo,
      @NonNull TextView tvwDateFlight, @NonNull TextView tvwFlightBooked,
      @NonNull TextView tvwPaymentSuccess, @NonNull TextView tvwWalletTopUpMessage) {
    this.rootView = rootView;
    this.btnSeeDetails = btnSeeDetails;
    this.imgFailedIcon = imgFailedIcon;
    this.imgPlaneDepart = imgPlaneDepart;
    this.lottieFlightBook = lottieFlightBook;
    this.relFromCountry = relFromCountry;
    this.relToCountry = relToCountry;
    this.relTopupLater = relTopupLater;
    this.relativeLayoutMain = relativeLayoutMain;
    this.tvwCityFrom = tvwCityFrom;
    this.tvwCityFullFrom = tvwCityFullFrom;
    this.tvwCityFullTo = tvwCityFullTo;
    this.tvwCityTo = tvwCityTo;
    this.tvwDateFlight = tvwDateFlight;
    this.tvwFlightBooked = tvwFlightBooked;
    this.tvwPaymentSuccess = tvwPaymentSuccess;
    this.tvwWalletTopUpMessage = tvwWalletTopUpMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessBookingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessBookingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; when it is true, addView below attaches
    // the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_success_booking_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessBookingLayoutBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that a break leaves the failing ID here for the message
    // after the block.
    int id;
    missingId: {
      id = R.id.btnSeeDetails;
      // A view under this ID of another class makes the cast throw ClassCastException rather than
      // reach the null check; every cast in this method works the same way.
      Button btnSeeDetails = (Button) rootView.findViewById(id);
      if (btnSeeDetails == null) {
        break missingId;
      }

      id = R.id.imgFailedIcon;
      ImageView imgFailedIcon = (ImageView) rootView.findViewById(id);
      if (imgFailedIcon == null) {
        break missingId;
      }

      id = R.id.imgPlaneDepart;
      ImageView imgPlaneDepart = (ImageView) rootView.findViewById(id);
      if (imgPlaneDepart == null) {
        break missingId;
      }

      id = R.id.lottieFlightBook;
      LottieAnimationView lottieFlightBook = (LottieAnimationView) rootView.findViewById(id);
      if (lottieFlightBook == null) {
        break missingId;
      }

      id = R.id.relFromCountry;
      RelativeLayout relFromCountry = (RelativeLayout) rootView.findViewById(id);
      if (relFromCountry == null) {
        break missingId;
      }

      id = R.id.relToCountry;
      RelativeLayout relToCountry = (RelativeLayout) rootView.findViewById(id);
      if (relToCountry == null) {
        break missingId;
      }

      id = R.id.relTopupLater;
      RelativeLayout relTopupLater = (RelativeLayout) rootView.findViewById(id);
      if (relTopupLater == null) {
        break missingId;
      }

      // The root itself, cast without lookup; if the root is not a RelativeLayout this throws
      // ClassCastException here, after the first seven IDs were found but before the remaining
      // ones are checked.
      RelativeLayout relativeLayoutMain = (RelativeLayout) rootView;

      // The four city TextViews are found under underscore IDs such as tvw_city_from while their
      // fields use camelCase, so renaming an ID in the layout means changing the matching R.id
      // reference here, not the field name.
      id = R.id.tvw_city_from;
      TextView tvwCityFrom = (TextView) rootView.findViewById(id);
      if (tvwCityFrom == null) {
        break missingId;
      }

      id = R.id.tvw_city_full_from;
      TextView tvwCityFullFrom = (TextView) rootView.findViewById(id);
      if (tvwCityFullFrom == null) {
        break missingId;
      }

      id = R.id.tvw_city_full_to;
      TextView tvwCityFullTo = (TextView) rootView.findViewById(id);
      if (tvwCityFullTo == null) {
        break missingId;
      }

      id = R.id.tvw_city_to;
      TextView tvwCityTo = (TextView) rootView.findViewById(id);
      if (tvwCityTo == null) {
        break missingId;
      }

      id = R.id.tvwDateFlight;
      TextView tvwDateFlight = (TextView) rootView.findViewById(id);
      if (tvwDateFlight == null) {
        break missingId;
      }

      id = R.id.tvwFlightBooked;
      TextView tvwFlightBooked = (TextView) rootView.findViewById(id);
      if (tvwFlightBooked == null) {
        break missingId;
      }

      id = R.id.tvwPaymentSuccess;
      TextView tvwPaymentSuccess = (TextView) rootView.findViewById(id);
      if (tvwPaymentSuccess == null) {
        break missingId;
      }

      id = R.id.tvwWalletTopUpMessage;
      TextView tvwWalletTopUpMessage = (TextView) rootView.findViewById(id);
      if (tvwWalletTopUpMessage == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as relativeLayoutMain, so getRoot() and
      // relativeLayoutMain return the same RelativeLayout.
      return new DialogSuccessBookingLayoutBinding((RelativeLayout) rootView, btnSeeDetails,
          imgFailedIcon, imgPlaneDepart, lottieFlightBook, relFromCountry, relToCountry,
          relTopupLater, relativeLayoutMain, tvwCityFrom, tvwCityFullFrom, tvwCityFullTo, tvwCityTo,
          tvwDateFlight, tvwFlightBooked, tvwPaymentSuccess, tvwWalletTopUpMessage);
    }
    // Reached only by a break. The ID reported is the first absent one in lookup order, for
    // example com.syribex.wcflyakeed:id/tvwDateFlight.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is thrown when the view tree lacks a required ID, not because of a
    // null argument; its message carries the resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
