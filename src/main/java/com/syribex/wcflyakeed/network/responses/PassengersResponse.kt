package com.syribex.wcflyakeed.network.responses

import com.google.gson.annotations.SerializedName
import com.syribex.wcflyakeed.data.entities.Passengers

class PassengersResponse {
    var error: Boolean = false
    var message: String? = null
    var data: Data? = null

    class Data {
        var list: ArrayList<Passengers>? = null
        var frequently_used: ArrayList<Passengers>? = null
        /**
         * "new" is a Kotlin keyword, so the key is mapped onto _new.
         */
        @SerializedName("new")
        var _new: ArrayList<Passengers>? = null
    }
}
