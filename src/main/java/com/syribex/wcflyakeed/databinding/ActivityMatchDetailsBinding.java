/*
 * Holds typed references to the views of the match details layout so callers use fields instead of
 * repeated lookups. Both inflate overloads build the layout and pass its root to bind. bind finds
 * each of the nineteen required children by id, in a fixed order, and calls the private
 * constructor only when every one is present. A missing child ends binding with a
 * NullPointerException that names its id, so no partly filled instance can exist. Every field is
 * final, so the object does not change after construction.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

/**
 * Implementing ViewBinding lets generic code get the root of any binding through getRoot without
 * knowing the concrete class.
 */
public final class ActivityMatchDetailsBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed through getRoot; its type is
     * ConstraintLayout because bind casts the root to that class before construction.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is final and set once by the constructor, and bind passes only views it
     * has checked against null, which is what the NonNull markers promise callers.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final CardView cardCategories;

    @NonNull
    public final CardView cardMatchDetails;

    @NonNull
    public final ImageView imgMatchImage;

    @NonNull
    public final LinearLayout lnrCheckDates;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TableLayout tblCategories;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final TextView toolBarTitle;

    @NonNull
    public final TextView tvwMatchDate;

    @NonNull
    public final TextView tvwMatchDateLabel;

    @NonNull
    public final TextView tvwMatchDay;

    @NonNull
    public final TextView tvwMatchLocation;

    @NonNull
    public final TextView tvwMatchMonthYear;

    @NonNull
    public final TextView tvwMatchTime;

    @NonNull
    public final TextView tvwMatchTimeLabel;

    @NonNull
    public final TextView tvwMatchTitle;

    /**
     * Private, so bind is the only way to build an instance, and bind reaches this call only after
     * all lookups succeed; the arguments are stored as given, with no checks of their own.
     */
    private ActivityMatchDetailsBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull AppBarLayout appBarLayout, @NonNull ImageButton btnBack,
                                        @NonNull CardView cardCategories, @NonNull CardView cardMatchDetails,
                                        @NonNull ImageView imgMatchImage, @NonNull LinearLayout lnrCheckDates,
                                        @NonNull ScrollView scrollView,
                                        @NonNull SwipeRefreshLayout swipeRefreshLayout,
                                        @NonNull TableLayout tblCategories, @NonNull Toolbar toolBar,
                                        @NonNull TextView toolBarTitle, @NonNull TextView tvwMatchDate,
                                        @NonNull TextView tvwMatchDateLabel, @NonNull TextView tvwMatchDay,
                                        @NonNull TextView tvwMatchLocation, @NonNull TextView tvwMatchMonthYear,
                                        @NonNull TextView tvwMatchTime, @NonNull TextView tvwMatchTimeLabel,
                                        @NonNull TextView tvwMatchTitle) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnBack = btnBack;
        this.cardCategories = cardCategories;
        this.cardMatchDetails = cardMatchDetails;
        this.imgMatchImage = imgMatchImage;
        this.lnrCheckDates = lnrCheckDates;
        this.scrollView = scrollView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tblCategories = tblCategories;
        this.toolBar = toolBar;
        this.toolBarTitle = toolBarTitle;
        this.tvwMatchDate = tvwMatchDate;
        this.tvwMatchDateLabel = tvwMatchDateLabel;
        this.tvwMatchDay = tvwMatchDay;
        this.tvwMatchLocation = tvwMatchLocation;
        this.tvwMatchMonthYear = tvwMatchMonthYear;
        this.tvwMatchTime = tvwMatchTime;
        this.tvwMatchTimeLabel = tvwMatchTimeLabel;
        this.tvwMatchTitle = tvwMatchTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object that was handed to bind, whether inflate created it or a caller
        // passed in an existing tree.
        return rootView;
    }

    @NonNull
    public static ActivityMatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and
        // stays unattached; the caller must place getRoot() somewhere itself, for example by
        // passing it to setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout parameters for it, but the
        // inflater is always told not to attach. With attaching on, inflate would return the
        // parent instead of the layout's root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_match_details, parent, false);
        // A parent is required whenever attachToParent is true, because addView is called on it; a
        // null parent with true throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a view is missing the exception is raised with the
        // root already added to parent.
        return bind(root);
    }

    /**
     * Works on any inflated tree, not only one from inflate. findViewById searches the root and
     * all its descendants, so each id may sit at any depth, and a view set to GONE is still found.
     */
    @NonNull
    public static ActivityMatchDetailsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id still in "id".
        int id;
        missingId: {
            // Lookups follow this order, and the first one that fails is the only one reported;
            // with both btnBack and toolBar absent, the message names btnBack.
            id = R.id.appBarLayout;
            // The result is cast to the declared type, so a view with the right id but another
            // class fails with a ClassCastException rather than the missing-view message.
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageButton btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.cardCategories;
            CardView cardCategories = rootView.findViewById(id);
            if (cardCategories == null) {
                break missingId;
            }

            id = R.id.cardMatchDetails;
            CardView cardMatchDetails = rootView.findViewById(id);
            if (cardMatchDetails == null) {
                break missingId;
            }

            id = R.id.imgMatchImage;
            ImageView imgMatchImage = rootView.findViewById(id);
            if (imgMatchImage == null) {
                break missingId;
            }

            id = R.id.lnrCheckDates;
            LinearLayout lnrCheckDates = rootView.findViewById(id);
            if (lnrCheckDates == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tblCategories;
            TableLayout tblCategories = rootView.findViewById(id);
            if (tblCategories == null) {
                break missingId;
            }

            id = R.id.toolBar;
            Toolbar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.toolBarTitle;
            TextView toolBarTitle = rootView.findViewById(id);
            if (toolBarTitle == null) {
                break missingId;
            }

            id = R.id.tvwMatchDate;
            TextView tvwMatchDate = rootView.findViewById(id);
            if (tvwMatchDate == null) {
                break missingId;
            }

            id = R.id.tvwMatchDateLabel;
            TextView tvwMatchDateLabel = rootView.findViewById(id);
            if (tvwMatchDateLabel == null) {
                break missingId;
            }

            id = R.id.tvwMatchDay;
            TextView tvwMatchDay = rootView.findViewById(id);
            if (tvwMatchDay == null) {
                break missingId;
            }

            id = R.id.tvwMatchLocation;
            TextView tvwMatchLocation = rootView.findViewById(id);
            if (tvwMatchLocation == null) {
                break missingId;
            }

            id = R.id.tvwMatchMonthYear;
            TextView tvwMatchMonthYear = rootView.findViewById(id);
            if (tvwMatchMonthYear == null) {
                break missingId;
            }

            id = R.id.tvwMatchTime;
            TextView tvwMatchTime = rootView.findViewById(id);
            if (tvwMatchTime == null) {
                break missingId;
            }

            id = R.id.tvwMatchTimeLabel;
            TextView tvwMatchTimeLabel = rootView.findViewById(id);
            if (tvwMatchTimeLabel == null) {
                break missingId;
            }

            id = R.id.tvwMatchTitle;
            TextView tvwMatchTitle = rootView.findViewById(id);
            if (tvwMatchTitle == null) {
                break missingId;
            }

            // The cast succeeds only when the root itself is a ConstraintLayout; any other root
            // class throws a ClassCastException even though every child was found.
            return new ActivityMatchDetailsBinding((ConstraintLayout) rootView, appBarLayout, btnBack,
                    cardCategories, cardMatchDetails, imgMatchImage, lnrCheckDates, scrollView,
                    swipeRefreshLayout, tblCategories, toolBar, toolBarTitle, tvwMatchDate,
                    tvwMatchDateLabel, tvwMatchDay, tvwMatchLocation, tvwMatchMonthYear, tvwMatchTime,
                    tvwMatchTimeLabel, tvwMatchTitle);
        }
        // Reached only through a break. getResourceName turns the int id into its full name in the
        // form package:id/entry, so a missing tvwMatchTime yields "Missing required view with ID:
        // <package>:id/tvwMatchTime".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a binding never holds a null field, which keeps the NonNull markers
        // on every field true.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
