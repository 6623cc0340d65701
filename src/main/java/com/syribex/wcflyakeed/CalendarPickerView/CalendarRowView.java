package com.syribex.wcflyakeed.CalendarPickerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** One row of a month grid: seven equal cells, the weekday names or one week. */
public class CalendarRowView extends LinearLayout {
    public CalendarRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    void addCell(View cell) {
        addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }
}
