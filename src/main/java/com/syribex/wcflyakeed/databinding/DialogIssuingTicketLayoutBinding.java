/*
 * Gives typed access to the views of the dialog_issuing_ticket_layout resource: a Lottie animation
 * and four text labels under a RelativeLayout root. Both inflate overloads end in bind, which
 * finds each child by ID and builds the binding only when every one is present. getRoot returns
 * the root, ready to be set as dialog content.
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

import com.airbnb.lottie.LottieAnimationView;
import com.syribex.wcflyakeed.R;

public final class DialogIssuingTicketLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottieFlightBook;

  @NonNull
  public final TextView tvwBookingYourFlight;

  @NonNull
  public final TextView tvwNumberPassengers;

  @NonNull
  public final TextView tvwPassengerTypes;

  @NonNull
  public final TextView tvwWaitLabel;

  private DialogIssuingTicketLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieFlightBook, @NonNull TextView tvwBookingYourFlight,
      @NonNull TextView tvwNumberPassengers, @NonNull TextView tvwPassengerTypes,
      @NonNull TextView tvwWaitLabel) {
    this.rootView = rootView;
    this.lottieFlightBook = lottieFlightBook;
    this.tvwBookingYourFlight = tvwBookingYourFlight;
    this.tvwNumberPassengers = tvwNumberPassengers;
    this.tvwPassengerTypes = tvwPassengerTypes;
    this.tvwWaitLabel = tvwWaitLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIssuingTicketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the XML
    // root's layout attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIssuingTicketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand below, so parent only supplies layout
    // params here; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_issuing_ticket_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIssuingTicketLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found; reaching the return means all five lookups succeeded.
    missingId: {
      id = R.id.lottieFlightBook;
      LottieAnimationView lottieFlightBook = rootView.findViewById(id);
      if (lottieFlightBook == null) {
        break missingId;
      }

      id = R.id.tvwBookingYourFlight;
      TextView tvwBookingYourFlight = rootView.findViewById(id);
      if (tvwBookingYourFlight == null) {
        break missingId;
      }

      id = R.id.tvwNumberPassengers;
      TextView tvwNumberPassengers = rootView.findViewById(id);
      if (tvwNumberPassengers == null) {
        break missingId;
      }

      id = R.id.tvwPassengerTypes;
      TextView tvwPassengerTypes = rootView.findViewById(id);
      if (tvwPassengerTypes == null) {
        break missingId;
      }

      id = R.id.tvwWaitLabel;
      TextView tvwWaitLabel = rootView.findViewById(id);
      if (tvwWaitLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // fails here with ClassCastException.
      return new DialogIssuingTicketLayoutBinding((RelativeLayout) rootView, lottieFlightBook,
          tvwBookingYourFlight, tvwNumberPassengers, tvwPassengerTypes, tvwWaitLabel);
    }
    // The numeric ID is turned back into its resource name so the exception message names the view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
