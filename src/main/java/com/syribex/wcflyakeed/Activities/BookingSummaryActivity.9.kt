package com.syribex.wcflyakeed.Activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.ApiErrorResponse
import com.syribex.wcflyakeed.ApiModels.ChangeRequestResponse
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.network.FlyAkeedApi
import com.syribex.wcflyakeed.network.MultiPricerApi
import com.syribex.wcflyakeed.utils.SystemLib
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

class BookingSummaryActivity : MyMainCompatActivity() {

    private var settingsResponse: SettingsResponse? = null

    private var loggedUser: LoginOtpResponse.User? = null

    private var selectedOutbound: Outbound? = null
    private var selectedInBound: InBound? = null

    private var countryFrom: CountryRoute? = null
    private var countryTo: CountryRoute? = null

    private var progressBooking: Dialog? = null

    /**
     * These request codes let the activity result tell a departure change from an arrival change.
     */
    private val REQUEST_CHANGE_DEPARTURE = 10001
    private val REQUEST_CHANGE_ARRIVAL = 10005

    var isShowShimmerLoadingPayment = false

    val TAG = BookingSummaryActivity::class.java.simpleName
    var isNotBookable = false
    var isNotOperational = false

    var hasErrorRecommendation = false

    var dMainPriceWithoutDisc = 0.0
    var dGrandPrice = 0.0

    var isCorporatePayment = false
    var corporateSelected: UserProfile.CorpAccount? = null
    var purposeSelected: UserProfile.PurposeType? = null

    var isRoundTrip = false

    lateinit var gson: Gson

    var bookingid: String? = null

    /**
     * Submits a change for an existing booking using the currently selected flights. It shows a
     * progress dialog while the request runs and ends in a success or failure view.
     */
    private fun submitChangeRequest() {
        val connMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connMgr.activeNetworkInfo
        var internetState = false
        var strErrorInternet = ""

        //Check for internet availability
        if (networkInfo != null) {
            if (networkInfo.isFailover) {
                internetState = false
                strErrorInternet = getString(R.string.internet_fail_over)
            }
            // This check runs after the failover check and can set internetState back to true. So
            // the failover message is only shown when the network is neither available nor
            // connecting.
            if (networkInfo.isAvailable || networkInfo.isConnectedOrConnecting) {
                internetState = true
            }
        } else {
            internetState = false
            strErrorInternet = getString(R.string.no_internet_connection)
        }
        if (!internetState) {
            SystemLib.showSnackBarError(findViewById<View>(R.id.activity_booking_summary) as LinearLayout, strErrorInternet, Snackbar.LENGTH_SHORT)
            return
        }

        val params = HashMap<String, String>()
        // A missing app instance or id is sent as an empty string, not omitted.
        params["bookingid"] = FlyAkeedApp.getInstance()?.bookingIdForChangeRequest ?: ""
        params["session_id"] = FlyAkeedApp.getInstance()?.sessionId ?: ""

        // With master pricing on, a round trip takes its outbound flight id from the outbound
        // paired with the chosen inbound, not from selectedOutbound. One-way trips and the
        // non-master-pricing path both use selectedOutbound.
        if (settingsResponse?.data != null && settingsResponse?.data!!.isEnableMasterPricer) {
            if (isRoundTrip) {
                params["outbound_flightID"] = selectedInBound?.outBound?.flightID ?: ""
            } else {
                params["outbound_flightID"] = selectedOutbound?.flightID ?: ""
            }
        } else {
            params["outbound_flightID"] = selectedOutbound?.flightID ?: ""
        }
        // Both flight types are always sent as "1". The inbound keys are only added for a round
        // trip that has an inbound selected.
        params["outbound_type"] = "1"
        if (isRoundTrip && selectedInBound != null) {
            // The same rule applies to the inbound id. With master pricing on, it is read from
            // selectedInBound.outBound. Otherwise it is the inbound's own flightID.
            if (settingsResponse?.data != null && settingsResponse?.data!!.isEnableMasterPricer) {
                params["inbound_flightID"] = selectedInBound?.outBound?.flightID ?: ""
            } else {
                params["inbound_flightID"] = selectedInBound?.flightID ?: ""
            }
            params["inbound_type"] = "1"
        }

        progressBooking = SystemLib.dialogProgressBooking(this, false, countryFrom, countryTo, getString(R.string.submitting_change_request))
        progressBooking?.show()

        var callChange: Call<ChangeRequestResponse>? = null
        val api: FlyAkeedApi? = FlyAkeedApp.getInstance()?.api
        if (api != null) {
            callChange = api.requestChangeFlight(params.toMap(), loggedUser?.token)
        }
        // With master pricing enabled, this call replaces the one built from the default API, so
        // at most one request is sent. If newApi is null, callChange ends up null and nothing is
        // sent.
        if (settingsResponse?.data != null && settingsResponse?.data!!.isEnableMasterPricer) {
            val apiNew: MultiPricerApi? = FlyAkeedApp.getInstance()?.newApi
            callChange = apiNew?.requestChangeFlight(params.toMap(), loggedUser?.token)
        }
        if (callChange != null) {
            callChange!!.enqueue(object : Callback<ChangeRequestResponse> {
                override fun onResponse(call: Call<ChangeRequestResponse>, response: Response<ChangeRequestResponse>) {
                    var errorMessage = ""
                    val serverResponse = response.body()
                    if (response.isSuccessful && serverResponse != null) {
                        // The booking id returned by the server is kept on the activity after a
                        // successful change request.
                        bookingid = serverResponse?.data?.change_flight_info?.bookingid!!
                        // display success layout
                        val strSubSuccess = getString(R.string.change_not_final_yet)
                        val strMessage = getString(R.string.change_request_submitted)
                        displaySuccessBooking(strMessage, strSubSuccess)
                    } else {
                        errorMessage = getString(R.string.an_error_occured_for_this_flight)
                        try {
                            // The error body is read once here. If reading it fails, the generic
                            // message set above is shown.
                            val serverResponseBody = response.errorBody()?.string()!!
                            if (!serverResponseBody.isNullOrEmpty() && serverResponseBody.length > 0) {
                                // A body that doesn't parse to an error with a non-empty
                                // error_message leaves the generic message in place.
                                val apiErrorResponse: ApiErrorResponse? = gson.fromJson(serverResponseBody, ApiErrorResponse::class.java)
                                if (apiErrorResponse != null) {
                                    if (!TextUtils.isEmpty(apiErrorResponse.error_message)) {
                                        errorMessage = apiErrorResponse.error_message
                                    }
                                    if (!TextUtils.isEmpty(apiErrorResponse.getCode())) {
                                        val errorCode = apiErrorResponse.getCode()
                                    }
                                }
                                Log.e(TAG, serverResponseBody)
                            }
                        } catch (ex: IOException) {
                            ex.printStackTrace()
                        }
                        displayFailedBooking(errorMessage)
                    }

                    // The progress dialog is dismissed after the success or failure view is shown,
                    // on every response path.
                    dismissBookingProgressDialog()
                }

                override fun onFailure(call: Call<ChangeRequestResponse>, t: Throwable) {
                    displayFailedBooking(getString(R.string.an_error_occured_for_this_flight))
                    t.printStackTrace()
                    dismissBookingProgressDialog()
                }
            })
        }

    }

    private fun goToInboundFlights() {
        val intent = Intent(this, InboundFlightsActivity::class.java)
        // I am intending to change inbound flight so i should go to inbound screen
        intent.putExtra("IS_CHANGE_ARR", true)
        // Tells the inbound list whether the outbound is flagged unavailable while changing the
        // arrival flight.
        intent.putExtra("IS_UNAVAILABLE", FlyAkeedApp.getInstance()!!.isOutboundUnavailable())
        startActivityForResult(intent, REQUEST_CHANGE_ARRIVAL)
    }

    private fun goToOutboundFlights() {
        val intent = Intent(this, OutboundFlightsActivity::class.java)
        // I am intending to change outbound flight so i should go to outbound screen
        intent.putExtra("IS_CHANGE_DEP", true)
        startActivityForResult(intent, REQUEST_CHANGE_DEPARTURE)
    }

    fun getRecommendations() {
        val connMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var internetState = false
        var strErrorInternet = ""

        val networkInfo = connMgr.activeNetworkInfo
        if (networkInfo != null) {
            if (networkInfo.isFailover) {
                strErrorInternet = getString(R.string.internet_fail_over)
            }
            if (networkInfo.isAvailable || networkInfo.isConnectedOrConnecting)
                internetState = true
        } else {
            internetState = false
            strErrorInternet = getString(R.string.no_internet_connection)
        }
        if (!internetState) {
            SystemLib.displayErrorInBookingSummary(this,
                    getString(R.string.something_went_wrong),
                    strErrorInternet,
                    getString(R.string.please_try_again),
                    View.OnClickListener { v ->
                        isShowShimmerLoadingPayment = true
                        getRecommendations()
                    }, false)
            return
        }

        // These flags and totals are reset on every call, including retries, so results from an
        // earlier attempt don't carry over.
        isNotBookable = false
        isNotOperational = false
        hasErrorRecommendation = false
        dMainPriceWithoutDisc = 0.0
        dGrandPrice = 0.0

        if (isShowShimmerLoadingPayment) {
            showShimmerLoadingPaymentTypes()
        }
        val strLoading = getString(R.string.finishing_up)
        showLoadingView(strLoading)

        val params = HashMap<String, String>()
        params["session_id"] = FlyAkeedApp.getInstance()?.sessionId ?: ""
        if (isRoundTrip) {
            params["flight_id"] = selectedInBound?.outBound?.flightID ?: ""
        } else {
            if (selectedOutbound != null) {
                params["flight_id"] = selectedOutbound?.flightID ?: ""
            }
        }
        params["booking_interface"] = "mobile_android"

        // Passengers go out as indexed keys, passengers[0], passengers[1] and so on. An empty list
        // sends no passenger keys, and a null id is sent as an empty string.
        for (position in 0 until SystemLib.lstPassengers.size) {
            params["passengers[$position]"] = SystemLib.lstPassengers[position].passengerid ?: ""
        }

        if (isCorporatePayment) {
            params["corp_id"] = corporateSelected?.corp_id ?: ""
            params["business_purpose_type"] = purposeSelected?.purposeType ?: ""
        }

        // A bookingid is only added while in change-request mode and when a non-empty id exists.
        if (FlyAkeedApp.getInstance()!!.isChangeRequest()
                && !TextUtils.isEmpty(FlyAkeedApp.getInstance()!!.bookingIdForChangeRequest)) {
            params["bookingid"] = FlyAkeedApp.getInstance()?.bookingIdForChangeRequest ?: ""
        }

        Log.d(TAG, "params: " + params)

        var callRecom: Call<ResponseBody>? = null
        val api: FlyAkeedApi? = FlyAkeedApp.getInstance()?.api
        if (api != null) {
            callRecom = api.selectRecommendation(loggedUser?.token,
                    params.toMap())
        }

        if (settingsResponse?.data != null && settingsResponse?.data!!.isEnableMasterPricer) {
            val apiNew: MultiPricerApi? = FlyAkeedApp.getInstance()?.newApi
            callRecom = apiNew?.selectRecommendation(loggedUser?.token,
                    params.toMap())
        }

        if (callRecom != null) {
            callRecom!!.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                }
            })
        }
    }

    private fun findPoliciesForCorporatePayment(isWaitingForPolicies: Boolean) {
        val strPoliciesResponse: String? = FlyAkeedApp.getInstance()!!.getPoliciesForPurposeOfTravel()
        // When no policies are cached, the loading view is only shown if the caller is waiting for
        // them. Nothing is fetched in that case.
        if (TextUtils.isEmpty(strPoliciesResponse)) {
            if (isWaitingForPolicies) showLoadingPolicies()
        } else {
            // Policies are only requested for a logged-in user.
            if (FlyAkeedApp.getInstance()!!.isUserLogged) {
                var strProcess = "recommendation"
                var strSession = FlyAkeedApp.getInstance()!!.sessionId
                try {
                    val rootObj = JSONObject(strPoliciesResponse)
                    // If session_id is missing, the outer catch keeps the app's sessionId and the
                    // "recommendation" process. If only process is missing, the inner catch keeps
                    // the session read from the JSON.
                    strSession = rootObj.getString("session_id")
                    try {
                        strProcess = rootObj.getString("process")
                    } catch (ignored: JSONException) {
                    }
                } catch (ignored: JSONException) {
                }
                getPurposeOfTravelPolicies(strSession, strProcess)
            }
        }
    }

}
