/*
 * Shows a scrolling list of hotel cards and opens a details screen when a card is tapped. The
 * caller supplies the hotel list and a context, then sets the search fields on the adapter:
 * settings, dates, guests, pax, nights and rooms. Each bind reads nights and rooms for the card's
 * label, while the tap handler reads the rest when the card is tapped. Binding paints the theme
 * colours, image, name and address, and rating, then either a price or shimmer placeholders. A tap
 * turns the tapped hotel and the settings into JSON with Gson and sends them, with the search
 * fields, as intent extras.
 */
package com.syribex.wcflyakeed.Adapters

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.syribex.wcflyakeed.Activities.HotelDetailsActivity
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.HotelsApiModels.Hotel
import com.syribex.wcflyakeed.HotelsApiModels.HotelsResponse
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.squareup.picasso.Picasso

/**
 * The adapter holds a reference to the caller's hotelsList, not a copy, so edits the caller makes
 * to that list show at the next count or bind after the adapter is notified.
 */
class HotelsListAdapter(val hotelsList: ArrayList<Hotel>, val mContext: Context) : RecyclerView.Adapter<HotelsListAdapter.HotelsListAdapterViewHolder>() {
    /**
     * A tap does nothing while this is null, because the click handler starts the activity only
     * inside its non-null check.
     */
    var hotelsSettings: HotelsResponse.Settings? = null
    var strCheckIn: String = ""
    var strCheckOut: String = ""
    var nAdults: Int = 0
    var nChildren: Int = 0
    /**
     * Typed Any?, but the click handler casts it to ArrayList<String>, so it must hold such a list
     * by the time a card is tapped; null or a String throws there.
     */
    var strPax: Any? = null
    /**
     * Read on every bind to build the nights-and-rooms label, together with numOfRooms; values of
     * 1 or less select the singular strings.
     */
    var numOfNights: Int = 1
    var numOfRooms: Int = 1

    /**
     * Looks up every row view once per holder and installs the card's click listener. The listener
     * reads the adapter's fields when the card is tapped, not when the row is bound.
     */
    inner class HotelsListAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal lateinit var imgHotel: ImageView
        internal lateinit var tvwHotelName: TextView
        internal lateinit var tvwHotelLocation: TextView
        internal lateinit var tvwNightAndRoom: TextView
        internal lateinit var tvwHotelPrice: TextView
        internal lateinit var tvwHotelCurrency: TextView
        internal lateinit var rbarHotel: RatingBar
        internal lateinit var cardHotelRow: CardView
        internal lateinit var vwCardBg: View
        internal lateinit var shimmerImageHotemContextl: ShimmerFrameLayout
        internal lateinit var shimmerHotelLocation: ShimmerFrameLayout
        internal lateinit var shimmerHotelPrice: ShimmerFrameLayout
        internal lateinit var relHotelPrice: RelativeLayout
        internal lateinit var relCardHotelRow: RelativeLayout
        internal lateinit var viewCircleLeft: View
        internal lateinit var viewCircleRight: View

        init {
            imgHotel = itemView.findViewById<ImageView>(R.id.imgHotel)
            tvwHotelName = itemView.findViewById<TextView>(R.id.tvwHotelName)
            tvwHotelLocation = itemView.findViewById<TextView>(R.id.tvwHotelLocation)
            tvwNightAndRoom = itemView.findViewById<TextView>(R.id.tvwNightAndRoom)
            tvwHotelPrice = itemView.findViewById<TextView>(R.id.tvwHotelPrice)
            tvwHotelCurrency = itemView.findViewById<TextView>(R.id.tvwHotelCurrency)
            rbarHotel = itemView.findViewById<RatingBar>(R.id.rbarHotel)
            cardHotelRow = itemView.findViewById<CardView>(R.id.cardHotelRow)
            vwCardBg = itemView.findViewById<View>(R.id.vwCardBg)
            shimmerImageHotemContextl = itemView.findViewById<ShimmerFrameLayout>(R.id.shimmerImageHotel)
            shimmerHotelLocation = itemView.findViewById<ShimmerFrameLayout>(R.id.shimmerHotelLocation)
            shimmerHotelPrice = itemView.findViewById<ShimmerFrameLayout>(R.id.shimmerHotelPrice)
            relHotelPrice = itemView.findViewById<RelativeLayout>(R.id.relHotelPrice)
            relCardHotelRow = itemView.findViewById<RelativeLayout>(R.id.relCardHotelRow)
            viewCircleLeft = itemView.findViewById<View>(R.id.viewCircleLeft)
            viewCircleRight = itemView.findViewById<View>(R.id.viewCircleRight)

            cardHotelRow.setOnClickListener {
                // adapterPosition is NO_POSITION while the row is being removed or laid out, and
                // indexing the list with it would throw, so the tap is ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val modelHotel = hotelsList.get(adapterPosition)
                val intentHotelDetails = Intent(mContext, HotelDetailsActivity::class.java)
                // The receiver gets the hotel as a JSON string under HOTEL_DATA, not the object
                // itself.
                intentHotelDetails.putExtra("HOTEL_DATA", Gson().toJson(modelHotel))
                if (hotelsSettings != null) {
                    intentHotelDetails.putExtra("SETTINGS_DATA", Gson().toJson(hotelsSettings))
                    intentHotelDetails.putExtra("NUM_OF_NIGHTS", numOfNights)
                    intentHotelDetails.putExtra("CHECK_IN", strCheckIn)
                    intentHotelDetails.putExtra("CHECK_OUT", strCheckOut)
                    intentHotelDetails.putExtra("ADULTS", nAdults)
                    intentHotelDetails.putExtra("CHILD", nChildren)
                    if ("6" == "5" || "6" == "6") {
                        intentHotelDetails.putStringArrayListExtra("PAX", strPax as ArrayList<String>)
                    } else {
                        intentHotelDetails.putExtra("PAX", strPax as String)
                    }
                    mContext.startActivity(intentHotelDetails)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotelsListAdapterViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout params in the row XML take effect.
        val rowView = LayoutInflater.from(parent.context).inflate(R.layout.activity_hotels_layout_row, parent, false)
        return HotelsListAdapterViewHolder(rowView)
    }

    override fun getItemCount(): Int {
        return hotelsList.size
    }

    override fun onBindViewHolder(holder: HotelsListAdapterViewHolder, position: Int) {
        val modelHotel = hotelsList.get(position)
        // Colours are replaced only for themes other than FLYAKEED, so under FLYAKEED the row
        // keeps its layout colours. Each getInstance() is force-unwrapped, so a null app instance
        // crashes binding.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            holder.relCardHotelRow.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            holder.vwCardBg.setBackgroundColor(ContextCompat.getColor(holder.vwCardBg.context, FlyAkeedApp.getInstance()!!.primaryColorRes))
            holder.tvwHotelName.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            holder.tvwHotelLocation.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            holder.tvwHotelPrice.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            holder.tvwHotelCurrency.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            holder.viewCircleLeft.setBackgroundTint(FlyAkeedApp.getInstance()!!.fourthColor)
            holder.viewCircleRight.setBackgroundTint(FlyAkeedApp.getInstance()!!.fourthColor)
        }

        // Only the first row shows the background view. The else branch is needed because a
        // recycled holder that once showed position 0 would otherwise keep it visible.
        if (position == 0) {
            holder.vwCardBg.visibility = View.VISIBLE
        } else {
            holder.vwCardBg.visibility = View.GONE
        }
        // A null or empty imageSprite loads the placeholder drawable directly. Otherwise the
        // placeholder shows until the URL image loads.
        if (!TextUtils.isEmpty(modelHotel.imageSprite)) {
            Picasso.get().load(modelHotel.imageSprite).placeholder(R.drawable.img_empty_hotels).into(holder.imgHotel)
        } else {
            Picasso.get().load(R.drawable.img_empty_hotels).into(holder.imgHotel)
        }
        holder.tvwHotelName?.let {
            // API 24 and later use the two-argument fromHtml in compact mode, and older versions
            // use the one-argument form. Either way, tags and entities in the name and address are
            // rendered, not shown raw.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                it.text = Html.fromHtml(modelHotel.hotelName, Html.FROM_HTML_MODE_COMPACT)
                holder.tvwHotelLocation.text = Html.fromHtml(modelHotel.hotelAddress, Html.FROM_HTML_MODE_COMPACT)
            } else {
                it.text = Html.fromHtml(modelHotel.hotelName)
                holder.tvwHotelLocation.text = Html.fromHtml(modelHotel.hotelAddress)
            }
        }

        var strNightAndRoom: String = ""
        // The label is the count, a space, then the singular string for one or fewer, or the
        // plural string above one; rooms follow the same rule. For 3 nights and 1 room it is "3 "
        // + nights + ", 1 " + room.
        var strNight: String = numOfNights.toString() + " " + mContext.getString(R.string.night)
        if (numOfNights > 1) {
            strNight = numOfNights.toString() + " " + mContext.getString(R.string.nights)
        }
        var strRoom: String = numOfRooms.toString() + " " + mContext.getString(R.string.room)
        if (numOfRooms > 1) {
            strRoom = numOfRooms.toString() + " " + mContext.getString(R.string.rooms)
        }
        strNightAndRoom = strNight + ", " + strRoom

        holder.tvwNightAndRoom.text = strNightAndRoom
        if (!FlyAkeedApp.getInstance()!!.isEnglish()) {
            // In a non-English UI, the name's alignment follows the script of the Arabic-locale
            // name: Arabic text aligns to start, anything else to end. A missing name counts as
            // not Arabic.
            if (isProbablyArabic(modelHotel.ar?.name ?: "")) {
                holder.tvwHotelName.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            } else {
                holder.tvwHotelName.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            }
        } else {
            holder.tvwHotelName.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        }

        holder.rbarHotel.max = 5
        // An empty or "apt" star value sets the rating to 0. A non-numeric value sets it to
        // 0.
        if (!TextUtils.isEmpty(modelHotel.star ?: "") && !TextUtils.equals(modelHotel.star ?: "", "apt")) {
            // toIntOrNull accepts only whole numbers. A star value of "4" gives 4, but "4.5" gives
            // 0.
            holder.rbarHotel.rating = (modelHotel.star?.toIntOrNull() ?: 0).toFloat()
        } else {
            holder.rbarHotel.rating = 0f
        }

        // A price above zero shows the formatted price, the currency and the address. Zero or less
        // hides the price and address behind shimmer placeholders. Both branches set all four
        // views because holders are recycled and would otherwise keep an earlier row's state.
        holder.shimmerHotelPrice.visibility = View.VISIBLE
        if (modelHotel.price > 0) {
            holder.shimmerHotelPrice.visibility = View.INVISIBLE
            holder.shimmerHotelLocation.visibility = View.INVISIBLE
            holder.relHotelPrice.visibility = View.VISIBLE
            holder.tvwHotelLocation.visibility = View.VISIBLE
            // Every card uses the shared SystemLib.priceFormatHotels formatter, so changing its
            // pattern changes all prices in the list.
            val strPriceFormatted: String = SystemLib.priceFormatHotels.format(modelHotel.price)
            holder.tvwHotelPrice.text = strPriceFormatted
            holder.tvwHotelCurrency.text = modelHotel.getCurrency(mContext)
        } else {
            holder.shimmerHotelPrice.visibility = View.VISIBLE
            holder.relHotelPrice.visibility = View.INVISIBLE
            holder.shimmerHotelLocation.visibility = View.VISIBLE
            holder.tvwHotelLocation.visibility = View.INVISIBLE
        }
    }

    /**
     * Walks the string one code point at a time, stepping by charCount so that a surrogate pair
     * counts once. It returns true at the first code point in U+0600 to U+06E0, inclusive, and an
     * empty string returns false. For example, "فندق" starts with U+0641 and returns true, while
     * "Hotel" returns false.
     */
    private fun isProbablyArabic(s: String): Boolean {
        var i = 0
        while (i < s.length) {
            val c = s.codePointAt(i)
            if (c >= 0x0600 && c <= 0x06E0)
                return true
            i += Character.charCount(c)
        }
        return false
    }
}
