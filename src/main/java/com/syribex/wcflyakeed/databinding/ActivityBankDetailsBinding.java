/*
 * Gives typed access to the ID-bearing views of the activity_bank_details layout, so callers reach
 * them through fields instead of repeated lookups. An instance comes only from inflate or bind.
 * inflate builds the tree from R.layout.activity_bank_details and passes its root to bind. bind
 * searches that root for each expected ID in a fixed order and hands every result to the private
 * constructor. All public fields are final and set once, so a returned binding has no null field.
 * If any ID is absent, bind throws and returns nothing.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivityBankDetailsBinding implements ViewBinding {
  /**
   * Outermost view of the bound tree, exposed through getRoot. It is the View passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of searching
   * for a child. Changes made through either field affect the same view.
   */
  @NonNull
  public final LinearLayout activityBankDetails;

  @NonNull
  public final AppBarLayout appBarBankDetails;

  @NonNull
  public final Button btnCancelWalletTransaction;

  @NonNull
  public final ImageButton btnCloseBankDetails;

  /**
   * Declared as a RelativeLayout, so only View and ViewGroup methods such as setOnClickListener
   * apply to it, not Button ones.
   */
  @NonNull
  public final RelativeLayout btnUploadReceipt;

  @NonNull
  public final CardView cardEsalPaymentDetails;

  @NonNull
  public final ImageView imgBankDetailsIcon;

  @NonNull
  public final ImageView imgBankDetailsLogo;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgReceipt;

  /**
   * The line* fields, like vwBackground, are typed as plain View. bind therefore accepts any view
   * class under these IDs, and callers get only View methods without a cast.
   */
  @NonNull
  public final View lineAccountName;

  @NonNull
  public final View lineAccountNo;

  @NonNull
  public final View lineAmountDue;

  @NonNull
  public final View lineIban;

  @NonNull
  public final View lineReceiptImages;

  @NonNull
  public final RelativeLayout relAccountNameView;

  @NonNull
  public final RelativeLayout relAccountNumberView;

  @NonNull
  public final RelativeLayout relAmountView;

  @NonNull
  public final RelativeLayout relBankDetailsHeader;

  @NonNull
  public final RelativeLayout relIbanView;

  @NonNull
  public final RelativeLayout relInstruction1;

  @NonNull
  public final RelativeLayout relInstruction2;

  @NonNull
  public final RelativeLayout relInstruction3;

  @NonNull
  public final RelativeLayout relInstructions;

  @NonNull
  public final RelativeLayout relReceiptView;

  @NonNull
  public final RelativeLayout relStatusView;

  @NonNull
  public final RecyclerView rvwReceipts;

  @NonNull
  public final ScrollView svEsalPaymentDetails;

  /**
   * This is the androidx Toolbar, not android.widget.Toolbar. A platform Toolbar under this ID
   * would fail the assignment cast in bind.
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
  public final View vwBackground;

  /**
   * Private, so every instance comes from bind, which has already rejected null views. Many
   * parameters share a type, so swapping two arguments at the call in bind would still compile but
   * wire a field to the wrong view.
   */
  private ActivityBankDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityBankDetails, @NonNull AppBarLayout appBarBankDetails,
      @NonNull Button btnCancelWalletTransaction, @NonNull ImageButton btnCloseBankDetails,
      @NonNull RelativeLayout btnUploadReceipt, @NonNull CardView cardEsalPaymentDetails,
      @NonNull ImageView imgBankDetailsIcon, @NonNull ImageView imgBankDetailsLogo,
      @NonNull ImageView imgCamera, @NonNull ImageView imgReceipt, @NonNull View lineAccountName,
      @NonNull View lineAccountNo, @NonNull View lineAmountDue, @NonNull View lineIban,
      @NonNull View lineReceiptImages, @NonNull RelativeLayout relAccountNameView,
      @NonNull RelativeLayout relAccountNumberView, @NonNull RelativeLayout relAmountView,
      @NonNull RelativeLayout relBankDetailsHeader, @NonNull RelativeLayout relIbanView,
      @NonNull RelativeLayout relInstruction1, @NonNull RelativeLayout relInstruction2,
      @NonNull RelativeLayout relInstruction3, @NonNull RelativeLayout relInstructions,
      @NonNull RelativeLayout relReceiptView, @NonNull RelativeLayout relStatusView,
      @NonNull RecyclerView rvwReceipts, @NonNull ScrollView svEsalPaymentDetails,
      @NonNull Toolbar toolbarBankDetails, @NonNull TextView tvwAccountName,
      @NonNull TextView tvwAccountNameLabel, @NonNull TextView tvwAccountNumber,
      @NonNull TextView tvwAccountNumberLabel, @NonNull TextView tvwAmount,
      @NonNull TextView tvwAmountDueLabel, @NonNull TextView tvwBankDetailsLabel,
      @NonNull TextView tvwBankNameTitle, @NonNull TextView tvwIban, @NonNull TextView tvwIbanLabel,
      @NonNull TextView tvwInstruction1, @NonNull TextView tvwInstruction2,
      @NonNull TextView tvwInstruction3, @NonNull TextView tvwInstructionsLabel,
      @NonNull TextView tvwNo1, @NonNull TextView tvwNo2, @NonNull TextView tvwNo3,
      @NonNull TextView tvwReceiptLabel, @NonNull TextView tvwStatus,
      @NonNull TextView tvwStatusLabel, @NonNull View vwBackground) {
    // Plain assignments with no lookups or checks; all validation happened in bind before this
    // ran.
    this.rootView = rootView;
    this.activityBankDetails = activityBankDetails;
    this.appBarBankDetails = appBarBankDetails;
    this.btnCancelWalletTransaction = btnCancelWalletTransaction;
    this.btnCloseBankDetails = btnCloseBankDetails;
    this.btnUploadReceipt = btnUploadReceipt;
    this.cardEsalPaymentDetails = cardEsalPaymentDetails;
    this.imgBankDetailsIcon = imgBankDetailsIcon;
    this.imgBankDetailsLogo = imgBankDetailsLogo;
    this.imgCamera = imgCamera;
    this.imgReceipt = imgReceipt;
    this.lineAccountName = lineAccountName;
    this.lineAccountNo = lineAccountNo;
    this.lineAmountDue = lineAmountDue;
    this.lineIban = lineIban;
    this.lineReceiptImages = lineReceiptImages;
    this.relAccountNameView = relAccountNameView;
    this.relAccountNumberView = relAccountNumberView;
    this.relAmountView = relAmountView;
    this.relBankDetailsHeader = relBankDetailsHeader;
    this.relIbanView = relIbanView;
    this.relInstruction1 = relInstruction1;
    this.relInstruction2 = relInstruction2;
    this.relInstruction3 = relInstruction3;
    this.relInstructions = relInstructions;
    this.relReceiptView = relReceiptView;
    this.relStatusView = relStatusView;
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
    this.vwBackground = vwBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding.getRoot with the LinearLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params built from a container and is
    // attached nowhere. The caller must place it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type while leaving attachment to the check below. With a null parent no
    // such params are created.
    View root = inflater.inflate(R.layout.activity_bank_details, parent, false);
    // Attachment happens only on request. In that case parent must be non-null, or addView is
    // called on null and throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated root goes through the same checks as any other tree given to bind, so a
    // layout lacking an expected ID fails here too.
    return bind(root);
  }

  /**
   * Binds an existing tree. rootView must be a LinearLayout and must contain every ID checked
   * below, otherwise this method throws instead of returning.
   */
  @NonNull
  public static ActivityBankDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each failed check jumps straight out of the labelled block without nesting. Reaching the
    // return at its end means every lookup succeeded, so the code after the block runs only on
    // failure.
    missingId: {
      // The root is cast rather than looked up. A root that is not a LinearLayout fails here with
      // ClassCastException, not with the missing-ID message.
      LinearLayout activityBankDetails = (LinearLayout) rootView;

      // id is set before each lookup, so when a check breaks out it still holds the ID just
      // searched for.
      id = R.id.appBarBankDetails;
      // findViewById searches rootView and its descendants and returns the first match it meets.
      // The result is cast to the declared type on assignment, so a view of an unrelated class
      // under this ID throws ClassCastException instead of being reported as missing.
      AppBarLayout appBarBankDetails = rootView.findViewById(R.id.appBarBankDetails);
      if (appBarBankDetails == null) {
        break missingId;
      }

      id = R.id.btnCancelWalletTransaction;
      Button btnCancelWalletTransaction = rootView.findViewById(R.id.btnCancelWalletTransaction);
      if (btnCancelWalletTransaction == null) {
        break missingId;
      }

      id = R.id.btnCloseBankDetails;
      ImageButton btnCloseBankDetails = rootView.findViewById(R.id.btnCloseBankDetails);
      if (btnCloseBankDetails == null) {
        break missingId;
      }

      id = R.id.btnUploadReceipt;
      RelativeLayout btnUploadReceipt = rootView.findViewById(R.id.btnUploadReceipt);
      if (btnUploadReceipt == null) {
        break missingId;
      }

      id = R.id.cardEsalPaymentDetails;
      CardView cardEsalPaymentDetails = rootView.findViewById(R.id.cardEsalPaymentDetails);
      if (cardEsalPaymentDetails == null) {
        break missingId;
      }

      id = R.id.imgBankDetailsIcon;
      ImageView imgBankDetailsIcon = rootView.findViewById(R.id.imgBankDetailsIcon);
      if (imgBankDetailsIcon == null) {
        break missingId;
      }

      id = R.id.imgBankDetailsLogo;
      ImageView imgBankDetailsLogo = rootView.findViewById(R.id.imgBankDetailsLogo);
      if (imgBankDetailsLogo == null) {
        break missingId;
      }

      // Checks run in the order written, and only the first absent ID is reported. Example: if
      // imgCamera and imgReceipt are both missing, the break here leaves id equal to
      // R.id.imgCamera, and imgReceipt is never searched.
      id = R.id.imgCamera;
      ImageView imgCamera = rootView.findViewById(R.id.imgCamera);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.imgReceipt;
      ImageView imgReceipt = rootView.findViewById(R.id.imgReceipt);
      if (imgReceipt == null) {
        break missingId;
      }

      id = R.id.lineAccountName;
      View lineAccountName = rootView.findViewById(R.id.lineAccountName);
      if (lineAccountName == null) {
        break missingId;
      }

      id = R.id.lineAccountNo;
      View lineAccountNo = rootView.findViewById(R.id.lineAccountNo);
      if (lineAccountNo == null) {
        break missingId;
      }

      id = R.id.lineAmountDue;
      View lineAmountDue = rootView.findViewById(R.id.lineAmountDue);
      if (lineAmountDue == null) {
        break missingId;
      }

      id = R.id.lineIban;
      View lineIban = rootView.findViewById(R.id.lineIban);
      if (lineIban == null) {
        break missingId;
      }

      id = R.id.lineReceiptImages;
      View lineReceiptImages = rootView.findViewById(R.id.lineReceiptImages);
      if (lineReceiptImages == null) {
        break missingId;
      }

      id = R.id.relAccountNameView;
      RelativeLayout relAccountNameView = rootView.findViewById(R.id.relAccountNameView);
      if (relAccountNameView == null) {
        break missingId;
      }

      id = R.id.relAccountNumberView;
      RelativeLayout relAccountNumberView = rootView.findViewById(R.id.relAccountNumberView);
      if (relAccountNumberView == null) {
        break missingId;
      }

      id = R.id.relAmountView;
      RelativeLayout relAmountView = rootView.findViewById(R.id.relAmountView);
      if (relAmountView == null) {
        break missingId;
      }

      id = R.id.relBankDetailsHeader;
      RelativeLayout relBankDetailsHeader = rootView.findViewById(R.id.relBankDetailsHeader);
      if (relBankDetailsHeader == null) {
        break missingId;
      }

      id = R.id.relIbanView;
      RelativeLayout relIbanView = rootView.findViewById(R.id.relIbanView);
      if (relIbanView == null) {
        break missingId;
      }

      id = R.id.relInstruction1;
      RelativeLayout relInstruction1 = rootView.findViewById(R.id.relInstruction1);
      if (relInstruction1 == null) {
        break missingId;
      }

      id = R.id.relInstruction2;
      RelativeLayout relInstruction2 = rootView.findViewById(R.id.relInstruction2);
      if (relInstruction2 == null) {
        break missingId;
      }

      id = R.id.relInstruction3;
      RelativeLayout relInstruction3 = rootView.findViewById(R.id.relInstruction3);
      if (relInstruction3 == null) {
        break missingId;
      }

      id = R.id.relInstructions;
      RelativeLayout relInstructions = rootView.findViewById(R.id.relInstructions);
      if (relInstructions == null) {
        break missingId;
      }

      id = R.id.relReceiptView;
      RelativeLayout relReceiptView = rootView.findViewById(R.id.relReceiptView);
      if (relReceiptView == null) {
        break missingId;
      }

      id = R.id.relStatusView;
      RelativeLayout relStatusView = rootView.findViewById(R.id.relStatusView);
      if (relStatusView == null) {
        break missingId;
      }

      // bind only confirms this RecyclerView exists; it sets no adapter or layout manager on it,
      // just as it configures nothing on any other view.
      id = R.id.rvwReceipts;
      RecyclerView rvwReceipts = rootView.findViewById(R.id.rvwReceipts);
      if (rvwReceipts == null) {
        break missingId;
      }

      id = R.id.svEsalPaymentDetails;
      ScrollView svEsalPaymentDetails = rootView.findViewById(R.id.svEsalPaymentDetails);
      if (svEsalPaymentDetails == null) {
        break missingId;
      }

      id = R.id.toolbarBankDetails;
      Toolbar toolbarBankDetails = rootView.findViewById(R.id.toolbarBankDetails);
      if (toolbarBankDetails == null) {
        break missingId;
      }

      id = R.id.tvwAccountName;
      TextView tvwAccountName = rootView.findViewById(R.id.tvwAccountName);
      if (tvwAccountName == null) {
        break missingId;
      }

      id = R.id.tvwAccountNameLabel;
      TextView tvwAccountNameLabel = rootView.findViewById(R.id.tvwAccountNameLabel);
      if (tvwAccountNameLabel == null) {
        break missingId;
      }

      id = R.id.tvwAccountNumber;
      TextView tvwAccountNumber = rootView.findViewById(R.id.tvwAccountNumber);
      if (tvwAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvwAccountNumberLabel;
      TextView tvwAccountNumberLabel = rootView.findViewById(R.id.tvwAccountNumberLabel);
      if (tvwAccountNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvwAmount;
      TextView tvwAmount = rootView.findViewById(R.id.tvwAmount);
      if (tvwAmount == null) {
        break missingId;
      }

      id = R.id.tvwAmountDueLabel;
      TextView tvwAmountDueLabel = rootView.findViewById(R.id.tvwAmountDueLabel);
      if (tvwAmountDueLabel == null) {
        break missingId;
      }

      id = R.id.tvwBankDetailsLabel;
      TextView tvwBankDetailsLabel = rootView.findViewById(R.id.tvwBankDetailsLabel);
      if (tvwBankDetailsLabel == null) {
        break missingId;
      }

      id = R.id.tvwBankNameTitle;
      TextView tvwBankNameTitle = rootView.findViewById(R.id.tvwBankNameTitle);
      if (tvwBankNameTitle == null) {
        break missingId;
      }

      id = R.id.tvwIban;
      TextView tvwIban = rootView.findViewById(R.id.tvwIban);
      if (tvwIban == null) {
        break missingId;
      }

      id = R.id.tvwIbanLabel;
      TextView tvwIbanLabel = rootView.findViewById(R.id.tvwIbanLabel);
      if (tvwIbanLabel == null) {
        break missingId;
      }

      id = R.id.tvwInstruction1;
      TextView tvwInstruction1 = rootView.findViewById(R.id.tvwInstruction1);
      if (tvwInstruction1 == null) {
        break missingId;
      }

      id = R.id.tvwInstruction2;
      TextView tvwInstruction2 = rootView.findViewById(R.id.tvwInstruction2);
      if (tvwInstruction2 == null) {
        break missingId;
      }

      id = R.id.tvwInstruction3;
      TextView tvwInstruction3 = rootView.findViewById(R.id.tvwInstruction3);
      if (tvwInstruction3 == null) {
        break missingId;
      }

      id = R.id.tvwInstructionsLabel;
      TextView tvwInstructionsLabel = rootView.findViewById(R.id.tvwInstructionsLabel);
      if (tvwInstructionsLabel == null) {
        break missingId;
      }

      // The three numbered TextViews are separate lookups. Nothing here groups or indexes them, so
      // code treating them as a set must name each field.
      id = R.id.tvwNo1;
      TextView tvwNo1 = rootView.findViewById(R.id.tvwNo1);
      if (tvwNo1 == null) {
        break missingId;
      }

      id = R.id.tvwNo2;
      TextView tvwNo2 = rootView.findViewById(R.id.tvwNo2);
      if (tvwNo2 == null) {
        break missingId;
      }

      id = R.id.tvwNo3;
      TextView tvwNo3 = rootView.findViewById(R.id.tvwNo3);
      if (tvwNo3 == null) {
        break missingId;
      }

      id = R.id.tvwReceiptLabel;
      TextView tvwReceiptLabel = rootView.findViewById(R.id.tvwReceiptLabel);
      if (tvwReceiptLabel == null) {
        break missingId;
      }

      id = R.id.tvwStatus;
      TextView tvwStatus = rootView.findViewById(R.id.tvwStatus);
      if (tvwStatus == null) {
        break missingId;
      }

      id = R.id.tvwStatusLabel;
      TextView tvwStatusLabel = rootView.findViewById(R.id.tvwStatusLabel);
      if (tvwStatusLabel == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every local used in the constructor call below is known to be
      // non-null.
      id = R.id.vwBackground;
      View vwBackground = rootView.findViewById(R.id.vwBackground);
      if (vwBackground == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Adding a view means adding a
      // field, a constructor parameter, a lookup above and an argument here, each in matching
      // position.
      return new ActivityBankDetailsBinding((LinearLayout) rootView, activityBankDetails,
          appBarBankDetails, btnCancelWalletTransaction, btnCloseBankDetails, btnUploadReceipt,
          cardEsalPaymentDetails, imgBankDetailsIcon, imgBankDetailsLogo, imgCamera, imgReceipt,
          lineAccountName, lineAccountNo, lineAmountDue, lineIban, lineReceiptImages,
          relAccountNameView, relAccountNumberView, relAmountView, relBankDetailsHeader,
          relIbanView, relInstruction1, relInstruction2, relInstruction3, relInstructions,
          relReceiptView, relStatusView, rvwReceipts, svEsalPaymentDetails, toolbarBankDetails,
          tvwAccountName, tvwAccountNameLabel, tvwAccountNumber, tvwAccountNumberLabel, tvwAmount,
          tvwAmountDueLabel, tvwBankDetailsLabel, tvwBankNameTitle, tvwIban, tvwIbanLabel,
          tvwInstruction1, tvwInstruction2, tvwInstruction3, tvwInstructionsLabel, tvwNo1, tvwNo2,
          tvwNo3, tvwReceiptLabel, tvwStatus, tvwStatusLabel, vwBackground);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is created. bind only reads the tree, so the views are left unchanged, though a
    // root already added to a parent by inflate stays attached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
