package com.syribex.wcflyakeed.ui.booking_details

/**
 * Request codes for activity results; each must stay distinct so returning screens can be told
 * apart.
 */
const val REQEUST_CREDIT_CARD = 111
const val REQUEST_BANK_DETAILS = 222
const val REQUEST_TOPUP_WALLET = 333
const val REQUEST_TO_CHANGE_FLIGHT = 444
const val REQUEST_CHANGE_PAYMENT_METHOD = 555
const val REQUEST_3D_SECURE_1_SAR = 8789
const val KEY_BOOKING_ID = "BOOKING_ID"
const val KEY_3D_SECURE_PAYMENTID = "3D_SECURE_PAYMENT_ID"
const val KEY_3D_SECURE_REQUEST = "3D_SECURE_URL"
