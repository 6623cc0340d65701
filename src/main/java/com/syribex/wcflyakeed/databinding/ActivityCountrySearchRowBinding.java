/*
 * Wraps a row layout whose root RelativeLayout contains a nested RelativeLayout, a RecyclerView
 * and three TextViews, and exposes each as a typed, non-null field. Callers either use one of the
 * two inflate methods, both of which end in bind, or pass an already inflated view straight to
 * bind. bind looks up every child by ID in a fixed order and throws on the first one it cannot
 * find, so any instance it returns has all fields set.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class ActivityCountrySearchRowBinding implements ViewBinding {
  /**
   * Holds the same RelativeLayout object as activityCountrySearchRow; it stays private so that
   * getRoot is the single accessor required by ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityCountrySearchRow;

  @NonNull
  public final RelativeLayout relAirport;

  @NonNull
  public final RecyclerView rvwAirportsOfCity;

  @NonNull
  public final TextView tvwAirportAndCity;

  @NonNull
  public final TextView tvwCountryName;

  @NonNull
  public final TextView tvwRouteCode;

  private ActivityCountrySearchRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityCountrySearchRow, @NonNull RelativeLayout relAirport,
      @NonNull RecyclerView rvwAirportsOfCity, @NonNull TextView tvwAirportAndCity,
      @NonNull TextView tvwCountryName, @NonNull TextView tvwRouteCode) {
    this.rootView = rootView;
    this.activityCountrySearchRow = activityCountrySearchRow;
    this.relAirport = relAirport;
    this.rvwAirportsOfCity = rvwAirportsOfCity;
    this.tvwAirportAndCity = tvwAirportAndCity;
    this.tvwCountryName = tvwCountryName;
    this.tvwRouteCode = tvwRouteCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountrySearchRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached; the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountrySearchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here because an attaching inflate returns the parent instead of
    // the row, and bind must receive the row's own root. Passing parent still lets the inflater
    // build layout params that suit it.
    View root = inflater.inflate(R.layout.activity_country_search_row, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountrySearchRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before the null check, so a break leaves id naming the
    // first missing view; a full run returns from inside the block and never reaches the throw.
    missingId: {
      // The root view serves as activityCountrySearchRow; the cast throws ClassCastException if
      // the view passed in is not a RelativeLayout.
      RelativeLayout activityCountrySearchRow = (RelativeLayout) rootView;

      id = R.id.relAirport;
      RelativeLayout relAirport = rootView.findViewById(id);
      if (relAirport == null) {
        break missingId;
      }

      id = R.id.rvwAirportsOfCity;
      RecyclerView rvwAirportsOfCity = rootView.findViewById(id);
      if (rvwAirportsOfCity == null) {
        break missingId;
      }

      id = R.id.tvwAirportAndCity;
      TextView tvwAirportAndCity = rootView.findViewById(id);
      if (tvwAirportAndCity == null) {
        break missingId;
      }

      id = R.id.tvwCountryName;
      TextView tvwCountryName = rootView.findViewById(id);
      if (tvwCountryName == null) {
        break missingId;
      }

      id = R.id.tvwRouteCode;
      TextView tvwRouteCode = rootView.findViewById(id);
      if (tvwRouteCode == null) {
        break missingId;
      }

      return new ActivityCountrySearchRowBinding((RelativeLayout) rootView,
          activityCountrySearchRow, relAirport, rvwAirportsOfCity, tvwAirportAndCity,
          tvwCountryName, tvwRouteCode);
    }
    // Turns the numeric ID into its package-qualified resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
