/*
 * Wraps a guest selection row: a RelativeLayout root containing a frame, a button, two image
 * views, two nested relative layouts, three text views and two plain views. inflate creates the
 * row and bind collects its children by ID into final fields. Any missing child aborts
 * construction with a NullPointerException naming that ID, so a successfully built binding has
 * every field set.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class GuestSelectionLayoutRowBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageButton btnUpdateGuest;

  public final FrameLayout frmGuestLayoutRow;

  /**
   * This field is the root view itself, not a child, so it and getRoot() return the same object.
   */
  public final RelativeLayout guestSelectionLayoutRow;

  public final ImageView imgCheckBox;

  public final ImageView imgRequired;

  public final RelativeLayout relGuestRow;

  public final RelativeLayout relRoundIcon;

  public final TextView tvwInitials;

  public final TextView tvwName;

  public final TextView tvwType;

  public final View vwLineGuest;

  public final View vwSpace;

  private GuestSelectionLayoutRowBinding(RelativeLayout rootView, ImageButton btnUpdateGuest,
      FrameLayout frmGuestLayoutRow, RelativeLayout guestSelectionLayoutRow, ImageView imgCheckBox,
      ImageView imgRequired, RelativeLayout relGuestRow, RelativeLayout relRoundIcon,
      TextView tvwInitials, TextView tvwName, TextView tvwType, View vwLineGuest, View vwSpace) {
    this.rootView = rootView;
    this.btnUpdateGuest = btnUpdateGuest;
    this.frmGuestLayoutRow = frmGuestLayoutRow;
    this.guestSelectionLayoutRow = guestSelectionLayoutRow;
    this.imgCheckBox = imgCheckBox;
    this.imgRequired = imgRequired;
    this.relGuestRow = relGuestRow;
    this.relRoundIcon = relRoundIcon;
    this.tvwInitials = tvwInitials;
    this.tvwName = tvwName;
    this.tvwType = tvwType;
    this.vwLineGuest = vwLineGuest;
    this.vwSpace = vwSpace;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static GuestSelectionLayoutRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GuestSelectionLayoutRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is false, the caller must add getRoot() to a container itself. When it
    // is true, parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.guest_selection_layout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GuestSelectionLayoutRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnUpdateGuest;
      ImageButton btnUpdateGuest = rootView.findViewById(id);
      if (btnUpdateGuest == null) {
        break missingId;
      }

      id = R.id.frmGuestLayoutRow;
      FrameLayout frmGuestLayoutRow = rootView.findViewById(id);
      if (frmGuestLayoutRow == null) {
        break missingId;
      }

      // No lookup is done here, so id keeps the value for frmGuestLayoutRow. The cast runs before
      // the remaining lookups, so a root that is not a RelativeLayout throws ClassCastException
      // even if a later ID is missing too.
      RelativeLayout guestSelectionLayoutRow = (RelativeLayout) rootView;

      id = R.id.imgCheckBox;
      ImageView imgCheckBox = rootView.findViewById(id);
      if (imgCheckBox == null) {
        break missingId;
      }

      id = R.id.imgRequired;
      ImageView imgRequired = rootView.findViewById(id);
      if (imgRequired == null) {
        break missingId;
      }

      id = R.id.relGuestRow;
      RelativeLayout relGuestRow = rootView.findViewById(id);
      if (relGuestRow == null) {
        break missingId;
      }

      id = R.id.relRoundIcon;
      RelativeLayout relRoundIcon = rootView.findViewById(id);
      if (relRoundIcon == null) {
        break missingId;
      }

      id = R.id.tvwInitials;
      TextView tvwInitials = rootView.findViewById(id);
      if (tvwInitials == null) {
        break missingId;
      }

      id = R.id.tvwName;
      TextView tvwName = rootView.findViewById(id);
      if (tvwName == null) {
        break missingId;
      }

      id = R.id.tvwType;
      TextView tvwType = rootView.findViewById(id);
      if (tvwType == null) {
        break missingId;
      }

      // vwLineGuest and vwSpace are fetched as plain View, so any widget type with these IDs
      // passes; only their presence is checked.
      id = R.id.vwLineGuest;
      View vwLineGuest = rootView.findViewById(id);
      if (vwLineGuest == null) {
        break missingId;
      }

      id = R.id.vwSpace;
      View vwSpace = rootView.findViewById(id);
      if (vwSpace == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already held in
      // guestSelectionLayoutRow, so the root field and guestSelectionLayoutRow alias one view.
      return new GuestSelectionLayoutRowBinding((RelativeLayout) rootView, btnUpdateGuest,
          frmGuestLayoutRow, guestSelectionLayoutRow, imgCheckBox, imgRequired, relGuestRow,
          relRoundIcon, tvwInitials, tvwName, tvwType, vwLineGuest, vwSpace);
    }
    // If, for example, only tvwType is absent, id was set to R.id.tvwType just before the failed
    // lookup, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
