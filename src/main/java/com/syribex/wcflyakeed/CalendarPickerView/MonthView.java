/*
 * Builds and fills one month grid for the picker. create inflates the month layout once and adds
 * seven rows of seven cells: the first row holds the weekday names and the other six hold days. It
 * keeps every cell in the arrays, so bind can refill the same views for any month without
 * inflating again. bind writes the title and weekday names in the picker's locale, then walks 42
 * days starting on the first weekday on or before monthStart. The picker styles days inside the
 * month, and the other cells are blanked.
 */
package com.syribex.wcflyakeed.CalendarPickerView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syribex.wcflyakeed.databinding.MonthBinding;
import com.syribex.wcflyakeed.databinding.WeekBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** One month of the picker: its title, the weekday names and six weeks of day cells. */
public class MonthView extends LinearLayout {
    private TextView title;
    private final TextView[] header = new TextView[7];
    /**
     * Six weeks always fit a month: at most 6 leading days plus 31 days is 37, which is below 42.
     */
    private final TextView[][] cells = new TextView[6][7];

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    static MonthView create(ViewGroup parent, CalendarPickerView picker) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        MonthBinding binding = MonthBinding.inflate(inflater, parent, false);
        MonthView view = binding.getRoot();
        view.title = binding.title;
        // Row -1 is the weekday-name row. Its cells get no click listener.
        for (int row = -1; row < 6; row++) {
            CalendarRowView week = WeekBinding.inflate(inflater, binding.calendarGrid, false).getRoot();
            for (int col = 0; col < 7; col++) {
                TextView cell = new TextView(parent.getContext());
                cell.setGravity(Gravity.CENTER);
                // 10 dp converted to pixels, so 20 px at density 2.
                int pad = (int) (10 * parent.getResources().getDisplayMetrics().density);
                cell.setPadding(0, pad, 0, pad);
                if (row < 0) view.header[col] = cell; else {
                    view.cells[row][col] = cell;
                    // A tap reaches the picker only when the cell carries a Calendar tag. Blank
                    // cells have their tag cleared in bind.
                    cell.setOnClickListener(v -> { if (v.getTag() != null) picker.onCellTapped((Calendar) v.getTag()); });
                }
                week.addCell(cell);
            }
            binding.calendarGrid.addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    /** Shows the month that starts on the given day. */
    void bind(Calendar monthStart, CalendarPickerView picker) {
        Typeface typeface = picker.getTypeface();
        title.setText(new SimpleDateFormat("MMMM yyyy", picker.locale()).format(monthStart.getTime()));
        title.setTextColor(picker.headerTextColor());
        title.setTypeface(typeface, Typeface.BOLD);
        // Cloned because day is moved back and forward below, and monthStart must stay unchanged
        // for the month comparison.
        Calendar day = (Calendar) monthStart.clone();
        int firstDayOfWeek = day.getFirstDayOfWeek();
        SimpleDateFormat weekday = new SimpleDateFormat("EEE", picker.locale());
        Calendar names = (Calendar) monthStart.clone();
        // Moves to the first weekday of the current week. This row only supplies names, so the
        // month it lands in does not matter.
        names.set(Calendar.DAY_OF_WEEK, firstDayOfWeek);
        for (int col = 0; col < 7; col++) {
            header[col].setText(weekday.format(names.getTime()));
            header[col].setTextColor(picker.headerTextColor());
            header[col].setTypeface(typeface);
            names.add(Calendar.DATE, 1);
        }
        // Gives the number of days between the week's first weekday and monthStart. If the month
        // starts on Wednesday (4) and weeks start on Sunday (1), then (4-1+7)%7 = 3. If weeks
        // start on Monday (2) and the month starts on Sunday (1), the result is 6. monthStart must
        // be the first of the month, or its earlier days are never shown.
        int offset = (day.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        day.add(Calendar.DATE, -offset);
        int month = monthStart.get(Calendar.MONTH);
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 7; col++) {
                TextView cell = cells[row][col];
                // Comparing the month number alone is enough, because 42 days around one month
                // can't reach the same month in another year.
                boolean inMonth = day.get(Calendar.MONTH) == month;
                cell.setTypeface(typeface);
                if (inMonth) {
                    cell.setText(String.format(picker.locale(), "%d", day.get(Calendar.DAY_OF_MONTH)));
                    // A clone is passed because day keeps advancing after this call.
                    picker.styleCell(cell, (Calendar) day.clone());
                } else {
                    cell.setText("");
                    // Clearing the tag stops a cell reused from an earlier month from still
                    // reporting its old day.
                    cell.setTag(null);
                    cell.setBackground(null);
                }
                day.add(Calendar.DATE, 1);
            }
        }
    }
}
