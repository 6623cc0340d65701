/*
 * Holds direct references to the views of one flexible-date row so callers can reach its card,
 * inner layout and three text views without repeated lookups. An instance comes from either
 * inflate overload, which inflates the row and passes its root to bind, or from calling bind on an
 * existing root. bind resolves all five children once and throws if any is absent, so a
 * constructed instance never holds an unset reference.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class FlexibleDateLayoutRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardFlexibleDate;

  @NonNull
  public final RelativeLayout relFlexibleItemDates;

  @NonNull
  public final TextView tvwFlexibleDate;

  @NonNull
  public final TextView tvwFlexibleDay;

  @NonNull
  public final TextView tvwFlexiblePrice;

  private FlexibleDateLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardFlexibleDate, @NonNull RelativeLayout relFlexibleItemDates,
      @NonNull TextView tvwFlexibleDate, @NonNull TextView tvwFlexibleDay,
      @NonNull TextView tvwFlexiblePrice) {
    this.rootView = rootView;
    this.cardFlexibleDate = cardFlexibleDate;
    this.relFlexibleItemDates = relFlexibleItemDates;
    this.tvwFlexibleDate = tvwFlexibleDate;
    this.tvwFlexibleDay = tvwFlexibleDay;
    this.tvwFlexiblePrice = tvwFlexiblePrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexibleDateLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root receives default layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexibleDateLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row's own root rather than the parent, which bind
    // needs. The parent still supplies layout parameters, and attaching happens below only on
    // request, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.flexible_date_layout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexibleDateLayoutRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching and breaks out of this block on a miss, so
    // the code after the block knows which view was absent; the first miss in field order is
    // reported.
    missingId: {
      id = R.id.cardFlexibleDate;
      CardView cardFlexibleDate = rootView.findViewById(id);
      if (cardFlexibleDate == null) {
        break missingId;
      }

      id = R.id.relFlexibleItemDates;
      RelativeLayout relFlexibleItemDates = rootView.findViewById(id);
      if (relFlexibleItemDates == null) {
        break missingId;
      }

      id = R.id.tvwFlexibleDate;
      TextView tvwFlexibleDate = rootView.findViewById(id);
      if (tvwFlexibleDate == null) {
        break missingId;
      }

      id = R.id.tvwFlexibleDay;
      TextView tvwFlexibleDay = rootView.findViewById(id);
      if (tvwFlexibleDay == null) {
        break missingId;
      }

      id = R.id.tvwFlexiblePrice;
      TextView tvwFlexiblePrice = rootView.findViewById(id);
      if (tvwFlexiblePrice == null) {
        break missingId;
      }

      return new FlexibleDateLayoutRowBinding((RelativeLayout) rootView, cardFlexibleDate,
          relFlexibleItemDates, tvwFlexibleDate, tvwFlexibleDay, tvwFlexiblePrice);
    }
    // For example, if only tvwFlexibleDay is absent, id still holds R.id.tvwFlexibleDay and the
    // message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
