/*
 * Connects one inflated profile layout to typed references for its views, so callers read fields
 * instead of repeating lookups. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up every required view by ID in a fixed order and calls the private constructor
 * only after all of them are found, so an instance exists only when every view was present. If a
 * lookup returns null, bind stops at that first gap and throws a NullPointerException naming the
 * ID's resource. Every field is final and set once, so a binding stays tied to the single view
 * tree it was built from.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syribex.wcflyakeed.R;

/**
 * Holds one reference per view with an ID in the profile layout, plus the layout root. Instances
 * come only from bind, directly or through inflate, because the constructor is private.
 */
public final class FragmentProfileLoggedInContentBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is typed as ConstraintLayout because bind casts
     * the root it receives to that class before constructing.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button btnEditInformation;
    @NonNull
    public final Button btnLogout;
    @NonNull
    public final CardView cardAccount;
    @NonNull
    public final CardView cardAllParticipants;
    @NonNull
    public final CardView cardCreditCards;
    @NonNull
    public final CardView cardExternalLinks;
    @NonNull
    public final CardView cardHelpCenter;
    @NonNull
    public final CardView cardHistory;
    @NonNull
    public final CardView cardMyDriver;
    @NonNull
    public final CardView cardRelationshipManager;
    @NonNull
    public final CardView cardSettings;
    @NonNull
    public final CardView cardTransactions;
    @NonNull
    public final CardView cardUser;
    /**
     * Bound by its own ID like every other card. Its name says nothing about which card it is, so
     * check the layout before relying on it.
     */
    @NonNull
    public final CardView cardView;
    @NonNull
    public final CardView cardViewBusInstructions;
    @NonNull
    public final CardView cardViewEvents;
    /**
     * Declared as the Material library's FloatingActionButton, so the view with this ID must be
     * that class or a subclass for bind to succeed.
     */
    @NonNull
    public final FloatingActionButton fabUpdateUserImage;
    @NonNull
    public final ImageView imgIconAccount;
    @NonNull
    public final ImageView imgIconAllParticipants;
    @NonNull
    public final ImageView imgIconCreditCards;
    @NonNull
    public final ImageView imgIconExternalLinks;
    @NonNull
    public final ImageView imgIconHelpCenter;
    @NonNull
    public final ImageView imgIconHistory;
    @NonNull
    public final ImageView imgIconMyDriver;
    @NonNull
    public final ImageView imgIconRelationshipManager;
    @NonNull
    public final ImageView imgIconSettings;
    @NonNull
    public final ImageView imgIconTransactions;
    @NonNull
    public final ImageView imgIconViewBusInstructions;
    @NonNull
    public final ImageView imgIconViewEvents;
    @NonNull
    public final ImageView imgRightArrowAccount;
    /**
     * The only LinearLayout in the binding. The class matters because the lookup in bind assigns
     * the result to a LinearLayout variable.
     */
    @NonNull
    public final LinearLayout lnrProfileNavigation;
    /**
     * lotProgress and pbLoading are both Lottie animation views but use separate IDs. They are two
     * distinct views, and one cannot stand in for the other.
     */
    @NonNull
    public final LottieAnimationView lotProgress;
    @NonNull
    public final LottieAnimationView pbLoading;
    @NonNull
    public final RelativeLayout relImageUser;
    @NonNull
    public final RelativeLayout relLoadingProfile;
    @NonNull
    public final RelativeLayout relProfile;
    @NonNull
    public final ScrollView svwUser;
    /**
     * The androidx SwipeRefreshLayout, found by ID like the other views, so it must sit inside the
     * tree passed to bind.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView tvwAccountLabel;
    @NonNull
    public final TextView tvwAccountNumber;
    @NonNull
    public final TextView tvwAllParticipantsLabel;
    @NonNull
    public final TextView tvwCreditCardsLabel;
    @NonNull
    public final TextView tvwExternalLinksLabel;
    @NonNull
    public final TextView tvwHelpCenterLabel;
    @NonNull
    public final TextView tvwHistoryLabel;
    @NonNull
    public final TextView tvwInitials;
    @NonNull
    public final TextView tvwMyDriverLabel;
    @NonNull
    public final TextView tvwRelationshipManagerLabel;
    @NonNull
    public final TextView tvwSettingsLabel;
    @NonNull
    public final TextView tvwTitle;
    @NonNull
    public final TextView tvwTransactionsLabel;
    @NonNull
    public final TextView tvwUserFullName;
    @NonNull
    public final TextView tvwViewBusInstructionsLabel;
    @NonNull
    public final TextView tvwViewEventsLabel;
    /**
     * Declared as plain View, so any View subclass with this ID satisfies bind, unlike the typed
     * fields above.
     */
    @NonNull
    public final View viewBackgroundColor;

    /**
     * Takes the root and every looked-up view in one fixed order. That order must match the
     * argument list in bind's final return exactly. Many parameters share a type (fourteen
     * CardViews, thirteen ImageViews, sixteen TextViews), so swapping two of the same type still
     * compiles but wires a field to the wrong view.
     */
    private FragmentProfileLoggedInContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnEditInformation, @NonNull Button btnLogout, @NonNull CardView cardAccount,
            @NonNull CardView cardAllParticipants, @NonNull CardView cardCreditCards,
            @NonNull CardView cardExternalLinks, @NonNull CardView cardHelpCenter, @NonNull CardView cardHistory,
            @NonNull CardView cardMyDriver, @NonNull CardView cardRelationshipManager,
            @NonNull CardView cardSettings, @NonNull CardView cardTransactions, @NonNull CardView cardUser,
            @NonNull CardView cardView, @NonNull CardView cardViewBusInstructions, @NonNull CardView cardViewEvents,
            @NonNull FloatingActionButton fabUpdateUserImage, @NonNull ImageView imgIconAccount,
            @NonNull ImageView imgIconAllParticipants, @NonNull ImageView imgIconCreditCards,
            @NonNull ImageView imgIconExternalLinks, @NonNull ImageView imgIconHelpCenter,
            @NonNull ImageView imgIconHistory, @NonNull ImageView imgIconMyDriver,
            @NonNull ImageView imgIconRelationshipManager, @NonNull ImageView imgIconSettings,
            @NonNull ImageView imgIconTransactions, @NonNull ImageView imgIconViewBusInstructions,
            @NonNull ImageView imgIconViewEvents, @NonNull ImageView imgRightArrowAccount,
            @NonNull LinearLayout lnrProfileNavigation, @NonNull LottieAnimationView lotProgress,
            @NonNull LottieAnimationView pbLoading, @NonNull RelativeLayout relImageUser,
            @NonNull RelativeLayout relLoadingProfile, @NonNull RelativeLayout relProfile,
            @NonNull ScrollView svwUser, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull TextView tvwAccountLabel, @NonNull TextView tvwAccountNumber,
            @NonNull TextView tvwAllParticipantsLabel, @NonNull TextView tvwCreditCardsLabel,
            @NonNull TextView tvwExternalLinksLabel, @NonNull TextView tvwHelpCenterLabel,
            @NonNull TextView tvwHistoryLabel, @NonNull TextView tvwInitials,
            @NonNull TextView tvwMyDriverLabel, @NonNull TextView tvwRelationshipManagerLabel,
            @NonNull TextView tvwSettingsLabel, @NonNull TextView tvwTitle,
            @NonNull TextView tvwTransactionsLabel, @NonNull TextView tvwUserFullName,
            @NonNull TextView tvwViewBusInstructionsLabel, @NonNull TextView tvwViewEventsLabel,
            @NonNull View viewBackgroundColor) {
        // Plain assignments with no null checks. The constructor relies on bind having already
        // rejected any missing view.
        this.rootView = rootView;
        this.btnEditInformation = btnEditInformation;
        this.btnLogout = btnLogout;
        this.cardAccount = cardAccount;
        this.cardAllParticipants = cardAllParticipants;
        this.cardCreditCards = cardCreditCards;
        this.cardExternalLinks = cardExternalLinks;
        this.cardHelpCenter = cardHelpCenter;
        this.cardHistory = cardHistory;
        this.cardMyDriver = cardMyDriver;
        this.cardRelationshipManager = cardRelationshipManager;
        this.cardSettings = cardSettings;
        this.cardTransactions = cardTransactions;
        this.cardUser = cardUser;
        this.cardView = cardView;
        this.cardViewBusInstructions = cardViewBusInstructions;
        this.cardViewEvents = cardViewEvents;
        this.fabUpdateUserImage = fabUpdateUserImage;
        this.imgIconAccount = imgIconAccount;
        this.imgIconAllParticipants = imgIconAllParticipants;
        this.imgIconCreditCards = imgIconCreditCards;
        this.imgIconExternalLinks = imgIconExternalLinks;
        this.imgIconHelpCenter = imgIconHelpCenter;
        this.imgIconHistory = imgIconHistory;
        this.imgIconMyDriver = imgIconMyDriver;
        this.imgIconRelationshipManager = imgIconRelationshipManager;
        this.imgIconSettings = imgIconSettings;
        this.imgIconTransactions = imgIconTransactions;
        this.imgIconViewBusInstructions = imgIconViewBusInstructions;
        this.imgIconViewEvents = imgIconViewEvents;
        this.imgRightArrowAccount = imgRightArrowAccount;
        this.lnrProfileNavigation = lnrProfileNavigation;
        this.lotProgress = lotProgress;
        this.pbLoading = pbLoading;
        this.relImageUser = relImageUser;
        this.relLoadingProfile = relLoadingProfile;
        this.relProfile = relProfile;
        this.svwUser = svwUser;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvwAccountLabel = tvwAccountLabel;
        this.tvwAccountNumber = tvwAccountNumber;
        this.tvwAllParticipantsLabel = tvwAllParticipantsLabel;
        this.tvwCreditCardsLabel = tvwCreditCardsLabel;
        this.tvwExternalLinksLabel = tvwExternalLinksLabel;
        this.tvwHelpCenterLabel = tvwHelpCenterLabel;
        this.tvwHistoryLabel = tvwHistoryLabel;
        this.tvwInitials = tvwInitials;
        this.tvwMyDriverLabel = tvwMyDriverLabel;
        this.tvwRelationshipManagerLabel = tvwRelationshipManagerLabel;
        this.tvwSettingsLabel = tvwSettingsLabel;
        this.tvwTitle = tvwTitle;
        this.tvwTransactionsLabel = tvwTransactionsLabel;
        this.tvwUserFullName = tvwUserFullName;
        this.tvwViewBusInstructionsLabel = tvwViewBusInstructionsLabel;
        this.tvwViewEventsLabel = tvwViewEventsLabel;
        this.viewBackgroundColor = viewBackgroundColor;
    }

    /**
     * Fulfils the ViewBinding contract with a narrowed ConstraintLayout return type. It returns
     * the same root that was passed to bind, which after inflate is the layout's top view, not any
     * parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. With a null parent, LayoutInflater cannot turn
     * the root's layout_ attributes into LayoutParams, so the caller supplies sizing when it adds
     * the view somewhere.
     */
    @NonNull
    public static FragmentProfileLoggedInContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent = true requires a non-null parent, because the parent is then used directly
     * to add the view. With a parent and false, the parent only shapes the root's LayoutParams and
     * the view stays detached.
     */
    @NonNull
    public static FragmentProfileLoggedInContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to LayoutInflater, even when attaching is wanted. With true,
        // LayoutInflater would return the parent instead of the layout root, and bind would then
        // search from the wrong view and cast the wrong object.
        View root = inflater.inflate(R.layout.fragment_profile_logged_in_content, parent, false);
        // Attaching happens here, after inflation, so root remains the layout's own top view. A
        // null parent with attachToParent true throws a NullPointerException on this call.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflated tree goes through the same lookup and validation as an externally
        // supplied one.
        return bind(root);
    }

    /**
     * Accepts a root that was already inflated elsewhere, as long as it is a ConstraintLayout
     * whose subtree contains every required ID. Any failure surfaces as an exception, and the
     * method never returns null.
     */
    @NonNull
    public static FragmentProfileLoggedInContentBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so its value survives a break. At the throw below it
        // still holds the ID whose lookup failed.
        int id;
        // A labelled block, not a loop. Any break jumps straight to the throw after it, while the
        // success path returns from inside, so the code after the block runs only on a missing
        // view. The label shares its name with a later local variable, which Java allows because
        // labels and variables are separate namespaces.
        missingId: {
            // Lookups run in a fixed order, and the first null one decides the error. For example,
            // if both cardHistory and tvwTitle are absent, the message names cardHistory, because
            // it is checked first.
            id = R.id.btnEditInformation;
            // findViewById is generic, so the cast to Button happens at this assignment. A view
            // with this ID but an unrelated class throws ClassCastException here instead of
            // reaching the null check.
            Button btnEditInformation = rootView.findViewById(id);
            // Only a null result counts as missing. A view that is present but hidden or gone
            // still binds.
            if (btnEditInformation == null) {
                break missingId;
            }

            id = R.id.btnLogout;
            Button btnLogout = rootView.findViewById(id);
            if (btnLogout == null) {
                break missingId;
            }

            id = R.id.cardAccount;
            CardView cardAccount = rootView.findViewById(id);
            if (cardAccount == null) {
                break missingId;
            }

            id = R.id.cardAllParticipants;
            CardView cardAllParticipants = rootView.findViewById(id);
            if (cardAllParticipants == null) {
                break missingId;
            }

            id = R.id.cardCreditCards;
            CardView cardCreditCards = rootView.findViewById(id);
            if (cardCreditCards == null) {
                break missingId;
            }

            id = R.id.cardExternalLinks;
            CardView cardExternalLinks = rootView.findViewById(id);
            if (cardExternalLinks == null) {
                break missingId;
            }

            id = R.id.cardHelpCenter;
            CardView cardHelpCenter = rootView.findViewById(id);
            if (cardHelpCenter == null) {
                break missingId;
            }

            id = R.id.cardHistory;
            CardView cardHistory = rootView.findViewById(id);
            if (cardHistory == null) {
                break missingId;
            }

            id = R.id.cardMyDriver;
            CardView cardMyDriver = rootView.findViewById(id);
            if (cardMyDriver == null) {
                break missingId;
            }

            id = R.id.cardRelationshipManager;
            CardView cardRelationshipManager = rootView.findViewById(id);
            if (cardRelationshipManager == null) {
                break missingId;
            }

            id = R.id.cardSettings;
            CardView cardSettings = rootView.findViewById(id);
            if (cardSettings == null) {
                break missingId;
            }

            id = R.id.cardTransactions;
            CardView cardTransactions = rootView.findViewById(id);
            if (cardTransactions == null) {
                break missingId;
            }

            // cardUser is looked up by ID like the navigation cards. Nothing here checks where a
            // view sits in the tree, only that some descendant of the root has this ID.
            id = R.id.cardUser;
            CardView cardUser = rootView.findViewById(id);
            if (cardUser == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.cardViewBusInstructions;
            CardView cardViewBusInstructions = rootView.findViewById(id);
            if (cardViewBusInstructions == null) {
                break missingId;
            }

            id = R.id.cardViewEvents;
            CardView cardViewEvents = rootView.findViewById(id);
            if (cardViewEvents == null) {
                break missingId;
            }

            // This lookup fails with ClassCastException, not the missing-ID message, if the view
            // found is not a FloatingActionButton.
            id = R.id.fabUpdateUserImage;
            FloatingActionButton fabUpdateUserImage = rootView.findViewById(id);
            if (fabUpdateUserImage == null) {
                break missingId;
            }

            id = R.id.imgIconAccount;
            ImageView imgIconAccount = rootView.findViewById(id);
            if (imgIconAccount == null) {
                break missingId;
            }

            id = R.id.imgIconAllParticipants;
            ImageView imgIconAllParticipants = rootView.findViewById(id);
            if (imgIconAllParticipants == null) {
                break missingId;
            }

            id = R.id.imgIconCreditCards;
            ImageView imgIconCreditCards = rootView.findViewById(id);
            if (imgIconCreditCards == null) {
                break missingId;
            }

            id = R.id.imgIconExternalLinks;
            ImageView imgIconExternalLinks = rootView.findViewById(id);
            if (imgIconExternalLinks == null) {
                break missingId;
            }

            id = R.id.imgIconHelpCenter;
            ImageView imgIconHelpCenter = rootView.findViewById(id);
            if (imgIconHelpCenter == null) {
                break missingId;
            }

            id = R.id.imgIconHistory;
            ImageView imgIconHistory = rootView.findViewById(id);
            if (imgIconHistory == null) {
                break missingId;
            }

            id = R.id.imgIconMyDriver;
            ImageView imgIconMyDriver = rootView.findViewById(id);
            if (imgIconMyDriver == null) {
                break missingId;
            }

            id = R.id.imgIconRelationshipManager;
            ImageView imgIconRelationshipManager = rootView.findViewById(id);
            if (imgIconRelationshipManager == null) {
                break missingId;
            }

            id = R.id.imgIconSettings;
            ImageView imgIconSettings = rootView.findViewById(id);
            if (imgIconSettings == null) {
                break missingId;
            }

            id = R.id.imgIconTransactions;
            ImageView imgIconTransactions = rootView.findViewById(id);
            if (imgIconTransactions == null) {
                break missingId;
            }

            // Each ID is searched from the root again. Every lookup walks the tree independently,
            // so reordering these steps changes only which missing ID gets reported first.
            id = R.id.imgIconViewBusInstructions;
            ImageView imgIconViewBusInstructions = rootView.findViewById(id);
            if (imgIconViewBusInstructions == null) {
                break missingId;
            }

            id = R.id.imgIconViewEvents;
            ImageView imgIconViewEvents = rootView.findViewById(id);
            if (imgIconViewEvents == null) {
                break missingId;
            }

            id = R.id.imgRightArrowAccount;
            ImageView imgRightArrowAccount = rootView.findViewById(id);
            if (imgRightArrowAccount == null) {
                break missingId;
            }

            id = R.id.lnrProfileNavigation;
            LinearLayout lnrProfileNavigation = rootView.findViewById(id);
            if (lnrProfileNavigation == null) {
                break missingId;
            }

            // The two Lottie lookups are separate. Both views must exist, and a layout holding
            // just one of them fails at whichever is absent.
            id = R.id.lotProgress;
            LottieAnimationView lotProgress = rootView.findViewById(id);
            if (lotProgress == null) {
                break missingId;
            }

            id = R.id.pbLoading;
            LottieAnimationView pbLoading = rootView.findViewById(id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.relImageUser;
            RelativeLayout relImageUser = rootView.findViewById(id);
            if (relImageUser == null) {
                break missingId;
            }

            id = R.id.relLoadingProfile;
            RelativeLayout relLoadingProfile = rootView.findViewById(id);
            if (relLoadingProfile == null) {
                break missingId;
            }

            id = R.id.relProfile;
            RelativeLayout relProfile = rootView.findViewById(id);
            if (relProfile == null) {
                break missingId;
            }

            // If the layout repeats an ID, whichever matching view findViewById reaches first is
            // bound, and the other copy is never referenced.
            id = R.id.svwUser;
            ScrollView svwUser = rootView.findViewById(id);
            if (svwUser == null) {
                break missingId;
            }

            // Checked after the layout containers. A tree lacking both this and a later TextView
            // therefore reports swipeRefreshLayout.
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tvwAccountLabel;
            TextView tvwAccountLabel = rootView.findViewById(id);
            if (tvwAccountLabel == null) {
                break missingId;
            }

            id = R.id.tvwAccountNumber;
            TextView tvwAccountNumber = rootView.findViewById(id);
            if (tvwAccountNumber == null) {
                break missingId;
            }

            id = R.id.tvwAllParticipantsLabel;
            TextView tvwAllParticipantsLabel = rootView.findViewById(id);
            if (tvwAllParticipantsLabel == null) {
                break missingId;
            }

            id = R.id.tvwCreditCardsLabel;
            TextView tvwCreditCardsLabel = rootView.findViewById(id);
            if (tvwCreditCardsLabel == null) {
                break missingId;
            }

            id = R.id.tvwExternalLinksLabel;
            TextView tvwExternalLinksLabel = rootView.findViewById(id);
            if (tvwExternalLinksLabel == null) {
                break missingId;
            }

            id = R.id.tvwHelpCenterLabel;
            TextView tvwHelpCenterLabel = rootView.findViewById(id);
            if (tvwHelpCenterLabel == null) {
                break missingId;
            }

            id = R.id.tvwHistoryLabel;
            TextView tvwHistoryLabel = rootView.findViewById(id);
            if (tvwHistoryLabel == null) {
                break missingId;
            }

            // tvwInitials is required like every other TextView. bind has no optional views, so
            // removing it from the layout makes every bind call throw.
            id = R.id.tvwInitials;
            TextView tvwInitials = rootView.findViewById(id);
            if (tvwInitials == null) {
                break missingId;
            }

            id = R.id.tvwMyDriverLabel;
            TextView tvwMyDriverLabel = rootView.findViewById(id);
            if (tvwMyDriverLabel == null) {
                break missingId;
            }

            id = R.id.tvwRelationshipManagerLabel;
            TextView tvwRelationshipManagerLabel = rootView.findViewById(id);
            if (tvwRelationshipManagerLabel == null) {
                break missingId;
            }

            id = R.id.tvwSettingsLabel;
            TextView tvwSettingsLabel = rootView.findViewById(id);
            if (tvwSettingsLabel == null) {
                break missingId;
            }

            id = R.id.tvwTitle;
            TextView tvwTitle = rootView.findViewById(id);
            if (tvwTitle == null) {
                break missingId;
            }

            id = R.id.tvwTransactionsLabel;
            TextView tvwTransactionsLabel = rootView.findViewById(id);
            if (tvwTransactionsLabel == null) {
                break missingId;
            }

            id = R.id.tvwUserFullName;
            TextView tvwUserFullName = rootView.findViewById(id);
            if (tvwUserFullName == null) {
                break missingId;
            }

            id = R.id.tvwViewBusInstructionsLabel;
            TextView tvwViewBusInstructionsLabel = rootView.findViewById(id);
            if (tvwViewBusInstructionsLabel == null) {
                break missingId;
            }

            id = R.id.tvwViewEventsLabel;
            TextView tvwViewEventsLabel = rootView.findViewById(id);
            if (tvwViewEventsLabel == null) {
                break missingId;
            }

            // The last lookup. Reaching the return below means all required views were found and
            // none of the breaks fired.
            id = R.id.viewBackgroundColor;
            // Typed as View, so this lookup cannot hit a class mismatch and can fail only by
            // returning null.
            View viewBackgroundColor = rootView.findViewById(id);
            if (viewBackgroundColor == null) {
                break missingId;
            }

            // The cast of rootView happens only after every child lookup succeeds. A root that is
            // not a ConstraintLayout therefore throws ClassCastException here, even though every
            // ID was found. Arguments follow the constructor's parameter order one for one.
            return new FragmentProfileLoggedInContentBinding((ConstraintLayout) rootView,
                    btnEditInformation, btnLogout, cardAccount, cardAllParticipants, cardCreditCards,
                    cardExternalLinks, cardHelpCenter, cardHistory, cardMyDriver, cardRelationshipManager,
                    cardSettings, cardTransactions, cardUser, cardView, cardViewBusInstructions,
                    cardViewEvents, fabUpdateUserImage, imgIconAccount, imgIconAllParticipants, imgIconCreditCards,
                    imgIconExternalLinks, imgIconHelpCenter, imgIconHistory, imgIconMyDriver, imgIconRelationshipManager,
                    imgIconSettings, imgIconTransactions, imgIconViewBusInstructions, imgIconViewEvents, imgRightArrowAccount,
                    lnrProfileNavigation, lotProgress, pbLoading, relImageUser,
                    relLoadingProfile, relProfile, svwUser, swipeRefreshLayout,
                    tvwAccountLabel, tvwAccountNumber, tvwAllParticipantsLabel, tvwCreditCardsLabel, tvwExternalLinksLabel,
                    tvwHelpCenterLabel, tvwHistoryLabel, tvwInitials, tvwMyDriverLabel, tvwRelationshipManagerLabel,
                    tvwSettingsLabel, tvwTitle, tvwTransactionsLabel, tvwUserFullName, tvwViewBusInstructionsLabel,
                    tvwViewEventsLabel, viewBackgroundColor);
        }
        // Runs only after a break. getResourceName turns the numeric ID into its full resource
        // name, such as package:id/btnLogout, so the message identifies the view by name rather
        // than by number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException rather than returning null, so a caller that wants to handle
        // an incomplete layout must catch it. The message joins a fixed prefix with the resource
        // name, for example "Missing required view with ID: package:id/btnLogout".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
