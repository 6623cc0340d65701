/*
 * Lists saved credit cards so the user can pick one at purchase, and forwards the tapped card to
 * an OnItemClickListener supplied by the caller. Each holder finds its views once and wires the
 * card click. Binding then fills in the number, expiry and brand icon, shows the default label
 * only for the primary card and reveals a spacer only under the last row. The delete icon is
 * hidden when each holder is created and never shown again, so rows offer selection only.
 */
package com.syribex.wcflyakeed.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.utils.SystemLib

class CreditCardListPurchaseAdapter(
    private val mContext: Context,
    internal val creditCardArrayList: ArrayList<CreditCards>,
    internal val listener: OnItemClickListener) :
    RecyclerView.Adapter<CreditCardListPurchaseAdapter.CreditCardListPurchaseViewHolder>() {

    // inner class to hold the views needed to display a single item in the recycler-view
    inner class CreditCardListPurchaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgCardIcon: ImageView = itemView.findViewById<View>(R.id.imgCardIcon) as ImageView
        var imgCardDelete: ImageView
        var tvwCardNumber: TextView
        var tvwExpiry: TextView
        var tvwDefaultLabel: TextView
        var cardCc: CardView
        var vwSpace: View

        init {
            cardCc = itemView.findViewById(R.id.cardCc)
            tvwCardNumber = itemView.findViewById(R.id.tvwCardNumber)
            tvwExpiry = itemView.findViewById(R.id.tvwExpiry)
            imgCardDelete = itemView.findViewById(R.id.imgCardDelete)
            tvwDefaultLabel = itemView.findViewById(R.id.tvwDefaultLabel)
            vwSpace = itemView.findViewById(R.id.vwSpace)

            // The position is checked against NO_POSITION because a tap can arrive while the row
            // is being removed or rebound. The listener gets the card object itself, not its
            // index.
            cardCc.setOnClickListener{
                val pos = adapterPosition
                if (pos != RecyclerView.NO_POSITION) listener.onItemClick(creditCardArrayList[pos])
            }

            // INVISIBLE rather than GONE keeps the icon's space in the row layout.
            imgCardDelete.visibility=View.INVISIBLE
        }
    }


    interface OnItemClickListener {
        fun onItemClick(item: CreditCards)
    }

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditCardListPurchaseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.credit_card_bottom_layout_row, parent, false)
        return CreditCardListPurchaseViewHolder(view)
    }

    // binds the card at the given position to the row's views
    override fun onBindViewHolder(holder: CreditCardListPurchaseViewHolder, position: Int) {
        val cards = creditCardArrayList[position]
        holder.tvwCardNumber.setText(cards.cc_number)
        holder.tvwExpiry.setText(mContext.getString(R.string.expires_in)+ ": " + cards.getExpiryDate())
        // Throws if the card has no brand, because of the non-null assertion.
        holder.imgCardIcon.setImageDrawable(SystemLib.getCreditCardIcon(mContext, cards.cc_brand!!))
        holder.imgCardDelete.tag = cards

        // Both branches set visibility because holders are reused; without the else, a recycled
        // row could keep a stale default label.
        if (cards.isPrimary()) {
            holder.tvwDefaultLabel.visibility = View.VISIBLE
        } else {
            holder.tvwDefaultLabel.visibility = View.GONE
        }

        // Only the last row shows the spacer; with three cards, that is position 2 alone. The else
        // resets the spacer on recycled holders.
        if(position == creditCardArrayList.size - 1)
            holder.vwSpace.visibility = View.VISIBLE
        else
            holder.vwSpace.visibility = View.GONE


    }

    // Gets the number of items in the list
    override fun getItemCount(): Int {
        return creditCardArrayList.size
    }


}
