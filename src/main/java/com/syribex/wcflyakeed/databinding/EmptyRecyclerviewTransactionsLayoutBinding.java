/*
 * Inflates the empty_recyclerview_transactions_layout layout and exposes its RelativeLayout root
 * plus the tvwLargeMessage and tvwMessage TextViews. inflate produces the view tree and hands it
 * to bind. bind checks each child in a fixed order and either returns a complete binding or throws
 * naming the absent view.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class EmptyRecyclerviewTransactionsLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvwLargeMessage;

    @NonNull
    public final TextView tvwMessage;

    private EmptyRecyclerviewTransactionsLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvwLargeMessage, @NonNull TextView tvwMessage) {
        this.rootView = rootView;
        this.tvwLargeMessage = tvwLargeMessage;
        this.tvwMessage = tvwMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyRecyclerviewTransactionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller gets a standalone root view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyRecyclerviewTransactionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true, because the root is added
        // to parent explicitly afterwards.
        View root = inflater.inflate(R.layout.empty_recyclerview_transactions_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyRecyclerviewTransactionsLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookups run in declaration order. If tvwLargeMessage is absent, tvwMessage is
            // never searched for.
            id = R.id.tvwLargeMessage;
            TextView tvwLargeMessage = rootView.findViewById(id);
            if (tvwLargeMessage == null) {
                break missingId;
            }

            id = R.id.tvwMessage;
            TextView tvwMessage = rootView.findViewById(id);
            if (tvwMessage == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout, or this cast throws ClassCastException
            // instead of the missing-view error.
            return new EmptyRecyclerviewTransactionsLayoutBinding((RelativeLayout) rootView,
                    tvwLargeMessage, tvwMessage);
        }
        // Reached only through a break, with id holding the resource that findViewById could not
        // resolve.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
