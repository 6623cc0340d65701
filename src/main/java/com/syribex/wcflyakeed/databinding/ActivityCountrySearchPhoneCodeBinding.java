/*
 * Gives typed, non-null access to the views of the activity_country_search_phone_code layout.
 * inflate builds the layout and hands its root to bind. bind checks eight child IDs in a fixed
 * order and throws on the first missing one; success builds an instance through the private
 * constructor. The cast root is stored twice, as the private rootView returned by getRoot and as
 * the public activityCountrySearchPhoneCode field.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

/**
 * Differs from ActivityCountrySearchIssuingBinding only in its search field ID and the extra
 * vwBackground view; the other child IDs match, so both bindings use the same field names.
 */
public final class ActivityCountrySearchPhoneCodeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout activityCountrySearchPhoneCode;

    @NonNull
    public final AppBarLayout appBarSearch;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final CardView cardSearch;

    @NonNull
    public final RecyclerView rvwCountryPhone;

    @NonNull
    public final Toolbar toolbarSearch;

    @NonNull
    public final TextView tvwSearchTitle;

    @NonNull
    public final EditText txtSearchCountryPhone;

    /**
     * Plain View type, so any view class under this ID passes the lookup.
     */
    @NonNull
    public final View vwBackground;

    /**
     * Private; reached only from bind after every lookup returned non-null, and it stores the
     * arguments unchanged.
     */
    private ActivityCountrySearchPhoneCodeBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityCountrySearchPhoneCode, @NonNull AppBarLayout appBarSearch,
            @NonNull ImageButton btnBack, @NonNull CardView cardSearch, @NonNull RecyclerView rvwCountryPhone,
            @NonNull Toolbar toolbarSearch, @NonNull TextView tvwSearchTitle,
            @NonNull EditText txtSearchCountryPhone, @NonNull View vwBackground) {
        this.rootView = rootView;
        this.activityCountrySearchPhoneCode = activityCountrySearchPhoneCode;
        this.appBarSearch = appBarSearch;
        this.btnBack = btnBack;
        this.cardSearch = cardSearch;
        this.rvwCountryPhone = rvwCountryPhone;
        this.toolbarSearch = toolbarSearch;
        this.tvwSearchTitle = tvwSearchTitle;
        this.txtSearchCountryPhone = txtSearchCountryPhone;
        this.vwBackground = vwBackground;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCountrySearchPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null; the layout root is returned either way,
     * never the parent.
     */
    @NonNull
    public static ActivityCountrySearchPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_country_search_phone_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after addView, so a missing required view throws with the root already attached to
        // parent.
        return bind(root);
    }

    /**
     * Fails with ClassCastException if rootView is not a RelativeLayout, since the cast precedes
     * every lookup.
     */
    @NonNull
    public static ActivityCountrySearchPhoneCodeBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a null from any lookup breaks past the return to the error code, with id
        // left at the lookup that failed.
        missingId: {
            RelativeLayout activityCountrySearchPhoneCode = (RelativeLayout) rootView;

            id = R.id.appBarSearch;
            // findViewById searches rootView and all its descendants; assigning to AppBarLayout
            // casts the result, so a view of another class with this ID throws ClassCastException.
            AppBarLayout appBarSearch = rootView.findViewById(id);
            if (appBarSearch == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageButton btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.cardSearch;
            CardView cardSearch = rootView.findViewById(id);
            if (cardSearch == null) {
                break missingId;
            }

            id = R.id.rvwCountryPhone;
            RecyclerView rvwCountryPhone = rootView.findViewById(id);
            if (rvwCountryPhone == null) {
                break missingId;
            }

            id = R.id.toolbarSearch;
            Toolbar toolbarSearch = rootView.findViewById(id);
            if (toolbarSearch == null) {
                break missingId;
            }

            id = R.id.tvwSearchTitle;
            TextView tvwSearchTitle = rootView.findViewById(id);
            if (tvwSearchTitle == null) {
                break missingId;
            }

            id = R.id.txtSearchCountryPhone;
            EditText txtSearchCountryPhone = rootView.findViewById(id);
            if (txtSearchCountryPhone == null) {
                break missingId;
            }

            // Checked last, so if both this view and btnBack are absent, the message names
            // btnBack.
            id = R.id.vwBackground;
            View vwBackground = rootView.findViewById(id);
            if (vwBackground == null) {
                break missingId;
            }

            return new ActivityCountrySearchPhoneCodeBinding((RelativeLayout) rootView,
                    activityCountrySearchPhoneCode, appBarSearch, btnBack, cardSearch, rvwCountryPhone,
                    toolbarSearch, tvwSearchTitle, txtSearchCountryPhone, vwBackground);
        }
        // The numeric ID is turned into its resource name, such as one ending in id/vwBackground,
        // so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
