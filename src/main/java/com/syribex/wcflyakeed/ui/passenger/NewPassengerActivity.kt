package com.syribex.wcflyakeed.ui.passenger

/**
 * Request codes must stay distinct, since returned results are told apart by code alone.
 */
const val REQUEST_COUNTRY = 111
const val REQUEST_COUNTRY_PASSPORT = 222
const val REQUEST_COUNTRY_IDENTIFICATION = 333
const val REQUEST_FFP = 444
const val CAMERA_REQUEST = 555
const val IMAGE_CROP_REQUEST = 999
const val GALLERY_IMAGE_REQUEST = 777
const val READ_PERMISSION_REQUEST = 888

/**
 * Intent extra keys; sender and receiver must use the same constant.
 */
const val KEY_PASSENGER_ID = "key_passengerid"
const val KEY_PASSENGER_COUNT = "key_passenger_count"

const val KEY_IS_FROM_DASHBOARD = "key_from_dashboard"
const val KEY_IS_UPDATE = "key_update_passenger"
const val KEY_UPDATED_PASSENGER = "key_updated_passenger"
const val KEY_NEWLY_ADDED_PASSENGER = "NEWLY_ADDED_PASSENGER"
const val DELETED_PASSENGER = 1010
