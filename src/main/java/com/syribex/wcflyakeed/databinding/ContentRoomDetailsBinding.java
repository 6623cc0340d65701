/*
 * Binds the content_room_details view tree, rooted at a NestedScrollView, to one typed field per
 * identified view: two cards, image icons, RelativeLayout rows, a facilities table and text views.
 * Both inflate overloads create the tree and delegate to bind, which can also wrap a tree inflated
 * elsewhere. bind looks the children up in a fixed order and builds the binding only if every
 * lookup succeeds, so each public field is non-null for the life of the object. A missing view
 * ends binding at once with a NullPointerException carrying that view's resource name, and no
 * partial binding is returned.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class ContentRoomDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind also passes the same object as contentRoomDetails, so two fields
   * name one view.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The two cards are the first views bind checks, so a layout missing either fails before any
   * icon is searched.
   */
  @NonNull
  public final CardView cardRoomAmenities;

  @NonNull
  public final CardView cardRoomDetails;

  @NonNull
  public final NestedScrollView contentRoomDetails;

  /**
   * The image views below are resolved by bind in declaration order, and none is optional: each
   * must exist under the root or no binding is made.
   */
  @NonNull
  public final ImageView imgBreakfastIcon;

  @NonNull
  public final ImageView imgGuestIcon;

  @NonNull
  public final ImageView imgInfoGuests;

  @NonNull
  public final ImageView imgInfoRefundable;

  @NonNull
  public final ImageView imgNotRefundable;

  @NonNull
  public final ImageView imgRefundableIcon;

  @NonNull
  public final ImageView imgRoomAmenitiesIcon;

  @NonNull
  public final ImageView imgWifiIcon;

  /**
   * Seven RelativeLayout rows, each required; bind looks them up after the eight image views and
   * before the table.
   */
  @NonNull
  public final RelativeLayout relBreakfastIncluded;

  @NonNull
  public final RelativeLayout relCardRoomAmenities;

  @NonNull
  public final RelativeLayout relCardRoomDetails;

  @NonNull
  public final RelativeLayout relGuestsNumber;

  @NonNull
  public final RelativeLayout relHighlightsHeader;

  @NonNull
  public final RelativeLayout relRefundableOrNot;

  @NonNull
  public final RelativeLayout relWifiIncluded;

  /**
   * Resolved like the others; the binding only finds it and does not touch its rows.
   */
  @NonNull
  public final TableLayout tblFacilities;

  /**
   * bind only checks that each text view exists and leaves its text as the layout set it.
   */
  @NonNull
  public final TextView tvwBedSizeType;

  @NonNull
  public final TextView tvwBreakfastText;

  @NonNull
  public final TextView tvwGuestsInRoom;

  @NonNull
  public final TextView tvwHighlightsLabel;

  @NonNull
  public final TextView tvwNotRefundableText;

  @NonNull
  public final TextView tvwRoomDescription;

  @NonNull
  public final TextView tvwRoomName;

  @NonNull
  public final TextView tvwRoomType;

  @NonNull
  public final TextView tvwWifiIncludedText;

  /**
   * Private: only bind calls it, after every argument has been found, so the constructor stores
   * the 29 views without checks of its own.
   */
  private ContentRoomDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardRoomAmenities, @NonNull CardView cardRoomDetails,
      @NonNull NestedScrollView contentRoomDetails, @NonNull ImageView imgBreakfastIcon,
      @NonNull ImageView imgGuestIcon, @NonNull ImageView imgInfoGuests,
      @NonNull ImageView imgInfoRefundable, @NonNull ImageView imgNotRefundable,
      @NonNull ImageView imgRefundableIcon, @NonNull ImageView imgRoomAmenitiesIcon,
      @NonNull ImageView imgWifiIcon, @NonNull RelativeLayout relBreakfastIncluded,
      @NonNull RelativeLayout relCardRoomAmenities, @NonNull RelativeLayout relCardRoomDetails,
      @NonNull RelativeLayout relGuestsNumber, @NonNull RelativeLayout relHighlightsHeader,
      @NonNull RelativeLayout relRefundableOrNot, @NonNull RelativeLayout relWifiIncluded,
      @NonNull TableLayout tblFacilities, @NonNull TextView tvwBedSizeType,
      @NonNull TextView tvwBreakfastText, @NonNull TextView tvwGuestsInRoom,
      @NonNull TextView tvwHighlightsLabel, @NonNull TextView tvwNotRefundableText,
      @NonNull TextView tvwRoomDescription, @NonNull TextView tvwRoomName,
      @NonNull TextView tvwRoomType, @NonNull TextView tvwWifiIncludedText) {
    this.rootView = rootView;
    this.cardRoomAmenities = cardRoomAmenities;
    this.cardRoomDetails = cardRoomDetails;
    this.contentRoomDetails = contentRoomDetails;
    this.imgBreakfastIcon = imgBreakfastIcon;
    this.imgGuestIcon = imgGuestIcon;
    this.imgInfoGuests = imgInfoGuests;
    this.imgInfoRefundable = imgInfoRefundable;
    this.imgNotRefundable = imgNotRefundable;
    this.imgRefundableIcon = imgRefundableIcon;
    this.imgRoomAmenitiesIcon = imgRoomAmenitiesIcon;
    this.imgWifiIcon = imgWifiIcon;
    this.relBreakfastIncluded = relBreakfastIncluded;
    this.relCardRoomAmenities = relCardRoomAmenities;
    this.relCardRoomDetails = relCardRoomDetails;
    this.relGuestsNumber = relGuestsNumber;
    this.relHighlightsHeader = relHighlightsHeader;
    this.relRefundableOrNot = relRefundableOrNot;
    this.relWifiIncluded = relWifiIncluded;
    this.tblFacilities = tblFacilities;
    this.tvwBedSizeType = tvwBedSizeType;
    this.tvwBreakfastText = tvwBreakfastText;
    this.tvwGuestsInRoom = tvwGuestsInRoom;
    this.tvwHighlightsLabel = tvwHighlightsLabel;
    this.tvwNotRefundableText = tvwNotRefundableText;
    this.tvwRoomDescription = tvwRoomDescription;
    this.tvwRoomName = tvwRoomName;
    this.tvwRoomType = tvwRoomType;
    this.tvwWifiIncludedText = tvwWifiIncludedText;
  }

  /**
   * Declares the NestedScrollView type rather than View, so callers get the scroll container
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; adding getRoot() to a hierarchy is left to the caller.
   */
  @NonNull
  public static ContentRoomDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRoomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the tree is built detached and added below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_room_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRoomDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every lookup writes its id before calling findViewById, so a break leaves id on the view
    // that failed; the block runs 27 lookups in field order and stops at the first miss, leaving
    // later views unsearched.
    missingId: {
      id = R.id.cardRoomAmenities;
      CardView cardRoomAmenities = rootView.findViewById(id);
      if (cardRoomAmenities == null) {
        break missingId;
      }

      id = R.id.cardRoomDetails;
      CardView cardRoomDetails = rootView.findViewById(id);
      if (cardRoomDetails == null) {
        break missingId;
      }

      // The root is not searched for: it is cast, and must be a NestedScrollView or a
      // ClassCastException is thrown before any later lookup runs.
      NestedScrollView contentRoomDetails = (NestedScrollView) rootView;

      id = R.id.imgBreakfastIcon;
      ImageView imgBreakfastIcon = rootView.findViewById(id);
      if (imgBreakfastIcon == null) {
        break missingId;
      }

      id = R.id.imgGuestIcon;
      ImageView imgGuestIcon = rootView.findViewById(id);
      if (imgGuestIcon == null) {
        break missingId;
      }

      id = R.id.imgInfoGuests;
      ImageView imgInfoGuests = rootView.findViewById(id);
      if (imgInfoGuests == null) {
        break missingId;
      }

      id = R.id.imgInfoRefundable;
      ImageView imgInfoRefundable = rootView.findViewById(id);
      if (imgInfoRefundable == null) {
        break missingId;
      }

      id = R.id.imgNotRefundable;
      ImageView imgNotRefundable = rootView.findViewById(id);
      if (imgNotRefundable == null) {
        break missingId;
      }

      id = R.id.imgRefundableIcon;
      ImageView imgRefundableIcon = rootView.findViewById(id);
      if (imgRefundableIcon == null) {
        break missingId;
      }

      id = R.id.imgRoomAmenitiesIcon;
      ImageView imgRoomAmenitiesIcon = rootView.findViewById(id);
      if (imgRoomAmenitiesIcon == null) {
        break missingId;
      }

      id = R.id.imgWifiIcon;
      ImageView imgWifiIcon = rootView.findViewById(id);
      if (imgWifiIcon == null) {
        break missingId;
      }

      id = R.id.relBreakfastIncluded;
      RelativeLayout relBreakfastIncluded = rootView.findViewById(id);
      if (relBreakfastIncluded == null) {
        break missingId;
      }

      id = R.id.relCardRoomAmenities;
      RelativeLayout relCardRoomAmenities = rootView.findViewById(id);
      if (relCardRoomAmenities == null) {
        break missingId;
      }

      id = R.id.relCardRoomDetails;
      RelativeLayout relCardRoomDetails = rootView.findViewById(id);
      if (relCardRoomDetails == null) {
        break missingId;
      }

      id = R.id.relGuestsNumber;
      RelativeLayout relGuestsNumber = rootView.findViewById(id);
      if (relGuestsNumber == null) {
        break missingId;
      }

      id = R.id.relHighlightsHeader;
      RelativeLayout relHighlightsHeader = rootView.findViewById(id);
      if (relHighlightsHeader == null) {
        break missingId;
      }

      id = R.id.relRefundableOrNot;
      RelativeLayout relRefundableOrNot = rootView.findViewById(id);
      if (relRefundableOrNot == null) {
        break missingId;
      }

      id = R.id.relWifiIncluded;
      RelativeLayout relWifiIncluded = rootView.findViewById(id);
      if (relWifiIncluded == null) {
        break missingId;
      }

      // A view with this id but a class other than TableLayout throws ClassCastException at this
      // assignment rather than breaking out.
      id = R.id.tblFacilities;
      TableLayout tblFacilities = rootView.findViewById(id);
      if (tblFacilities == null) {
        break missingId;
      }

      id = R.id.tvwBedSizeType;
      TextView tvwBedSizeType = rootView.findViewById(id);
      if (tvwBedSizeType == null) {
        break missingId;
      }

      id = R.id.tvwBreakfastText;
      TextView tvwBreakfastText = rootView.findViewById(id);
      if (tvwBreakfastText == null) {
        break missingId;
      }

      id = R.id.tvwGuestsInRoom;
      TextView tvwGuestsInRoom = rootView.findViewById(id);
      if (tvwGuestsInRoom == null) {
        break missingId;
      }

      id = R.id.tvwHighlightsLabel;
      TextView tvwHighlightsLabel = rootView.findViewById(id);
      if (tvwHighlightsLabel == null) {
        break missingId;
      }

      id = R.id.tvwNotRefundableText;
      TextView tvwNotRefundableText = rootView.findViewById(id);
      if (tvwNotRefundableText == null) {
        break missingId;
      }

      id = R.id.tvwRoomDescription;
      TextView tvwRoomDescription = rootView.findViewById(id);
      if (tvwRoomDescription == null) {
        break missingId;
      }

      id = R.id.tvwRoomName;
      TextView tvwRoomName = rootView.findViewById(id);
      if (tvwRoomName == null) {
        break missingId;
      }

      id = R.id.tvwRoomType;
      TextView tvwRoomType = rootView.findViewById(id);
      if (tvwRoomType == null) {
        break missingId;
      }

      // Last lookup; passing it is what lets control reach the return below.
      id = R.id.tvwWifiIncludedText;
      TextView tvwWifiIncludedText = rootView.findViewById(id);
      if (tvwWifiIncludedText == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned views; the root is passed twice, once as the
      // root and once as contentRoomDetails.
      return new ContentRoomDetailsBinding((NestedScrollView) rootView, cardRoomAmenities,
          cardRoomDetails, contentRoomDetails, imgBreakfastIcon, imgGuestIcon, imgInfoGuests,
          imgInfoRefundable, imgNotRefundable, imgRefundableIcon, imgRoomAmenitiesIcon, imgWifiIcon,
          relBreakfastIncluded, relCardRoomAmenities, relCardRoomDetails, relGuestsNumber,
          relHighlightsHeader, relRefundableOrNot, relWifiIncluded, tblFacilities, tvwBedSizeType,
          tvwBreakfastText, tvwGuestsInRoom, tvwHighlightsLabel, tvwNotRefundableText,
          tvwRoomDescription, tvwRoomName, tvwRoomType, tvwWifiIncludedText);
    }
    // Reached only through a break. If, say, cardRoomDetails is absent, the second lookup fails
    // with id still set to R.id.cardRoomDetails, getResourceName turns it into its full resource
    // name, and the exception message reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
