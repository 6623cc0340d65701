/*
 * Holds a corporate booking's approval, payment gateway and travel-purpose fields, all nullable,
 * with a list of UnmetPolicy entries. getPurposeTravelName turns the raw purpose string into a
 * display value.
 */
package com.syribex.wcflyakeed.HotelsApiModels.business_payment_method

data class CorpDetails(
    val approval_date: String?,
    val approval_status: String?,
    val approver_name: String?,
    val commercial_name: String?,
    val company_id: String?,
    val employee_note: String?,
    val logo: String?,
    val payment_gateway: String?,
    val payment_gateway_method: String?,
    val purpose_of_travel_id: String?,
    val purpose_of_travel_name: String?,
    val rejection_note: String?,
    val status: String?,
    val unmet_policies: List<UnmetPolicy>?
) {
    // Takes the first "|"-separated entry and returns the part after ":" when present
    fun getPurposeTravelName(): String {
        // Null becomes "", so the method never returns null.
        var purpose_of_travel_name = purpose_of_travel_name ?: ""
        if (purpose_of_travel_name.isNotEmpty()) {
            val arr = purpose_of_travel_name.split("|")
            // For "12:Meeting|13:Visit", arr[0] is "12:Meeting" and the result is "Meeting". A
            // single entry such as "Visit" has no ":" and comes back unchanged.
            if (arr.size > 1) {
                purpose_of_travel_name = arr[0]
                val arr2 = purpose_of_travel_name.split(":")
                if (arr2.size > 1)
                    // Only the second segment is kept: "a:b:c" gives "b".
                    purpose_of_travel_name = arr2[1]
            } else if (arr.size == 1) {
                purpose_of_travel_name = arr[0]
                val arr2 = purpose_of_travel_name.split(":")
                if (arr2.size > 1)
                    purpose_of_travel_name = arr2[1]
            }
        }
        return purpose_of_travel_name
    }
}
