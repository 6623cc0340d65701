/*
 * Draws the passenger's linked companies into tblCompanies for NewPassengerActivity, which runs it
 * in a coroutine through setPassengerCompanies. It fetches the companies from the view model,
 * appends them to passengerCompany, and inflates one row per company with name, email, a logo
 * loaded by Picasso and an underlined cancel link. A company with is_unlink "1" has a pending
 * unlink request and shows the link; tapping it asks for confirmation and calls
 * unlinkPassengerRequest with "cancel". With companies the remove button is hidden; with none the
 * companies card and tie-up label are hidden and the remove button shown.
 */
package com.syribex.wcflyakeed.ui.passenger

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.squareup.picasso.Picasso

/**
 * prepare linked companies for this passenger
 */
internal suspend fun NewPassengerActivity.showPassengerCompanies() {
    // Appends, so each call adds the fetched companies to those already held.
    passengerCompany.addAll(
        viewModel.getPassengerCompanies(passenger?.passengerid ?: "")
    )
    if (passengerCompany.isNotEmpty()) {
        findViewById<ImageButton>(R.id.btnRemovePassenger).visibility = View.GONE
        // The table is emptied before its rows are rebuilt.
        findViewById<TableLayout>(R.id.tblCompanies).removeAllViews()
        var nCompaniesAllowedToUnlink = 0
        val nTotalCompanies = passengerCompany.size
        var nIndex = 0
        for (company in passengerCompany) {
            val passengerCompanyView: RelativeLayout =
                LayoutInflater.from(this).inflate(R.layout.activity_passenger_company_layout, null) as RelativeLayout
            val tvwCompanyName: TextView = passengerCompanyView.findViewById(R.id.tvwCompanyName)
            val tvwCompanyEmail: TextView = passengerCompanyView.findViewById(R.id.tvwCompanyEmail)
            val tvwCancelUnlinkRequest: TextView = passengerCompanyView.findViewById(R.id.tvwCancelUnlinkRequest)
            val imgCompanyLogo: ImageView = passengerCompanyView.findViewById(R.id.imgCompanyLogo)
            val view: View = passengerCompanyView.findViewById(R.id.lineCompany)
            val latMain: RelativeLayout = passengerCompanyView.findViewById(R.id.latMain)
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                latMain.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
                tvwCompanyName.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwCompanyEmail.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            }
            tvwCompanyName.text = company.commercial_name
            tvwCompanyEmail.text = company.email
            Picasso.get().load(company.logo).into(imgCompanyLogo)
            val content = SpannableString(getString(R.string.cancel_unlink_request))
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            tvwCancelUnlinkRequest.text = content

            // CancelUnlinkClickListener is passed for the second answer and does nothing.
            tvwCancelUnlinkRequest.setOnClickListener {
                SystemLib.displayQuestionMessage(
                    this, "",
                    getString(R.string.cancel_unlink_request), getString(R.string.yes), getString(R.string.no),
                    View.OnClickListener {
                        unlinkPassengerRequest("cancel", company)
                    },
                    CancelUnlinkClickListener
                )
            }
            // Only a pending request, marked "1", offers cancelling; other companies count as
            // still unlinkable.
            if (company.is_unlink.equals("1")) {
                tvwCancelUnlinkRequest.visibility = View.VISIBLE
            } else {
                tvwCancelUnlinkRequest.visibility = View.GONE
                nCompaniesAllowedToUnlink++
            }
            // no separator line after the last company
            if (nIndex == nTotalCompanies - 1) view.visibility = View.GONE
            nIndex++
            findViewById<TableLayout>(R.id.tblCompanies).addView(passengerCompanyView)
        }
    } else {
        findViewById<CardView>(R.id.cardPassengerCompanies).visibility = View.GONE
        findViewById<TextView>(R.id.tvwCorporateTieUpLabel).visibility = View.GONE
        findViewById<ImageButton>(R.id.btnRemovePassenger).visibility = View.VISIBLE
    }
}
