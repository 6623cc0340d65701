/*
 * Binds the error_recyclerview_identifications_layout layout: a LinearLayout root with
 * tvwLargeMessage and tvwMessage TextViews. The short inflate delegates to the full one. The full
 * one inflates, optionally adds the root to parent, and calls bind. bind confirms both children
 * exist before constructing, so a binding never carries a null field.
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

public final class ErrorRecyclerviewIdentificationsLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvwLargeMessage;

    @NonNull
    public final TextView tvwMessage;

    private ErrorRecyclerviewIdentificationsLayoutBinding(@NonNull LinearLayout rootView,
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
    public static ErrorRecyclerviewIdentificationsLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorRecyclerviewIdentificationsLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching. The attachToParent branch below adds the view itself and
        // throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.error_recyclerview_identifications_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorRecyclerviewIdentificationsLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is overwritten before each search, so the error after the block names the exact
            // view that was missing.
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

            // A LinearLayout root is required here, matching the type getRoot returns.
            return new ErrorRecyclerviewIdentificationsLayoutBinding((LinearLayout) rootView,
                    tvwLargeMessage, tvwMessage);
        }
        // Turns the integer id into its resource name for a readable exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
