/*
 * Shows membership names in a RecyclerView, narrows them by a search string and reports row taps
 * to a listener. At construction every entry is copied into membershipsSearch. filter then empties
 * and refills the list passed in from that copy, so the caller's list changes too. Each bind sets
 * a click handler on the row.
 */
package com.syribex.wcflyakeed.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syribex.wcflyakeed.ApiModels.Membership
import com.syribex.wcflyakeed.R

import java.util.Locale

class MembershipListAdapter(
    private val membershipArrayList: ArrayList<Membership>,
    private val listener: OnItemClickListener
) :
    RecyclerView.Adapter<MembershipListAdapter.MembershipListViewHolder>() {

    /**
     * This holds the full set; since filter reads only from here, entries added to the shown list
     * after construction vanish on the next filter call.
     */
    var membershipsSearch = ArrayList<Membership>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MembershipListAdapter.MembershipListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.membership_item_layout_row, parent, false)
        return MembershipListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return membershipArrayList.size
    }

    init {
        membershipsSearch.addAll(membershipArrayList)
    }

    override fun onBindViewHolder(holder: MembershipListViewHolder, position: Int) {
        val membership = membershipArrayList[position]
        holder.tvwMemName.text = membership.name
        holder.bind(membership, listener)
    }

    /**
     * Example: "gol" keeps "Gold" and "Marigold", and an empty string restores every entry. Tabs
     * are stripped from names but not from the query, and a null name throws here.
     */
    fun filter(charText: String){
        // A fixed locale keeps lowercasing the same on every device.
        val searchText = charText.toLowerCase(Locale.ENGLISH)
        membershipArrayList.clear()
        if (searchText.length == 0){
            membershipArrayList.addAll(membershipsSearch)
        }else{
            for (dt in membershipsSearch){
                if (dt.name!!.toLowerCase(Locale.ENGLISH).replace("\t", "").contains(searchText)){
                    membershipArrayList.add(dt)
                }
            }
        }

        // Any subset can remain, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    interface OnItemClickListener{
        fun onItemClick(item : Membership, v: View)
    }

    inner class MembershipListViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView){

        var tvwMemName : TextView

        init {
            tvwMemName = itemView.findViewById(R.id.tvwMemName)

        }

        /**
         * Rebinding replaces the click handler on a recycled row, so a tap reports the current
         * item, delivered to the adapter's listener.
         */
        internal fun bind(item: Membership, itemListener: OnItemClickListener){
            itemView.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    listener.onItemClick(item, itemView)
                }
            })
        }
    }
}
