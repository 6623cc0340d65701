/*
 * Holds typed references to the views of dialog_enter_amount_wallet_layout: its LinearLayout root,
 * a TextInputLayout and an EditText. Both inflate overloads inflate that layout and hand the root
 * to bind. bind looks up each child by id and builds the object only when every lookup succeeds,
 * so a binding always refers to one complete view tree.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.syribex.wcflyakeed.R;

public final class DialogEnterAmountWalletLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout tlEnterAmount;

  @NonNull
  public final EditText txtEnterAmount;

  private DialogEnterAmountWalletLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout tlEnterAmount, @NonNull EditText txtEnterAmount) {
    this.rootView = rootView;
    this.tlEnterAmount = tlEnterAmount;
    this.txtEnterAmount = txtEnterAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterAmountWalletLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only supplies layout params.
   * The root is then added by hand, which means attachToParent true needs a non-null parent.
   */
  @NonNull
  public static DialogEnterAmountWalletLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_enter_amount_wallet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterAmountWalletLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tlEnterAmount;
      TextInputLayout tlEnterAmount = rootView.findViewById(id);
      if (tlEnterAmount == null) {
        break missingId;
      }

      id = R.id.txtEnterAmount;
      EditText txtEnterAmount = rootView.findViewById(id);
      if (txtEnterAmount == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a root that is not a LinearLayout,
      // even when both children were found.
      return new DialogEnterAmountWalletLayoutBinding((LinearLayout) rootView, tlEnterAmount,
          txtEnterAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
