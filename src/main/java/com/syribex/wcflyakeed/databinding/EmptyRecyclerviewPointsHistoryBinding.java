/*
 * Inflates the empty_recyclerview_points_history layout and keeps typed references to its
 * RelativeLayout root and its two TextViews. Both inflate overloads end in bind, which looks up
 * each required child before building the object, so a returned binding never holds a null view.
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

public final class EmptyRecyclerviewPointsHistoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvwLargeMessage;

    @NonNull
    public final TextView tvwSubMessage;

    private EmptyRecyclerviewPointsHistoryBinding(@NonNull RelativeLayout rootView,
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
    public static EmptyRecyclerviewPointsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false gives a detached view, and its layout parameters come from no
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyRecyclerviewPointsHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done by hand below. A
        // non-null parent still supplies the layout parameters, and attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.empty_recyclerview_points_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyRecyclerviewPointsHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup, so after a break it still names the view that was not
            // found.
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

            return new EmptyRecyclerviewPointsHistoryBinding((RelativeLayout) rootView,
                    tvwLargeMessage, tvwSubMessage);
        }
        // The message carries the full resource name of the first missing id, in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
