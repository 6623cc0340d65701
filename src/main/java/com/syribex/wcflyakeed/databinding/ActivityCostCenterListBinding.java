/*
 * Wraps the cost-center list screen: an app bar with toolbar, title and back button, a search area
 * made of a card, two RelativeLayouts, an icon and an EditText, plus a RecyclerView and a
 * SwipeRefreshLayout. inflate builds the tree from the layout and passes its root to bind, which
 * finds all eleven children by ID and builds the binding only if none is missing. Otherwise bind
 * throws a NullPointerException whose message names the first ID it could not find.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

public final class ActivityCostCenterListBinding implements ViewBinding {
  /**
   * Holds the same object as activityCostCenterList, since bind passes the one root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityCostCenterList;

  @NonNull
  public final AppBarLayout appBarCostCenter;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final ImageView imgSearchIcon;

  /**
   * relSearchContainer and relSearchCostCenter share a type, so if their IDs were swapped in the
   * layout both would bind without error but to each other's views.
   */
  @NonNull
  public final RelativeLayout relSearchContainer;

  @NonNull
  public final RelativeLayout relSearchCostCenter;

  @NonNull
  public final RecyclerView rvwCostCenters;

  @NonNull
  public final SwipeRefreshLayout swipeCostCenterList;

  @NonNull
  public final Toolbar toolbarCostCenter;

  @NonNull
  public final TextView tvwCostCenterTitle;

  @NonNull
  public final EditText txtSearchCostCenter;

  private ActivityCostCenterListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityCostCenterList, @NonNull AppBarLayout appBarCostCenter,
      @NonNull ImageButton btnBack, @NonNull CardView cardSearch, @NonNull ImageView imgSearchIcon,
      @NonNull RelativeLayout relSearchContainer, @NonNull RelativeLayout relSearchCostCenter,
      @NonNull RecyclerView rvwCostCenters, @NonNull SwipeRefreshLayout swipeCostCenterList,
      @NonNull Toolbar toolbarCostCenter, @NonNull TextView tvwCostCenterTitle,
      @NonNull EditText txtSearchCostCenter) {
    this.rootView = rootView;
    this.activityCostCenterList = activityCostCenterList;
    this.appBarCostCenter = appBarCostCenter;
    this.btnBack = btnBack;
    this.cardSearch = cardSearch;
    this.imgSearchIcon = imgSearchIcon;
    this.relSearchContainer = relSearchContainer;
    this.relSearchCostCenter = relSearchCostCenter;
    this.rvwCostCenters = rvwCostCenters;
    this.swipeCostCenterList = swipeCostCenterList;
    this.toolbarCostCenter = toolbarCostCenter;
    this.tvwCostCenterTitle = tvwCostCenterTitle;
    this.txtSearchCostCenter = txtSearchCostCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCostCenterListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCostCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the new root, not the parent, comes back to be bound.
    View root = inflater.inflate(R.layout.activity_cost_center_list, parent, false);
    // Requires a non-null parent whenever the flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCostCenterListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block to the error path, with id still naming the view that
    // was tried.
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout activityCostCenterList = (RelativeLayout) rootView;

      id = R.id.appBarCostCenter;
      AppBarLayout appBarCostCenter = rootView.findViewById(id);
      if (appBarCostCenter == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cardSearch;
      CardView cardSearch = rootView.findViewById(id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.imgSearchIcon;
      ImageView imgSearchIcon = rootView.findViewById(id);
      if (imgSearchIcon == null) {
        break missingId;
      }

      id = R.id.relSearchContainer;
      RelativeLayout relSearchContainer = rootView.findViewById(id);
      if (relSearchContainer == null) {
        break missingId;
      }

      id = R.id.relSearchCostCenter;
      RelativeLayout relSearchCostCenter = rootView.findViewById(id);
      if (relSearchCostCenter == null) {
        break missingId;
      }

      id = R.id.rvwCostCenters;
      // The declared type sets the cast: if the view with this ID were not a RecyclerView, the
      // assignment would throw ClassCastException rather than break to the error path.
      RecyclerView rvwCostCenters = rootView.findViewById(id);
      if (rvwCostCenters == null) {
        break missingId;
      }

      id = R.id.swipeCostCenterList;
      SwipeRefreshLayout swipeCostCenterList = rootView.findViewById(id);
      if (swipeCostCenterList == null) {
        break missingId;
      }

      id = R.id.toolbarCostCenter;
      Toolbar toolbarCostCenter = rootView.findViewById(id);
      if (toolbarCostCenter == null) {
        break missingId;
      }

      id = R.id.tvwCostCenterTitle;
      TextView tvwCostCenterTitle = rootView.findViewById(id);
      if (tvwCostCenterTitle == null) {
        break missingId;
      }

      id = R.id.txtSearchCostCenter;
      EditText txtSearchCostCenter = rootView.findViewById(id);
      if (txtSearchCostCenter == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new ActivityCostCenterListBinding((RelativeLayout) rootView, activityCostCenterList,
          appBarCostCenter, btnBack, cardSearch, imgSearchIcon, relSearchContainer,
          relSearchCostCenter, rvwCostCenters, swipeCostCenterList, toolbarCostCenter,
          tvwCostCenterTitle, txtSearchCostCenter);
    }
    // getResourceName turns the int ID into its package:type/entry name, for example
    // com.syribex.wcflyakeed:id/txtSearchCostCenter, which the message then shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
