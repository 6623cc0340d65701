/*
 * Gives typed access to the single TableLayout, tblEmailToPrimary, inside the RelativeLayout root
 * of the dialog_accounts_layout resource. The inflate overloads create the tree and pass it to
 * bind, which either returns a binding holding both views or throws when the table is absent.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class DialogAccountsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TableLayout tblEmailToPrimary;

  private DialogAccountsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TableLayout tblEmailToPrimary) {
    this.rootView = rootView;
    this.tblEmailToPrimary = tblEmailToPrimary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root; the parent, if any, only supplies layout
    // parameters until addView attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_accounts_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tblEmailToPrimary;
      TableLayout tblEmailToPrimary = rootView.findViewById(id);
      if (tblEmailToPrimary == null) {
        break missingId;
      }

      return new DialogAccountsLayoutBinding((RelativeLayout) rootView, tblEmailToPrimary);
    }
    // Only one lookup exists, so this path is taken only when tblEmailToPrimary is absent and the
    // message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
