/*
 * Binds the item_event_dashboard layout, whose root is a RelativeLayout, to typed fields: a
 * CardView, two images, five TextViews, two nested RelativeLayouts and five plain Views. inflate
 * creates the tree and passes it to bind, which looks up the fifteen children by id in a fixed
 * order. The first absent id ends the lookups with a NullPointerException that names it.
 * hotelBookingLayoutRow is never looked up; it is the root itself, so it always holds the same
 * object as getRoot.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemEventDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardHotelBooking;

  /**
   * Same object as rootView, so a change made through this field, such as visibility or padding,
   * applies to the whole row returned by getRoot.
   */
  @NonNull
  public final RelativeLayout hotelBookingLayoutRow;

  @NonNull
  public final ImageView imgCorpHotelBookingLogo;

  @NonNull
  public final RoundedImageView imgEvent;

  /**
   * Plain View fields get only the base View API; bind checks that these views exist, but no
   * particular subclass is needed.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout relBookingHotelDetails;

  @NonNull
  public final RelativeLayout relEvent;

  @NonNull
  public final TextView tvwEventDate;

  @NonNull
  public final TextView tvwEventTime;

  @NonNull
  public final TextView tvwEventTitle;

  @NonNull
  public final TextView tvwHotelBookingPrice;

  @NonNull
  public final TextView tvwHotelBookingStatus;

  @NonNull
  public final View viewBackgroundColor;

  @NonNull
  public final View viewCircleLeft;

  @NonNull
  public final View viewCircleRight;

  @NonNull
  public final View vwSpace;

  /**
   * Receives the root twice, as rootView and as hotelBookingLayoutRow; bind passes the same object
   * for both.
   */
  private ItemEventDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardHotelBooking, @NonNull RelativeLayout hotelBookingLayoutRow,
      @NonNull ImageView imgCorpHotelBookingLogo, @NonNull RoundedImageView imgEvent,
      @NonNull View line, @NonNull RelativeLayout relBookingHotelDetails,
      @NonNull RelativeLayout relEvent, @NonNull TextView tvwEventDate,
      @NonNull TextView tvwEventTime, @NonNull TextView tvwEventTitle,
      @NonNull TextView tvwHotelBookingPrice, @NonNull TextView tvwHotelBookingStatus,
      @NonNull View viewBackgroundColor, @NonNull View viewCircleLeft,
      @NonNull View viewCircleRight, @NonNull View vwSpace) {
    this.rootView = rootView;
    this.cardHotelBooking = cardHotelBooking;
    this.hotelBookingLayoutRow = hotelBookingLayoutRow;
    this.imgCorpHotelBookingLogo = imgCorpHotelBookingLogo;
    this.imgEvent = imgEvent;
    this.line = line;
    this.relBookingHotelDetails = relBookingHotelDetails;
    this.relEvent = relEvent;
    this.tvwEventDate = tvwEventDate;
    this.tvwEventTime = tvwEventTime;
    this.tvwEventTitle = tvwEventTitle;
    this.tvwHotelBookingPrice = tvwHotelBookingPrice;
    this.tvwHotelBookingStatus = tvwHotelBookingStatus;
    this.viewBackgroundColor = viewBackgroundColor;
    this.viewCircleLeft = viewCircleLeft;
    this.viewCircleRight = viewCircleRight;
    this.vwSpace = vwSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so root is the row itself, then attaches only on request; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_event_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break carries the id of the lookup that failed; hotelBookingLayoutRow sets no id
    // because taking the root cannot come back null.
    missingId:
    {
      // If the root is not a RelativeLayout, the cast that follows this lookup throws
      // ClassCastException before the remaining ids are checked.
      id = R.id.cardHotelBooking;
      CardView cardHotelBooking;
      cardHotelBooking = rootView.findViewById(R.id.cardHotelBooking);
      if (cardHotelBooking == null) {
        break missingId;
      }

      // The root view itself serves as hotelBookingLayoutRow.
      RelativeLayout hotelBookingLayoutRow = (RelativeLayout) rootView;

      // No break can occur between the previous check and this line, so reusing the root never
      // leaves a stale id behind.
      id = R.id.imgCorpHotelBookingLogo;
      ImageView imgCorpHotelBookingLogo;
      imgCorpHotelBookingLogo = rootView.findViewById(R.id.imgCorpHotelBookingLogo);
      if (imgCorpHotelBookingLogo == null) {
        break missingId;
      }

      id = R.id.imgEvent;
      RoundedImageView imgEvent;
      imgEvent = rootView.findViewById(R.id.imgEvent);
      if (imgEvent == null) {
        break missingId;
      }

      id = R.id.line;
      View line;
      line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.relBookingHotelDetails;
      RelativeLayout relBookingHotelDetails;
      relBookingHotelDetails = rootView.findViewById(R.id.relBookingHotelDetails);
      if (relBookingHotelDetails == null) {
        break missingId;
      }

      id = R.id.relEvent;
      RelativeLayout relEvent;
      relEvent = rootView.findViewById(R.id.relEvent);
      if (relEvent == null) {
        break missingId;
      }

      id = R.id.tvwEventDate;
      TextView tvwEventDate;
      tvwEventDate = rootView.findViewById(R.id.tvwEventDate);
      if (tvwEventDate == null) {
        break missingId;
      }

      id = R.id.tvwEventTime;
      TextView tvwEventTime;
      tvwEventTime = rootView.findViewById(R.id.tvwEventTime);
      if (tvwEventTime == null) {
        break missingId;
      }

      id = R.id.tvwEventTitle;
      TextView tvwEventTitle;
      tvwEventTitle = rootView.findViewById(R.id.tvwEventTitle);
      if (tvwEventTitle == null) {
        break missingId;
      }

      id = R.id.tvwHotelBookingPrice;
      TextView tvwHotelBookingPrice;
      tvwHotelBookingPrice = rootView.findViewById(R.id.tvwHotelBookingPrice);
      if (tvwHotelBookingPrice == null) {
        break missingId;
      }

      id = R.id.tvwHotelBookingStatus;
      TextView tvwHotelBookingStatus;
      tvwHotelBookingStatus = rootView.findViewById(R.id.tvwHotelBookingStatus);
      if (tvwHotelBookingStatus == null) {
        break missingId;
      }

      // The underscore ids view_background_color, view_circle_left and view_circle_right feed
      // camel-case fields, and a failure names the underscore form, for example
      // "com.syribex.wcflyakeed:id/view_circle_left".
      id = R.id.view_background_color;
      View viewBackgroundColor;
      viewBackgroundColor = rootView.findViewById(R.id.view_background_color);
      if (viewBackgroundColor == null) {
        break missingId;
      }

      id = R.id.view_circle_left;
      View viewCircleLeft;
      viewCircleLeft = rootView.findViewById(R.id.view_circle_left);
      if (viewCircleLeft == null) {
        break missingId;
      }

      id = R.id.view_circle_right;
      View viewCircleRight;
      viewCircleRight = rootView.findViewById(R.id.view_circle_right);
      if (viewCircleRight == null) {
        break missingId;
      }

      id = R.id.vwSpace;
      View vwSpace;
      vwSpace = rootView.findViewById(R.id.vwSpace);
      if (vwSpace == null) {
        break missingId;
      }

      // The root goes in first, and the already cast hotelBookingLayoutRow goes in as the second
      // argument; both are the same object.
      return new ItemEventDashboardBinding((RelativeLayout) rootView, cardHotelBooking,
          hotelBookingLayoutRow, imgCorpHotelBookingLogo, imgEvent, line, relBookingHotelDetails,
          relEvent, tvwEventDate, tvwEventTime, tvwEventTitle, tvwHotelBookingPrice,
          tvwHotelBookingStatus, viewBackgroundColor, viewCircleLeft, viewCircleRight, vwSpace);
    }
    // Reached only through a break, so id always holds one of the fifteen looked-up ids and never
    // the root's.
    String missingId1;
    // Produces names such as "com.syribex.wcflyakeed:id/vwSpace" for the exception message.
    missingId1 = rootView.getResources().getResourceName(id);
    final NullPointerException missingException;
    missingException = new NullPointerException("Missing required view with ID: ".concat(missingId1));
    throw missingException;
  }

}
