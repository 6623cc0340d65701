/*
 * Binds the six required views of the activity_events layout to final fields, with a
 * ConstraintLayout root returned by getRoot. inflate builds the tree and calls bind, which looks
 * each view up by ID, throws a NullPointerException naming the first one that is missing, and
 * otherwise passes all of them to the private constructor.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

public final class ActivityEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarPassengerDetails;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Only the RecyclerView reference is held; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvEvents;

  @NonNull
  public final Toolbar toolbarHistory;

  @NonNull
  public final TextView tvwPassengerActionTitle;

  @NonNull
  public final View viewBackgroundColor;

  private ActivityEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarPassengerDetails, @NonNull ImageButton btnBack,
      @NonNull RecyclerView rvEvents, @NonNull Toolbar toolbarHistory,
      @NonNull TextView tvwPassengerActionTitle, @NonNull View viewBackgroundColor) {
    this.rootView = rootView;
    this.appBarPassengerDetails = appBarPassengerDetails;
    this.btnBack = btnBack;
    this.rvEvents = rvEvents;
    this.toolbarHistory = toolbarHistory;
    this.tvwPassengerActionTitle = tvwPassengerActionTitle;
    this.viewBackgroundColor = viewBackgroundColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params. When attachToParent
    // is true, addView attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and id is set before each one. A break leaves the failing ID in id
   * for the message after the block.
   */
  @NonNull
  public static ActivityEventsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.appBarPassengerDetails;
      AppBarLayout appBarPassengerDetails = rootView.findViewById(id);
      if (appBarPassengerDetails == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rvEvents;
      RecyclerView rvEvents = rootView.findViewById(id);
      if (rvEvents == null) {
        break missingId;
      }

      id = R.id.toolbarHistory;
      Toolbar toolbarHistory = rootView.findViewById(id);
      if (toolbarHistory == null) {
        break missingId;
      }

      id = R.id.tvwPassengerActionTitle;
      TextView tvwPassengerActionTitle = rootView.findViewById(id);
      if (tvwPassengerActionTitle == null) {
        break missingId;
      }

      id = R.id.viewBackgroundColor;
      View viewBackgroundColor = rootView.findViewById(id);
      if (viewBackgroundColor == null) {
        break missingId;
      }

      // Reached only if all six views were found. The root is cast to ConstraintLayout here, so a
      // different root type fails with ClassCastException at this point.
      return new ActivityEventsBinding((ConstraintLayout) rootView, appBarPassengerDetails,
          btnBack, rvEvents, toolbarHistory, tvwPassengerActionTitle, viewBackgroundColor);
    }
    // Turns the leftover ID into its resource name. For example, a missing rvEvents yields a
    // message ending in id/rvEvents.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
