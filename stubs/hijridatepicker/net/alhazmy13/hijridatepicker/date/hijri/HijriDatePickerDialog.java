// Stand-in for the hijri date picker library's HijriDatePickerDialog (not served): picks a day, month and year of the Umm al-Qura calendar.
package net.alhazmy13.hijridatepicker.date.hijri;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.util.Calendar;

public class HijriDatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(HijriDatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;
    private DialogInterface.OnCancelListener onCancelListener;
    private int year, month, day, minYear = 1356, maxYear = 1500, accentColor;
    private Calendar minDate;
    private boolean yearFirst;
    private String okText;
    private NumberPicker dayPicker, monthPicker, yearPicker;

    public static HijriDatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        HijriDatePickerDialog d = new HijriDatePickerDialog();
        d.listener = listener;
        d.year = year;
        d.month = monthOfYear;
        d.day = dayOfMonth;
        return d;
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        onCancelListener = listener;
    }

    public void setAccentColor(int color) {
        accentColor = color;
    }

    /** Days before this one can't be picked. */
    public void setMinDate(Calendar calendar) {
        minDate = calendar;
    }

    public void showYearPickerFirst(boolean yearFirst) {
        this.yearFirst = yearFirst;
    }

    public void setYearRange(int startYear, int endYear) {
        if (endYear < startYear) throw new IllegalArgumentException("Year end must be larger than or equal to year start");
        minYear = startYear;
        maxYear = endYear;
    }

    public void setOkText(String text) {
        okText = text;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog here is just three NumberPickers for day, month and year, unlike the
        // library's dialog, which shows a month grid of days.
        LinearLayout row = new LinearLayout(getActivity());
        row.setOrientation(LinearLayout.HORIZONTAL);
        yearPicker = picker(minYear, maxYear, Math.max(minYear, Math.min(maxYear, year)));
        monthPicker = picker(1, 12, month + 1);
        dayPicker = picker(1, 30, day);
        // Year-first here only reorders the pickers, while the library's dialog opens on its year
        // list instead of the day view.
        NumberPicker[] order = yearFirst ? new NumberPicker[]{yearPicker, monthPicker, dayPicker} : new NumberPicker[]{dayPicker, monthPicker, yearPicker};
        for (NumberPicker p : order) row.addView(p);
        NumberPicker.OnValueChangeListener fit = (p, o, n) -> fitDays();
        yearPicker.setOnValueChangedListener(fit);
        monthPicker.setOnValueChangedListener(fit);
        dayPicker.setOnValueChangedListener(fit);
        fitDays();
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(row)
                .setPositiveButton(okText != null ? okText : getActivity().getString(android.R.string.ok), (d, w) -> {
                    if (listener != null) listener.onDateSet(this, yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue());
                })
                .setNegativeButton(android.R.string.cancel, (d, w) -> d.cancel())
                .create();
        // The accent colour here tints only the two buttons, whereas the library also uses it for
        // its header and the selected day.
        if (accentColor != 0) dialog.setOnShowListener(d -> {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(accentColor);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(accentColor);
        });
        return dialog;
    }

    private NumberPicker picker(int min, int max, int value) {
        NumberPicker p = new NumberPicker(getActivity());
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setValue(Math.max(min, Math.min(max, value)));
        p.setWrapSelectorWheel(false);
        return p;
    }

    /** Keeps the day within the month's length and the whole date on or after the minimum date. */
    private void fitDays() {
        int y = yearPicker.getValue(), m = monthPicker.getValue() - 1;
        if (minDate != null) {
            UmmalquraCalendar min = new UmmalquraCalendar();
            min.setTime(minDate.getTime());
            int minY = min.get(Calendar.YEAR), minM = min.get(Calendar.MONTH);
            if (y < minY || (y == minY && m < minM)) {
                yearPicker.setValue(y = Math.max(y, minY));
                if (y == minY) monthPicker.setValue((m = minM) + 1);
            }
            dayPicker.setMinValue(y == minY && m == minM ? min.get(Calendar.DAY_OF_MONTH) : 1);
        }
        dayPicker.setMaxValue(new UmmalquraCalendar(y, m, 1).lengthOfMonth());
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (onCancelListener != null) onCancelListener.onCancel(dialog);
    }
}
