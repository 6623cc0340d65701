/*
 * ArrayAdapter for an options dialog; it shows each AlertDialogItem's name with its icon drawn to
 * the left of the text.
 */
package com.syribex.wcflyakeed.Activities

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.syribex.wcflyakeed.Classes.AlertDialogItem

internal class OptionsImageAdapter(private val activity: AkeedCareActivity, private val items: Array<AlertDialogItem?>, context: Context?, resource: Int, textViewResourceId: Int, objects: Array<AlertDialogItem?>) : ArrayAdapter<AlertDialogItem?>(context!!, resource, textViewResourceId, objects) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Reuses the stock row view and only overrides the text in its android.R.id.text1
            // TextView, so the row layout must contain that id.
            val view = super.getView(position, convertView, parent)
            val textView = view.findViewById<TextView>(android.R.id.text1)
            textView.text = items[position]?.itemName
            textView.setCompoundDrawablesWithIntrinsicBounds(items[position]!!.drawableId, 0, 0, 0)
            // 5dp converted to pixels
            textView.compoundDrawablePadding = (5 * activity.resources.displayMetrics.density + 0.5f).toInt()
            return view
        }
    }
