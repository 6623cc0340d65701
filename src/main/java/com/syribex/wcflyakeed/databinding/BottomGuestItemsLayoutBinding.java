/*
 * Gives typed access to the guest choice layout R.layout.bottom_guest_items_layout: six text
 * views, each for a guest or room option, under a RelativeLayout root. The inflate methods build
 * the tree and pass its root to bind. bind casts the root, then finds the text views by id in
 * alphabetical field order, and the private constructor stores them. If a text view is missing,
 * the whole bind fails with a NullPointerException that names the first missing id.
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

/**
 * Every public field is non-null in any instance, since only bind constructs one and it does so
 * only after every lookup succeeds.
 */
public final class BottomGuestItemsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind does not look this up by id; it is the root itself, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout fragmentHistoryMenuBottom;

  @NonNull
  public final TextView tvwFourAdultOneRoom;

  @NonNull
  public final TextView tvwMoreOptions;

  @NonNull
  public final TextView tvwOneAdultOneRoom;

  @NonNull
  public final TextView tvwThreeAdultOneRoom;

  @NonNull
  public final TextView tvwTwoAdultOneRoom;

  @NonNull
  public final TextView tvwTwoAdultTwoRoom;

  /**
   * Private, so bind is the only way in. The argument order mirrors the field list, and adding a
   * view means changing both along with bind.
   */
  private BottomGuestItemsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentHistoryMenuBottom, @NonNull TextView tvwFourAdultOneRoom,
      @NonNull TextView tvwMoreOptions, @NonNull TextView tvwOneAdultOneRoom,
      @NonNull TextView tvwThreeAdultOneRoom, @NonNull TextView tvwTwoAdultOneRoom,
      @NonNull TextView tvwTwoAdultTwoRoom) {
    this.rootView = rootView;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.tvwFourAdultOneRoom = tvwFourAdultOneRoom;
    this.tvwMoreOptions = tvwMoreOptions;
    this.tvwOneAdultOneRoom = tvwOneAdultOneRoom;
    this.tvwThreeAdultOneRoom = tvwThreeAdultOneRoom;
    this.tvwTwoAdultOneRoom = tvwTwoAdultOneRoom;
    this.tvwTwoAdultTwoRoom = tvwTwoAdultTwoRoom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomGuestItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomGuestItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. If attachToParent is true, parent must
    // be non-null or the addView call below throws.
    View root = inflater.inflate(R.layout.bottom_guest_items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind runs, so a failing bind leaves it attached.
    return bind(root);
  }

  @NonNull
  public static BottomGuestItemsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a RelativeLayout fails
      // with a ClassCastException, never with the missing-view message.
      RelativeLayout fragmentHistoryMenuBottom = (RelativeLayout) rootView;

      // The order of checks decides which id is reported: with tvwFourAdultOneRoom and
      // tvwTwoAdultTwoRoom both missing, the message names tvwFourAdultOneRoom.
      id = R.id.tvwFourAdultOneRoom;
      // A view that has this id but is not a TextView throws a ClassCastException here.
      TextView tvwFourAdultOneRoom = (TextView) rootView.findViewById(id);
      if (tvwFourAdultOneRoom == null) {
        break missingId;
      }

      id = R.id.tvwMoreOptions;
      TextView tvwMoreOptions = (TextView) rootView.findViewById(id);
      if (tvwMoreOptions == null) {
        break missingId;
      }

      id = R.id.tvwOneAdultOneRoom;
      TextView tvwOneAdultOneRoom = (TextView) rootView.findViewById(id);
      if (tvwOneAdultOneRoom == null) {
        break missingId;
      }

      id = R.id.tvwThreeAdultOneRoom;
      TextView tvwThreeAdultOneRoom = (TextView) rootView.findViewById(id);
      if (tvwThreeAdultOneRoom == null) {
        break missingId;
      }

      id = R.id.tvwTwoAdultOneRoom;
      TextView tvwTwoAdultOneRoom = (TextView) rootView.findViewById(id);
      if (tvwTwoAdultOneRoom == null) {
        break missingId;
      }

      id = R.id.tvwTwoAdultTwoRoom;
      TextView tvwTwoAdultTwoRoom = (TextView) rootView.findViewById(id);
      if (tvwTwoAdultTwoRoom == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as fragmentHistoryMenuBottom, so the two always
      // match.
      return new BottomGuestItemsLayoutBinding((RelativeLayout) rootView, fragmentHistoryMenuBottom,
          tvwFourAdultOneRoom, tvwMoreOptions, tvwOneAdultOneRoom, tvwThreeAdultOneRoom,
          tvwTwoAdultOneRoom, tvwTwoAdultTwoRoom);
    }
    // The id names the first text view that was not found, for example
    // "com.syribex.wcflyakeed:id/tvwMoreOptions".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
