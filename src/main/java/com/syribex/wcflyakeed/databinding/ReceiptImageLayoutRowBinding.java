/*
 * Wraps the receipt_image_layout_row view tree: a RelativeLayout root holding an ImageButton and
 * an ImageView. Callers either inflate through one of the two inflate methods or pass an existing
 * tree to bind. Either way, bind resolves both children and exposes them as final public fields,
 * and getRoot returns the row itself.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class ReceiptImageLayoutRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnAddReceipt;

  @NonNull
  public final ImageView imgReceipt;

  private ReceiptImageLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnAddReceipt, @NonNull ImageView imgReceipt) {
    this.rootView = rootView;
    this.btnAddReceipt = btnAddReceipt;
    this.imgReceipt = imgReceipt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptImageLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptImageLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and is added to parent only when attachToParent is set, so
    // bind always runs on the complete tree.
    View root = inflater.inflate(R.layout.receipt_image_layout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptImageLayoutRowBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.btnAddReceipt;
      ImageButton btnAddReceipt = rootView.findViewById(id);
      if (btnAddReceipt == null) {
        break missingId;
      }

      // Lookups run in field order, and id is overwritten before each one. If btnAddReceipt is
      // found but img_receipt is not, id still holds R.id.img_receipt at the break, so the
      // exception names that view.
      id = R.id.img_receipt;
      ImageView imgReceipt = rootView.findViewById(id);
      if (imgReceipt == null) {
        break missingId;
      }

      return new ReceiptImageLayoutRowBinding((RelativeLayout) rootView, btnAddReceipt, imgReceipt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
