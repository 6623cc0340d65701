package com.syribex.wcflyakeed.Interfaces

import android.view.View

/** Told when the user swipes a view from right to left. */
interface SwipeInterface {
    fun right2left(v: View?)
}
