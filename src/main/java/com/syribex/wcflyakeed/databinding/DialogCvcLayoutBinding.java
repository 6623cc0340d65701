/*
 * Binds dialog_cvc_layout, a LinearLayout root holding the tlDateSelected TextInputLayout and the
 * txtCvc EditText. inflate turns the resource into views and calls bind, which finds both by id
 * before building the instance.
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

public final class DialogCvcLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout tlDateSelected;

  @NonNull
  public final EditText txtCvc;

  private DialogCvcLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout tlDateSelected, @NonNull EditText txtCvc) {
    this.rootView = rootView;
    this.tlDateSelected = tlDateSelected;
    this.txtCvc = txtCvc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCvcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root has no container layout parameters yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCvcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the root's layout parameters come from parent here. Attaching is left to addView, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_cvc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCvcLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names the view in the error below.
    int id;
    missingId: {
      id = R.id.tlDateSelected;
      // Checked before txtCvc, so when neither view exists the error names tlDateSelected.
      TextInputLayout tlDateSelected = (TextInputLayout) rootView.findViewById(id);
      if (tlDateSelected == null) {
        break missingId;
      }

      id = R.id.txtCvc;
      EditText txtCvc = (EditText) rootView.findViewById(id);
      if (txtCvc == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, after both
      // lookups have passed.
      return new DialogCvcLayoutBinding((LinearLayout) rootView, tlDateSelected, txtCvc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
