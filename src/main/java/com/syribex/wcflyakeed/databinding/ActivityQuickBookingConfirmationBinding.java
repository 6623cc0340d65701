/*
 * Holds typed references to the views of the quick booking confirmation layout, so a screen can
 * reach its toolbar, cards, payment rows, preference fields, voucher input and totals without
 * repeated lookups. inflate builds the view tree from R.layout.activity_quick_booking_confirmation
 * and hands its root to bind. bind looks up each required child by id in a fixed order and only
 * then calls the private constructor, which stores them all in final fields. The first missing id
 * stops the lookups and throws a NullPointerException naming that id, so a returned binding has
 * every field set. getRoot returns the root LinearLayout, which is also stored as
 * activityQuickBookingConfirmation.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
 * The ViewBinding contract asks only for getRoot; everything else is reached through the public
 * final fields below. Each field is assigned once in the private constructor and cannot be
 * reassigned afterwards, so callers can cache them for the life of the binding.
 */
public final class ActivityQuickBookingConfirmationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed LinearLayout because bind casts the
   * view it receives to LinearLayout before passing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the one cast root view for both
   * parameters. Changing visibility or padding through either reference therefore affects the same
   * view.
   */
  @NonNull
  public final LinearLayout activityQuickBookingConfirmation;

  @NonNull
  public final AppBarLayout appBarBookingConfirmation;

  /**
   * Typed as plain View, so the lookup for this id accepts a view of any class. Only the id has to
   * exist in the layout for bind to succeed.
   */
  @NonNull
  public final View brokenLine1;

  /**
   * The button fields mix ImageButton and Button. Each declared type must match the class the
   * layout uses for that id; otherwise bind fails with a ClassCastException instead of the
   * missing-id message.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnBookRequest;

  @NonNull
  public final ImageButton btnChatSupport;

  @NonNull
  public final ImageButton btnEditCard;

  @NonNull
  public final Button btnEditCreditCard;

  @NonNull
  public final ImageButton btnTermsAndCondition;

  /**
   * The CardView fields use the androidx.cardview class, so the layout must declare these ids with
   * that same class for the typed lookups in bind to succeed.
   */
  @NonNull
  public final CardView cardAllPassengers;

  @NonNull
  public final CardView cardBooking;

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
   * These three fields are ImageButton, not CheckBox. ImageButton does not implement Checkable, so
   * any selected state has to be tracked by the caller and cannot be read back from these views
   * through this type.
   */
  @NonNull
  public final ImageButton cbAkeedWallet;

  @NonNull
  public final ImageButton cbCorporatePayment;

  @NonNull
  public final ImageButton cbCreditCard;

  /**
   * This is the only CheckBox in the binding, so it is the one field here whose checked state can
   * be read directly with isChecked.
   */
  @NonNull
  public final CheckBox cbSavePreferences;

  /**
   * The ImageView fields from here down to imgWalletIcon are all looked up by an id of the same
   * name. Their drawables come from the layout unless the caller replaces them.
   */
  @NonNull
  public final ImageView imgCabins;

  @NonNull
  public final ImageView imgCardIcon;

  @NonNull
  public final ImageView imgCorporateArrowLogo;

  @NonNull
  public final ImageView imgCorporateLogo;

  @NonNull
  public final ImageView imgCoupon;

  @NonNull
  public final ImageView imgCreditCardPaymentIcon;

  @NonNull
  public final ImageView imgDepartureTimeFrom;

  @NonNull
  public final ImageView imgDepartureTimeTo;

  @NonNull
  public final ImageView imgDurations;

  @NonNull
  public final ImageView imgInfo;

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
  public final ImageView imgReturnTimeFrom;

  @NonNull
  public final ImageView imgReturnTimeTo;

  @NonNull
  public final ImageView imgStops;

  @NonNull
  public final ImageView imgVisaLogo;

  @NonNull
  public final ImageView imgWalletIcon;

  /**
   * The line fields are typed View like brokenLine1, so only the presence of each id is enforced,
   * not the class of the view behind it.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View lineAkeedWallet;

  @NonNull
  public final View lineCreditCard;

  /**
   * Both duration containers are LinearLayout. Callers that add or remove child rows work against
   * LinearLayout's ordering of children.
   */
  @NonNull
  public final LinearLayout lnrDepDuration;

  @NonNull
  public final LinearLayout lnrRetDuration;

  /**
   * The only ProgressBar in the binding. Its visibility is left entirely to the caller; nothing
   * here starts or stops it.
   */
  @NonNull
  public final ProgressBar progressVoucher;

  /**
   * The RelativeLayout fields from here through relToTime are looked up in the same order in bind
   * as they are declared here. Each one must exist as a RelativeLayout in the layout for bind to
   * return.
   */
  @NonNull
  public final RelativeLayout relAirlinesHeader;

  @NonNull
  public final RelativeLayout relAkeedWallet;

  @NonNull
  public final RelativeLayout relAvailableTripDetails;

  @NonNull
  public final RelativeLayout relCabinQuickBook;

  @NonNull
  public final RelativeLayout relCardCvc;

  @NonNull
  public final RelativeLayout relCardInfo;

  @NonNull
  public final RelativeLayout relCorporatePayment;

  @NonNull
  public final RelativeLayout relCorporateSelection;

  @NonNull
  public final RelativeLayout relCouponHeader;

  @NonNull
  public final RelativeLayout relCreditCard;

  @NonNull
  public final RelativeLayout relCreditCardPayment;

  @NonNull
  public final RelativeLayout relCreditCardPaymentType;

  @NonNull
  public final RelativeLayout relDepartureTimeFrom;

  @NonNull
  public final RelativeLayout relDepartureTimeTo;

  @NonNull
  public final RelativeLayout relEnterVoucher;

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
  public final RelativeLayout relReturnPref;

  @NonNull
  public final RelativeLayout relReturnTimeFrom;

  @NonNull
  public final RelativeLayout relReturnTimeTo;

  @NonNull
  public final RelativeLayout relStops;

  @NonNull
  public final RelativeLayout relToTime;

  /**
   * Despite the tbl prefix this field is a LinearLayout, not a TableLayout. Code that needs
   * TableLayout methods must use tblPassengers, the one field here of that type.
   */
  @NonNull
  public final LinearLayout tblAirlinesQuickBook;

  /**
   * A TableLayout, so rows added to it by a caller are expected to be TableRow children for the
   * usual column layout.
   */
  @NonNull
  public final TableLayout tblPassengers;

  /**
   * The Material TextInputLayout type lives in a separate field from txtCvc. Error text or hints
   * set on one are not copied to the other by this class.
   */
  @NonNull
  public final TextInputLayout tlCvc;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. That is the type
   * AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbarBookingConfirmation;

  /**
   * The TextView fields from here through tvwWalletCurrentAmount are read-only displays at the
   * type level. Their text, colour and visibility are whatever the caller sets after binding.
   */
  @NonNull
  public final TextView tvwAirlinesQuickBook;

  @NonNull
  public final TextView tvwAirlinesToggleSelect;

  @NonNull
  public final TextView tvwAkeedCareContact;

  @NonNull
  public final TextView tvwAkeedWalletLabel;

  @NonNull
  public final TextView tvwBookingConfirmationTitle;

  @NonNull
  public final TextView tvwCabinLabel;

  @NonNull
  public final TextView tvwCabinSelected;

  @NonNull
  public final TextView tvwCardNumber;

  @NonNull
  public final TextView tvwCardPaymentLabel;

  @NonNull
  public final TextView tvwChargedUpon;

  @NonNull
  public final TextView tvwCityFrom;

  @NonNull
  public final TextView tvwCityFullFrom;

  @NonNull
  public final TextView tvwCityFullTo;

  @NonNull
  public final TextView tvwCityTo;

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
  public final TextView tvwCurrencyTotalTrip;

  @NonNull
  public final TextView tvwCvcLabel;

  @NonNull
  public final TextView tvwDateDuration;

  @NonNull
  public final TextView tvwDepTimeRangeLabel;

  @NonNull
  public final TextView tvwDepartureTimeRangeFrom;

  @NonNull
  public final TextView tvwDepartureTimeRangeTo;

  @NonNull
  public final TextView tvwMaxBudgetLabel;

  @NonNull
  public final TextView tvwMaxStopsLabel;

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
  public final TextView tvwReturnTimeRangeFrom;

  @NonNull
  public final TextView tvwReturnTimeRangeLabel;

  @NonNull
  public final TextView tvwReturnTimeRangeTo;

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
  public final TextView tvwVoucherDiscount;

  @NonNull
  public final TextView tvwWalletCurrentAmount;

  /**
   * txtCvc, txtMaxBudget and txtVoucherCode are EditText, so getText returns an Editable the user
   * can change. That text is not validated or stored by this class.
   */
  @NonNull
  public final EditText txtCvc;

  @NonNull
  public final EditText txtMaxBudget;

  /**
   * txtMaxStops and txtMaxTripDuration share the txt prefix with the EditText fields but are
   * declared TextView. Callers get only the TextView interface through them even if the layout
   * uses an editable subclass.
   */
  @NonNull
  public final TextView txtMaxStops;

  @NonNull
  public final TextView txtMaxTripDuration;

  @NonNull
  public final EditText txtVoucherCode;

  /**
   * The field names are camelCase while the layout ids are view_circle_left and view_circle_right.
   * Searching the layout for these two views must use the snake_case ids.
   */
  @NonNull
  public final View viewCircleLeft;

  @NonNull
  public final View viewCircleRight;

  /**
   * Private, so the only way to obtain an instance is bind, directly or through inflate. That
   * guarantees every argument has already passed the null checks there. The parameter list is long
   * and many neighbouring parameters share a type, so an argument swapped at the call site would
   * still compile.
   */
  private ActivityQuickBookingConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityQuickBookingConfirmation,
      @NonNull AppBarLayout appBarBookingConfirmation, @NonNull View brokenLine1,
      @NonNull ImageButton btnBack, @NonNull Button btnBookRequest,
      @NonNull ImageButton btnChatSupport, @NonNull ImageButton btnEditCard,
      @NonNull Button btnEditCreditCard, @NonNull ImageButton btnTermsAndCondition,
      @NonNull CardView cardAllPassengers, @NonNull CardView cardBooking,
      @NonNull CardView cardPaymentMethod, @NonNull CardView cardPreferences,
      @NonNull CardView cardSavePref, @NonNull CardView cardTermsAndCond,
      @NonNull CardView cardVoucher, @NonNull ImageButton cbAkeedWallet,
      @NonNull ImageButton cbCorporatePayment, @NonNull ImageButton cbCreditCard,
      @NonNull CheckBox cbSavePreferences, @NonNull ImageView imgCabins,
      @NonNull ImageView imgCardIcon, @NonNull ImageView imgCorporateArrowLogo,
      @NonNull ImageView imgCorporateLogo, @NonNull ImageView imgCoupon,
      @NonNull ImageView imgCreditCardPaymentIcon, @NonNull ImageView imgDepartureTimeFrom,
      @NonNull ImageView imgDepartureTimeTo, @NonNull ImageView imgDurations,
      @NonNull ImageView imgInfo, @NonNull ImageView imgMasterCardLogo,
      @NonNull ImageView imgMaxBudget, @NonNull ImageView imgPassengers,
      @NonNull ImageView imgPayment, @NonNull ImageView imgPlaneDepart, @NonNull ImageView imgPrefIcon,
      @NonNull ImageView imgReturnTimeFrom, @NonNull ImageView imgReturnTimeTo,
      @NonNull ImageView imgStops, @NonNull ImageView imgVisaLogo, @NonNull ImageView imgWalletIcon,
      @NonNull View line1, @NonNull View line2, @NonNull View lineAkeedWallet,
      @NonNull View lineCreditCard, @NonNull LinearLayout lnrDepDuration,
      @NonNull LinearLayout lnrRetDuration, @NonNull ProgressBar progressVoucher,
      @NonNull RelativeLayout relAirlinesHeader, @NonNull RelativeLayout relAkeedWallet,
      @NonNull RelativeLayout relAvailableTripDetails, @NonNull RelativeLayout relCabinQuickBook,
      @NonNull RelativeLayout relCardCvc, @NonNull RelativeLayout relCardInfo,
      @NonNull RelativeLayout relCorporatePayment, @NonNull RelativeLayout relCorporateSelection,
      @NonNull RelativeLayout relCouponHeader, @NonNull RelativeLayout relCreditCard,
      @NonNull RelativeLayout relCreditCardPayment, @NonNull RelativeLayout relCreditCardPaymentType,
      @NonNull RelativeLayout relDepartureTimeFrom, @NonNull RelativeLayout relDepartureTimeTo,
      @NonNull RelativeLayout relEnterVoucher, @NonNull RelativeLayout relFromTime,
      @NonNull RelativeLayout relMaxBudget, @NonNull RelativeLayout relMaxDuration,
      @NonNull RelativeLayout relPassengerHeader, @NonNull RelativeLayout relPaymentHeader,
      @NonNull RelativeLayout relPrefHeader, @NonNull RelativeLayout relReturnPref,
      @NonNull RelativeLayout relReturnTimeFrom, @NonNull RelativeLayout relReturnTimeTo,
      @NonNull RelativeLayout relStops, @NonNull RelativeLayout relToTime,
      @NonNull LinearLayout tblAirlinesQuickBook, @NonNull TableLayout tblPassengers,
      @NonNull TextInputLayout tlCvc, @NonNull Toolbar toolbarBookingConfirmation,
      @NonNull TextView tvwAirlinesQuickBook, @NonNull TextView tvwAirlinesToggleSelect,
      @NonNull TextView tvwAkeedCareContact, @NonNull TextView tvwAkeedWalletLabel,
      @NonNull TextView tvwBookingConfirmationTitle, @NonNull TextView tvwCabinLabel,
      @NonNull TextView tvwCabinSelected, @NonNull TextView tvwCardNumber,
      @NonNull TextView tvwCardPaymentLabel, @NonNull TextView tvwChargedUpon,
      @NonNull TextView tvwCityFrom, @NonNull TextView tvwCityFullFrom,
      @NonNull TextView tvwCityFullTo, @NonNull TextView tvwCityTo,
      @NonNull TextView tvwCorporatePaymentLabel, @NonNull TextView tvwCorporateSelected,
      @NonNull TextView tvwCouponCodeLabel, @NonNull TextView tvwCreditCardNumber,
      @NonNull TextView tvwCreditCardPaymentLabel, @NonNull TextView tvwCurrencyTotalTrip,
      @NonNull TextView tvwCvcLabel, @NonNull TextView tvwDateDuration,
      @NonNull TextView tvwDepTimeRangeLabel, @NonNull TextView tvwDepartureTimeRangeFrom,
      @NonNull TextView tvwDepartureTimeRangeTo, @NonNull TextView tvwMaxBudgetLabel,
      @NonNull TextView tvwMaxStopsLabel, @NonNull TextView tvwMaxTripDurationLabel,
      @NonNull TextView tvwPassengerLabel, @NonNull TextView tvwPassengerQty,
      @NonNull TextView tvwPaymentMethodLabel, @NonNull TextView tvwPaymentsWillBeChargedLabel,
      @NonNull TextView tvwPreferencesLabel, @NonNull TextView tvwReturnTimeRangeFrom,
      @NonNull TextView tvwReturnTimeRangeLabel, @NonNull TextView tvwReturnTimeRangeTo,
      @NonNull TextView tvwTermsAndCon, @NonNull TextView tvwTermsAndConAgree,
      @NonNull TextView tvwTotalPrice, @NonNull TextView tvwTripTaxesLabel,
      @NonNull TextView tvwTripTotalLabel, @NonNull TextView tvwVoucherDiscount,
      @NonNull TextView tvwWalletCurrentAmount, @NonNull EditText txtCvc,
      @NonNull EditText txtMaxBudget, @NonNull TextView txtMaxStops,
      @NonNull TextView txtMaxTripDuration, @NonNull EditText txtVoucherCode,
      @NonNull View viewCircleLeft, @NonNull View viewCircleRight) {
    // Each parameter goes to the field of the same name, and no step reads another field, so the
    // order of these assignments has no effect. What matters is that the caller's argument order
    // matches the parameter order.
    this.rootView = rootView;
    this.activityQuickBookingConfirmation = activityQuickBookingConfirmation;
    this.appBarBookingConfirmation = appBarBookingConfirmation;
    this.brokenLine1 = brokenLine1;
    this.btnBack = btnBack;
    this.btnBookRequest = btnBookRequest;
    this.btnChatSupport = btnChatSupport;
    this.btnEditCard = btnEditCard;
    this.btnEditCreditCard = btnEditCreditCard;
    this.btnTermsAndCondition = btnTermsAndCondition;
    this.cardAllPassengers = cardAllPassengers;
    this.cardBooking = cardBooking;
    this.cardPaymentMethod = cardPaymentMethod;
    this.cardPreferences = cardPreferences;
    this.cardSavePref = cardSavePref;
    this.cardTermsAndCond = cardTermsAndCond;
    this.cardVoucher = cardVoucher;
    this.cbAkeedWallet = cbAkeedWallet;
    this.cbCorporatePayment = cbCorporatePayment;
    this.cbCreditCard = cbCreditCard;
    this.cbSavePreferences = cbSavePreferences;
    this.imgCabins = imgCabins;
    this.imgCardIcon = imgCardIcon;
    this.imgCorporateArrowLogo = imgCorporateArrowLogo;
    this.imgCorporateLogo = imgCorporateLogo;
    this.imgCoupon = imgCoupon;
    this.imgCreditCardPaymentIcon = imgCreditCardPaymentIcon;
    this.imgDepartureTimeFrom = imgDepartureTimeFrom;
    this.imgDepartureTimeTo = imgDepartureTimeTo;
    this.imgDurations = imgDurations;
    this.imgInfo = imgInfo;
    this.imgMasterCardLogo = imgMasterCardLogo;
    this.imgMaxBudget = imgMaxBudget;
    this.imgPassengers = imgPassengers;
    this.imgPayment = imgPayment;
    this.imgPlaneDepart = imgPlaneDepart;
    this.imgPrefIcon = imgPrefIcon;
    this.imgReturnTimeFrom = imgReturnTimeFrom;
    this.imgReturnTimeTo = imgReturnTimeTo;
    this.imgStops = imgStops;
    this.imgVisaLogo = imgVisaLogo;
    this.imgWalletIcon = imgWalletIcon;
    this.line1 = line1;
    this.line2 = line2;
    this.lineAkeedWallet = lineAkeedWallet;
    this.lineCreditCard = lineCreditCard;
    this.lnrDepDuration = lnrDepDuration;
    this.lnrRetDuration = lnrRetDuration;
    this.progressVoucher = progressVoucher;
    this.relAirlinesHeader = relAirlinesHeader;
    this.relAkeedWallet = relAkeedWallet;
    this.relAvailableTripDetails = relAvailableTripDetails;
    this.relCabinQuickBook = relCabinQuickBook;
    this.relCardCvc = relCardCvc;
    this.relCardInfo = relCardInfo;
    this.relCorporatePayment = relCorporatePayment;
    this.relCorporateSelection = relCorporateSelection;
    this.relCouponHeader = relCouponHeader;
    this.relCreditCard = relCreditCard;
    this.relCreditCardPayment = relCreditCardPayment;
    this.relCreditCardPaymentType = relCreditCardPaymentType;
    this.relDepartureTimeFrom = relDepartureTimeFrom;
    this.relDepartureTimeTo = relDepartureTimeTo;
    this.relEnterVoucher = relEnterVoucher;
    this.relFromTime = relFromTime;
    this.relMaxBudget = relMaxBudget;
    this.relMaxDuration = relMaxDuration;
    this.relPassengerHeader = relPassengerHeader;
    this.relPaymentHeader = relPaymentHeader;
    this.relPrefHeader = relPrefHeader;
    this.relReturnPref = relReturnPref;
    this.relReturnTimeFrom = relReturnTimeFrom;
    this.relReturnTimeTo = relReturnTimeTo;
    this.relStops = relStops;
    this.relToTime = relToTime;
    this.tblAirlinesQuickBook = tblAirlinesQuickBook;
    this.tblPassengers = tblPassengers;
    this.tlCvc = tlCvc;
    this.toolbarBookingConfirmation = toolbarBookingConfirmation;
    this.tvwAirlinesQuickBook = tvwAirlinesQuickBook;
    this.tvwAirlinesToggleSelect = tvwAirlinesToggleSelect;
    this.tvwAkeedCareContact = tvwAkeedCareContact;
    this.tvwAkeedWalletLabel = tvwAkeedWalletLabel;
    this.tvwBookingConfirmationTitle = tvwBookingConfirmationTitle;
    this.tvwCabinLabel = tvwCabinLabel;
    this.tvwCabinSelected = tvwCabinSelected;
    this.tvwCardNumber = tvwCardNumber;
    this.tvwCardPaymentLabel = tvwCardPaymentLabel;
    this.tvwChargedUpon = tvwChargedUpon;
    this.tvwCityFrom = tvwCityFrom;
    this.tvwCityFullFrom = tvwCityFullFrom;
    this.tvwCityFullTo = tvwCityFullTo;
    this.tvwCityTo = tvwCityTo;
    this.tvwCorporatePaymentLabel = tvwCorporatePaymentLabel;
    this.tvwCorporateSelected = tvwCorporateSelected;
    this.tvwCouponCodeLabel = tvwCouponCodeLabel;
    this.tvwCreditCardNumber = tvwCreditCardNumber;
    this.tvwCreditCardPaymentLabel = tvwCreditCardPaymentLabel;
    this.tvwCurrencyTotalTrip = tvwCurrencyTotalTrip;
    this.tvwCvcLabel = tvwCvcLabel;
    this.tvwDateDuration = tvwDateDuration;
    this.tvwDepTimeRangeLabel = tvwDepTimeRangeLabel;
    this.tvwDepartureTimeRangeFrom = tvwDepartureTimeRangeFrom;
    this.tvwDepartureTimeRangeTo = tvwDepartureTimeRangeTo;
    this.tvwMaxBudgetLabel = tvwMaxBudgetLabel;
    this.tvwMaxStopsLabel = tvwMaxStopsLabel;
    this.tvwMaxTripDurationLabel = tvwMaxTripDurationLabel;
    this.tvwPassengerLabel = tvwPassengerLabel;
    this.tvwPassengerQty = tvwPassengerQty;
    this.tvwPaymentMethodLabel = tvwPaymentMethodLabel;
    this.tvwPaymentsWillBeChargedLabel = tvwPaymentsWillBeChargedLabel;
    this.tvwPreferencesLabel = tvwPreferencesLabel;
    this.tvwReturnTimeRangeFrom = tvwReturnTimeRangeFrom;
    this.tvwReturnTimeRangeLabel = tvwReturnTimeRangeLabel;
    this.tvwReturnTimeRangeTo = tvwReturnTimeRangeTo;
    this.tvwTermsAndCon = tvwTermsAndCon;
    this.tvwTermsAndConAgree = tvwTermsAndConAgree;
    this.tvwTotalPrice = tvwTotalPrice;
    this.tvwTripTaxesLabel = tvwTripTaxesLabel;
    this.tvwTripTotalLabel = tvwTripTotalLabel;
    this.tvwVoucherDiscount = tvwVoucherDiscount;
    this.tvwWalletCurrentAmount = tvwWalletCurrentAmount;
    this.txtCvc = txtCvc;
    this.txtMaxBudget = txtMaxBudget;
    this.txtMaxStops = txtMaxStops;
    this.txtMaxTripDuration = txtMaxTripDuration;
    this.txtVoucherCode = txtVoucherCode;
    this.viewCircleLeft = viewCircleLeft;
    this.viewCircleRight = viewCircleRight;
  }

  /**
   * Returns the LinearLayout from the constructor, the same object bind received and cast. For a
   * binding made by inflate this is the inflated layout's root, never the parent passed to
   * inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater cannot build
   * LayoutParams for the root, so the root's layout_ attributes are not applied until the caller
   * adds it to a container.
   */
  @NonNull
  public static ActivityQuickBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, LayoutInflater uses it to build LayoutParams for the root even though
   * attaching is deferred. When attachToParent is true, parent must be non-null, since
   * parent.addView is then called on it directly.
   */
  @NonNull
  public static ActivityQuickBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflater.inflate returns the layout's own root rather
    // than parent. bind needs that root LinearLayout; passing true would hand it the parent and
    // break the cast in bind.
    View root = inflater.inflate(R.layout.activity_quick_booking_confirmation, parent, false);
    // Attaching is done by hand after inflation, so the result matches inflating with attachToRoot
    // true while root still refers to the layout itself. For example, passing a FrameLayout with
    // true adds root as its last child and still returns a binding rooted at the LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so any missing id surfaces here. If
    // attachToParent was true, the view has already been added to parent by the time bind throws.
    return bind(root);
  }

  /**
   * Works on any view tree that follows this layout, not only one from inflate, for example a view
   * already inflated elsewhere. rootView must be a LinearLayout, or the cast below throws
   * ClassCastException before any id is checked.
   */
  @NonNull
  public static ActivityQuickBookingConfirmationBinding bind(@NonNull View rootView) {
    // Updated before every lookup to the id about to be searched. When a lookup fails and control
    // leaves the labelled block, id still holds the failing id, which is what the error message
    // below reports.
    int id;
    // Each break missingId skips the rest of the block, including the return, and continues at the
    // getResourceName line after it. Only a run in which no lookup failed reaches the constructor
    // call.
    missingId: {
      // The root itself is the activityQuickBookingConfirmation view, so it is cast rather than
      // looked up. There is no null check because rootView is already non-null by contract.
      LinearLayout activityQuickBookingConfirmation = (LinearLayout) rootView;

      // Each lookup follows the same three steps: record the id, search rootView and its
      // descendants with findViewById, and stop on null. findViewById's generic return type lets
      // the result be assigned straight to the declared local type.
      id = R.id.appBarBookingConfirmation;
      AppBarLayout appBarBookingConfirmation = rootView.findViewById(R.id.appBarBookingConfirmation);
      // A null result means no view with this id exists anywhere under rootView. The check stops
      // at the first such id, so an error lists one missing view even when several are absent.
      if (appBarBookingConfirmation == null) {
        break missingId;
      }

      // If a view with this id exists but is not of the local variable's class, the assignment
      // throws ClassCastException right at the lookup. For View-typed locals such as brokenLine1
      // any class passes, so only a missing id can fail here.
      id = R.id.brokenLine1;
      View brokenLine1 = rootView.findViewById(R.id.brokenLine1);
      if (brokenLine1 == null) {
        break missingId;
      }

      // The lookups follow a fixed sequence that matches the field declarations. Worked case: if
      // the layout had no imgInfo, every lookup through imgDurations would succeed, id would
      // become R.id.imgInfo, findViewById would return null and the break would skip all later
      // lookups.
      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(R.id.btnBack);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBookRequest;
      Button btnBookRequest = rootView.findViewById(R.id.btnBookRequest);
      if (btnBookRequest == null) {
        break missingId;
      }

      id = R.id.btnChatSupport;
      ImageButton btnChatSupport = rootView.findViewById(R.id.btnChatSupport);
      if (btnChatSupport == null) {
        break missingId;
      }

      id = R.id.btnEditCard;
      ImageButton btnEditCard = rootView.findViewById(R.id.btnEditCard);
      if (btnEditCard == null) {
        break missingId;
      }

      id = R.id.btnEditCreditCard;
      Button btnEditCreditCard = rootView.findViewById(R.id.btnEditCreditCard);
      if (btnEditCreditCard == null) {
        break missingId;
      }

      id = R.id.btnTermsAndCondition;
      ImageButton btnTermsAndCondition = rootView.findViewById(R.id.btnTermsAndCondition);
      if (btnTermsAndCondition == null) {
        break missingId;
      }

      // The CardView lookups must succeed before any of the ImageButton fields are tried.
      // Reordering these blocks changes which id a layout with several missing views reports, but
      // not whether bind succeeds.
      id = R.id.cardAllPassengers;
      CardView cardAllPassengers = rootView.findViewById(R.id.cardAllPassengers);
      if (cardAllPassengers == null) {
        break missingId;
      }

      id = R.id.cardBooking;
      CardView cardBooking = rootView.findViewById(R.id.cardBooking);
      if (cardBooking == null) {
        break missingId;
      }

      id = R.id.cardPaymentMethod;
      CardView cardPaymentMethod = rootView.findViewById(R.id.cardPaymentMethod);
      if (cardPaymentMethod == null) {
        break missingId;
      }

      id = R.id.cardPreferences;
      CardView cardPreferences = rootView.findViewById(R.id.cardPreferences);
      if (cardPreferences == null) {
        break missingId;
      }

      id = R.id.cardSavePref;
      CardView cardSavePref = rootView.findViewById(R.id.cardSavePref);
      if (cardSavePref == null) {
        break missingId;
      }

      id = R.id.cardTermsAndCond;
      CardView cardTermsAndCond = rootView.findViewById(R.id.cardTermsAndCond);
      if (cardTermsAndCond == null) {
        break missingId;
      }

      id = R.id.cardVoucher;
      CardView cardVoucher = rootView.findViewById(R.id.cardVoucher);
      if (cardVoucher == null) {
        break missingId;
      }

      // All three ImageButton lookups here demand the ImageButton class. A layout that used
      // CheckBox for these ids would fail with ClassCastException, since CheckBox is not an
      // ImageButton.
      id = R.id.cbAkeedWallet;
      ImageButton cbAkeedWallet = rootView.findViewById(R.id.cbAkeedWallet);
      if (cbAkeedWallet == null) {
        break missingId;
      }

      id = R.id.cbCorporatePayment;
      ImageButton cbCorporatePayment = rootView.findViewById(R.id.cbCorporatePayment);
      if (cbCorporatePayment == null) {
        break missingId;
      }

      id = R.id.cbCreditCard;
      ImageButton cbCreditCard = rootView.findViewById(R.id.cbCreditCard);
      if (cbCreditCard == null) {
        break missingId;
      }

      // Demands a CheckBox or subclass of it. If the layout used a plain view for this id, the
      // assignment would throw before the null check runs.
      id = R.id.cbSavePreferences;
      CheckBox cbSavePreferences = rootView.findViewById(R.id.cbSavePreferences);
      if (cbSavePreferences == null) {
        break missingId;
      }

      // If a layout file holds the same id twice, findViewById returns only one of those views.
      // The binding then keeps just that one and never sees the other.
      id = R.id.imgCabins;
      ImageView imgCabins = rootView.findViewById(R.id.imgCabins);
      if (imgCabins == null) {
        break missingId;
      }

      id = R.id.imgCardIcon;
      ImageView imgCardIcon = rootView.findViewById(R.id.imgCardIcon);
      if (imgCardIcon == null) {
        break missingId;
      }

      id = R.id.imgCorporateArrowLogo;
      ImageView imgCorporateArrowLogo = rootView.findViewById(R.id.imgCorporateArrowLogo);
      if (imgCorporateArrowLogo == null) {
        break missingId;
      }

      id = R.id.imgCorporateLogo;
      ImageView imgCorporateLogo = rootView.findViewById(R.id.imgCorporateLogo);
      if (imgCorporateLogo == null) {
        break missingId;
      }

      id = R.id.imgCoupon;
      ImageView imgCoupon = rootView.findViewById(R.id.imgCoupon);
      if (imgCoupon == null) {
        break missingId;
      }

      id = R.id.imgCreditCardPaymentIcon;
      ImageView imgCreditCardPaymentIcon = rootView.findViewById(R.id.imgCreditCardPaymentIcon);
      if (imgCreditCardPaymentIcon == null) {
        break missingId;
      }

      id = R.id.imgDepartureTimeFrom;
      ImageView imgDepartureTimeFrom = rootView.findViewById(R.id.imgDepartureTimeFrom);
      if (imgDepartureTimeFrom == null) {
        break missingId;
      }

      id = R.id.imgDepartureTimeTo;
      ImageView imgDepartureTimeTo = rootView.findViewById(R.id.imgDepartureTimeTo);
      if (imgDepartureTimeTo == null) {
        break missingId;
      }

      id = R.id.imgDurations;
      ImageView imgDurations = rootView.findViewById(R.id.imgDurations);
      if (imgDurations == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      ImageView imgInfo = rootView.findViewById(R.id.imgInfo);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.imgMasterCardLogo;
      ImageView imgMasterCardLogo = rootView.findViewById(R.id.imgMasterCardLogo);
      if (imgMasterCardLogo == null) {
        break missingId;
      }

      id = R.id.imgMaxBudget;
      ImageView imgMaxBudget = rootView.findViewById(R.id.imgMaxBudget);
      if (imgMaxBudget == null) {
        break missingId;
      }

      id = R.id.imgPassengers;
      ImageView imgPassengers = rootView.findViewById(R.id.imgPassengers);
      if (imgPassengers == null) {
        break missingId;
      }

      id = R.id.imgPayment;
      ImageView imgPayment = rootView.findViewById(R.id.imgPayment);
      if (imgPayment == null) {
        break missingId;
      }

      id = R.id.imgPlaneDepart;
      ImageView imgPlaneDepart = rootView.findViewById(R.id.imgPlaneDepart);
      if (imgPlaneDepart == null) {
        break missingId;
      }

      id = R.id.imgPrefIcon;
      ImageView imgPrefIcon = rootView.findViewById(R.id.imgPrefIcon);
      if (imgPrefIcon == null) {
        break missingId;
      }

      id = R.id.imgReturnTimeFrom;
      ImageView imgReturnTimeFrom = rootView.findViewById(R.id.imgReturnTimeFrom);
      if (imgReturnTimeFrom == null) {
        break missingId;
      }

      id = R.id.imgReturnTimeTo;
      ImageView imgReturnTimeTo = rootView.findViewById(R.id.imgReturnTimeTo);
      if (imgReturnTimeTo == null) {
        break missingId;
      }

      id = R.id.imgStops;
      ImageView imgStops = rootView.findViewById(R.id.imgStops);
      if (imgStops == null) {
        break missingId;
      }

      id = R.id.imgVisaLogo;
      ImageView imgVisaLogo = rootView.findViewById(R.id.imgVisaLogo);
      if (imgVisaLogo == null) {
        break missingId;
      }

      id = R.id.imgWalletIcon;
      ImageView imgWalletIcon = rootView.findViewById(R.id.imgWalletIcon);
      if (imgWalletIcon == null) {
        break missingId;
      }

      // line1 and line2 are searched across the whole tree, not within a particular card. A
      // same-named id inside any nested container under rootView satisfies the check.
      id = R.id.line1;
      View line1 = rootView.findViewById(R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.lineAkeedWallet;
      View lineAkeedWallet = rootView.findViewById(R.id.lineAkeedWallet);
      if (lineAkeedWallet == null) {
        break missingId;
      }

      id = R.id.lineCreditCard;
      View lineCreditCard = rootView.findViewById(R.id.lineCreditCard);
      if (lineCreditCard == null) {
        break missingId;
      }

      // Both duration rows must be LinearLayout. Replacing one in the layout with a different
      // container class would make bind fail here with ClassCastException.
      id = R.id.lnrDepDuration;
      LinearLayout lnrDepDuration = rootView.findViewById(R.id.lnrDepDuration);
      if (lnrDepDuration == null) {
        break missingId;
      }

      id = R.id.lnrRetDuration;
      LinearLayout lnrRetDuration = rootView.findViewById(R.id.lnrRetDuration);
      if (lnrRetDuration == null) {
        break missingId;
      }

      // Found like the rest; a missing progressVoucher fails the whole bind even though no other
      // field depends on it.
      id = R.id.progressVoucher;
      ProgressBar progressVoucher = rootView.findViewById(R.id.progressVoucher);
      if (progressVoucher == null) {
        break missingId;
      }

      // Every RelativeLayout row in this run is mandatory. An alternative layout that leaves out a
      // row, for example a return time row on a one-way screen, must still declare the id or bind
      // throws.
      id = R.id.relAirlinesHeader;
      RelativeLayout relAirlinesHeader = rootView.findViewById(R.id.relAirlinesHeader);
      if (relAirlinesHeader == null) {
        break missingId;
      }

      id = R.id.relAkeedWallet;
      RelativeLayout relAkeedWallet = rootView.findViewById(R.id.relAkeedWallet);
      if (relAkeedWallet == null) {
        break missingId;
      }

      id = R.id.relAvailableTripDetails;
      RelativeLayout relAvailableTripDetails = rootView.findViewById(R.id.relAvailableTripDetails);
      if (relAvailableTripDetails == null) {
        break missingId;
      }

      id = R.id.relCabinQuickBook;
      RelativeLayout relCabinQuickBook = rootView.findViewById(R.id.relCabinQuickBook);
      if (relCabinQuickBook == null) {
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

      id = R.id.relCorporatePayment;
      RelativeLayout relCorporatePayment = rootView.findViewById(R.id.relCorporatePayment);
      if (relCorporatePayment == null) {
        break missingId;
      }

      id = R.id.relCorporateSelection;
      RelativeLayout relCorporateSelection = rootView.findViewById(R.id.relCorporateSelection);
      if (relCorporateSelection == null) {
        break missingId;
      }

      id = R.id.relCouponHeader;
      RelativeLayout relCouponHeader = rootView.findViewById(R.id.relCouponHeader);
      if (relCouponHeader == null) {
        break missingId;
      }

      id = R.id.relCreditCard;
      RelativeLayout relCreditCard = rootView.findViewById(R.id.relCreditCard);
      if (relCreditCard == null) {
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

      id = R.id.relDepartureTimeFrom;
      RelativeLayout relDepartureTimeFrom = rootView.findViewById(R.id.relDepartureTimeFrom);
      if (relDepartureTimeFrom == null) {
        break missingId;
      }

      id = R.id.relDepartureTimeTo;
      RelativeLayout relDepartureTimeTo = rootView.findViewById(R.id.relDepartureTimeTo);
      if (relDepartureTimeTo == null) {
        break missingId;
      }

      id = R.id.relEnterVoucher;
      RelativeLayout relEnterVoucher = rootView.findViewById(R.id.relEnterVoucher);
      if (relEnterVoucher == null) {
        break missingId;
      }

      id = R.id.relFromTime;
      RelativeLayout relFromTime = rootView.findViewById(R.id.relFromTime);
      if (relFromTime == null) {
        break missingId;
      }

      id = R.id.relMaxBudget;
      RelativeLayout relMaxBudget = rootView.findViewById(R.id.relMaxBudget);
      if (relMaxBudget == null) {
        break missingId;
      }

      id = R.id.relMaxDuration;
      RelativeLayout relMaxDuration = rootView.findViewById(R.id.relMaxDuration);
      if (relMaxDuration == null) {
        break missingId;
      }

      id = R.id.relPassengerHeader;
      RelativeLayout relPassengerHeader = rootView.findViewById(R.id.relPassengerHeader);
      if (relPassengerHeader == null) {
        break missingId;
      }

      id = R.id.relPaymentHeader;
      RelativeLayout relPaymentHeader = rootView.findViewById(R.id.relPaymentHeader);
      if (relPaymentHeader == null) {
        break missingId;
      }

      id = R.id.relPrefHeader;
      RelativeLayout relPrefHeader = rootView.findViewById(R.id.relPrefHeader);
      if (relPrefHeader == null) {
        break missingId;
      }

      id = R.id.relReturnPref;
      RelativeLayout relReturnPref = rootView.findViewById(R.id.relReturnPref);
      if (relReturnPref == null) {
        break missingId;
      }

      id = R.id.relReturnTimeFrom;
      RelativeLayout relReturnTimeFrom = rootView.findViewById(R.id.relReturnTimeFrom);
      if (relReturnTimeFrom == null) {
        break missingId;
      }

      id = R.id.relReturnTimeTo;
      RelativeLayout relReturnTimeTo = rootView.findViewById(R.id.relReturnTimeTo);
      if (relReturnTimeTo == null) {
        break missingId;
      }

      id = R.id.relStops;
      RelativeLayout relStops = rootView.findViewById(R.id.relStops);
      if (relStops == null) {
        break missingId;
      }

      id = R.id.relToTime;
      RelativeLayout relToTime = rootView.findViewById(R.id.relToTime);
      if (relToTime == null) {
        break missingId;
      }

      // Typed LinearLayout to match tblAirlinesQuickBook's field, so the layout may not switch
      // this id to a TableLayout without changing the type in both places.
      id = R.id.tblAirlinesQuickBook;
      LinearLayout tblAirlinesQuickBook = rootView.findViewById(R.id.tblAirlinesQuickBook);
      if (tblAirlinesQuickBook == null) {
        break missingId;
      }

      // Requires TableLayout or a subclass of it for this id, unlike the airline list above.
      id = R.id.tblPassengers;
      TableLayout tblPassengers = rootView.findViewById(R.id.tblPassengers);
      if (tblPassengers == null) {
        break missingId;
      }

      // Requires the Material TextInputLayout class. The platform has no view of that name, so the
      // layout must use the Material component class for this id.
      id = R.id.tlCvc;
      TextInputLayout tlCvc = rootView.findViewById(R.id.tlCvc);
      if (tlCvc == null) {
        break missingId;
      }

      // A layout using android.widget.Toolbar for this id would fail the cast here, since the
      // androidx Toolbar class is required.
      id = R.id.toolbarBookingConfirmation;
      Toolbar toolbarBookingConfirmation = rootView.findViewById(R.id.toolbarBookingConfirmation);
      if (toolbarBookingConfirmation == null) {
        break missingId;
      }

      // From here to tvwWalletCurrentAmount each lookup accepts any TextView subclass, including
      // Button or EditText. A looser class in the layout still binds as long as it extends
      // TextView.
      id = R.id.tvwAirlinesQuickBook;
      TextView tvwAirlinesQuickBook = rootView.findViewById(R.id.tvwAirlinesQuickBook);
      if (tvwAirlinesQuickBook == null) {
        break missingId;
      }

      id = R.id.tvwAirlinesToggleSelect;
      TextView tvwAirlinesToggleSelect = rootView.findViewById(R.id.tvwAirlinesToggleSelect);
      if (tvwAirlinesToggleSelect == null) {
        break missingId;
      }

      id = R.id.tvwAkeedCareContact;
      TextView tvwAkeedCareContact = rootView.findViewById(R.id.tvwAkeedCareContact);
      if (tvwAkeedCareContact == null) {
        break missingId;
      }

      id = R.id.tvwAkeedWalletLabel;
      TextView tvwAkeedWalletLabel = rootView.findViewById(R.id.tvwAkeedWalletLabel);
      if (tvwAkeedWalletLabel == null) {
        break missingId;
      }

      id = R.id.tvwBookingConfirmationTitle;
      TextView tvwBookingConfirmationTitle = rootView.findViewById(R.id.tvwBookingConfirmationTitle);
      if (tvwBookingConfirmationTitle == null) {
        break missingId;
      }

      id = R.id.tvwCabinLabel;
      TextView tvwCabinLabel = rootView.findViewById(R.id.tvwCabinLabel);
      if (tvwCabinLabel == null) {
        break missingId;
      }

      id = R.id.tvwCabinSelected;
      TextView tvwCabinSelected = rootView.findViewById(R.id.tvwCabinSelected);
      if (tvwCabinSelected == null) {
        break missingId;
      }

      id = R.id.tvwCardNumber;
      TextView tvwCardNumber = rootView.findViewById(R.id.tvwCardNumber);
      if (tvwCardNumber == null) {
        break missingId;
      }

      id = R.id.tvwCardPaymentLabel;
      TextView tvwCardPaymentLabel = rootView.findViewById(R.id.tvwCardPaymentLabel);
      if (tvwCardPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvwChargedUpon;
      TextView tvwChargedUpon = rootView.findViewById(R.id.tvwChargedUpon);
      if (tvwChargedUpon == null) {
        break missingId;
      }

      id = R.id.tvwCityFrom;
      TextView tvwCityFrom = rootView.findViewById(R.id.tvwCityFrom);
      if (tvwCityFrom == null) {
        break missingId;
      }

      id = R.id.tvwCityFullFrom;
      TextView tvwCityFullFrom = rootView.findViewById(R.id.tvwCityFullFrom);
      if (tvwCityFullFrom == null) {
        break missingId;
      }

      id = R.id.tvwCityFullTo;
      TextView tvwCityFullTo = rootView.findViewById(R.id.tvwCityFullTo);
      if (tvwCityFullTo == null) {
        break missingId;
      }

      id = R.id.tvwCityTo;
      TextView tvwCityTo = rootView.findViewById(R.id.tvwCityTo);
      if (tvwCityTo == null) {
        break missingId;
      }

      id = R.id.tvwCorporatePaymentLabel;
      TextView tvwCorporatePaymentLabel = rootView.findViewById(R.id.tvwCorporatePaymentLabel);
      if (tvwCorporatePaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvwCorporateSelected;
      TextView tvwCorporateSelected = rootView.findViewById(R.id.tvwCorporateSelected);
      if (tvwCorporateSelected == null) {
        break missingId;
      }

      id = R.id.tvwCouponCodeLabel;
      TextView tvwCouponCodeLabel = rootView.findViewById(R.id.tvwCouponCodeLabel);
      if (tvwCouponCodeLabel == null) {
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

      id = R.id.tvwCurrencyTotalTrip;
      TextView tvwCurrencyTotalTrip = rootView.findViewById(R.id.tvwCurrencyTotalTrip);
      if (tvwCurrencyTotalTrip == null) {
        break missingId;
      }

      id = R.id.tvwCvcLabel;
      TextView tvwCvcLabel = rootView.findViewById(R.id.tvwCvcLabel);
      if (tvwCvcLabel == null) {
        break missingId;
      }

      id = R.id.tvwDateDuration;
      TextView tvwDateDuration = rootView.findViewById(R.id.tvwDateDuration);
      if (tvwDateDuration == null) {
        break missingId;
      }

      id = R.id.tvwDepTimeRangeLabel;
      TextView tvwDepTimeRangeLabel = rootView.findViewById(R.id.tvwDepTimeRangeLabel);
      if (tvwDepTimeRangeLabel == null) {
        break missingId;
      }

      id = R.id.tvwDepartureTimeRangeFrom;
      TextView tvwDepartureTimeRangeFrom = rootView.findViewById(R.id.tvwDepartureTimeRangeFrom);
      if (tvwDepartureTimeRangeFrom == null) {
        break missingId;
      }

      id = R.id.tvwDepartureTimeRangeTo;
      TextView tvwDepartureTimeRangeTo = rootView.findViewById(R.id.tvwDepartureTimeRangeTo);
      if (tvwDepartureTimeRangeTo == null) {
        break missingId;
      }

      id = R.id.tvwMaxBudgetLabel;
      TextView tvwMaxBudgetLabel = rootView.findViewById(R.id.tvwMaxBudgetLabel);
      if (tvwMaxBudgetLabel == null) {
        break missingId;
      }

      id = R.id.tvwMaxStopsLabel;
      TextView tvwMaxStopsLabel = rootView.findViewById(R.id.tvwMaxStopsLabel);
      if (tvwMaxStopsLabel == null) {
        break missingId;
      }

      id = R.id.tvwMaxTripDurationLabel;
      TextView tvwMaxTripDurationLabel = rootView.findViewById(R.id.tvwMaxTripDurationLabel);
      if (tvwMaxTripDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvwPassengerLabel;
      TextView tvwPassengerLabel = rootView.findViewById(R.id.tvwPassengerLabel);
      if (tvwPassengerLabel == null) {
        break missingId;
      }

      id = R.id.tvwPassengerQty;
      TextView tvwPassengerQty = rootView.findViewById(R.id.tvwPassengerQty);
      if (tvwPassengerQty == null) {
        break missingId;
      }

      id = R.id.tvwPaymentMethodLabel;
      TextView tvwPaymentMethodLabel = rootView.findViewById(R.id.tvwPaymentMethodLabel);
      if (tvwPaymentMethodLabel == null) {
        break missingId;
      }

      id = R.id.tvwPaymentsWillBeChargedLabel;
      TextView tvwPaymentsWillBeChargedLabel = rootView.findViewById(R.id.tvwPaymentsWillBeChargedLabel);
      if (tvwPaymentsWillBeChargedLabel == null) {
        break missingId;
      }

      id = R.id.tvwPreferencesLabel;
      TextView tvwPreferencesLabel = rootView.findViewById(R.id.tvwPreferencesLabel);
      if (tvwPreferencesLabel == null) {
        break missingId;
      }

      id = R.id.tvwReturnTimeRangeFrom;
      TextView tvwReturnTimeRangeFrom = rootView.findViewById(R.id.tvwReturnTimeRangeFrom);
      if (tvwReturnTimeRangeFrom == null) {
        break missingId;
      }

      id = R.id.tvwReturnTimeRangeLabel;
      TextView tvwReturnTimeRangeLabel = rootView.findViewById(R.id.tvwReturnTimeRangeLabel);
      if (tvwReturnTimeRangeLabel == null) {
        break missingId;
      }

      id = R.id.tvwReturnTimeRangeTo;
      TextView tvwReturnTimeRangeTo = rootView.findViewById(R.id.tvwReturnTimeRangeTo);
      if (tvwReturnTimeRangeTo == null) {
        break missingId;
      }

      id = R.id.tvwTermsAndCon;
      TextView tvwTermsAndCon = rootView.findViewById(R.id.tvwTermsAndCon);
      if (tvwTermsAndCon == null) {
        break missingId;
      }

      id = R.id.tvwTermsAndConAgree;
      TextView tvwTermsAndConAgree = rootView.findViewById(R.id.tvwTermsAndConAgree);
      if (tvwTermsAndConAgree == null) {
        break missingId;
      }

      id = R.id.tvwTotalPrice;
      TextView tvwTotalPrice = rootView.findViewById(R.id.tvwTotalPrice);
      if (tvwTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvwTripTaxesLabel;
      TextView tvwTripTaxesLabel = rootView.findViewById(R.id.tvwTripTaxesLabel);
      if (tvwTripTaxesLabel == null) {
        break missingId;
      }

      id = R.id.tvwTripTotalLabel;
      TextView tvwTripTotalLabel = rootView.findViewById(R.id.tvwTripTotalLabel);
      if (tvwTripTotalLabel == null) {
        break missingId;
      }

      id = R.id.tvwVoucherDiscount;
      TextView tvwVoucherDiscount = rootView.findViewById(R.id.tvwVoucherDiscount);
      if (tvwVoucherDiscount == null) {
        break missingId;
      }

      id = R.id.tvwWalletCurrentAmount;
      TextView tvwWalletCurrentAmount = rootView.findViewById(R.id.tvwWalletCurrentAmount);
      if (tvwWalletCurrentAmount == null) {
        break missingId;
      }

      // txtCvc and txtMaxBudget require EditText, a narrower type than the TextView lookups before
      // them. A plain TextView with either id would throw ClassCastException here.
      id = R.id.txtCvc;
      EditText txtCvc = rootView.findViewById(R.id.txtCvc);
      if (txtCvc == null) {
        break missingId;
      }

      id = R.id.txtMaxBudget;
      EditText txtMaxBudget = rootView.findViewById(R.id.txtMaxBudget);
      if (txtMaxBudget == null) {
        break missingId;
      }

      // These two ids only need to be TextView, so an EditText in the layout also passes.
      id = R.id.txtMaxStops;
      TextView txtMaxStops = rootView.findViewById(R.id.txtMaxStops);
      if (txtMaxStops == null) {
        break missingId;
      }

      id = R.id.txtMaxTripDuration;
      TextView txtMaxTripDuration = rootView.findViewById(R.id.txtMaxTripDuration);
      if (txtMaxTripDuration == null) {
        break missingId;
      }

      // The last EditText lookup; a voucher field declared as any other class fails here.
      id = R.id.txtVoucherCode;
      EditText txtVoucherCode = rootView.findViewById(R.id.txtVoucherCode);
      if (txtVoucherCode == null) {
        break missingId;
      }

      // The lookup uses R.id.view_circle_left, while the local variable and field use the
      // camelCase name. Renaming the id in the layout means changing this line as well as the next
      // check.
      id = R.id.view_circle_left;
      View viewCircleLeft = rootView.findViewById(R.id.view_circle_left);
      if (viewCircleLeft == null) {
        break missingId;
      }

      // This is the last lookup. If it succeeds, control falls through to the constructor call
      // with every local non-null.
      id = R.id.view_circle_right;
      View viewCircleRight = rootView.findViewById(R.id.view_circle_right);
      if (viewCircleRight == null) {
        break missingId;
      }

      // The first two arguments are the same root, once cast inline and once as the earlier local.
      // Argument order must follow the constructor's parameter list exactly, and neighbouring
      // arguments of the same type would compile even if swapped.
      return new ActivityQuickBookingConfirmationBinding((LinearLayout) rootView,
          activityQuickBookingConfirmation, appBarBookingConfirmation, brokenLine1, btnBack,
          btnBookRequest, btnChatSupport, btnEditCard, btnEditCreditCard, btnTermsAndCondition,
          cardAllPassengers, cardBooking, cardPaymentMethod, cardPreferences, cardSavePref,
          cardTermsAndCond, cardVoucher, cbAkeedWallet, cbCorporatePayment, cbCreditCard,
          cbSavePreferences, imgCabins, imgCardIcon, imgCorporateArrowLogo, imgCorporateLogo,
          imgCoupon, imgCreditCardPaymentIcon, imgDepartureTimeFrom, imgDepartureTimeTo,
          imgDurations, imgInfo, imgMasterCardLogo, imgMaxBudget, imgPassengers, imgPayment,
          imgPlaneDepart, imgPrefIcon, imgReturnTimeFrom, imgReturnTimeTo, imgStops, imgVisaLogo,
          imgWalletIcon, line1, line2, lineAkeedWallet, lineCreditCard, lnrDepDuration,
          lnrRetDuration, progressVoucher, relAirlinesHeader, relAkeedWallet,
          relAvailableTripDetails, relCabinQuickBook, relCardCvc, relCardInfo, relCorporatePayment,
          relCorporateSelection, relCouponHeader, relCreditCard, relCreditCardPayment,
          relCreditCardPaymentType, relDepartureTimeFrom, relDepartureTimeTo, relEnterVoucher,
          relFromTime, relMaxBudget, relMaxDuration, relPassengerHeader, relPaymentHeader,
          relPrefHeader, relReturnPref, relReturnTimeFrom, relReturnTimeTo, relStops, relToTime,
          tblAirlinesQuickBook, tblPassengers, tlCvc, toolbarBookingConfirmation,
          tvwAirlinesQuickBook, tvwAirlinesToggleSelect, tvwAkeedCareContact, tvwAkeedWalletLabel,
          tvwBookingConfirmationTitle, tvwCabinLabel, tvwCabinSelected, tvwCardNumber,
          tvwCardPaymentLabel, tvwChargedUpon, tvwCityFrom, tvwCityFullFrom, tvwCityFullTo,
          tvwCityTo, tvwCorporatePaymentLabel, tvwCorporateSelected, tvwCouponCodeLabel,
          tvwCreditCardNumber, tvwCreditCardPaymentLabel, tvwCurrencyTotalTrip, tvwCvcLabel,
          tvwDateDuration, tvwDepTimeRangeLabel, tvwDepartureTimeRangeFrom, tvwDepartureTimeRangeTo,
          tvwMaxBudgetLabel, tvwMaxStopsLabel, tvwMaxTripDurationLabel, tvwPassengerLabel,
          tvwPassengerQty, tvwPaymentMethodLabel, tvwPaymentsWillBeChargedLabel,
          tvwPreferencesLabel, tvwReturnTimeRangeFrom, tvwReturnTimeRangeLabel,
          tvwReturnTimeRangeTo, tvwTermsAndCon, tvwTermsAndConAgree, tvwTotalPrice,
          tvwTripTaxesLabel, tvwTripTotalLabel, tvwVoucherDiscount, tvwWalletCurrentAmount, txtCvc,
          txtMaxBudget, txtMaxStops, txtMaxTripDuration, txtVoucherCode, viewCircleLeft,
          viewCircleRight);
    }
    // Reached only through a break, with id holding the failing lookup. getResourceName turns the
    // integer into a readable name of the form package:id/entry, such as package:id/imgInfo for
    // the worked case above.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that treat a missing view like any other null
    // failure catch it as such. Worked case: the message reads "Missing required view with ID: "
    // followed by the package:id/imgInfo style name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
