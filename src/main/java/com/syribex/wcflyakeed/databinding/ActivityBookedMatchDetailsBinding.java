/*
 * Binds the views of the activity_booked_match_details layout to typed, final fields, so callers
 * reach each widget without doing their own lookups. A caller either uses one of the inflate
 * methods, which inflate the layout and then call bind, or passes an already inflated root
 * straight to bind. bind searches the root for every required id in a fixed order and builds an
 * instance only when every search succeeds. Otherwise it throws, naming the first id that was not
 * found. The resulting object holds only these references and the root, which getRoot returns.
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
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ViewBinding so that generic code can ask for the root through getRoot. The class is
 * final and its only constructor is private, so bind is the only way to create an instance.
 */
public final class ActivityBookedMatchDetailsBinding implements ViewBinding {
  /**
   * The root of the inflated layout, kept private and typed as ConstraintLayout. bind casts the
   * view it receives, so this is the very object that was passed to bind, not one of its children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and set once by the constructor. bind creates an instance
   * only after every lookup returned non-null, so no reference on a returned binding can be null,
   * which is what the NonNull annotations promise.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnDecline;

  @NonNull
  public final CardView cardAllParticipants;

  @NonNull
  public final CardView cardCategory;

  @NonNull
  public final CardView cardCountryImage;

  @NonNull
  public final CardView cardCountryImage2;

  @NonNull
  public final CardView cardMatchDetails;

  @NonNull
  public final CardView cardPaymentMethod;

  @NonNull
  public final CardView cardTicketNotes;

  @NonNull
  public final ImageView imgAgenda;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgCardIcon;

  /**
   * Typed as the RoundedImageView class from the makeramen library, so the layout must place that
   * class or a subclass under this id. findViewById is generic, and the cast at the assignment in
   * bind throws ClassCastException for any other view class.
   */
  @NonNull
  public final RoundedImageView imgCategory;

  @NonNull
  public final ImageView imgCountryImage;

  @NonNull
  public final ImageView imgCountryImage2;

  @NonNull
  public final ImageView imgFirstMarketCode;

  @NonNull
  public final ImageView imgParticipants;

  @NonNull
  public final ImageView imgPayment;

  @NonNull
  public final ImageView imgUseWalletFirstWithCc;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup; for this field only
   * the presence of the id is checked.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout lnrCheckDates;

  @NonNull
  public final RelativeLayout relBookingRefArea;

  @NonNull
  public final RelativeLayout relCardDetails;

  @NonNull
  public final RelativeLayout relContainer;

  @NonNull
  public final RelativeLayout relCreditCardPaymentMethod;

  @NonNull
  public final RelativeLayout relEventAgenda;

  @NonNull
  public final RelativeLayout relParticipantHeader;

  @NonNull
  public final RelativeLayout relPaymentHeader;

  @NonNull
  public final RelativeLayout relTotalBooking;

  @NonNull
  public final RelativeLayout relWalletFirstWithCc;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TableLayout tblAdults;

  /**
   * This is the androidx appcompat Toolbar imported above, not the platform
   * android.widget.Toolbar. A layout that declares the platform class under this id fails the cast
   * in bind.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final TextView tvwAmount;

  @NonNull
  public final TextView tvwBookingNumber;

  @NonNull
  public final TextView tvwCardLabel;

  @NonNull
  public final TextView tvwCardNumber;

  @NonNull
  public final TextView tvwCategory;

  @NonNull
  public final TextView tvwCategoryLabel;

  @NonNull
  public final TextView tvwCcSplitAmount;

  @NonNull
  public final TextView tvwCountryName;

  @NonNull
  public final TextView tvwCountryName2;

  @NonNull
  public final TextView tvwEventAgendaDetails;

  @NonNull
  public final TextView tvwEventAgendaLabel;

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
  public final TextView tvwMatchTimeLabel;

  @NonNull
  public final TextView tvwMatchTitle;

  @NonNull
  public final TextView tvwMatchtime;

  @NonNull
  public final TextView tvwParticipantLabel;

  @NonNull
  public final TextView tvwParticipantQty;

  @NonNull
  public final TextView tvwPaymentMethodLabel;

  @NonNull
  public final TextView tvwStatus;

  @NonNull
  public final TextView tvwStatusLabel;

  @NonNull
  public final TextView tvwTicketCount;

  @NonNull
  public final TextView tvwTotalLabel;

  @NonNull
  public final TextView tvwUseWalletFirstWithCcAmount;

  @NonNull
  public final TextView tvwVs;

  @NonNull
  public final TextView tvwWalletFirstUsageWithCc;

  /**
   * Like line1, these View-typed fields only guarantee that a view with the id exists. Code that
   * needs a specific widget type must cast the field itself.
   */
  @NonNull
  public final View viewBackgroundColor;

  @NonNull
  public final View viewCircleLeft;

  @NonNull
  public final View viewCircleRight;

  @NonNull
  public final View vwLineUseWalletFirstWithCc;

  /**
   * Private, and called only from bind after every lookup has produced a non-null view. The
   * argument order must match the call in bind exactly. Many parameters share a type (TextView,
   * RelativeLayout, CardView), so swapping two of them would still compile and would wire the
   * fields to the wrong views.
   */
  private ActivityBookedMatchDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton btnBack, @NonNull Button btnConfirm,
      @NonNull Button btnDecline, @NonNull CardView cardAllParticipants,
      @NonNull CardView cardCategory, @NonNull CardView cardCountryImage,
      @NonNull CardView cardCountryImage2, @NonNull CardView cardMatchDetails,
      @NonNull CardView cardPaymentMethod, @NonNull CardView cardTicketNotes,
      @NonNull ImageView imgAgenda, @NonNull ImageView imgArrow, @NonNull ImageView imgCardIcon,
      @NonNull RoundedImageView imgCategory, @NonNull ImageView imgCountryImage,
      @NonNull ImageView imgCountryImage2, @NonNull ImageView imgFirstMarketCode,
      @NonNull ImageView imgParticipants, @NonNull ImageView imgPayment,
      @NonNull ImageView imgUseWalletFirstWithCc, @NonNull View line1,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout lnrCheckDates,
      @NonNull RelativeLayout relBookingRefArea, @NonNull RelativeLayout relCardDetails,
      @NonNull RelativeLayout relContainer, @NonNull RelativeLayout relCreditCardPaymentMethod,
      @NonNull RelativeLayout relEventAgenda, @NonNull RelativeLayout relParticipantHeader,
      @NonNull RelativeLayout relPaymentHeader, @NonNull RelativeLayout relTotalBooking,
      @NonNull RelativeLayout relWalletFirstWithCc, @NonNull ScrollView scrollView,
      @NonNull TableLayout tblAdults, @NonNull Toolbar toolBar, @NonNull TextView toolBarTitle,
      @NonNull TextView tvwAmount, @NonNull TextView tvwBookingNumber,
      @NonNull TextView tvwCardLabel, @NonNull TextView tvwCardNumber,
      @NonNull TextView tvwCategory, @NonNull TextView tvwCategoryLabel,
      @NonNull TextView tvwCcSplitAmount, @NonNull TextView tvwCountryName,
      @NonNull TextView tvwCountryName2, @NonNull TextView tvwEventAgendaDetails,
      @NonNull TextView tvwEventAgendaLabel, @NonNull TextView tvwMatchDate,
      @NonNull TextView tvwMatchDateLabel, @NonNull TextView tvwMatchDay,
      @NonNull TextView tvwMatchLocation, @NonNull TextView tvwMatchMonthYear,
      @NonNull TextView tvwMatchTimeLabel, @NonNull TextView tvwMatchTitle,
      @NonNull TextView tvwMatchtime, @NonNull TextView tvwParticipantLabel,
      @NonNull TextView tvwParticipantQty, @NonNull TextView tvwPaymentMethodLabel,
      @NonNull TextView tvwStatus, @NonNull TextView tvwStatusLabel,
      @NonNull TextView tvwTicketCount, @NonNull TextView tvwTotalLabel,
      @NonNull TextView tvwUseWalletFirstWithCcAmount, @NonNull TextView tvwVs,
      @NonNull TextView tvwWalletFirstUsageWithCc, @NonNull View viewBackgroundColor,
      @NonNull View viewCircleLeft, @NonNull View viewCircleRight,
      @NonNull View vwLineUseWalletFirstWithCc) {
    // Plain assignments in parameter order, with no copies or checks. The instance shares its
    // views with the inflated hierarchy, so any change made through a field is made to the live
    // view.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.btnDecline = btnDecline;
    this.cardAllParticipants = cardAllParticipants;
    this.cardCategory = cardCategory;
    this.cardCountryImage = cardCountryImage;
    this.cardCountryImage2 = cardCountryImage2;
    this.cardMatchDetails = cardMatchDetails;
    this.cardPaymentMethod = cardPaymentMethod;
    this.cardTicketNotes = cardTicketNotes;
    this.imgAgenda = imgAgenda;
    this.imgArrow = imgArrow;
    this.imgCardIcon = imgCardIcon;
    this.imgCategory = imgCategory;
    this.imgCountryImage = imgCountryImage;
    this.imgCountryImage2 = imgCountryImage2;
    this.imgFirstMarketCode = imgFirstMarketCode;
    this.imgParticipants = imgParticipants;
    this.imgPayment = imgPayment;
    this.imgUseWalletFirstWithCc = imgUseWalletFirstWithCc;
    this.line1 = line1;
    this.linearLayout = linearLayout;
    this.lnrCheckDates = lnrCheckDates;
    this.relBookingRefArea = relBookingRefArea;
    this.relCardDetails = relCardDetails;
    this.relContainer = relContainer;
    this.relCreditCardPaymentMethod = relCreditCardPaymentMethod;
    this.relEventAgenda = relEventAgenda;
    this.relParticipantHeader = relParticipantHeader;
    this.relPaymentHeader = relPaymentHeader;
    this.relTotalBooking = relTotalBooking;
    this.relWalletFirstWithCc = relWalletFirstWithCc;
    this.scrollView = scrollView;
    this.tblAdults = tblAdults;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
    this.tvwAmount = tvwAmount;
    this.tvwBookingNumber = tvwBookingNumber;
    this.tvwCardLabel = tvwCardLabel;
    this.tvwCardNumber = tvwCardNumber;
    this.tvwCategory = tvwCategory;
    this.tvwCategoryLabel = tvwCategoryLabel;
    this.tvwCcSplitAmount = tvwCcSplitAmount;
    this.tvwCountryName = tvwCountryName;
    this.tvwCountryName2 = tvwCountryName2;
    this.tvwEventAgendaDetails = tvwEventAgendaDetails;
    this.tvwEventAgendaLabel = tvwEventAgendaLabel;
    this.tvwMatchDate = tvwMatchDate;
    this.tvwMatchDateLabel = tvwMatchDateLabel;
    this.tvwMatchDay = tvwMatchDay;
    this.tvwMatchLocation = tvwMatchLocation;
    this.tvwMatchMonthYear = tvwMatchMonthYear;
    this.tvwMatchTimeLabel = tvwMatchTimeLabel;
    this.tvwMatchTitle = tvwMatchTitle;
    this.tvwMatchtime = tvwMatchtime;
    this.tvwParticipantLabel = tvwParticipantLabel;
    this.tvwParticipantQty = tvwParticipantQty;
    this.tvwPaymentMethodLabel = tvwPaymentMethodLabel;
    this.tvwStatus = tvwStatus;
    this.tvwStatusLabel = tvwStatusLabel;
    this.tvwTicketCount = tvwTicketCount;
    this.tvwTotalLabel = tvwTotalLabel;
    this.tvwUseWalletFirstWithCcAmount = tvwUseWalletFirstWithCcAmount;
    this.tvwVs = tvwVs;
    this.tvwWalletFirstUsageWithCc = tvwWalletFirstUsageWithCc;
    this.viewBackgroundColor = viewBackgroundColor;
    this.viewCircleLeft = viewCircleLeft;
    this.viewCircleRight = viewCircleRight;
    this.vwLineUseWalletFirstWithCc = vwLineUseWalletFirstWithCc;
  }

  /**
   * Satisfies ViewBinding with a covariant ConstraintLayout return, so callers can use
   * constraint-specific APIs on the root without a cast. It returns the stored reference, so
   * repeated calls yield the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For the case where there is no parent yet. It delegates with a null parent and no attachment,
   * so the root gets no layout params derived from a parent and is left for the caller to place.
   */
  @NonNull
  public static ActivityBookedMatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false is the one combination that can never reach parent.addView in the
    // method below.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the root from the parent's type.
   * attachToParent separately decides whether the root is also added to that parent.
   */
  @NonNull
  public static ActivityBookedMatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater regardless of attachToParent, so this call returns the
    // inflated root itself. With true it would return the parent instead, and bind would then
    // search the wrong view, and its cast to ConstraintLayout could fail.
    View root = inflater.inflate(R.layout.activity_booked_match_details, parent, false);
    // Attaching is done by hand after inflation. Because parent.addView is called directly, a
    // non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so the lookups see the same subtree in both
    // cases.
    return bind(root);
  }

  /**
   * Also usable on its own for a root inflated elsewhere. The view passed in must be the layout's
   * root ConstraintLayout, not an ancestor of it: an ancestor would let the lookups succeed but
   * fail the cast at the end.
   */
  @NonNull
  public static ActivityBookedMatchDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block gives a single exit for any failed lookup. break missingId jumps past the
    // return to the exception code, and the local variable id still holds the id of the view that
    // was not found.
    missingId: {
      // Lookups run in the fixed order of the fields, so only the first missing id is reported,
      // and the views after it are never searched. Example: if btnConfirm is missing, id equals
      // R.id.btnConfirm when the block is left, and btnDecline onward are skipped. If several ids
      // are absent, fixing one reveals the next.
      id = R.id.appBarLayout;
      // findViewById checks the root itself, then its descendants depth-first, and returns the
      // first match. If an id appears twice in the layout, the field gets the earlier view in that
      // traversal. Each call walks the tree, so keeping the returned binding is cheaper than
      // calling bind again on the same root.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        // A null here means no view under the root has this id. Nothing found so far is kept,
        // because the partly filled locals go out of scope when the block is left.
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnDecline;
      Button btnDecline = rootView.findViewById(id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.cardAllParticipants;
      CardView cardAllParticipants = rootView.findViewById(id);
      if (cardAllParticipants == null) {
        break missingId;
      }

      id = R.id.cardCategory;
      CardView cardCategory = rootView.findViewById(id);
      if (cardCategory == null) {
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

      id = R.id.cardTicketNotes;
      CardView cardTicketNotes = rootView.findViewById(id);
      if (cardTicketNotes == null) {
        break missingId;
      }

      id = R.id.imgAgenda;
      ImageView imgAgenda = rootView.findViewById(id);
      if (imgAgenda == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgCardIcon;
      ImageView imgCardIcon = rootView.findViewById(id);
      if (imgCardIcon == null) {
        break missingId;
      }

      id = R.id.imgCategory;
      // The generic result of findViewById is cast to RoundedImageView here. A non-null view of
      // another class raises ClassCastException at this line, before the null check, rather than
      // the NullPointerException that names the id.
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

      id = R.id.imgFirstMarketCode;
      ImageView imgFirstMarketCode = rootView.findViewById(id);
      if (imgFirstMarketCode == null) {
        break missingId;
      }

      id = R.id.imgParticipants;
      ImageView imgParticipants = rootView.findViewById(id);
      if (imgParticipants == null) {
        break missingId;
      }

      id = R.id.imgPayment;
      ImageView imgPayment = rootView.findViewById(id);
      if (imgPayment == null) {
        break missingId;
      }

      id = R.id.imgUseWalletFirstWithCc;
      ImageView imgUseWalletFirstWithCc = rootView.findViewById(id);
      if (imgUseWalletFirstWithCc == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lnrCheckDates;
      LinearLayout lnrCheckDates = rootView.findViewById(id);
      if (lnrCheckDates == null) {
        break missingId;
      }

      id = R.id.relBookingRefArea;
      RelativeLayout relBookingRefArea = rootView.findViewById(id);
      if (relBookingRefArea == null) {
        break missingId;
      }

      id = R.id.relCardDetails;
      RelativeLayout relCardDetails = rootView.findViewById(id);
      if (relCardDetails == null) {
        break missingId;
      }

      id = R.id.relContainer;
      RelativeLayout relContainer = rootView.findViewById(id);
      if (relContainer == null) {
        break missingId;
      }

      id = R.id.relCreditCardPaymentMethod;
      RelativeLayout relCreditCardPaymentMethod = rootView.findViewById(id);
      if (relCreditCardPaymentMethod == null) {
        break missingId;
      }

      id = R.id.relEventAgenda;
      RelativeLayout relEventAgenda = rootView.findViewById(id);
      if (relEventAgenda == null) {
        break missingId;
      }

      id = R.id.relParticipantHeader;
      RelativeLayout relParticipantHeader = rootView.findViewById(id);
      if (relParticipantHeader == null) {
        break missingId;
      }

      id = R.id.relPaymentHeader;
      RelativeLayout relPaymentHeader = rootView.findViewById(id);
      if (relPaymentHeader == null) {
        break missingId;
      }

      id = R.id.relTotalBooking;
      RelativeLayout relTotalBooking = rootView.findViewById(id);
      if (relTotalBooking == null) {
        break missingId;
      }

      id = R.id.relWalletFirstWithCc;
      RelativeLayout relWalletFirstWithCc = rootView.findViewById(id);
      if (relWalletFirstWithCc == null) {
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

      // From here on most lookups assign to TextView. Button is itself a TextView subclass, so a
      // Button under one of these ids would also pass, while any non-TextView view fails the cast.
      id = R.id.tvwAmount;
      TextView tvwAmount = rootView.findViewById(id);
      if (tvwAmount == null) {
        break missingId;
      }

      id = R.id.tvwBookingNumber;
      TextView tvwBookingNumber = rootView.findViewById(id);
      if (tvwBookingNumber == null) {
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

      id = R.id.tvwCategory;
      TextView tvwCategory = rootView.findViewById(id);
      if (tvwCategory == null) {
        break missingId;
      }

      id = R.id.tvwCategoryLabel;
      TextView tvwCategoryLabel = rootView.findViewById(id);
      if (tvwCategoryLabel == null) {
        break missingId;
      }

      id = R.id.tvwCcSplitAmount;
      TextView tvwCcSplitAmount = rootView.findViewById(id);
      if (tvwCcSplitAmount == null) {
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

      id = R.id.tvwEventAgendaDetails;
      TextView tvwEventAgendaDetails = rootView.findViewById(id);
      if (tvwEventAgendaDetails == null) {
        break missingId;
      }

      id = R.id.tvwEventAgendaLabel;
      TextView tvwEventAgendaLabel = rootView.findViewById(id);
      if (tvwEventAgendaLabel == null) {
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

      id = R.id.tvwMatchtime;
      TextView tvwMatchtime = rootView.findViewById(id);
      if (tvwMatchtime == null) {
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

      id = R.id.tvwPaymentMethodLabel;
      TextView tvwPaymentMethodLabel = rootView.findViewById(id);
      if (tvwPaymentMethodLabel == null) {
        break missingId;
      }

      id = R.id.tvwStatus;
      TextView tvwStatus = rootView.findViewById(id);
      if (tvwStatus == null) {
        break missingId;
      }

      id = R.id.tvwStatusLabel;
      TextView tvwStatusLabel = rootView.findViewById(id);
      if (tvwStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvwTicketCount;
      TextView tvwTicketCount = rootView.findViewById(id);
      if (tvwTicketCount == null) {
        break missingId;
      }

      id = R.id.tvwTotalLabel;
      TextView tvwTotalLabel = rootView.findViewById(id);
      if (tvwTotalLabel == null) {
        break missingId;
      }

      id = R.id.tvwUseWalletFirstWithCcAmount;
      TextView tvwUseWalletFirstWithCcAmount = rootView.findViewById(id);
      if (tvwUseWalletFirstWithCcAmount == null) {
        break missingId;
      }

      id = R.id.tvwVs;
      TextView tvwVs = rootView.findViewById(id);
      if (tvwVs == null) {
        break missingId;
      }

      id = R.id.tvwWalletFirstUsageWithCc;
      TextView tvwWalletFirstUsageWithCc = rootView.findViewById(id);
      if (tvwWalletFirstUsageWithCc == null) {
        break missingId;
      }

      // The last lookups assign to plain View, so they can fail only when the id is absent, never
      // because of the view's type.
      id = R.id.viewBackgroundColor;
      View viewBackgroundColor = rootView.findViewById(id);
      if (viewBackgroundColor == null) {
        break missingId;
      }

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

      // This is the final lookup. Reaching the return below means every field's id was found under
      // the root.
      id = R.id.vwLineUseWalletFirstWithCc;
      View vwLineUseWalletFirstWithCc = rootView.findViewById(id);
      if (vwLineUseWalletFirstWithCc == null) {
        break missingId;
      }

      // The root is cast only now, after all lookups have succeeded. A layout whose root is not a
      // ConstraintLayout passes every lookup and then fails here with ClassCastException instead
      // of the missing-id message. The arguments must stay in the constructor's order.
      return new ActivityBookedMatchDetailsBinding((ConstraintLayout) rootView, appBarLayout,
          btnBack, btnConfirm, btnDecline, cardAllParticipants, cardCategory, cardCountryImage,
          cardCountryImage2, cardMatchDetails, cardPaymentMethod, cardTicketNotes, imgAgenda,
          imgArrow, imgCardIcon, imgCategory, imgCountryImage, imgCountryImage2, imgFirstMarketCode,
          imgParticipants, imgPayment, imgUseWalletFirstWithCc, line1, linearLayout, lnrCheckDates,
          relBookingRefArea, relCardDetails, relContainer, relCreditCardPaymentMethod,
          relEventAgenda, relParticipantHeader, relPaymentHeader, relTotalBooking,
          relWalletFirstWithCc, scrollView, tblAdults, toolBar, toolBarTitle, tvwAmount,
          tvwBookingNumber, tvwCardLabel, tvwCardNumber, tvwCategory, tvwCategoryLabel,
          tvwCcSplitAmount, tvwCountryName, tvwCountryName2, tvwEventAgendaDetails,
          tvwEventAgendaLabel, tvwMatchDate, tvwMatchDateLabel, tvwMatchDay, tvwMatchLocation,
          tvwMatchMonthYear, tvwMatchTimeLabel, tvwMatchTitle, tvwMatchtime, tvwParticipantLabel,
          tvwParticipantQty, tvwPaymentMethodLabel, tvwStatus, tvwStatusLabel, tvwTicketCount,
          tvwTotalLabel, tvwUseWalletFirstWithCcAmount, tvwVs, tvwWalletFirstUsageWithCc,
          viewBackgroundColor, viewCircleLeft, viewCircleRight, vwLineUseWalletFirstWithCc);
    }
    // Reached only through a break, so id holds the first id that matched no view. getResourceName
    // turns it into the resource's full name in the form package:id/entryName, for example one
    // ending in id/btnConfirm when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull contract on bind and on every field.
    // Callers see the failure at bind time rather than as a later null dereference on some field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
