/*
 * Renders a list of past bookings as clickable cards in a RecyclerView. onCreateViewHolder
 * inflates booking_layout_row, and the holder looks up its child views once. onBindViewHolder then
 * fills those views from the booking at that position: it picks the trip icon, formats the dates
 * for the app language, resolves full city names through RealmLib and then the app's in-memory
 * route list, and loads the corporate logo. A card tap is reported through OnItemClickListener
 * with the booking and its position at the moment of the tap.
 */
package com.syribex.wcflyakeed.ui.history

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.data.entities.HistoryBookings
import com.syribex.wcflyakeed.utils.convertToCalendarDate
import com.syribex.wcflyakeed.utils.hide
import com.syribex.wcflyakeed.utils.show
import com.syribex.wcflyakeed.utils.toPriceFormat
import com.syribex.wcflyakeed.utils.SystemLib

import java.util.Date

class HistoryBookingsListAdapter(private val mContext: Context,
    private val bookingArrayList: ArrayList<HistoryBookings>,
    private val itemListener: OnItemClickListener): RecyclerView.Adapter<HistoryBookingsListAdapter.HistoryBookingsListViewHolder>() {
    /**
     * Callback for card taps, supplied by the adapter's owner and handed to every holder on each
     * bind.
     */
    interface OnItemClickListener {
        fun onClickItem(item: HistoryBookings, pos: Int)
    }
    /**
     * Built once from mContext in init and reused for every city-name lookup during binding.
     */
    private val realmLib: RealmLib
    init {
        realmLib = RealmLib(mContext)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryBookingsListViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.booking_layout_row, parent, false)
        return HistoryBookingsListViewHolder(view)
    }


    override fun getItemCount() = bookingArrayList.size


    override fun onBindViewHolder(holder: HistoryBookingsListViewHolder, position: Int) {
        val bookings = bookingArrayList[position]

        // Both branches set the icon and the padding because holders are recycled, so a one-way
        // row must undo a round-trip row's zero padding, and the reverse. The padding values are
        // pixels.
        if (bookings.isRoundTrip) {
            holder.imgPlaneDepart.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.ic_roundtrip_gray
                )
            )
            holder.imgPlaneDepart.setPadding(0, 0, 0, 0)
        } else {
            holder.imgPlaneDepart.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.mipmap.ic_oneway
                )
            )
            holder.imgPlaneDepart.setPadding(15, 15, 15, 15)
        }

        val departDateStr = bookings.date
        val returnDateStr = bookings.ret_date
        var departDate=""
        var returnDate=""
        // In English, an empty date string leaves the text "", and a string that
        // convertToCalendarDate cannot turn into a time falls back to today's date. The Arabic
        // branch instead passes the possibly null time straight to dateFormatter6Ar. Each branch
        // also sets the city text direction so recycled rows get the right one.
        if(FlyAkeedApp.instance?.isEnglish() == true){
            if (!TextUtils.isEmpty(departDateStr)) {
                departDate = departDateStr!!.convertToCalendarDate()?.time?.let {
                    SystemLib.dateFormatter6_en.format(it)
                } ?: SystemLib.dateFormatter6_en.format(Date())
            }

            // The return date is filled only for round trips, so one-way rows keep returnDate as
            // "".
            if (bookings.isRoundTrip) {
                returnDate = if (!TextUtils.isEmpty(returnDateStr)) {
                    returnDateStr!!.convertToCalendarDate()?.time?.let {
                        SystemLib.dateFormatter6_en.format(it)
                    }?: SystemLib.dateFormatter6_en.format(Date())
                } else {
                    ""
                }
            }

            holder.tvwCityFrom.textDirection = View.TEXT_DIRECTION_LTR
            holder.tvwCityTo.textDirection = View.TEXT_DIRECTION_LTR
        }else{
            if (!TextUtils.isEmpty(departDateStr)) {
                departDate = SystemLib.dateFormatter6Ar(departDateStr!!.convertToCalendarDate()?.time)
            }

            if (bookings.isRoundTrip) {
                returnDate = if (!TextUtils.isEmpty(returnDateStr)) {
                    SystemLib.dateFormatter6Ar(returnDateStr!!.convertToCalendarDate()?.time)
                } else {
                    ""
                }
            }

            holder.tvwCityFrom.textDirection = View.TEXT_DIRECTION_RTL
            holder.tvwCityTo.textDirection = View.TEXT_DIRECTION_RTL
        }

        // For a round trip with departDate "A" and returnDate "B", the text becomes "A - B". If
        // the return string was empty, the text ends in " - ".
        var date = departDate
        if (bookings.isRoundTrip) {
            date = "$departDate - $returnDate"
        }


        holder.tvwStatus.setTextColor(bookings.getFrontEndTextColorStatus(mContext))
        holder.tvwStatus.text =
            SystemLib.toTitleCase(bookings.getFrontEndStatus(mContext))

        // The address from getRouteByCode is used unless it is null or empty. In that case the
        // city code is matched against FlyAkeedApp's allRoutesList. If neither source has it, the
        // full name shown is "".
        var fromCityFullName = realmLib.getRouteByCode(bookings.from).address
        var toCityFullName = realmLib.getRouteByCode(bookings.to).address
        if(fromCityFullName.isNullOrEmpty()){
            val from = FlyAkeedApp.instance?.allRoutesList?.find {
                TextUtils.equals(
                    bookings.from,
                    it.code
                )
            }
            fromCityFullName = from?.address ?: ""
        }
        if(toCityFullName.isNullOrEmpty()){
            val to = FlyAkeedApp.instance?.allRoutesList?.find {
                TextUtils.equals(
                    bookings.to,
                    it.code
                )
            }
            toCityFullName = to?.address ?: ""
        }

        holder.tvwCityFullFrom.text = fromCityFullName
        holder.tvwCityFullTo.text = toCityFullName

        holder.tvwCityFrom.text = bookings.from
        holder.tvwCityTo.text = bookings.to
        holder.tvwDurations.text = date
        holder.tvwFlightPrice.text =
            "${bookings.totalAmount.toPriceFormat()} ${bookings.getStringCurrency(mContext)}"

        holder.tvwFlightPrice.hide()

        // A null logo URL is passed as "", so a load request is still made for this row on every
        // bind.
        holder.imgCorporateLogo.load(bookings.corp_logo ?: "")
        holder.imgCorporateLogo.show()

        // Only the first row shows the background view. Other rows are set to GONE explicitly,
        // because a recycled holder may have been row 0 before.
        if (position == 0) {
            holder.viewBackgroundColor.visibility = View.VISIBLE
        } else {
            holder.viewBackgroundColor.visibility = View.GONE
        }

        holder.bind(bookings, itemListener)
    }

    /**
     * Caches each child view with findViewById when the holder is created, so binding never
     * searches the view tree.
     */
    inner class HistoryBookingsListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvwCityFrom: TextView = itemView.findViewById(R.id.tvwCityFrom)
        var tvwCityFullFrom: TextView = itemView.findViewById(R.id.tvwCityFullFrom)
        var tvwCityTo: TextView = itemView.findViewById(R.id.tvwCityTo)
        var tvwCityFullTo: TextView = itemView.findViewById(R.id.tvwCityFullTo)
        var tvwDurations: TextView = itemView.findViewById(R.id.tvwDurations)
        var tvwStatus: TextView = itemView.findViewById(R.id.tvwStatus)
        var imgPlaneDepart: ImageView = itemView.findViewById(R.id.imgPlaneDepart)
        var vwSpace: View = itemView.findViewById(R.id.vwSpace)
        var viewBackgroundColor: View = itemView.findViewById(R.id.viewBackgroundColor)
        var cardFlight: CardView = itemView.findViewById(R.id.cardFlight)
        var tvwFlightPrice: TextView = itemView.findViewById(R.id.tvwFlightPrice)
        var imgCorporateLogo: ImageView = itemView.findViewById(R.id.imgCorporateLogo)
        /**
         * The click listener is replaced on every bind. adapterPosition is read when the tap
         * happens, not when the row is bound, so it reflects later moves. It can be
         * RecyclerView.NO_POSITION if the item has been removed.
         */
        internal fun bind(history: HistoryBookings, itemListener: OnItemClickListener) {
            cardFlight.setOnClickListener {
                itemListener.onClickItem(history, adapterPosition)
            }
        }
    }
}
