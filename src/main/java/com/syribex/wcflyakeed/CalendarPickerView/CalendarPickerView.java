/*
 * Keeps its months, picks and highlights as lists of midnight Calendar values in the picker's time
 * zone, and MonthAdapter shows one MonthView per month. init rebuilds the month list and resets
 * all state, and the FluentInitializer it returns then sets the mode, selections and highlights.
 * The mode must therefore be set before dates are selected for its rule to apply. A tap reaches
 * onCellTapped, which applies doSelect and tells the listener; selectDate applies the same rule
 * silently. Every change calls notifyDataSetChanged so the list rebinds its month views.
 */
package com.syribex.wcflyakeed.CalendarPickerView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.syribex.wcflyakeed.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A scrolling list of months between a first and a last date, where the user picks one date,
 * several, or a range, as its selection mode says.
 */
public class CalendarPickerView extends ListView {
    public enum SelectionMode { SINGLE, MULTIPLE, RANGE }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);

        void onDateUnselected(Date date);
    }

    /**
     * First day of each shown month, in order; the adapter's positions index this list.
     */
    private final List<Calendar> months = new ArrayList<>();
    /**
     * Picked days in pick order. When every pick was made in RANGE mode, it holds at most two
     * days: the start, then the end.
     */
    private final List<Calendar> selected = new ArrayList<>();
    /**
     * Days drawn in the accent colour when not selected; only withHighlightedDate adds to this
     * list, and init clears it.
     */
    private final List<Calendar> highlighted = new ArrayList<>();
    /**
     * Inclusive lower bound; while it is null (before init), selectDate returns false.
     */
    private Calendar minDate;
    /**
     * Exclusive bound: the day of max itself can't be picked.
     */
    private Calendar maxDate;
    private Locale locale = Locale.getDefault();
    private TimeZone timeZone = TimeZone.getDefault();
    private SelectionMode mode = SelectionMode.SINGLE;
    private Typeface typeface;
    private int headerTextColor;
    private OnDateSelectedListener listener;
    private final MonthAdapter adapter = new MonthAdapter();

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerTextColor = ContextCompat.getColor(context, R.color.colorPrimary);
        setDivider(null);
        setDividerHeight(0);
        setAdapter(adapter);
    }

    public FluentInitializer init(Date min, Date max) {
        return init(min, max, TimeZone.getDefault(), Locale.getDefault());
    }

    public FluentInitializer init(Date min, Date max, Locale locale) {
        return init(min, max, TimeZone.getDefault(), locale);
    }

    public FluentInitializer init(Date min, Date max, TimeZone timeZone) {
        return init(min, max, timeZone, Locale.getDefault());
    }

    /** Shows the months from min to max (max excluded), with nothing selected, in SINGLE mode. */
    public FluentInitializer init(Date min, Date max, TimeZone timeZone, Locale locale) {
        // The comparison is between instants, so min and max on the same calendar day pass this
        // check but leave no selectable day.
        if (min == null || max == null || !min.before(max))
            throw new IllegalArgumentException("min must be before max: " + min + ", " + max);
        // Stored before dayOf runs below, because dayOf builds its Calendar from this zone and
        // locale.
        this.timeZone = timeZone;
        this.locale = locale;
        mode = SelectionMode.SINGLE;
        selected.clear();
        highlighted.clear();
        minDate = dayOf(min);
        maxDate = dayOf(max);
        months.clear();
        Calendar month = (Calendar) minDate.clone();
        // Walks from the first of min's month to the last selectable day, one month per step. For
        // example, min on the 20th of month A and max on the 1st of month C make last the final
        // day of month B, so months holds A and B.
        month.set(Calendar.DAY_OF_MONTH, 1);
        Calendar last = (Calendar) maxDate.clone();
        last.add(Calendar.DATE, -1);
        while (!month.after(last)) {
            months.add((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
        adapter.notifyDataSetChanged();
        return new FluentInitializer();
    }

    public class FluentInitializer {
        public FluentInitializer inMode(SelectionMode selectionMode) {
            mode = selectionMode;
            adapter.notifyDataSetChanged();
            return this;
        }

        public FluentInitializer withSelectedDate(Date date) {
            return withSelectedDates(date == null ? Collections.<Date>emptyList() : Collections.singletonList(date));
        }

        public FluentInitializer withSelectedDates(Collection<Date> dates) {
            // Checked against the mode at call time, so inMode must come first. In RANGE mode,
            // three ascending dates leave only the third selected, because the third pick restarts
            // the range.
            if (mode == SelectionMode.SINGLE && dates.size() > 1)
                throw new IllegalArgumentException("SINGLE mode can select one date only");
            // Each date goes through selectDate, so out-of-range dates are skipped silently, and
            // in MULTIPLE mode a repeated date is toggled off.
            for (Date date : dates) selectDate(date);
            // Scrolls to the month of the first pick in pick order, which is not necessarily the
            // earliest day.
            if (!selected.isEmpty()) scrollTo(selected.get(0));
            adapter.notifyDataSetChanged();
            return this;
        }

        public FluentInitializer withHighlightedDate(Date date) {
            // Null is ignored; the day is stored at midnight without a range check.
            if (date != null) highlighted.add(dayOf(date));
            adapter.notifyDataSetChanged();
            return this;
        }
    }

    /** Selects a date as a tap would, without telling the listener; false when out of range. */
    public boolean selectDate(Date date) {
        if (date == null || minDate == null) return false;
        Calendar day = dayOf(date);
        if (day.before(minDate) || !day.before(maxDate)) return false;
        doSelect(day);
        adapter.notifyDataSetChanged();
        return true;
    }

    /** The selected dates; in RANGE mode every day from the first selected to the last. */
    public List<Date> getSelectedDates() {
        List<Date> dates = new ArrayList<>();
        // A finished range expands to every day between its ends inclusive; for example, ends on
        // the 3rd and 6th give four dates.
        if (mode == SelectionMode.RANGE && selected.size() > 1) {
            Calendar day = (Calendar) selected.get(0).clone();
            Calendar end = selected.get(selected.size() - 1);
            while (!day.after(end)) {
                dates.add(day.getTime());
                day.add(Calendar.DATE, 1);
            }
        } else {
            for (Calendar day : selected) dates.add(day.getTime());
            // Other modes, or a range with only a start, return the picks sorted by time.
            Collections.sort(dates);
        }
        return dates;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        adapter.notifyDataSetChanged();
    }

    public void setHeaderTextColor(int color) {
        headerTextColor = color;
        adapter.notifyDataSetChanged();
    }

    Locale locale() {
        return locale;
    }

    int headerTextColor() {
        return headerTextColor;
    }

    private Calendar dayOf(Date date) {
        Calendar day = Calendar.getInstance(timeZone, locale);
        day.setTime(date);
        // Clears the time of day in the picker's zone, so days can be compared by getTimeInMillis
        // and dates that differ only in time map to one day.
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private int indexOf(List<Calendar> days, Calendar day) {
        // Compares instants rather than using equals, because Calendar.equals also compares
        // settings such as the time zone.
        for (int i = 0; i < days.size(); i++) if (days.get(i).getTimeInMillis() == day.getTimeInMillis()) return i;
        return -1;
    }

    /** Applies the mode's rule to a picked day; false when it unselected the day. */
    private boolean doSelect(Calendar day) {
        switch (mode) {
            case SINGLE:
                // SINGLE: the previous pick is dropped, so only the new day remains.
                selected.clear();
                break;
            case RANGE:
                // RANGE: a third pick, or a pick before the start, restarts the range with this
                // day as its start; otherwise the day becomes the end. For example, a start on the
                // 10th followed by a tap on the 5th restarts the range at the 5th.
                if (selected.size() > 1 || (selected.size() == 1 && day.before(selected.get(0))))
                    selected.clear();
                break;
            case MULTIPLE:
                // MULTIPLE: a day that is already picked is toggled off, and returning false makes
                // onCellTapped report an unselect.
                int index = indexOf(selected, day);
                if (index >= 0) {
                    selected.remove(index);
                    return false;
                }
                break;
        }
        selected.add(day);
        return true;
    }

    void onCellTapped(Calendar day) {
        // Taps outside the bounds are ignored, and no callback fires.
        if (day.before(minDate) || !day.before(maxDate)) return;
        boolean isSelected = doSelect(day);
        adapter.notifyDataSetChanged();
        if (listener != null) {
            if (isSelected) listener.onDateSelected(day.getTime());
            else listener.onDateUnselected(day.getTime());
        }
    }

    private boolean isSelected(Calendar day) {
        // A finished range counts every day between its ends; otherwise only exact picks count.
        if (mode == SelectionMode.RANGE && selected.size() > 1)
            return !day.before(selected.get(0)) && !day.after(selected.get(selected.size() - 1));
        return indexOf(selected, day) >= 0;
    }

    /** Colours a day cell by whether it can be picked, is selected, inside a range, or highlighted. */
    void styleCell(TextView cell, Calendar day) {
        boolean selectable = !day.before(minDate) && day.before(maxDate);
        // The tag holds the day for selectable cells and null otherwise.
        cell.setTag(selectable ? day : null);
        int accent = headerTextColor;
        // Exact picks, such as range ends, get the solid accent with white text. Days inside a
        // range get the accent at alpha 0x40, about 25%, with black text.
        boolean isEnd = indexOf(selected, day) >= 0;
        if (selectable && isEnd) {
            cell.setBackgroundColor(accent);
            cell.setTextColor(Color.WHITE);
        } else if (selectable && isSelected(day)) {
            cell.setBackgroundColor(ColorUtils.setAlphaComponent(accent, 0x40));
            cell.setTextColor(Color.BLACK);
        } else {
            cell.setBackgroundColor(Color.TRANSPARENT);
            // Unselected cells are light gray when out of bounds, accent-coloured when
            // highlighted, and black otherwise.
            cell.setTextColor(!selectable ? Color.LTGRAY : indexOf(highlighted, day) >= 0 ? accent : Color.BLACK);
        }
    }

    private void scrollTo(Calendar day) {
        // Jumps to the month with the same year and month; a day outside the shown months leaves
        // the scroll position unchanged.
        for (int i = 0; i < months.size(); i++) {
            Calendar month = months.get(i);
            if (month.get(Calendar.YEAR) == day.get(Calendar.YEAR) && month.get(Calendar.MONTH) == day.get(Calendar.MONTH)) {
                setSelection(i);
                return;
            }
        }
    }

    private class MonthAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public Object getItem(int position) {
            return months.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled view when it is a MonthView; otherwise creates one for this
            // picker.
            MonthView view = convertView instanceof MonthView ? (MonthView) convertView : MonthView.create(parent, CalendarPickerView.this);
            view.bind(months.get(position), CalendarPickerView.this);
            return view;
        }
    }
}
