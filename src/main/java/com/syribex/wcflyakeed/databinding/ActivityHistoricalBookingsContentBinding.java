/*
 * Wraps the activity_historical_bookings_content layout, which exposes no child views, so the only
 * thing bind does is check the root and cast it to RelativeLayout. The inflate overloads read the
 * layout and hand the result to bind. When attachToParent is true, parent must be non-null.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class ActivityHistoricalBookingsContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityHistoricalBookingsContentBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoricalBookingsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoricalBookingsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_historical_bookings_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoricalBookingsContentBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check makes a null root fail here with the
    // message "rootView" instead of later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RelativeLayout.
    return new ActivityHistoricalBookingsContentBinding((RelativeLayout) rootView);
  }
}
