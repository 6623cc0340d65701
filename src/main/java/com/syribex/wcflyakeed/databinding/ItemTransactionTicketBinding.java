/*
 * Binds the item_transaction_ticket layout, whose root is a LinearLayout holding four TextViews.
 * The inflate overloads funnel into bind, and bind fills the fields only after every TextView is
 * found by ID. A layout without one of them makes bind throw a NullPointerException naming the
 * first ID not found.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

/**
 * The four public TextViews are final and non-null once bind returns, so callers can write to them
 * without null checks.
 */
public final class ItemTransactionTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvwAkeedHawksMemebershipDate;

  @NonNull
  public final TextView tvwDescriptionType;

  @NonNull
  public final TextView tvwDescriptionTypeAr;

  @NonNull
  public final TextView tvwItemSubtotal;

  private ItemTransactionTicketBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvwAkeedHawksMemebershipDate, @NonNull TextView tvwDescriptionType,
      @NonNull TextView tvwDescriptionTypeAr, @NonNull TextView tvwItemSubtotal) {
    this.rootView = rootView;
    this.tvwAkeedHawksMemebershipDate = tvwAkeedHawksMemebershipDate;
    this.tvwDescriptionType = tvwDescriptionType;
    this.tvwDescriptionTypeAr = tvwDescriptionTypeAr;
    this.tvwItemSubtotal = tvwItemSubtotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps the parent's layout parameters
    // without attaching early. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_transaction_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionTicketBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when several views are absent, only the first one is
    // reported.
    missingId: {
      id = R.id.tvwAkeedHawksMemebershipDate;
      TextView tvwAkeedHawksMemebershipDate = rootView.findViewById(id);
      if (tvwAkeedHawksMemebershipDate == null) {
        break missingId;
      }

      id = R.id.tvwDescriptionType;
      TextView tvwDescriptionType = rootView.findViewById(id);
      if (tvwDescriptionType == null) {
        break missingId;
      }

      id = R.id.tvwDescriptionTypeAr;
      TextView tvwDescriptionTypeAr = rootView.findViewById(id);
      if (tvwDescriptionTypeAr == null) {
        break missingId;
      }

      id = R.id.tvwItemSubtotal;
      TextView tvwItemSubtotal = rootView.findViewById(id);
      if (tvwItemSubtotal == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root in the layout; any other root throws
      // ClassCastException.
      return new ItemTransactionTicketBinding((LinearLayout) rootView, tvwAkeedHawksMemebershipDate,
          tvwDescriptionType, tvwDescriptionTypeAr, tvwItemSubtotal);
    }
    // getResourceName turns the stored id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
