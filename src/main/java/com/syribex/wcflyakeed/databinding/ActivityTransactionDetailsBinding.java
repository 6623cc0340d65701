/*
 * Builds a typed holder for the transaction details screen. inflate creates the view tree from
 * R.layout.activity_transaction_details and passes it to bind. bind looks up each required child
 * by id, in a fixed order, and throws a NullPointerException naming the first id it cannot find.
 * The root is cast to CoordinatorLayout and stored twice. One child is not stored as a view but
 * wrapped by ActivityTransactionDetailsContentRevampedBinding.bind, so its inner views are reached
 * through that nested binding.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

/**
 * Instances come only from the static inflate and bind methods, because the constructor is
 * private.
 */
public final class ActivityTransactionDetailsBinding implements ViewBinding {
    /**
     * The same object as activityTransactionDetails, because bind casts the one root view for
     * both.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout activityTransactionDetails;

    @NonNull
    public final AppBarLayout appBarTransactionDetails;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final ImageButton btnDownloadInvoice;

    @NonNull
    public final Toolbar toolbarTransactionDetails;

    /**
     * Holds a binding built from the view with id transaction_details_content, not that view
     * itself.
     */
    @NonNull
    public final ActivityTransactionDetailsContentRevampedBinding transactionDetailsContent;

    @NonNull
    public final TextView tvwTitleMain;

    private ActivityTransactionDetailsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout activityTransactionDetails,
            @NonNull AppBarLayout appBarTransactionDetails, @NonNull ImageButton btnBack,
            @NonNull ImageButton btnDownloadInvoice, @NonNull Toolbar toolbarTransactionDetails,
            @NonNull ActivityTransactionDetailsContentRevampedBinding transactionDetailsContent,
            @NonNull TextView tvwTitleMain) {
        this.rootView = rootView;
        this.activityTransactionDetails = activityTransactionDetails;
        this.appBarTransactionDetails = appBarTransactionDetails;
        this.btnBack = btnBack;
        this.btnDownloadInvoice = btnDownloadInvoice;
        this.toolbarTransactionDetails = toolbarTransactionDetails;
        this.transactionDetailsContent = transactionDetailsContent;
        this.tvwTitleMain = tvwTitleMain;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Never attaches the new root, so the caller must place getRoot() in a view hierarchy.
     */
    @NonNull
    public static ActivityTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the new root rather than the parent, which bind
        // needs for its root cast. A non-null parent still supplies layout parameters. With
        // attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_transaction_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTransactionDetailsBinding bind(@NonNull View rootView) {
        // Any missing view leaves the block with its id set, for the error below.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root of another class throws
            // ClassCastException instead of the missing-view error.
            CoordinatorLayout activityTransactionDetails = (CoordinatorLayout) rootView;

            id = R.id.appBarTransactionDetails;
            AppBarLayout appBarTransactionDetails = rootView.findViewById(id);
            if (appBarTransactionDetails == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageButton btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnDownloadInvoice;
            ImageButton btnDownloadInvoice = rootView.findViewById(id);
            if (btnDownloadInvoice == null) {
                break missingId;
            }

            id = R.id.toolbarTransactionDetails;
            Toolbar toolbarTransactionDetails = rootView.findViewById(id);
            if (toolbarTransactionDetails == null) {
                break missingId;
            }

            id = R.id.transaction_details_content;
            View transactionDetailsContent = rootView.findViewById(id);
            if (transactionDetailsContent == null) {
                break missingId;
            }
            // Runs only after the content view is found, and any exception it throws leaves here
            // before tvwTitleMain is checked.
            ActivityTransactionDetailsContentRevampedBinding binding_transactionDetailsContent = ActivityTransactionDetailsContentRevampedBinding.bind(transactionDetailsContent);

            id = R.id.tvwTitleMain;
            TextView tvwTitleMain = rootView.findViewById(id);
            if (tvwTitleMain == null) {
                break missingId;
            }

            return new ActivityTransactionDetailsBinding((CoordinatorLayout) rootView,
                    activityTransactionDetails, appBarTransactionDetails, btnBack,
                    btnDownloadInvoice, toolbarTransactionDetails, binding_transactionDetailsContent,
                    tvwTitleMain);
        }
        // Example: if btnBack is absent, id still holds R.id.btnBack, and the message ends with
        // its full resource name in the form package:id/btnBack.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
