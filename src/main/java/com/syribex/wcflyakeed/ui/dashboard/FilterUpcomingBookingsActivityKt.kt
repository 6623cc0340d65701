/*
 * Holds the request code and the intent-extra and saved-state keys for the sort and filter values
 * exchanged with FilterUpcomingBookingsActivity.
 */
@file:JvmName("FilterUpcomingBookingsActivityKt")

package com.syribex.wcflyakeed.ui.dashboard

const val REQUEST_SORT_FILTER = 111
const val KEY_SELECTED_SORT = "key_selected_sort"
const val KEY_SELECTED_FILTER = "key_selected_filter"
const val STATE_SELECTED_SORT = "state_selected_sort"
const val STATE_SELECTED_FILTER = "state_selected_filter"
