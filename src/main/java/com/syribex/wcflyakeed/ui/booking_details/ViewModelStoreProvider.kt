/*
 * A callable object that returns the activity's ViewModelStore, reading it on each call.
 */
package com.syribex.wcflyakeed.ui.booking_details

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
