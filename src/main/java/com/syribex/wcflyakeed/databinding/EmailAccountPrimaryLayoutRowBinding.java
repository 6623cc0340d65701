/*
 * Gives typed access to the three child views of the email_account_primary_layout_row layout: a
 * RoundedImageView and two text views. The inflate overloads build the tree from that layout and
 * pass it to bind. bind looks up each child by id in a fixed order and constructs the binding only
 * when all three are present. The root is cast to RelativeLayout and exposed through getRoot.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class EmailAccountPrimaryLayoutRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView imgUser;

  @NonNull
  public final TextView tvwBookingPoints;

  @NonNull
  public final TextView tvwUserEmail;

  private EmailAccountPrimaryLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imgUser, @NonNull TextView tvwBookingPoints,
      @NonNull TextView tvwUserEmail) {
    this.rootView = rootView;
    this.imgUser = imgUser;
    this.tvwBookingPoints = tvwBookingPoints;
    this.tvwUserEmail = tvwUserEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailAccountPrimaryLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailAccountPrimaryLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true, the root is added to parent
    // just after.
    View root = inflater.inflate(R.layout.email_account_primary_layout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailAccountPrimaryLayoutRowBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, the break skips construction and leaves id set to that view. With
    // imgUser present and tvwBookingPoints absent, the error names tvwBookingPoints.
    missingId: {
      id = R.id.imgUser;
      RoundedImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.tvwBookingPoints;
      TextView tvwBookingPoints = rootView.findViewById(id);
      if (tvwBookingPoints == null) {
        break missingId;
      }

      id = R.id.tvwUserEmail;
      TextView tvwUserEmail = rootView.findViewById(id);
      if (tvwUserEmail == null) {
        break missingId;
      }

      return new EmailAccountPrimaryLayoutRowBinding((RelativeLayout) rootView, imgUser,
          tvwBookingPoints, tvwUserEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
