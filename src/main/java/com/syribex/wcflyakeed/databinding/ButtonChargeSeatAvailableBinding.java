/*
 * Binds the button_charge_seat_available layout, whose single view is an ImageButton at the root.
 * With no child views to look up, the binding holds only that root. Both inflate overloads pass
 * through bind.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class ButtonChargeSeatAvailableBinding implements ViewBinding {
    @NonNull
    private final ImageButton rootView;

    private ButtonChargeSeatAvailableBinding(@NonNull ImageButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonChargeSeatAvailableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonChargeSeatAvailableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so inflate returns the ImageButton itself; it is added to parent
        // afterwards only on request, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.button_charge_seat_available, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonChargeSeatAvailableBinding bind(@NonNull View rootView) {
        // The only check bind makes is this explicit null test, which throws with the message
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given view is not an ImageButton.
        return new ButtonChargeSeatAvailableBinding((ImageButton) rootView);
    }
}
