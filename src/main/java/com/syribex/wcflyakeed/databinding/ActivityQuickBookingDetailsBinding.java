/*
 * Connects each view of the quick-booking details layout to a typed public field, so callers can
 * reach any of them without doing their own lookups. A caller gets an instance from one of the two
 * inflate methods, which inflate R.layout.activity_quick_booking_details and hand the root to
 * bind, or calls bind directly on a root that is already inflated. bind looks up every ID under
 * that root in a fixed order. The first ID it cannot find ends the whole binding with an exception
 * that names it. Only when every lookup succeeds does bind call the private constructor, which
 * stores the references in final fields that are never reassigned; getRoot then returns the root
 * the instance was built from.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.syribex.wcflyakeed.R;

public final class ActivityQuickBookingDetailsBinding implements ViewBinding {

  /**
   * Private, and reached only through getRoot. bind passes the same LinearLayout both here and as
   * activityQuickBookingDetails, so the two always refer to one object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other fields, this one is not found by ID: bind casts the root view itself into it.
   * It is therefore the very object getRoot returns, and a change made through either reference,
   * such as padding, visibility or children, shows through both.
   */
  @NonNull
  public final LinearLayout activityQuickBookingDetails;

  @NonNull
  public final AppBarLayout appBarBookingDetails;

  /**
   * Typed as plain View, so the element under this ID may be of any view class. Narrower field
   * types below, such as Button or CardView, also require the element to be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final View brokenLine1;

  /**
   * Each field holds a strong reference. While the binding object is reachable, this button and
   * every other listed view stay reachable too, even after the screen that showed them is gone.
   */
  @NonNull
  public final ImageButton btnBack;

  /**
   * Only the reference is stored. Nothing in this class sets a click listener, text or enabled
   * state on this field or the two other Button fields, so their look and behaviour at bind time
   * come from the layout alone.
   */
  @NonNull
  public final Button btnCancelQuickBooking;

  @NonNull
  public final Button btnEditCreditCard;

  @NonNull
  public final Button btnSaveChangesBooking;

  /**
   * CardView here is the AndroidX cardview class. If the layout placed a view of an unrelated
   * class under one of the CardView IDs, bind would fail with ClassCastException at that
   * assignment rather than with its own missing-view error.
   */
  @NonNull
  public final CardView cardAllPassengers;

  @NonNull
  public final CardView cardBooking;

  @NonNull
  public final CardView cardDepartureWaitlist;

  @NonNull
  public final CardView cardEmployeeNotes;

  @NonNull
  public final CardView cardPaymentMethod;

  @NonNull
  public final CardView cardPaymentMethodModify;

  @NonNull
  public final CardView cardPreferences;

  @NonNull
  public final CardView cardReturnWaitlist;

  @NonNull
  public final CardView cardVoucher;

  @NonNull
  public final CardView cardWarning;

  /**
   * Declared as ImageButton, the same type as btnBack. bind assigns its lookup result to this
   * type, so the element with this ID must be an ImageButton or a subclass of it.
   */
  @NonNull
  public final ImageButton cbCreditCard;

  @NonNull
  public final ImageButton cbEsalModify;

  /**
   * First of the ImageView fields, which run down to imgWarning. Declaration order has no effect
   * on binding: lookup order is decided by the sequence of statements in bind, which follows the
   * same sorted order.
   */
  @NonNull
  public final ImageView imgCabins;

  @NonNull
  public final ImageView imgCardIcon;

  @NonNull
  public final ImageView imgCorporatePaymentLogo;

  @NonNull
  public final ImageView imgCoupon;

  @NonNull
  public final ImageView imgCreditCardPaymentIcon;

  @NonNull
  public final ImageView imgCvvInfo;

  @NonNull
  public final ImageView imgDepartureTimeFrom;

  @NonNull
  public final ImageView imgDepartureTimeTo;

  @NonNull
  public final ImageView imgDurations;

  @NonNull
  public final ImageView imgEmployeeNotes;

  @NonNull
  public final ImageView imgEsalLogo;

  @NonNull
  public final ImageView imgEsalPaymentModify;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgMadaLogo;

  @NonNull
  public final ImageView imgMasterCardLogo;

  @NonNull
  public final ImageView imgMaxBudget;

  @NonNull
  public final ImageView imgPassengers;

  @NonNull
  public final ImageView imgPayment;

  @NonNull
  public final ImageView imgPaymentModify;

  @NonNull
  public final ImageView imgPlaneDepart;

  @NonNull
  public final ImageView imgPlaneIcon;

  @NonNull
  public final ImageView imgPrefIcon;

  @NonNull
  public final ImageView imgReturnPlaneIcon;

  @NonNull
  public final ImageView imgReturnTimeFrom;

  @NonNull
  public final ImageView imgReturnTimeTo;

  @NonNull
  public final ImageView imgStops;

  @NonNull
  public final ImageView imgUseWalletFirstWithCc;

  @NonNull
  public final ImageView imgUseWalletFirstWithEsal;

  @NonNull
  public final ImageView imgVisaLogo;

  @NonNull
  public final ImageView imgWalletIcon;

  @NonNull
  public final ImageView imgWarning;

  /**
   * line1 to line5, like the other View-typed fields, expose only View methods. Code that needs a
   * subclass API on one of them must cast, and bind does not check that cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View lineCreditCardModify;

  @NonNull
  public final View lineEsalAccount;

  /**
   * These four LinearLayout fields are found by ID and checked like the rest. The root is also a
   * LinearLayout, but it is taken from the bind argument instead of being looked up.
   */
  @NonNull
  public final LinearLayout lnrBaggagesInbound;

  @NonNull
  public final LinearLayout lnrBaggagesOutbound;

  @NonNull
  public final LinearLayout lnrDepDuration;

  @NonNull
  public final LinearLayout lnrRetDuration;

  /**
   * ProgressBar references. Binding does not change their visibility or progress, so each starts
   * in the state the inflated layout gives it.
   */
  @NonNull
  public final ProgressBar pbarLoadAirlines;

  @NonNull
  public final ProgressBar progressVoucher;

  /**
   * Start of the RelativeLayout fields, the largest group of one type, running to
   * relWalletPaymentMethod. All 49 take adjacent constructor positions, so their order there and
   * in bind's constructor call must match field for field.
   */
  @NonNull
  public final RelativeLayout relAirlinesHeader;

  @NonNull
  public final RelativeLayout relApprovalStatus;

  @NonNull
  public final RelativeLayout relCabinQuickBook;

  @NonNull
  public final RelativeLayout relCardAllPassengers;

  @NonNull
  public final RelativeLayout relCardBooking;

  @NonNull
  public final RelativeLayout relCardCvc;

  @NonNull
  public final RelativeLayout relCardDepartureWaitlist;

  @NonNull
  public final RelativeLayout relCardDetails;

  @NonNull
  public final RelativeLayout relCardInfo;

  @NonNull
  public final RelativeLayout relCardPaymentMethod;

  @NonNull
  public final RelativeLayout relCardPaymentMethodModify;

  @NonNull
  public final RelativeLayout relCardPreferences;

  @NonNull
  public final RelativeLayout relCardReturnWaitlist;

  @NonNull
  public final RelativeLayout relCardVoucher;

  @NonNull
  public final RelativeLayout relCorpPolicyDetails;

  @NonNull
  public final RelativeLayout relCorporateDetails;

  @NonNull
  public final RelativeLayout relCorporatePaymentMethod;

  @NonNull
  public final RelativeLayout relCouponHeader;

  @NonNull
  public final RelativeLayout relCreditCardPayment;

  @NonNull
  public final RelativeLayout relCreditCardPaymentMethod;

  @NonNull
  public final RelativeLayout relCreditCardPaymentType;

  @NonNull
  public final RelativeLayout relDepartureHeader;

  @NonNull
  public final RelativeLayout relDepartureTimeFrom;

  @NonNull
  public final RelativeLayout relDepartureTimeTo;

  @NonNull
  public final RelativeLayout relEmployeeNotesHeader;

  @NonNull
  public final RelativeLayout relEnterVoucher;

  @NonNull
  public final RelativeLayout relEsalDetails;

  @NonNull
  public final RelativeLayout relEsalPaymentMethod;

  @NonNull
  public final RelativeLayout relEsalPaymentModify;

  @NonNull
  public final RelativeLayout relFromTime;

  @NonNull
  public final RelativeLayout relMaxBudget;

  @NonNull
  public final RelativeLayout relMaxDuration;

  @NonNull
  public final RelativeLayout relMaxPriceDetails;

  @NonNull
  public final RelativeLayout relPassengerHeader;

  @NonNull
  public final RelativeLayout relPaymentHeader;

  @NonNull
  public final RelativeLayout relPaymentHeaderModify;

  @NonNull
  public final RelativeLayout relPrefHeader;

  @NonNull
  public final RelativeLayout relReturnHeader;

  @NonNull
  public final RelativeLayout relReturnPref;

  @NonNull
  public final RelativeLayout relReturnTimeFrom;

  @NonNull
  public final RelativeLayout relReturnTimeTo;

  @NonNull
  public final RelativeLayout relStops;

  @NonNull
  public final RelativeLayout relToTime;

  @NonNull
  public final RelativeLayout relTotalCorporate;

  @NonNull
  public final RelativeLayout relUseWalletFirst;

  @NonNull
  public final RelativeLayout relWalletDetails;

  @NonNull
  public final RelativeLayout relWalletFirstWithCc;

  @NonNull
  public final RelativeLayout relWalletFirstWithEsal;

  @NonNull
  public final RelativeLayout relWalletPaymentMethod;

  /**
   * A ScrollView may hold only one direct child, so content added through this reference goes
   * inside that child, not onto the ScrollView itself.
   */
  @NonNull
  public final ScrollView svwQuickBookingDetails;

  /**
   * Holds the switch control only. The binding neither reads nor sets its checked state and
   * attaches no listener to it.
   */
  @NonNull
  public final Switch switchUseWalletFirst;

  /**
   * TableLayout fields. Binding adds or removes no rows, so the rows present at bind time are
   * exactly those the layout declares.
   */
  @NonNull
  public final TableLayout tblAdults;

  /**
   * Declared as LinearLayout, unlike the TableLayout fields around it with the same prefix. Code
   * reading this field therefore gets only LinearLayout methods unless it casts.
   */
  @NonNull
  public final LinearLayout tblAirlinesQuickBook;

  @NonNull
  public final TableLayout tblChildren;

  @NonNull
  public final TableLayout tblDepartureFlightsWaitlist;

  @NonNull
  public final TableLayout tblInfants;

  @NonNull
  public final TableLayout tblReturnFlightsWaitlist;

  /**
   * The lower-case l in this name must match the ID exactly as it is written in the layout,
   * because R.id.timeRangeline2 is the constant bind looks up.
   */
  @NonNull
  public final View timeRangeline2;

  /**
   * Material TextInputLayout wrappers. Only the wrapper view is stored; the EditText fields below
   * are bound by their own IDs.
   */
  @NonNull
  public final TextInputLayout tlCvc;

  @NonNull
  public final TextInputLayout tlVoucherCode;

  /**
   * This is the AppCompat Toolbar from AndroidX, the type that
   * AppCompatActivity.setSupportActionBar accepts, not the platform android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbarBookingDetails;

  /**
   * Start of the TextView fields, which run to tvwWarningSubLabel. Binding stores references and
   * sets no text, so each view shows the layout's text until other code writes to it.
   */
  @NonNull
  public final TextView tvwAirlinesQuickBook;

  @NonNull
  public final TextView tvwAirlinesToggleSelect;

  @NonNull
  public final TextView tvwAkeedCareContact;

  @NonNull
  public final TextView tvwApprovalStatusLabel;

  @NonNull
  public final TextView tvwBaggageQtyInbound;

  @NonNull
  public final TextView tvwBaggageQtyLabelInbound;

  @NonNull
  public final TextView tvwBaggageQtyLabelOutbound;

  @NonNull
  public final TextView tvwBaggageQtyOutbound;

  @NonNull
  public final TextView tvwBookingDetailsTitle;

  @NonNull
  public final TextView tvwCabinLabel;

  @NonNull
  public final TextView tvwCabinSelected;

  @NonNull
  public final TextView tvwCardLabel;

  @NonNull
  public final TextView tvwCardNumber;

  @NonNull
  public final TextView tvwCardPaymentLabel;

  @NonNull
  public final TextView tvwCarryOnInbound;

  @NonNull
  public final TextView tvwCarryOnLabelInbound;

  @NonNull
  public final TextView tvwCarryOnLabelOutbound;

  @NonNull
  public final TextView tvwCarryOnOutbound;

  @NonNull
  public final TextView tvwCcSplitAmount;

  @NonNull
  public final TextView tvwCityFrom;

  @NonNull
  public final TextView tvwCityFullFrom;

  @NonNull
  public final TextView tvwCityFullTo;

  @NonNull
  public final TextView tvwCityTo;

  @NonNull
  public final TextView tvwConfirmationFeesLabel;

  @NonNull
  public final TextView tvwCorporateAmount;

  @NonNull
  public final TextView tvwCorporateMethodLabel;

  @NonNull
  public final TextView tvwCorporateName;

  @NonNull
  public final TextView tvwCorporateNameCenter;

  @NonNull
  public final TextView tvwCorporateStatus;

  @NonNull
  public final TextView tvwCorporateTotalLabel;

  @NonNull
  public final TextView tvwCouponCodeLabel;

  @NonNull
  public final TextView tvwCreditCardNumber;

  @NonNull
  public final TextView tvwCreditCardPaymentLabel;

  @NonNull
  public final TextView tvwCvcLabel;

  @NonNull
  public final TextView tvwDateDuration;

  @NonNull
  public final TextView tvwDepTimeRangeLabel;

  @NonNull
  public final TextView tvwDepartureDateWaitlist;

  @NonNull
  public final TextView tvwDepartureTimeRangeFrom;

  @NonNull
  public final TextView tvwDepartureTimeRangeTo;

  @NonNull
  public final TextView tvwDiscountPercEsal;

  @NonNull
  public final TextView tvwEmployeeNotes;

  @NonNull
  public final TextView tvwEmployeeNotesLabel;

  @NonNull
  public final TextView tvwEsalLabel;

  @NonNull
  public final TextView tvwEsalPaymentModifyLabel;

  @NonNull
  public final TextView tvwEsalSplitAmount;

  @NonNull
  public final TextView tvwFareRuleFlightInbound;

  @NonNull
  public final TextView tvwFareRuleFlightOutbound;

  @NonNull
  public final TextView tvwFlightLabel;

  @NonNull
  public final TextView tvwMaxBudgetLabel;

  @NonNull
  public final TextView tvwMaxStops;

  @NonNull
  public final TextView tvwMaxStopsLabel;

  @NonNull
  public final TextView tvwMaxTripDuration;

  @NonNull
  public final TextView tvwMaxTripDurationLabel;

  @NonNull
  public final TextView tvwMethodLabel;

  @NonNull
  public final TextView tvwPassengerLabel;

  @NonNull
  public final TextView tvwPassengerQty;

  @NonNull
  public final TextView tvwPaymentMethodLabel;

  @NonNull
  public final TextView tvwPaymentMethodLabelModify;

  @NonNull
  public final TextView tvwPreferencesLabel;

  @NonNull
  public final TextView tvwPurposeOfTravel;

  @NonNull
  public final TextView tvwPurposeOfTravelLabel;

  @NonNull
  public final TextView tvwReturnDateWaitlist;

  @NonNull
  public final TextView tvwReturnFlightLabel;

  @NonNull
  public final TextView tvwReturnTimeRangeFrom;

  @NonNull
  public final TextView tvwReturnTimeRangeLabel;

  @NonNull
  public final TextView tvwReturnTimeRangeTo;

  @NonNull
  public final TextView tvwTotalPrice;

  @NonNull
  public final TextView tvwTripTaxesLabel;

  @NonNull
  public final TextView tvwTripTotalLabel;

  @NonNull
  public final TextView tvwUseWalletFirstLabel;

  @NonNull
  public final TextView tvwUseWalletFirstWithCcAmount;

  @NonNull
  public final TextView tvwUseWalletFirstWithEsalAmount;

  @NonNull
  public final TextView tvwVoucherDiscount;

  @NonNull
  public final TextView tvwWalletAmount;

  @NonNull
  public final TextView tvwWalletBreakdownRestricted;

  @NonNull
  public final TextView tvwWalletCurrentAmount;

  @NonNull
  public final TextView tvwWalletFirstUsageWithCc;

  @NonNull
  public final TextView tvwWalletFirstUsageWithEsal;

  @NonNull
  public final TextView tvwWalletMethodLabel;

  @NonNull
  public final TextView tvwWarningLabel;

  @NonNull
  public final TextView tvwWarningSubLabel;

  /**
   * The three EditText fields give direct access to their input text without going through tlCvc
   * or tlVoucherCode. This class neither reads nor clears what they hold.
   */
  @NonNull
  public final EditText txtCvc;

  @NonNull
  public final EditText txtMaxBudget;

  @NonNull
  public final EditText txtVoucherCode;

  /**
   * Plain View fields near the end of the list. bind checks only that they exist, not what they
   * draw or how they are sized.
   */
  @NonNull
  public final View viewCircleLeft;

  @NonNull
  public final View viewCircleRight;

  @NonNull
  public final View vwBackground;

  /**
   * Last field, last constructor parameter and last lookup in bind. The three lists are kept in
   * the same order.
   */
  @NonNull
  public final View vwBrokenLineWallet;

  /**
   * Private, so instances come only from bind. Arguments are positional and many share a type, so
   * swapping two TextView or RelativeLayout arguments, here or in bind's call, still compiles but
   * quietly binds one view to the other's field. The parameter order must match bind's argument
   * list exactly.
   */
  private ActivityQuickBookingDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityQuickBookingDetails,
      @NonNull AppBarLayout appBarBookingDetails, @NonNull View brokenLine1,
      @NonNull ImageButton btnBack, @NonNull Button btnCancelQuickBooking,
      @NonNull Button btnEditCreditCard, @NonNull Button btnSaveChangesBooking,
      @NonNull CardView cardAllPassengers, @NonNull CardView cardBooking,
      @NonNull CardView cardDepartureWaitlist, @NonNull CardView cardEmployeeNotes,
      @NonNull CardView cardPaymentMethod, @NonNull CardView cardPaymentMethodModify,
      @NonNull CardView cardPreferences, @NonNull CardView cardReturnWaitlist,
      @NonNull CardView cardVoucher, @NonNull CardView cardWarning,
      @NonNull ImageButton cbCreditCard, @NonNull ImageButton cbEsalModify,
      @NonNull ImageView imgCabins, @NonNull ImageView imgCardIcon,
      @NonNull ImageView imgCorporatePaymentLogo, @NonNull ImageView imgCoupon,
      @NonNull ImageView imgCreditCardPaymentIcon, @NonNull ImageView imgCvvInfo,
      @NonNull ImageView imgDepartureTimeFrom, @NonNull ImageView imgDepartureTimeTo,
      @NonNull ImageView imgDurations, @NonNull ImageView imgEmployeeNotes,
      @NonNull ImageView imgEsalLogo, @NonNull ImageView imgEsalPaymentModify,
      @NonNull ImageView imgInfo, @NonNull ImageView imgMadaLogo,
      @NonNull ImageView imgMasterCardLogo, @NonNull ImageView imgMaxBudget,
      @NonNull ImageView imgPassengers, @NonNull ImageView imgPayment,
      @NonNull ImageView imgPaymentModify, @NonNull ImageView imgPlaneDepart,
      @NonNull ImageView imgPlaneIcon, @NonNull ImageView imgPrefIcon,
      @NonNull ImageView imgReturnPlaneIcon, @NonNull ImageView imgReturnTimeFrom,
      @NonNull ImageView imgReturnTimeTo, @NonNull ImageView imgStops,
      @NonNull ImageView imgUseWalletFirstWithCc, @NonNull ImageView imgUseWalletFirstWithEsal,
      @NonNull ImageView imgVisaLogo, @NonNull ImageView imgWalletIcon,
      @NonNull ImageView imgWarning, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View line5,
      @NonNull View lineCreditCardModify, @NonNull View lineEsalAccount,
      @NonNull LinearLayout lnrBaggagesInbound, @NonNull LinearLayout lnrBaggagesOutbound,
      @NonNull LinearLayout lnrDepDuration, @NonNull LinearLayout lnrRetDuration,
      @NonNull ProgressBar pbarLoadAirlines, @NonNull ProgressBar progressVoucher,
      @NonNull RelativeLayout relAirlinesHeader, @NonNull RelativeLayout relApprovalStatus,
      @NonNull RelativeLayout relCabinQuickBook, @NonNull RelativeLayout relCardAllPassengers,
      @NonNull RelativeLayout relCardBooking, @NonNull RelativeLayout relCardCvc,
      @NonNull RelativeLayout relCardDepartureWaitlist, @NonNull RelativeLayout relCardDetails,
      @NonNull RelativeLayout relCardInfo, @NonNull RelativeLayout relCardPaymentMethod,
      @NonNull RelativeLayout relCardPaymentMethodModify,
      @NonNull RelativeLayout relCardPreferences,
      @NonNull RelativeLayout relCardReturnWaitlist, @NonNull RelativeLayout relCardVoucher,
      @NonNull RelativeLayout relCorpPolicyDetails, @NonNull RelativeLayout relCorporateDetails,
      @NonNull RelativeLayout relCorporatePaymentMethod, @NonNull RelativeLayout relCouponHeader,
      @NonNull RelativeLayout relCreditCardPayment,
      @NonNull RelativeLayout relCreditCardPaymentMethod,
      @NonNull RelativeLayout relCreditCardPaymentType, @NonNull RelativeLayout relDepartureHeader,
      @NonNull RelativeLayout relDepartureTimeFrom, @NonNull RelativeLayout relDepartureTimeTo,
      @NonNull RelativeLayout relEmployeeNotesHeader, @NonNull RelativeLayout relEnterVoucher,
      @NonNull RelativeLayout relEsalDetails, @NonNull RelativeLayout relEsalPaymentMethod,
      @NonNull RelativeLayout relEsalPaymentModify, @NonNull RelativeLayout relFromTime,
      @NonNull RelativeLayout relMaxBudget, @NonNull RelativeLayout relMaxDuration,
      @NonNull RelativeLayout relMaxPriceDetails, @NonNull RelativeLayout relPassengerHeader,
      @NonNull RelativeLayout relPaymentHeader, @NonNull RelativeLayout relPaymentHeaderModify,
      @NonNull RelativeLayout relPrefHeader, @NonNull RelativeLayout relReturnHeader,
      @NonNull RelativeLayout relReturnPref, @NonNull RelativeLayout relReturnTimeFrom,
      @NonNull RelativeLayout relReturnTimeTo, @NonNull RelativeLayout relStops,
      @NonNull RelativeLayout relToTime, @NonNull RelativeLayout relTotalCorporate,
      @NonNull RelativeLayout relUseWalletFirst, @NonNull RelativeLayout relWalletDetails,
      @NonNull RelativeLayout relWalletFirstWithCc, @NonNull RelativeLayout relWalletFirstWithEsal,
      @NonNull RelativeLayout relWalletPaymentMethod, @NonNull ScrollView svwQuickBookingDetails,
      @NonNull Switch switchUseWalletFirst, @NonNull TableLayout tblAdults,
      @NonNull LinearLayout tblAirlinesQuickBook, @NonNull TableLayout tblChildren,
      @NonNull TableLayout tblDepartureFlightsWaitlist, @NonNull TableLayout tblInfants,
      @NonNull TableLayout tblReturnFlightsWaitlist, @NonNull View timeRangeline2,
      @NonNull TextInputLayout tlCvc, @NonNull TextInputLayout tlVoucherCode,
      @NonNull Toolbar toolbarBookingDetails, @NonNull TextView tvwAirlinesQuickBook,
      @NonNull TextView tvwAirlinesToggleSelect, @NonNull TextView tvwAkeedCareContact,
      @NonNull TextView tvwApprovalStatusLabel, @NonNull TextView tvwBaggageQtyInbound,
      @NonNull TextView tvwBaggageQtyLabelInbound, @NonNull TextView tvwBaggageQtyLabelOutbound,
      @NonNull TextView tvwBaggageQtyOutbound, @NonNull TextView tvwBookingDetailsTitle,
      @NonNull TextView tvwCabinLabel, @NonNull TextView tvwCabinSelected,
      @NonNull TextView tvwCardLabel, @NonNull TextView tvwCardNumber,
      @NonNull TextView tvwCardPaymentLabel, @NonNull TextView tvwCarryOnInbound,
      @NonNull TextView tvwCarryOnLabelInbound, @NonNull TextView tvwCarryOnLabelOutbound,
      @NonNull TextView tvwCarryOnOutbound, @NonNull TextView tvwCcSplitAmount,
      @NonNull TextView tvwCityFrom, @NonNull TextView tvwCityFullFrom,
      @NonNull TextView tvwCityFullTo, @NonNull TextView tvwCityTo,
      @NonNull TextView tvwConfirmationFeesLabel, @NonNull TextView tvwCorporateAmount,
      @NonNull TextView tvwCorporateMethodLabel, @NonNull TextView tvwCorporateName,
      @NonNull TextView tvwCorporateNameCenter, @NonNull TextView tvwCorporateStatus,
      @NonNull TextView tvwCorporateTotalLabel, @NonNull TextView tvwCouponCodeLabel,
      @NonNull TextView tvwCreditCardNumber, @NonNull TextView tvwCreditCardPaymentLabel,
      @NonNull TextView tvwCvcLabel, @NonNull TextView tvwDateDuration,
      @NonNull TextView tvwDepTimeRangeLabel, @NonNull TextView tvwDepartureDateWaitlist,
      @NonNull TextView tvwDepartureTimeRangeFrom, @NonNull TextView tvwDepartureTimeRangeTo,
      @NonNull TextView tvwDiscountPercEsal, @NonNull TextView tvwEmployeeNotes,
      @NonNull TextView tvwEmployeeNotesLabel, @NonNull TextView tvwEsalLabel,
      @NonNull TextView tvwEsalPaymentModifyLabel, @NonNull TextView tvwEsalSplitAmount,
      @NonNull TextView tvwFareRuleFlightInbound, @NonNull TextView tvwFareRuleFlightOutbound,
      @NonNull TextView tvwFlightLabel, @NonNull TextView tvwMaxBudgetLabel,
      @NonNull TextView tvwMaxStops, @NonNull TextView tvwMaxStopsLabel,
      @NonNull TextView tvwMaxTripDuration, @NonNull TextView tvwMaxTripDurationLabel,
      @NonNull TextView tvwMethodLabel, @NonNull TextView tvwPassengerLabel,
      @NonNull TextView tvwPassengerQty, @NonNull TextView tvwPaymentMethodLabel,
      @NonNull TextView tvwPaymentMethodLabelModify, @NonNull TextView tvwPreferencesLabel,
      @NonNull TextView tvwPurposeOfTravel, @NonNull TextView tvwPurposeOfTravelLabel,
      @NonNull TextView tvwReturnDateWaitlist, @NonNull TextView tvwReturnFlightLabel,
      @NonNull TextView tvwReturnTimeRangeFrom, @NonNull TextView tvwReturnTimeRangeLabel,
      @NonNull TextView tvwReturnTimeRangeTo, @NonNull TextView tvwTotalPrice,
      @NonNull TextView tvwTripTaxesLabel, @NonNull TextView tvwTripTotalLabel,
      @NonNull TextView tvwUseWalletFirstLabel, @NonNull TextView tvwUseWalletFirstWithCcAmount,
      @NonNull TextView tvwUseWalletFirstWithEsalAmount, @NonNull TextView tvwVoucherDiscount,
      @NonNull TextView tvwWalletAmount, @NonNull TextView tvwWalletBreakdownRestricted,
      @NonNull TextView tvwWalletCurrentAmount, @NonNull TextView tvwWalletFirstUsageWithCc,
      @NonNull TextView tvwWalletFirstUsageWithEsal, @NonNull TextView tvwWalletMethodLabel,
      @NonNull TextView tvwWarningLabel, @NonNull TextView tvwWarningSubLabel,
      @NonNull EditText txtCvc, @NonNull EditText txtMaxBudget, @NonNull EditText txtVoucherCode,
      @NonNull View viewCircleLeft, @NonNull View viewCircleRight, @NonNull View vwBackground,
      @NonNull View vwBrokenLineWallet) {
    // These are plain assignments with no null checks. The @NonNull guarantee rests entirely on
    // bind having checked every reference before calling this constructor.
    this.rootView = rootView;
    this.activityQuickBookingDetails = activityQuickBookingDetails;
    this.appBarBookingDetails = appBarBookingDetails;
    this.brokenLine1 = brokenLine1;
    this.btnBack = btnBack;
    this.btnCancelQuickBooking = btnCancelQuickBooking;
    this.btnEditCreditCard = btnEditCreditCard;
    this.btnSaveChangesBooking = btnSaveChangesBooking;
    this.cardAllPassengers = cardAllPassengers;
    this.cardBooking = cardBooking;
    this.cardDepartureWaitlist = cardDepartureWaitlist;
    this.cardEmployeeNotes = cardEmployeeNotes;
    this.cardPaymentMethod = cardPaymentMethod;
    this.cardPaymentMethodModify = cardPaymentMethodModify;
    this.cardPreferences = cardPreferences;
    this.cardReturnWaitlist = cardReturnWaitlist;
    this.cardVoucher = cardVoucher;
    this.cardWarning = cardWarning;
    this.cbCreditCard = cbCreditCard;
    this.cbEsalModify = cbEsalModify;
    this.imgCabins = imgCabins;
    this.imgCardIcon = imgCardIcon;
    this.imgCorporatePaymentLogo = imgCorporatePaymentLogo;
    this.imgCoupon = imgCoupon;
    this.imgCreditCardPaymentIcon = imgCreditCardPaymentIcon;
    this.imgCvvInfo = imgCvvInfo;
    this.imgDepartureTimeFrom = imgDepartureTimeFrom;
    this.imgDepartureTimeTo = imgDepartureTimeTo;
    this.imgDurations = imgDurations;
    this.imgEmployeeNotes = imgEmployeeNotes;
    this.imgEsalLogo = imgEsalLogo;
    this.imgEsalPaymentModify = imgEsalPaymentModify;
    this.imgInfo = imgInfo;
    this.imgMadaLogo = imgMadaLogo;
    this.imgMasterCardLogo = imgMasterCardLogo;
    this.imgMaxBudget = imgMaxBudget;
    this.imgPassengers = imgPassengers;
    this.imgPayment = imgPayment;
    this.imgPaymentModify = imgPaymentModify;
    this.imgPlaneDepart = imgPlaneDepart;
    this.imgPlaneIcon = imgPlaneIcon;
    this.imgPrefIcon = imgPrefIcon;
    this.imgReturnPlaneIcon = imgReturnPlaneIcon;
    this.imgReturnTimeFrom = imgReturnTimeFrom;
    this.imgReturnTimeTo = imgReturnTimeTo;
    this.imgStops = imgStops;
    this.imgUseWalletFirstWithCc = imgUseWalletFirstWithCc;
    this.imgUseWalletFirstWithEsal = imgUseWalletFirstWithEsal;
    this.imgVisaLogo = imgVisaLogo;
    this.imgWalletIcon = imgWalletIcon;
    this.imgWarning = imgWarning;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.lineCreditCardModify = lineCreditCardModify;
    this.lineEsalAccount = lineEsalAccount;
    this.lnrBaggagesInbound = lnrBaggagesInbound;
    this.lnrBaggagesOutbound = lnrBaggagesOutbound;
    this.lnrDepDuration = lnrDepDuration;
    this.lnrRetDuration = lnrRetDuration;
    this.pbarLoadAirlines = pbarLoadAirlines;
    this.progressVoucher = progressVoucher;
    this.relAirlinesHeader = relAirlinesHeader;
    this.relApprovalStatus = relApprovalStatus;
    this.relCabinQuickBook = relCabinQuickBook;
    this.relCardAllPassengers = relCardAllPassengers;
    this.relCardBooking = relCardBooking;
    this.relCardCvc = relCardCvc;
    this.relCardDepartureWaitlist = relCardDepartureWaitlist;
    this.relCardDetails = relCardDetails;
    this.relCardInfo = relCardInfo;
    this.relCardPaymentMethod = relCardPaymentMethod;
    this.relCardPaymentMethodModify = relCardPaymentMethodModify;
    this.relCardPreferences = relCardPreferences;
    this.relCardReturnWaitlist = relCardReturnWaitlist;
    this.relCardVoucher = relCardVoucher;
    this.relCorpPolicyDetails = relCorpPolicyDetails;
    this.relCorporateDetails = relCorporateDetails;
    this.relCorporatePaymentMethod = relCorporatePaymentMethod;
    this.relCouponHeader = relCouponHeader;
    this.relCreditCardPayment = relCreditCardPayment;
    this.relCreditCardPaymentMethod = relCreditCardPaymentMethod;
    this.relCreditCardPaymentType = relCreditCardPaymentType;
    this.relDepartureHeader = relDepartureHeader;
    this.relDepartureTimeFrom = relDepartureTimeFrom;
    this.relDepartureTimeTo = relDepartureTimeTo;
    this.relEmployeeNotesHeader = relEmployeeNotesHeader;
    this.relEnterVoucher = relEnterVoucher;
    this.relEsalDetails = relEsalDetails;
    this.relEsalPaymentMethod = relEsalPaymentMethod;
    this.relEsalPaymentModify = relEsalPaymentModify;
    this.relFromTime = relFromTime;
    this.relMaxBudget = relMaxBudget;
    this.relMaxDuration = relMaxDuration;
    this.relMaxPriceDetails = relMaxPriceDetails;
    this.relPassengerHeader = relPassengerHeader;
    this.relPaymentHeader = relPaymentHeader;
    this.relPaymentHeaderModify = relPaymentHeaderModify;
    this.relPrefHeader = relPrefHeader;
    this.relReturnHeader = relReturnHeader;
    this.relReturnPref = relReturnPref;
    this.relReturnTimeFrom = relReturnTimeFrom;
    this.relReturnTimeTo = relReturnTimeTo;
    this.relStops = relStops;
    this.relToTime = relToTime;
    this.relTotalCorporate = relTotalCorporate;
    this.relUseWalletFirst = relUseWalletFirst;
    this.relWalletDetails = relWalletDetails;
    this.relWalletFirstWithCc = relWalletFirstWithCc;
    this.relWalletFirstWithEsal = relWalletFirstWithEsal;
    this.relWalletPaymentMethod = relWalletPaymentMethod;
    this.svwQuickBookingDetails = svwQuickBookingDetails;
    this.switchUseWalletFirst = switchUseWalletFirst;
    this.tblAdults = tblAdults;
    this.tblAirlinesQuickBook = tblAirlinesQuickBook;
    this.tblChildren = tblChildren;
    this.tblDepartureFlightsWaitlist = tblDepartureFlightsWaitlist;
    this.tblInfants = tblInfants;
    this.tblReturnFlightsWaitlist = tblReturnFlightsWaitlist;
    this.timeRangeline2 = timeRangeline2;
    this.tlCvc = tlCvc;
    this.tlVoucherCode = tlVoucherCode;
    this.toolbarBookingDetails = toolbarBookingDetails;
    this.tvwAirlinesQuickBook = tvwAirlinesQuickBook;
    this.tvwAirlinesToggleSelect = tvwAirlinesToggleSelect;
    this.tvwAkeedCareContact = tvwAkeedCareContact;
    this.tvwApprovalStatusLabel = tvwApprovalStatusLabel;
    this.tvwBaggageQtyInbound = tvwBaggageQtyInbound;
    this.tvwBaggageQtyLabelInbound = tvwBaggageQtyLabelInbound;
    this.tvwBaggageQtyLabelOutbound = tvwBaggageQtyLabelOutbound;
    this.tvwBaggageQtyOutbound = tvwBaggageQtyOutbound;
    this.tvwBookingDetailsTitle = tvwBookingDetailsTitle;
    this.tvwCabinLabel = tvwCabinLabel;
    this.tvwCabinSelected = tvwCabinSelected;
    this.tvwCardLabel = tvwCardLabel;
    this.tvwCardNumber = tvwCardNumber;
    this.tvwCardPaymentLabel = tvwCardPaymentLabel;
    this.tvwCarryOnInbound = tvwCarryOnInbound;
    this.tvwCarryOnLabelInbound = tvwCarryOnLabelInbound;
    this.tvwCarryOnLabelOutbound = tvwCarryOnLabelOutbound;
    this.tvwCarryOnOutbound = tvwCarryOnOutbound;
    this.tvwCcSplitAmount = tvwCcSplitAmount;
    this.tvwCityFrom = tvwCityFrom;
    this.tvwCityFullFrom = tvwCityFullFrom;
    this.tvwCityFullTo = tvwCityFullTo;
    this.tvwCityTo = tvwCityTo;
    this.tvwConfirmationFeesLabel = tvwConfirmationFeesLabel;
    this.tvwCorporateAmount = tvwCorporateAmount;
    this.tvwCorporateMethodLabel = tvwCorporateMethodLabel;
    this.tvwCorporateName = tvwCorporateName;
    this.tvwCorporateNameCenter = tvwCorporateNameCenter;
    this.tvwCorporateStatus = tvwCorporateStatus;
    this.tvwCorporateTotalLabel = tvwCorporateTotalLabel;
    this.tvwCouponCodeLabel = tvwCouponCodeLabel;
    this.tvwCreditCardNumber = tvwCreditCardNumber;
    this.tvwCreditCardPaymentLabel = tvwCreditCardPaymentLabel;
    this.tvwCvcLabel = tvwCvcLabel;
    this.tvwDateDuration = tvwDateDuration;
    this.tvwDepTimeRangeLabel = tvwDepTimeRangeLabel;
    this.tvwDepartureDateWaitlist = tvwDepartureDateWaitlist;
    this.tvwDepartureTimeRangeFrom = tvwDepartureTimeRangeFrom;
    this.tvwDepartureTimeRangeTo = tvwDepartureTimeRangeTo;
    this.tvwDiscountPercEsal = tvwDiscountPercEsal;
    this.tvwEmployeeNotes = tvwEmployeeNotes;
    this.tvwEmployeeNotesLabel = tvwEmployeeNotesLabel;
    this.tvwEsalLabel = tvwEsalLabel;
    this.tvwEsalPaymentModifyLabel = tvwEsalPaymentModifyLabel;
    this.tvwEsalSplitAmount = tvwEsalSplitAmount;
    this.tvwFareRuleFlightInbound = tvwFareRuleFlightInbound;
    this.tvwFareRuleFlightOutbound = tvwFareRuleFlightOutbound;
    this.tvwFlightLabel = tvwFlightLabel;
    this.tvwMaxBudgetLabel = tvwMaxBudgetLabel;
    this.tvwMaxStops = tvwMaxStops;
    this.tvwMaxStopsLabel = tvwMaxStopsLabel;
    this.tvwMaxTripDuration = tvwMaxTripDuration;
    this.tvwMaxTripDurationLabel = tvwMaxTripDurationLabel;
    this.tvwMethodLabel = tvwMethodLabel;
    this.tvwPassengerLabel = tvwPassengerLabel;
    this.tvwPassengerQty = tvwPassengerQty;
    this.tvwPaymentMethodLabel = tvwPaymentMethodLabel;
    this.tvwPaymentMethodLabelModify = tvwPaymentMethodLabelModify;
    this.tvwPreferencesLabel = tvwPreferencesLabel;
    this.tvwPurposeOfTravel = tvwPurposeOfTravel;
    this.tvwPurposeOfTravelLabel = tvwPurposeOfTravelLabel;
    this.tvwReturnDateWaitlist = tvwReturnDateWaitlist;
    this.tvwReturnFlightLabel = tvwReturnFlightLabel;
    this.tvwReturnTimeRangeFrom = tvwReturnTimeRangeFrom;
    this.tvwReturnTimeRangeLabel = tvwReturnTimeRangeLabel;
    this.tvwReturnTimeRangeTo = tvwReturnTimeRangeTo;
    this.tvwTotalPrice = tvwTotalPrice;
    this.tvwTripTaxesLabel = tvwTripTaxesLabel;
    this.tvwTripTotalLabel = tvwTripTotalLabel;
    this.tvwUseWalletFirstLabel = tvwUseWalletFirstLabel;
    this.tvwUseWalletFirstWithCcAmount = tvwUseWalletFirstWithCcAmount;
    this.tvwUseWalletFirstWithEsalAmount = tvwUseWalletFirstWithEsalAmount;
    this.tvwVoucherDiscount = tvwVoucherDiscount;
    this.tvwWalletAmount = tvwWalletAmount;
    this.tvwWalletBreakdownRestricted = tvwWalletBreakdownRestricted;
    this.tvwWalletCurrentAmount = tvwWalletCurrentAmount;
    this.tvwWalletFirstUsageWithCc = tvwWalletFirstUsageWithCc;
    this.tvwWalletFirstUsageWithEsal = tvwWalletFirstUsageWithEsal;
    this.tvwWalletMethodLabel = tvwWalletMethodLabel;
    this.tvwWarningLabel = tvwWarningLabel;
    this.tvwWarningSubLabel = tvwWarningSubLabel;
    this.txtCvc = txtCvc;
    this.txtMaxBudget = txtMaxBudget;
    this.txtVoucherCode = txtVoucherCode;
    this.viewCircleLeft = viewCircleLeft;
    this.viewCircleRight = viewCircleRight;
    this.vwBackground = vwBackground;
    // Last assignment. Once the constructor returns, no field can change again, because every
    // field is final.
    this.vwBrokenLineWallet = vwBrokenLineWallet;
  }

  /**
   * Implements ViewBinding.getRoot with a covariant LinearLayout return type, so callers can use
   * LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. With a null parent, LayoutInflater has nothing from
   * which to build layout params for the root element's layout_ attributes, so the container the
   * caller later adds the root to decides its size.
   */
  @NonNull
  public static ActivityQuickBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent fixed to false. The three-argument method calls
    // addView on parent only when attachToParent is true, so this pairing never reaches that call.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls addView
   * on it. When parent is given, it still shapes the root's layout params even if attachToParent
   * is false.
   */
  @NonNull
  public static ActivityQuickBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. With true, LayoutInflater.inflate returns the parent
    // instead of the new root, and bind needs the root. Passing parent still lets the inflater
    // build the root's layout params from its XML attributes.
    View root = inflater.inflate(R.layout.activity_quick_booking_details, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout params made during inflation.
      // This happens before bind runs, so if bind then throws, the root has already been added to
      // parent.
      parent.addView(root);
    }
    // A missing or wrongly typed view surfaces here as the exception thrown by bind. inflate adds
    // no handling of its own.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. rootView must be the layout's root
   * LinearLayout, and every required ID must be on rootView or one of its descendants, because
   * every lookup starts at rootView.
   */
  @NonNull
  public static ActivityQuickBookingDetailsBinding bind(@NonNull View rootView) {
    // Declared before the block so it is still in scope after it. It always holds the ID of the
    // most recent lookup, which on failure is the one that came back null.
    int id;
    // Labelled block: each failed null check breaks out of it to the error code that follows,
    // while full success returns from inside it. The label shares its name with the String
    // variable below, which Java allows because labels and variables live in separate namespaces.
    missingId: {
      // There is no lookup for the root: rootView is cast straight to LinearLayout. A root of
      // another class throws ClassCastException here, before any ID is checked, and that failure
      // does not go through the missing-view message.
      LinearLayout activityQuickBookingDetails = (LinearLayout) rootView;
      // IDs come from the app's R class. Each block sets id first, then looks up the view, then
      // checks it; that order is what makes the error message name the right view.
      id = R.id.appBarBookingDetails;
      // findViewById is generic, so the AppBarLayout type is inferred from the variable. The cast
      // happens on assignment and throws ClassCastException if the element under this ID is not an
      // AppBarLayout.
      AppBarLayout appBarBookingDetails = rootView.findViewById(id);
      // null from findViewById means no view under rootView carries this ID. break skips every
      // later lookup and jumps straight to the error code after the block.
      if (appBarBookingDetails == null) {
        break missingId;
      }

      // findViewById searches rootView itself and then its descendants and returns the first
      // match. If the layout repeats an ID, for example through an included layout, the field gets
      // the first view the traversal reaches.
      id = R.id.brokenLine1;
      View brokenLine1 = rootView.findViewById(id);
      if (brokenLine1 == null) {
        break missingId;
      }

      // Visibility plays no part in the search: a view set to GONE or INVISIBLE is still found and
      // bound.
      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // Each lookup walks the tree from rootView again. With N lookups over a tree of M views,
      // that can mean up to N times M visits, so binding once and reusing the fields avoids paying
      // that cost again.
      id = R.id.btnCancelQuickBooking;
      Button btnCancelQuickBooking = rootView.findViewById(id);
      if (btnCancelQuickBooking == null) {
        break missingId;
      }

      // Lookups stop at the first failure, so the thrown message names only one ID even when
      // several are absent. Fixing that one may expose the next on the following run.
      id = R.id.btnEditCreditCard;
      Button btnEditCreditCard = rootView.findViewById(id);
      if (btnEditCreditCard == null) {
        break missingId;
      }

      // Worked order example: if btnBack and cardVoucher were both absent, the btnBack check comes
      // first, so the exception names btnBack and the cardVoucher check never runs.
      id = R.id.btnSaveChangesBooking;
      Button btnSaveChangesBooking = rootView.findViewById(id);
      if (btnSaveChangesBooking == null) {
        break missingId;
      }

      // Adding a view to this binding means keeping five places in step: a field, a constructor
      // parameter, its assignment, a lookup block here, and the argument in the final constructor
      // call.
      id = R.id.cardAllPassengers;
      CardView cardAllPassengers = rootView.findViewById(id);
      if (cardAllPassengers == null) {
        break missingId;
      }

      // If an ID is deleted from every layout, its R.id constant disappears and this class stops
      // compiling. If another layout still declares it, this class compiles and instead fails at
      // run time through the missing-view path.
      id = R.id.cardBooking;
      CardView cardBooking = rootView.findViewById(id);
      if (cardBooking == null) {
        break missingId;
      }

      // Every lookup goes through rootView, not through a card or header view found earlier. A
      // view's position in the tree therefore does not matter, as long as it is somewhere under
      // the root.
      id = R.id.cardDepartureWaitlist;
      CardView cardDepartureWaitlist = rootView.findViewById(id);
      if (cardDepartureWaitlist == null) {
        break missingId;
      }

      // A view that is not yet in the tree when bind runs, such as one that would only appear when
      // a ViewStub is inflated later, counts as absent here and aborts the binding.
      id = R.id.cardEmployeeNotes;
      CardView cardEmployeeNotes = rootView.findViewById(id);
      if (cardEmployeeNotes == null) {
        break missingId;
      }

      // Each local variable has the same name as its field, so the long argument list at the end
      // reads as the field list in order.
      id = R.id.cardPaymentMethod;
      CardView cardPaymentMethod = rootView.findViewById(id);
      if (cardPaymentMethod == null) {
        break missingId;
      }

      id = R.id.cardPaymentMethodModify;
      CardView cardPaymentMethodModify = rootView.findViewById(id);
      if (cardPaymentMethodModify == null) {
        break missingId;
      }

      id = R.id.cardPreferences;
      CardView cardPreferences = rootView.findViewById(id);
      if (cardPreferences == null) {
        break missingId;
      }

      id = R.id.cardReturnWaitlist;
      CardView cardReturnWaitlist = rootView.findViewById(id);
      if (cardReturnWaitlist == null) {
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

      // These two ImageButton lookups would reject a plain ImageView under their IDs. ImageView is
      // the superclass, so it cannot be assigned to an ImageButton variable.
      id = R.id.cbCreditCard;
      ImageButton cbCreditCard = rootView.findViewById(id);
      if (cbCreditCard == null) {
        break missingId;
      }

      id = R.id.cbEsalModify;
      ImageButton cbEsalModify = rootView.findViewById(id);
      if (cbEsalModify == null) {
        break missingId;
      }

      // ImageView lookups begin here. An ImageButton placed under one of these IDs would also
      // pass, because ImageButton extends ImageView.
      id = R.id.imgCabins;
      ImageView imgCabins = rootView.findViewById(id);
      if (imgCabins == null) {
        break missingId;
      }

      id = R.id.imgCardIcon;
      ImageView imgCardIcon = rootView.findViewById(id);
      if (imgCardIcon == null) {
        break missingId;
      }

      id = R.id.imgCorporatePaymentLogo;
      ImageView imgCorporatePaymentLogo = rootView.findViewById(id);
      if (imgCorporatePaymentLogo == null) {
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

      id = R.id.imgDepartureTimeFrom;
      ImageView imgDepartureTimeFrom = rootView.findViewById(id);
      if (imgDepartureTimeFrom == null) {
        break missingId;
      }

      id = R.id.imgDepartureTimeTo;
      ImageView imgDepartureTimeTo = rootView.findViewById(id);
      if (imgDepartureTimeTo == null) {
        break missingId;
      }

      id = R.id.imgDurations;
      ImageView imgDurations = rootView.findViewById(id);
      if (imgDurations == null) {
        break missingId;
      }

      id = R.id.imgEmployeeNotes;
      ImageView imgEmployeeNotes = rootView.findViewById(id);
      if (imgEmployeeNotes == null) {
        break missingId;
      }

      id = R.id.imgEsalLogo;
      ImageView imgEsalLogo = rootView.findViewById(id);
      if (imgEsalLogo == null) {
        break missingId;
      }

      id = R.id.imgEsalPaymentModify;
      ImageView imgEsalPaymentModify = rootView.findViewById(id);
      if (imgEsalPaymentModify == null) {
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

      id = R.id.imgMaxBudget;
      ImageView imgMaxBudget = rootView.findViewById(id);
      if (imgMaxBudget == null) {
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

      id = R.id.imgPaymentModify;
      ImageView imgPaymentModify = rootView.findViewById(id);
      if (imgPaymentModify == null) {
        break missingId;
      }

      id = R.id.imgPlaneDepart;
      ImageView imgPlaneDepart = rootView.findViewById(id);
      if (imgPlaneDepart == null) {
        break missingId;
      }

      // The pass is all or nothing: no binding object exists until the constructor call at the
      // end, so an early break leaves nothing partly built.
      id = R.id.imgPlaneIcon;
      ImageView imgPlaneIcon = rootView.findViewById(id);
      if (imgPlaneIcon == null) {
        break missingId;
      }

      id = R.id.imgPrefIcon;
      ImageView imgPrefIcon = rootView.findViewById(id);
      if (imgPrefIcon == null) {
        break missingId;
      }

      id = R.id.imgReturnPlaneIcon;
      ImageView imgReturnPlaneIcon = rootView.findViewById(id);
      if (imgReturnPlaneIcon == null) {
        break missingId;
      }

      id = R.id.imgReturnTimeFrom;
      ImageView imgReturnTimeFrom = rootView.findViewById(id);
      if (imgReturnTimeFrom == null) {
        break missingId;
      }

      id = R.id.imgReturnTimeTo;
      ImageView imgReturnTimeTo = rootView.findViewById(id);
      if (imgReturnTimeTo == null) {
        break missingId;
      }

      id = R.id.imgStops;
      ImageView imgStops = rootView.findViewById(id);
      if (imgStops == null) {
        break missingId;
      }

      id = R.id.imgUseWalletFirstWithCc;
      ImageView imgUseWalletFirstWithCc = rootView.findViewById(id);
      if (imgUseWalletFirstWithCc == null) {
        break missingId;
      }

      id = R.id.imgUseWalletFirstWithEsal;
      ImageView imgUseWalletFirstWithEsal = rootView.findViewById(id);
      if (imgUseWalletFirstWithEsal == null) {
        break missingId;
      }

      id = R.id.imgVisaLogo;
      ImageView imgVisaLogo = rootView.findViewById(id);
      if (imgVisaLogo == null) {
        break missingId;
      }

      id = R.id.imgWalletIcon;
      ImageView imgWalletIcon = rootView.findViewById(id);
      if (imgWalletIcon == null) {
        break missingId;
      }

      id = R.id.imgWarning;
      ImageView imgWarning = rootView.findViewById(id);
      if (imgWarning == null) {
        break missingId;
      }

      // line1 through line5 are looked up as View, so this check only tests presence. Any element
      // class at these IDs is accepted.
      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.lineCreditCardModify;
      View lineCreditCardModify = rootView.findViewById(id);
      if (lineCreditCardModify == null) {
        break missingId;
      }

      id = R.id.lineEsalAccount;
      View lineEsalAccount = rootView.findViewById(id);
      if (lineEsalAccount == null) {
        break missingId;
      }

      // These LinearLayouts, unlike the root that bind casts without a lookup, are located by ID
      // and checked for null.
      id = R.id.lnrBaggagesInbound;
      LinearLayout lnrBaggagesInbound = rootView.findViewById(id);
      if (lnrBaggagesInbound == null) {
        break missingId;
      }

      id = R.id.lnrBaggagesOutbound;
      LinearLayout lnrBaggagesOutbound = rootView.findViewById(id);
      if (lnrBaggagesOutbound == null) {
        break missingId;
      }

      id = R.id.lnrDepDuration;
      LinearLayout lnrDepDuration = rootView.findViewById(id);
      if (lnrDepDuration == null) {
        break missingId;
      }

      id = R.id.lnrRetDuration;
      LinearLayout lnrRetDuration = rootView.findViewById(id);
      if (lnrRetDuration == null) {
        break missingId;
      }

      // The order moves from names beginning with l to those beginning with p and r, continuing
      // the case-sensitive sorted order the whole sequence follows.
      id = R.id.pbarLoadAirlines;
      ProgressBar pbarLoadAirlines = rootView.findViewById(id);
      if (pbarLoadAirlines == null) {
        break missingId;
      }

      id = R.id.progressVoucher;
      ProgressBar progressVoucher = rootView.findViewById(id);
      if (progressVoucher == null) {
        break missingId;
      }

      id = R.id.relAirlinesHeader;
      RelativeLayout relAirlinesHeader = rootView.findViewById(id);
      if (relAirlinesHeader == null) {
        break missingId;
      }

      id = R.id.relApprovalStatus;
      RelativeLayout relApprovalStatus = rootView.findViewById(id);
      if (relApprovalStatus == null) {
        break missingId;
      }

      id = R.id.relCabinQuickBook;
      RelativeLayout relCabinQuickBook = rootView.findViewById(id);
      if (relCabinQuickBook == null) {
        break missingId;
      }

      // relCardAllPassengers and cardAllPassengers are separate IDs and separate fields. bind
      // looks each one up on its own, so the presence of one says nothing about the other.
      id = R.id.relCardAllPassengers;
      RelativeLayout relCardAllPassengers = rootView.findViewById(id);
      if (relCardAllPassengers == null) {
        break missingId;
      }

      id = R.id.relCardBooking;
      RelativeLayout relCardBooking = rootView.findViewById(id);
      if (relCardBooking == null) {
        break missingId;
      }

      id = R.id.relCardCvc;
      RelativeLayout relCardCvc = rootView.findViewById(id);
      if (relCardCvc == null) {
        break missingId;
      }

      id = R.id.relCardDepartureWaitlist;
      RelativeLayout relCardDepartureWaitlist = rootView.findViewById(id);
      if (relCardDepartureWaitlist == null) {
        break missingId;
      }

      id = R.id.relCardDetails;
      RelativeLayout relCardDetails = rootView.findViewById(id);
      if (relCardDetails == null) {
        break missingId;
      }

      id = R.id.relCardInfo;
      RelativeLayout relCardInfo = rootView.findViewById(id);
      if (relCardInfo == null) {
        break missingId;
      }

      id = R.id.relCardPaymentMethod;
      RelativeLayout relCardPaymentMethod = rootView.findViewById(id);
      if (relCardPaymentMethod == null) {
        break missingId;
      }

      id = R.id.relCardPaymentMethodModify;
      RelativeLayout relCardPaymentMethodModify = rootView.findViewById(id);
      if (relCardPaymentMethodModify == null) {
        break missingId;
      }

      id = R.id.relCardPreferences;
      RelativeLayout relCardPreferences = rootView.findViewById(id);
      if (relCardPreferences == null) {
        break missingId;
      }

      id = R.id.relCardReturnWaitlist;
      RelativeLayout relCardReturnWaitlist = rootView.findViewById(id);
      if (relCardReturnWaitlist == null) {
        break missingId;
      }

      id = R.id.relCardVoucher;
      RelativeLayout relCardVoucher = rootView.findViewById(id);
      if (relCardVoucher == null) {
        break missingId;
      }

      // Sorted case-sensitively: relCorpPolicyDetails comes before relCorporateDetails because,
      // after the shared relCorp, upper-case P sorts before lower-case o.
      id = R.id.relCorpPolicyDetails;
      RelativeLayout relCorpPolicyDetails = rootView.findViewById(id);
      if (relCorpPolicyDetails == null) {
        break missingId;
      }

      id = R.id.relCorporateDetails;
      RelativeLayout relCorporateDetails = rootView.findViewById(id);
      if (relCorporateDetails == null) {
        break missingId;
      }

      id = R.id.relCorporatePaymentMethod;
      RelativeLayout relCorporatePaymentMethod = rootView.findViewById(id);
      if (relCorporatePaymentMethod == null) {
        break missingId;
      }

      id = R.id.relCouponHeader;
      RelativeLayout relCouponHeader = rootView.findViewById(id);
      if (relCouponHeader == null) {
        break missingId;
      }

      id = R.id.relCreditCardPayment;
      RelativeLayout relCreditCardPayment = rootView.findViewById(id);
      if (relCreditCardPayment == null) {
        break missingId;
      }

      id = R.id.relCreditCardPaymentMethod;
      RelativeLayout relCreditCardPaymentMethod = rootView.findViewById(id);
      if (relCreditCardPaymentMethod == null) {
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

      id = R.id.relDepartureTimeFrom;
      RelativeLayout relDepartureTimeFrom = rootView.findViewById(id);
      if (relDepartureTimeFrom == null) {
        break missingId;
      }

      id = R.id.relDepartureTimeTo;
      RelativeLayout relDepartureTimeTo = rootView.findViewById(id);
      if (relDepartureTimeTo == null) {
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

      id = R.id.relEsalDetails;
      RelativeLayout relEsalDetails = rootView.findViewById(id);
      if (relEsalDetails == null) {
        break missingId;
      }

      id = R.id.relEsalPaymentMethod;
      RelativeLayout relEsalPaymentMethod = rootView.findViewById(id);
      if (relEsalPaymentMethod == null) {
        break missingId;
      }

      id = R.id.relEsalPaymentModify;
      RelativeLayout relEsalPaymentModify = rootView.findViewById(id);
      if (relEsalPaymentModify == null) {
        break missingId;
      }

      id = R.id.relFromTime;
      RelativeLayout relFromTime = rootView.findViewById(id);
      if (relFromTime == null) {
        break missingId;
      }

      id = R.id.relMaxBudget;
      RelativeLayout relMaxBudget = rootView.findViewById(id);
      if (relMaxBudget == null) {
        break missingId;
      }

      id = R.id.relMaxDuration;
      RelativeLayout relMaxDuration = rootView.findViewById(id);
      if (relMaxDuration == null) {
        break missingId;
      }

      id = R.id.relMaxPriceDetails;
      RelativeLayout relMaxPriceDetails = rootView.findViewById(id);
      if (relMaxPriceDetails == null) {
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

      id = R.id.relPaymentHeaderModify;
      RelativeLayout relPaymentHeaderModify = rootView.findViewById(id);
      if (relPaymentHeaderModify == null) {
        break missingId;
      }

      id = R.id.relPrefHeader;
      RelativeLayout relPrefHeader = rootView.findViewById(id);
      if (relPrefHeader == null) {
        break missingId;
      }

      id = R.id.relReturnHeader;
      RelativeLayout relReturnHeader = rootView.findViewById(id);
      if (relReturnHeader == null) {
        break missingId;
      }

      id = R.id.relReturnPref;
      RelativeLayout relReturnPref = rootView.findViewById(id);
      if (relReturnPref == null) {
        break missingId;
      }

      id = R.id.relReturnTimeFrom;
      RelativeLayout relReturnTimeFrom = rootView.findViewById(id);
      if (relReturnTimeFrom == null) {
        break missingId;
      }

      id = R.id.relReturnTimeTo;
      RelativeLayout relReturnTimeTo = rootView.findViewById(id);
      if (relReturnTimeTo == null) {
        break missingId;
      }

      id = R.id.relStops;
      RelativeLayout relStops = rootView.findViewById(id);
      if (relStops == null) {
        break missingId;
      }

      id = R.id.relToTime;
      RelativeLayout relToTime = rootView.findViewById(id);
      if (relToTime == null) {
        break missingId;
      }

      id = R.id.relTotalCorporate;
      RelativeLayout relTotalCorporate = rootView.findViewById(id);
      if (relTotalCorporate == null) {
        break missingId;
      }

      // bind checks no parent-child relations. relUseWalletFirst, switchUseWalletFirst and
      // tvwUseWalletFirstLabel are independent lookups, each passing as long as its ID exists
      // anywhere under the root.
      id = R.id.relUseWalletFirst;
      RelativeLayout relUseWalletFirst = rootView.findViewById(id);
      if (relUseWalletFirst == null) {
        break missingId;
      }

      id = R.id.relWalletDetails;
      RelativeLayout relWalletDetails = rootView.findViewById(id);
      if (relWalletDetails == null) {
        break missingId;
      }

      id = R.id.relWalletFirstWithCc;
      RelativeLayout relWalletFirstWithCc = rootView.findViewById(id);
      if (relWalletFirstWithCc == null) {
        break missingId;
      }

      id = R.id.relWalletFirstWithEsal;
      RelativeLayout relWalletFirstWithEsal = rootView.findViewById(id);
      if (relWalletFirstWithEsal == null) {
        break missingId;
      }

      id = R.id.relWalletPaymentMethod;
      RelativeLayout relWalletPaymentMethod = rootView.findViewById(id);
      if (relWalletPaymentMethod == null) {
        break missingId;
      }

      id = R.id.svwQuickBookingDetails;
      ScrollView svwQuickBookingDetails = rootView.findViewById(id);
      if (svwQuickBookingDetails == null) {
        break missingId;
      }

      // The inferred type is the platform Switch. A SwitchCompat or a Material switch under this
      // ID does not extend it, so the assignment would throw ClassCastException.
      id = R.id.switchUseWalletFirst;
      Switch switchUseWalletFirst = rootView.findViewById(id);
      if (switchUseWalletFirst == null) {
        break missingId;
      }

      // tblAdults, tblChildren and tblInfants are TableLayout lookups. A plain LinearLayout under
      // one of these IDs would be rejected, since a LinearLayout is not a TableLayout.
      id = R.id.tblAdults;
      TableLayout tblAdults = rootView.findViewById(id);
      if (tblAdults == null) {
        break missingId;
      }

      // Looked up into a LinearLayout variable, so a TableLayout under this ID would also pass,
      // because TableLayout extends LinearLayout.
      id = R.id.tblAirlinesQuickBook;
      LinearLayout tblAirlinesQuickBook = rootView.findViewById(id);
      if (tblAirlinesQuickBook == null) {
        break missingId;
      }

      id = R.id.tblChildren;
      TableLayout tblChildren = rootView.findViewById(id);
      if (tblChildren == null) {
        break missingId;
      }

      id = R.id.tblDepartureFlightsWaitlist;
      TableLayout tblDepartureFlightsWaitlist = rootView.findViewById(id);
      if (tblDepartureFlightsWaitlist == null) {
        break missingId;
      }

      id = R.id.tblInfants;
      TableLayout tblInfants = rootView.findViewById(id);
      if (tblInfants == null) {
        break missingId;
      }

      id = R.id.tblReturnFlightsWaitlist;
      TableLayout tblReturnFlightsWaitlist = rootView.findViewById(id);
      if (tblReturnFlightsWaitlist == null) {
        break missingId;
      }

      // timeRangeline2 is checked before tlCvc because names are compared character by character,
      // and i sorts before l.
      id = R.id.timeRangeline2;
      View timeRangeline2 = rootView.findViewById(id);
      if (timeRangeline2 == null) {
        break missingId;
      }

      // TextInputLayout is the Material class; this lookup accepts only that class or its
      // subclasses.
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

      // The inferred type is the AppCompat Toolbar. A platform android.widget.Toolbar under this
      // ID is a different class and would fail the assignment.
      id = R.id.toolbarBookingDetails;
      Toolbar toolbarBookingDetails = rootView.findViewById(id);
      if (toolbarBookingDetails == null) {
        break missingId;
      }

      // TextView lookups also accept subclasses such as Button and EditText, since both extend
      // TextView, so these checks confirm that the view exists more than its exact class.
      id = R.id.tvwAirlinesQuickBook;
      TextView tvwAirlinesQuickBook = rootView.findViewById(id);
      if (tvwAirlinesQuickBook == null) {
        break missingId;
      }

      id = R.id.tvwAirlinesToggleSelect;
      TextView tvwAirlinesToggleSelect = rootView.findViewById(id);
      if (tvwAirlinesToggleSelect == null) {
        break missingId;
      }

      id = R.id.tvwAkeedCareContact;
      TextView tvwAkeedCareContact = rootView.findViewById(id);
      if (tvwAkeedCareContact == null) {
        break missingId;
      }

      id = R.id.tvwApprovalStatusLabel;
      TextView tvwApprovalStatusLabel = rootView.findViewById(id);
      if (tvwApprovalStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvwBaggageQtyInbound;
      TextView tvwBaggageQtyInbound = rootView.findViewById(id);
      if (tvwBaggageQtyInbound == null) {
        break missingId;
      }

      id = R.id.tvwBaggageQtyLabelInbound;
      TextView tvwBaggageQtyLabelInbound = rootView.findViewById(id);
      if (tvwBaggageQtyLabelInbound == null) {
        break missingId;
      }

      id = R.id.tvwBaggageQtyLabelOutbound;
      TextView tvwBaggageQtyLabelOutbound = rootView.findViewById(id);
      if (tvwBaggageQtyLabelOutbound == null) {
        break missingId;
      }

      id = R.id.tvwBaggageQtyOutbound;
      TextView tvwBaggageQtyOutbound = rootView.findViewById(id);
      if (tvwBaggageQtyOutbound == null) {
        break missingId;
      }

      id = R.id.tvwBookingDetailsTitle;
      TextView tvwBookingDetailsTitle = rootView.findViewById(id);
      if (tvwBookingDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tvwCabinLabel;
      TextView tvwCabinLabel = rootView.findViewById(id);
      if (tvwCabinLabel == null) {
        break missingId;
      }

      id = R.id.tvwCabinSelected;
      TextView tvwCabinSelected = rootView.findViewById(id);
      if (tvwCabinSelected == null) {
        break missingId;
      }

      id = R.id.tvwCardLabel;
      TextView tvwCardLabel = rootView.findViewById(id);
      if (tvwCardLabel == null) {
        break missingId;
      }

      id = R.id.tvwCardNumber;
      TextView tvwCardNumber = rootView.findViewById(id);
      if (tvwCardNumber == null) {
        break missingId;
      }

      id = R.id.tvwCardPaymentLabel;
      TextView tvwCardPaymentLabel = rootView.findViewById(id);
      if (tvwCardPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvwCarryOnInbound;
      TextView tvwCarryOnInbound = rootView.findViewById(id);
      if (tvwCarryOnInbound == null) {
        break missingId;
      }

      id = R.id.tvwCarryOnLabelInbound;
      TextView tvwCarryOnLabelInbound = rootView.findViewById(id);
      if (tvwCarryOnLabelInbound == null) {
        break missingId;
      }

      id = R.id.tvwCarryOnLabelOutbound;
      TextView tvwCarryOnLabelOutbound = rootView.findViewById(id);
      if (tvwCarryOnLabelOutbound == null) {
        break missingId;
      }

      id = R.id.tvwCarryOnOutbound;
      TextView tvwCarryOnOutbound = rootView.findViewById(id);
      if (tvwCarryOnOutbound == null) {
        break missingId;
      }

      id = R.id.tvwCcSplitAmount;
      TextView tvwCcSplitAmount = rootView.findViewById(id);
      if (tvwCcSplitAmount == null) {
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

      id = R.id.tvwConfirmationFeesLabel;
      TextView tvwConfirmationFeesLabel = rootView.findViewById(id);
      if (tvwConfirmationFeesLabel == null) {
        break missingId;
      }

      id = R.id.tvwCorporateAmount;
      TextView tvwCorporateAmount = rootView.findViewById(id);
      if (tvwCorporateAmount == null) {
        break missingId;
      }

      id = R.id.tvwCorporateMethodLabel;
      TextView tvwCorporateMethodLabel = rootView.findViewById(id);
      if (tvwCorporateMethodLabel == null) {
        break missingId;
      }

      id = R.id.tvwCorporateName;
      TextView tvwCorporateName = rootView.findViewById(id);
      if (tvwCorporateName == null) {
        break missingId;
      }

      id = R.id.tvwCorporateNameCenter;
      TextView tvwCorporateNameCenter = rootView.findViewById(id);
      if (tvwCorporateNameCenter == null) {
        break missingId;
      }

      id = R.id.tvwCorporateStatus;
      TextView tvwCorporateStatus = rootView.findViewById(id);
      if (tvwCorporateStatus == null) {
        break missingId;
      }

      id = R.id.tvwCorporateTotalLabel;
      TextView tvwCorporateTotalLabel = rootView.findViewById(id);
      if (tvwCorporateTotalLabel == null) {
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

      // Another case-sensitive example: tvwDepTimeRangeLabel precedes tvwDepartureDateWaitlist
      // because, after tvwDep, upper-case T sorts before lower-case a.
      id = R.id.tvwDepTimeRangeLabel;
      TextView tvwDepTimeRangeLabel = rootView.findViewById(id);
      if (tvwDepTimeRangeLabel == null) {
        break missingId;
      }

      id = R.id.tvwDepartureDateWaitlist;
      TextView tvwDepartureDateWaitlist = rootView.findViewById(id);
      if (tvwDepartureDateWaitlist == null) {
        break missingId;
      }

      id = R.id.tvwDepartureTimeRangeFrom;
      TextView tvwDepartureTimeRangeFrom = rootView.findViewById(id);
      if (tvwDepartureTimeRangeFrom == null) {
        break missingId;
      }

      id = R.id.tvwDepartureTimeRangeTo;
      TextView tvwDepartureTimeRangeTo = rootView.findViewById(id);
      if (tvwDepartureTimeRangeTo == null) {
        break missingId;
      }

      id = R.id.tvwDiscountPercEsal;
      TextView tvwDiscountPercEsal = rootView.findViewById(id);
      if (tvwDiscountPercEsal == null) {
        break missingId;
      }

      id = R.id.tvwEmployeeNotes;
      TextView tvwEmployeeNotes = rootView.findViewById(id);
      if (tvwEmployeeNotes == null) {
        break missingId;
      }

      id = R.id.tvwEmployeeNotesLabel;
      TextView tvwEmployeeNotesLabel = rootView.findViewById(id);
      if (tvwEmployeeNotesLabel == null) {
        break missingId;
      }

      id = R.id.tvwEsalLabel;
      TextView tvwEsalLabel = rootView.findViewById(id);
      if (tvwEsalLabel == null) {
        break missingId;
      }

      id = R.id.tvwEsalPaymentModifyLabel;
      TextView tvwEsalPaymentModifyLabel = rootView.findViewById(id);
      if (tvwEsalPaymentModifyLabel == null) {
        break missingId;
      }

      id = R.id.tvwEsalSplitAmount;
      TextView tvwEsalSplitAmount = rootView.findViewById(id);
      if (tvwEsalSplitAmount == null) {
        break missingId;
      }

      id = R.id.tvwFareRuleFlightInbound;
      TextView tvwFareRuleFlightInbound = rootView.findViewById(id);
      if (tvwFareRuleFlightInbound == null) {
        break missingId;
      }

      id = R.id.tvwFareRuleFlightOutbound;
      TextView tvwFareRuleFlightOutbound = rootView.findViewById(id);
      if (tvwFareRuleFlightOutbound == null) {
        break missingId;
      }

      id = R.id.tvwFlightLabel;
      TextView tvwFlightLabel = rootView.findViewById(id);
      if (tvwFlightLabel == null) {
        break missingId;
      }

      id = R.id.tvwMaxBudgetLabel;
      TextView tvwMaxBudgetLabel = rootView.findViewById(id);
      if (tvwMaxBudgetLabel == null) {
        break missingId;
      }

      id = R.id.tvwMaxStops;
      TextView tvwMaxStops = rootView.findViewById(id);
      if (tvwMaxStops == null) {
        break missingId;
      }

      id = R.id.tvwMaxStopsLabel;
      TextView tvwMaxStopsLabel = rootView.findViewById(id);
      if (tvwMaxStopsLabel == null) {
        break missingId;
      }

      id = R.id.tvwMaxTripDuration;
      TextView tvwMaxTripDuration = rootView.findViewById(id);
      if (tvwMaxTripDuration == null) {
        break missingId;
      }

      id = R.id.tvwMaxTripDurationLabel;
      TextView tvwMaxTripDurationLabel = rootView.findViewById(id);
      if (tvwMaxTripDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvwMethodLabel;
      TextView tvwMethodLabel = rootView.findViewById(id);
      if (tvwMethodLabel == null) {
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

      id = R.id.tvwPaymentMethodLabelModify;
      TextView tvwPaymentMethodLabelModify = rootView.findViewById(id);
      if (tvwPaymentMethodLabelModify == null) {
        break missingId;
      }

      id = R.id.tvwPreferencesLabel;
      TextView tvwPreferencesLabel = rootView.findViewById(id);
      if (tvwPreferencesLabel == null) {
        break missingId;
      }

      id = R.id.tvwPurposeOfTravel;
      TextView tvwPurposeOfTravel = rootView.findViewById(id);
      if (tvwPurposeOfTravel == null) {
        break missingId;
      }

      id = R.id.tvwPurposeOfTravelLabel;
      TextView tvwPurposeOfTravelLabel = rootView.findViewById(id);
      if (tvwPurposeOfTravelLabel == null) {
        break missingId;
      }

      id = R.id.tvwReturnDateWaitlist;
      TextView tvwReturnDateWaitlist = rootView.findViewById(id);
      if (tvwReturnDateWaitlist == null) {
        break missingId;
      }

      id = R.id.tvwReturnFlightLabel;
      TextView tvwReturnFlightLabel = rootView.findViewById(id);
      if (tvwReturnFlightLabel == null) {
        break missingId;
      }

      id = R.id.tvwReturnTimeRangeFrom;
      TextView tvwReturnTimeRangeFrom = rootView.findViewById(id);
      if (tvwReturnTimeRangeFrom == null) {
        break missingId;
      }

      id = R.id.tvwReturnTimeRangeLabel;
      TextView tvwReturnTimeRangeLabel = rootView.findViewById(id);
      if (tvwReturnTimeRangeLabel == null) {
        break missingId;
      }

      id = R.id.tvwReturnTimeRangeTo;
      TextView tvwReturnTimeRangeTo = rootView.findViewById(id);
      if (tvwReturnTimeRangeTo == null) {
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

      id = R.id.tvwUseWalletFirstWithCcAmount;
      TextView tvwUseWalletFirstWithCcAmount = rootView.findViewById(id);
      if (tvwUseWalletFirstWithCcAmount == null) {
        break missingId;
      }

      id = R.id.tvwUseWalletFirstWithEsalAmount;
      TextView tvwUseWalletFirstWithEsalAmount = rootView.findViewById(id);
      if (tvwUseWalletFirstWithEsalAmount == null) {
        break missingId;
      }

      id = R.id.tvwVoucherDiscount;
      TextView tvwVoucherDiscount = rootView.findViewById(id);
      if (tvwVoucherDiscount == null) {
        break missingId;
      }

      id = R.id.tvwWalletAmount;
      TextView tvwWalletAmount = rootView.findViewById(id);
      if (tvwWalletAmount == null) {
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

      id = R.id.tvwWalletFirstUsageWithCc;
      TextView tvwWalletFirstUsageWithCc = rootView.findViewById(id);
      if (tvwWalletFirstUsageWithCc == null) {
        break missingId;
      }

      id = R.id.tvwWalletFirstUsageWithEsal;
      TextView tvwWalletFirstUsageWithEsal = rootView.findViewById(id);
      if (tvwWalletFirstUsageWithEsal == null) {
        break missingId;
      }

      id = R.id.tvwWalletMethodLabel;
      TextView tvwWalletMethodLabel = rootView.findViewById(id);
      if (tvwWalletMethodLabel == null) {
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

      // EditText lookup. TextInputEditText extends EditText, so an element of that class under
      // this ID also passes.
      id = R.id.txtCvc;
      EditText txtCvc = rootView.findViewById(id);
      if (txtCvc == null) {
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

      // viewCircleLeft and viewCircleRight use the prefix view, while the two IDs after them use
      // vw. Each is looked up by its own R.id name, so the prefixes must stay as written in the
      // layout.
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

      // Last check. Passing it means every lookup above has returned a view, so execution falls
      // through to the constructor call.
      id = R.id.vwBrokenLineWallet;
      View vwBrokenLineWallet = rootView.findViewById(id);
      if (vwBrokenLineWallet == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail, because the same cast already succeeded at the
      // start of the block. It and activityQuickBookingDetails are both passed, giving the
      // constructor the same object twice.
      return new ActivityQuickBookingDetailsBinding((LinearLayout) rootView,
          activityQuickBookingDetails, appBarBookingDetails, brokenLine1, btnBack,
          btnCancelQuickBooking, btnEditCreditCard, btnSaveChangesBooking, cardAllPassengers,
          cardBooking, cardDepartureWaitlist, cardEmployeeNotes, cardPaymentMethod,
          cardPaymentMethodModify, cardPreferences, cardReturnWaitlist, cardVoucher, cardWarning,
          cbCreditCard, cbEsalModify, imgCabins, imgCardIcon, imgCorporatePaymentLogo, imgCoupon,
          imgCreditCardPaymentIcon, imgCvvInfo, imgDepartureTimeFrom, imgDepartureTimeTo,
          imgDurations, imgEmployeeNotes, imgEsalLogo, imgEsalPaymentModify, imgInfo, imgMadaLogo,
          imgMasterCardLogo, imgMaxBudget, imgPassengers, imgPayment, imgPaymentModify,
          imgPlaneDepart, imgPlaneIcon, imgPrefIcon, imgReturnPlaneIcon, imgReturnTimeFrom,
          imgReturnTimeTo, imgStops, imgUseWalletFirstWithCc, imgUseWalletFirstWithEsal,
          imgVisaLogo, imgWalletIcon, imgWarning, line1, line2, line3, line4, line5,
          lineCreditCardModify, lineEsalAccount, lnrBaggagesInbound, lnrBaggagesOutbound,
          lnrDepDuration, lnrRetDuration, pbarLoadAirlines, progressVoucher, relAirlinesHeader,
          relApprovalStatus, relCabinQuickBook, relCardAllPassengers, relCardBooking, relCardCvc,
          relCardDepartureWaitlist, relCardDetails, relCardInfo, relCardPaymentMethod,
          relCardPaymentMethodModify, relCardPreferences, relCardReturnWaitlist, relCardVoucher,
          relCorpPolicyDetails, relCorporateDetails, relCorporatePaymentMethod, relCouponHeader,
          relCreditCardPayment, relCreditCardPaymentMethod, relCreditCardPaymentType,
          relDepartureHeader, relDepartureTimeFrom, relDepartureTimeTo, relEmployeeNotesHeader,
          relEnterVoucher, relEsalDetails, relEsalPaymentMethod, relEsalPaymentModify, relFromTime,
          relMaxBudget, relMaxDuration, relMaxPriceDetails, relPassengerHeader, relPaymentHeader,
          relPaymentHeaderModify, relPrefHeader, relReturnHeader, relReturnPref, relReturnTimeFrom,
          relReturnTimeTo, relStops, relToTime, relTotalCorporate, relUseWalletFirst,
          relWalletDetails, relWalletFirstWithCc, relWalletFirstWithEsal, relWalletPaymentMethod,
          svwQuickBookingDetails, switchUseWalletFirst, tblAdults, tblAirlinesQuickBook,
          tblChildren, tblDepartureFlightsWaitlist, tblInfants, tblReturnFlightsWaitlist,
          timeRangeline2, tlCvc, tlVoucherCode, toolbarBookingDetails, tvwAirlinesQuickBook,
          tvwAirlinesToggleSelect, tvwAkeedCareContact, tvwApprovalStatusLabel,
          tvwBaggageQtyInbound, tvwBaggageQtyLabelInbound, tvwBaggageQtyLabelOutbound,
          tvwBaggageQtyOutbound, tvwBookingDetailsTitle, tvwCabinLabel, tvwCabinSelected,
          tvwCardLabel, tvwCardNumber, tvwCardPaymentLabel, tvwCarryOnInbound,
          tvwCarryOnLabelInbound, tvwCarryOnLabelOutbound, tvwCarryOnOutbound, tvwCcSplitAmount,
          tvwCityFrom, tvwCityFullFrom, tvwCityFullTo, tvwCityTo, tvwConfirmationFeesLabel,
          tvwCorporateAmount, tvwCorporateMethodLabel, tvwCorporateName, tvwCorporateNameCenter,
          tvwCorporateStatus, tvwCorporateTotalLabel, tvwCouponCodeLabel, tvwCreditCardNumber,
          tvwCreditCardPaymentLabel, tvwCvcLabel, tvwDateDuration, tvwDepTimeRangeLabel,
          tvwDepartureDateWaitlist, tvwDepartureTimeRangeFrom, tvwDepartureTimeRangeTo,
          tvwDiscountPercEsal, tvwEmployeeNotes, tvwEmployeeNotesLabel, tvwEsalLabel,
          tvwEsalPaymentModifyLabel, tvwEsalSplitAmount, tvwFareRuleFlightInbound,
          tvwFareRuleFlightOutbound, tvwFlightLabel, tvwMaxBudgetLabel, tvwMaxStops,
          tvwMaxStopsLabel, tvwMaxTripDuration, tvwMaxTripDurationLabel, tvwMethodLabel,
          tvwPassengerLabel, tvwPassengerQty, tvwPaymentMethodLabel, tvwPaymentMethodLabelModify,
          tvwPreferencesLabel, tvwPurposeOfTravel, tvwPurposeOfTravelLabel, tvwReturnDateWaitlist,
          tvwReturnFlightLabel, tvwReturnTimeRangeFrom, tvwReturnTimeRangeLabel,
          tvwReturnTimeRangeTo, tvwTotalPrice, tvwTripTaxesLabel, tvwTripTotalLabel,
          tvwUseWalletFirstLabel, tvwUseWalletFirstWithCcAmount, tvwUseWalletFirstWithEsalAmount,
          tvwVoucherDiscount, tvwWalletAmount, tvwWalletBreakdownRestricted, tvwWalletCurrentAmount,
          tvwWalletFirstUsageWithCc, tvwWalletFirstUsageWithEsal, tvwWalletMethodLabel,
          tvwWarningLabel, tvwWarningSubLabel, txtCvc, txtMaxBudget, txtVoucherCode, viewCircleLeft,
          viewCircleRight, vwBackground, vwBrokenLineWallet);
    }
    // Reached only through a break, since a fully successful pass returns inside the block. id
    // then holds the ID whose lookup returned null, and getResourceName turns it into a readable
    // package:type/entry name, for example one ending in id/btnBack.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying that name, never as null fields,
    // so callers of bind or inflate do not receive a partly filled binding. The message reads
    // "Missing required view with ID: " followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
