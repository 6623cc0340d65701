/*
 * Binds the eleven required children of the match room details layout to typed final fields.
 * Either inflate overload builds the layout and passes its root to bind, or a caller calls bind on
 * an existing tree. bind checks the ids one at a time and stops at the first absent view, raising
 * a NullPointerException that names it. Only when all lookups succeed does the private constructor
 * run, so every instance is complete.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

/**
 * Implements ViewBinding, so getRoot gives generic code the layout root without knowing the
 * concrete class.
 */
public final class ActivityMatchRoomDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final ImageView imgImage;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TableLayout tblChecklist;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final TextView toolBarTitle;

    @NonNull
    public final TextView tvwCarTitle;

    @NonNull
    public final TextView tvwTicketAvailability;

    /**
     * Declared as plain View, so any view class with this id passes the lookup and this field can
     * never cause a ClassCastException.
     */
    @NonNull
    public final View viewBackgroundColor;

    /**
     * Reachable only from bind, after every argument has been checked against null; it stores the
     * values without further checks.
     */
    private ActivityMatchRoomDetailsBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull AppBarLayout appBarLayout, @NonNull ImageButton btnBack,
                                            @NonNull Button btnNext, @NonNull ImageView imgImage,
                                            @NonNull ScrollView scrollView, @NonNull TableLayout tblChecklist,
                                            @NonNull Toolbar toolBar, @NonNull TextView toolBarTitle,
                                            @NonNull TextView tvwCarTitle, @NonNull TextView tvwTicketAvailability,
                                            @NonNull View viewBackgroundColor) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.imgImage = imgImage;
        this.scrollView = scrollView;
        this.tblChecklist = tblChecklist;
        this.toolBar = toolBar;
        this.toolBarTitle = toolBarTitle;
        this.tvwCarTitle = tvwCarTitle;
        this.tvwTicketAvailability = tvwTicketAvailability;
        this.viewBackgroundColor = viewBackgroundColor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMatchRoomDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root receives no container layout parameters and is not
        // attached; the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMatchRoomDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false so that it returns the layout's own root, which bind must
        // cast to ConstraintLayout; the parent is still passed so the root's layout parameters are
        // built for it.
        View root = inflater.inflate(R.layout.activity_match_room_details, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; the root is added before
            // bind runs, so it stays attached even if bind then throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMatchRoomDetailsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id still in "id".
        int id;
        // Ids are tried in this order, and if several views are missing only the first one reached
        // is named; findViewById also searches the root itself, not only its children.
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

            id = R.id.btnNext;
            Button btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.imgImage;
            ImageView imgImage = rootView.findViewById(id);
            if (imgImage == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tblChecklist;
            TableLayout tblChecklist = rootView.findViewById(id);
            if (tblChecklist == null) {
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

            id = R.id.tvwCarTitle;
            TextView tvwCarTitle = rootView.findViewById(id);
            if (tvwCarTitle == null) {
                break missingId;
            }

            id = R.id.tvwTicketAvailability;
            TextView tvwTicketAvailability = rootView.findViewById(id);
            if (tvwTicketAvailability == null) {
                break missingId;
            }

            id = R.id.viewBackgroundColor;
            View viewBackgroundColor = rootView.findViewById(id);
            if (viewBackgroundColor == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout at this point, so a tree with a different root
            // class fails here with a ClassCastException after all children were found.
            return new ActivityMatchRoomDetailsBinding((ConstraintLayout) rootView, appBarLayout,
                    btnBack, btnNext, imgImage, scrollView, tblChecklist, toolBar, toolBarTitle,
                    tvwCarTitle, tvwTicketAvailability, viewBackgroundColor);
        }
        // id still holds the value set just before the failed lookup; getResourceName gives its
        // full name, so a missing btnNext yields "Missing required view with ID:
        // <package>:id/btnNext".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
