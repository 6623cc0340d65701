/*
 * Bottom sheet with cancel and change booking actions. A tap passes the tapped view's id to the
 * host context, if it implements ItemClickListener, and then dismisses the sheet.
 */
package com.syribex.wcflyakeed.Dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.syribex.wcflyakeed.databinding.BottomSheetBookingDetailsBinding

/** The booking actions sheet: a tapped action's view id goes to the host activity. */
class ActionBottomDialogFragment : BottomSheetDialogFragment(), View.OnClickListener {

    interface ItemClickListener {
        fun onItemClick(nItemClicked: Int)
    }

    private var itemClickListener: ItemClickListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that doesn't implement the interface leaves the listener null, so taps only
        // dismiss the sheet.
        itemClickListener = context as? ItemClickListener
    }

    override fun onDetach() {
        super.onDetach()
        // The listener is cleared so the sheet holds no reference to the host after detaching.
        itemClickListener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetBookingDetailsBinding.inflate(inflater, container, false)
        binding.tvwCancelBooking.setOnClickListener(this)
        binding.tvwChangeBooking.setOnClickListener(this)
        return binding.root
    }

    override fun onClick(view: View) {
        // The argument is the tapped view's id, such as the cancel or change action's id, not a
        // list position.
        itemClickListener?.onItemClick(view.id)
        dismiss()
    }
}
