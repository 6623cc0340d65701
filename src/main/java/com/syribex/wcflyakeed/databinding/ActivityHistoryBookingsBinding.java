/*
 * Gives typed, final access to the views of the activity_history_bookings layout: a toolbar, a tab
 * strip whose entries are RelativeLayouts and TextViews, a ViewPager2, and a SwipeRefreshLayout.
 * The inflate overloads read the layout and pass its root to bind. bind resolves fifteen child ids
 * one after another and stops at the first missing one with a NullPointerException that names it.
 * Only a complete set of views reaches the private constructor, so no field of a built binding is
 * null. The fields are final, so swapping a view later does not update them.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

public final class ActivityHistoryBookingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by id: bind stores the cast root here, so this field and getRoot return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout activityHistoricalBookings;

  @NonNull
  public final AppBarLayout appBarHistory;

  /**
   * Typed as RelativeLayout despite its name, so callers cannot treat it as a Button.
   */
  @NonNull
  public final RelativeLayout btnAnimated;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnFilterHistory;

  @NonNull
  public final RelativeLayout btnFlights;

  @NonNull
  public final RelativeLayout btnHotels;

  @NonNull
  public final ConstraintLayout constraintTabsContainer;

  /**
   * The pager view only; this binding sets no adapter on it.
   */
  @NonNull
  public final ViewPager2 historyTabsViewPager;

  @NonNull
  public final RelativeLayout relHistoryTabs;

  @NonNull
  public final SwipeRefreshLayout swipeBookingHistory;

  @NonNull
  public final Toolbar toolbarHistory;

  @NonNull
  public final TextView tvwFlightsLabel;

  @NonNull
  public final TextView tvwHistoryTitle;

  @NonNull
  public final TextView tvwHotelsLabel;

  @NonNull
  public final TextView tvwLabelAnimated;

  /**
   * Private so that only bind, after all fifteen lookups have succeeded, can build an instance.
   */
  private ActivityHistoryBookingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityHistoricalBookings, @NonNull AppBarLayout appBarHistory,
      @NonNull RelativeLayout btnAnimated, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnFilterHistory, @NonNull RelativeLayout btnFlights,
      @NonNull RelativeLayout btnHotels, @NonNull ConstraintLayout constraintTabsContainer,
      @NonNull ViewPager2 historyTabsViewPager, @NonNull RelativeLayout relHistoryTabs,
      @NonNull SwipeRefreshLayout swipeBookingHistory, @NonNull Toolbar toolbarHistory,
      @NonNull TextView tvwFlightsLabel, @NonNull TextView tvwHistoryTitle,
      @NonNull TextView tvwHotelsLabel, @NonNull TextView tvwLabelAnimated) {
    this.rootView = rootView;
    this.activityHistoricalBookings = activityHistoricalBookings;
    this.appBarHistory = appBarHistory;
    this.btnAnimated = btnAnimated;
    this.btnBack = btnBack;
    this.btnFilterHistory = btnFilterHistory;
    this.btnFlights = btnFlights;
    this.btnHotels = btnHotels;
    this.constraintTabsContainer = constraintTabsContainer;
    this.historyTabsViewPager = historyTabsViewPager;
    this.relHistoryTabs = relHistoryTabs;
    this.swipeBookingHistory = swipeBookingHistory;
    this.toolbarHistory = toolbarHistory;
    this.tvwFlightsLabel = tvwFlightsLabel;
    this.tvwHistoryTitle = tvwHistoryTitle;
    this.tvwHotelsLabel = tvwHotelsLabel;
    this.tvwLabelAnimated = tvwLabelAnimated;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the inflated root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand below, so bind receives
    // the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.activity_history_bookings, parent, false);
    if (attachToParent) {
      // parent is @Nullable, yet this call needs a non-null parent whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBookingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // break missingId jumps past the return to the throw below, so each lookup needs only one
    // check and the failure is reported in one place.
    missingId: {
      // The cast comes first, so a root of another type fails with ClassCastException before any
      // lookup runs.
      RelativeLayout activityHistoricalBookings = (RelativeLayout) rootView;

      id = R.id.appBarHistory;
      // findViewById searches rootView and all its descendants; if an id is used more than once in
      // the tree, the view it returns first is the one bound.
      AppBarLayout appBarHistory = rootView.findViewById(id);
      if (appBarHistory == null) {
        break missingId;
      }

      id = R.id.btnAnimated;
      RelativeLayout btnAnimated = rootView.findViewById(id);
      if (btnAnimated == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFilterHistory;
      ImageButton btnFilterHistory = rootView.findViewById(id);
      if (btnFilterHistory == null) {
        break missingId;
      }

      id = R.id.btnFlights;
      RelativeLayout btnFlights = rootView.findViewById(id);
      if (btnFlights == null) {
        break missingId;
      }

      id = R.id.btnHotels;
      RelativeLayout btnHotels = rootView.findViewById(id);
      if (btnHotels == null) {
        break missingId;
      }

      // If constraintTabsContainer is the first absent id, the seven lookups before it have
      // succeeded, and the exception names constraintTabsContainer.
      id = R.id.constraintTabsContainer;
      ConstraintLayout constraintTabsContainer = rootView.findViewById(id);
      if (constraintTabsContainer == null) {
        break missingId;
      }

      id = R.id.historyTabsViewPager;
      ViewPager2 historyTabsViewPager = rootView.findViewById(id);
      if (historyTabsViewPager == null) {
        break missingId;
      }

      id = R.id.relHistoryTabs;
      RelativeLayout relHistoryTabs = rootView.findViewById(id);
      if (relHistoryTabs == null) {
        break missingId;
      }

      id = R.id.swipeBookingHistory;
      SwipeRefreshLayout swipeBookingHistory = rootView.findViewById(id);
      if (swipeBookingHistory == null) {
        break missingId;
      }

      id = R.id.toolbarHistory;
      Toolbar toolbarHistory = rootView.findViewById(id);
      if (toolbarHistory == null) {
        break missingId;
      }

      id = R.id.tvwFlightsLabel;
      TextView tvwFlightsLabel = rootView.findViewById(id);
      if (tvwFlightsLabel == null) {
        break missingId;
      }

      id = R.id.tvwHistoryTitle;
      TextView tvwHistoryTitle = rootView.findViewById(id);
      if (tvwHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tvwHotelsLabel;
      TextView tvwHotelsLabel = rootView.findViewById(id);
      if (tvwHotelsLabel == null) {
        break missingId;
      }

      // Last lookup: passing it is the only way to reach the constructor call below.
      id = R.id.tvwLabelAnimated;
      TextView tvwLabelAnimated = rootView.findViewById(id);
      if (tvwLabelAnimated == null) {
        break missingId;
      }

      return new ActivityHistoryBookingsBinding((RelativeLayout) rootView,
          activityHistoricalBookings, appBarHistory, btnAnimated, btnBack, btnFilterHistory,
          btnFlights, btnHotels, constraintTabsContainer, historyTabsViewPager, relHistoryTabs,
          swipeBookingHistory, toolbarHistory, tvwFlightsLabel, tvwHistoryTitle, tvwHotelsLabel,
          tvwLabelAnimated);
    }
    // id still holds the value set just before the failed lookup, so the resource name and the
    // message name the same view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
