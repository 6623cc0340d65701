/*
 * Inflates and binds the error_recyclerview_bookings layout: a LinearLayout root with
 * tvwLargeMessage and tvwSubMessage TextViews. Callers go through inflate, which attaches on
 * request and then calls bind, or call bind directly on an existing view. Either way, both
 * children must be present or a NullPointerException names the missing one.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class ErrorRecyclerviewBookingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvwLargeMessage;

    @NonNull
    public final TextView tvwSubMessage;

    private ErrorRecyclerviewBookingsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvwLargeMessage, @NonNull TextView tvwSubMessage) {
        this.rootView = rootView;
        this.tvwLargeMessage = tvwLargeMessage;
        this.tvwSubMessage = tvwSubMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorRecyclerviewBookingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflation with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorRecyclerviewBookingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to the explicit addView below. The inflater only uses parent, if
        // any, to create matching layout parameters.
        View root = inflater.inflate(R.layout.error_recyclerview_bookings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorRecyclerviewBookingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The labelled block lets any failed lookup jump to one shared error path. Before the
            // jump, id records which resource was being searched.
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

            // Built only after both lookups succeeded. rootView must be a LinearLayout for the
            // cast to hold.
            return new ErrorRecyclerviewBookingsBinding((LinearLayout) rootView, tvwLargeMessage,
                    tvwSubMessage);
        }
        // Example: with tvwLargeMessage found but tvwSubMessage absent, id still holds
        // R.id.tvwSubMessage, and that entry's name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
