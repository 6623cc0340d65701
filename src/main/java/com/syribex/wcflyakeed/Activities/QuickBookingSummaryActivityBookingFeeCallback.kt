/*
 * Handles the result of a booking-fee request for QuickBookingSummaryActivity in one of two modes,
 * chosen by isCheckVoucher: checking a voucher, or loading the booking fee and payment options. On
 * success it stores the response on the activity. Voucher mode then marks the voucher valid or
 * invalid and shows the discount. Fee mode sets the fee, the local-flight flag and which wallet,
 * Esal and corporate rows show, picks the default corporate account and purpose, and wires their
 * selection dialogs. All state is written to activity fields that activity methods such as
 * setTotalMaxBudget later read, and both outcomes end by hiding the progress indicators.
 */
package com.syribex.wcflyakeed.Activities

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.syribex.wcflyakeed.ApiModels.BookingFeeResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.UtilsDate
import com.syribex.wcflyakeed.utils.setHtmlText
import com.syribex.wcflyakeed.utils.toPriceFormat
import com.squareup.picasso.Picasso
import java.io.IOException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps no state of its own besides the owning activity and the mode flag; every result is pushed
 * straight into the activity's fields and views.
 */
class QuickBookingSummaryActivityBookingFeeCallback(
    private val activity: QuickBookingSummaryActivity,
    private val isCheckVoucher: Boolean
) : Callback<BookingFeeResponse> {

    /**
     * Runs on every HTTP response, including error codes. The body is stored first, then the
     * success or error branch runs. Only in fee mode is the checkout waitlist event logged, and
     * the progress indicators are hidden last whatever the outcome.
     */
    override fun onResponse(call: Call<BookingFeeResponse>, response: Response<BookingFeeResponse>) {

        // An unsuccessful response has no body (Retrofit's body() is null), so a refused voucher
        // check keeps the activity's previous fee response.
        response.body()?.let { activity.bookingFeeResponse = it }

        // A 2xx response with no body fails this test and is handled as an error, so both success
        // branches can rely on bookingFeeResponse being the response just received.
        if (response.isSuccessful && response.body() != null) {

            // Voucher mode changes only the voucher field, the discount text, the valid flag and
            // the budget and wallet checks; the payment rows are left as they were.
            if (isCheckVoucher) { // callback from check voucher request

                // Clears any error from an earlier attempt before the new result is judged.
                activity.findViewById<TextInputLayout>(R.id.tlVoucherCode).error = null


                // The comparison with true treats missing data, or a null result from
                // validVoucher(), as an invalid voucher.
                if (activity.bookingFeeResponse?.data?.validVoucher() == true) {

                    activity.findViewById<TextView>(R.id.tvwVoucherDiscount).visibility = View.VISIBLE
                    activity.isVoucherValid = true

                    activity.voucherInfo =activity.bookingFeeResponse?.data?.voucher_info

                    // Default text is the discount followed by the selected currency's translated
                    // code, so a discount of 10 with code USD reads "10 USD".
                    var str_discount = "${activity.voucherInfo?.discount} ${activity.currencySelected?.getCodeTranslated(activity)}"
                    // A FIXED discount replaces that text with "- " and the formatted
                    // discountAmount. If the amount is missing, the text is "0.00" plus the
                    // voucher's currency instead. Only this discount type recomputes the total max
                    // budget here.
                    if (activity.voucherInfo?.voucher_info?.discount_type == "FIXED") {
                        str_discount = activity.voucherInfo?.discount_info?.discountAmount?.toPriceFormat()?.let { "- " + it }
                                ?: ("0.00" + " " + activity.voucherInfo?.voucher_info?.getCurrency(activity))

                        // Recomputed before the wallet check below, so that check sees the total
                        // after the fixed discount.
                        activity.computeAndSetTotalMaxBudget()
                    }

                    // The wallet check reads the switch's current state, so a voucher result never
                    // turns the wallet-first option on or off.
                    val isUseWalletFirst = activity.findViewById<Switch>(R.id.switchUseWalletFirst)
                    activity.checkIfWalletIsEnoughForMaxPrice(isUseWalletFirst.isChecked())
                    // The discount text is set only after the budget and wallet updates above.
                    activity.findViewById<TextView>(R.id.tvwVoucherDiscount).text = str_discount
                } else {
                    // An invalid voucher clears the flag and shows the error, but the discount
                    // view and voucherInfo from an earlier valid check are not reset here.
                    activity.isVoucherValid = false
                    activity.findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = true
                    activity.findViewById<TextInputLayout>(R.id.tlVoucherCode).error = activity.getString(R.string.invalid_voucher_code)
                }
            } else {
                // A missing flag counts as not local.
                activity.isLocalFlight = activity.bookingFeeResponse?.data?.isLocalFlight == true

                // with miles first the fee comes from the point deduction
                if (activity.bookingFeeResponse?.data?.isUseMilesFirst() == true) {
                    // In miles-first mode the fee is the point deduction, parsed from a string.
                    // For example "12.5" gives 12.5, while a missing or unparsable value such as
                    // "abc" gives 0.0.
                    activity.nBookingFee = activity.bookingFeeResponse?.data?.point_deduction?.toDoubleOrNull()
                            ?: 0.00
                } else {
                    // The same parsing applies to booking_fees when miles are not used first.
                    val total_booking_fee = activity.bookingFeeResponse?.data?.booking_fees?.toDoubleOrNull()
                            ?: 0.00
                    activity.nBookingFee = total_booking_fee
                }

                val objPayMethod = activity.bookingFeeResponse?.data?.payment_methods

                // Without payment_methods, no payment row is touched and setTotalMaxBudget is not
                // called at the end of this block; the fee and local-flight flag are still
                // updated.
                if (objPayMethod != null) {
                    //wallet payment
                    activity.hasUseWalletFirst = activity.bookingFeeResponse?.data?.payment_methods?.isShowWallet() == true

                    // When the wallet is offered, its points go to the activity (0.0 if absent)
                    // and the row and switch are shown. isWalletRestrictedToFlightType is only
                    // read here, not set.
                    if (activity.hasUseWalletFirst) {
                        activity.setWalletPointsFromGetBookingFee(activity.bookingFeeResponse?.data?.payment_methods?.user_wallet?.getWalletPoints() ?: 0.00)

                        activity.findViewById<RelativeLayout>(R.id.relUseWalletFirst).visibility = View.VISIBLE
                        activity.findViewById<Switch>(R.id.switchUseWalletFirst).visibility = View.VISIBLE

                        if (activity.isWalletRestrictedToFlightType) {
                            activity.findViewById<TextView>(R.id.tvwWalletBreakdownRestricted).visibility = View.VISIBLE
                        } else {
                            activity.findViewById<TextView>(R.id.tvwWalletBreakdownRestricted).visibility = View.GONE

                        }
                    } else {
                        activity.findViewById<RelativeLayout>(R.id.relUseWalletFirst).visibility = View.GONE
                        activity.findViewById<Switch>(R.id.switchUseWalletFirst).visibility = View.GONE
                        // Hiding the switch also forces isUseWalletFirst off, so a wallet choice
                        // left from before cannot stay active while it cannot be seen.
                        activity.isUseWalletFirst = false
                    }
                    //end wallet payment

                    //esal payment
                    if (activity.bookingFeeResponse?.data?.payment_methods?.isShowEsal() == true) {
                        // The credit-card divider line is shown and hidden together with the Esal
                        // row.
                        activity.findViewById<RelativeLayout>(R.id.relEsalPayment).visibility = View.VISIBLE
                        activity.findViewById<View>(R.id.lineCreditCard).visibility = View.VISIBLE
                    } else {
                        // Clearing isEsalPayment when Esal is not offered stops a hidden method
                        // from staying selected.
                        activity.isEsalPayment = false
                        activity.findViewById<RelativeLayout>(R.id.relEsalPayment).visibility = View.GONE
                        activity.findViewById<View>(R.id.lineCreditCard).visibility = View.GONE
                    }
                    //end esal payment
                    //corporate payment
                    if (activity.bookingFeeResponse?.data?.payment_methods?.isShowCorporate() == true) {
                        // The corporate row is shown as soon as the server offers it. The defaults
                        // below are only computed when corp_list is present and non-empty;
                        // otherwise the row shows but the selection is left unchanged.
                        activity.findViewById<RelativeLayout>(R.id.relCorporatePayment).visibility = View.VISIBLE
                        activity.findViewById<View>(R.id.lineCorporate).visibility = View.VISIBLE

                        if (activity.bookingFeeResponse?.data?.payment_methods?.corp_list != null) {

                            if (activity.bookingFeeResponse?.data?.payment_methods?.corp_list?.isNotEmpty() == true) {
                                // This count later decides whether the account picker is
                                // clickable.
                                activity.nCorpListTotal = activity.bookingFeeResponse?.data?.payment_methods?.corp_list?.size ?: 0

                                val mapCorpaccounts = mutableMapOf<String, UserProfile.CorpAccount>()
                                // Reset before the scan so that a match from an earlier response
                                // does not carry over.
                                activity.isMatchedCorp = false
                                val corpAccounts = activity.bookingFeeResponse?.data?.payment_methods?.corp_list
                                        ?: arrayListOf()

                                // An account is chosen if the server flags it as current or its
                                // corp_id equals the previous selection. Later matches overwrite
                                // earlier ones: with a previous selection "B" and list
                                // [A(flagged), B], the result is B. With no previous selection,
                                // the empty string matches only an account with an empty id.
                                corpAccounts.forEach {

                                    mapCorpaccounts[it.corp_id] = it

                                    if (it.isCurrentlySelected || TextUtils.equals(activity.corporateSelected?.corp_id ?: "", it.corp_id)) {//setDefaults
                                        activity.corporateSelected = it
                                        activity.isMatchedCorp = true
                                    }

                                }

                                // The list is known to be non-empty here, so first() always has an
                                // element.
                                if (!activity.isMatchedCorp) {
                                    activity.corporateSelected = activity.bookingFeeResponse?.data?.payment_methods?.corp_list?.first()
                                }

                                activity.findViewById<TextView>(R.id.tvwCorporateSelected).text = activity.corporateSelected?.commercial_name

                                //logic for purpose selection
                                if (activity.corporateSelected?.business_purpose_type != null) {
                                    // nPurposeTotal is set only in this branch and later decides
                                    // whether the purpose picker is clickable.
                                    activity.nPurposeTotal = activity.corporateSelected?.business_purpose_type?.size ?: 0

                                    //keep the previously selected purpose if it is still in the list
                                    var purposeMatched = activity.corporateSelected?.business_purpose_type
                                            ?: arrayListOf()

                                    // The previous purpose is kept only if its _id is still in the
                                    // new account's list. The loop stops at the first match.
                                    var isPurposeMatched = false
                                    for (purpose in purposeMatched) {

                                        if (TextUtils.equals(purpose._id, activity.purposeSelected?._id)) {//setDefaults
                                            activity.purposeSelected = purpose
                                            isPurposeMatched = true
                                            break
                                        }

                                    }
                                    if (!isPurposeMatched) {
                                        // If there is no match, the first purpose is used, or null
                                        // when the list is empty.
                                        activity.purposeSelected = purposeMatched.firstOrNull()
                                    }

                                } else {
                                    // This branch runs only when business_purpose_type is null, so
                                    // the safe call yields null and clears the selected purpose.
                                    activity.purposeSelected = activity.corporateSelected?.business_purpose_type?.first()
                                }
                                // A null purpose sets the text to null, which leaves the TextView
                                // empty.
                                activity.findViewById<TextView>(R.id.tvwPurposeSelected).text = activity.purposeSelected?.name

                                // The purpose row is shown only when there is a real choice, that
                                // is, more than one purpose.
                                if ((activity.corporateSelected?.business_purpose_type?.size ?: 0) > 1) {
                                    activity.findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).visibility = View.VISIBLE
                                } else {
                                    activity.findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).visibility = View.GONE
                                }

                                // Picasso is asked to load only a non-empty logo path; otherwise
                                // the image view keeps whatever it showed before.
                                val logoPath = activity.corporateSelected?.logo ?: ""
                                if (!TextUtils.isEmpty(logoPath)) {
                                    Picasso.get().load("${activity.corporateSelected?.logo ?: ""}").into(activity.findViewById<ImageView>(R.id.imgCorporateLogo))
                                }

                                //corporate
                                if (activity.nCorpListTotal > 1) {
                                    activity.findViewById<ImageView>(R.id.imgCorporateArrowLogo).visibility = View.VISIBLE

                                    activity.findViewById<RelativeLayout>(R.id.relCorporateSelection).setOnClickListener {

                                        // The list is read again from the activity's current
                                        // response each time the row is clicked. Keying by corp_id
                                        // collapses duplicate ids to the last entry.
                                        val corpAccountsById = (activity.bookingFeeResponse?.data?.payment_methods?.corp_list
                                                ?: arrayListOf()).associateBy { it.corp_id }
                                        val strArrCorpList = arrayListOf<String>()
                                        // Starting at the account count acts as a "no match"
                                        // marker, one past the last valid index.
                                        var defaultIndex = corpAccountsById.count()

                                        //display corp list according to sequence index
                                        corpAccountsById.values.sortedBy { it.corp_sequence_index }
                                                .forEachIndexed { index, it ->
                                                    strArrCorpList.add(it.commercial_name)

                                                    if (TextUtils.equals(activity.corporateSelected?.corp_id ?: "", it?.corp_id) || it?.isCurrentlySelected == true) {
                                                        defaultIndex = index
                                                    }
                                                }

                                        // With no match, a blank item is appended so the marker
                                        // becomes a real index. For example, with 3 accounts and
                                        // none matched, defaultIndex 3 points at the added blank
                                        // fourth item.
                                        if (defaultIndex == corpAccountsById.count()) {
                                            strArrCorpList.add("")
                                        }

                                        // A list with a single item always starts at index 0;
                                        // longer lists start at the computed default.
                                        val dialog = if (strArrCorpList.size > 1) {
                                            BaseEnhancedActivity.Builder()
                                                    .activity(activity)
                                                    .title(activity.getString(R.string.corporate_selection))
                                                    .cancelable(true)
                                                    .range(defaultIndex)
                                                    .itemViewMode(BaseEnhancedActivity.ITEM_VIEW_PAY_METHOD)
                                                    .items(strArrCorpList)
                                                    .build()
                                        } else {
                                            BaseEnhancedActivity.Builder()
                                                    .activity(activity)
                                                    .title(activity.getString(R.string.corporate_selection))
                                                    .cancelable(true)
                                                    .range(0)
                                                    .itemViewMode(BaseEnhancedActivity.ITEM_VIEW_PAY_METHOD)
                                                    .items(strArrCorpList)
                                                    .build()
                                        }
                                        // The chosen text is mapped back to an account by
                                        // commercial_name, so the first account in map order with
                                        // that name is used.
                                        dialog.setOnItemClickedListener { which, text ->
                                            activity.corporateSelected = (corpAccountsById.filterValues { it.commercial_name.equals(text) }.values.first())
                                            activity.findViewById<TextView>(R.id.tvwCorporateSelected).text = activity.corporateSelected?.commercial_name ?: ""

                                            // Only an account whose isConfirmed is "0" shows the
                                            // spending-limit text; any other value hides it.
                                            if (activity.corporateSelected?.isConfirmed == "0") {

                                                val noLimitsLabel = activity.getString(R.string.no_limits_yet)
                                                // The format string starts with an HTML line break,
                                                // so the limit text begins on a new line when
                                                // rendered.
                                                val strFormat = "" + "<br/>" + activity.getString(R.string.limits_comment_section_dialog_format)

                                                var limitsTemp = activity.corporateSelected?.corp_limits?.limits
                                                var computedLimits = ""

                                                // Labels read "city - IATA"; a missing airport
                                                // leaves that part empty, e.g. " - " when neither is
                                                // known. Both come from the searched route.
                                                val depAirport = (activity.countryFrom?.getAddress()
                                                        ?: "") + " - " + (activity.countryFrom?.code
                                                        ?: "");
                                                // Built the same way as the departure label, from
                                                // countryTo.
                                                val arrAirport = (activity.countryTo?.getAddress()
                                                        ?: "") + " - " + (activity.countryTo?.code
                                                        ?: "");

                                                //insert departure and arrival airports into percentage label
                                                var percentageLabel = activity.corporateSelected?.corp_limits?.limits?.percentage_label
                                                // Both placeholders are replaced in the label; a
                                                // null label stays null.
                                                percentageLabel = percentageLabel?.replace("{DEPARTURE}", depAirport)
                                                percentageLabel = percentageLabel?.replace("{ARRIVAL}", arrAirport)

                                                // copy() creates a new limits object, so the
                                                // account's own percentage_label keeps its
                                                // placeholders and can be filled again on a later
                                                // selection.
                                                limitsTemp = limitsTemp?.copy(percentage_label = percentageLabel)

                                                // A no-limits result shows the plain label.
                                                // Otherwise the format is filled with the computed
                                                // time from created_date and the computed limits,
                                                // falling back to the no-limits label when none are
                                                // computed.
                                                if (limitsTemp?.isNoLimits() == true && limitsTemp.isNoLimits() == true) {
                                                    computedLimits = noLimitsLabel
                                                } else {

                                                    val label = activity.getString(R.string.spending_limit_to_be_confirmed)
                                                    computedLimits = String.format(strFormat, UtilsDate.computeTimeZ(activity.corporateSelected?.corp_limits?.created_date
                                                            ?: ""), (UtilsDate.computeLimitsToBeConfirmed(limitsTemp) ?: noLimitsLabel))
                                                }

                                                activity.findViewById<TextView>(R.id.tvwCorporateLimit).visibility = View.VISIBLE
                                                // The text is rendered as HTML so that the leading
                                                // line break takes effect.
                                                activity.findViewById<TextView>(R.id.tvwCorporateLimit).setHtmlText(computedLimits, R.color.gray_deactivated, R.color.gray_deactivated, true)
                                            } else {
                                                // GONE also removes the limit text's space from the
                                                // layout.
                                                activity.findViewById<TextView>(R.id.tvwCorporateLimit).visibility = View.GONE

                                            }

                                            //logic for purpose selection
                                            if (activity.corporateSelected?.business_purpose_type != null) {
                                                // Re-runs the purpose default for the newly chosen
                                                // account, so a purpose id shared with the new
                                                // account stays selected.
                                                activity.nPurposeTotal = activity.corporateSelected?.business_purpose_type?.size ?: 0

                                                //verify purpose matched; if not set to first purpose
                                                var isPurposeMatched = false
                                                // This loop does not stop at a match, so if ids
                                                // repeat, the last matching purpose wins.
                                                var purposeMatched = activity.corporateSelected?.business_purpose_type
                                                        ?: arrayListOf()

                                                purposeMatched.forEach {

                                                    if (TextUtils.equals(it._id, activity.purposeSelected?._id)) {//setDefaults
                                                        activity.purposeSelected = it
                                                        isPurposeMatched = true
                                                    }

                                                }

                                                if (!isPurposeMatched) {
                                                    // With no match, the first purpose of the new
                                                    // account is chosen.
                                                    activity.purposeSelected = activity.corporateSelected?.business_purpose_type?.first()
                                                }
                                            } else {
                                                // A null purpose list clears the selection.
                                                activity.purposeSelected = activity.corporateSelected?.business_purpose_type?.first()
                                            }
                                            // The displayed purpose follows the new account right
                                            // away.
                                            activity.findViewById<TextView>(R.id.tvwPurposeSelected).text = activity.purposeSelected?.name

                                            //purpose
                                            if ((activity.corporateSelected?.business_purpose_type?.size ?: 0) > 1) {
                                                // Same visibility rule as the initial load: the row
                                                // shows only with more than one purpose.
                                                activity.findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).visibility = View.VISIBLE
                                            } else {
                                                activity.findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).visibility = View.GONE
                                            }

                                            // The logo is reloaded only for a non-empty path, so
                                            // an account without a logo leaves the previous image.
                                            val logoPath = activity.corporateSelected?.logo ?: ""
                                            if (!TextUtils.isEmpty(logoPath)) {
                                                Picasso.get().load("${activity.corporateSelected?.logo ?: ""}").into(activity.findViewById<ImageView>(R.id.imgCorporateLogo))
                                            }
                                        }

                                        // This runs when the dialog opens, before any choice is
                                        // made, and uses the current account's purpose count.
                                        if ((activity.corporateSelected?.business_purpose_type?.size
                                                        ?: 0) > 1) {
                                            activity.findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).visibility = View.VISIBLE
                                        } else {
                                            activity.findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).visibility = View.GONE
                                        }

                                        // The dialog is built and shown fresh on each click, so it
                                        // always reflects the latest response and selection.
                                        dialog.show()
                                        true
                                    }
                                } else {
                                    // INVISIBLE hides the arrow but keeps its space, and removing
                                    // the listener makes the single-account row inert.
                                    activity.findViewById<ImageView>(R.id.imgCorporateArrowLogo).visibility = View.INVISIBLE
                                    activity.findViewById<RelativeLayout>(R.id.relCorporateSelection).setOnClickListener(null)
                                }
                                //end corporate

                                //logic for purpose selection
                                if (activity.nPurposeTotal > 1) {
                                    activity.findViewById<ImageView>(R.id.imgPurposeArrowLogo).visibility = View.VISIBLE

                                    activity.findViewById<RelativeLayout>(R.id.relPurposeSelect).setOnClickListener {
                                        val strArrPurposeList = arrayListOf<String>()
                                        // As with accounts, the count marks "no match" and is
                                        // replaced by the index of the selected purpose's _id.
                                        var defaultIndex = activity.corporateSelected?.business_purpose_type?.count()
                                                ?: 0

                                        activity.corporateSelected?.business_purpose_type?.forEachIndexed { index, it ->
                                            strArrPurposeList.add(it.name)

                                            if (TextUtils.equals(activity.purposeSelected?._id
                                                            ?: "", it?._id)) {
                                                defaultIndex = index;
                                            }
                                        }

                                        // With no match, a blank entry is added so the marker
                                        // index is valid. For example, 2 purposes and none matched
                                        // gives defaultIndex 2, which points at the blank third
                                        // entry.
                                        if (defaultIndex == activity.corporateSelected?.business_purpose_type?.count()) {
                                            strArrPurposeList.add("")
                                        }

                                        // As in the account dialog, a single item starts at index
                                        // 0.
                                        val dialog = if (strArrPurposeList.size > 1) {
                                            BaseEnhancedActivity.Builder()
                                                    .activity(activity)
                                                    .title(activity.getString(R.string.purpose_to_be_selected))
                                                    .cancelable(true)
                                                    .range(defaultIndex)
                                                    .itemViewMode(BaseEnhancedActivity.ITEM_VIEW_PAY_METHOD)
                                                    .items(strArrPurposeList)
                                                    .build()
                                        } else {
                                            BaseEnhancedActivity.Builder()
                                                    .activity(activity)
                                                    .title(activity.getString(R.string.purpose_to_be_selected))
                                                    .cancelable(true)
                                                    .range(0)
                                                    .itemViewMode(BaseEnhancedActivity.ITEM_VIEW_PAY_METHOD)
                                                    .items(strArrPurposeList)
                                                    .build()
                                        }
                                        // The purpose is found by name; firstOrNull leaves it null
                                        // if no name matches the chosen text.
                                        dialog.setOnItemClickedListener { which, text ->
                                            activity.purposeSelected = (activity.corporateSelected?.business_purpose_type?.filter { it.name.equals(text) }?.firstOrNull())
                                            activity.findViewById<TextView>(R.id.tvwPurposeSelected).text = activity.purposeSelected?.name

                                            // A missing capping amount counts as "0", which is not
                                            // empty. So the budget is reset to "0.00" only when
                                            // the server sends an empty amount or strMaxPrice is
                                            // empty; otherwise applyFlightMaxBudget recomputes it.
                                            if ((activity.bookingFeeResponse?.data?.capping?.max_booking_amount
                                                            ?: "0").isEmpty()
                                                    || activity.strMaxPrice.isEmpty()) {
                                                activity.strMaxPrice = "0.00"
                                                activity.setTotalMaxBudget(activity.strMaxPrice)
                                            } else {
                                                activity.applyFlightMaxBudget()
                                            }
                                        }

                                        // Like the account dialog, this uses the purpose count
                                        // when the dialog opens.
                                        if ((activity.corporateSelected?.business_purpose_type?.size
                                                        ?: 0) > 1) {
                                            activity.findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).visibility = View.VISIBLE
                                        } else {
                                            activity.findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).visibility = View.GONE
                                        }

                                        dialog.show()
                                        true
                                    }
                                } else {
                                    // With one purpose or none, the arrow is hidden but keeps its
                                    // space and the row stops reacting to clicks.
                                    activity.findViewById<ImageView>(R.id.imgPurposeArrowLogo).visibility = View.INVISIBLE
                                    activity.findViewById<RelativeLayout>(R.id.relPurposeSelect).setOnClickListener(null)

                                    // The purpose row is hidden here only when no purpose is
                                    // selected; with one purpose selected it stays as set above.
                                    if (activity.purposeSelected == null) {
                                        activity.findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).visibility = View.GONE
                                    }
                                }
                                //end purpose

                                //for a business trip flight, select the corporate payment
                                if (FlyAkeedApp.getInstance()?.isBusinessTripFlight == true) {
                                    // Runs the corporate payment button's click listener to select
                                    // corporate payment. This is reached only when the corporate
                                    // list is non-empty.
                                    activity.findViewById<ImageButton>(R.id.cbCorporatePayment).callOnClick()
                                }
                            }
                        }
                    } else {
                        // Hiding the corporate row also clears isCorporatePayment, so a hidden
                        // method is not left selected.
                        activity.findViewById<RelativeLayout>(R.id.relCorporatePayment).visibility = View.GONE
                        activity.findViewById<View>(R.id.lineCorporate).visibility = View.GONE
                        activity.isCorporatePayment = false
                    }
                    //end corporate

                    activity.setTotalMaxBudget(activity.strMaxPrice)
                }
            }
        } else { // on error api
            // A refused voucher keeps the generic invalid-code message unless the error body holds
            // JSON with data.message. For example, {"data":{"message":"Expired"}} shows "Expired".
            if (isCheckVoucher) {
                var strVoucherError = activity.getString(R.string.invalid_voucher_code)
                try {
                    // OkHttp's response body can be read only once, so it is read into a string a
                    // single time and reused.
                    val strErrorBody = response.errorBody()?.string()
                    // A null body becomes an empty string, so JSONObject throws and the catch
                    // keeps the default message.
                    val mainObject = JSONObject(strErrorBody ?: "")
                    strVoucherError = mainObject.getJSONObject("data").getString("message")
                    Log.e(activity.TAG, "onResponse: " + strErrorBody)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Enabling the error before setting its text makes the TextInputLayout show the
                // message under the voucher field.
                activity.findViewById<TextInputLayout>(R.id.tlVoucherCode).isErrorEnabled = true
                activity.findViewById<TextInputLayout>(R.id.tlVoucherCode).error = strVoucherError
            } else {
                try {
                    // SystemLib builds the message from the error body, with fallback texts for an
                    // unavailable fee and an unprocessable request.
                    val displayError = SystemLib.generateErrorMessage(response.errorBody()?.string(),
                            activity.getString(R.string.unable_to_get_booking_fee), activity.getString(R.string.unable_to_process_request), activity.TAG)
                    // Fee-load errors appear as a snackbar on the root layout, not on a field.
                    SystemLib.showSnackBarError(activity.findViewById<RelativeLayout>(R.id.activity_quick_booking_confirmation), displayError, Snackbar.LENGTH_LONG)

                } catch (e: IOException) {
                    // A failure while reading the error body is reported as an unstable
                    // connection.
                    e.printStackTrace()
                    SystemLib.showSnackBarError(activity.findViewById<RelativeLayout>(R.id.activity_quick_booking_confirmation), activity.getString(R.string.unstable_conn), Snackbar.LENGTH_LONG)
                }
            }
        }

        // Logged for every fee-load response, whether it succeeded or failed; voucher checks are
        // not logged.
        if (!isCheckVoucher) {
            activity.logEventsCheckoutWaitlist()
        }

        // Both indicators are hidden after every response, so neither request mode leaves a
        // spinner running.
        activity.findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
        activity.hideLoadingView()
    }

    /**
     * Called when no HTTP response arrives. It hides the indicators and shows a snackbar in both
     * modes, so a failed voucher check sets no field error and leaves the stored response
     * unchanged.
     */
    override fun onFailure(call: Call<BookingFeeResponse>, t: Throwable) {
        activity.findViewById<ProgressBar>(R.id.progressVoucher).visibility = View.GONE
        activity.hideLoadingView()

        // SystemLib picks the message from the throwable, with an unstable-connection text and a
        // generic request failure as fallbacks.
        val displayError = SystemLib.generateFailureErrorMessage(t, activity.getString(R.string.unstable_conn), activity.getString(R.string.unable_to_process_request), activity.TAG)

        SystemLib.showSnackBarError(activity.findViewById<RelativeLayout>(R.id.activity_quick_booking_confirmation), displayError, Snackbar.LENGTH_LONG)
    }
}
