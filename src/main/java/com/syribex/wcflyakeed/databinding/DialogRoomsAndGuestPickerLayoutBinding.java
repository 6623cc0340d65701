/*
 * Binds the views of the rooms-and-guests picker dialog layout into one object with a typed field
 * per view, so callers reach the two buttons, three NumberPickers, the error TextView and the two
 * LinearLayouts without their own lookups. Both inflate overloads build the view tree and end in
 * bind, which does every lookup; bind can also be called directly on a view already inflated from
 * this layout. The object only holds references set once in the private constructor, and getRoot
 * returns the RelativeLayout under which bind found the other views.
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

public final class DialogRoomsAndGuestPickerLayoutBinding implements ViewBinding {
  /**
   * Root of the bound layout; bind casts the given view to RelativeLayout when constructing, so a
   * root of another class fails with ClassCastException after all lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelPicker;

  @NonNull
  public final Button btnDonePicker;

  @NonNull
  public final LinearLayout lnrGuestAndRoomPickers;

  @NonNull
  public final LinearLayout lnrTitle;

  @NonNull
  public final NumberPicker npAdultGuestPicker;

  @NonNull
  public final NumberPicker npChildGuestPicker;

  @NonNull
  public final NumberPicker npRoomsPicker;

  @NonNull
  public final TextView tvwMaxGuestError;

  /**
   * Private, so every instance comes from bind, after each view argument has been found non-null.
   */
  private DialogRoomsAndGuestPickerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancelPicker, @NonNull Button btnDonePicker,
      @NonNull LinearLayout lnrGuestAndRoomPickers, @NonNull LinearLayout lnrTitle,
      @NonNull NumberPicker npAdultGuestPicker, @NonNull NumberPicker npChildGuestPicker,
      @NonNull NumberPicker npRoomsPicker, @NonNull TextView tvwMaxGuestError) {
    this.rootView = rootView;
    this.btnCancelPicker = btnCancelPicker;
    this.btnDonePicker = btnDonePicker;
    this.lnrGuestAndRoomPickers = lnrGuestAndRoomPickers;
    this.lnrTitle = lnrTitle;
    this.npAdultGuestPicker = npAdultGuestPicker;
    this.npChildGuestPicker = npChildGuestPicker;
    this.npRoomsPicker = npRoomsPicker;
    this.tvwMaxGuestError = tvwMaxGuestError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomsAndGuestPickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomsAndGuestPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the inflater can build the root's layout
    // params from it; attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_rooms_and_guest_picker_layout, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomsAndGuestPickerLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that on a break it still holds the ID that was not found, which
    // the code after the block turns into a resource name.
    int id;
    // Each findViewById searches rootView and its descendants; the first null ends the block, so
    // later views are not looked up and only the first absent one in this order is reported.
    missingId: {
      id = R.id.btnCancelPicker;
      // A view under this ID that is not a Button makes the cast throw ClassCastException before
      // the null check; every cast in this method works the same way.
      Button btnCancelPicker = (Button) rootView.findViewById(id);
      if (btnCancelPicker == null) {
        break missingId;
      }

      id = R.id.btnDonePicker;
      Button btnDonePicker = (Button) rootView.findViewById(id);
      if (btnDonePicker == null) {
        break missingId;
      }

      id = R.id.lnrGuestAndRoomPickers;
      LinearLayout lnrGuestAndRoomPickers = (LinearLayout) rootView.findViewById(id);
      if (lnrGuestAndRoomPickers == null) {
        break missingId;
      }

      id = R.id.lnrTitle;
      LinearLayout lnrTitle = (LinearLayout) rootView.findViewById(id);
      if (lnrTitle == null) {
        break missingId;
      }

      id = R.id.npAdultGuestPicker;
      NumberPicker npAdultGuestPicker = (NumberPicker) rootView.findViewById(id);
      if (npAdultGuestPicker == null) {
        break missingId;
      }

      id = R.id.npChildGuestPicker;
      NumberPicker npChildGuestPicker = (NumberPicker) rootView.findViewById(id);
      if (npChildGuestPicker == null) {
        break missingId;
      }

      id = R.id.npRoomsPicker;
      NumberPicker npRoomsPicker = (NumberPicker) rootView.findViewById(id);
      if (npRoomsPicker == null) {
        break missingId;
      }

      id = R.id.tvwMaxGuestError;
      TextView tvwMaxGuestError = (TextView) rootView.findViewById(id);
      if (tvwMaxGuestError == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null.
      return new DialogRoomsAndGuestPickerLayoutBinding((RelativeLayout) rootView, btnCancelPicker,
          btnDonePicker, lnrGuestAndRoomPickers, lnrTitle, npAdultGuestPicker, npChildGuestPicker,
          npRoomsPicker, tvwMaxGuestError);
    }
    // getResourceName yields the package:type/entry form, for example
    // com.syribex.wcflyakeed:id/npRoomsPicker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
