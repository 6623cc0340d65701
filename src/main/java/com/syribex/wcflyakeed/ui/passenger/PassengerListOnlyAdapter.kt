/*
 * Shows a list of passengers with their full name, a localized type label and initials, and
 * reports delete and row clicks to two caller-supplied listeners. Two lists are kept: `passengers`
 * is the displayed list and is the caller's own ArrayList, while `passengersForSearch` is a
 * private copy of the full set. `filter` rebuilds the displayed list from that copy, and `remove`
 * deletes from both lists so that a removed entry does not come back on the next filter. Binding
 * also recolours each row from the app instance when a theme other than FLYAKEED is active.
 */
package com.syribex.wcflyakeed.ui.passenger

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.Passengers
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes

import java.util.Locale

class PassengerListOnlyAdapter(private val mContext: Context, passengerArrayList: ArrayList<Passengers>,
                               private val listener: OnDeleteClickListener,
                               private val itemListener: OnItemClickListener)
    : RecyclerView.Adapter<PassengerListOnlyAdapter.PassengerListViewHolder>() {


    /**
     * After init this holds the same list object the caller passed in, so `filter` and `remove`
     * change the caller's list as well.
     */
    var passengers: ArrayList<Passengers> = ArrayList()
    var numOfPassengers: Int = 0

    //For search
    var passengersForSearch: ArrayList<Passengers> = ArrayList()

    /**
     * Builds the full-set copy before any filtering, so an empty query can later restore every
     * passenger.
     */
    init {
        passengers = passengerArrayList
        passengersForSearch = ArrayList()
        passengersForSearch.addAll(passengerArrayList)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassengerListOnlyAdapter.PassengerListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.activity_passengers_row_layout, parent, false)
        return PassengerListViewHolder(view)
    }

    override fun onBindViewHolder(holder: PassengerListViewHolder, position: Int) {
        // This local shadows the field, so the last-row check further down uses `this.passengers`
        // to get the list size.
        val passengers = passengers[position]

        holder.tvwPassengerName.text = passengers.getCompleteName()

        // When the type is null or empty, the type text is not set here.
        if (!TextUtils.isEmpty(passengers.type)) {
            // The title-cased raw type is the fallback. Known values are matched without regard to
            // case and replaced with localized strings, so "ADULT" becomes R.string.adult, while a
            // value such as "senior" keeps its title-cased form.
            var type = SystemLib.toTitleCase(passengers.type)
            when (passengers.type?.toLowerCase(Locale.ENGLISH)) {
                "infant" -> type = mContext.getString(R.string.infant)
                "adult" -> type = mContext.getString(R.string.adult)
                "child" -> type = mContext.getString(R.string.child)
            }
            holder.tvwPassengerType.text = type
        }

        holder.tvwInitials.text = passengers.getInitials()
        holder.imgRequired.visibility = View.GONE

        // Only the final row shows the extra spacer view.
        if (position == (this.passengers.size - 1)) {//Adjust the UI of the last element
            holder.vwSpace.visibility = View.VISIBLE
        } else {
            holder.vwSpace.visibility = View.GONE
        }

        holder.bind(passengers, listener, itemListener)
    }

    override fun getItemCount(): Int {
        return passengers.size
    }

    /**
     * The query is lowercased with the English locale. A passenger is kept when the first name,
     * family name (with tabs removed) or type contains it, and later fields are skipped once one
     * matches. For example, "al" keeps first_name "Alice". The whole list is replaced, so every
     * item is refreshed.
     */
    fun filter(strCharText: String) {
        val charText = strCharText.toLowerCase(Locale.ENGLISH)
        passengers.clear()

        if (charText.isEmpty()) {
            passengers.addAll(passengersForSearch)
        } else {
            for (passenger in passengersForSearch) {
                var listCondition = false

                if (passenger.first_name?.toLowerCase(Locale.ENGLISH)?.replace("\t", "")?.contains(charText) == true) {
                    listCondition = true
                }

                if (!listCondition && passenger.family_name?.toLowerCase(Locale.ENGLISH)?.replace("\t", "")?.contains(charText) == true) {
                    listCondition = true
                }

                if (!listCondition && passenger.type?.toLowerCase(Locale.ENGLISH)?.contains(charText) == true) {
                    listCondition = true
                }

                if (listCondition) {
                    this.passengers.add(passenger)
                }

            }
        }
        notifyDataSetChanged()
    }

    fun remove(pos: Int) {
        // `removeAt` returns the removed passenger, and that passenger is then removed from the
        // full-set copy by equality. A position outside the displayed list throws.
        passengersForSearch.remove(passengers.removeAt(pos))
        notifyItemRemoved(pos)
    }


    inner class PassengerListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvwPassengerName: TextView = itemView.findViewById(R.id.tvwName)
        var tvwPassengerType: TextView = itemView.findViewById(R.id.tvwType)
        var tvwInitials: TextView = itemView.findViewById(R.id.tvwInitials)
        var relPassenger: RelativeLayout = itemView.findViewById(R.id.relPassenger)
        var imgRequired: ImageView = itemView.findViewById(R.id.imgRequired)
        var cardPassengerItem: CardView = itemView.findViewById(R.id.cardPassengerItem)
        var vwSpace: View = itemView.findViewById(R.id.vwSpace)

        var btnDeletePassenger: ImageButton = itemView.findViewById(R.id.btnDeletePassenger)
        var relRoundIcon: RelativeLayout = itemView.findViewById(R.id.relRoundIcon)


        internal fun bind(item: Passengers, listener: OnDeleteClickListener, itemListener: OnItemClickListener) {
            // `adapterPosition` is read when the click happens, not at bind time, so it reflects
            // any earlier removals.
            btnDeletePassenger.setOnClickListener { listener.onDeleteClickListener(item, adapterPosition) }
            cardPassengerItem.setOnClickListener { itemListener.onClickItem(item, adapterPosition) }

            //Check Theme
            if (FlyAkeedApp.instance!!.getAppColorTheme() !== AppTheme.FLYAKEED) {
                // These colours are applied only when the theme is not FLYAKEED, checked by
                // reference. The `!!` calls throw if the app instance is null.
                relPassenger.setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)
                cardPassengerItem.setBackgroundTint(FlyAkeedApp.instance!!.fifthColor)
                btnDeletePassenger.setImageTint(FlyAkeedApp.instance!!.eighthColor)
                relRoundIcon.setBackgroundTint(FlyAkeedApp.instance!!.secondaryColorRes)
                tvwPassengerName.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                tvwPassengerType.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            }
        }
    }


    /**
     * The host implements this interface and receives the passenger together with its current
     * adapter position.
     */
    interface OnDeleteClickListener {
        fun onDeleteClickListener(item: Passengers, pos: Int)
    }

    interface OnItemClickListener {
        fun onClickItem(item: Passengers, pos: Int)
    }

}
