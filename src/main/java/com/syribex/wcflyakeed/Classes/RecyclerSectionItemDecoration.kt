/*
 * ItemDecoration that reserves headerOffset pixels above each item that starts a section and
 * paints a header there after the items are drawn. The callback decides where sections start, by
 * default from label changes, and supplies the header text or a header view of its own. One
 * TextView header is inflated on the first draw, sized each frame to the list width and
 * headerOffset, and reused for every header by rebinding its text. In sticky mode a header whose
 * item has scrolled above the top is drawn at y 0.
 */
package com.syribex.wcflyakeed.Classes

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syribex.wcflyakeed.databinding.SectionBinding

/**
 * Draws a header (the section layout) above the first item of each section; when sticky, the
 * header of the section at the top stays pinned until the next one pushes it up.
 */
class RecyclerSectionItemDecoration(
    private val headerOffset: Int,
    private val sticky: Boolean,
    private val sectionCallback: SectionCallback
) : RecyclerView.ItemDecoration() {

    /**
     * Says where sections start and what their headers read. A callback may instead give header
     * labels and a header view of its own, drawn in place of the section text.
     */
    interface SectionCallback {
        /**
         * With the default null labels, only position 0 starts a section; NO_POSITION (-1) never
         * does.
         */
        fun isSection(position: Int): Boolean =
            position == 0 || (position > 0 && getHeaderLabel(position) != getHeaderLabel(position - 1))
        fun getSectionHeader(position: Int): CharSequence? = getHeaderLabel(position)
        fun isLastInSection(position: Int): Boolean = false
        fun getHeaderLabel(position: Int): String? = null
        fun getHeaderLayoutView(list: RecyclerView, position: Int): View? = null
        fun getSecondHeaderLabel(position: Int): String? = null
        fun getSecondHeaderLayoutView(list: RecyclerView, position: Int): View? = null
        /**
         * These defaults have no storage: the setters discard the value and the getters return
         * fixed values.
         */
        var mContext: Context? get() = null; set(value) {}
        val headerViewRes: Any? get() = null
        val secondHeaderViewRes: Any? get() = null
        var isHeader: Boolean get() = true; set(value) {}
        fun isSearchBarEnabled(): Boolean = false
        fun onSearchTextChanged(s: String) {}
    }

    private var headerView: TextView? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (sectionCallback.isSection(parent.getChildAdapterPosition(view))) outRect.top = headerOffset
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // The header is inflated against the parent so its layout params resolve, then cached for
        // later frames.
        val header = headerView ?: SectionBinding.inflate(LayoutInflater.from(parent.context), parent, false).root.also {
            headerView = it
        }
        // The header is re-measured every frame, so a change in list width is picked up.
        fixLayoutSize(header, parent)
        // This starts as "" so that the topmost visible child draws a header even in mid-section,
        // because TextUtils.equals of "" and null or any non-empty title is false. That first
        // header is the one sticky mode pins.
        var previousHeader: CharSequence? = ""
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val title = sectionCallback.getSectionHeader(position)
            header.text = title
            // A child draws a header when its title differs from the last drawn one or its
            // position starts a section; the other children in a run draw nothing.
            if (!TextUtils.equals(previousHeader, title) || sectionCallback.isSection(position)) {
                // A view from the callback replaces the shared TextView, whose text was still set
                // above.
                drawHeader(c, child, sectionCallback.getHeaderLayoutView(parent, position) ?: header)
                previousHeader = title
            }
        }
    }

    private fun drawHeader(c: Canvas, child: View, header: View) {
        c.save()
        // The header's bottom lines up with the child's top, inside the space reserved by
        // getItemOffsets.
        val top = child.top - header.height
        // For example, with child.top 20 and header height 56, top is -36: sticky draws the header
        // at 0, otherwise at -36, partly off screen.
        c.translate(0f, (if (sticky) maxOf(0, top) else top).toFloat())
        header.draw(c)
        c.restore()
    }

    private fun fixLayoutSize(view: View, parent: ViewGroup) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(headerOffset, View.MeasureSpec.EXACTLY)
        view.measure(
            ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, ViewGroup.LayoutParams.MATCH_PARENT),
            ViewGroup.getChildMeasureSpec(heightSpec, 0, headerOffset)
        )
        // The header is laid out at the origin, and drawHeader moves the canvas to place it.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
