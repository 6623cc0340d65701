/*
 * Wraps a ComponentActivity as a zero-argument function returning its ViewModelStore, read from
 * the activity on every invoke.
 */
package com.syribex.wcflyakeed.ui.transaction_details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreGetter(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
