/*
 * Inflates dialog_guest_qty_layout and binds seven of its views by id: two Buttons, two
 * LinearLayouts, two NumberPickers and a TextView. Either inflate overload runs into bind, which
 * resolves the ids in order and only calls the private constructor once all seven are found;
 * otherwise it throws with the name of the first missing id. No values, listeners or picker ranges
 * are set here; callers configure the returned fields.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class DialogGuestQtyLayoutBinding implements ViewBinding {
  /**
   * Always the view passed to bind, so getRoot and the field lookups share one tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelPicker;

  @NonNull
  public final Button btnDonePicker;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout lnrTitle;

  @NonNull
  public final NumberPicker npAdult;

  @NonNull
  public final NumberPicker npChild;

  @NonNull
  public final TextView tvwMaxGuestError;

  private DialogGuestQtyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancelPicker, @NonNull Button btnDonePicker,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout lnrTitle,
      @NonNull NumberPicker npAdult, @NonNull NumberPicker npChild,
      @NonNull TextView tvwMaxGuestError) {
    this.rootView = rootView;
    this.btnCancelPicker = btnCancelPicker;
    this.btnDonePicker = btnDonePicker;
    this.linearLayout = linearLayout;
    this.lnrTitle = lnrTitle;
    this.npAdult = npAdult;
    this.npChild = npChild;
    this.tvwMaxGuestError = tvwMaxGuestError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuestQtyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuestQtyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the layout's own top view, which bind needs to
    // cast to RelativeLayout.
    View root = inflater.inflate(R.layout.dialog_guest_qty_layout, parent, false);
    // A null parent with this flag set fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuestQtyLayoutBinding bind(@NonNull View rootView) {
    // Survives the labelled block, so the throw can report whichever id broke it.
    int id;
    missingId: {
      id = R.id.btnCancelPicker;
      Button btnCancelPicker = (Button) rootView.findViewById(id);
      if (btnCancelPicker == null) {
        break missingId;
      }

      id = R.id.btnDonePicker;
      Button btnDonePicker = (Button) rootView.findViewById(id);
      if (btnDonePicker == null) {
        break missingId;
      }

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

      // Final lookup; if this is the only id missing, the first six views were already found but
      // are discarded, and the error names tvwMaxGuestError.
      id = R.id.tvwMaxGuestError;
      TextView tvwMaxGuestError = (TextView) rootView.findViewById(id);
      if (tvwMaxGuestError == null) {
        break missingId;
      }

      return new DialogGuestQtyLayoutBinding((RelativeLayout) rootView, btnCancelPicker,
          btnDonePicker, linearLayout, lnrTitle, npAdult, npChild, tvwMaxGuestError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
