/*
 * Ties the booking-summary screen's layout to typed fields, so screen code can reach each view
 * directly instead of searching the tree each time. Callers get an instance from one of the two
 * inflate overloads, which inflate R.layout.activity_booking_summary and pass the result to bind,
 * or by calling bind on a tree inflated elsewhere. bind looks up every id in a fixed order; the
 * first lookup that returns null aborts with a NullPointerException naming that id. So any
 * instance that is returned has all of its fields set. getRoot returns the top LinearLayout, which
 * is the same object held in activityBookingSummary.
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
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.syribex.wcflyakeed.R;

public final class ActivityBookingSummaryBinding implements ViewBinding {
  /**
   * Top of the bound tree, and the value getRoot returns. bind fills it by casting the view it was
   * given, so it is the same object as activityBookingSummary. It is private because the
   * ViewBinding contract exposes it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, because bind passes the cast root for both
   * parameters. Changing the padding, visibility or children of one therefore changes the other.
   * It is the only field that bind does not look up with findViewById.
   */
  @NonNull
  public final LinearLayout activityBookingSummary;

  /**
   * Filled from R.id.appBarBookingConfirmation. The declared type is the Material AppBarLayout, so
   * a layout that put a different container under that id would fail with a ClassCastException in
   * bind, not with the missing-view exception.
   */
  @NonNull
  public final AppBarLayout appBarBookingConfirmation;

  /**
   * brokenLine1 through brokenLine7 are declared only as View, so bind accepts a view of any class
   * under these ids and rejects only a missing one. Code that needs a narrower type must cast the
   * field itself, and that cast can fail at run time if the layout changes.
   */
  @NonNull
  public final View brokenLine1;

  @NonNull
  public final View brokenLine2;

  @NonNull
  public final View brokenLine3;

  @NonNull
  public final View brokenLine4;

  @NonNull
  public final View brokenLine5;

  @NonNull
  public final View brokenLine6;

  @NonNull
  public final View brokenLine7;

  /**
   * Declared as ImageButton, unlike the Button fields below. A text Button placed under
   * R.id.btnBack would throw a ClassCastException in bind, because Button and ImageButton are not
   * related by inheritance.
   */
  @NonNull
  public final ImageButton btnBack;

  /**
   * Declared as the framework Button. Button extends TextView, so setText and the other TextView
   * calls are available, and a Material button class that extends Button still binds under this
   * type.
   */
  @NonNull
  public final Button btnBook;

  /**
   * Each Button field from here to btnSubmitChangeRequest is looked up by its own id in the same
   * order as declared here. If one of them is missing from the layout, bind reports the first
   * missing one and never looks up the ones after it.
   */
  @NonNull
  public final Button btnChangeDepartureList;

  @NonNull
  public final Button btnChangeReturnFlight;

  @NonNull
  public final Button btnEditCreditCard;

  @NonNull
  public final Button btnLearnMore;

  @NonNull
  public final Button btnRetryLoadPolicies;

  @NonNull
  public final Button btnSubmitChangeRequest;

  /**
   * Another ImageButton, not a Button, although it sits among the button fields. The rule for
   * btnBack applies: a layout element that does not extend ImageButton makes bind throw a
   * ClassCastException at this lookup.
   */
  @NonNull
  public final ImageButton btnTermsAndCondition;

  /**
   * The CardView fields, from here to cardWarning, use androidx.cardview's CardView. A layout
   * element that extends it, such as a Material card, binds fine, while a plain FrameLayout under
   * one of these ids does not.
   */
  @NonNull
  public final CardView cardAllPassengers;

  @NonNull
  public final CardView cardBooking;

  @NonNull
  public final CardView cardCompanionPolicy;

  @NonNull
  public final CardView cardCompanyPolicies;

  @NonNull
  public final CardView cardDepartureSummary;

  @NonNull
  public final CardView cardEmployeeNotes;

  @NonNull
  public final CardView cardMaxBudget;

  @NonNull
  public final CardView cardPaymentMethod;

  @NonNull
  public final CardView cardReturnSummary;

  @NonNull
  public final CardView cardReview;

  @NonNull
  public final CardView cardTermsAndCond;

  @NonNull
  public final CardView cardVoucher;

  @NonNull
  public final CardView cardWarning;

  /**
   * The cb fields that hold controls are typed ImageButton, so a CheckBox or RadioButton under
   * these ids would fail the cast in bind. Any checked state must come from the code that uses
   * these views, since ImageButton has no checked state of its own.
   */
  @NonNull
  public final ImageButton cbBankTransfer;

  @NonNull
  public final ImageButton cbCorporatePayment;

  @NonNull
  public final ImageButton cbCreditCard;

  /**
   * cbPlaceholder, cbPlaceholder2 and cbPlaceholder3 are plain View, unlike the ImageButton cb
   * fields around them. Any view class under these ids binds, and only the presence of the id is
   * checked.
   */
  @NonNull
  public final View cbPlaceholder;

  @NonNull
  public final View cbPlaceholder2;

  @NonNull
  public final View cbPlaceholder3;

  @NonNull
  public final ImageButton cbSadad;

  /**
   * departureSummary is declared as RelativeLayout. The cardDepartureSummary field above is bound
   * from a separate id and is a CardView, so the two are distinct objects even though their names
   * overlap.
   */
  @NonNull
  public final RelativeLayout departureSummary;

  /**
   * The ImageView fields from here to imgWarningIcon hold icons and logos. Because ImageButton
   * extends ImageView, the layout may use either class under these ids. A plain View, or a
   * ViewGroup wrapping an image, would fail the cast in bind.
   */
  @NonNull
  public final ImageView imgAmexLogo;

  @NonNull
  public final ImageView imgBankArrow;

  @NonNull
  public final ImageView imgBankSelectedLogo;

  @NonNull
  public final ImageView imgBankTransferPayment;

  @NonNull
  public final ImageView imgCompanionPolicyLabel;

  @NonNull
  public final ImageView imgCompanionPolicyWarning;

  @NonNull
  public final ImageView imgCompanyPolicy;

  @NonNull
  public final ImageView imgCorporateArrowLogo;

  @NonNull
  public final ImageView imgCorporateLogo;

  @NonNull
  public final ImageView imgCoupon;

  @NonNull
  public final ImageView imgCreditCardPaymentIcon;

  @NonNull
  public final ImageView imgCvvInfo;

  @NonNull
  public final ImageView imgEmployeeNotes;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgMadaLogo;

  @NonNull
  public final ImageView imgMasterCardLogo;

  @NonNull
  public final ImageView imgPassengers;

  @NonNull
  public final ImageView imgPayment;

  @NonNull
  public final ImageView imgPlaneDepart;

  @NonNull
  public final ImageView imgPlaneIcon;

  @NonNull
  public final ImageView imgPoliciesInboundLogo;

  @NonNull
  public final ImageView imgPoliciesLogo;

  @NonNull
  public final ImageView imgPurposeArrowLogo;

  @NonNull
  public final ImageView imgReturnPlaneIcon;

  @NonNull
  public final ImageView imgReview;

  @NonNull
  public final ImageView imgSadadPayment;

  @NonNull
  public final ImageView imgUnablePolicy;

  @NonNull
  public final ImageView imgVisaLogo;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final ImageView imgWarningIcon;

  /**
   * lineCorporate, lineCreditCard and lineSadadAccount are plain View references. bind checks only
   * that the ids exist, so the layout may draw these with any view class.
   */
  @NonNull
  public final View lineCorporate;

  @NonNull
  public final View lineCreditCard;

  @NonNull
  public final View lineSadadAccount;

  /**
   * A LinearLayout, while most containers in this binding are RelativeLayout. Code that adds child
   * views here gets LinearLayout.LayoutParams from generateLayoutParams, not RelativeLayout ones.
   */
  @NonNull
  public final LinearLayout linearCreditCardLogos;

  /**
   * Declared RelativeLayout whatever its prefix suggests. bind casts the view under
   * R.id.lnrTypesOfPayment to RelativeLayout, so a LinearLayout in the layout under this id would
   * throw a ClassCastException.
   */
  @NonNull
  public final RelativeLayout lnrTypesOfPayment;

  /**
   * Lottie's LottieAnimationView. The binding only holds the reference; starting, stopping and
   * choosing the animation happen in the code that uses this field.
   */
  @NonNull
  public final LottieAnimationView lotLoadingPolicies;

  /**
   * pbarBankTransfer and progressVoucher are both framework ProgressBar. Each has its own id, so
   * showing one has no effect on the other.
   */
  @NonNull
  public final ProgressBar pbarBankTransfer;

  @NonNull
  public final ProgressBar progressVoucher;

  /**
   * The RelativeLayout fields from here to relcorpSelection are each looked up by an id of the
   * same name, except relEmployeeNotes1. They are bound in the order declared, which is also the
   * order in which bind reports a missing one.
   */
  @NonNull
  public final RelativeLayout relAllPassengers;

  @NonNull
  public final RelativeLayout relApprovalBookingPolicyRules;

  @NonNull
  public final RelativeLayout relAvailableTripDetails;

  @NonNull
  public final RelativeLayout relBankTransferPayment;

  @NonNull
  public final RelativeLayout relBankTransferSelection;

  @NonNull
  public final RelativeLayout relBooking;

  @NonNull
  public final RelativeLayout relBookingSummary;

  @NonNull
  public final RelativeLayout relCardCvc;

  @NonNull
  public final RelativeLayout relCardInfo;

  @NonNull
  public final RelativeLayout relChangeRequestFees;

  @NonNull
  public final RelativeLayout relCompanionPolicyHeader;

  @NonNull
  public final RelativeLayout relCompanyPolicies;

  @NonNull
  public final RelativeLayout relCompanyPoliciesHeader;

  @NonNull
  public final RelativeLayout relCorpPurposeSelection;

  @NonNull
  public final RelativeLayout relCorporatePayment;

  @NonNull
  public final RelativeLayout relCorporateSelect;

  @NonNull
  public final RelativeLayout relCorporateSelection;

  @NonNull
  public final RelativeLayout relCouponHeader;

  @NonNull
  public final RelativeLayout relCovidAlert;

  @NonNull
  public final RelativeLayout relCreditCardPayment;

  @NonNull
  public final RelativeLayout relCreditCardPaymentType;

  @NonNull
  public final RelativeLayout relDepartureHeader;

  @NonNull
  public final RelativeLayout relDepartureRows;

  @NonNull
  public final RelativeLayout relEmployeeNotes;

  /**
   * bind fills this from R.id.relEmployeeNotes, so after binding it holds the same object as
   * relEmployeeNotes. Setting visibility through either field affects one and the same view.
   */
  @NonNull
  public final RelativeLayout relEmployeeNotes1;

  @NonNull
  public final RelativeLayout relEmployeeNotesHeader;

  @NonNull
  public final RelativeLayout relEnterVoucher;

  @NonNull
  public final RelativeLayout relFromTime;

  @NonNull
  public final RelativeLayout relHeaders;

  @NonNull
  public final RelativeLayout relLoadingPolicies;

  @NonNull
  public final RelativeLayout relPassengerHeader;

  @NonNull
  public final RelativeLayout relPaymentHeader;

  @NonNull
  public final RelativeLayout relPaymentMethod;

  /**
   * relPaymentPlaceholder, relPaymentPlaceholder2 and relPaymentPlaceholder3 are RelativeLayout,
   * while the cbPlaceholder and tvwPlaceholderLabel fields are only View. Code that adds children
   * or relative-layout rules should use these container fields.
   */
  @NonNull
  public final RelativeLayout relPaymentPlaceholder;

  @NonNull
  public final RelativeLayout relPaymentPlaceholder2;

  @NonNull
  public final RelativeLayout relPaymentPlaceholder3;

  @NonNull
  public final RelativeLayout relPolicies;

  @NonNull
  public final RelativeLayout relPoliciesInbound;

  @NonNull
  public final RelativeLayout relPoliciesOutbound;

  @NonNull
  public final RelativeLayout relPurposeSelect;

  @NonNull
  public final RelativeLayout relRejectedBookingPolicyRules;

  @NonNull
  public final RelativeLayout relReturnHeader;

  @NonNull
  public final RelativeLayout relReturnRows;

  @NonNull
  public final RelativeLayout relReturnSummary;

  @NonNull
  public final RelativeLayout relReview;

  @NonNull
  public final RelativeLayout relSadadPayment;

  @NonNull
  public final RelativeLayout relSubmitChangeRequest;

  @NonNull
  public final RelativeLayout relTermsAndCond;

  @NonNull
  public final RelativeLayout relToTime;

  @NonNull
  public final RelativeLayout relTotalPriceDetails;

  @NonNull
  public final RelativeLayout relUnablePolicies;

  @NonNull
  public final RelativeLayout relUseWalletFirst;

  @NonNull
  public final RelativeLayout relVoucher;

  @NonNull
  public final RelativeLayout relWaitBook;

  /**
   * Bound from R.id.relcorpSelection, which is a different id from R.id.relCorporateSelection and
   * R.id.relCorpPurposeSelection. The three fields therefore refer to three views, and the
   * spelling of each id must match the layout exactly.
   */
  @NonNull
  public final RelativeLayout relcorpSelection;

  /**
   * Facebook's ShimmerFrameLayout, a FrameLayout subclass. Starting and stopping the shimmer
   * effect is left to the code that uses the field.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerPaymentMethods;

  /**
   * android.widget.ScrollView. An androidx NestedScrollView does not extend it, so one placed
   * under R.id.svwBookingSummary would fail the cast in bind.
   */
  @NonNull
  public final ScrollView svwBookingSummary;

  /**
   * androidx SwitchCompat, not the framework Switch. The two classes are unrelated, so the layout
   * must use SwitchCompat or a subclass of it under R.id.switchUseWalletFirst.
   */
  @NonNull
  public final SwitchCompat switchUseWalletFirst;

  /**
   * The TableLayout fields, from here to tblReturnUnavailable, are containers whose rows are kept
   * by the code using this binding. Adding rows to one table leaves the others unchanged, since
   * each is bound from its own id.
   */
  @NonNull
  public final TableLayout tblApprovalPolicies;

  @NonNull
  public final TableLayout tblDepartureFlights;

  @NonNull
  public final TableLayout tblDepartureUnavailable;

  @NonNull
  public final TableLayout tblNoPolicyViolation;

  @NonNull
  public final TableLayout tblPassengers;

  @NonNull
  public final TableLayout tblRejectPolicies;

  @NonNull
  public final TableLayout tblReturnFlights;

  @NonNull
  public final TableLayout tblReturnUnavailable;

  /**
   * tlCvc and tlVoucherCode are Material TextInputLayout wrappers. The EditText fields txtCvc and
   * txtVoucherCode are bound from their own ids, so text is read from the EditText fields and
   * error display is usually set on the wrapper.
   */
  @NonNull
  public final TextInputLayout tlCvc;

  @NonNull
  public final TextInputLayout tlVoucherCode;

  /**
   * The androidx.appcompat Toolbar from the import. The framework android.widget.Toolbar is a
   * separate class, and a layout that used it under this id would make bind throw a
   * ClassCastException.
   */
  @NonNull
  public final Toolbar toolbarBookingConfirmation;

  /**
   * The TextView fields from here to tvwWarningSubLabel accept any TextView subclass, including
   * Button and EditText. The exceptions are tvwPlaceholderLabel, tvwPlaceholderLabel2 and
   * tvwPlaceholderLabel3, which are typed only as View.
   */
  @NonNull
  public final TextView tvwAkeedCareContact;

  @NonNull
  public final TextView tvwAlertDesc;

  @NonNull
  public final TextView tvwAlertTitle;

  @NonNull
  public final TextView tvwBankTransferPaymentLabel;

  @NonNull
  public final TextView tvwBankTransferSelected;

  @NonNull
  public final TextView tvwBookApprovalPolicyLabel;

  @NonNull
  public final TextView tvwBookRejectedPolicyLabel;

  @NonNull
  public final TextView tvwBookingConfirmationTitle;

  @NonNull
  public final TextView tvwCardPaymentLabel;

  @NonNull
  public final TextView tvwCityFrom;

  @NonNull
  public final TextView tvwCityFullFrom;

  @NonNull
  public final TextView tvwCityFullTo;

  @NonNull
  public final TextView tvwCityTo;

  @NonNull
  public final TextView tvwCompanionPolicy;

  @NonNull
  public final TextView tvwCompanionPolicyText;

  @NonNull
  public final TextView tvwCompanionPolicyWarningText;

  @NonNull
  public final TextView tvwCompanyLabel;

  @NonNull
  public final TextView tvwCompanyPoliciesLabel;

  @NonNull
  public final TextView tvwCompleteBankPaymentLabel;

  @NonNull
  public final TextView tvwConfirmationFeesLabel;

  @NonNull
  public final TextView tvwCorporatePaymentLabel;

  @NonNull
  public final TextView tvwCorporateSelected;

  @NonNull
  public final TextView tvwCouponCodeLabel;

  @NonNull
  public final TextView tvwCreditCardNumber;

  @NonNull
  public final TextView tvwCreditCardPaymentLabel;

  @NonNull
  public final TextView tvwCurrencyMaxBudget;

  @NonNull
  public final TextView tvwCurrencyTotalTrip;

  @NonNull
  public final TextView tvwCvcLabel;

  @NonNull
  public final TextView tvwDateDuration;

  @NonNull
  public final TextView tvwDepartureDate;

  @NonNull
  public final TextView tvwDiscountPercBank;

  @NonNull
  public final TextView tvwDiscountPercCard;

  @NonNull
  public final TextView tvwDiscountPercSadad;

  @NonNull
  public final TextView tvwEmployeeNotesLabel;

  @NonNull
  public final TextView tvwFlightLabel;

  @NonNull
  public final TextView tvwHeaderLabel;

  @NonNull
  public final TextView tvwInitApprovalProcessLabel;

  @NonNull
  public final TextView tvwLoadingPolicies;

  @NonNull
  public final TextView tvwMaxBudgetLabel;

  @NonNull
  public final TextView tvwNonRefundableLabel;

  @NonNull
  public final TextView tvwPassengerLabel;

  @NonNull
  public final TextView tvwPassengerQty;

  @NonNull
  public final TextView tvwPaymentMethodLabel;

  /**
   * Typed View even though the prefix matches the TextView fields. setText is not available
   * without a cast, and such a cast succeeds only if the layout's view under this id really is a
   * TextView.
   */
  @NonNull
  public final View tvwPlaceholderLabel;

  @NonNull
  public final View tvwPlaceholderLabel2;

  @NonNull
  public final View tvwPlaceholderLabel3;

  @NonNull
  public final TextView tvwPlusServiceFees;

  @NonNull
  public final TextView tvwPurposeLabel;

  @NonNull
  public final TextView tvwPurposeSelected;

  @NonNull
  public final TextView tvwReturnDate;

  @NonNull
  public final TextView tvwReturnFlightLabel;

  @NonNull
  public final TextView tvwSadadPaymentLabel;

  @NonNull
  public final TextView tvwSubheaderLabel;

  @NonNull
  public final TextView tvwTermsAndCon;

  @NonNull
  public final TextView tvwTermsAndConAgree;

  @NonNull
  public final TextView tvwTicketPriceDiffLabel;

  @NonNull
  public final TextView tvwTotalFees;

  @NonNull
  public final TextView tvwTotalPrice;

  @NonNull
  public final TextView tvwTripTaxesLabel;

  @NonNull
  public final TextView tvwTripTotalLabel;

  @NonNull
  public final TextView tvwUnablePolicy;

  @NonNull
  public final TextView tvwUseWalletFirstLabel;

  @NonNull
  public final TextView tvwViewPoliciesInboundLabel;

  @NonNull
  public final TextView tvwViewPoliciesLabel;

  @NonNull
  public final TextView tvwVoucherDiscount;

  @NonNull
  public final TextView tvwWaitForPriceDrop;

  @NonNull
  public final TextView tvwWaitListInbound;

  @NonNull
  public final TextView tvwWaitListOutbound;

  @NonNull
  public final TextView tvwWalletBreakdownRestricted;

  @NonNull
  public final TextView tvwWalletCurrentAmount;

  @NonNull
  public final TextView tvwWarningLabel;

  @NonNull
  public final TextView tvwWarningSubLabel;

  /**
   * The EditText fields hold user input: txtCvc, txtEmployeeNotes, txtMaxBudget and
   * txtVoucherCode. The binding keeps no text of its own, so getText always reads what the live
   * view holds at that moment.
   */
  @NonNull
  public final EditText txtCvc;

  @NonNull
  public final EditText txtEmployeeNotes;

  @NonNull
  public final EditText txtMaxBudget;

  @NonNull
  public final EditText txtVoucherCode;

  /**
   * viewCircleLeft, viewCircleRight and the vw fields down to vwErrorTerms are plain View. Any
   * view class under their ids passes bind, and only a missing id fails it.
   */
  @NonNull
  public final View viewCircleLeft;

  @NonNull
  public final View viewCircleRight;

  @NonNull
  public final View vwBackground;

  @NonNull
  public final View vwBrokenLinePlaceHolder;

  @NonNull
  public final View vwBrokenLineWallet;

  /**
   * The last field, and the last id that bind looks up. A layout missing only this view still runs
   * every earlier lookup before bind throws.
   */
  @NonNull
  public final View vwErrorTerms;

  private ActivityBookingSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityBookingSummary, @NonNull AppBarLayout appBarBookingConfirmation,
      @NonNull View brokenLine1, @NonNull View brokenLine2, @NonNull View brokenLine3,
      @NonNull View brokenLine4, @NonNull View brokenLine5, @NonNull View brokenLine6,
      @NonNull View brokenLine7, @NonNull ImageButton btnBack, @NonNull Button btnBook,
      @NonNull Button btnChangeDepartureList, @NonNull Button btnChangeReturnFlight,
      @NonNull Button btnEditCreditCard, @NonNull Button btnLearnMore,
      @NonNull Button btnRetryLoadPolicies, @NonNull Button btnSubmitChangeRequest,
      @NonNull ImageButton btnTermsAndCondition, @NonNull CardView cardAllPassengers,
      @NonNull CardView cardBooking, @NonNull CardView cardCompanionPolicy,
      @NonNull CardView cardCompanyPolicies, @NonNull CardView cardDepartureSummary,
      @NonNull CardView cardEmployeeNotes, @NonNull CardView cardMaxBudget,
      @NonNull CardView cardPaymentMethod, @NonNull CardView cardReturnSummary,
      @NonNull CardView cardReview, @NonNull CardView cardTermsAndCond,
      @NonNull CardView cardVoucher, @NonNull CardView cardWarning,
      @NonNull ImageButton cbBankTransfer, @NonNull ImageButton cbCorporatePayment,
      @NonNull ImageButton cbCreditCard, @NonNull View cbPlaceholder,
      @NonNull View cbPlaceholder2, @NonNull View cbPlaceholder3, @NonNull ImageButton cbSadad,
      @NonNull RelativeLayout departureSummary, @NonNull ImageView imgAmexLogo,
      @NonNull ImageView imgBankArrow, @NonNull ImageView imgBankSelectedLogo,
      @NonNull ImageView imgBankTransferPayment, @NonNull ImageView imgCompanionPolicyLabel,
      @NonNull ImageView imgCompanionPolicyWarning, @NonNull ImageView imgCompanyPolicy,
      @NonNull ImageView imgCorporateArrowLogo, @NonNull ImageView imgCorporateLogo,
      @NonNull ImageView imgCoupon, @NonNull ImageView imgCreditCardPaymentIcon,
      @NonNull ImageView imgCvvInfo, @NonNull ImageView imgEmployeeNotes,
      @NonNull ImageView imgInfo, @NonNull ImageView imgMadaLogo,
      @NonNull ImageView imgMasterCardLogo, @NonNull ImageView imgPassengers,
      @NonNull ImageView imgPayment, @NonNull ImageView imgPlaneDepart,
      @NonNull ImageView imgPlaneIcon, @NonNull ImageView imgPoliciesInboundLogo,
      @NonNull ImageView imgPoliciesLogo, @NonNull ImageView imgPurposeArrowLogo,
      @NonNull ImageView imgReturnPlaneIcon, @NonNull ImageView imgReview,
      @NonNull ImageView imgSadadPayment, @NonNull ImageView imgUnablePolicy,
      @NonNull ImageView imgVisaLogo, @NonNull ImageView imgWarning,
      @NonNull ImageView imgWarningIcon, @NonNull View lineCorporate,
      @NonNull View lineCreditCard, @NonNull View lineSadadAccount,
      @NonNull LinearLayout linearCreditCardLogos, @NonNull RelativeLayout lnrTypesOfPayment,
      @NonNull LottieAnimationView lotLoadingPolicies, @NonNull ProgressBar pbarBankTransfer,
      @NonNull ProgressBar progressVoucher, @NonNull RelativeLayout relAllPassengers,
      @NonNull RelativeLayout relApprovalBookingPolicyRules,
      @NonNull RelativeLayout relAvailableTripDetails,
      @NonNull RelativeLayout relBankTransferPayment,
      @NonNull RelativeLayout relBankTransferSelection, @NonNull RelativeLayout relBooking,
      @NonNull RelativeLayout relBookingSummary, @NonNull RelativeLayout relCardCvc,
      @NonNull RelativeLayout relCardInfo, @NonNull RelativeLayout relChangeRequestFees,
      @NonNull RelativeLayout relCompanionPolicyHeader, @NonNull RelativeLayout relCompanyPolicies,
      @NonNull RelativeLayout relCompanyPoliciesHeader,
      @NonNull RelativeLayout relCorpPurposeSelection, @NonNull RelativeLayout relCorporatePayment,
      @NonNull RelativeLayout relCorporateSelect, @NonNull RelativeLayout relCorporateSelection,
      @NonNull RelativeLayout relCouponHeader, @NonNull RelativeLayout relCovidAlert,
      @NonNull RelativeLayout relCreditCardPayment,
      @NonNull RelativeLayout relCreditCardPaymentType,
      @NonNull RelativeLayout relDepartureHeader, @NonNull RelativeLayout relDepartureRows,
      @NonNull RelativeLayout relEmployeeNotes, @NonNull RelativeLayout relEmployeeNotes1,
      @NonNull RelativeLayout relEmployeeNotesHeader, @NonNull RelativeLayout relEnterVoucher,
      @NonNull RelativeLayout relFromTime, @NonNull RelativeLayout relHeaders,
      @NonNull RelativeLayout relLoadingPolicies, @NonNull RelativeLayout relPassengerHeader,
      @NonNull RelativeLayout relPaymentHeader, @NonNull RelativeLayout relPaymentMethod,
      @NonNull RelativeLayout relPaymentPlaceholder,
      @NonNull RelativeLayout relPaymentPlaceholder2,
      @NonNull RelativeLayout relPaymentPlaceholder3, @NonNull RelativeLayout relPolicies,
      @NonNull RelativeLayout relPoliciesInbound, @NonNull RelativeLayout relPoliciesOutbound,
      @NonNull RelativeLayout relPurposeSelect,
      @NonNull RelativeLayout relRejectedBookingPolicyRules,
      @NonNull RelativeLayout relReturnHeader, @NonNull RelativeLayout relReturnRows,
      @NonNull RelativeLayout relReturnSummary, @NonNull RelativeLayout relReview,
      @NonNull RelativeLayout relSadadPayment, @NonNull RelativeLayout relSubmitChangeRequest,
      @NonNull RelativeLayout relTermsAndCond, @NonNull RelativeLayout relToTime,
      @NonNull RelativeLayout relTotalPriceDetails, @NonNull RelativeLayout relUnablePolicies,
      @NonNull RelativeLayout relUseWalletFirst, @NonNull RelativeLayout relVoucher,
      @NonNull RelativeLayout relWaitBook, @NonNull RelativeLayout relcorpSelection,
      @NonNull ShimmerFrameLayout shimmerPaymentMethods, @NonNull ScrollView svwBookingSummary,
      @NonNull SwitchCompat switchUseWalletFirst, @NonNull TableLayout tblApprovalPolicies,
      @NonNull TableLayout tblDepartureFlights, @NonNull TableLayout tblDepartureUnavailable,
      @NonNull TableLayout tblNoPolicyViolation, @NonNull TableLayout tblPassengers,
      @NonNull TableLayout tblRejectPolicies, @NonNull TableLayout tblReturnFlights,
      @NonNull TableLayout tblReturnUnavailable, @NonNull TextInputLayout tlCvc,
      @NonNull TextInputLayout tlVoucherCode, @NonNull Toolbar toolbarBookingConfirmation,
      @NonNull TextView tvwAkeedCareContact, @NonNull TextView tvwAlertDesc,
      @NonNull TextView tvwAlertTitle, @NonNull TextView tvwBankTransferPaymentLabel,
      @NonNull TextView tvwBankTransferSelected, @NonNull TextView tvwBookApprovalPolicyLabel,
      @NonNull TextView tvwBookRejectedPolicyLabel,
      @NonNull TextView tvwBookingConfirmationTitle, @NonNull TextView tvwCardPaymentLabel,
      @NonNull TextView tvwCityFrom, @NonNull TextView tvwCityFullFrom,
      @NonNull TextView tvwCityFullTo, @NonNull TextView tvwCityTo,
      @NonNull TextView tvwCompanionPolicy, @NonNull TextView tvwCompanionPolicyText,
      @NonNull TextView tvwCompanionPolicyWarningText, @NonNull TextView tvwCompanyLabel,
      @NonNull TextView tvwCompanyPoliciesLabel, @NonNull TextView tvwCompleteBankPaymentLabel,
      @NonNull TextView tvwConfirmationFeesLabel, @NonNull TextView tvwCorporatePaymentLabel,
      @NonNull TextView tvwCorporateSelected, @NonNull TextView tvwCouponCodeLabel,
      @NonNull TextView tvwCreditCardNumber, @NonNull TextView tvwCreditCardPaymentLabel,
      @NonNull TextView tvwCurrencyMaxBudget, @NonNull TextView tvwCurrencyTotalTrip,
      @NonNull TextView tvwCvcLabel, @NonNull TextView tvwDateDuration,
      @NonNull TextView tvwDepartureDate, @NonNull TextView tvwDiscountPercBank,
      @NonNull TextView tvwDiscountPercCard, @NonNull TextView tvwDiscountPercSadad,
      @NonNull TextView tvwEmployeeNotesLabel, @NonNull TextView tvwFlightLabel,
      @NonNull TextView tvwHeaderLabel, @NonNull TextView tvwInitApprovalProcessLabel,
      @NonNull TextView tvwLoadingPolicies, @NonNull TextView tvwMaxBudgetLabel,
      @NonNull TextView tvwNonRefundableLabel, @NonNull TextView tvwPassengerLabel,
      @NonNull TextView tvwPassengerQty, @NonNull TextView tvwPaymentMethodLabel,
      @NonNull View tvwPlaceholderLabel, @NonNull View tvwPlaceholderLabel2,
      @NonNull View tvwPlaceholderLabel3, @NonNull TextView tvwPlusServiceFees,
      @NonNull TextView tvwPurposeLabel, @NonNull TextView tvwPurposeSelected,
      @NonNull TextView tvwReturnDate, @NonNull TextView tvwReturnFlightLabel,
      @NonNull TextView tvwSadadPaymentLabel, @NonNull TextView tvwSubheaderLabel,
      @NonNull TextView tvwTermsAndCon, @NonNull TextView tvwTermsAndConAgree,
      @NonNull TextView tvwTicketPriceDiffLabel, @NonNull TextView tvwTotalFees,
      @NonNull TextView tvwTotalPrice, @NonNull TextView tvwTripTaxesLabel,
      @NonNull TextView tvwTripTotalLabel, @NonNull TextView tvwUnablePolicy,
      @NonNull TextView tvwUseWalletFirstLabel, @NonNull TextView tvwViewPoliciesInboundLabel,
      @NonNull TextView tvwViewPoliciesLabel, @NonNull TextView tvwVoucherDiscount,
      @NonNull TextView tvwWaitForPriceDrop, @NonNull TextView tvwWaitListInbound,
      @NonNull TextView tvwWaitListOutbound, @NonNull TextView tvwWalletBreakdownRestricted,
      @NonNull TextView tvwWalletCurrentAmount, @NonNull TextView tvwWarningLabel,
      @NonNull TextView tvwWarningSubLabel, @NonNull EditText txtCvc,
      @NonNull EditText txtEmployeeNotes, @NonNull EditText txtMaxBudget,
      @NonNull EditText txtVoucherCode, @NonNull View viewCircleLeft,
      @NonNull View viewCircleRight, @NonNull View vwBackground,
      @NonNull View vwBrokenLinePlaceHolder, @NonNull View vwBrokenLineWallet,
      @NonNull View vwErrorTerms) {
    // Each parameter is stored in the field of the same name; the order of the assignments has no
    // effect. The rootView and activityBookingSummary arguments come from the same object, so
    // these first two fields refer to one view.
    this.rootView = rootView;
    this.activityBookingSummary = activityBookingSummary;
    // Each assignment copies a reference only. The binding and the layout share the same view
    // objects, so nothing here makes a copy or snapshot of view state.
    this.appBarBookingConfirmation = appBarBookingConfirmation;
    this.brokenLine1 = brokenLine1;
    this.brokenLine2 = brokenLine2;
    this.brokenLine3 = brokenLine3;
    this.brokenLine4 = brokenLine4;
    this.brokenLine5 = brokenLine5;
    this.brokenLine6 = brokenLine6;
    this.brokenLine7 = brokenLine7;
    this.btnBack = btnBack;
    this.btnBook = btnBook;
    this.btnChangeDepartureList = btnChangeDepartureList;
    this.btnChangeReturnFlight = btnChangeReturnFlight;
    this.btnEditCreditCard = btnEditCreditCard;
    this.btnLearnMore = btnLearnMore;
    this.btnRetryLoadPolicies = btnRetryLoadPolicies;
    this.btnSubmitChangeRequest = btnSubmitChangeRequest;
    this.btnTermsAndCondition = btnTermsAndCondition;
    this.cardAllPassengers = cardAllPassengers;
    this.cardBooking = cardBooking;
    this.cardCompanionPolicy = cardCompanionPolicy;
    this.cardCompanyPolicies = cardCompanyPolicies;
    this.cardDepartureSummary = cardDepartureSummary;
    this.cardEmployeeNotes = cardEmployeeNotes;
    this.cardMaxBudget = cardMaxBudget;
    this.cardPaymentMethod = cardPaymentMethod;
    this.cardReturnSummary = cardReturnSummary;
    this.cardReview = cardReview;
    this.cardTermsAndCond = cardTermsAndCond;
    this.cardVoucher = cardVoucher;
    this.cardWarning = cardWarning;
    this.cbBankTransfer = cbBankTransfer;
    this.cbCorporatePayment = cbCorporatePayment;
    this.cbCreditCard = cbCreditCard;
    this.cbPlaceholder = cbPlaceholder;
    this.cbPlaceholder2 = cbPlaceholder2;
    this.cbPlaceholder3 = cbPlaceholder3;
    this.cbSadad = cbSadad;
    this.departureSummary = departureSummary;
    this.imgAmexLogo = imgAmexLogo;
    this.imgBankArrow = imgBankArrow;
    this.imgBankSelectedLogo = imgBankSelectedLogo;
    this.imgBankTransferPayment = imgBankTransferPayment;
    this.imgCompanionPolicyLabel = imgCompanionPolicyLabel;
    this.imgCompanionPolicyWarning = imgCompanionPolicyWarning;
    this.imgCompanyPolicy = imgCompanyPolicy;
    this.imgCorporateArrowLogo = imgCorporateArrowLogo;
    this.imgCorporateLogo = imgCorporateLogo;
    this.imgCoupon = imgCoupon;
    this.imgCreditCardPaymentIcon = imgCreditCardPaymentIcon;
    this.imgCvvInfo = imgCvvInfo;
    this.imgEmployeeNotes = imgEmployeeNotes;
    this.imgInfo = imgInfo;
    this.imgMadaLogo = imgMadaLogo;
    this.imgMasterCardLogo = imgMasterCardLogo;
    this.imgPassengers = imgPassengers;
    this.imgPayment = imgPayment;
    this.imgPlaneDepart = imgPlaneDepart;
    this.imgPlaneIcon = imgPlaneIcon;
    this.imgPoliciesInboundLogo = imgPoliciesInboundLogo;
    this.imgPoliciesLogo = imgPoliciesLogo;
    this.imgPurposeArrowLogo = imgPurposeArrowLogo;
    this.imgReturnPlaneIcon = imgReturnPlaneIcon;
    this.imgReview = imgReview;
    this.imgSadadPayment = imgSadadPayment;
    this.imgUnablePolicy = imgUnablePolicy;
    this.imgVisaLogo = imgVisaLogo;
    this.imgWarning = imgWarning;
    this.imgWarningIcon = imgWarningIcon;
    this.lineCorporate = lineCorporate;
    this.lineCreditCard = lineCreditCard;
    this.lineSadadAccount = lineSadadAccount;
    this.linearCreditCardLogos = linearCreditCardLogos;
    this.lnrTypesOfPayment = lnrTypesOfPayment;
    this.lotLoadingPolicies = lotLoadingPolicies;
    this.pbarBankTransfer = pbarBankTransfer;
    this.progressVoucher = progressVoucher;
    this.relAllPassengers = relAllPassengers;
    this.relApprovalBookingPolicyRules = relApprovalBookingPolicyRules;
    this.relAvailableTripDetails = relAvailableTripDetails;
    this.relBankTransferPayment = relBankTransferPayment;
    this.relBankTransferSelection = relBankTransferSelection;
    this.relBooking = relBooking;
    this.relBookingSummary = relBookingSummary;
    this.relCardCvc = relCardCvc;
    this.relCardInfo = relCardInfo;
    this.relChangeRequestFees = relChangeRequestFees;
    this.relCompanionPolicyHeader = relCompanionPolicyHeader;
    this.relCompanyPolicies = relCompanyPolicies;
    this.relCompanyPoliciesHeader = relCompanyPoliciesHeader;
    this.relCorpPurposeSelection = relCorpPurposeSelection;
    this.relCorporatePayment = relCorporatePayment;
    this.relCorporateSelect = relCorporateSelect;
    this.relCorporateSelection = relCorporateSelection;
    this.relCouponHeader = relCouponHeader;
    this.relCovidAlert = relCovidAlert;
    this.relCreditCardPayment = relCreditCardPayment;
    this.relCreditCardPaymentType = relCreditCardPaymentType;
    this.relDepartureHeader = relDepartureHeader;
    this.relDepartureRows = relDepartureRows;
    this.relEmployeeNotes = relEmployeeNotes;
    this.relEmployeeNotes1 = relEmployeeNotes1;
    this.relEmployeeNotesHeader = relEmployeeNotesHeader;
    this.relEnterVoucher = relEnterVoucher;
    this.relFromTime = relFromTime;
    this.relHeaders = relHeaders;
    this.relLoadingPolicies = relLoadingPolicies;
    this.relPassengerHeader = relPassengerHeader;
    this.relPaymentHeader = relPaymentHeader;
    this.relPaymentMethod = relPaymentMethod;
    this.relPaymentPlaceholder = relPaymentPlaceholder;
    this.relPaymentPlaceholder2 = relPaymentPlaceholder2;
    this.relPaymentPlaceholder3 = relPaymentPlaceholder3;
    this.relPolicies = relPolicies;
    this.relPoliciesInbound = relPoliciesInbound;
    this.relPoliciesOutbound = relPoliciesOutbound;
    this.relPurposeSelect = relPurposeSelect;
    this.relRejectedBookingPolicyRules = relRejectedBookingPolicyRules;
    this.relReturnHeader = relReturnHeader;
    this.relReturnRows = relReturnRows;
    this.relReturnSummary = relReturnSummary;
    this.relReview = relReview;
    this.relSadadPayment = relSadadPayment;
    this.relSubmitChangeRequest = relSubmitChangeRequest;
    this.relTermsAndCond = relTermsAndCond;
    this.relToTime = relToTime;
    this.relTotalPriceDetails = relTotalPriceDetails;
    this.relUnablePolicies = relUnablePolicies;
    this.relUseWalletFirst = relUseWalletFirst;
    this.relVoucher = relVoucher;
    this.relWaitBook = relWaitBook;
    this.relcorpSelection = relcorpSelection;
    this.shimmerPaymentMethods = shimmerPaymentMethods;
    this.svwBookingSummary = svwBookingSummary;
    this.switchUseWalletFirst = switchUseWalletFirst;
    this.tblApprovalPolicies = tblApprovalPolicies;
    this.tblDepartureFlights = tblDepartureFlights;
    this.tblDepartureUnavailable = tblDepartureUnavailable;
    this.tblNoPolicyViolation = tblNoPolicyViolation;
    this.tblPassengers = tblPassengers;
    this.tblRejectPolicies = tblRejectPolicies;
    this.tblReturnFlights = tblReturnFlights;
    this.tblReturnUnavailable = tblReturnUnavailable;
    this.tlCvc = tlCvc;
    this.tlVoucherCode = tlVoucherCode;
    this.toolbarBookingConfirmation = toolbarBookingConfirmation;
    this.tvwAkeedCareContact = tvwAkeedCareContact;
    this.tvwAlertDesc = tvwAlertDesc;
    this.tvwAlertTitle = tvwAlertTitle;
    this.tvwBankTransferPaymentLabel = tvwBankTransferPaymentLabel;
    this.tvwBankTransferSelected = tvwBankTransferSelected;
    this.tvwBookApprovalPolicyLabel = tvwBookApprovalPolicyLabel;
    this.tvwBookRejectedPolicyLabel = tvwBookRejectedPolicyLabel;
    this.tvwBookingConfirmationTitle = tvwBookingConfirmationTitle;
    this.tvwCardPaymentLabel = tvwCardPaymentLabel;
    this.tvwCityFrom = tvwCityFrom;
    this.tvwCityFullFrom = tvwCityFullFrom;
    this.tvwCityFullTo = tvwCityFullTo;
    this.tvwCityTo = tvwCityTo;
    this.tvwCompanionPolicy = tvwCompanionPolicy;
    this.tvwCompanionPolicyText = tvwCompanionPolicyText;
    this.tvwCompanionPolicyWarningText = tvwCompanionPolicyWarningText;
    this.tvwCompanyLabel = tvwCompanyLabel;
    this.tvwCompanyPoliciesLabel = tvwCompanyPoliciesLabel;
    this.tvwCompleteBankPaymentLabel = tvwCompleteBankPaymentLabel;
    this.tvwConfirmationFeesLabel = tvwConfirmationFeesLabel;
    this.tvwCorporatePaymentLabel = tvwCorporatePaymentLabel;
    this.tvwCorporateSelected = tvwCorporateSelected;
    this.tvwCouponCodeLabel = tvwCouponCodeLabel;
    this.tvwCreditCardNumber = tvwCreditCardNumber;
    this.tvwCreditCardPaymentLabel = tvwCreditCardPaymentLabel;
    this.tvwCurrencyMaxBudget = tvwCurrencyMaxBudget;
    this.tvwCurrencyTotalTrip = tvwCurrencyTotalTrip;
    this.tvwCvcLabel = tvwCvcLabel;
    this.tvwDateDuration = tvwDateDuration;
    this.tvwDepartureDate = tvwDepartureDate;
    this.tvwDiscountPercBank = tvwDiscountPercBank;
    this.tvwDiscountPercCard = tvwDiscountPercCard;
    this.tvwDiscountPercSadad = tvwDiscountPercSadad;
    this.tvwEmployeeNotesLabel = tvwEmployeeNotesLabel;
    this.tvwFlightLabel = tvwFlightLabel;
    this.tvwHeaderLabel = tvwHeaderLabel;
    this.tvwInitApprovalProcessLabel = tvwInitApprovalProcessLabel;
    this.tvwLoadingPolicies = tvwLoadingPolicies;
    this.tvwMaxBudgetLabel = tvwMaxBudgetLabel;
    this.tvwNonRefundableLabel = tvwNonRefundableLabel;
    this.tvwPassengerLabel = tvwPassengerLabel;
    this.tvwPassengerQty = tvwPassengerQty;
    this.tvwPaymentMethodLabel = tvwPaymentMethodLabel;
    this.tvwPlaceholderLabel = tvwPlaceholderLabel;
    this.tvwPlaceholderLabel2 = tvwPlaceholderLabel2;
    this.tvwPlaceholderLabel3 = tvwPlaceholderLabel3;
    this.tvwPlusServiceFees = tvwPlusServiceFees;
    this.tvwPurposeLabel = tvwPurposeLabel;
    this.tvwPurposeSelected = tvwPurposeSelected;
    this.tvwReturnDate = tvwReturnDate;
    this.tvwReturnFlightLabel = tvwReturnFlightLabel;
    this.tvwSadadPaymentLabel = tvwSadadPaymentLabel;
    this.tvwSubheaderLabel = tvwSubheaderLabel;
    this.tvwTermsAndCon = tvwTermsAndCon;
    this.tvwTermsAndConAgree = tvwTermsAndConAgree;
    this.tvwTicketPriceDiffLabel = tvwTicketPriceDiffLabel;
    this.tvwTotalFees = tvwTotalFees;
    this.tvwTotalPrice = tvwTotalPrice;
    this.tvwTripTaxesLabel = tvwTripTaxesLabel;
    this.tvwTripTotalLabel = tvwTripTotalLabel;
    this.tvwUnablePolicy = tvwUnablePolicy;
    this.tvwUseWalletFirstLabel = tvwUseWalletFirstLabel;
    this.tvwViewPoliciesInboundLabel = tvwViewPoliciesInboundLabel;
    this.tvwViewPoliciesLabel = tvwViewPoliciesLabel;
    this.tvwVoucherDiscount = tvwVoucherDiscount;
    this.tvwWaitForPriceDrop = tvwWaitForPriceDrop;
    this.tvwWaitListInbound = tvwWaitListInbound;
    this.tvwWaitListOutbound = tvwWaitListOutbound;
    this.tvwWalletBreakdownRestricted = tvwWalletBreakdownRestricted;
    this.tvwWalletCurrentAmount = tvwWalletCurrentAmount;
    this.tvwWarningLabel = tvwWarningLabel;
    this.tvwWarningSubLabel = tvwWarningSubLabel;
    this.txtCvc = txtCvc;
    this.txtEmployeeNotes = txtEmployeeNotes;
    this.txtMaxBudget = txtMaxBudget;
    this.txtVoucherCode = txtVoucherCode;
    this.viewCircleLeft = viewCircleLeft;
    this.viewCircleRight = viewCircleRight;
    this.vwBackground = vwBackground;
    this.vwBrokenLinePlaceHolder = vwBrokenLinePlaceHolder;
    this.vwBrokenLineWallet = vwBrokenLineWallet;
    // After this last assignment every final field is set. Java requires each final field to be
    // assigned exactly once in the constructor, so leaving out a line here after adding a field is
    // a compile error.
    this.vwErrorTerms = vwErrorTerms;
  }

  /**
   * Part of the ViewBinding contract. The return type is narrowed from View to LinearLayout, so
   * callers can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored reference, so each call gives the same object, and that object is also
    // activityBookingSummary.
    return rootView;
  }

  /**
   * The overload for when no parent is known, such as inflating a whole activity's content.
   */
  @NonNull
  public static ActivityBookingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. With no parent, LayoutInflater creates no LayoutParams for
    // the root, so the root's layout_width and layout_height attributes have no effect until the
    // view is added to a container that supplies its own.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against a parent so the root gets LayoutParams that fit that parent, and adds it to
   * the parent only if attachToParent is true. If attachToParent is true, parent must not be null,
   * since addView is then called on it directly.
   */
  @NonNull
  public static ActivityBookingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when attachToParent is true. With true,
    // LayoutInflater.inflate would return the parent instead of the inflated root, and bind would
    // then cast the parent to LinearLayout and search from it. Passing parent still lets the
    // inflater build matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_booking_summary, parent, false);
    // When attachToParent is false, the root is not added anywhere, and the caller must add it or
    // pass it to setContentView before it appears on screen.
    if (attachToParent) {
      // Adds the root as the parent's last child, keeping the LayoutParams created during
      // inflation. A parent that already contains this root would reject it, but a freshly
      // inflated root has no parent yet.
      parent.addView(root);
    }
    // Binding after attaching makes no difference to the result, because bind searches only within
    // the inflated root and never in the parent or its other children.
    return bind(root);
  }

  /**
   * Builds the binding from a tree that already exists, such as one inflated by the activity or by
   * another inflater. rootView must itself be a LinearLayout, and every id that bind looks up must
   * exist within it. A missing id ends in a NullPointerException, and a view of the wrong class
   * ends in a ClassCastException.
   */
  @NonNull
  public static ActivityBookingSummaryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it keeps the id of the lookup that failed after a
    // break leaves the block. Every break comes after an assignment to id, so the compiler sees it
    // as definitely assigned at the code after the block.
    int id;
    // A labeled block, not a loop: break missingId jumps straight past the return to the code that
    // builds the exception. If no break happens, the return inside the block leaves bind, and the
    // code after the block never runs.
    missingId: {
      // The root itself is used here, with no lookup, and the cast runs before any id check. A
      // root that is not a LinearLayout therefore fails with a ClassCastException before the
      // missing-view path can be reached.
      LinearLayout activityBookingSummary = (LinearLayout) rootView;

      // Each step assigns id before the lookup, and this order matters. If id were set after
      // findViewById, a failed lookup would leave id holding the previous step's value, and the
      // exception would name the wrong view.
      id = R.id.appBarBookingConfirmation;
      // View.findViewById checks the view itself and then searches its descendants depth-first,
      // returning the first match. The result is cast to the local's declared type, so a view of
      // an incompatible class fails with a ClassCastException here, not at the null check.
      AppBarLayout appBarBookingConfirmation = rootView.findViewById(id);
      // Only a null result takes the break. A view that exists but is hidden (GONE or INVISIBLE)
      // is still found and bound, since findViewById does not depend on visibility.
      if (appBarBookingConfirmation == null) {
        break missingId;
      }

      // The brokenLine lookups bind to plain View, so the implicit cast always succeeds, and the
      // only way these steps can fail is a missing id.
      id = R.id.brokenLine1;
      View brokenLine1 = rootView.findViewById(id);
      if (brokenLine1 == null) {
        break missingId;
      }

      id = R.id.brokenLine2;
      View brokenLine2 = rootView.findViewById(id);
      if (brokenLine2 == null) {
        break missingId;
      }

      id = R.id.brokenLine3;
      View brokenLine3 = rootView.findViewById(id);
      if (brokenLine3 == null) {
        break missingId;
      }

      id = R.id.brokenLine4;
      View brokenLine4 = rootView.findViewById(id);
      if (brokenLine4 == null) {
        break missingId;
      }

      id = R.id.brokenLine5;
      View brokenLine5 = rootView.findViewById(id);
      if (brokenLine5 == null) {
        break missingId;
      }

      id = R.id.brokenLine6;
      View brokenLine6 = rootView.findViewById(id);
      if (brokenLine6 == null) {
        break missingId;
      }

      id = R.id.brokenLine7;
      View brokenLine7 = rootView.findViewById(id);
      if (brokenLine7 == null) {
        break missingId;
      }

      // From here the lookups follow the declaration order of the fields. With several ids
      // missing, the exception names only the first one in this order, so after fixing it another
      // run may report a different id.
      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // A Button local means the view under R.id.btnBook must be a Button or a subclass. An
      // ImageButton there would fail the cast, because ImageButton does not extend Button.
      id = R.id.btnBook;
      Button btnBook = rootView.findViewById(id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.btnChangeDepartureList;
      Button btnChangeDepartureList = rootView.findViewById(id);
      if (btnChangeDepartureList == null) {
        break missingId;
      }

      id = R.id.btnChangeReturnFlight;
      Button btnChangeReturnFlight = rootView.findViewById(id);
      if (btnChangeReturnFlight == null) {
        break missingId;
      }

      id = R.id.btnEditCreditCard;
      Button btnEditCreditCard = rootView.findViewById(id);
      if (btnEditCreditCard == null) {
        break missingId;
      }

      id = R.id.btnLearnMore;
      Button btnLearnMore = rootView.findViewById(id);
      if (btnLearnMore == null) {
        break missingId;
      }

      id = R.id.btnRetryLoadPolicies;
      Button btnRetryLoadPolicies = rootView.findViewById(id);
      if (btnRetryLoadPolicies == null) {
        break missingId;
      }

      id = R.id.btnSubmitChangeRequest;
      Button btnSubmitChangeRequest = rootView.findViewById(id);
      if (btnSubmitChangeRequest == null) {
        break missingId;
      }

      // Typed ImageButton, like btnBack, unlike the Button lookups just above. The class the
      // layout uses under this id must match.
      id = R.id.btnTermsAndCondition;
      ImageButton btnTermsAndCondition = rootView.findViewById(id);
      if (btnTermsAndCondition == null) {
        break missingId;
      }

      // The CardView lookups run one after another. Each one searches the whole tree from rootView
      // again, so the cost grows with the depth of the layout, but it is paid only once per
      // binding.
      id = R.id.cardAllPassengers;
      CardView cardAllPassengers = rootView.findViewById(id);
      if (cardAllPassengers == null) {
        break missingId;
      }

      id = R.id.cardBooking;
      CardView cardBooking = rootView.findViewById(id);
      if (cardBooking == null) {
        break missingId;
      }

      id = R.id.cardCompanionPolicy;
      CardView cardCompanionPolicy = rootView.findViewById(id);
      if (cardCompanionPolicy == null) {
        break missingId;
      }

      id = R.id.cardCompanyPolicies;
      CardView cardCompanyPolicies = rootView.findViewById(id);
      if (cardCompanyPolicies == null) {
        break missingId;
      }

      id = R.id.cardDepartureSummary;
      CardView cardDepartureSummary = rootView.findViewById(id);
      if (cardDepartureSummary == null) {
        break missingId;
      }

      id = R.id.cardEmployeeNotes;
      CardView cardEmployeeNotes = rootView.findViewById(id);
      if (cardEmployeeNotes == null) {
        break missingId;
      }

      id = R.id.cardMaxBudget;
      CardView cardMaxBudget = rootView.findViewById(id);
      if (cardMaxBudget == null) {
        break missingId;
      }

      id = R.id.cardPaymentMethod;
      CardView cardPaymentMethod = rootView.findViewById(id);
      if (cardPaymentMethod == null) {
        break missingId;
      }

      id = R.id.cardReturnSummary;
      CardView cardReturnSummary = rootView.findViewById(id);
      if (cardReturnSummary == null) {
        break missingId;
      }

      id = R.id.cardReview;
      CardView cardReview = rootView.findViewById(id);
      if (cardReview == null) {
        break missingId;
      }

      id = R.id.cardTermsAndCond;
      CardView cardTermsAndCond = rootView.findViewById(id);
      if (cardTermsAndCond == null) {
        break missingId;
      }

      id = R.id.cardVoucher;
      CardView cardVoucher = rootView.findViewById(id);
      if (cardVoucher == null) {
        break missingId;
      }

      id = R.id.cardWarning;
      CardView cardWarning = rootView.findViewById(id);
      if (cardWarning == null) {
        break missingId;
      }

      // The cb lookups mix ImageButton locals with plain View locals for the placeholders. Only
      // the ImageButton ones can fail on the class of the view.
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

      // A View local accepts whatever the layout holds under R.id.cbPlaceholder, so this step
      // checks only that the id is present.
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

      // departureSummary must be a RelativeLayout. It is looked up separately from
      // cardDepartureSummary, so even if the two were nested in the layout, they bind to different
      // objects.
      id = R.id.departureSummary;
      RelativeLayout departureSummary = rootView.findViewById(id);
      if (departureSummary == null) {
        break missingId;
      }

      // The ImageView lookups from here to imgWarningIcon accept ImageView and its subclasses,
      // including ImageButton and Lottie's animation view.
      id = R.id.imgAmexLogo;
      ImageView imgAmexLogo = rootView.findViewById(id);
      if (imgAmexLogo == null) {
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

      id = R.id.imgCompanionPolicyLabel;
      ImageView imgCompanionPolicyLabel = rootView.findViewById(id);
      if (imgCompanionPolicyLabel == null) {
        break missingId;
      }

      id = R.id.imgCompanionPolicyWarning;
      ImageView imgCompanionPolicyWarning = rootView.findViewById(id);
      if (imgCompanionPolicyWarning == null) {
        break missingId;
      }

      id = R.id.imgCompanyPolicy;
      ImageView imgCompanyPolicy = rootView.findViewById(id);
      if (imgCompanyPolicy == null) {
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

      id = R.id.imgCoupon;
      ImageView imgCoupon = rootView.findViewById(id);
      if (imgCoupon == null) {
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

      id = R.id.imgEmployeeNotes;
      ImageView imgEmployeeNotes = rootView.findViewById(id);
      if (imgEmployeeNotes == null) {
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

      id = R.id.imgPassengers;
      ImageView imgPassengers = rootView.findViewById(id);
      if (imgPassengers == null) {
        break missingId;
      }

      id = R.id.imgPayment;
      ImageView imgPayment = rootView.findViewById(id);
      if (imgPayment == null) {
        break missingId;
      }

      id = R.id.imgPlaneDepart;
      ImageView imgPlaneDepart = rootView.findViewById(id);
      if (imgPlaneDepart == null) {
        break missingId;
      }

      id = R.id.imgPlaneIcon;
      ImageView imgPlaneIcon = rootView.findViewById(id);
      if (imgPlaneIcon == null) {
        break missingId;
      }

      id = R.id.imgPoliciesInboundLogo;
      ImageView imgPoliciesInboundLogo = rootView.findViewById(id);
      if (imgPoliciesInboundLogo == null) {
        break missingId;
      }

      id = R.id.imgPoliciesLogo;
      ImageView imgPoliciesLogo = rootView.findViewById(id);
      if (imgPoliciesLogo == null) {
        break missingId;
      }

      id = R.id.imgPurposeArrowLogo;
      ImageView imgPurposeArrowLogo = rootView.findViewById(id);
      if (imgPurposeArrowLogo == null) {
        break missingId;
      }

      id = R.id.imgReturnPlaneIcon;
      ImageView imgReturnPlaneIcon = rootView.findViewById(id);
      if (imgReturnPlaneIcon == null) {
        break missingId;
      }

      id = R.id.imgReview;
      ImageView imgReview = rootView.findViewById(id);
      if (imgReview == null) {
        break missingId;
      }

      id = R.id.imgSadadPayment;
      ImageView imgSadadPayment = rootView.findViewById(id);
      if (imgSadadPayment == null) {
        break missingId;
      }

      id = R.id.imgUnablePolicy;
      ImageView imgUnablePolicy = rootView.findViewById(id);
      if (imgUnablePolicy == null) {
        break missingId;
      }

      id = R.id.imgVisaLogo;
      ImageView imgVisaLogo = rootView.findViewById(id);
      if (imgVisaLogo == null) {
        break missingId;
      }

      id = R.id.imgWarning;
      ImageView imgWarning = rootView.findViewById(id);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.id.imgWarningIcon;
      ImageView imgWarningIcon = rootView.findViewById(id);
      if (imgWarningIcon == null) {
        break missingId;
      }

      // Divider-style lookups typed as View. Like brokenLine1 through brokenLine7, they fail only
      // on a missing id.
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

      // This local is LinearLayout while its neighbours are RelativeLayout. If the layout changes
      // the container class under this id, both this local and the field type must change, or bind
      // throws a ClassCastException.
      id = R.id.linearCreditCardLogos;
      LinearLayout linearCreditCardLogos = rootView.findViewById(id);
      if (linearCreditCardLogos == null) {
        break missingId;
      }

      // The RelativeLayout local decides the check whatever the id's prefix: the view under
      // R.id.lnrTypesOfPayment must be a RelativeLayout or a subclass.
      id = R.id.lnrTypesOfPayment;
      RelativeLayout lnrTypesOfPayment = rootView.findViewById(id);
      if (lnrTypesOfPayment == null) {
        break missingId;
      }

      // Needs the view under R.id.lotLoadingPolicies to be a LottieAnimationView. A plain
      // ImageView there fails the cast, since the subclass relationship runs the other way.
      id = R.id.lotLoadingPolicies;
      LottieAnimationView lotLoadingPolicies = rootView.findViewById(id);
      if (lotLoadingPolicies == null) {
        break missingId;
      }

      // pbarBankTransfer and, next, progressVoucher each need a ProgressBar. A horizontal or
      // circular style is set by attributes and does not change the class, so either style passes.
      id = R.id.pbarBankTransfer;
      ProgressBar pbarBankTransfer = rootView.findViewById(id);
      if (pbarBankTransfer == null) {
        break missingId;
      }

      id = R.id.progressVoucher;
      ProgressBar progressVoucher = rootView.findViewById(id);
      if (progressVoucher == null) {
        break missingId;
      }

      // The long run of RelativeLayout lookups starts here. A subclass of RelativeLayout under any
      // of these ids still passes, but a ConstraintLayout or FrameLayout does not.
      id = R.id.relAllPassengers;
      RelativeLayout relAllPassengers = rootView.findViewById(id);
      if (relAllPassengers == null) {
        break missingId;
      }

      id = R.id.relApprovalBookingPolicyRules;
      RelativeLayout relApprovalBookingPolicyRules = rootView.findViewById(id);
      if (relApprovalBookingPolicyRules == null) {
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

      id = R.id.relBooking;
      RelativeLayout relBooking = rootView.findViewById(id);
      if (relBooking == null) {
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

      id = R.id.relChangeRequestFees;
      RelativeLayout relChangeRequestFees = rootView.findViewById(id);
      if (relChangeRequestFees == null) {
        break missingId;
      }

      id = R.id.relCompanionPolicyHeader;
      RelativeLayout relCompanionPolicyHeader = rootView.findViewById(id);
      if (relCompanionPolicyHeader == null) {
        break missingId;
      }

      id = R.id.relCompanyPolicies;
      RelativeLayout relCompanyPolicies = rootView.findViewById(id);
      if (relCompanyPolicies == null) {
        break missingId;
      }

      id = R.id.relCompanyPoliciesHeader;
      RelativeLayout relCompanyPoliciesHeader = rootView.findViewById(id);
      if (relCompanyPoliciesHeader == null) {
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

      id = R.id.relCouponHeader;
      RelativeLayout relCouponHeader = rootView.findViewById(id);
      if (relCouponHeader == null) {
        break missingId;
      }

      id = R.id.relCovidAlert;
      RelativeLayout relCovidAlert = rootView.findViewById(id);
      if (relCovidAlert == null) {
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

      id = R.id.relDepartureHeader;
      RelativeLayout relDepartureHeader = rootView.findViewById(id);
      if (relDepartureHeader == null) {
        break missingId;
      }

      id = R.id.relDepartureRows;
      RelativeLayout relDepartureRows = rootView.findViewById(id);
      if (relDepartureRows == null) {
        break missingId;
      }

      // The first of two lookups with R.id.relEmployeeNotes. This one fills relEmployeeNotes, and
      // any missing-view message for this id comes from this step, because it runs first.
      id = R.id.relEmployeeNotes;
      RelativeLayout relEmployeeNotes = rootView.findViewById(id);
      if (relEmployeeNotes == null) {
        break missingId;
      }

      // relEmployeeNotes1 is looked up by the same ID as relEmployeeNotes
      id = R.id.relEmployeeNotes;
      // Repeats a search already done on the same tree, so it returns the very view found just
      // above. Its null check cannot fail once the previous step has passed.
      RelativeLayout relEmployeeNotes1 = rootView.findViewById(id);
      if (relEmployeeNotes1 == null) {
        break missingId;
      }

      id = R.id.relEmployeeNotesHeader;
      RelativeLayout relEmployeeNotesHeader = rootView.findViewById(id);
      if (relEmployeeNotesHeader == null) {
        break missingId;
      }

      id = R.id.relEnterVoucher;
      RelativeLayout relEnterVoucher = rootView.findViewById(id);
      if (relEnterVoucher == null) {
        break missingId;
      }

      id = R.id.relFromTime;
      RelativeLayout relFromTime = rootView.findViewById(id);
      if (relFromTime == null) {
        break missingId;
      }

      id = R.id.relHeaders;
      RelativeLayout relHeaders = rootView.findViewById(id);
      if (relHeaders == null) {
        break missingId;
      }

      id = R.id.relLoadingPolicies;
      RelativeLayout relLoadingPolicies = rootView.findViewById(id);
      if (relLoadingPolicies == null) {
        break missingId;
      }

      id = R.id.relPassengerHeader;
      RelativeLayout relPassengerHeader = rootView.findViewById(id);
      if (relPassengerHeader == null) {
        break missingId;
      }

      id = R.id.relPaymentHeader;
      RelativeLayout relPaymentHeader = rootView.findViewById(id);
      if (relPaymentHeader == null) {
        break missingId;
      }

      // relPaymentMethod is a RelativeLayout bound from its own id, separate from the CardView
      // bound from R.id.cardPaymentMethod.
      id = R.id.relPaymentMethod;
      RelativeLayout relPaymentMethod = rootView.findViewById(id);
      if (relPaymentMethod == null) {
        break missingId;
      }

      // The three payment placeholder containers are looked up one by one. A layout with only the
      // first of them would report R.id.relPaymentPlaceholder2 as the missing id.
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

      id = R.id.relPolicies;
      RelativeLayout relPolicies = rootView.findViewById(id);
      if (relPolicies == null) {
        break missingId;
      }

      id = R.id.relPoliciesInbound;
      RelativeLayout relPoliciesInbound = rootView.findViewById(id);
      if (relPoliciesInbound == null) {
        break missingId;
      }

      id = R.id.relPoliciesOutbound;
      RelativeLayout relPoliciesOutbound = rootView.findViewById(id);
      if (relPoliciesOutbound == null) {
        break missingId;
      }

      id = R.id.relPurposeSelect;
      RelativeLayout relPurposeSelect = rootView.findViewById(id);
      if (relPurposeSelect == null) {
        break missingId;
      }

      id = R.id.relRejectedBookingPolicyRules;
      RelativeLayout relRejectedBookingPolicyRules = rootView.findViewById(id);
      if (relRejectedBookingPolicyRules == null) {
        break missingId;
      }

      id = R.id.relReturnHeader;
      RelativeLayout relReturnHeader = rootView.findViewById(id);
      if (relReturnHeader == null) {
        break missingId;
      }

      id = R.id.relReturnRows;
      RelativeLayout relReturnRows = rootView.findViewById(id);
      if (relReturnRows == null) {
        break missingId;
      }

      id = R.id.relReturnSummary;
      RelativeLayout relReturnSummary = rootView.findViewById(id);
      if (relReturnSummary == null) {
        break missingId;
      }

      id = R.id.relReview;
      RelativeLayout relReview = rootView.findViewById(id);
      if (relReview == null) {
        break missingId;
      }

      id = R.id.relSadadPayment;
      RelativeLayout relSadadPayment = rootView.findViewById(id);
      if (relSadadPayment == null) {
        break missingId;
      }

      id = R.id.relSubmitChangeRequest;
      RelativeLayout relSubmitChangeRequest = rootView.findViewById(id);
      if (relSubmitChangeRequest == null) {
        break missingId;
      }

      id = R.id.relTermsAndCond;
      RelativeLayout relTermsAndCond = rootView.findViewById(id);
      if (relTermsAndCond == null) {
        break missingId;
      }

      id = R.id.relToTime;
      RelativeLayout relToTime = rootView.findViewById(id);
      if (relToTime == null) {
        break missingId;
      }

      id = R.id.relTotalPriceDetails;
      RelativeLayout relTotalPriceDetails = rootView.findViewById(id);
      if (relTotalPriceDetails == null) {
        break missingId;
      }

      id = R.id.relUnablePolicies;
      RelativeLayout relUnablePolicies = rootView.findViewById(id);
      if (relUnablePolicies == null) {
        break missingId;
      }

      id = R.id.relUseWalletFirst;
      RelativeLayout relUseWalletFirst = rootView.findViewById(id);
      if (relUseWalletFirst == null) {
        break missingId;
      }

      id = R.id.relVoucher;
      RelativeLayout relVoucher = rootView.findViewById(id);
      if (relVoucher == null) {
        break missingId;
      }

      id = R.id.relWaitBook;
      RelativeLayout relWaitBook = rootView.findViewById(id);
      if (relWaitBook == null) {
        break missingId;
      }

      // The id spelling with lowercase "corp" must match the layout exactly. Resource ids are
      // case-sensitive, so R.id.relcorpSelection and R.id.relCorporateSelection are different
      // constants.
      id = R.id.relcorpSelection;
      RelativeLayout relcorpSelection = rootView.findViewById(id);
      if (relcorpSelection == null) {
        break missingId;
      }

      // The view under R.id.shimmerPaymentMethods must be a ShimmerFrameLayout. A plain
      // FrameLayout fails the cast even though ShimmerFrameLayout extends it.
      id = R.id.shimmerPaymentMethods;
      ShimmerFrameLayout shimmerPaymentMethods = rootView.findViewById(id);
      if (shimmerPaymentMethods == null) {
        break missingId;
      }

      // Needs a framework ScrollView under R.id.svwBookingSummary. A HorizontalScrollView or
      // NestedScrollView is not a subclass, so either would fail here.
      id = R.id.svwBookingSummary;
      ScrollView svwBookingSummary = rootView.findViewById(id);
      if (svwBookingSummary == null) {
        break missingId;
      }

      // Needs a SwitchCompat or a subclass of it under this id. The framework Switch and
      // CompoundButton subclasses outside that hierarchy throw a ClassCastException.
      id = R.id.switchUseWalletFirst;
      SwitchCompat switchUseWalletFirst = rootView.findViewById(id);
      if (switchUseWalletFirst == null) {
        break missingId;
      }

      // The TableLayout lookups run in the order of the fields. Since TableLayout extends
      // LinearLayout, a plain LinearLayout under one of these ids fails the cast, while a
      // TableLayout subclass passes.
      id = R.id.tblApprovalPolicies;
      TableLayout tblApprovalPolicies = rootView.findViewById(id);
      if (tblApprovalPolicies == null) {
        break missingId;
      }

      id = R.id.tblDepartureFlights;
      TableLayout tblDepartureFlights = rootView.findViewById(id);
      if (tblDepartureFlights == null) {
        break missingId;
      }

      id = R.id.tblDepartureUnavailable;
      TableLayout tblDepartureUnavailable = rootView.findViewById(id);
      if (tblDepartureUnavailable == null) {
        break missingId;
      }

      id = R.id.tblNoPolicyViolation;
      TableLayout tblNoPolicyViolation = rootView.findViewById(id);
      if (tblNoPolicyViolation == null) {
        break missingId;
      }

      id = R.id.tblPassengers;
      TableLayout tblPassengers = rootView.findViewById(id);
      if (tblPassengers == null) {
        break missingId;
      }

      id = R.id.tblRejectPolicies;
      TableLayout tblRejectPolicies = rootView.findViewById(id);
      if (tblRejectPolicies == null) {
        break missingId;
      }

      id = R.id.tblReturnFlights;
      TableLayout tblReturnFlights = rootView.findViewById(id);
      if (tblReturnFlights == null) {
        break missingId;
      }

      id = R.id.tblReturnUnavailable;
      TableLayout tblReturnUnavailable = rootView.findViewById(id);
      if (tblReturnUnavailable == null) {
        break missingId;
      }

      // TextInputLayout lookups. The wrapped EditText gets no field from this step; it has its own
      // id and is looked up later, with the txt lookups.
      id = R.id.tlCvc;
      TextInputLayout tlCvc = rootView.findViewById(id);
      if (tlCvc == null) {
        break missingId;
      }

      id = R.id.tlVoucherCode;
      TextInputLayout tlVoucherCode = rootView.findViewById(id);
      if (tlVoucherCode == null) {
        break missingId;
      }

      // The cast targets the androidx.appcompat Toolbar imported at the top of the file, so the
      // framework Toolbar class cannot pass this step.
      id = R.id.toolbarBookingConfirmation;
      Toolbar toolbarBookingConfirmation = rootView.findViewById(id);
      if (toolbarBookingConfirmation == null) {
        break missingId;
      }

      // The TextView lookups from here to tvwWarningSubLabel also accept Button and EditText,
      // since both extend TextView. Only a non-text view, such as an ImageView, fails the cast.
      id = R.id.tvwAkeedCareContact;
      TextView tvwAkeedCareContact = rootView.findViewById(id);
      if (tvwAkeedCareContact == null) {
        break missingId;
      }

      id = R.id.tvwAlertDesc;
      TextView tvwAlertDesc = rootView.findViewById(id);
      if (tvwAlertDesc == null) {
        break missingId;
      }

      id = R.id.tvwAlertTitle;
      TextView tvwAlertTitle = rootView.findViewById(id);
      if (tvwAlertTitle == null) {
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

      id = R.id.tvwBookApprovalPolicyLabel;
      TextView tvwBookApprovalPolicyLabel = rootView.findViewById(id);
      if (tvwBookApprovalPolicyLabel == null) {
        break missingId;
      }

      id = R.id.tvwBookRejectedPolicyLabel;
      TextView tvwBookRejectedPolicyLabel = rootView.findViewById(id);
      if (tvwBookRejectedPolicyLabel == null) {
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

      id = R.id.tvwCityFrom;
      TextView tvwCityFrom = rootView.findViewById(id);
      if (tvwCityFrom == null) {
        break missingId;
      }

      id = R.id.tvwCityFullFrom;
      TextView tvwCityFullFrom = rootView.findViewById(id);
      if (tvwCityFullFrom == null) {
        break missingId;
      }

      id = R.id.tvwCityFullTo;
      TextView tvwCityFullTo = rootView.findViewById(id);
      if (tvwCityFullTo == null) {
        break missingId;
      }

      id = R.id.tvwCityTo;
      TextView tvwCityTo = rootView.findViewById(id);
      if (tvwCityTo == null) {
        break missingId;
      }

      id = R.id.tvwCompanionPolicy;
      TextView tvwCompanionPolicy = rootView.findViewById(id);
      if (tvwCompanionPolicy == null) {
        break missingId;
      }

      id = R.id.tvwCompanionPolicyText;
      TextView tvwCompanionPolicyText = rootView.findViewById(id);
      if (tvwCompanionPolicyText == null) {
        break missingId;
      }

      id = R.id.tvwCompanionPolicyWarningText;
      TextView tvwCompanionPolicyWarningText = rootView.findViewById(id);
      if (tvwCompanionPolicyWarningText == null) {
        break missingId;
      }

      id = R.id.tvwCompanyLabel;
      TextView tvwCompanyLabel = rootView.findViewById(id);
      if (tvwCompanyLabel == null) {
        break missingId;
      }

      id = R.id.tvwCompanyPoliciesLabel;
      TextView tvwCompanyPoliciesLabel = rootView.findViewById(id);
      if (tvwCompanyPoliciesLabel == null) {
        break missingId;
      }

      id = R.id.tvwCompleteBankPaymentLabel;
      TextView tvwCompleteBankPaymentLabel = rootView.findViewById(id);
      if (tvwCompleteBankPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvwConfirmationFeesLabel;
      TextView tvwConfirmationFeesLabel = rootView.findViewById(id);
      if (tvwConfirmationFeesLabel == null) {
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

      id = R.id.tvwCouponCodeLabel;
      TextView tvwCouponCodeLabel = rootView.findViewById(id);
      if (tvwCouponCodeLabel == null) {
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

      id = R.id.tvwCurrencyMaxBudget;
      TextView tvwCurrencyMaxBudget = rootView.findViewById(id);
      if (tvwCurrencyMaxBudget == null) {
        break missingId;
      }

      id = R.id.tvwCurrencyTotalTrip;
      TextView tvwCurrencyTotalTrip = rootView.findViewById(id);
      if (tvwCurrencyTotalTrip == null) {
        break missingId;
      }

      id = R.id.tvwCvcLabel;
      TextView tvwCvcLabel = rootView.findViewById(id);
      if (tvwCvcLabel == null) {
        break missingId;
      }

      id = R.id.tvwDateDuration;
      TextView tvwDateDuration = rootView.findViewById(id);
      if (tvwDateDuration == null) {
        break missingId;
      }

      id = R.id.tvwDepartureDate;
      TextView tvwDepartureDate = rootView.findViewById(id);
      if (tvwDepartureDate == null) {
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

      id = R.id.tvwEmployeeNotesLabel;
      TextView tvwEmployeeNotesLabel = rootView.findViewById(id);
      if (tvwEmployeeNotesLabel == null) {
        break missingId;
      }

      id = R.id.tvwFlightLabel;
      TextView tvwFlightLabel = rootView.findViewById(id);
      if (tvwFlightLabel == null) {
        break missingId;
      }

      id = R.id.tvwHeaderLabel;
      TextView tvwHeaderLabel = rootView.findViewById(id);
      if (tvwHeaderLabel == null) {
        break missingId;
      }

      id = R.id.tvwInitApprovalProcessLabel;
      TextView tvwInitApprovalProcessLabel = rootView.findViewById(id);
      if (tvwInitApprovalProcessLabel == null) {
        break missingId;
      }

      id = R.id.tvwLoadingPolicies;
      TextView tvwLoadingPolicies = rootView.findViewById(id);
      if (tvwLoadingPolicies == null) {
        break missingId;
      }

      id = R.id.tvwMaxBudgetLabel;
      TextView tvwMaxBudgetLabel = rootView.findViewById(id);
      if (tvwMaxBudgetLabel == null) {
        break missingId;
      }

      id = R.id.tvwNonRefundableLabel;
      TextView tvwNonRefundableLabel = rootView.findViewById(id);
      if (tvwNonRefundableLabel == null) {
        break missingId;
      }

      id = R.id.tvwPassengerLabel;
      TextView tvwPassengerLabel = rootView.findViewById(id);
      if (tvwPassengerLabel == null) {
        break missingId;
      }

      id = R.id.tvwPassengerQty;
      TextView tvwPassengerQty = rootView.findViewById(id);
      if (tvwPassengerQty == null) {
        break missingId;
      }

      id = R.id.tvwPaymentMethodLabel;
      TextView tvwPaymentMethodLabel = rootView.findViewById(id);
      if (tvwPaymentMethodLabel == null) {
        break missingId;
      }

      // A View local, unlike the TextView lookups around it, so this step and the next two never
      // fail on class, only on a missing id.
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

      id = R.id.tvwPlusServiceFees;
      TextView tvwPlusServiceFees = rootView.findViewById(id);
      if (tvwPlusServiceFees == null) {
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

      id = R.id.tvwReturnDate;
      TextView tvwReturnDate = rootView.findViewById(id);
      if (tvwReturnDate == null) {
        break missingId;
      }

      id = R.id.tvwReturnFlightLabel;
      TextView tvwReturnFlightLabel = rootView.findViewById(id);
      if (tvwReturnFlightLabel == null) {
        break missingId;
      }

      id = R.id.tvwSadadPaymentLabel;
      TextView tvwSadadPaymentLabel = rootView.findViewById(id);
      if (tvwSadadPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvwSubheaderLabel;
      TextView tvwSubheaderLabel = rootView.findViewById(id);
      if (tvwSubheaderLabel == null) {
        break missingId;
      }

      id = R.id.tvwTermsAndCon;
      TextView tvwTermsAndCon = rootView.findViewById(id);
      if (tvwTermsAndCon == null) {
        break missingId;
      }

      id = R.id.tvwTermsAndConAgree;
      TextView tvwTermsAndConAgree = rootView.findViewById(id);
      if (tvwTermsAndConAgree == null) {
        break missingId;
      }

      id = R.id.tvwTicketPriceDiffLabel;
      TextView tvwTicketPriceDiffLabel = rootView.findViewById(id);
      if (tvwTicketPriceDiffLabel == null) {
        break missingId;
      }

      id = R.id.tvwTotalFees;
      TextView tvwTotalFees = rootView.findViewById(id);
      if (tvwTotalFees == null) {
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

      id = R.id.tvwUnablePolicy;
      TextView tvwUnablePolicy = rootView.findViewById(id);
      if (tvwUnablePolicy == null) {
        break missingId;
      }

      id = R.id.tvwUseWalletFirstLabel;
      TextView tvwUseWalletFirstLabel = rootView.findViewById(id);
      if (tvwUseWalletFirstLabel == null) {
        break missingId;
      }

      id = R.id.tvwViewPoliciesInboundLabel;
      TextView tvwViewPoliciesInboundLabel = rootView.findViewById(id);
      if (tvwViewPoliciesInboundLabel == null) {
        break missingId;
      }

      id = R.id.tvwViewPoliciesLabel;
      TextView tvwViewPoliciesLabel = rootView.findViewById(id);
      if (tvwViewPoliciesLabel == null) {
        break missingId;
      }

      id = R.id.tvwVoucherDiscount;
      TextView tvwVoucherDiscount = rootView.findViewById(id);
      if (tvwVoucherDiscount == null) {
        break missingId;
      }

      id = R.id.tvwWaitForPriceDrop;
      TextView tvwWaitForPriceDrop = rootView.findViewById(id);
      if (tvwWaitForPriceDrop == null) {
        break missingId;
      }

      id = R.id.tvwWaitListInbound;
      TextView tvwWaitListInbound = rootView.findViewById(id);
      if (tvwWaitListInbound == null) {
        break missingId;
      }

      id = R.id.tvwWaitListOutbound;
      TextView tvwWaitListOutbound = rootView.findViewById(id);
      if (tvwWaitListOutbound == null) {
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

      id = R.id.tvwWarningLabel;
      TextView tvwWarningLabel = rootView.findViewById(id);
      if (tvwWarningLabel == null) {
        break missingId;
      }

      id = R.id.tvwWarningSubLabel;
      TextView tvwWarningSubLabel = rootView.findViewById(id);
      if (tvwWarningSubLabel == null) {
        break missingId;
      }

      // The EditText lookups. An AutoCompleteTextView or a Material TextInputEditText passes,
      // since both extend EditText, but a plain TextView does not.
      id = R.id.txtCvc;
      EditText txtCvc = rootView.findViewById(id);
      if (txtCvc == null) {
        break missingId;
      }

      id = R.id.txtEmployeeNotes;
      EditText txtEmployeeNotes = rootView.findViewById(id);
      if (txtEmployeeNotes == null) {
        break missingId;
      }

      id = R.id.txtMaxBudget;
      EditText txtMaxBudget = rootView.findViewById(id);
      if (txtMaxBudget == null) {
        break missingId;
      }

      id = R.id.txtVoucherCode;
      EditText txtVoucherCode = rootView.findViewById(id);
      if (txtVoucherCode == null) {
        break missingId;
      }

      // The plain View lookups from here to the end of the block can fail only when an id is
      // missing, which makes vwErrorTerms the last possible cause of the missing-view exception.
      id = R.id.viewCircleLeft;
      View viewCircleLeft = rootView.findViewById(id);
      if (viewCircleLeft == null) {
        break missingId;
      }

      id = R.id.viewCircleRight;
      View viewCircleRight = rootView.findViewById(id);
      if (viewCircleRight == null) {
        break missingId;
      }

      id = R.id.vwBackground;
      View vwBackground = rootView.findViewById(id);
      if (vwBackground == null) {
        break missingId;
      }

      id = R.id.vwBrokenLinePlaceHolder;
      View vwBrokenLinePlaceHolder = rootView.findViewById(id);
      if (vwBrokenLinePlaceHolder == null) {
        break missingId;
      }

      id = R.id.vwBrokenLineWallet;
      View vwBrokenLineWallet = rootView.findViewById(id);
      if (vwBrokenLineWallet == null) {
        break missingId;
      }

      // The final lookup. Once it passes, nothing in the block can reach the break, and the only
      // path left is the return below.
      id = R.id.vwErrorTerms;
      View vwErrorTerms = rootView.findViewById(id);
      if (vwErrorTerms == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. rootView is cast
      // again and passed as the first argument, while activityBookingSummary, the same object cast
      // earlier, fills the second. relEmployeeNotes and relEmployeeNotes1 are passed as two
      // arguments that hold the same view.
      return new ActivityBookingSummaryBinding((LinearLayout) rootView, activityBookingSummary,
          appBarBookingConfirmation, brokenLine1, brokenLine2, brokenLine3, brokenLine4,
          brokenLine5, brokenLine6, brokenLine7, btnBack, btnBook, btnChangeDepartureList,
          btnChangeReturnFlight, btnEditCreditCard, btnLearnMore, btnRetryLoadPolicies,
          btnSubmitChangeRequest, btnTermsAndCondition, cardAllPassengers, cardBooking,
          cardCompanionPolicy, cardCompanyPolicies, cardDepartureSummary, cardEmployeeNotes,
          cardMaxBudget, cardPaymentMethod, cardReturnSummary, cardReview, cardTermsAndCond,
          cardVoucher, cardWarning, cbBankTransfer, cbCorporatePayment, cbCreditCard,
          cbPlaceholder, cbPlaceholder2, cbPlaceholder3, cbSadad, departureSummary, imgAmexLogo,
          imgBankArrow, imgBankSelectedLogo, imgBankTransferPayment, imgCompanionPolicyLabel,
          imgCompanionPolicyWarning, imgCompanyPolicy, imgCorporateArrowLogo, imgCorporateLogo,
          imgCoupon, imgCreditCardPaymentIcon, imgCvvInfo, imgEmployeeNotes, imgInfo, imgMadaLogo,
          imgMasterCardLogo, imgPassengers, imgPayment, imgPlaneDepart, imgPlaneIcon,
          imgPoliciesInboundLogo, imgPoliciesLogo, imgPurposeArrowLogo, imgReturnPlaneIcon,
          imgReview, imgSadadPayment, imgUnablePolicy, imgVisaLogo, imgWarning, imgWarningIcon,
          lineCorporate, lineCreditCard, lineSadadAccount, linearCreditCardLogos,
          lnrTypesOfPayment, lotLoadingPolicies, pbarBankTransfer, progressVoucher,
          relAllPassengers, relApprovalBookingPolicyRules, relAvailableTripDetails,
          relBankTransferPayment, relBankTransferSelection, relBooking, relBookingSummary,
          relCardCvc, relCardInfo, relChangeRequestFees, relCompanionPolicyHeader,
          relCompanyPolicies, relCompanyPoliciesHeader, relCorpPurposeSelection,
          relCorporatePayment, relCorporateSelect, relCorporateSelection, relCouponHeader,
          relCovidAlert, relCreditCardPayment, relCreditCardPaymentType, relDepartureHeader,
          relDepartureRows, relEmployeeNotes, relEmployeeNotes1, relEmployeeNotesHeader,
          relEnterVoucher, relFromTime, relHeaders, relLoadingPolicies, relPassengerHeader,
          relPaymentHeader, relPaymentMethod, relPaymentPlaceholder, relPaymentPlaceholder2,
          relPaymentPlaceholder3, relPolicies, relPoliciesInbound, relPoliciesOutbound,
          relPurposeSelect, relRejectedBookingPolicyRules, relReturnHeader, relReturnRows,
          relReturnSummary, relReview, relSadadPayment, relSubmitChangeRequest, relTermsAndCond,
          relToTime, relTotalPriceDetails, relUnablePolicies, relUseWalletFirst, relVoucher,
          relWaitBook, relcorpSelection, shimmerPaymentMethods, svwBookingSummary,
          switchUseWalletFirst, tblApprovalPolicies, tblDepartureFlights, tblDepartureUnavailable,
          tblNoPolicyViolation, tblPassengers, tblRejectPolicies, tblReturnFlights,
          tblReturnUnavailable, tlCvc, tlVoucherCode, toolbarBookingConfirmation,
          tvwAkeedCareContact, tvwAlertDesc, tvwAlertTitle, tvwBankTransferPaymentLabel,
          tvwBankTransferSelected, tvwBookApprovalPolicyLabel, tvwBookRejectedPolicyLabel,
          tvwBookingConfirmationTitle, tvwCardPaymentLabel, tvwCityFrom, tvwCityFullFrom,
          tvwCityFullTo, tvwCityTo, tvwCompanionPolicy, tvwCompanionPolicyText,
          tvwCompanionPolicyWarningText, tvwCompanyLabel, tvwCompanyPoliciesLabel,
          tvwCompleteBankPaymentLabel, tvwConfirmationFeesLabel, tvwCorporatePaymentLabel,
          tvwCorporateSelected, tvwCouponCodeLabel, tvwCreditCardNumber, tvwCreditCardPaymentLabel,
          tvwCurrencyMaxBudget, tvwCurrencyTotalTrip, tvwCvcLabel, tvwDateDuration,
          tvwDepartureDate, tvwDiscountPercBank, tvwDiscountPercCard, tvwDiscountPercSadad,
          tvwEmployeeNotesLabel, tvwFlightLabel, tvwHeaderLabel, tvwInitApprovalProcessLabel,
          tvwLoadingPolicies, tvwMaxBudgetLabel, tvwNonRefundableLabel, tvwPassengerLabel,
          tvwPassengerQty, tvwPaymentMethodLabel, tvwPlaceholderLabel, tvwPlaceholderLabel2,
          tvwPlaceholderLabel3, tvwPlusServiceFees, tvwPurposeLabel, tvwPurposeSelected,
          tvwReturnDate, tvwReturnFlightLabel, tvwSadadPaymentLabel, tvwSubheaderLabel,
          tvwTermsAndCon, tvwTermsAndConAgree, tvwTicketPriceDiffLabel, tvwTotalFees, tvwTotalPrice,
          tvwTripTaxesLabel, tvwTripTotalLabel, tvwUnablePolicy, tvwUseWalletFirstLabel,
          tvwViewPoliciesInboundLabel, tvwViewPoliciesLabel, tvwVoucherDiscount,
          tvwWaitForPriceDrop, tvwWaitListInbound, tvwWaitListOutbound,
          tvwWalletBreakdownRestricted, tvwWalletCurrentAmount, tvwWarningLabel, tvwWarningSubLabel,
          txtCvc, txtEmployeeNotes, txtMaxBudget, txtVoucherCode, viewCircleLeft, viewCircleRight,
          vwBackground, vwBrokenLinePlaceHolder, vwBrokenLineWallet, vwErrorTerms);
    }
    // getResourceName returns the full "package:type/entry" form. For example, R.id.btnBook gives
    // "com.syribex.wcflyakeed:id/btnBook". It would throw Resources.NotFoundException for an
    // unknown id, but id is only ever assigned R.id constants before the break.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, and builds a message such as "Missing required view with ID:
    // com.syribex.wcflyakeed:id/btnBook" when btnBook is absent. The exception is thrown rather
    // than a null being returned, so callers can rely on a non-null result from bind and from both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
