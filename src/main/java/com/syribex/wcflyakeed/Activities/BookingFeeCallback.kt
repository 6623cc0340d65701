/*
 * Handles the booking-fee response for the booking summary screen in one of two modes, chosen by
 * the constructor flag: voucher validation, or a full load of the fee and payment options. Each
 * response body is first stored on the activity. The branches then read that stored copy, write
 * derived state back into activity fields (fee, wallet flags, selected corporate account and
 * purpose) and toggle views to match. Other activity methods such as computeAndSetTotalMaxBudget
 * and enableCorporatePayment are called only after the fields they depend on have been set. Both
 * callbacks end by hiding the loaders.
 */
package com.syribex.wcflyakeed.Activities

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.syribex.wcflyakeed.ApiModels.BookingFeeResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.toPriceFormat
import com.syribex.wcflyakeed.utils.SystemLib
import com.squareup.picasso.Picasso

import java.io.IOException

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The mode is fixed when the callback is built, so each request needs its own instance with the
 * right flag. The callback keeps no state of its own beyond the activity reference.
 */
class BookingFeeCallback(val activity: BookingSummaryActivity, private val isCheckVoucher: Boolean): Callback<BookingFeeResponse> {

    override fun onResponse(call: Call<BookingFeeResponse>, response: Response<BookingFeeResponse>) {
        // An error response has no body (Retrofit's body() is null), so a refused voucher check
        // keeps the booking fees already loaded.
        response.body()?.let { activity.bookingFeeResponse = it }
        // isSuccessful covers HTTP 2xx. For error statuses the code below shows either a voucher
        // field error or a snackbar, depending on the mode.
        if (response.isSuccessful) {
            if (isCheckVoucher) {
                // Clearing the old error first stops a previously rejected code from leaving stale
                // text when this one is accepted.
                activity.findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null
                // The check reads the response just stored. A missing data object compares as not
                // true and goes to the invalid branch.
                if (activity.bookingFeeResponse?.data?.validVoucher() == true) {
                    activity.findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.VISIBLE
                    activity.isVoucherValid = true
                    activity.voucherInfo = activity.bookingFeeResponse?.data?.voucher_info

                    // This default label is the raw discount followed by the app's default
                    // currency code, and it is kept for every discount_type except "FIXED".
                    var voucherAppliedText = activity.voucherInfo?.discount.toString() + " " + FlyAkeedApp.getInstance()?.defaultCurrency?.getCodeTranslated(activity)
                    // A "FIXED" voucher shows a negative amount in the voucher's own currency and
                    // triggers a recompute of the maximum budget. Other types keep the default
                    // label and skip that recompute.
                    if (activity.voucherInfo?.voucher_info?.discount_type == "FIXED") {
                        voucherAppliedText = "- ${activity.voucherInfo?.discount_info?.discountAmount?.toPriceFormat()} ${activity.voucherInfo?.voucher_info?.getCurrency(activity)}"

                        activity.computeAndSetTotalMaxBudget()
                    }

                    // Wallet coverage is rechecked with the switch's current state because the
                    // voucher may change the amount due.
                    activity.checkIfWalletIsEnoughForTripPrice(activity.findViewById<SwitchCompat>(R.id.switchUseWalletFirst).isChecked)
                    activity.findViewById<TextView>(R.id.tvwVoucherDiscount).text = voucherAppliedText
                } else {
                    activity.isVoucherValid = false
                    activity.findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = true
                    activity.findViewById<TextInputLayout>(R.id.tlVoucherCode).error = activity.getString(R.string.invalid_voucher_code)
                }
            } else {
                // Both sources are strings. point_deduction is used when miles go first, and
                // booking_fees otherwise. For example, "25.5" gives 25.5, while a missing or
                // non-numeric value such as "abc" gives 0.0.
                activity.nBookingFee = if (activity.bookingFeeResponse?.data?.isUseMilesFirst == true)
                    activity.bookingFeeResponse?.data?.point_deduction?.toDoubleOrNull() ?: 0.0 else
                    activity.bookingFeeResponse?.data?.booking_fees?.toDoubleOrNull() ?: 0.0
                val bookingFeesStr = activity.nBookingFee.toPriceFormat()

                activity.findViewById<TextView>(R.id.tvwConfirmationFeesLabel).visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.tvwConfirmationFeesLabel).text = ""

                // The unit follows the same flag as the fee source: the miles label, or the
                // activity's selected currency code.
                if (activity.bookingFeeResponse?.data?.isUseMilesFirst == true) {
                    activity.findViewById<TextView>(R.id.tvwConfirmationFeesLabel).text = "+${bookingFeesStr} ${activity.getString(R.string.miles)} (${activity.getString(R.string.confirmation_fee)})"
                } else {
                    activity.findViewById<TextView>(R.id.tvwConfirmationFeesLabel).text = "+${bookingFeesStr} ${activity.currencySelected?.getCodeTranslated(activity)} (${activity.getString(R.string.confirmation_fee)})"
                }

                // A null payment_methods hides the credit-card line and the wallet row and turns
                // off use-wallet-first. It leaves the SADAD row untouched.
                if (activity.bookingFeeResponse?.data?.payment_methods != null) {
                    activity.hasUseWalletFirst = activity.bookingFeeResponse?.data?.payment_methods?.isShowWallet == true
                    if (activity.hasUseWalletFirst) {
                        // Missing wallet points are passed as 0.0.
                        activity.setWalletPoints(activity.bookingFeeResponse?.data?.payment_methods?.user_wallet?.walletPoints ?: 0.0)

                        activity.findViewById<RelativeLayout>(R.id.relUseWalletFirst).visibility = View.VISIBLE
                        activity.findViewById<SwitchCompat>(R.id.switchUseWalletFirst).visibility = View.VISIBLE

                        // The restriction note depends on an activity flag, not on this response.
                        if (activity.isWalletRestrictedToFlightType)
                            activity.findViewById<TextView>(R.id.tvwWalletBreakdownRestricted).visibility = View.VISIBLE
                        else
                            activity.findViewById<TextView>(R.id.tvwWalletBreakdownRestricted).visibility = View.GONE
                    } else {
                        activity.findViewById<RelativeLayout>(R.id.relUseWalletFirst).visibility = View.GONE
                        activity.findViewById<SwitchCompat>(R.id.switchUseWalletFirst).visibility = View.GONE
                        // Turning the flag off while its switch is hidden stops a choice the user
                        // cannot see from staying in effect.
                        activity.isUseWalletFirst = false
                    }
                    activity.setWalletColorStatus()

                    // For Displaying eSal or SADAD
                    if (activity.bookingFeeResponse?.data?.payment_methods?.isShowEsal == true) {
                        activity.findViewById<View>(R.id.lineCreditCard).visibility = View.VISIBLE
                    } else {
                        // Only the hidden case also hides the SADAD row. When eSal is shown, the
                        // SADAD row keeps its current visibility.
                        activity.findViewById<View>(R.id.lineCreditCard).visibility = View.GONE
                        activity.findViewById<RelativeLayout>(R.id.relSadadPayment).visibility = View.GONE
                    }
                } else {
                    activity.findViewById<View>(R.id.lineCreditCard).visibility = View.GONE
                    activity.findViewById<RelativeLayout>(R.id.relUseWalletFirst).visibility = View.GONE
                    activity.findViewById<SwitchCompat>(R.id.switchUseWalletFirst).visibility = View.GONE
                    activity.isUseWalletFirst = false
                }

                // Determines whether there is a corporate account or not
                val hasCorporate = activity.bookingFeeResponse?.data?.payment_methods?.isShowCorporate ?: false
                // A missing isShowCorporate counts as false. The corporate section is then hidden
                // and corporate payment is switched off.
                if (hasCorporate) {
                    activity.findViewById<View>(R.id.lineCorporate).visibility = View.VISIBLE

                    // When isShowCorporate is true but the list is null or empty, only the line is
                    // shown and the selection fields keep their values.
                    if (!activity.bookingFeeResponse?.data?.payment_methods?.corp_list.isNullOrEmpty()) {
                        activity.nCorpListTotal = activity.bookingFeeResponse?.data?.payment_methods?.corp_list?.size ?: 0
                        val corpMapTemp = mutableMapOf<String, UserProfile.CorpAccount>()
                        // Resetting the flag before the loop keeps a match from an earlier
                        // response from carrying over.
                        activity.isMatchedCorp = false
                        for (corpAcc in (activity.bookingFeeResponse?.data?.payment_methods?.corp_list ?: mutableListOf())) {
                            corpMapTemp[corpAcc.corp_id] = corpAcc

                            // An account is kept if the server marks it current or its id equals
                            // the previous selection. The loop does not break, so the last match
                            // wins. For example, with [A (current), B] and B selected before, B
                            // stays selected.
                            if (corpAcc.isCurrentlySelected || TextUtils.equals(activity.corporateSelected?.corp_id, corpAcc.corp_id)) {
                                activity.corporateSelected = corpAcc
                                activity.isMatchedCorp = true
                            }
                        }

                        if (!activity.isMatchedCorp) {
                            activity.corporateSelected = activity.bookingFeeResponse?.data?.payment_methods?.corp_list?.first()
                        }
                        activity.findViewById<TextView>(R.id.tvwCorporateSelected).text = activity.corporateSelected?.commercial_name

                        if (activity.corporateSelected?.business_purpose_type != null) {
                            activity.nPurposeTotal = activity.corporateSelected?.business_purpose_type?.size ?: 0
                            for (purposeType in activity.corporateSelected?.business_purpose_type ?: mutableListOf()) {
                                // This keeps the earlier purpose choice across reloads by swapping
                                // in the fresh object with the same _id. If no _id matches, the
                                // first purpose in the list is selected.
                                if (TextUtils.equals(purposeType._id, activity.purposeSelected?._id)) {
                                    activity.purposeSelected = purposeType
                                    break
                                }
                            }
                            // The identity check shows whether the loop swapped in an object from
                            // this list. If not, the first purpose is used, or null for an empty
                            // list. For example, a previous _id "p2" with [p1, p3] gives p1.
                            if (activity.corporateSelected?.business_purpose_type?.none { it === activity.purposeSelected } == true)
                                activity.purposeSelected = activity.corporateSelected?.business_purpose_type?.firstOrNull()
                        } else {
                            // business_purpose_type is null on this path, so the safe-call chain
                            // sets purposeSelected to null.
                            activity.purposeSelected = activity.corporateSelected?.business_purpose_type?.first()
                        }
                        activity.findViewById<TextView>(R.id.tvwPurposeSelected).text = activity.purposeSelected?.name

                        // Handle visibility of corp purpose switch
                        if ((activity.corporateSelected?.business_purpose_type?.size ?: 0) > 1) {
                            activity.findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).visibility = View.VISIBLE
                        } else {
                            activity.findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).visibility = View.GONE
                        }

                        // Init logo
                        if (!TextUtils.isEmpty(activity.corporateSelected?.logo))
                            // With an empty logo, the image view keeps whatever it last displayed.
                            Picasso.get().load(activity.corporateSelected?.logo).into(activity.findViewById<ImageView>(R.id.imgCorporateLogo))

                        // The arrow and tap handler appear only when there is more than one
                        // account. With a single account the listener is removed, so the row
                        // cannot be tapped.
                        if (activity.nCorpListTotal > 1) {
                            activity.findViewById<ImageView>(R.id.imgCorporateArrowLogo).visibility = View.VISIBLE
                            activity.findViewById<RelativeLayout>(R.id.relCorporateSelection).setOnClickListener(CorporateSelectClickListener(this))
                        } else {
                            activity.findViewById<ImageView>(R.id.imgCorporateArrowLogo).visibility = View.INVISIBLE
                            activity.findViewById<RelativeLayout>(R.id.relCorporateSelection).setOnClickListener(null)
                        }

                        if (activity.nPurposeTotal > 1) {
                            activity.findViewById<ImageView>(R.id.imgPurposeArrowLogo).visibility = View.VISIBLE
                            activity.findViewById<RelativeLayout>(R.id.relPurposeSelect).setOnClickListener(BookingFeeCostCenterListener(this))
                        } else {
                            activity.findViewById<ImageView>(R.id.imgPurposeArrowLogo).visibility = View.INVISIBLE
                            activity.findViewById<RelativeLayout>(R.id.relPurposeSelect).setOnClickListener(null)

                            if (activity.purposeSelected == null)
                                activity.findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).visibility = View.GONE
                        }

                        // For a business-trip flight, corporate payment is turned on automatically
                        // after the account and purpose are set.
                        if (FlyAkeedApp.getInstance()?.isBusinessTripFlight() == true) {
                            activity.isCorporatePayment = true
                            activity.enableCorporatePayment()
                        }
                    }
                } else {
                    activity.findViewById<RelativeLayout>(R.id.relCorporatePayment).visibility = View.GONE
                    activity.findViewById<View>(R.id.lineCorporate).visibility = View.GONE
                    activity.isCorporatePayment = false
                }
            }
        } else {
            if (isCheckVoucher) {
                // The generic message stays unless the error body parses as an object with
                // data.message.
                var errorMsg = activity.getString(R.string.invalid_voucher_code)

                try {
                    val responseBodyStr = response.errorBody()?.string()
                    // A null body, non-JSON text or a missing key throws here. The exception is
                    // caught below, so the default message is shown.
                    val jsonObject = JSONObject(responseBodyStr)
                    val dataObj = jsonObject.getJSONObject("data")
                    errorMsg = dataObj.getString("message")
                    Log.e("BookingSummaryActivity", "onResponse: $responseBodyStr")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                activity.findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = true
                activity.findViewById<TextInputLayout>(R.id.tlVoucherCode).error = errorMsg
            } else try {
                val errMsg = SystemLib.generateErrorMessage(response.errorBody()?.string(),
                    activity.getString(R.string.unable_to_get_booking_fee),
                    activity.getString(R.string.unable_to_process_request),
                    "BookingSummaryActivity")
                SystemLib.showSnackBarError(activity.findViewById<LinearLayout>(R.id.activity_booking_summary),
                    errMsg, Snackbar.LENGTH_LONG)
            } catch (e: IOException) {
                e.printStackTrace()
                SystemLib.showSnackBarError(activity.findViewById<LinearLayout>(R.id.activity_booking_summary),
                    activity.getString(R.string.unstable_conn), Snackbar.LENGTH_LONG)
            }
        }

        activity.hideShimmerLoadingPaymentTypes()
        activity.hideLoadingView()

        // Hide the progress bar here
        activity.findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
        // The checkout-unavailable event is logged for each fee-load response, successful or not.
        // It is never logged for voucher checks, and onFailure does not log it either.
        if (!isCheckVoucher) {
            activity.logEventsBeginCheckoutUnavailable()
        }
    }

    /**
     * A transport failure in either mode ends here, and the main loaders, shimmer and voucher
     * progress are hidden.
     */
    override fun onFailure(call: Call<BookingFeeResponse>, t: Throwable) {
        activity.hideLoadingView()
        activity.hideShimmerLoadingPaymentTypes()
        activity.findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
        // generateFailureErrorMessage receives both fallback strings along with the throwable, and
        // the same screen-level snackbar is used as for HTTP errors.
        val errMsg = SystemLib.generateFailureErrorMessage(t, activity.getString(R.string.unstable_conn),
            activity.getString(R.string.unable_to_process_request),
            "BookingSummaryActivity")
        SystemLib.showSnackBarError(activity.findViewById<LinearLayout>(R.id.activity_booking_summary),
            errMsg, Snackbar.LENGTH_LONG)
    }
}
