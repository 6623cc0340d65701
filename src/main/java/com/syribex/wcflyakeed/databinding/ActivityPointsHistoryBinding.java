/*
 * Binds the points history screen to typed fields: app bar, back button, toolbar and title, a
 * RecyclerView inside a SwipeRefreshLayout, and an empty-state layout with two message texts.
 * inflate builds the tree from R.layout.activity_points_history and passes its root to bind, which
 * resolves each required child by id in a fixed order. The instance is created only when all nine
 * lookups succeed, so its fields are non-null and fixed from then on.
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

public final class ActivityPointsHistoryBinding implements ViewBinding {
  /**
   * Same object as activityPointsHistory; returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the root cast in bind rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout activityPointsHistory;

  @NonNull
  public final AppBarLayout appBarPointsHistory;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RelativeLayout relEmptyMilesHistory;

  @NonNull
  public final RecyclerView rvwPointsHistory;

  @NonNull
  public final SwipeRefreshLayout swipePointsHistory;

  @NonNull
  public final Toolbar toolbarPointsHistory;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwPointsHistoryTitle;

  @NonNull
  public final TextView tvwSubMessage;

  /**
   * Private; bind is the only caller and passes only views it has already checked.
   */
  private ActivityPointsHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityPointsHistory, @NonNull AppBarLayout appBarPointsHistory,
      @NonNull ImageButton btnBack, @NonNull RelativeLayout relEmptyMilesHistory,
      @NonNull RecyclerView rvwPointsHistory, @NonNull SwipeRefreshLayout swipePointsHistory,
      @NonNull Toolbar toolbarPointsHistory, @NonNull TextView tvwLargeMessage,
      @NonNull TextView tvwPointsHistoryTitle, @NonNull TextView tvwSubMessage) {
    this.rootView = rootView;
    this.activityPointsHistory = activityPointsHistory;
    this.appBarPointsHistory = appBarPointsHistory;
    this.btnBack = btnBack;
    this.relEmptyMilesHistory = relEmptyMilesHistory;
    this.rvwPointsHistory = rvwPointsHistory;
    this.swipePointsHistory = swipePointsHistory;
    this.toolbarPointsHistory = toolbarPointsHistory;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwPointsHistoryTitle = tvwPointsHistoryTitle;
    this.tvwSubMessage = tvwSubMessage;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is this layout's root; the
    // optional attach follows, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_points_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent view, or ClassCastException if the root is
   * not a RelativeLayout.
   */
  @NonNull
  public static ActivityPointsHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a wrong root type fails first, ahead of any missing-id
      // error.
      RelativeLayout activityPointsHistory = (RelativeLayout) rootView;

      // Each id is stored before its lookup so that a break out of the block leaves the failing id
      // in place for the message below.
      id = R.id.appBarPointsHistory;
      AppBarLayout appBarPointsHistory = rootView.findViewById(id);
      if (appBarPointsHistory == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.relEmptyMilesHistory;
      RelativeLayout relEmptyMilesHistory = rootView.findViewById(id);
      if (relEmptyMilesHistory == null) {
        break missingId;
      }

      id = R.id.rvwPointsHistory;
      RecyclerView rvwPointsHistory = rootView.findViewById(id);
      if (rvwPointsHistory == null) {
        break missingId;
      }

      id = R.id.swipePointsHistory;
      SwipeRefreshLayout swipePointsHistory = rootView.findViewById(id);
      if (swipePointsHistory == null) {
        break missingId;
      }

      id = R.id.toolbarPointsHistory;
      Toolbar toolbarPointsHistory = rootView.findViewById(id);
      if (toolbarPointsHistory == null) {
        break missingId;
      }

      id = R.id.tvwLargeMessage;
      TextView tvwLargeMessage = rootView.findViewById(id);
      if (tvwLargeMessage == null) {
        break missingId;
      }

      id = R.id.tvwPointsHistoryTitle;
      TextView tvwPointsHistoryTitle = rootView.findViewById(id);
      if (tvwPointsHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tvwSubMessage;
      TextView tvwSubMessage = rootView.findViewById(id);
      if (tvwSubMessage == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, making it identical to
      // activityPointsHistory.
      return new ActivityPointsHistoryBinding((RelativeLayout) rootView, activityPointsHistory,
          appBarPointsHistory, btnBack, relEmptyMilesHistory, rvwPointsHistory, swipePointsHistory,
          toolbarPointsHistory, tvwLargeMessage, tvwPointsHistoryTitle, tvwSubMessage);
    }
    // For example, an absent tvwSubMessage, with all earlier views present, produces a message
    // ending in id/tvwSubMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
