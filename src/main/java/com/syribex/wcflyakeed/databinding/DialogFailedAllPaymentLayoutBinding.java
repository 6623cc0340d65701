/*
 * Binds dialog_failed_all_payment_layout to typed fields: a RelativeLayout root plus one button,
 * one image, one nested RelativeLayout and three text views. Callers get an instance through
 * inflate, which inflates the layout and delegates to bind, or by calling bind directly on an
 * existing tree. bind resolves the six children in a fixed order and either returns a binding
 * holding all of them or throws, so no field is left null.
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

public final class DialogFailedAllPaymentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnChangePaymentMethod;

  @NonNull
  public final ImageView imgPaymentFailed;

  @NonNull
  public final RelativeLayout relCardPaymentDetails;

  @NonNull
  public final TextView tvwFailedSubMessage;

  @NonNull
  public final TextView tvwPayAmount;

  @NonNull
  public final TextView tvwPaymentFailedLabel;

  private DialogFailedAllPaymentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnChangePaymentMethod, @NonNull ImageView imgPaymentFailed,
      @NonNull RelativeLayout relCardPaymentDetails, @NonNull TextView tvwFailedSubMessage,
      @NonNull TextView tvwPayAmount, @NonNull TextView tvwPaymentFailedLabel) {
    this.rootView = rootView;
    this.btnChangePaymentMethod = btnChangePaymentMethod;
    this.imgPaymentFailed = imgPaymentFailed;
    this.relCardPaymentDetails = relCardPaymentDetails;
    this.tvwFailedSubMessage = tvwFailedSubMessage;
    this.tvwPayAmount = tvwPayAmount;
    this.tvwPaymentFailedLabel = tvwPaymentFailedLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the inflated root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static DialogFailedAllPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFailedAllPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_failed_all_payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFailedAllPaymentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. For example, if
    // btnChangePaymentMethod is found but imgPaymentFailed is not, id still holds
    // R.id.imgPaymentFailed when control leaves the block, and that is the name put in the
    // message.
    missingId: {
      id = R.id.btnChangePaymentMethod;
      Button btnChangePaymentMethod = rootView.findViewById(id);
      if (btnChangePaymentMethod == null) {
        break missingId;
      }

      id = R.id.imgPaymentFailed;
      ImageView imgPaymentFailed = rootView.findViewById(id);
      if (imgPaymentFailed == null) {
        break missingId;
      }

      id = R.id.relCardPaymentDetails;
      RelativeLayout relCardPaymentDetails = rootView.findViewById(id);
      if (relCardPaymentDetails == null) {
        break missingId;
      }

      id = R.id.tvwFailedSubMessage;
      TextView tvwFailedSubMessage = rootView.findViewById(id);
      if (tvwFailedSubMessage == null) {
        break missingId;
      }

      id = R.id.tvwPayAmount;
      TextView tvwPayAmount = rootView.findViewById(id);
      if (tvwPayAmount == null) {
        break missingId;
      }

      id = R.id.tvwPaymentFailedLabel;
      TextView tvwPaymentFailedLabel = rootView.findViewById(id);
      if (tvwPaymentFailedLabel == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The root cast throws ClassCastException
      // if bind got a view that is not a RelativeLayout.
      return new DialogFailedAllPaymentLayoutBinding((RelativeLayout) rootView,
          btnChangePaymentMethod, imgPaymentFailed, relCardPaymentDetails, tvwFailedSubMessage,
          tvwPayAmount, tvwPaymentFailedLabel);
    }
    // getResourceName gives the package:type/entry form, so in that example the message ends in
    // id/imgPaymentFailed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
