package com.syribex.wcflyakeed.Activities

/**
 * Request code matched when a picked image result comes back.
 */
const val RESULT_LOAD_IMG = 111

const val CAMERA_REQUEST = 222

const val MY_PERMISSIONS_REQUEST = 222

const val KEY_BANK_DETAILS = "key_bank_details"
