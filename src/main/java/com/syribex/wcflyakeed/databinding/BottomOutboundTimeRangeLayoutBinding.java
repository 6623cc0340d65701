/*
 * Holds typed, non-null references to the views of the bottom_outbound_time_range_layout resource:
 * three buttons, two number pickers, several layouts, two image views and six text views, all
 * under a RelativeLayout root. Both inflate overloads inflate the resource and pass the result to
 * bind, and bind can also wrap a view tree inflated elsewhere. bind looks up all seventeen
 * children by ID in a fixed order and builds the object only when every lookup succeeds. The first
 * lookup that returns null stops the search and throws an exception naming that view's resource.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class BottomOutboundTimeRangeLayoutBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to RelativeLayout; getRoot returns it as the top of the bound
     * tree.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnAnyTime;

    @NonNull
    public final Button btnApplyTimeRange;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final ImageView imgIconFrom;

    @NonNull
    public final ImageView imgIconTo;

    @NonNull
    public final LinearLayout lnrFromTo;

    @NonNull
    public final android.widget.NumberPicker npHours;

    @NonNull
    public final android.widget.NumberPicker npMinutes;

    @NonNull
    public final RelativeLayout relTimeFrom;

    @NonNull
    public final LinearLayout relTimeSliders;

    @NonNull
    public final RelativeLayout relTimeTo;

    @NonNull
    public final TextView tvwDeptTimeRangeLabel;

    @NonNull
    public final TextView tvwFromLabel;

    @NonNull
    public final TextView tvwInboundTimeFrom;

    @NonNull
    public final TextView tvwInboundTimeTo;

    @NonNull
    public final TextView tvwToLabel;

    @NonNull
    public final TextView vwLine;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null; the constructor only stores them.
     */
    private BottomOutboundTimeRangeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAnyTime,
            @NonNull Button btnApplyTimeRange, @NonNull Button btnCancel, @NonNull ImageView imgIconFrom,
            @NonNull ImageView imgIconTo, @NonNull LinearLayout lnrFromTo,
            @NonNull android.widget.NumberPicker npHours, @NonNull android.widget.NumberPicker npMinutes,
            @NonNull RelativeLayout relTimeFrom, @NonNull LinearLayout relTimeSliders,
            @NonNull RelativeLayout relTimeTo, @NonNull TextView tvwDeptTimeRangeLabel,
            @NonNull TextView tvwFromLabel, @NonNull TextView tvwInboundTimeFrom,
            @NonNull TextView tvwInboundTimeTo, @NonNull TextView tvwToLabel, @NonNull TextView vwLine) {
        this.rootView = rootView;
        this.btnAnyTime = btnAnyTime;
        this.btnApplyTimeRange = btnApplyTimeRange;
        this.btnCancel = btnCancel;
        this.imgIconFrom = imgIconFrom;
        this.imgIconTo = imgIconTo;
        this.lnrFromTo = lnrFromTo;
        this.npHours = npHours;
        this.npMinutes = npMinutes;
        this.relTimeFrom = relTimeFrom;
        this.relTimeSliders = relTimeSliders;
        this.relTimeTo = relTimeTo;
        this.tvwDeptTimeRangeLabel = tvwDeptTimeRangeLabel;
        this.tvwFromLabel = tvwFromLabel;
        this.tvwInboundTimeFrom = tvwInboundTimeFrom;
        this.tvwInboundTimeTo = tvwInboundTimeTo;
        this.tvwToLabel = tvwToLabel;
        this.vwLine = vwLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attach, so the returned root has no layout params from a container
     * and stays detached until the caller adds it.
     */
    @NonNull
    public static BottomOutboundTimeRangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomOutboundTimeRangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false, so inflate returns the layout's own root rather than
        // the parent, and that root is what bind needs; parent here only supplies layout params.
        View root = inflater.inflate(R.layout.bottom_outbound_time_range_layout, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomOutboundTimeRangeLayoutBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID of the
        // lookup that came back null, for use in the exception message.
        int id;
        // Each null lookup breaks out of this block to the shared error path below; falling
        // through to the return means every view was found. Example: if npHours is absent, the
        // first six lookups succeed, id equals R.id.npHours at the break, and the message carries
        // that resource's name.
        missingId: {
            id = R.id.btnAnyTime;
            // findViewById searches rootView and all its descendants, so a view need not be a
            // direct child of the root to be found.
            Button btnAnyTime = rootView.findViewById(id);
            if (btnAnyTime == null) {
                break missingId;
            }

            id = R.id.btnApplyTimeRange;
            Button btnApplyTimeRange = rootView.findViewById(id);
            if (btnApplyTimeRange == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            Button btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.imgIconFrom;
            ImageView imgIconFrom = rootView.findViewById(id);
            if (imgIconFrom == null) {
                break missingId;
            }

            id = R.id.imgIconTo;
            ImageView imgIconTo = rootView.findViewById(id);
            if (imgIconTo == null) {
                break missingId;
            }

            id = R.id.lnrFromTo;
            LinearLayout lnrFromTo = rootView.findViewById(id);
            if (lnrFromTo == null) {
                break missingId;
            }

            id = R.id.npHours;
            android.widget.NumberPicker npHours = rootView.findViewById(id);
            if (npHours == null) {
                break missingId;
            }

            id = R.id.npMinutes;
            android.widget.NumberPicker npMinutes = rootView.findViewById(id);
            if (npMinutes == null) {
                break missingId;
            }

            id = R.id.relTimeFrom;
            RelativeLayout relTimeFrom = rootView.findViewById(id);
            if (relTimeFrom == null) {
                break missingId;
            }

            id = R.id.relTimeSliders;
            LinearLayout relTimeSliders = rootView.findViewById(id);
            if (relTimeSliders == null) {
                break missingId;
            }

            id = R.id.relTimeTo;
            RelativeLayout relTimeTo = rootView.findViewById(id);
            if (relTimeTo == null) {
                break missingId;
            }

            id = R.id.tvwDeptTimeRangeLabel;
            TextView tvwDeptTimeRangeLabel = rootView.findViewById(id);
            if (tvwDeptTimeRangeLabel == null) {
                break missingId;
            }

            id = R.id.tvwFromLabel;
            TextView tvwFromLabel = rootView.findViewById(id);
            if (tvwFromLabel == null) {
                break missingId;
            }

            id = R.id.tvwInboundTimeFrom;
            TextView tvwInboundTimeFrom = rootView.findViewById(id);
            if (tvwInboundTimeFrom == null) {
                break missingId;
            }

            id = R.id.tvwInboundTimeTo;
            TextView tvwInboundTimeTo = rootView.findViewById(id);
            if (tvwInboundTimeTo == null) {
                break missingId;
            }

            id = R.id.tvwToLabel;
            TextView tvwToLabel = rootView.findViewById(id);
            if (tvwToLabel == null) {
                break missingId;
            }

            id = R.id.vwLine;
            TextView vwLine = rootView.findViewById(id);
            if (vwLine == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top element is not a
            // RelativeLayout, even when all seventeen lookups succeeded.
            return new BottomOutboundTimeRangeLayoutBinding((RelativeLayout) rootView, btnAnyTime, btnApplyTimeRange,
                    btnCancel, imgIconFrom, imgIconTo, lnrFromTo, npHours, npMinutes, relTimeFrom, relTimeSliders,
                    relTimeTo, tvwDeptTimeRangeLabel, tvwFromLabel, tvwInboundTimeFrom, tvwInboundTimeTo, tvwToLabel,
                    vwLine);
        }
        // getResourceName turns the numeric ID into its readable package:type/entry name, so the
        // NullPointerException message identifies exactly which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
