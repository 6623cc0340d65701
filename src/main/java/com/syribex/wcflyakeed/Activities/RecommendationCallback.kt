/*
 * Handles the Retrofit reply to the booking-summary recommendation request and writes every result
 * straight into the BookingSummaryActivity it holds. A successful body is read once into a string.
 * Gson maps that string into the activity's recommendationResponse, and org.json walks it again to
 * get the pricing block and the corporate policy data. Prices are then settled in a fixed order
 * (fare details, then a server price change, then a promo) before the book button, total and
 * currency views are filled. Error bodies are mapped by code to error dialogs, while a
 * not-operational flight switches the screen into unavailable mode; onFailure only hides the
 * loaders and shows a snackbar.
 */
package com.syribex.wcflyakeed.Activities

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.gson.JsonParseException
import com.syribex.wcflyakeed.ApiModels.RecommendationResponse
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat
import java.io.IOException
import java.util.Locale
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps no state of its own: each result is written to fields of bookingActivity, which the
 * activity methods called here then read, and this same callback instance is handed to each click
 * listener it creates.
 */
class RecommendationCallback(val bookingActivity: BookingSummaryActivity) :
    Callback<ResponseBody?> {
    override fun onResponse(
        call: Call<ResponseBody?>,
        response: Response<ResponseBody?>
    ) {
        Log.d(bookingActivity.TAG, "onResponse: " + response.isSuccessful)
        // body() is null for non-2xx replies and can be null for an empty success, so both checks
        // gate the parsing path; the same pair is tested again near the end for the wallet check.
        val body: ResponseBody? = response.body()
        if (response.isSuccessful && body != null) {
            Log.d(bookingActivity.TAG, "If block")
            // Cleared first so that, if Gson throws below, the activity does not keep a response
            // from an earlier call.
            bookingActivity.recommendationResponse = null
            // These stay null unless the matching JSON key is found; handlePolicies then receives
            // nulls, and a null flightInfoPricing triggers the error dialog after the try block.
            var flightInfoPricing: RecommendationResponse.FlightInfoPricing? = null
            var policy_inBound_result: JSONArray? = null
            var policy_outBound_result: JSONArray? = null
            var bPolicySetResriction: Boolean? = null
            var policyCompanyName: String? = null
            try {
                // ResponseBody.string() consumes the stream, so it is read once here and the text
                // is kept on the activity for both the Gson and the org.json parses.
                bookingActivity.strRecommendationResponse = body.string()
                bookingActivity.recommendationResponse = bookingActivity.gson.fromJson(
                    bookingActivity.strRecommendationResponse,
                    RecommendationResponse::class.java
                )

                // A second, untyped parse of the same text; if the top-level object has no data
                // key, getJSONObject throws JSONException and the rest of the block is skipped.
                val jo: JSONObject =
                    JSONObject(bookingActivity.strRecommendationResponse).getJSONObject("data")
                var jFlightInfoPricing: JSONObject? = null
                // Indexing with get throws JSONException when flightInfoPricing is absent, while a
                // JSON null or any non-object value just leaves jFlightInfoPricing null.
                if (jo["flightInfoPricing"] is JSONObject) {
                    jFlightInfoPricing = jo.getJSONObject("flightInfoPricing")
                }
                if (jFlightInfoPricing != null) {
                    // Re-serialising only this sub-object means pricing is decided from this block
                    // alone, not from the Gson result above.
                    flightInfoPricing = bookingActivity.gson.fromJson(
                        jFlightInfoPricing.toString(),
                        RecommendationResponse.FlightInfoPricing::class.java
                    )
                }
                // Outbound legs are drawn for every trip type; inbound legs are drawn only in
                // round-trip mode.
                if (bookingActivity.recommendationResponse?.data?.flightInfo?.outBound != null) bookingActivity.loadDepartureFlight(
                    bookingActivity.recommendationResponse?.data?.flightInfo?.outBound
                )
                if (bookingActivity.isRoundTrip) {
                    if (bookingActivity.recommendationResponse?.data?.flightInfo?.inBound != null) bookingActivity.loadReturnFlight(
                        bookingActivity.recommendationResponse?.data?.flightInfo?.inBound!!
                    )
                }
                // The first corporate entry holds the policy result; a missing payment_methods or
                // corp_list, or an empty list, throws JSONException here, which also skips
                // handlePolicies.
                var logJson: JSONObject? = null

                // policy holder
                if (jo.getJSONObject("payment_methods").getJSONArray("corp_list")
                    .getJSONObject(0) is JSONObject
                ) {
                    logJson = jo
                        .getJSONObject("payment_methods")
                        .getJSONArray("corp_list")
                        .getJSONObject(0)
                }
                // Each policy field is read only when its key exists under policies_result.data,
                // so absent fields keep their null defaults; policies_result.data itself must be
                // an object or JSONException is thrown.
                if (logJson != null && logJson.has("policies_result")) {
                    if (logJson.getJSONObject("policies_result").getJSONObject("data").has("policy_company_name")) {
                        policyCompanyName = logJson.getJSONObject("policies_result")
                            .getJSONObject("data").getString("policy_company_name")
                    }
                    if (logJson.getJSONObject("policies_result").getJSONObject("data").has(
                            "policy_inBound_result"
                        )
                    ) {
                        policy_inBound_result = logJson.getJSONObject("policies_result")
                            .getJSONObject("data").getJSONArray("policy_inBound_result")
                    }
                    if (logJson.getJSONObject("policies_result").getJSONObject("data").has(
                            "policy_outBound_result"
                        )
                    ) {
                        policy_outBound_result = logJson.getJSONObject("policies_result")
                            .getJSONObject("data").getJSONArray("policy_outBound_result")
                    }
                    if (logJson.getJSONObject("policies_result").getJSONObject("data").has(
                            "policy_set_restriction"
                        )
                    ) {
                        bPolicySetResriction = logJson.getJSONObject("policies_result")
                            .getJSONObject("data").getBoolean("policy_set_restriction")
                    }
                    if (logJson.getJSONObject("policies_result").getJSONObject("data").has(
                            "policy_request_limit_message"
                        )
                    ) {
                        // The two limit messages go onto the activity directly rather than through
                        // handlePolicies.
                        bookingActivity.policy_request_limit_message =
                            logJson.getJSONObject("policies_result")
                                .getJSONObject("data")
                                .getString("policy_request_limit_message")
                    }
                    if (logJson.getJSONObject("policies_result").getJSONObject("data").has(
                            "policy_request_limit_message_ar"
                        )
                    ) {
                        bookingActivity.policy_request_limit_message_ar =
                            logJson.getJSONObject("policies_result")
                                .getJSONObject("data")
                                .getString("policy_request_limit_message_ar")
                    }
                }
                // Called with whatever subset of policy values was found, including all nulls when
                // logJson has no policies_result.
                bookingActivity.handlePolicies(
                    policy_inBound_result,
                    policy_outBound_result,
                    bPolicySetResriction,
                    policyCompanyName
                )
            } catch (e: IOException) {
                // Parse failures are only logged; control falls through to the pricing check,
                // which shows the error dialog when flightInfoPricing was never set.
                e.printStackTrace()
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: JsonParseException) {
                e.printStackTrace()
            }

            //Check if flight pricing is missing
            if (flightInfoPricing == null) {
                // The dialog is skipped when the activity is already finishing.
                if (!bookingActivity.isFinishing) {
                    SystemLib.displayErrorInBookingSummary(
                        bookingActivity,
                        bookingActivity.getString(R.string.something_went_wrong),
                        bookingActivity.getString(R.string.an_error_occured_for_this_flight) + "\n",
                        bookingActivity.getString(R.string.choose_other_flight),
                        RecommendationRestartClickListener(this),
                        false
                    )
                }
                // Returning here also skips the loader hiding, passenger loading and summary setup
                // at the end of onResponse.
                return
            }
            // Wallet use is enabled only when the server returns isShowWallet as true; null maps
            // to false, and points fall back to 0.0 when the wallet block is missing.
            bookingActivity.hasUseWalletFirst =
                bookingActivity.recommendationResponse?.data?.payment_methods?.isShowWallet == true
            if (bookingActivity.hasUseWalletFirst) bookingActivity.setWalletPoints(
                bookingActivity.recommendationResponse?.data?.payment_methods?.wallets?.getWalletPoints() ?: 0.0)
            // Base pricing comes from fare details. For example, fareSum "1250.50" gives
            // dGrandPrice 1250.5, while a missing or non-numeric fareSum gives 0.0; the display
            // text falls back to "0" when no formatted total exists.
            bookingActivity.strGrandTotalPrice =
                if (flightInfoPricing.fareDetails?.getFormattedTotalPrice() == null) "0" else flightInfoPricing.fareDetails?.getFormattedTotalPrice().toString()
            // dGrandPrice and dMainPriceWithoutDisc start equal, and each later override sets both
            // together.
            bookingActivity.dGrandPrice =
                flightInfoPricing.fareDetails?.fareSum?.toDoubleOrNull() ?: 0.0
            bookingActivity.dMainPriceWithoutDisc =
                flightInfoPricing.fareDetails?.fareSum?.toDoubleOrNull() ?: 0.0
            // The currency is replaced only when a promo block exists; otherwise strCurrency keeps
            // whatever value the activity already held.
            if (bookingActivity.recommendationResponse?.data?.promo != null) {
                bookingActivity.strCurrency = bookingActivity
                    .recommendationResponse?.data
                    ?.promo?.getCurrency(bookingActivity)
                    ?:bookingActivity.getString(R.string.sar)
            }
            // These three strings are built before the SAR normalisation below, so they carry the
            // currency text as it stands at this point.
            bookingActivity.strTaxAmount =
                flightInfoPricing.fareDetails?.getFormattedTotalTax().toString() + " " + bookingActivity.strCurrency
            bookingActivity.strBaseFare =
                flightInfoPricing.fareDetails?.getFormattedBaseFare().toString() + " " + bookingActivity.strCurrency
            bookingActivity.strServiceFee =
                flightInfoPricing.fareDetails?.getFormattedServiceFee().toString() + " " + bookingActivity.strCurrency
            // A server-reported price change overrides the fare-details total. With price_change
            // "1300", both doubles become 1300.0 and the label shows 1300 passed through
            // toPriceFormat; an unparsable value gives "0.00" and 0.0.
            if (bookingActivity.recommendationResponse != null && bookingActivity.recommendationResponse?.data != null && bookingActivity.recommendationResponse?.data ?.isPriceChanged == true) {
                val cardWarning: CardView = bookingActivity.findViewById(R.id.cardWarning)
                cardWarning.visibility = View.VISIBLE
                val imgWarning: ImageView = bookingActivity.findViewById(R.id.imgWarning)
                imgWarning.setImageDrawable(
                    ContextCompat.getDrawable(
                        bookingActivity,
                        R.mipmap.ic_finishing_up
                    )
                )
                bookingActivity.strGrandTotalPrice = bookingActivity.recommendationResponse?.data
                    ?.price_change?.toDoubleOrNull()?.toPriceFormat() ?: "0.00"
                bookingActivity.dGrandPrice =
                    bookingActivity.recommendationResponse?.data?.price_change?.toDoubleOrNull() ?: 0.0
                bookingActivity.dMainPriceWithoutDisc =
                    bookingActivity.recommendationResponse?.data?.price_change?.toDoubleOrNull() ?: 0.0
                val tvwWarningLabel: TextView = bookingActivity.findViewById(R.id.tvwWarningLabel)
                tvwWarningLabel.text = bookingActivity.getString(R.string.price_has_changed)
                val tvwWarningSubLabel: TextView =
                    bookingActivity.findViewById(R.id.tvwWarningSubLabel)
                // The warning text is built before SAR is normalised, so it shows the currency
                // string as received.
                tvwWarningSubLabel.text = bookingActivity.getString(
                    R.string.price_has_changed_to,
                    bookingActivity.strGrandTotalPrice + " " + bookingActivity.strCurrency
                )
                // Set only in this branch; nothing in this callback resets it to false.
                bookingActivity.isPriceChanged = true
            }
            if (!TextUtils.isEmpty(bookingActivity.strCurrency)) {
                // Only a case-insensitive match of SAR is swapped for the localised resource
                // string; other currency codes are shown as sent.
                if (bookingActivity.strCurrency?.toUpperCase(Locale.ENGLISH) == "SAR") {
                    bookingActivity.strCurrency = bookingActivity.getString(R.string.sar)
                }
            }
            // A promo has the final say on price: netPrice replaces the fare or price-change
            // total. Each breakdown string is replaced only when its promo amount is above zero,
            // so a zero promo tax keeps the fare-details tax text.
            if (bookingActivity
                    .recommendationResponse?.data?.promo != null
            ) {
                bookingActivity.dGrandPrice =
                    bookingActivity.recommendationResponse?.data?.promo?.netPrice ?:0.0.toDouble()
                bookingActivity.dMainPriceWithoutDisc =
                    bookingActivity.recommendationResponse?.data?.promo?.netPrice ?:0.0.toDouble()
                // Unlike the fare path, a missing formattedNetPrice leaves the total text empty
                // rather than "0".
                bookingActivity.strGrandTotalPrice = bookingActivity.recommendationResponse?.data?.promo?.formattedNetPrice ?:""
                if ((bookingActivity.recommendationResponse?.data?.promo?.tax ?:0.0 )> 0) bookingActivity.strTaxAmount = bookingActivity.recommendationResponse?.data?.promo?.formattedTaxWithVat.toString() + " " + bookingActivity.strCurrency
                if ((bookingActivity.recommendationResponse?.data?.promo?.baseFare ?: 0.0)> 0) bookingActivity.strBaseFare = bookingActivity.recommendationResponse?.data?.promo?.formattedBaseFare.toString() + " " + bookingActivity.strCurrency
                if ((bookingActivity.recommendationResponse?.data?.promo?.getServiceFee() ?: 0.0)> 0) bookingActivity.strServiceFee = bookingActivity.recommendationResponse?.data?.promo?.formattedServiceFee.toString() + " " + bookingActivity.strCurrency
                // Payment-type discounts are applied only when the promo reports one as available
                // and the available_promo list is present.
                if (bookingActivity.recommendationResponse?.data?.promo?.hasAvailablePromo() == true && bookingActivity
                        .recommendationResponse?.data?.promo?.available_promo != null
                ) {
                    bookingActivity.setDiscountFromPaymentTypes()
                }
            }
            // The label is built from the settled total; the no-seats branch below may replace it.
            bookingActivity.strBook =
                bookingActivity.getString(R.string.book, bookingActivity.strGrandTotalPrice + " " + bookingActivity.strCurrency)
            val tvwCurrencyTotalTrip: TextView =
                bookingActivity.findViewById(R.id.tvwCurrencyTotalTrip)
            tvwCurrencyTotalTrip.visibility = View.VISIBLE
            // Runs after every price field is set and before the seat-availability check.
            bookingActivity.displayAvailablePaymentTypes()
            // With no seats left the screen switches to wait-and-book: the total becomes the
            // any-price text, the max-budget card is shown with edits routed to the activity's
            // listener, and the currency label is hidden again.
            if (bookingActivity.recommendationResponse != null &&
                bookingActivity.recommendationResponse?.data != null &&
                bookingActivity.recommendationResponse?.data?.seats_availability == 0) {
                val cardWarning: CardView = bookingActivity.findViewById(R.id.cardWarning)
                cardWarning.visibility = View.VISIBLE
                val cardMaxBudget: CardView = bookingActivity.findViewById(R.id.cardMaxBudget)
                cardMaxBudget.visibility = View.VISIBLE
                bookingActivity.strBook = bookingActivity.getString(R.string.wait_and_book)
                val btnBook: Button = bookingActivity.findViewById(R.id.btnBook)
                btnBook.background = ContextCompat.getDrawable(bookingActivity, R.drawable.button_tertiary)
                val tvwTripTotalLabel: TextView = bookingActivity.findViewById<View>(R.id.tvwTripTotalLabel) as TextView
                tvwTripTotalLabel.text = bookingActivity.getString(R.string.your_max_budget)
                bookingActivity.strGrandTotalPrice = bookingActivity.getString(R.string.any_price)
                val txtMaxBudget: EditText = bookingActivity.findViewById(R.id.txtMaxBudget)
                txtMaxBudget.addTextChangedListener(bookingActivity.maxBudgetTextChangedListener)
                val imgInfo: ImageView = bookingActivity.findViewById<View>(R.id.imgInfo) as ImageView
                imgInfo.setOnClickListener(RecommendationsClickListener2(this))
                val tvwCurrencyTotalTrip2: TextView =
                    bookingActivity.findViewById(R.id.tvwCurrencyTotalTrip)
                tvwCurrencyTotalTrip2.visibility = View.GONE
            }
            // Writes the final label, currency and total to the views whichever branch ran above,
            // then asks the activity to re-check the book button.
            val btnBook: Button = bookingActivity.findViewById(R.id.btnBook)
            btnBook.text = bookingActivity.strBook
            val tvwCurrencyTotalTrip2: TextView =
                bookingActivity.findViewById(R.id.tvwCurrencyTotalTrip)
            tvwCurrencyTotalTrip2.text = bookingActivity.strCurrency
            val tvwTotalPrice: TextView = bookingActivity.findViewById(R.id.tvwTotalPrice)
            tvwTotalPrice.text = bookingActivity.strGrandTotalPrice
            bookingActivity.validateBookAndPayButton()
            val imgInfo: ImageView = bookingActivity.findViewById<View>(R.id.imgInfo) as ImageView
            // The no-seats branch already attached its own listener; a null seats_availability
            // also counts as not zero here and gets RecommendationsClickListener3.
            if (bookingActivity.recommendationResponse?.data?.seats_availability != 0) imgInfo.setOnClickListener(RecommendationsClickListener3(this))
        } else {
            // Reached for non-2xx replies and for a successful reply with no body.
            Log.d(bookingActivity.TAG, "Else block")
            var sErrorCode = ""
            var sErrorMessage = ""
            try {
                // Any failure reading or parsing the error body, including a missing error_message
                // or code key, is caught below, leaving sErrorCode empty and the message generic.
                val json: String? = response.errorBody()?.string()
                val jsonObject = JSONObject(json)
                sErrorMessage = jsonObject
                    .getString("error_message").uppercase(Locale.ENGLISH)
                sErrorCode = jsonObject.getString("code").uppercase(Locale.ENGLISH)
                // The match uses the upper-cased message text, not the code; "Flight not
                // operational" becomes "FLIGHT NOT OPERATIONAL" and sets the flag.
                if (sErrorMessage == "FLIGHT NOT OPERATIONAL") {
                    bookingActivity.isNotOperational =  true
                }
                Log.e(
                    "BookingSummaryActivity",
                    "onResponse: $jsonObject"
                )
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("BookingSummaryActivity", "onResponse: ", e)
                sErrorMessage = bookingActivity.getString(R.string.something_went_wrong)
            }
            // Set before the branch so the not-operational path shows this label on the button.
            bookingActivity.strBook = bookingActivity.getString(R.string.wait_and_book)
            // This tests the activity field, so a flag already set true by an earlier response
            // also selects this path even when this error differs.
            if (bookingActivity.isNotOperational) {
                val cardWarning: CardView = bookingActivity.findViewById(R.id.cardWarning)
                cardWarning.visibility = View.VISIBLE
                val cardMaxBudget: CardView = bookingActivity.findViewById(R.id.cardMaxBudget)
                cardMaxBudget.visibility = View.VISIBLE
                val tvwCurrencyTotalTrip: TextView =
                    bookingActivity.findViewById(R.id.tvwCurrencyTotalTrip)
                tvwCurrencyTotalTrip.setText("")
                val imgInfo: ImageView = bookingActivity.findViewById<View>(R.id.imgInfo) as ImageView
                imgInfo.setOnClickListener(RecommendationsClickListener4(this))
                val tvwWarningLabel: TextView = bookingActivity.findViewById(R.id.tvwWarningLabel)
                tvwWarningLabel.text =
                    bookingActivity.getString(R.string.flight_not_operational)
                bookingActivity.isSeatsAvailable = false
                val tvwWaitForPriceDrop: TextView =
                    bookingActivity.findViewById(R.id.tvwWaitForPriceDrop)
                tvwWaitForPriceDrop.text =
                    bookingActivity.getString(R.string.choose_other_flight)
                val tvwTripTotalLabel: TextView = bookingActivity.findViewById(R.id.tvwTripTotalLabel)
                tvwTripTotalLabel.text = bookingActivity.getString(R.string.your_max_budget)
                val tvwTotalPrice: TextView = bookingActivity.findViewById(R.id.tvwTotalPrice)
                tvwTotalPrice.text = bookingActivity.getString(R.string.any_price)
                val btnBook: Button = bookingActivity.findViewById(R.id.btnBook)
                btnBook.text = bookingActivity.strBook
                // Unavailable mode is entered without a dialog: the screen stays open, a snackbar
                // explains why and the book button is re-validated.
                bookingActivity.setUnavailableModeViews()
                SystemLib.showSnackBarError(
                    bookingActivity.findViewById<LinearLayout>(R.id.activity_booking_summary),
                    bookingActivity.getString(R.string.flight_not_operational),
                    Toast.LENGTH_SHORT
                )
                bookingActivity.validateBookAndPayButton()
            } else {
                // Set for every error other than not-operational, before any dialog is chosen.
                bookingActivity.hasErrorRecommendation = true
                if (!bookingActivity.isFinishing) {
                    // Known server codes pick the dialog message and action text. Any other code,
                    // including the empty one left after a parse failure, falls to else, which
                    // appends the server or generic message.
                    when (sErrorCode) {
                        "FA_ERR_01" -> SystemLib.displayErrorInBookingSummary(
                            bookingActivity,
                            bookingActivity.getString(R.string.something_went_wrong),
                            bookingActivity.getString(R.string.an_error_occured_for_this_flight),
                            bookingActivity.getString(R.string.choose_other_flight),
                            RecommendationsClickListener5(this),
                            false
                        )

                        "FA_ERR_02" -> SystemLib.displayErrorInBookingSummary(
                            bookingActivity,
                            bookingActivity.getString(R.string.something_went_wrong),
                            bookingActivity.getString(R.string.flight_not_operational),
                            bookingActivity.getString(R.string.search_other_flight),
                            RecommendationsClickListener6(this),
                            false
                        )

                        "FA_ERR_03" -> SystemLib.displayErrorInBookingSummary(
                            bookingActivity,
                            bookingActivity.getString(R.string.something_went_wrong),
                            bookingActivity.getString(R.string.error_while_booking_your_flight),
                            bookingActivity.getString(R.string.choose_other_flight),
                            RecommendationsClickListener7(this),
                            false
                        )

                        "FA_ERR_04" -> SystemLib.displayErrorInBookingSummary(
                            bookingActivity,
                            bookingActivity.getString(R.string.something_went_wrong),
                            bookingActivity.getString(R.string.flight_is_not_bookable),
                            bookingActivity.getString(R.string.search_other_flight),
                            RecommendationsClickListener8(this),
                            false
                        )

                        else -> SystemLib.displayErrorInBookingSummary(
                            bookingActivity,
                            bookingActivity.getString(R.string.something_went_wrong),
                            bookingActivity.getString(R.string.an_error_occured_for_this_flight) + "\n" + sErrorMessage,
                            bookingActivity.getString(R.string.choose_other_flight),
                            RecommendationsClickListener9(this),
                            false
                        )
                    }
                }
            }
        }
        // Reached by both the success and error paths, but not after the early return for missing
        // pricing.
        bookingActivity.hideShimmerLoadingPaymentTypes()
        bookingActivity.hideLoadingView()
        // The wallet check runs only when the reply was successful with a body, using the switch's
        // current checked state.
        if (response.isSuccessful && body != null) {
            val switchUseWalletFirst: SwitchCompat =
                bookingActivity.findViewById(R.id.switchUseWalletFirst)
            bookingActivity.checkIfWalletIsEnoughForTripPrice(switchUseWalletFirst.isChecked)
        }
        // These also run after error responses, so passengers and the summary are loaded even when
        // an error dialog is shown.
        bookingActivity.logEventsBeginCheckoutAvailable()
        bookingActivity.loadPassengers()
        bookingActivity.setSummaryDetails()
    }

    /**
     * Called when no HTTP response was processed. It hides the loaders and shows a snackbar, but
     * unlike onResponse it does not load passengers or the summary.
     */
    override fun onFailure(
        call: Call<ResponseBody?>,
        t: Throwable
    ) {
        bookingActivity.hideShimmerLoadingPaymentTypes()
        bookingActivity.hideLoadingView()
        // Receives the throwable and two fallback texts and returns the message shown in the
        // snackbar.
        val sErrorMessage: String = SystemLib.generateFailureErrorMessage(
            t,
            bookingActivity.getString(R.string.unstable_conn),
            bookingActivity.getString(R.string.unable_to_process_request),
            "BookingSummaryActivity"
        )
        SystemLib.showSnackBarError(
            bookingActivity.findViewById<LinearLayout>(R.id.activity_booking_summary),
            sErrorMessage,
            Toast.LENGTH_SHORT
        )
        Log.d(bookingActivity.TAG, "onFailure: " + t.message)
    }
}
