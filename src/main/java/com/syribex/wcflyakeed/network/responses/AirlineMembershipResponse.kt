/*
 * Holds Membership items under data, starting as an empty list.
 */
package com.syribex.wcflyakeed.network.responses

import com.syribex.wcflyakeed.ApiModels.Membership

class AirlineMembershipResponse {
    var data: ArrayList<Membership> = arrayListOf()
}
