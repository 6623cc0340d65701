/*
 * Gathers the views of dialog_failed_payment_layout into final fields: one button, three images,
 * three nested RelativeLayouts and five text views. Callers go through inflate or bind. inflate
 * builds the tree and delegates, and bind resolves all twelve children before handing them to the
 * private constructor. Either every field is set or bind throws, so code holding a binding can use
 * each field without a null check.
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

public final class DialogFailedPaymentLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; all child fields are found by searching from this view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUpdateCc;

  @NonNull
  public final ImageView imgBookSuccess;

  @NonNull
  public final ImageView imgCreditCardPaymentIcon;

  @NonNull
  public final ImageView imgInvalidCardIcon;

  @NonNull
  public final RelativeLayout relCardFailedDetails;

  @NonNull
  public final RelativeLayout relCardPaymentDetails;

  @NonNull
  public final RelativeLayout relInvalidCard;

  @NonNull
  public final TextView tvwCreditCardNumber;

  @NonNull
  public final TextView tvwFlightBooked;

  @NonNull
  public final TextView tvwInvalidCardLabel;

  @NonNull
  public final TextView tvwPayAmount;

  @NonNull
  public final TextView tvwPaymentSuccess;

  /**
   * Arguments arrive in the same order as the lookups in bind. Swapping two of the same type here
   * would still compile and bind the wrong views.
   */
  private DialogFailedPaymentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnUpdateCc, @NonNull ImageView imgBookSuccess,
      @NonNull ImageView imgCreditCardPaymentIcon, @NonNull ImageView imgInvalidCardIcon,
      @NonNull RelativeLayout relCardFailedDetails, @NonNull RelativeLayout relCardPaymentDetails,
      @NonNull RelativeLayout relInvalidCard, @NonNull TextView tvwCreditCardNumber,
      @NonNull TextView tvwFlightBooked, @NonNull TextView tvwInvalidCardLabel,
      @NonNull TextView tvwPayAmount, @NonNull TextView tvwPaymentSuccess) {
    this.rootView = rootView;
    this.btnUpdateCc = btnUpdateCc;
    this.imgBookSuccess = imgBookSuccess;
    this.imgCreditCardPaymentIcon = imgCreditCardPaymentIcon;
    this.imgInvalidCardIcon = imgInvalidCardIcon;
    this.relCardFailedDetails = relCardFailedDetails;
    this.relCardPaymentDetails = relCardPaymentDetails;
    this.relInvalidCard = relInvalidCard;
    this.tvwCreditCardNumber = tvwCreditCardNumber;
    this.tvwFlightBooked = tvwFlightBooked;
    this.tvwInvalidCardLabel = tvwInvalidCardLabel;
    this.tvwPayAmount = tvwPayAmount;
    this.tvwPaymentSuccess = tvwPaymentSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so this path never reaches addView and cannot hit the
   * null-parent case.
   */
  @NonNull
  public static DialogFailedPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent argument to inflater.inflate is only used for layout params because attachToRoot is
   * false. When attachToParent is true, the root is appended as the last child of parent.
   */
  @NonNull
  public static DialogFailedPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_failed_payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFailedPaymentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run from btnUpdateCc to tvwPaymentSuccess. If, say, relCardFailedDetails is null, id
    // holds R.id.relCardFailedDetails at the break, and the seven views after it are never looked
    // up.
    missingId: {
      id = R.id.btnUpdateCc;
      Button btnUpdateCc = rootView.findViewById(id);
      if (btnUpdateCc == null) {
        break missingId;
      }

      id = R.id.imgBookSuccess;
      ImageView imgBookSuccess = rootView.findViewById(id);
      if (imgBookSuccess == null) {
        break missingId;
      }

      id = R.id.imgCreditCardPaymentIcon;
      ImageView imgCreditCardPaymentIcon = rootView.findViewById(id);
      if (imgCreditCardPaymentIcon == null) {
        break missingId;
      }

      id = R.id.imgInvalidCardIcon;
      ImageView imgInvalidCardIcon = rootView.findViewById(id);
      if (imgInvalidCardIcon == null) {
        break missingId;
      }

      id = R.id.relCardFailedDetails;
      RelativeLayout relCardFailedDetails = rootView.findViewById(id);
      if (relCardFailedDetails == null) {
        break missingId;
      }

      id = R.id.relCardPaymentDetails;
      RelativeLayout relCardPaymentDetails = rootView.findViewById(id);
      if (relCardPaymentDetails == null) {
        break missingId;
      }

      id = R.id.relInvalidCard;
      RelativeLayout relInvalidCard = rootView.findViewById(id);
      if (relInvalidCard == null) {
        break missingId;
      }

      id = R.id.tvwCreditCardNumber;
      TextView tvwCreditCardNumber = rootView.findViewById(id);
      if (tvwCreditCardNumber == null) {
        break missingId;
      }

      id = R.id.tvwFlightBooked;
      TextView tvwFlightBooked = rootView.findViewById(id);
      if (tvwFlightBooked == null) {
        break missingId;
      }

      id = R.id.tvwInvalidCardLabel;
      TextView tvwInvalidCardLabel = rootView.findViewById(id);
      if (tvwInvalidCardLabel == null) {
        break missingId;
      }

      id = R.id.tvwPayAmount;
      TextView tvwPayAmount = rootView.findViewById(id);
      if (tvwPayAmount == null) {
        break missingId;
      }

      id = R.id.tvwPaymentSuccess;
      TextView tvwPaymentSuccess = rootView.findViewById(id);
      if (tvwPaymentSuccess == null) {
        break missingId;
      }

      // All twelve views are non-null here, but the root cast still throws ClassCastException if
      // the root is not a RelativeLayout.
      return new DialogFailedPaymentLayoutBinding((RelativeLayout) rootView, btnUpdateCc,
          imgBookSuccess, imgCreditCardPaymentIcon, imgInvalidCardIcon, relCardFailedDetails,
          relCardPaymentDetails, relInvalidCard, tvwCreditCardNumber, tvwFlightBooked,
          tvwInvalidCardLabel, tvwPayAmount, tvwPaymentSuccess);
    }
    // getResourceName yields the package:type/entry form, so in that example the message ends with
    // id/relCardFailedDetails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
