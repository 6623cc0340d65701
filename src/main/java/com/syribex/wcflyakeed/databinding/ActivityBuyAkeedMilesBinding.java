/*
 * Builds a typed holder for the views of the activity_buy_akeed_miles layout, so screen code
 * reaches each widget through a final field instead of repeated findViewById calls. Both inflate
 * overloads inflate the layout and hand the result to bind, which is also the entry point when the
 * caller already has the inflated view. bind checks each required id in a fixed order and stops at
 * the first missing one, throwing a NullPointerException that names it; otherwise it calls the
 * private constructor, which only stores references. A built instance is never modified, and it
 * exposes the root through getRoot.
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
import android.widget.TableLayout;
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
 * Only bind creates instances, and only after every lookup succeeds, so each public field of a
 * built binding refers to a view that was present in the inflated tree. The fields are final and
 * the class has no setters, so each reference stays fixed for the life of the binding.
 */
public final class ActivityBuyAkeedMilesBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that is stored in activityBuyAkeedMiles, because
   * bind passes the one root view for both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id. bind casts the root view itself into this field, so it and rootView refer
   * to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout activityBuyAkeedMiles;

  @NonNull
  public final AppBarLayout appBarBuyAkeedMiles;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnBuyAkeedMiles;

  @NonNull
  public final Button btnEditCreditCard;

  @NonNull
  public final CardView cardPaymentMethod;

  @NonNull
  public final ImageButton cbBankTransfer;

  @NonNull
  public final ImageButton cbCreditCard;

  /**
   * Typed as plain View, like lineCreditCard, lineSadadAccount, the tvwPlaceholderLabel fields and
   * the vwBrokenLine fields. Callers get only the View API on these fields unless they cast.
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
  public final ImageView imgAmexLogo;

  @NonNull
  public final ImageView imgBankArrow;

  @NonNull
  public final ImageView imgBankSelectedLogo;

  @NonNull
  public final ImageView imgBankTransferPayment;

  @NonNull
  public final ImageView imgCreditCardPaymentIcon;

  @NonNull
  public final ImageView imgCvvInfo;

  @NonNull
  public final ImageView imgMadaLogo;

  @NonNull
  public final ImageView imgMasterCardLogo;

  @NonNull
  public final ImageView imgPayment;

  @NonNull
  public final ImageView imgSadadPayment;

  @NonNull
  public final ImageView imgVisaLogo;

  @NonNull
  public final View lineCreditCard;

  @NonNull
  public final View lineSadadAccount;

  @NonNull
  public final LinearLayout linearCreditCardLogos;

  /**
   * Declared and looked up as a RelativeLayout, so code that uses this field must treat it as a
   * RelativeLayout whatever the name suggests.
   */
  @NonNull
  public final RelativeLayout lnrTypesOfPayment;

  @NonNull
  public final ProgressBar pbarBankTransfer;

  @NonNull
  public final RelativeLayout relAkeedMilesInfo;

  @NonNull
  public final RelativeLayout relAkeedMilesTotalDetails;

  @NonNull
  public final RelativeLayout relBankTransferPayment;

  @NonNull
  public final RelativeLayout relBankTransferSelection;

  @NonNull
  public final RelativeLayout relCardCvc;

  @NonNull
  public final RelativeLayout relCardInfo;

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
  public final RelativeLayout relSadadPayment;

  @NonNull
  public final RelativeLayout relUseWalletFirst;

  /**
   * Comes from the Facebook shimmer library and is bound here only as a reference. Whether it
   * animates depends on calls made by the code that owns the binding.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerPaymentMethods;

  @NonNull
  public final ScrollView svwBuyAkeedMiles;

  /**
   * The framework android.widget.Switch, not an AppCompat or Material switch. Listeners and
   * checked-state calls must use that class's API.
   */
  @NonNull
  public final Switch switchUseWalletFirst;

  @NonNull
  public final TableLayout tblSubscriptionList;

  /**
   * The Material wrapper around the CVC field. The EditText inside it is bound separately as
   * txtCvc, so hint or error calls go to this field and text reads go to txtCvc.
   */
  @NonNull
  public final TextInputLayout tlCvc;

  @NonNull
  public final Toolbar toolbarBuyAkeedMiles;

  @NonNull
  public final TextView tvw;

  @NonNull
  public final TextView tvwAkeedMilesLabel;

  @NonNull
  public final TextView tvwAkeedMilesTotalPrice;

  @NonNull
  public final TextView tvwBankTransferPaymentLabel;

  @NonNull
  public final TextView tvwBankTransferSelected;

  @NonNull
  public final TextView tvwBuyAkeedMilesTitle;

  @NonNull
  public final TextView tvwCardPaymentLabel;

  @NonNull
  public final TextView tvwChooseTopUpLabel;

  @NonNull
  public final TextView tvwCompleteBankPaymentLabel;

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
  public final TextView tvwPaymentMethodLabel;

  @NonNull
  public final View tvwPlaceholderLabel;

  @NonNull
  public final View tvwPlaceholderLabel2;

  @NonNull
  public final View tvwPlaceholderLabel3;

  @NonNull
  public final TextView tvwSadadPaymentLabel;

  @NonNull
  public final TextView tvwTripTaxesLabel;

  @NonNull
  public final TextView tvwUseWalletFirstLabel;

  @NonNull
  public final TextView tvwWalletBreakdownRestricted;

  @NonNull
  public final TextView tvwWalletCurrentAmount;

  @NonNull
  public final EditText txtCvc;

  @NonNull
  public final View vwBrokenLinePlaceHolder;

  @NonNull
  public final View vwBrokenLineWallet;

  /**
   * Takes the root plus one argument for each public field, 76 parameters in all, and only assigns
   * them. A new view therefore needs a matching field, parameter, assignment, lookup in bind and
   * argument at the constructor call. Because all of these are Views, a mismatch in argument order
   * is caught only when the types differ.
   */
  private ActivityBuyAkeedMilesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityBuyAkeedMiles, @NonNull AppBarLayout appBarBuyAkeedMiles,
      @NonNull ImageButton btnBack, @NonNull Button btnBuyAkeedMiles,
      @NonNull Button btnEditCreditCard, @NonNull CardView cardPaymentMethod,
      @NonNull ImageButton cbBankTransfer, @NonNull ImageButton cbCreditCard,
      @NonNull View cbPlaceholder, @NonNull View cbPlaceholder2, @NonNull View cbPlaceholder3,
      @NonNull ImageButton cbSadad, @NonNull ImageView imgAmexLogo, @NonNull ImageView imgBankArrow,
      @NonNull ImageView imgBankSelectedLogo, @NonNull ImageView imgBankTransferPayment,
      @NonNull ImageView imgCreditCardPaymentIcon, @NonNull ImageView imgCvvInfo,
      @NonNull ImageView imgMadaLogo, @NonNull ImageView imgMasterCardLogo,
      @NonNull ImageView imgPayment, @NonNull ImageView imgSadadPayment,
      @NonNull ImageView imgVisaLogo, @NonNull View lineCreditCard, @NonNull View lineSadadAccount,
      @NonNull LinearLayout linearCreditCardLogos, @NonNull RelativeLayout lnrTypesOfPayment,
      @NonNull ProgressBar pbarBankTransfer, @NonNull RelativeLayout relAkeedMilesInfo,
      @NonNull RelativeLayout relAkeedMilesTotalDetails,
      @NonNull RelativeLayout relBankTransferPayment,
      @NonNull RelativeLayout relBankTransferSelection, @NonNull RelativeLayout relCardCvc,
      @NonNull RelativeLayout relCardInfo, @NonNull RelativeLayout relCreditCardPayment,
      @NonNull RelativeLayout relCreditCardPaymentType, @NonNull RelativeLayout relPaymentHeader,
      @NonNull RelativeLayout relPaymentPlaceholder, @NonNull RelativeLayout relPaymentPlaceholder2,
      @NonNull RelativeLayout relPaymentPlaceholder3, @NonNull RelativeLayout relSadadPayment,
      @NonNull RelativeLayout relUseWalletFirst,
      @NonNull ShimmerFrameLayout shimmerPaymentMethods, @NonNull ScrollView svwBuyAkeedMiles,
      @NonNull Switch switchUseWalletFirst, @NonNull TableLayout tblSubscriptionList,
      @NonNull TextInputLayout tlCvc, @NonNull Toolbar toolbarBuyAkeedMiles, @NonNull TextView tvw,
      @NonNull TextView tvwAkeedMilesLabel, @NonNull TextView tvwAkeedMilesTotalPrice,
      @NonNull TextView tvwBankTransferPaymentLabel, @NonNull TextView tvwBankTransferSelected,
      @NonNull TextView tvwBuyAkeedMilesTitle, @NonNull TextView tvwCardPaymentLabel,
      @NonNull TextView tvwChooseTopUpLabel, @NonNull TextView tvwCompleteBankPaymentLabel,
      @NonNull TextView tvwCreditCardNumber, @NonNull TextView tvwCreditCardPaymentLabel,
      @NonNull TextView tvwCvcLabel, @NonNull TextView tvwDiscountPercBank,
      @NonNull TextView tvwDiscountPercCard, @NonNull TextView tvwDiscountPercSadad,
      @NonNull TextView tvwPaymentMethodLabel, @NonNull View tvwPlaceholderLabel,
      @NonNull View tvwPlaceholderLabel2, @NonNull View tvwPlaceholderLabel3,
      @NonNull TextView tvwSadadPaymentLabel, @NonNull TextView tvwTripTaxesLabel,
      @NonNull TextView tvwUseWalletFirstLabel, @NonNull TextView tvwWalletBreakdownRestricted,
      @NonNull TextView tvwWalletCurrentAmount, @NonNull EditText txtCvc,
      @NonNull View vwBrokenLinePlaceHolder, @NonNull View vwBrokenLineWallet) {
    // getRoot returns this reference. Callers typically pass it to setContentView or return it
    // from a fragment.
    this.rootView = rootView;
    this.activityBuyAkeedMiles = activityBuyAkeedMiles;
    this.appBarBuyAkeedMiles = appBarBuyAkeedMiles;
    this.btnBack = btnBack;
    this.btnBuyAkeedMiles = btnBuyAkeedMiles;
    this.btnEditCreditCard = btnEditCreditCard;
    this.cardPaymentMethod = cardPaymentMethod;
    this.cbBankTransfer = cbBankTransfer;
    this.cbCreditCard = cbCreditCard;
    this.cbPlaceholder = cbPlaceholder;
    this.cbPlaceholder2 = cbPlaceholder2;
    this.cbPlaceholder3 = cbPlaceholder3;
    this.cbSadad = cbSadad;
    this.imgAmexLogo = imgAmexLogo;
    this.imgBankArrow = imgBankArrow;
    this.imgBankSelectedLogo = imgBankSelectedLogo;
    this.imgBankTransferPayment = imgBankTransferPayment;
    this.imgCreditCardPaymentIcon = imgCreditCardPaymentIcon;
    this.imgCvvInfo = imgCvvInfo;
    this.imgMadaLogo = imgMadaLogo;
    this.imgMasterCardLogo = imgMasterCardLogo;
    this.imgPayment = imgPayment;
    this.imgSadadPayment = imgSadadPayment;
    this.imgVisaLogo = imgVisaLogo;
    this.lineCreditCard = lineCreditCard;
    this.lineSadadAccount = lineSadadAccount;
    this.linearCreditCardLogos = linearCreditCardLogos;
    this.lnrTypesOfPayment = lnrTypesOfPayment;
    this.pbarBankTransfer = pbarBankTransfer;
    this.relAkeedMilesInfo = relAkeedMilesInfo;
    this.relAkeedMilesTotalDetails = relAkeedMilesTotalDetails;
    this.relBankTransferPayment = relBankTransferPayment;
    this.relBankTransferSelection = relBankTransferSelection;
    this.relCardCvc = relCardCvc;
    this.relCardInfo = relCardInfo;
    this.relCreditCardPayment = relCreditCardPayment;
    this.relCreditCardPaymentType = relCreditCardPaymentType;
    this.relPaymentHeader = relPaymentHeader;
    this.relPaymentPlaceholder = relPaymentPlaceholder;
    this.relPaymentPlaceholder2 = relPaymentPlaceholder2;
    this.relPaymentPlaceholder3 = relPaymentPlaceholder3;
    this.relSadadPayment = relSadadPayment;
    this.relUseWalletFirst = relUseWalletFirst;
    this.shimmerPaymentMethods = shimmerPaymentMethods;
    this.svwBuyAkeedMiles = svwBuyAkeedMiles;
    this.switchUseWalletFirst = switchUseWalletFirst;
    this.tblSubscriptionList = tblSubscriptionList;
    this.tlCvc = tlCvc;
    this.toolbarBuyAkeedMiles = toolbarBuyAkeedMiles;
    this.tvw = tvw;
    this.tvwAkeedMilesLabel = tvwAkeedMilesLabel;
    this.tvwAkeedMilesTotalPrice = tvwAkeedMilesTotalPrice;
    this.tvwBankTransferPaymentLabel = tvwBankTransferPaymentLabel;
    this.tvwBankTransferSelected = tvwBankTransferSelected;
    this.tvwBuyAkeedMilesTitle = tvwBuyAkeedMilesTitle;
    this.tvwCardPaymentLabel = tvwCardPaymentLabel;
    this.tvwChooseTopUpLabel = tvwChooseTopUpLabel;
    this.tvwCompleteBankPaymentLabel = tvwCompleteBankPaymentLabel;
    this.tvwCreditCardNumber = tvwCreditCardNumber;
    this.tvwCreditCardPaymentLabel = tvwCreditCardPaymentLabel;
    this.tvwCvcLabel = tvwCvcLabel;
    this.tvwDiscountPercBank = tvwDiscountPercBank;
    this.tvwDiscountPercCard = tvwDiscountPercCard;
    this.tvwDiscountPercSadad = tvwDiscountPercSadad;
    this.tvwPaymentMethodLabel = tvwPaymentMethodLabel;
    this.tvwPlaceholderLabel = tvwPlaceholderLabel;
    this.tvwPlaceholderLabel2 = tvwPlaceholderLabel2;
    this.tvwPlaceholderLabel3 = tvwPlaceholderLabel3;
    this.tvwSadadPaymentLabel = tvwSadadPaymentLabel;
    this.tvwTripTaxesLabel = tvwTripTaxesLabel;
    this.tvwUseWalletFirstLabel = tvwUseWalletFirstLabel;
    this.tvwWalletBreakdownRestricted = tvwWalletBreakdownRestricted;
    this.tvwWalletCurrentAmount = tvwWalletCurrentAmount;
    this.txtCvc = txtCvc;
    this.vwBrokenLinePlaceHolder = vwBrokenLinePlaceHolder;
    this.vwBrokenLineWallet = vwBrokenLineWallet;
  }

  /**
   * Narrows the View return type declared by ViewBinding to LinearLayout, which a covariant
   * override allows, so callers get the root's real type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for when no parent is available. It inflates without a parent and without
   * attaching.
   */
  @NonNull
  public static ActivityBuyAkeedMilesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false never reaches the addView branch. Without a parent,
    // though, the inflater cannot build layout params for the root from a parent, so the root gets
    // its layout params later, when it is added to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it, optionally adding the root to parent. A non-null parent is
   * required whenever attachToParent is true, because the branch below dereferences parent without
   * a check.
   */
  @NonNull
  public static ActivityBuyAkeedMilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment even when the caller asked to attach. The parent is
    // passed only so the inflater can generate layout params suited to it, while the inflater
    // still returns the layout's own root rather than the parent. The root therefore stays
    // available for bind.
    View root = inflater.inflate(R.layout.activity_buy_akeed_miles, parent, false);
    // Attachment happens here, before bind runs. If bind then throws for a missing view, the root
    // has already been added to parent and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure from the id checks propagates out of inflate unchanged. No partial binding is
    // returned.
    return bind(root);
  }

  /**
   * Binds an already inflated view tree. rootView must be a LinearLayout, since the first
   * statement casts it and a ClassCastException is thrown before any lookup otherwise. It then
   * performs 74 findViewById lookups, each searching rootView and its descendants. It returns a
   * binding only if all of them find a view, and otherwise throws for the first id that is absent.
   */
  @NonNull
  public static ActivityBuyAkeedMilesBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently being tried, so the code after the labeled block knows
    // which id failed. It is set before each findViewById call for that reason.
    int id;
    // Labeled block: any failed check uses break missingId to jump past the constructor call
    // straight to the error path. A successful run leaves the method through the return at the end
    // of the block and never reaches the throw.
    missingId: {
      // The root is not searched for by id. It is used directly as the layout's top-level
      // LinearLayout, which is the same cast the constructor call repeats.
      LinearLayout activityBuyAkeedMiles = (LinearLayout) rootView;

      // Set before the lookup and not after, so that if this view is missing the error message
      // names appBarBuyAkeedMiles and not the previous id.
      id = R.id.appBarBuyAkeedMiles;
      // findViewById is generic, so the cast to AppBarLayout happens at this assignment. A view
      // with this id but a different class raises ClassCastException here, not the missing-view
      // NullPointerException.
      AppBarLayout appBarBuyAkeedMiles = rootView.findViewById(R.id.appBarBuyAkeedMiles);
      if (appBarBuyAkeedMiles == null) {
        break missingId;
      }

      // Worked case: if the layout had appBarBuyAkeedMiles but no btnBack, id becomes
      // R.id.btnBack, the lookup returns null, and the break skips the remaining checks. The
      // thrown message then names btnBack, and no later missing view is reported.
      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(R.id.btnBack);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBuyAkeedMiles;
      Button btnBuyAkeedMiles = rootView.findViewById(R.id.btnBuyAkeedMiles);
      if (btnBuyAkeedMiles == null) {
        break missingId;
      }

      // Every check below has the same three steps: record the id, look it up, break on null. The
      // order of the checks only decides which missing id is reported first.
      id = R.id.btnEditCreditCard;
      Button btnEditCreditCard = rootView.findViewById(R.id.btnEditCreditCard);
      if (btnEditCreditCard == null) {
        break missingId;
      }

      id = R.id.cardPaymentMethod;
      CardView cardPaymentMethod = rootView.findViewById(R.id.cardPaymentMethod);
      if (cardPaymentMethod == null) {
        break missingId;
      }

      id = R.id.cbBankTransfer;
      ImageButton cbBankTransfer = rootView.findViewById(R.id.cbBankTransfer);
      if (cbBankTransfer == null) {
        break missingId;
      }

      id = R.id.cbCreditCard;
      ImageButton cbCreditCard = rootView.findViewById(R.id.cbCreditCard);
      if (cbCreditCard == null) {
        break missingId;
      }

      // The target type is View, so this lookup never fails on class. Only an absent id stops
      // binding here, as with the other View-typed placeholders and lines.
      id = R.id.cbPlaceholder;
      View cbPlaceholder = rootView.findViewById(R.id.cbPlaceholder);
      if (cbPlaceholder == null) {
        break missingId;
      }

      id = R.id.cbPlaceholder2;
      View cbPlaceholder2 = rootView.findViewById(R.id.cbPlaceholder2);
      if (cbPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.cbPlaceholder3;
      View cbPlaceholder3 = rootView.findViewById(R.id.cbPlaceholder3);
      if (cbPlaceholder3 == null) {
        break missingId;
      }

      id = R.id.cbSadad;
      ImageButton cbSadad = rootView.findViewById(R.id.cbSadad);
      if (cbSadad == null) {
        break missingId;
      }

      id = R.id.imgAmexLogo;
      ImageView imgAmexLogo = rootView.findViewById(R.id.imgAmexLogo);
      if (imgAmexLogo == null) {
        break missingId;
      }

      id = R.id.imgBankArrow;
      ImageView imgBankArrow = rootView.findViewById(R.id.imgBankArrow);
      if (imgBankArrow == null) {
        break missingId;
      }

      id = R.id.imgBankSelectedLogo;
      ImageView imgBankSelectedLogo = rootView.findViewById(R.id.imgBankSelectedLogo);
      if (imgBankSelectedLogo == null) {
        break missingId;
      }

      id = R.id.imgBankTransferPayment;
      ImageView imgBankTransferPayment = rootView.findViewById(R.id.imgBankTransferPayment);
      if (imgBankTransferPayment == null) {
        break missingId;
      }

      id = R.id.imgCreditCardPaymentIcon;
      ImageView imgCreditCardPaymentIcon = rootView.findViewById(R.id.imgCreditCardPaymentIcon);
      if (imgCreditCardPaymentIcon == null) {
        break missingId;
      }

      id = R.id.imgCvvInfo;
      ImageView imgCvvInfo = rootView.findViewById(R.id.imgCvvInfo);
      if (imgCvvInfo == null) {
        break missingId;
      }

      id = R.id.imgMadaLogo;
      ImageView imgMadaLogo = rootView.findViewById(R.id.imgMadaLogo);
      if (imgMadaLogo == null) {
        break missingId;
      }

      id = R.id.imgMasterCardLogo;
      ImageView imgMasterCardLogo = rootView.findViewById(R.id.imgMasterCardLogo);
      if (imgMasterCardLogo == null) {
        break missingId;
      }

      id = R.id.imgPayment;
      ImageView imgPayment = rootView.findViewById(R.id.imgPayment);
      if (imgPayment == null) {
        break missingId;
      }

      id = R.id.imgSadadPayment;
      ImageView imgSadadPayment = rootView.findViewById(R.id.imgSadadPayment);
      if (imgSadadPayment == null) {
        break missingId;
      }

      id = R.id.imgVisaLogo;
      ImageView imgVisaLogo = rootView.findViewById(R.id.imgVisaLogo);
      if (imgVisaLogo == null) {
        break missingId;
      }

      id = R.id.lineCreditCard;
      View lineCreditCard = rootView.findViewById(R.id.lineCreditCard);
      if (lineCreditCard == null) {
        break missingId;
      }

      id = R.id.lineSadadAccount;
      View lineSadadAccount = rootView.findViewById(R.id.lineSadadAccount);
      if (lineSadadAccount == null) {
        break missingId;
      }

      id = R.id.linearCreditCardLogos;
      LinearLayout linearCreditCardLogos = rootView.findViewById(R.id.linearCreditCardLogos);
      if (linearCreditCardLogos == null) {
        break missingId;
      }

      // Expected to be a RelativeLayout in the inflated tree. A different widget class under this
      // id ends binding with a ClassCastException.
      id = R.id.lnrTypesOfPayment;
      RelativeLayout lnrTypesOfPayment = rootView.findViewById(R.id.lnrTypesOfPayment);
      if (lnrTypesOfPayment == null) {
        break missingId;
      }

      id = R.id.pbarBankTransfer;
      ProgressBar pbarBankTransfer = rootView.findViewById(R.id.pbarBankTransfer);
      if (pbarBankTransfer == null) {
        break missingId;
      }

      id = R.id.relAkeedMilesInfo;
      RelativeLayout relAkeedMilesInfo = rootView.findViewById(R.id.relAkeedMilesInfo);
      if (relAkeedMilesInfo == null) {
        break missingId;
      }

      id = R.id.relAkeedMilesTotalDetails;
      RelativeLayout relAkeedMilesTotalDetails = rootView.findViewById(R.id.relAkeedMilesTotalDetails);
      if (relAkeedMilesTotalDetails == null) {
        break missingId;
      }

      id = R.id.relBankTransferPayment;
      RelativeLayout relBankTransferPayment = rootView.findViewById(R.id.relBankTransferPayment);
      if (relBankTransferPayment == null) {
        break missingId;
      }

      id = R.id.relBankTransferSelection;
      RelativeLayout relBankTransferSelection = rootView.findViewById(R.id.relBankTransferSelection);
      if (relBankTransferSelection == null) {
        break missingId;
      }

      id = R.id.relCardCvc;
      RelativeLayout relCardCvc = rootView.findViewById(R.id.relCardCvc);
      if (relCardCvc == null) {
        break missingId;
      }

      id = R.id.relCardInfo;
      RelativeLayout relCardInfo = rootView.findViewById(R.id.relCardInfo);
      if (relCardInfo == null) {
        break missingId;
      }

      id = R.id.relCreditCardPayment;
      RelativeLayout relCreditCardPayment = rootView.findViewById(R.id.relCreditCardPayment);
      if (relCreditCardPayment == null) {
        break missingId;
      }

      id = R.id.relCreditCardPaymentType;
      RelativeLayout relCreditCardPaymentType = rootView.findViewById(R.id.relCreditCardPaymentType);
      if (relCreditCardPaymentType == null) {
        break missingId;
      }

      id = R.id.relPaymentHeader;
      RelativeLayout relPaymentHeader = rootView.findViewById(R.id.relPaymentHeader);
      if (relPaymentHeader == null) {
        break missingId;
      }

      id = R.id.relPaymentPlaceholder;
      RelativeLayout relPaymentPlaceholder = rootView.findViewById(R.id.relPaymentPlaceholder);
      if (relPaymentPlaceholder == null) {
        break missingId;
      }

      id = R.id.relPaymentPlaceholder2;
      RelativeLayout relPaymentPlaceholder2 = rootView.findViewById(R.id.relPaymentPlaceholder2);
      if (relPaymentPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.relPaymentPlaceholder3;
      RelativeLayout relPaymentPlaceholder3 = rootView.findViewById(R.id.relPaymentPlaceholder3);
      if (relPaymentPlaceholder3 == null) {
        break missingId;
      }

      id = R.id.relSadadPayment;
      RelativeLayout relSadadPayment = rootView.findViewById(R.id.relSadadPayment);
      if (relSadadPayment == null) {
        break missingId;
      }

      id = R.id.relUseWalletFirst;
      RelativeLayout relUseWalletFirst = rootView.findViewById(R.id.relUseWalletFirst);
      if (relUseWalletFirst == null) {
        break missingId;
      }

      // A missing shimmer view aborts binding like any other. No field here is optional, because
      // every lookup either succeeds or breaks.
      id = R.id.shimmerPaymentMethods;
      ShimmerFrameLayout shimmerPaymentMethods = rootView.findViewById(R.id.shimmerPaymentMethods);
      if (shimmerPaymentMethods == null) {
        break missingId;
      }

      id = R.id.svwBuyAkeedMiles;
      ScrollView svwBuyAkeedMiles = rootView.findViewById(R.id.svwBuyAkeedMiles);
      if (svwBuyAkeedMiles == null) {
        break missingId;
      }

      // Must resolve to android.widget.Switch or one of its subclasses. Any other checkable widget
      // with this id fails the implicit cast.
      id = R.id.switchUseWalletFirst;
      Switch switchUseWalletFirst = rootView.findViewById(R.id.switchUseWalletFirst);
      if (switchUseWalletFirst == null) {
        break missingId;
      }

      id = R.id.tblSubscriptionList;
      TableLayout tblSubscriptionList = rootView.findViewById(R.id.tblSubscriptionList);
      if (tblSubscriptionList == null) {
        break missingId;
      }

      id = R.id.tlCvc;
      TextInputLayout tlCvc = rootView.findViewById(R.id.tlCvc);
      if (tlCvc == null) {
        break missingId;
      }

      id = R.id.toolbarBuyAkeedMiles;
      Toolbar toolbarBuyAkeedMiles = rootView.findViewById(R.id.toolbarBuyAkeedMiles);
      if (toolbarBuyAkeedMiles == null) {
        break missingId;
      }

      // Looked up and checked like the others. Its text is whatever the layout or calling code
      // sets.
      id = R.id.tvw;
      TextView tvw = rootView.findViewById(R.id.tvw);
      if (tvw == null) {
        break missingId;
      }

      id = R.id.tvwAkeedMilesLabel;
      TextView tvwAkeedMilesLabel = rootView.findViewById(R.id.tvwAkeedMilesLabel);
      if (tvwAkeedMilesLabel == null) {
        break missingId;
      }

      id = R.id.tvwAkeedMilesTotalPrice;
      TextView tvwAkeedMilesTotalPrice = rootView.findViewById(R.id.tvwAkeedMilesTotalPrice);
      if (tvwAkeedMilesTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvwBankTransferPaymentLabel;
      TextView tvwBankTransferPaymentLabel = rootView.findViewById(R.id.tvwBankTransferPaymentLabel);
      if (tvwBankTransferPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvwBankTransferSelected;
      TextView tvwBankTransferSelected = rootView.findViewById(R.id.tvwBankTransferSelected);
      if (tvwBankTransferSelected == null) {
        break missingId;
      }

      id = R.id.tvwBuyAkeedMilesTitle;
      TextView tvwBuyAkeedMilesTitle = rootView.findViewById(R.id.tvwBuyAkeedMilesTitle);
      if (tvwBuyAkeedMilesTitle == null) {
        break missingId;
      }

      id = R.id.tvwCardPaymentLabel;
      TextView tvwCardPaymentLabel = rootView.findViewById(R.id.tvwCardPaymentLabel);
      if (tvwCardPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvwChooseTopUpLabel;
      TextView tvwChooseTopUpLabel = rootView.findViewById(R.id.tvwChooseTopUpLabel);
      if (tvwChooseTopUpLabel == null) {
        break missingId;
      }

      id = R.id.tvwCompleteBankPaymentLabel;
      TextView tvwCompleteBankPaymentLabel = rootView.findViewById(R.id.tvwCompleteBankPaymentLabel);
      if (tvwCompleteBankPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvwCreditCardNumber;
      TextView tvwCreditCardNumber = rootView.findViewById(R.id.tvwCreditCardNumber);
      if (tvwCreditCardNumber == null) {
        break missingId;
      }

      id = R.id.tvwCreditCardPaymentLabel;
      TextView tvwCreditCardPaymentLabel = rootView.findViewById(R.id.tvwCreditCardPaymentLabel);
      if (tvwCreditCardPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvwCvcLabel;
      TextView tvwCvcLabel = rootView.findViewById(R.id.tvwCvcLabel);
      if (tvwCvcLabel == null) {
        break missingId;
      }

      id = R.id.tvwDiscountPercBank;
      TextView tvwDiscountPercBank = rootView.findViewById(R.id.tvwDiscountPercBank);
      if (tvwDiscountPercBank == null) {
        break missingId;
      }

      id = R.id.tvwDiscountPercCard;
      TextView tvwDiscountPercCard = rootView.findViewById(R.id.tvwDiscountPercCard);
      if (tvwDiscountPercCard == null) {
        break missingId;
      }

      id = R.id.tvwDiscountPercSadad;
      TextView tvwDiscountPercSadad = rootView.findViewById(R.id.tvwDiscountPercSadad);
      if (tvwDiscountPercSadad == null) {
        break missingId;
      }

      id = R.id.tvwPaymentMethodLabel;
      TextView tvwPaymentMethodLabel = rootView.findViewById(R.id.tvwPaymentMethodLabel);
      if (tvwPaymentMethodLabel == null) {
        break missingId;
      }

      // The three tvwPlaceholderLabel lookups accept any View subclass, since their fields are
      // typed View and not TextView.
      id = R.id.tvwPlaceholderLabel;
      View tvwPlaceholderLabel = rootView.findViewById(R.id.tvwPlaceholderLabel);
      if (tvwPlaceholderLabel == null) {
        break missingId;
      }

      id = R.id.tvwPlaceholderLabel2;
      View tvwPlaceholderLabel2 = rootView.findViewById(R.id.tvwPlaceholderLabel2);
      if (tvwPlaceholderLabel2 == null) {
        break missingId;
      }

      id = R.id.tvwPlaceholderLabel3;
      View tvwPlaceholderLabel3 = rootView.findViewById(R.id.tvwPlaceholderLabel3);
      if (tvwPlaceholderLabel3 == null) {
        break missingId;
      }

      id = R.id.tvwSadadPaymentLabel;
      TextView tvwSadadPaymentLabel = rootView.findViewById(R.id.tvwSadadPaymentLabel);
      if (tvwSadadPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvwTripTaxesLabel;
      TextView tvwTripTaxesLabel = rootView.findViewById(R.id.tvwTripTaxesLabel);
      if (tvwTripTaxesLabel == null) {
        break missingId;
      }

      id = R.id.tvwUseWalletFirstLabel;
      TextView tvwUseWalletFirstLabel = rootView.findViewById(R.id.tvwUseWalletFirstLabel);
      if (tvwUseWalletFirstLabel == null) {
        break missingId;
      }

      id = R.id.tvwWalletBreakdownRestricted;
      TextView tvwWalletBreakdownRestricted = rootView.findViewById(R.id.tvwWalletBreakdownRestricted);
      if (tvwWalletBreakdownRestricted == null) {
        break missingId;
      }

      id = R.id.tvwWalletCurrentAmount;
      TextView tvwWalletCurrentAmount = rootView.findViewById(R.id.tvwWalletCurrentAmount);
      if (tvwWalletCurrentAmount == null) {
        break missingId;
      }

      // The CVC input is looked up on its own id, separate from the tlCvc wrapper above. Both must
      // be present for binding to succeed.
      id = R.id.txtCvc;
      EditText txtCvc = rootView.findViewById(R.id.txtCvc);
      if (txtCvc == null) {
        break missingId;
      }

      id = R.id.vwBrokenLinePlaceHolder;
      View vwBrokenLinePlaceHolder = rootView.findViewById(R.id.vwBrokenLinePlaceHolder);
      if (vwBrokenLinePlaceHolder == null) {
        break missingId;
      }

      // Last of the 74 checks. Passing it means every required view was found, so the constructor
      // call below receives only non-null references.
      id = R.id.vwBrokenLineWallet;
      View vwBrokenLineWallet = rootView.findViewById(R.id.vwBrokenLineWallet);
      if (vwBrokenLineWallet == null) {
        break missingId;
      }

      // Casts rootView again for the private root field. The same object is passed a second time
      // as activityBuyAkeedMiles, so both fields share one reference.
      return new ActivityBuyAkeedMilesBinding((LinearLayout) rootView, activityBuyAkeedMiles,
          appBarBuyAkeedMiles, btnBack, btnBuyAkeedMiles, btnEditCreditCard, cardPaymentMethod,
          cbBankTransfer, cbCreditCard, cbPlaceholder, cbPlaceholder2, cbPlaceholder3, cbSadad,
          imgAmexLogo, imgBankArrow, imgBankSelectedLogo, imgBankTransferPayment,
          imgCreditCardPaymentIcon, imgCvvInfo, imgMadaLogo, imgMasterCardLogo, imgPayment,
          imgSadadPayment, imgVisaLogo, lineCreditCard, lineSadadAccount, linearCreditCardLogos,
          lnrTypesOfPayment, pbarBankTransfer, relAkeedMilesInfo, relAkeedMilesTotalDetails,
          relBankTransferPayment, relBankTransferSelection, relCardCvc, relCardInfo,
          relCreditCardPayment, relCreditCardPaymentType, relPaymentHeader, relPaymentPlaceholder,
          relPaymentPlaceholder2, relPaymentPlaceholder3, relSadadPayment, relUseWalletFirst,
          shimmerPaymentMethods, svwBuyAkeedMiles, switchUseWalletFirst, tblSubscriptionList, tlCvc,
          toolbarBuyAkeedMiles, tvw, tvwAkeedMilesLabel, tvwAkeedMilesTotalPrice,
          tvwBankTransferPaymentLabel, tvwBankTransferSelected, tvwBuyAkeedMilesTitle,
          tvwCardPaymentLabel, tvwChooseTopUpLabel, tvwCompleteBankPaymentLabel, tvwCreditCardNumber,
          tvwCreditCardPaymentLabel, tvwCvcLabel, tvwDiscountPercBank, tvwDiscountPercCard,
          tvwDiscountPercSadad, tvwPaymentMethodLabel, tvwPlaceholderLabel, tvwPlaceholderLabel2,
          tvwPlaceholderLabel3, tvwSadadPaymentLabel, tvwTripTaxesLabel, tvwUseWalletFirstLabel,
          tvwWalletBreakdownRestricted, tvwWalletCurrentAmount, txtCvc, vwBrokenLinePlaceHolder,
          vwBrokenLineWallet);
    }
    // Reached only through a break, so id holds the id whose lookup returned null. getResourceName
    // turns it into the full package:type/entry form, such as a name ending in id/btnBack, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails loudly with a NullPointerException instead of returning null or a partly
    // filled binding. Callers of inflate and bind receive either a complete binding or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
