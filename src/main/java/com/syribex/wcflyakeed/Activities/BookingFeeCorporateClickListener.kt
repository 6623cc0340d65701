/*
 * Fills the booking summary screen with a corporate account picked from the booking-fee response's
 * list. The listener stores the account on the activity and shows its name and logo. It then uses
 * the account's business purposes to set the purpose selection state. With several purposes,
 * tapping the purpose row starts BookingFeeCostCenterClickListener, which reads back the
 * corporateSelected and purposeSelected values stored here. CorporateSelectClickListener only
 * reopens the companies dialog.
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

/**
 * Exposes the activity so the nested cost-center listener can reach it through this instance.
 */
internal class BookingFeeCorporateClickListener(val activity: BookingSummaryActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        // i is the tapped dialog position and indexes corp_list directly; a null anywhere in the
        // chain leaves corporateSelected null and the name text blank.
        val corporateAccount = activity.bookingFeeResponse?.data?.payment_methods?.corp_list?.get(i)
        activity.corporateSelected = corporateAccount
        activity.findViewById<TextView>(R.id.tvwCorporateSelected).text =
            activity.corporateSelected?.commercial_name
        // The logo is loaded only when present, so a null or empty logo leaves the image view
        // unchanged.
        if (!TextUtils.isEmpty(activity.corporateSelected?.logo)) {
            Picasso.get().load(activity.corporateSelected?.logo)
                .into(activity.findViewById<ImageView>(R.id.imgCorporateLogo))
        }
        // A null account also lands in the else branch, because the safe call yields null and
        // isNullOrEmpty is true. For example, with 3 purposes the first is shown, the section and
        // arrow are visible, and a tap opens the cost-center list.
        if (!activity.corporateSelected?.business_purpose_type.isNullOrEmpty()) {
            val purposeType = activity.corporateSelected?.business_purpose_type?.first()
            activity.nPurposeTotal = activity.corporateSelected?.business_purpose_type?.size ?: 0
            activity.purposeSelected = purposeType
            val tvwPurposeSelected = activity.findViewById<TextView>(R.id.tvwPurposeSelected)
            tvwPurposeSelected.text = purposeType?.name
            if (activity.corporateSelected?.business_purpose_type!!.size > 1) {
                val relCorpPurposeSelection =
                    activity.findViewById<RelativeLayout>(R.id.relCorpPurposeSelection)
                relCorpPurposeSelection.visibility = View.VISIBLE
            } else {
                val relCorpPurposeSelection =
                    activity.findViewById<RelativeLayout>(R.id.relCorpPurposeSelection)
                relCorpPurposeSelection.visibility = View.GONE
            }
            // Clearing first means a listener left by an earlier account with several purposes
            // does not survive when this one has a single purpose.
            activity.findViewById<RelativeLayout>(R.id.relPurposeSelect).setOnClickListener(null)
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
                    BookingFeeCostCenterClickListener(
                        this
                    )
                )
            }
        } else {
            // Resets the shared purpose state so later reads don't see a previous account's
            // purpose.
            activity.nPurposeTotal = 0
            activity.purposeSelected = null
            activity.findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).visibility = View.GONE
            activity.findViewById<RelativeLayout>(R.id.relPurposeSelect).setOnClickListener(null)
        }
    }

}

internal class CorporateSelectClickListener(private val callback: BookingFeeCallback) : View.OnClickListener {
    override fun onClick(view: View) {
        callback.activity.displayCorporateCompaniesDialog()
    }
}
