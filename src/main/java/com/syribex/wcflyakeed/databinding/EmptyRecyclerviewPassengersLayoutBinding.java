/*
 * Wraps the empty_recyclerview_passengers_layout layout so callers reach its button and two text
 * views through typed fields. Inflation builds the tree and delegates to bind. bind resolves each
 * child in turn and either returns a complete binding or throws for the first view it cannot find.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class EmptyRecyclerviewPassengersLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddPassengerInEmpty;

  @NonNull
  public final TextView tvwLargeMessage;

  @NonNull
  public final TextView tvwMessage;

  private EmptyRecyclerviewPassengersLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddPassengerInEmpty, @NonNull TextView tvwLargeMessage,
      @NonNull TextView tvwMessage) {
    this.rootView = rootView;
    this.btnAddPassengerInEmpty = btnAddPassengerInEmpty;
    this.tvwLargeMessage = tvwLargeMessage;
    this.tvwMessage = tvwMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyRecyclerviewPassengersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyRecyclerviewPassengersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the root joins the parent only through the explicit addView when
    // requested.
    View root = inflater.inflate(R.layout.empty_recyclerview_passengers_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyRecyclerviewPassengersLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out on null with id naming that view. A layout lacking tvwMessage passes
    // the first two checks and fails with that id.
    missingId: {
      id = R.id.btnAddPassengerInEmpty;
      Button btnAddPassengerInEmpty = rootView.findViewById(id);
      if (btnAddPassengerInEmpty == null) {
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

      // The root is cast to RelativeLayout here, so a different root type throws
      // ClassCastException instead of the missing-view error.
      return new EmptyRecyclerviewPassengersLayoutBinding((RelativeLayout) rootView,
          btnAddPassengerInEmpty, tvwLargeMessage, tvwMessage);
    }
    // Uses the resource name of the missing id so the NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
