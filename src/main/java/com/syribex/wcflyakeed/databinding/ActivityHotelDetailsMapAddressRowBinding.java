/*
 * Holds typed references to the views of row layout
 * R.layout.activity_hotel_details_map_address_row. inflate builds the row and passes it to bind,
 * which finds the two looked-up views and a text label by ID, takes the container directly from
 * the root, and throws on the first missing ID; getRoot returns that same root.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

/**
 * Built only through bind; relContainer and the private root refer to one RelativeLayout object.
 */
public final class ActivityHotelDetailsMapAddressRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPlaceHolder;

  /**
   * Typed as plain View, so the lookup accepts any view class under this ID.
   */
  @NonNull
  public final View lineView;

  /**
   * Not looked up by ID: bind casts the root itself into this field.
   */
  @NonNull
  public final RelativeLayout relContainer;

  @NonNull
  public final TextView tvwMapPlaceLabel;

  private ActivityHotelDetailsMapAddressRowBinding(@NonNull RelativeLayout rootView,
                                                   @NonNull ImageView imgPlaceHolder, @NonNull View lineView,
                                                   @NonNull RelativeLayout relContainer, @NonNull TextView tvwMapPlaceLabel) {
    this.rootView = rootView;
    this.imgPlaceHolder = imgPlaceHolder;
    this.lineView = lineView;
    this.relContainer = relContainer;
    this.tvwMapPlaceLabel = tvwMapPlaceLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotelDetailsMapAddressRowBinding inflate(
          @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelDetailsMapAddressRowBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated row as the result; when attachToParent is true, parent must be
    // non-null because the row is added to it directly.
    View root = inflater.inflate(R.layout.activity_hotel_details_map_address_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelDetailsMapAddressRowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.imgPlaceHolder;
      ImageView imgPlaceHolder = rootView.findViewById(id);
      if (imgPlaceHolder == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after imgPlaceHolder and lineView were found.
      RelativeLayout relContainer = (RelativeLayout) rootView;

      id = R.id.tvwMapPlaceLabel;
      TextView tvwMapPlaceLabel = rootView.findViewById(id);
      if (tvwMapPlaceLabel == null) {
        break missingId;
      }

      return new ActivityHotelDetailsMapAddressRowBinding((RelativeLayout) rootView, imgPlaceHolder,
              lineView, relContainer, tvwMapPlaceLabel);
    }
    // Reached only through a break; id then holds the ID whose lookup came back null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
