/*
 * Zero-argument function that, when invoked, returns the activity's ViewModelStore, read at call
 * time.
 */
package com.syribex.wcflyakeed.ui.passenger

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(private val activity: ComponentActivity): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
