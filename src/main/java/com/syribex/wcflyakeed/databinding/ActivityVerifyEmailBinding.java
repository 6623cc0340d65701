/*
 * Gives typed, non-null references to the views of the activity_verify_email layout, whose root is
 * a LinearLayout. Both inflate overloads inflate that layout and pass the root to bind. bind looks
 * up each required view by id in a fixed order and builds the binding only when all are found, so
 * the public fields are never null. The root appears both as the private value behind getRoot and
 * as the public activityVerifyEmail field.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

public final class ActivityVerifyEmailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout activityVerifyEmail;

    @NonNull
    public final AppBarLayout appBarVerifyEmail;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final Button btnVerify;

    @NonNull
    public final CardView cardVerify;

    @NonNull
    public final ImageView imgVerifyEmail;

    /**
     * Only the TableLayout itself is bound; any rows it contains or gains are not tracked by this
     * class.
     */
    @NonNull
    public final TableLayout tblVerifyEmails;

    @NonNull
    public final Toolbar toolbarVerifyEmail;

    @NonNull
    public final TextView tvwContactNo;

    @NonNull
    public final TextView tvwVerifyEmailTitle;

    @NonNull
    public final TextView tvwVerifyLabel;

    /**
     * Only bind calls this; arguments are positional, so their order must match the call at the
     * end of bind, or views of the same type end up swapped.
     */
    private ActivityVerifyEmailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout activityVerifyEmail,
            @NonNull AppBarLayout appBarVerifyEmail, @NonNull ImageButton btnBack, @NonNull Button btnVerify,
            @NonNull CardView cardVerify, @NonNull ImageView imgVerifyEmail, @NonNull TableLayout tblVerifyEmails,
            @NonNull Toolbar toolbarVerifyEmail, @NonNull TextView tvwContactNo,
            @NonNull TextView tvwVerifyEmailTitle, @NonNull TextView tvwVerifyLabel) {
        this.rootView = rootView;
        this.activityVerifyEmail = activityVerifyEmail;
        this.appBarVerifyEmail = appBarVerifyEmail;
        this.btnBack = btnBack;
        this.btnVerify = btnVerify;
        this.cardVerify = cardVerify;
        this.imgVerifyEmail = imgVerifyEmail;
        this.tblVerifyEmails = tblVerifyEmails;
        this.toolbarVerifyEmail = toolbarVerifyEmail;
        this.tvwContactNo = tvwContactNo;
        this.tvwVerifyEmailTitle = tvwVerifyEmailTitle;
        this.tvwVerifyLabel = tvwVerifyLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // LayoutInflater is never asked to attach, since it would then return the parent instead
        // of the root bind needs. A non-null parent is required when attachToParent is true, and a
        // null parent leaves the root's layout_ attributes unapplied.
        View root = inflater.inflate(R.layout.activity_verify_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVerifyEmailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Breaking out skips the return and reaches the exception below; the block only completes
        // normally through that return.
        missingId: {
            // Cast, not looked up: a root other than a LinearLayout throws ClassCastException
            // before any id is checked.
            LinearLayout activityVerifyEmail = (LinearLayout) rootView;
            id = R.id.appBarVerifyEmail;
            AppBarLayout appBarVerifyEmail = rootView.findViewById(id);
            if (appBarVerifyEmail == null) {
                break missingId;
            }
            id = R.id.btn_back;
            ImageButton btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_verify;
            Button btnVerify = rootView.findViewById(id);
            if (btnVerify == null) {
                break missingId;
            }
            id = R.id.cardVerify;
            CardView cardVerify = rootView.findViewById(id);
            if (cardVerify == null) {
                break missingId;
            }
            id = R.id.imgVerifyEmail;
            ImageView imgVerifyEmail = rootView.findViewById(id);
            if (imgVerifyEmail == null) {
                break missingId;
            }
            // Example: with everything up to imgVerifyEmail present but no tblVerifyEmails, id
            // holds R.id.tblVerifyEmails at the break, so the error names it and the toolbar and
            // text views are not looked up.
            id = R.id.tblVerifyEmails;
            TableLayout tblVerifyEmails = rootView.findViewById(id);
            if (tblVerifyEmails == null) {
                break missingId;
            }
            id = R.id.toolbarVerifyEmail;
            Toolbar toolbarVerifyEmail = rootView.findViewById(id);
            if (toolbarVerifyEmail == null) {
                break missingId;
            }
            id = R.id.tvw_contact_no;
            TextView tvwContactNo = rootView.findViewById(id);
            if (tvwContactNo == null) {
                break missingId;
            }
            id = R.id.tvwVerifyEmailTitle;
            TextView tvwVerifyEmailTitle = rootView.findViewById(id);
            if (tvwVerifyEmailTitle == null) {
                break missingId;
            }
            id = R.id.tvw_verify_label;
            TextView tvwVerifyLabel = rootView.findViewById(id);
            if (tvwVerifyLabel == null) {
                break missingId;
            }

            return new ActivityVerifyEmailBinding((LinearLayout) rootView, activityVerifyEmail, appBarVerifyEmail,
                    btnBack, btnVerify, cardVerify, imgVerifyEmail, tblVerifyEmails, toolbarVerifyEmail, tvwContactNo,
                    tvwVerifyEmailTitle, tvwVerifyLabel);
        }
        // getResourceName returns the package:type/entry form, so the case above gives a message
        // ending in id/tblVerifyEmails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
