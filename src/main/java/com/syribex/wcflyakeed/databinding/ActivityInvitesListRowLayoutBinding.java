/*
 * Holds typed references to the three text views of one invite row, whose root is a
 * RelativeLayout, so a row can fill in name, contact number and date without searching its tree
 * each time. Both inflate methods end in bind, which finds each view or throws, naming the first
 * one missing.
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

public final class ActivityInvitesListRowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvwInviteContactNo;

  @NonNull
  public final TextView tvwInviteDate;

  @NonNull
  public final TextView tvwInviteName;

  /**
   * Private, so instances come only from bind, after all three views are found.
   */
  private ActivityInvitesListRowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvwInviteContactNo, @NonNull TextView tvwInviteDate,
      @NonNull TextView tvwInviteName) {
    this.rootView = rootView;
    this.tvwInviteContactNo = tvwInviteContactNo;
    this.tvwInviteDate = tvwInviteDate;
    this.tvwInviteName = tvwInviteName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitesListRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitesListRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout parameters and leaves attaching to the
    // flag below. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_invites_list_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitesListRowLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Unlike the list screen, the root is not cast until the return, so all three lookups run
    // first.
    missingId: {
      // The id is stored before the search, so a break names exactly this view.
      id = R.id.tvwInviteContactNo;
      TextView tvwInviteContactNo = rootView.findViewById(R.id.tvwInviteContactNo);
      if (tvwInviteContactNo == null) {
        break missingId;
      }

      id = R.id.tvwInviteDate;
      TextView tvwInviteDate = rootView.findViewById(R.id.tvwInviteDate);
      if (tvwInviteDate == null) {
        break missingId;
      }

      id = R.id.tvwInviteName;
      TextView tvwInviteName = rootView.findViewById(R.id.tvwInviteName);
      if (tvwInviteName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout passes the lookups and then fails here with
      // ClassCastException.
      return new ActivityInvitesListRowLayoutBinding((RelativeLayout) rootView,
          tvwInviteContactNo, tvwInviteDate, tvwInviteName);
    }
    // Reached only through a break. id holds the identifier whose search returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
