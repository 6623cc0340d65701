/*
 * Gives typed, non-null access to the flag image, country name and phone code views of one
 * activity_country_search_phone_row item; bind checks three child IDs and throws on the first
 * missing one.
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

public final class ActivityCountrySearchPhoneRowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as the private rootView; bind assigns the cast root here instead of looking it
     * up.
     */
    @NonNull
    public final RelativeLayout activityCountrySearchPhoneRow;

    @NonNull
    public final ImageView imgFlagIcon;

    @NonNull
    public final TextView tvwCountry;

    @NonNull
    public final TextView tvwPhoneCode;

    private ActivityCountrySearchPhoneRowBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityCountrySearchPhoneRow, @NonNull ImageView imgFlagIcon,
            @NonNull TextView tvwCountry, @NonNull TextView tvwPhoneCode) {
        this.rootView = rootView;
        this.activityCountrySearchPhoneRow = activityCountrySearchPhoneRow;
        this.imgFlagIcon = imgFlagIcon;
        this.tvwCountry = tvwCountry;
        this.tvwPhoneCode = tvwPhoneCode;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCountrySearchPhoneRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCountrySearchPhoneRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the row root itself is returned; a non-null parent only
        // shapes its layout params unless attachToParent asks for addView.
        View root = inflater.inflate(R.layout.activity_country_search_phone_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts the root before any lookup, unlike ActivityCountrySearchIssuingRowBinding, so a root
     * of the wrong class fails at once with ClassCastException.
     */
    @NonNull
    public static ActivityCountrySearchPhoneRowBinding bind(@NonNull View rootView) {
        int id;
        // On a null lookup the break skips the return and reaches the error code with id set to
        // that lookup.
        missingId: {
            RelativeLayout activityCountrySearchPhoneRow = (RelativeLayout) rootView;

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

            id = R.id.tvwPhoneCode;
            TextView tvwPhoneCode = rootView.findViewById(id);
            if (tvwPhoneCode == null) {
                break missingId;
            }

            return new ActivityCountrySearchPhoneRowBinding((RelativeLayout) rootView,
                    activityCountrySearchPhoneRow, imgFlagIcon, tvwCountry, tvwPhoneCode);
        }
        // For example, if only tvwPhoneCode is absent, the two earlier lookups succeeded and the
        // message ends with id/tvwPhoneCode.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
