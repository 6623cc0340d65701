/*
 * Binds the fragment_history_hotels layout, with rvHistoryHotels as the list and tvwEmptyMessage
 * as the text under a RelativeLayout root. Inflating goes through the three-argument inflate,
 * which attaches to the parent only on request and then calls bind. bind checks both IDs in order
 * and fails on the first that is absent.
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

public final class FragmentHistoryHotelsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvHistoryHotels;

  @NonNull
  public final TextView tvwEmptyMessage;

  private FragmentHistoryHotelsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvHistoryHotels, @NonNull TextView tvwEmptyMessage) {
    this.rootView = rootView;
    this.rvHistoryHotels = rvHistoryHotels;
    this.tvwEmptyMessage = tvwEmptyMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryHotelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryHotelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that addView below is the single point of attaching; a null parent
    // with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_history_hotels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryHotelsBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block to the error path below.
    missingId: {
      id = R.id.rvHistoryHotels;
      RecyclerView rvHistoryHotels = rootView.findViewById(id);
      if (rvHistoryHotels == null) {
        break missingId;
      }

      id = R.id.tvwEmptyMessage;
      TextView tvwEmptyMessage = rootView.findViewById(id);
      if (tvwEmptyMessage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentHistoryHotelsBinding((RelativeLayout) rootView, rvHistoryHotels,
          tvwEmptyMessage);
    }
    // If rvHistoryHotels is missing, the lookup of tvwEmptyMessage never runs and its name is the
    // one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
