/*
 * Wraps dialog_currency_selection_layout, whose only bound child is the npCurrency NumberPicker
 * under a RelativeLayout root. inflate builds the tree and calls bind, which finds the picker by
 * id and passes it with the root to the private constructor.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class DialogCurrencySelectionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NumberPicker npCurrency;

  private DialogCurrencySelectionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull NumberPicker npCurrency) {
    this.rootView = rootView;
    this.npCurrency = npCurrency;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCurrencySelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCurrencySelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters to the inflater. Attaching is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_currency_selection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCurrencySelectionLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names the view in the error below.
    int id;
    missingId: {
      id = R.id.npCurrency;
      NumberPicker npCurrency = (NumberPicker) rootView.findViewById(id);
      if (npCurrency == null) {
        break missingId;
      }

      // The root is cast only after the picker is found. A root that is not a RelativeLayout
      // throws ClassCastException rather than the missing-view error.
      return new DialogCurrencySelectionLayoutBinding((RelativeLayout) rootView, npCurrency);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
