/*
 * Inflates or wraps R.layout.fragment_tutorial_flights_available_layout and exposes its
 * RelativeLayout root and two text views found by id. Both inflate overloads end in bind, which
 * checks both views and throws with the missing resource name at the first absent one.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class FragmentTutorialFlightsAvailableLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvwSubtitleMain;

  @NonNull
  public final TextView tvwTitleMain;

  /**
   * Only bind calls this, once both text views have been found.
   */
  private FragmentTutorialFlightsAvailableLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvwSubtitleMain, @NonNull TextView tvwTitleMain) {
    this.rootView = rootView;
    this.tvwSubtitleMain = tvwSubtitleMain;
    this.tvwTitleMain = tvwTitleMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialFlightsAvailableLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialFlightsAvailableLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root, and the parent only supplies layout
    // params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tutorial_flights_available_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialFlightsAvailableLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // tvwSubtitleMain is checked before tvwTitleMain, so when both are missing the message names
    // the subtitle id.
    missingId: {
      id = R.id.tvwSubtitleMain;
      TextView tvwSubtitleMain = rootView.findViewById(id);
      if (tvwSubtitleMain == null) {
        break missingId;
      }

      id = R.id.tvwTitleMain;
      TextView tvwTitleMain = rootView.findViewById(id);
      if (tvwTitleMain == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a RelativeLayout, even though both
      // lookups passed.
      return new FragmentTutorialFlightsAvailableLayoutBinding((RelativeLayout) rootView,
          tvwSubtitleMain, tvwTitleMain);
    }
    // For example, if tvwTitleMain is absent, id holds R.id.tvwTitleMain and the message ends with
    // "<package>:id/tvwTitleMain".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
