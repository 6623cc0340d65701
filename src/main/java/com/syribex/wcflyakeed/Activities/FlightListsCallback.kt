package com.syribex.wcflyakeed.Activities

import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.FlightLists
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Old-API flight list callback started by SettingsCallback: hands the response to
 * FlightListsResponseCallback with the logged user's token.
 */
internal class FlightListsCallback(override val activity: SearchFlightActivity, gson: Gson) : AllFlightListsCallback, Callback<FlightLists> {
    override val token: String? get() = activity.loggedUser?.token
    private val callback = FlightListsResponseCallback(this, gson)

    override fun onResponse(call: Call<FlightLists>, response: Response<FlightLists>) = callback.onResponse(call, response)

    override fun onFailure(call: Call<FlightLists>, t: Throwable) = callback.onFailure(call, t)
}
