/*
 * Shows invites from a referral code response in a RecyclerView, one row per entry with name,
 * contact and registration date. onCreateViewHolder inflates the row and the holder looks up its
 * three text views once, after which onBindViewHolder copies the entry at each position into them.
 */
package com.syribex.wcflyakeed.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syribex.wcflyakeed.ApiModels.ReferralCodeResponse
import com.syribex.wcflyakeed.R

class InvitesListAdapter(private val invitesArrayList: ArrayList<ReferralCodeResponse.Invites>) :
    RecyclerView.Adapter<InvitesListAdapter.InvitesListAdapterViewHolder>() {

    /**
     * The count comes straight from the list passed in, so the adapter always reads that same list
     * object.
     */
    override fun getItemCount(): Int {
        return invitesArrayList.size
    }

    override fun onBindViewHolder(holder: InvitesListAdapterViewHolder, position: Int) {
        val invites = invitesArrayList[position]
        holder.tvwInviteName.text = invites.fullName
        holder.tvwInviteContactNo.text = invites.fullContact
        holder.tvwInviteDate.text = invites.dateRegistered
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvitesListAdapterViewHolder {
        // Passing false leaves attaching to the RecyclerView, while the parent still supplies
        // layout parameters.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.activity_invites_list_row_layout, parent, false)
        return InvitesListAdapterViewHolder(view)
    }

    inner class InvitesListAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

        var tvwInviteName : TextView
        var tvwInviteContactNo : TextView
        var tvwInviteDate : TextView

        /**
         * Lookups happen once per holder, so binding a recycled row only sets text.
         */
        init {
            tvwInviteName = itemView.findViewById(R.id.tvwInviteName)
            tvwInviteContactNo = itemView.findViewById(R.id.tvwInviteContactNo)
            tvwInviteDate = itemView.findViewById(R.id.tvwInviteDate)
        }
    }
}
