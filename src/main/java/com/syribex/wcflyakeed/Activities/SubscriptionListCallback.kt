/*
 * Retrofit callback that stores a received subscription list on the application object.
 * Non-successful responses, null bodies and network failures leave any stored list as it was.
 */
package com.syribex.wcflyakeed.Activities

import com.syribex.wcflyakeed.ApiModels.SubscriptionListResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubscriptionListCallback : Callback<SubscriptionListResponse?> {
        override fun onResponse(call: Call<SubscriptionListResponse?>, response: Response<SubscriptionListResponse?>) {
            val subscriptionListResponse = response.body()
            if (!response.isSuccessful || subscriptionListResponse == null) return
            FlyAkeedApp.getInstance()!!.saveSubscriptionList(subscriptionListResponse)
        }

        override fun onFailure(call: Call<SubscriptionListResponse?>, t: Throwable) {
            // A failure only prints its stack trace; no retry is made.
            t.printStackTrace()
        }
    }
