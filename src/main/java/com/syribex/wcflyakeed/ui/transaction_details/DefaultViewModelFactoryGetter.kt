/*
 * Wraps a ComponentActivity as a zero-argument function that returns its default
 * ViewModelProvider.Factory, read anew on every invoke.
 */
package com.syribex.wcflyakeed.ui.transaction_details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryGetter(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
