/*
 * Gives typed access to the activity_change_user_contact layout: its app bar and toolbar, the back
 * and send-code buttons, two cards, the flag and phone-code area, several image views and text
 * views, and the EditText for the new contact number. The inflate overloads create the hierarchy
 * and pass its root to bind. bind checks twenty-two child IDs in a fixed order and hands the
 * views, with the root, to the private constructor. The binding stores only final references from
 * that one hierarchy, and any missing child ends bind with a NullPointerException naming the first
 * absent ID.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

public final class ActivityChangeUserContactBinding implements ViewBinding {
    /**
     * Exposed through getRoot. It is the same object as activityChangeUserContact, because bind
     * passes the cast root for both parameters.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout activityChangeUserContact;

    @NonNull
    public final AppBarLayout appBarChangeMobile;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final Button btnSendCode;

    @NonNull
    public final CardView cardMobileInfo;

    @NonNull
    public final CardView cardNewMobile;

    /**
     * Each of the five ImageView fields is cast on lookup, so a view of another class under its ID
     * fails bind with ClassCastException.
     */
    @NonNull
    public final ImageView imgChangePhone;

    @NonNull
    public final ImageView imgFirstDot;

    @NonNull
    public final ImageView imgFlag;

    @NonNull
    public final ImageView imgPhoneIcon;

    @NonNull
    public final ImageView imgSecondDot;

    @NonNull
    public final RelativeLayout relFlag;

    @NonNull
    public final Toolbar toolbarChangeMobile;

    @NonNull
    public final TextView tvwChangeMobileLabel;

    @NonNull
    public final TextView tvwChangeMobileTitle;

    /**
     * Required like every other child: bind fails if this ID is absent from the layout, whatever
     * its visibility at runtime.
     */
    @NonNull
    public final TextView tvwErrorOtp;

    @NonNull
    public final TextView tvwMobileInfo1;

    @NonNull
    public final TextView tvwMobileInfo3;

    @NonNull
    public final TextView tvwMobileNumber;

    @NonNull
    public final TextView tvwPhoneCode;

    @NonNull
    public final TextView tvwWeWillSeeACode;

    @NonNull
    public final EditText txtNewContactNo;

    /**
     * The only field typed as plain View, so any view class under this ID is accepted without a
     * cast.
     */
    @NonNull
    public final View vwBackground;

    /**
     * Private, so instances come only from bind, which has already checked all twenty-three
     * arguments against null.
     */
    private ActivityChangeUserContactBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout activityChangeUserContact,
            @NonNull AppBarLayout appBarChangeMobile, @NonNull ImageButton btnBack,
            @NonNull Button btnSendCode, @NonNull CardView cardMobileInfo,
            @NonNull CardView cardNewMobile, @NonNull ImageView imgChangePhone,
            @NonNull ImageView imgFirstDot, @NonNull ImageView imgFlag,
            @NonNull ImageView imgPhoneIcon, @NonNull ImageView imgSecondDot,
            @NonNull RelativeLayout relFlag, @NonNull Toolbar toolbarChangeMobile,
            @NonNull TextView tvwChangeMobileLabel, @NonNull TextView tvwChangeMobileTitle,
            @NonNull TextView tvwErrorOtp, @NonNull TextView tvwMobileInfo1,
            @NonNull TextView tvwMobileInfo3, @NonNull TextView tvwMobileNumber,
            @NonNull TextView tvwPhoneCode, @NonNull TextView tvwWeWillSeeACode,
            @NonNull EditText txtNewContactNo, @NonNull View vwBackground) {
        this.rootView = rootView;
        this.activityChangeUserContact = activityChangeUserContact;
        this.appBarChangeMobile = appBarChangeMobile;
        this.btnBack = btnBack;
        this.btnSendCode = btnSendCode;
        this.cardMobileInfo = cardMobileInfo;
        this.cardNewMobile = cardNewMobile;
        this.imgChangePhone = imgChangePhone;
        this.imgFirstDot = imgFirstDot;
        this.imgFlag = imgFlag;
        this.imgPhoneIcon = imgPhoneIcon;
        this.imgSecondDot = imgSecondDot;
        this.relFlag = relFlag;
        this.toolbarChangeMobile = toolbarChangeMobile;
        this.tvwChangeMobileLabel = tvwChangeMobileLabel;
        this.tvwChangeMobileTitle = tvwChangeMobileTitle;
        this.tvwErrorOtp = tvwErrorOtp;
        this.tvwMobileInfo1 = tvwMobileInfo1;
        this.tvwMobileInfo3 = tvwMobileInfo3;
        this.tvwMobileNumber = tvwMobileNumber;
        this.tvwPhoneCode = tvwPhoneCode;
        this.tvwWeWillSeeACode = tvwWeWillSeeACode;
        this.txtNewContactNo = txtNewContactNo;
        this.vwBackground = vwBackground;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout given to bind, the view a caller installs with setContentView
        // or adds to a container.
        return rootView;
    }

    @NonNull
    public static ActivityChangeUserContactBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root unattached and its XML layout params
        // unresolved; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeUserContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout's own root for
        // bind to search; the parent only provides layout params.
        View root = inflater.inflate(R.layout.activity_change_user_contact, parent, false);
        if (attachToParent) {
            // Although parent is @Nullable, passing null with attachToParent true throws
            // NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangeUserContactBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so that, after a break, it holds the last ID tried.
        // For example, if imgFlag is absent, it equals R.id.imgFlag when the message is built.
        int id;
        missingId: {
            // The root fills the outer LinearLayout field directly; if it is another class, this
            // cast fails before any lookup.
            LinearLayout activityChangeUserContact = (LinearLayout) rootView;

            id = R.id.appBarChangeMobile;
            // findViewById searches the whole subtree under rootView, so each child may be nested
            // at any depth inside the layout.
            AppBarLayout appBarChangeMobile = (AppBarLayout) rootView.findViewById(id);
            if (appBarChangeMobile == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageButton btnBack = (ImageButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnSendCode;
            Button btnSendCode = (Button) rootView.findViewById(id);
            if (btnSendCode == null) {
                break missingId;
            }

            id = R.id.cardMobileInfo;
            CardView cardMobileInfo = (CardView) rootView.findViewById(id);
            if (cardMobileInfo == null) {
                break missingId;
            }

            id = R.id.cardNewMobile;
            CardView cardNewMobile = (CardView) rootView.findViewById(id);
            if (cardNewMobile == null) {
                break missingId;
            }

            id = R.id.imgChangePhone;
            ImageView imgChangePhone = (ImageView) rootView.findViewById(id);
            if (imgChangePhone == null) {
                break missingId;
            }

            id = R.id.imgFirstDot;
            ImageView imgFirstDot = (ImageView) rootView.findViewById(id);
            if (imgFirstDot == null) {
                break missingId;
            }

            id = R.id.imgFlag;
            ImageView imgFlag = (ImageView) rootView.findViewById(id);
            if (imgFlag == null) {
                break missingId;
            }

            id = R.id.imgPhoneIcon;
            ImageView imgPhoneIcon = (ImageView) rootView.findViewById(id);
            if (imgPhoneIcon == null) {
                break missingId;
            }

            id = R.id.imgSecondDot;
            ImageView imgSecondDot = (ImageView) rootView.findViewById(id);
            if (imgSecondDot == null) {
                break missingId;
            }

            id = R.id.relFlag;
            RelativeLayout relFlag = (RelativeLayout) rootView.findViewById(id);
            if (relFlag == null) {
                break missingId;
            }

            id = R.id.toolbarChangeMobile;
            Toolbar toolbarChangeMobile = (Toolbar) rootView.findViewById(id);
            if (toolbarChangeMobile == null) {
                break missingId;
            }

            id = R.id.tvwChangeMobileLabel;
            TextView tvwChangeMobileLabel = (TextView) rootView.findViewById(id);
            if (tvwChangeMobileLabel == null) {
                break missingId;
            }

            id = R.id.tvwChangeMobileTitle;
            TextView tvwChangeMobileTitle = (TextView) rootView.findViewById(id);
            if (tvwChangeMobileTitle == null) {
                break missingId;
            }

            id = R.id.tvwErrorOtp;
            TextView tvwErrorOtp = (TextView) rootView.findViewById(id);
            if (tvwErrorOtp == null) {
                break missingId;
            }

            id = R.id.tvwMobileInfo1;
            TextView tvwMobileInfo1 = (TextView) rootView.findViewById(id);
            if (tvwMobileInfo1 == null) {
                break missingId;
            }

            id = R.id.tvwMobileInfo3;
            TextView tvwMobileInfo3 = (TextView) rootView.findViewById(id);
            if (tvwMobileInfo3 == null) {
                break missingId;
            }

            id = R.id.tvwMobileNumber;
            TextView tvwMobileNumber = (TextView) rootView.findViewById(id);
            if (tvwMobileNumber == null) {
                break missingId;
            }

            id = R.id.tvwPhoneCode;
            TextView tvwPhoneCode = (TextView) rootView.findViewById(id);
            if (tvwPhoneCode == null) {
                break missingId;
            }

            id = R.id.tvwWeWillSeeACode;
            TextView tvwWeWillSeeACode = (TextView) rootView.findViewById(id);
            if (tvwWeWillSeeACode == null) {
                break missingId;
            }

            id = R.id.txtNewContactNo;
            EditText txtNewContactNo = (EditText) rootView.findViewById(id);
            if (txtNewContactNo == null) {
                break missingId;
            }

            id = R.id.vwBackground;
            View vwBackground = rootView.findViewById(id);
            if (vwBackground == null) {
                break missingId;
            }

            // Reached only when every one of the twenty-two lookups found a view.
            return new ActivityChangeUserContactBinding((LinearLayout) rootView,
                    activityChangeUserContact, appBarChangeMobile, btnBack, btnSendCode,
                    cardMobileInfo, cardNewMobile, imgChangePhone, imgFirstDot, imgFlag,
                    imgPhoneIcon, imgSecondDot, relFlag, toolbarChangeMobile, tvwChangeMobileLabel,
                    tvwChangeMobileTitle, tvwErrorOtp, tvwMobileInfo1, tvwMobileInfo3,
                    tvwMobileNumber, tvwPhoneCode, tvwWeWillSeeACode, txtNewContactNo,
                    vwBackground);
        }
        // Lookups stop at the first null, so when several views are absent only the earliest in
        // this order is named. getResourceName turns the integer ID into its package:id/entry form
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
