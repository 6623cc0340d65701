/*
 * Binds the error_recyclerview_passengers layout: a RelativeLayout root holding tvwLargeMessage
 * and tvwSubMessage TextViews. Both inflate overloads funnel into bind. bind resolves the two
 * children in order and stops at the first one missing, throwing a NullPointerException with its
 * resource name.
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

public final class ErrorRecyclerviewPassengersBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvwLargeMessage;

    @NonNull
    public final TextView tvwSubMessage;

    private ErrorRecyclerviewPassengersBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvwLargeMessage, @NonNull TextView tvwSubMessage) {
        this.rootView = rootView;
        this.tvwLargeMessage = tvwLargeMessage;
        this.tvwSubMessage = tvwSubMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorRecyclerviewPassengersBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorRecyclerviewPassengersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false. A non-null parent only supplies layout parameters here, and
        // attaching happens in the branch below.
        View root = inflater.inflate(R.layout.error_recyclerview_passengers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorRecyclerviewPassengersBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Setting id before the lookup keeps the failure path accurate. If this view is
            // absent, its id is the one reported.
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

            // The cast requires the layout root to be a RelativeLayout.
            return new ErrorRecyclerviewPassengersBinding((RelativeLayout) rootView, tvwLargeMessage,
                    tvwSubMessage);
        }
        // Example: if tvwLargeMessage resolves but tvwSubMessage does not, id equals
        // R.id.tvwSubMessage and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
