/*
 * Wraps the email_account_layout_row layout so callers reach its views through typed fields.
 * Either inflate overload builds the view tree and passes it to bind, or bind can be called on an
 * existing tree. bind resolves every required child before the private constructor runs, so a
 * built instance never holds a null view. The root must be a RelativeLayout, and relEmailAccount
 * is that same root.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class EmailAccountLayoutRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnChangePrimaryEmail;

  @NonNull
  public final Button btnEmailStatusLabel;

  @NonNull
  public final ImageView imgCircleCheck;

  @NonNull
  public final View line3;

  /**
   * Same object as rootView: bind assigns the root here rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout relEmailAccount;

  @NonNull
  public final TextView tvwEmailAccount;

  private EmailAccountLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnChangePrimaryEmail, @NonNull Button btnEmailStatusLabel,
      @NonNull ImageView imgCircleCheck, @NonNull View line3,
      @NonNull RelativeLayout relEmailAccount, @NonNull TextView tvwEmailAccount) {
    this.rootView = rootView;
    this.btnChangePrimaryEmail = btnChangePrimaryEmail;
    this.btnEmailStatusLabel = btnEmailStatusLabel;
    this.imgCircleCheck = imgCircleCheck;
    this.line3 = line3;
    this.relEmailAccount = relEmailAccount;
    this.tvwEmailAccount = tvwEmailAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailAccountLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailAccountLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false; the parent only supplies layout
    // params, and the add happens below.
    View root = inflater.inflate(R.layout.email_account_layout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailAccountLayoutRowBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out leaves id naming the first missing
    // view. If the image button is found but the status label is not, id is
    // R.id.btnEmailStatusLabel and the later views go unchecked.
    missingId: {
      id = R.id.btnChangePrimaryEmail;
      ImageButton btnChangePrimaryEmail = rootView.findViewById(id);
      if (btnChangePrimaryEmail == null) {
        break missingId;
      }

      id = R.id.btnEmailStatusLabel;
      Button btnEmailStatusLabel = rootView.findViewById(id);
      if (btnEmailStatusLabel == null) {
        break missingId;
      }

      id = R.id.imgCircleCheck;
      ImageView imgCircleCheck = rootView.findViewById(id);
      if (imgCircleCheck == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      // There is no lookup here, so this step cannot trigger the missing-view path; a root that is
      // not a RelativeLayout throws ClassCastException instead.
      RelativeLayout relEmailAccount = (RelativeLayout) rootView;

      id = R.id.tvwEmailAccount;
      TextView tvwEmailAccount = rootView.findViewById(id);
      if (tvwEmailAccount == null) {
        break missingId;
      }

      return new EmailAccountLayoutRowBinding((RelativeLayout) rootView, btnChangePrimaryEmail,
          btnEmailStatusLabel, imgCircleCheck, line3, relEmailAccount, tvwEmailAccount);
    }
    // Converts the id to its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
