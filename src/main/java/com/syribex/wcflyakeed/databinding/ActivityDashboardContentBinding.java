/*
 * Binds the activity_dashboard_content layout: a CoordinatorLayout root with two BottomBar views,
 * two FrameLayouts, a search button and a Lottie animation view. The inflate methods build the
 * view tree and call bind, and bind can also wrap a root inflated elsewhere. bind checks every
 * child in a fixed order and throws at the first absent one, so a returned binding has no null
 * fields and all of them belong to the tree from getRoot.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.syribex.wcflyakeed.R;
import com.roughike.bottombar.BottomBar;

public final class ActivityDashboardContentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  /**
   * This is a second BottomBar in the same layout with its own id; both bars must be present, or
   * bind fails.
   */
  @NonNull
  public final BottomBar bottomBarPIF;

  @NonNull
  public final FrameLayout container;

  /**
   * This is the same instance as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final CoordinatorLayout dashboardContent;

  @NonNull
  public final ImageButton fabSearchFlights;

  @NonNull
  public final LottieAnimationView fabSearchFlightsAnimation;

  @NonNull
  public final FrameLayout frmBottomNav;

  private ActivityDashboardContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomBar bottomBar, @NonNull BottomBar bottomBarPIF,
      @NonNull FrameLayout container, @NonNull CoordinatorLayout dashboardContent,
      @NonNull ImageButton fabSearchFlights,
      @NonNull LottieAnimationView fabSearchFlightsAnimation,
      @NonNull FrameLayout frmBottomNav) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomBarPIF = bottomBarPIF;
    this.container = container;
    this.dashboardContent = dashboardContent;
    this.fabSearchFlights = fabSearchFlights;
    this.fabSearchFlightsAnimation = fabSearchFlightsAnimation;
    this.frmBottomNav = frmBottomNav;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardContentBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned binding's root has no parent, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, LayoutInflater would return the parent instead of the layout root,
    // so false is needed for bind to receive the CoordinatorLayout root; attachment is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_dashboard_content, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true, or it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This is the first check in the chain; if bottomBar is missing, id is still R.id.bottomBar
      // at the break, and that name goes into the exception.
      id = R.id.bottomBar;
      BottomBar bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }
      id = R.id.bottomBarPIF;
      BottomBar bottomBarPIF = rootView.findViewById(id);
      if (bottomBarPIF == null) {
        break missingId;
      }
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }
      // The cast comes after three lookups, so a missing bottom bar or container is reported
      // before any mismatch in the root's type.
      CoordinatorLayout dashboardContent = (CoordinatorLayout) rootView;

      id = R.id.fabSearchFlights;
      ImageButton fabSearchFlights = rootView.findViewById(id);
      if (fabSearchFlights == null) {
        break missingId;
      }
      id = R.id.fabSearchFlightsAnimation;
      LottieAnimationView fabSearchFlightsAnimation = rootView.findViewById(id);
      if (fabSearchFlightsAnimation == null) {
        break missingId;
      }
      id = R.id.frmBottomNav;
      FrameLayout frmBottomNav = rootView.findViewById(id);
      if (frmBottomNav == null) {
        break missingId;
      }
      return new ActivityDashboardContentBinding((CoordinatorLayout) rootView, bottomBar,
          bottomBarPIF, container, dashboardContent, fabSearchFlights, fabSearchFlightsAnimation,
          frmBottomNav);
    }
    // getResourceName turns the numeric id held at the break into its package:type/entry name, so
    // the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
