/*
 * Gives typed access to the activity_change_email layout: its app bar, toolbar and title, the back
 * and update buttons, the card holding a TextInputLayout and an EditText, and a background view.
 * Both inflate overloads lead into bind, which finds each of the ten child views in fixed order
 * and passes them, with the root, to the private constructor. A binding holds only final view
 * references from a single hierarchy. If any child is missing, bind throws a NullPointerException
 * naming the first absent ID instead of returning.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.syribex.wcflyakeed.R;

public final class ActivityChangeEmailBinding implements ViewBinding {
    /**
     * Exposed through getRoot. It is the same object as activityChangeEmail, since bind passes the
     * cast root for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout activityChangeEmail;

    @NonNull
    public final AppBarLayout appBarChangeEmail;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final Button btnUpdateEmail;

    @NonNull
    public final CardView cardEmail;

    @NonNull
    public final RelativeLayout relChangeEmail;

    /**
     * Looked up by its own ID, separately from txtEmailToChange; nothing here checks that the
     * EditText is the one inside this TextInputLayout.
     */
    @NonNull
    public final TextInputLayout tlChangeEmail;

    @NonNull
    public final Toolbar toolbarChangeEmail;

    @NonNull
    public final TextView tvwChangeEmailTitle;

    @NonNull
    public final EditText txtEmailToChange;

    @NonNull
    public final View vwBackground;

    /**
     * Private, so every instance comes from bind after all arguments have been checked against
     * null.
     */
    private ActivityChangeEmailBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout activityChangeEmail, @NonNull AppBarLayout appBarChangeEmail,
            @NonNull ImageButton btnBack, @NonNull Button btnUpdateEmail,
            @NonNull CardView cardEmail, @NonNull RelativeLayout relChangeEmail,
            @NonNull TextInputLayout tlChangeEmail, @NonNull Toolbar toolbarChangeEmail,
            @NonNull TextView tvwChangeEmailTitle, @NonNull EditText txtEmailToChange,
            @NonNull View vwBackground) {
        this.rootView = rootView;
        this.activityChangeEmail = activityChangeEmail;
        this.appBarChangeEmail = appBarChangeEmail;
        this.btnBack = btnBack;
        this.btnUpdateEmail = btnUpdateEmail;
        this.cardEmail = cardEmail;
        this.relChangeEmail = relChangeEmail;
        this.tlChangeEmail = tlChangeEmail;
        this.toolbarChangeEmail = toolbarChangeEmail;
        this.tvwChangeEmailTitle = tvwChangeEmailTitle;
        this.txtEmailToChange = txtEmailToChange;
        this.vwBackground = vwBackground;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so nothing is attached and the root's layout params are not resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's root and not the parent;
        // attaching is done on the next step instead.
        View root = inflater.inflate(R.layout.activity_change_email, parent, false);
        if (attachToParent) {
            // parent must be non-null here when attachToParent is true; a null parent throws
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangeEmailBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that the catch-all path after a break knows which
        // lookup failed.
        int id;
        missingId: {
            // A root that is not a LinearLayout fails here with ClassCastException before any
            // child is looked up.
            LinearLayout activityChangeEmail = (LinearLayout) rootView;

            id = R.id.appBarChangeEmail;
            AppBarLayout appBarChangeEmail = (AppBarLayout) rootView.findViewById(id);
            if (appBarChangeEmail == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageButton btnBack = (ImageButton) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnUpdateEmail;
            Button btnUpdateEmail = (Button) rootView.findViewById(id);
            if (btnUpdateEmail == null) {
                break missingId;
            }

            id = R.id.cardEmail;
            CardView cardEmail = (CardView) rootView.findViewById(id);
            if (cardEmail == null) {
                break missingId;
            }

            id = R.id.relChangeEmail;
            RelativeLayout relChangeEmail = (RelativeLayout) rootView.findViewById(id);
            if (relChangeEmail == null) {
                break missingId;
            }

            id = R.id.tlChangeEmail;
            // A view found under this ID but of another class throws ClassCastException rather
            // than reaching the missing-ID message.
            TextInputLayout tlChangeEmail = (TextInputLayout) rootView.findViewById(id);
            if (tlChangeEmail == null) {
                break missingId;
            }

            id = R.id.toolbarChangeEmail;
            Toolbar toolbarChangeEmail = (Toolbar) rootView.findViewById(id);
            if (toolbarChangeEmail == null) {
                break missingId;
            }

            id = R.id.tvwChangeEmailTitle;
            TextView tvwChangeEmailTitle = (TextView) rootView.findViewById(id);
            if (tvwChangeEmailTitle == null) {
                break missingId;
            }

            id = R.id.txtEmailToChange;
            EditText txtEmailToChange = (EditText) rootView.findViewById(id);
            if (txtEmailToChange == null) {
                break missingId;
            }

            id = R.id.vwBackground;
            View vwBackground = rootView.findViewById(id);
            if (vwBackground == null) {
                break missingId;
            }

            // Runs only after all ten lookups returned non-null views.
            return new ActivityChangeEmailBinding((LinearLayout) rootView, activityChangeEmail,
                    appBarChangeEmail, btnBack, btnUpdateEmail, cardEmail, relChangeEmail,
                    tlChangeEmail, toolbarChangeEmail, tvwChangeEmailTitle, txtEmailToChange,
                    vwBackground);
        }
        // Only the first missing ID in lookup order is reported. For example, if both cardEmail
        // and txtEmailToChange are absent, the message names cardEmail, because its lookup runs
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
