/*
 * Inflates dialog_hotel_rooms_layout and binds its single NumberPicker, npRooms, to a final field.
 * inflate feeds bind, which throws a NullPointerException naming the id if the picker is absent
 * and otherwise builds the binding.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class DialogHotelRoomsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NumberPicker npRooms;

  private DialogHotelRoomsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull NumberPicker npRooms) {
    this.rootView = rootView;
    this.npRooms = npRooms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHotelRoomsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHotelRoomsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so root is the layout itself; a true attach flag needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.dialog_hotel_rooms_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHotelRoomsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.npRooms;
      NumberPicker npRooms = (NumberPicker) rootView.findViewById(id);
      if (npRooms == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new DialogHotelRoomsLayoutBinding((RelativeLayout) rootView, npRooms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
