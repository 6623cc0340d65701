/*
 * Gives typed, non-null references to the views of the change-email verification layout, whose
 * root is a LinearLayout. Both inflate overloads build the tree from
 * activity_verify_change_email_actiivty and pass its root to bind. bind looks up each required
 * view by id in a fixed order and calls the private constructor only when all of them are present.
 * The root is held both as the private value returned by getRoot and as the public
 * activityVerifyChangeEmailActivity field. A missing id ends binding with an exception that names
 * the first id not found.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.Classes.PinEntryEditText;
import com.syribex.wcflyakeed.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Each field is set once by the private constructor, which only bind reaches, so a binding never
 * exists with some views unresolved.
 */
public final class ActivityVerifyChangeEmailActiivtyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout activityVerifyChangeEmailActivity;

    @NonNull
    public final AppBarLayout appBarVerifyChangeEmail;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final Button btnResend;

    @NonNull
    public final Button btnVerify;

    @NonNull
    public final CardView cardVerify;

    @NonNull
    public final CardView cardVerifyEmail;

    /**
     * imgUser is the RoundedImageView class from the makeramen roundedimageview library; the
     * lookup in bind casts to it, so the view with this id must be that class or a subclass.
     */
    @NonNull
    public final RoundedImageView imgUser;

    @NonNull
    public final ImageView imgVerifyEmail;

    @NonNull
    public final RelativeLayout relUser;

    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar; a view of the framework
     * class under this id would fail the cast in bind.
     */
    @NonNull
    public final Toolbar toolbarVerifyChangeEmail;

    @NonNull
    public final TextView tvwBookingPoints;

    @NonNull
    public final TextView tvwContactNo;

    @NonNull
    public final TextView tvwEmail;

    @NonNull
    public final TextView tvwEnterVerificationCode;

    @NonNull
    public final TextView tvwTestCode;

    @NonNull
    public final TextView tvwVerifyChangeEmailTitle;

    @NonNull
    public final TextView tvwVerifyLabel;

    @NonNull
    public final PinEntryEditText txtEmailVerificationCode;

    /**
     * Typed as plain View, so any widget with this id is accepted, and its lookup can only fail by
     * being absent, never by a wrong class.
     */
    @NonNull
    public final View vwBackground;

    /**
     * Arguments are matched by position and many are TextViews, so the order here and in the call
     * at the end of bind must stay in step; a swap compiles but binds the wrong views.
     */
    private ActivityVerifyChangeEmailActiivtyBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout activityVerifyChangeEmailActivity, @NonNull AppBarLayout appBarVerifyChangeEmail,
            @NonNull ImageButton btnBack, @NonNull Button btnResend, @NonNull Button btnVerify,
            @NonNull CardView cardVerify, @NonNull CardView cardVerifyEmail, @NonNull RoundedImageView imgUser,
            @NonNull ImageView imgVerifyEmail, @NonNull RelativeLayout relUser,
            @NonNull Toolbar toolbarVerifyChangeEmail, @NonNull TextView tvwBookingPoints,
            @NonNull TextView tvwContactNo, @NonNull TextView tvwEmail, @NonNull TextView tvwEnterVerificationCode,
            @NonNull TextView tvwTestCode, @NonNull TextView tvwVerifyChangeEmailTitle,
            @NonNull TextView tvwVerifyLabel, @NonNull PinEntryEditText txtEmailVerificationCode,
            @NonNull View vwBackground) {
        this.rootView = rootView;
        this.activityVerifyChangeEmailActivity = activityVerifyChangeEmailActivity;
        this.appBarVerifyChangeEmail = appBarVerifyChangeEmail;
        this.btnBack = btnBack;
        this.btnResend = btnResend;
        this.btnVerify = btnVerify;
        this.cardVerify = cardVerify;
        this.cardVerifyEmail = cardVerifyEmail;
        this.imgUser = imgUser;
        this.imgVerifyEmail = imgVerifyEmail;
        this.relUser = relUser;
        this.toolbarVerifyChangeEmail = toolbarVerifyChangeEmail;
        this.tvwBookingPoints = tvwBookingPoints;
        this.tvwContactNo = tvwContactNo;
        this.tvwEmail = tvwEmail;
        this.tvwEnterVerificationCode = tvwEnterVerificationCode;
        this.tvwTestCode = tvwTestCode;
        this.tvwVerifyChangeEmailTitle = tvwVerifyChangeEmailTitle;
        this.tvwVerifyLabel = tvwVerifyLabel;
        this.txtEmailVerificationCode = txtEmailVerificationCode;
        this.vwBackground = vwBackground;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVerifyChangeEmailActiivtyBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes have no parent to build params
        // against, so they are not applied, and the root stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerifyChangeEmailActiivtyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to LayoutInflater, because with attach set it returns the
        // parent instead of the inflated root; parent is passed only to get matching layout
        // params.
        View root = inflater.inflate(R.layout.activity_verify_change_email_actiivty, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; the root is already attached
            // if bind then throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVerifyChangeEmailActiivtyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any break leaves this block past its return and reaches the exception below; returning
        // from inside is the only successful path.
        missingId: {
            // The root is cast, not searched for, so a root that is not a LinearLayout throws
            // ClassCastException before the first id lookup.
            LinearLayout activityVerifyChangeEmailActivity = (LinearLayout) rootView;
            id = R.id.appBarVerifyChangeEmail;
            // findViewById checks the root and its whole subtree and returns the first view with
            // the id, so a duplicated id in the layout would bind only the first occurrence.
            AppBarLayout appBarVerifyChangeEmail = rootView.findViewById(id);
            if (appBarVerifyChangeEmail == null) {
                break missingId;
            }
            id = R.id.btn_back;
            ImageButton btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btn_resend;
            Button btnResend = rootView.findViewById(id);
            if (btnResend == null) {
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
            id = R.id.cardVerifyEmail;
            CardView cardVerifyEmail = rootView.findViewById(id);
            if (cardVerifyEmail == null) {
                break missingId;
            }
            id = R.id.img_user;
            RoundedImageView imgUser = rootView.findViewById(id);
            if (imgUser == null) {
                break missingId;
            }
            id = R.id.imgVerifyEmail;
            ImageView imgVerifyEmail = rootView.findViewById(id);
            if (imgVerifyEmail == null) {
                break missingId;
            }
            id = R.id.relUser;
            RelativeLayout relUser = rootView.findViewById(id);
            if (relUser == null) {
                break missingId;
            }
            id = R.id.toolbarVerifyChangeEmail;
            Toolbar toolbarVerifyChangeEmail = rootView.findViewById(id);
            if (toolbarVerifyChangeEmail == null) {
                break missingId;
            }
            id = R.id.tvwBookingPoints;
            TextView tvwBookingPoints = rootView.findViewById(id);
            if (tvwBookingPoints == null) {
                break missingId;
            }
            id = R.id.tvw_contact_no;
            TextView tvwContactNo = rootView.findViewById(id);
            if (tvwContactNo == null) {
                break missingId;
            }
            // Example: if every view up to tvwContactNo is present but tvw_email is not, id still
            // equals R.id.tvw_email at the break, so the message names tvw_email and the remaining
            // lookups are skipped.
            id = R.id.tvw_email;
            TextView tvwEmail = rootView.findViewById(id);
            if (tvwEmail == null) {
                break missingId;
            }
            id = R.id.tvw_enter_verification_code;
            TextView tvwEnterVerificationCode = rootView.findViewById(id);
            if (tvwEnterVerificationCode == null) {
                break missingId;
            }
            id = R.id.tvw_test_code;
            TextView tvwTestCode = rootView.findViewById(id);
            if (tvwTestCode == null) {
                break missingId;
            }
            id = R.id.tvwVerifyChangeEmailTitle;
            TextView tvwVerifyChangeEmailTitle = rootView.findViewById(id);
            if (tvwVerifyChangeEmailTitle == null) {
                break missingId;
            }
            id = R.id.tvw_verify_label;
            TextView tvwVerifyLabel = rootView.findViewById(id);
            if (tvwVerifyLabel == null) {
                break missingId;
            }
            id = R.id.txtEmailVerificationCode;
            PinEntryEditText txtEmailVerificationCode = rootView.findViewById(id);
            if (txtEmailVerificationCode == null) {
                break missingId;
            }
            id = R.id.vw_background;
            View vwBackground = rootView.findViewById(id);
            if (vwBackground == null) {
                break missingId;
            }

            // The same rootView goes into both the private root and
            // activityVerifyChangeEmailActivity, so getRoot and that field return one object.
            return new ActivityVerifyChangeEmailActiivtyBinding((LinearLayout) rootView,
                    activityVerifyChangeEmailActivity, appBarVerifyChangeEmail, btnBack, btnResend, btnVerify,
                    cardVerify, cardVerifyEmail, imgUser, imgVerifyEmail, relUser, toolbarVerifyChangeEmail,
                    tvwBookingPoints, tvwContactNo, tvwEmail, tvwEnterVerificationCode, tvwTestCode,
                    tvwVerifyChangeEmailTitle, tvwVerifyLabel, txtEmailVerificationCode, vwBackground);
        }
        // getResourceName turns the integer id into its package:type/entry name, so the tvw_email
        // case yields a message ending in id/tvw_email; throwing keeps callers from ever holding a
        // binding with a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
