/*
 * Holds typed references to views in the activity_change_payment_method layout, so screen code can
 * reach each widget through a field instead of its own lookup. Both inflate methods turn the
 * layout resource into a view tree and hand its root to bind, and bind can also be called on a
 * tree inflated elsewhere. bind casts the root to LinearLayout, then looks up each id in a fixed
 * order, stopping at the first id it cannot find and throwing a NullPointerException that names
 * it. Only when every lookup succeeds does it call the private constructor, so every public field
 * of a returned instance is non-null. The instance keeps no state besides these final references,
 * which never change after construction.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.syribex.wcflyakeed.R;

/**
 * Implements ViewBinding so generic code can ask any binding for its root through getRoot.
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class ActivityChangePaymentMethodBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to LinearLayout. It is the same object as
   * activityChangePaymentMethod, since bind casts the same rootView for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found with findViewById but taken from the root itself, so it always refers to the same
   * LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout activityChangePaymentMethod;

  /**
   * Found under R.id.appBarPaymentMethod. It is the first id bind checks, so a layout missing both
   * this and a later view reports only this one.
   */
  @NonNull
  public final AppBarLayout appBarPaymentMethod;

  /**
   * Declared as ImageButton, so the element with id btnBack must be an ImageButton or a subclass.
   * Any other widget type fails with ClassCastException in bind rather than the missing-view
   * error.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnEditCreditCard;

  @NonNull
  public final Button btnProceedChangePayment;

  @NonNull
  public final CardView cardPaymentMethod;

  /**
   * cbBankTransfer, cbCorporatePayment, cbCreditCard and cbSadad are all ImageButton, not
   * CompoundButton, so any selected state they show has to be set through their image or other
   * view properties.
   */
  @NonNull
  public final ImageButton cbBankTransfer;

  @NonNull
  public final ImageButton cbCorporatePayment;

  @NonNull
  public final ImageButton cbCreditCard;

  /**
   * cbPlaceholder and its two numbered siblings are typed as plain View, so any widget type with
   * these ids passes bind; only the View API is available through these fields.
   */
  @NonNull
  public final View cbPlaceholder;

  @NonNull
  public final View cbPlaceholder2;

  @NonNull
  public final View cbPlaceholder3;

  @NonNull
  public final ImageButton cbSadad;

  @NonNull
  public final ImageView imgBankArrow;

  @NonNull
  public final ImageView imgBankSelectedLogo;

  @NonNull
  public final ImageView imgBankTransferPayment;

  @NonNull
  public final ImageView imgCorporateArrowLogo;

  @NonNull
  public final ImageView imgCorporateLogo;

  @NonNull
  public final ImageView imgCreditCardPaymentIcon;

  @NonNull
  public final ImageView imgCvvInfo;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgMadaLogo;

  @NonNull
  public final ImageView imgMasterCardLogo;

  @NonNull
  public final ImageView imgPayment;

  @NonNull
  public final ImageView imgPurposeArrowLogo;

  @NonNull
  public final ImageView imgSadadPayment;

  @NonNull
  public final ImageView imgVisaLogo;

  /**
   * lineCorporate, lineCreditCard and lineSadadAccount are plain View as well, so bind accepts any
   * element type for them.
   */
  @NonNull
  public final View lineCorporate;

  @NonNull
  public final View lineCreditCard;

  @NonNull
  public final View lineSadadAccount;

  /**
   * Despite its prefix, this field is typed RelativeLayout, so the element with id
   * lnrTypesOfPayment must be a RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout lnrTypesOfPayment;

  @NonNull
  public final ProgressBar pbarBankTransfer;

  @NonNull
  public final RelativeLayout relAvailableTripDetails;

  @NonNull
  public final RelativeLayout relBankTransferPayment;

  @NonNull
  public final RelativeLayout relBankTransferSelection;

  @NonNull
  public final RelativeLayout relBookingSummary;

  @NonNull
  public final RelativeLayout relCardCvc;

  @NonNull
  public final RelativeLayout relCardInfo;

  @NonNull
  public final RelativeLayout relCorpPurposeSelection;

  @NonNull
  public final RelativeLayout relCorporatePayment;

  @NonNull
  public final RelativeLayout relCorporateSelect;

  @NonNull
  public final RelativeLayout relCorporateSelection;

  @NonNull
  public final RelativeLayout relCreditCardPayment;

  @NonNull
  public final RelativeLayout relCreditCardPaymentType;

  @NonNull
  public final RelativeLayout relPaymentHeader;

  @NonNull
  public final RelativeLayout relPaymentPlaceholder;

  @NonNull
  public final RelativeLayout relPaymentPlaceholder2;

  @NonNull
  public final RelativeLayout relPaymentPlaceholder3;

  @NonNull
  public final RelativeLayout relPurposeSelect;

  @NonNull
  public final RelativeLayout relSadadPayment;

  @NonNull
  public final RelativeLayout relTotalPriceDetails;

  @NonNull
  public final RelativeLayout relUseWalletFirst;

  @NonNull
  public final RelativeLayout relcorpSelection;

  /**
   * The only field whose resource id differs from the field name: it is looked up as
   * R.id.shimmer_payment_methods. Renaming the id in the layout means changing the lookup in bind,
   * not just this field.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerPaymentMethods;

  @NonNull
  public final ScrollView svwPaymentMethod;

  /**
   * Uses the platform android.widget.Switch class rather than an AndroidX or Material switch, so
   * the layout element must be that class or a subclass of it.
   */
  @NonNull
  public final Switch switchUseWalletFirst;

  /**
   * tlCvc and txtCvc are found by two separate findViewById calls, so both must carry their own
   * ids in the layout; neither is reached through the other.
   */
  @NonNull
  public final TextInputLayout tlCvc;

  @NonNull
  public final Toolbar toolbarPaymentMethod;

  @NonNull
  public final TextView tvwBankTransferPaymentLabel;

  @NonNull
  public final TextView tvwBankTransferSelected;

  @NonNull
  public final TextView tvwBookingConfirmationTitle;

  @NonNull
  public final TextView tvwCardPaymentLabel;

  @NonNull
  public final TextView tvwCompanyLabel;

  @NonNull
  public final TextView tvwCompleteBankPaymentLabel;

  @NonNull
  public final TextView tvwCorporatePaymentLabel;

  @NonNull
  public final TextView tvwCorporateSelected;

  @NonNull
  public final TextView tvwCreditCardNumber;

  @NonNull
  public final TextView tvwCreditCardPaymentLabel;

  @NonNull
  public final TextView tvwCvcLabel;

  @NonNull
  public final TextView tvwDiscountPercBank;

  @NonNull
  public final TextView tvwDiscountPercCard;

  @NonNull
  public final TextView tvwDiscountPercSadad;

  @NonNull
  public final TextView tvwInitApprovalProcessLabel;

  @NonNull
  public final TextView tvwPaymentMethodLabel;

  /**
   * tvwPlaceholderLabel and its numbered siblings are typed as plain View despite their prefix, so
   * no TextView methods are available through them without a cast.
   */
  @NonNull
  public final View tvwPlaceholderLabel;

  @NonNull
  public final View tvwPlaceholderLabel2;

  @NonNull
  public final View tvwPlaceholderLabel3;

  @NonNull
  public final TextView tvwPricingMessage;

  @NonNull
  public final TextView tvwPurposeLabel;

  @NonNull
  public final TextView tvwPurposeSelected;

  @NonNull
  public final TextView tvwSadadPaymentLabel;

  @NonNull
  public final TextView tvwTotalPrice;

  @NonNull
  public final TextView tvwTripTaxesLabel;

  @NonNull
  public final TextView tvwTripTotalLabel;

  @NonNull
  public final TextView tvwUseWalletFirstLabel;

  @NonNull
  public final TextView tvwWalletBreakdownRestricted;

  @NonNull
  public final TextView tvwWalletCurrentAmount;

  /**
   * Declared EditText, so the element with id txtCvc may be an EditText or any subclass, including
   * the text input views used inside a TextInputLayout.
   */
  @NonNull
  public final EditText txtCvc;

  /**
   * vwBrokenLinePlaceHolder and vwBrokenLineWallet are plain View and are the last two ids bind
   * checks, so they are reported missing only when every earlier id was found.
   */
  @NonNull
  public final View vwBrokenLinePlaceHolder;

  @NonNull
  public final View vwBrokenLineWallet;

  /**
   * Private, so no caller can build a binding with null or unrelated views; bind is the only
   * caller and passes arguments only after checking each one. The parameters are positional and
   * many share a type, so their order must match the argument list in bind exactly.
   */
  private ActivityChangePaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityChangePaymentMethod, @NonNull AppBarLayout appBarPaymentMethod,
      @NonNull ImageButton btnBack, @NonNull Button btnEditCreditCard,
      @NonNull Button btnProceedChangePayment, @NonNull CardView cardPaymentMethod,
      @NonNull ImageButton cbBankTransfer, @NonNull ImageButton cbCorporatePayment,
      @NonNull ImageButton cbCreditCard, @NonNull View cbPlaceholder, @NonNull View cbPlaceholder2,
      @NonNull View cbPlaceholder3, @NonNull ImageButton cbSadad, @NonNull ImageView imgBankArrow,
      @NonNull ImageView imgBankSelectedLogo, @NonNull ImageView imgBankTransferPayment,
      @NonNull ImageView imgCorporateArrowLogo, @NonNull ImageView imgCorporateLogo,
      @NonNull ImageView imgCreditCardPaymentIcon, @NonNull ImageView imgCvvInfo,
      @NonNull ImageView imgInfo, @NonNull ImageView imgMadaLogo,
      @NonNull ImageView imgMasterCardLogo, @NonNull ImageView imgPayment,
      @NonNull ImageView imgPurposeArrowLogo, @NonNull ImageView imgSadadPayment,
      @NonNull ImageView imgVisaLogo, @NonNull View lineCorporate, @NonNull View lineCreditCard,
      @NonNull View lineSadadAccount, @NonNull RelativeLayout lnrTypesOfPayment,
      @NonNull ProgressBar pbarBankTransfer, @NonNull RelativeLayout relAvailableTripDetails,
      @NonNull RelativeLayout relBankTransferPayment,
      @NonNull RelativeLayout relBankTransferSelection, @NonNull RelativeLayout relBookingSummary,
      @NonNull RelativeLayout relCardCvc, @NonNull RelativeLayout relCardInfo,
      @NonNull RelativeLayout relCorpPurposeSelection,
      @NonNull RelativeLayout relCorporatePayment, @NonNull RelativeLayout relCorporateSelect,
      @NonNull RelativeLayout relCorporateSelection,
      @NonNull RelativeLayout relCreditCardPayment,
      @NonNull RelativeLayout relCreditCardPaymentType,
      @NonNull RelativeLayout relPaymentHeader, @NonNull RelativeLayout relPaymentPlaceholder,
      @NonNull RelativeLayout relPaymentPlaceholder2,
      @NonNull RelativeLayout relPaymentPlaceholder3, @NonNull RelativeLayout relPurposeSelect,
      @NonNull RelativeLayout relSadadPayment, @NonNull RelativeLayout relTotalPriceDetails,
      @NonNull RelativeLayout relUseWalletFirst, @NonNull RelativeLayout relcorpSelection,
      @NonNull ShimmerFrameLayout shimmerPaymentMethods, @NonNull ScrollView svwPaymentMethod,
      @NonNull Switch switchUseWalletFirst, @NonNull TextInputLayout tlCvc,
      @NonNull Toolbar toolbarPaymentMethod, @NonNull TextView tvwBankTransferPaymentLabel,
      @NonNull TextView tvwBankTransferSelected, @NonNull TextView tvwBookingConfirmationTitle,
      @NonNull TextView tvwCardPaymentLabel, @NonNull TextView tvwCompanyLabel,
      @NonNull TextView tvwCompleteBankPaymentLabel,
      @NonNull TextView tvwCorporatePaymentLabel, @NonNull TextView tvwCorporateSelected,
      @NonNull TextView tvwCreditCardNumber, @NonNull TextView tvwCreditCardPaymentLabel,
      @NonNull TextView tvwCvcLabel, @NonNull TextView tvwDiscountPercBank,
      @NonNull TextView tvwDiscountPercCard, @NonNull TextView tvwDiscountPercSadad,
      @NonNull TextView tvwInitApprovalProcessLabel, @NonNull TextView tvwPaymentMethodLabel,
      @NonNull View tvwPlaceholderLabel, @NonNull View tvwPlaceholderLabel2,
      @NonNull View tvwPlaceholderLabel3, @NonNull TextView tvwPricingMessage,
      @NonNull TextView tvwPurposeLabel, @NonNull TextView tvwPurposeSelected,
      @NonNull TextView tvwSadadPaymentLabel, @NonNull TextView tvwTotalPrice,
      @NonNull TextView tvwTripTaxesLabel, @NonNull TextView tvwTripTotalLabel,
      @NonNull TextView tvwUseWalletFirstLabel,
      @NonNull TextView tvwWalletBreakdownRestricted, @NonNull TextView tvwWalletCurrentAmount,
      @NonNull EditText txtCvc, @NonNull View vwBrokenLinePlaceHolder,
      @NonNull View vwBrokenLineWallet) {
    // Assignments perform no null checks of their own; the non-null promise of the @NonNull fields
    // rests entirely on the checks bind makes before calling here.
    this.rootView = rootView;
    // Receives the same LinearLayout as rootView from bind, so changes made through either field
    // affect one and the same view.
    this.activityChangePaymentMethod = activityChangePaymentMethod;
    this.appBarPaymentMethod = appBarPaymentMethod;
    this.btnBack = btnBack;
    this.btnEditCreditCard = btnEditCreditCard;
    this.btnProceedChangePayment = btnProceedChangePayment;
    this.cardPaymentMethod = cardPaymentMethod;
    this.cbBankTransfer = cbBankTransfer;
    this.cbCorporatePayment = cbCorporatePayment;
    this.cbCreditCard = cbCreditCard;
    this.cbPlaceholder = cbPlaceholder;
    this.cbPlaceholder2 = cbPlaceholder2;
    this.cbPlaceholder3 = cbPlaceholder3;
    this.cbSadad = cbSadad;
    this.imgBankArrow = imgBankArrow;
    this.imgBankSelectedLogo = imgBankSelectedLogo;
    this.imgBankTransferPayment = imgBankTransferPayment;
    this.imgCorporateArrowLogo = imgCorporateArrowLogo;
    this.imgCorporateLogo = imgCorporateLogo;
    this.imgCreditCardPaymentIcon = imgCreditCardPaymentIcon;
    this.imgCvvInfo = imgCvvInfo;
    this.imgInfo = imgInfo;
    this.imgMadaLogo = imgMadaLogo;
    this.imgMasterCardLogo = imgMasterCardLogo;
    this.imgPayment = imgPayment;
    this.imgPurposeArrowLogo = imgPurposeArrowLogo;
    this.imgSadadPayment = imgSadadPayment;
    this.imgVisaLogo = imgVisaLogo;
    this.lineCorporate = lineCorporate;
    this.lineCreditCard = lineCreditCard;
    this.lineSadadAccount = lineSadadAccount;
    this.lnrTypesOfPayment = lnrTypesOfPayment;
    this.pbarBankTransfer = pbarBankTransfer;
    this.relAvailableTripDetails = relAvailableTripDetails;
    this.relBankTransferPayment = relBankTransferPayment;
    this.relBankTransferSelection = relBankTransferSelection;
    this.relBookingSummary = relBookingSummary;
    this.relCardCvc = relCardCvc;
    this.relCardInfo = relCardInfo;
    this.relCorpPurposeSelection = relCorpPurposeSelection;
    this.relCorporatePayment = relCorporatePayment;
    this.relCorporateSelect = relCorporateSelect;
    this.relCorporateSelection = relCorporateSelection;
    this.relCreditCardPayment = relCreditCardPayment;
    this.relCreditCardPaymentType = relCreditCardPaymentType;
    this.relPaymentHeader = relPaymentHeader;
    this.relPaymentPlaceholder = relPaymentPlaceholder;
    this.relPaymentPlaceholder2 = relPaymentPlaceholder2;
    this.relPaymentPlaceholder3 = relPaymentPlaceholder3;
    this.relPurposeSelect = relPurposeSelect;
    this.relSadadPayment = relSadadPayment;
    this.relTotalPriceDetails = relTotalPriceDetails;
    this.relUseWalletFirst = relUseWalletFirst;
    this.relcorpSelection = relcorpSelection;
    this.shimmerPaymentMethods = shimmerPaymentMethods;
    this.svwPaymentMethod = svwPaymentMethod;
    this.switchUseWalletFirst = switchUseWalletFirst;
    this.tlCvc = tlCvc;
    this.toolbarPaymentMethod = toolbarPaymentMethod;
    this.tvwBankTransferPaymentLabel = tvwBankTransferPaymentLabel;
    this.tvwBankTransferSelected = tvwBankTransferSelected;
    this.tvwBookingConfirmationTitle = tvwBookingConfirmationTitle;
    this.tvwCardPaymentLabel = tvwCardPaymentLabel;
    this.tvwCompanyLabel = tvwCompanyLabel;
    this.tvwCompleteBankPaymentLabel = tvwCompleteBankPaymentLabel;
    this.tvwCorporatePaymentLabel = tvwCorporatePaymentLabel;
    this.tvwCorporateSelected = tvwCorporateSelected;
    this.tvwCreditCardNumber = tvwCreditCardNumber;
    this.tvwCreditCardPaymentLabel = tvwCreditCardPaymentLabel;
    this.tvwCvcLabel = tvwCvcLabel;
    this.tvwDiscountPercBank = tvwDiscountPercBank;
    this.tvwDiscountPercCard = tvwDiscountPercCard;
    this.tvwDiscountPercSadad = tvwDiscountPercSadad;
    this.tvwInitApprovalProcessLabel = tvwInitApprovalProcessLabel;
    this.tvwPaymentMethodLabel = tvwPaymentMethodLabel;
    this.tvwPlaceholderLabel = tvwPlaceholderLabel;
    this.tvwPlaceholderLabel2 = tvwPlaceholderLabel2;
    this.tvwPlaceholderLabel3 = tvwPlaceholderLabel3;
    this.tvwPricingMessage = tvwPricingMessage;
    this.tvwPurposeLabel = tvwPurposeLabel;
    this.tvwPurposeSelected = tvwPurposeSelected;
    this.tvwSadadPaymentLabel = tvwSadadPaymentLabel;
    this.tvwTotalPrice = tvwTotalPrice;
    this.tvwTripTaxesLabel = tvwTripTaxesLabel;
    this.tvwTripTotalLabel = tvwTripTotalLabel;
    this.tvwUseWalletFirstLabel = tvwUseWalletFirstLabel;
    this.tvwWalletBreakdownRestricted = tvwWalletBreakdownRestricted;
    this.tvwWalletCurrentAmount = tvwWalletCurrentAmount;
    this.txtCvc = txtCvc;
    this.vwBrokenLinePlaceHolder = vwBrokenLinePlaceHolder;
    this.vwBrokenLineWallet = vwBrokenLineWallet;
  }

  /**
   * Returns the layout root that bind received. An activity or fragment uses this view as its
   * content; the other fields are all that view or its descendants.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root is inflated standalone; with no parent,
   * LayoutInflater has no container to build layout params for the root's layout_ attributes.
   */
  @NonNull
  public static ActivityChangePaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent, when given, lets LayoutInflater turn the root's layout_ attributes into layout
   * params for that parent type. attachToParent chooses whether the root is also added to it;
   * passing true with a null parent fails at addView with NullPointerException.
   */
  @NonNull
  public static ActivityChangePaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root; with true,
    // it would return the parent instead, and bind would then cast the parent to LinearLayout and
    // search from it.
    View root = inflater.inflate(R.layout.activity_change_payment_method, parent, false);
    // Attaching is done by hand after inflation so that the returned root is still the layout
    // root; addView appends it as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root goes to bind whether or not it was attached, so a layout missing a required id
    // throws only after the view has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one this class inflated, which lets a caller bind a layout
   * inflated elsewhere. The tree must already contain every required id when this runs; views
   * added later are not picked up.
   */
  @NonNull
  public static ActivityChangePaymentMethodBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its value survives a break; after a failed lookup
    // it still holds the id that was being searched for, which the error message then names.
    int id;
    // A labeled block rather than a loop: each break jumps past the return straight to the error
    // path, so the constructor runs only when no break was taken.
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException and never reaches the missing-id path.
      LinearLayout activityChangePaymentMethod = (LinearLayout) rootView;

      // Each lookup first stores its id and then searches, so the error path always reports the id
      // of the lookup that failed. For example, if btnBack is absent, id holds R.id.btnBack when
      // the break jumps out.
      id = R.id.appBarPaymentMethod;
      // findViewById checks the root and its descendants and returns the first view with that id,
      // or null. Its generic return type makes the assignment an implicit cast, so a view of the
      // wrong type throws ClassCastException here instead of returning null.
      AppBarLayout appBarPaymentMethod = rootView.findViewById(id);
      if (appBarPaymentMethod == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEditCreditCard;
      Button btnEditCreditCard = rootView.findViewById(id);
      if (btnEditCreditCard == null) {
        break missingId;
      }

      id = R.id.btnProceedChangePayment;
      Button btnProceedChangePayment = rootView.findViewById(id);
      if (btnProceedChangePayment == null) {
        break missingId;
      }

      id = R.id.cardPaymentMethod;
      CardView cardPaymentMethod = rootView.findViewById(id);
      if (cardPaymentMethod == null) {
        break missingId;
      }

      id = R.id.cbBankTransfer;
      ImageButton cbBankTransfer = rootView.findViewById(id);
      if (cbBankTransfer == null) {
        break missingId;
      }

      id = R.id.cbCorporatePayment;
      ImageButton cbCorporatePayment = rootView.findViewById(id);
      if (cbCorporatePayment == null) {
        break missingId;
      }

      id = R.id.cbCreditCard;
      ImageButton cbCreditCard = rootView.findViewById(id);
      if (cbCreditCard == null) {
        break missingId;
      }

      // The three placeholder lookups accept any View subclass, so they can fail only when the id
      // is absent, never on type.
      id = R.id.cbPlaceholder;
      View cbPlaceholder = rootView.findViewById(id);
      if (cbPlaceholder == null) {
        break missingId;
      }

      id = R.id.cbPlaceholder2;
      View cbPlaceholder2 = rootView.findViewById(id);
      if (cbPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.cbPlaceholder3;
      View cbPlaceholder3 = rootView.findViewById(id);
      if (cbPlaceholder3 == null) {
        break missingId;
      }

      id = R.id.cbSadad;
      ImageButton cbSadad = rootView.findViewById(id);
      if (cbSadad == null) {
        break missingId;
      }

      id = R.id.imgBankArrow;
      ImageView imgBankArrow = rootView.findViewById(id);
      if (imgBankArrow == null) {
        break missingId;
      }

      id = R.id.imgBankSelectedLogo;
      ImageView imgBankSelectedLogo = rootView.findViewById(id);
      if (imgBankSelectedLogo == null) {
        break missingId;
      }

      id = R.id.imgBankTransferPayment;
      ImageView imgBankTransferPayment = rootView.findViewById(id);
      if (imgBankTransferPayment == null) {
        break missingId;
      }

      id = R.id.imgCorporateArrowLogo;
      ImageView imgCorporateArrowLogo = rootView.findViewById(id);
      if (imgCorporateArrowLogo == null) {
        break missingId;
      }

      id = R.id.imgCorporateLogo;
      ImageView imgCorporateLogo = rootView.findViewById(id);
      if (imgCorporateLogo == null) {
        break missingId;
      }

      id = R.id.imgCreditCardPaymentIcon;
      ImageView imgCreditCardPaymentIcon = rootView.findViewById(id);
      if (imgCreditCardPaymentIcon == null) {
        break missingId;
      }

      id = R.id.imgCvvInfo;
      ImageView imgCvvInfo = rootView.findViewById(id);
      if (imgCvvInfo == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      ImageView imgInfo = rootView.findViewById(id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.imgMadaLogo;
      ImageView imgMadaLogo = rootView.findViewById(id);
      if (imgMadaLogo == null) {
        break missingId;
      }

      id = R.id.imgMasterCardLogo;
      ImageView imgMasterCardLogo = rootView.findViewById(id);
      if (imgMasterCardLogo == null) {
        break missingId;
      }

      id = R.id.imgPayment;
      ImageView imgPayment = rootView.findViewById(id);
      if (imgPayment == null) {
        break missingId;
      }

      id = R.id.imgPurposeArrowLogo;
      ImageView imgPurposeArrowLogo = rootView.findViewById(id);
      if (imgPurposeArrowLogo == null) {
        break missingId;
      }

      id = R.id.imgSadadPayment;
      ImageView imgSadadPayment = rootView.findViewById(id);
      if (imgSadadPayment == null) {
        break missingId;
      }

      id = R.id.imgVisaLogo;
      ImageView imgVisaLogo = rootView.findViewById(id);
      if (imgVisaLogo == null) {
        break missingId;
      }

      id = R.id.lineCorporate;
      View lineCorporate = rootView.findViewById(id);
      if (lineCorporate == null) {
        break missingId;
      }

      id = R.id.lineCreditCard;
      View lineCreditCard = rootView.findViewById(id);
      if (lineCreditCard == null) {
        break missingId;
      }

      id = R.id.lineSadadAccount;
      View lineSadadAccount = rootView.findViewById(id);
      if (lineSadadAccount == null) {
        break missingId;
      }

      // Typed lookup as RelativeLayout; a LinearLayout with this id would pass the null check but
      // fail the implicit cast on this line.
      id = R.id.lnrTypesOfPayment;
      RelativeLayout lnrTypesOfPayment = rootView.findViewById(id);
      if (lnrTypesOfPayment == null) {
        break missingId;
      }

      id = R.id.pbarBankTransfer;
      ProgressBar pbarBankTransfer = rootView.findViewById(id);
      if (pbarBankTransfer == null) {
        break missingId;
      }

      id = R.id.relAvailableTripDetails;
      RelativeLayout relAvailableTripDetails = rootView.findViewById(id);
      if (relAvailableTripDetails == null) {
        break missingId;
      }

      id = R.id.relBankTransferPayment;
      RelativeLayout relBankTransferPayment = rootView.findViewById(id);
      if (relBankTransferPayment == null) {
        break missingId;
      }

      id = R.id.relBankTransferSelection;
      RelativeLayout relBankTransferSelection = rootView.findViewById(id);
      if (relBankTransferSelection == null) {
        break missingId;
      }

      id = R.id.relBookingSummary;
      RelativeLayout relBookingSummary = rootView.findViewById(id);
      if (relBookingSummary == null) {
        break missingId;
      }

      id = R.id.relCardCvc;
      RelativeLayout relCardCvc = rootView.findViewById(id);
      if (relCardCvc == null) {
        break missingId;
      }

      id = R.id.relCardInfo;
      RelativeLayout relCardInfo = rootView.findViewById(id);
      if (relCardInfo == null) {
        break missingId;
      }

      id = R.id.relCorpPurposeSelection;
      RelativeLayout relCorpPurposeSelection = rootView.findViewById(id);
      if (relCorpPurposeSelection == null) {
        break missingId;
      }

      id = R.id.relCorporatePayment;
      RelativeLayout relCorporatePayment = rootView.findViewById(id);
      if (relCorporatePayment == null) {
        break missingId;
      }

      id = R.id.relCorporateSelect;
      RelativeLayout relCorporateSelect = rootView.findViewById(id);
      if (relCorporateSelect == null) {
        break missingId;
      }

      id = R.id.relCorporateSelection;
      RelativeLayout relCorporateSelection = rootView.findViewById(id);
      if (relCorporateSelection == null) {
        break missingId;
      }

      id = R.id.relCreditCardPayment;
      RelativeLayout relCreditCardPayment = rootView.findViewById(id);
      if (relCreditCardPayment == null) {
        break missingId;
      }

      id = R.id.relCreditCardPaymentType;
      RelativeLayout relCreditCardPaymentType = rootView.findViewById(id);
      if (relCreditCardPaymentType == null) {
        break missingId;
      }

      id = R.id.relPaymentHeader;
      RelativeLayout relPaymentHeader = rootView.findViewById(id);
      if (relPaymentHeader == null) {
        break missingId;
      }

      id = R.id.relPaymentPlaceholder;
      RelativeLayout relPaymentPlaceholder = rootView.findViewById(id);
      if (relPaymentPlaceholder == null) {
        break missingId;
      }

      id = R.id.relPaymentPlaceholder2;
      RelativeLayout relPaymentPlaceholder2 = rootView.findViewById(id);
      if (relPaymentPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.relPaymentPlaceholder3;
      RelativeLayout relPaymentPlaceholder3 = rootView.findViewById(id);
      if (relPaymentPlaceholder3 == null) {
        break missingId;
      }

      id = R.id.relPurposeSelect;
      RelativeLayout relPurposeSelect = rootView.findViewById(id);
      if (relPurposeSelect == null) {
        break missingId;
      }

      id = R.id.relSadadPayment;
      RelativeLayout relSadadPayment = rootView.findViewById(id);
      if (relSadadPayment == null) {
        break missingId;
      }

      id = R.id.relTotalPriceDetails;
      RelativeLayout relTotalPriceDetails = rootView.findViewById(id);
      if (relTotalPriceDetails == null) {
        break missingId;
      }

      id = R.id.relUseWalletFirst;
      RelativeLayout relUseWalletFirst = rootView.findViewById(id);
      if (relUseWalletFirst == null) {
        break missingId;
      }

      id = R.id.relcorpSelection;
      RelativeLayout relcorpSelection = rootView.findViewById(id);
      if (relcorpSelection == null) {
        break missingId;
      }

      // Uses the snake_case resource name, unlike every other lookup here; a duplicate of this id
      // elsewhere in the tree would be resolved to whichever match findViewById reaches first.
      id = R.id.shimmer_payment_methods;
      ShimmerFrameLayout shimmerPaymentMethods = rootView.findViewById(id);
      if (shimmerPaymentMethods == null) {
        break missingId;
      }

      id = R.id.svwPaymentMethod;
      ScrollView svwPaymentMethod = rootView.findViewById(id);
      if (svwPaymentMethod == null) {
        break missingId;
      }

      // Cast to the platform Switch class; a SwitchCompat or Material switch with this id in the
      // layout would fail the cast here.
      id = R.id.switchUseWalletFirst;
      Switch switchUseWalletFirst = rootView.findViewById(id);
      if (switchUseWalletFirst == null) {
        break missingId;
      }

      // Checked before txtCvc; if the layout drops both ids, the error names tlCvc because the
      // break happens at this point.
      id = R.id.tlCvc;
      TextInputLayout tlCvc = rootView.findViewById(id);
      if (tlCvc == null) {
        break missingId;
      }

      id = R.id.toolbarPaymentMethod;
      Toolbar toolbarPaymentMethod = rootView.findViewById(id);
      if (toolbarPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvwBankTransferPaymentLabel;
      TextView tvwBankTransferPaymentLabel = rootView.findViewById(id);
      if (tvwBankTransferPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvwBankTransferSelected;
      TextView tvwBankTransferSelected = rootView.findViewById(id);
      if (tvwBankTransferSelected == null) {
        break missingId;
      }

      id = R.id.tvwBookingConfirmationTitle;
      TextView tvwBookingConfirmationTitle = rootView.findViewById(id);
      if (tvwBookingConfirmationTitle == null) {
        break missingId;
      }

      id = R.id.tvwCardPaymentLabel;
      TextView tvwCardPaymentLabel = rootView.findViewById(id);
      if (tvwCardPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvwCompanyLabel;
      TextView tvwCompanyLabel = rootView.findViewById(id);
      if (tvwCompanyLabel == null) {
        break missingId;
      }

      id = R.id.tvwCompleteBankPaymentLabel;
      TextView tvwCompleteBankPaymentLabel = rootView.findViewById(id);
      if (tvwCompleteBankPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvwCorporatePaymentLabel;
      TextView tvwCorporatePaymentLabel = rootView.findViewById(id);
      if (tvwCorporatePaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvwCorporateSelected;
      TextView tvwCorporateSelected = rootView.findViewById(id);
      if (tvwCorporateSelected == null) {
        break missingId;
      }

      id = R.id.tvwCreditCardNumber;
      TextView tvwCreditCardNumber = rootView.findViewById(id);
      if (tvwCreditCardNumber == null) {
        break missingId;
      }

      id = R.id.tvwCreditCardPaymentLabel;
      TextView tvwCreditCardPaymentLabel = rootView.findViewById(id);
      if (tvwCreditCardPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvwCvcLabel;
      TextView tvwCvcLabel = rootView.findViewById(id);
      if (tvwCvcLabel == null) {
        break missingId;
      }

      id = R.id.tvwDiscountPercBank;
      TextView tvwDiscountPercBank = rootView.findViewById(id);
      if (tvwDiscountPercBank == null) {
        break missingId;
      }

      id = R.id.tvwDiscountPercCard;
      TextView tvwDiscountPercCard = rootView.findViewById(id);
      if (tvwDiscountPercCard == null) {
        break missingId;
      }

      id = R.id.tvwDiscountPercSadad;
      TextView tvwDiscountPercSadad = rootView.findViewById(id);
      if (tvwDiscountPercSadad == null) {
        break missingId;
      }

      id = R.id.tvwInitApprovalProcessLabel;
      TextView tvwInitApprovalProcessLabel = rootView.findViewById(id);
      if (tvwInitApprovalProcessLabel == null) {
        break missingId;
      }

      id = R.id.tvwPaymentMethodLabel;
      TextView tvwPaymentMethodLabel = rootView.findViewById(id);
      if (tvwPaymentMethodLabel == null) {
        break missingId;
      }

      // Typed as plain View, so unlike the neighbouring tvw lookups this one passes for any widget
      // type with the id.
      id = R.id.tvwPlaceholderLabel;
      View tvwPlaceholderLabel = rootView.findViewById(id);
      if (tvwPlaceholderLabel == null) {
        break missingId;
      }

      id = R.id.tvwPlaceholderLabel2;
      View tvwPlaceholderLabel2 = rootView.findViewById(id);
      if (tvwPlaceholderLabel2 == null) {
        break missingId;
      }

      id = R.id.tvwPlaceholderLabel3;
      View tvwPlaceholderLabel3 = rootView.findViewById(id);
      if (tvwPlaceholderLabel3 == null) {
        break missingId;
      }

      id = R.id.tvwPricingMessage;
      TextView tvwPricingMessage = rootView.findViewById(id);
      if (tvwPricingMessage == null) {
        break missingId;
      }

      id = R.id.tvwPurposeLabel;
      TextView tvwPurposeLabel = rootView.findViewById(id);
      if (tvwPurposeLabel == null) {
        break missingId;
      }

      id = R.id.tvwPurposeSelected;
      TextView tvwPurposeSelected = rootView.findViewById(id);
      if (tvwPurposeSelected == null) {
        break missingId;
      }

      id = R.id.tvwSadadPaymentLabel;
      TextView tvwSadadPaymentLabel = rootView.findViewById(id);
      if (tvwSadadPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvwTotalPrice;
      TextView tvwTotalPrice = rootView.findViewById(id);
      if (tvwTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvwTripTaxesLabel;
      TextView tvwTripTaxesLabel = rootView.findViewById(id);
      if (tvwTripTaxesLabel == null) {
        break missingId;
      }

      id = R.id.tvwTripTotalLabel;
      TextView tvwTripTotalLabel = rootView.findViewById(id);
      if (tvwTripTotalLabel == null) {
        break missingId;
      }

      id = R.id.tvwUseWalletFirstLabel;
      TextView tvwUseWalletFirstLabel = rootView.findViewById(id);
      if (tvwUseWalletFirstLabel == null) {
        break missingId;
      }

      id = R.id.tvwWalletBreakdownRestricted;
      TextView tvwWalletBreakdownRestricted = rootView.findViewById(id);
      if (tvwWalletBreakdownRestricted == null) {
        break missingId;
      }

      id = R.id.tvwWalletCurrentAmount;
      TextView tvwWalletCurrentAmount = rootView.findViewById(id);
      if (tvwWalletCurrentAmount == null) {
        break missingId;
      }

      // Looked up directly by its own id rather than through tlCvc, so the EditText must carry the
      // id txtCvc itself for this lookup to find it.
      id = R.id.txtCvc;
      EditText txtCvc = rootView.findViewById(id);
      if (txtCvc == null) {
        break missingId;
      }

      id = R.id.vwBrokenLinePlaceHolder;
      View vwBrokenLinePlaceHolder = rootView.findViewById(id);
      if (vwBrokenLinePlaceHolder == null) {
        break missingId;
      }

      // Last required lookup; reaching the next statement means all the checks before it passed,
      // so every local passed to the constructor is non-null.
      id = R.id.vwBrokenLineWallet;
      View vwBrokenLineWallet = rootView.findViewById(id);
      if (vwBrokenLineWallet == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same object as the local
      // activityChangePaymentMethod. The argument list must stay in the constructor's parameter
      // order: swapping two TextView arguments would still compile but bind each field to the
      // other's view.
      return new ActivityChangePaymentMethodBinding((LinearLayout) rootView,
          activityChangePaymentMethod, appBarPaymentMethod, btnBack, btnEditCreditCard,
          btnProceedChangePayment, cardPaymentMethod, cbBankTransfer, cbCorporatePayment,
          cbCreditCard, cbPlaceholder, cbPlaceholder2, cbPlaceholder3, cbSadad, imgBankArrow,
          imgBankSelectedLogo, imgBankTransferPayment, imgCorporateArrowLogo, imgCorporateLogo,
          imgCreditCardPaymentIcon, imgCvvInfo, imgInfo, imgMadaLogo, imgMasterCardLogo, imgPayment,
          imgPurposeArrowLogo, imgSadadPayment, imgVisaLogo, lineCorporate, lineCreditCard,
          lineSadadAccount, lnrTypesOfPayment, pbarBankTransfer, relAvailableTripDetails,
          relBankTransferPayment, relBankTransferSelection, relBookingSummary, relCardCvc,
          relCardInfo, relCorpPurposeSelection, relCorporatePayment, relCorporateSelect,
          relCorporateSelection, relCreditCardPayment, relCreditCardPaymentType, relPaymentHeader,
          relPaymentPlaceholder, relPaymentPlaceholder2, relPaymentPlaceholder3, relPurposeSelect,
          relSadadPayment, relTotalPriceDetails, relUseWalletFirst, relcorpSelection,
          shimmerPaymentMethods, svwPaymentMethod, switchUseWalletFirst, tlCvc, toolbarPaymentMethod,
          tvwBankTransferPaymentLabel, tvwBankTransferSelected, tvwBookingConfirmationTitle,
          tvwCardPaymentLabel, tvwCompanyLabel, tvwCompleteBankPaymentLabel,
          tvwCorporatePaymentLabel, tvwCorporateSelected, tvwCreditCardNumber,
          tvwCreditCardPaymentLabel, tvwCvcLabel, tvwDiscountPercBank, tvwDiscountPercCard,
          tvwDiscountPercSadad, tvwInitApprovalProcessLabel, tvwPaymentMethodLabel,
          tvwPlaceholderLabel, tvwPlaceholderLabel2, tvwPlaceholderLabel3, tvwPricingMessage,
          tvwPurposeLabel, tvwPurposeSelected, tvwSadadPaymentLabel, tvwTotalPrice,
          tvwTripTaxesLabel, tvwTripTotalLabel, tvwUseWalletFirstLabel, tvwWalletBreakdownRestricted,
          tvwWalletCurrentAmount, txtCvc, vwBrokenLinePlaceHolder, vwBrokenLineWallet);
    }
    // getResourceName returns the full "package:type/entry" form. A missing btnBack, for example,
    // would be reported as "com.syribex.wcflyakeed:id/btnBack", not as the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is ever reported, because the block stops at the first failed
    // lookup. The exception type is NullPointerException, so code that catches other exception
    // types around inflate or bind will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
