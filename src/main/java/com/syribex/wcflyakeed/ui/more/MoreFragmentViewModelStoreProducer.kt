/*
 * Calls the owner producer on each invoke and returns that owner's ViewModelStore, so the owner is
 * looked up only when the store is needed.
 */
package com.syribex.wcflyakeed.ui.more

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MoreFragmentViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore{
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
