/*
 * Gives typed access to the four buttons of the maximum-stops choice layout
 * R.layout.bottom_max_stops_layout, whose root is a RelativeLayout. The inflate methods build the
 * tree and pass its root to bind. bind finds each button by id in alphabetical field order and
 * builds the binding only when all four are present; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class BottomMaxStopsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNoStops;

  @NonNull
  public final Button btnOneStop;

  @NonNull
  public final Button btnThreeStops;

  @NonNull
  public final Button btnTwoMoreStops;

  /**
   * Only bind calls this constructor, so all four buttons are non-null in every instance.
   */
  private BottomMaxStopsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNoStops,
      @NonNull Button btnOneStop, @NonNull Button btnThreeStops, @NonNull Button btnTwoMoreStops) {
    this.rootView = rootView;
    this.btnNoStops = btnNoStops;
    this.btnOneStop = btnOneStop;
    this.btnThreeStops = btnThreeStops;
    this.btnTwoMoreStops = btnTwoMoreStops;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMaxStopsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMaxStopsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off in this inflate call, and the parent only shapes layout parameters.
    // A true attachToParent needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.bottom_max_stops_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMaxStopsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Because the buttons are checked in this order, a layout lacking both btnOneStop and
      // btnTwoMoreStops reports btnOneStop.
      id = R.id.btnNoStops;
      // A view with this id that is not a Button throws a ClassCastException instead of the
      // missing-view error.
      Button btnNoStops = (Button) rootView.findViewById(id);
      if (btnNoStops == null) {
        break missingId;
      }

      id = R.id.btnOneStop;
      Button btnOneStop = (Button) rootView.findViewById(id);
      if (btnOneStop == null) {
        break missingId;
      }

      id = R.id.btnThreeStops;
      Button btnThreeStops = (Button) rootView.findViewById(id);
      if (btnThreeStops == null) {
        break missingId;
      }

      id = R.id.btnTwoMoreStops;
      Button btnTwoMoreStops = (Button) rootView.findViewById(id);
      if (btnTwoMoreStops == null) {
        break missingId;
      }

      // The root is cast only here, after every button is found, so a root of another type fails
      // at this point.
      return new BottomMaxStopsLayoutBinding((RelativeLayout) rootView, btnNoStops, btnOneStop,
          btnThreeStops, btnTwoMoreStops);
    }
    // For example, with btnThreeStops absent, id holds R.id.btnThreeStops and the message ends in
    // ":id/btnThreeStops".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
