/*
 * Binds the four child views of the dialog_reciept_status_sending_layout resource: a done button,
 * a status image and two status text views. inflate creates the tree and passes its root to bind.
 * bind finds each view by id and returns an instance only if all four exist under a RelativeLayout
 * root; the instance's final fields then point into that tree. Any absent view aborts binding with
 * a NullPointerException that names its id.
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

public final class DialogRecieptStatusSendingLayoutBinding implements ViewBinding {
  /**
   * The same RelativeLayout that bind received, returned as-is by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDoneReceipt;

  @NonNull
  public final ImageView imgReceiptStatus;

  @NonNull
  public final TextView tvwReceiptSubmitStatus;

  @NonNull
  public final TextView tvwSubMessageReceipt;

  /**
   * Private, so the only caller is bind, which passes views it has already checked for null.
   */
  private DialogRecieptStatusSendingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDoneReceipt, @NonNull ImageView imgReceiptStatus,
      @NonNull TextView tvwReceiptSubmitStatus, @NonNull TextView tvwSubMessageReceipt) {
    this.rootView = rootView;
    this.btnDoneReceipt = btnDoneReceipt;
    this.imgReceiptStatus = imgReceiptStatus;
    this.tvwReceiptSubmitStatus = tvwReceiptSubmitStatus;
    this.tvwSubMessageReceipt = tvwSubMessageReceipt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecieptStatusSendingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent layout params that is not attached anywhere; the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecieptStatusSendingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root is added at most once, by the addView below.
    View root = inflater.inflate(R.layout.dialog_reciept_status_sending_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecieptStatusSendingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // btnDoneReceipt is checked first, so a layout missing every child reports btnDoneReceipt
      // alone.
      id = R.id.btnDoneReceipt;
      Button btnDoneReceipt = rootView.findViewById(id);
      if (btnDoneReceipt == null) {
        break missingId;
      }

      id = R.id.imgReceiptStatus;
      ImageView imgReceiptStatus = rootView.findViewById(id);
      if (imgReceiptStatus == null) {
        break missingId;
      }

      id = R.id.tvwReceiptSubmitStatus;
      TextView tvwReceiptSubmitStatus = rootView.findViewById(id);
      if (tvwReceiptSubmitStatus == null) {
        break missingId;
      }

      id = R.id.tvwSubMessageReceipt;
      TextView tvwSubMessageReceipt = rootView.findViewById(id);
      if (tvwSubMessageReceipt == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a
      // RelativeLayout.
      return new DialogRecieptStatusSendingLayoutBinding((RelativeLayout) rootView, btnDoneReceipt,
          imgReceiptStatus, tvwReceiptSubmitStatus, tvwSubMessageReceipt);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
