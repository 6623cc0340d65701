/*
 * Binds the refer_afriend_email_layout_row layout: a RelativeLayout row with an ImageButton and a
 * TextView. inflate produces the tree and bind walks it, checking each required child in turn.
 * bind fails fast with the resource name of the first missing child, so a built instance only
 * holds non-null views.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class ReferAfriendEmailLayoutRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnCloseEmailInvite;

  @NonNull
  public final TextView tvwEmailInvite;

  private ReferAfriendEmailLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnCloseEmailInvite, @NonNull TextView tvwEmailInvite) {
    this.rootView = rootView;
    this.btnCloseEmailInvite = btnCloseEmailInvite;
    this.tvwEmailInvite = tvwEmailInvite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferAfriendEmailLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the row is returned detached and the inflater
    // leaves its layout params unset.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferAfriendEmailLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.refer_afriend_email_layout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferAfriendEmailLayoutRowBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      // findViewById checks the root and all its descendants, so a matching id anywhere in the
      // tree passes this check, not only a direct child.
      id = R.id.btnCloseEmailInvite;
      ImageButton btnCloseEmailInvite = rootView.findViewById(id);
      if (btnCloseEmailInvite == null) {
        break missingId;
      }

      id = R.id.tvwEmailInvite;
      TextView tvwEmailInvite = rootView.findViewById(id);
      if (tvwEmailInvite == null) {
        break missingId;
      }

      return new ReferAfriendEmailLayoutRowBinding((RelativeLayout) rootView, btnCloseEmailInvite,
          tvwEmailInvite);
    }
    // The message uses the full resource name from getResourceName, in package:type/entry form, so
    // a missing text view shows up ending in id/tvwEmailInvite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
