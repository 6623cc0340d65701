/*
 * Inflates or wraps one add-email sync row and keeps typed references to its user image, divider
 * view and email text. bind checks three children by id and also exposes the root RelativeLayout
 * as relAddNewSyncEmail. If a child is missing, it throws with that child's resource name. Both
 * inflate overloads end in bind.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class AddEmailAccountSyncLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgUser;

  /**
   * Plain View, so bind accepts any view type under the mLine id.
   */
  @NonNull
  public final View mLine;

  /**
   * Same object as the root, since bind casts the root instead of looking this view up.
   */
  @NonNull
  public final RelativeLayout relAddNewSyncEmail;

  @NonNull
  public final TextView tvwUserEmail;

  private AddEmailAccountSyncLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgUser, @NonNull View mLine,
      @NonNull RelativeLayout relAddNewSyncEmail, @NonNull TextView tvwUserEmail) {
    this.rootView = rootView;
    this.imgUser = imgUser;
    this.mLine = mLine;
    this.relAddNewSyncEmail = relAddNewSyncEmail;
    this.tvwUserEmail = tvwUserEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddEmailAccountSyncLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddEmailAccountSyncLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout params. When attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.add_email_account_sync_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddEmailAccountSyncLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.imgUser;
      ImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.mLine;
      View mLine = rootView.findViewById(id);
      if (mLine == null) {
        break missingId;
      }

      // This cast sits between lookups, so missing imgUser or mLine is reported first, but a
      // non-RelativeLayout root throws ClassCastException before tvwUserEmail is checked.
      RelativeLayout relAddNewSyncEmail = (RelativeLayout) rootView;

      id = R.id.tvwUserEmail;
      TextView tvwUserEmail = rootView.findViewById(id);
      if (tvwUserEmail == null) {
        break missingId;
      }

      return new AddEmailAccountSyncLayoutBinding((RelativeLayout) rootView, imgUser, mLine,
          relAddNewSyncEmail, tvwUserEmail);
    }
    // For example, without mLine, id stays R.id.mLine and the message ends with the
    // package:id/mLine resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
