/*
 * A function object that returns the activity's defaultViewModelProviderFactory each time it is
 * invoked, rather than capturing the factory at construction.
 */
package com.syribex.wcflyakeed.Activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
