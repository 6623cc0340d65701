/*
 * Gives typed access to the views of the dialog_booking_flight_layout resource: a RelativeLayout
 * root with a plane ImageView, a Lottie animation view, three nested RelativeLayouts and six
 * TextViews. The inflate overloads build the tree and pass it to bind. bind looks up eleven
 * children by ID in a fixed order and builds the binding only when all are found, otherwise
 * throwing with the first absent ID. relContainer is not looked up at all, so it and getRoot both
 * refer to the root view.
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

import com.airbnb.lottie.LottieAnimationView;
import com.syribex.wcflyakeed.R;

public final class DialogBookingFlightLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPlaneDepart;

  @NonNull
  public final LottieAnimationView lottieFlightBook;

  /**
   * Holds the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout relContainer;

  @NonNull
  public final RelativeLayout relFromCountry;

  @NonNull
  public final RelativeLayout relRoutes;

  @NonNull
  public final RelativeLayout relToCountry;

  @NonNull
  public final TextView tvwBookingYourFlight;

  @NonNull
  public final TextView tvwCityFrom;

  @NonNull
  public final TextView tvwCityFullFrom;

  @NonNull
  public final TextView tvwCityFullTo;

  @NonNull
  public final TextView tvwCityTo;

  @NonNull
  public final TextView tvwWaitLabel;

  private DialogBookingFlightLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPlaneDepart, @NonNull LottieAnimationView lottieFlightBook,
      @NonNull RelativeLayout relContainer, @NonNull RelativeLayout relFromCountry,
      @NonNull RelativeLayout relRoutes, @NonNull RelativeLayout relToCountry,
      @NonNull TextView tvwBookingYourFlight, @NonNull TextView tvwCityFrom,
      @NonNull TextView tvwCityFullFrom, @NonNull TextView tvwCityFullTo,
      @NonNull TextView tvwCityTo, @NonNull TextView tvwWaitLabel) {
    this.rootView = rootView;
    this.imgPlaneDepart = imgPlaneDepart;
    this.lottieFlightBook = lottieFlightBook;
    this.relContainer = relContainer;
    this.relFromCountry = relFromCountry;
    this.relRoutes = relRoutes;
    this.relToCountry = relToCountry;
    this.tvwBookingYourFlight = tvwBookingYourFlight;
    this.tvwCityFrom = tvwCityFrom;
    this.tvwCityFullFrom = tvwCityFullFrom;
    this.tvwCityFullTo = tvwCityFullTo;
    this.tvwCityTo = tvwCityTo;
    this.tvwWaitLabel = tvwWaitLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookingFlightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root receives no parent layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookingFlightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root; attaching, if requested, is done by
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_booking_flight_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookingFlightLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that after a break it names the view that was not found.
    missingId: {
      id = R.id.imgPlaneDepart;
      ImageView imgPlaneDepart = rootView.findViewById(id);
      if (imgPlaneDepart == null) {
        break missingId;
      }

      id = R.id.lottieFlightBook;
      LottieAnimationView lottieFlightBook = rootView.findViewById(id);
      if (lottieFlightBook == null) {
        break missingId;
      }

      // The root layout itself serves as the container.
      RelativeLayout relContainer = (RelativeLayout) rootView;

      // Because the root is cast before this lookup, a root of another type has already failed
      // with ClassCastException, and none of the nine remaining views is checked.
      id = R.id.relFromCountry;
      RelativeLayout relFromCountry = rootView.findViewById(id);
      if (relFromCountry == null) {
        break missingId;
      }

      id = R.id.relRoutes;
      RelativeLayout relRoutes = rootView.findViewById(id);
      if (relRoutes == null) {
        break missingId;
      }

      id = R.id.relToCountry;
      RelativeLayout relToCountry = rootView.findViewById(id);
      if (relToCountry == null) {
        break missingId;
      }

      id = R.id.tvwBookingYourFlight;
      TextView tvwBookingYourFlight = rootView.findViewById(id);
      if (tvwBookingYourFlight == null) {
        break missingId;
      }

      id = R.id.tvwCityFrom;
      TextView tvwCityFrom = rootView.findViewById(id);
      if (tvwCityFrom == null) {
        break missingId;
      }

      id = R.id.tvwCityFullFrom;
      TextView tvwCityFullFrom = rootView.findViewById(id);
      if (tvwCityFullFrom == null) {
        break missingId;
      }

      id = R.id.tvwCityFullTo;
      TextView tvwCityFullTo = rootView.findViewById(id);
      if (tvwCityFullTo == null) {
        break missingId;
      }

      id = R.id.tvwCityTo;
      TextView tvwCityTo = rootView.findViewById(id);
      if (tvwCityTo == null) {
        break missingId;
      }

      // Last check; e.g. if every other view exists but tvwWaitLabel does not, the break leaves id
      // at R.id.tvwWaitLabel and the message ends with ':id/tvwWaitLabel'.
      id = R.id.tvwWaitLabel;
      TextView tvwWaitLabel = rootView.findViewById(id);
      if (tvwWaitLabel == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; the same cast already succeeded
      // earlier, so this one cannot fail.
      return new DialogBookingFlightLayoutBinding((RelativeLayout) rootView, imgPlaneDepart,
          lottieFlightBook, relContainer, relFromCountry, relRoutes, relToCountry,
          tvwBookingYourFlight, tvwCityFrom, tvwCityFullFrom, tvwCityFullTo, tvwCityTo,
          tvwWaitLabel);
    }
    // getResourceName turns the ID into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
