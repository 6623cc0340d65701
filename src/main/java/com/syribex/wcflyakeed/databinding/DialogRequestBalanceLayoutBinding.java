/*
 * Binds the three child views of the dialog_request_balance_layout resource, an okay button and
 * two text views, to final fields. inflate builds the tree and passes the root to bind. bind
 * returns an instance only when all three ids are found under a RelativeLayout root, and otherwise
 * throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class DialogRequestBalanceLayoutBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot without change.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOkay;

  @NonNull
  public final TextView tvwBalanceIsNotEnough;

  @NonNull
  public final TextView tvwContactAkeedCare;

  /**
   * Private, so only bind creates instances, and only after all three lookups return non-null.
   */
  private DialogRequestBalanceLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOkay, @NonNull TextView tvwBalanceIsNotEnough,
      @NonNull TextView tvwContactAkeedCare) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.tvwBalanceIsNotEnough = tvwBalanceIsNotEnough;
    this.tvwContactAkeedCare = tvwContactAkeedCare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestBalanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither parented nor attached, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestBalanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is the separate optional step below.
    View root = inflater.inflate(R.layout.dialog_request_balance_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestBalanceLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // There are three checks, in the order btnOkay, tvwBalanceIsNotEnough, tvwContactAkeedCare.
      // If only the last view is missing, the first two lookups succeed and the message names
      // tvwContactAkeedCare.
      id = R.id.btnOkay;
      Button btnOkay = rootView.findViewById(id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.tvwBalanceIsNotEnough;
      TextView tvwBalanceIsNotEnough = rootView.findViewById(id);
      if (tvwBalanceIsNotEnough == null) {
        break missingId;
      }

      id = R.id.tvwContactAkeedCare;
      TextView tvwContactAkeedCare = rootView.findViewById(id);
      if (tvwContactAkeedCare == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a RelativeLayout.
      return new DialogRequestBalanceLayoutBinding((RelativeLayout) rootView, btnOkay,
          tvwBalanceIsNotEnough, tvwContactAkeedCare);
    }
    // getResourceName turns the id left by the break into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
