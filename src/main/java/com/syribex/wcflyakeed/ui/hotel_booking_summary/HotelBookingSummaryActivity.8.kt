package com.syribex.wcflyakeed.ui.hotel_booking_summary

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
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.HotelsApiModels.policy.PolicyData
import com.syribex.wcflyakeed.HotelsApiModels.policy.UnmetPolciies
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.hide
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.show
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HotelBookingSummaryActivity : Hilt_HotelBookingSummaryActivity() {

    private var corpSelected: UserProfile.CorpAccount? = null
    /**
     * Room refundability labels. displayPolicies updates them only when free-cancellation data is
     * present.
     */
    private val arrRoomTextViewIsRefundable = ArrayList<TextView>()

    // Fills the cancellation, important note, additional fee and company policy sections
    // of the booking summary screen from the given policy data.
    private fun displayPolicies(policyData: PolicyData) {
        // Both tables are emptied first so that calling this again does not stack duplicate rows.
        findViewById<TableLayout>(R.id.tblAdditionalFees).removeAllViews()
        findViewById<TableLayout>(R.id.tblCancellationNotes).removeAllViews()

        if (policyData.freeCancellation != null) {

            val layout: RelativeLayout =
                LayoutInflater.from(this).inflate(R.layout.layout_hotel_cancellation_row, null) as RelativeLayout

            val tvwFreeCancellation: TextView = layout.findViewById(R.id.tvwCancellationText)
            // Themes other than FLYAKEED override the row text with eighthColor. FLYAKEED keeps
            // the colour from the layout.
            if (FlyAkeedApp.instance!!.appColorTheme !== AppTheme.FLYAKEED) {
                FlyAkeedApp.instance!!.eighthColor.let { tvwFreeCancellation.setTextColorRes(it) }
            }
            if (policyData.freeCancellation.isFree) {
                tvwFreeCancellation.text =

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(
                            getString(
                                R.string.cancellation_is_free_text, getString(R.string.free),
                                policyData.freeCancellation.cancellationDateFormatted
                            ),
                            Html.FROM_HTML_MODE_COMPACT
                        )
                    } else {
                        Html.fromHtml(
                            getString(
                                R.string.cancellation_is_free_text, getString(R.string.free),
                                policyData.freeCancellation.cancellationDateFormatted
                            )
                        )
                    }
                // A row is added only when cancellation is free. A non-free result adds no note
                // but still marks every room non-refundable below.
                findViewById<TableLayout>(R.id.tblCancellationNotes).addView(layout)
            }

            // When freeCancellation is null this loop is skipped and the room labels keep their
            // previous text, colour and visibility.
            for (tvwRoomIsRefundable: TextView in arrRoomTextViewIsRefundable) {
                tvwRoomIsRefundable.visibility = View.VISIBLE
                if (policyData.freeCancellation.isFree) {
                    tvwRoomIsRefundable.text = getString(R.string.refundable)
                    // Refundable text uses the theme's secondary colour outside FLYAKEED and
                    // colorAccent within it. Non-refundable text is always dark_red.
                    if (FlyAkeedApp.instance!!.appColorTheme !== AppTheme.FLYAKEED) {
                        tvwRoomIsRefundable.setTextColor(
                            ContextCompat.getColor(
                                this,
                                FlyAkeedApp.instance!!.secondaryColorRes
                            )
                        )
                    } else {
                        tvwRoomIsRefundable.setTextColor(
                            ContextCompat.getColor(
                                this, R
                                    .color.colorAccent
                            )
                        )
                    }
                } else {
                    tvwRoomIsRefundable.text = getString(R.string.non_refundable)
                    tvwRoomIsRefundable.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.dark_red
                        )
                    )
                }
            }
        }
        if (!TextUtils.isEmpty(policyData.importantNote)) {
            val layout: RelativeLayout =
                LayoutInflater.from(this).inflate(R.layout.layout_hotel_cancellation_row, null) as RelativeLayout

            val tvwImportantNote: TextView = layout.findViewById(R.id.tvwCancellationText)
            if (FlyAkeedApp.instance!!.appColorTheme !== AppTheme.FLYAKEED) {
                FlyAkeedApp.instance!!.eighthColor.let { tvwImportantNote.setTextColorRes(it) }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvwImportantNote.text = Html.fromHtml(policyData.importantNote, Html.FROM_HTML_MODE_COMPACT)
            } else {
                tvwImportantNote.text = Html.fromHtml(policyData.importantNote)
            }
            // The important note goes into the additional fees table, not the cancellation notes,
            // so it alone can make the additional fees area visible.
            findViewById<TableLayout>(R.id.tblAdditionalFees).addView(layout)
        }

        var policySize = policyData.policies.size
        if (policyData.policies.size > 0) {
            // Decrementing before the range is built makes it run from 0 to size - 1, so each
            // policy is read once. For 3 policies the range is 0..2.
            for (i in 0..--policySize) {
                val policy: PolicyData.Policy = policyData.policies[i]
                // A fixed-charge policy gets a charge row, and a non-empty description adds a
                // second row. One policy can therefore yield zero, one or two rows.
                if (policy.isFixedChargeType()) {
                    val layout: RelativeLayout =
                        LayoutInflater.from(this).inflate(R.layout.layout_hotel_cancellation_row, null) as RelativeLayout

                    val tvwCancellationCharge: TextView = layout.findViewById(R.id.tvwCancellationText)
                    if (FlyAkeedApp.instance!!.appColorTheme !== AppTheme.FLYAKEED) {
                        FlyAkeedApp.instance!!.eighthColor.let { tvwCancellationCharge.setTextColorRes(it) }
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tvwCancellationCharge.text =
                            Html.fromHtml(
                                getString(
                                    R.string.if_you_cancel_your_booking,
                                    policy.getStartDateFormatted(), policy.getPriceFormatted(this)
                                ),
                                Html.FROM_HTML_MODE_COMPACT
                            )
                    } else {
                        tvwCancellationCharge.text = Html.fromHtml(
                            getString(
                                R.string.if_you_cancel_your_booking,
                                policy.getStartDateFormatted(), policy.getPriceFormatted(this)
                            )
                        )
                    }
                    findViewById<TableLayout>(R.id.tblCancellationNotes).addView(layout)
                }
                if (!TextUtils.isEmpty(policy.description)) {
                    val layout: RelativeLayout =
                        LayoutInflater.from(this).inflate(R.layout.layout_hotel_cancellation_row, null) as RelativeLayout

                    val tvwCancellationNote: TextView = layout.findViewById(R.id.tvwCancellationText)
                    if (FlyAkeedApp.instance!!.appColorTheme !== AppTheme.FLYAKEED) {
                        FlyAkeedApp.instance!!.eighthColor.let { tvwCancellationNote.setTextColorRes(it) }
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tvwCancellationNote.text = Html.fromHtml(policy.description, Html.FROM_HTML_MODE_COMPACT)
                    } else {
                        tvwCancellationNote.text = Html.fromHtml(policy.description)
                    }
                    findViewById<TableLayout>(R.id.tblCancellationNotes).addView(layout)
                }
            }
        }

        // Each area's visibility follows from the row count after filling. cardImportantNotes is
        // only ever switched to visible here and never hidden, so once shown it stays shown.
        if (findViewById<TableLayout>(R.id.tblCancellationNotes).childCount > 0) {
            findViewById<RelativeLayout>(R.id.relCancellationArea).visibility = RelativeLayout.VISIBLE
            findViewById<CardView>(R.id.cardImportantNotes).visibility = CardView.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.relCancellationArea).visibility = RelativeLayout.GONE
        }

        if (findViewById<TableLayout>(R.id.tblAdditionalFees).childCount > 0) {
            findViewById<RelativeLayout>(R.id.relAdditionalFeesArea).visibility = RelativeLayout.VISIBLE
            findViewById<CardView>(R.id.cardImportantNotes).visibility = CardView.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.relAdditionalFeesArea).visibility = RelativeLayout.GONE
        }

        // tblRateComments is not filled or cleared in this method, so this check sees whatever
        // rows it already holds.
        if (findViewById<TableLayout>(R.id.tblRateComments).childCount > 0) {
            findViewById<RelativeLayout>(R.id.relRateCommentsArea).visibility = RelativeLayout.VISIBLE
            findViewById<CardView>(R.id.cardImportantNotes).visibility = CardView.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.relRateCommentsArea).visibility = RelativeLayout.GONE
        }

        if (policyData.corpPolicies.unmetPolicies != null && policyData.corpPolicies.unmetPolicies
                !!.isNotEmpty()
        ) {
            // This falls back to the literal "company" when no corporate account is selected.
            val corpName: String = corpSelected?.commercial_name ?: "company"
            // The policy labels are parsed in legacy mode, unlike the compact mode used for the
            // cancellation rows.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                findViewById<TextView>(R.id.tvwBookRejectedPolicyLabel).text = Html.fromHtml(
                    getString(R.string.policy_booking_rejected_hotel_label, corpName),
                    Html.FROM_HTML_MODE_LEGACY
                )
                findViewById<TextView>(R.id.tvwBookApprovalPolicyLabel).text = Html.fromHtml(
                    getString(R.string.policy_for_approval_label, corpName),
                    Html.FROM_HTML_MODE_LEGACY
                )
            } else {
                findViewById<TextView>(R.id.tvwBookRejectedPolicyLabel).text = Html.fromHtml(
                    getString(R.string.policy_booking_rejected_hotel_label, corpName)
                )
                findViewById<TextView>(R.id.tvwBookApprovalPolicyLabel).text = Html.fromHtml(
                    getString(R.string.policy_for_approval_label, corpName)
                )
            }
            // An entry counts as rejected only when isAutoReject is exactly true, and as needing
            // approval only when it is exactly false.
            val rejectedPolicies = policyData.corpPolicies.unmetPolicies?.filter { it.isAutoReject == true }
                ?: listOf<UnmetPolciies>()
            if (rejectedPolicies.isNotEmpty()) {
                // The table is cleared only when there are rows to add. When the list is empty the
                // section is hidden, so old rows are not seen.
                findViewById<TableLayout>(R.id.tblRejectPolicies).removeAllViews()
                for (polciies: UnmetPolciies in rejectedPolicies) {

                    val planItem: RelativeLayout =
                        LayoutInflater.from(this).inflate(R.layout.activity_company_policies_layout_row, null) as RelativeLayout
                    val tvwPolicyText = planItem.findViewById<View>(R.id.tvwPolicyText) as TextView
                    // English users see reason and all others see reasonAr.
                    tvwPolicyText.text = if (FlyAkeedApp.instance!!.isEnglish) polciies.reason else polciies.reasonAr
                    if (FlyAkeedApp.instance!!.appColorTheme !== AppTheme.FLYAKEED) {
                        FlyAkeedApp.instance!!.eighthColor.let { tvwPolicyText.setTextColorRes(it) }
                    }
                    findViewById<TableLayout>(R.id.tblRejectPolicies).addView(planItem)
                }

                findViewById<RelativeLayout>(R.id.relRejectedBookingPolicyRules).show()
            } else {
                findViewById<RelativeLayout>(R.id.relRejectedBookingPolicyRules).hide()
            }

            val approvalPolicies = policyData.corpPolicies.unmetPolicies?.filter { it.isAutoReject == false }
                ?: listOf<UnmetPolciies>()
            if (approvalPolicies.isNotEmpty()) {
                findViewById<TableLayout>(R.id.tblApprovalPolicies).removeAllViews()
                for (polciies: UnmetPolciies in approvalPolicies) {

                    val planItem: RelativeLayout =
                        LayoutInflater.from(this).inflate(R.layout.activity_company_policies_layout_row, null) as RelativeLayout
                    val tvwPolicyText = planItem.findViewById<View>(R.id.tvwPolicyText) as TextView
                    val imgPolicyStatus = planItem.findViewById<View>(R.id.imgPolicyStatus) as ImageView
                    // Approval rows swap in the alert icon. Rejected rows keep the layout's
                    // default icon.
                    imgPolicyStatus.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_alert_circle))
                    tvwPolicyText.text = if (FlyAkeedApp.instance!!.isEnglish) polciies.reason else polciies.reasonAr
                    if (FlyAkeedApp.instance!!.appColorTheme !== AppTheme.FLYAKEED) {
                        FlyAkeedApp.instance!!.eighthColor.let { tvwPolicyText.setTextColorRes(it) }
                    }
                    findViewById<TableLayout>(R.id.tblApprovalPolicies).addView(planItem)
                }

                findViewById<RelativeLayout>(R.id.relApprovalBookingPolicyRules).show()
            } else {

                findViewById<RelativeLayout>(R.id.relApprovalBookingPolicyRules).hide()
            }
            // The company policies card is shown whenever the unmet list is non-empty, whichever
            // of its two subsections ended up visible.
            findViewById<CardView>(R.id.cardCompanyPoliciesHotel).show()
        } else {
            findViewById<CardView>(R.id.cardCompanyPoliciesHotel).hide()
        }
    }

}
