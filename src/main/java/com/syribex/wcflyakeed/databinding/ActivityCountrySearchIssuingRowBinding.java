/*
 * Gives typed access to the flag image and country text of one activity_country_search_issuing_row
 * item, built by inflate or bind in the same way as the other bindings in this package.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

/**
 * Unlike the other bindings here, it has no public field for the root itself; the top-level view
 * is reached only through getRoot.
 */
public final class ActivityCountrySearchIssuingRowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgFlagIcon;

    @NonNull
    public final TextView tvwCountry;

    private ActivityCountrySearchIssuingRowBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgFlagIcon, @NonNull TextView tvwCountry) {
        this.rootView = rootView;
        this.imgFlagIcon = imgFlagIcon;
        this.tvwCountry = tvwCountry;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCountrySearchIssuingRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCountrySearchIssuingRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a parent with attachToParent false gives the row layout params suited to that
        // parent without adding it.
        View root = inflater.inflate(R.layout.activity_country_search_issuing_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the two child IDs first and only then casts the root, so a root that is not a
     * RelativeLayout throws ClassCastException only after both lookups succeed; a missing child
     * throws NullPointerException first.
     */
    @NonNull
    public static ActivityCountrySearchIssuingRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imgFlagIcon;
            ImageView imgFlagIcon = rootView.findViewById(id);
            if (imgFlagIcon == null) {
                break missingId;
            }

            id = R.id.tvwCountry;
            TextView tvwCountry = rootView.findViewById(id);
            if (tvwCountry == null) {
                break missingId;
            }

            return new ActivityCountrySearchIssuingRowBinding((RelativeLayout) rootView, imgFlagIcon,
                    tvwCountry);
        }
        // id still holds the failed lookup, for example tvwCountry when the flag image was found
        // but the text view was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
