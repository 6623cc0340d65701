/*
 * Delayed step that opens the hotel list, then turns off the owner activity's loading state.
 */
package com.syribex.wcflyakeed.Activities

internal class BedFoundRunnable(private val owner: BedLoopAnimatorListener) : Runnable {
    override fun run() {
        owner.activity.goToHotelsListActivity()
        owner.activity.showLoading(false)
    }
}
