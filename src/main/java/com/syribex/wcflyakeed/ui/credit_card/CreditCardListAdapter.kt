/*
 * Shows saved payment cards in a RecyclerView list, one row per card: number, expiry, brand icon,
 * verified mark, default label and a delete icon. onCreateViewHolder inflates the row layout, and
 * the holder looks up its views and attaches click handlers once. onBindViewHolder then fills
 * those views from the card at the row's position on every bind. Row taps go to the
 * OnItemClickListener with the tapped card. Delete taps all go to one shared View.OnClickListener,
 * which finds its card through the view's tag.
 */
package com.syribex.wcflyakeed.ui.credit_card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme

/**
 * isInProfile decides whether the delete icon is shown and wired to deleteClickListener.
 * isPurchasePoints hides that icon when a holder is built. The list itself is read directly by
 * index, so the caller must notify the adapter after changing it.
 */
class CreditCardListAdapter(private val mContext: Context, private var isPurchasePoints: Boolean, internal val creditCardArrayList: ArrayList<CreditCards>, internal val listener: OnItemClickListener, private var isInProfile: Boolean, var deleteClickListener: View.OnClickListener) : RecyclerView.Adapter<CreditCardListAdapter.CreditCardListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditCardListViewHolder {

        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.credit_card_bottom_layout_row, parent, false)
        return CreditCardListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return creditCardArrayList.size
    }

    override fun onBindViewHolder(holder: CreditCardListViewHolder, position: Int) {
        val cards = creditCardArrayList[position]
        holder.tvwCardNumber.text = cards.cc_number
        // Builds a localized label, for example "<expires_in text>: " followed by whatever
        // getExpiryDate() returns.
        holder.tvwExpiry.text = "${mContext.getString(R.string.expires_in)}: ${cards.getExpiryDate()}"
        holder.imgCardIcon.setImageDrawable(SystemLib.getCreditCardIcon(mContext, cards.cc_brand))
        // The delete listener is one instance shared by all rows, so the card is stored on the
        // icon's tag for that listener to read back.
        holder.imgCardDelete.tag = cards

        // The verified mark is shown only when the card is verified and mustVerify() is false; a
        // verified card that still must be verified shows no mark.
        if (cards.isVerified() && !cards.mustVerify()) {
            holder.imgVerifiedIcon.visibility = View.VISIBLE
        } else {
            holder.imgVerifiedIcon.visibility = View.GONE
        }

        // Only the last row shows the spacer; with a single card, that row is both first and last.
        if (position == creditCardArrayList.size - 1) {
            holder.vwSpace.visibility = View.VISIBLE
        } else {
            holder.vwSpace.visibility = View.GONE
        }

        // Recycled holders keep whatever a previous bind set, so the text color, the waitlist
        // notice and the card background are reset to defaults here before the theme branch below
        // may override them.
        holder.tvwCardNumber.setTextColor(ContextCompat.getColor(mContext, R.color.primary_text))
        holder.relCantUsedInWaitlist.visibility = View.GONE
        holder.relCard.background = ContextCompat.getDrawable(mContext, R.color.white)

        // INVISIBLE hides the icon but keeps its space, so rows keep the same layout in and out of
        // the profile screen.
        if (isInProfile) {
            holder.imgCardDelete.visibility = View.VISIBLE
        } else {
            holder.imgCardDelete.visibility = View.INVISIBLE
        }

        if (cards.isPrimary()) {
            holder.tvwDefaultLabel.visibility = View.VISIBLE
        } else {
            holder.tvwDefaultLabel.visibility = View.INVISIBLE
        }

        // The background strip is shown only behind the first row.
        if (position == 0) {
            holder.viewBackgroundColor.visibility = View.VISIBLE
        } else {
            holder.viewBackgroundColor.visibility = View.GONE
        }

        // Under any theme other than FLYAKEED, the colors come from the app theme's resources.
        // Under FLYAKEED, the defaults set above stay.
        if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED) {
            holder.relCard.setBackgroundResource(FlyAkeedApp.getInstance()!!.getFifthColor())
            holder.viewBackgroundColor.setBackgroundColor(ContextCompat.getColor(holder.viewBackgroundColor.context, FlyAkeedApp.getInstance()!!.getPrimaryColorRes()))
            holder.imgCardDelete.setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
            holder.tvwCardNumber.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            holder.tvwExpiry.setTextColorRes(FlyAkeedApp.getInstance()!!.getThirtheenthColor())
            holder.tvwDefaultLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
        }
    }

    inner class CreditCardListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgCardIcon: ImageView
        var imgCardDelete: ImageView
        var tvwCardNumber: TextView
        var tvwExpiry: TextView
        var tvwDefaultLabel: TextView
        var cardCc: CardView
        var vwSpace: View
        var imgVerifiedIcon: ImageView
        var relCantUsedInWaitlist: RelativeLayout
        var relCard: RelativeLayout
        var viewBackgroundColor: View

        init {
            imgCardIcon = itemView.findViewById(R.id.imgCardIcon)
            imgCardDelete = itemView.findViewById(R.id.imgCardDelete)
            tvwCardNumber = itemView.findViewById(R.id.tvwCardNumber)
            tvwExpiry = itemView.findViewById(R.id.tvwExpiry)
            tvwDefaultLabel = itemView.findViewById(R.id.tvwDefaultLabel)
            cardCc = itemView.findViewById(R.id.cardCc)
            vwSpace = itemView.findViewById(R.id.vwSpace)
            imgVerifiedIcon = itemView.findViewById(R.id.imgVerifiedIcon)
            relCantUsedInWaitlist = itemView.findViewById(R.id.relCantUsedInWaitlist)
            relCard = itemView.findViewById(R.id.relCard)
            viewBackgroundColor = itemView.findViewById(R.id.viewBackgroundColor)

            // The card is looked up at tap time rather than captured at creation, because a holder
            // is reused for different positions.
            cardCc.setOnClickListener {
                val pos = adapterPosition
                // adapterPosition is NO_POSITION while the row is being removed or re-laid out;
                // indexing the list with it would throw.
                if (pos != RecyclerView.NO_POSITION) listener.onItemClick(creditCardArrayList[pos])
            }

            // This is checked once per holder, not per bind, so the listener depends on
            // isInProfile's value when the holder is created.
            if (isInProfile) {
                imgCardDelete.setOnClickListener(deleteClickListener)
            }
            // This is set only at creation; onBindViewHolder later sets this same view's
            // visibility again from isInProfile.
            if (isPurchasePoints) {
                imgCardDelete.visibility = View.GONE
            }
        }
    }

    /**
     * Declared as a fun interface so callers can pass a lambda that receives the tapped card.
     */
    fun interface OnItemClickListener {
        fun onItemClick(item: CreditCards)
    }
}
