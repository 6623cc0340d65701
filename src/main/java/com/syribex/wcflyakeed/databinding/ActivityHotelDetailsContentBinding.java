/*
 * Holds typed references to the views of layout R.layout.activity_hotel_details_content, so
 * callers can reach them without their own ID lookups. Either inflate overload builds that layout
 * and passes its root to bind. bind looks up each required ID in a fixed order and stops at the
 * first one that cannot be found. When every ID is found, bind hands the views to the private
 * constructor, which stores them in final fields, and getRoot returns the NestedScrollView at the
 * top of the tree. A missing view ends in a NullPointerException that names its resource, so no
 * instance is ever built with a null field.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.syribex.wcflyakeed.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ViewBinding, whose single method here is getRoot. The constructor is private, so
 * instances come only from bind, and all fields are final, so the references cannot be replaced
 * after binding.
 */
public final class ActivityHotelDetailsContentBinding implements ViewBinding {
  /**
   * Top view of the bound tree; kept private so that getRoot is the only way it leaves the class.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Not found by ID: bind casts the root view itself into this field, so it and rootView hold the
   * same NestedScrollView object.
   */
  @NonNull
  public final NestedScrollView activityHotelDetailsContent;

  /**
   * Like every public view field that follows, this one is non-null once an instance exists,
   * because bind throws before construction whenever an ID cannot be found.
   */
  @NonNull
  public final Button btnSeeMoreDesc;

  @NonNull
  public final Button btnShowMoreActivities;

  @NonNull
  public final Button btnShowMoreFacilities;

  @NonNull
  public final Button btnShowMoreServices;

  @NonNull
  public final CardView cardHighlights;

  @NonNull
  public final CardView cardHotelDetails;

  @NonNull
  public final CardView cardHotelPolicies;

  @NonNull
  public final CardView cardMapHotels;

  @NonNull
  public final ImageView imgCheckInIcon;

  @NonNull
  public final ImageView imgCheckOutIcon;

  @NonNull
  public final ImageView imgHighlights;

  /**
   * Declared as the library class RoundedImageView rather than ImageView, so callers can use that
   * class's own methods without a cast; the view under this ID in the layout must be of that class
   * or bind fails.
   */
  @NonNull
  public final RoundedImageView imgHotelMapScreenshot;

  @NonNull
  public final ImageView imgHotelPoliciesIcon;

  @NonNull
  public final RatingBar rbarHotelRating;

  @NonNull
  public final RelativeLayout relActivities;

  @NonNull
  public final RelativeLayout relCardHighlights;

  @NonNull
  public final RelativeLayout relCheckOutFrom;

  @NonNull
  public final RelativeLayout relCheckinFrom;

  @NonNull
  public final RelativeLayout relFacilities;

  @NonNull
  public final RelativeLayout relHighlightsHeader;

  @NonNull
  public final RelativeLayout relHotelDetails;

  @NonNull
  public final RelativeLayout relHotelPoliciesHeader;

  @NonNull
  public final RelativeLayout relServices;

  /**
   * A ShimmerFrameLayout from the shimmer library; this class only stores the reference and never
   * starts or stops the shimmer effect.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerHotelDescription;

  /**
   * One of seven TableLayout fields; the binding adds no rows to any of them, so each holds only
   * what the layout XML declares until other code changes it.
   */
  @NonNull
  public final TableLayout tblActivities;

  @NonNull
  public final TableLayout tblChildrenAndExtraBeds;

  @NonNull
  public final TableLayout tblFacilities;

  @NonNull
  public final TableLayout tblMapLocations;

  @NonNull
  public final TableLayout tblOtherHotelPolicies;

  @NonNull
  public final TableLayout tblRoomSelections;

  @NonNull
  public final TableLayout tblServices;

  /**
   * The TextView fields are stored as found; nothing here sets their text, so each shows the
   * layout's value until other code changes it.
   */
  @NonNull
  public final TextView tvwActivitiesLabel;

  @NonNull
  public final TextView tvwCheckIn;

  @NonNull
  public final TextView tvwCheckInFromLabel;

  @NonNull
  public final TextView tvwCheckOut;

  @NonNull
  public final TextView tvwCheckOutFromLabel;

  @NonNull
  public final TextView tvwChildrenAndExtraBedsLabel;

  @NonNull
  public final TextView tvwFacilitiesLabel;

  @NonNull
  public final TextView tvwHighlightsLabel;

  @NonNull
  public final TextView tvwHotelDescription;

  @NonNull
  public final TextView tvwHotelMapAddress;

  @NonNull
  public final TextView tvwHotelName;

  @NonNull
  public final TextView tvwHotelPolicyLabel;

  @NonNull
  public final TextView tvwOtherPoliciesLabel;

  @NonNull
  public final TextView tvwRateScore;

  @NonNull
  public final TextView tvwRateScoreWord;

  @NonNull
  public final TextView tvwServicesLabel;

  /**
   * Takes the root followed by every view in field order. Many parameters share a type, so
   * swapping two TextView or TableLayout arguments at the call in bind would still compile but
   * wire the wrong views; the argument list there must keep this order.
   */
  private ActivityHotelDetailsContentBinding(@NonNull NestedScrollView rootView,
                                             @NonNull NestedScrollView activityHotelDetailsContent, @NonNull Button btnSeeMoreDesc,
                                             @NonNull Button btnShowMoreActivities, @NonNull Button btnShowMoreFacilities,
                                             @NonNull Button btnShowMoreServices, @NonNull CardView cardHighlights,
                                             @NonNull CardView cardHotelDetails, @NonNull CardView cardHotelPolicies,
                                             @NonNull CardView cardMapHotels, @NonNull ImageView imgCheckInIcon,
                                             @NonNull ImageView imgCheckOutIcon, @NonNull ImageView imgHighlights,
                                             @NonNull RoundedImageView imgHotelMapScreenshot, @NonNull ImageView imgHotelPoliciesIcon,
                                             @NonNull RatingBar rbarHotelRating, @NonNull RelativeLayout relActivities,
                                             @NonNull RelativeLayout relCardHighlights, @NonNull RelativeLayout relCheckOutFrom,
                                             @NonNull RelativeLayout relCheckinFrom, @NonNull RelativeLayout relFacilities,
                                             @NonNull RelativeLayout relHighlightsHeader, @NonNull RelativeLayout relHotelDetails,
                                             @NonNull RelativeLayout relHotelPoliciesHeader, @NonNull RelativeLayout relServices,
                                             @NonNull ShimmerFrameLayout shimmerHotelDescription, @NonNull TableLayout tblActivities,
                                             @NonNull TableLayout tblChildrenAndExtraBeds, @NonNull TableLayout tblFacilities,
                                             @NonNull TableLayout tblMapLocations, @NonNull TableLayout tblOtherHotelPolicies,
                                             @NonNull TableLayout tblRoomSelections, @NonNull TableLayout tblServices,
                                             @NonNull TextView tvwActivitiesLabel, @NonNull TextView tvwCheckIn,
                                             @NonNull TextView tvwCheckInFromLabel, @NonNull TextView tvwCheckOut,
                                             @NonNull TextView tvwCheckOutFromLabel, @NonNull TextView tvwChildrenAndExtraBedsLabel,
                                             @NonNull TextView tvwFacilitiesLabel, @NonNull TextView tvwHighlightsLabel,
                                             @NonNull TextView tvwHotelDescription, @NonNull TextView tvwHotelMapAddress,
                                             @NonNull TextView tvwHotelName, @NonNull TextView tvwHotelPolicyLabel,
                                             @NonNull TextView tvwOtherPoliciesLabel, @NonNull TextView tvwRateScore,
                                             @NonNull TextView tvwRateScoreWord, @NonNull TextView tvwServicesLabel) {
    this.rootView = rootView;
    // Receives the same object as rootView, since bind passes the cast root for both parameters.
    this.activityHotelDetailsContent = activityHotelDetailsContent;
    this.btnSeeMoreDesc = btnSeeMoreDesc;
    this.btnShowMoreActivities = btnShowMoreActivities;
    this.btnShowMoreFacilities = btnShowMoreFacilities;
    this.btnShowMoreServices = btnShowMoreServices;
    this.cardHighlights = cardHighlights;
    this.cardHotelDetails = cardHotelDetails;
    this.cardHotelPolicies = cardHotelPolicies;
    this.cardMapHotels = cardMapHotels;
    this.imgCheckInIcon = imgCheckInIcon;
    this.imgCheckOutIcon = imgCheckOutIcon;
    this.imgHighlights = imgHighlights;
    this.imgHotelMapScreenshot = imgHotelMapScreenshot;
    this.imgHotelPoliciesIcon = imgHotelPoliciesIcon;
    this.rbarHotelRating = rbarHotelRating;
    this.relActivities = relActivities;
    this.relCardHighlights = relCardHighlights;
    this.relCheckOutFrom = relCheckOutFrom;
    this.relCheckinFrom = relCheckinFrom;
    this.relFacilities = relFacilities;
    this.relHighlightsHeader = relHighlightsHeader;
    this.relHotelDetails = relHotelDetails;
    this.relHotelPoliciesHeader = relHotelPoliciesHeader;
    this.relServices = relServices;
    this.shimmerHotelDescription = shimmerHotelDescription;
    this.tblActivities = tblActivities;
    this.tblChildrenAndExtraBeds = tblChildrenAndExtraBeds;
    this.tblFacilities = tblFacilities;
    this.tblMapLocations = tblMapLocations;
    this.tblOtherHotelPolicies = tblOtherHotelPolicies;
    this.tblRoomSelections = tblRoomSelections;
    this.tblServices = tblServices;
    this.tvwActivitiesLabel = tvwActivitiesLabel;
    this.tvwCheckIn = tvwCheckIn;
    this.tvwCheckInFromLabel = tvwCheckInFromLabel;
    this.tvwCheckOut = tvwCheckOut;
    this.tvwCheckOutFromLabel = tvwCheckOutFromLabel;
    this.tvwChildrenAndExtraBedsLabel = tvwChildrenAndExtraBedsLabel;
    this.tvwFacilitiesLabel = tvwFacilitiesLabel;
    this.tvwHighlightsLabel = tvwHighlightsLabel;
    this.tvwHotelDescription = tvwHotelDescription;
    this.tvwHotelMapAddress = tvwHotelMapAddress;
    this.tvwHotelName = tvwHotelName;
    this.tvwHotelPolicyLabel = tvwHotelPolicyLabel;
    this.tvwOtherPoliciesLabel = tvwOtherPoliciesLabel;
    this.tvwRateScore = tvwRateScore;
    this.tvwRateScoreWord = tvwRateScoreWord;
    this.tvwServicesLabel = tvwServicesLabel;
  }

  /**
   * Returns the whole inflated tree, the view to set as content or add to a parent when the
   * one-argument inflate was used.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout parameters from the XML are not
   * resolved against any parent and the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityHotelDetailsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent must be
   * non-null, because the root is added to it directly.
   */
  @NonNull
  public static ActivityHotelDetailsContentBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here even when attaching is wanted: with true, LayoutInflater returns
    // the parent instead of the inflated root, and bind would then search the parent. The parent
    // is still passed so the inflater can build layout parameters suited to it.
    View root = inflater.inflate(R.layout.activity_hotel_details_content, parent, false);
    // Attaching happens after inflation and before bind; bind only reads the subtree, so the
    // result is the same either way.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing ID surfaces here as the exception thrown by bind, after the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Binds a tree that is already inflated, for example one inflated elsewhere. Returns a new
   * instance on success and throws NullPointerException naming the first absent ID; it never
   * returns null.
   */
  @NonNull
  public static ActivityHotelDetailsContentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported below.
    int id;
    // Labeled block: every successful path returns from inside it, so the throw after it is
    // reached only through one of the break statements.
    missingId: {
      // Cast without a lookup: if the root is not a NestedScrollView, a ClassCastException is
      // thrown here before any ID is checked.
      NestedScrollView activityHotelDetailsContent = (NestedScrollView) rootView;

      // Lookups run in this fixed order, which decides the report when several views are missing:
      // with both btnSeeMoreDesc and tvwServicesLabel absent, the first check breaks with id equal
      // to R.id.btnSeeMoreDesc and only that name appears in the message.
      id = R.id.btnSeeMoreDesc;
      // findViewById is generic and takes its type from this variable, so a view of another class
      // under this ID throws ClassCastException here instead of the missing-view exception.
      Button btnSeeMoreDesc = rootView.findViewById(id);
      // null means no view with this ID exists in the tree under rootView, the root itself
      // included.
      if (btnSeeMoreDesc == null) {
        break missingId;
      }

      id = R.id.btnShowMoreActivities;
      Button btnShowMoreActivities = rootView.findViewById(id);
      if (btnShowMoreActivities == null) {
        break missingId;
      }

      id = R.id.btnShowMoreFacilities;
      Button btnShowMoreFacilities = rootView.findViewById(id);
      if (btnShowMoreFacilities == null) {
        break missingId;
      }

      id = R.id.btnShowMoreServices;
      Button btnShowMoreServices = rootView.findViewById(id);
      if (btnShowMoreServices == null) {
        break missingId;
      }

      id = R.id.cardHighlights;
      CardView cardHighlights = rootView.findViewById(id);
      if (cardHighlights == null) {
        break missingId;
      }

      id = R.id.cardHotelDetails;
      CardView cardHotelDetails = rootView.findViewById(id);
      if (cardHotelDetails == null) {
        break missingId;
      }

      id = R.id.cardHotelPolicies;
      CardView cardHotelPolicies = rootView.findViewById(id);
      if (cardHotelPolicies == null) {
        break missingId;
      }

      id = R.id.cardMapHotels;
      CardView cardMapHotels = rootView.findViewById(id);
      if (cardMapHotels == null) {
        break missingId;
      }

      id = R.id.imgCheckInIcon;
      ImageView imgCheckInIcon = rootView.findViewById(id);
      if (imgCheckInIcon == null) {
        break missingId;
      }

      id = R.id.imgCheckOutIcon;
      ImageView imgCheckOutIcon = rootView.findViewById(id);
      if (imgCheckOutIcon == null) {
        break missingId;
      }

      id = R.id.imgHighlights;
      ImageView imgHighlights = rootView.findViewById(id);
      if (imgHighlights == null) {
        break missingId;
      }

      id = R.id.imgHotelMapScreenshot;
      // The cast to RoundedImageView happens at this assignment; a plain ImageView under this ID
      // fails here with ClassCastException.
      RoundedImageView imgHotelMapScreenshot = rootView.findViewById(id);
      if (imgHotelMapScreenshot == null) {
        break missingId;
      }

      id = R.id.imgHotelPoliciesIcon;
      ImageView imgHotelPoliciesIcon = rootView.findViewById(id);
      if (imgHotelPoliciesIcon == null) {
        break missingId;
      }

      id = R.id.rbarHotelRating;
      RatingBar rbarHotelRating = rootView.findViewById(id);
      if (rbarHotelRating == null) {
        break missingId;
      }

      id = R.id.relActivities;
      RelativeLayout relActivities = rootView.findViewById(id);
      if (relActivities == null) {
        break missingId;
      }

      id = R.id.relCardHighlights;
      RelativeLayout relCardHighlights = rootView.findViewById(id);
      if (relCardHighlights == null) {
        break missingId;
      }

      id = R.id.relCheckOutFrom;
      RelativeLayout relCheckOutFrom = rootView.findViewById(id);
      if (relCheckOutFrom == null) {
        break missingId;
      }

      id = R.id.relCheckinFrom;
      RelativeLayout relCheckinFrom = rootView.findViewById(id);
      if (relCheckinFrom == null) {
        break missingId;
      }

      id = R.id.relFacilities;
      RelativeLayout relFacilities = rootView.findViewById(id);
      if (relFacilities == null) {
        break missingId;
      }

      id = R.id.relHighlightsHeader;
      RelativeLayout relHighlightsHeader = rootView.findViewById(id);
      if (relHighlightsHeader == null) {
        break missingId;
      }

      id = R.id.relHotelDetails;
      RelativeLayout relHotelDetails = rootView.findViewById(id);
      if (relHotelDetails == null) {
        break missingId;
      }

      id = R.id.relHotelPoliciesHeader;
      RelativeLayout relHotelPoliciesHeader = rootView.findViewById(id);
      if (relHotelPoliciesHeader == null) {
        break missingId;
      }

      id = R.id.relServices;
      RelativeLayout relServices = rootView.findViewById(id);
      if (relServices == null) {
        break missingId;
      }

      id = R.id.shimmerHotelDescription;
      ShimmerFrameLayout shimmerHotelDescription = rootView.findViewById(id);
      if (shimmerHotelDescription == null) {
        break missingId;
      }

      id = R.id.tblActivities;
      TableLayout tblActivities = rootView.findViewById(id);
      if (tblActivities == null) {
        break missingId;
      }

      id = R.id.tblChildrenAndExtraBeds;
      TableLayout tblChildrenAndExtraBeds = rootView.findViewById(id);
      if (tblChildrenAndExtraBeds == null) {
        break missingId;
      }

      id = R.id.tblFacilities;
      TableLayout tblFacilities = rootView.findViewById(id);
      if (tblFacilities == null) {
        break missingId;
      }

      id = R.id.tblMapLocations;
      TableLayout tblMapLocations = rootView.findViewById(id);
      if (tblMapLocations == null) {
        break missingId;
      }

      id = R.id.tblOtherHotelPolicies;
      TableLayout tblOtherHotelPolicies = rootView.findViewById(id);
      if (tblOtherHotelPolicies == null) {
        break missingId;
      }

      id = R.id.tblRoomSelections;
      TableLayout tblRoomSelections = rootView.findViewById(id);
      if (tblRoomSelections == null) {
        break missingId;
      }

      id = R.id.tblServices;
      TableLayout tblServices = rootView.findViewById(id);
      if (tblServices == null) {
        break missingId;
      }

      id = R.id.tvwActivitiesLabel;
      TextView tvwActivitiesLabel = rootView.findViewById(id);
      if (tvwActivitiesLabel == null) {
        break missingId;
      }

      id = R.id.tvwCheckIn;
      TextView tvwCheckIn = rootView.findViewById(id);
      if (tvwCheckIn == null) {
        break missingId;
      }

      id = R.id.tvwCheckInFromLabel;
      TextView tvwCheckInFromLabel = rootView.findViewById(id);
      if (tvwCheckInFromLabel == null) {
        break missingId;
      }

      id = R.id.tvwCheckOut;
      TextView tvwCheckOut = rootView.findViewById(id);
      if (tvwCheckOut == null) {
        break missingId;
      }

      id = R.id.tvwCheckOutFromLabel;
      TextView tvwCheckOutFromLabel = rootView.findViewById(id);
      if (tvwCheckOutFromLabel == null) {
        break missingId;
      }

      id = R.id.tvwChildrenAndExtraBedsLabel;
      TextView tvwChildrenAndExtraBedsLabel = rootView.findViewById(id);
      if (tvwChildrenAndExtraBedsLabel == null) {
        break missingId;
      }

      id = R.id.tvwFacilitiesLabel;
      TextView tvwFacilitiesLabel = rootView.findViewById(id);
      if (tvwFacilitiesLabel == null) {
        break missingId;
      }

      id = R.id.tvwHighlightsLabel;
      TextView tvwHighlightsLabel = rootView.findViewById(id);
      if (tvwHighlightsLabel == null) {
        break missingId;
      }

      id = R.id.tvwHotelDescription;
      TextView tvwHotelDescription = rootView.findViewById(id);
      if (tvwHotelDescription == null) {
        break missingId;
      }

      id = R.id.tvwHotelMapAddress;
      TextView tvwHotelMapAddress = rootView.findViewById(id);
      if (tvwHotelMapAddress == null) {
        break missingId;
      }

      id = R.id.tvwHotelName;
      TextView tvwHotelName = rootView.findViewById(id);
      if (tvwHotelName == null) {
        break missingId;
      }

      id = R.id.tvwHotelPolicyLabel;
      TextView tvwHotelPolicyLabel = rootView.findViewById(id);
      if (tvwHotelPolicyLabel == null) {
        break missingId;
      }

      id = R.id.tvwOtherPoliciesLabel;
      TextView tvwOtherPoliciesLabel = rootView.findViewById(id);
      if (tvwOtherPoliciesLabel == null) {
        break missingId;
      }

      id = R.id.tvwRateScore;
      TextView tvwRateScore = rootView.findViewById(id);
      if (tvwRateScore == null) {
        break missingId;
      }

      id = R.id.tvwRateScoreWord;
      TextView tvwRateScoreWord = rootView.findViewById(id);
      if (tvwRateScoreWord == null) {
        break missingId;
      }

      id = R.id.tvwServicesLabel;
      TextView tvwServicesLabel = rootView.findViewById(id);
      if (tvwServicesLabel == null) {
        break missingId;
      }

      // Reached only after every lookup found its view; the root is cast a second time for the
      // private rootView field, giving the same object as activityHotelDetailsContent.
      return new ActivityHotelDetailsContentBinding((NestedScrollView) rootView,
              activityHotelDetailsContent, btnSeeMoreDesc, btnShowMoreActivities,
              btnShowMoreFacilities, btnShowMoreServices, cardHighlights, cardHotelDetails,
              cardHotelPolicies, cardMapHotels, imgCheckInIcon, imgCheckOutIcon, imgHighlights,
              imgHotelMapScreenshot, imgHotelPoliciesIcon, rbarHotelRating, relActivities,
              relCardHighlights, relCheckOutFrom, relCheckinFrom, relFacilities,
              relHighlightsHeader, relHotelDetails, relHotelPoliciesHeader, relServices,
              shimmerHotelDescription, tblActivities, tblChildrenAndExtraBeds, tblFacilities,
              tblMapLocations, tblOtherHotelPolicies, tblRoomSelections, tblServices,
              tvwActivitiesLabel, tvwCheckIn, tvwCheckInFromLabel, tvwCheckOut,
              tvwCheckOutFromLabel, tvwChildrenAndExtraBedsLabel, tvwFacilitiesLabel,
              tvwHighlightsLabel, tvwHotelDescription, tvwHotelMapAddress, tvwHotelName,
              tvwHotelPolicyLabel, tvwOtherPoliciesLabel, tvwRateScore, tvwRateScoreWord,
              tvwServicesLabel);
    }
    // id still holds the ID whose lookup failed; getResourceName turns it into the full resource
    // name in package:type/entry form, so the message names the view rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
