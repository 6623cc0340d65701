/*
 * Inflates or wraps the verify-email row layout and keeps typed references to its resend button,
 * card, user image, text views and PIN entry field. Both inflate overloads end in bind. bind looks
 * up each child by id under the given root in a fixed order, and builds the instance only when all
 * nine are found; otherwise it throws and names the first id it could not find. Every field is
 * final and set once in the private constructor, so an instance always reflects the views present
 * when bind ran.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.Classes.PinEntryEditText;
import com.syribex.wcflyakeed.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the looked-up views of one inflated row so callers reach them through fields instead of
 * repeated findViewById calls.
 */
public final class ActivityVerifyEmailRowBinding implements ViewBinding {
  /**
   * Root of the row, exposed only through getRoot; bind casts the view it receives to
   * RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final CardView cardVerifyEmail;

  @NonNull
  public final RoundedImageView imgUser;

  @NonNull
  public final RelativeLayout relUser;

  @NonNull
  public final TextView tvwBookingPoints;

  @NonNull
  public final TextView tvwEmail;

  @NonNull
  public final TextView tvwTestCode;

  @NonNull
  public final TextView tvwVerifyLabel;

  /**
   * PIN-style entry field from the app's own Classes package; bind requires it like every other
   * child.
   */
  @NonNull
  public final PinEntryEditText txtEmailVerificationCode;

  private ActivityVerifyEmailRowBinding(@NonNull RelativeLayout rootView, @NonNull Button btnResend,
      @NonNull CardView cardVerifyEmail, @NonNull RoundedImageView imgUser,
      @NonNull RelativeLayout relUser, @NonNull TextView tvwBookingPoints,
      @NonNull TextView tvwEmail, @NonNull TextView tvwTestCode, @NonNull TextView tvwVerifyLabel,
      @NonNull PinEntryEditText txtEmailVerificationCode) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.cardVerifyEmail = cardVerifyEmail;
    this.imgUser = imgUser;
    this.relUser = relUser;
    this.tvwBookingPoints = tvwBookingPoints;
    this.tvwEmail = tvwEmail;
    this.tvwTestCode = tvwTestCode;
    this.tvwVerifyLabel = tvwVerifyLabel;
    this.txtEmailVerificationCode = txtEmailVerificationCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyEmailRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyEmailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout params;
    // attaching happens in the next step. If attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_verify_email_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyEmailRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.btnResend;
      Button btnResend = rootView.findViewById(id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.cardVerifyEmail;
      CardView cardVerifyEmail = rootView.findViewById(id);
      if (cardVerifyEmail == null) {
        break missingId;
      }

      id = R.id.imgUser;
      RoundedImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.relUser;
      RelativeLayout relUser = rootView.findViewById(id);
      if (relUser == null) {
        break missingId;
      }

      id = R.id.tvwBookingPoints;
      TextView tvwBookingPoints = rootView.findViewById(id);
      if (tvwBookingPoints == null) {
        break missingId;
      }

      id = R.id.tvwEmail;
      TextView tvwEmail = rootView.findViewById(id);
      if (tvwEmail == null) {
        break missingId;
      }

      id = R.id.tvwTestCode;
      TextView tvwTestCode = rootView.findViewById(id);
      if (tvwTestCode == null) {
        break missingId;
      }

      id = R.id.tvwVerifyLabel;
      TextView tvwVerifyLabel = rootView.findViewById(id);
      if (tvwVerifyLabel == null) {
        break missingId;
      }

      id = R.id.txtEmailVerificationCode;
      PinEntryEditText txtEmailVerificationCode = rootView.findViewById(id);
      if (txtEmailVerificationCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a RelativeLayout, and that
      // check only runs after all nine children were found.
      return new ActivityVerifyEmailRowBinding((RelativeLayout) rootView, btnResend,
          cardVerifyEmail, imgUser, relUser, tvwBookingPoints, tvwEmail, tvwTestCode,
          tvwVerifyLabel, txtEmailVerificationCode);
    }
    // getResourceName gives the package:type/entry form, so if tvwEmail is absent, id still holds
    // R.id.tvwEmail and the message ends in ":id/tvwEmail"; an id unknown to the resources makes
    // this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
