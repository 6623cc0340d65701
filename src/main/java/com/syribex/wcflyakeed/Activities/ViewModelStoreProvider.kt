/*
 * A function object that returns the activity's viewModelStore each time it is invoked.
 */
package com.syribex.wcflyakeed.Activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
