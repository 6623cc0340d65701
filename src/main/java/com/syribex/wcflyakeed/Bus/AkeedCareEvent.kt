/*
 * Holds one event's mode string, connection flag, badge count and raw JSON in returnedData. Both
 * getters parse that same returnedData with a new Gson instance, into MessageChat or
 * AkeedCareRatingResponse, so callers pick the getter that matches the payload.
 */
package com.syribex.wcflyakeed.Bus

import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.AkeedCareRatingResponse
import com.syribex.wcflyakeed.ApiModels.MessageChat

class AkeedCareEvent {

    var eventMode: String? = null
    var returnedData: String? = null
    var hasInternetConnection: Boolean = false
    var badgeCount: Int = 0

    fun getMessageChat(): MessageChat {
        return Gson().fromJson(
            returnedData,
            MessageChat::class.java
        )
    }

    fun getRateResponse(): AkeedCareRatingResponse {
        return Gson().fromJson(
            returnedData,
            AkeedCareRatingResponse::class.java
        )
    }
}
