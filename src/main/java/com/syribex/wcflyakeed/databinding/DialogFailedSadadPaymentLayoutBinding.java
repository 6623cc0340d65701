/*
 * Inflates dialog_failed_sadad_payment_layout and binds eleven of its views by id to final public
 * fields: one Button, two ImageViews, two RelativeLayouts and six TextViews. Control runs from
 * either inflate overload into bind, which resolves every view under the root before the private
 * constructor stores them, so no instance holds a missing view. Its shape matches
 * DialogFailedRecommedationLayoutBinding; only the button, the first image and the last two text
 * views use different ids.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class DialogFailedSadadPaymentLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view it is given, so the layout's top
   * element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRetryBook;

  @NonNull
  public final ImageView imgBookSuccess;

  @NonNull
  public final ImageView imgPlaneDepart;

  @NonNull
  public final RelativeLayout relFromCountry;

  @NonNull
  public final RelativeLayout relToCountry;

  @NonNull
  public final TextView tvwCityFrom;

  @NonNull
  public final TextView tvwCityFullFrom;

  @NonNull
  public final TextView tvwCityFullTo;

  @NonNull
  public final TextView tvwCityTo;

  @NonNull
  public final TextView tvwFlightBooked;

  @NonNull
  public final TextView tvwPaymentSuccess;

  private DialogFailedSadadPaymentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRetryBook, @NonNull ImageView imgBookSuccess,
      @NonNull ImageView imgPlaneDepart, @NonNull RelativeLayout relFromCountry,
      @NonNull RelativeLayout relToCountry, @NonNull TextView tvwCityFrom,
      @NonNull TextView tvwCityFullFrom, @NonNull TextView tvwCityFullTo,
      @NonNull TextView tvwCityTo, @NonNull TextView tvwFlightBooked,
      @NonNull TextView tvwPaymentSuccess) {
    this.rootView = rootView;
    this.btnRetryBook = btnRetryBook;
    this.imgBookSuccess = imgBookSuccess;
    this.imgPlaneDepart = imgPlaneDepart;
    this.relFromCountry = relFromCountry;
    this.relToCountry = relToCountry;
    this.tvwCityFrom = tvwCityFrom;
    this.tvwCityFullFrom = tvwCityFullFrom;
    this.tvwCityFullTo = tvwCityFullTo;
    this.tvwCityTo = tvwCityTo;
    this.tvwFlightBooked = tvwFlightBooked;
    this.tvwPaymentSuccess = tvwPaymentSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFailedSadadPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: with no parent there is nothing to take layout parameters
    // from, and the caller attaches the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFailedSadadPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the inflated layout itself; with true the inflater
    // would return parent, and bind would receive parent instead of the layout.
    View root = inflater.inflate(R.layout.dialog_failed_sadad_payment_layout, parent, false);
    // parent must be non-null whenever this flag is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFailedSadadPaymentLayoutBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the id of the failed lookup survives the break and can be
    // turned into a name for the exception.
    int id;
    missingId: {
      // Each step stores the id before searching, so a break always leaves id on the view that was
      // not found; with btnRetryBook missing, the error names it and no later lookup runs.
      id = R.id.btnRetryBook;
      Button btnRetryBook = (Button) rootView.findViewById(id);
      if (btnRetryBook == null) {
        break missingId;
      }

      id = R.id.imgBookSuccess;
      ImageView imgBookSuccess = (ImageView) rootView.findViewById(id);
      if (imgBookSuccess == null) {
        break missingId;
      }

      id = R.id.imgPlaneDepart;
      ImageView imgPlaneDepart = (ImageView) rootView.findViewById(id);
      if (imgPlaneDepart == null) {
        break missingId;
      }

      id = R.id.relFromCountry;
      RelativeLayout relFromCountry = (RelativeLayout) rootView.findViewById(id);
      if (relFromCountry == null) {
        break missingId;
      }

      id = R.id.relToCountry;
      RelativeLayout relToCountry = (RelativeLayout) rootView.findViewById(id);
      if (relToCountry == null) {
        break missingId;
      }

      id = R.id.tvwCityFrom;
      TextView tvwCityFrom = (TextView) rootView.findViewById(id);
      if (tvwCityFrom == null) {
        break missingId;
      }

      id = R.id.tvwCityFullFrom;
      TextView tvwCityFullFrom = (TextView) rootView.findViewById(id);
      if (tvwCityFullFrom == null) {
        break missingId;
      }

      id = R.id.tvwCityFullTo;
      TextView tvwCityFullTo = (TextView) rootView.findViewById(id);
      if (tvwCityFullTo == null) {
        break missingId;
      }

      id = R.id.tvwCityTo;
      TextView tvwCityTo = (TextView) rootView.findViewById(id);
      if (tvwCityTo == null) {
        break missingId;
      }

      id = R.id.tvwFlightBooked;
      TextView tvwFlightBooked = (TextView) rootView.findViewById(id);
      if (tvwFlightBooked == null) {
        break missingId;
      }

      id = R.id.tvwPaymentSuccess;
      TextView tvwPaymentSuccess = (TextView) rootView.findViewById(id);
      if (tvwPaymentSuccess == null) {
        break missingId;
      }

      // Only reached after all eleven lookups returned non-null views.
      return new DialogFailedSadadPaymentLayoutBinding((RelativeLayout) rootView, btnRetryBook,
          imgBookSuccess, imgPlaneDepart, relFromCountry, relToCountry, tvwCityFrom,
          tvwCityFullFrom, tvwCityFullTo, tvwCityTo, tvwFlightBooked, tvwPaymentSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // binding with absent fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
