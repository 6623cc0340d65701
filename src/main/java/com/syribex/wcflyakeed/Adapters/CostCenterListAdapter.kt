/*
 * Lists cost centers (PurposeType items) as selectable rows with a name filter. The rows show the
 * constructor's list, while costCenterSearchList keeps a full copy taken in init, and filter
 * rebuilds the shown list from that copy. Row colors follow the app theme from FlyAkeedApp. A tap
 * hands the item and its row view to the listener.
 */
package com.syribex.wcflyakeed.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syribex.wcflyakeed.ApiModels.UserProfile.PurposeType
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.enums.AppTheme

import java.util.ArrayList
import java.util.Locale

class CostCenterListAdapter(costCenterArraylist: ArrayList<PurposeType>, private val listener: OnItemClickListener) : RecyclerView.Adapter<CostCenterListAdapter.CostCenterListViewHolder>() {

    private val costCenterArraylist: ArrayList<PurposeType> = costCenterArraylist
    /**
     * This is the full, unfiltered copy. It is filled once in init and is only read by filter, so
     * an empty query can restore every item.
     */
    var costCenterSearchList: ArrayList<PurposeType> = ArrayList()

    interface OnItemClickListener {
        fun onItemClick(item: PurposeType?, v:View)
    }

    inner class CostCenterListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvwMemName: TextView = itemView.findViewById(R.id.tvwMemName)
        var imgCheckBox: ImageView = itemView.findViewById(R.id.imgCheckBox)
        var relativeLayoutMain: RelativeLayout = itemView.findViewById(R.id.relativeLayoutMain)
        internal fun bind(item: PurposeType, itemListener: OnItemClickListener) {
            itemView.setOnClickListener { listener.onItemClick(item, itemView) }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CostCenterListViewHolder {
        val mInflater = LayoutInflater.from(parent.context).inflate(R.layout.membership_item_layout_row, parent, false)
        return CostCenterListViewHolder(mInflater)
    }

    override fun getItemCount(): Int {
        return costCenterArraylist.size
    }

    override fun onBindViewHolder(holder: CostCenterListViewHolder, position: Int) {

        val memberShip: PurposeType = costCenterArraylist[position]

        holder.tvwMemName.text = memberShip.name
        // Rows are recycled, so visibility is set in both branches to keep a previous item's check
        // mark from showing.
        if (memberShip.isSelected) {
            // The tint here and the colors below apply only to themes other than
            // AppTheme.FLYAKEED; under that theme the layout's own colors stay.
            if (FlyAkeedApp.getInstance()!!.getAppColorTheme() !== AppTheme.FLYAKEED) {
                holder.imgCheckBox.setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
            }
            holder.imgCheckBox.visibility = View.VISIBLE
        } else {
            holder.imgCheckBox.visibility = View.GONE
        }

        if (FlyAkeedApp.getInstance()!!.getAppColorTheme() !== AppTheme.FLYAKEED) {
            holder.relativeLayoutMain.setBackgroundResource(FlyAkeedApp.getInstance()!!.getFourthColor())
            holder.tvwMemName.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor());
        }

        holder.bind(memberShip, listener)
    }

    init {
        this.costCenterSearchList.addAll(costCenterArraylist)
    }

    // Filters the list by name, ignoring case and tabs
    fun filter(charText: String) {
        val filterText = charText.lowercase(Locale.ENGLISH)
        // Clears the constructor's list in place, because it is the same object the caller passed
        // in.
        costCenterArraylist.clear()
        if (filterText.isEmpty()) {
            costCenterArraylist.addAll(costCenterSearchList)
        } else {
            for (member in costCenterSearchList) {
                // Tabs are removed from the name only, not from the query: "Sales\tEast" becomes
                // "saleseast", which matches "seast". A null name throws from !!.
                if (member.name!!.lowercase(Locale.ENGLISH).replace("\t", "").contains(filterText)) {
                    costCenterArraylist.add(member)
                }
            }
        }
        notifyDataSetChanged()
    }
}
