/*
 * Holds typed references to the views of the passengers screen so callers can reach them without
 * repeated lookups. Either inflate overload builds the tree from R.layout.activity_passengers and
 * passes its root to bind. bind can also wrap a tree inflated elsewhere: it resolves each required
 * child by id and hands them all to the private constructor. An instance exists only once every
 * listed view has been found, so no public field is ever null, and nothing changes after
 * construction.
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

public final class ActivityPassengersBinding implements ViewBinding {
  /**
   * Same object as activityPassengers, kept here so getRoot can return it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind takes it by casting the root, so it is the whole layout rather than
   * a child of it.
   */
  @NonNull
  public final RelativeLayout activityPassengers;

  @NonNull
  public final AppBarLayout appBarPassengers;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final CardView cardNewPassenger;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final ImageView imgAddPass;

  @NonNull
  public final ImageView imgEmptyPassengers;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RelativeLayout relEmptyPassengers;

  @NonNull
  public final RecyclerView rvwPassengers;

  @NonNull
  public final SwipeRefreshLayout swipePassengers;

  @NonNull
  public final Toolbar toolbarPassengers;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwMessage;

  @NonNull
  public final TextView tvwPassengersTitle;

  @NonNull
  public final TextView tvwUserEmail;

  @NonNull
  public final EditText txtSearchPassenger;

  @NonNull
  public final View vwBackground;

  /**
   * Private, so the only way to get an instance is through bind, which has already null-checked
   * every argument.
   */
  private ActivityPassengersBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityPassengers, @NonNull AppBarLayout appBarPassengers,
      @NonNull ImageButton btnBack, @NonNull CardView cardNewPassenger,
      @NonNull CardView cardSearch, @NonNull ImageView imgAddPass,
      @NonNull ImageView imgEmptyPassengers, @NonNull ImageView imgSearch,
      @NonNull RelativeLayout relEmptyPassengers, @NonNull RecyclerView rvwPassengers,
      @NonNull SwipeRefreshLayout swipePassengers, @NonNull Toolbar toolbarPassengers,
      @NonNull TextView tvwLargeMessage, @NonNull TextView tvwMessage,
      @NonNull TextView tvwPassengersTitle, @NonNull TextView tvwUserEmail,
      @NonNull EditText txtSearchPassenger, @NonNull View vwBackground) {
    this.rootView = rootView;
    this.activityPassengers = activityPassengers;
    this.appBarPassengers = appBarPassengers;
    this.btnBack = btnBack;
    this.cardNewPassenger = cardNewPassenger;
    this.cardSearch = cardSearch;
    this.imgAddPass = imgAddPass;
    this.imgEmptyPassengers = imgEmptyPassengers;
    this.imgSearch = imgSearch;
    this.relEmptyPassengers = relEmptyPassengers;
    this.rvwPassengers = rvwPassengers;
    this.swipePassengers = swipePassengers;
    this.toolbarPassengers = toolbarPassengers;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwMessage = tvwMessage;
    this.tvwPassengersTitle = tvwPassengersTitle;
    this.tvwUserEmail = tvwUserEmail;
    this.txtSearchPassenger = txtSearchPassenger;
    this.vwBackground = vwBackground;
  }

  /**
   * Returns the view given to bind, narrowed from View to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static ActivityPassengersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassengersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params; with true the
    // inflater would return the parent rather than the layout's own root, and bind would then cast
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_passengers, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order inside the labeled block, stopping at the first lookup
   * that returns null. Example: if btnBack and everything before it exist but cardNewPassenger
   * does not, the break fires with id equal to R.id.cardNewPassenger, and later views are never
   * checked.
   */
  @NonNull
  public static ActivityPassengersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casts the root itself, with no id check; a root that is not a RelativeLayout fails here
      // with ClassCastException before any lookup runs.
      RelativeLayout activityPassengers = (RelativeLayout) rootView;

      // id is assigned before each lookup so that a break always leaves the failing id in it;
      // findViewById searches the root and all its descendants.
      id = R.id.appBarPassengers;
      AppBarLayout appBarPassengers = rootView.findViewById(id);
      if (appBarPassengers == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cardNewPassenger;
      CardView cardNewPassenger = rootView.findViewById(id);
      if (cardNewPassenger == null) {
        break missingId;
      }

      id = R.id.cardSearch;
      CardView cardSearch = rootView.findViewById(id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.imgAddPass;
      ImageView imgAddPass = rootView.findViewById(id);
      if (imgAddPass == null) {
        break missingId;
      }

      id = R.id.imgEmptyPassengers;
      ImageView imgEmptyPassengers = rootView.findViewById(id);
      if (imgEmptyPassengers == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.relEmptyPassengers;
      RelativeLayout relEmptyPassengers = rootView.findViewById(id);
      if (relEmptyPassengers == null) {
        break missingId;
      }

      id = R.id.rvwPassengers;
      RecyclerView rvwPassengers = rootView.findViewById(id);
      if (rvwPassengers == null) {
        break missingId;
      }

      id = R.id.swipePassengers;
      SwipeRefreshLayout swipePassengers = rootView.findViewById(id);
      if (swipePassengers == null) {
        break missingId;
      }

      id = R.id.toolbarPassengers;
      Toolbar toolbarPassengers = rootView.findViewById(id);
      if (toolbarPassengers == null) {
        break missingId;
      }

      id = R.id.tvwLargeMessage;
      TextView tvwLargeMessage = rootView.findViewById(id);
      if (tvwLargeMessage == null) {
        break missingId;
      }

      id = R.id.tvwMessage;
      TextView tvwMessage = rootView.findViewById(id);
      if (tvwMessage == null) {
        break missingId;
      }

      id = R.id.tvwPassengersTitle;
      TextView tvwPassengersTitle = rootView.findViewById(id);
      if (tvwPassengersTitle == null) {
        break missingId;
      }

      id = R.id.tvwUserEmail;
      TextView tvwUserEmail = rootView.findViewById(id);
      if (tvwUserEmail == null) {
        break missingId;
      }

      id = R.id.txtSearchPassenger;
      EditText txtSearchPassenger = rootView.findViewById(id);
      if (txtSearchPassenger == null) {
        break missingId;
      }

      id = R.id.vwBackground;
      View vwBackground = rootView.findViewById(id);
      if (vwBackground == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so it and activityPassengers end up
      // as the same object.
      return new ActivityPassengersBinding((RelativeLayout) rootView, activityPassengers,
          appBarPassengers, btnBack, cardNewPassenger, cardSearch, imgAddPass, imgEmptyPassengers,
          imgSearch, relEmptyPassengers, rvwPassengers, swipePassengers, toolbarPassengers,
          tvwLargeMessage, tvwMessage, tvwPassengersTitle, tvwUserEmail, txtSearchPassenger,
          vwBackground);
    }
    // getResourceName gives the full name in package:type/entry form, so the message ends in
    // something like id/cardNewPassenger rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout lacked a listed view, and it surfaces at bind
    // time rather than at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
