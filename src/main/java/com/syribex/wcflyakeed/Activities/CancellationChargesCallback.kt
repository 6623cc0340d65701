/*
 * Handles the server's answer to a cancellation-charge query for a hotel booking and turns it into
 * either a confirmation dialog or an error snackbar on the booking details screen. Retrofit calls
 * onResponse for any HTTP reply and onFailure when no usable reply arrives, and both first hide
 * the activity's loading view. When cancelling is allowed, the dialog text depends on whether
 * cancellation is free, on which hotel policy covers today, or on there being no policies.
 * Confirming the dialog calls the activity's cancelBooking with its bookingID and the free flag.
 * In every other case only a snackbar appears.
 */
package com.syribex.wcflyakeed.Activities

import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RelativeLayout

import com.syribex.wcflyakeed.HotelsApiModels.CancellationChargeResponse
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib

import java.io.IOException
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the activity so the callbacks can read its strings, bookingID and TAG and show views on
 * it.
 */
internal class CancellationChargesCallback(val activity: HotelBookingDetailsActivity) : Callback<CancellationChargeResponse> {

    override fun onResponse(call: Call<CancellationChargeResponse>, response: Response<CancellationChargeResponse>) {
        val cancelBookingDetails = response.body()
        activity.hideLoadingView()
        // A successful status with an empty body also falls to the error branch.
        if (response.isSuccessful && cancelBookingDetails != null) {
            // The current time is read once and compared against each policy's date range below.
            val c = Date()
            var isFree = false
            // With no cancellation checker the booking is treated as not free.
            if (cancelBookingDetails.data.data.cancellation_checker != null) {
                isFree = cancelBookingDetails.data.data.cancellation_checker.free
            }
            if (cancelBookingDetails.data.isAllowedToCancel) {
                if (isFree) {
                    val cn = cancelBookingDetails.data.data.cancellation_checker.deadline
                    // Fee text of the first policy, or an empty string when the policies are
                    // missing or empty.
                    val cf = cancelBookingDetails.data.data.hotel_policies?.policies?.firstOrNull()?.cancellationFeeFormatted ?: ""
                    // API 24 and above take an explicit mode flag, while older releases only have
                    // the single-argument form.
                    val msg = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(activity.getString(R.string.free_cancel_msg, activity.getString(R.string.free), cn, cf), Html.FROM_HTML_MODE_COMPACT)
                    } else {
                        Html.fromHtml(activity.getString(R.string.free_cancel_msg, activity.getString(R.string.free), cn, cf))
                    }
                    // toString drops the HTML spans, so the dialog shows plain text; the negative
                    // button does nothing.
                    SystemLib.displayQuestionMessage(activity, activity.getString(R.string.cancel_hotel_booking), msg.toString(), activity.getString(R.string.yes_and_cancel), activity.getString(R.string.no), View.OnClickListener { activity.cancelBooking(activity.bookingID, isFree) }, View.OnClickListener { })
                } else {
                    // A missing policy block or list is presented as non-refundable, though the
                    // user may still confirm the cancellation.
                    if (cancelBookingDetails.data.data.hotel_policies != null) {
                        if (cancelBookingDetails.data.data.hotel_policies.policies != null) {
                            // Ask about the first policy whose period covers the current date
                            for (policy in cancelBookingDetails.data.data.hotel_policies.policies) {
                                val startDate = policy.startDate
                                val endDate = policy.endDate
                                var sd = Date()
                                var ed = Date()
                                try {
                                    sd = SystemLib.apiDateFormatter.parse(startDate)
                                    try {
                                        ed = SystemLib.apiDateFormatter.parse(endDate)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }

                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                // A policy matches when now lies strictly inside its range or
                                // equals either bound to the millisecond. For example, with a
                                // start of 1 June, an end of 10 June and now on 5 June, the policy
                                // matches. If no policy matches, no dialog appears.
                                if ((c.after(sd) && c.before(ed)) || c == sd || c == ed) {
                                    val description = policy.description
                                    SystemLib.displayQuestionMessage(activity, activity.getString(R.string.cancel_hotel_booking), description + " " + activity.getString(R.string.are_you_sure_cancel_booking), activity.getString(R.string.yes_and_cancel), activity.getString(R.string.no), View.OnClickListener { activity.cancelBooking(activity.bookingID, isFree) }, View.OnClickListener { })
                                    break
                                }
                            }
                        } else {
                            SystemLib.displayQuestionMessage(activity, activity.getString(R.string.cancel_hotel_booking), activity.getString(R.string.this_booking_is_non_refundable), activity.getString(R.string.yes_and_cancel), activity.getString(R.string.no), View.OnClickListener { activity.cancelBooking(activity.bookingID, isFree) }, View.OnClickListener { })
                        }
                    } else {
                        SystemLib.displayQuestionMessage(activity, activity.getString(R.string.cancel_hotel_booking), activity.getString(R.string.this_booking_is_non_refundable), activity.getString(R.string.yes_and_cancel), activity.getString(R.string.no), View.OnClickListener { activity.cancelBooking(activity.bookingID, isFree) }, View.OnClickListener { })
                    }
                }
            } else {
                // The server says cancellation is not allowed, so no dialog is offered.
                SystemLib.showSnackBarError(activity.findViewById<RelativeLayout>(R.id.activity_hotel_booking_details), activity.getString(R.string.cant_cancel_this_booking), -1)
            }
        } else {
            var msg: String? = activity.getString(R.string.an_error_occured_during_cancellation)
            try {
                // Reading the error body can throw IOException, and the body is only logged; the
                // user always sees the generic message.
                val errorResponse = response.errorBody()?.string()
                if (!TextUtils.isEmpty(errorResponse)) {
                    Log.e(activity.TAG, errorResponse ?: "")
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            SystemLib.showSnackBarError(activity.findViewById<RelativeLayout>(R.id.activity_hotel_booking_details), msg!!, -1)
        }
    }

    override fun onFailure(call: Call<CancellationChargeResponse>, t: Throwable) {
        t.printStackTrace()
        activity.hideLoadingView()
        SystemLib.generateFailureErrorMessage(t, activity.getString(R.string.unstable_conn), activity.getString(R.string.unable_to_load_booking_details), activity.TAG)
        // Whatever the failure, the snackbar shows the same cancellation error text.
        SystemLib.showSnackBarError(activity.findViewById<RelativeLayout>(R.id.activity_hotel_booking_details),
            activity.getString(R.string.an_error_occured_during_cancellation), -1)
    }
}
