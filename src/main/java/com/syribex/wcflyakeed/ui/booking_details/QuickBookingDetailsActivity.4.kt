package com.syribex.wcflyakeed.ui.booking_details

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import android.widget.LinearLayout
import com.syribex.wcflyakeed.Activities.MyMainCompatActivity
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.utils.SystemLib
import java.io.IOException
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shows one quick booking: cached details first, then the copy fetched from the server.
 */
class QuickBookingDetailsActivity : MyMainCompatActivity() {
    var jsonQuickBooking: JSONObject? = null
    private var loggedUser: LoginOtpResponse.User? = null
    private var bookingID: String? = null
    private var realmLib: RealmLib? = null
    val TAG: String = ""

    /**
     * The loading view is hidden on every failure path: no network, read or parse error, error
     * response and network failure.
     */
    private fun loadQuickBookingDetails() {
        val strMessage: String
        var canGetInternet = false
        strMessage = getString(R.string.loading_details)
        showLoadingView(strMessage)


        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // This is null when there is no default network, which leaves canGetInternet false.
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        if (activeNetwork != null) {
            if (activeNetwork.isFailover) {

                getString(R.string.internet_fail_over)
            }
            // A network that is only connecting still counts as reachable.
            canGetInternet = activeNetwork.isAvailable || activeNetwork.isConnectedOrConnecting
        } else getString(R.string.no_internet_connection)

        // Show the cached booking first, then refresh it from the server.
        showBookingDetailsOffline()

        if (!canGetInternet) {
            hideLoadingView()

             }

        val api =  FlyAkeedApp.getInstance()!!.newApi
        val call = api.getQuickBookingDetails(loggedUser?.token, bookingID, getString(R.string.hotels_api_version))

        // Retrofit on Android runs these callbacks on the main thread, so they can update views
        // directly.
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val responseBody = response.body()
                if (response.isSuccessful && responseBody != null) {
                    try {
                        // The body can be read only once, and reading it may throw IOException.
                        val json = responseBody.string()
                        jsonQuickBooking = JSONObject(json)
                        Log.e(TAG, "onResponse: $jsonQuickBooking")

                        // The booking is passed to saveWaitlistBooking before rendering, so an
                        // exception thrown while rendering comes after the save.
                        jsonQuickBooking?.let {
                            realmLib?.saveWaitlistBooking(it)
                            showBookingDetails(it)
                        }
                    }
                    catch (e: JSONException) {
                        e.printStackTrace()
                        Log.e(TAG, "onResponse: ", e)
                        hideLoadingView()
                    }
                    catch (e: IOException) {
                        e.printStackTrace()
                        Log.e(TAG, "onResponse: ", e)
                        hideLoadingView()
                    }
                }
                else {
                    // If the error body cannot be read, the unstable-connection message is shown
                    // instead.
                    val strError = try {
                        SystemLib.generateErrorMessage(response.errorBody()?.string(), getString(R.string.no_itinerary_found), getString(R.string.unable_to_process_request), TAG)
                    }
                    catch (ex1: IOException) {
                        ex1.printStackTrace(); getString(R.string.unstable_conn)
                    }
                    SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_quick_booking_details), strError, 0)
                    hideLoadingView()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                hideLoadingView()
                SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_quick_booking_details), SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG), 0)
            }
        })
    }

}
