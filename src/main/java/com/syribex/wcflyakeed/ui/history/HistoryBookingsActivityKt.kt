/*
 * Holds the top-level LIMIT_RESULT constant, exposed to Java as HistoryBookingsActivityKt.
 */
@file:JvmName("HistoryBookingsActivityKt")

package com.syribex.wcflyakeed.ui.history

const val LIMIT_RESULT: Int = 15
