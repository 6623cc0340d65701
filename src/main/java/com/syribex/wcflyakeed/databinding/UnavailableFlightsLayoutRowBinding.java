/*
 * Gives typed access to eight views of the unavailable_flights_layout_row layout: an info
 * ImageButton, two images, two nested RelativeLayouts and three TextViews for flight number and
 * times. The inflate overloads inflate the layout and hand it to bind. bind resolves each id on
 * the root in field order and returns a holder only when all eight exist. At the first lookup that
 * returns null, it leaves the labeled block and throws a NullPointerException naming that view's
 * id.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class UnavailableFlightsLayoutRowBinding implements ViewBinding {
  /**
   * The row's outer view. It is separate from relItem and relDepartureAndArrival, which are
   * RelativeLayouts found inside it by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An ImageButton, so callers can attach a click listener to it separately from the rest of the
   * row.
   */
  @NonNull
  public final ImageButton btnWaitingInfo;

  @NonNull
  public final ImageView imgAirportLogo;

  @NonNull
  public final ImageView imgPlaneDepart;

  @NonNull
  public final RelativeLayout relDepartureAndArrival;

  @NonNull
  public final RelativeLayout relItem;

  @NonNull
  public final TextView tvwFlightNo;

  @NonNull
  public final TextView tvwTimeFrom;

  @NonNull
  public final TextView tvwTimeTo;

  private UnavailableFlightsLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnWaitingInfo, @NonNull ImageView imgAirportLogo,
      @NonNull ImageView imgPlaneDepart, @NonNull RelativeLayout relDepartureAndArrival,
      @NonNull RelativeLayout relItem, @NonNull TextView tvwFlightNo, @NonNull TextView tvwTimeFrom,
      @NonNull TextView tvwTimeTo) {
    this.rootView = rootView;
    this.btnWaitingInfo = btnWaitingInfo;
    this.imgAirportLogo = imgAirportLogo;
    this.imgPlaneDepart = imgPlaneDepart;
    this.relDepartureAndArrival = relDepartureAndArrival;
    this.relItem = relItem;
    this.tvwFlightNo = tvwFlightNo;
    this.tvwTimeFrom = tvwTimeFrom;
    this.tvwTimeTo = tvwTimeTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnavailableFlightsLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params are applied and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnavailableFlightsLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the root manually when asked. This requires a
    // non-null parent in that case, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.unavailable_flights_layout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnavailableFlightsLayoutRowBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Each step stores its id in id before the lookup, so on a break the catch-up code below
    // reports exactly that view. For example, if only tvwTimeTo is missing, the first seven
    // lookups pass and tvwTimeTo is named.
    missingId: {
      id = R.id.btnWaitingInfo;
      ImageButton btnWaitingInfo = rootView.findViewById(id);
      if (btnWaitingInfo == null) {
        break missingId;
      }

      id = R.id.imgAirportLogo;
      ImageView imgAirportLogo = rootView.findViewById(id);
      if (imgAirportLogo == null) {
        break missingId;
      }

      id = R.id.imgPlaneDepart;
      ImageView imgPlaneDepart = rootView.findViewById(id);
      if (imgPlaneDepart == null) {
        break missingId;
      }

      // Nested layouts are looked up like any other view, so a missing inner RelativeLayout fails
      // bind just as a missing TextView does.
      id = R.id.relDepartureAndArrival;
      RelativeLayout relDepartureAndArrival = rootView.findViewById(id);
      if (relDepartureAndArrival == null) {
        break missingId;
      }

      id = R.id.relItem;
      RelativeLayout relItem = rootView.findViewById(id);
      if (relItem == null) {
        break missingId;
      }

      id = R.id.tvwFlightNo;
      TextView tvwFlightNo = rootView.findViewById(id);
      if (tvwFlightNo == null) {
        break missingId;
      }

      id = R.id.tvwTimeFrom;
      TextView tvwTimeFrom = rootView.findViewById(id);
      if (tvwTimeFrom == null) {
        break missingId;
      }

      id = R.id.tvwTimeTo;
      TextView tvwTimeTo = rootView.findViewById(id);
      if (tvwTimeTo == null) {
        break missingId;
      }

      // The cast requires the passed root to be a RelativeLayout, otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new UnavailableFlightsLayoutRowBinding((RelativeLayout) rootView, btnWaitingInfo,
          imgAirportLogo, imgPlaneDepart, relDepartureAndArrival, relItem, tvwFlightNo, tvwTimeFrom,
          tvwTimeTo);
    }
    // Only reached via break. getResourceName converts the id held in id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
