/*
 * Confirmation dialog for one unlink request, which reads both public properties only when Yes is
 * pressed.
 */
package com.syribex.wcflyakeed.ui.passenger

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.Company

/**
 * Asks to confirm the unlink request for companySelected; Yes passes it to onLinkItemSelected,
 * No only closes the dialog.
 */
class PassengerUnlinkRequestDialog : DialogFragment() {

    /**
     * Plain properties that a recreated fragment starts without; with either one null, Yes only
     * closes the dialog.
     */
    var companySelected: Company? = null
    var onLinkItemSelected: OnLinkItemSelected? = null

    /**
     * The action passed is always "unlink"; No has no listener and just dismisses.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.request_unlink)
            .setMessage(R.string.request_unlink_message)
            .setPositiveButton(R.string.yes) { _, _ ->
                companySelected?.let { onLinkItemSelected?.onUnlinkItemSelected("unlink", it) }
            }
            .setNegativeButton(R.string.no, null)
            .create()
}
