/*
 * Inflates the error_recyclerview_flights_layout layout and binds its RelativeLayout root and its
 * tvwLargeMessage and tvwMessage TextViews. inflate attaches the root to a parent only on request,
 * then calls bind. bind checks both children in order and throws a named NullPointerException on
 * the first absent one.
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

public final class ErrorRecyclerviewFlightsLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvwLargeMessage;

    @NonNull
    public final TextView tvwMessage;

    private ErrorRecyclerviewFlightsLayoutBinding(@NonNull RelativeLayout rootView,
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
    public static ErrorRecyclerviewFlightsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation, with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorRecyclerviewFlightsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false regardless of attachToParent, since attaching is done
        // explicitly just after. A given parent still shapes the layout parameters.
        View root = inflater.inflate(R.layout.error_recyclerview_flights_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorRecyclerviewFlightsLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Recording id before each lookup is what lets the shared error path report the
            // correct view after a break.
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

            // Creates the binding once both views resolved. The cast requires a RelativeLayout
            // root.
            return new ErrorRecyclerviewFlightsLayoutBinding((RelativeLayout) rootView,
                    tvwLargeMessage, tvwMessage);
        }
        // Example: if the layout lacks tvwLargeMessage, the message names that id, and tvwMessage
        // is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
