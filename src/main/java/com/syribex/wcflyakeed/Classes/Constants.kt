package com.syribex.wcflyakeed.Classes

object Constants {
    /** Values of a purchase response's msg. */
    const val STATUS_SUCCESS = "success"
    const val STATUS_ERROR = "error"

    /** Payment gateways that take the payment on their own page. */
    const val ALMASAR = "almasar"
    const val HYPERPAY = "hyperpay"
}
