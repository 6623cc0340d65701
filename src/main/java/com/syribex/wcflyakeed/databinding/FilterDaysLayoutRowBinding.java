/*
 * Inflates the filter_days_layout_row layout and binds its RelativeLayout root plus three
 * children: the imgDayIcon ImageView, the relAirlineDetails RelativeLayout and the tvwDayRange
 * TextView. inflate creates the tree and hands it to bind. bind searches the children in that
 * fixed order and returns only when all three are found. Otherwise it throws a
 * NullPointerException naming the first missing one.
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

public final class FilterDaysLayoutRowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgDayIcon;

    @NonNull
    public final RelativeLayout relAirlineDetails;

    @NonNull
    public final TextView tvwDayRange;

    private FilterDaysLayoutRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDayIcon,
            @NonNull RelativeLayout relAirlineDetails, @NonNull TextView tvwDayRange) {
        this.rootView = rootView;
        this.imgDayIcon = imgDayIcon;
        this.relAirlineDetails = relAirlineDetails;
        this.tvwDayRange = tvwDayRange;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterDaysLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a standalone row view, with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterDaysLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself. A given parent only supplies layout parameters, and
        // attachToParent true adds the row afterwards, needing a non-null parent.
        View root = inflater.inflate(R.layout.filter_days_layout_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterDaysLayoutRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before every lookup, so the error path after the block always reports
            // the view that was searched last.
            id = R.id.imgDayIcon;
            ImageView imgDayIcon = rootView.findViewById(id);
            if (imgDayIcon == null) {
                break missingId;
            }

            // Example: if imgDayIcon exists but relAirlineDetails does not, the block exits here
            // with id set to R.id.relAirlineDetails, and tvwDayRange is never looked up.
            id = R.id.relAirlineDetails;
            RelativeLayout relAirlineDetails = rootView.findViewById(id);
            if (relAirlineDetails == null) {
                break missingId;
            }

            id = R.id.tvwDayRange;
            TextView tvwDayRange = rootView.findViewById(id);
            if (tvwDayRange == null) {
                break missingId;
            }

            // Built only after all three lookups succeed. The root must be a RelativeLayout for
            // this cast.
            return new FilterDaysLayoutRowBinding((RelativeLayout) rootView, imgDayIcon,
                    relAirlineDetails, tvwDayRange);
        }
        // Resolves the failing id to its resource name, in package:type/entry form, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
