/*
 * Returns the given activity's ViewModelStore each time it is invoked, acting as a zero-argument
 * function.
 */
package com.syribex.wcflyakeed.ui.passenger

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
