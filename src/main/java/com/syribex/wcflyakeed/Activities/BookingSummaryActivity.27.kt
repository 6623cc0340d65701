package com.syribex.wcflyakeed.Activities

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.androidadvance.topsnackbar.TSnackbar
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.multi_pricer_models.policies_result_response.PolicyInBoundResult
import com.syribex.wcflyakeed.ApiModels.multi_pricer_models.policies_result_response.PolicyOutBoundResult
import com.syribex.wcflyakeed.ApiModels.multi_pricer_models.policies_result_response.Reason
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.hide
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.show
import java.util.Locale
import org.json.JSONArray

class BookingSummaryActivity : MyMainCompatActivity() {

    val TAG =  javaClass.simpleName
    lateinit var gson: Gson
    private var booking_request_policy_passed : Boolean = false

    var policy_request_limit_message: String? = null
    var policy_request_limit_message_ar: String? = null
    private var policy_set_restriction = false
    var isCorporatePayment = false

    private var snackBarLoading: TSnackbar? = null

    /**
     * Renders the policy tables from reasons that already exclude "budget". Each call clears
     * tblNoPolicyViolation, tblRejectPolicies and tblApprovalPolicies before adding rows, so
     * calling it again replaces rows rather than adding to them.
     */
    private fun displayPolicies(filteredReasons: List<Reason>, policyCompanyName: String){


        // The card is only ever shown here, never hidden, so it keeps whatever visibility it had
        // when the payment is not corporate.
        if (isCorporatePayment){
            findViewById<CardView>(R.id.cardCompanyPolicies)?.show()
        }

        val tblNoPolicyViolation = findViewById<TableLayout>(R.id.tblNoPolicyViolation)
        // Cleared before both branches, so the custom-message row added at the end does not pile
        // up across calls.
        tblNoPolicyViolation.removeAllViews()

        if (filteredReasons.isEmpty()){
            // Passing a null root means the row's own root layout params are not applied until
            // addView gives it the table's defaults.
            val layout = LayoutInflater.from(this@BookingSummaryActivity).inflate(
                R.layout.activity_company_policies_layout_row,
                null
            ) as RelativeLayout
            val tvwPolicyText = layout.findViewById<TextView>(R.id.tvwPolicyText)
            val imgPolicyStatus = layout.findViewById<ImageView>(R.id.imgPolicyStatus)
            imgPolicyStatus.setImageDrawable(
                ContextCompat.getDrawable(this@BookingSummaryActivity, R.drawable.ic_check_circle)
            )
            tvwPolicyText.text = getString(R.string.no_violations_present)

            // The eighthColor text colour applies only outside the FLYAKEED theme, which keeps the
            // layout's own colour.
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                tvwPolicyText.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            }


            findViewById<TableLayout>(R.id.tblNoPolicyViolation)
                .addView(layout)

            findViewById<TableLayout>(R.id.tblNoPolicyViolation)
                .show()

            findViewById<RelativeLayout>(R.id.relRejectedBookingPolicyRules)
                .hide()
            findViewById<RelativeLayout>(R.id.relApprovalBookingPolicyRules)
                .hide()
        } else {


            // FROM_HTML_MODE_LEGACY needs API 24 (N). Older devices fall back to the
            // single-argument overload, which renders the same legacy HTML.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                findViewById<TextView>(R.id.tvwBookRejectedPolicyLabel).text = Html.fromHtml(
                    getString(
                        R.string.policy_booking_rejected_label,
                        policyCompanyName
                    ),
                    Html.FROM_HTML_MODE_LEGACY
                )

                findViewById<TextView>(R.id.tvwBookApprovalPolicyLabel).text = getString(R.string.this_request_needs)
            } else {
                findViewById<TextView>(R.id.tvwBookRejectedPolicyLabel).text = Html.fromHtml(
                    getString(
                        R.string.policy_booking_rejected_label,
                        policyCompanyName
                    )
                )

                findViewById<TextView>(R.id.tvwBookApprovalPolicyLabel).text =
                    getString(R.string.this_request_needs)


            }
            // A reason whose isAutoReject is null matches neither this filter nor the one below,
            // so it appears in no table.
            val rejectPolicies = filteredReasons.filter {
                it.isAutoReject == true
            }

            //show rejected policies
            if (rejectPolicies.isNotEmpty()) {

                val tblRejectPolicies = findViewById<TableLayout>(R.id.tblRejectPolicies)
                tblRejectPolicies.removeAllViews()
                for (item in rejectPolicies) {
                    val layout = LayoutInflater.from(this@BookingSummaryActivity).inflate(
                        R.layout.activity_company_policies_layout_row,
                        null
                    ) as RelativeLayout
                    val tvwPolicyText = layout.findViewById<TextView>(R.id.tvwPolicyText)
                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                        tvwPolicyText.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tvwPolicyText.text =
                            if (FlyAkeedApp.getInstance()!!.isEnglish()) Html.fromHtml(
                                item.reason,
                                Html.FROM_HTML_MODE_LEGACY
                            )
                            else Html.fromHtml(item.reasonAr, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        tvwPolicyText.text =
                            if (FlyAkeedApp.getInstance()!!.isEnglish()) Html.fromHtml(item.reason)
                            else Html.fromHtml(item.reasonAr)

                    }
                    findViewById<TableLayout>(R.id.tblRejectPolicies)
                        .addView(layout)

                }
                findViewById<RelativeLayout>(R.id.relRejectedBookingPolicyRules)
                    .show()
            } else findViewById<RelativeLayout>(R.id.relRejectedBookingPolicyRules)
                .hide()

            //show approval policies
            val approvalPolicies = filteredReasons.filter {
                it.isAutoReject == false
            }

            if (approvalPolicies.isNotEmpty()) {
                val tblApprovalPolicies = findViewById<TableLayout>(R.id.tblApprovalPolicies)
                tblApprovalPolicies.removeAllViews()
                approvalPolicies.forEach { item ->
                    val layout = LayoutInflater.from(this@BookingSummaryActivity).inflate(
                        R.layout.activity_company_policies_layout_row,
                        null
                    ) as RelativeLayout

                    val tvwPolicyText = layout.findViewById<TextView>(R.id.tvwPolicyText)
                    val imgPolicyStatus = layout.findViewById<ImageView>(R.id.imgPolicyStatus)
                    imgPolicyStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@BookingSummaryActivity,
                            R.mipmap.ic_alert_circle
                        )
                    )

                    if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                        tvwPolicyText.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tvwPolicyText.text =
                            if (FlyAkeedApp.getInstance()!!.isEnglish()) Html.fromHtml(
                                item.reason,
                                Html.FROM_HTML_MODE_LEGACY
                            )
                            else Html.fromHtml(item.reasonAr, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        tvwPolicyText.text =
                            if (FlyAkeedApp.getInstance()!!.isEnglish()) Html.fromHtml(item.reason)
                            else Html.fromHtml(item.reasonAr)

                    }
                    findViewById<TableLayout>(R.id.tblApprovalPolicies)
                        .addView(layout)
                }
                findViewById<RelativeLayout>(R.id.relApprovalBookingPolicyRules)
                    .show()
            } else {
                findViewById<RelativeLayout>(R.id.relApprovalBookingPolicyRules).hide()
            }
        }

        // custom policy request limit message
        val customPolicyMessage : String = if(FlyAkeedApp.getInstance()!!.isEnglish()) {
            // A null message becomes empty, so no extra row is added.
            policy_request_limit_message ?: ""
        } else {
            policy_request_limit_message_ar ?: ""
        }
        // This row goes into tblNoPolicyViolation in both branches. That table is only made
        // visible in the empty-reasons branch.
        if(customPolicyMessage.isNotEmpty()) {
            val layout = LayoutInflater.from(this@BookingSummaryActivity).inflate(
                R.layout.activity_company_policies_layout_row,
                null
            ) as RelativeLayout

            val tvwPolicyText = layout.findViewById<TextView>(R.id.tvwPolicyText)
            val imgPolicyStatus = layout.findViewById<ImageView>(R.id.imgPolicyStatus)
            imgPolicyStatus.setImageDrawable(
                ContextCompat.getDrawable(
                    this@BookingSummaryActivity,
                    R.drawable.ic_check_circle
                )
            )

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvwPolicyText.text = Html.fromHtml(customPolicyMessage, Html.FROM_HTML_MODE_LEGACY)
            } else {
                tvwPolicyText.text = Html.fromHtml(customPolicyMessage)
            }
            findViewById<TableLayout>(R.id.tblNoPolicyViolation)
                .addView(layout)
        }
    }
    /**
     * Both arrays may be null. When one is non-null it must hold at least one element, because
     * first() throws NoSuchElementException on an empty list.
     */
    internal fun handlePolicies(
        jPolicyInboundResult: JSONArray?,
        jPolicyOutboundResult: JSONArray?,
        policySetRestriction: Boolean?,
        policyCompanyName: String?){
        var policyInboundResult: List<PolicyInBoundResult>? = null
        var policyOutboundResult: List<PolicyOutBoundResult>? = null

        if (jPolicyInboundResult != null)
        {
            // The JSONArray is written back to text so Gson can map it onto the model array.
            policyInboundResult = gson.fromJson(
                jPolicyInboundResult.toString(),
                Array<PolicyInBoundResult>::class.java
            ).toList()
        }

        if (jPolicyOutboundResult != null)
        {
            policyOutboundResult = gson.fromJson(
                jPolicyOutboundResult.toString(),
                Array<PolicyOutBoundResult>::class.java
            ).toList()
        }

        Log.d(TAG, "Policy Inbound Result: " + policyInboundResult)
        Log.d(TAG, "Policy Outbound Result: " + policyOutboundResult)

        val policyList = arrayListOf<Reason>()
        policyInboundResult?.let {
            // Only the first inbound result's reasons are used. Later elements are ignored.
            it.first().reason?.let { policyList.addAll(it) }
        }

        policyOutboundResult?.let {
            it.first().reason?.let { policyList.addAll(it) }
        }

        // Every reason needs a non-null policy, or !! throws. "budget" is dropped in any letter
        // case. distinct() then merges reasons that are equal under Reason.equals; for example,
        // the same rule reported inbound and outbound shows as one row instead of two.
        val filteredReasons = policyList.filter {it.policy!!.lowercase(Locale.ENGLISH) != "budget" }.distinct() //distinct() will remove duplicates

        Log.d(TAG, "list size without distinct: " + policyList.size)
        Log.d(TAG, "list size with distinct: " + filteredReasons.size)

        //show policies
        displayPolicies(filteredReasons, policyCompanyName ?: "")

        //for bookingRequest Policy
        val bookingRequestPolicy = policyList.find {
            // This searches the unfiltered list with a case-sensitive match, so a bookingRequest
            // reason counts here even if distinct() merged it away.
            it.policy == "bookingRequest"
        }
        // When no bookingRequest reason exists, the booking counts as passed.
        booking_request_policy_passed = bookingRequestPolicy?.hasPassed ?: true

        // policy set restriction
        policySetRestriction?.let {
            // A null policySetRestriction leaves the previous value unchanged.
            policy_set_restriction = it
        }
    }
    private fun showLoadingView(strLoadingMessage: String?) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(
            strLoadingMessage,
            findViewById<LinearLayout>(R.id.activity_booking_summary),
            this@BookingSummaryActivity,
            findViewById<LinearLayout>(R.id.activity_booking_summary)
        )
    }

    /**
     * snackBarLoading is still null if showLoadingView never ran, and it is passed on as is.
     */
    fun hideLoadingView (){
        FlyAkeedApp.getInstance()!!.hideLoadingView(
            snackBarLoading, findViewById<LinearLayout>(R.id.activity_booking_summary))
    }

    /**
     * Exactly one of the shimmer and the payment list is visible at a time. GONE removes the
     * hidden one from layout instead of just hiding it.
     */
    private fun showShimmerLoadingPaymentTypes() {
        findViewById<ShimmerFrameLayout>(R.id.shimmerPaymentMethods).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.lnrTypesOfPayment).visibility = View.GONE
    }

    internal fun hideShimmerLoadingPaymentTypes() {
        findViewById<ShimmerFrameLayout>(R.id.shimmerPaymentMethods).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.lnrTypesOfPayment).visibility = View.VISIBLE
    }
}
