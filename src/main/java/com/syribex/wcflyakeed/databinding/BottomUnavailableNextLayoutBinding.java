/*
 * Wraps the bottom_unavailable_next_layout resource, whose LinearLayout root holds one required
 * RelativeLayout child. The inflate overloads inflate the resource and hand it to bind. bind looks
 * up that single child by ID and otherwise reuses the root, so fragmentHistoryMenuBottom and
 * getRoot return the same LinearLayout.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class BottomUnavailableNextLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout fragmentHistoryBottomSheetDelete;

    @NonNull
    public final LinearLayout fragmentHistoryMenuBottom;

    private BottomUnavailableNextLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout fragmentHistoryBottomSheetDelete,
            @NonNull LinearLayout fragmentHistoryMenuBottom) {
        this.rootView = rootView;
        this.fragmentHistoryBottomSheetDelete = fragmentHistoryBottomSheetDelete;
        this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomUnavailableNextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomUnavailableNextLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that root is the layout's own top view. Attaching happens
        // separately and requires a non-null parent.
        View root = inflater.inflate(R.layout.bottom_unavailable_next_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomUnavailableNextLayoutBinding bind(@NonNull View rootView) {
        // The only lookup that can fail; if the child is absent, the exception names this ID's
        // resource and no binding is made.
        int id = R.id.fragment_history_bottom_sheet_delete;
        RelativeLayout fragmentHistoryBottomSheetDelete = rootView.findViewById(id);
        if (fragmentHistoryBottomSheetDelete == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // No lookup here: the root view itself fills this field, and the cast throws
        // ClassCastException for a root of another type.
        LinearLayout fragmentHistoryMenuBottom = (LinearLayout) rootView;

        return new BottomUnavailableNextLayoutBinding((LinearLayout) rootView,
                fragmentHistoryBottomSheetDelete, fragmentHistoryMenuBottom);
    }
}
