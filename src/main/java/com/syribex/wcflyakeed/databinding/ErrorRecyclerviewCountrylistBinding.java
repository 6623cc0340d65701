/*
 * Binds the error_recyclerview_countrylist layout, a LinearLayout root with a single
 * tvwLargeMessage TextView. The inflate overloads produce the view and delegate to bind. bind
 * looks up that one child and throws a NullPointerException naming it if it is absent.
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

public final class ErrorRecyclerviewCountrylistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvwLargeMessage;

    private ErrorRecyclerviewCountrylistBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvwLargeMessage) {
        this.rootView = rootView;
        this.tvwLargeMessage = tvwLargeMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorRecyclerviewCountrylistBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorRecyclerviewCountrylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater itself. attachToParent true adds it
        // afterwards and then needs a non-null parent.
        View root = inflater.inflate(R.layout.error_recyclerview_countrylist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorRecyclerviewCountrylistBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With only one required child, id can hold nothing but R.id.tvwLargeMessage when the
            // block is exited early.
            id = R.id.tvwLargeMessage;
            TextView tvwLargeMessage = rootView.findViewById(id);
            if (tvwLargeMessage == null) {
                break missingId;
            }

            // rootView must be a LinearLayout for this cast to succeed.
            return new ErrorRecyclerviewCountrylistBinding((LinearLayout) rootView, tvwLargeMessage
                    );
        }
        // Reached only if tvwLargeMessage was not found. The message carries that id's resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
