/*
 * Gives typed, non-null access to the views of the activity_bank_transfer_details layout, so
 * callers need no findViewById calls or casts of their own. Either inflate overload builds the
 * view tree from that layout and hands its root to bind. bind looks up each required child by ID,
 * stops at the first one that is absent, and otherwise passes all of them to the private
 * constructor. The resulting object only stores references: it holds no other state and reads
 * nothing back from the views. A caller keeps the instance, gives getRoot() to the screen, and
 * then works with the public fields directly.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

/**
 * Instances exist only through bind, because the constructor is private, so every field of an
 * object a caller holds has already passed the null checks there.
 */
public final class ActivityBankTransferDetailsBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind sets it from the very View it was given,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts its argument once for this field and once for rootView, so
   * changes made through either reference affect one view.
   */
  @NonNull
  public final RelativeLayout activityBankTransferDetails;

  @NonNull
  public final AppBarLayout appBarBankDetails;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnCancelBankTransferHawks;

  /**
   * Declared as a RelativeLayout, not a Button, so it has no button text API; only generic View
   * methods such as click listeners apply to it.
   */
  @NonNull
  public final RelativeLayout btnUploadReceipt;

  @NonNull
  public final CardView cardEsalPaymentDetails;

  @NonNull
  public final CardView cardViewBooking;

  @NonNull
  public final ImageView imgBankDetailsIcon;

  @NonNull
  public final ImageView imgBankDetailsLogo;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgReceipt;

  @NonNull
  public final ImageView imgViewBookingIcon;

  /**
   * The line fields are plain View because bind assigns findViewById's result to View variables; a
   * caller who needs a narrower type must cast it.
   */
  @NonNull
  public final View lineAccountName;

  @NonNull
  public final View lineAccountNo;

  @NonNull
  public final View lineAmountDue;

  @NonNull
  public final View lineDueDate;

  @NonNull
  public final View lineReceiptView;

  @NonNull
  public final View lineStatusView;

  @NonNull
  public final RelativeLayout relBankDetailsHeader;

  @NonNull
  public final RelativeLayout relInstruction1;

  @NonNull
  public final RelativeLayout relInstruction2;

  @NonNull
  public final RelativeLayout relInstruction3;

  @NonNull
  public final RelativeLayout relReceiptView;

  /**
   * A RecyclerView shows no rows until a layout manager and an adapter are set on it; bind only
   * fetches the reference.
   */
  @NonNull
  public final RecyclerView rvwReceipts;

  /**
   * A ScrollView accepts only one direct child, so content added at runtime has to go inside that
   * child rather than directly into this view.
   */
  @NonNull
  public final ScrollView svEsalPaymentDetails;

  /**
   * This is the AppCompat Toolbar class, the type that AppCompatActivity.setSupportActionBar
   * accepts, not the framework android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbarBankDetails;

  @NonNull
  public final TextView tvwAccountName;

  @NonNull
  public final TextView tvwAccountNameLabel;

  @NonNull
  public final TextView tvwAccountNumber;

  @NonNull
  public final TextView tvwAccountNumberLabel;

  @NonNull
  public final TextView tvwAmount;

  @NonNull
  public final TextView tvwAmountDueLabel;

  @NonNull
  public final TextView tvwBankDetailsLabel;

  @NonNull
  public final TextView tvwBankNameTitle;

  @NonNull
  public final TextView tvwDueDateLabel;

  @NonNull
  public final TextView tvwDuedate;

  @NonNull
  public final TextView tvwIban;

  @NonNull
  public final TextView tvwIbanLabel;

  @NonNull
  public final TextView tvwInstruction1;

  @NonNull
  public final TextView tvwInstruction2;

  @NonNull
  public final TextView tvwInstruction3;

  @NonNull
  public final TextView tvwInstructionsLabel;

  /**
   * tvwNo1 to tvwNo3 are ordinary TextViews; any numbering they show comes from the layout or from
   * the caller, not from this class.
   */
  @NonNull
  public final TextView tvwNo1;

  @NonNull
  public final TextView tvwNo2;

  @NonNull
  public final TextView tvwNo3;

  @NonNull
  public final TextView tvwReceiptLabel;

  @NonNull
  public final TextView tvwStatus;

  @NonNull
  public final TextView tvwStatusLabel;

  @NonNull
  public final TextView tvwViewBookingLabel;

  private ActivityBankTransferDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityBankTransferDetails, @NonNull AppBarLayout appBarBankDetails,
      @NonNull ImageButton btnBack, @NonNull Button btnCancelBankTransferHawks,
      @NonNull RelativeLayout btnUploadReceipt, @NonNull CardView cardEsalPaymentDetails,
      @NonNull CardView cardViewBooking, @NonNull ImageView imgBankDetailsIcon,
      @NonNull ImageView imgBankDetailsLogo, @NonNull ImageView imgCamera,
      @NonNull ImageView imgReceipt, @NonNull ImageView imgViewBookingIcon,
      @NonNull View lineAccountName, @NonNull View lineAccountNo, @NonNull View lineAmountDue,
      @NonNull View lineDueDate, @NonNull View lineReceiptView, @NonNull View lineStatusView,
      @NonNull RelativeLayout relBankDetailsHeader, @NonNull RelativeLayout relInstruction1,
      @NonNull RelativeLayout relInstruction2, @NonNull RelativeLayout relInstruction3,
      @NonNull RelativeLayout relReceiptView, @NonNull RecyclerView rvwReceipts,
      @NonNull ScrollView svEsalPaymentDetails, @NonNull Toolbar toolbarBankDetails,
      @NonNull TextView tvwAccountName, @NonNull TextView tvwAccountNameLabel,
      @NonNull TextView tvwAccountNumber, @NonNull TextView tvwAccountNumberLabel,
      @NonNull TextView tvwAmount, @NonNull TextView tvwAmountDueLabel,
      @NonNull TextView tvwBankDetailsLabel, @NonNull TextView tvwBankNameTitle,
      @NonNull TextView tvwDueDateLabel, @NonNull TextView tvwDuedate, @NonNull TextView tvwIban,
      @NonNull TextView tvwIbanLabel, @NonNull TextView tvwInstruction1,
      @NonNull TextView tvwInstruction2, @NonNull TextView tvwInstruction3,
      @NonNull TextView tvwInstructionsLabel, @NonNull TextView tvwNo1, @NonNull TextView tvwNo2,
      @NonNull TextView tvwNo3, @NonNull TextView tvwReceiptLabel, @NonNull TextView tvwStatus,
      @NonNull TextView tvwStatusLabel, @NonNull TextView tvwViewBookingLabel) {
    // All fields are final, so each must be assigned exactly once here, and none can be swapped
    // for another view later.
    this.rootView = rootView;
    this.activityBankTransferDetails = activityBankTransferDetails;
    this.appBarBankDetails = appBarBankDetails;
    this.btnBack = btnBack;
    this.btnCancelBankTransferHawks = btnCancelBankTransferHawks;
    this.btnUploadReceipt = btnUploadReceipt;
    this.cardEsalPaymentDetails = cardEsalPaymentDetails;
    this.cardViewBooking = cardViewBooking;
    this.imgBankDetailsIcon = imgBankDetailsIcon;
    this.imgBankDetailsLogo = imgBankDetailsLogo;
    this.imgCamera = imgCamera;
    this.imgReceipt = imgReceipt;
    this.imgViewBookingIcon = imgViewBookingIcon;
    this.lineAccountName = lineAccountName;
    this.lineAccountNo = lineAccountNo;
    this.lineAmountDue = lineAmountDue;
    this.lineDueDate = lineDueDate;
    this.lineReceiptView = lineReceiptView;
    this.lineStatusView = lineStatusView;
    this.relBankDetailsHeader = relBankDetailsHeader;
    this.relInstruction1 = relInstruction1;
    this.relInstruction2 = relInstruction2;
    this.relInstruction3 = relInstruction3;
    this.relReceiptView = relReceiptView;
    this.rvwReceipts = rvwReceipts;
    this.svEsalPaymentDetails = svEsalPaymentDetails;
    this.toolbarBankDetails = toolbarBankDetails;
    this.tvwAccountName = tvwAccountName;
    this.tvwAccountNameLabel = tvwAccountNameLabel;
    this.tvwAccountNumber = tvwAccountNumber;
    this.tvwAccountNumberLabel = tvwAccountNumberLabel;
    this.tvwAmount = tvwAmount;
    this.tvwAmountDueLabel = tvwAmountDueLabel;
    this.tvwBankDetailsLabel = tvwBankDetailsLabel;
    this.tvwBankNameTitle = tvwBankNameTitle;
    this.tvwDueDateLabel = tvwDueDateLabel;
    this.tvwDuedate = tvwDuedate;
    this.tvwIban = tvwIban;
    this.tvwIbanLabel = tvwIbanLabel;
    this.tvwInstruction1 = tvwInstruction1;
    this.tvwInstruction2 = tvwInstruction2;
    this.tvwInstruction3 = tvwInstruction3;
    this.tvwInstructionsLabel = tvwInstructionsLabel;
    this.tvwNo1 = tvwNo1;
    this.tvwNo2 = tvwNo2;
    this.tvwNo3 = tvwNo3;
    this.tvwReceiptLabel = tvwReceiptLabel;
    this.tvwStatus = tvwStatus;
    this.tvwStatusLabel = tvwStatusLabel;
    this.tvwViewBookingLabel = tvwViewBookingLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // No lookup happens here; the same reference fixed at construction is returned on every call,
    // for example to pass to setContentView.
    return rootView;
  }

  /**
   * Shorthand with no parent: the view is not attached, and LayoutInflater, given a null root,
   * does not generate layout params for the top element from its XML layout_ attributes.
   */
  @NonNull
  public static ActivityBankTransferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankTransferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
    // than parent; with true it would return parent, and bind would then cast and search the wrong
    // view. Passing parent still lets the inflater build fitting layout params for the root.
    View root = inflater.inflate(R.layout.activity_bank_transfer_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; the single-argument overload avoids this by passing false.
    if (attachToParent) {
      // Adding after inflation gives the same end result as attaching during it, while root keeps
      // pointing at the inflated layout.
      parent.addView(root);
    }
    // bind runs only after any attach, so if a required view is missing the exception comes after
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, including one inflated elsewhere, as long as its top view
   * is a RelativeLayout and every listed ID occurs somewhere in it.
   */
  @NonNull
  public static ActivityBankTransferDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id set to that view's ID.
    int id;
    missingId: {
      // The root is cast without a lookup; a root of another type fails here with
      // ClassCastException before any ID is checked.
      RelativeLayout activityBankTransferDetails = (RelativeLayout) rootView;

      // Assigning id before each lookup keeps it equal to the ID being searched, which is what the
      // message after the block reports. findViewById searches the root and all its descendants,
      // so views nested inside cards or the scroll view are still found.
      id = R.id.appBarBankDetails;
      AppBarLayout appBarBankDetails = rootView.findViewById(id);
      if (appBarBankDetails == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancelBankTransferHawks;
      Button btnCancelBankTransferHawks = rootView.findViewById(id);
      if (btnCancelBankTransferHawks == null) {
        break missingId;
      }

      // The order of these checks decides which ID is named when several are absent; for example,
      // with both btnUploadReceipt and tvwStatus missing, the block is left here and tvwStatus is
      // never looked up.
      id = R.id.btnUploadReceipt;
      RelativeLayout btnUploadReceipt = rootView.findViewById(id);
      if (btnUploadReceipt == null) {
        break missingId;
      }

      id = R.id.cardEsalPaymentDetails;
      CardView cardEsalPaymentDetails = rootView.findViewById(id);
      if (cardEsalPaymentDetails == null) {
        break missingId;
      }

      id = R.id.cardViewBooking;
      CardView cardViewBooking = rootView.findViewById(id);
      if (cardViewBooking == null) {
        break missingId;
      }

      id = R.id.imgBankDetailsIcon;
      ImageView imgBankDetailsIcon = rootView.findViewById(id);
      if (imgBankDetailsIcon == null) {
        break missingId;
      }

      id = R.id.imgBankDetailsLogo;
      ImageView imgBankDetailsLogo = rootView.findViewById(id);
      if (imgBankDetailsLogo == null) {
        break missingId;
      }

      id = R.id.imgCamera;
      ImageView imgCamera = rootView.findViewById(id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.imgReceipt;
      ImageView imgReceipt = rootView.findViewById(id);
      if (imgReceipt == null) {
        break missingId;
      }

      id = R.id.imgViewBookingIcon;
      ImageView imgViewBookingIcon = rootView.findViewById(id);
      if (imgViewBookingIcon == null) {
        break missingId;
      }

      // Because the variable is a plain View, an element of any type with this ID passes; only its
      // absence stops binding.
      id = R.id.lineAccountName;
      View lineAccountName = rootView.findViewById(id);
      if (lineAccountName == null) {
        break missingId;
      }

      id = R.id.lineAccountNo;
      View lineAccountNo = rootView.findViewById(id);
      if (lineAccountNo == null) {
        break missingId;
      }

      id = R.id.lineAmountDue;
      View lineAmountDue = rootView.findViewById(id);
      if (lineAmountDue == null) {
        break missingId;
      }

      id = R.id.lineDueDate;
      View lineDueDate = rootView.findViewById(id);
      if (lineDueDate == null) {
        break missingId;
      }

      id = R.id.lineReceiptView;
      View lineReceiptView = rootView.findViewById(id);
      if (lineReceiptView == null) {
        break missingId;
      }

      id = R.id.lineStatusView;
      View lineStatusView = rootView.findViewById(id);
      if (lineStatusView == null) {
        break missingId;
      }

      id = R.id.relBankDetailsHeader;
      RelativeLayout relBankDetailsHeader = rootView.findViewById(id);
      if (relBankDetailsHeader == null) {
        break missingId;
      }

      id = R.id.relInstruction1;
      RelativeLayout relInstruction1 = rootView.findViewById(id);
      if (relInstruction1 == null) {
        break missingId;
      }

      id = R.id.relInstruction2;
      RelativeLayout relInstruction2 = rootView.findViewById(id);
      if (relInstruction2 == null) {
        break missingId;
      }

      id = R.id.relInstruction3;
      RelativeLayout relInstruction3 = rootView.findViewById(id);
      if (relInstruction3 == null) {
        break missingId;
      }

      id = R.id.relReceiptView;
      RelativeLayout relReceiptView = rootView.findViewById(id);
      if (relReceiptView == null) {
        break missingId;
      }

      // findViewById infers its return type from the variable, so an element with this ID that is
      // not a RecyclerView fails with ClassCastException on assignment rather than with the
      // missing-view message.
      id = R.id.rvwReceipts;
      RecyclerView rvwReceipts = rootView.findViewById(id);
      if (rvwReceipts == null) {
        break missingId;
      }

      id = R.id.svEsalPaymentDetails;
      ScrollView svEsalPaymentDetails = rootView.findViewById(id);
      if (svEsalPaymentDetails == null) {
        break missingId;
      }

      id = R.id.toolbarBankDetails;
      Toolbar toolbarBankDetails = rootView.findViewById(id);
      if (toolbarBankDetails == null) {
        break missingId;
      }

      id = R.id.tvwAccountName;
      TextView tvwAccountName = rootView.findViewById(id);
      if (tvwAccountName == null) {
        break missingId;
      }

      id = R.id.tvwAccountNameLabel;
      TextView tvwAccountNameLabel = rootView.findViewById(id);
      if (tvwAccountNameLabel == null) {
        break missingId;
      }

      id = R.id.tvwAccountNumber;
      TextView tvwAccountNumber = rootView.findViewById(id);
      if (tvwAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvwAccountNumberLabel;
      TextView tvwAccountNumberLabel = rootView.findViewById(id);
      if (tvwAccountNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvwAmount;
      TextView tvwAmount = rootView.findViewById(id);
      if (tvwAmount == null) {
        break missingId;
      }

      id = R.id.tvwAmountDueLabel;
      TextView tvwAmountDueLabel = rootView.findViewById(id);
      if (tvwAmountDueLabel == null) {
        break missingId;
      }

      id = R.id.tvwBankDetailsLabel;
      TextView tvwBankDetailsLabel = rootView.findViewById(id);
      if (tvwBankDetailsLabel == null) {
        break missingId;
      }

      id = R.id.tvwBankNameTitle;
      TextView tvwBankNameTitle = rootView.findViewById(id);
      if (tvwBankNameTitle == null) {
        break missingId;
      }

      id = R.id.tvwDueDateLabel;
      TextView tvwDueDateLabel = rootView.findViewById(id);
      if (tvwDueDateLabel == null) {
        break missingId;
      }

      id = R.id.tvwDuedate;
      TextView tvwDuedate = rootView.findViewById(id);
      if (tvwDuedate == null) {
        break missingId;
      }

      id = R.id.tvwIban;
      TextView tvwIban = rootView.findViewById(id);
      if (tvwIban == null) {
        break missingId;
      }

      id = R.id.tvwIbanLabel;
      TextView tvwIbanLabel = rootView.findViewById(id);
      if (tvwIbanLabel == null) {
        break missingId;
      }

      id = R.id.tvwInstruction1;
      TextView tvwInstruction1 = rootView.findViewById(id);
      if (tvwInstruction1 == null) {
        break missingId;
      }

      id = R.id.tvwInstruction2;
      TextView tvwInstruction2 = rootView.findViewById(id);
      if (tvwInstruction2 == null) {
        break missingId;
      }

      id = R.id.tvwInstruction3;
      TextView tvwInstruction3 = rootView.findViewById(id);
      if (tvwInstruction3 == null) {
        break missingId;
      }

      id = R.id.tvwInstructionsLabel;
      TextView tvwInstructionsLabel = rootView.findViewById(id);
      if (tvwInstructionsLabel == null) {
        break missingId;
      }

      id = R.id.tvwNo1;
      TextView tvwNo1 = rootView.findViewById(id);
      if (tvwNo1 == null) {
        break missingId;
      }

      id = R.id.tvwNo2;
      TextView tvwNo2 = rootView.findViewById(id);
      if (tvwNo2 == null) {
        break missingId;
      }

      id = R.id.tvwNo3;
      TextView tvwNo3 = rootView.findViewById(id);
      if (tvwNo3 == null) {
        break missingId;
      }

      id = R.id.tvwReceiptLabel;
      TextView tvwReceiptLabel = rootView.findViewById(id);
      if (tvwReceiptLabel == null) {
        break missingId;
      }

      id = R.id.tvwStatus;
      TextView tvwStatus = rootView.findViewById(id);
      if (tvwStatus == null) {
        break missingId;
      }

      id = R.id.tvwStatusLabel;
      TextView tvwStatusLabel = rootView.findViewById(id);
      if (tvwStatusLabel == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every one of the checks above found
      // its view.
      id = R.id.tvwViewBookingLabel;
      TextView tvwViewBookingLabel = rootView.findViewById(id);
      if (tvwViewBookingLabel == null) {
        break missingId;
      }

      // rootView is passed twice, once for the private root and once for the public
      // activityBankTransferDetails field, so both end up as the same object.
      return new ActivityBankTransferDetailsBinding((RelativeLayout) rootView,
          activityBankTransferDetails, appBarBankDetails, btnBack, btnCancelBankTransferHawks,
          btnUploadReceipt, cardEsalPaymentDetails, cardViewBooking, imgBankDetailsIcon,
          imgBankDetailsLogo, imgCamera, imgReceipt, imgViewBookingIcon, lineAccountName,
          lineAccountNo, lineAmountDue, lineDueDate, lineReceiptView, lineStatusView,
          relBankDetailsHeader, relInstruction1, relInstruction2, relInstruction3, relReceiptView,
          rvwReceipts, svEsalPaymentDetails, toolbarBankDetails, tvwAccountName,
          tvwAccountNameLabel, tvwAccountNumber, tvwAccountNumberLabel, tvwAmount,
          tvwAmountDueLabel, tvwBankDetailsLabel, tvwBankNameTitle, tvwDueDateLabel, tvwDuedate,
          tvwIban, tvwIbanLabel, tvwInstruction1, tvwInstruction2, tvwInstruction3,
          tvwInstructionsLabel, tvwNo1, tvwNo2, tvwNo3, tvwReceiptLabel, tvwStatus,
          tvwStatusLabel, tvwViewBookingLabel);
    }
    // getResourceName turns the int ID into a readable name, for example
    // "com.syribex.wcflyakeed:id/btnBack", so the message names the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a half-filled binding; the
    // exception is a NullPointerException even though no null reference was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
