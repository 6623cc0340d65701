/*
 * Binds the button_available_seat layout, whose only view is a Button at the root, so the binding
 * has no child fields and exposes just getRoot. Both inflate overloads end in bind.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class ButtonAvailableSeatBinding implements ViewBinding {
    @NonNull
    private final Button rootView;

    private ButtonAvailableSeatBinding(@NonNull Button rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Button getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonAvailableSeatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonAvailableSeatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added only when attachToParent is true, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.button_available_seat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonAvailableSeatBinding bind(@NonNull View rootView) {
        // With no children to look up, this explicit null test on the argument is the only check
        // bind makes; it throws with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view passed in is not a Button.
        return new ButtonAvailableSeatBinding((Button) rootView);
    }
}
