/*
 * Gives typed access to the views of the dialog_booking_hotel_layout resource. Both inflate
 * overloads turn the resource into a view tree and pass it to bind, which finds each child by id
 * and hands them to the private constructor. bind can also be called on a tree inflated elsewhere.
 * The instance keeps only these final references, and each bind call builds a new one.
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

import com.airbnb.lottie.LottieAnimationView;
import com.syribex.wcflyakeed.R;

public final class DialogBookingHotelLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottieFlightBook;

  /**
   * Filled with the root itself rather than by a lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout relativeLayoutMain;

  @NonNull
  public final TextView tvwBookingHotel;

  @NonNull
  public final TextView tvwHotelName;

  @NonNull
  public final TextView tvwNightAndRoom;

  @NonNull
  public final TextView tvwWaitLabel;

  private DialogBookingHotelLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieFlightBook, @NonNull RelativeLayout relativeLayoutMain,
      @NonNull TextView tvwBookingHotel, @NonNull TextView tvwHotelName,
      @NonNull TextView tvwNightAndRoom, @NonNull TextView tvwWaitLabel) {
    this.rootView = rootView;
    this.lottieFlightBook = lottieFlightBook;
    this.relativeLayoutMain = relativeLayoutMain;
    this.tvwBookingHotel = tvwBookingHotel;
    this.tvwHotelName = tvwHotelName;
    this.tvwNightAndRoom = tvwNightAndRoom;
    this.tvwWaitLabel = tvwWaitLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container.
   */
  @NonNull
  public static DialogBookingHotelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookingHotelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root, while attaching is
    // left to addView below. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_booking_hotel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookingHotelLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names the view in the error below.
    int id;
    missingId: {
      id = R.id.lottieFlightBook;
      LottieAnimationView lottieFlightBook = (LottieAnimationView) rootView.findViewById(id);
      if (lottieFlightBook == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, and this happens
      // before the text views are looked up.
      RelativeLayout relativeLayoutMain = (RelativeLayout) rootView;

      id = R.id.tvwBookingHotel;
      TextView tvwBookingHotel = (TextView) rootView.findViewById(id);
      if (tvwBookingHotel == null) {
        break missingId;
      }

      id = R.id.tvwHotelName;
      TextView tvwHotelName = (TextView) rootView.findViewById(id);
      if (tvwHotelName == null) {
        break missingId;
      }

      id = R.id.tvwNightAndRoom;
      TextView tvwNightAndRoom = (TextView) rootView.findViewById(id);
      if (tvwNightAndRoom == null) {
        break missingId;
      }

      // Lookups stop at the first null. If tvwHotelName and tvwWaitLabel were both missing, id
      // would still hold R.id.tvwHotelName, and only that view would be named.
      id = R.id.tvwWaitLabel;
      TextView tvwWaitLabel = (TextView) rootView.findViewById(id);
      if (tvwWaitLabel == null) {
        break missingId;
      }

      return new DialogBookingHotelLayoutBinding((RelativeLayout) rootView, lottieFlightBook,
          relativeLayoutMain, tvwBookingHotel, tvwHotelName, tvwNightAndRoom, tvwWaitLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
