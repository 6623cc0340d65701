/*
 * Fills company rows by taking ArrayAdapter's stock row view and replacing its text1 label with
 * the commercial_name of the company at the same position.
 */
package com.syribex.wcflyakeed.ui.passenger

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.syribex.wcflyakeed.data.entities.Company

class CompanyArrayAdapter(
    private val activity: NewPassengerActivity,
    private val companies: ArrayList<Company>,
    context: Context,
    resource: Int
) : ArrayAdapter<Company>(context, resource) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View = super.getView(position, convertView, parent)
        val itemCompanyName = view.findViewById(android.R.id.text1) as TextView
        // The label comes from the constructor's companies list, not from the adapter's own items,
        // so position must be a valid index into that list.
        itemCompanyName.text = companies[position].commercial_name
        return view
    }
}
