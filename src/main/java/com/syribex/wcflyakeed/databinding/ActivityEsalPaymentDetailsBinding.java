/*
 * Holds typed references to the views of the activity_esal_payment_details layout, so callers can
 * reach them without doing their own lookups. Either inflate overload builds the view tree from
 * that layout and hands its root to bind. bind finds each required child by ID and passes them all
 * to the private constructor; it can also be called directly on a tree inflated elsewhere. The
 * resulting object keeps the root, returned by getRoot, plus one final field per view, all fixed
 * at construction. A missing view makes bind throw before any object exists, so every field of a
 * returned binding holds a view that was found.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

/**
 * Final, with a private constructor, so instances come only from bind, either directly or through
 * one of the inflate overloads.
 */
public final class ActivityEsalPaymentDetailsBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is private and exposed only through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field rather than looking it up,
   * so both refer to the single LinearLayout at the top of the layout.
   */
  @NonNull
  public final LinearLayout activityEsalPaymentDetails;

  @NonNull
  public final AppBarLayout appBarEsalDetails;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnCancelEsalPayment;

  @NonNull
  public final Button btnDoneEsal;

  /**
   * AndroidX CardView rather than a framework class, so the layout element must be that class for
   * the cast in bind to succeed.
   */
  @NonNull
  public final CardView cardEsalPaymentDetails;

  @NonNull
  public final ImageView imgBankDetailsIcon;

  @NonNull
  public final ImageView imgEsalLogo;

  /**
   * Looked up as a plain View, like the other line fields below, so only View members are
   * available on them without a further cast.
   */
  @NonNull
  public final View lineAmountDue;

  @NonNull
  public final View lineBiller;

  @NonNull
  public final View lineInvoice;

  @NonNull
  public final View lineMethod;

  @NonNull
  public final View lineStatus;

  @NonNull
  public final RelativeLayout relBankDetailsHeader;

  @NonNull
  public final RelativeLayout relInstruction1;

  @NonNull
  public final RelativeLayout relInstruction2;

  @NonNull
  public final RelativeLayout relMethod;

  @NonNull
  public final ScrollView svEsalPaymentDetails;

  /**
   * The AppCompat Toolbar, so the layout has to declare androidx.appcompat.widget.Toolbar; a
   * framework Toolbar under this ID would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbarEsalDetails;

  @NonNull
  public final TextView tvwAmount;

  @NonNull
  public final TextView tvwAmountDueLabel;

  @NonNull
  public final TextView tvwBankDetailsLabel;

  @NonNull
  public final TextView tvwBillerLabel;

  @NonNull
  public final TextView tvwBillerName;

  @NonNull
  public final TextView tvwCompletePayment;

  @NonNull
  public final TextView tvwInstruction1;

  @NonNull
  public final TextView tvwInstruction2;

  @NonNull
  public final TextView tvwInstructionsLabel;

  @NonNull
  public final TextView tvwInvoiceNumber;

  @NonNull
  public final TextView tvwInvoiceNumberLabel;

  @NonNull
  public final TextView tvwMethodLabel;

  @NonNull
  public final TextView tvwNo1;

  @NonNull
  public final TextView tvwNo2;

  @NonNull
  public final TextView tvwPaymentDeadline;

  @NonNull
  public final TextView tvwPaymentDeadlineEsal;

  @NonNull
  public final TextView tvwStatusEsal;

  @NonNull
  public final TextView tvwStatusLabelEsal;

  /**
   * Only bind calls this, after every lookup has succeeded. It only stores references, so the
   * argument order must match the order bind passes them in; two views of the same type swapped
   * there would silently land in each other's fields.
   */
  private ActivityEsalPaymentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityEsalPaymentDetails, @NonNull AppBarLayout appBarEsalDetails,
      @NonNull ImageButton btnBack, @NonNull Button btnCancelEsalPayment,
      @NonNull Button btnDoneEsal, @NonNull CardView cardEsalPaymentDetails,
      @NonNull ImageView imgBankDetailsIcon, @NonNull ImageView imgEsalLogo,
      @NonNull View lineAmountDue, @NonNull View lineBiller, @NonNull View lineInvoice,
      @NonNull View lineMethod, @NonNull View lineStatus, @NonNull RelativeLayout relBankDetailsHeader,
      @NonNull RelativeLayout relInstruction1, @NonNull RelativeLayout relInstruction2,
      @NonNull RelativeLayout relMethod, @NonNull ScrollView svEsalPaymentDetails,
      @NonNull Toolbar toolbarEsalDetails, @NonNull TextView tvwAmount,
      @NonNull TextView tvwAmountDueLabel, @NonNull TextView tvwBankDetailsLabel,
      @NonNull TextView tvwBillerLabel, @NonNull TextView tvwBillerName,
      @NonNull TextView tvwCompletePayment, @NonNull TextView tvwInstruction1,
      @NonNull TextView tvwInstruction2, @NonNull TextView tvwInstructionsLabel,
      @NonNull TextView tvwInvoiceNumber, @NonNull TextView tvwInvoiceNumberLabel,
      @NonNull TextView tvwMethodLabel, @NonNull TextView tvwNo1, @NonNull TextView tvwNo2,
      @NonNull TextView tvwPaymentDeadline, @NonNull TextView tvwPaymentDeadlineEsal,
      @NonNull TextView tvwStatusEsal, @NonNull TextView tvwStatusLabelEsal) {
    this.rootView = rootView;
    this.activityEsalPaymentDetails = activityEsalPaymentDetails;
    this.appBarEsalDetails = appBarEsalDetails;
    this.btnBack = btnBack;
    this.btnCancelEsalPayment = btnCancelEsalPayment;
    this.btnDoneEsal = btnDoneEsal;
    this.cardEsalPaymentDetails = cardEsalPaymentDetails;
    this.imgBankDetailsIcon = imgBankDetailsIcon;
    this.imgEsalLogo = imgEsalLogo;
    this.lineAmountDue = lineAmountDue;
    this.lineBiller = lineBiller;
    this.lineInvoice = lineInvoice;
    this.lineMethod = lineMethod;
    this.lineStatus = lineStatus;
    this.relBankDetailsHeader = relBankDetailsHeader;
    this.relInstruction1 = relInstruction1;
    this.relInstruction2 = relInstruction2;
    this.relMethod = relMethod;
    this.svEsalPaymentDetails = svEsalPaymentDetails;
    this.toolbarEsalDetails = toolbarEsalDetails;
    this.tvwAmount = tvwAmount;
    this.tvwAmountDueLabel = tvwAmountDueLabel;
    this.tvwBankDetailsLabel = tvwBankDetailsLabel;
    this.tvwBillerLabel = tvwBillerLabel;
    this.tvwBillerName = tvwBillerName;
    this.tvwCompletePayment = tvwCompletePayment;
    this.tvwInstruction1 = tvwInstruction1;
    this.tvwInstruction2 = tvwInstruction2;
    this.tvwInstructionsLabel = tvwInstructionsLabel;
    this.tvwInvoiceNumber = tvwInvoiceNumber;
    this.tvwInvoiceNumberLabel = tvwInvoiceNumberLabel;
    this.tvwMethodLabel = tvwMethodLabel;
    this.tvwNo1 = tvwNo1;
    this.tvwNo2 = tvwNo2;
    this.tvwPaymentDeadline = tvwPaymentDeadline;
    this.tvwPaymentDeadlineEsal = tvwPaymentDeadlineEsal;
    this.tvwStatusEsal = tvwStatusEsal;
    this.tvwStatusLabelEsal = tvwStatusLabelEsal;
  }

  /**
   * Returns the stored root, the top of the tree that every field points into, with no lookup or
   * inflation on each call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, so the root's XML layout params are
   * not turned into real layout params by a container.
   */
  @NonNull
  public static ActivityEsalPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEsalPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // used here only to build the root's layout params, and the attach is done separately by
    // addView below.
    View root = inflater.inflate(R.layout.activity_esal_payment_details, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly; with
    // parent null, this fails with a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a missing view still throws
    // after the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and its descendants, and its generic result is cast to the
   * local's declared type. An ID reused for a different widget type therefore raises
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityEsalPaymentDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: every failed lookup breaks out of it with id still holding the ID just
    // searched. The code after the block thus knows which view was missing, and only full success
    // reaches the return inside.
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when every child is present.
      LinearLayout activityEsalPaymentDetails = (LinearLayout) rootView;

      // Setting id before each findViewById is what makes the error after the block name the right
      // view. Dropping or moving one of these assignments would report the previous view's ID
      // instead.
      id = R.id.appBarEsalDetails;
      AppBarLayout appBarEsalDetails = rootView.findViewById(id);
      if (appBarEsalDetails == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancelEsalPayment;
      Button btnCancelEsalPayment = rootView.findViewById(id);
      if (btnCancelEsalPayment == null) {
        break missingId;
      }

      id = R.id.btnDoneEsal;
      Button btnDoneEsal = rootView.findViewById(id);
      if (btnDoneEsal == null) {
        break missingId;
      }

      id = R.id.cardEsalPaymentDetails;
      CardView cardEsalPaymentDetails = rootView.findViewById(id);
      if (cardEsalPaymentDetails == null) {
        break missingId;
      }

      id = R.id.imgBankDetailsIcon;
      ImageView imgBankDetailsIcon = rootView.findViewById(id);
      if (imgBankDetailsIcon == null) {
        break missingId;
      }

      id = R.id.imgEsalLogo;
      ImageView imgEsalLogo = rootView.findViewById(id);
      if (imgEsalLogo == null) {
        break missingId;
      }

      id = R.id.lineAmountDue;
      View lineAmountDue = rootView.findViewById(id);
      if (lineAmountDue == null) {
        break missingId;
      }

      id = R.id.lineBiller;
      View lineBiller = rootView.findViewById(id);
      if (lineBiller == null) {
        break missingId;
      }

      id = R.id.lineInvoice;
      View lineInvoice = rootView.findViewById(id);
      if (lineInvoice == null) {
        break missingId;
      }

      id = R.id.lineMethod;
      View lineMethod = rootView.findViewById(id);
      if (lineMethod == null) {
        break missingId;
      }

      id = R.id.lineStatus;
      View lineStatus = rootView.findViewById(id);
      if (lineStatus == null) {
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

      id = R.id.relMethod;
      RelativeLayout relMethod = rootView.findViewById(id);
      if (relMethod == null) {
        break missingId;
      }

      id = R.id.svEsalPaymentDetails;
      ScrollView svEsalPaymentDetails = rootView.findViewById(id);
      if (svEsalPaymentDetails == null) {
        break missingId;
      }

      id = R.id.toolbarEsalDetails;
      Toolbar toolbarEsalDetails = rootView.findViewById(id);
      if (toolbarEsalDetails == null) {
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

      id = R.id.tvwBillerLabel;
      TextView tvwBillerLabel = rootView.findViewById(id);
      if (tvwBillerLabel == null) {
        break missingId;
      }

      id = R.id.tvwBillerName;
      TextView tvwBillerName = rootView.findViewById(id);
      if (tvwBillerName == null) {
        break missingId;
      }

      id = R.id.tvwCompletePayment;
      TextView tvwCompletePayment = rootView.findViewById(id);
      if (tvwCompletePayment == null) {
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

      id = R.id.tvwInstructionsLabel;
      TextView tvwInstructionsLabel = rootView.findViewById(id);
      if (tvwInstructionsLabel == null) {
        break missingId;
      }

      id = R.id.tvwInvoiceNumber;
      TextView tvwInvoiceNumber = rootView.findViewById(id);
      if (tvwInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.tvwInvoiceNumberLabel;
      TextView tvwInvoiceNumberLabel = rootView.findViewById(id);
      if (tvwInvoiceNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvwMethodLabel;
      TextView tvwMethodLabel = rootView.findViewById(id);
      if (tvwMethodLabel == null) {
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

      id = R.id.tvwPaymentDeadline;
      TextView tvwPaymentDeadline = rootView.findViewById(id);
      if (tvwPaymentDeadline == null) {
        break missingId;
      }

      id = R.id.tvwPaymentDeadlineEsal;
      TextView tvwPaymentDeadlineEsal = rootView.findViewById(id);
      if (tvwPaymentDeadlineEsal == null) {
        break missingId;
      }

      id = R.id.tvwStatusEsal;
      TextView tvwStatusEsal = rootView.findViewById(id);
      if (tvwStatusEsal == null) {
        break missingId;
      }

      id = R.id.tvwStatusLabelEsal;
      TextView tvwStatusLabelEsal = rootView.findViewById(id);
      if (tvwStatusLabelEsal == null) {
        break missingId;
      }

      // Reached only when all lookups found a view. The root is cast again for the private
      // rootView field and passed a second time as activityEsalPaymentDetails.
      return new ActivityEsalPaymentDetailsBinding((LinearLayout) rootView,
          activityEsalPaymentDetails, appBarEsalDetails, btnBack, btnCancelEsalPayment, btnDoneEsal,
          cardEsalPaymentDetails, imgBankDetailsIcon, imgEsalLogo, lineAmountDue, lineBiller,
          lineInvoice, lineMethod, lineStatus, relBankDetailsHeader, relInstruction1, relInstruction2,
          relMethod, svEsalPaymentDetails, toolbarEsalDetails, tvwAmount, tvwAmountDueLabel,
          tvwBankDetailsLabel, tvwBillerLabel, tvwBillerName, tvwCompletePayment, tvwInstruction1,
          tvwInstruction2, tvwInstructionsLabel, tvwInvoiceNumber, tvwInvoiceNumberLabel,
          tvwMethodLabel, tvwNo1, tvwNo2, tvwPaymentDeadline, tvwPaymentDeadlineEsal,
          tvwStatusEsal, tvwStatusLabelEsal);
    }
    // getResourceName turns the numeric ID back into its full resource name. For example, if
    // tvwNo2 is absent, id still equals R.id.tvwNo2 and the message ends with that name in
    // package:type/entry form, ending in id/tvwNo2.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view. No binding is returned, and the views already
    // found stay untouched in the tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
