/*
 * Gives typed access to the views of the fragment_more_layout layout resource. The two inflate
 * methods build the view tree from that resource and pass its root to bind. bind finds each
 * required child by id and hands all of them to the private constructor, which stores them in
 * final fields. If any lookup fails, bind throws a NullPointerException naming the first missing
 * id. Nothing is shared or mutable after construction, so a binding stays tied to the one view
 * tree it was built from.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

/**
 * An instance exists only after bind has found every required view. Each reference it holds is
 * therefore non-null, and all of them belong to the tree under getRoot().
 */
public final class FragmentMoreLayoutBinding implements ViewBinding {
  /**
   * Holds the same object as fragmentMoreLayout, because bind passes the cast root view for both
   * constructor arguments. It stays private and is exposed through getRoot() to satisfy the
   * ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is final and assigned once in the constructor. Its
   * non-null guarantee comes from the null check bind makes before construction, not from the
   * annotation alone.
   */
  @NonNull
  public final Button btnJoinMembership;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final CardView cardAkeedWallet;

  @NonNull
  public final CardView cardFavorites;

  @NonNull
  public final CardView cardFlightPromos;

  @NonNull
  public final CardView cardHawksVip;

  @NonNull
  public final CardView cardHelp;

  @NonNull
  public final CardView cardHotelDeals;

  @NonNull
  public final CardView cardLoyaltyPoints;

  @NonNull
  public final CardView cardPassengers;

  @NonNull
  public final CardView cardSettings;

  @NonNull
  public final CardView cardShareFlyAkeed;

  @NonNull
  public final CardView cardUser;

  /**
   * Looked up by R.id.cardView like its siblings. It is a separate child and is not the root or
   * any other card field.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Unlike the other child fields, this is not found by id. bind fills it with the root view
   * itself, so it is always identical to getRoot().
   */
  @NonNull
  public final RelativeLayout fragmentMoreLayout;

  @NonNull
  public final ImageView imgAkeedWallet;

  @NonNull
  public final ImageView imgArrowHelp;

  @NonNull
  public final ImageView imgArrowPassengers;

  @NonNull
  public final ImageView imgArrowRightPts;

  @NonNull
  public final ImageView imgArrowRightUser;

  @NonNull
  public final ImageView imgArrowSettings;

  @NonNull
  public final ImageView imgArrowShareFlyAkeed;

  @NonNull
  public final ImageView imgArrowWallet;

  @NonNull
  public final ImageView imgFavoritesIcon;

  @NonNull
  public final ImageView imgFlightPromosIcon;

  @NonNull
  public final ImageView imgHawks;

  @NonNull
  public final ImageView imgHawksBanner;

  @NonNull
  public final ImageView imgIconHelp;

  @NonNull
  public final ImageView imgIconHotel;

  @NonNull
  public final ImageView imgIconSettings;

  @NonNull
  public final ImageView imgLoyaltyPointsIcon;

  @NonNull
  public final ImageView imgPassengersIcon;

  @NonNull
  public final ImageView imgShareIcon;

  @NonNull
  public final ImageView imgUserProfile;

  /**
   * Declared as a RelativeLayout, so the view carrying R.id.relUser must be a RelativeLayout or a
   * subclass. Otherwise the generic findViewById assignment in bind fails with a
   * ClassCastException instead of returning null.
   */
  @NonNull
  public final RelativeLayout relUser;

  @NonNull
  public final TextView tvwAkeedWalletLabel;

  @NonNull
  public final TextView tvwBookingPoints;

  @NonNull
  public final TextView tvwFastLaneBookingLabel;

  @NonNull
  public final TextView tvwFavoritesLabel;

  @NonNull
  public final TextView tvwFlightPromosLabel;

  @NonNull
  public final TextView tvwHawksVIPLabel;

  @NonNull
  public final TextView tvwHelpLabel;

  @NonNull
  public final TextView tvwHotelDetailsLabel;

  @NonNull
  public final TextView tvwLoyaltyPointsLabel;

  @NonNull
  public final TextView tvwMilesPoints;

  @NonNull
  public final TextView tvwPassengersLabel;

  @NonNull
  public final TextView tvwSettingsLabel;

  @NonNull
  public final TextView tvwShareFlyAkeedLabel;

  @NonNull
  public final TextView tvwUserContactNo;

  @NonNull
  public final TextView tvwUserName;

  @NonNull
  public final TextView tvwWalletAmount;

  /**
   * Typed as plain View, so any widget class carrying this id satisfies the lookup. Only absence
   * of the id makes bind fail.
   */
  @NonNull
  public final View vwBackground;

  @NonNull
  public final View vwBorder;

  /**
   * Only bind calls this, after every argument has passed its null check. The parameter order must
   * match the argument list at the single call site exactly. Several parameters share a type, so a
   * swapped pair would still compile but wire the wrong views.
   */
  private FragmentMoreLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnJoinMembership,
      @NonNull Button btnLogout, @NonNull CardView cardAkeedWallet, @NonNull CardView cardFavorites,
      @NonNull CardView cardFlightPromos, @NonNull CardView cardHawksVip, @NonNull CardView cardHelp,
      @NonNull CardView cardHotelDeals, @NonNull CardView cardLoyaltyPoints,
      @NonNull CardView cardPassengers, @NonNull CardView cardSettings,
      @NonNull CardView cardShareFlyAkeed, @NonNull CardView cardUser, @NonNull CardView cardView,
      @NonNull RelativeLayout fragmentMoreLayout, @NonNull ImageView imgAkeedWallet,
      @NonNull ImageView imgArrowHelp, @NonNull ImageView imgArrowPassengers,
      @NonNull ImageView imgArrowRightPts, @NonNull ImageView imgArrowRightUser,
      @NonNull ImageView imgArrowSettings, @NonNull ImageView imgArrowShareFlyAkeed,
      @NonNull ImageView imgArrowWallet, @NonNull ImageView imgFavoritesIcon,
      @NonNull ImageView imgFlightPromosIcon, @NonNull ImageView imgHawks,
      @NonNull ImageView imgHawksBanner, @NonNull ImageView imgIconHelp,
      @NonNull ImageView imgIconHotel, @NonNull ImageView imgIconSettings,
      @NonNull ImageView imgLoyaltyPointsIcon, @NonNull ImageView imgPassengersIcon,
      @NonNull ImageView imgShareIcon, @NonNull ImageView imgUserProfile,
      @NonNull RelativeLayout relUser, @NonNull TextView tvwAkeedWalletLabel,
      @NonNull TextView tvwBookingPoints, @NonNull TextView tvwFastLaneBookingLabel,
      @NonNull TextView tvwFavoritesLabel, @NonNull TextView tvwFlightPromosLabel,
      @NonNull TextView tvwHawksVIPLabel, @NonNull TextView tvwHelpLabel,
      @NonNull TextView tvwHotelDetailsLabel, @NonNull TextView tvwLoyaltyPointsLabel,
      @NonNull TextView tvwMilesPoints, @NonNull TextView tvwPassengersLabel,
      @NonNull TextView tvwSettingsLabel, @NonNull TextView tvwShareFlyAkeedLabel,
      @NonNull TextView tvwUserContactNo, @NonNull TextView tvwUserName,
      @NonNull TextView tvwWalletAmount, @NonNull View vwBackground, @NonNull View vwBorder) {
    this.rootView = rootView;
    this.btnJoinMembership = btnJoinMembership;
    this.btnLogout = btnLogout;
    this.cardAkeedWallet = cardAkeedWallet;
    this.cardFavorites = cardFavorites;
    this.cardFlightPromos = cardFlightPromos;
    this.cardHawksVip = cardHawksVip;
    this.cardHelp = cardHelp;
    this.cardHotelDeals = cardHotelDeals;
    this.cardLoyaltyPoints = cardLoyaltyPoints;
    this.cardPassengers = cardPassengers;
    this.cardSettings = cardSettings;
    this.cardShareFlyAkeed = cardShareFlyAkeed;
    this.cardUser = cardUser;
    this.cardView = cardView;
    this.fragmentMoreLayout = fragmentMoreLayout;
    this.imgAkeedWallet = imgAkeedWallet;
    this.imgArrowHelp = imgArrowHelp;
    this.imgArrowPassengers = imgArrowPassengers;
    this.imgArrowRightPts = imgArrowRightPts;
    this.imgArrowRightUser = imgArrowRightUser;
    this.imgArrowSettings = imgArrowSettings;
    this.imgArrowShareFlyAkeed = imgArrowShareFlyAkeed;
    this.imgArrowWallet = imgArrowWallet;
    this.imgFavoritesIcon = imgFavoritesIcon;
    this.imgFlightPromosIcon = imgFlightPromosIcon;
    this.imgHawks = imgHawks;
    this.imgHawksBanner = imgHawksBanner;
    this.imgIconHelp = imgIconHelp;
    this.imgIconHotel = imgIconHotel;
    this.imgIconSettings = imgIconSettings;
    this.imgLoyaltyPointsIcon = imgLoyaltyPointsIcon;
    this.imgPassengersIcon = imgPassengersIcon;
    this.imgShareIcon = imgShareIcon;
    this.imgUserProfile = imgUserProfile;
    this.relUser = relUser;
    this.tvwAkeedWalletLabel = tvwAkeedWalletLabel;
    this.tvwBookingPoints = tvwBookingPoints;
    this.tvwFastLaneBookingLabel = tvwFastLaneBookingLabel;
    this.tvwFavoritesLabel = tvwFavoritesLabel;
    this.tvwFlightPromosLabel = tvwFlightPromosLabel;
    this.tvwHawksVIPLabel = tvwHawksVIPLabel;
    this.tvwHelpLabel = tvwHelpLabel;
    this.tvwHotelDetailsLabel = tvwHotelDetailsLabel;
    this.tvwLoyaltyPointsLabel = tvwLoyaltyPointsLabel;
    this.tvwMilesPoints = tvwMilesPoints;
    this.tvwPassengersLabel = tvwPassengersLabel;
    this.tvwSettingsLabel = tvwSettingsLabel;
    this.tvwShareFlyAkeedLabel = tvwShareFlyAkeedLabel;
    this.tvwUserContactNo = tvwUserContactNo;
    this.tvwUserName = tvwUserName;
    this.tvwWalletAmount = tvwWalletAmount;
    this.vwBackground = vwBackground;
    this.vwBorder = vwBorder;
  }

  /**
   * Returns the RelativeLayout that bind received, which is the view to hand back from a
   * fragment's onCreateView or to add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no ViewGroup to build LayoutParams from. The root's
   * layout_* attributes are therefore not applied until the caller attaches the view somewhere.
   */
  @NonNull
  public static FragmentMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static FragmentMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asks to attach.
    // LayoutInflater returns the parent instead of the layout root when it attaches itself, and
    // bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_more_layout, parent, false);
    // Attaching happens only after inflation, so the returned view is the layout root in both
    // branches. Passing true with a null parent throws a NullPointerException here, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view surfaces from this call as a NullPointerException, so both inflate
    // overloads fail the same way as a direct bind call.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, because it is cast for fragmentMoreLayout and again for the
   * constructor. A different root type fails with a ClassCastException once the earlier lookups
   * succeed. A reused or already-bound tree works too, since bind only reads views and never
   * changes them.
   */
  @NonNull
  public static FragmentMoreLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // The labelled block lets every failed check jump straight past the constructor call to the
    // error path below. At that point id still holds the resource id of the view that was just
    // looked up.
    missingId: {
      // id is assigned before each lookup rather than after, so a break always leaves it pointing
      // at the view that came back null. That is the value the message after the block resolves
      // into a name.
      id = R.id.btnJoinMembership;
      // findViewById searches the root and all of its descendants and returns null when no view
      // has the id. If a view has the id but a different class, the generic assignment throws a
      // ClassCastException and never reaches the null check.
      Button btnJoinMembership = rootView.findViewById(id);
      if (btnJoinMembership == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      Button btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.cardAkeedWallet;
      CardView cardAkeedWallet = rootView.findViewById(id);
      if (cardAkeedWallet == null) {
        break missingId;
      }

      id = R.id.cardFavorites;
      CardView cardFavorites = rootView.findViewById(id);
      if (cardFavorites == null) {
        break missingId;
      }

      id = R.id.cardFlightPromos;
      CardView cardFlightPromos = rootView.findViewById(id);
      if (cardFlightPromos == null) {
        break missingId;
      }

      id = R.id.cardHawksVip;
      CardView cardHawksVip = rootView.findViewById(id);
      if (cardHawksVip == null) {
        break missingId;
      }

      id = R.id.cardHelp;
      CardView cardHelp = rootView.findViewById(id);
      if (cardHelp == null) {
        break missingId;
      }

      id = R.id.cardHotelDeals;
      CardView cardHotelDeals = rootView.findViewById(id);
      if (cardHotelDeals == null) {
        break missingId;
      }

      id = R.id.cardLoyaltyPoints;
      CardView cardLoyaltyPoints = rootView.findViewById(id);
      if (cardLoyaltyPoints == null) {
        break missingId;
      }

      id = R.id.cardPassengers;
      CardView cardPassengers = rootView.findViewById(id);
      if (cardPassengers == null) {
        break missingId;
      }

      id = R.id.cardSettings;
      CardView cardSettings = rootView.findViewById(id);
      if (cardSettings == null) {
        break missingId;
      }

      id = R.id.cardShareFlyAkeed;
      CardView cardShareFlyAkeed = rootView.findViewById(id);
      if (cardShareFlyAkeed == null) {
        break missingId;
      }

      id = R.id.cardUser;
      CardView cardUser = rootView.findViewById(id);
      if (cardUser == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // No lookup or null check is needed here, since the root is already in hand. The cast is
      // where a root that is not a RelativeLayout first throws.
      RelativeLayout fragmentMoreLayout = (RelativeLayout) rootView;

      id = R.id.imgAkeedWallet;
      ImageView imgAkeedWallet = rootView.findViewById(id);
      if (imgAkeedWallet == null) {
        break missingId;
      }

      id = R.id.imgArrowHelp;
      ImageView imgArrowHelp = rootView.findViewById(id);
      if (imgArrowHelp == null) {
        break missingId;
      }

      id = R.id.imgArrowPassengers;
      ImageView imgArrowPassengers = rootView.findViewById(id);
      if (imgArrowPassengers == null) {
        break missingId;
      }

      id = R.id.imgArrowRightPts;
      ImageView imgArrowRightPts = rootView.findViewById(id);
      if (imgArrowRightPts == null) {
        break missingId;
      }

      id = R.id.imgArrowRightUser;
      ImageView imgArrowRightUser = rootView.findViewById(id);
      if (imgArrowRightUser == null) {
        break missingId;
      }

      id = R.id.imgArrowSettings;
      ImageView imgArrowSettings = rootView.findViewById(id);
      if (imgArrowSettings == null) {
        break missingId;
      }

      id = R.id.imgArrowShareFlyAkeed;
      ImageView imgArrowShareFlyAkeed = rootView.findViewById(id);
      if (imgArrowShareFlyAkeed == null) {
        break missingId;
      }

      id = R.id.imgArrowWallet;
      ImageView imgArrowWallet = rootView.findViewById(id);
      if (imgArrowWallet == null) {
        break missingId;
      }

      id = R.id.imgFavoritesIcon;
      ImageView imgFavoritesIcon = rootView.findViewById(id);
      if (imgFavoritesIcon == null) {
        break missingId;
      }

      id = R.id.imgFlightPromosIcon;
      ImageView imgFlightPromosIcon = rootView.findViewById(id);
      if (imgFlightPromosIcon == null) {
        break missingId;
      }

      id = R.id.imgHawks;
      ImageView imgHawks = rootView.findViewById(id);
      if (imgHawks == null) {
        break missingId;
      }

      id = R.id.imgHawksBanner;
      ImageView imgHawksBanner = rootView.findViewById(id);
      if (imgHawksBanner == null) {
        break missingId;
      }

      id = R.id.imgIconHelp;
      ImageView imgIconHelp = rootView.findViewById(id);
      if (imgIconHelp == null) {
        break missingId;
      }

      id = R.id.imgIconHotel;
      ImageView imgIconHotel = rootView.findViewById(id);
      if (imgIconHotel == null) {
        break missingId;
      }

      id = R.id.imgIconSettings;
      ImageView imgIconSettings = rootView.findViewById(id);
      if (imgIconSettings == null) {
        break missingId;
      }

      id = R.id.imgLoyaltyPointsIcon;
      ImageView imgLoyaltyPointsIcon = rootView.findViewById(id);
      if (imgLoyaltyPointsIcon == null) {
        break missingId;
      }

      id = R.id.imgPassengersIcon;
      ImageView imgPassengersIcon = rootView.findViewById(id);
      if (imgPassengersIcon == null) {
        break missingId;
      }

      id = R.id.imgShareIcon;
      ImageView imgShareIcon = rootView.findViewById(id);
      if (imgShareIcon == null) {
        break missingId;
      }

      id = R.id.imgUserProfile;
      ImageView imgUserProfile = rootView.findViewById(id);
      if (imgUserProfile == null) {
        break missingId;
      }

      id = R.id.relUser;
      // The one child lookup typed as a layout container rather than a card, image, text or plain
      // view. It follows the same null-check pattern as the rest.
      RelativeLayout relUser = rootView.findViewById(id);
      if (relUser == null) {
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

      id = R.id.tvwFastLaneBookingLabel;
      TextView tvwFastLaneBookingLabel = rootView.findViewById(id);
      if (tvwFastLaneBookingLabel == null) {
        break missingId;
      }

      id = R.id.tvwFavoritesLabel;
      TextView tvwFavoritesLabel = rootView.findViewById(id);
      if (tvwFavoritesLabel == null) {
        break missingId;
      }

      id = R.id.tvwFlightPromosLabel;
      TextView tvwFlightPromosLabel = rootView.findViewById(id);
      if (tvwFlightPromosLabel == null) {
        break missingId;
      }

      id = R.id.tvwHawksVIPLabel;
      TextView tvwHawksVIPLabel = rootView.findViewById(id);
      if (tvwHawksVIPLabel == null) {
        break missingId;
      }

      id = R.id.tvwHelpLabel;
      TextView tvwHelpLabel = rootView.findViewById(id);
      if (tvwHelpLabel == null) {
        break missingId;
      }

      id = R.id.tvwHotelDetailsLabel;
      TextView tvwHotelDetailsLabel = rootView.findViewById(id);
      if (tvwHotelDetailsLabel == null) {
        break missingId;
      }

      id = R.id.tvwLoyaltyPointsLabel;
      TextView tvwLoyaltyPointsLabel = rootView.findViewById(id);
      if (tvwLoyaltyPointsLabel == null) {
        break missingId;
      }

      id = R.id.tvwMilesPoints;
      TextView tvwMilesPoints = rootView.findViewById(id);
      if (tvwMilesPoints == null) {
        break missingId;
      }

      id = R.id.tvwPassengersLabel;
      TextView tvwPassengersLabel = rootView.findViewById(id);
      if (tvwPassengersLabel == null) {
        break missingId;
      }

      id = R.id.tvwSettingsLabel;
      TextView tvwSettingsLabel = rootView.findViewById(id);
      if (tvwSettingsLabel == null) {
        break missingId;
      }

      id = R.id.tvwShareFlyAkeedLabel;
      TextView tvwShareFlyAkeedLabel = rootView.findViewById(id);
      if (tvwShareFlyAkeedLabel == null) {
        break missingId;
      }

      id = R.id.tvwUserContactNo;
      TextView tvwUserContactNo = rootView.findViewById(id);
      if (tvwUserContactNo == null) {
        break missingId;
      }

      id = R.id.tvwUserName;
      TextView tvwUserName = rootView.findViewById(id);
      if (tvwUserName == null) {
        break missingId;
      }

      id = R.id.tvwWalletAmount;
      TextView tvwWalletAmount = rootView.findViewById(id);
      if (tvwWalletAmount == null) {
        break missingId;
      }

      id = R.id.vwBackground;
      // A plain View lookup, so only a missing id can stop it. A view of any class with this id
      // passes.
      View vwBackground = rootView.findViewById(id);
      if (vwBackground == null) {
        break missingId;
      }

      id = R.id.vwBorder;
      // The final check. If the layout lacks only this id, every earlier lookup succeeds, id ends
      // as R.id.vwBorder, the break fires, and the message names vwBorder's resource. If both
      // cardHelp and vwBorder were missing, cardHelp would be reported, because lookups run in the
      // order written and stop at the first null.
      View vwBorder = rootView.findViewById(id);
      if (vwBorder == null) {
        break missingId;
      }

      // Reached only when no check broke out of the block, so every argument here is non-null. The
      // root is passed twice, once cast as rootView and once as fragmentMoreLayout, which makes
      // those two fields the same object.
      return new FragmentMoreLayoutBinding((RelativeLayout) rootView, btnJoinMembership, btnLogout,
          cardAkeedWallet, cardFavorites, cardFlightPromos, cardHawksVip, cardHelp, cardHotelDeals,
          cardLoyaltyPoints, cardPassengers, cardSettings, cardShareFlyAkeed, cardUser, cardView,
          fragmentMoreLayout, imgAkeedWallet, imgArrowHelp, imgArrowPassengers, imgArrowRightPts,
          imgArrowRightUser, imgArrowSettings, imgArrowShareFlyAkeed, imgArrowWallet,
          imgFavoritesIcon, imgFlightPromosIcon, imgHawks, imgHawksBanner, imgIconHelp, imgIconHotel,
          imgIconSettings, imgLoyaltyPointsIcon, imgPassengersIcon, imgShareIcon, imgUserProfile,
          relUser, tvwAkeedWalletLabel, tvwBookingPoints, tvwFastLaneBookingLabel, tvwFavoritesLabel,
          tvwFlightPromosLabel, tvwHawksVIPLabel, tvwHelpLabel, tvwHotelDetailsLabel,
          tvwLoyaltyPointsLabel, tvwMilesPoints, tvwPassengersLabel, tvwSettingsLabel,
          tvwShareFlyAkeedLabel, tvwUserContactNo, tvwUserName, tvwWalletAmount, vwBackground,
          vwBorder);
    }
    // Runs only after a break. getResourceName turns the failing id into its package:type/entry
    // form. An id unknown to these resources would throw Resources.NotFoundException here instead
    // of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resolved resource name, so a layout that drops or
    // renames a required id fails at binding time with the offending id named. It does not fail
    // later at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
