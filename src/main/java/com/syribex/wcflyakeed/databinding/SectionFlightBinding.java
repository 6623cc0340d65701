/*
 * Binds the section_flight layout: a LinearLayout root with an ImageView and two TextViews. bind
 * resolves the three children in declaration order, overwriting id before each lookup, and breaks
 * to a shared error path at the first null. Reaching the return means all three were found.
 * inflate builds the tree, attaches it if asked, and then calls bind.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class SectionFlightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPlaneIcon;

  @NonNull
  public final TextView tvwDepartureDate;

  @NonNull
  public final TextView tvwFlightLabel;

  private SectionFlightBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPlaneIcon,
      @NonNull TextView tvwDepartureDate, @NonNull TextView tvwFlightLabel) {
    this.rootView = rootView;
    this.imgPlaneIcon = imgPlaneIcon;
    this.tvwDepartureDate = tvwDepartureDate;
    this.tvwFlightLabel = tvwFlightLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionFlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point a given parent only informs the layout params; attaching to it happens
    // separately below.
    View root = inflater.inflate(R.layout.section_flight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionFlightBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.imgPlaneIcon;
      ImageView imgPlaneIcon = rootView.findViewById(id);
      if (imgPlaneIcon == null) {
        break missingId;
      }

      id = R.id.tvwDepartureDate;
      TextView tvwDepartureDate = rootView.findViewById(id);
      if (tvwDepartureDate == null) {
        break missingId;
      }

      // For example, with imgPlaneIcon and tvwDepartureDate present but tvwFlightLabel absent, the
      // first two checks pass, id is set to R.id.tvwFlightLabel here, and the break hands that id
      // to the error path.
      id = R.id.tvwFlightLabel;
      TextView tvwFlightLabel = rootView.findViewById(id);
      if (tvwFlightLabel == null) {
        break missingId;
      }

      return new SectionFlightBinding((LinearLayout) rootView, imgPlaneIcon, tvwDepartureDate,
          tvwFlightLabel);
    }
    // Shared by all three lookups; the message depends only on which id was assigned last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
