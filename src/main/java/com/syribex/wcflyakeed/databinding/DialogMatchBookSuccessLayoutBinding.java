/*
 * Gives typed access to the views of the dialog_match_book_success_layout resource: done and
 * new-booking buttons, an image, and header and description labels in a RelativeLayout root. Both
 * inflate overloads end in bind, which checks the children in a fixed order and stops at the first
 * ID not found. relativeLayoutMain and the private root refer to the same view object.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class DialogMatchBookSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnNewBooking;

  @NonNull
  public final ImageView imgModalSuccess;

  @NonNull
  public final RelativeLayout relativeLayoutMain;

  @NonNull
  public final TextView tvwDescLabel;

  @NonNull
  public final TextView tvwHeaderLabel;

  private DialogMatchBookSuccessLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDone, @NonNull Button btnNewBooking, @NonNull ImageView imgModalSuccess,
      @NonNull RelativeLayout relativeLayoutMain, @NonNull TextView tvwDescLabel,
      @NonNull TextView tvwHeaderLabel) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnNewBooking = btnNewBooking;
    this.imgModalSuccess = imgModalSuccess;
    this.relativeLayoutMain = relativeLayoutMain;
    this.tvwDescLabel = tvwDescLabel;
    this.tvwHeaderLabel = tvwHeaderLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatchBookSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the layout's root attributes are not turned into layout params until
    // the returned root is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatchBookSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the manual addView below does, so a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_match_book_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatchBookSuccessLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one shared exit: a null result breaks out, and id then
    // names the view that was not found.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnNewBooking;
      Button btnNewBooking = rootView.findViewById(id);
      if (btnNewBooking == null) {
        break missingId;
      }

      id = R.id.imgModalSuccess;
      ImageView imgModalSuccess = rootView.findViewById(id);
      if (imgModalSuccess == null) {
        break missingId;
      }

      // The root doubles as relativeLayoutMain, so no lookup or null check is done for it; the
      // cast needs the layout's root element to be a RelativeLayout.
      RelativeLayout relativeLayoutMain = (RelativeLayout) rootView;

      id = R.id.tvwDescLabel;
      TextView tvwDescLabel = rootView.findViewById(id);
      if (tvwDescLabel == null) {
        break missingId;
      }

      id = R.id.tvwHeaderLabel;
      TextView tvwHeaderLabel = rootView.findViewById(id);
      if (tvwHeaderLabel == null) {
        break missingId;
      }

      // Reached only after all five child lookups returned views, so every field of the new
      // binding is non-null.
      return new DialogMatchBookSuccessLayoutBinding((RelativeLayout) rootView, btnDone,
          btnNewBooking, imgModalSuccess, relativeLayoutMain, tvwDescLabel, tvwHeaderLabel);
    }
    // Converting the ID to its resource name makes the message say which of the six views is
    // missing from the inflated layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
