/*
 * Supplies the given activity's default ViewModel factory each time it is invoked, acting as a
 * zero-argument function.
 */
package com.syribex.wcflyakeed.ui.passenger

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
