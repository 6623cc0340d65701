/*
 * Binds a screen layout whose root is a CoordinatorLayout, not a RelativeLayout. The root holds an
 * app bar with a toolbar, two ImageButtons, a title, a SwipeRefreshLayout with a RecyclerView, and
 * a RelativeLayout with an ImageView and two message TextViews. The inflate methods create this
 * tree and pass its root to bind. bind casts the root to CoordinatorLayout, then resolves eleven
 * child IDs in field order, and builds the instance only when all of them are present. The
 * returned object holds thirteen fixed references, two of which are the same root view.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

public final class ActivityCreditCardBinding implements ViewBinding {
  /**
   * Holds the same object as activityCreditCard; getRoot returns it typed as CoordinatorLayout,
   * which is narrower than View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout activityCreditCard;

  @NonNull
  public final AppBarLayout appBarCards;

  @NonNull
  public final ImageButton btnAddNewCard;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView imgEmptyCreditCards;

  @NonNull
  public final RelativeLayout relEmptyCards;

  @NonNull
  public final RecyclerView rvwCreditCards;

  @NonNull
  public final SwipeRefreshLayout swipeCreditCards;

  @NonNull
  public final Toolbar toolbarCards;

  @NonNull
  public final TextView tvwCardsTitle;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwSubMessage;

  private ActivityCreditCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityCreditCard, @NonNull AppBarLayout appBarCards,
      @NonNull ImageButton btnAddNewCard, @NonNull ImageButton btnBack,
      @NonNull ImageView imgEmptyCreditCards, @NonNull RelativeLayout relEmptyCards,
      @NonNull RecyclerView rvwCreditCards, @NonNull SwipeRefreshLayout swipeCreditCards,
      @NonNull Toolbar toolbarCards, @NonNull TextView tvwCardsTitle,
      @NonNull TextView tvwLargeMessage, @NonNull TextView tvwSubMessage) {
    this.rootView = rootView;
    this.activityCreditCard = activityCreditCard;
    this.appBarCards = appBarCards;
    this.btnAddNewCard = btnAddNewCard;
    this.btnBack = btnBack;
    this.imgEmptyCreditCards = imgEmptyCreditCards;
    this.relEmptyCards = relEmptyCards;
    this.rvwCreditCards = rvwCreditCards;
    this.swipeCreditCards = swipeCreditCards;
    this.toolbarCards = toolbarCards;
    this.tvwCardsTitle = tvwCardsTitle;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwSubMessage = tvwSubMessage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the CoordinatorLayout root itself. With attach set
    // to true it would return the parent, and the cast in bind would then fail.
    View root = inflater.inflate(R.layout.activity_credit_card, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and in that case parent must be non-null, or this
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before the null check. A break therefore reports the first
    // missing child in this order, and the later lookups are skipped.
    missingId: {
      // The root is taken as activityCreditCard; any root that is not a CoordinatorLayout fails
      // here with ClassCastException before a lookup runs.
      CoordinatorLayout activityCreditCard = (CoordinatorLayout) rootView;

      id = R.id.appBarCards;
      // findViewById searches the whole subtree under the root, so nested views such as the
      // toolbar inside the app bar resolve; it yields null when the ID is absent.
      AppBarLayout appBarCards = rootView.findViewById(id);
      if (appBarCards == null) {
        break missingId;
      }

      id = R.id.btnAddNewCard;
      ImageButton btnAddNewCard = rootView.findViewById(id);
      if (btnAddNewCard == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imgEmptyCreditCards;
      ImageView imgEmptyCreditCards = rootView.findViewById(id);
      if (imgEmptyCreditCards == null) {
        break missingId;
      }

      id = R.id.relEmptyCards;
      // The empty-state container is looked up separately from imgEmptyCreditCards and the two
      // message TextViews; each has its own field even if they are nested in it.
      RelativeLayout relEmptyCards = rootView.findViewById(id);
      if (relEmptyCards == null) {
        break missingId;
      }

      id = R.id.rvwCreditCards;
      RecyclerView rvwCreditCards = rootView.findViewById(id);
      if (rvwCreditCards == null) {
        break missingId;
      }

      id = R.id.swipeCreditCards;
      SwipeRefreshLayout swipeCreditCards = rootView.findViewById(id);
      if (swipeCreditCards == null) {
        break missingId;
      }

      id = R.id.toolbarCards;
      Toolbar toolbarCards = rootView.findViewById(id);
      if (toolbarCards == null) {
        break missingId;
      }

      id = R.id.tvwCardsTitle;
      TextView tvwCardsTitle = rootView.findViewById(id);
      if (tvwCardsTitle == null) {
        break missingId;
      }

      id = R.id.tvwLargeMessage;
      TextView tvwLargeMessage = rootView.findViewById(id);
      if (tvwLargeMessage == null) {
        break missingId;
      }

      id = R.id.tvwSubMessage;
      TextView tvwSubMessage = rootView.findViewById(id);
      if (tvwSubMessage == null) {
        break missingId;
      }

      // Every argument was checked for null above, which is what lets all thirteen fields carry
      // the NonNull annotation.
      return new ActivityCreditCardBinding((CoordinatorLayout) rootView, activityCreditCard,
          appBarCards, btnAddNewCard, btnBack, imgEmptyCreditCards, relEmptyCards, rvwCreditCards,
          swipeCreditCards, toolbarCards, tvwCardsTitle, tvwLargeMessage, tvwSubMessage);
    }
    // For example, if only swipeCreditCards is missing, six lookups succeed, id holds
    // R.id.swipeCreditCards at the break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
