/*
 * Identity transform: returns the given guest name string unchanged, as a CharSequence.
 */
package com.syribex.wcflyakeed.ui.hotel_booking_summary

internal object GuestNameTransform1 : (String) -> CharSequence {
    override fun invoke(it: String) = it
}
