/*
 * Binds an airline preference row holding a logo image, a selection image and the airline name
 * text. Both inflate overloads inflate the row and pass its root to bind, which finds the three
 * children in order and throws on the first one missing. The root must be a RelativeLayout,
 * because bind casts it before building the instance.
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

public final class FlightPrefLayoutRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAirlineFlightLogo;

  @NonNull
  public final ImageView imgFlightPrefSelected;

  @NonNull
  public final TextView tvwAirlineFlightName;

  private FlightPrefLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAirlineFlightLogo, @NonNull ImageView imgFlightPrefSelected,
      @NonNull TextView tvwAirlineFlightName) {
    this.rootView = rootView;
    this.imgAirlineFlightLogo = imgAirlineFlightLogo;
    this.imgFlightPrefSelected = imgFlightPrefSelected;
    this.tvwAirlineFlightName = tvwAirlineFlightName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightPrefLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is detached and has default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightPrefLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the row root; addView below attaches it only when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.flight_pref_layout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightPrefLayoutRowBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so that breaking out leaves the failing ID behind for
    // the error message.
    missingId: {
      id = R.id.imgAirlineFlightLogo;
      ImageView imgAirlineFlightLogo = rootView.findViewById(id);
      if (imgAirlineFlightLogo == null) {
        break missingId;
      }

      id = R.id.imgFlightPrefSelected;
      ImageView imgFlightPrefSelected = rootView.findViewById(id);
      if (imgFlightPrefSelected == null) {
        break missingId;
      }

      id = R.id.tvwAirlineFlightName;
      TextView tvwAirlineFlightName = rootView.findViewById(id);
      if (tvwAirlineFlightName == null) {
        break missingId;
      }

      return new FlightPrefLayoutRowBinding((RelativeLayout) rootView, imgAirlineFlightLogo,
          imgFlightPrefSelected, tvwAirlineFlightName);
    }
    // For example, a missing imgFlightPrefSelected yields a message ending in that ID's resource
    // name; tvwAirlineFlightName is then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
