/*
 * Overall policy result holding a Reason list, per-policy PoliciesResult entries, an approver and
 * a forApproval flag; its fields match PolicyOutBoundResult.
 */
package com.syribex.wcflyakeed.ApiModels.multi_pricer_models.policies_result_response

data class PolicyInBoundResult(
    val passed:Boolean?,
    val reason:List<Reason>?,
    val policiesResult:List<PoliciesResult>?,
    val approver:String?,
    val forApproval:Boolean?
)
