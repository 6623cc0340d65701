/*
 * Gives typed, non-null access to the views of the activity_country_search_issuing layout. Each
 * inflate overload builds the layout and passes the root to bind. bind looks up seven child IDs in
 * order and throws on the first one absent; only after all succeed does it build an instance
 * through the private constructor. The top-level RelativeLayout is reachable both through getRoot
 * and through the activityCountrySearchIssuing field.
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
 * Several IDs here, such as btnBack, toolbarSearch and tvwSearchTitle, are also used by
 * ActivityCountrySearchBinding; lookups start at the given root, so each binding only finds views
 * in its own tree.
 */
public final class ActivityCountrySearchIssuingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the same object as rootView; bind does not look it up but reuses the cast root.
     */
    @NonNull
    public final RelativeLayout activityCountrySearchIssuing;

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
    public final EditText txtSearchCountryIssuing;

    /**
     * Private; bind is the only caller, so every argument has already been checked for null.
     */
    private ActivityCountrySearchIssuingBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityCountrySearchIssuing, @NonNull AppBarLayout appBarSearch,
            @NonNull ImageButton btnBack, @NonNull CardView cardSearch, @NonNull RecyclerView rvwCountryPhone,
            @NonNull Toolbar toolbarSearch, @NonNull TextView tvwSearchTitle,
            @NonNull EditText txtSearchCountryIssuing) {
        this.rootView = rootView;
        this.activityCountrySearchIssuing = activityCountrySearchIssuing;
        this.appBarSearch = appBarSearch;
        this.btnBack = btnBack;
        this.cardSearch = cardSearch;
        this.rvwCountryPhone = rvwCountryPhone;
        this.toolbarSearch = toolbarSearch;
        this.tvwSearchTitle = tvwSearchTitle;
        this.txtSearchCountryIssuing = txtSearchCountryIssuing;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCountrySearchIssuingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCountrySearchIssuingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the layout root itself comes back; any attachment is
        // done by hand below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_country_search_issuing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCountrySearchIssuingBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if rootView is not a RelativeLayout, and NullPointerException
        // naming the first required ID not found under it.
        int id;
        // Any failed check breaks out of this block, skipping the return and falling through to
        // the error path with id still set to the lookup that failed.
        missingId: {
            RelativeLayout activityCountrySearchIssuing = (RelativeLayout) rootView;

            id = R.id.appBarSearch;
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
            // The same ID also names a RecyclerView in ActivityCountrySearchPhoneCodeBinding; here
            // the assignment casts the result, so a view of another class under this ID throws
            // ClassCastException.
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

            id = R.id.txtSearchCountryIssuing;
            EditText txtSearchCountryIssuing = rootView.findViewById(id);
            if (txtSearchCountryIssuing == null) {
                break missingId;
            }

            return new ActivityCountrySearchIssuingBinding((RelativeLayout) rootView,
                    activityCountrySearchIssuing, appBarSearch, btnBack, cardSearch, rvwCountryPhone,
                    toolbarSearch, tvwSearchTitle, txtSearchCountryIssuing);
        }
        // For example, if only txtSearchCountryIssuing is absent, every earlier lookup succeeded
        // and the message ends with id/txtSearchCountryIssuing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
