package com.syribex.wcflyakeed.Activities

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.syribex.wcflyakeed.ApiModels.FlightList2
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.ApiModels.PurposeFlightResponse
import com.syribex.wcflyakeed.R
import java.util.Locale

// This file is an excerpt of the activity's class. It covers the part that
// shows the company policy labels, the approval and rejection rule rows, and
// the outbound and inbound policy checks for the selected flights.
class BookingSummaryActivity : MyMainCompatActivity() {
    private var isRoundTrip: Boolean = false
    private var isWaitingPurposeOfTravelStatus: Boolean = false

    private var selectedOutbound: Outbound? = null
    private var selectedInBound: InBound? = null

    /**
     * Shows or hides the policy cards for the selected outbound flight and, on a round trip, the
     * selected inbound flight. Auto-reject reasons go to the rejected table and all other reasons
     * go to the approval table.
     */
    private fun displayPolicies(purposeOfFlightData: PurposeFlightResponse.Data) {
        var isApprovalPoliciesDuplicated = false
        var isRejectedPoliciesDuplicated = false
        // One map for both tables: a policy already shown in either table is not added again
        val displayedPolicies = mutableMapOf<String, FlightList2.Reason>()

        // The flags overload of Html.fromHtml exists only from API 24, so older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            findViewById<TextView>(R.id.tvwBookRejectedPolicyLabel).text = Html.fromHtml(getString(R.string.policy_booking_rejected_label, purposeOfFlightData.companyName), Html.FROM_HTML_MODE_LEGACY)
            findViewById<TextView>(R.id.tvwBookApprovalPolicyLabel).text = Html.fromHtml(getString(R.string.policy_for_approval_label, purposeOfFlightData.companyName), Html.FROM_HTML_MODE_LEGACY)
        } else {
            findViewById<TextView>(R.id.tvwBookRejectedPolicyLabel).text = Html.fromHtml(getString(R.string.policy_booking_rejected_label, purposeOfFlightData.companyName))
            findViewById<TextView>(R.id.tvwBookApprovalPolicyLabel).text = Html.fromHtml(getString(R.string.policy_for_approval_label, purposeOfFlightData.companyName))
        }
        // If there are no outbound results and no pending status, no view below is changed, so the
        // cards keep their previous visibility.
        if (purposeOfFlightData.outbound.isNotEmpty()) {
            findViewById<CardView>(R.id.cardCompanyPolicies).visibility = View.VISIBLE
            findViewById<CardView>(R.id.cardEmployeeNotes).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.relApprovalBookingPolicyRules).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relRejectedBookingPolicyRules).visibility = View.GONE
            // Both tables are cleared first so that calling this again does not stack rows from an
            // earlier call.
            findViewById<TableLayout>(R.id.tblRejectPolicies).removeAllViews()
            findViewById<TableLayout>(R.id.tblApprovalPolicies).removeAllViews()

            var isValidPurpose = false
            for (outbound in purposeOfFlightData.outbound) {
                // This assumes an outbound flight was selected before the call; a null selection
                // throws here.
                if (outbound.flightId == selectedOutbound!!.flightID) {
                    // This stays false when no entry matches the selected flight, so a passing
                    // inbound leg alone cannot hide the cards later.
                    isValidPurpose = outbound.passed
                    if (isValidPurpose) {
                        findViewById<CardView>(R.id.cardCompanyPolicies).visibility = View.GONE
                        findViewById<CardView>(R.id.cardEmployeeNotes).visibility = View.GONE
                        break
                    } else {
                        // A failed leg with no reasons keeps the cards visible, but both rule
                        // sections stay GONE.
                        if (outbound.reason.isNotEmpty()) {
                            for (vPolicyReason in outbound.reason) {
                                // Budget reasons are never listed. Lower-casing with
                                // Locale.ENGLISH keeps the match from depending on the device
                                // locale.
                                if (vPolicyReason.policy.toLowerCase(Locale.ENGLISH) != "budget") {
                                    val policyRow = LayoutInflater.from(this).inflate(R.layout.activity_company_policies_layout_row, null) as RelativeLayout
                                    if (vPolicyReason.isAutoReject) {
                                        findViewById<RelativeLayout>(R.id.relRejectedBookingPolicyRules).visibility = View.VISIBLE
                                        policyRow.findViewById<TextView>(R.id.tvwPolicyText).text = vPolicyReason.reasonMessage

                                        // The duplicate check runs before the put on the next
                                        // step, so only the first reason for a given policy name
                                        // adds a row. Later reasons with that name, from either
                                        // leg or either table, only overwrite the map entry.
                                        isRejectedPoliciesDuplicated = displayedPolicies.containsKey(vPolicyReason.policy)
                                        if (!isRejectedPoliciesDuplicated) {
                                            findViewById<TableLayout>(R.id.tblRejectPolicies).addView(policyRow)
                                        }
                                        displayedPolicies[vPolicyReason.policy] = vPolicyReason
                                    } else {
                                        findViewById<RelativeLayout>(R.id.relApprovalBookingPolicyRules).visibility = View.VISIBLE

                                        val policyRowTextView = policyRow.findViewById<TextView>(R.id.tvwPolicyText)
                                        val policyRowImageView = policyRow.findViewById<ImageView>(R.id.imgPolicyStatus)
                                        policyRowImageView.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_alert_circle))
                                        policyRowTextView.text = vPolicyReason.reasonMessage

                                        isApprovalPoliciesDuplicated = displayedPolicies.containsKey(vPolicyReason.policy)
                                        if (!isApprovalPoliciesDuplicated) {
                                            findViewById<TableLayout>(R.id.tblApprovalPolicies).addView(policyRow)
                                        }
                                        displayedPolicies[vPolicyReason.policy] = vPolicyReason
                                    }
                                }
                            }
                        }
                    }
                    // Only the first entry whose id matches the selected flight is used.
                    break
                }
            }

            if (isRoundTrip) {
                if (purposeOfFlightData.inbound.isNotEmpty()) {
                    // A round trip shows the cards again even if the outbound leg passed. They are
                    // hidden again only when both legs passed.
                    findViewById<CardView>(R.id.cardCompanyPolicies).visibility = View.VISIBLE
                    findViewById<CardView>(R.id.cardEmployeeNotes).visibility = View.VISIBLE

                    for (inbound in purposeOfFlightData.inbound) {
                        if (inbound.flightId == selectedInBound!!.flightID) {
                            // The companion policy card is hidden only on this path. It is hidden
                            // only when the inbound leg and the outbound leg both passed.
                            if (inbound.passed && isValidPurpose) {
                                findViewById<CardView>(R.id.cardCompanyPolicies).visibility = View.GONE
                                findViewById<CardView>(R.id.cardEmployeeNotes).visibility = View.GONE
                                findViewById<CardView>(R.id.cardCompanionPolicy).visibility = View.GONE
                            } else if (inbound.reason.isNotEmpty()) {
                                for (vPolicyReason in inbound.reason) {
                                    if (vPolicyReason.policy.toLowerCase(Locale.ENGLISH) != "budget") {
                                        val policyRow = LayoutInflater.from(this).inflate(R.layout.activity_company_policies_layout_row, null) as RelativeLayout
                                        if (vPolicyReason.isAutoReject) {
                                            findViewById<RelativeLayout>(R.id.relRejectedBookingPolicyRules).visibility = View.VISIBLE
                                            policyRow.findViewById<TextView>(R.id.tvwPolicyText).text = vPolicyReason.reasonMessage

                                            isRejectedPoliciesDuplicated = displayedPolicies.containsKey(vPolicyReason.policy)
                                            if (!isRejectedPoliciesDuplicated) {
                                                findViewById<TableLayout>(R.id.tblRejectPolicies).addView(policyRow)
                                            }
                                            displayedPolicies[vPolicyReason.policy] = vPolicyReason
                                        } else {
                                            findViewById<RelativeLayout>(R.id.relApprovalBookingPolicyRules).visibility = View.VISIBLE

                                            val policyRowTextView = policyRow.findViewById<TextView>(R.id.tvwPolicyText)
                                            val policyRowImageView = policyRow.findViewById<ImageView>(R.id.imgPolicyStatus)
                                            policyRowImageView.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_alert_circle))
                                            policyRowTextView.text = vPolicyReason.reasonMessage

                                            isApprovalPoliciesDuplicated = displayedPolicies.containsKey(vPolicyReason.policy)
                                            if (!isApprovalPoliciesDuplicated) {
                                                findViewById<TableLayout>(R.id.tblApprovalPolicies).addView(policyRow)
                                            }
                                            displayedPolicies[vPolicyReason.policy] = vPolicyReason
                                        }
                                    }
                                }
                            }
                            break
                        }
                    }

                }
            }
        } else if (isWaitingPurposeOfTravelStatus) {
            findViewById<CardView>(R.id.cardCompanyPolicies).visibility = View.VISIBLE
            findViewById<CardView>(R.id.cardEmployeeNotes).visibility = View.VISIBLE
            // There are no outbound results while the purpose-of-travel status is still pending,
            // so the unable-to-check section is shown instead of rule rows.
            findViewById<RelativeLayout>(R.id.relUnablePolicies).visibility = View.VISIBLE
        }
    }
}
