/*
 * Binds the item_bus_instruction layout, a ConstraintLayout root holding a CardView, two TextViews
 * and a plain View, to typed fields. inflate creates the tree and hands it to bind, which looks up
 * the four children in order. bind builds the instance only if all four are found; otherwise it
 * throws a NullPointerException that names the first missing id.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class ItemBusInstructionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardOne;

  @NonNull
  public final TextView tvwInstruction;

  @NonNull
  public final TextView tvwTitle;

  /**
   * Typed only as View, so callers get just the base View API; its layout id is
   * view_background_color, not the field name.
   */
  @NonNull
  public final View viewBackgroundColor;

  /**
   * Private and check-free; bind is the only caller and passes the views in this parameter order.
   */
  private ItemBusInstructionBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardOne,
      @NonNull TextView tvwInstruction, @NonNull TextView tvwTitle,
      @NonNull View viewBackgroundColor) {
    this.rootView = rootView;
    this.cardOne = cardOne;
    this.tvwInstruction = tvwInstruction;
    this.tvwTitle = tvwTitle;
    this.viewBackgroundColor = viewBackgroundColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so the returned root is the item itself; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_bus_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusInstructionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId:
    {
      id = R.id.cardOne;
      CardView cardOne;
      cardOne = rootView.findViewById(R.id.cardOne);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.tvwInstruction;
      TextView tvwInstruction;
      tvwInstruction = rootView.findViewById(R.id.tvwInstruction);
      if (tvwInstruction == null) {
        break missingId;
      }

      id = R.id.tvwTitle;
      TextView tvwTitle;
      tvwTitle = rootView.findViewById(R.id.tvwTitle);
      if (tvwTitle == null) {
        break missingId;
      }

      // If both tvwTitle and this view are missing, the break at tvwTitle comes first and only
      // tvwTitle is reported.
      id = R.id.view_background_color;
      View viewBackgroundColor;
      viewBackgroundColor = rootView.findViewById(R.id.view_background_color);
      if (viewBackgroundColor == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout whose root has another type throws
      // ClassCastException here instead of the missing-view exception.
      return new ItemBusInstructionBinding((ConstraintLayout) rootView, cardOne, tvwInstruction,
          tvwTitle, viewBackgroundColor);
    }
    String missingId1;
    // Produces names such as "com.syribex.wcflyakeed:id/tvwTitle" for the message.
    missingId1 = rootView.getResources().getResourceName(id);
    final NullPointerException missingException;
    missingException = new NullPointerException("Missing required view with ID: ".concat(missingId1));
    throw missingException;
  }
}
