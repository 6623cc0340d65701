/*
 * Binds the widgets of the user profile layout to typed final fields, so callers can reach each
 * view without looking it up again. Callers get an instance from one of the two inflate overloads
 * or from bind. inflate builds the view tree from R.layout.activity_user_profile and hands its
 * root to bind. bind looks up every required child by id in a fixed order and throws
 * NullPointerException naming the first id it cannot find. The root must be a RelativeLayout, and
 * it is exposed through both getRoot and the activityUserProfile field.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syribex.wcflyakeed.R;

/**
 * Holds one final reference per required view. The only constructor is private and is called only
 * from bind, after every lookup has succeeded, so no instance is ever returned with a null field.
 */
@SuppressWarnings("ALL")
public final class ActivityUserProfileBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot. It is the same object stored in
   * activityUserProfile.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by id like the other fields. bind casts the root view itself and stores it here, so
   * this field and rootView always refer to one object and no missing-id check applies to it.
   */
  @NonNull
  public final android.widget.RelativeLayout activityUserProfile;

  /**
   * Each public field from here on is named after the layout id that bind uses to find it.
   * Renaming an id in the layout means updating the field, the constructor parameter and the bind
   * step together, or R.id will no longer resolve.
   */
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarUserProfile;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final CardView cardAccount;

  @NonNull
  public final CardView cardAkeedWallet;

  @NonNull
  public final CardView cardCoupons;

  @NonNull
  public final CardView cardCreditCards;

  @NonNull
  public final CardView cardHawksVip;

  @NonNull
  public final CardView cardHistory;

  @NonNull
  public final CardView cardLoyaltyPoints;

  @NonNull
  public final CardView cardSyncAccounts;

  @NonNull
  public final CardView cardTransactions;

  @NonNull
  public final CardView cardUser;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FloatingActionButton fabUpdateUserImage;

  /**
   * The six right-arrow images differ only by their numeric suffix. Which card each one sits in is
   * decided by the layout, not by anything in this class.
   */
  @NonNull
  public final ImageView imageViewRightArrow;

  @NonNull
  public final ImageView imageViewRightArrow2;

  @NonNull
  public final ImageView imageViewRightArrow3;

  @NonNull
  public final ImageView imageViewRightArrow4;

  @NonNull
  public final ImageView imageViewRightArrow5;

  @NonNull
  public final ImageView imageViewRightArrow6;

  @NonNull
  public final ImageView imgAkeedWallet;

  @NonNull
  public final ImageView imgArrowEndLinked;

  @NonNull
  public final ImageView imgArrowRightPts;

  @NonNull
  public final ImageView imgArrowWallet;

  @NonNull
  public final ImageView imgCouponIcon;

  @NonNull
  public final ImageView imgHawksMember;

  @NonNull
  public final ImageView imgIconAccount;

  @NonNull
  public final ImageView imgIconCc;

  @NonNull
  public final ImageView imgIconHawksVip;

  @NonNull
  public final ImageView imgIconHistory;

  @NonNull
  public final ImageView imgIconTransact;

  @NonNull
  public final ImageView imgLoyaltyPointsIcon;

  @NonNull
  public final ImageView imgSyncLogo;

  @NonNull
  public final ImageView imgUser;

  /**
   * Typed as LottieAnimationView, so the layout's widget with this id must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final LottieAnimationView lotProgress;

  @NonNull
  public final RelativeLayout relImageUser;

  @NonNull
  public final RelativeLayout relLoggedOut;

  @NonNull
  public final RelativeLayout relProfile;

  @NonNull
  public final RelativeLayout relSyncHeader;

  @NonNull
  public final ScrollView svwUser;

  /**
   * This is the androidx appcompat Toolbar, not android.widget.Toolbar. A framework Toolbar under
   * this id would fail the typed assignment in bind with ClassCastException instead of taking the
   * missing-id path.
   */
  @NonNull
  public final Toolbar toolbarUserProfile;

  @NonNull
  public final TextView tvwAccountLabel;

  @NonNull
  public final TextView tvwAkeedWalletLabel;

  @NonNull
  public final TextView tvwBookingPoints;

  @NonNull
  public final TextView tvwCouponsLabel;

  @NonNull
  public final TextView tvwCreditCardsLabel;

  @NonNull
  public final TextView tvwHawksVipLabel;

  @NonNull
  public final TextView tvwHistoryLabel;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwLoyaltyPointsLabel;

  @NonNull
  public final TextView tvwMessage;

  @NonNull
  public final TextView tvwPleaseAddEmail;

  @NonNull
  public final TextView tvwSyncFa;

  @NonNull
  public final TextView tvwSyncSentence;

  @NonNull
  public final TextView tvwTransactionsLabelLabel;

  @NonNull
  public final TextView tvwUserContact;

  @NonNull
  public final TextView tvwUserFullName;

  @NonNull
  public final TextView tvwUserProfileTitle;

  @NonNull
  public final TextView tvwWalletAmount;

  /**
   * Declared as plain View, so any widget type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewBackgroundColor;

  /**
   * Takes every view in field order, and that order must match the argument list in bind. Many
   * parameters share a type (there are eleven CardView parameters alone), so swapping two would
   * still compile but would bind the wrong widget to a field.
   */
  private ActivityUserProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityUserProfile, @NonNull AppBarLayout appBarUserProfile,
      @NonNull ImageButton btnBack, @NonNull CardView cardAccount, @NonNull CardView cardAkeedWallet,
      @NonNull CardView cardCoupons, @NonNull CardView cardCreditCards,
      @NonNull CardView cardHawksVip, @NonNull CardView cardHistory,
      @NonNull CardView cardLoyaltyPoints, @NonNull CardView cardSyncAccounts,
      @NonNull CardView cardTransactions, @NonNull CardView cardUser, @NonNull CardView cardView,
      @NonNull FloatingActionButton fabUpdateUserImage, @NonNull ImageView imageViewRightArrow,
      @NonNull ImageView imageViewRightArrow2, @NonNull ImageView imageViewRightArrow3,
      @NonNull ImageView imageViewRightArrow4, @NonNull ImageView imageViewRightArrow5,
      @NonNull ImageView imageViewRightArrow6, @NonNull ImageView imgAkeedWallet,
      @NonNull ImageView imgArrowEndLinked, @NonNull ImageView imgArrowRightPts,
      @NonNull ImageView imgArrowWallet, @NonNull ImageView imgCouponIcon,
      @NonNull ImageView imgHawksMember, @NonNull ImageView imgIconAccount,
      @NonNull ImageView imgIconCc, @NonNull ImageView imgIconHawksVip,
      @NonNull ImageView imgIconHistory, @NonNull ImageView imgIconTransact,
      @NonNull ImageView imgLoyaltyPointsIcon, @NonNull ImageView imgSyncLogo,
      @NonNull ImageView imgUser, @NonNull LottieAnimationView lotProgress,
      @NonNull RelativeLayout relImageUser, @NonNull RelativeLayout relLoggedOut,
      @NonNull RelativeLayout relProfile, @NonNull RelativeLayout relSyncHeader,
      @NonNull ScrollView svwUser, @NonNull Toolbar toolbarUserProfile,
      @NonNull TextView tvwAccountLabel, @NonNull TextView tvwAkeedWalletLabel,
      @NonNull TextView tvwBookingPoints, @NonNull TextView tvwCouponsLabel,
      @NonNull TextView tvwCreditCardsLabel, @NonNull TextView tvwHawksVipLabel,
      @NonNull TextView tvwHistoryLabel, @NonNull TextView tvwLargeMessage,
      @NonNull TextView tvwLoyaltyPointsLabel, @NonNull TextView tvwMessage,
      @NonNull TextView tvwPleaseAddEmail, @NonNull TextView tvwSyncFa,
      @NonNull TextView tvwSyncSentence, @NonNull TextView tvwTransactionsLabelLabel,
      @NonNull TextView tvwUserContact, @NonNull TextView tvwUserFullName,
      @NonNull TextView tvwUserProfileTitle, @NonNull TextView tvwWalletAmount,
      @NonNull View viewBackgroundColor) {
    // No null checks happen here; the non-null guarantee comes entirely from the lookups in bind.
    this.rootView = rootView;
    this.activityUserProfile = activityUserProfile;
    this.appBarUserProfile = appBarUserProfile;
    this.btnBack = btnBack;
    this.cardAccount = cardAccount;
    this.cardAkeedWallet = cardAkeedWallet;
    this.cardCoupons = cardCoupons;
    this.cardCreditCards = cardCreditCards;
    this.cardHawksVip = cardHawksVip;
    this.cardHistory = cardHistory;
    this.cardLoyaltyPoints = cardLoyaltyPoints;
    this.cardSyncAccounts = cardSyncAccounts;
    this.cardTransactions = cardTransactions;
    this.cardUser = cardUser;
    this.cardView = cardView;
    this.fabUpdateUserImage = fabUpdateUserImage;
    this.imageViewRightArrow = imageViewRightArrow;
    this.imageViewRightArrow2 = imageViewRightArrow2;
    this.imageViewRightArrow3 = imageViewRightArrow3;
    this.imageViewRightArrow4 = imageViewRightArrow4;
    this.imageViewRightArrow5 = imageViewRightArrow5;
    this.imageViewRightArrow6 = imageViewRightArrow6;
    this.imgAkeedWallet = imgAkeedWallet;
    this.imgArrowEndLinked = imgArrowEndLinked;
    this.imgArrowRightPts = imgArrowRightPts;
    this.imgArrowWallet = imgArrowWallet;
    this.imgCouponIcon = imgCouponIcon;
    this.imgHawksMember = imgHawksMember;
    this.imgIconAccount = imgIconAccount;
    this.imgIconCc = imgIconCc;
    this.imgIconHawksVip = imgIconHawksVip;
    this.imgIconHistory = imgIconHistory;
    this.imgIconTransact = imgIconTransact;
    this.imgLoyaltyPointsIcon = imgLoyaltyPointsIcon;
    this.imgSyncLogo = imgSyncLogo;
    this.imgUser = imgUser;
    this.lotProgress = lotProgress;
    this.relImageUser = relImageUser;
    this.relLoggedOut = relLoggedOut;
    this.relProfile = relProfile;
    this.relSyncHeader = relSyncHeader;
    this.svwUser = svwUser;
    this.toolbarUserProfile = toolbarUserProfile;
    this.tvwAccountLabel = tvwAccountLabel;
    this.tvwAkeedWalletLabel = tvwAkeedWalletLabel;
    this.tvwBookingPoints = tvwBookingPoints;
    this.tvwCouponsLabel = tvwCouponsLabel;
    this.tvwCreditCardsLabel = tvwCreditCardsLabel;
    this.tvwHawksVipLabel = tvwHawksVipLabel;
    this.tvwHistoryLabel = tvwHistoryLabel;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwLoyaltyPointsLabel = tvwLoyaltyPointsLabel;
    this.tvwMessage = tvwMessage;
    this.tvwPleaseAddEmail = tvwPleaseAddEmail;
    this.tvwSyncFa = tvwSyncFa;
    this.tvwSyncSentence = tvwSyncSentence;
    this.tvwTransactionsLabelLabel = tvwTransactionsLabelLabel;
    this.tvwUserContact = tvwUserContact;
    this.tvwUserFullName = tvwUserFullName;
    this.tvwUserProfileTitle = tvwUserProfileTitle;
    this.tvwWalletAmount = tvwWalletAmount;
    this.viewBackgroundColor = viewBackgroundColor;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower RelativeLayout return type, so callers need no
   * cast to use layout-specific methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching. The root's layout parameters are therefore not
    // resolved against any container, and the returned tree is detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout parameters are built for that container, and
   * attaches only when attachToParent is true. If attachToParent is true, parent must be non-null,
   * because addView is called on it directly.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching and adds the view by hand afterwards.
    // LayoutInflater.inflate returns the parent rather than the inflated root when it attaches
    // itself, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView. If an id is missing, the exception is thrown while the
    // inflated tree is already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view, for example one produced by setContentView, as long as it
   * is the root of this layout. findViewById searches rootView and all of its descendants.
   */
  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the id of the failed lookup is still available on
    // the error path after a break.
    int id;
    // Every failed lookup breaks out of this block to the error path below. The success path
    // returns from inside the block, so code after it runs only when some view is missing.
    missingId: {
      // Lookups run in the same order as the fields, and the first absent id stops the search. For
      // example, if both btnBack and cardAccount are missing, only btnBack is reported.
      id = R.id.appBarUserProfile;
      AppBarLayout appBarUserProfile = rootView.findViewById(id);
      if (appBarUserProfile == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cardAccount;
      CardView cardAccount = rootView.findViewById(id);
      if (cardAccount == null) {
        break missingId;
      }

      id = R.id.cardAkeedWallet;
      CardView cardAkeedWallet = rootView.findViewById(id);
      if (cardAkeedWallet == null) {
        break missingId;
      }

      id = R.id.cardCoupons;
      CardView cardCoupons = rootView.findViewById(id);
      if (cardCoupons == null) {
        break missingId;
      }

      id = R.id.cardCreditCards;
      CardView cardCreditCards = rootView.findViewById(id);
      if (cardCreditCards == null) {
        break missingId;
      }

      id = R.id.cardHawksVip;
      CardView cardHawksVip = rootView.findViewById(id);
      if (cardHawksVip == null) {
        break missingId;
      }

      id = R.id.cardHistory;
      CardView cardHistory = rootView.findViewById(id);
      if (cardHistory == null) {
        break missingId;
      }

      id = R.id.cardLoyaltyPoints;
      CardView cardLoyaltyPoints = rootView.findViewById(id);
      if (cardLoyaltyPoints == null) {
        break missingId;
      }

      id = R.id.cardSyncAccounts;
      CardView cardSyncAccounts = rootView.findViewById(id);
      if (cardSyncAccounts == null) {
        break missingId;
      }

      id = R.id.cardTransactions;
      CardView cardTransactions = rootView.findViewById(id);
      if (cardTransactions == null) {
        break missingId;
      }

      id = R.id.cardUser;
      CardView cardUser = rootView.findViewById(id);
      if (cardUser == null) {
        break missingId;
      }

      // Looked up by the id cardView like any other card; the name plays no special role in this
      // binding.
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // findViewById returns a generic type inferred from the assignment. A widget with this id
      // that is not a FloatingActionButton throws ClassCastException here rather than reaching the
      // missing-id message.
      id = R.id.fabUpdateUserImage;
      FloatingActionButton fabUpdateUserImage = rootView.findViewById(id);
      if (fabUpdateUserImage == null) {
        break missingId;
      }

      // The numbered arrows are resolved one by one through their own ids. Their lookup order only
      // affects which id is reported first when several are absent.
      id = R.id.imageViewRightArrow;
      ImageView imageViewRightArrow = rootView.findViewById(id);
      if (imageViewRightArrow == null) {
        break missingId;
      }

      id = R.id.imageViewRightArrow2;
      ImageView imageViewRightArrow2 = rootView.findViewById(id);
      if (imageViewRightArrow2 == null) {
        break missingId;
      }

      id = R.id.imageViewRightArrow3;
      ImageView imageViewRightArrow3 = rootView.findViewById(id);
      if (imageViewRightArrow3 == null) {
        break missingId;
      }

      id = R.id.imageViewRightArrow4;
      ImageView imageViewRightArrow4 = rootView.findViewById(id);
      if (imageViewRightArrow4 == null) {
        break missingId;
      }

      id = R.id.imageViewRightArrow5;
      ImageView imageViewRightArrow5 = rootView.findViewById(id);
      if (imageViewRightArrow5 == null) {
        break missingId;
      }

      id = R.id.imageViewRightArrow6;
      ImageView imageViewRightArrow6 = rootView.findViewById(id);
      if (imageViewRightArrow6 == null) {
        break missingId;
      }

      id = R.id.imgAkeedWallet;
      ImageView imgAkeedWallet = rootView.findViewById(id);
      if (imgAkeedWallet == null) {
        break missingId;
      }

      id = R.id.imgArrowEndLinked;
      ImageView imgArrowEndLinked = rootView.findViewById(id);
      if (imgArrowEndLinked == null) {
        break missingId;
      }

      id = R.id.imgArrowRightPts;
      ImageView imgArrowRightPts = rootView.findViewById(id);
      if (imgArrowRightPts == null) {
        break missingId;
      }

      id = R.id.imgArrowWallet;
      ImageView imgArrowWallet = rootView.findViewById(id);
      if (imgArrowWallet == null) {
        break missingId;
      }

      id = R.id.imgCouponIcon;
      ImageView imgCouponIcon = rootView.findViewById(id);
      if (imgCouponIcon == null) {
        break missingId;
      }

      id = R.id.imgHawksMember;
      ImageView imgHawksMember = rootView.findViewById(id);
      if (imgHawksMember == null) {
        break missingId;
      }

      id = R.id.imgIconAccount;
      ImageView imgIconAccount = rootView.findViewById(id);
      if (imgIconAccount == null) {
        break missingId;
      }

      id = R.id.imgIconCc;
      ImageView imgIconCc = rootView.findViewById(id);
      if (imgIconCc == null) {
        break missingId;
      }

      id = R.id.imgIconHawksVip;
      ImageView imgIconHawksVip = rootView.findViewById(id);
      if (imgIconHawksVip == null) {
        break missingId;
      }

      id = R.id.imgIconHistory;
      ImageView imgIconHistory = rootView.findViewById(id);
      if (imgIconHistory == null) {
        break missingId;
      }

      id = R.id.imgIconTransact;
      ImageView imgIconTransact = rootView.findViewById(id);
      if (imgIconTransact == null) {
        break missingId;
      }

      id = R.id.imgLoyaltyPointsIcon;
      ImageView imgLoyaltyPointsIcon = rootView.findViewById(id);
      if (imgLoyaltyPointsIcon == null) {
        break missingId;
      }

      id = R.id.imgSyncLogo;
      ImageView imgSyncLogo = rootView.findViewById(id);
      if (imgSyncLogo == null) {
        break missingId;
      }

      id = R.id.imgUser;
      ImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      // An absent Lottie view takes the same missing-id path as every other view, so this screen
      // cannot be bound without its progress animation widget.
      id = R.id.lotProgress;
      LottieAnimationView lotProgress = rootView.findViewById(id);
      if (lotProgress == null) {
        break missingId;
      }

      id = R.id.relImageUser;
      RelativeLayout relImageUser = rootView.findViewById(id);
      if (relImageUser == null) {
        break missingId;
      }

      id = R.id.relLoggedOut;
      RelativeLayout relLoggedOut = rootView.findViewById(id);
      if (relLoggedOut == null) {
        break missingId;
      }

      id = R.id.relProfile;
      RelativeLayout relProfile = rootView.findViewById(id);
      if (relProfile == null) {
        break missingId;
      }

      id = R.id.relSyncHeader;
      RelativeLayout relSyncHeader = rootView.findViewById(id);
      if (relSyncHeader == null) {
        break missingId;
      }

      id = R.id.svwUser;
      ScrollView svwUser = rootView.findViewById(id);
      if (svwUser == null) {
        break missingId;
      }

      // Resolves to the appcompat Toolbar imported above; the same type rule described for the
      // field applies to this assignment.
      id = R.id.toolbarUserProfile;
      Toolbar toolbarUserProfile = rootView.findViewById(id);
      if (toolbarUserProfile == null) {
        break missingId;
      }

      id = R.id.tvwAccountLabel;
      TextView tvwAccountLabel = rootView.findViewById(id);
      if (tvwAccountLabel == null) {
        break missingId;
      }

      id = R.id.tvwAkeedWalletLabel;
      TextView tvwAkeedWalletLabel = rootView.findViewById(id);
      if (tvwAkeedWalletLabel == null) {
        break missingId;
      }

      id = R.id.tvwBookingPoints;
      TextView tvwBookingPoints = rootView.findViewById(id);
      if (tvwBookingPoints == null) {
        break missingId;
      }

      id = R.id.tvwCouponsLabel;
      TextView tvwCouponsLabel = rootView.findViewById(id);
      if (tvwCouponsLabel == null) {
        break missingId;
      }

      id = R.id.tvwCreditCardsLabel;
      TextView tvwCreditCardsLabel = rootView.findViewById(id);
      if (tvwCreditCardsLabel == null) {
        break missingId;
      }

      id = R.id.tvwHawksVipLabel;
      TextView tvwHawksVipLabel = rootView.findViewById(id);
      if (tvwHawksVipLabel == null) {
        break missingId;
      }

      id = R.id.tvwHistoryLabel;
      TextView tvwHistoryLabel = rootView.findViewById(id);
      if (tvwHistoryLabel == null) {
        break missingId;
      }

      id = R.id.tvwLargeMessage;
      TextView tvwLargeMessage = rootView.findViewById(id);
      if (tvwLargeMessage == null) {
        break missingId;
      }

      id = R.id.tvwLoyaltyPointsLabel;
      TextView tvwLoyaltyPointsLabel = rootView.findViewById(id);
      if (tvwLoyaltyPointsLabel == null) {
        break missingId;
      }

      id = R.id.tvwMessage;
      TextView tvwMessage = rootView.findViewById(id);
      if (tvwMessage == null) {
        break missingId;
      }

      id = R.id.tvwPleaseAddEmail;
      TextView tvwPleaseAddEmail = rootView.findViewById(id);
      if (tvwPleaseAddEmail == null) {
        break missingId;
      }

      id = R.id.tvwSyncFa;
      TextView tvwSyncFa = rootView.findViewById(id);
      if (tvwSyncFa == null) {
        break missingId;
      }

      id = R.id.tvwSyncSentence;
      TextView tvwSyncSentence = rootView.findViewById(id);
      if (tvwSyncSentence == null) {
        break missingId;
      }

      // The lookup uses the id exactly as spelled, including the repeated Label suffix, so the
      // layout id must match that spelling.
      id = R.id.tvwTransactionsLabelLabel;
      TextView tvwTransactionsLabelLabel = rootView.findViewById(id);
      if (tvwTransactionsLabelLabel == null) {
        break missingId;
      }

      id = R.id.tvwUserContact;
      TextView tvwUserContact = rootView.findViewById(id);
      if (tvwUserContact == null) {
        break missingId;
      }

      id = R.id.tvwUserFullName;
      TextView tvwUserFullName = rootView.findViewById(id);
      if (tvwUserFullName == null) {
        break missingId;
      }

      id = R.id.tvwUserProfileTitle;
      TextView tvwUserProfileTitle = rootView.findViewById(id);
      if (tvwUserProfileTitle == null) {
        break missingId;
      }

      id = R.id.tvwWalletAmount;
      TextView tvwWalletAmount = rootView.findViewById(id);
      if (tvwWalletAmount == null) {
        break missingId;
      }

      // The last lookup. Once it passes, every view from appBarUserProfile onward is known to be
      // non-null.
      id = R.id.viewBackgroundColor;
      View viewBackgroundColor = rootView.findViewById(id);
      if (viewBackgroundColor == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A root that is not a RelativeLayout but also
      // lacks an id is therefore reported as a missing id, while one with every id present fails
      // here with ClassCastException.
      RelativeLayout activityUserProfile = (RelativeLayout) rootView;

      // Passes the same root object twice, once as rootView and once as activityUserProfile. The
      // remaining arguments follow the constructor's parameter order exactly.
      return new ActivityUserProfileBinding((RelativeLayout) rootView, activityUserProfile,
          appBarUserProfile, btnBack, cardAccount, cardAkeedWallet, cardCoupons, cardCreditCards,
          cardHawksVip, cardHistory, cardLoyaltyPoints, cardSyncAccounts, cardTransactions, cardUser,
          cardView, fabUpdateUserImage, imageViewRightArrow, imageViewRightArrow2,
          imageViewRightArrow3, imageViewRightArrow4, imageViewRightArrow5, imageViewRightArrow6,
          imgAkeedWallet, imgArrowEndLinked, imgArrowRightPts, imgArrowWallet, imgCouponIcon,
          imgHawksMember, imgIconAccount, imgIconCc, imgIconHawksVip, imgIconHistory,
          imgIconTransact, imgLoyaltyPointsIcon, imgSyncLogo, imgUser, lotProgress, relImageUser,
          relLoggedOut, relProfile, relSyncHeader, svwUser, toolbarUserProfile, tvwAccountLabel,
          tvwAkeedWalletLabel, tvwBookingPoints, tvwCouponsLabel, tvwCreditCardsLabel,
          tvwHawksVipLabel, tvwHistoryLabel, tvwLargeMessage, tvwLoyaltyPointsLabel, tvwMessage,
          tvwPleaseAddEmail, tvwSyncFa, tvwSyncSentence, tvwTransactionsLabelLabel, tvwUserContact,
          tvwUserFullName, tvwUserProfileTitle, tvwWalletAmount, viewBackgroundColor);
    }
    // This is reached only through a break, and "id" still holds the failing lookup.
    // getResourceName gives the full "package:type/entry" form. For example, a missing btnBack is
    // reported as "Missing required view with ID: com.syribex.wcflyakeed:id/btnBack".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException and not caught in this class, so inflate passes it straight
    // to its caller and no partially built binding ever escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
