/*
 * Wraps the invites-list screen as one object with typed references to its app bar, toolbar, back
 * button, list, empty-state panel and three text views, under a LinearLayout root. Callers get an
 * instance from an inflate method, which inflates the layout and then calls bind, or by calling
 * bind on a view they already have. bind looks up each view once, in a fixed order, and either
 * builds the object or throws for the first view it cannot find. The references are final, so
 * callers can keep using them without searching the view tree again.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

public final class ActivityInvitesListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root into this field instead of searching for
   * a child.
   */
  @NonNull
  public final LinearLayout activityInvitesList;

  @NonNull
  public final AppBarLayout appBarInvites;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RelativeLayout relEmptyInvites;

  @NonNull
  public final RecyclerView rvwInvites;

  @NonNull
  public final Toolbar toolbarInvites;

  @NonNull
  public final TextView tvwInvitesTitle;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwMessage;

  /**
   * Private, so bind is the only caller, and every argument has been checked for null before it is
   * stored.
   */
  private ActivityInvitesListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityInvitesList, @NonNull AppBarLayout appBarInvites,
      @NonNull ImageButton btnBack, @NonNull RelativeLayout relEmptyInvites,
      @NonNull RecyclerView rvwInvites, @NonNull Toolbar toolbarInvites,
      @NonNull TextView tvwInvitesTitle, @NonNull TextView tvwLargeMessage,
      @NonNull TextView tvwMessage) {
    this.rootView = rootView;
    this.activityInvitesList = activityInvitesList;
    this.appBarInvites = appBarInvites;
    this.btnBack = btnBack;
    this.relEmptyInvites = relEmptyInvites;
    this.rvwInvites = rvwInvites;
    this.toolbarInvites = toolbarInvites;
    this.tvwInvitesTitle = tvwInvitesTitle;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwMessage = tvwMessage;
  }

  /**
   * Declares the concrete LinearLayout type instead of the View in the interface, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitesListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the parent only supplies layout parameters, and
    // attaching is done below with addView. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_invites_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitesListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump to the error code after it. At that point id
    // still holds the identifier searched last.
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      LinearLayout activityInvitesList = (LinearLayout) rootView;

      // Each id is set before its search. If appBarInvites is found but btnBack is not, the break
      // leaves id equal to R.id.btnBack, and only that view is reported.
      id = R.id.appBarInvites;
      AppBarLayout appBarInvites = rootView.findViewById(R.id.appBarInvites);
      if (appBarInvites == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(R.id.btnBack);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.relEmptyInvites;
      RelativeLayout relEmptyInvites = rootView.findViewById(R.id.relEmptyInvites);
      if (relEmptyInvites == null) {
        break missingId;
      }

      id = R.id.rvwInvites;
      RecyclerView rvwInvites = rootView.findViewById(R.id.rvwInvites);
      if (rvwInvites == null) {
        break missingId;
      }

      id = R.id.toolbarInvites;
      Toolbar toolbarInvites = rootView.findViewById(R.id.toolbarInvites);
      if (toolbarInvites == null) {
        break missingId;
      }

      id = R.id.tvwInvitesTitle;
      TextView tvwInvitesTitle = rootView.findViewById(R.id.tvwInvitesTitle);
      if (tvwInvitesTitle == null) {
        break missingId;
      }

      id = R.id.tvwLargeMessage;
      TextView tvwLargeMessage = rootView.findViewById(R.id.tvwLargeMessage);
      if (tvwLargeMessage == null) {
        break missingId;
      }

      id = R.id.tvwMessage;
      TextView tvwMessage = rootView.findViewById(R.id.tvwMessage);
      if (tvwMessage == null) {
        break missingId;
      }

      return new ActivityInvitesListBinding((LinearLayout) rootView, activityInvitesList,
          appBarInvites, btnBack, relEmptyInvites, rvwInvites, toolbarInvites, tvwInvitesTitle,
          tvwLargeMessage, tvwMessage);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, ending in id/
    // and the entry name, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
