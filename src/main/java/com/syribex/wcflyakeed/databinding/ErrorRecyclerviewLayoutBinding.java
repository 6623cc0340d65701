/*
 * Inflates the error_recyclerview_layout layout and exposes its LinearLayout root with the
 * tvwLargeMessage and tvwMessage TextViews. inflate produces the tree and passes it to bind. bind
 * either returns a binding with both views resolved or throws a NullPointerException naming the
 * first one it could not find.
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

public final class ErrorRecyclerviewLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvwLargeMessage;

    @NonNull
    public final TextView tvwMessage;

    private ErrorRecyclerviewLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvwLargeMessage, @NonNull TextView tvwMessage) {
        this.rootView = rootView;
        this.tvwLargeMessage = tvwLargeMessage;
        this.tvwMessage = tvwMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload for a standalone view with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. When attachToParent is true, the explicit addView below
        // does it and needs parent to be non-null.
        View root = inflater.inflate(R.layout.error_recyclerview_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorRecyclerviewLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The labelled block gives both lookups one failure exit. id always holds the last
            // resource searched.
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

            // Reached only when both lookups returned views. A root that is not a LinearLayout
            // throws ClassCastException here.
            return new ErrorRecyclerviewLayoutBinding((LinearLayout) rootView, tvwLargeMessage,
                    tvwMessage);
        }
        // If several children are absent, only the first in lookup order appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
