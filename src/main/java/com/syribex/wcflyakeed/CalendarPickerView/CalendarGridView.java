package com.syribex.wcflyakeed.CalendarPickerView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The rows of a month: the weekday names, then its weeks. */
public class CalendarGridView extends LinearLayout {
    public CalendarGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
