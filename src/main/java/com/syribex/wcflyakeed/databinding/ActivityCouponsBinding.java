/*
 * Binds a screen layout with a RelativeLayout root holding an app bar with a toolbar, a back
 * ImageButton, a title TextView, a SwipeRefreshLayout with a RecyclerView, and a RelativeLayout
 * with two message TextViews. inflate creates the hierarchy and hands its root to bind. bind
 * checks nine child IDs one by one and, only when every one resolves, builds an instance whose
 * eleven references are all non-null. The class keeps no state beyond those references, which are
 * fixed when the instance is built.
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

public final class ActivityCouponsBinding implements ViewBinding {
  /**
   * Holds the same RelativeLayout as acitivtyCoupons; the ViewBinding contract exposes it through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout acitivtyCoupons;

  @NonNull
  public final AppBarLayout appBarCoupons;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RelativeLayout relEmptyCoupons;

  @NonNull
  public final RecyclerView rvwCoupons;

  @NonNull
  public final SwipeRefreshLayout swipeCoupons;

  @NonNull
  public final Toolbar toolbarCoupons;

  @NonNull
  public final TextView tvwCouponsTitle;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwSubMessage;

  private ActivityCouponsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout acitivtyCoupons, @NonNull AppBarLayout appBarCoupons,
      @NonNull ImageButton btnBack, @NonNull RelativeLayout relEmptyCoupons,
      @NonNull RecyclerView rvwCoupons, @NonNull SwipeRefreshLayout swipeCoupons,
      @NonNull Toolbar toolbarCoupons, @NonNull TextView tvwCouponsTitle,
      @NonNull TextView tvwLargeMessage, @NonNull TextView tvwSubMessage) {
    this.rootView = rootView;
    this.acitivtyCoupons = acitivtyCoupons;
    this.appBarCoupons = appBarCoupons;
    this.btnBack = btnBack;
    this.relEmptyCoupons = relEmptyCoupons;
    this.rvwCoupons = rvwCoupons;
    this.swipeCoupons = swipeCoupons;
    this.toolbarCoupons = toolbarCoupons;
    this.tvwCouponsTitle = tvwCouponsTitle;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwSubMessage = tvwSubMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view equal to this layout's root, not
    // the parent. That matters because bind casts the view it receives and searches from it.
    View root = inflater.inflate(R.layout.activity_coupons, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponsBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in the order of the fields. Each stores its ID in id first, so breaking
    // out reports exactly the first ID that is missing.
    missingId: {
      // The root itself fills acitivtyCoupons, so only the nine children below need lookups. A
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout acitivtyCoupons = (RelativeLayout) rootView;

      id = R.id.appBarCoupons;
      // findViewById covers the root and all its descendants, including views nested inside the
      // app bar and toolbar, and returns null when no match exists.
      AppBarLayout appBarCoupons = rootView.findViewById(id);
      if (appBarCoupons == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.relEmptyCoupons;
      RelativeLayout relEmptyCoupons = rootView.findViewById(id);
      if (relEmptyCoupons == null) {
        break missingId;
      }

      id = R.id.rvwCoupons;
      RecyclerView rvwCoupons = rootView.findViewById(id);
      if (rvwCoupons == null) {
        break missingId;
      }

      id = R.id.swipeCoupons;
      SwipeRefreshLayout swipeCoupons = rootView.findViewById(id);
      if (swipeCoupons == null) {
        break missingId;
      }

      id = R.id.toolbarCoupons;
      Toolbar toolbarCoupons = rootView.findViewById(id);
      if (toolbarCoupons == null) {
        break missingId;
      }

      id = R.id.tvwCouponsTitle;
      TextView tvwCouponsTitle = rootView.findViewById(id);
      if (tvwCouponsTitle == null) {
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

      // The root cast appears twice because the constructor takes both the private root and the
      // public field for the same view.
      return new ActivityCouponsBinding((RelativeLayout) rootView, acitivtyCoupons, appBarCoupons,
          btnBack, relEmptyCoupons, rvwCoupons, swipeCoupons, toolbarCoupons, tvwCouponsTitle,
          tvwLargeMessage, tvwSubMessage);
    }
    // Reached only through a break. For example, if tvwSubMessage alone is missing, eight lookups
    // succeed, id holds R.id.tvwSubMessage, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
