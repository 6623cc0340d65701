/*
 * Connects the activity_quick_booking_request layout to typed, non-null references to its root and
 * to each view that the layout must contain, so callers reach views through fields instead of
 * repeated findViewById calls. Control flows from either inflate overload, which builds the view
 * tree from the layout resource, into bind. bind looks up each required ID under the root and
 * passes the results to the private constructor. bind either returns a complete object or throws a
 * NullPointerException that names the first absent ID, so a partly filled binding is never
 * returned. The object only holds references; it sets no text, listeners or visibility on any
 * view.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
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

/**
 * An immutable holder: every field is final and is assigned once in the private constructor, and
 * the only way to get an instance is the static bind method, called directly or through inflate.
 * Keeping an instance alive keeps every referenced view reachable, and through View.getContext
 * their Context as well, for as long as the instance lives.
 */
public final class ActivityQuickBookingRequestBinding implements ViewBinding {
  /**
   * The same object as activityQuickBookingConfirmation. It is kept private and exposed through
   * getRoot, which is the method the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout root itself, not a child found by ID. bind casts rootView to RelativeLayout for
   * this field, so the field is set even if the root has no android:id, and it is never null once
   * construction succeeds.
   */
  @NonNull
  public final RelativeLayout activityQuickBookingConfirmation;

  /**
   * Found by R.id.appBarBookingConfirmation. AppBarLayout comes from the Material Components
   * library and extends LinearLayout with a vertical orientation.
   */
  @NonNull
  public final AppBarLayout appBarBookingConfirmation;

  /**
   * brokenLine1 to brokenLine3 are typed as plain View, so bind accepts a widget of any class
   * under their IDs and fails only when an ID is absent from the tree.
   */
  @NonNull
  public final View brokenLine1;

  @NonNull
  public final View brokenLine2;

  @NonNull
  public final View brokenLine3;

  /**
   * btnBack, btnChatSupport and btnTermsAndCondition are ImageButtons, while the other btn fields
   * are Buttons. A layout element of an unrelated class under one of these IDs makes bind throw
   * ClassCastException, not the missing-ID NullPointerException.
   */
  @NonNull
  public final ImageButton btnBack;

  /**
   * Button extends TextView, and subclasses such as Material's MaterialButton extend Button, so
   * those classes also satisfy this field's type when bind assigns the lookup result.
   */
  @NonNull
  public final Button btnBookRequest;

  @NonNull
  public final Button btnChangePassengers;

  @NonNull
  public final Button btnChangePreferences;

  /**
   * An ImageButton placed between Button fields. Changing the XML element for this ID to a Button,
   * or the reverse for a neighbour, makes the typed assignment in bind fail.
   */
  @NonNull
  public final ImageButton btnChatSupport;

  @NonNull
  public final Button btnEditCreditCard;

  @NonNull
  public final Button btnLearnMore;

  @NonNull
  public final ImageButton btnTermsAndCondition;

  /**
   * Card containers, each found by its own ID. Because findViewById searches the whole subtree,
   * any views inside a card that have fields of their own are bound directly, not reached through
   * the card.
   */
  @NonNull
  public final CardView cardAllPassengers;

  @NonNull
  public final CardView cardBooking;

  @NonNull
  public final CardView cardEmployeeNotes;

  @NonNull
  public final CardView cardPaymentMethod;

  @NonNull
  public final CardView cardPreferences;

  @NonNull
  public final CardView cardSavePref;

  @NonNull
  public final CardView cardTermsAndCond;

  @NonNull
  public final CardView cardVoucher;

  /**
   * The first three cb fields are typed as ImageButton. ImageButton does not implement Checkable,
   * so these views hold no checked state of their own, unlike cbSavePreferences.
   */
  @NonNull
  public final ImageButton cbCorporatePayment;

  @NonNull
  public final ImageButton cbCreditCard;

  @NonNull
  public final ImageButton cbEsal;

  /**
   * A real CheckBox, a CompoundButton with its own checked state that can be read through
   * isChecked and changed through setChecked.
   */
  @NonNull
  public final CheckBox cbSavePreferences;

  /**
   * ImageView fields run from here to imgWarningIcon, each bound by the ID of the same name.
   * ImageView subclasses, including ImageButton and AppCompatImageView, also satisfy the type.
   */
  @NonNull
  public final ImageView imgAirlineSelectedIcon;

  @NonNull
  public final ImageView imgCabins;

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
  public final ImageView imgDepartureTimeFrom;

  @NonNull
  public final ImageView imgDurations;

  @NonNull
  public final ImageView imgEmployeeNotes;

  @NonNull
  public final ImageView imgEsalPayment;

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
  public final ImageView imgPlaneDepart;

  @NonNull
  public final ImageView imgPrefIcon;

  @NonNull
  public final ImageView imgPurposeArrowLogo;

  @NonNull
  public final ImageView imgReturnTimeFrom;

  @NonNull
  public final ImageView imgStops;

  @NonNull
  public final ImageView imgVisaLogo;

  @NonNull
  public final ImageView imgWarningIcon;

  /**
   * The line fields, like the brokenLine ones, are typed as View, so bind checks only their
   * presence, not their class.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View lineCorporate;

  @NonNull
  public final View lineCreditCard;

  @NonNull
  public final View lineSadadAccount;

  /**
   * The only LinearLayout field. bind neither reads nor changes its children, so its content is
   * whatever the layout declares or what callers add later.
   */
  @NonNull
  public final LinearLayout lnrAirlinesQuickBook;

  /**
   * A ProgressBar bound by R.id.progressVoucher. bind leaves its visibility and progress state as
   * the layout sets them.
   */
  @NonNull
  public final ProgressBar progressVoucher;

  /**
   * RelativeLayout fields run from here to relcorpSelection and are grouping containers located by
   * ID. Each one is a separate field, even when one of them contains another.
   */
  @NonNull
  public final RelativeLayout relAirlinesHeader;

  @NonNull
  public final RelativeLayout relAvailableTripDetails;

  @NonNull
  public final RelativeLayout relCabinQuickBook;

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
  public final RelativeLayout relCouponHeader;

  @NonNull
  public final RelativeLayout relCovidAlert;

  @NonNull
  public final RelativeLayout relCreditCardPayment;

  @NonNull
  public final RelativeLayout relCreditCardPaymentType;

  @NonNull
  public final RelativeLayout relDepartureTimeRange;

  @NonNull
  public final RelativeLayout relEmployeeNotes;

  @NonNull
  public final RelativeLayout relEmployeeNotesHeader;

  @NonNull
  public final RelativeLayout relEnterVoucher;

  @NonNull
  public final RelativeLayout relEsalPayment;

  @NonNull
  public final RelativeLayout relFromTime;

  @NonNull
  public final RelativeLayout relMaxBudget;

  @NonNull
  public final RelativeLayout relMaxDuration;

  @NonNull
  public final RelativeLayout relPassengerHeader;

  @NonNull
  public final RelativeLayout relPaymentHeader;

  @NonNull
  public final RelativeLayout relPrefHeader;

  @NonNull
  public final RelativeLayout relPurposeSelect;

  @NonNull
  public final RelativeLayout relQuickBooking;

  @NonNull
  public final RelativeLayout relReturnPref;

  @NonNull
  public final RelativeLayout relStops;

  @NonNull
  public final RelativeLayout relToTime;

  @NonNull
  public final RelativeLayout relUseWalletFirst;

  /**
   * relcorpSelection, with a lowercase c, is a different field and ID from relCorporateSelection.
   * Java identifiers and resource IDs are case-sensitive, so both must exist in the layout for
   * bind to succeed.
   */
  @NonNull
  public final RelativeLayout relcorpSelection;

  /**
   * A HorizontalScrollView accepts only one direct child, so any content that scrolls sideways
   * sits inside that single child.
   */
  @NonNull
  public final HorizontalScrollView svwAirlines;

  /**
   * A ScrollView likewise hosts only one direct child, and adding a second one throws
   * IllegalStateException.
   */
  @NonNull
  public final ScrollView svwWaitlist;

  /**
   * This is android.widget.Switch. SwitchCompat extends CompoundButton, not this class, so a
   * layout that declared SwitchCompat or a Material switch under this ID would fail the cast in
   * bind.
   */
  @NonNull
  public final Switch switchUseWalletFirst;

  /**
   * tblAdults, tblChildren and tblInfants are TableLayouts. bind only finds them and leaves any
   * rows to the layout or to callers.
   */
  @NonNull
  public final TableLayout tblAdults;

  @NonNull
  public final TableLayout tblChildren;

  @NonNull
  public final TableLayout tblInfants;

  /**
   * tlCvc and tlVoucherCode are Material TextInputLayouts, which decorate a wrapped text field
   * with hint, error and helper text. The field each one wraps is available from getEditText().
   */
  @NonNull
  public final TextInputLayout tlCvc;

  @NonNull
  public final TextInputLayout tlVoucherCode;

  /**
   * This is androidx.appcompat.widget.Toolbar. The framework android.widget.Toolbar is a different
   * class, so the element with this ID must be the AppCompat Toolbar or a subclass such as
   * MaterialToolbar.
   */
  @NonNull
  public final Toolbar toolbarBookingConfirmation;

  /**
   * TextView fields run from here to tvwWalletCurrentAmount, each bound by an identical ID.
   * Button, EditText and CheckBox all extend TextView, so the type check on these fields admits
   * those classes too.
   */
  @NonNull
  public final TextView tvwAirlinesQuickBook;

  @NonNull
  public final TextView tvwAkeedCareContact;

  @NonNull
  public final TextView tvwAlertDesc;

  @NonNull
  public final TextView tvwAlertTitle;

  @NonNull
  public final TextView tvwBookingConfirmationTitle;

  @NonNull
  public final TextView tvwCabinLabel;

  @NonNull
  public final TextView tvwCabinSelected;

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
  public final TextView tvwCompanyLabel;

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
  public final TextView tvwCvcLabel;

  @NonNull
  public final TextView tvwDateDuration;

  @NonNull
  public final TextView tvwDepTimeRange;

  @NonNull
  public final TextView tvwDepTimeRangeLabel;

  @NonNull
  public final TextView tvwDiscountPercEsal;

  @NonNull
  public final TextView tvwEmployeeNotesLabel;

  @NonNull
  public final TextView tvwEsalPaymentLabel;

  @NonNull
  public final TextView tvwInitApprovalProcessLabel;

  @NonNull
  public final TextView tvwMaxBudgetLabel;

  @NonNull
  public final TextView tvwMaxPrice;

  @NonNull
  public final TextView tvwMaxStops;

  @NonNull
  public final TextView tvwMaxStopsLabel;

  @NonNull
  public final TextView tvwMaxTripDuration;

  @NonNull
  public final TextView tvwMaxTripDurationLabel;

  @NonNull
  public final TextView tvwPassengerLabel;

  @NonNull
  public final TextView tvwPassengerQty;

  @NonNull
  public final TextView tvwPaymentMethodLabel;

  @NonNull
  public final TextView tvwPaymentsWillBeChargedLabel;

  @NonNull
  public final TextView tvwPreferencesLabel;

  @NonNull
  public final TextView tvwPurposeLabel;

  @NonNull
  public final TextView tvwPurposeSelected;

  @NonNull
  public final TextView tvwReturnTimeRange;

  @NonNull
  public final TextView tvwReturnTimeRangeLabel;

  @NonNull
  public final TextView tvwTermsAndCon;

  @NonNull
  public final TextView tvwTermsAndConAgree;

  @NonNull
  public final TextView tvwTotalPrice;

  @NonNull
  public final TextView tvwTripTaxesLabel;

  @NonNull
  public final TextView tvwTripTotalLabel;

  @NonNull
  public final TextView tvwUseWalletFirstLabel;

  @NonNull
  public final TextView tvwVoucherDiscount;

  @NonNull
  public final TextView tvwWalletBreakdownRestricted;

  @NonNull
  public final TextView tvwWalletCurrentAmount;

  /**
   * txtCvc, txtEmployeeNotes and txtVoucherCode are EditTexts, which extend TextView with editable
   * text. User input is read through getText().
   */
  @NonNull
  public final EditText txtCvc;

  @NonNull
  public final EditText txtEmployeeNotes;

  @NonNull
  public final EditText txtVoucherCode;

  /**
   * viewCircleLeft and viewCircleRight are plain Views, so bind checks only that their IDs are
   * present.
   */
  @NonNull
  public final View viewCircleLeft;

  @NonNull
  public final View viewCircleRight;

  /**
   * The last field in declaration order. Its lookup is the final check in bind before the
   * constructor runs.
   */
  @NonNull
  public final View vwBrokenLineWallet;

  /**
   * The constructor is private, so only bind creates instances, and only after every lookup has
   * returned non-null. The parameters arrive in the same order as the fields are declared.
   */
  private ActivityQuickBookingRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityQuickBookingConfirmation,
      @NonNull AppBarLayout appBarBookingConfirmation, @NonNull View brokenLine1,
      @NonNull View brokenLine2, @NonNull View brokenLine3, @NonNull ImageButton btnBack,
      @NonNull Button btnBookRequest, @NonNull Button btnChangePassengers,
      @NonNull Button btnChangePreferences, @NonNull ImageButton btnChatSupport,
      @NonNull Button btnEditCreditCard, @NonNull Button btnLearnMore,
      @NonNull ImageButton btnTermsAndCondition, @NonNull CardView cardAllPassengers,
      @NonNull CardView cardBooking, @NonNull CardView cardEmployeeNotes,
      @NonNull CardView cardPaymentMethod, @NonNull CardView cardPreferences,
      @NonNull CardView cardSavePref, @NonNull CardView cardTermsAndCond,
      @NonNull CardView cardVoucher, @NonNull ImageButton cbCorporatePayment,
      @NonNull ImageButton cbCreditCard, @NonNull ImageButton cbEsal,
      @NonNull CheckBox cbSavePreferences, @NonNull ImageView imgAirlineSelectedIcon,
      @NonNull ImageView imgCabins, @NonNull ImageView imgCorporateArrowLogo,
      @NonNull ImageView imgCorporateLogo, @NonNull ImageView imgCoupon,
      @NonNull ImageView imgCreditCardPaymentIcon, @NonNull ImageView imgCvvInfo,
      @NonNull ImageView imgDepartureTimeFrom, @NonNull ImageView imgDurations,
      @NonNull ImageView imgEmployeeNotes, @NonNull ImageView imgEsalPayment,
      @NonNull ImageView imgInfo, @NonNull ImageView imgMadaLogo,
      @NonNull ImageView imgMasterCardLogo, @NonNull ImageView imgMaxBudget,
      @NonNull ImageView imgPassengers, @NonNull ImageView imgPayment,
      @NonNull ImageView imgPlaneDepart, @NonNull ImageView imgPrefIcon,
      @NonNull ImageView imgPurposeArrowLogo, @NonNull ImageView imgReturnTimeFrom,
      @NonNull ImageView imgStops, @NonNull ImageView imgVisaLogo,
      @NonNull ImageView imgWarningIcon, @NonNull View line2, @NonNull View line4,
      @NonNull View line5, @NonNull View lineCorporate, @NonNull View lineCreditCard,
      @NonNull View lineSadadAccount, @NonNull LinearLayout lnrAirlinesQuickBook,
      @NonNull ProgressBar progressVoucher, @NonNull RelativeLayout relAirlinesHeader,
      @NonNull RelativeLayout relAvailableTripDetails, @NonNull RelativeLayout relCabinQuickBook,
      @NonNull RelativeLayout relCardCvc, @NonNull RelativeLayout relCardInfo,
      @NonNull RelativeLayout relCorpPurposeSelection, @NonNull RelativeLayout relCorporatePayment,
      @NonNull RelativeLayout relCorporateSelect, @NonNull RelativeLayout relCorporateSelection,
      @NonNull RelativeLayout relCouponHeader, @NonNull RelativeLayout relCovidAlert,
      @NonNull RelativeLayout relCreditCardPayment,
      @NonNull RelativeLayout relCreditCardPaymentType,
      @NonNull RelativeLayout relDepartureTimeRange, @NonNull RelativeLayout relEmployeeNotes,
      @NonNull RelativeLayout relEmployeeNotesHeader, @NonNull RelativeLayout relEnterVoucher,
      @NonNull RelativeLayout relEsalPayment, @NonNull RelativeLayout relFromTime,
      @NonNull RelativeLayout relMaxBudget, @NonNull RelativeLayout relMaxDuration,
      @NonNull RelativeLayout relPassengerHeader, @NonNull RelativeLayout relPaymentHeader,
      @NonNull RelativeLayout relPrefHeader, @NonNull RelativeLayout relPurposeSelect,
      @NonNull RelativeLayout relQuickBooking, @NonNull RelativeLayout relReturnPref,
      @NonNull RelativeLayout relStops, @NonNull RelativeLayout relToTime,
      @NonNull RelativeLayout relUseWalletFirst, @NonNull RelativeLayout relcorpSelection,
      @NonNull HorizontalScrollView svwAirlines, @NonNull ScrollView svwWaitlist,
      @NonNull Switch switchUseWalletFirst, @NonNull TableLayout tblAdults,
      @NonNull TableLayout tblChildren, @NonNull TableLayout tblInfants,
      @NonNull TextInputLayout tlCvc, @NonNull TextInputLayout tlVoucherCode,
      @NonNull Toolbar toolbarBookingConfirmation, @NonNull TextView tvwAirlinesQuickBook,
      @NonNull TextView tvwAkeedCareContact, @NonNull TextView tvwAlertDesc,
      @NonNull TextView tvwAlertTitle, @NonNull TextView tvwBookingConfirmationTitle,
      @NonNull TextView tvwCabinLabel, @NonNull TextView tvwCabinSelected,
      @NonNull TextView tvwCardPaymentLabel, @NonNull TextView tvwCityFrom,
      @NonNull TextView tvwCityFullFrom, @NonNull TextView tvwCityFullTo,
      @NonNull TextView tvwCityTo, @NonNull TextView tvwCompanyLabel,
      @NonNull TextView tvwConfirmationFeesLabel, @NonNull TextView tvwCorporatePaymentLabel,
      @NonNull TextView tvwCorporateSelected, @NonNull TextView tvwCouponCodeLabel,
      @NonNull TextView tvwCreditCardNumber, @NonNull TextView tvwCreditCardPaymentLabel,
      @NonNull TextView tvwCvcLabel, @NonNull TextView tvwDateDuration,
      @NonNull TextView tvwDepTimeRange, @NonNull TextView tvwDepTimeRangeLabel,
      @NonNull TextView tvwDiscountPercEsal, @NonNull TextView tvwEmployeeNotesLabel,
      @NonNull TextView tvwEsalPaymentLabel, @NonNull TextView tvwInitApprovalProcessLabel,
      @NonNull TextView tvwMaxBudgetLabel, @NonNull TextView tvwMaxPrice,
      @NonNull TextView tvwMaxStops, @NonNull TextView tvwMaxStopsLabel,
      @NonNull TextView tvwMaxTripDuration, @NonNull TextView tvwMaxTripDurationLabel,
      @NonNull TextView tvwPassengerLabel, @NonNull TextView tvwPassengerQty,
      @NonNull TextView tvwPaymentMethodLabel, @NonNull TextView tvwPaymentsWillBeChargedLabel,
      @NonNull TextView tvwPreferencesLabel, @NonNull TextView tvwPurposeLabel,
      @NonNull TextView tvwPurposeSelected, @NonNull TextView tvwReturnTimeRange,
      @NonNull TextView tvwReturnTimeRangeLabel, @NonNull TextView tvwTermsAndCon,
      @NonNull TextView tvwTermsAndConAgree, @NonNull TextView tvwTotalPrice,
      @NonNull TextView tvwTripTaxesLabel, @NonNull TextView tvwTripTotalLabel,
      @NonNull TextView tvwUseWalletFirstLabel, @NonNull TextView tvwVoucherDiscount,
      @NonNull TextView tvwWalletBreakdownRestricted, @NonNull TextView tvwWalletCurrentAmount,
      @NonNull EditText txtCvc, @NonNull EditText txtEmployeeNotes,
      @NonNull EditText txtVoucherCode, @NonNull View viewCircleLeft,
      @NonNull View viewCircleRight, @NonNull View vwBrokenLineWallet) {
    // The root is stored for getRoot. bind passes the same RelativeLayout here and as
    // activityQuickBookingConfirmation, so both fields point to one object.
    this.rootView = rootView;
    // These assignments copy references only; no view is created, cloned or altered while the
    // binding is built.
    this.activityQuickBookingConfirmation = activityQuickBookingConfirmation;
    this.appBarBookingConfirmation = appBarBookingConfirmation;
    this.brokenLine1 = brokenLine1;
    this.brokenLine2 = brokenLine2;
    this.brokenLine3 = brokenLine3;
    this.btnBack = btnBack;
    this.btnBookRequest = btnBookRequest;
    this.btnChangePassengers = btnChangePassengers;
    this.btnChangePreferences = btnChangePreferences;
    this.btnChatSupport = btnChatSupport;
    this.btnEditCreditCard = btnEditCreditCard;
    this.btnLearnMore = btnLearnMore;
    this.btnTermsAndCondition = btnTermsAndCondition;
    this.cardAllPassengers = cardAllPassengers;
    this.cardBooking = cardBooking;
    this.cardEmployeeNotes = cardEmployeeNotes;
    this.cardPaymentMethod = cardPaymentMethod;
    this.cardPreferences = cardPreferences;
    this.cardSavePref = cardSavePref;
    this.cardTermsAndCond = cardTermsAndCond;
    this.cardVoucher = cardVoucher;
    this.cbCorporatePayment = cbCorporatePayment;
    this.cbCreditCard = cbCreditCard;
    this.cbEsal = cbEsal;
    this.cbSavePreferences = cbSavePreferences;
    this.imgAirlineSelectedIcon = imgAirlineSelectedIcon;
    this.imgCabins = imgCabins;
    this.imgCorporateArrowLogo = imgCorporateArrowLogo;
    this.imgCorporateLogo = imgCorporateLogo;
    this.imgCoupon = imgCoupon;
    this.imgCreditCardPaymentIcon = imgCreditCardPaymentIcon;
    this.imgCvvInfo = imgCvvInfo;
    this.imgDepartureTimeFrom = imgDepartureTimeFrom;
    this.imgDurations = imgDurations;
    this.imgEmployeeNotes = imgEmployeeNotes;
    this.imgEsalPayment = imgEsalPayment;
    this.imgInfo = imgInfo;
    this.imgMadaLogo = imgMadaLogo;
    this.imgMasterCardLogo = imgMasterCardLogo;
    this.imgMaxBudget = imgMaxBudget;
    this.imgPassengers = imgPassengers;
    this.imgPayment = imgPayment;
    this.imgPlaneDepart = imgPlaneDepart;
    this.imgPrefIcon = imgPrefIcon;
    this.imgPurposeArrowLogo = imgPurposeArrowLogo;
    this.imgReturnTimeFrom = imgReturnTimeFrom;
    this.imgStops = imgStops;
    this.imgVisaLogo = imgVisaLogo;
    this.imgWarningIcon = imgWarningIcon;
    this.line2 = line2;
    this.line4 = line4;
    this.line5 = line5;
    this.lineCorporate = lineCorporate;
    this.lineCreditCard = lineCreditCard;
    this.lineSadadAccount = lineSadadAccount;
    this.lnrAirlinesQuickBook = lnrAirlinesQuickBook;
    this.progressVoucher = progressVoucher;
    this.relAirlinesHeader = relAirlinesHeader;
    this.relAvailableTripDetails = relAvailableTripDetails;
    this.relCabinQuickBook = relCabinQuickBook;
    this.relCardCvc = relCardCvc;
    this.relCardInfo = relCardInfo;
    this.relCorpPurposeSelection = relCorpPurposeSelection;
    this.relCorporatePayment = relCorporatePayment;
    this.relCorporateSelect = relCorporateSelect;
    this.relCorporateSelection = relCorporateSelection;
    this.relCouponHeader = relCouponHeader;
    this.relCovidAlert = relCovidAlert;
    this.relCreditCardPayment = relCreditCardPayment;
    this.relCreditCardPaymentType = relCreditCardPaymentType;
    this.relDepartureTimeRange = relDepartureTimeRange;
    this.relEmployeeNotes = relEmployeeNotes;
    this.relEmployeeNotesHeader = relEmployeeNotesHeader;
    this.relEnterVoucher = relEnterVoucher;
    this.relEsalPayment = relEsalPayment;
    this.relFromTime = relFromTime;
    this.relMaxBudget = relMaxBudget;
    this.relMaxDuration = relMaxDuration;
    this.relPassengerHeader = relPassengerHeader;
    this.relPaymentHeader = relPaymentHeader;
    this.relPrefHeader = relPrefHeader;
    this.relPurposeSelect = relPurposeSelect;
    this.relQuickBooking = relQuickBooking;
    this.relReturnPref = relReturnPref;
    this.relStops = relStops;
    this.relToTime = relToTime;
    this.relUseWalletFirst = relUseWalletFirst;
    this.relcorpSelection = relcorpSelection;
    this.svwAirlines = svwAirlines;
    this.svwWaitlist = svwWaitlist;
    this.switchUseWalletFirst = switchUseWalletFirst;
    this.tblAdults = tblAdults;
    this.tblChildren = tblChildren;
    this.tblInfants = tblInfants;
    this.tlCvc = tlCvc;
    this.tlVoucherCode = tlVoucherCode;
    this.toolbarBookingConfirmation = toolbarBookingConfirmation;
    this.tvwAirlinesQuickBook = tvwAirlinesQuickBook;
    this.tvwAkeedCareContact = tvwAkeedCareContact;
    this.tvwAlertDesc = tvwAlertDesc;
    this.tvwAlertTitle = tvwAlertTitle;
    this.tvwBookingConfirmationTitle = tvwBookingConfirmationTitle;
    this.tvwCabinLabel = tvwCabinLabel;
    this.tvwCabinSelected = tvwCabinSelected;
    this.tvwCardPaymentLabel = tvwCardPaymentLabel;
    this.tvwCityFrom = tvwCityFrom;
    this.tvwCityFullFrom = tvwCityFullFrom;
    this.tvwCityFullTo = tvwCityFullTo;
    this.tvwCityTo = tvwCityTo;
    this.tvwCompanyLabel = tvwCompanyLabel;
    this.tvwConfirmationFeesLabel = tvwConfirmationFeesLabel;
    this.tvwCorporatePaymentLabel = tvwCorporatePaymentLabel;
    this.tvwCorporateSelected = tvwCorporateSelected;
    this.tvwCouponCodeLabel = tvwCouponCodeLabel;
    this.tvwCreditCardNumber = tvwCreditCardNumber;
    this.tvwCreditCardPaymentLabel = tvwCreditCardPaymentLabel;
    this.tvwCvcLabel = tvwCvcLabel;
    this.tvwDateDuration = tvwDateDuration;
    this.tvwDepTimeRange = tvwDepTimeRange;
    this.tvwDepTimeRangeLabel = tvwDepTimeRangeLabel;
    this.tvwDiscountPercEsal = tvwDiscountPercEsal;
    this.tvwEmployeeNotesLabel = tvwEmployeeNotesLabel;
    this.tvwEsalPaymentLabel = tvwEsalPaymentLabel;
    this.tvwInitApprovalProcessLabel = tvwInitApprovalProcessLabel;
    this.tvwMaxBudgetLabel = tvwMaxBudgetLabel;
    this.tvwMaxPrice = tvwMaxPrice;
    this.tvwMaxStops = tvwMaxStops;
    this.tvwMaxStopsLabel = tvwMaxStopsLabel;
    this.tvwMaxTripDuration = tvwMaxTripDuration;
    this.tvwMaxTripDurationLabel = tvwMaxTripDurationLabel;
    this.tvwPassengerLabel = tvwPassengerLabel;
    this.tvwPassengerQty = tvwPassengerQty;
    this.tvwPaymentMethodLabel = tvwPaymentMethodLabel;
    this.tvwPaymentsWillBeChargedLabel = tvwPaymentsWillBeChargedLabel;
    this.tvwPreferencesLabel = tvwPreferencesLabel;
    this.tvwPurposeLabel = tvwPurposeLabel;
    this.tvwPurposeSelected = tvwPurposeSelected;
    this.tvwReturnTimeRange = tvwReturnTimeRange;
    this.tvwReturnTimeRangeLabel = tvwReturnTimeRangeLabel;
    this.tvwTermsAndCon = tvwTermsAndCon;
    this.tvwTermsAndConAgree = tvwTermsAndConAgree;
    this.tvwTotalPrice = tvwTotalPrice;
    this.tvwTripTaxesLabel = tvwTripTaxesLabel;
    this.tvwTripTotalLabel = tvwTripTotalLabel;
    this.tvwUseWalletFirstLabel = tvwUseWalletFirstLabel;
    this.tvwVoucherDiscount = tvwVoucherDiscount;
    this.tvwWalletBreakdownRestricted = tvwWalletBreakdownRestricted;
    this.tvwWalletCurrentAmount = tvwWalletCurrentAmount;
    this.txtCvc = txtCvc;
    this.txtEmployeeNotes = txtEmployeeNotes;
    this.txtVoucherCode = txtVoucherCode;
    this.viewCircleLeft = viewCircleLeft;
    this.viewCircleRight = viewCircleRight;
    this.vwBrokenLineWallet = vwBrokenLineWallet;
  }

  /**
   * A covariant override: ViewBinding.getRoot returns View, and narrowing the return type to
   * RelativeLayout lets callers use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored reference. It is never null, because the constructor runs only after the
    // cast in bind has succeeded.
    return rootView;
  }

  /**
   * A convenience form for callers with no parent. Because the parent is null, the root's
   * layout_width and layout_height attributes are not turned into LayoutParams, and whatever later
   * adds the root to a parent supplies them.
   */
  @NonNull
  public static ActivityQuickBookingRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the attach branch in the
    // three-argument form cannot run on the null parent.
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, LayoutInflater uses it only to build LayoutParams of the right type
   * from the root's layout attributes; attaching happens separately below. If attachToParent is
   * true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ActivityQuickBookingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. With true, LayoutInflater.inflate would return parent
    // instead of the layout root, and bind would then cast the parent to RelativeLayout and search
    // the wrong tree.
    View root = inflater.inflate(R.layout.activity_quick_booking_request, parent, false);
    // Attaching happens before bind runs. If bind later throws for a missing view, the root has
    // already been added to parent and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind propagates to the inflate caller; no binding is returned and nothing
    // is detached.
    return bind(root);
  }

  /**
   * Works on any view that is a RelativeLayout or a subclass, not only one produced by inflate, so
   * it can bind a tree that was inflated elsewhere. Each required view must be found somewhere
   * under rootView. The method returns a full binding or throws.
   */
  @NonNull
  public static ActivityQuickBookingRequestBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // This labeled block lets every failed lookup break out of it and skip the return. Control
    // reaches the code after the block only when some required view was not found, and at that
    // moment id still holds the ID that was being checked.
    missingId: {
      // The root is cast rather than looked up, so its own ID is never checked. A root that is not
      // a RelativeLayout throws ClassCastException here, before any lookup runs.
      RelativeLayout activityQuickBookingConfirmation = (RelativeLayout) rootView;

      // id is assigned before each findViewById call, never after it. That order is what lets the
      // code after the block report exactly the ID that failed.
      id = R.id.appBarBookingConfirmation;
      // findViewById returns rootView itself if its ID matches, otherwise the first matching
      // descendant, or null if there is none. If the layout repeats an ID, only that first match
      // is bound.
      AppBarLayout appBarBookingConfirmation = rootView.findViewById(id);
      // Null is the only failure handled here. A view of the wrong class throws ClassCastException
      // at the assignment above and never reaches this test.
      if (appBarBookingConfirmation == null) {
        break missingId;
      }

      // A worked case: if the layout lacks brokenLine1, the appBarBookingConfirmation lookup
      // succeeds, id becomes R.id.brokenLine1, findViewById returns null, and the break fires.
      // Later IDs such as brokenLine2 are never searched.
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

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBookRequest;
      Button btnBookRequest = rootView.findViewById(id);
      if (btnBookRequest == null) {
        break missingId;
      }

      id = R.id.btnChangePassengers;
      Button btnChangePassengers = rootView.findViewById(id);
      if (btnChangePassengers == null) {
        break missingId;
      }

      id = R.id.btnChangePreferences;
      Button btnChangePreferences = rootView.findViewById(id);
      if (btnChangePreferences == null) {
        break missingId;
      }

      id = R.id.btnChatSupport;
      ImageButton btnChatSupport = rootView.findViewById(id);
      if (btnChatSupport == null) {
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

      id = R.id.btnTermsAndCondition;
      ImageButton btnTermsAndCondition = rootView.findViewById(id);
      if (btnTermsAndCondition == null) {
        break missingId;
      }

      // CardView comes from androidx.cardview. A MaterialCardView under this ID also passes,
      // because it extends CardView.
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

      id = R.id.cardEmployeeNotes;
      CardView cardEmployeeNotes = rootView.findViewById(id);
      if (cardEmployeeNotes == null) {
        break missingId;
      }

      id = R.id.cardPaymentMethod;
      CardView cardPaymentMethod = rootView.findViewById(id);
      if (cardPaymentMethod == null) {
        break missingId;
      }

      id = R.id.cardPreferences;
      CardView cardPreferences = rootView.findViewById(id);
      if (cardPreferences == null) {
        break missingId;
      }

      id = R.id.cardSavePref;
      CardView cardSavePref = rootView.findViewById(id);
      if (cardSavePref == null) {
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

      // A view with this ID that is a CheckBox, or of any class not derived from ImageButton,
      // fails at this assignment with ClassCastException instead of taking the missing-ID path.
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

      id = R.id.cbEsal;
      ImageButton cbEsal = rootView.findViewById(id);
      if (cbEsal == null) {
        break missingId;
      }

      // Here the expected type is CheckBox, so an ImageButton under this ID would fail the cast,
      // the reverse of the three ImageButton lookups above.
      id = R.id.cbSavePreferences;
      CheckBox cbSavePreferences = rootView.findViewById(id);
      if (cbSavePreferences == null) {
        break missingId;
      }

      id = R.id.imgAirlineSelectedIcon;
      ImageView imgAirlineSelectedIcon = rootView.findViewById(id);
      if (imgAirlineSelectedIcon == null) {
        break missingId;
      }

      id = R.id.imgCabins;
      ImageView imgCabins = rootView.findViewById(id);
      if (imgCabins == null) {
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

      id = R.id.imgDepartureTimeFrom;
      ImageView imgDepartureTimeFrom = rootView.findViewById(id);
      if (imgDepartureTimeFrom == null) {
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

      id = R.id.imgEsalPayment;
      ImageView imgEsalPayment = rootView.findViewById(id);
      if (imgEsalPayment == null) {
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

      id = R.id.imgPlaneDepart;
      ImageView imgPlaneDepart = rootView.findViewById(id);
      if (imgPlaneDepart == null) {
        break missingId;
      }

      id = R.id.imgPrefIcon;
      ImageView imgPrefIcon = rootView.findViewById(id);
      if (imgPrefIcon == null) {
        break missingId;
      }

      id = R.id.imgPurposeArrowLogo;
      ImageView imgPurposeArrowLogo = rootView.findViewById(id);
      if (imgPurposeArrowLogo == null) {
        break missingId;
      }

      id = R.id.imgReturnTimeFrom;
      ImageView imgReturnTimeFrom = rootView.findViewById(id);
      if (imgReturnTimeFrom == null) {
        break missingId;
      }

      id = R.id.imgStops;
      ImageView imgStops = rootView.findViewById(id);
      if (imgStops == null) {
        break missingId;
      }

      id = R.id.imgVisaLogo;
      ImageView imgVisaLogo = rootView.findViewById(id);
      if (imgVisaLogo == null) {
        break missingId;
      }

      id = R.id.imgWarningIcon;
      ImageView imgWarningIcon = rootView.findViewById(id);
      if (imgWarningIcon == null) {
        break missingId;
      }

      // Targets typed as plain View, such as line2, accept any class, so for these the only
      // possible failure is absence.
      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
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

      // Lookups do not depend on nesting. Wherever this LinearLayout sits in the tree,
      // findViewById reaches it from the root.
      id = R.id.lnrAirlinesQuickBook;
      LinearLayout lnrAirlinesQuickBook = rootView.findViewById(id);
      if (lnrAirlinesQuickBook == null) {
        break missingId;
      }

      // Horizontal and circular progress styles use the same ProgressBar class, so either one
      // passes this lookup.
      id = R.id.progressVoucher;
      ProgressBar progressVoucher = rootView.findViewById(id);
      if (progressVoucher == null) {
        break missingId;
      }

      // The RelativeLayout lookups start here. Some of these may contain others, and each is still
      // found because the search covers the whole subtree under rootView, not only its direct
      // children.
      id = R.id.relAirlinesHeader;
      RelativeLayout relAirlinesHeader = rootView.findViewById(id);
      if (relAirlinesHeader == null) {
        break missingId;
      }

      id = R.id.relAvailableTripDetails;
      RelativeLayout relAvailableTripDetails = rootView.findViewById(id);
      if (relAvailableTripDetails == null) {
        break missingId;
      }

      id = R.id.relCabinQuickBook;
      RelativeLayout relCabinQuickBook = rootView.findViewById(id);
      if (relCabinQuickBook == null) {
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

      id = R.id.relDepartureTimeRange;
      RelativeLayout relDepartureTimeRange = rootView.findViewById(id);
      if (relDepartureTimeRange == null) {
        break missingId;
      }

      id = R.id.relEmployeeNotes;
      RelativeLayout relEmployeeNotes = rootView.findViewById(id);
      if (relEmployeeNotes == null) {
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

      id = R.id.relEsalPayment;
      RelativeLayout relEsalPayment = rootView.findViewById(id);
      if (relEsalPayment == null) {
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

      id = R.id.relPrefHeader;
      RelativeLayout relPrefHeader = rootView.findViewById(id);
      if (relPrefHeader == null) {
        break missingId;
      }

      id = R.id.relPurposeSelect;
      RelativeLayout relPurposeSelect = rootView.findViewById(id);
      if (relPurposeSelect == null) {
        break missingId;
      }

      id = R.id.relQuickBooking;
      RelativeLayout relQuickBooking = rootView.findViewById(id);
      if (relQuickBooking == null) {
        break missingId;
      }

      id = R.id.relReturnPref;
      RelativeLayout relReturnPref = rootView.findViewById(id);
      if (relReturnPref == null) {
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

      id = R.id.relUseWalletFirst;
      RelativeLayout relUseWalletFirst = rootView.findViewById(id);
      if (relUseWalletFirst == null) {
        break missingId;
      }

      // This is searched separately from R.id.relCorporateSelection a few lookups earlier. The two
      // IDs differ in case and spelling, so finding one does not satisfy the other.
      id = R.id.relcorpSelection;
      RelativeLayout relcorpSelection = rootView.findViewById(id);
      if (relcorpSelection == null) {
        break missingId;
      }

      id = R.id.svwAirlines;
      HorizontalScrollView svwAirlines = rootView.findViewById(id);
      if (svwAirlines == null) {
        break missingId;
      }

      // Only presence and class are checked here. The single-child rule of ScrollView is enforced
      // when children are added, not by bind.
      id = R.id.svwWaitlist;
      ScrollView svwWaitlist = rootView.findViewById(id);
      if (svwWaitlist == null) {
        break missingId;
      }

      // This assignment is where a layout using SwitchCompat under this ID would throw
      // ClassCastException.
      id = R.id.switchUseWalletFirst;
      Switch switchUseWalletFirst = rootView.findViewById(id);
      if (switchUseWalletFirst == null) {
        break missingId;
      }

      // TableLayout extends LinearLayout, but a plain LinearLayout under these IDs would fail the
      // cast, because the check is against TableLayout.
      id = R.id.tblAdults;
      TableLayout tblAdults = rootView.findViewById(id);
      if (tblAdults == null) {
        break missingId;
      }

      id = R.id.tblChildren;
      TableLayout tblChildren = rootView.findViewById(id);
      if (tblChildren == null) {
        break missingId;
      }

      id = R.id.tblInfants;
      TableLayout tblInfants = rootView.findViewById(id);
      if (tblInfants == null) {
        break missingId;
      }

      // The TextInputLayout is looked up like any other view; bind does not check that it wraps an
      // EditText.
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

      // This must be the AppCompat Toolbar imported above; a framework Toolbar under this ID fails
      // the cast on this line.
      id = R.id.toolbarBookingConfirmation;
      Toolbar toolbarBookingConfirmation = rootView.findViewById(id);
      if (toolbarBookingConfirmation == null) {
        break missingId;
      }

      // The TextView lookups are the longest run. Because Button, CheckBox and EditText all extend
      // TextView, these lookups accept those classes as well.
      id = R.id.tvwAirlinesQuickBook;
      TextView tvwAirlinesQuickBook = rootView.findViewById(id);
      if (tvwAirlinesQuickBook == null) {
        break missingId;
      }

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

      id = R.id.tvwBookingConfirmationTitle;
      TextView tvwBookingConfirmationTitle = rootView.findViewById(id);
      if (tvwBookingConfirmationTitle == null) {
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

      id = R.id.tvwCompanyLabel;
      TextView tvwCompanyLabel = rootView.findViewById(id);
      if (tvwCompanyLabel == null) {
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

      // A second example: if only tvwCvcLabel were missing, every earlier lookup would succeed, id
      // would equal R.id.tvwCvcLabel at the break, and the message would end in id/tvwCvcLabel.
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

      id = R.id.tvwDepTimeRange;
      TextView tvwDepTimeRange = rootView.findViewById(id);
      if (tvwDepTimeRange == null) {
        break missingId;
      }

      id = R.id.tvwDepTimeRangeLabel;
      TextView tvwDepTimeRangeLabel = rootView.findViewById(id);
      if (tvwDepTimeRangeLabel == null) {
        break missingId;
      }

      id = R.id.tvwDiscountPercEsal;
      TextView tvwDiscountPercEsal = rootView.findViewById(id);
      if (tvwDiscountPercEsal == null) {
        break missingId;
      }

      id = R.id.tvwEmployeeNotesLabel;
      TextView tvwEmployeeNotesLabel = rootView.findViewById(id);
      if (tvwEmployeeNotesLabel == null) {
        break missingId;
      }

      id = R.id.tvwEsalPaymentLabel;
      TextView tvwEsalPaymentLabel = rootView.findViewById(id);
      if (tvwEsalPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvwInitApprovalProcessLabel;
      TextView tvwInitApprovalProcessLabel = rootView.findViewById(id);
      if (tvwInitApprovalProcessLabel == null) {
        break missingId;
      }

      id = R.id.tvwMaxBudgetLabel;
      TextView tvwMaxBudgetLabel = rootView.findViewById(id);
      if (tvwMaxBudgetLabel == null) {
        break missingId;
      }

      id = R.id.tvwMaxPrice;
      TextView tvwMaxPrice = rootView.findViewById(id);
      if (tvwMaxPrice == null) {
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

      id = R.id.tvwPaymentsWillBeChargedLabel;
      TextView tvwPaymentsWillBeChargedLabel = rootView.findViewById(id);
      if (tvwPaymentsWillBeChargedLabel == null) {
        break missingId;
      }

      id = R.id.tvwPreferencesLabel;
      TextView tvwPreferencesLabel = rootView.findViewById(id);
      if (tvwPreferencesLabel == null) {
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

      id = R.id.tvwReturnTimeRange;
      TextView tvwReturnTimeRange = rootView.findViewById(id);
      if (tvwReturnTimeRange == null) {
        break missingId;
      }

      id = R.id.tvwReturnTimeRangeLabel;
      TextView tvwReturnTimeRangeLabel = rootView.findViewById(id);
      if (tvwReturnTimeRangeLabel == null) {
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

      id = R.id.tvwVoucherDiscount;
      TextView tvwVoucherDiscount = rootView.findViewById(id);
      if (tvwVoucherDiscount == null) {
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

      // AppCompatEditText and TextInputEditText both extend EditText, so either one under this ID
      // passes the typed assignment.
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

      id = R.id.txtVoucherCode;
      EditText txtVoucherCode = rootView.findViewById(id);
      if (txtVoucherCode == null) {
        break missingId;
      }

      // viewCircleLeft and viewCircleRight are plain View targets, so only their absence can stop
      // bind here.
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

      // This is the final lookup. Getting past its null test means every required view exists and
      // has a class compatible with its field.
      id = R.id.vwBrokenLineWallet;
      View vwBrokenLineWallet = rootView.findViewById(id);
      if (vwBrokenLineWallet == null) {
        break missingId;
      }

      // rootView is cast again for the rootView parameter, while activityQuickBookingConfirmation
      // holds the result of the first cast, so both constructor arguments are the same object.
      return new ActivityQuickBookingRequestBinding((RelativeLayout) rootView,
          activityQuickBookingConfirmation, appBarBookingConfirmation, brokenLine1, brokenLine2,
          brokenLine3, btnBack, btnBookRequest, btnChangePassengers, btnChangePreferences,
          btnChatSupport, btnEditCreditCard, btnLearnMore, btnTermsAndCondition, cardAllPassengers,
          cardBooking, cardEmployeeNotes, cardPaymentMethod, cardPreferences, cardSavePref,
          cardTermsAndCond, cardVoucher, cbCorporatePayment, cbCreditCard, cbEsal,
          cbSavePreferences, imgAirlineSelectedIcon, imgCabins, imgCorporateArrowLogo,
          imgCorporateLogo, imgCoupon, imgCreditCardPaymentIcon, imgCvvInfo, imgDepartureTimeFrom,
          imgDurations, imgEmployeeNotes, imgEsalPayment, imgInfo, imgMadaLogo, imgMasterCardLogo,
          imgMaxBudget, imgPassengers, imgPayment, imgPlaneDepart, imgPrefIcon, imgPurposeArrowLogo,
          imgReturnTimeFrom, imgStops, imgVisaLogo, imgWarningIcon, line2, line4, line5,
          lineCorporate, lineCreditCard, lineSadadAccount, lnrAirlinesQuickBook, progressVoucher,
          relAirlinesHeader, relAvailableTripDetails, relCabinQuickBook, relCardCvc, relCardInfo,
          relCorpPurposeSelection, relCorporatePayment, relCorporateSelect, relCorporateSelection,
          relCouponHeader, relCovidAlert, relCreditCardPayment, relCreditCardPaymentType,
          relDepartureTimeRange, relEmployeeNotes, relEmployeeNotesHeader, relEnterVoucher,
          relEsalPayment, relFromTime, relMaxBudget, relMaxDuration, relPassengerHeader,
          relPaymentHeader, relPrefHeader, relPurposeSelect, relQuickBooking, relReturnPref,
          relStops, relToTime, relUseWalletFirst, relcorpSelection, svwAirlines, svwWaitlist,
          switchUseWalletFirst, tblAdults, tblChildren, tblInfants, tlCvc, tlVoucherCode,
          toolbarBookingConfirmation, tvwAirlinesQuickBook, tvwAkeedCareContact, tvwAlertDesc,
          tvwAlertTitle, tvwBookingConfirmationTitle, tvwCabinLabel, tvwCabinSelected,
          tvwCardPaymentLabel, tvwCityFrom, tvwCityFullFrom, tvwCityFullTo, tvwCityTo,
          tvwCompanyLabel, tvwConfirmationFeesLabel, tvwCorporatePaymentLabel, tvwCorporateSelected,
          tvwCouponCodeLabel, tvwCreditCardNumber, tvwCreditCardPaymentLabel, tvwCvcLabel,
          tvwDateDuration, tvwDepTimeRange, tvwDepTimeRangeLabel, tvwDiscountPercEsal,
          tvwEmployeeNotesLabel, tvwEsalPaymentLabel, tvwInitApprovalProcessLabel, tvwMaxBudgetLabel,
          tvwMaxPrice, tvwMaxStops, tvwMaxStopsLabel, tvwMaxTripDuration, tvwMaxTripDurationLabel,
          tvwPassengerLabel, tvwPassengerQty, tvwPaymentMethodLabel,
          tvwPaymentsWillBeChargedLabel, tvwPreferencesLabel, tvwPurposeLabel, tvwPurposeSelected,
          tvwReturnTimeRange, tvwReturnTimeRangeLabel, tvwTermsAndCon, tvwTermsAndConAgree,
          tvwTotalPrice, tvwTripTaxesLabel, tvwTripTotalLabel, tvwUseWalletFirstLabel,
          tvwVoucherDiscount, tvwWalletBreakdownRestricted, tvwWalletCurrentAmount, txtCvc,
          txtEmployeeNotes, txtVoucherCode, viewCircleLeft, viewCircleRight, vwBrokenLineWallet);
    }
    // getResourceName gives the "package:type/entry" form. For example, a layout without btnBack
    // yields "com.syribex.wcflyakeed:id/btnBack".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers are not forced to catch it. The message
    // names a single ID, the first one in lookup order that was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
