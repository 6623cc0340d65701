/*
 * Binds dialog_edit_email, a LinearLayout root with the rbInvi and rbNewEmail radio buttons, the
 * rgEmails RadioGroup, the tlEmail TextInputLayout and the txtEmail EditText. inflate creates the
 * tree and passes it to bind, which finds the five children by id in field order and builds the
 * instance through the private constructor. bind does not check how the views are nested, only
 * that each id is found in the root's tree.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.syribex.wcflyakeed.R;

public final class DialogEditEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbInvi;

  @NonNull
  public final RadioButton rbNewEmail;

  @NonNull
  public final RadioGroup rgEmails;

  @NonNull
  public final TextInputLayout tlEmail;

  @NonNull
  public final EditText txtEmail;

  private DialogEditEmailBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbInvi,
      @NonNull RadioButton rbNewEmail, @NonNull RadioGroup rgEmails,
      @NonNull TextInputLayout tlEmail, @NonNull EditText txtEmail) {
    this.rootView = rootView;
    this.rbInvi = rbInvi;
    this.rbNewEmail = rbNewEmail;
    this.rgEmails = rgEmails;
    this.tlEmail = tlEmail;
    this.txtEmail = txtEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout parameters until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. addView below does it, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditEmailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names the view in the error below.
    int id;
    missingId: {
      id = R.id.rbInvi;
      // rbInvi is checked before the group, so if rbInvi and rgEmails were both missing the error
      // names rbInvi.
      RadioButton rbInvi = (RadioButton) rootView.findViewById(id);
      if (rbInvi == null) {
        break missingId;
      }

      id = R.id.rbNewEmail;
      RadioButton rbNewEmail = (RadioButton) rootView.findViewById(id);
      if (rbNewEmail == null) {
        break missingId;
      }

      id = R.id.rgEmails;
      RadioGroup rgEmails = (RadioGroup) rootView.findViewById(id);
      if (rgEmails == null) {
        break missingId;
      }

      id = R.id.tlEmail;
      TextInputLayout tlEmail = (TextInputLayout) rootView.findViewById(id);
      if (tlEmail == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      EditText txtEmail = (EditText) rootView.findViewById(id);
      if (txtEmail == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all five lookups, and a root of another type throws
      // ClassCastException here.
      return new DialogEditEmailBinding((LinearLayout) rootView, rbInvi, rbNewEmail, rgEmails,
          tlEmail, txtEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
