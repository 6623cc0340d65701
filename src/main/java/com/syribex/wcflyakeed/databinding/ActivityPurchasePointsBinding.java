/*
 * Binds the views of the activity_purchase_points layout to typed final fields, so callers reach
 * each child without their own findViewById calls. Callers either inflate the layout through
 * inflate, which passes the new root on to bind, or hand an already inflated root straight to
 * bind. bind looks up ten child ids in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names it; it calls the private constructor only when every
 * lookup succeeded. An instance holds nothing but these view references and never reassigns them.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

public final class ActivityPurchasePointsBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes the one root view for both this and activityPurchasePoints,
     * so they are the same object.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout activityPurchasePoints;

    @NonNull
    public final AppBarLayout appBarCards;

    /**
     * Every public field is non-null by construction, because bind throws before building an
     * instance if any lookup returns null.
     */
    @NonNull
    public final ImageButton btnAddNewCard;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final RelativeLayout relEmptyCards;

    @NonNull
    public final RecyclerView rvwCreditCards;

    @NonNull
    public final SwipeRefreshLayout swipeCreditCards;

    @NonNull
    public final Toolbar toolbarCards;

    @NonNull
    public final TextView tvwCardsTitle;

    @NonNull
    public final TextView tvwLargeMessage;

    @NonNull
    public final TextView tvwSubMessage;

    /**
     * Private, so every instance comes from bind after each view has been found; it only stores
     * references and checks nothing itself.
     */
    private ActivityPurchasePointsBinding(@NonNull CoordinatorLayout rootView,
                                          @NonNull CoordinatorLayout activityPurchasePoints,
                                          @NonNull AppBarLayout appBarCards,
                                          @NonNull ImageButton btnAddNewCard,
                                          @NonNull ImageButton btnBack,
                                          @NonNull RelativeLayout relEmptyCards,
                                          @NonNull RecyclerView rvwCreditCards,
                                          @NonNull SwipeRefreshLayout swipeCreditCards,
                                          @NonNull Toolbar toolbarCards, @NonNull TextView tvwCardsTitle,
                                          @NonNull TextView tvwLargeMessage,
                                          @NonNull TextView tvwSubMessage) {
        this.rootView = rootView;
        this.activityPurchasePoints = activityPurchasePoints;
        this.appBarCards = appBarCards;
        this.btnAddNewCard = btnAddNewCard;
        this.btnBack = btnBack;
        this.relEmptyCards = relEmptyCards;
        this.rvwCreditCards = rvwCreditCards;
        this.swipeCreditCards = swipeCreditCards;
        this.toolbarCards = toolbarCards;
        this.tvwCardsTitle = tvwCardsTitle;
        this.tvwLargeMessage = tvwLargeMessage;
        this.tvwSubMessage = tvwSubMessage;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Narrows the ViewBinding return type to CoordinatorLayout, which the cast in bind
        // guarantees for the stored object.
        return rootView;
    }

    @NonNull
    public static ActivityPurchasePointsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is attached nowhere;
        // the caller places it, for example with setContentView(binding.getRoot()).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPurchasePointsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than the
        // parent, while parent still lets the inflater build layout params for it; attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.activity_purchase_points, parent, false);
        if (attachToParent) {
            // Precondition: when attachToParent is true, parent must be non-null, since addView is
            // called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPurchasePointsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by resource name.
        int id;
        // Each failed lookup breaks out of this block to the throw below; the return inside it is
        // reached only when all ten views were found.
        missingId: {
            // Cast, not looked up by id, so a root that is not a CoordinatorLayout fails here with
            // ClassCastException before any id is checked.
            CoordinatorLayout activityPurchasePoints = (CoordinatorLayout) rootView;

            id = R.id.appBarCards;
            AppBarLayout appBarCards = rootView.findViewById(id);
            if (appBarCards == null) {
                break missingId;
            }

            id = R.id.btnAddNewCard;
            ImageButton btnAddNewCard = rootView.findViewById(id);
            if (btnAddNewCard == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageButton btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.relEmptyCards;
            RelativeLayout relEmptyCards = rootView.findViewById(id);
            if (relEmptyCards == null) {
                break missingId;
            }

            id = R.id.rvwCreditCards;
            RecyclerView rvwCreditCards = rootView.findViewById(id);
            if (rvwCreditCards == null) {
                break missingId;
            }

            id = R.id.swipeCreditCards;
            SwipeRefreshLayout swipeCreditCards = rootView.findViewById(id);
            if (swipeCreditCards == null) {
                break missingId;
            }

            id = R.id.toolbarCards;
            Toolbar toolbarCards = rootView.findViewById(id);
            if (toolbarCards == null) {
                break missingId;
            }

            id = R.id.tvwCardsTitle;
            TextView tvwCardsTitle = rootView.findViewById(id);
            if (tvwCardsTitle == null) {
                break missingId;
            }

            id = R.id.tvwLargeMessage;
            TextView tvwLargeMessage = rootView.findViewById(id);
            if (tvwLargeMessage == null) {
                break missingId;
            }

            id = R.id.tvwSubMessage;
            TextView tvwSubMessage = rootView.findViewById(id);
            if (tvwSubMessage == null) {
                break missingId;
            }

            return new ActivityPurchasePointsBinding((CoordinatorLayout) rootView, activityPurchasePoints,
                    appBarCards, btnAddNewCard, btnBack, relEmptyCards, rvwCreditCards, swipeCreditCards,
                    toolbarCards, tvwCardsTitle, tvwLargeMessage, tvwSubMessage);
        }
        // Reached only through a break, with id holding the first missing lookup: if tvwCardsTitle
        // were absent, the tvwLargeMessage and tvwSubMessage lookups never run and the message
        // names tvwCardsTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
