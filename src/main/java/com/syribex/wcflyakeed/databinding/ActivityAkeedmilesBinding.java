/*
 * Holds typed references to the views of the activity_akeedmiles layout, so callers can reach them
 * without repeated lookups. An instance comes either from inflate, which inflates the layout and
 * hands the new tree to bind, or from bind called directly on a tree inflated elsewhere. bind
 * looks up each required child by ID in a fixed order. At the first view it cannot find, it stops
 * and throws a NullPointerException that names that ID; otherwise it passes all the references to
 * the private constructor. The instance keeps no other state, and getRoot returns the top
 * RelativeLayout for the caller to install.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

/**
 * Implements ViewBinding so the root is available through getRoot. Every public field is final and
 * set once in the constructor, so a binding always points at the tree it was bound to and must be
 * recreated after a new inflation.
 */
public final class ActivityAkeedmilesBinding implements ViewBinding {
    /**
     * Top of the bound tree, returned by getRoot. bind passes this same object as
     * activityLoyaltyPoints too, so both fields refer to one RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Not found by ID: bind takes it from the root itself by a cast. It is therefore identical to
     * rootView, and changing a property through one field changes it for the other.
     */
    @NonNull
    public final RelativeLayout activityLoyaltyPoints;

    @NonNull
    public final AppBarLayout appBarAkeedMiles;

    /**
     * Like every public view field here, this is proven non-null by the checks in bind before
     * construction. The constructor itself only assigns what it is given.
     */
    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final Button btnBuyAkeedMiles;

    @NonNull
    public final ImageButton btnInfoAkeedMiles;

    /**
     * The fields are declared in the same order bind looks them up. That order only matters for
     * which ID the error message reports when several views are missing.
     */
    @NonNull
    public final CardView cardAkeedMilesHistory;

    @NonNull
    public final CardView cardBookFlightsWithFA;

    @NonNull
    public final CardView cardBuyPoints;

    @NonNull
    public final CardView cardLoyaltyPoints;

    @NonNull
    public final CardView cardPointsHistory;

    @NonNull
    public final CardView cardRedeemPoints;

    @NonNull
    public final CardView cardReferAFriend;

    @NonNull
    public final CardView cardUseLoyalty;

    @NonNull
    public final ImageView imgAkeedMilesHistoryIcon;

    @NonNull
    public final ImageView imgBookWithFlyAkeed;

    @NonNull
    public final ImageView imgIconBuyPoints;

    @NonNull
    public final ImageView imgIconPointsHistory;

    @NonNull
    public final ImageView imgIconRedeemPoints;

    @NonNull
    public final ImageView imgIconReferAFriend;

    @NonNull
    public final ProgressBar pbarUseMilesFirst;

    @NonNull
    public final RelativeLayout relAkeedMilesHistoryHeader;

    @NonNull
    public final RelativeLayout relEmptyAkeedMilesHistory;

    /**
     * The binding only finds this list by ID and sets no adapter or layout manager. A RecyclerView
     * lays out no items until a caller supplies both.
     */
    @NonNull
    public final RecyclerView rvwAkeedMilesHistory;

    /**
     * Looked up by its own ID, independently of rvwAkeedMilesHistory. bind checks only that both
     * exist somewhere under the root, not that one is nested in the other.
     */
    @NonNull
    public final SwipeRefreshLayout swipeAkeedMilesHistory;

    @NonNull
    public final Switch switchUseLoyalty;

    @NonNull
    public final Toolbar toolbarAkeedMiles;

    @NonNull
    public final TextView tvwAkeedMilesHistoryLabel;

    @NonNull
    public final TextView tvwAkeedMilesTitle;

    @NonNull
    public final TextView tvwBookPlusDesc;

    @NonNull
    public final TextView tvwBookPlusPoints;

    @NonNull
    public final TextView tvwBookSubtitle;

    @NonNull
    public final TextView tvwBookTitle;

    @NonNull
    public final TextView tvwLargeMessage;

    @NonNull
    public final TextView tvwPoints;

    @NonNull
    public final TextView tvwPointsHistory;

    @NonNull
    public final TextView tvwPurchasePlusDesc;

    @NonNull
    public final TextView tvwPurchasePlusPoint;

    @NonNull
    public final TextView tvwPurchaseSubTitle;

    @NonNull
    public final TextView tvwPurchaseTitle;

    @NonNull
    public final TextView tvwRedeemPointsLabel;

    @NonNull
    public final TextView tvwReferPlusDesc;

    @NonNull
    public final TextView tvwReferPlusPoint;

    @NonNull
    public final TextView tvwReferSubTitle;

    @NonNull
    public final TextView tvwReferTitle;

    @NonNull
    public final TextView tvwSubMessage;

    @NonNull
    public final TextView tvwUseMyLoyaltyLabel;

    /**
     * Typed as a plain View, so bind accepts a view of any class at this ID. Code that needs a
     * more specific type must cast it itself.
     */
    @NonNull
    public final View vwBackground;

    /**
     * Private so that instances come only through bind, which has already found every argument.
     * Many parameters share a type, so an order that differs from the call in bind would still
     * compile but would wire the wrong view to a field.
     */
    private ActivityAkeedmilesBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityLoyaltyPoints, @NonNull AppBarLayout appBarAkeedMiles,
            @NonNull ImageButton btnBack, @NonNull Button btnBuyAkeedMiles,
            @NonNull ImageButton btnInfoAkeedMiles, @NonNull CardView cardAkeedMilesHistory,
            @NonNull CardView cardBookFlightsWithFA, @NonNull CardView cardBuyPoints,
            @NonNull CardView cardLoyaltyPoints, @NonNull CardView cardPointsHistory,
            @NonNull CardView cardRedeemPoints, @NonNull CardView cardReferAFriend,
            @NonNull CardView cardUseLoyalty, @NonNull ImageView imgAkeedMilesHistoryIcon,
            @NonNull ImageView imgBookWithFlyAkeed, @NonNull ImageView imgIconBuyPoints,
            @NonNull ImageView imgIconPointsHistory, @NonNull ImageView imgIconRedeemPoints,
            @NonNull ImageView imgIconReferAFriend, @NonNull ProgressBar pbarUseMilesFirst,
            @NonNull RelativeLayout relAkeedMilesHistoryHeader,
            @NonNull RelativeLayout relEmptyAkeedMilesHistory,
            @NonNull RecyclerView rvwAkeedMilesHistory,
            @NonNull SwipeRefreshLayout swipeAkeedMilesHistory, @NonNull Switch switchUseLoyalty,
            @NonNull Toolbar toolbarAkeedMiles, @NonNull TextView tvwAkeedMilesHistoryLabel,
            @NonNull TextView tvwAkeedMilesTitle, @NonNull TextView tvwBookPlusDesc,
            @NonNull TextView tvwBookPlusPoints, @NonNull TextView tvwBookSubtitle,
            @NonNull TextView tvwBookTitle, @NonNull TextView tvwLargeMessage,
            @NonNull TextView tvwPoints, @NonNull TextView tvwPointsHistory,
            @NonNull TextView tvwPurchasePlusDesc, @NonNull TextView tvwPurchasePlusPoint,
            @NonNull TextView tvwPurchaseSubTitle, @NonNull TextView tvwPurchaseTitle,
            @NonNull TextView tvwRedeemPointsLabel, @NonNull TextView tvwReferPlusDesc,
            @NonNull TextView tvwReferPlusPoint, @NonNull TextView tvwReferSubTitle,
            @NonNull TextView tvwReferTitle, @NonNull TextView tvwSubMessage,
            @NonNull TextView tvwUseMyLoyaltyLabel, @NonNull View vwBackground) {
        // Each assignment stores a reference to a view, so the binding and the live view tree
        // share the same objects.
        this.rootView = rootView;
        this.activityLoyaltyPoints = activityLoyaltyPoints;
        this.appBarAkeedMiles = appBarAkeedMiles;
        this.btnBack = btnBack;
        this.btnBuyAkeedMiles = btnBuyAkeedMiles;
        this.btnInfoAkeedMiles = btnInfoAkeedMiles;
        this.cardAkeedMilesHistory = cardAkeedMilesHistory;
        this.cardBookFlightsWithFA = cardBookFlightsWithFA;
        this.cardBuyPoints = cardBuyPoints;
        this.cardLoyaltyPoints = cardLoyaltyPoints;
        this.cardPointsHistory = cardPointsHistory;
        this.cardRedeemPoints = cardRedeemPoints;
        this.cardReferAFriend = cardReferAFriend;
        this.cardUseLoyalty = cardUseLoyalty;
        this.imgAkeedMilesHistoryIcon = imgAkeedMilesHistoryIcon;
        this.imgBookWithFlyAkeed = imgBookWithFlyAkeed;
        this.imgIconBuyPoints = imgIconBuyPoints;
        this.imgIconPointsHistory = imgIconPointsHistory;
        this.imgIconRedeemPoints = imgIconRedeemPoints;
        this.imgIconReferAFriend = imgIconReferAFriend;
        this.pbarUseMilesFirst = pbarUseMilesFirst;
        this.relAkeedMilesHistoryHeader = relAkeedMilesHistoryHeader;
        this.relEmptyAkeedMilesHistory = relEmptyAkeedMilesHistory;
        this.rvwAkeedMilesHistory = rvwAkeedMilesHistory;
        this.swipeAkeedMilesHistory = swipeAkeedMilesHistory;
        this.switchUseLoyalty = switchUseLoyalty;
        this.toolbarAkeedMiles = toolbarAkeedMiles;
        this.tvwAkeedMilesHistoryLabel = tvwAkeedMilesHistoryLabel;
        this.tvwAkeedMilesTitle = tvwAkeedMilesTitle;
        this.tvwBookPlusDesc = tvwBookPlusDesc;
        this.tvwBookPlusPoints = tvwBookPlusPoints;
        this.tvwBookSubtitle = tvwBookSubtitle;
        this.tvwBookTitle = tvwBookTitle;
        this.tvwLargeMessage = tvwLargeMessage;
        this.tvwPoints = tvwPoints;
        this.tvwPointsHistory = tvwPointsHistory;
        this.tvwPurchasePlusDesc = tvwPurchasePlusDesc;
        this.tvwPurchasePlusPoint = tvwPurchasePlusPoint;
        this.tvwPurchaseSubTitle = tvwPurchaseSubTitle;
        this.tvwPurchaseTitle = tvwPurchaseTitle;
        this.tvwRedeemPointsLabel = tvwRedeemPointsLabel;
        this.tvwReferPlusDesc = tvwReferPlusDesc;
        this.tvwReferPlusPoint = tvwReferPlusPoint;
        this.tvwReferSubTitle = tvwReferSubTitle;
        this.tvwReferTitle = tvwReferTitle;
        this.tvwSubMessage = tvwSubMessage;
        this.tvwUseMyLoyaltyLabel = tvwUseMyLoyaltyLabel;
        this.vwBackground = vwBackground;
    }

    /**
     * Returns the same object held in activityLoyaltyPoints, typed as RelativeLayout rather than
     * the plain View that ViewBinding requires.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. As a result, LayoutInflater ignores the root's own layout_
     * attributes, and the caller installs the root itself, for example with setContentView.
     */
    @NonNull
    public static ActivityAkeedmilesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent supplies layout parameters for the new root even when attachToParent is
     * false, so the root fits that container once added later.
     */
    @NonNull
    public static ActivityAkeedmilesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when attaching. With true, inflate would
        // return the parent instead of the inflated root, and bind would then run on the wrong
        // view. Attaching is done by the explicit addView below instead.
        View root = inflater.inflate(R.layout.activity_akeedmiles, parent, false);
        // A true attachToParent needs a non-null parent. With a null parent, addView is called on
        // null and throws a NullPointerException before bind is reached.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach. If a required view is missing, the exception is thrown after
        // the root has already been added to parent.
        return bind(root);
    }

    /**
     * Accepts any already inflated tree of this layout, not just one made by inflate. The argument
     * must be a RelativeLayout, since the first step casts it and throws ClassCastException
     * otherwise.
     */
    @NonNull
    public static ActivityAkeedmilesBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. After a break it still names the view that was
        // not found, and this is the only way the error path below learns which lookup failed.
        int id;
        // Labelled block used as a single exit for failed lookups. Each null check breaks out to
        // the code after the block, while reaching the end of the block returns the finished
        // binding, so the code after the block runs only on failure.
        missingId: {
            // No lookup is needed for the root because it is the view passed in. This cast cannot
            // come back empty, but it throws ClassCastException for a root of another class.
            RelativeLayout activityLoyaltyPoints = (RelativeLayout) rootView;

            // findViewById searches the root and its whole subtree and returns the first match.
            // Its generic return type is cast to the variable's type, so a view of another class
            // under this ID throws ClassCastException here instead of leading to the null branch.
            id = R.id.appBarAkeedMiles;
            AppBarLayout appBarAkeedMiles = rootView.findViewById(id);
            // Example of stopping at the first gap: if btnBack and tvwPoints were both absent, id
            // would still equal R.id.btnBack at this break, and the error would name btnBack only.
            if (appBarAkeedMiles == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageButton btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnBuyAkeedMiles;
            Button btnBuyAkeedMiles = rootView.findViewById(id);
            if (btnBuyAkeedMiles == null) {
                break missingId;
            }

            id = R.id.btnInfoAkeedMiles;
            ImageButton btnInfoAkeedMiles = rootView.findViewById(id);
            if (btnInfoAkeedMiles == null) {
                break missingId;
            }

            id = R.id.cardAkeedMilesHistory;
            CardView cardAkeedMilesHistory = rootView.findViewById(id);
            if (cardAkeedMilesHistory == null) {
                break missingId;
            }

            id = R.id.cardBookFlightsWithFA;
            CardView cardBookFlightsWithFA = rootView.findViewById(id);
            if (cardBookFlightsWithFA == null) {
                break missingId;
            }

            id = R.id.cardBuyPoints;
            CardView cardBuyPoints = rootView.findViewById(id);
            if (cardBuyPoints == null) {
                break missingId;
            }

            id = R.id.cardLoyaltyPoints;
            CardView cardLoyaltyPoints = rootView.findViewById(id);
            if (cardLoyaltyPoints == null) {
                break missingId;
            }

            id = R.id.cardPointsHistory;
            CardView cardPointsHistory = rootView.findViewById(id);
            if (cardPointsHistory == null) {
                break missingId;
            }

            id = R.id.cardRedeemPoints;
            CardView cardRedeemPoints = rootView.findViewById(id);
            if (cardRedeemPoints == null) {
                break missingId;
            }

            id = R.id.cardReferAFriend;
            CardView cardReferAFriend = rootView.findViewById(id);
            if (cardReferAFriend == null) {
                break missingId;
            }

            id = R.id.cardUseLoyalty;
            CardView cardUseLoyalty = rootView.findViewById(id);
            if (cardUseLoyalty == null) {
                break missingId;
            }

            id = R.id.imgAkeedMilesHistoryIcon;
            ImageView imgAkeedMilesHistoryIcon = rootView.findViewById(id);
            if (imgAkeedMilesHistoryIcon == null) {
                break missingId;
            }

            id = R.id.imgBookWithFlyAkeed;
            ImageView imgBookWithFlyAkeed = rootView.findViewById(id);
            if (imgBookWithFlyAkeed == null) {
                break missingId;
            }

            id = R.id.imgIconBuyPoints;
            ImageView imgIconBuyPoints = rootView.findViewById(id);
            if (imgIconBuyPoints == null) {
                break missingId;
            }

            id = R.id.imgIconPointsHistory;
            ImageView imgIconPointsHistory = rootView.findViewById(id);
            if (imgIconPointsHistory == null) {
                break missingId;
            }

            id = R.id.imgIconRedeemPoints;
            ImageView imgIconRedeemPoints = rootView.findViewById(id);
            if (imgIconRedeemPoints == null) {
                break missingId;
            }

            id = R.id.imgIconReferAFriend;
            ImageView imgIconReferAFriend = rootView.findViewById(id);
            if (imgIconReferAFriend == null) {
                break missingId;
            }

            id = R.id.pbarUseMilesFirst;
            ProgressBar pbarUseMilesFirst = rootView.findViewById(id);
            if (pbarUseMilesFirst == null) {
                break missingId;
            }

            id = R.id.relAkeedMilesHistoryHeader;
            RelativeLayout relAkeedMilesHistoryHeader = rootView.findViewById(id);
            if (relAkeedMilesHistoryHeader == null) {
                break missingId;
            }

            id = R.id.relEmptyAkeedMilesHistory;
            RelativeLayout relEmptyAkeedMilesHistory = rootView.findViewById(id);
            if (relEmptyAkeedMilesHistory == null) {
                break missingId;
            }

            id = R.id.rvwAkeedMilesHistory;
            RecyclerView rvwAkeedMilesHistory = rootView.findViewById(id);
            if (rvwAkeedMilesHistory == null) {
                break missingId;
            }

            id = R.id.swipeAkeedMilesHistory;
            SwipeRefreshLayout swipeAkeedMilesHistory = rootView.findViewById(id);
            if (swipeAkeedMilesHistory == null) {
                break missingId;
            }

            id = R.id.switchUseLoyalty;
            Switch switchUseLoyalty = rootView.findViewById(id);
            if (switchUseLoyalty == null) {
                break missingId;
            }

            id = R.id.toolbarAkeedMiles;
            Toolbar toolbarAkeedMiles = rootView.findViewById(id);
            if (toolbarAkeedMiles == null) {
                break missingId;
            }

            id = R.id.tvwAkeedMilesHistoryLabel;
            TextView tvwAkeedMilesHistoryLabel = rootView.findViewById(id);
            if (tvwAkeedMilesHistoryLabel == null) {
                break missingId;
            }

            id = R.id.tvwAkeedMilesTitle;
            TextView tvwAkeedMilesTitle = rootView.findViewById(id);
            if (tvwAkeedMilesTitle == null) {
                break missingId;
            }

            id = R.id.tvwBookPlusDesc;
            TextView tvwBookPlusDesc = rootView.findViewById(id);
            if (tvwBookPlusDesc == null) {
                break missingId;
            }

            id = R.id.tvwBookPlusPoints;
            TextView tvwBookPlusPoints = rootView.findViewById(id);
            if (tvwBookPlusPoints == null) {
                break missingId;
            }

            id = R.id.tvwBookSubtitle;
            TextView tvwBookSubtitle = rootView.findViewById(id);
            if (tvwBookSubtitle == null) {
                break missingId;
            }

            id = R.id.tvwBookTitle;
            TextView tvwBookTitle = rootView.findViewById(id);
            if (tvwBookTitle == null) {
                break missingId;
            }

            id = R.id.tvwLargeMessage;
            TextView tvwLargeMessage = rootView.findViewById(id);
            if (tvwLargeMessage == null) {
                break missingId;
            }

            id = R.id.tvwPoints;
            TextView tvwPoints = rootView.findViewById(id);
            if (tvwPoints == null) {
                break missingId;
            }

            id = R.id.tvwPointsHistory;
            TextView tvwPointsHistory = rootView.findViewById(id);
            if (tvwPointsHistory == null) {
                break missingId;
            }

            id = R.id.tvwPurchasePlusDesc;
            TextView tvwPurchasePlusDesc = rootView.findViewById(id);
            if (tvwPurchasePlusDesc == null) {
                break missingId;
            }

            id = R.id.tvwPurchasePlusPoint;
            TextView tvwPurchasePlusPoint = rootView.findViewById(id);
            if (tvwPurchasePlusPoint == null) {
                break missingId;
            }

            id = R.id.tvwPurchaseSubTitle;
            TextView tvwPurchaseSubTitle = rootView.findViewById(id);
            if (tvwPurchaseSubTitle == null) {
                break missingId;
            }

            id = R.id.tvwPurchaseTitle;
            TextView tvwPurchaseTitle = rootView.findViewById(id);
            if (tvwPurchaseTitle == null) {
                break missingId;
            }

            id = R.id.tvwRedeemPointsLabel;
            TextView tvwRedeemPointsLabel = rootView.findViewById(id);
            if (tvwRedeemPointsLabel == null) {
                break missingId;
            }

            id = R.id.tvwReferPlusDesc;
            TextView tvwReferPlusDesc = rootView.findViewById(id);
            if (tvwReferPlusDesc == null) {
                break missingId;
            }

            id = R.id.tvwReferPlusPoint;
            TextView tvwReferPlusPoint = rootView.findViewById(id);
            if (tvwReferPlusPoint == null) {
                break missingId;
            }

            id = R.id.tvwReferSubTitle;
            TextView tvwReferSubTitle = rootView.findViewById(id);
            if (tvwReferSubTitle == null) {
                break missingId;
            }

            id = R.id.tvwReferTitle;
            TextView tvwReferTitle = rootView.findViewById(id);
            if (tvwReferTitle == null) {
                break missingId;
            }

            id = R.id.tvwSubMessage;
            TextView tvwSubMessage = rootView.findViewById(id);
            if (tvwSubMessage == null) {
                break missingId;
            }

            id = R.id.tvwUseMyLoyaltyLabel;
            TextView tvwUseMyLoyaltyLabel = rootView.findViewById(id);
            if (tvwUseMyLoyaltyLabel == null) {
                break missingId;
            }

            // Last lookup. Once this passes, every local is non-null and control reaches the
            // return at the end of the labelled block.
            id = R.id.vwBackground;
            View vwBackground = rootView.findViewById(id);
            if (vwBackground == null) {
                break missingId;
            }

            // The cast of rootView here gives the same object already held in
            // activityLoyaltyPoints. The argument list must line up position by position with the
            // constructor's parameters.
            return new ActivityAkeedmilesBinding((RelativeLayout) rootView, activityLoyaltyPoints,
                    appBarAkeedMiles, btnBack, btnBuyAkeedMiles, btnInfoAkeedMiles,
                    cardAkeedMilesHistory, cardBookFlightsWithFA, cardBuyPoints, cardLoyaltyPoints,
                    cardPointsHistory, cardRedeemPoints, cardReferAFriend, cardUseLoyalty,
                    imgAkeedMilesHistoryIcon, imgBookWithFlyAkeed, imgIconBuyPoints,
                    imgIconPointsHistory, imgIconRedeemPoints, imgIconReferAFriend,
                    pbarUseMilesFirst, relAkeedMilesHistoryHeader, relEmptyAkeedMilesHistory,
                    rvwAkeedMilesHistory, swipeAkeedMilesHistory, switchUseLoyalty,
                    toolbarAkeedMiles, tvwAkeedMilesHistoryLabel, tvwAkeedMilesTitle,
                    tvwBookPlusDesc, tvwBookPlusPoints, tvwBookSubtitle, tvwBookTitle,
                    tvwLargeMessage, tvwPoints, tvwPointsHistory, tvwPurchasePlusDesc,
                    tvwPurchasePlusPoint, tvwPurchaseSubTitle, tvwPurchaseTitle,
                    tvwRedeemPointsLabel, tvwReferPlusDesc, tvwReferPlusPoint, tvwReferSubTitle,
                    tvwReferTitle, tvwSubMessage, tvwUseMyLoyaltyLabel, vwBackground);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // resource name of the form package:type/entry, so the message identifies the view by name
        // rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull contract of bind. Callers need no
        // null check on the result, and a layout that lacks a view fails at binding time rather
        // than later at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
