/*
 * Holds typed references into the bottom_select_room_fragment layout: a FrameLayout root with a
 * button and three text views found by ID. The inflate overloads end in bind, which checks the
 * four children in order and stops at the first missing one, throwing an exception that names its
 * resource. The root itself is also exposed as bottomSelectRoomFragment, so that field and getRoot
 * return the same FrameLayout.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class BottomSelectRoomFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind fills it with the root itself, not with a looked-up child.
   */
  @NonNull
  public final FrameLayout bottomSelectRoomFragment;

  @NonNull
  public final Button btnSelectRoom;

  @NonNull
  public final TextView tvwRoomPrice;

  @NonNull
  public final TextView tvwRoomTotalPriceLabel;

  @NonNull
  public final TextView tvwRoomsAndNight;

  private BottomSelectRoomFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomSelectRoomFragment, @NonNull Button btnSelectRoom,
      @NonNull TextView tvwRoomPrice, @NonNull TextView tvwRoomTotalPriceLabel,
      @NonNull TextView tvwRoomsAndNight) {
    this.rootView = rootView;
    this.bottomSelectRoomFragment = bottomSelectRoomFragment;
    this.btnSelectRoom = btnSelectRoom;
    this.tvwRoomPrice = tvwRoomPrice;
    this.tvwRoomTotalPriceLabel = tvwRoomTotalPriceLabel;
    this.tvwRoomsAndNight = tvwRoomsAndNight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSelectRoomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSelectRoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root even when a parent is given; the
    // parent only lends layout params, and attaching, if asked, happens afterwards.
    View root = inflater.inflate(R.layout.bottom_select_room_fragment, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSelectRoomFragmentBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that after a break it names the view that was not found.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException even if every child exists.
      FrameLayout bottomSelectRoomFragment = (FrameLayout) rootView;

      id = R.id.btnSelectRoom;
      Button btnSelectRoom = rootView.findViewById(id);
      if (btnSelectRoom == null) {
        break missingId;
      }

      id = R.id.tvwRoomPrice;
      TextView tvwRoomPrice = rootView.findViewById(id);
      if (tvwRoomPrice == null) {
        break missingId;
      }

      id = R.id.tvwRoomTotalPriceLabel;
      TextView tvwRoomTotalPriceLabel = rootView.findViewById(id);
      if (tvwRoomTotalPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvwRoomsAndNight;
      TextView tvwRoomsAndNight = rootView.findViewById(id);
      if (tvwRoomsAndNight == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new BottomSelectRoomFragmentBinding((FrameLayout) rootView,
          bottomSelectRoomFragment, btnSelectRoom, tvwRoomPrice, tvwRoomTotalPriceLabel,
          tvwRoomsAndNight);
    }
    // Reached only by a break. Example: if btnSelectRoom is found but tvwRoomPrice is not, id is
    // left at R.id.tvwRoomPrice and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
