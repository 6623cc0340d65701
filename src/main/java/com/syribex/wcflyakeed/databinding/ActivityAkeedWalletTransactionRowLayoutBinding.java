/*
 * Wraps one inflated wallet transaction row: it keeps the row's root RelativeLayout, an inner
 * RelativeLayout and six TextViews as final fields, so callers reach them without repeated
 * lookups. Both inflate overloads end in bind, which looks each view up by resource id under the
 * root. It either builds the binding or throws, naming the first id it could not find.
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

public final class ActivityAkeedWalletTransactionRowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relWalletTransaction;

  @NonNull
  public final TextView tvwFlightType;

  @NonNull
  public final TextView tvwPointsExpiryDate;

  @NonNull
  public final TextView tvwTransactionAmount;

  @NonNull
  public final TextView tvwTransactionDate;

  @NonNull
  public final TextView tvwTransactionDesc;

  @NonNull
  public final TextView tvwTransactionStatus;

  /**
   * Private, so every instance comes from bind, which has already checked that no argument is
   * null.
   */
  private ActivityAkeedWalletTransactionRowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relWalletTransaction, @NonNull TextView tvwFlightType,
      @NonNull TextView tvwPointsExpiryDate, @NonNull TextView tvwTransactionAmount,
      @NonNull TextView tvwTransactionDate, @NonNull TextView tvwTransactionDesc,
      @NonNull TextView tvwTransactionStatus) {
    this.rootView = rootView;
    this.relWalletTransaction = relWalletTransaction;
    this.tvwFlightType = tvwFlightType;
    this.tvwPointsExpiryDate = tvwPointsExpiryDate;
    this.tvwTransactionAmount = tvwTransactionAmount;
    this.tvwTransactionDate = tvwTransactionDate;
    this.tvwTransactionDesc = tvwTransactionDesc;
    this.tvwTransactionStatus = tvwTransactionStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAkeedWalletTransactionRowLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the row's own
    // layout_* attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAkeedWalletTransactionRowLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the row gets LayoutParams that match it, and attaching is left
    // to the next step. When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_akeed_wallet_transaction_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAkeedWalletTransactionRowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The label gives every failed lookup a jump past the constructor. Because id always holds the
    // last id tried, after a break it names the view that was missing.
    missingId: {
      id = R.id.relWalletTransaction;
      RelativeLayout relWalletTransaction = rootView.findViewById(id);
      if (relWalletTransaction == null) {
        break missingId;
      }

      id = R.id.tvwFlightType;
      TextView tvwFlightType = rootView.findViewById(id);
      if (tvwFlightType == null) {
        break missingId;
      }

      id = R.id.tvwPointsExpiryDate;
      TextView tvwPointsExpiryDate = rootView.findViewById(id);
      if (tvwPointsExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvwTransactionAmount;
      TextView tvwTransactionAmount = rootView.findViewById(id);
      if (tvwTransactionAmount == null) {
        break missingId;
      }

      id = R.id.tvwTransactionDate;
      TextView tvwTransactionDate = rootView.findViewById(id);
      if (tvwTransactionDate == null) {
        break missingId;
      }

      id = R.id.tvwTransactionDesc;
      TextView tvwTransactionDesc = rootView.findViewById(id);
      if (tvwTransactionDesc == null) {
        break missingId;
      }

      id = R.id.tvwTransactionStatus;
      TextView tvwTransactionStatus = rootView.findViewById(id);
      if (tvwTransactionStatus == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new ActivityAkeedWalletTransactionRowLayoutBinding((RelativeLayout) rootView,
          relWalletTransaction, tvwFlightType, tvwPointsExpiryDate, tvwTransactionAmount,
          tvwTransactionDate, tvwTransactionDesc, tvwTransactionStatus);
    }
    // Turns the numeric id into its package:type/entry name, so the message names the missing view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
