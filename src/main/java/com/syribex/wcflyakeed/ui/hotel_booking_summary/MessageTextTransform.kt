/*
 * Returns the message string itself, exposed as a String-to-CharSequence function.
 */
package com.syribex.wcflyakeed.ui.hotel_booking_summary

internal object MessageTextTransform : (String) -> CharSequence {
    override fun invoke(it: String) = it
}
