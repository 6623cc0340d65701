/*
 * Intent extra key for the comma-separated frequent-flyer ids to exclude.
 */
@file:JvmName("FrequentFlyerListActivityKt")

package com.syribex.wcflyakeed.Activities

const val KEY_SELECTED_MEMBERSHIP = "MEMBERSHIP_SELECTED"
