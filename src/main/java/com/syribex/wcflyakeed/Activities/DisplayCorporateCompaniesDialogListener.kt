/*
 * Handles a pick from the corporate company list dialog. It stores the chosen corporate on the
 * booking summary activity, shows that corporate's name and logo, then resets and rebuilds the
 * business purpose selection. The first purpose becomes the selected one. The purpose row opens
 * the cost center list only when the corporate has more than one purpose, and that screen is
 * started for a result under the activity's cost center request code.
 */
package com.syribex.wcflyakeed.Activities

import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.syribex.wcflyakeed.R
import com.squareup.picasso.Picasso

internal class DisplayCorporateCompaniesDialogListener(private val activity: QuickBookingSummaryActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // which is the tapped item's index, so the dialog items must be in the same order as
        // corp_list; a missing list leaves corporateSelected null.
        activity.corporateSelected = activity.bookingFeeResponse?.data?.payment_methods?.corp_list?.get(which)
        val tvwCorporateSelected = activity.findViewById<TextView>(R.id.tvwCorporateSelected)
        tvwCorporateSelected.text = activity.corporateSelected?.commercial_name
        // The logo is loaded only when present, so an empty logo keeps whatever image the view
        // already holds.
        if (!TextUtils.isEmpty(activity.corporateSelected?.logo)) {
            Picasso.get().load(activity.corporateSelected?.logo).into(activity.findViewById<View>(R.id.imgCorporateLogo) as ImageView)
        }
        // The previous purpose, count and row handler are cleared before a missing or empty
        // purpose list returns early.
        activity.purposeSelected = null
        activity.nPurposeTotal = 0
        activity.findViewById<RelativeLayout>(R.id.relPurposeSelect).setOnClickListener(null)
        activity.findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).visibility = View.GONE
        if (activity.corporateSelected?.business_purpose_type == null) return
        val businessPurposeTypes = activity.corporateSelected?.business_purpose_type ?: return
        if (businessPurposeTypes.size <= 0) return
        // Example: three purposes select the first, set the total to 3, show the selection row and
        // arrow, and make the row clickable; one purpose hides both and leaves the row without a
        // handler.
        val firstPurpose = activity.corporateSelected?.business_purpose_type?.first()
        val purposeCount = activity.corporateSelected?.business_purpose_type?.size ?: 0
        activity.nPurposeTotal = purposeCount
        activity.purposeSelected = firstPurpose
        val tvwPurposeSelected = activity.findViewById<TextView>(R.id.tvwPurposeSelected)
        tvwPurposeSelected.text = firstPurpose?.name
        if (purposeCount > 1) {
            activity.findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).visibility = View.VISIBLE
        } else {
            activity.findViewById<RelativeLayout>(R.id.relCorpPurposeSelection).visibility = View.GONE
        }
        activity.findViewById<RelativeLayout>(R.id.relPurposeSelect).setOnClickListener(null)
        if (activity.nPurposeTotal == 1) {
            activity.findViewById<ImageView>(R.id.imgPurposeArrowLogo).visibility = View.GONE
        } else {
            activity.findViewById<ImageView>(R.id.imgPurposeArrowLogo).visibility = View.VISIBLE
            activity.findViewById<RelativeLayout>(R.id.relPurposeSelect).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The click reads purposeSelected when the row is tapped, so a purpose chosen
                    // later is the one sent.
                    val intent = Intent(activity, CostCenterListActivity::class.java)
                    intent.putExtra("CORP_SELECTED_ID", activity.corporateSelected?.corp_id)
                    if (activity.purposeSelected != null) {
                        intent.putExtra("PURPOSE_SELECTED_ID", activity.purposeSelected?._id)
                    }
                    activity.startActivityForResult(intent, activity.REQUEST_COST_CENTER_LIST)
                }
            })
        }
    }
}
