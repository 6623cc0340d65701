/*
 * Gives typed access to dialog_edit_phone_layout under a RelativeLayout root: an imgFlag
 * ImageView, a relFlag RelativeLayout, the tvwPhoneCode text, the tlPhoneNo TextInputLayout and
 * the txtPhonNo EditText. Both inflate overloads delegate to bind, which finds the five children
 * by id and passes them with the root to the private constructor.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.syribex.wcflyakeed.R;

public final class DialogEditPhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFlag;

  /**
   * Unlike the root, this RelativeLayout is found by its own id rather than taken from the root.
   */
  @NonNull
  public final RelativeLayout relFlag;

  @NonNull
  public final TextInputLayout tlPhoneNo;

  @NonNull
  public final TextView tvwPhoneCode;

  @NonNull
  public final EditText txtPhonNo;

  private DialogEditPhoneLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgFlag, @NonNull RelativeLayout relFlag,
      @NonNull TextInputLayout tlPhoneNo, @NonNull TextView tvwPhoneCode,
      @NonNull EditText txtPhonNo) {
    this.rootView = rootView;
    this.imgFlag = imgFlag;
    this.relFlag = relFlag;
    this.tlPhoneNo = tlPhoneNo;
    this.tvwPhoneCode = tvwPhoneCode;
    this.txtPhonNo = txtPhonNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root. addView then attaches
    // it, and throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_edit_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditPhoneLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names the view in the error below.
    int id;
    missingId: {
      // The first null ends the lookups. With imgFlag and txtPhonNo both missing, id is left at
      // R.id.imgFlag, and only that view is reported.
      id = R.id.imgFlag;
      ImageView imgFlag = (ImageView) rootView.findViewById(id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.relFlag;
      RelativeLayout relFlag = (RelativeLayout) rootView.findViewById(id);
      if (relFlag == null) {
        break missingId;
      }

      id = R.id.tlPhoneNo;
      TextInputLayout tlPhoneNo = (TextInputLayout) rootView.findViewById(id);
      if (tlPhoneNo == null) {
        break missingId;
      }

      id = R.id.tvwPhoneCode;
      TextView tvwPhoneCode = (TextView) rootView.findViewById(id);
      if (tvwPhoneCode == null) {
        break missingId;
      }

      id = R.id.txtPhonNo;
      EditText txtPhonNo = (EditText) rootView.findViewById(id);
      if (txtPhonNo == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last step, so a root of another type throws
      // ClassCastException only after every lookup has passed.
      return new DialogEditPhoneLayoutBinding((RelativeLayout) rootView, imgFlag, relFlag, tlPhoneNo,
          tvwPhoneCode, txtPhonNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
