/*
 * Gives typed, non-null references to the views of the verification-code layout, so callers never
 * look views up by id themselves. Both inflate overloads build the view tree from
 * activity_verification_code and pass its root to bind. bind finds each required view by id in a
 * fixed order and calls the private constructor only once every view is present, so a returned
 * binding is always complete. The root RelativeLayout is held twice, as the private value returned
 * by getRoot and as the public activityVerificationCode field. If any id is absent, bind throws an
 * exception naming the first id it failed to find instead of returning a partial binding.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.Classes.PinEntryEditText;
import com.syribex.wcflyakeed.R;

public final class ActivityVerificationCodeBinding implements ViewBinding {
    /**
     * Holds the same RelativeLayout object as activityVerificationCode, since bind passes its
     * argument for both; getRoot narrows ViewBinding's View return type to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout activityVerificationCode;

    @NonNull
    public final Button btnResend;

    @NonNull
    public final Button btnVerifyMobile;

    @NonNull
    public final CardView cardCareAkeed;

    @NonNull
    public final CardView cardVerifyOtp;

    @NonNull
    public final ImageView imgBackground;

    @NonNull
    public final ImageView imgCareAkeedIcon;

    @NonNull
    public final LinearLayout lnrVerificationCode;

    @NonNull
    public final RelativeLayout relContact;

    @NonNull
    public final TextView tvwCareAkeedLabel;

    @NonNull
    public final TextView tvwContactNo;

    @NonNull
    public final TextView tvwContactNumber;

    @NonNull
    public final TextView tvwTermsAndCon;

    @NonNull
    public final TextView tvwTestCode;

    @NonNull
    public final TextView tvwTimer;

    @NonNull
    public final TextView tvwVerifyLabel;

    /**
     * txt1 to txt6 are separate EditTexts, each found by its own id; this class does not tie their
     * contents to each other or to txtOtpCode.
     */
    @NonNull
    public final EditText txt1;

    @NonNull
    public final EditText txt2;

    @NonNull
    public final EditText txt3;

    @NonNull
    public final EditText txt4;

    @NonNull
    public final EditText txt5;

    @NonNull
    public final EditText txt6;

    /**
     * Typed as the app's PinEntryEditText: findViewById's generic result is cast on assignment in
     * bind, so a view with this id of another class throws ClassCastException there instead of
     * being bound.
     */
    @NonNull
    public final PinEntryEditText txtOtpCode;

    /**
     * Parameters are positional and many share a type, such as the six EditTexts, so the argument
     * order in bind must match this list exactly; a swap still compiles but binds the wrong views.
     */
    private ActivityVerificationCodeBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityVerificationCode, @NonNull Button btnResend,
            @NonNull Button btnVerifyMobile, @NonNull CardView cardCareAkeed, @NonNull CardView cardVerifyOtp,
            @NonNull ImageView imgBackground, @NonNull ImageView imgCareAkeedIcon,
            @NonNull LinearLayout lnrVerificationCode, @NonNull RelativeLayout relContact,
            @NonNull TextView tvwCareAkeedLabel, @NonNull TextView tvwContactNo, @NonNull TextView tvwContactNumber,
            @NonNull TextView tvwTermsAndCon, @NonNull TextView tvwTestCode, @NonNull TextView tvwTimer,
            @NonNull TextView tvwVerifyLabel, @NonNull EditText txt1, @NonNull EditText txt2, @NonNull EditText txt3,
            @NonNull EditText txt4, @NonNull EditText txt5, @NonNull EditText txt6,
            @NonNull PinEntryEditText txtOtpCode) {
        this.rootView = rootView;
        this.activityVerificationCode = activityVerificationCode;
        this.btnResend = btnResend;
        this.btnVerifyMobile = btnVerifyMobile;
        this.cardCareAkeed = cardCareAkeed;
        this.cardVerifyOtp = cardVerifyOtp;
        this.imgBackground = imgBackground;
        this.imgCareAkeedIcon = imgCareAkeedIcon;
        this.lnrVerificationCode = lnrVerificationCode;
        this.relContact = relContact;
        this.tvwCareAkeedLabel = tvwCareAkeedLabel;
        this.tvwContactNo = tvwContactNo;
        this.tvwContactNumber = tvwContactNumber;
        this.tvwTermsAndCon = tvwTermsAndCon;
        this.tvwTestCode = tvwTestCode;
        this.tvwTimer = tvwTimer;
        this.tvwVerifyLabel = tvwVerifyLabel;
        this.txt1 = txt1;
        this.txt2 = txt2;
        this.txt3 = txt3;
        this.txt4 = txt4;
        this.txt5 = txt5;
        this.txt6 = txt6;
        this.txtOtpCode = txtOtpCode;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has nothing to build layout params from, so layout_
        // attributes on the layout's root are not applied; the root is also left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, because inflate with attach set returns the parent
        // rather than the new root, and bind needs the root; the parent is still given so the root
        // gets layout params suited to it.
        View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true. The root is added before
            // bind runs, so a missing view throws after the root is already in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break anywhere in this block skips the return and falls to the error path after it;
        // the only normal exit from the block is that return.
        missingId: {
            // The root is cast rather than searched for, so a layout whose root is not a
            // RelativeLayout fails here with ClassCastException before any id is checked.
            RelativeLayout activityVerificationCode = (RelativeLayout) rootView;
            id = R.id.btn_resend;
            Button btnResend = rootView.findViewById(id);
            if (btnResend == null) {
                break missingId;
            }
            id = R.id.btn_verify_mobile;
            Button btnVerifyMobile = rootView.findViewById(id);
            if (btnVerifyMobile == null) {
                break missingId;
            }
            id = R.id.card_care_akeed;
            CardView cardCareAkeed = rootView.findViewById(id);
            if (cardCareAkeed == null) {
                break missingId;
            }
            id = R.id.cardVerifyOtp;
            CardView cardVerifyOtp = rootView.findViewById(id);
            if (cardVerifyOtp == null) {
                break missingId;
            }
            id = R.id.imgBackground;
            ImageView imgBackground = rootView.findViewById(id);
            if (imgBackground == null) {
                break missingId;
            }
            id = R.id.img_care_akeed_icon;
            ImageView imgCareAkeedIcon = rootView.findViewById(id);
            if (imgCareAkeedIcon == null) {
                break missingId;
            }
            id = R.id.lnrVerificationCode;
            LinearLayout lnrVerificationCode = rootView.findViewById(id);
            if (lnrVerificationCode == null) {
                break missingId;
            }
            id = R.id.relContact;
            RelativeLayout relContact = rootView.findViewById(id);
            if (relContact == null) {
                break missingId;
            }
            id = R.id.tvw_care_akeed_label;
            TextView tvwCareAkeedLabel = rootView.findViewById(id);
            if (tvwCareAkeedLabel == null) {
                break missingId;
            }
            id = R.id.tvw_contact_no;
            TextView tvwContactNo = rootView.findViewById(id);
            if (tvwContactNo == null) {
                break missingId;
            }
            id = R.id.tvw_contact_number;
            TextView tvwContactNumber = rootView.findViewById(id);
            if (tvwContactNumber == null) {
                break missingId;
            }
            id = R.id.tvw_terms_and_con;
            TextView tvwTermsAndCon = rootView.findViewById(id);
            if (tvwTermsAndCon == null) {
                break missingId;
            }
            id = R.id.tvw_test_code;
            TextView tvwTestCode = rootView.findViewById(id);
            if (tvwTestCode == null) {
                break missingId;
            }
            id = R.id.tvw_timer;
            TextView tvwTimer = rootView.findViewById(id);
            if (tvwTimer == null) {
                break missingId;
            }
            id = R.id.tvw_verify_label;
            TextView tvwVerifyLabel = rootView.findViewById(id);
            if (tvwVerifyLabel == null) {
                break missingId;
            }
            // Example: if txt1 and txt2 exist but txt3 does not, id holds R.id.txt3 when the block
            // is left, so the error names txt3, and txt4 through txtOtpCode are never looked up.
            id = R.id.txt1;
            EditText txt1 = rootView.findViewById(id);
            if (txt1 == null) {
                break missingId;
            }
            id = R.id.txt2;
            EditText txt2 = rootView.findViewById(id);
            if (txt2 == null) {
                break missingId;
            }
            id = R.id.txt3;
            EditText txt3 = rootView.findViewById(id);
            if (txt3 == null) {
                break missingId;
            }
            id = R.id.txt4;
            EditText txt4 = rootView.findViewById(id);
            if (txt4 == null) {
                break missingId;
            }
            id = R.id.txt5;
            EditText txt5 = rootView.findViewById(id);
            if (txt5 == null) {
                break missingId;
            }
            id = R.id.txt6;
            EditText txt6 = rootView.findViewById(id);
            if (txt6 == null) {
                break missingId;
            }
            id = R.id.txtOtpCode;
            PinEntryEditText txtOtpCode = rootView.findViewById(id);
            if (txtOtpCode == null) {
                break missingId;
            }

            // rootView is passed twice, once as the private root and once as
            // activityVerificationCode, which makes both fields the same object.
            return new ActivityVerificationCodeBinding((RelativeLayout) rootView, activityVerificationCode,
                    btnResend, btnVerifyMobile, cardCareAkeed, cardVerifyOtp, imgBackground, imgCareAkeedIcon,
                    lnrVerificationCode, relContact, tvwCareAkeedLabel, tvwContactNo, tvwContactNumber,
                    tvwTermsAndCon, tvwTestCode, tvwTimer, tvwVerifyLabel, txt1, txt2, txt3, txt4, txt5, txt6,
                    txtOtpCode);
        }
        // getResourceName gives the full package:type/entry name, so for the txt3 case the message
        // ends in id/txt3, which is easier to trace than the raw integer in id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null or a partial binding, keeps every @NonNull
        // field of a returned binding non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
