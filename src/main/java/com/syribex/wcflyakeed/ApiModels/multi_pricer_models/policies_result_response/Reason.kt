/*
 * Holds one policy check result: nullable pass and auto-decision flags, plus policy and reason
 * texts.
 */
package com.syribex.wcflyakeed.ApiModels.multi_pricer_models.policies_result_response

data class Reason(
    val hasPassed: Boolean?,
    val isAutoApprove: Boolean?,
    val isAutoReject: Boolean?,
    val policy: String?,
    val reason: String?,
    val reasonAr: String?
)
