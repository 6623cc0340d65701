/*
 * Binds the main navigation drawer layout, whose root is itself the DrawerLayout and holds a
 * FrameLayout and a NavigationView. inflate builds R.layout.main_navigation_drawer and hands the
 * root to bind. bind takes the drawer straight from the root, then looks up the two children,
 * throwing for the first one missing.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.syribex.wcflyakeed.R;

public final class MainNavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The same object as the private rootView, because bind passes the one cast root for both.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frmMain;

  @NonNull
  public final NavigationView navView;

  private MainNavigationDrawerBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout frmMain,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.frmMain = frmMain;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the drawer root rather than the parent, which the
    // cast in bind requires.
    View root = inflater.inflate(R.layout.main_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNavigationDrawerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The drawer is the root itself, so it needs no lookup and can never be reported missing. A
      // root of another type throws ClassCastException here, before any id is checked.
      final DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.frmMain;
      FrameLayout frmMain = rootView.findViewById(id);
      if (frmMain == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new MainNavigationDrawerBinding((DrawerLayout) rootView, drawerLayout, frmMain,
          navView);
    }
    // id holds frmMain or nav_view, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
