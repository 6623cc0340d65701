/*
 * Binds a row layout of one ImageView and one TextView into typed final fields. inflate builds the
 * row and calls bind, which finds both ids in order and returns a binding only when both exist,
 * otherwise throwing with the first missing id.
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

public final class LayoutHotelCancellationRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null in any built binding, since bind throws before construction when this id is absent.
   */
  @NonNull
  public final ImageView imgDotCancellation;

  @NonNull
  public final TextView tvwCancellationText;

  /**
   * Only bind calls this, after both lookups succeed.
   */
  private LayoutHotelCancellationRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDotCancellation, @NonNull TextView tvwCancellationText) {
    this.rootView = rootView;
    this.imgDotCancellation = imgDotCancellation;
    this.tvwCancellationText = tvwCancellationText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotelCancellationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotelCancellationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_hotel_cancellation_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotelCancellationRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    // If imgDotCancellation is missing, the error names it and tvwCancellationText is never looked
    // up.
    missingId: {
      id = R.id.imgDotCancellation;
      ImageView imgDotCancellation = rootView.findViewById(id);
      if (imgDotCancellation == null) {
        break missingId;
      }

      id = R.id.tvwCancellationText;
      TextView tvwCancellationText = rootView.findViewById(id);
      if (tvwCancellationText == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a RelativeLayout throws ClassCastException
      // even after both lookups succeed.
      return new LayoutHotelCancellationRowBinding((RelativeLayout) rootView, imgDotCancellation,
          tvwCancellationText);
    }
    // Turns the failed id into its resource name for the message; an id unknown to these resources
    // makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
