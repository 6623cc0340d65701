/*
 * RecyclerView adapter that turns each TransactionData in the list into one row showing an amount
 * with currency, a receipt number, a label chosen from the transaction type, and a creation time.
 * The list is held by reference, and both binding and click handling index into it by position.
 * Language and theme come from the FlyAkeedApp singleton on every bind. The language picks English
 * or Arabic date output, and the theme decides whether row colours are overridden.
 */
package com.syribex.wcflyakeed.Adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.TransactionData
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.toPriceFormat
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme

import java.util.Calendar
import java.util.Locale

class TransactionListAdapter(
    private val transactions: ArrayList<TransactionData>,
    private val mContext: Context, private val listener: OnItemClickListener
) : RecyclerView.Adapter<TransactionListAdapter.TransactionListViewHolder>() {

    /**
     * Receives the TransactionData behind a tapped row, looked up at tap time rather than at bind
     * time.
     */
    interface OnItemClickListener {
        fun onItemClick(item: TransactionData)
    }

    inner class TransactionListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvwTicketRoute: TextView = itemView.findViewById(R.id.tvwTicketRoute)
        var tvwReceiptNo: TextView = itemView.findViewById(R.id.tvwReceiptNo)
        var tvwTicketAmount: TextView = itemView.findViewById(R.id.tvwTicketAmount)
        var tvwTicketDate: TextView = itemView.findViewById(R.id.tvwTicketDate)
        var relTransaction: RelativeLayout = itemView.findViewById(R.id.relTransaction)
        var viewBackgroundColor: View = itemView.findViewById(R.id.viewBackgroundColor)


        init {
            // adapterPosition is read when the tap happens, so it names the row's current item.
            // NO_POSITION is skipped because the holder may be detached or awaiting a layout pass,
            // and indexing the list with it would fail.
            relTransaction.setOnClickListener { if (adapterPosition != RecyclerView.NO_POSITION) listener.onItemClick(transactions[adapterPosition]) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionListViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.activity_transactions_layout_row, parent, false)
        return TransactionListViewHolder(v)
    }

    override fun getItemCount() = transactions.size

    override fun onBindViewHolder(holder: TransactionListViewHolder, position: Int) {
        val data: TransactionData = transactions[position]

        var amount = 0.0
        if (!TextUtils.isEmpty(data.amount)) amount = data.amount!!.toDouble()
        // Blank or "SAR" currencies are shown with the localized SAR label
        var currency = data.currency
        if(data.currency != null && data.currency!!.trim { it <= ' ' } == "") currency = mContext.getString(R.string.sar)
        // Locale.ENGLISH keeps the upper-casing independent of the device language, so "sar"
        // matches "SAR" on any locale.
        if(data.currency != null && data.currency!!.uppercase(Locale.ENGLISH) == "SAR") currency = mContext.getString(R.string.sar)

        // Price text comes first, then the currency, joined by one space. For example, amount
        // "150" and currency "sar" give the formatted 150.0 followed by the localized SAR label.
        var ticketAmount = "${amount.toPriceFormat()} $currency"

        var extraInfo = ""

        // The bracketed route is built when either end is present, but only the "ticket" label
        // below appends it.
        if(!TextUtils.isEmpty(data.from) || !TextUtils.isEmpty(data.to))
            extraInfo = "(${data.from} - ${data.to})"

        // This is the fallback label for unlisted types: underscores become spaces, then the text
        // is title-cased, so "bus_trip" is passed as "bus trip". Each matching branch below
        // replaces it, and "refund" reuses the wallet-credit label. A null type matches none of
        // the branches.
        var ticketRoute = SystemLib.toTitleCase(data.type?.replace("_", " "))
        if(TextUtils.equals(data.type?.lowercase(Locale.ENGLISH), "wallet_add"))
            ticketRoute = mContext.getString(R.string.add_wallet_credits)

        else if(TextUtils.equals(data.type?.lowercase(Locale.ENGLISH), "ticket"))
            ticketRoute = mContext.getString(R.string.ticket)+" $extraInfo"

        else if (data.type.equals("change_request_fee", ignoreCase = true))
            ticketRoute = mContext.getString(R.string.change_request_fee)

        else if (data.type.equals("wallet_sub", ignoreCase = true))
            ticketRoute = mContext.getString(R.string.wallet_adjustment)

        else if (data.type.equals("reservation", ignoreCase = true))
            ticketRoute = mContext.getString(R.string.hotel_reservation)

        else if (data.type.equals("refund", ignoreCase = true))
            ticketRoute = mContext.getString(R.string.add_wallet_credits)

        else if (data.type.equals("service_fee", ignoreCase = true))
            ticketRoute = mContext.getString(R.string.service_fee)

        // The date text is only written when date_created is present.
        data.date_created?.let{
            val today = Calendar.getInstance()
            val bookingDate = SystemLib.apiDateTimeFormatter.parse(data.date_created!!)!!
            val finalBookingDate = Calendar.getInstance().also {
                cal -> cal.setTimeInMillis(bookingDate.time)
            }
            // The same day, month and year in the device's default calendar counts as today, and
            // only the time-of-day formatter is used then. Any other day uses the wallet
            // transaction date formatter.
            if(finalBookingDate.get(Calendar.DATE) == today.get(Calendar.DATE) &&
                finalBookingDate.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                finalBookingDate.get(Calendar.YEAR) == today.get(Calendar.YEAR)
            ) {
                // The English path calls format on formatter objects, while the Arabic path calls
                // SystemLib functions directly with the Date.
                if(FlyAkeedApp.getInstance()!!.isEnglish)
                    holder.tvwTicketDate.text = SystemLib.timeStampChatTodayFormatter.format(bookingDate)
                else
                    holder.tvwTicketDate.text = SystemLib.timeStampChatTodayFormatterAr(bookingDate)
            }
            else {
                if(FlyAkeedApp.getInstance()!!.isEnglish)
                    holder.tvwTicketDate.text = SystemLib.dateFormatterWalletTransaction.format(bookingDate)
                else
                    holder.tvwTicketDate.text = SystemLib.dateFormatterWalletTransactionAr(bookingDate)
            }
         }


        holder.tvwTicketAmount.text = ticketAmount
        holder.tvwReceiptNo.text = data.invoice_no
        holder.tvwTicketRoute.text = ticketRoute

        // Only the first row shows the accent view. Every other row hides it with GONE, which also
        // resets recycled holders.
        if(position == 0)
            holder.viewBackgroundColor.visibility = View.VISIBLE
        else
            holder.viewBackgroundColor.visibility = View.GONE

        // Under the FLYAKEED theme, the layout's own colours are kept. Any other theme gets its
        // background and text colours from resource ids held by the singleton.
        if(FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            holder.viewBackgroundColor.setBackgroundColor(
                ContextCompat.getColor(
                    holder.viewBackgroundColor.context,
                    FlyAkeedApp.getInstance()!!.primaryColorRes
                )
            )
            holder.relTransaction.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)

            holder.tvwReceiptNo.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            holder.tvwTicketAmount.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            holder.tvwTicketRoute.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            holder.tvwTicketDate.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
        }
    }
}
