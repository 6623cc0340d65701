/*
 * Returns the activity's ViewModelStore whenever invoked, wrapped as a no-argument function
 * callers can hold.
 */
package com.syribex.wcflyakeed.ui.hotel_booking_summary

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
