// Stand-in for the crystal range seek bar library's CrystalRangeSeekbar (not served): a bar with two thumbs that keeps and reports a range.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

public class CrystalRangeSeekbar extends View {
    private float minValue = 0f, maxValue = 100f;
    private float minStartValue = Float.NEGATIVE_INFINITY, maxStartValue = Float.POSITIVE_INFINITY;
    private float selectedMin = 0f, selectedMax = 100f;
    private int leftThumbColor = Color.GRAY, rightThumbColor = Color.GRAY, barColor = Color.LTGRAY, barHighlightColor = Color.DKGRAY;
    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalValueListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int dragging; // 0 none, 1 min thumb, 2 max thumb

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layout attributes are not read here. The real bar takes its range and colors from XML
        // attributes such as min_value, max_value and left_thumb_color, so this stub starts at 0
        // to 100 in gray whatever the layout says.
        radius = 10 * context.getResources().getDisplayMetrics().density;
    }

    /** The setters stage a value; apply() puts the thumbs on the start values within [min, max] and reports the range. */
    public CrystalRangeSeekbar setMinValue(float value) {
        minValue = value;
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(float value) {
        maxValue = value;
        return this;
    }

    public CrystalRangeSeekbar setMinStartValue(float value) {
        minStartValue = value;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float value) {
        maxStartValue = value;
        return this;
    }

    public void apply() {
        selectedMin = clamp(minStartValue);
        selectedMax = Math.max(selectedMin, clamp(maxStartValue));
        invalidate();
        if (changeListener != null) changeListener.valueChanged(selectedMin, selectedMax);
    }

    public Number getSelectedMinValue() {
        // The value is always a Float here. The real bar converts it according to its data type
        // setting.
        return selectedMin;
    }

    public Number getSelectedMaxValue() {
        return selectedMax;
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        changeListener = listener;
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        finalValueListener = listener;
    }

    public CrystalRangeSeekbar setLeftThumbColor(int color) {
        leftThumbColor = color;
        invalidate();
        return this;
    }

    public CrystalRangeSeekbar setRightThumbColor(int color) {
        rightThumbColor = color;
        invalidate();
        return this;
    }

    public CrystalRangeSeekbar setBarHighlightColor(int color) {
        barHighlightColor = color;
        invalidate();
        return this;
    }

    private float clamp(float v) {
        return Math.max(minValue, Math.min(maxValue, v));
    }

    private float toX(float value) {
        float span = maxValue - minValue, w = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius;
        return getPaddingLeft() + radius + (span <= 0 ? 0 : (value - minValue) / span * w);
    }

    private float toValue(float x) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius;
        return clamp(minValue + (w <= 0 ? 0 : (x - getPaddingLeft() - radius) / w * (maxValue - minValue)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float x1 = toX(selectedMin), x2 = toX(selectedMax);
        paint.setStrokeWidth(radius / 2);
        paint.setColor(barColor);
        canvas.drawLine(toX(minValue), cy, toX(maxValue), cy, paint);
        paint.setColor(barHighlightColor);
        canvas.drawLine(x1, cy, x2, cy, paint);
        paint.setColor(leftThumbColor);
        canvas.drawCircle(x1, cy, radius, paint);
        paint.setColor(rightThumbColor);
        canvas.drawCircle(x2, cy, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = Math.abs(x - toX(selectedMin)) <= Math.abs(x - toX(selectedMax)) && !(selectedMin == selectedMax && x > toX(selectedMax)) ? 1 : 2;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the touched point moves the thumb at once
            case MotionEvent.ACTION_MOVE:
                // Thumbs move continuously and may meet. The real bar can also snap to steps and
                // keep a minimum gap between thumbs, which this stub lacks.
                if (dragging == 1) selectedMin = Math.min(toValue(x), selectedMax);
                else if (dragging == 2) selectedMax = Math.max(toValue(x), selectedMin);
                invalidate();
                if (changeListener != null) changeListener.valueChanged(selectedMin, selectedMax);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != 0 && finalValueListener != null) finalValueListener.finalValue(selectedMin, selectedMax);
                dragging = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
