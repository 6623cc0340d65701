/*
 * Holds the views of the error_recyclerview_cities layout: a RelativeLayout root and the
 * tvwLargeMessage and tvwSubMessage TextViews. inflate creates the tree and passes it to bind.
 * bind resolves each child and returns a fully populated binding, or throws a NullPointerException
 * naming the first child it could not find.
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

public final class ErrorRecyclerviewCitiesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvwLargeMessage;

    @NonNull
    public final TextView tvwSubMessage;

    private ErrorRecyclerviewCitiesBinding(@NonNull RelativeLayout rootView,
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
    public static ErrorRecyclerviewCitiesBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and never attaches, so the returned root has no container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorRecyclerviewCitiesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. Attaching, when requested, follows as a separate addView
        // and requires a non-null parent.
        View root = inflater.inflate(R.layout.error_recyclerview_cities, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorRecyclerviewCitiesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order of lookups decides which id is reported when several children are missing:
            // the first absent one wins.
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

            // The cast assumes the layout's root element is a RelativeLayout. Otherwise
            // ClassCastException is thrown.
            return new ErrorRecyclerviewCitiesBinding((RelativeLayout) rootView, tvwLargeMessage,
                    tvwSubMessage);
        }
        // Converts id to its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
