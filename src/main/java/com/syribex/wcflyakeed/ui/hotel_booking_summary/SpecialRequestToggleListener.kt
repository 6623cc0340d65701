/*
 * Handles taps on the special-request header: flips an expanded flag kept in relSpecialReqArea's
 * tag, has the activity animate the icon, and animates the edit area's height over 300 ms.
 * Expanding runs from 0 to the height the measure listener stored in nSizeSpecialRequest,
 * collapsing from that height back to 0, with per-frame updates done by the expand and collapse
 * listeners.
 */
package com.syribex.wcflyakeed.ui.hotel_booking_summary

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import kotlin.jvm.internal.Ref

class SpecialRequestToggleListener(
    internal val activity: HotelBookingSummaryActivity,
    internal val relSpecialReqArea: RelativeLayout,
    internal val imgAddSpecialRequest: ImageView,
    internal val nSizeSpecialRequest: Ref.IntRef,
    internal val relSpecialRequestEdit: RelativeLayout
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The tag must already hold a Boolean before the first tap; for example, a false tag
        // yields true, meaning expand.
        val viewTagExpand = !(relSpecialReqArea.tag as Boolean)
        activity.animateSpecialRequestIcon(viewTagExpand, imgAddSpecialRequest)
        relSpecialReqArea.tag = viewTagExpand

        if (viewTagExpand) {
            val animation = ValueAnimator.ofInt(0, nSizeSpecialRequest.element)
            animation.addUpdateListener(SpecialRequestExpandListener(this))
            animation.duration = 300L
            animation.start()
        } else {
            val animation =
                ValueAnimator.ofInt(nSizeSpecialRequest.element, 0)
            animation.addUpdateListener(SpecialRequestCollapseListener(this))
            animation.duration = 300L
            animation.start()
        }
    }
}
