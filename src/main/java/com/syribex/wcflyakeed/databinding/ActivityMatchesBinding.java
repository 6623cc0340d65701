/*
 * Binds the matches list layout: its ConstraintLayout root and six required children, among them a
 * RecyclerView and a SwipeRefreshLayout. The inflate overloads create the layout and hand its root
 * to bind. bind resolves each id in turn and either builds the instance through the private
 * constructor or throws a NullPointerException naming the first missing id.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

public final class ActivityMatchesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageButton btnBack;

    /**
     * This RecyclerView reference holds no adapter or layout manager of its own; callers must set
     * those on it.
     */
    @NonNull
    public final RecyclerView rvMatches;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final TextView toolBarTitle;

    private ActivityMatchesBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull AppBarLayout appBarLayout, @NonNull ImageButton btnBack,
                                   @NonNull RecyclerView rvMatches,
                                   @NonNull SwipeRefreshLayout swipeRefreshLayout,
                                   @NonNull Toolbar toolBar, @NonNull TextView toolBarTitle) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnBack = btnBack;
        this.rvMatches = rvMatches;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolBar = toolBar;
        this.toolBarTitle = toolBarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMatchesBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attaching; the root is left for the caller
        // to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMatchesBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater, because with attachToRoot true it would return
        // parent, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_matches, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMatchesBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id still in "id".
        int id;
        // Each lookup must succeed before the next one runs; the first null jumps past the return,
        // so the constructor never sees a null argument.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageButton btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.rvMatches;
            RecyclerView rvMatches = rootView.findViewById(id);
            if (rvMatches == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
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

            // Fails with a ClassCastException if the bound root is not a ConstraintLayout, even
            // when all six children exist.
            return new ActivityMatchesBinding((ConstraintLayout) rootView, appBarLayout, btnBack,
                    rvMatches, swipeRefreshLayout, toolBar, toolBarTitle);
        }
        // Turns the int id of the first missing view into its full resource name, e.g.
        // "<package>:id/rvMatches", for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
