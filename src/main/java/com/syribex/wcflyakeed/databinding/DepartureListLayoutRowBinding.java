/*
 * Gives typed access to the departure_list_layout_row resource, whose RelativeLayout root holds
 * the btnChange Button, the imgPlane ImageView and two TextViews. The inflate overloads build the
 * row and delegate to bind, which resolves the four children in order and throws on the first one
 * missing, so every field of a returned instance is non-null.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class DepartureListLayoutRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final ImageView imgPlane;

  @NonNull
  public final TextView tvwDepartureLabel;

  @NonNull
  public final TextView tvwWaitingList;

  private DepartureListLayoutRowBinding(@NonNull RelativeLayout rootView, @NonNull Button btnChange,
      @NonNull ImageView imgPlane, @NonNull TextView tvwDepartureLabel,
      @NonNull TextView tvwWaitingList) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.imgPlane = imgPlane;
    this.tvwDepartureLabel = tvwDepartureLabel;
    this.tvwWaitingList = tvwWaitingList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepartureListLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepartureListLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the row layout parameters generated by that
    // parent without adding it, and the returned view is still the row's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.departure_list_layout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepartureListLayoutRowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each findViewById, so a break leaves it naming the missing view; e.g. if
    // only tvwWaitingList is absent, the message ends with ':id/tvwWaitingList'.
    missingId: {
      id = R.id.btnChange;
      Button btnChange = rootView.findViewById(id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.imgPlane;
      ImageView imgPlane = rootView.findViewById(id);
      if (imgPlane == null) {
        break missingId;
      }

      id = R.id.tvwDepartureLabel;
      TextView tvwDepartureLabel = rootView.findViewById(id);
      if (tvwDepartureLabel == null) {
        break missingId;
      }

      id = R.id.tvwWaitingList;
      TextView tvwWaitingList = rootView.findViewById(id);
      if (tvwWaitingList == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new DepartureListLayoutRowBinding((RelativeLayout) rootView, btnChange, imgPlane,
          tvwDepartureLabel, tvwWaitingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
