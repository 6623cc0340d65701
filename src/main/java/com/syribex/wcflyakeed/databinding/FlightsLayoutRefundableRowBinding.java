/*
 * Binds a refundable-label row consisting of a LinearLayout root and one text view, checking on
 * bind that the text view exists.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class FlightsLayoutRefundableRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvwRefundLabel;

  private FlightsLayoutRefundableRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvwRefundLabel) {
    this.rootView = rootView;
    this.tvwRefundLabel = tvwRefundLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightsLayoutRefundableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightsLayoutRefundableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the row's own root; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.flights_layout_refundable_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightsLayoutRefundableRowBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup; if it misses, id holds R.id.tvwRefundLabel and that name appears in the
    // exception message.
    missingId: {
      id = R.id.tvwRefundLabel;
      TextView tvwRefundLabel = rootView.findViewById(id);
      if (tvwRefundLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails here with ClassCastException.
      return new FlightsLayoutRefundableRowBinding((LinearLayout) rootView, tvwRefundLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
