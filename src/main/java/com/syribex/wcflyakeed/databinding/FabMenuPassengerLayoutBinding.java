/*
 * Wraps the fab_menu_passenger_layout layout, whose root view is itself a FloatingActionsMenu.
 * inflate creates and optionally attaches the root, then calls bind. bind performs no child
 * lookups: it casts the root and stores it twice, as rootView and as customfloatingActionMenu, so
 * both fields refer to the same object.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;
import com.marshalchen.ultimaterecyclerview.ui.floatingactionbutton.FloatingActionsMenu;

public final class FabMenuPassengerLayoutBinding implements ViewBinding {
    @NonNull
    private final FloatingActionsMenu rootView;

    @NonNull
    public final FloatingActionsMenu customfloatingActionMenu;

    private FabMenuPassengerLayoutBinding(@NonNull FloatingActionsMenu rootView,
            @NonNull FloatingActionsMenu customfloatingActionMenu) {
        this.rootView = rootView;
        this.customfloatingActionMenu = customfloatingActionMenu;
    }

    @Override
    @NonNull
    public FloatingActionsMenu getRoot() {
        return rootView;
    }

    @NonNull
    public static FabMenuPassengerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached menu view, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FabMenuPassengerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach. attachToParent true adds the root afterwards and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fab_menu_passenger_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FabMenuPassengerLayoutBinding bind(@NonNull View rootView) {
        // This explicit check turns a null argument into a NullPointerException with the message
        // rootView, instead of a failure inside the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is its own menu child, so no findViewById is needed. A root of any other type
        // throws ClassCastException.
        FloatingActionsMenu customfloatingActionMenu = (FloatingActionsMenu) rootView;

        // Passes the same instance for both constructor parameters, so getRoot() and
        // customfloatingActionMenu return one object.
        return new FabMenuPassengerLayoutBinding((FloatingActionsMenu) rootView, customfloatingActionMenu
                );
    }
}
