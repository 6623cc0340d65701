/*
 * Binds one airport search row: the row root, a nested RelativeLayout, and three TextViews for
 * route code, airport and city, and country name. inflate creates the row from its layout and
 * passes it to bind, which resolves the four children by ID. A binding is returned only when every
 * child is present; otherwise bind throws a NullPointerException naming the missing ID.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class ActivityCountryAirportSearchRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView and getRoot, cast once in bind and stored in both fields.
   */
  @NonNull
  public final RelativeLayout acitivtyCountryAirportSearchRow;

  @NonNull
  public final RelativeLayout relAirport;

  @NonNull
  public final TextView tvwAirportAndCity;

  @NonNull
  public final TextView tvwCountryName;

  @NonNull
  public final TextView tvwRouteCode;

  private ActivityCountryAirportSearchRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout acitivtyCountryAirportSearchRow,
      @NonNull RelativeLayout relAirport, @NonNull TextView tvwAirportAndCity,
      @NonNull TextView tvwCountryName, @NonNull TextView tvwRouteCode) {
    this.rootView = rootView;
    this.acitivtyCountryAirportSearchRow = acitivtyCountryAirportSearchRow;
    this.relAirport = relAirport;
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
  public static ActivityCountryAirportSearchRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryAirportSearchRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToParent false, the row gets the parent's layout params but
    // is left unattached for whatever container places it.
    View root = inflater.inflate(R.layout.activity_country_airport_search_row, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryAirportSearchRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of this labelled block, skipping the return, with id left
    // holding the ID that failed.
    missingId: {
      // A root of another class throws ClassCastException here, before any child lookup runs.
      RelativeLayout acitivtyCountryAirportSearchRow = (RelativeLayout) rootView;

      id = R.id.relAirport;
      RelativeLayout relAirport = rootView.findViewById(id);
      if (relAirport == null) {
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

      // Reached only after all four child lookups succeed; the root is passed both as rootView and
      // as acitivtyCountryAirportSearchRow.
      return new ActivityCountryAirportSearchRowBinding((RelativeLayout) rootView,
          acitivtyCountryAirportSearchRow, relAirport, tvwAirportAndCity, tvwCountryName,
          tvwRouteCode);
    }
    // The message carries the full resource name, for example
    // "com.syribex.wcflyakeed:id/tvwCountryName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
