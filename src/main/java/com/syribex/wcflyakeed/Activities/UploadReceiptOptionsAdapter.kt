/*
 * An ArrayAdapter for icon-and-text options. Each row's text and left icon come from items, not
 * from the objects array given to the base class, so the two arrays must line up by position. The
 * context!! in the constructor throws when context is null.
 */
package com.syribex.wcflyakeed.Activities

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.syribex.wcflyakeed.Classes.AlertDialogItem

internal class UploadReceiptOptionsAdapter(
    private val activity: BankTransferDetailsActivity,
    private val items: Array<AlertDialogItem?>,
    context: Context?,
    resource: Int,
    textViewResourceId: Int,
    objects: Array<AlertDialogItem>
) : ArrayAdapter<AlertDialogItem>(context!!, resource, textViewResourceId, objects) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v: View = super.getView(position, convertView, parent)
        val textView: TextView = v.findViewById(android.R.id.text1)
        textView.text = items[position]?.itemName
        // The !! throws when the item at this position is null, and an items array shorter than
        // objects throws an index error.
        textView.setCompoundDrawablesWithIntrinsicBounds(items[position]?.drawableId!!, 0, 0, 0)
        // Converts 5 dp to pixels with rounding. At density 3.0 this gives 15.5, truncated to 15.
        textView.compoundDrawablePadding =
            (5 * activity.getResources().getDisplayMetrics().density + 0.5f).toInt()
        return v
    }
}
