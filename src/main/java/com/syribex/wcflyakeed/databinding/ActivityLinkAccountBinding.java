/*
 * Gives typed access to the link-account screen under a LinearLayout root: its app bar and
 * toolbar, a scrolling area with a table, cards for linking an email and for syncing, icon and
 * label rows, an email field with its error text, and a background view. An instance comes from an
 * inflate method, which inflates and then calls bind, or from bind called on an existing view.
 * bind searches for twenty-six child views in a fixed order and either builds the object with all
 * of them or throws for the first one not found. Callers can therefore rely on every field being
 * non-null.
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
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

public final class ActivityLinkAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, since bind assigns the cast root here instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout activitySyncAccount;

  @NonNull
  public final AppBarLayout appBarLinkAccount;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnSync;

  @NonNull
  public final CardView cardEmails;

  @NonNull
  public final CardView cardSync;

  @NonNull
  public final ImageView imgCardsIcon;

  @NonNull
  public final ImageView imgHistoryIcon;

  @NonNull
  public final ImageView imgIconBookingPoints;

  @NonNull
  public final ImageView imgSync;

  @NonNull
  public final RelativeLayout relCcards;

  @NonNull
  public final RelativeLayout relHistory;

  @NonNull
  public final RelativeLayout relPoints;

  @NonNull
  public final ScrollView svwLinkAccounts;

  @NonNull
  public final TableLayout tblAccounts;

  @NonNull
  public final Toolbar toolbarLinkAccount;

  @NonNull
  public final TextView tvwBookingPointLabel;

  @NonNull
  public final TextView tvwCreditCardsLabel;

  @NonNull
  public final TextView tvwHistoryLabel;

  @NonNull
  public final TextView tvwLinkAccountLabel;

  @NonNull
  public final TextView tvwLinkAccountTitle;

  @NonNull
  public final TextView tvwLinkNewEmailError;

  @NonNull
  public final TextView tvwLinkNewEmailLabel;

  @NonNull
  public final TextView tvwSyncLabel;

  @NonNull
  public final TextView tvwSyncingLabel;

  @NonNull
  public final EditText txtLinkNewEmail;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vwBackground;

  /**
   * Private, so only bind calls it, after checking every argument for null. Its parameter order
   * must match the argument order in the return statement of bind.
   */
  private ActivityLinkAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activitySyncAccount, @NonNull AppBarLayout appBarLinkAccount,
      @NonNull ImageButton btnBack, @NonNull Button btnSync, @NonNull CardView cardEmails,
      @NonNull CardView cardSync, @NonNull ImageView imgCardsIcon, @NonNull ImageView imgHistoryIcon,
      @NonNull ImageView imgIconBookingPoints, @NonNull ImageView imgSync,
      @NonNull RelativeLayout relCcards, @NonNull RelativeLayout relHistory,
      @NonNull RelativeLayout relPoints, @NonNull ScrollView svwLinkAccounts,
      @NonNull TableLayout tblAccounts, @NonNull Toolbar toolbarLinkAccount,
      @NonNull TextView tvwBookingPointLabel, @NonNull TextView tvwCreditCardsLabel,
      @NonNull TextView tvwHistoryLabel, @NonNull TextView tvwLinkAccountLabel,
      @NonNull TextView tvwLinkAccountTitle, @NonNull TextView tvwLinkNewEmailError,
      @NonNull TextView tvwLinkNewEmailLabel, @NonNull TextView tvwSyncLabel,
      @NonNull TextView tvwSyncingLabel, @NonNull EditText txtLinkNewEmail,
      @NonNull View vwBackground) {
    this.rootView = rootView;
    this.activitySyncAccount = activitySyncAccount;
    this.appBarLinkAccount = appBarLinkAccount;
    this.btnBack = btnBack;
    this.btnSync = btnSync;
    this.cardEmails = cardEmails;
    this.cardSync = cardSync;
    this.imgCardsIcon = imgCardsIcon;
    this.imgHistoryIcon = imgHistoryIcon;
    this.imgIconBookingPoints = imgIconBookingPoints;
    this.imgSync = imgSync;
    this.relCcards = relCcards;
    this.relHistory = relHistory;
    this.relPoints = relPoints;
    this.svwLinkAccounts = svwLinkAccounts;
    this.tblAccounts = tblAccounts;
    this.toolbarLinkAccount = toolbarLinkAccount;
    this.tvwBookingPointLabel = tvwBookingPointLabel;
    this.tvwCreditCardsLabel = tvwCreditCardsLabel;
    this.tvwHistoryLabel = tvwHistoryLabel;
    this.tvwLinkAccountLabel = tvwLinkAccountLabel;
    this.tvwLinkAccountTitle = tvwLinkAccountTitle;
    this.tvwLinkNewEmailError = tvwLinkNewEmailError;
    this.tvwLinkNewEmailLabel = tvwLinkNewEmailLabel;
    this.tvwSyncLabel = tvwSyncLabel;
    this.tvwSyncingLabel = tvwSyncingLabel;
    this.txtLinkNewEmail = txtLinkNewEmail;
    this.vwBackground = vwBackground;
  }

  /**
   * Returns the concrete LinearLayout type, which is narrower than the View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only shapes layout parameters. Real attachment
    // happens below and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_link_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths share bind, so an inflated layout is checked the same way as a view
    // passed in directly.
    return bind(root);
  }

  @NonNull
  public static ActivityLinkAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block to the error code below, with id naming the view
    // that was not found.
    missingId: {
      // This cast runs before any search, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      LinearLayout activitySyncAccount = (LinearLayout) rootView;

      // Setting id before each search is what lets the error name the right view after a break.
      id = R.id.appBarLinkAccount;
      AppBarLayout appBarLinkAccount = rootView.findViewById(R.id.appBarLinkAccount);
      if (appBarLinkAccount == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(R.id.btnBack);
      if (btnBack == null) {
        break missingId;
      }

      // Lookups stop at the first null. If btnSync and cardEmails were both absent, only btnSync
      // would be named.
      id = R.id.btnSync;
      // The generic findViewById casts its result to the declared type, so a view with this id
      // that is not a Button throws ClassCastException here instead of reaching the null check.
      Button btnSync = rootView.findViewById(R.id.btnSync);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.cardEmails;
      CardView cardEmails = rootView.findViewById(R.id.cardEmails);
      if (cardEmails == null) {
        break missingId;
      }

      id = R.id.cardSync;
      CardView cardSync = rootView.findViewById(R.id.cardSync);
      if (cardSync == null) {
        break missingId;
      }

      id = R.id.imgCardsIcon;
      ImageView imgCardsIcon = rootView.findViewById(R.id.imgCardsIcon);
      if (imgCardsIcon == null) {
        break missingId;
      }

      id = R.id.imgHistoryIcon;
      ImageView imgHistoryIcon = rootView.findViewById(R.id.imgHistoryIcon);
      if (imgHistoryIcon == null) {
        break missingId;
      }

      id = R.id.imgIconBookingPoints;
      ImageView imgIconBookingPoints = rootView.findViewById(R.id.imgIconBookingPoints);
      if (imgIconBookingPoints == null) {
        break missingId;
      }

      id = R.id.imgSync;
      ImageView imgSync = rootView.findViewById(R.id.imgSync);
      if (imgSync == null) {
        break missingId;
      }

      id = R.id.relCcards;
      RelativeLayout relCcards = rootView.findViewById(R.id.relCcards);
      if (relCcards == null) {
        break missingId;
      }

      id = R.id.relHistory;
      RelativeLayout relHistory = rootView.findViewById(R.id.relHistory);
      if (relHistory == null) {
        break missingId;
      }

      id = R.id.relPoints;
      RelativeLayout relPoints = rootView.findViewById(R.id.relPoints);
      if (relPoints == null) {
        break missingId;
      }

      id = R.id.svwLinkAccounts;
      ScrollView svwLinkAccounts = rootView.findViewById(R.id.svwLinkAccounts);
      if (svwLinkAccounts == null) {
        break missingId;
      }

      id = R.id.tblAccounts;
      TableLayout tblAccounts = rootView.findViewById(R.id.tblAccounts);
      if (tblAccounts == null) {
        break missingId;
      }

      id = R.id.toolbarLinkAccount;
      Toolbar toolbarLinkAccount = rootView.findViewById(R.id.toolbarLinkAccount);
      if (toolbarLinkAccount == null) {
        break missingId;
      }

      id = R.id.tvwBookingPointLabel;
      TextView tvwBookingPointLabel = rootView.findViewById(R.id.tvwBookingPointLabel);
      if (tvwBookingPointLabel == null) {
        break missingId;
      }

      id = R.id.tvwCreditCardsLabel;
      TextView tvwCreditCardsLabel = rootView.findViewById(R.id.tvwCreditCardsLabel);
      if (tvwCreditCardsLabel == null) {
        break missingId;
      }

      id = R.id.tvwHistoryLabel;
      TextView tvwHistoryLabel = rootView.findViewById(R.id.tvwHistoryLabel);
      if (tvwHistoryLabel == null) {
        break missingId;
      }

      id = R.id.tvwLinkAccountLabel;
      TextView tvwLinkAccountLabel = rootView.findViewById(R.id.tvwLinkAccountLabel);
      if (tvwLinkAccountLabel == null) {
        break missingId;
      }

      id = R.id.tvwLinkAccountTitle;
      TextView tvwLinkAccountTitle = rootView.findViewById(R.id.tvwLinkAccountTitle);
      if (tvwLinkAccountTitle == null) {
        break missingId;
      }

      id = R.id.tvwLinkNewEmailError;
      TextView tvwLinkNewEmailError = rootView.findViewById(R.id.tvwLinkNewEmailError);
      if (tvwLinkNewEmailError == null) {
        break missingId;
      }

      id = R.id.tvwLinkNewEmailLabel;
      TextView tvwLinkNewEmailLabel = rootView.findViewById(R.id.tvwLinkNewEmailLabel);
      if (tvwLinkNewEmailLabel == null) {
        break missingId;
      }

      id = R.id.tvwSyncLabel;
      TextView tvwSyncLabel = rootView.findViewById(R.id.tvwSyncLabel);
      if (tvwSyncLabel == null) {
        break missingId;
      }

      id = R.id.tvwSyncingLabel;
      TextView tvwSyncingLabel = rootView.findViewById(R.id.tvwSyncingLabel);
      if (tvwSyncingLabel == null) {
        break missingId;
      }

      id = R.id.txtLinkNewEmail;
      // If this id occurs more than once under the root, findViewById returns the first match in
      // its depth-first search, so a duplicate never triggers the error.
      EditText txtLinkNewEmail = rootView.findViewById(R.id.txtLinkNewEmail);
      if (txtLinkNewEmail == null) {
        break missingId;
      }

      id = R.id.vwBackground;
      // Any view type satisfies this lookup, since the variable is declared as View.
      View vwBackground = rootView.findViewById(R.id.vwBackground);
      if (vwBackground == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameters. Many neighbours share the
      // TextView type, so swapping two of them would compile yet wire the wrong view to a field.
      return new ActivityLinkAccountBinding((LinearLayout) rootView, activitySyncAccount,
          appBarLinkAccount, btnBack, btnSync, cardEmails, cardSync, imgCardsIcon, imgHistoryIcon,
          imgIconBookingPoints, imgSync, relCcards, relHistory, relPoints, svwLinkAccounts,
          tblAccounts, toolbarLinkAccount, tvwBookingPointLabel, tvwCreditCardsLabel,
          tvwHistoryLabel, tvwLinkAccountLabel, tvwLinkAccountTitle, tvwLinkNewEmailError,
          tvwLinkNewEmailLabel, tvwSyncLabel, tvwSyncingLabel, txtLinkNewEmail, vwBackground);
    }
    // Reached only through a break, with id still holding the identifier whose search returned
    // null. The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly built object escapes. The failure surfaces as a NullPointerException, so callers
    // who want to handle it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
