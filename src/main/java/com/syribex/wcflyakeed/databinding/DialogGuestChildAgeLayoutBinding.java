/*
 * Inflates dialog_guest_child_age_layout and binds two LinearLayouts, two NumberPickers and two
 * TextViews to final fields. The path is inflate to bind to the private constructor; bind checks
 * the six ids in declaration order and throws on the first that is absent, so a binding always
 * carries all six views. No picker range or value is set here; that is left to callers of the
 * returned fields.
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

public final class DialogGuestChildAgeLayoutBinding implements ViewBinding {
  /**
   * The root is the view bind was handed, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout lnrTitle;

  @NonNull
  public final NumberPicker npChild1;

  @NonNull
  public final NumberPicker npChild2;

  @NonNull
  public final TextView tvwChild1label;

  @NonNull
  public final TextView tvwChild2label;

  private DialogGuestChildAgeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout lnrTitle,
      @NonNull NumberPicker npChild1, @NonNull NumberPicker npChild2,
      @NonNull TextView tvwChild1label, @NonNull TextView tvwChild2label) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.lnrTitle = lnrTitle;
    this.npChild1 = npChild1;
    this.npChild2 = npChild2;
    this.tvwChild1label = tvwChild1label;
    this.tvwChild2label = tvwChild2label;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuestChildAgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuestChildAgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards makes root the layout
    // itself, never parent, so bind searches the right tree.
    View root = inflater.inflate(R.layout.dialog_guest_child_age_layout, parent, false);
    // Requires a non-null parent whenever true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuestChildAgeLayoutBinding bind(@NonNull View rootView) {
    // After a break, id names the view whose lookup failed.
    int id;
    missingId: {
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

      id = R.id.npChild1;
      NumberPicker npChild1 = (NumberPicker) rootView.findViewById(id);
      if (npChild1 == null) {
        break missingId;
      }

      // A layout with npChild1 but not npChild2 gets past the previous check and breaks here, so
      // the error names npChild2.
      id = R.id.npChild2;
      NumberPicker npChild2 = (NumberPicker) rootView.findViewById(id);
      if (npChild2 == null) {
        break missingId;
      }

      id = R.id.tvwChild1label;
      TextView tvwChild1label = (TextView) rootView.findViewById(id);
      if (tvwChild1label == null) {
        break missingId;
      }

      id = R.id.tvwChild2label;
      TextView tvwChild2label = (TextView) rootView.findViewById(id);
      if (tvwChild2label == null) {
        break missingId;
      }

      return new DialogGuestChildAgeLayoutBinding((RelativeLayout) rootView, linearLayout,
          lnrTitle, npChild1, npChild2, tvwChild1label, tvwChild2label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
