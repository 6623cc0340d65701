/*
 * Outcome of one policy check: a pass flag, reason texts, and separate nullable auto-approve and
 * auto-reject flags.
 */
package com.syribex.wcflyakeed.ApiModels.multi_pricer_models.policies_result_response

data class PoliciesResult(
    val policy:String?,
    val hasPassed:Boolean?,
    val reason:String?,
    val reasonAr:String?,
    val isAutoApprove:Boolean?,
    val isAutoReject:Boolean?,
)
