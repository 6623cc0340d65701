/*
 * Binds the views of the hotel booking success dialog layout, a button, a LottieAnimationView and
 * five TextViews, into final fields of one object, with the root RelativeLayout exposed both
 * through getRoot and as relativeLayoutMain. The inflate overloads inflate the layout and hand the
 * root to bind; bind looks up each ID in order and stops at the first one missing, naming it in a
 * NullPointerException.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.syribex.wcflyakeed.R;

public final class DialogSuccessHotelBookingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSeeDetails;

  @NonNull
  public final LottieAnimationView lottieHotelBooked;

  /**
   * Same view as the private root; bind assigns the root to it rather than finding a child by ID.
   */
  @NonNull
  public final RelativeLayout relativeLayoutMain;

  @NonNull
  public final TextView tvwDateCheckInHotel;

  @NonNull
  public final TextView tvwHotelBooked;

  @NonNull
  public final TextView tvwHotelNameBooked;

  @NonNull
  public final TextView tvwRoomsAndNight;

  @NonNull
  public final TextView tvwSuccessBookingMessage;

  /**
   * Private; bind is its only caller, after all lookups have passed.
   */
  private DialogSuccessHotelBookingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSeeDetails, @NonNull LottieAnimationView lottieHotelBooked,
      @NonNull RelativeLayout relativeLayoutMain, @NonNull TextView tvwDateCheckInHotel,
      @NonNull TextView tvwHotelBooked, @NonNull TextView tvwHotelNameBooked,
      @NonNull TextView tvwRoomsAndNight, @NonNull TextView tvwSuccessBookingMessage) {
    this.rootView = rootView;
    this.btnSeeDetails = btnSeeDetails;
    this.lottieHotelBooked = lottieHotelBooked;
    this.relativeLayoutMain = relativeLayoutMain;
    this.tvwDateCheckInHotel = tvwDateCheckInHotel;
    this.tvwHotelBooked = tvwHotelBooked;
    this.tvwHotelNameBooked = tvwHotelNameBooked;
    this.tvwRoomsAndNight = tvwRoomsAndNight;
    this.tvwSuccessBookingMessage = tvwSuccessBookingMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessHotelBookingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessHotelBookingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the attach flag false so that attachment is done with addView; passing true
    // for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_success_hotel_booking_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessHotelBookingLayoutBinding bind(@NonNull View rootView) {
    // Carries the ID of the current lookup out of the labeled block when a break happens.
    int id;
    missingId: {
      id = R.id.btnSeeDetails;
      Button btnSeeDetails = (Button) rootView.findViewById(id);
      if (btnSeeDetails == null) {
        break missingId;
      }

      id = R.id.lottieHotelBooked;
      // Found like the others; its cast throws ClassCastException if the layout holds another
      // class under this ID.
      LottieAnimationView lottieHotelBooked = (LottieAnimationView) rootView.findViewById(id);
      if (lottieHotelBooked == null) {
        break missingId;
      }

      // Cast of the root without lookup, placed between the lookups: a non-RelativeLayout root
      // throws ClassCastException here, after btnSeeDetails and lottieHotelBooked were found but
      // before the TextViews are checked.
      RelativeLayout relativeLayoutMain = (RelativeLayout) rootView;

      id = R.id.tvwDateCheckInHotel;
      TextView tvwDateCheckInHotel = (TextView) rootView.findViewById(id);
      if (tvwDateCheckInHotel == null) {
        break missingId;
      }

      id = R.id.tvwHotelBooked;
      TextView tvwHotelBooked = (TextView) rootView.findViewById(id);
      if (tvwHotelBooked == null) {
        break missingId;
      }

      id = R.id.tvwHotelNameBooked;
      TextView tvwHotelNameBooked = (TextView) rootView.findViewById(id);
      if (tvwHotelNameBooked == null) {
        break missingId;
      }

      id = R.id.tvwRoomsAndNight;
      TextView tvwRoomsAndNight = (TextView) rootView.findViewById(id);
      if (tvwRoomsAndNight == null) {
        break missingId;
      }

      id = R.id.tvwSuccessBookingMessage;
      TextView tvwSuccessBookingMessage = (TextView) rootView.findViewById(id);
      if (tvwSuccessBookingMessage == null) {
        break missingId;
      }

      // The button, the animation view and the five TextViews have all been found by now; the root
      // is passed both for rootView and for relativeLayoutMain.
      return new DialogSuccessHotelBookingLayoutBinding((RelativeLayout) rootView, btnSeeDetails,
          lottieHotelBooked, relativeLayoutMain, tvwDateCheckInHotel, tvwHotelBooked,
          tvwHotelNameBooked, tvwRoomsAndNight, tvwSuccessBookingMessage);
    }
    // For example, if tvwRoomsAndNight is absent, the message ends with
    // com.syribex.wcflyakeed:id/tvwRoomsAndNight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
