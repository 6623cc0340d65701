/*
 * Feeds a RecyclerView with a mixed list of upcoming flight and hotel bookings, using one of two
 * row layouts. getItemViewType reads each item's type, onCreateViewHolder inflates the matching
 * layout, and the view holder looks up only that layout's views; onBindViewHolder then casts the
 * item to UpcomingBookings or HotelBookings and fills those views. Flight rows turn airport codes
 * into full addresses through a Realm lookup, falling back to the route list held by FlyAkeedApp.
 * Taps go back through OnUpcomingBookingClickListener, and when the app theme is not FLYAKEED both
 * row kinds take their colors from the FlyAkeedApp instance.
 */
package com.syribex.wcflyakeed.ui.upcomings

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.data.entities.HotelBookings
import com.syribex.wcflyakeed.data.entities.UpcomingBookings
import com.syribex.wcflyakeed.utils.convertToCalendarDate
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.toPriceFormat
import com.syribex.wcflyakeed.utils.toWeekDayAndMonth
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.squareup.picasso.Picasso

/**
 * The list is read by index on every bind and count, so the caller must call the adapter's notify
 * methods after changing it; each item's type must agree with its concrete class, because
 * onBindViewHolder casts on that basis.
 */
class UpcomingBookingsListAdapter(private val mContext: Context, private val bookingArrayList: ArrayList<Booking>, private val upcomingBookingListener: OnUpcomingBookingClickListener
) : RecyclerView.Adapter<UpcomingBookingsListAdapter.UpcomingBookingsListViewHolder>() {
    /**
     * Created once per adapter and reused on every flight bind to look up route addresses by
     * airport code.
     */
    private val realmLib: RealmLib = RealmLib(mContext)

    /**
     * The booking's own type becomes the view type, so RecyclerView keeps flight and hotel holders
     * in separate pools and never hands a hotel holder to a flight row.
     */
    override fun getItemViewType(position: Int): Int {
        val booking = bookingArrayList[position]
        return booking.type
    }

    /**
     * Both layouts are inflated with attachToRoot false, since RecyclerView attaches the returned
     * item view itself; only the one matching viewType is kept.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpcomingBookingsListViewHolder {
        val vFlight = LayoutInflater.from(parent.context).inflate(R.layout.booking_layout_row, parent, false)
        val vHotel = LayoutInflater.from(parent.context).inflate(R.layout.hotel_booking_layout_row, parent, false)

        return if (viewType == Booking.HOTEL) { // HOTEL
            UpcomingBookingsListViewHolder(vHotel, viewType)
        } else {
            UpcomingBookingsListViewHolder(vFlight, viewType)
        }
    }

    /**
     * Every visibility, text and listener is set on both sides of each branch, because holders are
     * recycled and would otherwise keep the previous row's state.
     */
    override fun onBindViewHolder(holder: UpcomingBookingsListViewHolder, position: Int) {
        val booking = bookingArrayList[position]
        if (holder.itemViewType == Booking.FLIGHT) {
            val flightBooking = booking as UpcomingBookings

            // Any null along the parse chain (missing date or unparsable string) yields an empty
            // string rather than an exception.
            val depatureDate = flightBooking.date?.convertToCalendarDate()?.time?.toWeekDayAndMonth() ?: ""
            val returnDate = flightBooking.ret_date?.convertToCalendarDate()?.time?.toWeekDayAndMonth() ?: ""

            // A missing app instance makes the comparison false, so the codes then fall into the
            // right-to-left branch.
            if (FlyAkeedApp.getInstance()?.isEnglish() == true) {
                holder.tvwCityFrom.textDirection = View.TEXT_DIRECTION_LTR
                holder.tvwCityTo.textDirection = View.TEXT_DIRECTION_LTR
            } else {
                holder.tvwCityFrom.textDirection = View.TEXT_DIRECTION_RTL
                holder.tvwCityTo.textDirection = View.TEXT_DIRECTION_RTL
            }

            // Round trips show both dates through the date_range format string and the round-trip
            // icon; one-way trips show only the departure date.
            if (flightBooking.isRoundTrip) {
                holder.imgPlaneDepart.setImageResource(R.drawable.ic_roundtrip_gray)
                holder.tvwDurations.text = mContext.getString(R.string.date_range, depatureDate, returnDate)
            } else {
                holder.imgPlaneDepart.setImageResource(R.mipmap.ic_oneway)
                holder.tvwDurations.text = depatureDate
            }

            // Addresses come first from the local Realm route table by code.
            var fromCityFullName = realmLib.getRouteByCode(flightBooking.from).address
            var toCityFullName = realmLib.getRouteByCode(flightBooking.to).address

            // When Realm gives no address, the first entry in the in-memory route list whose code
            // equals the booking's code is used; TextUtils.equals treats two nulls as equal and
            // one null as unequal. With no match anywhere the address is an empty string.
            if (fromCityFullName.isNullOrEmpty()) {
                fromCityFullName = FlyAkeedApp.getInstance()?.allRoutesList?.firstOrNull {
                    TextUtils.equals(flightBooking.from, it.code)
                }?.address ?: ""
            }

            if (toCityFullName.isNullOrEmpty()) {
                toCityFullName = FlyAkeedApp.getInstance()?.allRoutesList?.firstOrNull {
                    TextUtils.equals(flightBooking.to, it.code)
                }?.address ?: ""
            }

            holder.tvwCityFullFrom.text = fromCityFullName
            // In the Dev environment the booking id is appended after a hyphen, e.g. destination
            // CityName with bookingid 42 shows as CityName-42.
            holder.tvwCityFullTo.text = if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
                "$toCityFullName-${flightBooking.bookingid}"
            } else {
                toCityFullName
            }

            // Status color and text both come from the booking; the text is converted to title
            // case before display.
            holder.tvwStatus.setTextColor(flightBooking.getFrontEndTextColorStatus(mContext))
            holder.tvwStatus.text = SystemLib.toTitleCase(flightBooking.getFrontEndStatus(mContext))

            holder.tvwCityFrom.text = flightBooking.from
            holder.tvwCityTo.text = flightBooking.to

            if (flightBooking.totalAmount > 0) {
                holder.tvwFlightPrice.text = mContext.getString(R.string.price_format, flightBooking.totalAmount.toPriceFormat(), flightBooking.getStringCurrency(mContext))
            } else {
                holder.tvwFlightPrice.text = ""
            }

            // Only the first row shows the background color strip.
            if (position == 0) {
                holder.viewBackgroundColor.visibility = View.VISIBLE
            } else {
                holder.viewBackgroundColor.visibility = View.GONE
            }

            // Only the last row shows the trailing spacer view.
            if (position == bookingArrayList.size - 1) {
                holder.vwSpace.visibility = View.VISIBLE
            } else {
                holder.vwSpace.visibility = View.GONE
            }

            // A corporate-paid booking with a logo URL shows the logo in place of the price;
            // without a logo, or for non-corporate payment, the price (already set above) stays
            // visible.
            if (flightBooking.isCorporatePayment) {
                if (!TextUtils.isEmpty(flightBooking.corp_logo)) {
                    holder.imgCorporateLogo.visibility = View.VISIBLE
                    holder.tvwFlightPrice.visibility = View.GONE
                    Picasso.get().load(flightBooking.corp_logo).into(holder.imgCorporateLogo)
                } else {
                    holder.imgCorporateLogo.visibility = View.GONE
                    holder.tvwFlightPrice.visibility = View.VISIBLE
                }
            } else {
                holder.imgCorporateLogo.visibility = View.GONE
                holder.tvwFlightPrice.visibility = View.VISIBLE
            }

            // Reassigned on every bind so the click reports the booking now bound to this recycled
            // holder, not one from an earlier position.
            holder.cardFlight.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    upcomingBookingListener.onUpcomingBookingClick(flightBooking)
                }
            })

            // Theme recoloring runs only for non-FLYAKEED themes; the repeated !! means the app
            // instance must exist here or binding throws. fourthColor and fifthColor are passed as
            // resource ids, while primaryColorRes is first resolved to a color int, since
            // setBackgroundColor takes a color value.
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                holder.booking_layout_row.setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
                holder.relbooking.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
                holder.viewBackgroundColor.setBackgroundColor(ContextCompat.getColor(mContext, FlyAkeedApp.getInstance()!!.primaryColorRes))


                holder.viewCircleLeft.setBackgroundTint(FlyAkeedApp.getInstance()!!.fourthColor)
                holder.viewCircleRight.setBackgroundTint(FlyAkeedApp.getInstance()!!.fourthColor)

                holder.tvwCityFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                holder.tvwCityFullFrom.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                holder.tvwCityTo.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                holder.tvwCityFullTo.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                holder.tvwDurations.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            }
        } else {
            // Any view type other than FLIGHT is bound as a hotel row.
            val hotelBooking = booking as HotelBookings

            // With a URL, the empty-hotel image is shown while loading and on failure; with no URL
            // that image is loaded directly, which also replaces any image left from a recycled
            // row.
            if (!TextUtils.isEmpty(hotelBooking.hotelUrl)) {
                Picasso.get().load(hotelBooking.hotelUrl).placeholder(R.drawable.img_empty_hotels).error(R.drawable.img_empty_hotels).into(holder.imgHotelBooked)
            } else {
                Picasso.get().load(R.drawable.img_empty_hotels).into(holder.imgHotelBooked)
            }

            if (position == 0) {
                holder.viewBackgroundColor.visibility = View.VISIBLE
            } else {
                holder.viewBackgroundColor.visibility = View.GONE
            }

            // The hotel name is parsed as HTML so markup or entities render as styled text; API 24
            // and later take the compact-mode overload, older versions the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.tvwHotelName.text = Html.fromHtml(hotelBooking.hotelName, Html.FROM_HTML_MODE_COMPACT)
            } else {
                holder.tvwHotelName.text = Html.fromHtml(hotelBooking.hotelName)
            }

            // Counts arrive as strings; null or non-numeric values become 0.
            val rooms = hotelBooking.rooms?.toIntOrNull() ?: 0
            val nights = hotelBooking.nights?.toIntOrNull() ?: 0
            var date = ""

            // Only exactly 1 takes the singular label, so 0 reads as plural: rooms "2" and nights
            // "1" give "2" plus the rooms string and "1" plus the night string.
            val roomTxt = when (rooms == 1) {
                true -> "$rooms ${mContext.getString(R.string.room)}"
                else -> "$rooms ${mContext.getString(R.string.rooms)}"
            }
            val nightTxt = when (nights == 1) {
                true -> "$nights ${mContext.getString(R.string.night)}"
                else -> "$nights ${mContext.getString(R.string.nights)}"
            }

            // As with flights, the Dev environment appends the booking id, after the nights text.
            holder.tvwHotelNumOfRoomAndNight.text = if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
                "$roomTxt, $nightTxt-${hotelBooking.bookingid}"
            } else {
                "$roomTxt, $nightTxt"
            }

            holder.tvwHotelBookingStatus.text = hotelBooking.getFrontEndStatus(mContext)
            holder.tvwHotelBookingStatus.setTextColor(hotelBooking.getFrontEndTextColorStatus(mContext))

            // A missing or empty check-in gives an empty start date; a present but unparsable one
            // also becomes empty through the safe-call chain.
            val from = if (!TextUtils.isEmpty(hotelBooking.checkin) && hotelBooking.checkin != null) {
                hotelBooking.checkin?.convertToCalendarDate()?.time?.toWeekDayAndMonth() ?: ""
            } else {
                ""
            }

            val to = if (!TextUtils.isEmpty(hotelBooking.checkout)) {
                hotelBooking.checkout?.convertToCalendarDate()?.time?.toWeekDayAndMonth() ?: ""
            } else {
                ""
            }

            // A non-empty check-out gives "from - to"; otherwise only the check-in text is shown,
            // and an empty check-in with a check-out yields " - to".
            if (!TextUtils.isEmpty(to)) {
                date = "$from - $to"
            } else {
                date = from
            }
            holder.tvwHotelDuration.text = date
            // The price string is parsed as a double and followed by the currency text; null or
            // unparsable prices show nothing.
            holder.tvwHotelBookingPrice.text = hotelBooking.price?.toDoubleOrNull()?.toPriceFormat()?.let { "$it ${hotelBooking.getCurrencyStated(mContext)}" } ?: ""

            // Set on every bind so a recycled holder reports the hotel booking at its current
            // position.
            holder.relHotelBooking.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    upcomingBookingListener.onHotelBookingClick(hotelBooking)
                }
            })

            // Same theme override as the flight branch, applied to the hotel layout's views, with
            // the same need for a non-null app instance.
            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                holder.hotel_booking_layout_row.setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
                holder.relHotelBooking.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
                holder.viewBackgroundColor.setBackgroundColor(ContextCompat.getColor(mContext, FlyAkeedApp.getInstance()!!.primaryColorRes))


                holder.viewCircleLeft.setBackgroundTint(FlyAkeedApp.getInstance()!!.fourthColor)
                holder.viewCircleRight.setBackgroundTint(FlyAkeedApp.getInstance()!!.fourthColor)

                holder.tvwHotelName.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                holder.tvwHotelNumOfRoomAndNight.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                holder.tvwHotelDuration.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
                holder.tvwHotelBookingPrice.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            }
        }
    }

    override fun getItemCount(): Int {
        return bookingArrayList.size
    }

    /**
     * One callback per row kind, so the caller receives the concrete booking type without casting.
     */
    interface OnUpcomingBookingClickListener {
        fun onUpcomingBookingClick(item: UpcomingBookings)
        fun onHotelBookingClick(item: HotelBookings)
    }

    /**
     * Looks up only the views of the layout matching nViewType; fields of the other kind stay
     * uninitialized, and reading one throws UninitializedPropertyAccessException, so binding must
     * touch only the fields of its own kind.
     */
    class UpcomingBookingsListViewHolder(itemView: View, nViewType: Int) : RecyclerView.ViewHolder(itemView) {
        lateinit var tvwCityFrom: TextView
        lateinit var tvwCityFullFrom: TextView
        lateinit var tvwCityTo: TextView
        lateinit var tvwCityFullTo: TextView
        lateinit var tvwDurations: TextView
        lateinit var imgPlaneDepart: ImageView
        lateinit var tvwStatus: TextView
        lateinit var tvwFlightPrice: TextView
        /**
         * Not lateinit because both branches assign it, as both layouts contain this view; the two
         * circle views likewise exist in both.
         */
        var viewBackgroundColor: View
        lateinit var vwSpace: View
        lateinit var cardFlight: CardView
        lateinit var imgCorporateLogo: ImageView
        lateinit var relbooking: RelativeLayout
        lateinit var booking_layout_row: RelativeLayout

        lateinit var viewCircleLeft: View
        lateinit var viewCircleRight: View

        lateinit var imgHotelBooked: ImageView
        lateinit var tvwHotelName: TextView
        lateinit var tvwHotelNumOfRoomAndNight: TextView
        lateinit var tvwHotelBookingStatus: TextView
        lateinit var tvwHotelDuration: TextView
        lateinit var tvwHotelBookingPrice: TextView
        lateinit var relHotelBooking: RelativeLayout
        lateinit var hotel_booking_layout_row: RelativeLayout

        init {

            // The test here is for FLIGHT, so any other view type is wired as a hotel row,
            // matching the hotel branch in onBindViewHolder.
            if (nViewType == Booking.FLIGHT) {

                tvwCityFrom = itemView.findViewById(R.id.tvwCityFrom)
                tvwCityFullFrom = itemView.findViewById(R.id.tvwCityFullFrom)
                tvwCityTo = itemView.findViewById(R.id.tvwCityTo)
                tvwCityFullTo = itemView.findViewById(R.id.tvwCityFullTo)
                tvwDurations = itemView.findViewById(R.id.tvwDurations)
                imgPlaneDepart = itemView.findViewById(R.id.imgPlaneDepart)
                tvwStatus = itemView.findViewById(R.id.tvwStatus)
                tvwFlightPrice = itemView.findViewById(R.id.tvwFlightPrice)
                viewBackgroundColor = itemView.findViewById(R.id.viewBackgroundColor)
                vwSpace = itemView.findViewById(R.id.vwSpace)
                cardFlight = itemView.findViewById(R.id.cardFlight)
                imgCorporateLogo = itemView.findViewById(R.id.imgCorporateLogo)
                relbooking = itemView.findViewById(R.id.relbooking)
                booking_layout_row = itemView.findViewById(R.id.booking_layout_row)

                viewCircleLeft = itemView.findViewById(R.id.viewCircleLeft)
                viewCircleRight = itemView.findViewById(R.id.viewCircleRight)

            } else {
                imgHotelBooked = itemView.findViewById(R.id.imgHotelBooked)
                tvwHotelName = itemView.findViewById(R.id.tvwHotelName)
                viewBackgroundColor = itemView.findViewById(R.id.viewBackgroundColor)
                tvwHotelNumOfRoomAndNight = itemView.findViewById(R.id.tvwHotelNumOfRoomAndNight)
                tvwHotelBookingStatus = itemView.findViewById(R.id.tvwHotelBookingStatus)
                tvwHotelDuration = itemView.findViewById(R.id.tvwHotelDuration)
                tvwHotelBookingPrice = itemView.findViewById(R.id.tvwHotelBookingPrice)
                relHotelBooking = itemView.findViewById(R.id.relHotelBooking)
                hotel_booking_layout_row = itemView.findViewById(R.id.hotel_booking_layout_row)

                viewCircleLeft = itemView.findViewById(R.id.viewCircleLeft)
                viewCircleRight = itemView.findViewById(R.id.viewCircleRight)
            }

        }

    }

}
