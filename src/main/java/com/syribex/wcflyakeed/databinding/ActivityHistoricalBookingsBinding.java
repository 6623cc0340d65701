/*
 * Gives typed, final access to every view in the activity_historical_bookings layout, so callers
 * reach them without repeating findViewById. Both inflate overloads read the layout and pass its
 * root to bind. bind looks up thirteen child ids in a fixed order and throws on the first one that
 * is absent; only when all are present does it call the private constructor. The finished object
 * just holds these references and never looks a view up again, so it shows the tree as it was at
 * bind time.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public final class ActivityHistoricalBookingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field instead of finding it by
   * id, so the layout's root id is never looked up.
   */
  @NonNull
  public final RelativeLayout activityHistoricalBookings;

  @NonNull
  public final AppBarLayout appBarHistory;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnBookAFlight;

  @NonNull
  public final ImageButton btnFilterHistory;

  @NonNull
  public final ImageView imgEmptyBookingsBackground;

  @NonNull
  public final ImageView imgEmptyBookingsBackgroundRamadan;

  @NonNull
  public final RelativeLayout relEmptyBookings;

  @NonNull
  public final RecyclerView rvwHistory;

  @NonNull
  public final SwipeRefreshLayout swipeHistory;

  @NonNull
  public final Toolbar toolbarHistory;

  @NonNull
  public final TextView tvwHistoryTitle;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwMessage;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null before passing it here.
   */
  private ActivityHistoricalBookingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityHistoricalBookings, @NonNull AppBarLayout appBarHistory,
      @NonNull ImageButton btnBack, @NonNull Button btnBookAFlight,
      @NonNull ImageButton btnFilterHistory, @NonNull ImageView imgEmptyBookingsBackground,
      @NonNull ImageView imgEmptyBookingsBackgroundRamadan,
      @NonNull RelativeLayout relEmptyBookings, @NonNull RecyclerView rvwHistory,
      @NonNull SwipeRefreshLayout swipeHistory, @NonNull Toolbar toolbarHistory,
      @NonNull TextView tvwHistoryTitle, @NonNull TextView tvwLargeMessage,
      @NonNull TextView tvwMessage) {
    this.rootView = rootView;
    this.activityHistoricalBookings = activityHistoricalBookings;
    this.appBarHistory = appBarHistory;
    this.btnBack = btnBack;
    this.btnBookAFlight = btnBookAFlight;
    this.btnFilterHistory = btnFilterHistory;
    this.imgEmptyBookingsBackground = imgEmptyBookingsBackground;
    this.imgEmptyBookingsBackgroundRamadan = imgEmptyBookingsBackgroundRamadan;
    this.relEmptyBookings = relEmptyBookings;
    this.rvwHistory = rvwHistory;
    this.swipeHistory = swipeHistory;
    this.toolbarHistory = toolbarHistory;
    this.tvwHistoryTitle = tvwHistoryTitle;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwMessage = tvwMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must place it, for example with setContentView.
   */
  @NonNull
  public static ActivityHistoricalBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoricalBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater only so it can build layout params for the root; attaching is
    // always left to the addView below, so the view is never added twice.
    View root = inflater.inflate(R.layout.activity_historical_bookings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout; any other tree fails at the first id it lacks, or with
   * ClassCastException at the root cast.
   */
  @NonNull
  public static ActivityHistoricalBookingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each failed lookup uses break to leave this labelled block and reach the single throw after
    // it, so only the successful path returns.
    missingId: {
      RelativeLayout activityHistoricalBookings = (RelativeLayout) rootView;

      // id is set before each lookup so that, after a break, it still names the view that failed.
      // For example, if btnBack is missing, id holds R.id.btnBack and not R.id.appBarHistory.
      id = R.id.appBarHistory;
      AppBarLayout appBarHistory = rootView.findViewById(id);
      if (appBarHistory == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBookAFlight;
      Button btnBookAFlight = rootView.findViewById(id);
      if (btnBookAFlight == null) {
        break missingId;
      }

      id = R.id.btnFilterHistory;
      ImageButton btnFilterHistory = rootView.findViewById(id);
      if (btnFilterHistory == null) {
        break missingId;
      }

      id = R.id.imgEmptyBookingsBackground;
      ImageView imgEmptyBookingsBackground = rootView.findViewById(id);
      if (imgEmptyBookingsBackground == null) {
        break missingId;
      }

      id = R.id.imgEmptyBookingsBackgroundRamadan;
      ImageView imgEmptyBookingsBackgroundRamadan = rootView.findViewById(id);
      if (imgEmptyBookingsBackgroundRamadan == null) {
        break missingId;
      }

      id = R.id.relEmptyBookings;
      RelativeLayout relEmptyBookings = rootView.findViewById(id);
      if (relEmptyBookings == null) {
        break missingId;
      }

      id = R.id.rvwHistory;
      RecyclerView rvwHistory = rootView.findViewById(id);
      if (rvwHistory == null) {
        break missingId;
      }

      id = R.id.swipeHistory;
      SwipeRefreshLayout swipeHistory = rootView.findViewById(id);
      if (swipeHistory == null) {
        break missingId;
      }

      id = R.id.toolbarHistory;
      Toolbar toolbarHistory = rootView.findViewById(id);
      if (toolbarHistory == null) {
        break missingId;
      }

      id = R.id.tvwHistoryTitle;
      TextView tvwHistoryTitle = rootView.findViewById(id);
      if (tvwHistoryTitle == null) {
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

      // Reached only when all thirteen lookups returned a view; the root is passed twice, once as
      // the private rootView and once as the public activityHistoricalBookings.
      return new ActivityHistoricalBookingsBinding((RelativeLayout) rootView,
          activityHistoricalBookings, appBarHistory, btnBack, btnBookAFlight, btnFilterHistory,
          imgEmptyBookingsBackground, imgEmptyBookingsBackgroundRamadan, relEmptyBookings,
          rvwHistory, swipeHistory, toolbarHistory, tvwHistoryTitle, tvwLargeMessage, tvwMessage);
    }
    // Turns the int id into its full resource name, in package:type/entry form with an entry such
    // as btnBack, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
