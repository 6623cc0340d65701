/*
 * Inflates or wraps the wallet transactions screen and keeps typed references to its app bar,
 * toolbar, back button, list, swipe-to-refresh container, empty-state layout and message texts.
 * Both inflate overloads end in bind. bind treats the root itself as the
 * activityWalletTransactions view, then looks up the other nine children by id in order and throws
 * on the first one missing. The private constructor stores the results once, so the fields never
 * change after binding.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

/**
 * Groups the wallet transactions screen's views; getRoot returns the same RelativeLayout that
 * activityWalletTransactions holds.
 */
public final class ActivityWalletTransactionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root to both rather than looking this view
   * up by id.
   */
  @NonNull
  public final RelativeLayout activityWalletTransactions;

  @NonNull
  public final AppBarLayout appBarWalletTrans;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RelativeLayout relEmptyWalletTransactions;

  @NonNull
  public final RecyclerView rvwWalletTransactions;

  @NonNull
  public final SwipeRefreshLayout swipeTransactions;

  @NonNull
  public final Toolbar toolbarWalletTrans;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwMessage;

  @NonNull
  public final TextView tvwTitle;

  private ActivityWalletTransactionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityWalletTransactions, @NonNull AppBarLayout appBarWalletTrans,
      @NonNull ImageButton btnBack, @NonNull RelativeLayout relEmptyWalletTransactions,
      @NonNull RecyclerView rvwWalletTransactions,
      @NonNull SwipeRefreshLayout swipeTransactions, @NonNull Toolbar toolbarWalletTrans,
      @NonNull TextView tvwLargeMessage, @NonNull TextView tvwMessage, @NonNull TextView tvwTitle) {
    this.rootView = rootView;
    this.activityWalletTransactions = activityWalletTransactions;
    this.appBarWalletTrans = appBarWalletTrans;
    this.btnBack = btnBack;
    this.relEmptyWalletTransactions = relEmptyWalletTransactions;
    this.rvwWalletTransactions = rvwWalletTransactions;
    this.swipeTransactions = swipeTransactions;
    this.toolbarWalletTrans = toolbarWalletTrans;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwMessage = tvwMessage;
    this.tvwTitle = tvwTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent is used for layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent is used only for layout params and the root is added in
    // the next step. When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_wallet_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletTransactionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even when every child id is present.
      RelativeLayout activityWalletTransactions = (RelativeLayout) rootView;

      // Lookups run in declaration order and each one overwrites id before the null check. After a
      // break, id therefore names exactly the view that was not found.
      id = R.id.appBarWalletTrans;
      AppBarLayout appBarWalletTrans = rootView.findViewById(id);
      if (appBarWalletTrans == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.relEmptyWalletTransactions;
      RelativeLayout relEmptyWalletTransactions = rootView.findViewById(id);
      if (relEmptyWalletTransactions == null) {
        break missingId;
      }

      id = R.id.rvwWalletTransactions;
      RecyclerView rvwWalletTransactions = rootView.findViewById(id);
      if (rvwWalletTransactions == null) {
        break missingId;
      }

      id = R.id.swipeTransactions;
      SwipeRefreshLayout swipeTransactions = rootView.findViewById(id);
      if (swipeTransactions == null) {
        break missingId;
      }

      id = R.id.toolbarWalletTrans;
      Toolbar toolbarWalletTrans = rootView.findViewById(id);
      if (toolbarWalletTrans == null) {
        break missingId;
      }

      id = R.id.tvwLargeMessage;
      TextView tvwLargeMessage = rootView.findViewById(id);
      if (tvwLargeMessage == null) {
        break missingId;
      }

      id = R.id.tvwMessage;
      TextView tvwMessage = rootView.findViewById(id);
      if (tvwMessage == null) {
        break missingId;
      }

      id = R.id.tvwTitle;
      TextView tvwTitle = rootView.findViewById(id);
      if (tvwTitle == null) {
        break missingId;
      }

      // Reaching here means all nine lookups returned non-null; the root is passed twice, once as
      // rootView and once as activityWalletTransactions.
      return new ActivityWalletTransactionsBinding((RelativeLayout) rootView,
          activityWalletTransactions, appBarWalletTrans, btnBack, relEmptyWalletTransactions,
          rvwWalletTransactions, swipeTransactions, toolbarWalletTrans, tvwLargeMessage, tvwMessage,
          tvwTitle);
    }
    // For example, a layout without tvwMessage leaves id equal to R.id.tvwMessage, and
    // getResourceName turns it into the package:id/tvwMessage text that ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
