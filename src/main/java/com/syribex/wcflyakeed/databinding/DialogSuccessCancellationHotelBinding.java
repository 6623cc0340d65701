/*
 * Binds the views of the hotel cancellation success dialog layout, a done button, an icon, a hotel
 * details section and four TextViews, into final fields of one object. Inflation and direct
 * binding both go through bind, which checks each ID in order and throws NullPointerException
 * naming the first one absent, so a returned object has every field non-null. getRoot returns the
 * RelativeLayout at the top of the tree in which the other views were found.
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

public final class DialogSuccessCancellationHotelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDoneCancellation;

  @NonNull
  public final ImageView imgCancelSuccess;

  @NonNull
  public final RelativeLayout relHotelDetails;

  @NonNull
  public final TextView tvwBookingCancelledSuccess;

  @NonNull
  public final TextView tvwHotelNameCancelled;

  @NonNull
  public final TextView tvwRefundTextMessage;

  @NonNull
  public final TextView tvwRoomsAndNightCancelled;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private DialogSuccessCancellationHotelBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDoneCancellation, @NonNull ImageView imgCancelSuccess,
      @NonNull RelativeLayout relHotelDetails, @NonNull TextView tvwBookingCancelledSuccess,
      @NonNull TextView tvwHotelNameCancelled, @NonNull TextView tvwRefundTextMessage,
      @NonNull TextView tvwRoomsAndNightCancelled) {
    this.rootView = rootView;
    this.btnDoneCancellation = btnDoneCancellation;
    this.imgCancelSuccess = imgCancelSuccess;
    this.relHotelDetails = relHotelDetails;
    this.tvwBookingCancelledSuccess = tvwBookingCancelledSuccess;
    this.tvwHotelNameCancelled = tvwHotelNameCancelled;
    this.tvwRefundTextMessage = tvwRefundTextMessage;
    this.tvwRoomsAndNightCancelled = tvwRoomsAndNightCancelled;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessCancellationHotelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, leaving the caller to place getRoot() into a dialog or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessCancellationHotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false here so that attaching, if asked, happens through
    // addView below; that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_success_cancellation_hotel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessCancellationHotelBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, kept current so the code after the block can name whichever
    // view was absent.
    int id;
    missingId: {
      id = R.id.btnDoneCancellation;
      // Each cast assumes the class in the layout; a different class under the ID throws
      // ClassCastException instead of the missing-view error.
      Button btnDoneCancellation = (Button) rootView.findViewById(id);
      if (btnDoneCancellation == null) {
        break missingId;
      }

      id = R.id.imgCancelSuccess;
      ImageView imgCancelSuccess = (ImageView) rootView.findViewById(id);
      if (imgCancelSuccess == null) {
        break missingId;
      }

      // The layout ID is rel_hotel_details while the field is relHotelDetails; the other IDs in
      // this method match their field names.
      id = R.id.rel_hotel_details;
      RelativeLayout relHotelDetails = (RelativeLayout) rootView.findViewById(id);
      if (relHotelDetails == null) {
        break missingId;
      }

      id = R.id.tvwBookingCancelledSuccess;
      TextView tvwBookingCancelledSuccess = (TextView) rootView.findViewById(id);
      if (tvwBookingCancelledSuccess == null) {
        break missingId;
      }

      id = R.id.tvwHotelNameCancelled;
      TextView tvwHotelNameCancelled = (TextView) rootView.findViewById(id);
      if (tvwHotelNameCancelled == null) {
        break missingId;
      }

      id = R.id.tvwRefundTextMessage;
      TextView tvwRefundTextMessage = (TextView) rootView.findViewById(id);
      if (tvwRefundTextMessage == null) {
        break missingId;
      }

      id = R.id.tvwRoomsAndNightCancelled;
      TextView tvwRoomsAndNightCancelled = (TextView) rootView.findViewById(id);
      if (tvwRoomsAndNightCancelled == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned non-null; the root is cast to RelativeLayout
      // here, so a root of another class throws ClassCastException at this point.
      return new DialogSuccessCancellationHotelBinding((RelativeLayout) rootView,
          btnDoneCancellation, imgCancelSuccess, relHotelDetails, tvwBookingCancelledSuccess,
          tvwHotelNameCancelled, tvwRefundTextMessage, tvwRoomsAndNightCancelled);
    }
    // Reached only by a break out of the labeled block, for example with id naming
    // com.syribex.wcflyakeed:id/tvwRefundTextMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
