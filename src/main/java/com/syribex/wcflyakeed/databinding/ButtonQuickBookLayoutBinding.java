/*
 * Binds the button_quick_book_layout resource: a LinearLayout root holding a card, an icon, three
 * labels, a RelativeLayout and four views typed only as View. Both inflate overloads end in bind,
 * which can also wrap a view inflated elsewhere. bind checks ten children by ID in a fixed order
 * and aborts on the first one missing, reporting its resource name. relFlight is not looked up; it
 * is the root itself, so it and getRoot refer to the same LinearLayout.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class ButtonQuickBookLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardQuickBooking;

    @NonNull
    public final ImageView imgQuickBookIcon;

    /**
     * Typed only as View, as are viewCircleLeft, viewCircleRight and vwEnd, so callers get no
     * widget-specific methods from these fields without a cast.
     */
    @NonNull
    public final View line;

    /**
     * Holds the root view itself rather than a descendant, so it is the same object as rootView.
     */
    @NonNull
    public final LinearLayout relFlight;

    @NonNull
    public final RelativeLayout relSubmitBookingRequest;

    @NonNull
    public final TextView tvwCantFindFlightLabel;

    @NonNull
    public final TextView tvwLeaveTheFindingLabel;

    @NonNull
    public final TextView tvwSubmitRequestLabel;

    @NonNull
    public final View viewCircleLeft;

    @NonNull
    public final View viewCircleRight;

    @NonNull
    public final View vwEnd;

    private ButtonQuickBookLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cardQuickBooking, @NonNull ImageView imgQuickBookIcon,
            @NonNull View line, @NonNull LinearLayout relFlight,
            @NonNull RelativeLayout relSubmitBookingRequest, @NonNull TextView tvwCantFindFlightLabel,
            @NonNull TextView tvwLeaveTheFindingLabel, @NonNull TextView tvwSubmitRequestLabel,
            @NonNull View viewCircleLeft, @NonNull View viewCircleRight, @NonNull View vwEnd) {
        this.rootView = rootView;
        this.cardQuickBooking = cardQuickBooking;
        this.imgQuickBookIcon = imgQuickBookIcon;
        this.line = line;
        this.relFlight = relFlight;
        this.relSubmitBookingRequest = relSubmitBookingRequest;
        this.tvwCantFindFlightLabel = tvwCantFindFlightLabel;
        this.tvwLeaveTheFindingLabel = tvwLeaveTheFindingLabel;
        this.tvwSubmitRequestLabel = tvwSubmitRequestLabel;
        this.viewCircleLeft = viewCircleLeft;
        this.viewCircleRight = viewCircleRight;
        this.vwEnd = vwEnd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonQuickBookLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonQuickBookLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so inflate returns the layout root, not the parent; the
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.button_quick_book_layout, parent, false);
        // attachToParent true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonQuickBookLayoutBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it holds the ID whose view was missing.
        int id;
        missingId: {
            id = R.id.cardQuickBooking;
            CardView cardQuickBooking = rootView.findViewById(id);
            if (cardQuickBooking == null) {
                break missingId;
            }

            id = R.id.imgQuickBookIcon;
            ImageView imgQuickBookIcon = rootView.findViewById(id);
            if (imgQuickBookIcon == null) {
                break missingId;
            }

            id = R.id.line;
            // A plain View target accepts whatever widget carries this ID, so this lookup fails
            // only when the ID is absent.
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            // This step sits between lookups but cannot break out: it casts the root, and a root
            // that is not a LinearLayout throws ClassCastException here, before the remaining
            // seven lookups run.
            LinearLayout relFlight = (LinearLayout) rootView;

            id = R.id.relSubmitBookingRequest;
            RelativeLayout relSubmitBookingRequest = rootView.findViewById(id);
            if (relSubmitBookingRequest == null) {
                break missingId;
            }

            id = R.id.tvwCantFindFlightLabel;
            TextView tvwCantFindFlightLabel = rootView.findViewById(id);
            if (tvwCantFindFlightLabel == null) {
                break missingId;
            }

            id = R.id.tvwLeaveTheFindingLabel;
            TextView tvwLeaveTheFindingLabel = rootView.findViewById(id);
            if (tvwLeaveTheFindingLabel == null) {
                break missingId;
            }

            id = R.id.tvwSubmitRequestLabel;
            TextView tvwSubmitRequestLabel = rootView.findViewById(id);
            if (tvwSubmitRequestLabel == null) {
                break missingId;
            }

            id = R.id.viewCircleLeft;
            View viewCircleLeft = rootView.findViewById(id);
            if (viewCircleLeft == null) {
                break missingId;
            }

            id = R.id.viewCircleRight;
            View viewCircleRight = rootView.findViewById(id);
            if (viewCircleRight == null) {
                break missingId;
            }

            id = R.id.vwEnd;
            View vwEnd = rootView.findViewById(id);
            if (vwEnd == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; the root is cast again for the rootView
            // argument.
            return new ButtonQuickBookLayoutBinding((LinearLayout) rootView, cardQuickBooking,
                    imgQuickBookIcon, line, relFlight, relSubmitBookingRequest, tvwCantFindFlightLabel,
                    tvwLeaveTheFindingLabel, tvwSubmitRequestLabel, viewCircleLeft, viewCircleRight, vwEnd);
        }
        // Reached only by a break. Example: if viewCircleRight is absent, the eight lookups before
        // it succeed, id equals R.id.viewCircleRight at the break, and its resource name goes into
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
