/*
 * Binds the views of the R.layout.activity_hawks_vip layout to typed, final fields, so calling
 * code can use them without its own lookups or casts. The two inflate methods build the view tree
 * from that layout, optionally add its root to a parent, and then hand the root to bind. bind
 * checks each required id under the root in a fixed order. It either passes every view it found to
 * the private constructor, or stops at the first absent id and throws a NullPointerException that
 * names it. An instance keeps only these references, and getRoot gives back the top LinearLayout
 * for the caller to display or attach.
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

/**
 * Implements ViewBinding, whose one required method is getRoot. The constructor is private, so the
 * static bind, called directly or through either inflate, is the only way to get an instance, and
 * every instance it returns has passed all of bind's null checks. Each field holds a strong
 * reference, so keeping a binding alive also keeps the whole bound view tree reachable.
 */
public final class ActivityHawksVipBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the very object passed to bind, cast to
     * LinearLayout, so it is also the object stored in activityHawksVip.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not looked up by id. bind casts the root view itself and passes it both here and as
     * rootView, so binding.activityHawksVip == binding.getRoot() holds for every instance, and
     * code that touches either field acts on the same LinearLayout.
     */
    @NonNull
    public final LinearLayout activityHawksVip;

    /**
     * Declared as the Material AppBarLayout, so the layout must use that class or a subclass for
     * this id. It is the first id bind checks, so a layout without it fails with this id's name
     * before any other lookup runs.
     */
    @NonNull
    public final AppBarLayout appBarHawksVip;

    /**
     * Typed ImageButton. findViewById is generic and the cast happens on assignment in bind, so if
     * the layout gives this id a plain ImageView, bind throws ClassCastException instead of the
     * missing-view NullPointerException.
     */
    @NonNull
    public final ImageButton btnBack;

    /**
     * Typed as the platform Button, so any subclass the layout inflates for this id, such as the
     * AppCompat or Material button classes, still passes the cast in bind.
     */
    @NonNull
    public final Button btnEditCreditCard;

    /**
     * Like btnEditCreditCard, this is a public final field: callers can change the button's state,
     * text and listeners, but cannot replace the reference once the constructor has run.
     */
    @NonNull
    public final Button btnJoinMembership;

    /**
     * ImageButton extends ImageView, so unlike the two Button fields above it carries no text of
     * its own and cannot be treated as a TextView.
     */
    @NonNull
    public final ImageButton btnTermsAndCondition;

    /**
     * The CardView fields use the androidx CardView class. The Material card class extends it, so
     * either class may appear in the layout for these ids, while a plain FrameLayout under one of
     * these ids would fail the cast in bind.
     */
    @NonNull
    public final CardView cardAutoRenew;

    @NonNull
    public final CardView cardCareAkeed;

    @NonNull
    public final CardView cardHawksVip;

    @NonNull
    public final CardView cardPaymentMethod;

    @NonNull
    public final CardView cardPaymentMethodDetails;

    @NonNull
    public final CardView cardTermsAndCond;

    @NonNull
    public final CardView cardTermsCondition;

    @NonNull
    public final CardView cardTotalJoinAmount;

    /**
     * cbBankTransfer, cbCreditCard and cbSadad are ImageButtons, not CheckBoxes or RadioButtons.
     * The type therefore gives them no checked state, and nothing in this class records which of
     * them is selected.
     */
    @NonNull
    public final ImageButton cbBankTransfer;

    @NonNull
    public final ImageButton cbCreditCard;

    @NonNull
    public final ImageButton cbSadad;

    /**
     * The ImageView fields hold references only. This class sets no drawable, so each image shows
     * what the layout declares until a caller changes it.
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
    public final ImageView imgCardIcon;

    @NonNull
    public final ImageView imgCareAkeedIcon;

    @NonNull
    public final ImageView imgCreditCardPaymentIcon;

    @NonNull
    public final ImageView imgCvvInfo;

    /**
     * imgDot1 to imgDot6 are separate fields, not an array or list. Adding a seventh dot needs a
     * new field, a constructor parameter and assignment, a lookup in bind, and a new argument in
     * bind's constructor call, each in the matching position.
     */
    @NonNull
    public final ImageView imgDot1;

    @NonNull
    public final ImageView imgDot2;

    @NonNull
    public final ImageView imgDot3;

    @NonNull
    public final ImageView imgDot4;

    @NonNull
    public final ImageView imgDot5;

    @NonNull
    public final ImageView imgDot6;

    @NonNull
    public final ImageView imgHawksIcon;

    @NonNull
    public final ImageView imgMadaLogo;

    @NonNull
    public final ImageView imgMasterCardLogo;

    @NonNull
    public final ImageView imgPayment;

    @NonNull
    public final ImageView imgPaymentDetails;

    @NonNull
    public final ImageView imgSadadLogo;

    @NonNull
    public final ImageView imgSadadPayment;

    @NonNull
    public final ImageView imgTerms;

    /**
     * The WithBank, WithCc and WithSadad image fields form a set of three parallel references, and
     * the same three-way naming repeats in the rel, tvw and vwLine fields below. Each member is
     * bound on its own, so code that must treat the three alike has to touch each one by name.
     */
    @NonNull
    public final ImageView imgUseWalletFirstWithBank;

    @NonNull
    public final ImageView imgUseWalletFirstWithCc;

    @NonNull
    public final ImageView imgUseWalletFirstWithSadad;

    @NonNull
    public final ImageView imgVisaLogo;

    @NonNull
    public final ImageView imgWalletIcon;

    /**
     * Typed as plain View, so any view class the layout uses for this id passes bind; only a
     * missing id can make its lookup fail.
     */
    @NonNull
    public final View lineCreditCard;

    @NonNull
    public final View lineSadadAccount;

    /**
     * Typed LinearLayout, so callers can use its orientation and child-layout methods without a
     * cast. The layout must keep this id on a LinearLayout or a subclass of it.
     */
    @NonNull
    public final LinearLayout linearCreditCardLogos;

    /**
     * pbarBankTransfer and pbarUpdateAutoRenew are platform ProgressBars. Binding leaves their
     * visibility and progress exactly as inflated from the layout.
     */
    @NonNull
    public final ProgressBar pbarBankTransfer;

    @NonNull
    public final ProgressBar pbarUpdateAutoRenew;

    /**
     * The rel fields are typed RelativeLayout. If the layout puts any of these ids on another
     * container class, such as a ConstraintLayout, bind throws ClassCastException even though the
     * id is present.
     */
    @NonNull
    public final RelativeLayout relBankTransferAmount;

    @NonNull
    public final RelativeLayout relBankTransferDetails;

    @NonNull
    public final RelativeLayout relBankTransferPayment;

    @NonNull
    public final RelativeLayout relBankTransferPaymentDeadline;

    @NonNull
    public final RelativeLayout relBankTransferPaymentMethod;

    @NonNull
    public final RelativeLayout relBankTransferSelection;

    @NonNull
    public final RelativeLayout relCardCvc;

    @NonNull
    public final RelativeLayout relCardDetails;

    @NonNull
    public final RelativeLayout relCardInfo;

    @NonNull
    public final RelativeLayout relCreditCardPayment;

    @NonNull
    public final RelativeLayout relCreditCardPaymentMethod;

    @NonNull
    public final RelativeLayout relCreditCardPaymentType;

    @NonNull
    public final RelativeLayout relHawksMemberDetails;

    @NonNull
    public final RelativeLayout relPaymentDetailsHeader;

    @NonNull
    public final RelativeLayout relPaymentHeader;

    @NonNull
    public final RelativeLayout relPaymentStatusBankTransfer;

    @NonNull
    public final RelativeLayout relSadadDetails;

    @NonNull
    public final RelativeLayout relSadadPayment;

    @NonNull
    public final RelativeLayout relSadadPaymentMethod;

    @NonNull
    public final RelativeLayout relTermsCondHeader;

    @NonNull
    public final RelativeLayout relTimeConfirmed;

    @NonNull
    public final RelativeLayout relTotalBooking;

    @NonNull
    public final RelativeLayout relTotalSadad;

    @NonNull
    public final RelativeLayout relTotalWalletSub;

    @NonNull
    public final RelativeLayout relUseWalletFirst;

    @NonNull
    public final RelativeLayout relWalletDetails;

    @NonNull
    public final RelativeLayout relWalletFirstWithBank;

    @NonNull
    public final RelativeLayout relWalletFirstWithCc;

    @NonNull
    public final RelativeLayout relWalletFirstWithSadad;

    @NonNull
    public final RelativeLayout relWalletPaymentMethod;

    /**
     * Typed ScrollView. Views placed inside it are still found from the root in bind, because
     * findViewById descends through every ViewGroup, this one included.
     */
    @NonNull
    public final ScrollView svwAkeedHawks;

    /**
     * switchAutoRenew and switchUseWalletFirst are android.widget.Switch. The AppCompat
     * SwitchCompat class does not extend it, so a layout that declares SwitchCompat for either id
     * makes bind throw ClassCastException.
     */
    @NonNull
    public final Switch switchAutoRenew;

    @NonNull
    public final Switch switchUseWalletFirst;

    /**
     * Typed TableLayout. Only the table itself is bound, so its rows are reached through the
     * ViewGroup child accessors such as getChildCount and getChildAt.
     */
    @NonNull
    public final TableLayout tblHawksBenefits;

    /**
     * Bound separately from txtCvc. TextInputLayout methods such as setError and setHint act on
     * this wrapper, while the entered text belongs to the EditText.
     */
    @NonNull
    public final TextInputLayout tlCvc;

    /**
     * This is the androidx.appcompat Toolbar. A platform android.widget.Toolbar in the layout
     * would not satisfy the cast, and neither would any unrelated view under the same id.
     */
    @NonNull
    public final Toolbar toolbarHawksVip;

    /**
     * The tvw fields are typed TextView. Button and EditText both extend TextView, so bind also
     * succeeds if the layout uses one of those classes for a tvw id. The opposite swap, a plain
     * TextView under a Button id, fails the cast.
     */
    @NonNull
    public final TextView tvwActiveLabel;

    @NonNull
    public final TextView tvwAmount;

    @NonNull
    public final TextView tvwAmountPerYearHawk;

    @NonNull
    public final TextView tvwAutoRenewMembership;

    @NonNull
    public final TextView tvwBankName;

    @NonNull
    public final TextView tvwBankSplitAmount;

    @NonNull
    public final TextView tvwBankTransferAmount;

    @NonNull
    public final TextView tvwBankTransferAmountLabel;

    @NonNull
    public final TextView tvwBankTransferMethodLabel;

    @NonNull
    public final TextView tvwBankTransferPaymentLabel;

    @NonNull
    public final TextView tvwBankTransferPaymentStatus;

    @NonNull
    public final TextView tvwBankTransferPaymentStatusLabel;

    @NonNull
    public final TextView tvwBankTransferSelected;

    @NonNull
    public final TextView tvwCancellationHawks;

    @NonNull
    public final TextView tvwCardLabel;

    @NonNull
    public final TextView tvwCardNumber;

    @NonNull
    public final TextView tvwCardPaymentLabel;

    @NonNull
    public final TextView tvwCareAkeedLabel;

    @NonNull
    public final TextView tvwCcSplitAmount;

    @NonNull
    public final TextView tvwCompleteBankPaymentLabel;

    @NonNull
    public final TextView tvwCreditCardNumber;

    @NonNull
    public final TextView tvwCreditCardPaymentLabel;

    @NonNull
    public final TextView tvwCvcLabel;

    @NonNull
    public final TextView tvwHawksVipLabel;

    @NonNull
    public final TextView tvwHawksVipTitle;

    @NonNull
    public final TextView tvwJoinTotalLabel;

    @NonNull
    public final TextView tvwMemberExpiration;

    @NonNull
    public final TextView tvwMethodLabel;

    @NonNull
    public final TextView tvwPaymentDeadline;

    @NonNull
    public final TextView tvwPaymentDeadlineLabel;

    @NonNull
    public final TextView tvwPaymentMethodDetailsLabel;

    @NonNull
    public final TextView tvwPaymentMethodLabel;

    @NonNull
    public final TextView tvwSadadAmount;

    @NonNull
    public final TextView tvwSadadLabel;

    @NonNull
    public final TextView tvwSadadPaymentLabel;

    @NonNull
    public final TextView tvwSadadSplitAmount;

    @NonNull
    public final TextView tvwSadadTotalLabel;

    /**
     * tvwTerms1 to tvwTerms6 are six separate TextViews. Like the dot images they are not grouped,
     * so code that fills all six must name each field.
     */
    @NonNull
    public final TextView tvwTerms1;

    @NonNull
    public final TextView tvwTerms2;

    @NonNull
    public final TextView tvwTerms3;

    @NonNull
    public final TextView tvwTerms4;

    @NonNull
    public final TextView tvwTerms5;

    @NonNull
    public final TextView tvwTerms6;

    @NonNull
    public final TextView tvwTermsAndCon;

    @NonNull
    public final TextView tvwTermsAndConAgree;

    @NonNull
    public final TextView tvwTermsAndConditionLabel;

    @NonNull
    public final TextView tvwTimeConfirmed;

    @NonNull
    public final TextView tvwTimeConfirmedLabel;

    @NonNull
    public final TextView tvwTotal;

    @NonNull
    public final TextView tvwTotalLabel;

    @NonNull
    public final TextView tvwUseWalletFirstLabel;

    @NonNull
    public final TextView tvwUseWalletFirstWithBankAmount;

    @NonNull
    public final TextView tvwUseWalletFirstWithCcAmount;

    @NonNull
    public final TextView tvwUseWalletFirstWithSadadAmount;

    @NonNull
    public final TextView tvwVipMembershipLabel;

    @NonNull
    public final TextView tvwWalletAmount;

    @NonNull
    public final TextView tvwWalletBreakdownRestricted;

    @NonNull
    public final TextView tvwWalletCurrentAmount;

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

    /**
     * Typed EditText. The Material TextInputEditText extends it, so either class can carry this
     * id. The typed text is read through getText, which this class never calls.
     */
    @NonNull
    public final EditText txtCvc;

    /**
     * vwBackground and the vwLine fields that follow are plain Views, so, as with lineCreditCard,
     * bind checks only that the id is present, not the class behind it.
     */
    @NonNull
    public final View vwBackground;

    @NonNull
    public final View vwBrokenLineWallet;

    @NonNull
    public final View vwLineUseWalletFirstWithBank;

    @NonNull
    public final View vwLineUseWalletFirstWithCc;

    @NonNull
    public final View vwLineUseWalletFirstWithSadad;

    @NonNull
    public final View vwLineWallet;

    /**
     * Private and purely positional, so bind must pass arguments in exactly this order. Many
     * neighbouring parameters share a type, for example the long TextView run, so swapping two of
     * them in bind would still compile and silently wire each field to the other's view.
     */
    private ActivityHawksVipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout activityHawksVip,
            @NonNull AppBarLayout appBarHawksVip, @NonNull ImageButton btnBack,
            @NonNull Button btnEditCreditCard, @NonNull Button btnJoinMembership,
            @NonNull ImageButton btnTermsAndCondition, @NonNull CardView cardAutoRenew,
            @NonNull CardView cardCareAkeed, @NonNull CardView cardHawksVip,
            @NonNull CardView cardPaymentMethod, @NonNull CardView cardPaymentMethodDetails,
            @NonNull CardView cardTermsAndCond, @NonNull CardView cardTermsCondition,
            @NonNull CardView cardTotalJoinAmount, @NonNull ImageButton cbBankTransfer,
            @NonNull ImageButton cbCreditCard, @NonNull ImageButton cbSadad,
            @NonNull ImageView imgAmexLogo, @NonNull ImageView imgBankArrow,
            @NonNull ImageView imgBankSelectedLogo, @NonNull ImageView imgBankTransferPayment,
            @NonNull ImageView imgCardIcon, @NonNull ImageView imgCareAkeedIcon,
            @NonNull ImageView imgCreditCardPaymentIcon, @NonNull ImageView imgCvvInfo,
            @NonNull ImageView imgDot1, @NonNull ImageView imgDot2, @NonNull ImageView imgDot3,
            @NonNull ImageView imgDot4, @NonNull ImageView imgDot5, @NonNull ImageView imgDot6,
            @NonNull ImageView imgHawksIcon, @NonNull ImageView imgMadaLogo,
            @NonNull ImageView imgMasterCardLogo, @NonNull ImageView imgPayment,
            @NonNull ImageView imgPaymentDetails, @NonNull ImageView imgSadadLogo,
            @NonNull ImageView imgSadadPayment, @NonNull ImageView imgTerms,
            @NonNull ImageView imgUseWalletFirstWithBank,
            @NonNull ImageView imgUseWalletFirstWithCc,
            @NonNull ImageView imgUseWalletFirstWithSadad, @NonNull ImageView imgVisaLogo,
            @NonNull ImageView imgWalletIcon, @NonNull View lineCreditCard,
            @NonNull View lineSadadAccount, @NonNull LinearLayout linearCreditCardLogos,
            @NonNull ProgressBar pbarBankTransfer, @NonNull ProgressBar pbarUpdateAutoRenew,
            @NonNull RelativeLayout relBankTransferAmount,
            @NonNull RelativeLayout relBankTransferDetails,
            @NonNull RelativeLayout relBankTransferPayment,
            @NonNull RelativeLayout relBankTransferPaymentDeadline,
            @NonNull RelativeLayout relBankTransferPaymentMethod,
            @NonNull RelativeLayout relBankTransferSelection, @NonNull RelativeLayout relCardCvc,
            @NonNull RelativeLayout relCardDetails, @NonNull RelativeLayout relCardInfo,
            @NonNull RelativeLayout relCreditCardPayment,
            @NonNull RelativeLayout relCreditCardPaymentMethod,
            @NonNull RelativeLayout relCreditCardPaymentType,
            @NonNull RelativeLayout relHawksMemberDetails,
            @NonNull RelativeLayout relPaymentDetailsHeader,
            @NonNull RelativeLayout relPaymentHeader,
            @NonNull RelativeLayout relPaymentStatusBankTransfer,
            @NonNull RelativeLayout relSadadDetails, @NonNull RelativeLayout relSadadPayment,
            @NonNull RelativeLayout relSadadPaymentMethod,
            @NonNull RelativeLayout relTermsCondHeader,
            @NonNull RelativeLayout relTimeConfirmed, @NonNull RelativeLayout relTotalBooking,
            @NonNull RelativeLayout relTotalSadad, @NonNull RelativeLayout relTotalWalletSub,
            @NonNull RelativeLayout relUseWalletFirst,
            @NonNull RelativeLayout relWalletDetails,
            @NonNull RelativeLayout relWalletFirstWithBank,
            @NonNull RelativeLayout relWalletFirstWithCc,
            @NonNull RelativeLayout relWalletFirstWithSadad,
            @NonNull RelativeLayout relWalletPaymentMethod, @NonNull ScrollView svwAkeedHawks,
            @NonNull Switch switchAutoRenew, @NonNull Switch switchUseWalletFirst,
            @NonNull TableLayout tblHawksBenefits, @NonNull TextInputLayout tlCvc,
            @NonNull Toolbar toolbarHawksVip, @NonNull TextView tvwActiveLabel,
            @NonNull TextView tvwAmount, @NonNull TextView tvwAmountPerYearHawk,
            @NonNull TextView tvwAutoRenewMembership, @NonNull TextView tvwBankName,
            @NonNull TextView tvwBankSplitAmount, @NonNull TextView tvwBankTransferAmount,
            @NonNull TextView tvwBankTransferAmountLabel,
            @NonNull TextView tvwBankTransferMethodLabel,
            @NonNull TextView tvwBankTransferPaymentLabel,
            @NonNull TextView tvwBankTransferPaymentStatus,
            @NonNull TextView tvwBankTransferPaymentStatusLabel,
            @NonNull TextView tvwBankTransferSelected,
            @NonNull TextView tvwCancellationHawks, @NonNull TextView tvwCardLabel,
            @NonNull TextView tvwCardNumber, @NonNull TextView tvwCardPaymentLabel,
            @NonNull TextView tvwCareAkeedLabel, @NonNull TextView tvwCcSplitAmount,
            @NonNull TextView tvwCompleteBankPaymentLabel,
            @NonNull TextView tvwCreditCardNumber,
            @NonNull TextView tvwCreditCardPaymentLabel, @NonNull TextView tvwCvcLabel,
            @NonNull TextView tvwHawksVipLabel, @NonNull TextView tvwHawksVipTitle,
            @NonNull TextView tvwJoinTotalLabel, @NonNull TextView tvwMemberExpiration,
            @NonNull TextView tvwMethodLabel, @NonNull TextView tvwPaymentDeadline,
            @NonNull TextView tvwPaymentDeadlineLabel,
            @NonNull TextView tvwPaymentMethodDetailsLabel,
            @NonNull TextView tvwPaymentMethodLabel, @NonNull TextView tvwSadadAmount,
            @NonNull TextView tvwSadadLabel, @NonNull TextView tvwSadadPaymentLabel,
            @NonNull TextView tvwSadadSplitAmount, @NonNull TextView tvwSadadTotalLabel,
            @NonNull TextView tvwTerms1, @NonNull TextView tvwTerms2,
            @NonNull TextView tvwTerms3, @NonNull TextView tvwTerms4,
            @NonNull TextView tvwTerms5, @NonNull TextView tvwTerms6,
            @NonNull TextView tvwTermsAndCon, @NonNull TextView tvwTermsAndConAgree,
            @NonNull TextView tvwTermsAndConditionLabel, @NonNull TextView tvwTimeConfirmed,
            @NonNull TextView tvwTimeConfirmedLabel, @NonNull TextView tvwTotal,
            @NonNull TextView tvwTotalLabel, @NonNull TextView tvwUseWalletFirstLabel,
            @NonNull TextView tvwUseWalletFirstWithBankAmount,
            @NonNull TextView tvwUseWalletFirstWithCcAmount,
            @NonNull TextView tvwUseWalletFirstWithSadadAmount,
            @NonNull TextView tvwVipMembershipLabel, @NonNull TextView tvwWalletAmount,
            @NonNull TextView tvwWalletBreakdownRestricted,
            @NonNull TextView tvwWalletCurrentAmount,
            @NonNull TextView tvwWalletFirstUsageWithBank,
            @NonNull TextView tvwWalletFirstUsageWithCc,
            @NonNull TextView tvwWalletFirstUsageWithSadad,
            @NonNull TextView tvwWalletMethodLabel, @NonNull TextView tvwWalletTotal,
            @NonNull TextView tvwWalletTotalLabel, @NonNull EditText txtCvc,
            @NonNull View vwBackground, @NonNull View vwBrokenLineWallet,
            @NonNull View vwLineUseWalletFirstWithBank,
            @NonNull View vwLineUseWalletFirstWithCc,
            @NonNull View vwLineUseWalletFirstWithSadad, @NonNull View vwLineWallet) {
        // No argument is checked here. The non-null guarantee on every field rests on bind, which
        // reaches this constructor only after each lookup has returned a view.
        this.rootView = rootView;
        this.activityHawksVip = activityHawksVip;
        this.appBarHawksVip = appBarHawksVip;
        this.btnBack = btnBack;
        this.btnEditCreditCard = btnEditCreditCard;
        this.btnJoinMembership = btnJoinMembership;
        this.btnTermsAndCondition = btnTermsAndCondition;
        this.cardAutoRenew = cardAutoRenew;
        this.cardCareAkeed = cardCareAkeed;
        this.cardHawksVip = cardHawksVip;
        this.cardPaymentMethod = cardPaymentMethod;
        this.cardPaymentMethodDetails = cardPaymentMethodDetails;
        this.cardTermsAndCond = cardTermsAndCond;
        this.cardTermsCondition = cardTermsCondition;
        this.cardTotalJoinAmount = cardTotalJoinAmount;
        this.cbBankTransfer = cbBankTransfer;
        this.cbCreditCard = cbCreditCard;
        this.cbSadad = cbSadad;
        this.imgAmexLogo = imgAmexLogo;
        this.imgBankArrow = imgBankArrow;
        this.imgBankSelectedLogo = imgBankSelectedLogo;
        this.imgBankTransferPayment = imgBankTransferPayment;
        this.imgCardIcon = imgCardIcon;
        this.imgCareAkeedIcon = imgCareAkeedIcon;
        this.imgCreditCardPaymentIcon = imgCreditCardPaymentIcon;
        this.imgCvvInfo = imgCvvInfo;
        this.imgDot1 = imgDot1;
        this.imgDot2 = imgDot2;
        this.imgDot3 = imgDot3;
        this.imgDot4 = imgDot4;
        this.imgDot5 = imgDot5;
        this.imgDot6 = imgDot6;
        this.imgHawksIcon = imgHawksIcon;
        this.imgMadaLogo = imgMadaLogo;
        this.imgMasterCardLogo = imgMasterCardLogo;
        this.imgPayment = imgPayment;
        this.imgPaymentDetails = imgPaymentDetails;
        this.imgSadadLogo = imgSadadLogo;
        this.imgSadadPayment = imgSadadPayment;
        this.imgTerms = imgTerms;
        this.imgUseWalletFirstWithBank = imgUseWalletFirstWithBank;
        this.imgUseWalletFirstWithCc = imgUseWalletFirstWithCc;
        this.imgUseWalletFirstWithSadad = imgUseWalletFirstWithSadad;
        this.imgVisaLogo = imgVisaLogo;
        this.imgWalletIcon = imgWalletIcon;
        this.lineCreditCard = lineCreditCard;
        this.lineSadadAccount = lineSadadAccount;
        this.linearCreditCardLogos = linearCreditCardLogos;
        this.pbarBankTransfer = pbarBankTransfer;
        this.pbarUpdateAutoRenew = pbarUpdateAutoRenew;
        this.relBankTransferAmount = relBankTransferAmount;
        this.relBankTransferDetails = relBankTransferDetails;
        this.relBankTransferPayment = relBankTransferPayment;
        this.relBankTransferPaymentDeadline = relBankTransferPaymentDeadline;
        this.relBankTransferPaymentMethod = relBankTransferPaymentMethod;
        this.relBankTransferSelection = relBankTransferSelection;
        this.relCardCvc = relCardCvc;
        this.relCardDetails = relCardDetails;
        this.relCardInfo = relCardInfo;
        this.relCreditCardPayment = relCreditCardPayment;
        this.relCreditCardPaymentMethod = relCreditCardPaymentMethod;
        this.relCreditCardPaymentType = relCreditCardPaymentType;
        this.relHawksMemberDetails = relHawksMemberDetails;
        this.relPaymentDetailsHeader = relPaymentDetailsHeader;
        this.relPaymentHeader = relPaymentHeader;
        this.relPaymentStatusBankTransfer = relPaymentStatusBankTransfer;
        this.relSadadDetails = relSadadDetails;
        this.relSadadPayment = relSadadPayment;
        this.relSadadPaymentMethod = relSadadPaymentMethod;
        this.relTermsCondHeader = relTermsCondHeader;
        this.relTimeConfirmed = relTimeConfirmed;
        this.relTotalBooking = relTotalBooking;
        this.relTotalSadad = relTotalSadad;
        this.relTotalWalletSub = relTotalWalletSub;
        this.relUseWalletFirst = relUseWalletFirst;
        this.relWalletDetails = relWalletDetails;
        this.relWalletFirstWithBank = relWalletFirstWithBank;
        this.relWalletFirstWithCc = relWalletFirstWithCc;
        this.relWalletFirstWithSadad = relWalletFirstWithSadad;
        this.relWalletPaymentMethod = relWalletPaymentMethod;
        this.svwAkeedHawks = svwAkeedHawks;
        this.switchAutoRenew = switchAutoRenew;
        this.switchUseWalletFirst = switchUseWalletFirst;
        this.tblHawksBenefits = tblHawksBenefits;
        this.tlCvc = tlCvc;
        this.toolbarHawksVip = toolbarHawksVip;
        // Java requires every final field to be definitely assigned in the constructor. A field
        // added to the class without an assignment here therefore fails to compile, which keeps
        // the field list and these assignments in step.
        this.tvwActiveLabel = tvwActiveLabel;
        this.tvwAmount = tvwAmount;
        this.tvwAmountPerYearHawk = tvwAmountPerYearHawk;
        this.tvwAutoRenewMembership = tvwAutoRenewMembership;
        this.tvwBankName = tvwBankName;
        this.tvwBankSplitAmount = tvwBankSplitAmount;
        this.tvwBankTransferAmount = tvwBankTransferAmount;
        this.tvwBankTransferAmountLabel = tvwBankTransferAmountLabel;
        this.tvwBankTransferMethodLabel = tvwBankTransferMethodLabel;
        this.tvwBankTransferPaymentLabel = tvwBankTransferPaymentLabel;
        this.tvwBankTransferPaymentStatus = tvwBankTransferPaymentStatus;
        this.tvwBankTransferPaymentStatusLabel = tvwBankTransferPaymentStatusLabel;
        this.tvwBankTransferSelected = tvwBankTransferSelected;
        this.tvwCancellationHawks = tvwCancellationHawks;
        this.tvwCardLabel = tvwCardLabel;
        this.tvwCardNumber = tvwCardNumber;
        this.tvwCardPaymentLabel = tvwCardPaymentLabel;
        this.tvwCareAkeedLabel = tvwCareAkeedLabel;
        this.tvwCcSplitAmount = tvwCcSplitAmount;
        this.tvwCompleteBankPaymentLabel = tvwCompleteBankPaymentLabel;
        this.tvwCreditCardNumber = tvwCreditCardNumber;
        this.tvwCreditCardPaymentLabel = tvwCreditCardPaymentLabel;
        this.tvwCvcLabel = tvwCvcLabel;
        this.tvwHawksVipLabel = tvwHawksVipLabel;
        this.tvwHawksVipTitle = tvwHawksVipTitle;
        this.tvwJoinTotalLabel = tvwJoinTotalLabel;
        this.tvwMemberExpiration = tvwMemberExpiration;
        this.tvwMethodLabel = tvwMethodLabel;
        this.tvwPaymentDeadline = tvwPaymentDeadline;
        this.tvwPaymentDeadlineLabel = tvwPaymentDeadlineLabel;
        this.tvwPaymentMethodDetailsLabel = tvwPaymentMethodDetailsLabel;
        this.tvwPaymentMethodLabel = tvwPaymentMethodLabel;
        this.tvwSadadAmount = tvwSadadAmount;
        this.tvwSadadLabel = tvwSadadLabel;
        this.tvwSadadPaymentLabel = tvwSadadPaymentLabel;
        this.tvwSadadSplitAmount = tvwSadadSplitAmount;
        this.tvwSadadTotalLabel = tvwSadadTotalLabel;
        this.tvwTerms1 = tvwTerms1;
        this.tvwTerms2 = tvwTerms2;
        this.tvwTerms3 = tvwTerms3;
        this.tvwTerms4 = tvwTerms4;
        this.tvwTerms5 = tvwTerms5;
        this.tvwTerms6 = tvwTerms6;
        this.tvwTermsAndCon = tvwTermsAndCon;
        this.tvwTermsAndConAgree = tvwTermsAndConAgree;
        this.tvwTermsAndConditionLabel = tvwTermsAndConditionLabel;
        this.tvwTimeConfirmed = tvwTimeConfirmed;
        this.tvwTimeConfirmedLabel = tvwTimeConfirmedLabel;
        this.tvwTotal = tvwTotal;
        this.tvwTotalLabel = tvwTotalLabel;
        this.tvwUseWalletFirstLabel = tvwUseWalletFirstLabel;
        this.tvwUseWalletFirstWithBankAmount = tvwUseWalletFirstWithBankAmount;
        this.tvwUseWalletFirstWithCcAmount = tvwUseWalletFirstWithCcAmount;
        this.tvwUseWalletFirstWithSadadAmount = tvwUseWalletFirstWithSadadAmount;
        this.tvwVipMembershipLabel = tvwVipMembershipLabel;
        this.tvwWalletAmount = tvwWalletAmount;
        this.tvwWalletBreakdownRestricted = tvwWalletBreakdownRestricted;
        this.tvwWalletCurrentAmount = tvwWalletCurrentAmount;
        this.tvwWalletFirstUsageWithBank = tvwWalletFirstUsageWithBank;
        this.tvwWalletFirstUsageWithCc = tvwWalletFirstUsageWithCc;
        this.tvwWalletFirstUsageWithSadad = tvwWalletFirstUsageWithSadad;
        this.tvwWalletMethodLabel = tvwWalletMethodLabel;
        this.tvwWalletTotal = tvwWalletTotal;
        this.tvwWalletTotalLabel = tvwWalletTotalLabel;
        this.txtCvc = txtCvc;
        this.vwBackground = vwBackground;
        this.vwBrokenLineWallet = vwBrokenLineWallet;
        this.vwLineUseWalletFirstWithBank = vwLineUseWalletFirstWithBank;
        this.vwLineUseWalletFirstWithCc = vwLineUseWalletFirstWithCc;
        this.vwLineUseWalletFirstWithSadad = vwLineUseWalletFirstWithSadad;
        // This is the last assignment. With every field final, none of these references can change
        // after this point for the life of the instance.
        this.vwLineWallet = vwLineWallet;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers can use
     * LinearLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the stored root. This is the same view that was given to bind and, for an
        // instance made by inflate, the top view the inflater produced.
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. With a null parent, LayoutInflater cannot build
     * layout params for the root, so layout attributes on the layout's top element, such as its
     * width and height, are not turned into layout params for the root.
     */
    @NonNull
    public static ActivityHawksVipBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, so this path never reaches the
        // parent.addView call in the three-argument method.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because it is
     * dereferenced to add the root. When a parent is given with false, the parent is used only to
     * build the root's layout params.
     */
    @NonNull
    public static ActivityHawksVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching is wanted. The inflater then returns
        // the layout's own root instead of the parent, which bind needs, and the parent only
        // supplies layout params. Attaching happens by hand in the next step.
        View root = inflater.inflate(R.layout.activity_hawks_vip, parent, false);
        // Attaches only on request. addView appends the root as the last child of parent and keeps
        // the layout params the inflater just built for it from the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach. If a required id is absent, the
        // NullPointerException is thrown while the root is already added to parent, so the order
        // of these two steps decides what the parent holds when binding fails.
        return bind(root);
    }

    /**
     * Binds to a view tree already inflated from this layout, whether by inflate or by other code.
     * Preconditions: rootView must be a LinearLayout and every required id must be found under it.
     * Otherwise bind throws and returns nothing, so it never yields a partly filled binding.
     */
    @NonNull
    public static ActivityHawksVipBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // A labeled block. Each failed check leaves it with break missingId, which skips the
        // return at its end and falls through to the throw after it. The code after the block is
        // therefore reached only on failure, and at that point id holds the id that failed.
        missingId: {
            // Casts the root before any lookup, so a root of another class fails with
            // ClassCastException at once, before any id is checked. The result is used only as the
            // activityHawksVip argument.
            LinearLayout activityHawksVip = (LinearLayout) rootView;

            // For example, if the layout lacks appBarHawksVip, id still holds R.id.appBarHawksVip
            // when the break runs, and the message built after the block names that id.
            id = R.id.appBarHawksVip;
            // findViewById checks the root and then its descendants depth-first and returns the
            // first match. If the layout reuses an id, only the first view in that order is bound
            // and the others are left out.
            AppBarLayout appBarHawksVip = rootView.findViewById(R.id.appBarHawksVip);
            if (appBarHawksVip == null) {
                break missingId;
            }

            // Each lookup follows the same three steps: record the id, search for it, and break on
            // null. A view added to the binding needs all three, placed before the final return,
            // plus the matching field, constructor parameter and argument.
            id = R.id.btnBack;
            ImageButton btnBack = rootView.findViewById(R.id.btnBack);
            if (btnBack == null) {
                break missingId;
            }

            // The result is assigned to a Button variable, which puts a cast on findViewById's
            // generic return. A view of a non-Button class under this id throws ClassCastException
            // here, not a NullPointerException.
            id = R.id.btnEditCreditCard;
            Button btnEditCreditCard = rootView.findViewById(R.id.btnEditCreditCard);
            if (btnEditCreditCard == null) {
                break missingId;
            }

            id = R.id.btnJoinMembership;
            Button btnJoinMembership = rootView.findViewById(R.id.btnJoinMembership);
            if (btnJoinMembership == null) {
                break missingId;
            }

            id = R.id.btnTermsAndCondition;
            ImageButton btnTermsAndCondition = rootView.findViewById(R.id.btnTermsAndCondition);
            if (btnTermsAndCondition == null) {
                break missingId;
            }

            // Lookups run in the order of these statements, roughly alphabetical by id. When
            // several ids are missing, only the first in this order is reported, and adding that
            // view to the layout may reveal the next missing one on the following run.
            id = R.id.cardAutoRenew;
            CardView cardAutoRenew = rootView.findViewById(R.id.cardAutoRenew);
            if (cardAutoRenew == null) {
                break missingId;
            }

            id = R.id.cardCareAkeed;
            CardView cardCareAkeed = rootView.findViewById(R.id.cardCareAkeed);
            if (cardCareAkeed == null) {
                break missingId;
            }

            id = R.id.cardHawksVip;
            CardView cardHawksVip = rootView.findViewById(R.id.cardHawksVip);
            if (cardHawksVip == null) {
                break missingId;
            }

            id = R.id.cardPaymentMethod;
            CardView cardPaymentMethod = rootView.findViewById(R.id.cardPaymentMethod);
            if (cardPaymentMethod == null) {
                break missingId;
            }

            id = R.id.cardPaymentMethodDetails;
            CardView cardPaymentMethodDetails = rootView.findViewById(R.id.cardPaymentMethodDetails);
            if (cardPaymentMethodDetails == null) {
                break missingId;
            }

            id = R.id.cardTermsAndCond;
            CardView cardTermsAndCond = rootView.findViewById(R.id.cardTermsAndCond);
            if (cardTermsAndCond == null) {
                break missingId;
            }

            id = R.id.cardTermsCondition;
            CardView cardTermsCondition = rootView.findViewById(R.id.cardTermsCondition);
            if (cardTermsCondition == null) {
                break missingId;
            }

            id = R.id.cardTotalJoinAmount;
            CardView cardTotalJoinAmount = rootView.findViewById(R.id.cardTotalJoinAmount);
            if (cardTotalJoinAmount == null) {
                break missingId;
            }

            // Checked as ImageButtons. A layout that swapped one of these for a CheckBox without
            // changing the type here would make bind throw ClassCastException, since CheckBox is
            // not an ImageButton.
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

            id = R.id.imgCardIcon;
            ImageView imgCardIcon = rootView.findViewById(R.id.imgCardIcon);
            if (imgCardIcon == null) {
                break missingId;
            }

            id = R.id.imgCareAkeedIcon;
            ImageView imgCareAkeedIcon = rootView.findViewById(R.id.imgCareAkeedIcon);
            if (imgCareAkeedIcon == null) {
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

            // The six dot lookups run back to back. If imgDot3 is absent, id holds R.id.imgDot3
            // when the block is left, and imgDot4 to imgDot6 are never searched for in that call.
            id = R.id.imgDot1;
            ImageView imgDot1 = rootView.findViewById(R.id.imgDot1);
            if (imgDot1 == null) {
                break missingId;
            }

            id = R.id.imgDot2;
            ImageView imgDot2 = rootView.findViewById(R.id.imgDot2);
            if (imgDot2 == null) {
                break missingId;
            }

            id = R.id.imgDot3;
            ImageView imgDot3 = rootView.findViewById(R.id.imgDot3);
            if (imgDot3 == null) {
                break missingId;
            }

            id = R.id.imgDot4;
            ImageView imgDot4 = rootView.findViewById(R.id.imgDot4);
            if (imgDot4 == null) {
                break missingId;
            }

            id = R.id.imgDot5;
            ImageView imgDot5 = rootView.findViewById(R.id.imgDot5);
            if (imgDot5 == null) {
                break missingId;
            }

            id = R.id.imgDot6;
            ImageView imgDot6 = rootView.findViewById(R.id.imgDot6);
            if (imgDot6 == null) {
                break missingId;
            }

            id = R.id.imgHawksIcon;
            ImageView imgHawksIcon = rootView.findViewById(R.id.imgHawksIcon);
            if (imgHawksIcon == null) {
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

            id = R.id.imgPaymentDetails;
            ImageView imgPaymentDetails = rootView.findViewById(R.id.imgPaymentDetails);
            if (imgPaymentDetails == null) {
                break missingId;
            }

            id = R.id.imgSadadLogo;
            ImageView imgSadadLogo = rootView.findViewById(R.id.imgSadadLogo);
            if (imgSadadLogo == null) {
                break missingId;
            }

            id = R.id.imgSadadPayment;
            ImageView imgSadadPayment = rootView.findViewById(R.id.imgSadadPayment);
            if (imgSadadPayment == null) {
                break missingId;
            }

            id = R.id.imgTerms;
            ImageView imgTerms = rootView.findViewById(R.id.imgTerms);
            if (imgTerms == null) {
                break missingId;
            }

            id = R.id.imgUseWalletFirstWithBank;
            ImageView imgUseWalletFirstWithBank = rootView.findViewById(R.id.imgUseWalletFirstWithBank);
            if (imgUseWalletFirstWithBank == null) {
                break missingId;
            }

            id = R.id.imgUseWalletFirstWithCc;
            ImageView imgUseWalletFirstWithCc = rootView.findViewById(R.id.imgUseWalletFirstWithCc);
            if (imgUseWalletFirstWithCc == null) {
                break missingId;
            }

            id = R.id.imgUseWalletFirstWithSadad;
            ImageView imgUseWalletFirstWithSadad = rootView.findViewById(R.id.imgUseWalletFirstWithSadad);
            if (imgUseWalletFirstWithSadad == null) {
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

            // For a View-typed variable the assignment adds no narrowing cast, so the null test is
            // the only way this lookup can fail.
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

            // Progress bars are looked up like any other view. bind does not touch their
            // visibility, so a bar marked visible in the layout stays visible after binding.
            id = R.id.pbarBankTransfer;
            ProgressBar pbarBankTransfer = rootView.findViewById(R.id.pbarBankTransfer);
            if (pbarBankTransfer == null) {
                break missingId;
            }

            id = R.id.pbarUpdateAutoRenew;
            ProgressBar pbarUpdateAutoRenew = rootView.findViewById(R.id.pbarUpdateAutoRenew);
            if (pbarUpdateAutoRenew == null) {
                break missingId;
            }

            // When one of these ids is present but sits on a container of another class, each
            // RelativeLayout lookup fails with ClassCastException instead of taking the null path.
            id = R.id.relBankTransferAmount;
            RelativeLayout relBankTransferAmount = rootView.findViewById(R.id.relBankTransferAmount);
            if (relBankTransferAmount == null) {
                break missingId;
            }

            id = R.id.relBankTransferDetails;
            RelativeLayout relBankTransferDetails = rootView.findViewById(R.id.relBankTransferDetails);
            if (relBankTransferDetails == null) {
                break missingId;
            }

            id = R.id.relBankTransferPayment;
            RelativeLayout relBankTransferPayment = rootView.findViewById(R.id.relBankTransferPayment);
            if (relBankTransferPayment == null) {
                break missingId;
            }

            id = R.id.relBankTransferPaymentDeadline;
            RelativeLayout relBankTransferPaymentDeadline = rootView.findViewById(R.id.relBankTransferPaymentDeadline);
            if (relBankTransferPaymentDeadline == null) {
                break missingId;
            }

            id = R.id.relBankTransferPaymentMethod;
            RelativeLayout relBankTransferPaymentMethod = rootView.findViewById(R.id.relBankTransferPaymentMethod);
            if (relBankTransferPaymentMethod == null) {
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

            id = R.id.relCardDetails;
            RelativeLayout relCardDetails = rootView.findViewById(R.id.relCardDetails);
            if (relCardDetails == null) {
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

            id = R.id.relCreditCardPaymentMethod;
            RelativeLayout relCreditCardPaymentMethod = rootView.findViewById(R.id.relCreditCardPaymentMethod);
            if (relCreditCardPaymentMethod == null) {
                break missingId;
            }

            id = R.id.relCreditCardPaymentType;
            RelativeLayout relCreditCardPaymentType = rootView.findViewById(R.id.relCreditCardPaymentType);
            if (relCreditCardPaymentType == null) {
                break missingId;
            }

            id = R.id.relHawksMemberDetails;
            RelativeLayout relHawksMemberDetails = rootView.findViewById(R.id.relHawksMemberDetails);
            if (relHawksMemberDetails == null) {
                break missingId;
            }

            id = R.id.relPaymentDetailsHeader;
            RelativeLayout relPaymentDetailsHeader = rootView.findViewById(R.id.relPaymentDetailsHeader);
            if (relPaymentDetailsHeader == null) {
                break missingId;
            }

            id = R.id.relPaymentHeader;
            RelativeLayout relPaymentHeader = rootView.findViewById(R.id.relPaymentHeader);
            if (relPaymentHeader == null) {
                break missingId;
            }

            id = R.id.relPaymentStatusBankTransfer;
            RelativeLayout relPaymentStatusBankTransfer = rootView.findViewById(R.id.relPaymentStatusBankTransfer);
            if (relPaymentStatusBankTransfer == null) {
                break missingId;
            }

            id = R.id.relSadadDetails;
            RelativeLayout relSadadDetails = rootView.findViewById(R.id.relSadadDetails);
            if (relSadadDetails == null) {
                break missingId;
            }

            id = R.id.relSadadPayment;
            RelativeLayout relSadadPayment = rootView.findViewById(R.id.relSadadPayment);
            if (relSadadPayment == null) {
                break missingId;
            }

            id = R.id.relSadadPaymentMethod;
            RelativeLayout relSadadPaymentMethod = rootView.findViewById(R.id.relSadadPaymentMethod);
            if (relSadadPaymentMethod == null) {
                break missingId;
            }

            id = R.id.relTermsCondHeader;
            RelativeLayout relTermsCondHeader = rootView.findViewById(R.id.relTermsCondHeader);
            if (relTermsCondHeader == null) {
                break missingId;
            }

            id = R.id.relTimeConfirmed;
            RelativeLayout relTimeConfirmed = rootView.findViewById(R.id.relTimeConfirmed);
            if (relTimeConfirmed == null) {
                break missingId;
            }

            id = R.id.relTotalBooking;
            RelativeLayout relTotalBooking = rootView.findViewById(R.id.relTotalBooking);
            if (relTotalBooking == null) {
                break missingId;
            }

            id = R.id.relTotalSadad;
            RelativeLayout relTotalSadad = rootView.findViewById(R.id.relTotalSadad);
            if (relTotalSadad == null) {
                break missingId;
            }

            id = R.id.relTotalWalletSub;
            RelativeLayout relTotalWalletSub = rootView.findViewById(R.id.relTotalWalletSub);
            if (relTotalWalletSub == null) {
                break missingId;
            }

            id = R.id.relUseWalletFirst;
            RelativeLayout relUseWalletFirst = rootView.findViewById(R.id.relUseWalletFirst);
            if (relUseWalletFirst == null) {
                break missingId;
            }

            id = R.id.relWalletDetails;
            RelativeLayout relWalletDetails = rootView.findViewById(R.id.relWalletDetails);
            if (relWalletDetails == null) {
                break missingId;
            }

            id = R.id.relWalletFirstWithBank;
            RelativeLayout relWalletFirstWithBank = rootView.findViewById(R.id.relWalletFirstWithBank);
            if (relWalletFirstWithBank == null) {
                break missingId;
            }

            id = R.id.relWalletFirstWithCc;
            RelativeLayout relWalletFirstWithCc = rootView.findViewById(R.id.relWalletFirstWithCc);
            if (relWalletFirstWithCc == null) {
                break missingId;
            }

            id = R.id.relWalletFirstWithSadad;
            RelativeLayout relWalletFirstWithSadad = rootView.findViewById(R.id.relWalletFirstWithSadad);
            if (relWalletFirstWithSadad == null) {
                break missingId;
            }

            id = R.id.relWalletPaymentMethod;
            RelativeLayout relWalletPaymentMethod = rootView.findViewById(R.id.relWalletPaymentMethod);
            if (relWalletPaymentMethod == null) {
                break missingId;
            }

            // Views nested in the scroll view need no special handling, because findViewById on
            // the root recurses into the ScrollView's child like any other ViewGroup.
            id = R.id.svwAkeedHawks;
            ScrollView svwAkeedHawks = rootView.findViewById(R.id.svwAkeedHawks);
            if (svwAkeedHawks == null) {
                break missingId;
            }

            // A SwitchCompat or Material switch under this id would make this assignment throw
            // ClassCastException, since neither extends android.widget.Switch.
            id = R.id.switchAutoRenew;
            Switch switchAutoRenew = rootView.findViewById(R.id.switchAutoRenew);
            if (switchAutoRenew == null) {
                break missingId;
            }

            id = R.id.switchUseWalletFirst;
            Switch switchUseWalletFirst = rootView.findViewById(R.id.switchUseWalletFirst);
            if (switchUseWalletFirst == null) {
                break missingId;
            }

            id = R.id.tblHawksBenefits;
            TableLayout tblHawksBenefits = rootView.findViewById(R.id.tblHawksBenefits);
            if (tblHawksBenefits == null) {
                break missingId;
            }

            // tlCvc and txtCvc are both searched from the root, so the EditText is found however
            // deeply it is nested. bind does not check that one view contains the other.
            id = R.id.tlCvc;
            TextInputLayout tlCvc = rootView.findViewById(R.id.tlCvc);
            if (tlCvc == null) {
                break missingId;
            }

            // The cast targets androidx.appcompat.widget.Toolbar, matching the field, so a
            // platform Toolbar under this id fails here.
            id = R.id.toolbarHawksVip;
            Toolbar toolbarHawksVip = rootView.findViewById(R.id.toolbarHawksVip);
            if (toolbarHawksVip == null) {
                break missingId;
            }

            // From here the TextView lookups form the longest run. A TextView variable also
            // accepts Button and EditText views, so each of these lookups fails only when the id
            // is missing or sits on a non-text view such as an ImageView.
            id = R.id.tvwActiveLabel;
            TextView tvwActiveLabel = rootView.findViewById(R.id.tvwActiveLabel);
            if (tvwActiveLabel == null) {
                break missingId;
            }

            id = R.id.tvwAmount;
            TextView tvwAmount = rootView.findViewById(R.id.tvwAmount);
            if (tvwAmount == null) {
                break missingId;
            }

            id = R.id.tvwAmountPerYearHawk;
            TextView tvwAmountPerYearHawk = rootView.findViewById(R.id.tvwAmountPerYearHawk);
            if (tvwAmountPerYearHawk == null) {
                break missingId;
            }

            id = R.id.tvwAutoRenewMembership;
            TextView tvwAutoRenewMembership = rootView.findViewById(R.id.tvwAutoRenewMembership);
            if (tvwAutoRenewMembership == null) {
                break missingId;
            }

            id = R.id.tvwBankName;
            TextView tvwBankName = rootView.findViewById(R.id.tvwBankName);
            if (tvwBankName == null) {
                break missingId;
            }

            id = R.id.tvwBankSplitAmount;
            TextView tvwBankSplitAmount = rootView.findViewById(R.id.tvwBankSplitAmount);
            if (tvwBankSplitAmount == null) {
                break missingId;
            }

            id = R.id.tvwBankTransferAmount;
            TextView tvwBankTransferAmount = rootView.findViewById(R.id.tvwBankTransferAmount);
            if (tvwBankTransferAmount == null) {
                break missingId;
            }

            id = R.id.tvwBankTransferAmountLabel;
            TextView tvwBankTransferAmountLabel = rootView.findViewById(R.id.tvwBankTransferAmountLabel);
            if (tvwBankTransferAmountLabel == null) {
                break missingId;
            }

            id = R.id.tvwBankTransferMethodLabel;
            TextView tvwBankTransferMethodLabel = rootView.findViewById(R.id.tvwBankTransferMethodLabel);
            if (tvwBankTransferMethodLabel == null) {
                break missingId;
            }

            id = R.id.tvwBankTransferPaymentLabel;
            TextView tvwBankTransferPaymentLabel = rootView.findViewById(R.id.tvwBankTransferPaymentLabel);
            if (tvwBankTransferPaymentLabel == null) {
                break missingId;
            }

            id = R.id.tvwBankTransferPaymentStatus;
            TextView tvwBankTransferPaymentStatus = rootView.findViewById(R.id.tvwBankTransferPaymentStatus);
            if (tvwBankTransferPaymentStatus == null) {
                break missingId;
            }

            id = R.id.tvwBankTransferPaymentStatusLabel;
            TextView tvwBankTransferPaymentStatusLabel = rootView.findViewById(R.id.tvwBankTransferPaymentStatusLabel);
            if (tvwBankTransferPaymentStatusLabel == null) {
                break missingId;
            }

            id = R.id.tvwBankTransferSelected;
            TextView tvwBankTransferSelected = rootView.findViewById(R.id.tvwBankTransferSelected);
            if (tvwBankTransferSelected == null) {
                break missingId;
            }

            id = R.id.tvwCancellationHawks;
            TextView tvwCancellationHawks = rootView.findViewById(R.id.tvwCancellationHawks);
            if (tvwCancellationHawks == null) {
                break missingId;
            }

            id = R.id.tvwCardLabel;
            TextView tvwCardLabel = rootView.findViewById(R.id.tvwCardLabel);
            if (tvwCardLabel == null) {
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

            id = R.id.tvwCareAkeedLabel;
            TextView tvwCareAkeedLabel = rootView.findViewById(R.id.tvwCareAkeedLabel);
            if (tvwCareAkeedLabel == null) {
                break missingId;
            }

            id = R.id.tvwCcSplitAmount;
            TextView tvwCcSplitAmount = rootView.findViewById(R.id.tvwCcSplitAmount);
            if (tvwCcSplitAmount == null) {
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

            id = R.id.tvwHawksVipLabel;
            TextView tvwHawksVipLabel = rootView.findViewById(R.id.tvwHawksVipLabel);
            if (tvwHawksVipLabel == null) {
                break missingId;
            }

            id = R.id.tvwHawksVipTitle;
            TextView tvwHawksVipTitle = rootView.findViewById(R.id.tvwHawksVipTitle);
            if (tvwHawksVipTitle == null) {
                break missingId;
            }

            id = R.id.tvwJoinTotalLabel;
            TextView tvwJoinTotalLabel = rootView.findViewById(R.id.tvwJoinTotalLabel);
            if (tvwJoinTotalLabel == null) {
                break missingId;
            }

            id = R.id.tvwMemberExpiration;
            TextView tvwMemberExpiration = rootView.findViewById(R.id.tvwMemberExpiration);
            if (tvwMemberExpiration == null) {
                break missingId;
            }

            id = R.id.tvwMethodLabel;
            TextView tvwMethodLabel = rootView.findViewById(R.id.tvwMethodLabel);
            if (tvwMethodLabel == null) {
                break missingId;
            }

            id = R.id.tvwPaymentDeadline;
            TextView tvwPaymentDeadline = rootView.findViewById(R.id.tvwPaymentDeadline);
            if (tvwPaymentDeadline == null) {
                break missingId;
            }

            id = R.id.tvwPaymentDeadlineLabel;
            TextView tvwPaymentDeadlineLabel = rootView.findViewById(R.id.tvwPaymentDeadlineLabel);
            if (tvwPaymentDeadlineLabel == null) {
                break missingId;
            }

            id = R.id.tvwPaymentMethodDetailsLabel;
            TextView tvwPaymentMethodDetailsLabel = rootView.findViewById(R.id.tvwPaymentMethodDetailsLabel);
            if (tvwPaymentMethodDetailsLabel == null) {
                break missingId;
            }

            id = R.id.tvwPaymentMethodLabel;
            TextView tvwPaymentMethodLabel = rootView.findViewById(R.id.tvwPaymentMethodLabel);
            if (tvwPaymentMethodLabel == null) {
                break missingId;
            }

            id = R.id.tvwSadadAmount;
            TextView tvwSadadAmount = rootView.findViewById(R.id.tvwSadadAmount);
            if (tvwSadadAmount == null) {
                break missingId;
            }

            id = R.id.tvwSadadLabel;
            TextView tvwSadadLabel = rootView.findViewById(R.id.tvwSadadLabel);
            if (tvwSadadLabel == null) {
                break missingId;
            }

            id = R.id.tvwSadadPaymentLabel;
            TextView tvwSadadPaymentLabel = rootView.findViewById(R.id.tvwSadadPaymentLabel);
            if (tvwSadadPaymentLabel == null) {
                break missingId;
            }

            id = R.id.tvwSadadSplitAmount;
            TextView tvwSadadSplitAmount = rootView.findViewById(R.id.tvwSadadSplitAmount);
            if (tvwSadadSplitAmount == null) {
                break missingId;
            }

            id = R.id.tvwSadadTotalLabel;
            TextView tvwSadadTotalLabel = rootView.findViewById(R.id.tvwSadadTotalLabel);
            if (tvwSadadTotalLabel == null) {
                break missingId;
            }

            // The six terms text views are checked in numeric order. A gap, say no tvwTerms4,
            // stops binding there and puts that id in the message.
            id = R.id.tvwTerms1;
            TextView tvwTerms1 = rootView.findViewById(R.id.tvwTerms1);
            if (tvwTerms1 == null) {
                break missingId;
            }

            id = R.id.tvwTerms2;
            TextView tvwTerms2 = rootView.findViewById(R.id.tvwTerms2);
            if (tvwTerms2 == null) {
                break missingId;
            }

            id = R.id.tvwTerms3;
            TextView tvwTerms3 = rootView.findViewById(R.id.tvwTerms3);
            if (tvwTerms3 == null) {
                break missingId;
            }

            id = R.id.tvwTerms4;
            TextView tvwTerms4 = rootView.findViewById(R.id.tvwTerms4);
            if (tvwTerms4 == null) {
                break missingId;
            }

            id = R.id.tvwTerms5;
            TextView tvwTerms5 = rootView.findViewById(R.id.tvwTerms5);
            if (tvwTerms5 == null) {
                break missingId;
            }

            id = R.id.tvwTerms6;
            TextView tvwTerms6 = rootView.findViewById(R.id.tvwTerms6);
            if (tvwTerms6 == null) {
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

            id = R.id.tvwTermsAndConditionLabel;
            TextView tvwTermsAndConditionLabel = rootView.findViewById(R.id.tvwTermsAndConditionLabel);
            if (tvwTermsAndConditionLabel == null) {
                break missingId;
            }

            id = R.id.tvwTimeConfirmed;
            TextView tvwTimeConfirmed = rootView.findViewById(R.id.tvwTimeConfirmed);
            if (tvwTimeConfirmed == null) {
                break missingId;
            }

            id = R.id.tvwTimeConfirmedLabel;
            TextView tvwTimeConfirmedLabel = rootView.findViewById(R.id.tvwTimeConfirmedLabel);
            if (tvwTimeConfirmedLabel == null) {
                break missingId;
            }

            id = R.id.tvwTotal;
            TextView tvwTotal = rootView.findViewById(R.id.tvwTotal);
            if (tvwTotal == null) {
                break missingId;
            }

            id = R.id.tvwTotalLabel;
            TextView tvwTotalLabel = rootView.findViewById(R.id.tvwTotalLabel);
            if (tvwTotalLabel == null) {
                break missingId;
            }

            id = R.id.tvwUseWalletFirstLabel;
            TextView tvwUseWalletFirstLabel = rootView.findViewById(R.id.tvwUseWalletFirstLabel);
            if (tvwUseWalletFirstLabel == null) {
                break missingId;
            }

            // The WithBank, WithCc and WithSadad amount views are three independent lookups. The
            // absence of one does not depend on the others, and only the first missing one in this
            // order is named.
            id = R.id.tvwUseWalletFirstWithBankAmount;
            TextView tvwUseWalletFirstWithBankAmount = rootView.findViewById(R.id.tvwUseWalletFirstWithBankAmount);
            if (tvwUseWalletFirstWithBankAmount == null) {
                break missingId;
            }

            id = R.id.tvwUseWalletFirstWithCcAmount;
            TextView tvwUseWalletFirstWithCcAmount = rootView.findViewById(R.id.tvwUseWalletFirstWithCcAmount);
            if (tvwUseWalletFirstWithCcAmount == null) {
                break missingId;
            }

            id = R.id.tvwUseWalletFirstWithSadadAmount;
            TextView tvwUseWalletFirstWithSadadAmount = rootView.findViewById(R.id.tvwUseWalletFirstWithSadadAmount);
            if (tvwUseWalletFirstWithSadadAmount == null) {
                break missingId;
            }

            id = R.id.tvwVipMembershipLabel;
            TextView tvwVipMembershipLabel = rootView.findViewById(R.id.tvwVipMembershipLabel);
            if (tvwVipMembershipLabel == null) {
                break missingId;
            }

            id = R.id.tvwWalletAmount;
            TextView tvwWalletAmount = rootView.findViewById(R.id.tvwWalletAmount);
            if (tvwWalletAmount == null) {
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

            id = R.id.tvwWalletFirstUsageWithBank;
            TextView tvwWalletFirstUsageWithBank = rootView.findViewById(R.id.tvwWalletFirstUsageWithBank);
            if (tvwWalletFirstUsageWithBank == null) {
                break missingId;
            }

            id = R.id.tvwWalletFirstUsageWithCc;
            TextView tvwWalletFirstUsageWithCc = rootView.findViewById(R.id.tvwWalletFirstUsageWithCc);
            if (tvwWalletFirstUsageWithCc == null) {
                break missingId;
            }

            id = R.id.tvwWalletFirstUsageWithSadad;
            TextView tvwWalletFirstUsageWithSadad = rootView.findViewById(R.id.tvwWalletFirstUsageWithSadad);
            if (tvwWalletFirstUsageWithSadad == null) {
                break missingId;
            }

            id = R.id.tvwWalletMethodLabel;
            TextView tvwWalletMethodLabel = rootView.findViewById(R.id.tvwWalletMethodLabel);
            if (tvwWalletMethodLabel == null) {
                break missingId;
            }

            id = R.id.tvwWalletTotal;
            TextView tvwWalletTotal = rootView.findViewById(R.id.tvwWalletTotal);
            if (tvwWalletTotal == null) {
                break missingId;
            }

            id = R.id.tvwWalletTotalLabel;
            TextView tvwWalletTotalLabel = rootView.findViewById(R.id.tvwWalletTotalLabel);
            if (tvwWalletTotalLabel == null) {
                break missingId;
            }

            // EditText extends TextView, but the reverse does not hold, so a plain TextView under
            // this id fails the cast to EditText.
            id = R.id.txtCvc;
            EditText txtCvc = rootView.findViewById(R.id.txtCvc);
            if (txtCvc == null) {
                break missingId;
            }

            // The plain View lookups at the end can fail only when the id is absent, so changing
            // the class behind any of these ids in the layout never breaks bind.
            id = R.id.vwBackground;
            View vwBackground = rootView.findViewById(R.id.vwBackground);
            if (vwBackground == null) {
                break missingId;
            }

            id = R.id.vwBrokenLineWallet;
            View vwBrokenLineWallet = rootView.findViewById(R.id.vwBrokenLineWallet);
            if (vwBrokenLineWallet == null) {
                break missingId;
            }

            id = R.id.vwLineUseWalletFirstWithBank;
            View vwLineUseWalletFirstWithBank = rootView.findViewById(R.id.vwLineUseWalletFirstWithBank);
            if (vwLineUseWalletFirstWithBank == null) {
                break missingId;
            }

            id = R.id.vwLineUseWalletFirstWithCc;
            View vwLineUseWalletFirstWithCc = rootView.findViewById(R.id.vwLineUseWalletFirstWithCc);
            if (vwLineUseWalletFirstWithCc == null) {
                break missingId;
            }

            id = R.id.vwLineUseWalletFirstWithSadad;
            View vwLineUseWalletFirstWithSadad = rootView.findViewById(R.id.vwLineUseWalletFirstWithSadad);
            if (vwLineUseWalletFirstWithSadad == null) {
                break missingId;
            }

            // This is the last required lookup. Getting past its check means every id above was
            // found with a compatible class, so the return below receives only non-null views.
            id = R.id.vwLineWallet;
            View vwLineWallet = rootView.findViewById(R.id.vwLineWallet);
            if (vwLineWallet == null) {
                break missingId;
            }

            // Passes the root twice: once cast for the private root field, and once as the already
            // cast activityHawksVip. Every looked-up view then follows in constructor parameter
            // order. The repeated cast cannot fail, because the same cast already succeeded at the
            // start of the block.
            return new ActivityHawksVipBinding((LinearLayout) rootView, activityHawksVip, appBarHawksVip,
                    btnBack, btnEditCreditCard, btnJoinMembership, btnTermsAndCondition,
                    cardAutoRenew, cardCareAkeed, cardHawksVip, cardPaymentMethod,
                    cardPaymentMethodDetails, cardTermsAndCond, cardTermsCondition,
                    cardTotalJoinAmount, cbBankTransfer, cbCreditCard, cbSadad, imgAmexLogo,
                    imgBankArrow, imgBankSelectedLogo, imgBankTransferPayment, imgCardIcon,
                    imgCareAkeedIcon, imgCreditCardPaymentIcon, imgCvvInfo, imgDot1, imgDot2,
                    imgDot3, imgDot4, imgDot5, imgDot6, imgHawksIcon, imgMadaLogo,
                    imgMasterCardLogo, imgPayment, imgPaymentDetails, imgSadadLogo,
                    imgSadadPayment, imgTerms, imgUseWalletFirstWithBank,
                    imgUseWalletFirstWithCc, imgUseWalletFirstWithSadad, imgVisaLogo,
                    imgWalletIcon, lineCreditCard, lineSadadAccount, linearCreditCardLogos,
                    pbarBankTransfer, pbarUpdateAutoRenew, relBankTransferAmount,
                    relBankTransferDetails, relBankTransferPayment, relBankTransferPaymentDeadline,
                    relBankTransferPaymentMethod, relBankTransferSelection, relCardCvc,
                    relCardDetails, relCardInfo, relCreditCardPayment, relCreditCardPaymentMethod,
                    relCreditCardPaymentType, relHawksMemberDetails, relPaymentDetailsHeader,
                    relPaymentHeader, relPaymentStatusBankTransfer, relSadadDetails,
                    relSadadPayment, relSadadPaymentMethod, relTermsCondHeader,
                    relTimeConfirmed, relTotalBooking, relTotalSadad, relTotalWalletSub,
                    relUseWalletFirst, relWalletDetails, relWalletFirstWithBank,
                    relWalletFirstWithCc, relWalletFirstWithSadad, relWalletPaymentMethod,
                    svwAkeedHawks, switchAutoRenew, switchUseWalletFirst, tblHawksBenefits,
                    tlCvc, toolbarHawksVip, tvwActiveLabel, tvwAmount, tvwAmountPerYearHawk,
                    tvwAutoRenewMembership, tvwBankName, tvwBankSplitAmount,
                    tvwBankTransferAmount, tvwBankTransferAmountLabel, tvwBankTransferMethodLabel,
                    tvwBankTransferPaymentLabel, tvwBankTransferPaymentStatus,
                    tvwBankTransferPaymentStatusLabel, tvwBankTransferSelected,
                    tvwCancellationHawks, tvwCardLabel, tvwCardNumber, tvwCardPaymentLabel,
                    tvwCareAkeedLabel, tvwCcSplitAmount, tvwCompleteBankPaymentLabel,
                    tvwCreditCardNumber, tvwCreditCardPaymentLabel, tvwCvcLabel,
                    tvwHawksVipLabel, tvwHawksVipTitle, tvwJoinTotalLabel, tvwMemberExpiration,
                    tvwMethodLabel, tvwPaymentDeadline, tvwPaymentDeadlineLabel,
                    tvwPaymentMethodDetailsLabel, tvwPaymentMethodLabel, tvwSadadAmount,
                    tvwSadadLabel, tvwSadadPaymentLabel, tvwSadadSplitAmount, tvwSadadTotalLabel,
                    tvwTerms1, tvwTerms2, tvwTerms3, tvwTerms4, tvwTerms5, tvwTerms6,
                    tvwTermsAndCon, tvwTermsAndConAgree, tvwTermsAndConditionLabel,
                    tvwTimeConfirmed, tvwTimeConfirmedLabel, tvwTotal, tvwTotalLabel,
                    tvwUseWalletFirstLabel, tvwUseWalletFirstWithBankAmount,
                    tvwUseWalletFirstWithCcAmount, tvwUseWalletFirstWithSadadAmount,
                    tvwVipMembershipLabel, tvwWalletAmount, tvwWalletBreakdownRestricted,
                    tvwWalletCurrentAmount, tvwWalletFirstUsageWithBank,
                    tvwWalletFirstUsageWithCc, tvwWalletFirstUsageWithSadad, tvwWalletMethodLabel,
                    tvwWalletTotal, tvwWalletTotalLabel, txtCvc, vwBackground,
                    vwBrokenLineWallet, vwLineUseWalletFirstWithBank,
                    vwLineUseWalletFirstWithCc, vwLineUseWalletFirstWithSadad, vwLineWallet);
        }
        // Reached only through a break, with id set to the first missing view's id.
        // getResourceName turns that integer into its full name, of the form package:id/entry, for
        // example ending in id/btnJoinMembership when that button is the missing one. This name is
        // easier to trace than the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails with a NullPointerException whose message is the fixed prefix joined with that
        // name, for example "Missing required view with ID: " followed by the full
        // btnJoinMembership name. No binding object is created in this case.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
