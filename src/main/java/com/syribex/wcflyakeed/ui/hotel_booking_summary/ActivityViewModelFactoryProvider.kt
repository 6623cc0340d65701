/*
 * Supplies the activity's default ViewModel factory each time it is invoked, as a no-argument
 * function callers can hold.
 */
package com.syribex.wcflyakeed.ui.hotel_booking_summary

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
