/*
 * Binds the error_frequent_flyers_layout layout, whose root is a LinearLayout holding the
 * tvwLargeMessage and tvwMessage TextViews. The one-argument inflate delegates to the
 * three-argument one, which inflates and then calls bind. bind resolves both children before
 * constructing, so every public field is non-null once an instance exists.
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

public final class ErrorFrequentFlyersLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvwLargeMessage;

    @NonNull
    public final TextView tvwMessage;

    private ErrorFrequentFlyersLayoutBinding(@NonNull LinearLayout rootView,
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
    public static ErrorFrequentFlyersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorFrequentFlyersLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, so that attaching can be decided by the flag below.
        // parent, when given, is used only for layout parameters at this point.
        View root = inflater.inflate(R.layout.error_frequent_flyers_layout, parent, false);
        if (attachToParent) {
            // Calling this with attachToParent true and a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorFrequentFlyersLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup overwrites id first. The exception built after the block therefore
            // reports exactly the view that failed.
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

            // A LinearLayout cast is required because getRoot promises that type. A differently
            // rooted view fails here with ClassCastException.
            return new ErrorFrequentFlyersLayoutBinding((LinearLayout) rootView, tvwLargeMessage,
                    tvwMessage);
        }
        // Turns the numeric id into its resource name so the thrown message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
