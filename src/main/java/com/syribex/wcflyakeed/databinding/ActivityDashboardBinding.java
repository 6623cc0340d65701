/*
 * Gives typed access to the views of the activity_dashboard layout: a CoordinatorLayout root
 * holding an app bar, a toolbar, booking and notification buttons, logo and weather images, a
 * greeting container, and date, greeting and temperature texts. inflate builds the view tree and
 * passes its root to bind, and bind can also wrap a root inflated by other code. bind fetches each
 * view once with findViewById, in a fixed order, and fails at the first absent one. Every field of
 * a returned instance therefore refers to a view in the one tree returned by getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the same instance as rootView, produced by the cast in bind rather than by a lookup.
   */
  @NonNull
  public final CoordinatorLayout activityDashboard;

  @NonNull
  public final AppBarLayout appBarMain;

  @NonNull
  public final ImageButton btnBook;

  @NonNull
  public final ImageButton btnNotifications;

  @NonNull
  public final ImageView imgFaLogo;

  @NonNull
  public final ImageView imgWeather;

  /**
   * It is found by id like the other children, so it may sit at any depth beneath the root,
   * because findViewById searches all descendants.
   */
  @NonNull
  public final RelativeLayout relGreetingContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvwDate;

  @NonNull
  public final TextView tvwGreetings;

  @NonNull
  public final TextView tvwTemperature;

  private ActivityDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityDashboard, @NonNull AppBarLayout appBarMain,
      @NonNull ImageButton btnBook, @NonNull ImageButton btnNotifications,
      @NonNull ImageView imgFaLogo, @NonNull ImageView imgWeather,
      @NonNull RelativeLayout relGreetingContainer, @NonNull Toolbar toolbar,
      @NonNull TextView tvwDate, @NonNull TextView tvwGreetings, @NonNull TextView tvwTemperature) {
    this.rootView = rootView;
    this.activityDashboard = activityDashboard;
    this.appBarMain = appBarMain;
    this.btnBook = btnBook;
    this.btnNotifications = btnNotifications;
    this.imgFaLogo = imgFaLogo;
    this.imgWeather = imgWeather;
    this.relGreetingContainer = relGreetingContainer;
    this.toolbar = toolbar;
    this.tvwDate = tvwDate;
    this.tvwGreetings = tvwGreetings;
    this.tvwTemperature = tvwTemperature;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the inflated root gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout's own root; with true, LayoutInflater
    // would return the parent instead, and bind would cast and search the wrong view.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and a null parent here raises
      // NullPointerException, so callers that want attachment must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // A root that is not a CoordinatorLayout throws ClassCastException here, before any child is
      // checked.
      CoordinatorLayout activityDashboard = (CoordinatorLayout) rootView;
      id = R.id.appBarMain;
      AppBarLayout appBarMain = rootView.findViewById(id);
      if (appBarMain == null) {
        break missingId;
      }
      id = R.id.btnBook;
      ImageButton btnBook = rootView.findViewById(id);
      if (btnBook == null) {
        break missingId;
      }
      id = R.id.btnNotifications;
      ImageButton btnNotifications = rootView.findViewById(id);
      if (btnNotifications == null) {
        break missingId;
      }
      id = R.id.imgFaLogo;
      ImageView imgFaLogo = rootView.findViewById(id);
      if (imgFaLogo == null) {
        break missingId;
      }
      id = R.id.imgWeather;
      ImageView imgWeather = rootView.findViewById(id);
      if (imgWeather == null) {
        break missingId;
      }
      id = R.id.relGreetingContainer;
      RelativeLayout relGreetingContainer = rootView.findViewById(id);
      if (relGreetingContainer == null) {
        break missingId;
      }
      // The lookup runs only inside rootView, so a view with the same id in a different layout
      // tree is never picked up.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.tvwDate;
      TextView tvwDate = rootView.findViewById(id);
      if (tvwDate == null) {
        break missingId;
      }
      id = R.id.tvwGreetings;
      TextView tvwGreetings = rootView.findViewById(id);
      if (tvwGreetings == null) {
        break missingId;
      }
      id = R.id.tvwTemperature;
      TextView tvwTemperature = rootView.findViewById(id);
      if (tvwTemperature == null) {
        break missingId;
      }
      return new ActivityDashboardBinding((CoordinatorLayout) rootView, activityDashboard,
          appBarMain, btnBook, btnNotifications, imgFaLogo, imgWeather, relGreetingContainer,
          toolbar, tvwDate, tvwGreetings, tvwTemperature);
    }
    // Example: if both tvwDate and tvwGreetings are missing, the chain stops at tvwDate, id holds
    // R.id.tvwDate, and only that name appears in the message; tvwGreetings is reported only on a
    // later bind, once tvwDate exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
