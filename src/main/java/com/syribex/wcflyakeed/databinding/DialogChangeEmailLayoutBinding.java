/*
 * Binds the two views of dialog_change_email_layout, a TextInputLayout and an EditText, under a
 * LinearLayout root. inflate builds the tree and passes it to bind, which finds both children by
 * id and passes them to the private constructor.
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

public final class DialogChangeEmailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout tlChangeEmail;

  @NonNull
  public final EditText txtNewEmail;

  private DialogChangeEmailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout tlChangeEmail, @NonNull EditText txtNewEmail) {
    this.rootView = rootView;
    this.tlChangeEmail = tlChangeEmail;
    this.txtNewEmail = txtNewEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeEmailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeEmailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for the root's layout parameters. The addView below does any
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_change_email_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeEmailLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names the view in the error below.
    int id;
    missingId: {
      id = R.id.tlChangeEmail;
      // tlChangeEmail is checked first, so if both views are missing the error names
      // tlChangeEmail.
      TextInputLayout tlChangeEmail = (TextInputLayout) rootView.findViewById(id);
      if (tlChangeEmail == null) {
        break missingId;
      }

      id = R.id.txtNewEmail;
      EditText txtNewEmail = (EditText) rootView.findViewById(id);
      if (txtNewEmail == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's top view is not a LinearLayout, and
      // it runs only after both lookups succeed.
      return new DialogChangeEmailLayoutBinding((LinearLayout) rootView, tlChangeEmail, txtNewEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
