package com.syribex.wcflyakeed.network

/**
 * Compile-time constants, so each value is inlined wherever it is used.
 */
const val hotels_prod_api_key = "YOUR_HOTELS_PROD_API_KEY"
const val hotels_dev_api_key = "YOUR_HOTELS_DEV_API_KEY"
const val hotels_prod_p_agent = "QWtlZWRJT1MvdjEuMC4w"
const val hotels_dev_p_agent = "QWtlZWREcm9pZC92MS4wLjA"
const val hotels_api_version = "6"
