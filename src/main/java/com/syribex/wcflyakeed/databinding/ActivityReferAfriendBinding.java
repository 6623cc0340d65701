/*
 * Binds the views of the activity_refer_afriend layout to typed final fields, so callers reach
 * each of its 28 children without looking them up. inflate builds the hierarchy from the layout
 * resource and hands its root to bind; bind can also be called directly on a root inflated
 * elsewhere. bind checks the ids in alphabetical order of their names and stops at the first one
 * missing, throwing a NullPointerException with that id's resource name, so a successful call
 * yields an object whose fields are all non-null. The instance keeps only these references, fixed
 * once the private constructor has run.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

public final class ActivityReferAfriendBinding implements ViewBinding {
    /**
     * Same object as activityReferAfriend: bind casts the root once for each and passes both, so
     * changes made through either field affect one view.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout activityReferAfriend;

    @NonNull
    public final AppBarLayout appBarReferAFriend;

    /**
     * R.id values are app-wide, so this btnBack id is the same integer used by other layouts; the
     * lookup still finds only the view inside this hierarchy, because findViewById searches the
     * root and its descendants.
     */
    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final Button btnCopy;

    @NonNull
    public final ImageButton btnReferFb;

    @NonNull
    public final ImageButton btnReferNative;

    @NonNull
    public final ImageButton btnReferTwitter;

    @NonNull
    public final ImageButton btnReferWhatsapp;

    @NonNull
    public final Button btnSendEmails;

    @NonNull
    public final CardView cardEmailsInvite;

    @NonNull
    public final CardView cardInvites;

    @NonNull
    public final CardView cardPointsEarned;

    @NonNull
    public final CardView cardReferralLink;

    @NonNull
    public final RelativeLayout relAddNewEmail;

    @NonNull
    public final RelativeLayout relPendingInvites;

    @NonNull
    public final RelativeLayout relSuccessfulInvites;

    /**
     * Held as TableLayout, so rows can be added or read through the TableLayout API directly on
     * this field without a cast.
     */
    @NonNull
    public final TableLayout tblEmailsInvite;

    @NonNull
    public final Toolbar toolbarReferAFriend;

    @NonNull
    public final TextView tvwPendingInvites;

    @NonNull
    public final TextView tvwPendingInvitesLabel;

    @NonNull
    public final TextView tvwPointsEarned;

    @NonNull
    public final TextView tvwPointsEarnedLabel;

    @NonNull
    public final TextView tvwReferAFriendTitle;

    @NonNull
    public final TextView tvwReferralLinkLabel;

    @NonNull
    public final TextView tvwSendInviteLabel;

    @NonNull
    public final TextView tvwSuccessfulInvites;

    @NonNull
    public final TextView tvwSuccessfulInvitesLabel;

    /**
     * Held as EditText, so text read or set through this field uses the EditText type without a
     * cast.
     */
    @NonNull
    public final EditText txtReferralLink;

    /**
     * Typed as plain View, so the layout may use any view class under this id and the lookup still
     * succeeds.
     */
    @NonNull
    public final View vwBackground;

    /**
     * Arguments are positional and many share a type, for example the ten TextViews in a row;
     * swapping two of them compiles but binds each field to the other view, so the order here must
     * match the call in bind.
     */
    private ActivityReferAfriendBinding(@NonNull RelativeLayout rootView,
                                        @NonNull RelativeLayout activityReferAfriend,
                                        @NonNull AppBarLayout appBarReferAFriend,
                                        @NonNull ImageButton btnBack, @NonNull Button btnCopy,
                                        @NonNull ImageButton btnReferFb,
                                        @NonNull ImageButton btnReferNative,
                                        @NonNull ImageButton btnReferTwitter,
                                        @NonNull ImageButton btnReferWhatsapp,
                                        @NonNull Button btnSendEmails,
                                        @NonNull CardView cardEmailsInvite, @NonNull CardView cardInvites,
                                        @NonNull CardView cardPointsEarned,
                                        @NonNull CardView cardReferralLink,
                                        @NonNull RelativeLayout relAddNewEmail,
                                        @NonNull RelativeLayout relPendingInvites,
                                        @NonNull RelativeLayout relSuccessfulInvites,
                                        @NonNull TableLayout tblEmailsInvite,
                                        @NonNull Toolbar toolbarReferAFriend,
                                        @NonNull TextView tvwPendingInvites,
                                        @NonNull TextView tvwPendingInvitesLabel,
                                        @NonNull TextView tvwPointsEarned,
                                        @NonNull TextView tvwPointsEarnedLabel,
                                        @NonNull TextView tvwReferAFriendTitle,
                                        @NonNull TextView tvwReferralLinkLabel,
                                        @NonNull TextView tvwSendInviteLabel,
                                        @NonNull TextView tvwSuccessfulInvites,
                                        @NonNull TextView tvwSuccessfulInvitesLabel,
                                        @NonNull EditText txtReferralLink, @NonNull View vwBackground) {
        // Plain assignments with no checks; non-null values are guaranteed only because bind has
        // already rejected any null lookup.
        this.rootView = rootView;
        this.activityReferAfriend = activityReferAfriend;
        this.appBarReferAFriend = appBarReferAFriend;
        this.btnBack = btnBack;
        this.btnCopy = btnCopy;
        this.btnReferFb = btnReferFb;
        this.btnReferNative = btnReferNative;
        this.btnReferTwitter = btnReferTwitter;
        this.btnReferWhatsapp = btnReferWhatsapp;
        this.btnSendEmails = btnSendEmails;
        this.cardEmailsInvite = cardEmailsInvite;
        this.cardInvites = cardInvites;
        this.cardPointsEarned = cardPointsEarned;
        this.cardReferralLink = cardReferralLink;
        this.relAddNewEmail = relAddNewEmail;
        this.relPendingInvites = relPendingInvites;
        this.relSuccessfulInvites = relSuccessfulInvites;
        this.tblEmailsInvite = tblEmailsInvite;
        this.toolbarReferAFriend = toolbarReferAFriend;
        this.tvwPendingInvites = tvwPendingInvites;
        this.tvwPendingInvitesLabel = tvwPendingInvitesLabel;
        this.tvwPointsEarned = tvwPointsEarned;
        this.tvwPointsEarnedLabel = tvwPointsEarnedLabel;
        this.tvwReferAFriendTitle = tvwReferAFriendTitle;
        this.tvwReferralLinkLabel = tvwReferralLinkLabel;
        this.tvwSendInviteLabel = tvwSendInviteLabel;
        this.tvwSuccessfulInvites = tvwSuccessfulInvites;
        this.tvwSuccessfulInvitesLabel = tvwSuccessfulInvitesLabel;
        this.txtReferralLink = txtReferralLink;
        this.vwBackground = vwBackground;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root cast to RelativeLayout, narrowing the View type that the ViewBinding
        // interface declares.
        return rootView;
    }

    @NonNull
    public static ActivityReferAfriendBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached; the caller attaches it, for example through setContentView(binding.getRoot()).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReferAfriendBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout's own root, not the parent;
        // parent is still passed so the inflater can generate layout params that fit it.
        View root = inflater.inflate(R.layout.activity_refer_afriend, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true, since addView
            // is invoked on it with no check.
            parent.addView(root);
        }
        // bind runs after any attaching, so the lookups see the complete inflated hierarchy either
        // way.
        return bind(root);
    }

    @NonNull
    public static ActivityReferAfriendBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by resource name.
        int id;
        // A failed lookup breaks to the code after this block; control falls into the return only
        // if all 28 lookups found a view.
        missingId: {
            // The root is cast rather than found by id; a root that is not a RelativeLayout throws
            // ClassCastException here, before any id is checked.
            RelativeLayout activityReferAfriend = (RelativeLayout) rootView;

            // Lookups follow the alphabetical order of the id names, which decides which id is
            // reported when several are missing: with both btnCopy and tvwPointsEarned absent, the
            // break happens at btnCopy and tvwPointsEarned is never checked.
            id = R.id.appBarReferAFriend;
            AppBarLayout appBarReferAFriend = rootView.findViewById(id);
            if (appBarReferAFriend == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageButton btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnCopy;
            Button btnCopy = rootView.findViewById(id);
            if (btnCopy == null) {
                break missingId;
            }

            id = R.id.btnReferFb;
            ImageButton btnReferFb = rootView.findViewById(id);
            if (btnReferFb == null) {
                break missingId;
            }

            id = R.id.btnReferNative;
            ImageButton btnReferNative = rootView.findViewById(id);
            if (btnReferNative == null) {
                break missingId;
            }

            id = R.id.btnReferTwitter;
            ImageButton btnReferTwitter = rootView.findViewById(id);
            if (btnReferTwitter == null) {
                break missingId;
            }

            id = R.id.btnReferWhatsapp;
            ImageButton btnReferWhatsapp = rootView.findViewById(id);
            if (btnReferWhatsapp == null) {
                break missingId;
            }

            id = R.id.btnSendEmails;
            Button btnSendEmails = rootView.findViewById(id);
            if (btnSendEmails == null) {
                break missingId;
            }

            id = R.id.cardEmailsInvite;
            CardView cardEmailsInvite = rootView.findViewById(id);
            if (cardEmailsInvite == null) {
                break missingId;
            }

            id = R.id.cardInvites;
            CardView cardInvites = rootView.findViewById(id);
            if (cardInvites == null) {
                break missingId;
            }

            id = R.id.cardPointsEarned;
            CardView cardPointsEarned = rootView.findViewById(id);
            if (cardPointsEarned == null) {
                break missingId;
            }

            id = R.id.cardReferralLink;
            CardView cardReferralLink = rootView.findViewById(id);
            if (cardReferralLink == null) {
                break missingId;
            }

            id = R.id.relAddNewEmail;
            RelativeLayout relAddNewEmail = rootView.findViewById(id);
            if (relAddNewEmail == null) {
                break missingId;
            }

            id = R.id.relPendingInvites;
            RelativeLayout relPendingInvites = rootView.findViewById(id);
            if (relPendingInvites == null) {
                break missingId;
            }

            id = R.id.relSuccessfulInvites;
            RelativeLayout relSuccessfulInvites = rootView.findViewById(id);
            if (relSuccessfulInvites == null) {
                break missingId;
            }

            id = R.id.tblEmailsInvite;
            // findViewById infers its return type from the variable, so if the view under this id
            // is not a TableLayout the assignment throws ClassCastException rather than giving
            // null.
            TableLayout tblEmailsInvite = rootView.findViewById(id);
            if (tblEmailsInvite == null) {
                break missingId;
            }

            id = R.id.toolbarReferAFriend;
            Toolbar toolbarReferAFriend = rootView.findViewById(id);
            if (toolbarReferAFriend == null) {
                break missingId;
            }

            id = R.id.tvwPendingInvites;
            TextView tvwPendingInvites = rootView.findViewById(id);
            if (tvwPendingInvites == null) {
                break missingId;
            }

            id = R.id.tvwPendingInvitesLabel;
            TextView tvwPendingInvitesLabel = rootView.findViewById(id);
            if (tvwPendingInvitesLabel == null) {
                break missingId;
            }

            id = R.id.tvwPointsEarned;
            TextView tvwPointsEarned = rootView.findViewById(id);
            if (tvwPointsEarned == null) {
                break missingId;
            }

            id = R.id.tvwPointsEarnedLabel;
            TextView tvwPointsEarnedLabel = rootView.findViewById(id);
            if (tvwPointsEarnedLabel == null) {
                break missingId;
            }

            id = R.id.tvwReferAFriendTitle;
            TextView tvwReferAFriendTitle = rootView.findViewById(id);
            if (tvwReferAFriendTitle == null) {
                break missingId;
            }

            id = R.id.tvwReferralLinkLabel;
            TextView tvwReferralLinkLabel = rootView.findViewById(id);
            if (tvwReferralLinkLabel == null) {
                break missingId;
            }

            id = R.id.tvwSendInviteLabel;
            TextView tvwSendInviteLabel = rootView.findViewById(id);
            if (tvwSendInviteLabel == null) {
                break missingId;
            }

            id = R.id.tvwSuccessfulInvites;
            TextView tvwSuccessfulInvites = rootView.findViewById(id);
            if (tvwSuccessfulInvites == null) {
                break missingId;
            }

            id = R.id.tvwSuccessfulInvitesLabel;
            TextView tvwSuccessfulInvitesLabel = rootView.findViewById(id);
            if (tvwSuccessfulInvitesLabel == null) {
                break missingId;
            }

            id = R.id.txtReferralLink;
            EditText txtReferralLink = rootView.findViewById(id);
            if (txtReferralLink == null) {
                break missingId;
            }

            id = R.id.vwBackground;
            View vwBackground = rootView.findViewById(id);
            if (vwBackground == null) {
                break missingId;
            }

            // rootView is cast again for the root field; it and activityReferAfriend arrive as the
            // same instance, and the remaining 28 arguments follow the constructor's parameter
            // order exactly.
            return new ActivityReferAfriendBinding((RelativeLayout) rootView, activityReferAfriend,
                    appBarReferAFriend, btnBack, btnCopy, btnReferFb, btnReferNative, btnReferTwitter,
                    btnReferWhatsapp, btnSendEmails, cardEmailsInvite, cardInvites, cardPointsEarned,
                    cardReferralLink, relAddNewEmail, relPendingInvites, relSuccessfulInvites, tblEmailsInvite,
                    toolbarReferAFriend, tvwPendingInvites, tvwPendingInvitesLabel, tvwPointsEarned,
                    tvwPointsEarnedLabel, tvwReferAFriendTitle, tvwReferralLinkLabel, tvwSendInviteLabel,
                    tvwSuccessfulInvites, tvwSuccessfulInvitesLabel, txtReferralLink, vwBackground);
        }
        // Runs only after a break, when id still holds the failing lookup: a missing
        // txtReferralLink leaves id at R.id.txtReferralLink, so its full resource name is looked
        // up here.
        String missingId = rootView.getResources().getResourceName(id);
        // The fixed prefix plus that resource name form the message, and NullPointerException is
        // the type thrown for any missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
