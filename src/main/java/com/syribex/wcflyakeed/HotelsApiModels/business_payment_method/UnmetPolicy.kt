/*
 * One unmet policy entry, listed by CorpDetails, with its reason.
 */
package com.syribex.wcflyakeed.HotelsApiModels.business_payment_method

data class UnmetPolicy(
    val _id: String?,
    val policy: String?,
    val reason: String?
)
