/*
 * Gives typed access to the views of the transaction details layout: invoice header texts, a QR
 * image, nine ticket rows and the discount, VAT and total lines. The inflate overloads inflate the
 * layout and pass its root to bind, which looks up every required view by ID and builds the
 * binding only when all of them are found. Each of the nine ticket slots is found as a plain view
 * and wrapped in its own ItemTransactionTicketBinding, so callers reach a ticket's inner views
 * through that nested binding. The first ID that cannot be found stops binding with a
 * NullPointerException carrying that ID's resource name.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

/**
 * Instances hold final references, so one binding stays tied to the single inflated layout it was
 * built from.
 */
public final class ActivityTransactionDetailsContentRevampedBinding implements ViewBinding {
  /**
   * bind casts the incoming root to ConstraintLayout, so this layout's top element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardMainDetails;

  @NonNull
  public final ConstraintLayout constraintTransactionDetailsMainLayout;

  @NonNull
  public final ImageView imgQrCode;

  /**
   * indiTicket1 through indiTicket9 are nested bindings rather than views; each wraps the included
   * ticket layout found under the matching ID, and all nine must be present.
   */
  @NonNull
  public final ItemTransactionTicketBinding indiTicket1;

  @NonNull
  public final ItemTransactionTicketBinding indiTicket2;

  @NonNull
  public final ItemTransactionTicketBinding indiTicket3;

  @NonNull
  public final ItemTransactionTicketBinding indiTicket4;

  @NonNull
  public final ItemTransactionTicketBinding indiTicket5;

  @NonNull
  public final ItemTransactionTicketBinding indiTicket6;

  @NonNull
  public final ItemTransactionTicketBinding indiTicket7;

  @NonNull
  public final ItemTransactionTicketBinding indiTicket8;

  @NonNull
  public final ItemTransactionTicketBinding indiTicket9;

  @NonNull
  public final LinearLayout linearDiscountsContainer;

  @NonNull
  public final LinearLayout linearLayoutDescriptionContainer2;

  @NonNull
  public final LinearLayout linearTotalTaxableAmountContainer;

  @NonNull
  public final LinearLayout linearTotalVatExclusiveContainer;

  @NonNull
  public final LinearLayout linearTotalVatFifteenPercentContainer;

  @NonNull
  public final RelativeLayout relEmptyDetails;

  @NonNull
  public final ScrollView scrollViewTransactionDetails;

  @NonNull
  public final TextView tvwDescriptionArLabel;

  @NonNull
  public final TextView tvwDescriptionLabel;

  @NonNull
  public final TextView tvwDiscounts;

  @NonNull
  public final TextView tvwHeaderTitle;

  @NonNull
  public final TextView tvwHeaderTitleAr;

  @NonNull
  public final TextView tvwInvoiceDate;

  @NonNull
  public final TextView tvwInvoiceNumber;

  @NonNull
  public final TextView tvwItemSubtotalLabel;

  @NonNull
  public final TextView tvwServiceFee;

  @NonNull
  public final TextView tvwTotal;

  @NonNull
  public final TextView tvwTotalTaxableAmount;

  @NonNull
  public final TextView tvwTotalVatExclusive;

  @NonNull
  public final TextView tvwTotalVatFifteenPercent;

  @NonNull
  public final TextView tvwVatInclusiveLabel;

  /**
   * Found under the generic ID view and typed only as View, so its widget class is never checked.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ActivityTransactionDetailsContentRevampedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardMainDetails,
      @NonNull ConstraintLayout constraintTransactionDetailsMainLayout, @NonNull ImageView imgQrCode,
      @NonNull ItemTransactionTicketBinding indiTicket1,
      @NonNull ItemTransactionTicketBinding indiTicket2,
      @NonNull ItemTransactionTicketBinding indiTicket3,
      @NonNull ItemTransactionTicketBinding indiTicket4,
      @NonNull ItemTransactionTicketBinding indiTicket5,
      @NonNull ItemTransactionTicketBinding indiTicket6,
      @NonNull ItemTransactionTicketBinding indiTicket7,
      @NonNull ItemTransactionTicketBinding indiTicket8,
      @NonNull ItemTransactionTicketBinding indiTicket9,
      @NonNull LinearLayout linearDiscountsContainer,
      @NonNull LinearLayout linearLayoutDescriptionContainer2,
      @NonNull LinearLayout linearTotalTaxableAmountContainer,
      @NonNull LinearLayout linearTotalVatExclusiveContainer,
      @NonNull LinearLayout linearTotalVatFifteenPercentContainer,
      @NonNull RelativeLayout relEmptyDetails, @NonNull ScrollView scrollViewTransactionDetails,
      @NonNull TextView tvwDescriptionArLabel, @NonNull TextView tvwDescriptionLabel,
      @NonNull TextView tvwDiscounts, @NonNull TextView tvwHeaderTitle,
      @NonNull TextView tvwHeaderTitleAr, @NonNull TextView tvwInvoiceDate,
      @NonNull TextView tvwInvoiceNumber, @NonNull TextView tvwItemSubtotalLabel,
      @NonNull TextView tvwServiceFee, @NonNull TextView tvwTotal,
      @NonNull TextView tvwTotalTaxableAmount, @NonNull TextView tvwTotalVatExclusive,
      @NonNull TextView tvwTotalVatFifteenPercent, @NonNull TextView tvwVatInclusiveLabel,
      @NonNull View view) {
    // Each reference is stored once; the fields are public and final, so callers read views
    // directly without further lookups.
    this.rootView = rootView;
    this.cardMainDetails = cardMainDetails;
    this.constraintTransactionDetailsMainLayout = constraintTransactionDetailsMainLayout;
    this.imgQrCode = imgQrCode;
    this.indiTicket1 = indiTicket1;
    this.indiTicket2 = indiTicket2;
    this.indiTicket3 = indiTicket3;
    this.indiTicket4 = indiTicket4;
    this.indiTicket5 = indiTicket5;
    this.indiTicket6 = indiTicket6;
    this.indiTicket7 = indiTicket7;
    this.indiTicket8 = indiTicket8;
    this.indiTicket9 = indiTicket9;
    this.linearDiscountsContainer = linearDiscountsContainer;
    this.linearLayoutDescriptionContainer2 = linearLayoutDescriptionContainer2;
    this.linearTotalTaxableAmountContainer = linearTotalTaxableAmountContainer;
    this.linearTotalVatExclusiveContainer = linearTotalVatExclusiveContainer;
    this.linearTotalVatFifteenPercentContainer = linearTotalVatFifteenPercentContainer;
    this.relEmptyDetails = relEmptyDetails;
    this.scrollViewTransactionDetails = scrollViewTransactionDetails;
    this.tvwDescriptionArLabel = tvwDescriptionArLabel;
    this.tvwDescriptionLabel = tvwDescriptionLabel;
    this.tvwDiscounts = tvwDiscounts;
    this.tvwHeaderTitle = tvwHeaderTitle;
    this.tvwHeaderTitleAr = tvwHeaderTitleAr;
    this.tvwInvoiceDate = tvwInvoiceDate;
    this.tvwInvoiceNumber = tvwInvoiceNumber;
    this.tvwItemSubtotalLabel = tvwItemSubtotalLabel;
    this.tvwServiceFee = tvwServiceFee;
    this.tvwTotal = tvwTotal;
    this.tvwTotalTaxableAmount = tvwTotalTaxableAmount;
    this.tvwTotalVatExclusive = tvwTotalVatExclusive;
    this.tvwTotalVatFifteenPercent = tvwTotalVatFifteenPercent;
    this.tvwVatInclusiveLabel = tvwVatInclusiveLabel;
    this.view = view;
  }

  /**
   * Returns the root bind received, typed as the ConstraintLayout it was cast to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes from XML are not turned into layout parameters.
   */
  @NonNull
  public static ActivityTransactionDetailsContentRevampedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by hand after inflation, so bind always receives the layout's own root;
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivityTransactionDetailsContentRevampedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets it supply layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_transaction_details_content_revamped, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in the order the fields are declared and fails at
   * the first one not found.
   */
  @NonNull
  public static ActivityTransactionDetailsContentRevampedBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it still knows which lookup
    // failed.
    int id;
    // Any break leaves this block and skips the constructor call, landing on the code that reports
    // id.
    missingId: {
      id = R.id.cardMainDetails;
      CardView cardMainDetails = rootView.findViewById(id);
      if (cardMainDetails == null) {
        break missingId;
      }

      id = R.id.constraintTransactionDetailsMainLayout;
      ConstraintLayout constraintTransactionDetailsMainLayout = rootView.findViewById(id);
      if (constraintTransactionDetailsMainLayout == null) {
        break missingId;
      }

      id = R.id.imgQrCode;
      ImageView imgQrCode = rootView.findViewById(id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.indiTicket1;
      // The include is found as a plain View first; a null here means the ticket slot is absent
      // from the layout.
      View indiTicket1 = rootView.findViewById(id);
      if (indiTicket1 == null) {
        break missingId;
      }
      // Wrapping the include in its own binding makes the ticket's inner views reachable through
      // binding_indiTicket1.
      ItemTransactionTicketBinding binding_indiTicket1 = ItemTransactionTicketBinding.bind(indiTicket1);

      id = R.id.indiTicket2;
      View indiTicket2 = rootView.findViewById(id);
      if (indiTicket2 == null) {
        break missingId;
      }
      ItemTransactionTicketBinding binding_indiTicket2 = ItemTransactionTicketBinding.bind(indiTicket2);

      id = R.id.indiTicket3;
      View indiTicket3 = rootView.findViewById(id);
      if (indiTicket3 == null) {
        break missingId;
      }
      ItemTransactionTicketBinding binding_indiTicket3 = ItemTransactionTicketBinding.bind(indiTicket3);

      id = R.id.indiTicket4;
      View indiTicket4 = rootView.findViewById(id);
      if (indiTicket4 == null) {
        break missingId;
      }
      ItemTransactionTicketBinding binding_indiTicket4 = ItemTransactionTicketBinding.bind(indiTicket4);

      id = R.id.indiTicket5;
      View indiTicket5 = rootView.findViewById(id);
      if (indiTicket5 == null) {
        break missingId;
      }
      ItemTransactionTicketBinding binding_indiTicket5 = ItemTransactionTicketBinding.bind(indiTicket5);

      id = R.id.indiTicket6;
      View indiTicket6 = rootView.findViewById(id);
      if (indiTicket6 == null) {
        break missingId;
      }
      ItemTransactionTicketBinding binding_indiTicket6 = ItemTransactionTicketBinding.bind(indiTicket6);

      id = R.id.indiTicket7;
      View indiTicket7 = rootView.findViewById(id);
      if (indiTicket7 == null) {
        break missingId;
      }
      ItemTransactionTicketBinding binding_indiTicket7 = ItemTransactionTicketBinding.bind(indiTicket7);

      id = R.id.indiTicket8;
      View indiTicket8 = rootView.findViewById(id);
      if (indiTicket8 == null) {
        break missingId;
      }
      ItemTransactionTicketBinding binding_indiTicket8 = ItemTransactionTicketBinding.bind(indiTicket8);

      id = R.id.indiTicket9;
      View indiTicket9 = rootView.findViewById(id);
      if (indiTicket9 == null) {
        break missingId;
      }
      // The ninth and last ticket slot; the nine lookups differ only in ID, so a layout with fewer
      // slots fails at the first absent one.
      ItemTransactionTicketBinding binding_indiTicket9 = ItemTransactionTicketBinding.bind(indiTicket9);

      // Order matters only for reporting: when several IDs are absent, the first one in this
      // sequence is the one named in the error.
      id = R.id.linearDiscountsContainer;
      LinearLayout linearDiscountsContainer = rootView.findViewById(id);
      if (linearDiscountsContainer == null) {
        break missingId;
      }

      id = R.id.linearLayoutDescriptionContainer2;
      LinearLayout linearLayoutDescriptionContainer2 = rootView.findViewById(id);
      if (linearLayoutDescriptionContainer2 == null) {
        break missingId;
      }

      id = R.id.linearTotalTaxableAmountContainer;
      LinearLayout linearTotalTaxableAmountContainer = rootView.findViewById(id);
      if (linearTotalTaxableAmountContainer == null) {
        break missingId;
      }

      id = R.id.linearTotalVatExclusiveContainer;
      LinearLayout linearTotalVatExclusiveContainer = rootView.findViewById(id);
      if (linearTotalVatExclusiveContainer == null) {
        break missingId;
      }

      id = R.id.linearTotalVatFifteenPercentContainer;
      LinearLayout linearTotalVatFifteenPercentContainer = rootView.findViewById(id);
      if (linearTotalVatFifteenPercentContainer == null) {
        break missingId;
      }

      id = R.id.relEmptyDetails;
      RelativeLayout relEmptyDetails = rootView.findViewById(id);
      if (relEmptyDetails == null) {
        break missingId;
      }

      // scrollViewTransactionDetails and relEmptyDetails are both required, so the layout must
      // contain the scroll view and the relEmptyDetails container at the same time.
      id = R.id.scrollViewTransactionDetails;
      ScrollView scrollViewTransactionDetails = rootView.findViewById(id);
      if (scrollViewTransactionDetails == null) {
        break missingId;
      }

      id = R.id.tvwDescriptionArLabel;
      TextView tvwDescriptionArLabel = rootView.findViewById(id);
      if (tvwDescriptionArLabel == null) {
        break missingId;
      }

      id = R.id.tvwDescriptionLabel;
      TextView tvwDescriptionLabel = rootView.findViewById(id);
      if (tvwDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.tvwDiscounts;
      TextView tvwDiscounts = rootView.findViewById(id);
      if (tvwDiscounts == null) {
        break missingId;
      }

      id = R.id.tvwHeaderTitle;
      TextView tvwHeaderTitle = rootView.findViewById(id);
      if (tvwHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvwHeaderTitleAr;
      TextView tvwHeaderTitleAr = rootView.findViewById(id);
      if (tvwHeaderTitleAr == null) {
        break missingId;
      }

      id = R.id.tvwInvoiceDate;
      TextView tvwInvoiceDate = rootView.findViewById(id);
      if (tvwInvoiceDate == null) {
        break missingId;
      }

      id = R.id.tvwInvoiceNumber;
      TextView tvwInvoiceNumber = rootView.findViewById(id);
      if (tvwInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.tvwItemSubtotalLabel;
      TextView tvwItemSubtotalLabel = rootView.findViewById(id);
      if (tvwItemSubtotalLabel == null) {
        break missingId;
      }

      id = R.id.tvwServiceFee;
      TextView tvwServiceFee = rootView.findViewById(id);
      if (tvwServiceFee == null) {
        break missingId;
      }

      id = R.id.tvwTotal;
      TextView tvwTotal = rootView.findViewById(id);
      if (tvwTotal == null) {
        break missingId;
      }

      id = R.id.tvwTotalTaxableAmount;
      TextView tvwTotalTaxableAmount = rootView.findViewById(id);
      if (tvwTotalTaxableAmount == null) {
        break missingId;
      }

      id = R.id.tvwTotalVatExclusive;
      TextView tvwTotalVatExclusive = rootView.findViewById(id);
      if (tvwTotalVatExclusive == null) {
        break missingId;
      }

      id = R.id.tvwTotalVatFifteenPercent;
      TextView tvwTotalVatFifteenPercent = rootView.findViewById(id);
      if (tvwTotalVatFifteenPercent == null) {
        break missingId;
      }

      id = R.id.tvwVatInclusiveLabel;
      TextView tvwVatInclusiveLabel = rootView.findViewById(id);
      if (tvwVatInclusiveLabel == null) {
        break missingId;
      }

      // The last lookup; once it passes, every argument for the constructor is known to be
      // non-null.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityTransactionDetailsContentRevampedBinding((ConstraintLayout) rootView,
          cardMainDetails, constraintTransactionDetailsMainLayout, imgQrCode, binding_indiTicket1,
          binding_indiTicket2, binding_indiTicket3, binding_indiTicket4, binding_indiTicket5,
          binding_indiTicket6, binding_indiTicket7, binding_indiTicket8, binding_indiTicket9,
          linearDiscountsContainer, linearLayoutDescriptionContainer2,
          linearTotalTaxableAmountContainer, linearTotalVatExclusiveContainer,
          linearTotalVatFifteenPercentContainer, relEmptyDetails, scrollViewTransactionDetails,
          tvwDescriptionArLabel, tvwDescriptionLabel, tvwDiscounts, tvwHeaderTitle, tvwHeaderTitleAr,
          tvwInvoiceDate, tvwInvoiceNumber, tvwItemSubtotalLabel, tvwServiceFee, tvwTotal,
          tvwTotalTaxableAmount, tvwTotalVatExclusive, tvwTotalVatFifteenPercent,
          tvwVatInclusiveLabel, view);
    }
    // Reached only through a break; getResourceName turns the failing numeric ID into a full name
    // such as com.syribex.wcflyakeed:id/tvwTotal.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind, and the message
    // carries the missing view's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
