package com.syribex.wcflyakeed.ui.passenger

// Request code for editing a passenger.
const val REQUEST_EDIT_PASSENGER: Int = 223

// Request code for updating the passenger's detail.
const val REQUEST_UPDATE_PASSENGER: Int = 333
