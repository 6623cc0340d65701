/*
 * Binds a small row layout with a RelativeLayout root that contains an ImageView, a nested
 * RelativeLayout and a TextView. Both inflate overloads delegate to bind, which resolves the three
 * children by ID and fails fast on the first one that is absent. The returned object holds direct
 * references, so the caller does no lookups later.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class ActivityCountrySearchRowLocBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityCountrySearchRowLoc;

  @NonNull
  public final ImageView imgCurrentLocation;

  @NonNull
  public final RelativeLayout relCurrentLocation;

  @NonNull
  public final TextView tvwCurrentLocationLabel;

  private ActivityCountrySearchRowLocBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityCountrySearchRowLoc, @NonNull ImageView imgCurrentLocation,
      @NonNull RelativeLayout relCurrentLocation, @NonNull TextView tvwCurrentLocationLabel) {
    this.rootView = rootView;
    this.activityCountrySearchRowLoc = activityCountrySearchRowLoc;
    this.imgCurrentLocation = imgCurrentLocation;
    this.relCurrentLocation = relCurrentLocation;
    this.tvwCurrentLocationLabel = tvwCurrentLocationLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountrySearchRowLocBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row; the caller attaches getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountrySearchRowLocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the returned root is the row itself, which bind
    // expects. Attaching, if asked for, happens on the next line, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_country_search_row_loc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountrySearchRowLocBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the ID that failed.
    missingId: {
      // The root doubles as activityCountrySearchRowLoc; a root that is not a RelativeLayout fails
      // this cast before any lookup runs.
      RelativeLayout activityCountrySearchRowLoc = (RelativeLayout) rootView;

      id = R.id.imgCurrentLocation;
      // findViewById searches the root and its descendants and yields null when nothing carries
      // the ID.
      ImageView imgCurrentLocation = rootView.findViewById(id);
      if (imgCurrentLocation == null) {
        break missingId;
      }

      id = R.id.relCurrentLocation;
      RelativeLayout relCurrentLocation = rootView.findViewById(id);
      if (relCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tvwCurrentLocationLabel;
      TextView tvwCurrentLocationLabel = rootView.findViewById(id);
      if (tvwCurrentLocationLabel == null) {
        break missingId;
      }

      return new ActivityCountrySearchRowLocBinding((RelativeLayout) rootView,
          activityCountrySearchRowLoc, imgCurrentLocation, relCurrentLocation,
          tvwCurrentLocationLabel);
    }
    // For example, if only relCurrentLocation is absent, id still holds R.id.relCurrentLocation
    // here, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
