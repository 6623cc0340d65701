/*
 * Applies a corporate account picked from the recommendation response's list to the booking
 * summary screen, much like the booking-fee variant but with extra effects. When the account has
 * business purposes, the first one is preselected, the payment shimmer flag is turned off and
 * recommendations are requested again. The company-policy view is refreshed at the end in both
 * branches. When there are several purposes, tapping the purpose row goes through
 * CorporateCompanyCostCenterClickListener, which reads the selection stored here on the activity.
 */
package com.syribex.wcflyakeed.Activities

import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.syribex.wcflyakeed.R
import com.squareup.picasso.Picasso

internal class CorporateCompanyClickListener(val activity: BookingSummaryActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        // i is the dialog position and indexes corp_list directly.
        val corporateAccount =
            activity.recommendationResponse?.data?.payment_methods?.corp_list?.get(i)
        activity.corporateSelected = corporateAccount //Can be null
        activity.findViewById<TextView>(R.id.tvwCorporateSelected).text =
            activity.corporateSelected?.commercial_name
        // orEmpty turns a null logo into an empty string, so the Picasso load is skipped for both
        // null and empty logos.
        if (!TextUtils.isEmpty(activity.corporateSelected?.logo.orEmpty())) {
            Picasso.get().load(activity.corporateSelected?.logo)
                .into(activity.findViewById<ImageView>(R.id.imgCorporateLogo))
        }
        if (!activity.corporateSelected!!.business_purpose_type.isNullOrEmpty()) {
            val purposeType = activity.corporateSelected?.business_purpose_type!![0]
            activity.nPurposeTotal = activity.corporateSelected?.business_purpose_type!!.size
            activity.purposeSelected = purposeType
            val tvwPurposeSelected = activity.findViewById<TextView>(R.id.tvwPurposeSelected)
            tvwPurposeSelected.text = purposeType.name
            if (activity.corporateSelected?.business_purpose_type!!.size > 1) {
                val relCorpPurposeSelection =
                    activity.findViewById<RelativeLayout>(R.id.relCorpPurposeSelection)
                relCorpPurposeSelection.visibility = View.VISIBLE
            } else {
                val relCorpPurposeSelection =
                    activity.findViewById<RelativeLayout>(R.id.relCorpPurposeSelection)
                relCorpPurposeSelection.visibility = View.GONE
            }
            // Cleared before it may be re-attached below, so a listener from a previous account
            // with several purposes does not remain.
            activity.findViewById<RelativeLayout>(R.id.relPurposeSelect).setOnClickListener(null)
            // The flag is set false before getRecommendations runs, so that call already sees it
            // off.
            activity.isShowShimmerLoadingPayment = false
            activity.getRecommendations()
            // nPurposeTotal equals the list size set above. A value of 1 hides the arrow and
            // leaves the row inert, while 2 or more show the arrow and wire the row to the
            // cost-center picker.
            if (activity.nPurposeTotal == 1) {
                val imgPurposeArrowLogo =
                    activity.findViewById<ImageView>(R.id.imgPurposeArrowLogo)
                imgPurposeArrowLogo.visibility = View.GONE
            } else {
                val imgPurposeArrowLogo =
                    activity.findViewById<ImageView>(R.id.imgPurposeArrowLogo)
                imgPurposeArrowLogo.visibility = View.VISIBLE
                val relPurposeSelect = activity.findViewById<RelativeLayout>(R.id.relPurposeSelect)
                relPurposeSelect.setOnClickListener(
                    CorporateCompanyCostCenterClickListener(
                        this
                    )
                )
            }
        } else {
            // Count and selection are reset so the cost-center listeners and later reads carry no
            // previous account's purpose.
            activity.nPurposeTotal = 0
            activity.purposeSelected = null
            activity.findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).visibility = View.GONE
            activity.findViewById<RelativeLayout>(R.id.relPurposeSelect).setOnClickListener(null)
        }
        // Runs after both branches, so the policy view follows the new selection whether or not it
        // has purposes.
        activity.displayOrHideCompanyPolicyCompanion()
    }

}
