/*
 * Screen state of a cancellation-policy request: a loading flag, the loaded policy, or an error
 * type. All three start empty.
 */
package com.syribex.wcflyakeed.ui.hotel_booking_summary

import com.syribex.wcflyakeed.HotelsApiModels.CancellationPolicy
import com.syribex.wcflyakeed.utils.ErrorType

data class HotelBookSummaryCancellationPolicyState(
    val isLoading: Boolean = false,
    val data: CancellationPolicy? = null,
    val errorType: ErrorType? = null
)
