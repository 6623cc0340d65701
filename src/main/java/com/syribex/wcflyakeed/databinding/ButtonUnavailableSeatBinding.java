/*
 * Wraps a button_unavailable_seat layout whose root is a single Button, so the binding holds no
 * children and bind makes no id lookups.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class ButtonUnavailableSeatBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ButtonUnavailableSeatBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonUnavailableSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonUnavailableSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; with attachToParent true it must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.button_unavailable_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonUnavailableSeatBinding bind(@NonNull View rootView) {
    // A null root fails here with the parameter name; a non-null view that is not a Button fails
    // at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ButtonUnavailableSeatBinding((Button) rootView);
  }
}
