package com.syribex.wcflyakeed.Activities

const val KEY_ESAL_DETAILS = "ESAL_DETAILS"
