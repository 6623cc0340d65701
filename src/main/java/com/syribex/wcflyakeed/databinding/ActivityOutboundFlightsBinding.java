/*
 * Gives typed access to the views of the activity_outbound_flights layout. Its fields cover a
 * toolbar, several buttons, two Lottie animation views, a ViewPager, a RecyclerView and a set of
 * RelativeLayout containers and labels. Either inflate overload builds the tree and passes its
 * root to bind. bind resolves twenty-one required ids one after another and throws on the first
 * that is missing. When all are present, it passes every view to the private constructor in one
 * call. The root must be a RelativeLayout and is exposed both through getRoot and as the public
 * activityDepartureFlights field. The same instance backs both, so changes made through one are
 * seen through the other.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

public final class ActivityOutboundFlightsBinding implements ViewBinding {
  /**
   * Holds the same object as activityDepartureFlights, so getRoot returns the root typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityDepartureFlights;

  @NonNull
  public final AppBarLayout appBarMainOutbound;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnChatSupport;

  @NonNull
  public final ImageButton btnFilterOutbound;

  @NonNull
  public final Button btnUnavailableNext;

  @NonNull
  public final ImageView imgFlexiDateButton;

  /**
   * A LottieAnimationView, so it plays a Lottie animation rather than a platform progress
   * indicator.
   */
  @NonNull
  public final LottieAnimationView lotLoadingPolicies;

  /**
   * Despite the pb prefix, this is also a LottieAnimationView, not a ProgressBar. Code that treats
   * it as a ProgressBar would not compile against this field.
   */
  @NonNull
  public final LottieAnimationView pbLoading;

  @NonNull
  public final RelativeLayout relErrorViewDeparture;

  @NonNull
  public final RelativeLayout relFlexiDate;

  @NonNull
  public final RelativeLayout relFlexibleDates;

  @NonNull
  public final RelativeLayout relLoadingFlights;

  @NonNull
  public final RelativeLayout relLoadingPolicies;

  /**
   * A plain RecyclerView here. ActivityOutboundFlightsContentBinding resolves the same
   * R.id.rvw_departures id as an UltimateRecyclerView instead.
   */
  @NonNull
  public final RecyclerView rvwDepartures;

  @NonNull
  public final Toolbar toolbarOutbound;

  @NonNull
  public final TextView tvwDateAndNumOfPassengers;

  @NonNull
  public final TextView tvwFlexiDateLabel;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwMessage;

  @NonNull
  public final TextView tvwOutboundTitle;

  /**
   * A ViewPager. It is the last view bind checks, so it is assigned only after all twenty earlier
   * lookups have succeeded.
   */
  @NonNull
  public final ViewPager vpFlexibleDates;

  /**
   * Private, so the only way in is bind. Each argument is therefore non-null, and all but the two
   * root arguments came from findViewById on the root.
   */
  private ActivityOutboundFlightsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityDepartureFlights, @NonNull AppBarLayout appBarMainOutbound,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnChatSupport,
      @NonNull ImageButton btnFilterOutbound, @NonNull Button btnUnavailableNext,
      @NonNull ImageView imgFlexiDateButton, @NonNull LottieAnimationView lotLoadingPolicies,
      @NonNull LottieAnimationView pbLoading, @NonNull RelativeLayout relErrorViewDeparture,
      @NonNull RelativeLayout relFlexiDate, @NonNull RelativeLayout relFlexibleDates,
      @NonNull RelativeLayout relLoadingFlights, @NonNull RelativeLayout relLoadingPolicies,
      @NonNull RecyclerView rvwDepartures, @NonNull Toolbar toolbarOutbound,
      @NonNull TextView tvwDateAndNumOfPassengers, @NonNull TextView tvwFlexiDateLabel,
      @NonNull TextView tvwLargeMessage, @NonNull TextView tvwMessage,
      @NonNull TextView tvwOutboundTitle, @NonNull ViewPager vpFlexibleDates) {
    this.rootView = rootView;
    this.activityDepartureFlights = activityDepartureFlights;
    this.appBarMainOutbound = appBarMainOutbound;
    this.btnBack = btnBack;
    this.btnChatSupport = btnChatSupport;
    this.btnFilterOutbound = btnFilterOutbound;
    this.btnUnavailableNext = btnUnavailableNext;
    this.imgFlexiDateButton = imgFlexiDateButton;
    this.lotLoadingPolicies = lotLoadingPolicies;
    this.pbLoading = pbLoading;
    this.relErrorViewDeparture = relErrorViewDeparture;
    this.relFlexiDate = relFlexiDate;
    this.relFlexibleDates = relFlexibleDates;
    this.relLoadingFlights = relLoadingFlights;
    this.relLoadingPolicies = relLoadingPolicies;
    this.rvwDepartures = rvwDepartures;
    this.toolbarOutbound = toolbarOutbound;
    this.tvwDateAndNumOfPassengers = tvwDateAndNumOfPassengers;
    this.tvwFlexiDateLabel = tvwFlexiDateLabel;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwMessage = tvwMessage;
    this.tvwOutboundTitle = tvwOutboundTitle;
    this.vpFlexibleDates = vpFlexibleDates;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no container-derived layout
   * params.
   */
  @NonNull
  public static ActivityOutboundFlightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutboundFlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachment off keeps the parent's layout params on the root
    // while still returning the inflated root rather than parent. Attaching is then done by hand,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_outbound_flights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutboundFlightsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself is activityDepartureFlights. Any root type other than RelativeLayout
      // throws ClassCastException here, before the first lookup.
      RelativeLayout activityDepartureFlights = (RelativeLayout) rootView;

      // id is updated before each lookup, so after a break it names the missing view. For example,
      // if pbLoading is absent, id is R.id.pbLoading, the earlier seven views were found and the
      // thirteen later checks never run.
      id = R.id.appBarMainOutbound;
      AppBarLayout appBarMainOutbound = rootView.findViewById(R.id.appBarMainOutbound);
      if (appBarMainOutbound == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(R.id.btnBack);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnChatSupport;
      ImageButton btnChatSupport = rootView.findViewById(R.id.btnChatSupport);
      if (btnChatSupport == null) {
        break missingId;
      }

      id = R.id.btnFilterOutbound;
      ImageButton btnFilterOutbound = rootView.findViewById(R.id.btnFilterOutbound);
      if (btnFilterOutbound == null) {
        break missingId;
      }

      id = R.id.btnUnavailableNext;
      Button btnUnavailableNext = rootView.findViewById(R.id.btnUnavailableNext);
      if (btnUnavailableNext == null) {
        break missingId;
      }

      id = R.id.imgFlexiDateButton;
      ImageView imgFlexiDateButton = rootView.findViewById(R.id.imgFlexiDateButton);
      if (imgFlexiDateButton == null) {
        break missingId;
      }

      id = R.id.lotLoadingPolicies;
      LottieAnimationView lotLoadingPolicies = rootView.findViewById(R.id.lotLoadingPolicies);
      if (lotLoadingPolicies == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      // The same R.id.pbLoading id is also resolved as a LottieAnimationView by
      // ActivityOutboundFlightsContentBinding.
      LottieAnimationView pbLoading = rootView.findViewById(R.id.pbLoading);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rel_error_view_departure;
      RelativeLayout relErrorViewDeparture = rootView.findViewById(R.id.rel_error_view_departure);
      if (relErrorViewDeparture == null) {
        break missingId;
      }

      id = R.id.rel_flexi_date;
      RelativeLayout relFlexiDate = rootView.findViewById(R.id.rel_flexi_date);
      if (relFlexiDate == null) {
        break missingId;
      }

      id = R.id.rel_flexible_dates;
      RelativeLayout relFlexibleDates = rootView.findViewById(R.id.rel_flexible_dates);
      if (relFlexibleDates == null) {
        break missingId;
      }

      id = R.id.rel_loading_flights;
      RelativeLayout relLoadingFlights = rootView.findViewById(R.id.rel_loading_flights);
      if (relLoadingFlights == null) {
        break missingId;
      }

      id = R.id.rel_loading_policies;
      RelativeLayout relLoadingPolicies = rootView.findViewById(R.id.rel_loading_policies);
      if (relLoadingPolicies == null) {
        break missingId;
      }

      id = R.id.rvw_departures;
      // findViewById infers its type from the variable, so a view with this id that is not a
      // RecyclerView fails with ClassCastException here, not with the missing-view message.
      RecyclerView rvwDepartures = rootView.findViewById(R.id.rvw_departures);
      if (rvwDepartures == null) {
        break missingId;
      }

      id = R.id.toolbarOutbound;
      Toolbar toolbarOutbound = rootView.findViewById(R.id.toolbarOutbound);
      if (toolbarOutbound == null) {
        break missingId;
      }

      id = R.id.tvwDateAndNumOfPassengers;
      TextView tvwDateAndNumOfPassengers = rootView.findViewById(R.id.tvwDateAndNumOfPassengers);
      if (tvwDateAndNumOfPassengers == null) {
        break missingId;
      }

      id = R.id.tvwFlexiDateLabel;
      TextView tvwFlexiDateLabel = rootView.findViewById(R.id.tvwFlexiDateLabel);
      if (tvwFlexiDateLabel == null) {
        break missingId;
      }

      id = R.id.tvwLargeMessage;
      TextView tvwLargeMessage = rootView.findViewById(R.id.tvwLargeMessage);
      if (tvwLargeMessage == null) {
        break missingId;
      }

      id = R.id.tvwMessage;
      TextView tvwMessage = rootView.findViewById(R.id.tvwMessage);
      if (tvwMessage == null) {
        break missingId;
      }

      id = R.id.tvwOutboundTitle;
      TextView tvwOutboundTitle = rootView.findViewById(R.id.tvwOutboundTitle);
      if (tvwOutboundTitle == null) {
        break missingId;
      }

      id = R.id.vpFlexibleDates;
      ViewPager vpFlexibleDates = rootView.findViewById(R.id.vpFlexibleDates);
      if (vpFlexibleDates == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups have found their views.
      return new ActivityOutboundFlightsBinding((RelativeLayout) rootView,
          activityDepartureFlights, appBarMainOutbound, btnBack, btnChatSupport, btnFilterOutbound,
          btnUnavailableNext, imgFlexiDateButton, lotLoadingPolicies, pbLoading,
          relErrorViewDeparture, relFlexiDate, relFlexibleDates, relLoadingFlights,
          relLoadingPolicies, rvwDepartures, toolbarOutbound, tvwDateAndNumOfPassengers,
          tvwFlexiDateLabel, tvwLargeMessage, tvwMessage, tvwOutboundTitle, vpFlexibleDates);
    }
    // The id is turned into its package:type/entry resource name so the exception says which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
