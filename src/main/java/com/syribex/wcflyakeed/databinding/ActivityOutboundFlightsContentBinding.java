/*
 * Gives typed access to four views of the activity_outbound_flights_content layout: a button, a
 * Lottie animation view, a RelativeLayout and an UltimateRecyclerView. Either inflate overload
 * builds the tree and calls bind, which resolves the four ids in order and throws on the first
 * missing one. The root is a LinearLayout and is reachable only through getRoot, not through a
 * public field. Several of these ids are also resolved by ActivityOutboundFlightsBinding.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.syribex.wcflyakeed.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

public final class ActivityOutboundFlightsContentBinding implements ViewBinding {
  /**
   * The only reference to the root. Unlike the other bindings, there is no public field for it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUnavailableNext;

  @NonNull
  public final LottieAnimationView pbLoading;

  @NonNull
  public final RelativeLayout relLoadingFlights;

  /**
   * Resolved as an UltimateRecyclerView, whereas ActivityOutboundFlightsBinding reads the same
   * rvw_departures id as a plain RecyclerView.
   */
  @NonNull
  public final UltimateRecyclerView rvwDepartures;

  private ActivityOutboundFlightsContentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnUnavailableNext, @NonNull LottieAnimationView pbLoading,
      @NonNull RelativeLayout relLoadingFlights, @NonNull UltimateRecyclerView rvwDepartures) {
    this.rootView = rootView;
    this.btnUnavailableNext = btnUnavailableNext;
    this.pbLoading = pbLoading;
    this.relLoadingFlights = relLoadingFlights;
    this.rvwDepartures = rvwDepartures;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutboundFlightsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutboundFlightsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off during inflation so the inflated root is returned, then added to a
    // non-null parent by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_outbound_flights_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutboundFlightsContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // No cast of the root happens before the lookups. A root that is not a LinearLayout
      // therefore passes all four checks and fails only at the constructor call below.
      id = R.id.btnUnavailableNext;
      Button btnUnavailableNext = rootView.findViewById(R.id.btnUnavailableNext);
      if (btnUnavailableNext == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      LottieAnimationView pbLoading = rootView.findViewById(R.id.pbLoading);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rel_loading_flights;
      RelativeLayout relLoadingFlights = rootView.findViewById(R.id.rel_loading_flights);
      if (relLoadingFlights == null) {
        break missingId;
      }

      id = R.id.rvw_departures;
      UltimateRecyclerView rvwDepartures = rootView.findViewById(R.id.rvw_departures);
      if (rvwDepartures == null) {
        break missingId;
      }

      // The cast to LinearLayout happens here, so a wrong root type throws ClassCastException only
      // after every lookup has succeeded.
      return new ActivityOutboundFlightsContentBinding((LinearLayout) rootView,
              btnUnavailableNext, pbLoading, relLoadingFlights, rvwDepartures);
    }
    // The id of the first missing view becomes its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
