/*
 * Binds the bottom_seat_details_layout resource, a RelativeLayout root with one required button
 * that bind finds by ID. Both inflate overloads funnel into bind. The root is exposed twice, as
 * rootView and as fragmentHistoryMenuBottom, and the two are the same object.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class BottomSeatDetailsLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnDoneSeatSelection;

    @NonNull
    public final RelativeLayout fragmentHistoryMenuBottom;

    private BottomSeatDetailsLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnDoneSeatSelection, @NonNull RelativeLayout fragmentHistoryMenuBottom) {
        this.rootView = rootView;
        this.btnDoneSeatSelection = btnDoneSeatSelection;
        this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSeatDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSeatDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_seat_details_layout, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSeatDetailsLayoutBinding bind(@NonNull View rootView) {
        // Only this one lookup can fail, so a single null check replaces the labeled block used by
        // bindings that look up several views.
        int id = R.id.btnDoneSeatSelection;
        Button btnDoneSeatSelection = rootView.findViewById(id);
        if (btnDoneSeatSelection == null) {
            // The message names the missing button's resource so the failure points at the layout.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // No search is made for this field: it is the root view itself, so it and rootView refer
        // to the same RelativeLayout, and a root of another type fails here with
        // ClassCastException.
        RelativeLayout fragmentHistoryMenuBottom = (RelativeLayout) rootView;

        return new BottomSeatDetailsLayoutBinding((RelativeLayout) rootView,
                btnDoneSeatSelection, fragmentHistoryMenuBottom);
    }
}
