/*
 * Wraps the activity_customer_support layout, whose root RelativeLayout is the only view exposed,
 * because bind looks up no children. Both inflate methods end in bind, which only checks and casts
 * the root.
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

public final class ActivityCustomerSupportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityCustomerSupportBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_customer_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerSupportBinding bind(@NonNull View rootView) {
    // The check is written out because no findViewById call follows that would fail on null, and
    // casting null succeeds in Java, so without it a null root would be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the layout's root is not a RelativeLayout.
    return new ActivityCustomerSupportBinding((RelativeLayout) rootView);
  }
}
