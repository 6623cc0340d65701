/*
 * Preference keys under which the recent lists are stored as JSON.
 */
@file:JvmName("PreferenceProviderKt")

package com.syribex.wcflyakeed.data.preference

const val KEY_RECENT_ROUTES = "RECENT_ROUTES"
const val KEY_RECENT_COST_CENTERS = "RECENT_COST_CENTERS"
