/*
 * Binds the views of dialog_cvc_default_verify_layout under a RelativeLayout root: positive and
 * negative buttons, title and subtitle text, the tlDateSelected TextInputLayout and the txtCvc
 * EditText. Both inflate overloads end in bind, which finds the six children by id in a fixed
 * order and passes them to the private constructor. The resulting instance keeps only those final
 * references, and bind makes a new one on each call.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.syribex.wcflyakeed.R;

public final class DialogCvcDefaultVerifyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final TextInputLayout tlDateSelected;

  @NonNull
  public final TextView tvwSubtitleLabel;

  @NonNull
  public final TextView tvwTitleLabel;

  @NonNull
  public final EditText txtCvc;

  private DialogCvcDefaultVerifyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNegative, @NonNull Button btnPositive,
      @NonNull TextInputLayout tlDateSelected, @NonNull TextView tvwSubtitleLabel,
      @NonNull TextView tvwTitleLabel, @NonNull EditText txtCvc) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tlDateSelected = tlDateSelected;
    this.tvwSubtitleLabel = tvwSubtitleLabel;
    this.tvwTitleLabel = tvwTitleLabel;
    this.txtCvc = txtCvc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCvcDefaultVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCvcDefaultVerifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so it returns the layout's root rather than the
    // parent. addView then attaches it, and throws NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.dialog_cvc_default_verify_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCvcDefaultVerifyLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names the view in the error below.
    int id;
    missingId: {
      // The order of these checks decides the error. With both btnPositive and txtCvc missing, the
      // first break leaves id at R.id.btnPositive.
      id = R.id.btnNegative;
      Button btnNegative = (Button) rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = (Button) rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.tlDateSelected;
      TextInputLayout tlDateSelected = (TextInputLayout) rootView.findViewById(id);
      if (tlDateSelected == null) {
        break missingId;
      }

      id = R.id.tvwSubtitleLabel;
      TextView tvwSubtitleLabel = (TextView) rootView.findViewById(id);
      if (tvwSubtitleLabel == null) {
        break missingId;
      }

      id = R.id.tvwTitleLabel;
      TextView tvwTitleLabel = (TextView) rootView.findViewById(id);
      if (tvwTitleLabel == null) {
        break missingId;
      }

      id = R.id.txtCvc;
      EditText txtCvc = (EditText) rootView.findViewById(id);
      if (txtCvc == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a root of another type throws ClassCastException
      // only after all six views have been found.
      return new DialogCvcDefaultVerifyLayoutBinding((RelativeLayout) rootView, btnNegative,
          btnPositive, tlDateSelected, tvwSubtitleLabel, tvwTitleLabel, txtCvc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
