/*
 * Holds a typed, final reference to each view of the hotel booking details screen, so callers
 * reach views through fields instead of repeated id lookups. A caller either inflates the layout
 * with one of the two inflate methods, which hand the new root to bind, or calls bind directly on
 * a root it already has. bind looks up each child id under that root, stops at the first id it
 * cannot find, and throws with that id's resource name. Only when every lookup succeeds does it
 * call the private constructor, which copies the views into fields; getRoot then returns the top
 * RelativeLayout. No method here sets text, listeners, visibility or rows on any view, so all
 * behaviour on these views comes from the code that owns the binding.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * These suppressions only silence IDE and lint inspections about nullness annotations and
 * deprecated APIs; they change nothing at runtime, and removing them only brings back warnings.
 */
@SuppressWarnings({"NullableProblems", "deprecation"})
public final class ActivityHotelBookingDetailsBinding implements ViewBinding {
  // Backing field for getRoot; bind fills it with the same object it was given, cast to
  // RelativeLayout, so it is never a child found by id.
  @NonNull
  private final RelativeLayout rootView;

  // Not found by id: bind assigns it the root itself, so this field and rootView always point to
  // one and the same RelativeLayout, and changing one of them means changing the root cast in bind
  // as well.
  @NonNull
  public final RelativeLayout activityHotelBookingDetails;

  // First view bind searches for, so a layout that lacks this id fails before any other lookup
  // runs, and the error message names this id even when other views are also missing.
  @NonNull
  public final AppBarLayout appBarHotelBookingDetails;

  // Declared as ImageButton, unlike btnCancelHotelBooking which is a Button; bind's assignment
  // casts to the declared type, so the layout element under this id must be an ImageButton or a
  // subclass of it, or bind throws ClassCastException instead of its own message.
  @NonNull
  public final ImageButton btnBack;

  // Exposed with no listener attached; any click handling, enabling or hiding is done by the code
  // that holds the binding, since nothing in this class touches the button after storing it.
  @NonNull
  public final Button btnCancelHotelBooking;

  @NonNull
  public final ImageButton btnShareBooking;

  // There are ten CardView fields, and eight of them have a RelativeLayout field named rel plus
  // the same suffix, such as relCardAdminNotes; bind looks each one up separately from the root,
  // so neither field relies on the other being its parent.
  @NonNull
  public final CardView cardAdminNotes;

  @NonNull
  public final CardView cardAllGuests;

  // cardBookAgain and cardBookFlights are the two CardView fields with no matching relCard field;
  // their content views are the imgBookAgainIcon, imgBookFlightsIcon, tvwBookAgainLabel and
  // tvwBookFlightsLabel fields, each also required by bind.
  @NonNull
  public final CardView cardBookAgain;

  @NonNull
  public final CardView cardBookFlights;

  @NonNull
  public final CardView cardBookingDetails;

  @NonNull
  public final CardView cardCompanyPoliciesHotel;

  @NonNull
  public final CardView cardEmployeeNotes;

  @NonNull
  public final CardView cardImportantNotes;

  @NonNull
  public final CardView cardMapHotels;

  @NonNull
  public final CardView cardPaymentMethod;

  // Every ImageView field, like every other field, is marked NonNull; that holds because the
  // constructor is private and only bind calls it after checking each value against null.
  @NonNull
  public final ImageView imgAdminNotes;

  @NonNull
  public final ImageView imgApplePayLogo;

  @NonNull
  public final ImageView imgBookAgainIcon;

  @NonNull
  public final ImageView imgBookFlightsIcon;

  @NonNull
  public final ImageView imgCardIcon;

  @NonNull
  public final ImageView imgCompanyPolicy;

  @NonNull
  public final ImageView imgCorporatePaymentLogo;

  @NonNull
  public final ImageView imgEmployeeNotes;

  @NonNull
  public final ImageView imgGuestsIcon;

  // Typed as the RoundedImageView library class rather than ImageView, so the layout must declare
  // that class (or a subclass) under this id; a plain ImageView there passes bind's null check but
  // fails the cast.
  @NonNull
  public final RoundedImageView imgHotel;

  // Second RoundedImageView field; the same casting rule as imgHotel applies, so switching either
  // element to a plain ImageView in the layout also requires changing its field type here.
  @NonNull
  public final RoundedImageView imgHotelMapScreenshot;

  @NonNull
  public final ImageView imgNotesIcon;

  @NonNull
  public final ImageView imgPayment;

  @NonNull
  public final ImageView imgSadadLogo;

  // The Bank, Cc and Sadad variants come as three parallel sets of five fields each: an img, a
  // rel, a tvw amount, a tvw usage text and a vwLine view; all fifteen are required, so a layout
  // that drops one variant breaks bind for every variant.
  @NonNull
  public final ImageView imgUseWalletFirstWithBank;

  @NonNull
  public final ImageView imgUseWalletFirstWithCc;

  @NonNull
  public final ImageView imgUseWalletFirstWithSadad;

  @NonNull
  public final ImageView imgWalletIcon;

  // Declared as plain View, so whatever widget class the layout uses for this id satisfies the
  // cast; only its presence is checked.
  @NonNull
  public final View line1;

  // The only LinearLayout field; the layout element under this id must be a LinearLayout or
  // subclass, otherwise the implicit cast in bind throws ClassCastException.
  @NonNull
  public final LinearLayout lnrCheckDates;

  // The only RatingBar field; it is stored unchanged, so its rating and step size are whatever the
  // layout declares until a caller sets them.
  @NonNull
  public final RatingBar rbarHotelRating;

  // The largest group of fields is RelativeLayout; because they share one type, the compiler
  // cannot catch two of them being swapped in the constructor call, so their argument order must
  // be kept in step with the parameter list.
  @NonNull
  public final RelativeLayout relAdditionalFeesArea;

  @NonNull
  public final RelativeLayout relAdminNotes;

  @NonNull
  public final RelativeLayout relAdminNotesHeader;

  @NonNull
  public final RelativeLayout relApplePay;

  @NonNull
  public final RelativeLayout relApplePayAmount;

  @NonNull
  public final RelativeLayout relApplePayMethod;

  // Stored but never read inside this class; like the other rel containers, its visibility at
  // first display is whatever the layout XML sets.
  @NonNull
  public final RelativeLayout relApprovalStatus;

  @NonNull
  public final RelativeLayout relBankTransferAmount;

  @NonNull
  public final RelativeLayout relBankTransferDetails;

  @NonNull
  public final RelativeLayout relBankTransferPaymentDeadline;

  @NonNull
  public final RelativeLayout relBankTransferPaymentMethod;

  @NonNull
  public final RelativeLayout relBookingReference;

  // relBookingReference and relBookingReferenceContainer are two separate required ids; bind does
  // not check that one encloses the other, only that both exist somewhere under the root.
  @NonNull
  public final RelativeLayout relBookingReferenceContainer;

  @NonNull
  public final RelativeLayout relBookingStatus;

  @NonNull
  public final RelativeLayout relCancellationArea;

  @NonNull
  public final RelativeLayout relCardAdminNotes;

  @NonNull
  public final RelativeLayout relCardAllGuests;

  @NonNull
  public final RelativeLayout relCardBookingDetails;

  @NonNull
  public final RelativeLayout relCardCompanyPoliciesHotel;

  // Named differently from the relCard plus card-suffix pattern: there is no cardDetails field, so
  // this RelativeLayout has no CardView counterpart in the binding.
  @NonNull
  public final RelativeLayout relCardDetails;

  @NonNull
  public final RelativeLayout relCardEmployeeNotes;

  @NonNull
  public final RelativeLayout relCardImportantNotes;

  @NonNull
  public final RelativeLayout relCardMapHotels;

  @NonNull
  public final RelativeLayout relCardPaymentMethod;

  @NonNull
  public final RelativeLayout relCheckIn;

  @NonNull
  public final RelativeLayout relCompanyPoliciesHeader;

  @NonNull
  public final RelativeLayout relCorpPolicyDetails;

  @NonNull
  public final RelativeLayout relCorporateDetails;

  @NonNull
  public final RelativeLayout relCorporatePaymentMethod;

  @NonNull
  public final RelativeLayout relCreditCardPaymentMethod;

  @NonNull
  public final RelativeLayout relEmployeeNotes;

  @NonNull
  public final RelativeLayout relEmployeeNotesHeader;

  @NonNull
  public final RelativeLayout relGuestsHeader;

  @NonNull
  public final RelativeLayout relImportantNotesHeader;

  @NonNull
  public final RelativeLayout relPaymentHeader;

  // Belongs to the bank transfer set together with relBankTransferAmount, relBankTransferDetails,
  // relBankTransferPaymentDeadline and relBankTransferPaymentMethod; all five are independent
  // required lookups.
  @NonNull
  public final RelativeLayout relPaymentStatusBankTransfer;

  @NonNull
  public final RelativeLayout relPolicies;

  @NonNull
  public final RelativeLayout relRateCommentsArea;

  @NonNull
  public final RelativeLayout relRejectedBookingPolicyRules;

  @NonNull
  public final RelativeLayout relSadadDetails;

  @NonNull
  public final RelativeLayout relSadadPaymentMethod;

  @NonNull
  public final RelativeLayout relTimeConfirmed;

  @NonNull
  public final RelativeLayout relTotalBooking;

  @NonNull
  public final RelativeLayout relTotalCorporate;

  @NonNull
  public final RelativeLayout relTotalSadad;

  @NonNull
  public final RelativeLayout relTotalWalletSub;

  @NonNull
  public final RelativeLayout relWalletDetails;

  // The wallet-first Bank container; it sits beside relWalletFirstWithCc and
  // relWalletFirstWithSadad, and the three are looked up in that alphabetical order, so a missing
  // Bank id is reported ahead of the other two.
  @NonNull
  public final RelativeLayout relWalletFirstWithBank;

  @NonNull
  public final RelativeLayout relWalletFirstWithCc;

  @NonNull
  public final RelativeLayout relWalletFirstWithSadad;

  @NonNull
  public final RelativeLayout relWalletPaymentMethod;

  // Typed as the Shimmer library's ShimmerFrameLayout; this class only stores it and never starts
  // or stops its animation, so the shimmer's state comes from the layout's attributes and from
  // callers.
  @NonNull
  public final ShimmerFrameLayout shimmerPolicies;

  // A ScrollView, which the platform lets hold only one direct child; any content a caller adds
  // must go inside that child rather than straight into this view.
  @NonNull
  public final ScrollView svwBookingConfirm;

  // The first of seven TableLayout fields; none of them has rows added here, so each holds only
  // the rows the layout declares until calling code fills it.
  @NonNull
  public final TableLayout tblAdditionalFees;

  @NonNull
  public final TableLayout tblCancellationNotes;

  @NonNull
  public final TableLayout tblGuests;

  @NonNull
  public final TableLayout tblMapLocations;

  @NonNull
  public final TableLayout tblRateComments;

  @NonNull
  public final TableLayout tblRejectPolicies;

  @NonNull
  public final TableLayout tblRoomsSelected;

  // Typed as the AndroidX appcompat Toolbar, not the platform android.widget.Toolbar; a platform
  // Toolbar under this id would pass the null check and then fail the cast in bind.
  @NonNull
  public final Toolbar toolbarHotelBookingDetails;

  // The TextView fields are the most numerous; any TextView subclass, such as Button, also
  // satisfies the cast, so a layout may change an element's class within that family without
  // touching this file.
  @NonNull
  public final TextView tvwAdditionalFeesLabel;

  @NonNull
  public final TextView tvwAdminNotesLabel;

  @NonNull
  public final TextView tvwAdminNotesNotes;

  // Used as it stands; like every TextView field it is only stored, and its text is whatever the
  // layout or the calling code sets.
  @NonNull
  public final TextView tvwAkeedCareContact;

  @NonNull
  public final TextView tvwAmount;

  @NonNull
  public final TextView tvwApplePayAmount;

  @NonNull
  public final TextView tvwApplePayLabel;

  @NonNull
  public final TextView tvwApplePayMethodLabel;

  @NonNull
  public final TextView tvwApplePayTotalLabel;

  @NonNull
  public final TextView tvwApprovalStatusLabel;

  @NonNull
  public final TextView tvwBankName;

  // One of three split amount views, with tvwCcSplitAmount and tvwSadadSplitAmount; each is a
  // separate required id even though they share a naming scheme.
  @NonNull
  public final TextView tvwBankSplitAmount;

  @NonNull
  public final TextView tvwBankTransferAmount;

  @NonNull
  public final TextView tvwBankTransferAmountLabel;

  @NonNull
  public final TextView tvwBankTransferMethodLabel;

  @NonNull
  public final TextView tvwBankTransferPaymentStatus;

  @NonNull
  public final TextView tvwBankTransferPaymentStatusLabel;

  @NonNull
  public final TextView tvwBookAgainLabel;

  @NonNull
  public final TextView tvwBookFlightsLabel;

  @NonNull
  public final TextView tvwBookRejectedPolicyLabel;

  // Shares the TextView type with its neighbours, so in the constructor call a swap with, for
  // example, tvwBookingId would compile and silently wire the wrong view to each field.
  @NonNull
  public final TextView tvwBookingDetailsHotelTitle;

  @NonNull
  public final TextView tvwBookingId;

  @NonNull
  public final TextView tvwBookingRefLabel;

  @NonNull
  public final TextView tvwBookingRefNoHotel;

  @NonNull
  public final TextView tvwBookingStatusHotel;

  @NonNull
  public final TextView tvwCancellationLabel;

  @NonNull
  public final TextView tvwCardLabel;

  @NonNull
  public final TextView tvwCardNumber;

  @NonNull
  public final TextView tvwCcSplitAmount;

  @NonNull
  public final TextView tvwCheckInLabel;

  @NonNull
  public final TextView tvwCheckOutLabel;

  @NonNull
  public final TextView tvwCompanyPoliciesLabel;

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

  // Check-in and check-out are each shown through three TextView fields (day, day-and-time,
  // month-year) plus a label, and bind requires all eight, in alphabetical order of field name.
  @NonNull
  public final TextView tvwDayAndTimeCheckIn;

  @NonNull
  public final TextView tvwDayAndTimeCheckOut;

  @NonNull
  public final TextView tvwDayCheckIn;

  @NonNull
  public final TextView tvwDayCheckOut;

  @NonNull
  public final TextView tvwEmployeeNotes;

  @NonNull
  public final TextView tvwEmployeeNotesLabel;

  @NonNull
  public final TextView tvwGuestsLabel;

  @NonNull
  public final TextView tvwGuestsQty;

  @NonNull
  public final TextView tvwHotelAddress;

  @NonNull
  public final TextView tvwHotelBookingStatus;

  @NonNull
  public final TextView tvwHotelBookingStatusLabel;

  @NonNull
  public final TextView tvwHotelName;

  @NonNull
  public final TextView tvwImportantNotesLabel;

  @NonNull
  public final TextView tvwMethodLabel;

  @NonNull
  public final TextView tvwMonthYearCheckIn;

  @NonNull
  public final TextView tvwMonthYearCheckOut;

  @NonNull
  public final TextView tvwPaymentDeadline;

  @NonNull
  public final TextView tvwPaymentDeadlineLabel;

  @NonNull
  public final TextView tvwPaymentMethodLabel;

  @NonNull
  public final TextView tvwPurposeOfTravel;

  @NonNull
  public final TextView tvwPurposeOfTravelLabel;

  @NonNull
  public final TextView tvwRateCommentsLabel;

  @NonNull
  public final TextView tvwSadadAmount;

  @NonNull
  public final TextView tvwSadadLabel;

  @NonNull
  public final TextView tvwSadadSplitAmount;

  @NonNull
  public final TextView tvwSadadTotalLabel;

  @NonNull
  public final TextView tvwTimeConfirmed;

  @NonNull
  public final TextView tvwTimeConfirmedLabel;

  @NonNull
  public final TextView tvwTotalLabel;

  // The Amount TextView of the wallet-first Bank variant; it matches tvwWalletFirstUsageWithBank,
  // imgUseWalletFirstWithBank, relWalletFirstWithBank and vwLineUseWalletFirstWithBank, and all
  // five must exist for bind to succeed.
  @NonNull
  public final TextView tvwUseWalletFirstWithBankAmount;

  @NonNull
  public final TextView tvwUseWalletFirstWithCcAmount;

  @NonNull
  public final TextView tvwUseWalletFirstWithSadadAmount;

  @NonNull
  public final TextView tvwWalletAmount;

  @NonNull
  public final TextView tvwWalletFirstUsageWithBank;

  @NonNull
  public final TextView tvwWalletFirstUsageWithCc;

  @NonNull
  public final TextView tvwWalletFirstUsageWithSadad;

  @NonNull
  public final TextView tvwWalletMethodLabel;

  @NonNull
  public final TextView tvwWalletTotal;

  @NonNull
  public final TextView tvwWalletTotalLabel;

  // viewCircleLeft and viewCircleRight are plain View fields, so the layout may use any view class
  // for them; bind only checks that both ids are present.
  @NonNull
  public final View viewCircleLeft;

  @NonNull
  public final View viewCircleRight;

  @NonNull
  public final View vwBackground;

  @NonNull
  public final View vwLineUseWalletFirstWithBank;

  @NonNull
  public final View vwLineUseWalletFirstWithCc;

  @NonNull
  public final View vwLineUseWalletFirstWithSadad;

  // The lone wallet line view outside the three wallet-first variants; it is still required, so
  // removing it from the layout makes bind throw naming this id.
  @NonNull
  public final View vwLineWallet;

  // The four numbered shimmer views are plain Views and are the last lookups in bind, so a layout
  // missing one of them gets through every other check before failing.
  @NonNull
  public final View vwShimmer1;

  @NonNull
  public final View vwShimmer2;

  @NonNull
  public final View vwShimmer3;

  @NonNull
  public final View vwShimmer4;

  // Private so bind is the only way to build an instance, which is what lets every field carry
  // NonNull; each parameter here must line up by position with the argument in bind's return
  // statement.
  private ActivityHotelBookingDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityHotelBookingDetails,
      @NonNull AppBarLayout appBarHotelBookingDetails, @NonNull ImageButton btnBack,
      @NonNull Button btnCancelHotelBooking, @NonNull ImageButton btnShareBooking,
      @NonNull CardView cardAdminNotes, @NonNull CardView cardAllGuests,
      @NonNull CardView cardBookAgain, @NonNull CardView cardBookFlights,
      @NonNull CardView cardBookingDetails, @NonNull CardView cardCompanyPoliciesHotel,
      @NonNull CardView cardEmployeeNotes, @NonNull CardView cardImportantNotes,
      @NonNull CardView cardMapHotels, @NonNull CardView cardPaymentMethod,
      @NonNull ImageView imgAdminNotes, @NonNull ImageView imgApplePayLogo,
      @NonNull ImageView imgBookAgainIcon, @NonNull ImageView imgBookFlightsIcon,
      @NonNull ImageView imgCardIcon, @NonNull ImageView imgCompanyPolicy,
      @NonNull ImageView imgCorporatePaymentLogo, @NonNull ImageView imgEmployeeNotes,
      @NonNull ImageView imgGuestsIcon, @NonNull RoundedImageView imgHotel,
      @NonNull RoundedImageView imgHotelMapScreenshot, @NonNull ImageView imgNotesIcon,
      @NonNull ImageView imgPayment, @NonNull ImageView imgSadadLogo,
      @NonNull ImageView imgUseWalletFirstWithBank, @NonNull ImageView imgUseWalletFirstWithCc,
      @NonNull ImageView imgUseWalletFirstWithSadad, @NonNull ImageView imgWalletIcon,
      @NonNull View line1, @NonNull LinearLayout lnrCheckDates, @NonNull RatingBar rbarHotelRating,
      @NonNull RelativeLayout relAdditionalFeesArea, @NonNull RelativeLayout relAdminNotes,
      @NonNull RelativeLayout relAdminNotesHeader, @NonNull RelativeLayout relApplePay,
      @NonNull RelativeLayout relApplePayAmount, @NonNull RelativeLayout relApplePayMethod,
      @NonNull RelativeLayout relApprovalStatus, @NonNull RelativeLayout relBankTransferAmount,
      @NonNull RelativeLayout relBankTransferDetails,
      @NonNull RelativeLayout relBankTransferPaymentDeadline,
      @NonNull RelativeLayout relBankTransferPaymentMethod,
      @NonNull RelativeLayout relBookingReference,
      @NonNull RelativeLayout relBookingReferenceContainer,
      @NonNull RelativeLayout relBookingStatus, @NonNull RelativeLayout relCancellationArea,
      @NonNull RelativeLayout relCardAdminNotes, @NonNull RelativeLayout relCardAllGuests,
      @NonNull RelativeLayout relCardBookingDetails,
      @NonNull RelativeLayout relCardCompanyPoliciesHotel, @NonNull RelativeLayout relCardDetails,
      @NonNull RelativeLayout relCardEmployeeNotes,
      @NonNull RelativeLayout relCardImportantNotes, @NonNull RelativeLayout relCardMapHotels,
      @NonNull RelativeLayout relCardPaymentMethod, @NonNull RelativeLayout relCheckIn,
      @NonNull RelativeLayout relCompanyPoliciesHeader,
      @NonNull RelativeLayout relCorpPolicyDetails,
      @NonNull RelativeLayout relCorporateDetails,
      @NonNull RelativeLayout relCorporatePaymentMethod,
      @NonNull RelativeLayout relCreditCardPaymentMethod,
      @NonNull RelativeLayout relEmployeeNotes,
      @NonNull RelativeLayout relEmployeeNotesHeader,
      @NonNull RelativeLayout relGuestsHeader,
      @NonNull RelativeLayout relImportantNotesHeader,
      @NonNull RelativeLayout relPaymentHeader,
      @NonNull RelativeLayout relPaymentStatusBankTransfer,
      @NonNull RelativeLayout relPolicies, @NonNull RelativeLayout relRateCommentsArea,
      @NonNull RelativeLayout relRejectedBookingPolicyRules, @NonNull RelativeLayout relSadadDetails,
      @NonNull RelativeLayout relSadadPaymentMethod, @NonNull RelativeLayout relTimeConfirmed,
      @NonNull RelativeLayout relTotalBooking, @NonNull RelativeLayout relTotalCorporate,
      @NonNull RelativeLayout relTotalSadad, @NonNull RelativeLayout relTotalWalletSub,
      @NonNull RelativeLayout relWalletDetails, @NonNull RelativeLayout relWalletFirstWithBank,
      @NonNull RelativeLayout relWalletFirstWithCc,
      @NonNull RelativeLayout relWalletFirstWithSadad, @NonNull RelativeLayout relWalletPaymentMethod,
      @NonNull ShimmerFrameLayout shimmerPolicies, @NonNull ScrollView svwBookingConfirm,
      @NonNull TableLayout tblAdditionalFees, @NonNull TableLayout tblCancellationNotes,
      @NonNull TableLayout tblGuests, @NonNull TableLayout tblMapLocations,
      @NonNull TableLayout tblRateComments, @NonNull TableLayout tblRejectPolicies,
      @NonNull TableLayout tblRoomsSelected, @NonNull Toolbar toolbarHotelBookingDetails,
      @NonNull TextView tvwAdditionalFeesLabel, @NonNull TextView tvwAdminNotesLabel,
      @NonNull TextView tvwAdminNotesNotes, @NonNull TextView tvwAkeedCareContact,
      @NonNull TextView tvwAmount, @NonNull TextView tvwApplePayAmount,
      @NonNull TextView tvwApplePayLabel, @NonNull TextView tvwApplePayMethodLabel,
      @NonNull TextView tvwApplePayTotalLabel, @NonNull TextView tvwApprovalStatusLabel,
      @NonNull TextView tvwBankName, @NonNull TextView tvwBankSplitAmount,
      @NonNull TextView tvwBankTransferAmount, @NonNull TextView tvwBankTransferAmountLabel,
      @NonNull TextView tvwBankTransferMethodLabel, @NonNull TextView tvwBankTransferPaymentStatus,
      @NonNull TextView tvwBankTransferPaymentStatusLabel,
      @NonNull TextView tvwBookAgainLabel, @NonNull TextView tvwBookFlightsLabel,
      @NonNull TextView tvwBookRejectedPolicyLabel,
      @NonNull TextView tvwBookingDetailsHotelTitle, @NonNull TextView tvwBookingId,
      @NonNull TextView tvwBookingRefLabel, @NonNull TextView tvwBookingRefNoHotel,
      @NonNull TextView tvwBookingStatusHotel, @NonNull TextView tvwCancellationLabel,
      @NonNull TextView tvwCardLabel, @NonNull TextView tvwCardNumber,
      @NonNull TextView tvwCcSplitAmount, @NonNull TextView tvwCheckInLabel,
      @NonNull TextView tvwCheckOutLabel, @NonNull TextView tvwCompanyPoliciesLabel,
      @NonNull TextView tvwCorporateAmount, @NonNull TextView tvwCorporateMethodLabel,
      @NonNull TextView tvwCorporateName, @NonNull TextView tvwCorporateNameCenter,
      @NonNull TextView tvwCorporateStatus, @NonNull TextView tvwCorporateTotalLabel,
      @NonNull TextView tvwDayAndTimeCheckIn, @NonNull TextView tvwDayAndTimeCheckOut,
      @NonNull TextView tvwDayCheckIn, @NonNull TextView tvwDayCheckOut,
      @NonNull TextView tvwEmployeeNotes, @NonNull TextView tvwEmployeeNotesLabel,
      @NonNull TextView tvwGuestsLabel, @NonNull TextView tvwGuestsQty,
      @NonNull TextView tvwHotelAddress, @NonNull TextView tvwHotelBookingStatus,
      @NonNull TextView tvwHotelBookingStatusLabel, @NonNull TextView tvwHotelName,
      @NonNull TextView tvwImportantNotesLabel, @NonNull TextView tvwMethodLabel,
      @NonNull TextView tvwMonthYearCheckIn, @NonNull TextView tvwMonthYearCheckOut,
      @NonNull TextView tvwPaymentDeadline, @NonNull TextView tvwPaymentDeadlineLabel,
      @NonNull TextView tvwPaymentMethodLabel, @NonNull TextView tvwPurposeOfTravel,
      @NonNull TextView tvwPurposeOfTravelLabel, @NonNull TextView tvwRateCommentsLabel,
      @NonNull TextView tvwSadadAmount, @NonNull TextView tvwSadadLabel,
      @NonNull TextView tvwSadadSplitAmount, @NonNull TextView tvwSadadTotalLabel,
      @NonNull TextView tvwTimeConfirmed, @NonNull TextView tvwTimeConfirmedLabel,
      @NonNull TextView tvwTotalLabel, @NonNull TextView tvwUseWalletFirstWithBankAmount,
      @NonNull TextView tvwUseWalletFirstWithCcAmount,
      @NonNull TextView tvwUseWalletFirstWithSadadAmount, @NonNull TextView tvwWalletAmount,
      @NonNull TextView tvwWalletFirstUsageWithBank,
      @NonNull TextView tvwWalletFirstUsageWithCc,
      @NonNull TextView tvwWalletFirstUsageWithSadad, @NonNull TextView tvwWalletMethodLabel,
      @NonNull TextView tvwWalletTotal, @NonNull TextView tvwWalletTotalLabel,
      @NonNull View viewCircleLeft, @NonNull View viewCircleRight, @NonNull View vwBackground,
      @NonNull View vwLineUseWalletFirstWithBank, @NonNull View vwLineUseWalletFirstWithCc,
      @NonNull View vwLineUseWalletFirstWithSadad, @NonNull View vwLineWallet,
      @NonNull View vwShimmer1, @NonNull View vwShimmer2, @NonNull View vwShimmer3,
      @NonNull View vwShimmer4) {
    // All fields are final and set only here, so a binding keeps pointing at the views it was
    // built with; it also holds strong references to all of them, keeping the whole inflated
    // hierarchy reachable for as long as the binding itself is.
    this.rootView = rootView;
    // Receives the same object as rootView, because bind passes the cast root both as the first
    // argument and as this one.
    this.activityHotelBookingDetails = activityHotelBookingDetails;
    this.appBarHotelBookingDetails = appBarHotelBookingDetails;
    this.btnBack = btnBack;
    this.btnCancelHotelBooking = btnCancelHotelBooking;
    this.btnShareBooking = btnShareBooking;
    this.cardAdminNotes = cardAdminNotes;
    this.cardAllGuests = cardAllGuests;
    this.cardBookAgain = cardBookAgain;
    this.cardBookFlights = cardBookFlights;
    this.cardBookingDetails = cardBookingDetails;
    this.cardCompanyPoliciesHotel = cardCompanyPoliciesHotel;
    this.cardEmployeeNotes = cardEmployeeNotes;
    this.cardImportantNotes = cardImportantNotes;
    this.cardMapHotels = cardMapHotels;
    this.cardPaymentMethod = cardPaymentMethod;
    this.imgAdminNotes = imgAdminNotes;
    this.imgApplePayLogo = imgApplePayLogo;
    this.imgBookAgainIcon = imgBookAgainIcon;
    this.imgBookFlightsIcon = imgBookFlightsIcon;
    this.imgCardIcon = imgCardIcon;
    this.imgCompanyPolicy = imgCompanyPolicy;
    this.imgCorporatePaymentLogo = imgCorporatePaymentLogo;
    this.imgEmployeeNotes = imgEmployeeNotes;
    this.imgGuestsIcon = imgGuestsIcon;
    this.imgHotel = imgHotel;
    this.imgHotelMapScreenshot = imgHotelMapScreenshot;
    this.imgNotesIcon = imgNotesIcon;
    this.imgPayment = imgPayment;
    this.imgSadadLogo = imgSadadLogo;
    this.imgUseWalletFirstWithBank = imgUseWalletFirstWithBank;
    this.imgUseWalletFirstWithCc = imgUseWalletFirstWithCc;
    this.imgUseWalletFirstWithSadad = imgUseWalletFirstWithSadad;
    this.imgWalletIcon = imgWalletIcon;
    this.line1 = line1;
    this.lnrCheckDates = lnrCheckDates;
    this.rbarHotelRating = rbarHotelRating;
    this.relAdditionalFeesArea = relAdditionalFeesArea;
    this.relAdminNotes = relAdminNotes;
    this.relAdminNotesHeader = relAdminNotesHeader;
    this.relApplePay = relApplePay;
    this.relApplePayAmount = relApplePayAmount;
    this.relApplePayMethod = relApplePayMethod;
    this.relApprovalStatus = relApprovalStatus;
    this.relBankTransferAmount = relBankTransferAmount;
    this.relBankTransferDetails = relBankTransferDetails;
    this.relBankTransferPaymentDeadline = relBankTransferPaymentDeadline;
    this.relBankTransferPaymentMethod = relBankTransferPaymentMethod;
    this.relBookingReference = relBookingReference;
    this.relBookingReferenceContainer = relBookingReferenceContainer;
    this.relBookingStatus = relBookingStatus;
    this.relCancellationArea = relCancellationArea;
    this.relCardAdminNotes = relCardAdminNotes;
    this.relCardAllGuests = relCardAllGuests;
    this.relCardBookingDetails = relCardBookingDetails;
    this.relCardCompanyPoliciesHotel = relCardCompanyPoliciesHotel;
    this.relCardDetails = relCardDetails;
    this.relCardEmployeeNotes = relCardEmployeeNotes;
    this.relCardImportantNotes = relCardImportantNotes;
    this.relCardMapHotels = relCardMapHotels;
    this.relCardPaymentMethod = relCardPaymentMethod;
    this.relCheckIn = relCheckIn;
    this.relCompanyPoliciesHeader = relCompanyPoliciesHeader;
    this.relCorpPolicyDetails = relCorpPolicyDetails;
    this.relCorporateDetails = relCorporateDetails;
    this.relCorporatePaymentMethod = relCorporatePaymentMethod;
    this.relCreditCardPaymentMethod = relCreditCardPaymentMethod;
    this.relEmployeeNotes = relEmployeeNotes;
    this.relEmployeeNotesHeader = relEmployeeNotesHeader;
    this.relGuestsHeader = relGuestsHeader;
    this.relImportantNotesHeader = relImportantNotesHeader;
    this.relPaymentHeader = relPaymentHeader;
    this.relPaymentStatusBankTransfer = relPaymentStatusBankTransfer;
    this.relPolicies = relPolicies;
    this.relRateCommentsArea = relRateCommentsArea;
    this.relRejectedBookingPolicyRules = relRejectedBookingPolicyRules;
    this.relSadadDetails = relSadadDetails;
    this.relSadadPaymentMethod = relSadadPaymentMethod;
    this.relTimeConfirmed = relTimeConfirmed;
    this.relTotalBooking = relTotalBooking;
    this.relTotalCorporate = relTotalCorporate;
    this.relTotalSadad = relTotalSadad;
    this.relTotalWalletSub = relTotalWalletSub;
    this.relWalletDetails = relWalletDetails;
    this.relWalletFirstWithBank = relWalletFirstWithBank;
    this.relWalletFirstWithCc = relWalletFirstWithCc;
    this.relWalletFirstWithSadad = relWalletFirstWithSadad;
    this.relWalletPaymentMethod = relWalletPaymentMethod;
    // Stored as is; like every other assignment here it copies no state and takes no action, so
    // assigning in a different order would change nothing.
    this.shimmerPolicies = shimmerPolicies;
    this.svwBookingConfirm = svwBookingConfirm;
    this.tblAdditionalFees = tblAdditionalFees;
    this.tblCancellationNotes = tblCancellationNotes;
    this.tblGuests = tblGuests;
    this.tblMapLocations = tblMapLocations;
    this.tblRateComments = tblRateComments;
    this.tblRejectPolicies = tblRejectPolicies;
    this.tblRoomsSelected = tblRoomsSelected;
    // Storing the Toolbar does not install it as an action bar; that step, if wanted, is up to the
    // caller.
    this.toolbarHotelBookingDetails = toolbarHotelBookingDetails;
    this.tvwAdditionalFeesLabel = tvwAdditionalFeesLabel;
    this.tvwAdminNotesLabel = tvwAdminNotesLabel;
    this.tvwAdminNotesNotes = tvwAdminNotesNotes;
    this.tvwAkeedCareContact = tvwAkeedCareContact;
    this.tvwAmount = tvwAmount;
    this.tvwApplePayAmount = tvwApplePayAmount;
    this.tvwApplePayLabel = tvwApplePayLabel;
    this.tvwApplePayMethodLabel = tvwApplePayMethodLabel;
    this.tvwApplePayTotalLabel = tvwApplePayTotalLabel;
    this.tvwApprovalStatusLabel = tvwApprovalStatusLabel;
    this.tvwBankName = tvwBankName;
    this.tvwBankSplitAmount = tvwBankSplitAmount;
    this.tvwBankTransferAmount = tvwBankTransferAmount;
    this.tvwBankTransferAmountLabel = tvwBankTransferAmountLabel;
    this.tvwBankTransferMethodLabel = tvwBankTransferMethodLabel;
    this.tvwBankTransferPaymentStatus = tvwBankTransferPaymentStatus;
    this.tvwBankTransferPaymentStatusLabel = tvwBankTransferPaymentStatusLabel;
    this.tvwBookAgainLabel = tvwBookAgainLabel;
    this.tvwBookFlightsLabel = tvwBookFlightsLabel;
    this.tvwBookRejectedPolicyLabel = tvwBookRejectedPolicyLabel;
    this.tvwBookingDetailsHotelTitle = tvwBookingDetailsHotelTitle;
    this.tvwBookingId = tvwBookingId;
    this.tvwBookingRefLabel = tvwBookingRefLabel;
    this.tvwBookingRefNoHotel = tvwBookingRefNoHotel;
    this.tvwBookingStatusHotel = tvwBookingStatusHotel;
    this.tvwCancellationLabel = tvwCancellationLabel;
    this.tvwCardLabel = tvwCardLabel;
    this.tvwCardNumber = tvwCardNumber;
    this.tvwCcSplitAmount = tvwCcSplitAmount;
    this.tvwCheckInLabel = tvwCheckInLabel;
    this.tvwCheckOutLabel = tvwCheckOutLabel;
    this.tvwCompanyPoliciesLabel = tvwCompanyPoliciesLabel;
    this.tvwCorporateAmount = tvwCorporateAmount;
    this.tvwCorporateMethodLabel = tvwCorporateMethodLabel;
    this.tvwCorporateName = tvwCorporateName;
    this.tvwCorporateNameCenter = tvwCorporateNameCenter;
    this.tvwCorporateStatus = tvwCorporateStatus;
    this.tvwCorporateTotalLabel = tvwCorporateTotalLabel;
    this.tvwDayAndTimeCheckIn = tvwDayAndTimeCheckIn;
    this.tvwDayAndTimeCheckOut = tvwDayAndTimeCheckOut;
    this.tvwDayCheckIn = tvwDayCheckIn;
    this.tvwDayCheckOut = tvwDayCheckOut;
    this.tvwEmployeeNotes = tvwEmployeeNotes;
    this.tvwEmployeeNotesLabel = tvwEmployeeNotesLabel;
    this.tvwGuestsLabel = tvwGuestsLabel;
    this.tvwGuestsQty = tvwGuestsQty;
    this.tvwHotelAddress = tvwHotelAddress;
    this.tvwHotelBookingStatus = tvwHotelBookingStatus;
    this.tvwHotelBookingStatusLabel = tvwHotelBookingStatusLabel;
    this.tvwHotelName = tvwHotelName;
    this.tvwImportantNotesLabel = tvwImportantNotesLabel;
    this.tvwMethodLabel = tvwMethodLabel;
    this.tvwMonthYearCheckIn = tvwMonthYearCheckIn;
    this.tvwMonthYearCheckOut = tvwMonthYearCheckOut;
    this.tvwPaymentDeadline = tvwPaymentDeadline;
    this.tvwPaymentDeadlineLabel = tvwPaymentDeadlineLabel;
    this.tvwPaymentMethodLabel = tvwPaymentMethodLabel;
    this.tvwPurposeOfTravel = tvwPurposeOfTravel;
    this.tvwPurposeOfTravelLabel = tvwPurposeOfTravelLabel;
    this.tvwRateCommentsLabel = tvwRateCommentsLabel;
    this.tvwSadadAmount = tvwSadadAmount;
    this.tvwSadadLabel = tvwSadadLabel;
    this.tvwSadadSplitAmount = tvwSadadSplitAmount;
    this.tvwSadadTotalLabel = tvwSadadTotalLabel;
    this.tvwTimeConfirmed = tvwTimeConfirmed;
    this.tvwTimeConfirmedLabel = tvwTimeConfirmedLabel;
    this.tvwTotalLabel = tvwTotalLabel;
    this.tvwUseWalletFirstWithBankAmount = tvwUseWalletFirstWithBankAmount;
    this.tvwUseWalletFirstWithCcAmount = tvwUseWalletFirstWithCcAmount;
    this.tvwUseWalletFirstWithSadadAmount = tvwUseWalletFirstWithSadadAmount;
    this.tvwWalletAmount = tvwWalletAmount;
    this.tvwWalletFirstUsageWithBank = tvwWalletFirstUsageWithBank;
    this.tvwWalletFirstUsageWithCc = tvwWalletFirstUsageWithCc;
    this.tvwWalletFirstUsageWithSadad = tvwWalletFirstUsageWithSadad;
    this.tvwWalletMethodLabel = tvwWalletMethodLabel;
    this.tvwWalletTotal = tvwWalletTotal;
    this.tvwWalletTotalLabel = tvwWalletTotalLabel;
    this.viewCircleLeft = viewCircleLeft;
    this.viewCircleRight = viewCircleRight;
    this.vwBackground = vwBackground;
    this.vwLineUseWalletFirstWithBank = vwLineUseWalletFirstWithBank;
    this.vwLineUseWalletFirstWithCc = vwLineUseWalletFirstWithCc;
    this.vwLineUseWalletFirstWithSadad = vwLineUseWalletFirstWithSadad;
    this.vwLineWallet = vwLineWallet;
    this.vwShimmer1 = vwShimmer1;
    this.vwShimmer2 = vwShimmer2;
    this.vwShimmer3 = vwShimmer3;
    // Last of the assignments, matching the last parameter; a view added to the binding needs a
    // field, a parameter, an assignment, a lookup in bind and an argument in the return call, all
    // kept in the same relative order.
    this.vwShimmer4 = vwShimmer4;
  }

  // Fulfils the ViewBinding contract, so generic code can get the top view without knowing this
  // class.
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the layout's root RelativeLayout, the view to hand to setContentView or to return
    // from a fragment's onCreateView.
    return rootView;
  }

  @NonNull
  public static ActivityHotelBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater builds no LayoutParams for the root, so the root's
    // layout width and height attributes from the XML are dropped until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because asking the inflater to attach would make it
    // return the parent rather than the new root, and bind would then cast and search the wrong
    // view; passing parent here still lets it build LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.activity_hotel_booking_details, parent, false);
    // Attaching is done by hand so that bind still receives the layout's own root; with
    // attachToParent true and a null parent, the addView call throws NullPointerException.
    if (attachToParent) {
      // addView appends the root as the parent's last child, using the LayoutParams created during
      // inflation.
      parent.addView(root);
    }
    // Inflating and binding in one step means a layout that lacks any required id fails right
    // here, before the caller gets a binding.
    return bind(root);
  }

  // These suppressions silence inspections about casting resource ids and about spelling in
  // identifiers; they have no effect on what bind does.
  @SuppressWarnings({"ResourceType", "SpellCheckingInspection"})
  @NonNull
  public static ActivityHotelBookingDetailsBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found ends the lookup and is reported by id.
    int id;
    // The labelled block lets every failed lookup jump to one error path with a single break; the
    // local id is declared outside the block so the value last written to it can still be read
    // after the break.
    missingId: {
      // Unchecked cast done before any lookup: if the view passed in is not a RelativeLayout, bind
      // throws ClassCastException at once rather than the missing-view message.
      RelativeLayout activityHotelBookingDetails = (RelativeLayout) rootView;
      // id is set before each findViewById call so that, when the null check breaks out, id
      // already holds the id that was missing.
      id = R.id.appBarHotelBookingDetails;
      // findViewById searches the root itself and all of its descendants; if an id appears more
      // than once, the first view found wins, and the others cannot be reached through this
      // binding.
      AppBarLayout appBarHotelBookingDetails = rootView.findViewById(id);
      if (appBarHotelBookingDetails == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, and only the first miss is reported: with
      // both btnBack and tvwHotelName absent, the message names btnBack and says nothing about
      // tvwHotelName.
      id = R.id.btnBack;
      // The result of findViewById is cast to the declared local type on assignment, so a view
      // with the right id but the wrong class throws ClassCastException here instead of reaching
      // the null check.
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancelHotelBooking;
      Button btnCancelHotelBooking = rootView.findViewById(id);
      if (btnCancelHotelBooking == null) {
        break missingId;
      }

      id = R.id.btnShareBooking;
      ImageButton btnShareBooking = rootView.findViewById(id);
      if (btnShareBooking == null) {
        break missingId;
      }

      // The CardView lookups run in the same order as the fields are declared, each cast to
      // CardView from the androidx cardview library, so the layout must use that class or a
      // subclass.
      id = R.id.cardAdminNotes;
      CardView cardAdminNotes = rootView.findViewById(id);
      if (cardAdminNotes == null) {
        break missingId;
      }

      id = R.id.cardAllGuests;
      CardView cardAllGuests = rootView.findViewById(id);
      if (cardAllGuests == null) {
        break missingId;
      }

      id = R.id.cardBookAgain;
      CardView cardBookAgain = rootView.findViewById(id);
      if (cardBookAgain == null) {
        break missingId;
      }

      id = R.id.cardBookFlights;
      CardView cardBookFlights = rootView.findViewById(id);
      if (cardBookFlights == null) {
        break missingId;
      }

      id = R.id.cardBookingDetails;
      CardView cardBookingDetails = rootView.findViewById(id);
      if (cardBookingDetails == null) {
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

      id = R.id.cardMapHotels;
      CardView cardMapHotels = rootView.findViewById(id);
      if (cardMapHotels == null) {
        break missingId;
      }

      id = R.id.cardPaymentMethod;
      CardView cardPaymentMethod = rootView.findViewById(id);
      if (cardPaymentMethod == null) {
        break missingId;
      }

      id = R.id.imgAdminNotes;
      ImageView imgAdminNotes = rootView.findViewById(id);
      if (imgAdminNotes == null) {
        break missingId;
      }

      id = R.id.imgApplePayLogo;
      ImageView imgApplePayLogo = rootView.findViewById(id);
      if (imgApplePayLogo == null) {
        break missingId;
      }

      id = R.id.imgBookAgainIcon;
      ImageView imgBookAgainIcon = rootView.findViewById(id);
      if (imgBookAgainIcon == null) {
        break missingId;
      }

      id = R.id.imgBookFlightsIcon;
      ImageView imgBookFlightsIcon = rootView.findViewById(id);
      if (imgBookFlightsIcon == null) {
        break missingId;
      }

      id = R.id.imgCardIcon;
      ImageView imgCardIcon = rootView.findViewById(id);
      if (imgCardIcon == null) {
        break missingId;
      }

      id = R.id.imgCompanyPolicy;
      ImageView imgCompanyPolicy = rootView.findViewById(id);
      if (imgCompanyPolicy == null) {
        break missingId;
      }

      id = R.id.imgCorporatePaymentLogo;
      ImageView imgCorporatePaymentLogo = rootView.findViewById(id);
      if (imgCorporatePaymentLogo == null) {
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

      // Cast to RoundedImageView; a plain ImageView carrying this id would pass the null check's
      // position but fail at this assignment with ClassCastException.
      id = R.id.imgHotel;
      RoundedImageView imgHotel = rootView.findViewById(id);
      if (imgHotel == null) {
        break missingId;
      }

      id = R.id.imgHotelMapScreenshot;
      RoundedImageView imgHotelMapScreenshot = rootView.findViewById(id);
      if (imgHotelMapScreenshot == null) {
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

      id = R.id.imgSadadLogo;
      ImageView imgSadadLogo = rootView.findViewById(id);
      if (imgSadadLogo == null) {
        break missingId;
      }

      id = R.id.imgUseWalletFirstWithBank;
      ImageView imgUseWalletFirstWithBank = rootView.findViewById(id);
      if (imgUseWalletFirstWithBank == null) {
        break missingId;
      }

      id = R.id.imgUseWalletFirstWithCc;
      ImageView imgUseWalletFirstWithCc = rootView.findViewById(id);
      if (imgUseWalletFirstWithCc == null) {
        break missingId;
      }

      id = R.id.imgUseWalletFirstWithSadad;
      ImageView imgUseWalletFirstWithSadad = rootView.findViewById(id);
      if (imgUseWalletFirstWithSadad == null) {
        break missingId;
      }

      id = R.id.imgWalletIcon;
      ImageView imgWalletIcon = rootView.findViewById(id);
      if (imgWalletIcon == null) {
        break missingId;
      }

      // Declared as View, so this lookup can only fail by the id being absent; no cast can fail
      // here.
      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.lnrCheckDates;
      LinearLayout lnrCheckDates = rootView.findViewById(id);
      if (lnrCheckDates == null) {
        break missingId;
      }

      id = R.id.rbarHotelRating;
      RatingBar rbarHotelRating = rootView.findViewById(id);
      if (rbarHotelRating == null) {
        break missingId;
      }

      // From here the long run of RelativeLayout lookups begins; each must find a RelativeLayout
      // or subclass, and one found as a different layout class throws ClassCastException rather
      // than reaching the break.
      id = R.id.relAdditionalFeesArea;
      RelativeLayout relAdditionalFeesArea = rootView.findViewById(id);
      if (relAdditionalFeesArea == null) {
        break missingId;
      }

      id = R.id.relAdminNotes;
      RelativeLayout relAdminNotes = rootView.findViewById(id);
      if (relAdminNotes == null) {
        break missingId;
      }

      id = R.id.relAdminNotesHeader;
      RelativeLayout relAdminNotesHeader = rootView.findViewById(id);
      if (relAdminNotesHeader == null) {
        break missingId;
      }

      id = R.id.relApplePay;
      RelativeLayout relApplePay = rootView.findViewById(id);
      if (relApplePay == null) {
        break missingId;
      }

      id = R.id.relApplePayAmount;
      RelativeLayout relApplePayAmount = rootView.findViewById(id);
      if (relApplePayAmount == null) {
        break missingId;
      }

      id = R.id.relApplePayMethod;
      RelativeLayout relApplePayMethod = rootView.findViewById(id);
      if (relApplePayMethod == null) {
        break missingId;
      }

      id = R.id.relApprovalStatus;
      RelativeLayout relApprovalStatus = rootView.findViewById(id);
      if (relApprovalStatus == null) {
        break missingId;
      }

      id = R.id.relBankTransferAmount;
      RelativeLayout relBankTransferAmount = rootView.findViewById(id);
      if (relBankTransferAmount == null) {
        break missingId;
      }

      id = R.id.relBankTransferDetails;
      RelativeLayout relBankTransferDetails = rootView.findViewById(id);
      if (relBankTransferDetails == null) {
        break missingId;
      }

      id = R.id.relBankTransferPaymentDeadline;
      RelativeLayout relBankTransferPaymentDeadline = rootView.findViewById(id);
      if (relBankTransferPaymentDeadline == null) {
        break missingId;
      }

      id = R.id.relBankTransferPaymentMethod;
      RelativeLayout relBankTransferPaymentMethod = rootView.findViewById(id);
      if (relBankTransferPaymentMethod == null) {
        break missingId;
      }

      id = R.id.relBookingReference;
      RelativeLayout relBookingReference = rootView.findViewById(id);
      if (relBookingReference == null) {
        break missingId;
      }

      id = R.id.relBookingReferenceContainer;
      RelativeLayout relBookingReferenceContainer = rootView.findViewById(id);
      if (relBookingReferenceContainer == null) {
        break missingId;
      }

      id = R.id.relBookingStatus;
      RelativeLayout relBookingStatus = rootView.findViewById(id);
      if (relBookingStatus == null) {
        break missingId;
      }

      id = R.id.relCancellationArea;
      RelativeLayout relCancellationArea = rootView.findViewById(id);
      if (relCancellationArea == null) {
        break missingId;
      }

      id = R.id.relCardAdminNotes;
      RelativeLayout relCardAdminNotes = rootView.findViewById(id);
      if (relCardAdminNotes == null) {
        break missingId;
      }

      id = R.id.relCardAllGuests;
      RelativeLayout relCardAllGuests = rootView.findViewById(id);
      if (relCardAllGuests == null) {
        break missingId;
      }

      id = R.id.relCardBookingDetails;
      RelativeLayout relCardBookingDetails = rootView.findViewById(id);
      if (relCardBookingDetails == null) {
        break missingId;
      }

      id = R.id.relCardCompanyPoliciesHotel;
      RelativeLayout relCardCompanyPoliciesHotel = rootView.findViewById(id);
      if (relCardCompanyPoliciesHotel == null) {
        break missingId;
      }

      // relCardDetails follows relCardBookingDetails and relCardCompanyPoliciesHotel in
      // alphabetical order, so a missing id among these three is reported in that order.
      id = R.id.relCardDetails;
      RelativeLayout relCardDetails = rootView.findViewById(id);
      if (relCardDetails == null) {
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

      id = R.id.relCardMapHotels;
      RelativeLayout relCardMapHotels = rootView.findViewById(id);
      if (relCardMapHotels == null) {
        break missingId;
      }

      id = R.id.relCardPaymentMethod;
      RelativeLayout relCardPaymentMethod = rootView.findViewById(id);
      if (relCardPaymentMethod == null) {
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

      id = R.id.relCreditCardPaymentMethod;
      RelativeLayout relCreditCardPaymentMethod = rootView.findViewById(id);
      if (relCreditCardPaymentMethod == null) {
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

      id = R.id.relPaymentHeader;
      RelativeLayout relPaymentHeader = rootView.findViewById(id);
      if (relPaymentHeader == null) {
        break missingId;
      }

      id = R.id.relPaymentStatusBankTransfer;
      RelativeLayout relPaymentStatusBankTransfer = rootView.findViewById(id);
      if (relPaymentStatusBankTransfer == null) {
        break missingId;
      }

      id = R.id.relPolicies;
      RelativeLayout relPolicies = rootView.findViewById(id);
      if (relPolicies == null) {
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

      id = R.id.relSadadDetails;
      RelativeLayout relSadadDetails = rootView.findViewById(id);
      if (relSadadDetails == null) {
        break missingId;
      }

      id = R.id.relSadadPaymentMethod;
      RelativeLayout relSadadPaymentMethod = rootView.findViewById(id);
      if (relSadadPaymentMethod == null) {
        break missingId;
      }

      id = R.id.relTimeConfirmed;
      RelativeLayout relTimeConfirmed = rootView.findViewById(id);
      if (relTimeConfirmed == null) {
        break missingId;
      }

      id = R.id.relTotalBooking;
      RelativeLayout relTotalBooking = rootView.findViewById(id);
      if (relTotalBooking == null) {
        break missingId;
      }

      id = R.id.relTotalCorporate;
      RelativeLayout relTotalCorporate = rootView.findViewById(id);
      if (relTotalCorporate == null) {
        break missingId;
      }

      id = R.id.relTotalSadad;
      RelativeLayout relTotalSadad = rootView.findViewById(id);
      if (relTotalSadad == null) {
        break missingId;
      }

      id = R.id.relTotalWalletSub;
      RelativeLayout relTotalWalletSub = rootView.findViewById(id);
      if (relTotalWalletSub == null) {
        break missingId;
      }

      id = R.id.relWalletDetails;
      RelativeLayout relWalletDetails = rootView.findViewById(id);
      if (relWalletDetails == null) {
        break missingId;
      }

      // The three wallet-first containers are checked one after another, Bank, Cc, then Sadad; a
      // layout missing all three is reported as missing the Bank one only.
      id = R.id.relWalletFirstWithBank;
      RelativeLayout relWalletFirstWithBank = rootView.findViewById(id);
      if (relWalletFirstWithBank == null) {
        break missingId;
      }

      id = R.id.relWalletFirstWithCc;
      RelativeLayout relWalletFirstWithCc = rootView.findViewById(id);
      if (relWalletFirstWithCc == null) {
        break missingId;
      }

      id = R.id.relWalletFirstWithSadad;
      RelativeLayout relWalletFirstWithSadad = rootView.findViewById(id);
      if (relWalletFirstWithSadad == null) {
        break missingId;
      }

      id = R.id.relWalletPaymentMethod;
      RelativeLayout relWalletPaymentMethod = rootView.findViewById(id);
      if (relWalletPaymentMethod == null) {
        break missingId;
      }

      // Cast to ShimmerFrameLayout from the Shimmer library; any other FrameLayout under this id
      // fails the cast.
      id = R.id.shimmerPolicies;
      ShimmerFrameLayout shimmerPolicies = rootView.findViewById(id);
      if (shimmerPolicies == null) {
        break missingId;
      }

      // The only ScrollView lookup; a NestedScrollView or HorizontalScrollView here would not
      // satisfy the cast, since neither extends ScrollView.
      id = R.id.svwBookingConfirm;
      ScrollView svwBookingConfirm = rootView.findViewById(id);
      if (svwBookingConfirm == null) {
        break missingId;
      }

      // The seven TableLayout lookups run back to back in alphabetical order, from
      // tblAdditionalFees to tblRoomsSelected.
      id = R.id.tblAdditionalFees;
      TableLayout tblAdditionalFees = rootView.findViewById(id);
      if (tblAdditionalFees == null) {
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

      id = R.id.tblMapLocations;
      TableLayout tblMapLocations = rootView.findViewById(id);
      if (tblMapLocations == null) {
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

      // Must resolve to the appcompat Toolbar class; a platform Toolbar with this id throws
      // ClassCastException at this line.
      id = R.id.toolbarHotelBookingDetails;
      Toolbar toolbarHotelBookingDetails = rootView.findViewById(id);
      if (toolbarHotelBookingDetails == null) {
        break missingId;
      }

      // The TextView lookups accept any TextView subclass, so buttons, edit texts or checkable
      // text widgets under these ids all pass the cast.
      id = R.id.tvwAdditionalFeesLabel;
      TextView tvwAdditionalFeesLabel = rootView.findViewById(id);
      if (tvwAdditionalFeesLabel == null) {
        break missingId;
      }

      id = R.id.tvwAdminNotesLabel;
      TextView tvwAdminNotesLabel = rootView.findViewById(id);
      if (tvwAdminNotesLabel == null) {
        break missingId;
      }

      id = R.id.tvwAdminNotesNotes;
      TextView tvwAdminNotesNotes = rootView.findViewById(id);
      if (tvwAdminNotesNotes == null) {
        break missingId;
      }

      id = R.id.tvwAkeedCareContact;
      TextView tvwAkeedCareContact = rootView.findViewById(id);
      if (tvwAkeedCareContact == null) {
        break missingId;
      }

      id = R.id.tvwAmount;
      TextView tvwAmount = rootView.findViewById(id);
      if (tvwAmount == null) {
        break missingId;
      }

      id = R.id.tvwApplePayAmount;
      TextView tvwApplePayAmount = rootView.findViewById(id);
      if (tvwApplePayAmount == null) {
        break missingId;
      }

      id = R.id.tvwApplePayLabel;
      TextView tvwApplePayLabel = rootView.findViewById(id);
      if (tvwApplePayLabel == null) {
        break missingId;
      }

      id = R.id.tvwApplePayMethodLabel;
      TextView tvwApplePayMethodLabel = rootView.findViewById(id);
      if (tvwApplePayMethodLabel == null) {
        break missingId;
      }

      id = R.id.tvwApplePayTotalLabel;
      TextView tvwApplePayTotalLabel = rootView.findViewById(id);
      if (tvwApplePayTotalLabel == null) {
        break missingId;
      }

      id = R.id.tvwApprovalStatusLabel;
      TextView tvwApprovalStatusLabel = rootView.findViewById(id);
      if (tvwApprovalStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvwBankName;
      TextView tvwBankName = rootView.findViewById(id);
      if (tvwBankName == null) {
        break missingId;
      }

      id = R.id.tvwBankSplitAmount;
      TextView tvwBankSplitAmount = rootView.findViewById(id);
      if (tvwBankSplitAmount == null) {
        break missingId;
      }

      id = R.id.tvwBankTransferAmount;
      TextView tvwBankTransferAmount = rootView.findViewById(id);
      if (tvwBankTransferAmount == null) {
        break missingId;
      }

      id = R.id.tvwBankTransferAmountLabel;
      TextView tvwBankTransferAmountLabel = rootView.findViewById(id);
      if (tvwBankTransferAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvwBankTransferMethodLabel;
      TextView tvwBankTransferMethodLabel = rootView.findViewById(id);
      if (tvwBankTransferMethodLabel == null) {
        break missingId;
      }

      id = R.id.tvwBankTransferPaymentStatus;
      TextView tvwBankTransferPaymentStatus = rootView.findViewById(id);
      if (tvwBankTransferPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tvwBankTransferPaymentStatusLabel;
      TextView tvwBankTransferPaymentStatusLabel = rootView.findViewById(id);
      if (tvwBankTransferPaymentStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvwBookAgainLabel;
      TextView tvwBookAgainLabel = rootView.findViewById(id);
      if (tvwBookAgainLabel == null) {
        break missingId;
      }

      id = R.id.tvwBookFlightsLabel;
      TextView tvwBookFlightsLabel = rootView.findViewById(id);
      if (tvwBookFlightsLabel == null) {
        break missingId;
      }

      id = R.id.tvwBookRejectedPolicyLabel;
      TextView tvwBookRejectedPolicyLabel = rootView.findViewById(id);
      if (tvwBookRejectedPolicyLabel == null) {
        break missingId;
      }

      id = R.id.tvwBookingDetailsHotelTitle;
      TextView tvwBookingDetailsHotelTitle = rootView.findViewById(id);
      if (tvwBookingDetailsHotelTitle == null) {
        break missingId;
      }

      id = R.id.tvwBookingId;
      TextView tvwBookingId = rootView.findViewById(id);
      if (tvwBookingId == null) {
        break missingId;
      }

      id = R.id.tvwBookingRefLabel;
      TextView tvwBookingRefLabel = rootView.findViewById(id);
      if (tvwBookingRefLabel == null) {
        break missingId;
      }

      // tvwBookingRefNoHotel and tvwBookingRefLabel are separate required views; a layout that
      // merges them into one element fails at whichever id disappears.
      id = R.id.tvwBookingRefNoHotel;
      TextView tvwBookingRefNoHotel = rootView.findViewById(id);
      if (tvwBookingRefNoHotel == null) {
        break missingId;
      }

      id = R.id.tvwBookingStatusHotel;
      TextView tvwBookingStatusHotel = rootView.findViewById(id);
      if (tvwBookingStatusHotel == null) {
        break missingId;
      }

      id = R.id.tvwCancellationLabel;
      TextView tvwCancellationLabel = rootView.findViewById(id);
      if (tvwCancellationLabel == null) {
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

      id = R.id.tvwCcSplitAmount;
      TextView tvwCcSplitAmount = rootView.findViewById(id);
      if (tvwCcSplitAmount == null) {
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

      id = R.id.tvwCompanyPoliciesLabel;
      TextView tvwCompanyPoliciesLabel = rootView.findViewById(id);
      if (tvwCompanyPoliciesLabel == null) {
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

      // The check-in and check-out text views are interleaved by alphabetical order
      // (DayAndTimeCheckIn, DayAndTimeCheckOut, DayCheckIn, DayCheckOut), not grouped by date.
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

      id = R.id.tvwHotelBookingStatus;
      TextView tvwHotelBookingStatus = rootView.findViewById(id);
      if (tvwHotelBookingStatus == null) {
        break missingId;
      }

      id = R.id.tvwHotelBookingStatusLabel;
      TextView tvwHotelBookingStatusLabel = rootView.findViewById(id);
      if (tvwHotelBookingStatusLabel == null) {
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

      id = R.id.tvwMethodLabel;
      TextView tvwMethodLabel = rootView.findViewById(id);
      if (tvwMethodLabel == null) {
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

      id = R.id.tvwPaymentDeadline;
      TextView tvwPaymentDeadline = rootView.findViewById(id);
      if (tvwPaymentDeadline == null) {
        break missingId;
      }

      id = R.id.tvwPaymentDeadlineLabel;
      TextView tvwPaymentDeadlineLabel = rootView.findViewById(id);
      if (tvwPaymentDeadlineLabel == null) {
        break missingId;
      }

      id = R.id.tvwPaymentMethodLabel;
      TextView tvwPaymentMethodLabel = rootView.findViewById(id);
      if (tvwPaymentMethodLabel == null) {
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

      id = R.id.tvwRateCommentsLabel;
      TextView tvwRateCommentsLabel = rootView.findViewById(id);
      if (tvwRateCommentsLabel == null) {
        break missingId;
      }

      id = R.id.tvwSadadAmount;
      TextView tvwSadadAmount = rootView.findViewById(id);
      if (tvwSadadAmount == null) {
        break missingId;
      }

      id = R.id.tvwSadadLabel;
      TextView tvwSadadLabel = rootView.findViewById(id);
      if (tvwSadadLabel == null) {
        break missingId;
      }

      id = R.id.tvwSadadSplitAmount;
      TextView tvwSadadSplitAmount = rootView.findViewById(id);
      if (tvwSadadSplitAmount == null) {
        break missingId;
      }

      id = R.id.tvwSadadTotalLabel;
      TextView tvwSadadTotalLabel = rootView.findViewById(id);
      if (tvwSadadTotalLabel == null) {
        break missingId;
      }

      id = R.id.tvwTimeConfirmed;
      TextView tvwTimeConfirmed = rootView.findViewById(id);
      if (tvwTimeConfirmed == null) {
        break missingId;
      }

      id = R.id.tvwTimeConfirmedLabel;
      TextView tvwTimeConfirmedLabel = rootView.findViewById(id);
      if (tvwTimeConfirmedLabel == null) {
        break missingId;
      }

      id = R.id.tvwTotalLabel;
      TextView tvwTotalLabel = rootView.findViewById(id);
      if (tvwTotalLabel == null) {
        break missingId;
      }

      // The three wallet-first amount views are checked Bank, Cc, Sadad, matching the order used
      // for the img and rel fields of the same variants.
      id = R.id.tvwUseWalletFirstWithBankAmount;
      TextView tvwUseWalletFirstWithBankAmount = rootView.findViewById(id);
      if (tvwUseWalletFirstWithBankAmount == null) {
        break missingId;
      }

      id = R.id.tvwUseWalletFirstWithCcAmount;
      TextView tvwUseWalletFirstWithCcAmount = rootView.findViewById(id);
      if (tvwUseWalletFirstWithCcAmount == null) {
        break missingId;
      }

      id = R.id.tvwUseWalletFirstWithSadadAmount;
      TextView tvwUseWalletFirstWithSadadAmount = rootView.findViewById(id);
      if (tvwUseWalletFirstWithSadadAmount == null) {
        break missingId;
      }

      id = R.id.tvwWalletAmount;
      TextView tvwWalletAmount = rootView.findViewById(id);
      if (tvwWalletAmount == null) {
        break missingId;
      }

      id = R.id.tvwWalletFirstUsageWithBank;
      TextView tvwWalletFirstUsageWithBank = rootView.findViewById(id);
      if (tvwWalletFirstUsageWithBank == null) {
        break missingId;
      }

      id = R.id.tvwWalletFirstUsageWithCc;
      TextView tvwWalletFirstUsageWithCc = rootView.findViewById(id);
      if (tvwWalletFirstUsageWithCc == null) {
        break missingId;
      }

      id = R.id.tvwWalletFirstUsageWithSadad;
      TextView tvwWalletFirstUsageWithSadad = rootView.findViewById(id);
      if (tvwWalletFirstUsageWithSadad == null) {
        break missingId;
      }

      id = R.id.tvwWalletMethodLabel;
      TextView tvwWalletMethodLabel = rootView.findViewById(id);
      if (tvwWalletMethodLabel == null) {
        break missingId;
      }

      id = R.id.tvwWalletTotal;
      TextView tvwWalletTotal = rootView.findViewById(id);
      if (tvwWalletTotal == null) {
        break missingId;
      }

      id = R.id.tvwWalletTotalLabel;
      TextView tvwWalletTotalLabel = rootView.findViewById(id);
      if (tvwWalletTotalLabel == null) {
        break missingId;
      }

      // The last group of lookups uses plain View, so like line1 they fail only when the id is
      // absent.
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

      id = R.id.vwLineUseWalletFirstWithBank;
      View vwLineUseWalletFirstWithBank = rootView.findViewById(id);
      if (vwLineUseWalletFirstWithBank == null) {
        break missingId;
      }

      id = R.id.vwLineUseWalletFirstWithCc;
      View vwLineUseWalletFirstWithCc = rootView.findViewById(id);
      if (vwLineUseWalletFirstWithCc == null) {
        break missingId;
      }

      id = R.id.vwLineUseWalletFirstWithSadad;
      View vwLineUseWalletFirstWithSadad = rootView.findViewById(id);
      if (vwLineUseWalletFirstWithSadad == null) {
        break missingId;
      }

      id = R.id.vwLineWallet;
      View vwLineWallet = rootView.findViewById(id);
      if (vwLineWallet == null) {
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

      // Final lookup; if it succeeds, control falls out of the last check into the constructor
      // call below, which is the only path that returns normally.
      id = R.id.vwShimmer4;
      View vwShimmer4 = rootView.findViewById(id);
      if (vwShimmer4 == null) {
        break missingId;
      }

      // Casts the root a second time for the rootView parameter and also passes
      // activityHotelBookingDetails, which is that same object; every argument after these two
      // must match the constructor's parameters position by position.
      return new ActivityHotelBookingDetailsBinding((RelativeLayout) rootView,
          activityHotelBookingDetails, appBarHotelBookingDetails, btnBack, btnCancelHotelBooking,
          btnShareBooking, cardAdminNotes, cardAllGuests, cardBookAgain, cardBookFlights,
          cardBookingDetails, cardCompanyPoliciesHotel, cardEmployeeNotes, cardImportantNotes,
          cardMapHotels, cardPaymentMethod, imgAdminNotes, imgApplePayLogo, imgBookAgainIcon,
          imgBookFlightsIcon, imgCardIcon, imgCompanyPolicy, imgCorporatePaymentLogo,
          imgEmployeeNotes, imgGuestsIcon, imgHotel, imgHotelMapScreenshot, imgNotesIcon, imgPayment,
          imgSadadLogo, imgUseWalletFirstWithBank, imgUseWalletFirstWithCc,
          imgUseWalletFirstWithSadad, imgWalletIcon, line1, lnrCheckDates, rbarHotelRating,
          relAdditionalFeesArea, relAdminNotes, relAdminNotesHeader, relApplePay, relApplePayAmount,
          relApplePayMethod, relApprovalStatus, relBankTransferAmount, relBankTransferDetails,
          relBankTransferPaymentDeadline, relBankTransferPaymentMethod, relBookingReference,
          relBookingReferenceContainer, relBookingStatus, relCancellationArea, relCardAdminNotes,
          relCardAllGuests, relCardBookingDetails, relCardCompanyPoliciesHotel, relCardDetails,
          relCardEmployeeNotes, relCardImportantNotes, relCardMapHotels, relCardPaymentMethod,
          relCheckIn, relCompanyPoliciesHeader, relCorpPolicyDetails, relCorporateDetails,
          relCorporatePaymentMethod, relCreditCardPaymentMethod, relEmployeeNotes,
          relEmployeeNotesHeader, relGuestsHeader, relImportantNotesHeader, relPaymentHeader,
          relPaymentStatusBankTransfer, relPolicies, relRateCommentsArea, relRejectedBookingPolicyRules,
          relSadadDetails, relSadadPaymentMethod, relTimeConfirmed, relTotalBooking,
          relTotalCorporate, relTotalSadad, relTotalWalletSub, relWalletDetails,
          relWalletFirstWithBank, relWalletFirstWithCc, relWalletFirstWithSadad,
          relWalletPaymentMethod, shimmerPolicies, svwBookingConfirm, tblAdditionalFees,
          tblCancellationNotes, tblGuests, tblMapLocations, tblRateComments, tblRejectPolicies,
          tblRoomsSelected, toolbarHotelBookingDetails, tvwAdditionalFeesLabel, tvwAdminNotesLabel,
          tvwAdminNotesNotes, tvwAkeedCareContact, tvwAmount, tvwApplePayAmount, tvwApplePayLabel,
          tvwApplePayMethodLabel, tvwApplePayTotalLabel, tvwApprovalStatusLabel, tvwBankName,
          tvwBankSplitAmount, tvwBankTransferAmount, tvwBankTransferAmountLabel,
          tvwBankTransferMethodLabel, tvwBankTransferPaymentStatus, tvwBankTransferPaymentStatusLabel,
          tvwBookAgainLabel, tvwBookFlightsLabel, tvwBookRejectedPolicyLabel,
          tvwBookingDetailsHotelTitle, tvwBookingId, tvwBookingRefLabel, tvwBookingRefNoHotel,
          tvwBookingStatusHotel, tvwCancellationLabel, tvwCardLabel, tvwCardNumber, tvwCcSplitAmount,
          tvwCheckInLabel, tvwCheckOutLabel, tvwCompanyPoliciesLabel, tvwCorporateAmount,
          tvwCorporateMethodLabel, tvwCorporateName, tvwCorporateNameCenter, tvwCorporateStatus,
          tvwCorporateTotalLabel, tvwDayAndTimeCheckIn, tvwDayAndTimeCheckOut, tvwDayCheckIn,
          tvwDayCheckOut, tvwEmployeeNotes, tvwEmployeeNotesLabel, tvwGuestsLabel, tvwGuestsQty,
          tvwHotelAddress, tvwHotelBookingStatus, tvwHotelBookingStatusLabel, tvwHotelName,
          tvwImportantNotesLabel, tvwMethodLabel, tvwMonthYearCheckIn, tvwMonthYearCheckOut,
          tvwPaymentDeadline, tvwPaymentDeadlineLabel, tvwPaymentMethodLabel, tvwPurposeOfTravel,
          tvwPurposeOfTravelLabel, tvwRateCommentsLabel, tvwSadadAmount, tvwSadadLabel,
          tvwSadadSplitAmount, tvwSadadTotalLabel, tvwTimeConfirmed, tvwTimeConfirmedLabel,
          tvwTotalLabel, tvwUseWalletFirstWithBankAmount, tvwUseWalletFirstWithCcAmount,
          tvwUseWalletFirstWithSadadAmount, tvwWalletAmount, tvwWalletFirstUsageWithBank,
          tvwWalletFirstUsageWithCc, tvwWalletFirstUsageWithSadad, tvwWalletMethodLabel,
          tvwWalletTotal, tvwWalletTotalLabel, viewCircleLeft, viewCircleRight, vwBackground,
          vwLineUseWalletFirstWithBank, vwLineUseWalletFirstWithCc, vwLineUseWalletFirstWithSadad,
          vwLineWallet, vwShimmer1, vwShimmer2, vwShimmer3, vwShimmer4);
    }
    // Reached only through a break, so id holds the first id that was not found; getResourceName
    // turns it into the package, type and entry name, and throws Resources.NotFoundException
    // itself if the id is unknown to the resources. The label and this local share the name
    // missingId, which Java allows because labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so callers never receive a partly
    // bound object, and the message names exactly one id, the first one missing in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
