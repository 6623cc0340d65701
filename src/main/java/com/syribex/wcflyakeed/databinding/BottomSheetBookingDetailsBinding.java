/*
 * Gives typed access to the bottom_sheet_booking_details layout, a RelativeLayout root with three
 * text views found by ID. Both inflate overloads create the view tree and pass it to bind, which
 * can also be called alone on a view inflated elsewhere. bind resolves the three children in
 * order. A missing one ends the search and raises an exception carrying that view's resource name,
 * so a binding exists only when all three were found.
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

public final class BottomSheetBookingDetailsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvwBottomSheetTitle;

    @NonNull
    public final TextView tvwCancelBooking;

    @NonNull
    public final TextView tvwChangeBooking;

    private BottomSheetBookingDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvwBottomSheetTitle, @NonNull TextView tvwCancelBooking,
            @NonNull TextView tvwChangeBooking) {
        this.rootView = rootView;
        this.tvwBottomSheetTitle = tvwBottomSheetTitle;
        this.tvwCancelBooking = tvwCancelBooking;
        this.tvwChangeBooking = tvwChangeBooking;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the returned root has no parent and has to be added to
        // a container by the caller before it can be shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes inflate return the layout root itself, which is the
        // view bind expects.
        View root = inflater.inflate(R.layout.bottom_sheet_booking_details, parent, false);
        // attachToParent true with a null parent throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetBookingDetailsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump to one shared throw below instead of
        // repeating it three times; id keeps the value set just before the failing lookup.
        missingId: {
            id = R.id.tvwBottomSheetTitle;
            TextView tvwBottomSheetTitle = rootView.findViewById(id);
            if (tvwBottomSheetTitle == null) {
                break missingId;
            }

            id = R.id.tvwCancelBooking;
            TextView tvwCancelBooking = rootView.findViewById(id);
            if (tvwCancelBooking == null) {
                break missingId;
            }

            id = R.id.tvwChangeBooking;
            TextView tvwChangeBooking = rootView.findViewById(id);
            if (tvwChangeBooking == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top element is not a
            // RelativeLayout.
            return new BottomSheetBookingDetailsBinding((RelativeLayout) rootView,
                    tvwBottomSheetTitle, tvwCancelBooking, tvwChangeBooking);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
