/*
 * Binds a row layout with an icon container, four TextViews and one plain View into typed final
 * fields. bind takes the root as the outer RelativeLayout, then finds six children by id in order
 * and builds the object only when all are present. The root reference is stored twice, as the
 * private rootView behind getRoot and as the public relGuestSelectedRow. A missing child makes
 * bind throw with the first missing id rather than return a partial binding.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class LayoutGuestSelectedRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root, not a separate child; changes through this field affect what
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout relGuestSelectedRow;

  @NonNull
  public final RelativeLayout relRoundIcon;

  @NonNull
  public final TextView tvwGuestName;

  @NonNull
  public final TextView tvwGuestType;

  @NonNull
  public final TextView tvwInitials;

  @NonNull
  public final TextView tvwRoomNumber;

  /**
   * Plain View type, so only View methods are available without a cast.
   */
  @NonNull
  public final View vwLineGuest;

  /**
   * Only bind calls this; the four TextView parameters are adjacent and share a type, so their
   * order must match the field order.
   */
  private LayoutGuestSelectedRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relGuestSelectedRow, @NonNull RelativeLayout relRoundIcon,
      @NonNull TextView tvwGuestName, @NonNull TextView tvwGuestType, @NonNull TextView tvwInitials,
      @NonNull TextView tvwRoomNumber, @NonNull View vwLineGuest) {
    this.rootView = rootView;
    this.relGuestSelectedRow = relGuestSelectedRow;
    this.relRoundIcon = relRoundIcon;
    this.tvwGuestName = tvwGuestName;
    this.tvwGuestType = tvwGuestType;
    this.tvwInitials = tvwInitials;
    this.tvwRoomNumber = tvwRoomNumber;
    this.vwLineGuest = vwLineGuest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuestSelectedRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuestSelectedRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_guest_selected_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuestSelectedRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even when every id is present; id is still unset, which the compiler
      // allows because it is read only after a break.
      RelativeLayout relGuestSelectedRow = (RelativeLayout) rootView;

      // Checks run in order: if relRoundIcon and tvwGuestName are found but tvwGuestType is not,
      // the error names tvwGuestType regardless of later views.
      id = R.id.relRoundIcon;
      RelativeLayout relRoundIcon = rootView.findViewById(id);
      if (relRoundIcon == null) {
        break missingId;
      }

      id = R.id.tvwGuestName;
      TextView tvwGuestName = rootView.findViewById(id);
      if (tvwGuestName == null) {
        break missingId;
      }

      id = R.id.tvwGuestType;
      TextView tvwGuestType = rootView.findViewById(id);
      if (tvwGuestType == null) {
        break missingId;
      }

      id = R.id.tvwInitials;
      TextView tvwInitials = rootView.findViewById(id);
      if (tvwInitials == null) {
        break missingId;
      }

      id = R.id.tvwRoomNumber;
      TextView tvwRoomNumber = rootView.findViewById(id);
      if (tvwRoomNumber == null) {
        break missingId;
      }

      id = R.id.vwLineGuest;
      View vwLineGuest = rootView.findViewById(id);
      if (vwLineGuest == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and relGuestSelectedRow.
      return new LayoutGuestSelectedRowBinding((RelativeLayout) rootView, relGuestSelectedRow,
          relRoundIcon, tvwGuestName, tvwGuestType, tvwInitials, tvwRoomNumber, vwLineGuest);
    }
    // id always holds an assigned value here, because each break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
