/*
 * Wraps one inflated copy of the activity_match_booking_summary layout and exposes its id-bearing
 * views as typed fields, so screen code can reach them without doing its own lookups. Control runs
 * from inflate(inflater) into inflate(inflater, parent, attach), which builds the view tree and
 * hands its root to bind. bind resolves each id under that root in a fixed order, and only when
 * all of them are found does it call the private constructor. Every field is final, so one
 * instance stays tied to the one tree it was bound to, and inflating again yields a new tree and a
 * new instance. If any required id is absent, bind throws a NullPointerException naming that id
 * instead of returning a partly filled object.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.syribex.wcflyakeed.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityMatchBookingSummaryBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and returned by getRoot. Its type is ConstraintLayout
   * because bind casts the root to that type, so a layout whose root is some other class fails
   * with ClassCastException once all child lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view found under the root by the matching R.id constant. The
   * fields are final and set once, so if a view in the tree is later removed and replaced, the
   * field keeps pointing at the old, detached view.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnBook;

  @NonNull
  public final Button btnEditCreditCard;

  @NonNull
  public final ImageButton btnTermsAndCondition;

  @NonNull
  public final CardView cardAllParticipants;

  @NonNull
  public final CardView cardCategorySelectedSummary;

  @NonNull
  public final CardView cardCountryImage;

  @NonNull
  public final CardView cardCountryImage2;

  @NonNull
  public final CardView cardMatchDetails;

  @NonNull
  public final CardView cardPaymentMethod;

  @NonNull
  public final CardView cardTermsAndCond;

  /**
   * Found under the id cb_credit_card. Its declared type is ImageButton, so callers get only
   * ImageButton methods here without a cast, and the layout element at that id must be an
   * ImageButton or a subclass.
   */
  @NonNull
  public final ImageButton cbCreditCard;

  @NonNull
  public final ImageView imgAmexLogo;

  @NonNull
  public final ImageView imgArrow;

  /**
   * Typed as RoundedImageView from the roundedimageview library, so the element at imgCategory in
   * the layout must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final RoundedImageView imgCategory;

  @NonNull
  public final ImageView imgCountryImage;

  @NonNull
  public final ImageView imgCountryImage2;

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
  public final ImageView imgParticipants;

  @NonNull
  public final ImageView imgVisaLogo;

  @NonNull
  public final LinearLayout linearCreditCardLogos;

  @NonNull
  public final LinearLayout lnrCheckDates;

  @NonNull
  public final LinearLayout lnrPriceInfoHotelBooking;

  @NonNull
  public final RelativeLayout relCardCvc;

  @NonNull
  public final RelativeLayout relCardInfo;

  @NonNull
  public final RelativeLayout relContainer;

  @NonNull
  public final RelativeLayout relCreditCardPayment;

  @NonNull
  public final RelativeLayout relCreditCardPaymentType;

  @NonNull
  public final RelativeLayout relParticipantHeader;

  @NonNull
  public final RelativeLayout relTermsAndCond;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Only the table itself is held here, so rows added to tblAdults at run time must be reached
   * through its children, not through fields of this class.
   */
  @NonNull
  public final TableLayout tblAdults;

  /**
   * tlCvc (TextInputLayout) and txtCvc (EditText) are bound as two independent lookups; this class
   * does not link them, and any nesting between them comes from the layout file alone.
   */
  @NonNull
  public final TextInputLayout tlCvc;

  @NonNull
  public final Toolbar toolBar;

  /**
   * toolBarTitle is its own TextView found by id, separate from the title view that Toolbar
   * manages internally, so text set through toolBar's title methods does not appear in it.
   */
  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final TextView tvwAkeedCareContact;

  @NonNull
  public final TextView tvwCardPaymentLabel;

  @NonNull
  public final TextView tvwCategory;

  @NonNull
  public final TextView tvwCategoryDesc;

  @NonNull
  public final TextView tvwCountryName;

  @NonNull
  public final TextView tvwCountryName2;

  @NonNull
  public final TextView tvwCreditCardNumber;

  @NonNull
  public final TextView tvwCreditCardPaymentLabel;

  @NonNull
  public final TextView tvwCvcLabel;

  @NonNull
  public final TextView tvwDiscountPercCard;

  @NonNull
  public final TextView tvwMatchDate;

  @NonNull
  public final TextView tvwMatchDateLabel;

  @NonNull
  public final TextView tvwMatchDay;

  @NonNull
  public final TextView tvwMatchLocation;

  @NonNull
  public final TextView tvwMatchMonthYear;

  @NonNull
  public final TextView tvwMatchTime;

  @NonNull
  public final TextView tvwMatchTimeLabel;

  @NonNull
  public final TextView tvwMatchTitle;

  @NonNull
  public final TextView tvwNonRefundableLabel;

  @NonNull
  public final TextView tvwParticipantLabel;

  @NonNull
  public final TextView tvwParticipantQty;

  @NonNull
  public final TextView tvwPrice;

  @NonNull
  public final TextView tvwRoomTotalPriceLabel;

  @NonNull
  public final TextView tvwTaxAndFees;

  @NonNull
  public final TextView tvwTermsAndCon;

  @NonNull
  public final TextView tvwTermsAndConAgree;

  @NonNull
  public final TextView tvwTotalPrice;

  @NonNull
  public final TextView tvwVs;

  @NonNull
  public final EditText txtCvc;

  /**
   * viewBackgroundColor and vwErrorTerms are typed as plain View, so bind accepts any view class
   * at those ids, and callers get only View methods such as setVisibility or setBackgroundColor
   * without a cast.
   */
  @NonNull
  public final View viewBackgroundColor;

  @NonNull
  public final View vwErrorTerms;

  /**
   * Stores the root and each child exactly as passed. The parameters are positional and many share
   * a type, such as the long run of TextView ones, so swapping two arguments still compiles but
   * wires the wrong views; the call in bind must list them in this same order.
   */
  private ActivityMatchBookingSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton btnBack, @NonNull Button btnBook,
      @NonNull Button btnEditCreditCard, @NonNull ImageButton btnTermsAndCondition,
      @NonNull CardView cardAllParticipants, @NonNull CardView cardCategorySelectedSummary,
      @NonNull CardView cardCountryImage, @NonNull CardView cardCountryImage2,
      @NonNull CardView cardMatchDetails, @NonNull CardView cardPaymentMethod,
      @NonNull CardView cardTermsAndCond, @NonNull ImageButton cbCreditCard,
      @NonNull ImageView imgAmexLogo, @NonNull ImageView imgArrow, @NonNull RoundedImageView imgCategory,
      @NonNull ImageView imgCountryImage, @NonNull ImageView imgCountryImage2,
      @NonNull ImageView imgCreditCardPaymentIcon, @NonNull ImageView imgCvvInfo,
      @NonNull ImageView imgInfo, @NonNull ImageView imgMadaLogo,
      @NonNull ImageView imgMasterCardLogo, @NonNull ImageView imgParticipants,
      @NonNull ImageView imgVisaLogo, @NonNull LinearLayout linearCreditCardLogos,
      @NonNull LinearLayout lnrCheckDates, @NonNull LinearLayout lnrPriceInfoHotelBooking,
      @NonNull RelativeLayout relCardCvc, @NonNull RelativeLayout relCardInfo,
      @NonNull RelativeLayout relContainer, @NonNull RelativeLayout relCreditCardPayment,
      @NonNull RelativeLayout relCreditCardPaymentType,
      @NonNull RelativeLayout relParticipantHeader, @NonNull RelativeLayout relTermsAndCond,
      @NonNull ScrollView scrollView, @NonNull TableLayout tblAdults,
      @NonNull TextInputLayout tlCvc, @NonNull Toolbar toolBar, @NonNull TextView toolBarTitle,
      @NonNull TextView tvwAkeedCareContact, @NonNull TextView tvwCardPaymentLabel,
      @NonNull TextView tvwCategory, @NonNull TextView tvwCategoryDesc,
      @NonNull TextView tvwCountryName, @NonNull TextView tvwCountryName2,
      @NonNull TextView tvwCreditCardNumber, @NonNull TextView tvwCreditCardPaymentLabel,
      @NonNull TextView tvwCvcLabel, @NonNull TextView tvwDiscountPercCard,
      @NonNull TextView tvwMatchDate, @NonNull TextView tvwMatchDateLabel,
      @NonNull TextView tvwMatchDay, @NonNull TextView tvwMatchLocation,
      @NonNull TextView tvwMatchMonthYear, @NonNull TextView tvwMatchTime,
      @NonNull TextView tvwMatchTimeLabel, @NonNull TextView tvwMatchTitle,
      @NonNull TextView tvwNonRefundableLabel, @NonNull TextView tvwParticipantLabel,
      @NonNull TextView tvwParticipantQty, @NonNull TextView tvwPrice,
      @NonNull TextView tvwRoomTotalPriceLabel, @NonNull TextView tvwTaxAndFees,
      @NonNull TextView tvwTermsAndCon, @NonNull TextView tvwTermsAndConAgree,
      @NonNull TextView tvwTotalPrice, @NonNull TextView tvwVs, @NonNull EditText txtCvc,
      @NonNull View viewBackgroundColor, @NonNull View vwErrorTerms) {
    // No null checks here: the constructor relies on bind having rejected any missing view before
    // it is reached.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBack = btnBack;
    this.btnBook = btnBook;
    this.btnEditCreditCard = btnEditCreditCard;
    this.btnTermsAndCondition = btnTermsAndCondition;
    this.cardAllParticipants = cardAllParticipants;
    this.cardCategorySelectedSummary = cardCategorySelectedSummary;
    this.cardCountryImage = cardCountryImage;
    this.cardCountryImage2 = cardCountryImage2;
    this.cardMatchDetails = cardMatchDetails;
    this.cardPaymentMethod = cardPaymentMethod;
    this.cardTermsAndCond = cardTermsAndCond;
    this.cbCreditCard = cbCreditCard;
    this.imgAmexLogo = imgAmexLogo;
    this.imgArrow = imgArrow;
    this.imgCategory = imgCategory;
    this.imgCountryImage = imgCountryImage;
    this.imgCountryImage2 = imgCountryImage2;
    this.imgCreditCardPaymentIcon = imgCreditCardPaymentIcon;
    this.imgCvvInfo = imgCvvInfo;
    this.imgInfo = imgInfo;
    this.imgMadaLogo = imgMadaLogo;
    this.imgMasterCardLogo = imgMasterCardLogo;
    this.imgParticipants = imgParticipants;
    this.imgVisaLogo = imgVisaLogo;
    this.linearCreditCardLogos = linearCreditCardLogos;
    this.lnrCheckDates = lnrCheckDates;
    this.lnrPriceInfoHotelBooking = lnrPriceInfoHotelBooking;
    this.relCardCvc = relCardCvc;
    this.relCardInfo = relCardInfo;
    this.relContainer = relContainer;
    this.relCreditCardPayment = relCreditCardPayment;
    this.relCreditCardPaymentType = relCreditCardPaymentType;
    this.relParticipantHeader = relParticipantHeader;
    this.relTermsAndCond = relTermsAndCond;
    this.scrollView = scrollView;
    this.tblAdults = tblAdults;
    this.tlCvc = tlCvc;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
    this.tvwAkeedCareContact = tvwAkeedCareContact;
    this.tvwCardPaymentLabel = tvwCardPaymentLabel;
    this.tvwCategory = tvwCategory;
    this.tvwCategoryDesc = tvwCategoryDesc;
    this.tvwCountryName = tvwCountryName;
    this.tvwCountryName2 = tvwCountryName2;
    this.tvwCreditCardNumber = tvwCreditCardNumber;
    this.tvwCreditCardPaymentLabel = tvwCreditCardPaymentLabel;
    this.tvwCvcLabel = tvwCvcLabel;
    this.tvwDiscountPercCard = tvwDiscountPercCard;
    this.tvwMatchDate = tvwMatchDate;
    this.tvwMatchDateLabel = tvwMatchDateLabel;
    this.tvwMatchDay = tvwMatchDay;
    this.tvwMatchLocation = tvwMatchLocation;
    this.tvwMatchMonthYear = tvwMatchMonthYear;
    this.tvwMatchTime = tvwMatchTime;
    this.tvwMatchTimeLabel = tvwMatchTimeLabel;
    this.tvwMatchTitle = tvwMatchTitle;
    this.tvwNonRefundableLabel = tvwNonRefundableLabel;
    this.tvwParticipantLabel = tvwParticipantLabel;
    this.tvwParticipantQty = tvwParticipantQty;
    this.tvwPrice = tvwPrice;
    this.tvwRoomTotalPriceLabel = tvwRoomTotalPriceLabel;
    this.tvwTaxAndFees = tvwTaxAndFees;
    this.tvwTermsAndCon = tvwTermsAndCon;
    this.tvwTermsAndConAgree = tvwTermsAndConAgree;
    this.tvwTotalPrice = tvwTotalPrice;
    this.tvwVs = tvwVs;
    this.txtCvc = txtCvc;
    this.viewBackgroundColor = viewBackgroundColor;
    this.vwErrorTerms = vwErrorTerms;
  }

  /**
   * Returns the same root object on every call. This is the view to pass to setContentView or to
   * add to a container, since every child field sits inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attach false, so the root is attached nowhere and the layout_
   * attributes on its XML root are not resolved against any parent's LayoutParams.
   */
  @NonNull
  public static ActivityMatchBookingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent to LayoutInflater only so it can build LayoutParams, always with attach
   * false, and then attaches by hand. With attach true, LayoutInflater would return the parent
   * instead of the layout root, and bind would then search from the parent and cast the parent to
   * ConstraintLayout.
   */
  @NonNull
  public static ActivityMatchBookingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_match_booking_summary, parent, false);
    // With attachToParent true and a null parent, the next line throws NullPointerException; a
    // null parent is only usable when attachToParent is false.
    if (attachToParent) {
      // addView with no index appends the root as the parent's last child, using the LayoutParams
      // built during inflation from that parent.
      parent.addView(root);
    }
    // Binding after attaching gives the same result, because every lookup in bind searches from
    // the root downward and never from the parent.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its root is a ConstraintLayout holding
   * every required id. Lookups run one after another and stop at the first miss. For example, if
   * the layout had no tvwPrice but every id checked before it exists, id holds R.id.tvwPrice when
   * the block is left. The exception text then ends with the resource name for tvwPrice, whether
   * or not any later id is also missing.
   */
  @NonNull
  public static ActivityMatchBookingSummaryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the error message needs.
    int id;
    // The labeled block gives failures a single exit. Every null check breaks out of it to the
    // error path, and only a pass through all checks reaches the return inside it.
    missingId: {
      id = R.id.appBarLayout;
      // findViewById checks the root first and then its descendants depth first. If two views
      // share an id, the first one met in that search is bound, and the other cannot be reached
      // through this class.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBook;
      // The generic return of findViewById is cast to the declared local type at this assignment,
      // so a view of the wrong class at this id throws ClassCastException instead of reaching the
      // null check.
      Button btnBook = rootView.findViewById(id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.btnEditCreditCard;
      Button btnEditCreditCard = rootView.findViewById(id);
      if (btnEditCreditCard == null) {
        break missingId;
      }

      id = R.id.btnTermsAndCondition;
      ImageButton btnTermsAndCondition = rootView.findViewById(id);
      if (btnTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.cardAllParticipants;
      CardView cardAllParticipants = rootView.findViewById(id);
      if (cardAllParticipants == null) {
        break missingId;
      }

      id = R.id.cardCategorySelectedSummary;
      CardView cardCategorySelectedSummary = rootView.findViewById(id);
      if (cardCategorySelectedSummary == null) {
        break missingId;
      }

      id = R.id.cardCountryImage;
      CardView cardCountryImage = rootView.findViewById(id);
      if (cardCountryImage == null) {
        break missingId;
      }

      id = R.id.cardCountryImage2;
      CardView cardCountryImage2 = rootView.findViewById(id);
      if (cardCountryImage2 == null) {
        break missingId;
      }

      id = R.id.cardMatchDetails;
      CardView cardMatchDetails = rootView.findViewById(id);
      if (cardMatchDetails == null) {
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

      // From here on several ids use underscores (cb_credit_card, img_cvv_info, rel_card_cvc,
      // tvw_credit_card_number and others) while the fields use camel case, so search the layout
      // by the id spelling when tracing one of these views.
      id = R.id.cb_credit_card;
      ImageButton cbCreditCard = rootView.findViewById(id);
      if (cbCreditCard == null) {
        break missingId;
      }

      id = R.id.imgAmexLogo;
      ImageView imgAmexLogo = rootView.findViewById(id);
      if (imgAmexLogo == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgCategory;
      // The local is declared RoundedImageView, so the cast at this assignment fails unless the
      // layout uses that class at this id.
      RoundedImageView imgCategory = rootView.findViewById(id);
      if (imgCategory == null) {
        break missingId;
      }

      id = R.id.imgCountryImage;
      ImageView imgCountryImage = rootView.findViewById(id);
      if (imgCountryImage == null) {
        break missingId;
      }

      id = R.id.imgCountryImage2;
      ImageView imgCountryImage2 = rootView.findViewById(id);
      if (imgCountryImage2 == null) {
        break missingId;
      }

      id = R.id.img_credit_card_payment_icon;
      ImageView imgCreditCardPaymentIcon = rootView.findViewById(id);
      if (imgCreditCardPaymentIcon == null) {
        break missingId;
      }

      id = R.id.img_cvv_info;
      ImageView imgCvvInfo = rootView.findViewById(id);
      if (imgCvvInfo == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = rootView.findViewById(id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.img_mada_logo;
      ImageView imgMadaLogo = rootView.findViewById(id);
      if (imgMadaLogo == null) {
        break missingId;
      }

      id = R.id.imgMasterCardLogo;
      ImageView imgMasterCardLogo = rootView.findViewById(id);
      if (imgMasterCardLogo == null) {
        break missingId;
      }

      id = R.id.imgParticipants;
      ImageView imgParticipants = rootView.findViewById(id);
      if (imgParticipants == null) {
        break missingId;
      }

      id = R.id.imgVisaLogo;
      ImageView imgVisaLogo = rootView.findViewById(id);
      if (imgVisaLogo == null) {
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

      id = R.id.lnr_price_info_hotel_booking;
      LinearLayout lnrPriceInfoHotelBooking = rootView.findViewById(id);
      if (lnrPriceInfoHotelBooking == null) {
        break missingId;
      }

      id = R.id.rel_card_cvc;
      RelativeLayout relCardCvc = rootView.findViewById(id);
      if (relCardCvc == null) {
        break missingId;
      }

      id = R.id.rel_card_info;
      RelativeLayout relCardInfo = rootView.findViewById(id);
      if (relCardInfo == null) {
        break missingId;
      }

      id = R.id.relContainer;
      RelativeLayout relContainer = rootView.findViewById(id);
      if (relContainer == null) {
        break missingId;
      }

      id = R.id.rel_credit_card_payment;
      RelativeLayout relCreditCardPayment = rootView.findViewById(id);
      if (relCreditCardPayment == null) {
        break missingId;
      }

      id = R.id.rel_credit_card_payment_type;
      RelativeLayout relCreditCardPaymentType = rootView.findViewById(id);
      if (relCreditCardPaymentType == null) {
        break missingId;
      }

      id = R.id.relParticipantHeader;
      RelativeLayout relParticipantHeader = rootView.findViewById(id);
      if (relParticipantHeader == null) {
        break missingId;
      }

      id = R.id.rel_terms_and_cond;
      RelativeLayout relTermsAndCond = rootView.findViewById(id);
      if (relTermsAndCond == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tblAdults;
      TableLayout tblAdults = rootView.findViewById(id);
      if (tblAdults == null) {
        break missingId;
      }

      id = R.id.tl_cvc;
      // TextInputLayout comes from the Material components library, so the element at tl_cvc must
      // be that class or a subclass.
      TextInputLayout tlCvc = rootView.findViewById(id);
      if (tlCvc == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      TextView toolBarTitle = rootView.findViewById(id);
      if (toolBarTitle == null) {
        break missingId;
      }

      id = R.id.tvw_akeed_care_contact;
      TextView tvwAkeedCareContact = rootView.findViewById(id);
      if (tvwAkeedCareContact == null) {
        break missingId;
      }

      id = R.id.tvw_card_payment_label;
      TextView tvwCardPaymentLabel = rootView.findViewById(id);
      if (tvwCardPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvwCategory;
      TextView tvwCategory = rootView.findViewById(id);
      if (tvwCategory == null) {
        break missingId;
      }

      id = R.id.tvwCategoryDesc;
      TextView tvwCategoryDesc = rootView.findViewById(id);
      if (tvwCategoryDesc == null) {
        break missingId;
      }

      id = R.id.tvwCountryName;
      TextView tvwCountryName = rootView.findViewById(id);
      if (tvwCountryName == null) {
        break missingId;
      }

      id = R.id.tvwCountryName2;
      TextView tvwCountryName2 = rootView.findViewById(id);
      if (tvwCountryName2 == null) {
        break missingId;
      }

      id = R.id.tvw_credit_card_number;
      TextView tvwCreditCardNumber = rootView.findViewById(id);
      if (tvwCreditCardNumber == null) {
        break missingId;
      }

      id = R.id.tvw_credit_card_payment_label;
      TextView tvwCreditCardPaymentLabel = rootView.findViewById(id);
      if (tvwCreditCardPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvw_cvc_label;
      TextView tvwCvcLabel = rootView.findViewById(id);
      if (tvwCvcLabel == null) {
        break missingId;
      }

      id = R.id.tvw_discount_perc_card;
      TextView tvwDiscountPercCard = rootView.findViewById(id);
      if (tvwDiscountPercCard == null) {
        break missingId;
      }

      id = R.id.tvwMatchDate;
      TextView tvwMatchDate = rootView.findViewById(id);
      if (tvwMatchDate == null) {
        break missingId;
      }

      id = R.id.tvwMatchDateLabel;
      TextView tvwMatchDateLabel = rootView.findViewById(id);
      if (tvwMatchDateLabel == null) {
        break missingId;
      }

      id = R.id.tvwMatchDay;
      TextView tvwMatchDay = rootView.findViewById(id);
      if (tvwMatchDay == null) {
        break missingId;
      }

      id = R.id.tvwMatchLocation;
      TextView tvwMatchLocation = rootView.findViewById(id);
      if (tvwMatchLocation == null) {
        break missingId;
      }

      id = R.id.tvwMatchMonthYear;
      TextView tvwMatchMonthYear = rootView.findViewById(id);
      if (tvwMatchMonthYear == null) {
        break missingId;
      }

      id = R.id.tvwMatchTime;
      TextView tvwMatchTime = rootView.findViewById(id);
      if (tvwMatchTime == null) {
        break missingId;
      }

      id = R.id.tvwMatchTimeLabel;
      TextView tvwMatchTimeLabel = rootView.findViewById(id);
      if (tvwMatchTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvwMatchTitle;
      TextView tvwMatchTitle = rootView.findViewById(id);
      if (tvwMatchTitle == null) {
        break missingId;
      }

      id = R.id.tvwNonRefundableLabel;
      TextView tvwNonRefundableLabel = rootView.findViewById(id);
      if (tvwNonRefundableLabel == null) {
        break missingId;
      }

      id = R.id.tvwParticipantLabel;
      TextView tvwParticipantLabel = rootView.findViewById(id);
      if (tvwParticipantLabel == null) {
        break missingId;
      }

      id = R.id.tvwParticipantQty;
      TextView tvwParticipantQty = rootView.findViewById(id);
      if (tvwParticipantQty == null) {
        break missingId;
      }

      id = R.id.tvwPrice;
      TextView tvwPrice = rootView.findViewById(id);
      if (tvwPrice == null) {
        break missingId;
      }

      id = R.id.tvwRoomTotalPriceLabel;
      TextView tvwRoomTotalPriceLabel = rootView.findViewById(id);
      if (tvwRoomTotalPriceLabel == null) {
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

      id = R.id.tvwVs;
      TextView tvwVs = rootView.findViewById(id);
      if (tvwVs == null) {
        break missingId;
      }

      id = R.id.txt_cvc;
      EditText txtCvc = rootView.findViewById(id);
      if (txtCvc == null) {
        break missingId;
      }

      id = R.id.viewBackgroundColor;
      // Declared as plain View, so this check tests only that a view exists at the id; no class
      // mismatch can occur here.
      View viewBackgroundColor = rootView.findViewById(id);
      if (viewBackgroundColor == null) {
        break missingId;
      }

      id = R.id.vwErrorTerms;
      View vwErrorTerms = rootView.findViewById(id);
      if (vwErrorTerms == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root cast runs here, after all
      // children are found, so a wrong root class surfaces as ClassCastException rather than as
      // the missing-id message. The arguments follow the constructor's parameter order one for
      // one.
      return new ActivityMatchBookingSummaryBinding((ConstraintLayout) rootView, appBarLayout,
          btnBack, btnBook, btnEditCreditCard, btnTermsAndCondition, cardAllParticipants,
          cardCategorySelectedSummary, cardCountryImage, cardCountryImage2, cardMatchDetails,
          cardPaymentMethod, cardTermsAndCond, cbCreditCard, imgAmexLogo, imgArrow, imgCategory,
          imgCountryImage, imgCountryImage2, imgCreditCardPaymentIcon, imgCvvInfo, imgInfo,
          imgMadaLogo, imgMasterCardLogo, imgParticipants, imgVisaLogo, linearCreditCardLogos,
          lnrCheckDates, lnrPriceInfoHotelBooking, relCardCvc, relCardInfo, relContainer,
          relCreditCardPayment, relCreditCardPaymentType, relParticipantHeader, relTermsAndCond,
          scrollView, tblAdults, tlCvc, toolBar, toolBarTitle, tvwAkeedCareContact,
          tvwCardPaymentLabel, tvwCategory, tvwCategoryDesc, tvwCountryName, tvwCountryName2,
          tvwCreditCardNumber, tvwCreditCardPaymentLabel, tvwCvcLabel, tvwDiscountPercCard,
          tvwMatchDate, tvwMatchDateLabel, tvwMatchDay, tvwMatchLocation, tvwMatchMonthYear,
          tvwMatchTime, tvwMatchTimeLabel, tvwMatchTitle, tvwNonRefundableLabel,
          tvwParticipantLabel, tvwParticipantQty, tvwPrice, tvwRoomTotalPriceLabel, tvwTaxAndFees,
          tvwTermsAndCon, tvwTermsAndConAgree, tvwTotalPrice, tvwVs, txtCvc, viewBackgroundColor,
          vwErrorTerms);
    }
    // getResourceName turns the failed id into a package:type/entry string, so the message names
    // the layout id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException although nothing was dereferenced, so a missing view fails at
    // bind time with one clear message instead of at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
