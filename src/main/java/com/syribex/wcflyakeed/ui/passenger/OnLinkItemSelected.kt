package com.syribex.wcflyakeed.ui.passenger

import com.syribex.wcflyakeed.data.entities.Company

/**
 * Receives the company the user chose to unlink and the action to send for it.
 */
interface OnLinkItemSelected {
    fun onUnlinkItemSelected(strAction: String, companySelected: Company)
}
