/*
 * Binds one points history row, under a RelativeLayout root, to final fields: two RelativeLayouts
 * and four TextViews for amount, date, status and type. inflate builds the tree from
 * R.layout.activity_points_history_row_layout and passes its root to bind. bind looks up every
 * field by id, including both RelativeLayouts, and throws naming the first view it cannot find.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

/**
 * Fields are assigned once by the private constructor and are never null after a successful bind.
 */
public final class ActivityPointsHistoryRowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relAkeedMilesRow;

  @NonNull
  public final RelativeLayout relAkeedMilesRowLayout;

  @NonNull
  public final TextView tvwPointsAmount;

  @NonNull
  public final TextView tvwPointsDate;

  @NonNull
  public final TextView tvwPointsStatus;

  @NonNull
  public final TextView tvwPointsType;

  private ActivityPointsHistoryRowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relAkeedMilesRow,
      @NonNull RelativeLayout relAkeedMilesRowLayout, @NonNull TextView tvwPointsAmount,
      @NonNull TextView tvwPointsDate, @NonNull TextView tvwPointsStatus,
      @NonNull TextView tvwPointsType) {
    this.rootView = rootView;
    this.relAkeedMilesRow = relAkeedMilesRow;
    this.relAkeedMilesRowLayout = relAkeedMilesRowLayout;
    this.tvwPointsAmount = tvwPointsAmount;
    this.tvwPointsDate = tvwPointsDate;
    this.tvwPointsStatus = tvwPointsStatus;
    this.tvwPointsType = tvwPointsType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsHistoryRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsHistoryRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the row root as the return value; when attachToParent is
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_points_history_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block exits at the first null lookup, with id holding that view's id; reaching the
   * return means all six were found.
   */
  @NonNull
  public static ActivityPointsHistoryRowLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById also matches the view it is called on, so if the root itself carries this id,
      // or relAkeedMilesRowLayout's, that field resolves to the root.
      id = R.id.relAkeedMilesRow;
      RelativeLayout relAkeedMilesRow = rootView.findViewById(id);
      if (relAkeedMilesRow == null) {
        break missingId;
      }

      id = R.id.relAkeedMilesRowLayout;
      RelativeLayout relAkeedMilesRowLayout = rootView.findViewById(id);
      if (relAkeedMilesRowLayout == null) {
        break missingId;
      }

      id = R.id.tvwPointsAmount;
      TextView tvwPointsAmount = rootView.findViewById(id);
      if (tvwPointsAmount == null) {
        break missingId;
      }

      id = R.id.tvwPointsDate;
      TextView tvwPointsDate = rootView.findViewById(id);
      if (tvwPointsDate == null) {
        break missingId;
      }

      id = R.id.tvwPointsStatus;
      TextView tvwPointsStatus = rootView.findViewById(id);
      if (tvwPointsStatus == null) {
        break missingId;
      }

      id = R.id.tvwPointsType;
      TextView tvwPointsType = rootView.findViewById(id);
      if (tvwPointsType == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so a root of another type throws
      // ClassCastException after every lookup has passed.
      return new ActivityPointsHistoryRowLayoutBinding((RelativeLayout) rootView, relAkeedMilesRow,
          relAkeedMilesRowLayout, tvwPointsAmount, tvwPointsDate, tvwPointsStatus, tvwPointsType);
    }
    // If tvwPointsStatus is the first view not found, id is R.id.tvwPointsStatus and the message
    // ends with id/tvwPointsStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
