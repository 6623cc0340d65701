package com.syribex.wcflyakeed.network.responses

/**
 * A reply whose only content is its error flag.
 */
class RawResponse {
    var error: Boolean? = null
}
