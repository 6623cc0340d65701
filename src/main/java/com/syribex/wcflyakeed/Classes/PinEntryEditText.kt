/*
 * Text field that drops its background and cursor and draws its own slots: an underline per slot,
 * with the typed character centred above it. The slot count comes from android:maxLength in the
 * layout attributes and also becomes a length filter, so text can't grow past the last slot.
 * Filling the last slot calls the listener.
 */
package com.syribex.wcflyakeed.Classes

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A code field drawn as one slot per digit (android:maxLength slots, 4 by default) that tells its
 * listener when the last slot is filled.
 */
class PinEntryEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    fun interface OnPinEnteredListener {
        fun onPinEntered(str: CharSequence)
    }

    /**
     * The raw attribute is read, and it falls back to 4 when the attribute is absent or there are
     * no attributes.
     */
    private val slots = attrs?.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 4) ?: 4
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var onPinEnteredListener: OnPinEnteredListener? = null

    init {
        filters = arrayOf(InputFilter.LengthFilter(slots))
        isCursorVisible = false
        isLongClickable = false
        setBackgroundResource(0)
        // The stroke is 2 density-independent pixels, scaled to the screen.
        linePaint.strokeWidth = 2 * resources.displayMetrics.density
    }

    fun setOnPinEnteredListener(listener: OnPinEnteredListener?) {
        onPinEnteredListener = listener
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // This fires on every change that leaves the text exactly full, so replacing a character
        // in a full code fires again.
        if (text != null && slots > 0 && text.length == slots) onPinEnteredListener?.onPinEntered(text)
    }

    /**
     * super is not called, so the slots replace the field's normal text drawing.
     */
    override fun onDraw(canvas: Canvas) {
        val gap = 8 * resources.displayMetrics.density
        // For example, with width 300, no padding, density 1 and 4 slots, the gap is 8 and each
        // slot is (300 - 24) / 4 = 69 wide.
        val width = (width - paddingLeft - paddingRight - gap * (slots - 1)) / slots
        val bottom = (height - paddingBottom).toFloat()
        val code = text ?: ""
        paint.color = currentTextColor
        linePaint.color = currentTextColor
        for (i in 0 until slots) {
            val left = paddingLeft + i * (width + gap)
            canvas.drawLine(left, bottom, left + width, bottom, linePaint)
            if (i < code.length) {
                val digit = code.subSequence(i, i + 1).toString()
                // Each character is centred in its slot and drawn one gap above the underline.
                canvas.drawText(digit, left + (width - paint.measureText(digit)) / 2, bottom - gap, paint)
            }
        }
    }
}
