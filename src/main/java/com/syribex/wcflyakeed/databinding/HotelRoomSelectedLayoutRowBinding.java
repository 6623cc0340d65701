/*
 * Holds typed references to the views of the hotel_room_selected_layout_row layout, whose root is
 * a RelativeLayout. The inflate overloads build the view tree and pass it to bind. bind finds each
 * of twenty required child views by id and hands them, with the root, to the private constructor,
 * and callers then read the public final fields or getRoot. bind fails fast: the first id that
 * cannot be found stops the lookups and is reported in a NullPointerException. Instances share no
 * state, and every field is fixed at construction.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syribex.wcflyakeed.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot; the child fields are reached only through this concrete type.
 */
public final class HotelRoomSelectedLayoutRowBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot; it is the same view object passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and non-null once an instance exists, because bind refuses
   * to construct one if any lookup comes back null.
   */
  @NonNull
  public final CardView cardRoomSelectedSummary;

  @NonNull
  public final ImageView imgAddSpecialRequest;

  @NonNull
  public final ImageView imgArrowSelectRoom;

  @NonNull
  public final RoundedImageView imgRoomSelected;

  @NonNull
  public final ImageView imgViewSpecialRequestIcon;

  @NonNull
  public final RelativeLayout relRoomSelectedRow;

  @NonNull
  public final RelativeLayout relSpecialReqArea;

  @NonNull
  public final RelativeLayout relSpecialRequest;

  @NonNull
  public final RelativeLayout relSpecialRequestDetails;

  @NonNull
  public final RelativeLayout relSpecialRequestEdit;

  @NonNull
  public final RelativeLayout relSpecialRequestTextDetails;

  @NonNull
  public final ShimmerFrameLayout shimmerRoomSummary;

  @NonNull
  public final TextView tvwMealType;

  @NonNull
  public final TextView tvwNightAndRoom;

  @NonNull
  public final TextView tvwNonRefundableText;

  @NonNull
  public final TextView tvwRoomTypeLabel;

  @NonNull
  public final TextView tvwSpecialRequestDetailsLabel;

  @NonNull
  public final TextView tvwSpecialRequestLabel;

  @NonNull
  public final TextView tvwSpecialRequests;

  @NonNull
  public final EditText txtSpecialRequests;

  /**
   * Private, so bind is the only way to get an instance; it stores the references exactly as bind
   * passes them, with no checks of its own, so the argument order in bind must follow this
   * parameter list whenever a view is added or removed.
   */
  private HotelRoomSelectedLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardRoomSelectedSummary, @NonNull ImageView imgAddSpecialRequest,
      @NonNull ImageView imgArrowSelectRoom, @NonNull RoundedImageView imgRoomSelected,
      @NonNull ImageView imgViewSpecialRequestIcon, @NonNull RelativeLayout relRoomSelectedRow,
      @NonNull RelativeLayout relSpecialReqArea, @NonNull RelativeLayout relSpecialRequest,
      @NonNull RelativeLayout relSpecialRequestDetails,
      @NonNull RelativeLayout relSpecialRequestEdit,
      @NonNull RelativeLayout relSpecialRequestTextDetails,
      @NonNull ShimmerFrameLayout shimmerRoomSummary, @NonNull TextView tvwMealType,
      @NonNull TextView tvwNightAndRoom, @NonNull TextView tvwNonRefundableText,
      @NonNull TextView tvwRoomTypeLabel, @NonNull TextView tvwSpecialRequestDetailsLabel,
      @NonNull TextView tvwSpecialRequestLabel, @NonNull TextView tvwSpecialRequests,
      @NonNull EditText txtSpecialRequests) {
    this.rootView = rootView;
    this.cardRoomSelectedSummary = cardRoomSelectedSummary;
    this.imgAddSpecialRequest = imgAddSpecialRequest;
    this.imgArrowSelectRoom = imgArrowSelectRoom;
    this.imgRoomSelected = imgRoomSelected;
    this.imgViewSpecialRequestIcon = imgViewSpecialRequestIcon;
    this.relRoomSelectedRow = relRoomSelectedRow;
    this.relSpecialReqArea = relSpecialReqArea;
    this.relSpecialRequest = relSpecialRequest;
    this.relSpecialRequestDetails = relSpecialRequestDetails;
    this.relSpecialRequestEdit = relSpecialRequestEdit;
    this.relSpecialRequestTextDetails = relSpecialRequestTextDetails;
    this.shimmerRoomSummary = shimmerRoomSummary;
    this.tvwMealType = tvwMealType;
    this.tvwNightAndRoom = tvwNightAndRoom;
    this.tvwNonRefundableText = tvwNonRefundableText;
    this.tvwRoomTypeLabel = tvwRoomTypeLabel;
    this.tvwSpecialRequestDetailsLabel = tvwSpecialRequestDetailsLabel;
    this.tvwSpecialRequestLabel = tvwSpecialRequestLabel;
    this.tvwSpecialRequests = tvwSpecialRequests;
    this.txtSpecialRequests = txtSpecialRequests;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a detached row with no parent, so no parent layout params are applied and the caller
   * must add getRoot to a container itself.
   */
  @NonNull
  public static HotelRoomSelectedLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelRoomSelectedLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so the returned
    // view is the row root rather than the parent; the parent is still passed so the root gets
    // layout params suited to that parent.
    View root = inflater.inflate(R.layout.hotel_room_selected_layout_row, parent, false);
    if (attachToParent) {
      // Adding the view after inflation keeps root pointing at the row; a true attachToParent
      // needs a non-null parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    // The row is attached before binding, so if bind throws for a missing id the row has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Looks up every required child in a fixed order and returns a binding only if all twenty are
   * found; rootView must be a RelativeLayout, or the cast at the return throws ClassCastException.
   */
  @NonNull
  public static HotelRoomSelectedLayoutRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block used as a single exit for every failed lookup: a break skips the return and
    // lands on the error code below, and the block can only finish normally through that return.
    missingId:
    {
      // id must be set before each lookup so that, after a break, it still names the view that
      // failed; a new lookup added without this step would be reported under the previous view's
      // name.
      id = R.id.cardRoomSelectedSummary;
      CardView cardRoomSelectedSummary;
      // findViewById checks rootView itself and then its descendants; if the view found with this
      // id is not a CardView, the assignment throws ClassCastException instead of the missing-view
      // error.
      cardRoomSelectedSummary = rootView.findViewById(R.id.cardRoomSelectedSummary);
      if (cardRoomSelectedSummary == null) {
        break missingId;
      }

      id = R.id.imgAddSpecialRequest;
      ImageView imgAddSpecialRequest;
      imgAddSpecialRequest = rootView.findViewById(R.id.imgAddSpecialRequest);
      if (imgAddSpecialRequest == null) {
        break missingId;
      }

      id = R.id.imgArrowSelectRoom;
      ImageView imgArrowSelectRoom;
      imgArrowSelectRoom = rootView.findViewById(R.id.imgArrowSelectRoom);
      if (imgArrowSelectRoom == null) {
        break missingId;
      }

      id = R.id.imgRoomSelected;
      RoundedImageView imgRoomSelected;
      imgRoomSelected = rootView.findViewById(R.id.imgRoomSelected);
      if (imgRoomSelected == null) {
        break missingId;
      }

      id = R.id.imgViewSpecialRequestIcon;
      ImageView imgViewSpecialRequestIcon;
      imgViewSpecialRequestIcon = rootView.findViewById(R.id.imgViewSpecialRequestIcon);
      if (imgViewSpecialRequestIcon == null) {
        break missingId;
      }

      id = R.id.relRoomSelectedRow;
      RelativeLayout relRoomSelectedRow;
      relRoomSelectedRow = rootView.findViewById(R.id.relRoomSelectedRow);
      if (relRoomSelectedRow == null) {
        break missingId;
      }

      id = R.id.relSpecialReqArea;
      RelativeLayout relSpecialReqArea;
      relSpecialReqArea = rootView.findViewById(R.id.relSpecialReqArea);
      if (relSpecialReqArea == null) {
        break missingId;
      }

      id = R.id.relSpecialRequest;
      RelativeLayout relSpecialRequest;
      relSpecialRequest = rootView.findViewById(R.id.relSpecialRequest);
      if (relSpecialRequest == null) {
        break missingId;
      }

      id = R.id.relSpecialRequestDetails;
      RelativeLayout relSpecialRequestDetails;
      relSpecialRequestDetails = rootView.findViewById(R.id.relSpecialRequestDetails);
      if (relSpecialRequestDetails == null) {
        break missingId;
      }

      id = R.id.relSpecialRequestEdit;
      RelativeLayout relSpecialRequestEdit;
      relSpecialRequestEdit = rootView.findViewById(R.id.relSpecialRequestEdit);
      if (relSpecialRequestEdit == null) {
        break missingId;
      }

      id = R.id.relSpecialRequestTextDetails;
      RelativeLayout relSpecialRequestTextDetails;
      relSpecialRequestTextDetails = rootView.findViewById(R.id.relSpecialRequestTextDetails);
      if (relSpecialRequestTextDetails == null) {
        break missingId;
      }

      // Only the first missing view is reported: if both shimmerRoomSummary and tvwMealType are
      // absent, the break happens here and the message names shimmerRoomSummary.
      id = R.id.shimmerRoomSummary;
      ShimmerFrameLayout shimmerRoomSummary;
      shimmerRoomSummary = rootView.findViewById(R.id.shimmerRoomSummary);
      if (shimmerRoomSummary == null) {
        break missingId;
      }

      id = R.id.tvwMealType;
      TextView tvwMealType;
      tvwMealType = rootView.findViewById(R.id.tvwMealType);
      if (tvwMealType == null) {
        break missingId;
      }

      id = R.id.tvwNightAndRoom;
      TextView tvwNightAndRoom;
      tvwNightAndRoom = rootView.findViewById(R.id.tvwNightAndRoom);
      if (tvwNightAndRoom == null) {
        break missingId;
      }

      id = R.id.tvwNonRefundableText;
      TextView tvwNonRefundableText;
      tvwNonRefundableText = rootView.findViewById(R.id.tvwNonRefundableText);
      if (tvwNonRefundableText == null) {
        break missingId;
      }

      id = R.id.tvwRoomTypeLabel;
      TextView tvwRoomTypeLabel;
      tvwRoomTypeLabel = rootView.findViewById(R.id.tvwRoomTypeLabel);
      if (tvwRoomTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvwSpecialRequestDetailsLabel;
      TextView tvwSpecialRequestDetailsLabel;
      tvwSpecialRequestDetailsLabel = rootView.findViewById(R.id.tvwSpecialRequestDetailsLabel);
      if (tvwSpecialRequestDetailsLabel == null) {
        break missingId;
      }

      id = R.id.tvwSpecialRequestLabel;
      TextView tvwSpecialRequestLabel;
      tvwSpecialRequestLabel = rootView.findViewById(R.id.tvwSpecialRequestLabel);
      if (tvwSpecialRequestLabel == null) {
        break missingId;
      }

      id = R.id.tvwSpecialRequests;
      TextView tvwSpecialRequests;
      tvwSpecialRequests = rootView.findViewById(R.id.tvwSpecialRequests);
      if (tvwSpecialRequests == null) {
        break missingId;
      }

      id = R.id.txtSpecialRequests;
      EditText txtSpecialRequests;
      // Last lookup; reaching the return below means all twenty ids were found with their expected
      // types.
      txtSpecialRequests = rootView.findViewById(R.id.txtSpecialRequests);
      if (txtSpecialRequests == null) {
        break missingId;
      }

      // Views are passed in the constructor's parameter order, with the root cast to match
      // getRoot's return type.
      return new HotelRoomSelectedLayoutRowBinding((RelativeLayout) rootView, cardRoomSelectedSummary,
          imgAddSpecialRequest, imgArrowSelectRoom, imgRoomSelected, imgViewSpecialRequestIcon,
          relRoomSelectedRow, relSpecialReqArea, relSpecialRequest, relSpecialRequestDetails,
          relSpecialRequestEdit, relSpecialRequestTextDetails, shimmerRoomSummary, tvwMealType,
          tvwNightAndRoom, tvwNonRefundableText, tvwRoomTypeLabel, tvwSpecialRequestDetailsLabel,
          tvwSpecialRequestLabel, tvwSpecialRequests, txtSpecialRequests);
    }
    // Reached only through a break, so id holds the resource id of the first view that was not
    // found.
    String missingId1;
    // Gives the full resource name for the message, for example
    // "com.syribex.wcflyakeed:id/tvwMealType" when that lookup failed.
    missingId1 = rootView.getResources().getResourceName(id);
    final NullPointerException missingException;
    // An unchecked exception, so callers of bind and inflate are not forced to handle it; the
    // message is the fixed prefix joined to the resource name.
    missingException = new NullPointerException("Missing required view with ID: ".concat(missingId1));
    throw missingException;
  }

}
