/*
 * Binds the fragment_history_flights layout: a RelativeLayout root holding the rvHistoryFlights
 * list and the tvwEmptyMessage text. The inflate overloads inflate the layout without attaching
 * it, attach it themselves when asked, and then hand the root to bind. bind builds the binding
 * only when both children are found by ID.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class FragmentHistoryFlightsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvHistoryFlights;

  @NonNull
  public final TextView tvwEmptyMessage;

  private FragmentHistoryFlightsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvHistoryFlights, @NonNull TextView tvwEmptyMessage) {
    this.rootView = rootView;
    this.rvHistoryFlights = rvHistoryFlights;
    this.tvwEmptyMessage = tvwEmptyMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryFlightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryFlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_history_flights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryFlightsBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips construction, and id names the first view not found.
    missingId: {
      id = R.id.rvHistoryFlights;
      RecyclerView rvHistoryFlights = rootView.findViewById(id);
      if (rvHistoryFlights == null) {
        break missingId;
      }

      id = R.id.tvwEmptyMessage;
      TextView tvwEmptyMessage = rootView.findViewById(id);
      if (tvwEmptyMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentHistoryFlightsBinding((RelativeLayout) rootView, rvHistoryFlights,
          tvwEmptyMessage);
    }
    // The message carries the resource name of the missing ID, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
