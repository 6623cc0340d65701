/*
 * Inflates or wraps R.layout.fragment_seat_map_selection and exposes typed references to a
 * CoordinatorLayout root and its seat-selection views. Both inflate overloads end in bind. bind
 * looks up each view by id in a fixed order and throws at the first one missing, so the private
 * constructor only ever receives non-null views. One field, coorSeatmap, is not looked up at all:
 * it is the root itself, so the binding holds that object twice.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class FragmentSeatMapSelectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bottomSeatSelection;

  @NonNull
  public final Button btnClearSeatSelection;

  @NonNull
  public final Button btnDoneSeatSelection;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root instead of
   * searching for a child.
   */
  @NonNull
  public final CoordinatorLayout coorSeatmap;

  @NonNull
  public final ImageView imgEntertainment;

  @NonNull
  public final ImageView imgPowerConn;

  @NonNull
  public final ImageView imgWifi;

  /**
   * Declared as plain View, so any view class with id line1 satisfies the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final RelativeLayout relSeatDetails;

  @NonNull
  public final NestedScrollView svPassengerSeats;

  @NonNull
  public final TableLayout tblPassengerSeat;

  @NonNull
  public final TextView tvwSeatDetails;

  @NonNull
  public final TextView tvwSeatNumber;

  /**
   * Receives the root twice, once as rootView and once as coorSeatmap; both parameters are the
   * same reference from bind.
   */
  private FragmentSeatMapSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bottomSeatSelection, @NonNull Button btnClearSeatSelection,
      @NonNull Button btnDoneSeatSelection, @NonNull CoordinatorLayout coorSeatmap,
      @NonNull ImageView imgEntertainment, @NonNull ImageView imgPowerConn,
      @NonNull ImageView imgWifi, @NonNull View line1, @NonNull RelativeLayout relSeatDetails,
      @NonNull NestedScrollView svPassengerSeats, @NonNull TableLayout tblPassengerSeat,
      @NonNull TextView tvwSeatDetails, @NonNull TextView tvwSeatNumber) {
    this.rootView = rootView;
    this.bottomSeatSelection = bottomSeatSelection;
    this.btnClearSeatSelection = btnClearSeatSelection;
    this.btnDoneSeatSelection = btnDoneSeatSelection;
    this.coorSeatmap = coorSeatmap;
    this.imgEntertainment = imgEntertainment;
    this.imgPowerConn = imgPowerConn;
    this.imgWifi = imgWifi;
    this.line1 = line1;
    this.relSeatDetails = relSeatDetails;
    this.svPassengerSeats = svPassengerSeats;
    this.tblPassengerSeat = tblPassengerSeat;
    this.tvwSeatDetails = tvwSeatDetails;
    this.tvwSeatNumber = tvwSeatNumber;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeatMapSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeatMapSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is the layout root that bind expects; the parent,
    // if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_seat_map_selection, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeatMapSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The resource id uses underscores while the field is camel case, so renaming the id in the
      // layout means changing this lookup, not the field.
      id = R.id.bottom_seat_selection;
      FrameLayout bottomSeatSelection = rootView.findViewById(id);
      if (bottomSeatSelection == null) {
        break missingId;
      }

      id = R.id.btnClearSeatSelection;
      Button btnClearSeatSelection = rootView.findViewById(id);
      if (btnClearSeatSelection == null) {
        break missingId;
      }

      id = R.id.btnDoneSeatSelection;
      Button btnDoneSeatSelection = rootView.findViewById(id);
      if (btnDoneSeatSelection == null) {
        break missingId;
      }

      // The cast happens before the remaining lookups, so a root that is not a CoordinatorLayout
      // throws a ClassCastException here and any later missing views go unreported; it also leaves
      // id pointing at btnDoneSeatSelection, but that value is only read after a later failed
      // lookup overwrites it.
      CoordinatorLayout coorSeatmap = (CoordinatorLayout) rootView;

      id = R.id.imgEntertainment;
      ImageView imgEntertainment = rootView.findViewById(id);
      if (imgEntertainment == null) {
        break missingId;
      }

      id = R.id.imgPowerConn;
      ImageView imgPowerConn = rootView.findViewById(id);
      if (imgPowerConn == null) {
        break missingId;
      }

      id = R.id.imgWifi;
      ImageView imgWifi = rootView.findViewById(id);
      if (imgWifi == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.relSeatDetails;
      RelativeLayout relSeatDetails = rootView.findViewById(id);
      if (relSeatDetails == null) {
        break missingId;
      }

      id = R.id.svPassengerSeats;
      NestedScrollView svPassengerSeats = rootView.findViewById(id);
      if (svPassengerSeats == null) {
        break missingId;
      }

      id = R.id.tblPassengerSeat;
      TableLayout tblPassengerSeat = rootView.findViewById(id);
      if (tblPassengerSeat == null) {
        break missingId;
      }

      id = R.id.tvwSeatDetails;
      TextView tvwSeatDetails = rootView.findViewById(id);
      if (tvwSeatDetails == null) {
        break missingId;
      }

      id = R.id.tvwSeatNumber;
      TextView tvwSeatNumber = rootView.findViewById(id);
      if (tvwSeatNumber == null) {
        break missingId;
      }

      // The root is cast again here and passed as rootView, alongside the earlier cast passed as
      // coorSeatmap.
      return new FragmentSeatMapSelectionBinding((CoordinatorLayout) rootView, bottomSeatSelection,
          btnClearSeatSelection, btnDoneSeatSelection, coorSeatmap, imgEntertainment, imgPowerConn,
          imgWifi, line1, relSeatDetails, svPassengerSeats, tblPassengerSeat, tvwSeatDetails,
          tvwSeatNumber);
    }
    // For example, if tblPassengerSeat is absent, id holds R.id.tblPassengerSeat and the message
    // ends with "<package>:id/tblPassengerSeat".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
