/*
 * Predicate object that keeps an InBound only when its isAvailable flag is true.
 */
package com.syribex.wcflyakeed.Activities

import com.syribex.wcflyakeed.ApiModels.InBound

internal object AvailableInboundFilter : Function1<InBound, Boolean> {
    override operator fun invoke(inBound: InBound): Boolean {
        return inBound.isAvailable
    }
}
