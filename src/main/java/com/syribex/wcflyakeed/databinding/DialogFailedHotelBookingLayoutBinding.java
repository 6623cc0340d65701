/*
 * Exposes the views of dialog_failed_hotel_booking_layout as final typed fields: a close button,
 * an image, and six text views for the label, contact line, date, content, hotel name and room
 * info. inflate creates the tree and forwards it to bind, and bind checks each child by id in a
 * fixed order before calling the private constructor. relativeLayoutMain is the root view itself
 * rather than a child, which makes it interchangeable with getRoot.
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

public final class DialogFailedHotelBookingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView imgBookSuccess;

  /**
   * Same view as rootView; bind assigns it from the cast root, not from a lookup.
   */
  @NonNull
  public final RelativeLayout relativeLayoutMain;

  @NonNull
  public final TextView tvwBookingFailedLabel;

  @NonNull
  public final TextView tvwContactAkeedCare;

  @NonNull
  public final TextView tvwDate;

  @NonNull
  public final TextView tvwFailedBookingContent;

  @NonNull
  public final TextView tvwHotelName;

  @NonNull
  public final TextView tvwRoomInfo;

  private DialogFailedHotelBookingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnClose, @NonNull ImageView imgBookSuccess,
      @NonNull RelativeLayout relativeLayoutMain, @NonNull TextView tvwBookingFailedLabel,
      @NonNull TextView tvwContactAkeedCare, @NonNull TextView tvwDate,
      @NonNull TextView tvwFailedBookingContent, @NonNull TextView tvwHotelName,
      @NonNull TextView tvwRoomInfo) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgBookSuccess = imgBookSuccess;
    this.relativeLayoutMain = relativeLayoutMain;
    this.tvwBookingFailedLabel = tvwBookingFailedLabel;
    this.tvwContactAkeedCare = tvwContactAkeedCare;
    this.tvwDate = tvwDate;
    this.tvwFailedBookingContent = tvwFailedBookingContent;
    this.tvwHotelName = tvwHotelName;
    this.tvwRoomInfo = tvwRoomInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent params and no attachment, leaving the
   * caller to add getRoot to a view hierarchy.
   */
  @NonNull
  public static DialogFailedHotelBookingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFailedHotelBookingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself. Attaching
    // is done below by addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_failed_hotel_booking_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFailedHotelBookingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Trace: with btnClose and imgBookSuccess present and tvwContactAkeedCare absent, the checks
    // break with id equal to R.id.tvwContactAkeedCare. The cast for relativeLayoutMain has already
    // run by then, so a root that is not a RelativeLayout fails with ClassCastException before any
    // text view is checked.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgBookSuccess;
      ImageView imgBookSuccess = rootView.findViewById(id);
      if (imgBookSuccess == null) {
        break missingId;
      }

      RelativeLayout relativeLayoutMain = (RelativeLayout) rootView;

      id = R.id.tvwBookingFailedLabel;
      TextView tvwBookingFailedLabel = rootView.findViewById(id);
      if (tvwBookingFailedLabel == null) {
        break missingId;
      }

      id = R.id.tvwContactAkeedCare;
      TextView tvwContactAkeedCare = rootView.findViewById(id);
      if (tvwContactAkeedCare == null) {
        break missingId;
      }

      id = R.id.tvwDate;
      TextView tvwDate = rootView.findViewById(id);
      if (tvwDate == null) {
        break missingId;
      }

      id = R.id.tvwFailedBookingContent;
      TextView tvwFailedBookingContent = rootView.findViewById(id);
      if (tvwFailedBookingContent == null) {
        break missingId;
      }

      id = R.id.tvwHotelName;
      TextView tvwHotelName = rootView.findViewById(id);
      if (tvwHotelName == null) {
        break missingId;
      }

      id = R.id.tvwRoomInfo;
      TextView tvwRoomInfo = rootView.findViewById(id);
      if (tvwRoomInfo == null) {
        break missingId;
      }

      return new DialogFailedHotelBookingLayoutBinding((RelativeLayout) rootView, btnClose,
          imgBookSuccess, relativeLayoutMain, tvwBookingFailedLabel, tvwContactAkeedCare, tvwDate,
          tvwFailedBookingContent, tvwHotelName, tvwRoomInfo);
    }
    // Only the first missing view is reported; views after it in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
