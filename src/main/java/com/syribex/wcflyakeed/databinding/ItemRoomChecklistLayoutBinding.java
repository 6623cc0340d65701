/*
 * Gives typed access to the item_room_checklist_layout views: an icon and a text, found by ID
 * under a RelativeLayout root. inflate builds the tree and calls bind. bind looks up
 * imgCheckFacilitiesIcon, then tvwFacility, and throws a NullPointerException naming whichever is
 * missing first.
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

public final class ItemRoomChecklistLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCheckFacilitiesIcon;

  @NonNull
  public final TextView tvwFacility;

  /**
   * Only bind calls this, after both lookups return non-null views.
   */
  private ItemRoomChecklistLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCheckFacilitiesIcon, @NonNull TextView tvwFacility) {
    this.rootView = rootView;
    this.imgCheckFacilitiesIcon = imgCheckFacilitiesIcon;
    this.tvwFacility = tvwFacility;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomChecklistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves attaching to the caller and gives the root no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomChecklistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value; when attachToParent is true, addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_room_checklist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomChecklistLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imgCheckFacilitiesIcon;
      ImageView imgCheckFacilitiesIcon = rootView.findViewById(id);
      if (imgCheckFacilitiesIcon == null) {
        break missingId;
      }

      id = R.id.tvwFacility;
      TextView tvwFacility = rootView.findViewById(id);
      if (tvwFacility == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root that is not a RelativeLayout
      // fails with ClassCastException even when both children exist.
      return new ItemRoomChecklistLayoutBinding((RelativeLayout) rootView,
          imgCheckFacilitiesIcon, tvwFacility);
    }
    // id holds the ID whose lookup returned null; for example, R.id.tvwFacility when only the icon
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
