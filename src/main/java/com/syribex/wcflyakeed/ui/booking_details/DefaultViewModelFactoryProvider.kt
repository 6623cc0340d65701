/*
 * A callable object that returns the activity's default ViewModel factory, reading it from the
 * activity on each call.
 */
package com.syribex.wcflyakeed.ui.booking_details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
