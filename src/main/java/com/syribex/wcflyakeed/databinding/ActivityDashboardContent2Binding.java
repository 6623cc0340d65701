/*
 * Binds the activity_dashboard_content2 layout: a CoordinatorLayout root holding a FrameLayout
 * container, a BottomNavigationView, a search button and a Lottie animation view. The inflate
 * methods inflate the layout and pass its root to bind. bind resolves each child once and throws
 * at the first one missing, so the binding's fields are all non-null. Here the container lookup
 * happens before the root is cast, unlike in layouts whose root is cast first.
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
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.syribex.wcflyakeed.R;

public final class ActivityDashboardContent2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * This is the same object as rootView, taken from the cast in bind.
   */
  @NonNull
  public final CoordinatorLayout dashboardContent;

  @NonNull
  public final BottomNavigationView dashboardNavBar;

  @NonNull
  public final ImageButton fabSearchFlights;

  @NonNull
  public final LottieAnimationView fabSearchFlightsAnimation;

  private ActivityDashboardContent2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout container, @NonNull CoordinatorLayout dashboardContent,
      @NonNull BottomNavigationView dashboardNavBar, @NonNull ImageButton fabSearchFlights,
      @NonNull LottieAnimationView fabSearchFlightsAnimation) {
    this.rootView = rootView;
    this.container = container;
    this.dashboardContent = dashboardContent;
    this.dashboardNavBar = dashboardNavBar;
    this.fabSearchFlights = fabSearchFlights;
    this.fabSearchFlightsAnimation = fabSearchFlightsAnimation;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardContent2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardContent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout root that bind expects, and the
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_dashboard_content2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardContent2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This lookup comes before the cast, so a root that lacks the container is reported through
      // the missing-view message even if the root is also of the wrong type.
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }
      // A root of another type throws ClassCastException here, after container has been found but
      // before the other lookups run.
      CoordinatorLayout dashboardContent = (CoordinatorLayout) rootView;

      id = R.id.dashboardNavBar;
      BottomNavigationView dashboardNavBar = rootView.findViewById(id);
      if (dashboardNavBar == null) {
        break missingId;
      }
      id = R.id.fabSearchFlights;
      ImageButton fabSearchFlights = rootView.findViewById(id);
      if (fabSearchFlights == null) {
        break missingId;
      }
      id = R.id.fabSearchFlightsAnimation;
      // The result is assigned to LottieAnimationView through findViewById's generic return type,
      // so a view of another type under this id fails with ClassCastException at this line.
      LottieAnimationView fabSearchFlightsAnimation = rootView.findViewById(id);
      if (fabSearchFlightsAnimation == null) {
        break missingId;
      }
      return new ActivityDashboardContent2Binding((CoordinatorLayout) rootView, container,
          dashboardContent, dashboardNavBar, fabSearchFlights, fabSearchFlightsAnimation);
    }
    // The message carries the full resource name of the id held at the break; for example, when
    // only fabSearchFlights is absent, the name ends in id/fabSearchFlights.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
