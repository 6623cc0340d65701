/*
 * Binds the views of R.layout.dialog_passenger_select_layout: two LinearLayouts, three
 * NumberPickers and three TextViews under a RelativeLayout root. inflate builds the tree and
 * passes its root to bind. bind looks up the eight ids in alphabetical order and throws a
 * NullPointerException naming the first missing one, so a returned instance has no null fields and
 * never changes afterwards.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class DialogPassengerSelectLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout lnrTitle;

  @NonNull
  public final NumberPicker npAdult;

  @NonNull
  public final NumberPicker npChild;

  @NonNull
  public final NumberPicker npInfant;

  @NonNull
  public final TextView tvwAdultLabel;

  @NonNull
  public final TextView tvwChildLabel;

  @NonNull
  public final TextView tvwInfantLabel;

  /**
   * npAdult, npChild and npInfant are adjacent NumberPicker parameters, as are the three
   * TextViews, so swapped arguments compile silently; the order must match the call at the end of
   * bind.
   */
  private DialogPassengerSelectLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout lnrTitle,
      @NonNull NumberPicker npAdult, @NonNull NumberPicker npChild, @NonNull NumberPicker npInfant,
      @NonNull TextView tvwAdultLabel, @NonNull TextView tvwChildLabel,
      @NonNull TextView tvwInfantLabel) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.lnrTitle = lnrTitle;
    this.npAdult = npAdult;
    this.npChild = npChild;
    this.npInfant = npInfant;
    this.tvwAdultLabel = tvwAdultLabel;
    this.tvwChildLabel = tvwChildLabel;
    this.tvwInfantLabel = tvwInfantLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPassengerSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPassengerSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView by hand keeps the inflated view, not the
    // parent, as the value handed to bind. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_passenger_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPassengerSelectLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // With several ids missing, the first in this order is reported, for example linearLayout
      // ahead of npAdult.
      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lnrTitle;
      LinearLayout lnrTitle = (LinearLayout) rootView.findViewById(id);
      if (lnrTitle == null) {
        break missingId;
      }

      id = R.id.npAdult;
      NumberPicker npAdult = (NumberPicker) rootView.findViewById(id);
      if (npAdult == null) {
        break missingId;
      }

      id = R.id.npChild;
      NumberPicker npChild = (NumberPicker) rootView.findViewById(id);
      if (npChild == null) {
        break missingId;
      }

      id = R.id.npInfant;
      NumberPicker npInfant = (NumberPicker) rootView.findViewById(id);
      if (npInfant == null) {
        break missingId;
      }

      id = R.id.tvwAdultLabel;
      TextView tvwAdultLabel = (TextView) rootView.findViewById(id);
      if (tvwAdultLabel == null) {
        break missingId;
      }

      id = R.id.tvwChildLabel;
      TextView tvwChildLabel = (TextView) rootView.findViewById(id);
      if (tvwChildLabel == null) {
        break missingId;
      }

      id = R.id.tvwInfantLabel;
      TextView tvwInfantLabel = (TextView) rootView.findViewById(id);
      if (tvwInfantLabel == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new DialogPassengerSelectLayoutBinding((RelativeLayout) rootView, linearLayout,
          lnrTitle, npAdult, npChild, npInfant, tvwAdultLabel, tvwChildLabel, tvwInfantLabel);
    }
    // Only reached after a break, so id belongs to the failing lookup. getResourceName gives the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
