/*
 * Gives typed access to the views of the day_month_year_picker_dialog_layout resource: three
 * Buttons, the lnrDateSliders LinearLayout and NumberPickers for day, month and year, all under a
 * LinearLayout root. The inflate overloads build the tree and pass it to bind. bind resolves the
 * seven children in a fixed order, buttons first, then the slider container, then the pickers, and
 * builds the binding only if none is missing. The first absent ID ends the lookups and is reported
 * in the exception.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class DayMonthYearPickerDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnHijri;

  @NonNull
  public final Button btnSetDate;

  @NonNull
  public final LinearLayout lnrDateSliders;

  @NonNull
  public final NumberPicker pickerDay;

  @NonNull
  public final NumberPicker pickerMonth;

  @NonNull
  public final NumberPicker pickerYear;

  private DayMonthYearPickerDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnHijri, @NonNull Button btnSetDate,
      @NonNull LinearLayout lnrDateSliders, @NonNull NumberPicker pickerDay,
      @NonNull NumberPicker pickerMonth, @NonNull NumberPicker pickerYear) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnHijri = btnHijri;
    this.btnSetDate = btnSetDate;
    this.lnrDateSliders = lnrDateSliders;
    this.pickerDay = pickerDay;
    this.pickerMonth = pickerMonth;
    this.pickerYear = pickerYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayMonthYearPickerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayMonthYearPickerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.day_month_year_picker_dialog_layout, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayMonthYearPickerDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss; e.g. a layout without
    // btnSetDate and picker_day reports only btnSetDate, because the break leaves id at
    // R.id.btnSetDate.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnHijri;
      Button btnHijri = rootView.findViewById(id);
      if (btnHijri == null) {
        break missingId;
      }

      id = R.id.btnSetDate;
      Button btnSetDate = rootView.findViewById(id);
      if (btnSetDate == null) {
        break missingId;
      }

      id = R.id.lnrDateSliders;
      LinearLayout lnrDateSliders = rootView.findViewById(id);
      if (lnrDateSliders == null) {
        break missingId;
      }

      id = R.id.picker_day;
      NumberPicker pickerDay = rootView.findViewById(id);
      if (pickerDay == null) {
        break missingId;
      }

      id = R.id.picker_month;
      NumberPicker pickerMonth = rootView.findViewById(id);
      if (pickerMonth == null) {
        break missingId;
      }

      id = R.id.picker_year;
      NumberPicker pickerYear = rootView.findViewById(id);
      if (pickerYear == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven views are found, so a root of another type
      // throws ClassCastException instead of the missing-view message.
      return new DayMonthYearPickerDialogLayoutBinding((LinearLayout) rootView, btnCancel, btnHijri,
          btnSetDate, lnrDateSliders, pickerDay, pickerMonth, pickerYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
