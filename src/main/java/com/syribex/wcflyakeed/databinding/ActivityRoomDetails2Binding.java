/*
 * Turns the activity_room_details2 layout into a typed holder of its views, whose LinearLayout
 * root is also exposed as activityRoomDetails. Both inflate methods lead to bind. bind first
 * narrows the root, then looks up each remaining id in a fixed order, and calls the private
 * constructor only when all were found. The first absent id ends the search with a
 * NullPointerException naming it. The instance holds only these final references and changes
 * nothing in the views it wraps.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

public final class ActivityRoomDetails2Binding implements ViewBinding {
  /**
   * Same object as activityRoomDetails: bind passes the root cast to LinearLayout for both
   * parameters, so getRoot and that field always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other fields, this one is not found by id; it is the root itself, so it needs no
   * lookup and can never be reported missing.
   */
  @NonNull
  public final LinearLayout activityRoomDetails;

  /**
   * Each remaining public field is set once by the private constructor. Only bind calls that
   * constructor, and only after every lookup returned non-null, so no field of a built instance is
   * null.
   */
  @NonNull
  public final AppBarLayout appBarRoomDetails;

  @NonNull
  public final Button btnSelectRoom;

  @NonNull
  public final CardView cardRoomAmenities;

  @NonNull
  public final CardView cardRoomDetails;

  @NonNull
  public final ImageView imgBreakfastIcon;

  @NonNull
  public final ImageView imgGuestIcon;

  @NonNull
  public final ImageView imgInfoGuests;

  @NonNull
  public final ImageView imgInfoRefundable;

  @NonNull
  public final ImageView imgInfoRoomPrice;

  @NonNull
  public final ImageView imgNotRefundable;

  @NonNull
  public final ImageView imgRefundableIcon;

  @NonNull
  public final ImageView imgRoomAmenitiesIcon;

  @NonNull
  public final ImageView imgRoomDetails;

  @NonNull
  public final ImageView imgWifiIcon;

  @NonNull
  public final RelativeLayout relBreakfastIncluded;

  @NonNull
  public final RelativeLayout relGuestsNumber;

  @NonNull
  public final RelativeLayout relHighlightsHeader;

  @NonNull
  public final RelativeLayout relRefundableOrNot;

  @NonNull
  public final RelativeLayout relWifiIncluded;

  @NonNull
  public final TableLayout tblFacilities;

  @NonNull
  public final Toolbar toolbarRoomDetails;

  @NonNull
  public final TextView tvwBedSizeType;

  @NonNull
  public final TextView tvwBreakfastText;

  @NonNull
  public final TextView tvwGuestsInRoom;

  @NonNull
  public final TextView tvwHighlightsLabel;

  @NonNull
  public final TextView tvwIncludesVatLabel;

  @NonNull
  public final TextView tvwNotRefundableText;

  @NonNull
  public final TextView tvwRoomDescription;

  @NonNull
  public final TextView tvwRoomName;

  @NonNull
  public final TextView tvwRoomPrice;

  @NonNull
  public final TextView tvwRoomTotalPriceLabel;

  @NonNull
  public final TextView tvwRoomType;

  @NonNull
  public final TextView tvwRoomsAndNight;

  @NonNull
  public final TextView tvwWifiIncludedText;

  /**
   * Stores each argument without checking it; rootView and activityRoomDetails arrive as the same
   * reference.
   */
  private ActivityRoomDetails2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityRoomDetails, @NonNull AppBarLayout appBarRoomDetails,
      @NonNull Button btnSelectRoom, @NonNull CardView cardRoomAmenities,
      @NonNull CardView cardRoomDetails, @NonNull ImageView imgBreakfastIcon,
      @NonNull ImageView imgGuestIcon, @NonNull ImageView imgInfoGuests,
      @NonNull ImageView imgInfoRefundable, @NonNull ImageView imgInfoRoomPrice,
      @NonNull ImageView imgNotRefundable, @NonNull ImageView imgRefundableIcon,
      @NonNull ImageView imgRoomAmenitiesIcon, @NonNull ImageView imgRoomDetails,
      @NonNull ImageView imgWifiIcon, @NonNull RelativeLayout relBreakfastIncluded,
      @NonNull RelativeLayout relGuestsNumber, @NonNull RelativeLayout relHighlightsHeader,
      @NonNull RelativeLayout relRefundableOrNot, @NonNull RelativeLayout relWifiIncluded,
      @NonNull TableLayout tblFacilities, @NonNull Toolbar toolbarRoomDetails,
      @NonNull TextView tvwBedSizeType, @NonNull TextView tvwBreakfastText,
      @NonNull TextView tvwGuestsInRoom, @NonNull TextView tvwHighlightsLabel,
      @NonNull TextView tvwIncludesVatLabel, @NonNull TextView tvwNotRefundableText,
      @NonNull TextView tvwRoomDescription, @NonNull TextView tvwRoomName,
      @NonNull TextView tvwRoomPrice, @NonNull TextView tvwRoomTotalPriceLabel,
      @NonNull TextView tvwRoomType, @NonNull TextView tvwRoomsAndNight,
      @NonNull TextView tvwWifiIncludedText) {
    this.rootView = rootView;
    this.activityRoomDetails = activityRoomDetails;
    this.appBarRoomDetails = appBarRoomDetails;
    this.btnSelectRoom = btnSelectRoom;
    this.cardRoomAmenities = cardRoomAmenities;
    this.cardRoomDetails = cardRoomDetails;
    this.imgBreakfastIcon = imgBreakfastIcon;
    this.imgGuestIcon = imgGuestIcon;
    this.imgInfoGuests = imgInfoGuests;
    this.imgInfoRefundable = imgInfoRefundable;
    this.imgInfoRoomPrice = imgInfoRoomPrice;
    this.imgNotRefundable = imgNotRefundable;
    this.imgRefundableIcon = imgRefundableIcon;
    this.imgRoomAmenitiesIcon = imgRoomAmenitiesIcon;
    this.imgRoomDetails = imgRoomDetails;
    this.imgWifiIcon = imgWifiIcon;
    this.relBreakfastIncluded = relBreakfastIncluded;
    this.relGuestsNumber = relGuestsNumber;
    this.relHighlightsHeader = relHighlightsHeader;
    this.relRefundableOrNot = relRefundableOrNot;
    this.relWifiIncluded = relWifiIncluded;
    this.tblFacilities = tblFacilities;
    this.toolbarRoomDetails = toolbarRoomDetails;
    this.tvwBedSizeType = tvwBedSizeType;
    this.tvwBreakfastText = tvwBreakfastText;
    this.tvwGuestsInRoom = tvwGuestsInRoom;
    this.tvwHighlightsLabel = tvwHighlightsLabel;
    this.tvwIncludesVatLabel = tvwIncludesVatLabel;
    this.tvwNotRefundableText = tvwNotRefundableText;
    this.tvwRoomDescription = tvwRoomDescription;
    this.tvwRoomName = tvwRoomName;
    this.tvwRoomPrice = tvwRoomPrice;
    this.tvwRoomTotalPriceLabel = tvwRoomTotalPriceLabel;
    this.tvwRoomType = tvwRoomType;
    this.tvwRoomsAndNight = tvwRoomsAndNight;
    this.tvwWifiIncludedText = tvwWifiIncludedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root itself on every call; no new view is inflated.
    return rootView;
  }

  @NonNull
  public static ActivityRoomDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached and
    // carries no layout params from a container; attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater build layout params of the
    // parent's type for the root without adding it, so the add below is the only attach step.
    View root = inflater.inflate(R.layout.activity_room_details2, parent, false);
    // True needs a non-null parent because addView is called on it. Attaching happens before bind,
    // so binding is the same whether or not the view was added.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required view absent from the inflated layout makes bind, and so this method, throw.
    return bind(root);
  }

  /**
   * Accepts any tree with a LinearLayout root holding these ids, not only one from inflate;
   * findViewById searches the root and its descendants and returns the first view with the id.
   */
  @NonNull
  public static ActivityRoomDetails2Binding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id kept for the error.
    int id;
    // A break from anywhere inside skips the return, so the statements after this block are
    // reached only after a failed lookup.
    missingId: {
      // This cast runs before any lookup, so a root of another type fails at once with
      // ClassCastException, even if required ids are also missing.
      LinearLayout activityRoomDetails = (LinearLayout) rootView;

      id = R.id.appBarRoomDetails;
      // findViewById is generic and its result is cast to the declared type, so a view with this
      // id but another class throws ClassCastException rather than taking the break.
      AppBarLayout appBarRoomDetails = rootView.findViewById(id);
      if (appBarRoomDetails == null) {
        break missingId;
      }

      id = R.id.btnSelectRoom;
      Button btnSelectRoom = rootView.findViewById(id);
      if (btnSelectRoom == null) {
        break missingId;
      }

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

      // Example: if everything up to imgGuestIcon is found but imgInfoGuests is absent, id holds
      // R.id.imgInfoGuests at the break. None of the later ids are looked up, so only this first
      // absence is reported.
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

      id = R.id.imgInfoRoomPrice;
      ImageView imgInfoRoomPrice = rootView.findViewById(id);
      if (imgInfoRoomPrice == null) {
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

      id = R.id.imgRoomDetails;
      ImageView imgRoomDetails = rootView.findViewById(id);
      if (imgRoomDetails == null) {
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

      // Only the table itself is bound; views inside it get no fields in this class.
      id = R.id.tblFacilities;
      TableLayout tblFacilities = rootView.findViewById(id);
      if (tblFacilities == null) {
        break missingId;
      }

      id = R.id.toolbarRoomDetails;
      // The declared type is the androidx Toolbar, so the layout must use that class for this id
      // or the implicit cast fails.
      Toolbar toolbarRoomDetails = rootView.findViewById(id);
      if (toolbarRoomDetails == null) {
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

      id = R.id.tvwIncludesVatLabel;
      TextView tvwIncludesVatLabel = rootView.findViewById(id);
      if (tvwIncludesVatLabel == null) {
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

      id = R.id.tvwRoomPrice;
      // The price text is checked like any other view; the binding holds the view only, and no
      // value is read from or written to it here.
      TextView tvwRoomPrice = rootView.findViewById(id);
      if (tvwRoomPrice == null) {
        break missingId;
      }

      id = R.id.tvwRoomTotalPriceLabel;
      TextView tvwRoomTotalPriceLabel = rootView.findViewById(id);
      if (tvwRoomTotalPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvwRoomType;
      TextView tvwRoomType = rootView.findViewById(id);
      if (tvwRoomType == null) {
        break missingId;
      }

      id = R.id.tvwRoomsAndNight;
      TextView tvwRoomsAndNight = rootView.findViewById(id);
      if (tvwRoomsAndNight == null) {
        break missingId;
      }

      id = R.id.tvwWifiIncludedText;
      // Last lookup: reaching the constructor below means every id from appBarRoomDetails through
      // tvwWifiIncludedText was found, in the order listed.
      TextView tvwWifiIncludedText = rootView.findViewById(id);
      if (tvwWifiIncludedText == null) {
        break missingId;
      }

      // Casting rootView again yields the reference already held in activityRoomDetails; it cannot
      // fail here because the cast at the top of the block already succeeded.
      return new ActivityRoomDetails2Binding((LinearLayout) rootView, activityRoomDetails,
          appBarRoomDetails, btnSelectRoom, cardRoomAmenities, cardRoomDetails, imgBreakfastIcon,
          imgGuestIcon, imgInfoGuests, imgInfoRefundable, imgInfoRoomPrice, imgNotRefundable,
          imgRefundableIcon, imgRoomAmenitiesIcon, imgRoomDetails, imgWifiIcon, relBreakfastIncluded,
          relGuestsNumber, relHighlightsHeader, relRefundableOrNot, relWifiIncluded, tblFacilities,
          toolbarRoomDetails, tvwBedSizeType, tvwBreakfastText, tvwGuestsInRoom, tvwHighlightsLabel,
          tvwIncludesVatLabel, tvwNotRefundableText, tvwRoomDescription, tvwRoomName, tvwRoomPrice,
          tvwRoomTotalPriceLabel, tvwRoomType, tvwRoomsAndNight, tvwWifiIncludedText);
    }
    // Reached only through a break, with id still holding the first id not found. getResourceName
    // turns it into its full name, e.g. com.syribex.wcflyakeed:id/btnSelectRoom.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view raises NullPointerException with the resource name appended, so the type
    // of exception does not tell which view was absent; only the message does.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
