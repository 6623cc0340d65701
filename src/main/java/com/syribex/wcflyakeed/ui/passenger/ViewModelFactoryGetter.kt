/*
 * Zero-argument function that, when invoked, returns the activity's default
 * ViewModelProvider.Factory, read at call time.
 */
package com.syribex.wcflyakeed.ui.passenger

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryGetter(private val activity: ComponentActivity): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
