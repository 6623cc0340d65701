/*
 * Handles the reply to a settings request made during a flight search: the settings are stored on
 * the activity and saved as JSON in shared preferences, and then the flight-list request is built
 * and sent. The master pricer flag in the settings chooses between the new API, answered by the
 * given GdsFlightsCallback, and the old API, answered by a new FlightListsCallback. On an error
 * reply or a failed call, the activity shows a snackbar, hides its loading state and leaves the
 * booking pages.
 */
package com.syribex.wcflyakeed.Activities

import android.content.Context
import android.util.Log
import android.widget.RelativeLayout
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.ErrorFlightLists
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.Classes.Enums
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

class SettingsCallback(
    private val activity: SearchFlightActivity,
    private val token: Ref.ObjectRef<*>,
    private val params: HashMap<String, String>,
    private val gdsFlightsCallback: GdsFlightsCallback
) : Callback<SettingsResponse> {
    override fun onResponse(
        call: Call<SettingsResponse>,
        response: Response<SettingsResponse>
    ) {
        // The body is stored before the success check, so after an error reply the activity's
        // settings are null.
        activity.settingsResponse = response.body()
        if (response.isSuccessful) {
            val gson = Gson()
            activity.getSharedPreferences(
                activity.getString(R.string.SHARED_PREF),
                Context.MODE_PRIVATE
            )
                .edit()
                .putString(
                    activity.getString(R.string.PREF_DYNAMIC_SETTINGS),
                    gson.toJson(activity.settingsResponse)
                )
                .apply()
            // The token must hold a String here, or the cast throws. If the app instance or its
            // API is null, no call is built, and the enqueue below then does nothing.
            if (activity.settingsResponse?.data?.isEnableMasterPricer == true)
                activity.getNewFlightList = FlyAkeedApp.getInstance()?.newApi?.postFlightLists(
                    token.element as String,
                    params.toMap()
                )
            else
                activity.getOldFlightList = FlyAkeedApp.getInstance()?.api?.postFlightLists(
                    token.element as String,
                    params.toMap()
                )
            if (activity.settingsResponse?.data?.isEnableMasterPricer == true) activity.getNewFlightList?.enqueue(
                gdsFlightsCallback
            ) else {
                activity.getOldFlightList?.enqueue(
                    FlightListsCallback(
                        activity,
                        gson
                    )
                )
            }
        } else {
            // An error reply still sends the flights-available waitlist trigger before the message
            // is shown.
            activity.sendTriggerForPushNotifWaitlist(Enums.PushNotifications.FA_FLIGHTS_AVAILABLE.toString())
            var errorMessage = activity.getString(R.string.unable_to_load_settings)
            var error: String? = null
            // Any failure while reading or parsing the error body is printed, and the default
            // settings message is kept.
            try {
                val gson = Gson()
                error =
                    if (response.errorBody() != null) response.errorBody()!!
                        .string() else null
                if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) Log.e(
                    "getSettings",
                    error ?: ""
                )
                // Gson turns a null or empty error body into null, so the default message is used.
                val errorFlightList =
                    gson.fromJson(error, ErrorFlightLists::class.java)
                errorMessage =
                    errorFlightList?.error_message ?: activity.getString(R.string.unable_to_load_settings)

            } catch (e: Exception) {
                e.printStackTrace()
            }
            SystemLib.showSnackBar(
                activity.findViewById<RelativeLayout>(R.id.activity_search_flight),
                errorMessage,
                Snackbar.LENGTH_SHORT
            )
            activity.showLoading(false)
            FlyAkeedApp.getInstance()?.setInBookingProcessPages(false)
        }
    }

    override fun onFailure(
        call: Call<SettingsResponse>,
        t: Throwable
    ) {
        Log.e("getSettings", activity.getString(R.string.unable_to_load_settings))
        activity.showLoading(false)
        FlyAkeedApp.getInstance()?.setInBookingProcessPages(false)
        // A canceled search skips the waitlist trigger and the snackbar, but loading and booking
        // state are reset in both cases.
        if (!activity.isCanceled) {
            activity.sendTriggerForPushNotifWaitlist(Enums.PushNotifications.FA_FLIGHTS_AVAILABLE.toString())
            SystemLib.showSnackBar(
                activity.findViewById<RelativeLayout>(R.id.activity_search_flight),
                activity.getString(R.string.unable_to_load_settings),
                Snackbar.LENGTH_SHORT
            )
        }
    }

}
