package com.syribex.wcflyakeed.ui.passenger

/**
 * Request code for activating the edit passenger screen and update and delete the
 * selected passenger.
 */
const val KEY_REQUEST_EDIT_PASSENGER = 223

/**
 * Request code for activating the add new passenger screen.
 */
const val KEY_REQUEST_NEW_PASSENGER = 112

/**
 * Minimum size of passengers list, required for categorizing the frequent and new passengers as
 * separate item groups in the recycler view list.
 */
const val MIN_PASSENGERS_REQUIRED_TO_DISPLAY_CATEGORIES = 8
