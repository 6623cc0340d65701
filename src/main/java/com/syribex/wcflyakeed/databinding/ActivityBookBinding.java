/*
 * Holds typed references to the views of the activity_book layout, so callers can reach them
 * without repeated lookups. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up each required view by id in a fixed order and throws, naming that id's
 * resource, at the first one that is absent. Once built, every public field points into the tree
 * that getRoot returns, and all references stay the same because every field is final.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

/**
 * Instances exist only through bind, because the constructor is private, and each instance is tied
 * to exactly one inflated view tree.
 */
public final class ActivityBookBinding implements ViewBinding {
  /**
   * This is the root of the whole tree; it is kept private and exposed through getRoot, which
   * returns it with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarPassengerDetails;

  @NonNull
  public final ImageButton btnBack;

  /**
   * The three cards are looked up independently of each other, and bind fails if any one of them
   * is missing from the layout.
   */
  @NonNull
  public final CardView cardBookFlights;

  @NonNull
  public final CardView cardBookHotel;

  @NonNull
  public final CardView cardBookWorldCupTickets;

  @NonNull
  public final ImageView imgFlight;

  @NonNull
  public final ImageView imgHotel;

  @NonNull
  public final ImageView imgTicket;

  @NonNull
  public final LinearLayout lnrNavigation;

  @NonNull
  public final ScrollView svwUser;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbarHistory;

  @NonNull
  public final TextView tvwBookAHotelInDohaLabel;

  @NonNull
  public final TextView tvwBookFlightsToDohaLabel;

  @NonNull
  public final TextView tvwBookWCTicketLabel;

  @NonNull
  public final TextView tvwPassengerActionTitle;

  @NonNull
  public final View viewBackgroundColor;

  private ActivityBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarPassengerDetails, @NonNull ImageButton btnBack,
      @NonNull CardView cardBookFlights, @NonNull CardView cardBookHotel,
      @NonNull CardView cardBookWorldCupTickets, @NonNull ImageView imgFlight,
      @NonNull ImageView imgHotel, @NonNull ImageView imgTicket, @NonNull LinearLayout lnrNavigation,
      @NonNull ScrollView svwUser, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbarHistory, @NonNull TextView tvwBookAHotelInDohaLabel,
      @NonNull TextView tvwBookFlightsToDohaLabel, @NonNull TextView tvwBookWCTicketLabel,
      @NonNull TextView tvwPassengerActionTitle, @NonNull View viewBackgroundColor) {
    this.rootView = rootView;
    this.appBarPassengerDetails = appBarPassengerDetails;
    this.btnBack = btnBack;
    this.cardBookFlights = cardBookFlights;
    this.cardBookHotel = cardBookHotel;
    this.cardBookWorldCupTickets = cardBookWorldCupTickets;
    this.imgFlight = imgFlight;
    this.imgHotel = imgHotel;
    this.imgTicket = imgTicket;
    this.lnrNavigation = lnrNavigation;
    this.svwUser = svwUser;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarHistory = toolbarHistory;
    this.tvwBookAHotelInDohaLabel = tvwBookAHotelInDohaLabel;
    this.tvwBookFlightsToDohaLabel = tvwBookFlightsToDohaLabel;
    this.tvwBookWCTicketLabel = tvwBookWCTicketLabel;
    this.tvwPassengerActionTitle = tvwPassengerActionTitle;
    this.viewBackgroundColor = viewBackgroundColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact object passed to bind, so showing this root shows every view held in the
    // public fields.
    return rootView;
  }

  @NonNull
  public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container; use the
    // three-argument form when the result goes into a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching is requested, so the parent only
    // supplies layout parameters here and the returned view is the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_book, parent, false);
    if (attachToParent) {
      // Adding by hand keeps the return value pointing at the inflated root; parent must be
      // non-null whenever attachToParent is true, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes id before its lookup, so a break carries exactly the id that failed; checks
    // run in field order, so with both btnBack and imgHotel absent the message names btnBack.
    missingId: {
      id = R.id.appBarPassengerDetails;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id, whereas a view of the wrong class fails with ClassCastException at this assignment
      // instead.
      AppBarLayout appBarPassengerDetails = rootView.findViewById(id);
      if (appBarPassengerDetails == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cardBookFlights;
      CardView cardBookFlights = rootView.findViewById(id);
      if (cardBookFlights == null) {
        break missingId;
      }

      id = R.id.cardBookHotel;
      CardView cardBookHotel = rootView.findViewById(id);
      if (cardBookHotel == null) {
        break missingId;
      }

      id = R.id.cardBookWorldCupTickets;
      CardView cardBookWorldCupTickets = rootView.findViewById(id);
      if (cardBookWorldCupTickets == null) {
        break missingId;
      }

      id = R.id.imgFlight;
      ImageView imgFlight = rootView.findViewById(id);
      if (imgFlight == null) {
        break missingId;
      }

      id = R.id.imgHotel;
      ImageView imgHotel = rootView.findViewById(id);
      if (imgHotel == null) {
        break missingId;
      }

      id = R.id.imgTicket;
      ImageView imgTicket = rootView.findViewById(id);
      if (imgTicket == null) {
        break missingId;
      }

      id = R.id.lnrNavigation;
      LinearLayout lnrNavigation = rootView.findViewById(id);
      if (lnrNavigation == null) {
        break missingId;
      }

      id = R.id.svwUser;
      ScrollView svwUser = rootView.findViewById(id);
      if (svwUser == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarHistory;
      Toolbar toolbarHistory = rootView.findViewById(id);
      if (toolbarHistory == null) {
        break missingId;
      }

      id = R.id.tvwBookAHotelInDohaLabel;
      TextView tvwBookAHotelInDohaLabel = rootView.findViewById(id);
      if (tvwBookAHotelInDohaLabel == null) {
        break missingId;
      }

      id = R.id.tvwBookFlightsToDohaLabel;
      TextView tvwBookFlightsToDohaLabel = rootView.findViewById(id);
      if (tvwBookFlightsToDohaLabel == null) {
        break missingId;
      }

      id = R.id.tvwBookWCTicketLabel;
      TextView tvwBookWCTicketLabel = rootView.findViewById(id);
      if (tvwBookWCTicketLabel == null) {
        break missingId;
      }

      id = R.id.tvwPassengerActionTitle;
      TextView tvwPassengerActionTitle = rootView.findViewById(id);
      if (tvwPassengerActionTitle == null) {
        break missingId;
      }

      id = R.id.viewBackgroundColor;
      View viewBackgroundColor = rootView.findViewById(id);
      if (viewBackgroundColor == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast requires the layout root to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityBookBinding((ConstraintLayout) rootView, appBarPassengerDetails, btnBack,
          cardBookFlights, cardBookHotel, cardBookWorldCupTickets, imgFlight, imgHotel, imgTicket,
          lnrNavigation, svwUser, swipeRefreshLayout, toolbarHistory, tvwBookAHotelInDohaLabel,
          tvwBookFlightsToDohaLabel, tvwBookWCTicketLabel, tvwPassengerActionTitle,
          viewBackgroundColor);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the error states
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning a partly filled object, means callers never see a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
