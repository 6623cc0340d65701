/*
 * Binds the views of the activity_transfer_to_wallet layout to typed final fields, so callers can
 * use them without their own findViewById calls. Control enters through one of the two inflate
 * methods or directly through bind. inflate builds the view tree from
 * R.layout.activity_transfer_to_wallet, may add it to a parent, and hands the root to bind. bind
 * looks up every required id beneath that root, throws at the first one that is absent, and
 * otherwise passes all found views to the private constructor, which stores them. The object keeps
 * no state beyond these view references, and getRoot returns the tree's outermost RelativeLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.syribex.wcflyakeed.R;

/**
 * Implements the ViewBinding contract, whose one required member is getRoot. Instances never
 * change: every field is final and is set once in the private constructor, so a binding always
 * describes the single tree it was built from. Inflating again produces a new binding with new
 * views and leaves this one untouched.
 */
public final class ActivityTransferToWalletBinding implements ViewBinding {
  /**
   * Same object as activityTransferToWallet, because bind passes the cast root for both. It is
   * kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout's root itself, not a child of it. bind takes it from its rootView argument by a
   * cast, not by an id lookup, so it cannot be null once a binding exists.
   */
  @NonNull
  public final RelativeLayout activityTransferToWallet;

  /**
   * From the Material components library. It is held with its concrete class, so app-bar methods
   * are reachable without a cast.
   */
  @NonNull
  public final AppBarLayout appBarTransferWallet;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Button extends TextView, so both its label text and its click handling are reachable through
   * this reference.
   */
  @NonNull
  public final Button btnEditCreditCard;

  /**
   * Found by its own id in bind. If a layout does not declare this id, bind stops at this lookup
   * and throws, and no binding is created.
   */
  @NonNull
  public final Button btnWalletTransferProceed;

  /**
   * androidx CardView. Like every field here it refers to the live view in the tree, so any change
   * made through it shows on screen immediately.
   */
  @NonNull
  public final CardView cardFiveHundredTopUp;

  @NonNull
  public final CardView cardOneHundredTopUp;

  @NonNull
  public final CardView cardOneThousandTopUp;

  /**
   * A separate id from the four amount cards above. Each card is looked up on its own, and none is
   * derived from another.
   */
  @NonNull
  public final CardView cardPaymentMethod;

  @NonNull
  public final CardView cardTwoThousandTopUp;

  @NonNull
  public final CardView cardWalletAmount;

  /**
   * Typed ImageButton, which does not implement Checkable, so it has no checked state of its own.
   * Any on or off appearance has to be applied by the caller, for example through its image or its
   * selected flag.
   */
  @NonNull
  public final ImageButton cbBankTransfer;

  @NonNull
  public final ImageButton cbCreditCard;

  @NonNull
  public final ImageButton cbEnterAmount;

  @NonNull
  public final ImageButton cbFiveHundredSar;

  @NonNull
  public final ImageButton cbOneHundredSar;

  @NonNull
  public final ImageButton cbOneThousandSar;

  /**
   * Held as a plain View, so only View members such as setVisibility are reachable without a cast.
   * bind accepts any view class for this id.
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
  public final ImageButton cbTwoThousandSar;

  /**
   * A plain ImageView. Its drawable and visibility come from the layout or from the caller,
   * because this class only stores the reference.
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
  public final ImageView imgChooseBankIcon;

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

  /**
   * A LinearLayout, so child views added to it line up in one direction. bind checks only that the
   * container exists, not what it holds.
   */
  @NonNull
  public final LinearLayout linearCreditCardLogos;

  /**
   * Typed RelativeLayout whatever its name suggests. bind's cast means the layout element with
   * this id must be a RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout lnrTypesOfPayment;

  /**
   * Two separate progress bars, this one and pbarBankTransfer, each resolved from its own id.
   * Showing or hiding one does not affect the other.
   */
  @NonNull
  public final ProgressBar pbarBank;

  @NonNull
  public final ProgressBar pbarBankTransfer;

  @NonNull
  public final RelativeLayout relBankTransferPayment;

  @NonNull
  public final RelativeLayout relBankTransferSelection;

  @NonNull
  public final RelativeLayout relCardCvc;

  @NonNull
  public final RelativeLayout relCardInfo;

  @NonNull
  public final RelativeLayout relChooseBankHeader;

  @NonNull
  public final RelativeLayout relCreditCardPayment;

  @NonNull
  public final RelativeLayout relCreditCardPaymentType;

  @NonNull
  public final RelativeLayout relFiveHundredTopUp;

  @NonNull
  public final RelativeLayout relOneHundredTopUp;

  @NonNull
  public final RelativeLayout relOneThousandTopUp;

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
  public final RelativeLayout relTwoThousandTopUp;

  @NonNull
  public final RelativeLayout relWalletAmount;

  /**
   * ShimmerFrameLayout from the shimmer library. Starting and stopping its animation is left to
   * the caller, because this class does nothing beyond holding the reference.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerPaymentMethods;

  @NonNull
  public final ScrollView svwWalletTopUp;

  /**
   * Being a ViewGroup, the table accepts rows added at runtime through addView. bind requires only
   * the table itself to be present, so it may start with no rows.
   */
  @NonNull
  public final TableLayout tblBanks;

  /**
   * Material TextInputLayout, which offers hint and error-text methods. The EditText bound as
   * txtCvc is a separate field with its own lookup.
   */
  @NonNull
  public final TextInputLayout tlCvc;

  /**
   * androidx.appcompat Toolbar, not android.widget.Toolbar. It is the class that
   * AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbarTransferWallet;

  @NonNull
  public final TextView tvwBankTransferPaymentLabel;

  @NonNull
  public final TextView tvwBankTransferSelected;

  @NonNull
  public final TextView tvwCardPaymentLabel;

  @NonNull
  public final TextView tvwChooseBankLabel;

  @NonNull
  public final TextView tvwChooseTopUpLabel;

  @NonNull
  public final TextView tvwCompleteBankPaymentLabel;

  @NonNull
  public final TextView tvwCreditCardNumber;

  @NonNull
  public final TextView tvwCreditCardPaymentLabel;

  @NonNull
  public final TextView tvwCurrencyWalletAmount;

  @NonNull
  public final TextView tvwCvcLabel;

  @NonNull
  public final TextView tvwDiscountPercBank;

  @NonNull
  public final TextView tvwDiscountPercCard;

  @NonNull
  public final TextView tvwDiscountPercSadad;

  @NonNull
  public final TextView tvwFiveHundredTopUp;

  @NonNull
  public final TextView tvwOneHundredTopUp;

  @NonNull
  public final TextView tvwOneThousandTopUp;

  @NonNull
  public final TextView tvwPaymentMethodLabel;

  /**
   * Declared as a plain View despite its name. Setting text through it needs a cast by the caller
   * to the real class the layout uses.
   */
  @NonNull
  public final View tvwPlaceholderLabel;

  @NonNull
  public final View tvwPlaceholderLabel2;

  @NonNull
  public final View tvwPlaceholderLabel3;

  @NonNull
  public final TextView tvwSadadPaymentLabel;

  @NonNull
  public final TextView tvwTransferToWalletTitle;

  @NonNull
  public final TextView tvwTwoThousandTopUp;

  /**
   * getText on an EditText returns an Editable that may be empty. Parsing or checking that text is
   * up to whoever reads this field.
   */
  @NonNull
  public final EditText txtCvc;

  /**
   * Like txtCvc, this holds the live input field. Its text reflects what is currently on screen at
   * the moment it is read, not at bind time.
   */
  @NonNull
  public final EditText txtWalletAmount;

  /**
   * Held as a plain View, so bind's lookup for this id succeeds whatever view class the layout
   * gives it.
   */
  @NonNull
  public final View vwBrokenLinePlaceHolder;

  @NonNull
  public final View vwBrokenLineWallet;

  private ActivityTransferToWalletBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityTransferToWallet, @NonNull AppBarLayout appBarTransferWallet,
      @NonNull ImageButton btnBack, @NonNull Button btnEditCreditCard,
      @NonNull Button btnWalletTransferProceed, @NonNull CardView cardFiveHundredTopUp,
      @NonNull CardView cardOneHundredTopUp, @NonNull CardView cardOneThousandTopUp,
      @NonNull CardView cardPaymentMethod, @NonNull CardView cardTwoThousandTopUp,
      @NonNull CardView cardWalletAmount, @NonNull ImageButton cbBankTransfer,
      @NonNull ImageButton cbCreditCard, @NonNull ImageButton cbEnterAmount,
      @NonNull ImageButton cbFiveHundredSar, @NonNull ImageButton cbOneHundredSar,
      @NonNull ImageButton cbOneThousandSar, @NonNull View cbPlaceholder,
      @NonNull View cbPlaceholder2, @NonNull View cbPlaceholder3, @NonNull ImageButton cbSadad,
      @NonNull ImageButton cbTwoThousandSar, @NonNull ImageView imgAmexLogo,
      @NonNull ImageView imgBankArrow, @NonNull ImageView imgBankSelectedLogo,
      @NonNull ImageView imgBankTransferPayment, @NonNull ImageView imgChooseBankIcon,
      @NonNull ImageView imgCreditCardPaymentIcon, @NonNull ImageView imgCvvInfo,
      @NonNull ImageView imgMadaLogo, @NonNull ImageView imgMasterCardLogo,
      @NonNull ImageView imgPayment, @NonNull ImageView imgSadadPayment,
      @NonNull ImageView imgVisaLogo, @NonNull View lineCreditCard, @NonNull View lineSadadAccount,
      @NonNull LinearLayout linearCreditCardLogos, @NonNull RelativeLayout lnrTypesOfPayment,
      @NonNull ProgressBar pbarBank, @NonNull ProgressBar pbarBankTransfer,
      @NonNull RelativeLayout relBankTransferPayment,
      @NonNull RelativeLayout relBankTransferSelection, @NonNull RelativeLayout relCardCvc,
      @NonNull RelativeLayout relCardInfo, @NonNull RelativeLayout relChooseBankHeader,
      @NonNull RelativeLayout relCreditCardPayment,
      @NonNull RelativeLayout relCreditCardPaymentType,
      @NonNull RelativeLayout relFiveHundredTopUp, @NonNull RelativeLayout relOneHundredTopUp,
      @NonNull RelativeLayout relOneThousandTopUp, @NonNull RelativeLayout relPaymentHeader,
      @NonNull RelativeLayout relPaymentPlaceholder, @NonNull RelativeLayout relPaymentPlaceholder2,
      @NonNull RelativeLayout relPaymentPlaceholder3, @NonNull RelativeLayout relSadadPayment,
      @NonNull RelativeLayout relTwoThousandTopUp, @NonNull RelativeLayout relWalletAmount,
      @NonNull ShimmerFrameLayout shimmerPaymentMethods, @NonNull ScrollView svwWalletTopUp,
      @NonNull TableLayout tblBanks, @NonNull TextInputLayout tlCvc,
      @NonNull Toolbar toolbarTransferWallet, @NonNull TextView tvwBankTransferPaymentLabel,
      @NonNull TextView tvwBankTransferSelected, @NonNull TextView tvwCardPaymentLabel,
      @NonNull TextView tvwChooseBankLabel, @NonNull TextView tvwChooseTopUpLabel,
      @NonNull TextView tvwCompleteBankPaymentLabel, @NonNull TextView tvwCreditCardNumber,
      @NonNull TextView tvwCreditCardPaymentLabel, @NonNull TextView tvwCurrencyWalletAmount,
      @NonNull TextView tvwCvcLabel, @NonNull TextView tvwDiscountPercBank,
      @NonNull TextView tvwDiscountPercCard, @NonNull TextView tvwDiscountPercSadad,
      @NonNull TextView tvwFiveHundredTopUp, @NonNull TextView tvwOneHundredTopUp,
      @NonNull TextView tvwOneThousandTopUp, @NonNull TextView tvwPaymentMethodLabel,
      @NonNull View tvwPlaceholderLabel, @NonNull View tvwPlaceholderLabel2,
      @NonNull View tvwPlaceholderLabel3, @NonNull TextView tvwSadadPaymentLabel,
      @NonNull TextView tvwTransferToWalletTitle, @NonNull TextView tvwTwoThousandTopUp,
      @NonNull EditText txtCvc, @NonNull EditText txtWalletAmount,
      @NonNull View vwBrokenLinePlaceHolder, @NonNull View vwBrokenLineWallet) {
    // Each assignment stores a reference, not a copy. The fields point at the views inside the
    // inflated tree, so the binding and the screen always agree.
    this.rootView = rootView;
    this.activityTransferToWallet = activityTransferToWallet;
    this.appBarTransferWallet = appBarTransferWallet;
    this.btnBack = btnBack;
    this.btnEditCreditCard = btnEditCreditCard;
    this.btnWalletTransferProceed = btnWalletTransferProceed;
    this.cardFiveHundredTopUp = cardFiveHundredTopUp;
    this.cardOneHundredTopUp = cardOneHundredTopUp;
    this.cardOneThousandTopUp = cardOneThousandTopUp;
    this.cardPaymentMethod = cardPaymentMethod;
    this.cardTwoThousandTopUp = cardTwoThousandTopUp;
    this.cardWalletAmount = cardWalletAmount;
    this.cbBankTransfer = cbBankTransfer;
    this.cbCreditCard = cbCreditCard;
    this.cbEnterAmount = cbEnterAmount;
    this.cbFiveHundredSar = cbFiveHundredSar;
    this.cbOneHundredSar = cbOneHundredSar;
    this.cbOneThousandSar = cbOneThousandSar;
    this.cbPlaceholder = cbPlaceholder;
    this.cbPlaceholder2 = cbPlaceholder2;
    this.cbPlaceholder3 = cbPlaceholder3;
    this.cbSadad = cbSadad;
    this.cbTwoThousandSar = cbTwoThousandSar;
    this.imgAmexLogo = imgAmexLogo;
    this.imgBankArrow = imgBankArrow;
    this.imgBankSelectedLogo = imgBankSelectedLogo;
    this.imgBankTransferPayment = imgBankTransferPayment;
    this.imgChooseBankIcon = imgChooseBankIcon;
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
    this.pbarBank = pbarBank;
    this.pbarBankTransfer = pbarBankTransfer;
    this.relBankTransferPayment = relBankTransferPayment;
    this.relBankTransferSelection = relBankTransferSelection;
    this.relCardCvc = relCardCvc;
    this.relCardInfo = relCardInfo;
    this.relChooseBankHeader = relChooseBankHeader;
    this.relCreditCardPayment = relCreditCardPayment;
    this.relCreditCardPaymentType = relCreditCardPaymentType;
    this.relFiveHundredTopUp = relFiveHundredTopUp;
    this.relOneHundredTopUp = relOneHundredTopUp;
    this.relOneThousandTopUp = relOneThousandTopUp;
    this.relPaymentHeader = relPaymentHeader;
    this.relPaymentPlaceholder = relPaymentPlaceholder;
    this.relPaymentPlaceholder2 = relPaymentPlaceholder2;
    this.relPaymentPlaceholder3 = relPaymentPlaceholder3;
    this.relSadadPayment = relSadadPayment;
    this.relTwoThousandTopUp = relTwoThousandTopUp;
    this.relWalletAmount = relWalletAmount;
    this.shimmerPaymentMethods = shimmerPaymentMethods;
    this.svwWalletTopUp = svwWalletTopUp;
    this.tblBanks = tblBanks;
    this.tlCvc = tlCvc;
    this.toolbarTransferWallet = toolbarTransferWallet;
    this.tvwBankTransferPaymentLabel = tvwBankTransferPaymentLabel;
    this.tvwBankTransferSelected = tvwBankTransferSelected;
    this.tvwCardPaymentLabel = tvwCardPaymentLabel;
    this.tvwChooseBankLabel = tvwChooseBankLabel;
    this.tvwChooseTopUpLabel = tvwChooseTopUpLabel;
    this.tvwCompleteBankPaymentLabel = tvwCompleteBankPaymentLabel;
    this.tvwCreditCardNumber = tvwCreditCardNumber;
    this.tvwCreditCardPaymentLabel = tvwCreditCardPaymentLabel;
    this.tvwCurrencyWalletAmount = tvwCurrencyWalletAmount;
    this.tvwCvcLabel = tvwCvcLabel;
    this.tvwDiscountPercBank = tvwDiscountPercBank;
    this.tvwDiscountPercCard = tvwDiscountPercCard;
    this.tvwDiscountPercSadad = tvwDiscountPercSadad;
    this.tvwFiveHundredTopUp = tvwFiveHundredTopUp;
    this.tvwOneHundredTopUp = tvwOneHundredTopUp;
    this.tvwOneThousandTopUp = tvwOneThousandTopUp;
    this.tvwPaymentMethodLabel = tvwPaymentMethodLabel;
    this.tvwPlaceholderLabel = tvwPlaceholderLabel;
    this.tvwPlaceholderLabel2 = tvwPlaceholderLabel2;
    this.tvwPlaceholderLabel3 = tvwPlaceholderLabel3;
    this.tvwSadadPaymentLabel = tvwSadadPaymentLabel;
    this.tvwTransferToWalletTitle = tvwTransferToWalletTitle;
    this.tvwTwoThousandTopUp = tvwTwoThousandTopUp;
    this.txtCvc = txtCvc;
    this.txtWalletAmount = txtWalletAmount;
    this.vwBrokenLinePlaceHolder = vwBrokenLinePlaceHolder;
    this.vwBrokenLineWallet = vwBrokenLineWallet;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, which Java allows for an overriding
   * method. Callers therefore get the concrete root class without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same object that was passed to bind, and therefore also the one held in
    // activityTransferToWallet.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. LayoutInflater then has no parent to build
   * layout parameters from, so the root's own layout attributes are not applied until the view is
   * added to a container.
   */
  @NonNull
  public static ActivityTransferToWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form. With parent null, attachToParent must stay false, and
    // this call always passes false.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * for addView. When a parent is given and attachToParent is false, the parent only supplies the
   * root's layout parameters, and adding the view is left to the caller.
   */
  @NonNull
  public static ActivityTransferToWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the inflater's attach flag. With true, LayoutInflater.inflate returns
    // the parent rather than the new root, and bind would then cast and search the wrong view.
    // Passing the parent still lets the inflater build layout parameters for the root from the
    // parent's type.
    View root = inflater.inflate(R.layout.activity_transfer_to_wallet, parent, false);
    // Attaching is a separate step so that root remains the inflated view whichever way the flag
    // is set.
    if (attachToParent) {
      // addView throws if the child already has a parent. That cannot happen here, because root
      // was just inflated without being attached.
      parent.addView(root);
    }
    // Missing ids are detected in bind, so a layout lacking any required id makes inflate throw as
    // well. By then the tree has already been created and, when attachToParent is true, already
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout and that contains every required id, so it
   * can also wrap a tree inflated elsewhere. Lookups use findViewById on the root, which matches
   * the root itself and its descendants. If an id occurs more than once, the first match found is
   * bound.
   */
  @NonNull
  public static ActivityTransferToWalletBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A labelled block used as an early exit. The success path returns from inside it, so the
    // statements after the block run only when a break has left it, with id holding the id that
    // was not found.
    missingId: {
      // An unchecked cast. A root of any other class throws ClassCastException here, before any id
      // is searched, instead of the missing-view exception at the end.
      RelativeLayout activityTransferToWallet = (RelativeLayout) rootView;

      // id is set before each lookup so that, at a break, it still names the id whose search just
      // failed. Setting it after the lookup would report the previous id instead.
      id = R.id.appBarTransferWallet;
      // findViewById is generic, and its result is cast to the declared local type on assignment.
      // A view that has this id but a different class throws ClassCastException rather than being
      // treated as missing.
      AppBarLayout appBarTransferWallet = rootView.findViewById(R.id.appBarTransferWallet);
      if (appBarTransferWallet == null) {
        // Example: if both btnBack and txtCvc are absent, the exception names only btnBack,
        // because its check comes earlier. txtCvc is never searched.
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(R.id.btnBack);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEditCreditCard;
      Button btnEditCreditCard = rootView.findViewById(R.id.btnEditCreditCard);
      if (btnEditCreditCard == null) {
        break missingId;
      }

      id = R.id.btnWalletTransferProceed;
      Button btnWalletTransferProceed = rootView.findViewById(R.id.btnWalletTransferProceed);
      if (btnWalletTransferProceed == null) {
        break missingId;
      }

      id = R.id.cardFiveHundredTopUp;
      CardView cardFiveHundredTopUp = rootView.findViewById(R.id.cardFiveHundredTopUp);
      if (cardFiveHundredTopUp == null) {
        break missingId;
      }

      id = R.id.cardOneHundredTopUp;
      CardView cardOneHundredTopUp = rootView.findViewById(R.id.cardOneHundredTopUp);
      if (cardOneHundredTopUp == null) {
        break missingId;
      }

      id = R.id.cardOneThousandTopUp;
      CardView cardOneThousandTopUp = rootView.findViewById(R.id.cardOneThousandTopUp);
      if (cardOneThousandTopUp == null) {
        break missingId;
      }

      id = R.id.cardPaymentMethod;
      CardView cardPaymentMethod = rootView.findViewById(R.id.cardPaymentMethod);
      if (cardPaymentMethod == null) {
        break missingId;
      }

      id = R.id.cardTwoThousandTopUp;
      CardView cardTwoThousandTopUp = rootView.findViewById(R.id.cardTwoThousandTopUp);
      if (cardTwoThousandTopUp == null) {
        break missingId;
      }

      id = R.id.cardWalletAmount;
      CardView cardWalletAmount = rootView.findViewById(R.id.cardWalletAmount);
      if (cardWalletAmount == null) {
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

      id = R.id.cbEnterAmount;
      ImageButton cbEnterAmount = rootView.findViewById(R.id.cbEnterAmount);
      if (cbEnterAmount == null) {
        break missingId;
      }

      id = R.id.cbFiveHundredSar;
      ImageButton cbFiveHundredSar = rootView.findViewById(R.id.cbFiveHundredSar);
      if (cbFiveHundredSar == null) {
        break missingId;
      }

      id = R.id.cbOneHundredSar;
      ImageButton cbOneHundredSar = rootView.findViewById(R.id.cbOneHundredSar);
      if (cbOneHundredSar == null) {
        break missingId;
      }

      id = R.id.cbOneThousandSar;
      ImageButton cbOneThousandSar = rootView.findViewById(R.id.cbOneThousandSar);
      if (cbOneThousandSar == null) {
        break missingId;
      }

      // Assigned to View, so for this id only the null check applies. Any view class in the layout
      // passes.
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

      id = R.id.cbTwoThousandSar;
      ImageButton cbTwoThousandSar = rootView.findViewById(R.id.cbTwoThousandSar);
      if (cbTwoThousandSar == null) {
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

      id = R.id.imgChooseBankIcon;
      ImageView imgChooseBankIcon = rootView.findViewById(R.id.imgChooseBankIcon);
      if (imgChooseBankIcon == null) {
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

      // Assigned to RelativeLayout, so the element with this id must be a RelativeLayout or a
      // subclass of it, regardless of the id's name.
      id = R.id.lnrTypesOfPayment;
      RelativeLayout lnrTypesOfPayment = rootView.findViewById(R.id.lnrTypesOfPayment);
      if (lnrTypesOfPayment == null) {
        break missingId;
      }

      id = R.id.pbarBank;
      ProgressBar pbarBank = rootView.findViewById(R.id.pbarBank);
      if (pbarBank == null) {
        break missingId;
      }

      id = R.id.pbarBankTransfer;
      ProgressBar pbarBankTransfer = rootView.findViewById(R.id.pbarBankTransfer);
      if (pbarBankTransfer == null) {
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

      id = R.id.relChooseBankHeader;
      RelativeLayout relChooseBankHeader = rootView.findViewById(R.id.relChooseBankHeader);
      if (relChooseBankHeader == null) {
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

      id = R.id.relFiveHundredTopUp;
      RelativeLayout relFiveHundredTopUp = rootView.findViewById(R.id.relFiveHundredTopUp);
      if (relFiveHundredTopUp == null) {
        break missingId;
      }

      id = R.id.relOneHundredTopUp;
      RelativeLayout relOneHundredTopUp = rootView.findViewById(R.id.relOneHundredTopUp);
      if (relOneHundredTopUp == null) {
        break missingId;
      }

      id = R.id.relOneThousandTopUp;
      RelativeLayout relOneThousandTopUp = rootView.findViewById(R.id.relOneThousandTopUp);
      if (relOneThousandTopUp == null) {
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

      id = R.id.relTwoThousandTopUp;
      RelativeLayout relTwoThousandTopUp = rootView.findViewById(R.id.relTwoThousandTopUp);
      if (relTwoThousandTopUp == null) {
        break missingId;
      }

      id = R.id.relWalletAmount;
      RelativeLayout relWalletAmount = rootView.findViewById(R.id.relWalletAmount);
      if (relWalletAmount == null) {
        break missingId;
      }

      // A typed lookup like the others. The view found must be a ShimmerFrameLayout or a subclass,
      // or the assignment throws ClassCastException.
      id = R.id.shimmerPaymentMethods;
      ShimmerFrameLayout shimmerPaymentMethods = rootView.findViewById(R.id.shimmerPaymentMethods);
      if (shimmerPaymentMethods == null) {
        break missingId;
      }

      id = R.id.svwWalletTopUp;
      ScrollView svwWalletTopUp = rootView.findViewById(R.id.svwWalletTopUp);
      if (svwWalletTopUp == null) {
        break missingId;
      }

      id = R.id.tblBanks;
      TableLayout tblBanks = rootView.findViewById(R.id.tblBanks);
      if (tblBanks == null) {
        break missingId;
      }

      id = R.id.tlCvc;
      TextInputLayout tlCvc = rootView.findViewById(R.id.tlCvc);
      if (tlCvc == null) {
        break missingId;
      }

      id = R.id.toolbarTransferWallet;
      Toolbar toolbarTransferWallet = rootView.findViewById(R.id.toolbarTransferWallet);
      if (toolbarTransferWallet == null) {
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

      id = R.id.tvwCardPaymentLabel;
      TextView tvwCardPaymentLabel = rootView.findViewById(R.id.tvwCardPaymentLabel);
      if (tvwCardPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvwChooseBankLabel;
      TextView tvwChooseBankLabel = rootView.findViewById(R.id.tvwChooseBankLabel);
      if (tvwChooseBankLabel == null) {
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

      id = R.id.tvwCurrencyWalletAmount;
      TextView tvwCurrencyWalletAmount = rootView.findViewById(R.id.tvwCurrencyWalletAmount);
      if (tvwCurrencyWalletAmount == null) {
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

      id = R.id.tvwFiveHundredTopUp;
      TextView tvwFiveHundredTopUp = rootView.findViewById(R.id.tvwFiveHundredTopUp);
      if (tvwFiveHundredTopUp == null) {
        break missingId;
      }

      id = R.id.tvwOneHundredTopUp;
      TextView tvwOneHundredTopUp = rootView.findViewById(R.id.tvwOneHundredTopUp);
      if (tvwOneHundredTopUp == null) {
        break missingId;
      }

      id = R.id.tvwOneThousandTopUp;
      TextView tvwOneThousandTopUp = rootView.findViewById(R.id.tvwOneThousandTopUp);
      if (tvwOneThousandTopUp == null) {
        break missingId;
      }

      id = R.id.tvwPaymentMethodLabel;
      TextView tvwPaymentMethodLabel = rootView.findViewById(R.id.tvwPaymentMethodLabel);
      if (tvwPaymentMethodLabel == null) {
        break missingId;
      }

      // Like the cbPlaceholder lookups, this one is assigned to View and accepts any view class. A
      // caller who needs TextView methods must cast.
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

      id = R.id.tvwTransferToWalletTitle;
      TextView tvwTransferToWalletTitle = rootView.findViewById(R.id.tvwTransferToWalletTitle);
      if (tvwTransferToWalletTitle == null) {
        break missingId;
      }

      id = R.id.tvwTwoThousandTopUp;
      TextView tvwTwoThousandTopUp = rootView.findViewById(R.id.tvwTwoThousandTopUp);
      if (tvwTwoThousandTopUp == null) {
        break missingId;
      }

      id = R.id.txtCvc;
      EditText txtCvc = rootView.findViewById(R.id.txtCvc);
      if (txtCvc == null) {
        break missingId;
      }

      id = R.id.txtWalletAmount;
      EditText txtWalletAmount = rootView.findViewById(R.id.txtWalletAmount);
      if (txtWalletAmount == null) {
        break missingId;
      }

      id = R.id.vwBrokenLinePlaceHolder;
      View vwBrokenLinePlaceHolder = rootView.findViewById(R.id.vwBrokenLinePlaceHolder);
      if (vwBrokenLinePlaceHolder == null) {
        break missingId;
      }

      // The last required lookup. Reaching the return below means every listed id resolved to a
      // view of the expected class.
      id = R.id.vwBrokenLineWallet;
      View vwBrokenLineWallet = rootView.findViewById(R.id.vwBrokenLineWallet);
      if (vwBrokenLineWallet == null) {
        break missingId;
      }

      // The root is passed twice, once for the private rootView and once for
      // activityTransferToWallet, so both fields hold the same object. The argument order must
      // match the constructor's parameter list exactly.
      return new ActivityTransferToWalletBinding((RelativeLayout) rootView,
          activityTransferToWallet, appBarTransferWallet, btnBack, btnEditCreditCard,
          btnWalletTransferProceed, cardFiveHundredTopUp, cardOneHundredTopUp, cardOneThousandTopUp,
          cardPaymentMethod, cardTwoThousandTopUp, cardWalletAmount, cbBankTransfer, cbCreditCard,
          cbEnterAmount, cbFiveHundredSar, cbOneHundredSar, cbOneThousandSar, cbPlaceholder,
          cbPlaceholder2, cbPlaceholder3, cbSadad, cbTwoThousandSar, imgAmexLogo, imgBankArrow,
          imgBankSelectedLogo, imgBankTransferPayment, imgChooseBankIcon, imgCreditCardPaymentIcon,
          imgCvvInfo, imgMadaLogo, imgMasterCardLogo, imgPayment, imgSadadPayment, imgVisaLogo,
          lineCreditCard, lineSadadAccount, linearCreditCardLogos, lnrTypesOfPayment, pbarBank,
          pbarBankTransfer, relBankTransferPayment, relBankTransferSelection, relCardCvc,
          relCardInfo, relChooseBankHeader, relCreditCardPayment, relCreditCardPaymentType,
          relFiveHundredTopUp, relOneHundredTopUp, relOneThousandTopUp, relPaymentHeader,
          relPaymentPlaceholder, relPaymentPlaceholder2, relPaymentPlaceholder3, relSadadPayment,
          relTwoThousandTopUp, relWalletAmount, shimmerPaymentMethods, svwWalletTopUp, tblBanks,
          tlCvc, toolbarTransferWallet, tvwBankTransferPaymentLabel, tvwBankTransferSelected,
          tvwCardPaymentLabel, tvwChooseBankLabel, tvwChooseTopUpLabel,
          tvwCompleteBankPaymentLabel, tvwCreditCardNumber, tvwCreditCardPaymentLabel,
          tvwCurrencyWalletAmount, tvwCvcLabel, tvwDiscountPercBank, tvwDiscountPercCard,
          tvwDiscountPercSadad, tvwFiveHundredTopUp, tvwOneHundredTopUp, tvwOneThousandTopUp,
          tvwPaymentMethodLabel, tvwPlaceholderLabel, tvwPlaceholderLabel2, tvwPlaceholderLabel3,
          tvwSadadPaymentLabel, tvwTransferToWalletTitle, tvwTwoThousandTopUp, txtCvc,
          txtWalletAmount, vwBrokenLinePlaceHolder, vwBrokenLineWallet);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message says which view is missing. id always comes from R here, so the name resolves.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException keeps bind and both inflate methods free of throws
    // clauses. It also makes the failure surface at bind time, rather than later on first use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
