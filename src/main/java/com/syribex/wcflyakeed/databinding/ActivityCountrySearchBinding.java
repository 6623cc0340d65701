/*
 * Gives typed, non-null access to the views of the activity_country_search layout, so callers
 * never call findViewById themselves. Both inflate overloads build the layout from resources and
 * pass the new root to bind. bind looks up twenty-five child IDs one after another and stops at
 * the first one that is absent. Only when all are found does bind call the private constructor, so
 * every field of a returned instance refers to a view inside that one tree. getRoot hands back the
 * top-level RelativeLayout for the caller to display or attach.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

/**
 * An instance exists only if bind found every view, so no field needs a null check after
 * construction; the fields are final and never reassigned.
 */
public final class ActivityCountrySearchBinding implements ViewBinding {
    /**
     * The top-level view, kept private and returned by getRoot typed as RelativeLayout rather than
     * the plain View of the ViewBinding interface.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Not looked up by ID: bind assigns the cast root itself here, so this field and getRoot
     * return the same object.
     */
    @NonNull
    public final RelativeLayout activityCountrySearch;
    @NonNull
    public final AppBarLayout appBarSearch;
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final CardView cardRoute;
    @NonNull
    public final CardView cardSearch;
    @NonNull
    public final ImageView imgEmptyBookingsBackground;
    @NonNull
    public final ImageView imgFrom;
    @NonNull
    public final ImageView imgSearchCountry;
    @NonNull
    public final ImageView imgTo;
    @NonNull
    public final LinearLayout lnrFromTo;
    /**
     * Declared as LottieAnimationView, not a ProgressBar, so only that class's methods apply
     * without a cast.
     */
    @NonNull
    public final LottieAnimationView pbLoading;
    @NonNull
    public final RelativeLayout relEmptySearchResult;
    @NonNull
    public final RelativeLayout relFrom;
    @NonNull
    public final RelativeLayout relLoadingRoutes;
    @NonNull
    public final RelativeLayout relRouteFromAndTo;
    @NonNull
    public final RelativeLayout relTo;
    @NonNull
    public final RecyclerView rvwRoutes;
    @NonNull
    public final Toolbar toolbarSearch;
    @NonNull
    public final TextView tvwAirlineFrom;
    @NonNull
    public final TextView tvwAirlineTo;
    @NonNull
    public final TextView tvwFrom;
    @NonNull
    public final TextView tvwLargeMessage;
    @NonNull
    public final TextView tvwSearchTitle;
    @NonNull
    public final TextView tvwTo;
    @NonNull
    public final EditText txtSearchRoutes;
    /**
     * Declared as plain View, so the lookup accepts any view class with this ID, and callers get
     * only View methods.
     */
    @NonNull
    public final View vline;

    /**
     * Private, so the only path to an instance is bind; it stores each argument as given and
     * checks nothing itself.
     */
    private ActivityCountrySearchBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityCountrySearch, @NonNull AppBarLayout appBarSearch,
            @NonNull ImageButton btnBack, @NonNull CardView cardRoute, @NonNull CardView cardSearch,
            @NonNull ImageView imgEmptyBookingsBackground, @NonNull ImageView imgFrom,
            @NonNull ImageView imgSearchCountry, @NonNull ImageView imgTo, @NonNull LinearLayout lnrFromTo,
            @NonNull LottieAnimationView pbLoading, @NonNull RelativeLayout relEmptySearchResult,
            @NonNull RelativeLayout relFrom, @NonNull RelativeLayout relLoadingRoutes,
            @NonNull RelativeLayout relRouteFromAndTo, @NonNull RelativeLayout relTo,
            @NonNull RecyclerView rvwRoutes, @NonNull Toolbar toolbarSearch, @NonNull TextView tvwAirlineFrom,
            @NonNull TextView tvwAirlineTo, @NonNull TextView tvwFrom, @NonNull TextView tvwLargeMessage,
            @NonNull TextView tvwSearchTitle, @NonNull TextView tvwTo, @NonNull EditText txtSearchRoutes,
            @NonNull View vline) {
        this.rootView = rootView;
        this.activityCountrySearch = activityCountrySearch;
        this.appBarSearch = appBarSearch;
        this.btnBack = btnBack;
        this.cardRoute = cardRoute;
        this.cardSearch = cardSearch;
        this.imgEmptyBookingsBackground = imgEmptyBookingsBackground;
        this.imgFrom = imgFrom;
        this.imgSearchCountry = imgSearchCountry;
        this.imgTo = imgTo;
        this.lnrFromTo = lnrFromTo;
        this.pbLoading = pbLoading;
        this.relEmptySearchResult = relEmptySearchResult;
        this.relFrom = relFrom;
        this.relLoadingRoutes = relLoadingRoutes;
        this.relRouteFromAndTo = relRouteFromAndTo;
        this.relTo = relTo;
        this.rvwRoutes = rvwRoutes;
        this.toolbarSearch = toolbarSearch;
        this.tvwAirlineFrom = tvwAirlineFrom;
        this.tvwAirlineTo = tvwAirlineTo;
        this.tvwFrom = tvwFrom;
        this.tvwLargeMessage = tvwLargeMessage;
        this.tvwSearchTitle = tvwSearchTitle;
        this.tvwTo = tvwTo;
        this.txtSearchRoutes = txtSearchRoutes;
        this.vline = vline;
    }

    /**
     * Satisfies ViewBinding with a narrower RelativeLayout return type, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a detached root: with no parent, the inflater supplies no container layout
     * params and nothing is attached.
     */
    @NonNull
    public static ActivityCountrySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is used to build fitting layout params for the root and, when
     * attachToParent is true, as the container it is added to.
     */
    @NonNull
    public static ActivityCountrySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout root itself instead of the
        // parent, which is what bind must receive.
        View root = inflater.inflate(R.layout.activity_country_search, parent, false);
        // If attachToParent is true, parent must be non-null, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so if a required view is absent the exception is thrown
        // while the root is already inside parent.
        return bind(root);
    }

    /**
     * Accepts a root inflated elsewhere as long as it is a RelativeLayout holding every required
     * ID; otherwise it throws rather than returning null.
     */
    @NonNull
    public static ActivityCountrySearchBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it still holds the ID that was not
        // found, for the error message.
        int id;
        // Labeled block: each failed check breaks to the code after it, skipping the return, so
        // the only normal exit is the constructor call at its end.
        missingId: {
            // The cast runs before any lookup, so a root of another class fails with
            // ClassCastException, not the missing-view error.
            RelativeLayout activityCountrySearch = (RelativeLayout) rootView;

            id = R.id.appBarSearch;
            // findViewById searches rootView and its descendants; the match is cast to the
            // declared type, so a view with this ID but another class also throws
            // ClassCastException.
            AppBarLayout appBarSearch = rootView.findViewById(id);
            if (appBarSearch == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageButton btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            // Lookups run in a fixed order, so with several views absent the error names the
            // first: if cardRoute and tvwTo are both missing, the message cites cardRoute.
            id = R.id.cardRoute;
            CardView cardRoute = rootView.findViewById(id);
            if (cardRoute == null) {
                break missingId;
            }

            id = R.id.cardSearch;
            CardView cardSearch = rootView.findViewById(id);
            if (cardSearch == null) {
                break missingId;
            }

            id = R.id.imgEmptyBookingsBackground;
            ImageView imgEmptyBookingsBackground = rootView.findViewById(id);
            if (imgEmptyBookingsBackground == null) {
                break missingId;
            }

            id = R.id.imgFrom;
            ImageView imgFrom = rootView.findViewById(id);
            if (imgFrom == null) {
                break missingId;
            }

            id = R.id.imgSearchCountry;
            ImageView imgSearchCountry = rootView.findViewById(id);
            if (imgSearchCountry == null) {
                break missingId;
            }

            id = R.id.imgTo;
            ImageView imgTo = rootView.findViewById(id);
            if (imgTo == null) {
                break missingId;
            }

            id = R.id.lnrFromTo;
            LinearLayout lnrFromTo = rootView.findViewById(id);
            if (lnrFromTo == null) {
                break missingId;
            }

            id = R.id.pbLoading;
            LottieAnimationView pbLoading = rootView.findViewById(id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.relEmptySearchResult;
            RelativeLayout relEmptySearchResult = rootView.findViewById(id);
            if (relEmptySearchResult == null) {
                break missingId;
            }

            id = R.id.relFrom;
            RelativeLayout relFrom = rootView.findViewById(id);
            if (relFrom == null) {
                break missingId;
            }

            id = R.id.relLoadingRoutes;
            RelativeLayout relLoadingRoutes = rootView.findViewById(id);
            if (relLoadingRoutes == null) {
                break missingId;
            }

            id = R.id.relRouteFromAndTo;
            RelativeLayout relRouteFromAndTo = rootView.findViewById(id);
            if (relRouteFromAndTo == null) {
                break missingId;
            }

            id = R.id.relTo;
            RelativeLayout relTo = rootView.findViewById(id);
            if (relTo == null) {
                break missingId;
            }

            id = R.id.rvwRoutes;
            RecyclerView rvwRoutes = rootView.findViewById(id);
            if (rvwRoutes == null) {
                break missingId;
            }

            id = R.id.toolbarSearch;
            Toolbar toolbarSearch = rootView.findViewById(id);
            if (toolbarSearch == null) {
                break missingId;
            }

            id = R.id.tvwAirlineFrom;
            TextView tvwAirlineFrom = rootView.findViewById(id);
            if (tvwAirlineFrom == null) {
                break missingId;
            }

            id = R.id.tvwAirlineTo;
            TextView tvwAirlineTo = rootView.findViewById(id);
            if (tvwAirlineTo == null) {
                break missingId;
            }

            id = R.id.tvwFrom;
            TextView tvwFrom = rootView.findViewById(id);
            if (tvwFrom == null) {
                break missingId;
            }

            id = R.id.tvwLargeMessage;
            TextView tvwLargeMessage = rootView.findViewById(id);
            if (tvwLargeMessage == null) {
                break missingId;
            }

            id = R.id.tvwSearchTitle;
            TextView tvwSearchTitle = rootView.findViewById(id);
            if (tvwSearchTitle == null) {
                break missingId;
            }

            id = R.id.tvwTo;
            TextView tvwTo = rootView.findViewById(id);
            if (tvwTo == null) {
                break missingId;
            }

            id = R.id.txtSearchRoutes;
            EditText txtSearchRoutes = rootView.findViewById(id);
            if (txtSearchRoutes == null) {
                break missingId;
            }

            id = R.id.vline;
            View vline = rootView.findViewById(id);
            if (vline == null) {
                break missingId;
            }

            // Reached only after all twenty-five lookups returned non-null; rootView is passed
            // twice, for the private field and for activityCountrySearch.
            return new ActivityCountrySearchBinding((RelativeLayout) rootView, activityCountrySearch,
                    appBarSearch, btnBack, cardRoute, cardSearch, imgEmptyBookingsBackground, imgFrom,
                    imgSearchCountry, imgTo, lnrFromTo, pbLoading, relEmptySearchResult, relFrom,
                    relLoadingRoutes, relRouteFromAndTo, relTo, rvwRoutes, toolbarSearch, tvwAirlineFrom,
                    tvwAirlineTo, tvwFrom, tvwLargeMessage, tvwSearchTitle, tvwTo, txtSearchRoutes, vline);
        }
        // getResourceName turns the numeric ID into its full resource name, so a missing btnBack
        // gives a message ending in id/btnBack instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is reported as NullPointerException; bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
