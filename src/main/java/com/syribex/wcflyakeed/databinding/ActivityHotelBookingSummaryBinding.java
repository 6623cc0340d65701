/*
 * Binds the activity_hotel_booking_summary layout to typed, final, public view fields so callers
 * can reach every listed view without their own findViewById calls. The one-argument inflate
 * delegates to the three-argument inflate, which inflates the layout, optionally adds it to a
 * parent and hands the root to bind. bind casts the root to LinearLayout, looks up each id under
 * it in field order, and stops at the first lookup that returns null. An instance exists only when
 * every lookup succeeded, because the constructor is private and bind is its only caller;
 * otherwise a NullPointerException names the missing id. After construction the object only holds
 * references and has no mutable state.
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
import android.widget.RatingBar;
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ViewBinding, so getRoot must return the top view of the bound hierarchy. The class is
 * final, and every field is final and set once in the private constructor. A binding therefore
 * always describes one fixed inflated tree; a new tree needs a new bind call. It keeps references
 * to all bound views for as long as the binding object itself is reachable.
 */
public final class ActivityHotelBookingSummaryBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind passes the same object as activityHotelBookingSummary, so both
   * fields always refer to one LinearLayout instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id like the other fields: bind takes it from the cast of the root it was given.
   * So it can never trigger the missing-view error. It is the same object getRoot returns, exposed
   * as a public field.
   */
  @NonNull
  public final LinearLayout activityHotelBookingSummary;

  /**
   * This is the first id bind checks. If the layout has no view with this id, the error names
   * appBarHotelBookingConfirm and no further lookups run.
   */
  @NonNull
  public final AppBarLayout appBarHotelBookingConfirm;

  /**
   * Declared as plain View, so bind accepts a view of any class under this id, and callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View brokenLine1;

  /**
   * An ImageButton is an ImageView subclass, so both image setters and click listeners apply to
   * it.
   */
  @NonNull
  public final ImageButton btnAkeedCare;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Button extends TextView, so the label and enabled state can be changed through setText and
   * setEnabled.
   */
  @NonNull
  public final Button btnBookHotel;

  @NonNull
  public final Button btnChangeGuests;

  @NonNull
  public final Button btnChangeHotelBookings;

  @NonNull
  public final Button btnChangeRoom;

  @NonNull
  public final Button btnEditCreditCard;

  /**
   * Found by id like every other button. Being present in the layout is enough to satisfy bind
   * whatever its visibility.
   */
  @NonNull
  public final Button btnRetryLoadPolicies;

  @NonNull
  public final Button btnSearchAgain;

  @NonNull
  public final ImageButton btnTermsAndCondition;

  /**
   * CardView from the androidx cardview library. The nine card fields, cardAllGuests through
   * cardWarning, are looked up consecutively in bind in this same order.
   */
  @NonNull
  public final CardView cardAllGuests;

  @NonNull
  public final CardView cardBooking;

  @NonNull
  public final CardView cardCompanyPoliciesHotel;

  @NonNull
  public final CardView cardEmployeeNotes;

  @NonNull
  public final CardView cardImportantNotes;

  @NonNull
  public final CardView cardPaymentMethod;

  @NonNull
  public final CardView cardTermsAndCond;

  /**
   * A CardView whose id is cardVoucher. Any view of another class under that id makes bind fail
   * with a ClassCastException at its lookup.
   */
  @NonNull
  public final CardView cardVoucher;

  @NonNull
  public final CardView cardWarning;

  /**
   * Typed ImageButton, not a compound button. It therefore has no checked state of its own, and
   * isChecked is not available on this field's type.
   */
  @NonNull
  public final ImageButton cbBankTransfer;

  @NonNull
  public final ImageButton cbCorporatePayment;

  @NonNull
  public final ImageButton cbCreditCard;

  /**
   * Declared as plain View, like cbPlaceholder2 and cbPlaceholder3. Any class of view under these
   * ids passes the lookup in bind.
   */
  @NonNull
  public final View cbPlaceholder;

  @NonNull
  public final View cbPlaceholder2;

  @NonNull
  public final View cbPlaceholder3;

  /**
   * The same ImageButton type as cbBankTransfer, cbCorporatePayment and cbCreditCard. None of them
   * expose a checked state through this type.
   */
  @NonNull
  public final ImageButton cbSadad;

  /**
   * An ImageView. Its drawable can be swapped or hidden by callers without any change to this
   * class.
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
  public final ImageView imgCompanyPolicy;

  @NonNull
  public final ImageView imgCorporateArrowLogo;

  @NonNull
  public final ImageView imgCorporateLogo;

  @NonNull
  public final ImageView imgCoupon;

  @NonNull
  public final ImageView imgCreditCardPaymentIcon;

  /**
   * Looked up by R.id.imgCvvInfo. The field name and the id name match exactly, as they do for
   * every field except rootView.
   */
  @NonNull
  public final ImageView imgCvvInfo;

  @NonNull
  public final ImageView imgEmployeeNotes;

  @NonNull
  public final ImageView imgGuestsIcon;

  /**
   * Typed as RoundedImageView from the makeramen roundedimageview library, which extends
   * ImageView. The layout must declare this class or a subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final RoundedImageView imgHotel;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgMadaLogo;

  @NonNull
  public final ImageView imgMasterCardLogo;

  @NonNull
  public final ImageView imgNotesIcon;

  @NonNull
  public final ImageView imgPayment;

  @NonNull
  public final ImageView imgPriceChangeIcon;

  @NonNull
  public final ImageView imgPurposeArrowLogo;

  @NonNull
  public final ImageView imgSadadPayment;

  /**
   * A plain ImageView, looked up after imgSadadPayment and before imgVisaLogo in the field-ordered
   * sequence of checks in bind.
   */
  @NonNull
  public final ImageView imgUnablePolicy;

  @NonNull
  public final ImageView imgVisaLogo;

  @NonNull
  public final ImageView imgWarning;

  /**
   * lineCorporate, lineCreditCard and lineSadadAccount are plain View fields. Any view class under
   * their ids satisfies bind.
   */
  @NonNull
  public final View lineCorporate;

  @NonNull
  public final View lineCreditCard;

  @NonNull
  public final View lineSadadAccount;

  /**
   * A LinearLayout. Children added here at runtime take LinearLayout.LayoutParams.
   */
  @NonNull
  public final LinearLayout linearCreditCardLogos;

  @NonNull
  public final LinearLayout lnrCheckDates;

  @NonNull
  public final LinearLayout lnrPriceInfoHotelBooking;

  /**
   * Typed RelativeLayout despite its name prefix, so children added at runtime take
   * RelativeLayout.LayoutParams. A LinearLayout under this id would fail the cast in bind.
   */
  @NonNull
  public final RelativeLayout lnrTypesOfPayment;

  /**
   * ProgressBar. Showing or hiding it goes through setVisibility, since a ProgressBar keeps
   * animating while visible whatever its progress value.
   */
  @NonNull
  public final ProgressBar pbarBankTransfer;

  /**
   * A second ProgressBar, separate from pbarBankTransfer. Each has its own id and its own
   * visibility.
   */
  @NonNull
  public final ProgressBar progressVoucher;

  /**
   * RatingBar takes a float through setRating. The maximum star count comes from the layout, not
   * from this class.
   */
  @NonNull
  public final RatingBar rbarHotelRating;

  /**
   * The first of the RelativeLayout fields with the rel prefix, all found by exact id name in
   * bind.
   */
  @NonNull
  public final RelativeLayout relAdditionalFeesArea;

  @NonNull
  public final RelativeLayout relApprovalBookingPolicyRules;

  @NonNull
  public final RelativeLayout relBankTransferPayment;

  @NonNull
  public final RelativeLayout relBankTransferSelection;

  @NonNull
  public final RelativeLayout relBookingConfirm;

  @NonNull
  public final RelativeLayout relCancellationArea;

  @NonNull
  public final RelativeLayout relCardAllGuests;

  @NonNull
  public final RelativeLayout relCardBooking;

  @NonNull
  public final RelativeLayout relCardCompanyPoliciesHotel;

  /**
   * A RelativeLayout found by R.id.relCardCvc. Its relation to tlCvc or txtCvc depends only on the
   * layout file.
   */
  @NonNull
  public final RelativeLayout relCardCvc;

  @NonNull
  public final RelativeLayout relCardEmployeeNotes;

  @NonNull
  public final RelativeLayout relCardImportantNotes;

  @NonNull
  public final RelativeLayout relCardInfo;

  @NonNull
  public final RelativeLayout relCardPaymentMethod;

  @NonNull
  public final RelativeLayout relCardTermsAndCond;

  @NonNull
  public final RelativeLayout relCardWarning;

  @NonNull
  public final RelativeLayout relCheckIn;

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
  public final RelativeLayout relCreditCardPayment;

  @NonNull
  public final RelativeLayout relCreditCardPaymentType;

  @NonNull
  public final RelativeLayout relEmployeeNotesHeader;

  @NonNull
  public final RelativeLayout relEnterVoucher;

  @NonNull
  public final RelativeLayout relGuestsHeader;

  @NonNull
  public final RelativeLayout relImportantNotesHeader;

  /**
   * A RelativeLayout whose id is relIsPriceChanged. Toggling its visibility affects every view the
   * layout places inside it.
   */
  @NonNull
  public final RelativeLayout relIsPriceChanged;

  @NonNull
  public final RelativeLayout relPaymentHeader;

  /**
   * relPaymentPlaceholder, relPaymentPlaceholder2 and relPaymentPlaceholder3 are three distinct
   * ids, each checked separately by bind.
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
  public final RelativeLayout relPurposeSelect;

  @NonNull
  public final RelativeLayout relRateCommentsArea;

  @NonNull
  public final RelativeLayout relRejectedBookingPolicyRules;

  @NonNull
  public final RelativeLayout relSadadPayment;

  @NonNull
  public final RelativeLayout relUnablePolicies;

  @NonNull
  public final RelativeLayout relUseWalletFirst;

  /**
   * relcorpSelection, with a lowercase c, is a different id from relCorporateSelection and
   * relCorpPurposeSelection. All three are separate fields and separate lookups, so renaming one
   * in the layout affects only its own field.
   */
  @NonNull
  public final RelativeLayout relcorpSelection;

  /**
   * ShimmerFrameLayout from the shimmer library. Its animation is driven by startShimmer and
   * stopShimmer on the instance.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerPaymentMethods;

  /**
   * A second ShimmerFrameLayout, independent of shimmerPaymentMethods. Starting one does not
   * affect the other.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerPolicies;

  /**
   * ScrollView allows one direct child. Moving to a section inside it goes through scrollTo or
   * smoothScrollTo on this field.
   */
  @NonNull
  public final ScrollView svwBookingConfirm;

  /**
   * android.widget.Switch is a CompoundButton, so isChecked and setOnCheckedChangeListener are
   * available. A SwitchCompat under this id would fail the cast in bind, because SwitchCompat does
   * not extend Switch.
   */
  @NonNull
  public final Switch switchUseWalletFirst;

  /**
   * TableLayout arranges TableRow children in rows. This and the other tbl fields expose the
   * tables for adding or removing rows at runtime.
   */
  @NonNull
  public final TableLayout tblAdditionalFees;

  @NonNull
  public final TableLayout tblApprovalPolicies;

  @NonNull
  public final TableLayout tblCancellationNotes;

  @NonNull
  public final TableLayout tblGuests;

  @NonNull
  public final TableLayout tblRateComments;

  @NonNull
  public final TableLayout tblRejectPolicies;

  /**
   * The last of the TableLayout fields, tblAdditionalFees through tblRoomsSelected, which bind
   * looks up one after another.
   */
  @NonNull
  public final TableLayout tblRoomsSelected;

  /**
   * TextInputLayout from the Material components library. It shows error text through setError and
   * gives access to its inner edit field through getEditText.
   */
  @NonNull
  public final TextInputLayout tlCvc;

  @NonNull
  public final TextInputLayout tlEmployeeNotes;

  @NonNull
  public final TextInputLayout tlVoucherCode;

  /**
   * Typed as the androidx appcompat Toolbar, which is a different class from
   * android.widget.Toolbar. The layout must use the appcompat class for the lookup to pass.
   */
  @NonNull
  public final Toolbar toolbarHotelBookingConfirm;

  /**
   * The first of the TextView fields. bind checks them in the same order they are declared here.
   */
  @NonNull
  public final TextView tvwAdditionalFeesLabel;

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
  public final TextView tvwBookingPriceHasChangedTo;

  @NonNull
  public final TextView tvwCancellationLabel;

  @NonNull
  public final TextView tvwCardPaymentLabel;

  @NonNull
  public final TextView tvwCheckInLabel;

  @NonNull
  public final TextView tvwCheckOutLabel;

  @NonNull
  public final TextView tvwCompanyLabel;

  @NonNull
  public final TextView tvwCompanyPoliciesLabel;

  @NonNull
  public final TextView tvwCompleteBankPaymentLabel;

  @NonNull
  public final TextView tvwCorporatePaymentLabel;

  @NonNull
  public final TextView tvwCorporateSelected;

  @NonNull
  public final TextView tvwCouponCodeLabel;

  /**
   * A TextView, not an EditText, so it shows text without offering input through this type.
   */
  @NonNull
  public final TextView tvwCreditCardNumber;

  @NonNull
  public final TextView tvwCreditCardPaymentLabel;

  @NonNull
  public final TextView tvwCvcLabel;

  @NonNull
  public final TextView tvwDayAndTimeCheckIn;

  @NonNull
  public final TextView tvwDayAndTimeCheckOut;

  @NonNull
  public final TextView tvwDayCheckIn;

  @NonNull
  public final TextView tvwDayCheckOut;

  @NonNull
  public final TextView tvwDiscountPercBank;

  @NonNull
  public final TextView tvwDiscountPercCard;

  @NonNull
  public final TextView tvwDiscountPercSadad;

  @NonNull
  public final TextView tvwEmployeeNotesLabel;

  @NonNull
  public final TextView tvwGuestsLabel;

  @NonNull
  public final TextView tvwGuestsQty;

  @NonNull
  public final TextView tvwHotelAddress;

  @NonNull
  public final TextView tvwHotelName;

  @NonNull
  public final TextView tvwImportantNotesLabel;

  @NonNull
  public final TextView tvwInitApprovalProcessLabel;

  @NonNull
  public final TextView tvwLoadingPolicies;

  @NonNull
  public final TextView tvwMonthYearCheckIn;

  @NonNull
  public final TextView tvwMonthYearCheckOut;

  @NonNull
  public final TextView tvwPaymentMethodLabel;

  /**
   * Declared as plain View despite the tvw prefix, as are tvwPlaceholderLabel2 and
   * tvwPlaceholderLabel3. Callers must cast before using any TextView methods.
   */
  @NonNull
  public final View tvwPlaceholderLabel;

  @NonNull
  public final View tvwPlaceholderLabel2;

  @NonNull
  public final View tvwPlaceholderLabel3;

  @NonNull
  public final TextView tvwPriceChangeLabel;

  @NonNull
  public final TextView tvwPurposeLabel;

  @NonNull
  public final TextView tvwPurposeSelected;

  @NonNull
  public final TextView tvwRateCommentsLabel;

  @NonNull
  public final TextView tvwRoomTotalPriceLabel;

  @NonNull
  public final TextView tvwRoomsAndNight;

  @NonNull
  public final TextView tvwSadadPaymentLabel;

  @NonNull
  public final TextView tvwTaxAndFees;

  @NonNull
  public final TextView tvwTermsAndCon;

  @NonNull
  public final TextView tvwTermsAndConAgree;

  /**
   * A TextView whose content is set entirely by callers. This class never writes to any view it
   * holds.
   */
  @NonNull
  public final TextView tvwTotalPrice;

  @NonNull
  public final TextView tvwUnablePolicy;

  @NonNull
  public final TextView tvwUseWalletFirstLabel;

  @NonNull
  public final TextView tvwVoucherDiscount;

  @NonNull
  public final TextView tvwWalletBreakdownRestricted;

  @NonNull
  public final TextView tvwWalletCurrentAmount;

  @NonNull
  public final TextView tvwWarningLabel;

  @NonNull
  public final TextView tvwWarningSubLabel;

  /**
   * EditText.getText returns an Editable, so callers convert it with toString before comparing or
   * sending the value.
   */
  @NonNull
  public final EditText txtCvc;

  @NonNull
  public final EditText txtEmployeeNotesHotel;

  /**
   * The last EditText field, after txtCvc and txtEmployeeNotesHotel. Each is found by its own id,
   * and none is tied to a TextInputLayout by this class.
   */
  @NonNull
  public final EditText txtVoucherCode;

  /**
   * vwBackground and the vw fields after it are plain View references. Any view class under their
   * ids passes bind.
   */
  @NonNull
  public final View vwBackground;

  @NonNull
  public final View vwBrokenLinePlaceHolder;

  @NonNull
  public final View vwBrokenLineWallet;

  @NonNull
  public final View vwErrorTerms;

  /**
   * vwShimmer1 through vwShimmer4 are four separate ids and fields, all typed View.
   */
  @NonNull
  public final View vwShimmer1;

  @NonNull
  public final View vwShimmer2;

  @NonNull
  public final View vwShimmer3;

  @NonNull
  public final View vwShimmer4;

  private ActivityHotelBookingSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityHotelBookingSummary,
      @NonNull AppBarLayout appBarHotelBookingConfirm, @NonNull View brokenLine1,
      @NonNull ImageButton btnAkeedCare, @NonNull ImageButton btnBack, @NonNull Button btnBookHotel,
      @NonNull Button btnChangeGuests, @NonNull Button btnChangeHotelBookings,
      @NonNull Button btnChangeRoom, @NonNull Button btnEditCreditCard,
      @NonNull Button btnRetryLoadPolicies, @NonNull Button btnSearchAgain,
      @NonNull ImageButton btnTermsAndCondition, @NonNull CardView cardAllGuests,
      @NonNull CardView cardBooking, @NonNull CardView cardCompanyPoliciesHotel,
      @NonNull CardView cardEmployeeNotes, @NonNull CardView cardImportantNotes,
      @NonNull CardView cardPaymentMethod, @NonNull CardView cardTermsAndCond,
      @NonNull CardView cardVoucher, @NonNull CardView cardWarning,
      @NonNull ImageButton cbBankTransfer, @NonNull ImageButton cbCorporatePayment,
      @NonNull ImageButton cbCreditCard, @NonNull View cbPlaceholder,
      @NonNull View cbPlaceholder2, @NonNull View cbPlaceholder3, @NonNull ImageButton cbSadad,
      @NonNull ImageView imgAmexLogo, @NonNull ImageView imgBankArrow,
      @NonNull ImageView imgBankSelectedLogo, @NonNull ImageView imgBankTransferPayment,
      @NonNull ImageView imgCompanyPolicy, @NonNull ImageView imgCorporateArrowLogo,
      @NonNull ImageView imgCorporateLogo, @NonNull ImageView imgCoupon,
      @NonNull ImageView imgCreditCardPaymentIcon, @NonNull ImageView imgCvvInfo,
      @NonNull ImageView imgEmployeeNotes, @NonNull ImageView imgGuestsIcon,
      @NonNull RoundedImageView imgHotel, @NonNull ImageView imgInfo,
      @NonNull ImageView imgMadaLogo, @NonNull ImageView imgMasterCardLogo,
      @NonNull ImageView imgNotesIcon, @NonNull ImageView imgPayment,
      @NonNull ImageView imgPriceChangeIcon, @NonNull ImageView imgPurposeArrowLogo,
      @NonNull ImageView imgSadadPayment, @NonNull ImageView imgUnablePolicy,
      @NonNull ImageView imgVisaLogo, @NonNull ImageView imgWarning, @NonNull View lineCorporate,
      @NonNull View lineCreditCard, @NonNull View lineSadadAccount,
      @NonNull LinearLayout linearCreditCardLogos, @NonNull LinearLayout lnrCheckDates,
      @NonNull LinearLayout lnrPriceInfoHotelBooking, @NonNull RelativeLayout lnrTypesOfPayment,
      @NonNull ProgressBar pbarBankTransfer, @NonNull ProgressBar progressVoucher,
      @NonNull RatingBar rbarHotelRating, @NonNull RelativeLayout relAdditionalFeesArea,
      @NonNull RelativeLayout relApprovalBookingPolicyRules,
      @NonNull RelativeLayout relBankTransferPayment,
      @NonNull RelativeLayout relBankTransferSelection, @NonNull RelativeLayout relBookingConfirm,
      @NonNull RelativeLayout relCancellationArea, @NonNull RelativeLayout relCardAllGuests,
      @NonNull RelativeLayout relCardBooking, @NonNull RelativeLayout relCardCompanyPoliciesHotel,
      @NonNull RelativeLayout relCardCvc, @NonNull RelativeLayout relCardEmployeeNotes,
      @NonNull RelativeLayout relCardImportantNotes, @NonNull RelativeLayout relCardInfo,
      @NonNull RelativeLayout relCardPaymentMethod, @NonNull RelativeLayout relCardTermsAndCond,
      @NonNull RelativeLayout relCardWarning, @NonNull RelativeLayout relCheckIn,
      @NonNull RelativeLayout relCompanyPoliciesHeader,
      @NonNull RelativeLayout relCorpPurposeSelection, @NonNull RelativeLayout relCorporatePayment,
      @NonNull RelativeLayout relCorporateSelect, @NonNull RelativeLayout relCorporateSelection,
      @NonNull RelativeLayout relCouponHeader, @NonNull RelativeLayout relCreditCardPayment,
      @NonNull RelativeLayout relCreditCardPaymentType,
      @NonNull RelativeLayout relEmployeeNotesHeader, @NonNull RelativeLayout relEnterVoucher,
      @NonNull RelativeLayout relGuestsHeader, @NonNull RelativeLayout relImportantNotesHeader,
      @NonNull RelativeLayout relIsPriceChanged, @NonNull RelativeLayout relPaymentHeader,
      @NonNull RelativeLayout relPaymentPlaceholder, @NonNull RelativeLayout relPaymentPlaceholder2,
      @NonNull RelativeLayout relPaymentPlaceholder3, @NonNull RelativeLayout relPolicies,
      @NonNull RelativeLayout relPurposeSelect, @NonNull RelativeLayout relRateCommentsArea,
      @NonNull RelativeLayout relRejectedBookingPolicyRules,
      @NonNull RelativeLayout relSadadPayment, @NonNull RelativeLayout relUnablePolicies,
      @NonNull RelativeLayout relUseWalletFirst, @NonNull RelativeLayout relcorpSelection,
      @NonNull ShimmerFrameLayout shimmerPaymentMethods,
      @NonNull ShimmerFrameLayout shimmerPolicies, @NonNull ScrollView svwBookingConfirm,
      @NonNull Switch switchUseWalletFirst, @NonNull TableLayout tblAdditionalFees,
      @NonNull TableLayout tblApprovalPolicies, @NonNull TableLayout tblCancellationNotes,
      @NonNull TableLayout tblGuests, @NonNull TableLayout tblRateComments,
      @NonNull TableLayout tblRejectPolicies, @NonNull TableLayout tblRoomsSelected,
      @NonNull TextInputLayout tlCvc, @NonNull TextInputLayout tlEmployeeNotes,
      @NonNull TextInputLayout tlVoucherCode, @NonNull Toolbar toolbarHotelBookingConfirm,
      @NonNull TextView tvwAdditionalFeesLabel, @NonNull TextView tvwBankTransferPaymentLabel,
      @NonNull TextView tvwBankTransferSelected, @NonNull TextView tvwBookApprovalPolicyLabel,
      @NonNull TextView tvwBookRejectedPolicyLabel, @NonNull TextView tvwBookingConfirmationTitle,
      @NonNull TextView tvwBookingPriceHasChangedTo, @NonNull TextView tvwCancellationLabel,
      @NonNull TextView tvwCardPaymentLabel, @NonNull TextView tvwCheckInLabel,
      @NonNull TextView tvwCheckOutLabel, @NonNull TextView tvwCompanyLabel,
      @NonNull TextView tvwCompanyPoliciesLabel, @NonNull TextView tvwCompleteBankPaymentLabel,
      @NonNull TextView tvwCorporatePaymentLabel, @NonNull TextView tvwCorporateSelected,
      @NonNull TextView tvwCouponCodeLabel, @NonNull TextView tvwCreditCardNumber,
      @NonNull TextView tvwCreditCardPaymentLabel, @NonNull TextView tvwCvcLabel,
      @NonNull TextView tvwDayAndTimeCheckIn, @NonNull TextView tvwDayAndTimeCheckOut,
      @NonNull TextView tvwDayCheckIn, @NonNull TextView tvwDayCheckOut,
      @NonNull TextView tvwDiscountPercBank, @NonNull TextView tvwDiscountPercCard,
      @NonNull TextView tvwDiscountPercSadad, @NonNull TextView tvwEmployeeNotesLabel,
      @NonNull TextView tvwGuestsLabel, @NonNull TextView tvwGuestsQty,
      @NonNull TextView tvwHotelAddress, @NonNull TextView tvwHotelName,
      @NonNull TextView tvwImportantNotesLabel, @NonNull TextView tvwInitApprovalProcessLabel,
      @NonNull TextView tvwLoadingPolicies, @NonNull TextView tvwMonthYearCheckIn,
      @NonNull TextView tvwMonthYearCheckOut, @NonNull TextView tvwPaymentMethodLabel,
      @NonNull View tvwPlaceholderLabel, @NonNull View tvwPlaceholderLabel2,
      @NonNull View tvwPlaceholderLabel3, @NonNull TextView tvwPriceChangeLabel,
      @NonNull TextView tvwPurposeLabel, @NonNull TextView tvwPurposeSelected,
      @NonNull TextView tvwRateCommentsLabel, @NonNull TextView tvwRoomTotalPriceLabel,
      @NonNull TextView tvwRoomsAndNight, @NonNull TextView tvwSadadPaymentLabel,
      @NonNull TextView tvwTaxAndFees, @NonNull TextView tvwTermsAndCon,
      @NonNull TextView tvwTermsAndConAgree, @NonNull TextView tvwTotalPrice,
      @NonNull TextView tvwUnablePolicy, @NonNull TextView tvwUseWalletFirstLabel,
      @NonNull TextView tvwVoucherDiscount, @NonNull TextView tvwWalletBreakdownRestricted,
      @NonNull TextView tvwWalletCurrentAmount, @NonNull TextView tvwWarningLabel,
      @NonNull TextView tvwWarningSubLabel, @NonNull EditText txtCvc,
      @NonNull EditText txtEmployeeNotesHotel, @NonNull EditText txtVoucherCode,
      @NonNull View vwBackground, @NonNull View vwBrokenLinePlaceHolder,
      @NonNull View vwBrokenLineWallet, @NonNull View vwErrorTerms, @NonNull View vwShimmer1,
      @NonNull View vwShimmer2, @NonNull View vwShimmer3, @NonNull View vwShimmer4) {
    // Every field is final, so Java's definite assignment rule requires each one to be set exactly
    // once in this constructor; removing a line here fails compilation.
    this.rootView = rootView;
    this.activityHotelBookingSummary = activityHotelBookingSummary;
    this.appBarHotelBookingConfirm = appBarHotelBookingConfirm;
    this.brokenLine1 = brokenLine1;
    this.btnAkeedCare = btnAkeedCare;
    this.btnBack = btnBack;
    this.btnBookHotel = btnBookHotel;
    this.btnChangeGuests = btnChangeGuests;
    this.btnChangeHotelBookings = btnChangeHotelBookings;
    this.btnChangeRoom = btnChangeRoom;
    this.btnEditCreditCard = btnEditCreditCard;
    this.btnRetryLoadPolicies = btnRetryLoadPolicies;
    this.btnSearchAgain = btnSearchAgain;
    this.btnTermsAndCondition = btnTermsAndCondition;
    this.cardAllGuests = cardAllGuests;
    this.cardBooking = cardBooking;
    this.cardCompanyPoliciesHotel = cardCompanyPoliciesHotel;
    this.cardEmployeeNotes = cardEmployeeNotes;
    this.cardImportantNotes = cardImportantNotes;
    this.cardPaymentMethod = cardPaymentMethod;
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
    this.imgAmexLogo = imgAmexLogo;
    this.imgBankArrow = imgBankArrow;
    this.imgBankSelectedLogo = imgBankSelectedLogo;
    this.imgBankTransferPayment = imgBankTransferPayment;
    this.imgCompanyPolicy = imgCompanyPolicy;
    this.imgCorporateArrowLogo = imgCorporateArrowLogo;
    this.imgCorporateLogo = imgCorporateLogo;
    this.imgCoupon = imgCoupon;
    this.imgCreditCardPaymentIcon = imgCreditCardPaymentIcon;
    this.imgCvvInfo = imgCvvInfo;
    this.imgEmployeeNotes = imgEmployeeNotes;
    this.imgGuestsIcon = imgGuestsIcon;
    this.imgHotel = imgHotel;
    this.imgInfo = imgInfo;
    this.imgMadaLogo = imgMadaLogo;
    this.imgMasterCardLogo = imgMasterCardLogo;
    this.imgNotesIcon = imgNotesIcon;
    this.imgPayment = imgPayment;
    this.imgPriceChangeIcon = imgPriceChangeIcon;
    this.imgPurposeArrowLogo = imgPurposeArrowLogo;
    this.imgSadadPayment = imgSadadPayment;
    this.imgUnablePolicy = imgUnablePolicy;
    this.imgVisaLogo = imgVisaLogo;
    this.imgWarning = imgWarning;
    this.lineCorporate = lineCorporate;
    this.lineCreditCard = lineCreditCard;
    this.lineSadadAccount = lineSadadAccount;
    this.linearCreditCardLogos = linearCreditCardLogos;
    this.lnrCheckDates = lnrCheckDates;
    this.lnrPriceInfoHotelBooking = lnrPriceInfoHotelBooking;
    this.lnrTypesOfPayment = lnrTypesOfPayment;
    this.pbarBankTransfer = pbarBankTransfer;
    this.progressVoucher = progressVoucher;
    this.rbarHotelRating = rbarHotelRating;
    this.relAdditionalFeesArea = relAdditionalFeesArea;
    this.relApprovalBookingPolicyRules = relApprovalBookingPolicyRules;
    this.relBankTransferPayment = relBankTransferPayment;
    this.relBankTransferSelection = relBankTransferSelection;
    this.relBookingConfirm = relBookingConfirm;
    this.relCancellationArea = relCancellationArea;
    this.relCardAllGuests = relCardAllGuests;
    this.relCardBooking = relCardBooking;
    this.relCardCompanyPoliciesHotel = relCardCompanyPoliciesHotel;
    this.relCardCvc = relCardCvc;
    this.relCardEmployeeNotes = relCardEmployeeNotes;
    this.relCardImportantNotes = relCardImportantNotes;
    this.relCardInfo = relCardInfo;
    this.relCardPaymentMethod = relCardPaymentMethod;
    this.relCardTermsAndCond = relCardTermsAndCond;
    this.relCardWarning = relCardWarning;
    this.relCheckIn = relCheckIn;
    this.relCompanyPoliciesHeader = relCompanyPoliciesHeader;
    this.relCorpPurposeSelection = relCorpPurposeSelection;
    this.relCorporatePayment = relCorporatePayment;
    this.relCorporateSelect = relCorporateSelect;
    this.relCorporateSelection = relCorporateSelection;
    this.relCouponHeader = relCouponHeader;
    this.relCreditCardPayment = relCreditCardPayment;
    this.relCreditCardPaymentType = relCreditCardPaymentType;
    this.relEmployeeNotesHeader = relEmployeeNotesHeader;
    this.relEnterVoucher = relEnterVoucher;
    this.relGuestsHeader = relGuestsHeader;
    this.relImportantNotesHeader = relImportantNotesHeader;
    this.relIsPriceChanged = relIsPriceChanged;
    this.relPaymentHeader = relPaymentHeader;
    this.relPaymentPlaceholder = relPaymentPlaceholder;
    this.relPaymentPlaceholder2 = relPaymentPlaceholder2;
    this.relPaymentPlaceholder3 = relPaymentPlaceholder3;
    this.relPolicies = relPolicies;
    this.relPurposeSelect = relPurposeSelect;
    this.relRateCommentsArea = relRateCommentsArea;
    this.relRejectedBookingPolicyRules = relRejectedBookingPolicyRules;
    this.relSadadPayment = relSadadPayment;
    this.relUnablePolicies = relUnablePolicies;
    this.relUseWalletFirst = relUseWalletFirst;
    this.relcorpSelection = relcorpSelection;
    this.shimmerPaymentMethods = shimmerPaymentMethods;
    this.shimmerPolicies = shimmerPolicies;
    this.svwBookingConfirm = svwBookingConfirm;
    this.switchUseWalletFirst = switchUseWalletFirst;
    this.tblAdditionalFees = tblAdditionalFees;
    this.tblApprovalPolicies = tblApprovalPolicies;
    this.tblCancellationNotes = tblCancellationNotes;
    this.tblGuests = tblGuests;
    this.tblRateComments = tblRateComments;
    this.tblRejectPolicies = tblRejectPolicies;
    this.tblRoomsSelected = tblRoomsSelected;
    this.tlCvc = tlCvc;
    this.tlEmployeeNotes = tlEmployeeNotes;
    this.tlVoucherCode = tlVoucherCode;
    this.toolbarHotelBookingConfirm = toolbarHotelBookingConfirm;
    this.tvwAdditionalFeesLabel = tvwAdditionalFeesLabel;
    this.tvwBankTransferPaymentLabel = tvwBankTransferPaymentLabel;
    this.tvwBankTransferSelected = tvwBankTransferSelected;
    this.tvwBookApprovalPolicyLabel = tvwBookApprovalPolicyLabel;
    this.tvwBookRejectedPolicyLabel = tvwBookRejectedPolicyLabel;
    this.tvwBookingConfirmationTitle = tvwBookingConfirmationTitle;
    this.tvwBookingPriceHasChangedTo = tvwBookingPriceHasChangedTo;
    this.tvwCancellationLabel = tvwCancellationLabel;
    this.tvwCardPaymentLabel = tvwCardPaymentLabel;
    this.tvwCheckInLabel = tvwCheckInLabel;
    this.tvwCheckOutLabel = tvwCheckOutLabel;
    this.tvwCompanyLabel = tvwCompanyLabel;
    this.tvwCompanyPoliciesLabel = tvwCompanyPoliciesLabel;
    this.tvwCompleteBankPaymentLabel = tvwCompleteBankPaymentLabel;
    this.tvwCorporatePaymentLabel = tvwCorporatePaymentLabel;
    this.tvwCorporateSelected = tvwCorporateSelected;
    this.tvwCouponCodeLabel = tvwCouponCodeLabel;
    this.tvwCreditCardNumber = tvwCreditCardNumber;
    this.tvwCreditCardPaymentLabel = tvwCreditCardPaymentLabel;
    this.tvwCvcLabel = tvwCvcLabel;
    this.tvwDayAndTimeCheckIn = tvwDayAndTimeCheckIn;
    this.tvwDayAndTimeCheckOut = tvwDayAndTimeCheckOut;
    this.tvwDayCheckIn = tvwDayCheckIn;
    this.tvwDayCheckOut = tvwDayCheckOut;
    this.tvwDiscountPercBank = tvwDiscountPercBank;
    this.tvwDiscountPercCard = tvwDiscountPercCard;
    this.tvwDiscountPercSadad = tvwDiscountPercSadad;
    this.tvwEmployeeNotesLabel = tvwEmployeeNotesLabel;
    this.tvwGuestsLabel = tvwGuestsLabel;
    this.tvwGuestsQty = tvwGuestsQty;
    this.tvwHotelAddress = tvwHotelAddress;
    this.tvwHotelName = tvwHotelName;
    this.tvwImportantNotesLabel = tvwImportantNotesLabel;
    this.tvwInitApprovalProcessLabel = tvwInitApprovalProcessLabel;
    this.tvwLoadingPolicies = tvwLoadingPolicies;
    this.tvwMonthYearCheckIn = tvwMonthYearCheckIn;
    this.tvwMonthYearCheckOut = tvwMonthYearCheckOut;
    this.tvwPaymentMethodLabel = tvwPaymentMethodLabel;
    this.tvwPlaceholderLabel = tvwPlaceholderLabel;
    this.tvwPlaceholderLabel2 = tvwPlaceholderLabel2;
    this.tvwPlaceholderLabel3 = tvwPlaceholderLabel3;
    this.tvwPriceChangeLabel = tvwPriceChangeLabel;
    this.tvwPurposeLabel = tvwPurposeLabel;
    this.tvwPurposeSelected = tvwPurposeSelected;
    this.tvwRateCommentsLabel = tvwRateCommentsLabel;
    this.tvwRoomTotalPriceLabel = tvwRoomTotalPriceLabel;
    this.tvwRoomsAndNight = tvwRoomsAndNight;
    this.tvwSadadPaymentLabel = tvwSadadPaymentLabel;
    this.tvwTaxAndFees = tvwTaxAndFees;
    this.tvwTermsAndCon = tvwTermsAndCon;
    this.tvwTermsAndConAgree = tvwTermsAndConAgree;
    this.tvwTotalPrice = tvwTotalPrice;
    this.tvwUnablePolicy = tvwUnablePolicy;
    this.tvwUseWalletFirstLabel = tvwUseWalletFirstLabel;
    this.tvwVoucherDiscount = tvwVoucherDiscount;
    this.tvwWalletBreakdownRestricted = tvwWalletBreakdownRestricted;
    this.tvwWalletCurrentAmount = tvwWalletCurrentAmount;
    this.tvwWarningLabel = tvwWarningLabel;
    this.tvwWarningSubLabel = tvwWarningSubLabel;
    this.txtCvc = txtCvc;
    this.txtEmployeeNotesHotel = txtEmployeeNotesHotel;
    this.txtVoucherCode = txtVoucherCode;
    this.vwBackground = vwBackground;
    this.vwBrokenLinePlaceHolder = vwBrokenLinePlaceHolder;
    this.vwBrokenLineWallet = vwBrokenLineWallet;
    this.vwErrorTerms = vwErrorTerms;
    this.vwShimmer1 = vwShimmer1;
    this.vwShimmer2 = vwShimmer2;
    this.vwShimmer3 = vwShimmer3;
    // The final assignment. Once the constructor returns, no field of the binding can change.
    this.vwShimmer4 = vwShimmer4;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type. Callers such as
   * setContentView receive the same object that bind cast at its start.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for inflating without a parent, for example as an activity's content view.
   */
  @NonNull
  public static ActivityHotelBookingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false. The layout is inflated standalone, the
    // root gets no layout params from a parent, and nothing is added to any view group.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. If any required view is
   * missing, the inflated tree is discarded by the exception from bind. When attachToParent is
   * true, the tree has already been added to parent before that exception is thrown.
   */
  @NonNull
  public static ActivityHotelBookingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true. A non-null parent is
    // still passed so LayoutInflater can build the root's layout params from the parent's rules,
    // and the returned view is the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_hotel_booking_summary, parent, false);
    // Adding the view here, instead of letting inflate attach it, keeps root pointing at the
    // layout's own top view for bind. parent must be non-null when this flag is true, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs every lookup and null check, so both inflate overloads either return a
    // complete binding or throw.
    return bind(root);
  }

  /**
   * Wraps an already inflated tree, for example one produced by a fragment or an adapter. rootView
   * must be a LinearLayout, because the first step casts it. Each required id is then searched
   * beneath it in field order, and the first absent id ends the search with a named error.
   */
  @NonNull
  public static ActivityHotelBookingSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the error code
    // after the block. A Java label lives in a separate namespace from variables, so the String
    // named missingId declared after the block does not clash with it.
    missingId: {
      // This cast runs before any lookup. A root of another class throws ClassCastException here
      // rather than the missing-view error, and no id is reported.
      LinearLayout activityHotelBookingSummary = (LinearLayout) rootView;

      // findViewById checks rootView itself and then its descendants depth-first, returning the
      // first match. If two views share an id, the one found first in that traversal is bound.
      id = R.id.appBarHotelBookingConfirm;
      // findViewById is generic, so its result is cast to the declared type at this assignment. A
      // view with the right id but an incompatible class throws ClassCastException here instead of
      // breaking to the named error.
      AppBarLayout appBarHotelBookingConfirm = rootView.findViewById(id);
      if (appBarHotelBookingConfirm == null) {
        break missingId;
      }

      id = R.id.brokenLine1;
      View brokenLine1 = rootView.findViewById(id);
      if (brokenLine1 == null) {
        break missingId;
      }

      id = R.id.btnAkeedCare;
      ImageButton btnAkeedCare = rootView.findViewById(id);
      if (btnAkeedCare == null) {
        break missingId;
      }

      // Worked case: if the first three ids exist but R.id.btnBack does not, id holds R.id.btnBack
      // when this check breaks. The message then ends with the resource entry name btnBack, and no
      // later id is examined.
      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBookHotel;
      Button btnBookHotel = rootView.findViewById(id);
      if (btnBookHotel == null) {
        break missingId;
      }

      id = R.id.btnChangeGuests;
      Button btnChangeGuests = rootView.findViewById(id);
      if (btnChangeGuests == null) {
        break missingId;
      }

      id = R.id.btnChangeHotelBookings;
      Button btnChangeHotelBookings = rootView.findViewById(id);
      if (btnChangeHotelBookings == null) {
        break missingId;
      }

      id = R.id.btnChangeRoom;
      Button btnChangeRoom = rootView.findViewById(id);
      if (btnChangeRoom == null) {
        break missingId;
      }

      id = R.id.btnEditCreditCard;
      Button btnEditCreditCard = rootView.findViewById(id);
      if (btnEditCreditCard == null) {
        break missingId;
      }

      id = R.id.btnRetryLoadPolicies;
      Button btnRetryLoadPolicies = rootView.findViewById(id);
      if (btnRetryLoadPolicies == null) {
        break missingId;
      }

      id = R.id.btnSearchAgain;
      Button btnSearchAgain = rootView.findViewById(id);
      if (btnSearchAgain == null) {
        break missingId;
      }

      id = R.id.btnTermsAndCondition;
      ImageButton btnTermsAndCondition = rootView.findViewById(id);
      if (btnTermsAndCondition == null) {
        break missingId;
      }

      // The card lookups begin here and run in field order down to cardWarning. A missing card
      // only stops the search if every earlier id was found.
      id = R.id.cardAllGuests;
      CardView cardAllGuests = rootView.findViewById(id);
      if (cardAllGuests == null) {
        break missingId;
      }

      id = R.id.cardBooking;
      CardView cardBooking = rootView.findViewById(id);
      if (cardBooking == null) {
        break missingId;
      }

      id = R.id.cardCompanyPoliciesHotel;
      CardView cardCompanyPoliciesHotel = rootView.findViewById(id);
      if (cardCompanyPoliciesHotel == null) {
        break missingId;
      }

      id = R.id.cardEmployeeNotes;
      CardView cardEmployeeNotes = rootView.findViewById(id);
      if (cardEmployeeNotes == null) {
        break missingId;
      }

      id = R.id.cardImportantNotes;
      CardView cardImportantNotes = rootView.findViewById(id);
      if (cardImportantNotes == null) {
        break missingId;
      }

      id = R.id.cardPaymentMethod;
      CardView cardPaymentMethod = rootView.findViewById(id);
      if (cardPaymentMethod == null) {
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

      // The ImageButton lookups cbBankTransfer, cbCorporatePayment and cbCreditCard sit here,
      // before the plain View placeholders and cbSadad.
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

      // Assigning to View adds no narrowing cast, so this lookup can fail only by returning null,
      // never by ClassCastException.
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

      // The ImageView lookups start here and continue through imgWarning. imgHotel is the one in
      // this run that requires the narrower RoundedImageView class.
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

      id = R.id.imgGuestsIcon;
      ImageView imgGuestsIcon = rootView.findViewById(id);
      if (imgGuestsIcon == null) {
        break missingId;
      }

      // The implicit cast to RoundedImageView succeeds only if the layout declares that class or a
      // subclass. A plain ImageView under this id throws ClassCastException here.
      id = R.id.imgHotel;
      RoundedImageView imgHotel = rootView.findViewById(id);
      if (imgHotel == null) {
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

      id = R.id.imgNotesIcon;
      ImageView imgNotesIcon = rootView.findViewById(id);
      if (imgNotesIcon == null) {
        break missingId;
      }

      id = R.id.imgPayment;
      ImageView imgPayment = rootView.findViewById(id);
      if (imgPayment == null) {
        break missingId;
      }

      id = R.id.imgPriceChangeIcon;
      ImageView imgPriceChangeIcon = rootView.findViewById(id);
      if (imgPriceChangeIcon == null) {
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

      id = R.id.linearCreditCardLogos;
      LinearLayout linearCreditCardLogos = rootView.findViewById(id);
      if (linearCreditCardLogos == null) {
        break missingId;
      }

      id = R.id.lnrCheckDates;
      LinearLayout lnrCheckDates = rootView.findViewById(id);
      if (lnrCheckDates == null) {
        break missingId;
      }

      id = R.id.lnrPriceInfoHotelBooking;
      LinearLayout lnrPriceInfoHotelBooking = rootView.findViewById(id);
      if (lnrPriceInfoHotelBooking == null) {
        break missingId;
      }

      // Assigned to RelativeLayout. A LinearLayout under this id would throw ClassCastException at
      // this line despite the field's name prefix.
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

      id = R.id.progressVoucher;
      ProgressBar progressVoucher = rootView.findViewById(id);
      if (progressVoucher == null) {
        break missingId;
      }

      // The inflated RatingBar is taken as is, with whatever star count and step size the layout
      // gives it.
      id = R.id.rbarHotelRating;
      RatingBar rbarHotelRating = rootView.findViewById(id);
      if (rbarHotelRating == null) {
        break missingId;
      }

      // The long run of RelativeLayout lookups starts here. A failure anywhere in it reports only
      // the first missing id in field order.
      id = R.id.relAdditionalFeesArea;
      RelativeLayout relAdditionalFeesArea = rootView.findViewById(id);
      if (relAdditionalFeesArea == null) {
        break missingId;
      }

      id = R.id.relApprovalBookingPolicyRules;
      RelativeLayout relApprovalBookingPolicyRules = rootView.findViewById(id);
      if (relApprovalBookingPolicyRules == null) {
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

      id = R.id.relBookingConfirm;
      RelativeLayout relBookingConfirm = rootView.findViewById(id);
      if (relBookingConfirm == null) {
        break missingId;
      }

      id = R.id.relCancellationArea;
      RelativeLayout relCancellationArea = rootView.findViewById(id);
      if (relCancellationArea == null) {
        break missingId;
      }

      id = R.id.relCardAllGuests;
      RelativeLayout relCardAllGuests = rootView.findViewById(id);
      if (relCardAllGuests == null) {
        break missingId;
      }

      id = R.id.relCardBooking;
      RelativeLayout relCardBooking = rootView.findViewById(id);
      if (relCardBooking == null) {
        break missingId;
      }

      id = R.id.relCardCompanyPoliciesHotel;
      RelativeLayout relCardCompanyPoliciesHotel = rootView.findViewById(id);
      if (relCardCompanyPoliciesHotel == null) {
        break missingId;
      }

      id = R.id.relCardCvc;
      RelativeLayout relCardCvc = rootView.findViewById(id);
      if (relCardCvc == null) {
        break missingId;
      }

      id = R.id.relCardEmployeeNotes;
      RelativeLayout relCardEmployeeNotes = rootView.findViewById(id);
      if (relCardEmployeeNotes == null) {
        break missingId;
      }

      id = R.id.relCardImportantNotes;
      RelativeLayout relCardImportantNotes = rootView.findViewById(id);
      if (relCardImportantNotes == null) {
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

      id = R.id.relCardTermsAndCond;
      RelativeLayout relCardTermsAndCond = rootView.findViewById(id);
      if (relCardTermsAndCond == null) {
        break missingId;
      }

      id = R.id.relCardWarning;
      RelativeLayout relCardWarning = rootView.findViewById(id);
      if (relCardWarning == null) {
        break missingId;
      }

      id = R.id.relCheckIn;
      RelativeLayout relCheckIn = rootView.findViewById(id);
      if (relCheckIn == null) {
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

      id = R.id.relGuestsHeader;
      RelativeLayout relGuestsHeader = rootView.findViewById(id);
      if (relGuestsHeader == null) {
        break missingId;
      }

      id = R.id.relImportantNotesHeader;
      RelativeLayout relImportantNotesHeader = rootView.findViewById(id);
      if (relImportantNotesHeader == null) {
        break missingId;
      }

      id = R.id.relIsPriceChanged;
      RelativeLayout relIsPriceChanged = rootView.findViewById(id);
      if (relIsPriceChanged == null) {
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

      id = R.id.relPolicies;
      RelativeLayout relPolicies = rootView.findViewById(id);
      if (relPolicies == null) {
        break missingId;
      }

      id = R.id.relPurposeSelect;
      RelativeLayout relPurposeSelect = rootView.findViewById(id);
      if (relPurposeSelect == null) {
        break missingId;
      }

      id = R.id.relRateCommentsArea;
      RelativeLayout relRateCommentsArea = rootView.findViewById(id);
      if (relRateCommentsArea == null) {
        break missingId;
      }

      id = R.id.relRejectedBookingPolicyRules;
      RelativeLayout relRejectedBookingPolicyRules = rootView.findViewById(id);
      if (relRejectedBookingPolicyRules == null) {
        break missingId;
      }

      id = R.id.relSadadPayment;
      RelativeLayout relSadadPayment = rootView.findViewById(id);
      if (relSadadPayment == null) {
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

      // Checks the lowercase relcorpSelection id. This is a separate lookup from
      // relCorporateSelection and relCorpPurposeSelection, and each of the three can fail on its
      // own.
      id = R.id.relcorpSelection;
      RelativeLayout relcorpSelection = rootView.findViewById(id);
      if (relcorpSelection == null) {
        break missingId;
      }

      // Requires the shimmer library's ShimmerFrameLayout class or a subclass under this id.
      id = R.id.shimmerPaymentMethods;
      ShimmerFrameLayout shimmerPaymentMethods = rootView.findViewById(id);
      if (shimmerPaymentMethods == null) {
        break missingId;
      }

      id = R.id.shimmerPolicies;
      ShimmerFrameLayout shimmerPolicies = rootView.findViewById(id);
      if (shimmerPolicies == null) {
        break missingId;
      }

      id = R.id.svwBookingConfirm;
      ScrollView svwBookingConfirm = rootView.findViewById(id);
      if (svwBookingConfirm == null) {
        break missingId;
      }

      // android.widget.Switch is required here. A SwitchCompat or a Material switch under this id
      // throws ClassCastException rather than reaching the named error.
      id = R.id.switchUseWalletFirst;
      Switch switchUseWalletFirst = rootView.findViewById(id);
      if (switchUseWalletFirst == null) {
        break missingId;
      }

      // The TableLayout lookups run from here through tblRoomsSelected. A TableLayout subclass
      // under any of these ids is also accepted.
      id = R.id.tblAdditionalFees;
      TableLayout tblAdditionalFees = rootView.findViewById(id);
      if (tblAdditionalFees == null) {
        break missingId;
      }

      id = R.id.tblApprovalPolicies;
      TableLayout tblApprovalPolicies = rootView.findViewById(id);
      if (tblApprovalPolicies == null) {
        break missingId;
      }

      id = R.id.tblCancellationNotes;
      TableLayout tblCancellationNotes = rootView.findViewById(id);
      if (tblCancellationNotes == null) {
        break missingId;
      }

      id = R.id.tblGuests;
      TableLayout tblGuests = rootView.findViewById(id);
      if (tblGuests == null) {
        break missingId;
      }

      id = R.id.tblRateComments;
      TableLayout tblRateComments = rootView.findViewById(id);
      if (tblRateComments == null) {
        break missingId;
      }

      id = R.id.tblRejectPolicies;
      TableLayout tblRejectPolicies = rootView.findViewById(id);
      if (tblRejectPolicies == null) {
        break missingId;
      }

      id = R.id.tblRoomsSelected;
      TableLayout tblRoomsSelected = rootView.findViewById(id);
      if (tblRoomsSelected == null) {
        break missingId;
      }

      // TextInputLayout lookups follow. They find only the outer layouts; the EditText fields are
      // looked up separately, later, under their own ids.
      id = R.id.tlCvc;
      TextInputLayout tlCvc = rootView.findViewById(id);
      if (tlCvc == null) {
        break missingId;
      }

      id = R.id.tlEmployeeNotes;
      TextInputLayout tlEmployeeNotes = rootView.findViewById(id);
      if (tlEmployeeNotes == null) {
        break missingId;
      }

      id = R.id.tlVoucherCode;
      TextInputLayout tlVoucherCode = rootView.findViewById(id);
      if (tlVoucherCode == null) {
        break missingId;
      }

      // Must be androidx.appcompat.widget.Toolbar or a subclass. The framework
      // android.widget.Toolbar is unrelated to it and fails this cast.
      id = R.id.toolbarHotelBookingConfirm;
      Toolbar toolbarHotelBookingConfirm = rootView.findViewById(id);
      if (toolbarHotelBookingConfirm == null) {
        break missingId;
      }

      // The TextView lookups begin here. Any TextView subclass under these ids, including Button
      // or EditText, satisfies the cast.
      id = R.id.tvwAdditionalFeesLabel;
      TextView tvwAdditionalFeesLabel = rootView.findViewById(id);
      if (tvwAdditionalFeesLabel == null) {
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

      id = R.id.tvwBookingPriceHasChangedTo;
      TextView tvwBookingPriceHasChangedTo = rootView.findViewById(id);
      if (tvwBookingPriceHasChangedTo == null) {
        break missingId;
      }

      id = R.id.tvwCancellationLabel;
      TextView tvwCancellationLabel = rootView.findViewById(id);
      if (tvwCancellationLabel == null) {
        break missingId;
      }

      id = R.id.tvwCardPaymentLabel;
      TextView tvwCardPaymentLabel = rootView.findViewById(id);
      if (tvwCardPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvwCheckInLabel;
      TextView tvwCheckInLabel = rootView.findViewById(id);
      if (tvwCheckInLabel == null) {
        break missingId;
      }

      id = R.id.tvwCheckOutLabel;
      TextView tvwCheckOutLabel = rootView.findViewById(id);
      if (tvwCheckOutLabel == null) {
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

      id = R.id.tvwCvcLabel;
      TextView tvwCvcLabel = rootView.findViewById(id);
      if (tvwCvcLabel == null) {
        break missingId;
      }

      id = R.id.tvwDayAndTimeCheckIn;
      TextView tvwDayAndTimeCheckIn = rootView.findViewById(id);
      if (tvwDayAndTimeCheckIn == null) {
        break missingId;
      }

      id = R.id.tvwDayAndTimeCheckOut;
      TextView tvwDayAndTimeCheckOut = rootView.findViewById(id);
      if (tvwDayAndTimeCheckOut == null) {
        break missingId;
      }

      id = R.id.tvwDayCheckIn;
      TextView tvwDayCheckIn = rootView.findViewById(id);
      if (tvwDayCheckIn == null) {
        break missingId;
      }

      id = R.id.tvwDayCheckOut;
      TextView tvwDayCheckOut = rootView.findViewById(id);
      if (tvwDayCheckOut == null) {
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

      id = R.id.tvwGuestsLabel;
      TextView tvwGuestsLabel = rootView.findViewById(id);
      if (tvwGuestsLabel == null) {
        break missingId;
      }

      id = R.id.tvwGuestsQty;
      TextView tvwGuestsQty = rootView.findViewById(id);
      if (tvwGuestsQty == null) {
        break missingId;
      }

      id = R.id.tvwHotelAddress;
      TextView tvwHotelAddress = rootView.findViewById(id);
      if (tvwHotelAddress == null) {
        break missingId;
      }

      id = R.id.tvwHotelName;
      TextView tvwHotelName = rootView.findViewById(id);
      if (tvwHotelName == null) {
        break missingId;
      }

      id = R.id.tvwImportantNotesLabel;
      TextView tvwImportantNotesLabel = rootView.findViewById(id);
      if (tvwImportantNotesLabel == null) {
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

      id = R.id.tvwMonthYearCheckIn;
      TextView tvwMonthYearCheckIn = rootView.findViewById(id);
      if (tvwMonthYearCheckIn == null) {
        break missingId;
      }

      id = R.id.tvwMonthYearCheckOut;
      TextView tvwMonthYearCheckOut = rootView.findViewById(id);
      if (tvwMonthYearCheckOut == null) {
        break missingId;
      }

      id = R.id.tvwPaymentMethodLabel;
      TextView tvwPaymentMethodLabel = rootView.findViewById(id);
      if (tvwPaymentMethodLabel == null) {
        break missingId;
      }

      // Assigned to plain View, so any view class passes this check even though the name carries
      // the tvw prefix.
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

      id = R.id.tvwPriceChangeLabel;
      TextView tvwPriceChangeLabel = rootView.findViewById(id);
      if (tvwPriceChangeLabel == null) {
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

      id = R.id.tvwRateCommentsLabel;
      TextView tvwRateCommentsLabel = rootView.findViewById(id);
      if (tvwRateCommentsLabel == null) {
        break missingId;
      }

      id = R.id.tvwRoomTotalPriceLabel;
      TextView tvwRoomTotalPriceLabel = rootView.findViewById(id);
      if (tvwRoomTotalPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvwRoomsAndNight;
      TextView tvwRoomsAndNight = rootView.findViewById(id);
      if (tvwRoomsAndNight == null) {
        break missingId;
      }

      id = R.id.tvwSadadPaymentLabel;
      TextView tvwSadadPaymentLabel = rootView.findViewById(id);
      if (tvwSadadPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvwTaxAndFees;
      TextView tvwTaxAndFees = rootView.findViewById(id);
      if (tvwTaxAndFees == null) {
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

      // The three EditText lookups. An EditText subclass under these ids also passes, while a
      // plain TextView throws ClassCastException.
      id = R.id.txtCvc;
      EditText txtCvc = rootView.findViewById(id);
      if (txtCvc == null) {
        break missingId;
      }

      id = R.id.txtEmployeeNotesHotel;
      EditText txtEmployeeNotesHotel = rootView.findViewById(id);
      if (txtEmployeeNotesHotel == null) {
        break missingId;
      }

      id = R.id.txtVoucherCode;
      EditText txtVoucherCode = rootView.findViewById(id);
      if (txtVoucherCode == null) {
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

      id = R.id.vwErrorTerms;
      View vwErrorTerms = rootView.findViewById(id);
      if (vwErrorTerms == null) {
        break missingId;
      }

      id = R.id.vwShimmer1;
      View vwShimmer1 = rootView.findViewById(id);
      if (vwShimmer1 == null) {
        break missingId;
      }

      id = R.id.vwShimmer2;
      View vwShimmer2 = rootView.findViewById(id);
      if (vwShimmer2 == null) {
        break missingId;
      }

      id = R.id.vwShimmer3;
      View vwShimmer3 = rootView.findViewById(id);
      if (vwShimmer3 == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means every id, from
      // appBarHotelBookingConfirm through vwShimmer4, was found.
      id = R.id.vwShimmer4;
      View vwShimmer4 = rootView.findViewById(id);
      if (vwShimmer4 == null) {
        break missingId;
      }

      // rootView goes in twice, once as the root and once as activityHotelBookingSummary, after
      // the same LinearLayout cast used at the start. The remaining arguments follow the
      // constructor's parameter order exactly.
      return new ActivityHotelBookingSummaryBinding((LinearLayout) rootView,
          activityHotelBookingSummary, appBarHotelBookingConfirm, brokenLine1, btnAkeedCare, btnBack,
          btnBookHotel, btnChangeGuests, btnChangeHotelBookings, btnChangeRoom, btnEditCreditCard,
          btnRetryLoadPolicies, btnSearchAgain, btnTermsAndCondition, cardAllGuests, cardBooking,
          cardCompanyPoliciesHotel, cardEmployeeNotes, cardImportantNotes, cardPaymentMethod,
          cardTermsAndCond, cardVoucher, cardWarning, cbBankTransfer, cbCorporatePayment, cbCreditCard,
          cbPlaceholder, cbPlaceholder2, cbPlaceholder3, cbSadad, imgAmexLogo, imgBankArrow,
          imgBankSelectedLogo, imgBankTransferPayment, imgCompanyPolicy, imgCorporateArrowLogo,
          imgCorporateLogo, imgCoupon, imgCreditCardPaymentIcon, imgCvvInfo, imgEmployeeNotes,
          imgGuestsIcon, imgHotel, imgInfo, imgMadaLogo, imgMasterCardLogo, imgNotesIcon, imgPayment,
          imgPriceChangeIcon, imgPurposeArrowLogo, imgSadadPayment, imgUnablePolicy, imgVisaLogo,
          imgWarning, lineCorporate, lineCreditCard, lineSadadAccount, linearCreditCardLogos,
          lnrCheckDates, lnrPriceInfoHotelBooking, lnrTypesOfPayment, pbarBankTransfer, progressVoucher,
          rbarHotelRating, relAdditionalFeesArea, relApprovalBookingPolicyRules, relBankTransferPayment,
          relBankTransferSelection, relBookingConfirm, relCancellationArea, relCardAllGuests,
          relCardBooking, relCardCompanyPoliciesHotel, relCardCvc, relCardEmployeeNotes,
          relCardImportantNotes, relCardInfo, relCardPaymentMethod, relCardTermsAndCond,
          relCardWarning, relCheckIn, relCompanyPoliciesHeader, relCorpPurposeSelection,
          relCorporatePayment, relCorporateSelect, relCorporateSelection, relCouponHeader,
          relCreditCardPayment, relCreditCardPaymentType, relEmployeeNotesHeader, relEnterVoucher,
          relGuestsHeader, relImportantNotesHeader, relIsPriceChanged, relPaymentHeader,
          relPaymentPlaceholder, relPaymentPlaceholder2, relPaymentPlaceholder3, relPolicies,
          relPurposeSelect, relRateCommentsArea, relRejectedBookingPolicyRules, relSadadPayment,
          relUnablePolicies, relUseWalletFirst, relcorpSelection, shimmerPaymentMethods, shimmerPolicies,
          svwBookingConfirm, switchUseWalletFirst, tblAdditionalFees, tblApprovalPolicies,
          tblCancellationNotes, tblGuests, tblRateComments, tblRejectPolicies, tblRoomsSelected, tlCvc,
          tlEmployeeNotes, tlVoucherCode, toolbarHotelBookingConfirm, tvwAdditionalFeesLabel,
          tvwBankTransferPaymentLabel, tvwBankTransferSelected, tvwBookApprovalPolicyLabel,
          tvwBookRejectedPolicyLabel, tvwBookingConfirmationTitle, tvwBookingPriceHasChangedTo,
          tvwCancellationLabel, tvwCardPaymentLabel, tvwCheckInLabel, tvwCheckOutLabel, tvwCompanyLabel,
          tvwCompanyPoliciesLabel, tvwCompleteBankPaymentLabel, tvwCorporatePaymentLabel,
          tvwCorporateSelected, tvwCouponCodeLabel, tvwCreditCardNumber, tvwCreditCardPaymentLabel,
          tvwCvcLabel, tvwDayAndTimeCheckIn, tvwDayAndTimeCheckOut, tvwDayCheckIn, tvwDayCheckOut,
          tvwDiscountPercBank, tvwDiscountPercCard, tvwDiscountPercSadad, tvwEmployeeNotesLabel,
          tvwGuestsLabel, tvwGuestsQty, tvwHotelAddress, tvwHotelName, tvwImportantNotesLabel,
          tvwInitApprovalProcessLabel, tvwLoadingPolicies, tvwMonthYearCheckIn, tvwMonthYearCheckOut,
          tvwPaymentMethodLabel, tvwPlaceholderLabel, tvwPlaceholderLabel2, tvwPlaceholderLabel3,
          tvwPriceChangeLabel, tvwPurposeLabel, tvwPurposeSelected, tvwRateCommentsLabel,
          tvwRoomTotalPriceLabel, tvwRoomsAndNight, tvwSadadPaymentLabel, tvwTaxAndFees, tvwTermsAndCon,
          tvwTermsAndConAgree, tvwTotalPrice, tvwUnablePolicy, tvwUseWalletFirstLabel,
          tvwVoucherDiscount, tvwWalletBreakdownRestricted, tvwWalletCurrentAmount, tvwWarningLabel,
          tvwWarningSubLabel, txtCvc, txtEmployeeNotesHotel, txtVoucherCode, vwBackground,
          vwBrokenLinePlaceHolder, vwBrokenLineWallet, vwErrorTerms, vwShimmer1, vwShimmer2, vwShimmer3,
          vwShimmer4);
    }
    // Reached only through a break, so id holds the one lookup that returned null. getResourceName
    // turns it into the package:type/entry form, for example ending in id/btnBack, so the message
    // names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the resolved resource name appended. Nothing is returned
    // and no partly built binding exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
