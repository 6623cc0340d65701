/*
 * Has the same nullable fields as PolicyInBoundResult but is a distinct type, so neither is
 * accepted where the other is declared.
 */
package com.syribex.wcflyakeed.ApiModels.multi_pricer_models.policies_result_response

data class PolicyOutBoundResult(
    val passed:Boolean?,
    val reason:List<Reason>?,
    val policiesResult:List<PoliciesResult>?,
    val approver:String?,
    val forApproval:Boolean?
)
