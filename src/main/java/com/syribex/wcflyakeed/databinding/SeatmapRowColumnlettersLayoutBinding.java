/*
 * Gives typed access to the seatmap_row_columnletters_layout tree: a root LinearLayout that
 * contains a second LinearLayout, lnrColumnLetters. bind checks that this one child exists, casts
 * the root and stores both. The inflate overloads only create the tree and then delegate to bind.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class SeatmapRowColumnlettersLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate view from the root: bind finds it by its own id and throws if it is absent, rather
   * than reusing rootView.
   */
  @NonNull
  public final LinearLayout lnrColumnLetters;

  private SeatmapRowColumnlettersLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnrColumnLetters) {
    this.rootView = rootView;
    this.lnrColumnLetters = lnrColumnLetters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatmapRowColumnlettersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatmapRowColumnlettersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seatmap_row_columnletters_layout, parent, false);
    // When true, the row is appended as the parent's last child, using the params the inflater
    // derived from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatmapRowColumnlettersLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.lnrColumnLetters;
      LinearLayout lnrColumnLetters = rootView.findViewById(id);
      if (lnrColumnLetters == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SeatmapRowColumnlettersLayoutBinding((LinearLayout) rootView, lnrColumnLetters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
