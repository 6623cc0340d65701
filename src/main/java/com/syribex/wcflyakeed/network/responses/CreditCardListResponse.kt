/*
 * The data list is a val, so only deserialization can fill it.
 */
package com.syribex.wcflyakeed.network.responses

import com.syribex.wcflyakeed.data.entities.CreditCards

class CreditCardListResponse {
    val data: List<CreditCards>? = null
}
