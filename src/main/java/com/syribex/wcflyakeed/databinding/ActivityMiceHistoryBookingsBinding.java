/*
 * Binds the bookings history layout: its ConstraintLayout root and ten required children,
 * including a RecyclerView, a SwipeRefreshLayout and the RelativeLayout with two image views and a
 * message text. Inflating and binding are separate steps. inflate builds the tree and bind
 * resolves each id in a fixed order, calling the private constructor only when all are present.
 * The first missing id ends binding with a NullPointerException, so each instance holds every view
 * and its final fields never change.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

/**
 * Implements ViewBinding, so getRoot gives generic code the root view of this layout.
 */
public final class ActivityMiceHistoryBookingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageButton btnBack;

    /**
     * Both empty-state images are required by bind, so a layout must contain each id even if one
     * is never shown; visibility plays no part in the lookup.
     */
    @NonNull
    public final ImageView imgEmptyBookingsBackground;

    @NonNull
    public final ImageView imgEmptyBookingsBackgroundRamadan;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Required like the list itself, so the layout must contain both the list and this container
     * at the same time.
     */
    @NonNull
    public final RelativeLayout relEmptyBookings;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final TextView toolBarTitle;

    @NonNull
    public final TextView tvwLargeMessage;

    /**
     * Private and reached only from bind, after all ten lookups have returned non-null views; it
     * assigns the arguments without checks.
     */
    private ActivityMiceHistoryBookingsBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull AppBarLayout appBarLayout,
                                               @NonNull ImageButton btnBack,
                                               @NonNull ImageView imgEmptyBookingsBackground,
                                               @NonNull ImageView imgEmptyBookingsBackgroundRamadan,
                                               @NonNull RecyclerView recyclerView,
                                               @NonNull RelativeLayout relEmptyBookings,
                                               @NonNull SwipeRefreshLayout swipeRefreshLayout,
                                               @NonNull Toolbar toolBar, @NonNull TextView toolBarTitle,
                                               @NonNull TextView tvwLargeMessage) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnBack = btnBack;
        this.imgEmptyBookingsBackground = imgEmptyBookingsBackground;
        this.imgEmptyBookingsBackgroundRamadan = imgEmptyBookingsBackgroundRamadan;
        this.recyclerView = recyclerView;
        this.relEmptyBookings = relEmptyBookings;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolBar = toolBar;
        this.toolBarTitle = toolBarTitle;
        this.tvwLargeMessage = tvwLargeMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMiceHistoryBookingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no container layout parameters and is not attached to
        // anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMiceHistoryBookingsBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root for bind;
        // the parent, when given, only shapes the root's layout parameters.
        View root = inflater.inflate(R.layout.activity_mice_history_bookings, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it;
        // the view is attached before bind checks its children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMiceHistoryBookingsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id still in "id".
        int id;
        // Lookups run top to bottom, and the first failure is the one reported; with both
        // recyclerView and tvwLargeMessage absent, the message names recyclerView.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageButton btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.imgEmptyBookingsBackground;
            // The found view is cast to ImageView; a different class under this id throws a
            // ClassCastException instead of the missing-view error.
            ImageView imgEmptyBookingsBackground = rootView.findViewById(id);
            if (imgEmptyBookingsBackground == null) {
                break missingId;
            }

            id = R.id.imgEmptyBookingsBackgroundRamadan;
            ImageView imgEmptyBookingsBackgroundRamadan = rootView.findViewById(id);
            if (imgEmptyBookingsBackgroundRamadan == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.relEmptyBookings;
            RelativeLayout relEmptyBookings = rootView.findViewById(id);
            if (relEmptyBookings == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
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

            id = R.id.tvwLargeMessage;
            TextView tvwLargeMessage = rootView.findViewById(id);
            if (tvwLargeMessage == null) {
                break missingId;
            }

            // Every child has been found by now; the cast requires the root itself to be a
            // ConstraintLayout, or a ClassCastException is thrown.
            return new ActivityMiceHistoryBookingsBinding((ConstraintLayout) rootView, appBarLayout,
                    btnBack, imgEmptyBookingsBackground, imgEmptyBookingsBackgroundRamadan,
                    recyclerView, relEmptyBookings, swipeRefreshLayout, toolBar, toolBarTitle,
                    tvwLargeMessage);
        }
        // Reached only by a break, with id holding the failed lookup's id; getResourceName turns
        // it into a full name such as "<package>:id/relEmptyBookings" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
