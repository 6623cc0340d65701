package com.syribex.wcflyakeed.ui.hotel_booking_summary

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import coil.load
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.syribex.wcflyakeed.Activities.GuestSelectionActivity
import com.syribex.wcflyakeed.Activities.HotelDetailsActivity
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.HotelsApiModels.GuestsResponse
import com.syribex.wcflyakeed.HotelsApiModels.Hotel
import com.syribex.wcflyakeed.HotelsApiModels.HotelInformation
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HotelBookingSummaryActivity : Hilt_HotelBookingSummaryActivity() {


    /**
     * These codes tell room-change results apart from guest-change results when they come back.
     */
    private val REQUEST_CHANGE_ROOMS = 2
    private val REQUEST_CHANGE_GUESTS = 3


    private var roomSelected: HotelInformation.List? = null
    private var hotelSelected: Hotel? = null
    private val gson = Gson()
    private var strPolicyCode = ""
    private var strPax: Any? = null
    private var nAdults = 0
    private var nChildren = 0
    private var strCheckInDate: String? = null
    private var strCheckOutDate: String? = null
    private var strRoomSelected: String? = null
    private var strHotelSelected: String? = null

    private var numOfNights = 0
    private var dGrandPrice = 0.0
    private val arrRoomTextViewIsRefundable = ArrayList<TextView?>()
    private val arrRoomShimmerIsRefundable = ArrayList<ShimmerFrameLayout?>()

    private var loggedUser: LoginOtpResponse.User? = null
    private var arrGuests: ArrayList<GuestsResponse.Guest?>? = null
    private var strBook: String? = null


    private fun loadRoomsSelected() {
        arrRoomTextViewIsRefundable.clear()
        arrRoomShimmerIsRefundable.clear()
        findViewById<TableLayout>(R.id.tblRoomsSelected).removeAllViews()
        // Lists and rows are cleared before this check, so a null selection still leaves an empty
        // table rather than stale rows.
        if (roomSelected == null) return
        setGrandPrice(
            roomSelected!!.price_2!!,
            roomSelected!!.getCurrency(this),
            roomSelected!!.code!!
        )
        // One room uses the singular and anything else uses the plural, so 0 reads as "0 room".
        // Nights follow the same rule, e.g. 2 rooms and 3 nights give "2 rooms, 3 nights".
        var strRoomsInfo =
            roomSelected!!.rooms.size.toString() + " " + getString(R.string.room)
        if (roomSelected!!.rooms.size > 1) {
            strRoomsInfo = roomSelected!!.rooms.size.toString() + " " + getString(R.string.rooms)
        }
        var strNight: String? =
            numOfNights.toString() + " " + getString(R.string.night)
        if (numOfNights > 1) {
            strNight = numOfNights.toString() + " " + getString(R.string.nights)
        }
        findViewById<TextView>(R.id.tvwRoomsAndNight).text = "$strRoomsInfo, $strNight"

        // Shared between the rows' listeners: the measured height of the special request editor
        var bAddListener = 0
        for (i in roomSelected!!.rooms.indices) {
            val curRoom: HotelInformation.Room = roomSelected!!.rooms[i]
            // With no parent, the row root's own layout_* attributes are not applied when it is
            // added to the table.
            val rlyRoom: RelativeLayout = LayoutInflater.from(this)
                .inflate(R.layout.hotel_room_selected_layout_row, null) as RelativeLayout
            val relRoomSelectedRow: RelativeLayout = rlyRoom.findViewById(R.id.relRoomSelectedRow)
            val imgRoomSelected: ImageView = rlyRoom.findViewById(R.id.imgRoomSelected)
            val tvwRoomTypeLabel: TextView = rlyRoom.findViewById(R.id.tvwRoomTypeLabel)
            val tvwMealType: TextView = rlyRoom.findViewById(R.id.tvwMealType)
            val tvwNightAndRoom: TextView = rlyRoom.findViewById(R.id.tvwNightAndRoom)
            val tvwNonRefundableText: TextView = rlyRoom.findViewById(R.id.tvwNonRefundableText)
            val imgAddSpecialRequest: ImageView = rlyRoom.findViewById(R.id.imgAddSpecialRequest)
            val relSpecialRequestEdit: RelativeLayout =
                rlyRoom.findViewById(R.id.relSpecialRequestEdit)
            val relSpecialReqArea: RelativeLayout = rlyRoom.findViewById(R.id.relSpecialReqArea)
            val txtSpecialRequests: EditText = rlyRoom.findViewById(R.id.txtSpecialRequests)

            val shimmerContainer: ShimmerFrameLayout = rlyRoom.findViewById(R.id.shimmerRoomSummary)

            val imgArrowSelectRoom: ImageView = rlyRoom.findViewById(R.id.imgArrowSelectRoom)
            // Only non-default themes override the row colours. The default theme keeps the
            // layout's own colours.
            if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                relRoomSelectedRow.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
                tvwRoomTypeLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                tvwMealType.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                tvwNightAndRoom.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                tvwNonRefundableText.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                imgArrowSelectRoom.setImageTint(FlyAkeedApp.instance!!.eighthColor)
            }
            // Both lists are filled in room order, so index i of each matches rooms[i]. They are
            // cleared at the start of loadRoomsSelected so rows from a previous load don't stay in
            // them.
            arrRoomTextViewIsRefundable.add(tvwNonRefundableText)
            arrRoomShimmerIsRefundable.add(shimmerContainer)
            // With no policy, the refundability text keeps whatever the row layout sets.
            if (roomSelected!!.policy != null) {
                if (roomSelected!!.policy?.freeCancellation != null && roomSelected!!.policy!!.freeCancellation.isFree) {
                    tvwNonRefundableText.text = getString(R.string.refundable)
                    if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                        tvwNonRefundableText.setTextColor(
                            ContextCompat.getColor(
                                this,
                                FlyAkeedApp.instance!!.secondaryColorRes
                            )
                        )
                    } else {
                        tvwNonRefundableText.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.colorAccent
                            )
                        )
                    }
                } else {
                    tvwNonRefundableText.text = getString(R.string.non_refundable)
                    tvwNonRefundableText.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.dark_red
                        )
                    )
                }
            }

            relRoomSelectedRow.setOnClickListener { v: View? -> goToRoomSelectionToChange() }

            txtSpecialRequests.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // The text is written straight into the room model, so the request stays with
                    // roomSelected without any separate save step.
                    curRoom.special_request = s.toString()
                }
            })
            val specialReqObserver = relSpecialRequestEdit.viewTreeObserver
            // The listener is added only while bAddListener is 0. Once a layout pass has run, it
            // holds the editor's measured height and no further rows register.
            if (bAddListener == 0) specialReqObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself before reading the height, so each
                        // registered listener records it only once.
                        relSpecialRequestEdit.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        bAddListener = relSpecialRequestEdit.height
                    }
                }
            )
            relSpecialReqArea.tag = false
            relSpecialReqArea.setOnClickListener {
                // The tag must already hold a Boolean, because this cast fails otherwise. It is
                // set to false just above, so every row starts collapsed.
                val isShown = relSpecialReqArea.tag as Boolean
                relSpecialReqArea.tag = !isShown
                animateSpecialRequestIcon(!isShown, imgAddSpecialRequest)
                // isShown is the state before this click, so a shown editor is hidden and a hidden
                // one is shown.
                relSpecialRequestEdit.visibility = if (isShown) View.GONE else View.VISIBLE
            }
            // If the image fails to load, img_empty_room is shown instead.
            imgRoomSelected.load(curRoom.room_image) {
                error(R.drawable.img_empty_room)
            }

            // Only the part before the first "-" is shown, e.g. "Deluxe-King" shows "Deluxe". A
            // type with no "-" is shown whole, and a null type throws.
            tvwRoomTypeLabel.text = curRoom.room_type!!.split("-")[0]
            tvwMealType.text = curRoom.meal_type
            tvwNightAndRoom.text = curRoom.pax?.getMaxPaxPerRoom(this)

            findViewById<TableLayout>(R.id.tblRoomsSelected).addView(rlyRoom)
        }
        if (roomSelected!!.policy != null) displayPolicies(roomSelected!!.policy!!)
        // The shimmer is shown before the cancellation policies are requested, so it covers the
        // wait for that call.
        showShimmerLoadingPolicies()
        // A null loggedUser throws here.
        setWalletPoints(loggedUser!!.userProfile.data.wallets.walletPoints)
        getCancellationPolicies(roomSelected!!)
    }




    private fun goToGuestSelectectionToChange() {
        val intent = Intent(this, GuestSelectionActivity::class.java)
        val saveMethod = "6"

        if (saveMethod == "5" || saveMethod == "6") {
            // PAX is stored as an array of strings
            intent.putStringArrayListExtra("PAX", strPax as java.util.ArrayList<String>)
        } else {
            // PAX is stored as a string for other methods
            intent.putExtra("PAX", strPax as String)
        }
        intent.putExtra("ROOM_SELECTED", strRoomSelected)
        intent.putExtra("HOTEL_SELECTED", strHotelSelected)
        intent.putExtra("IS_CHANGE", true)
        intent.putExtra("GUESTS_TO_CHANGE", gson.toJson(arrGuests))
        startActivityForResult(intent, REQUEST_CHANGE_GUESTS)
    }

    private fun goToRoomSelectionToChange() {
        val intent = Intent(this, HotelDetailsActivity::class.java)
        intent.putExtra("HOTEL_DATA", gson.toJson(hotelSelected))
        intent.putExtra("NUM_OF_NIGHTS", numOfNights)
        intent.putExtra("CHECK_IN", strCheckInDate)
        intent.putExtra("C HECK_OUT", strCheckOutDate)
        intent.putExtra("ADULTS", nAdults)
        intent.putExtra("CHILD", nChildren)

        val saveMethod = "6"

        if (saveMethod == "5" || saveMethod == "6") {
            // PAX is stored as an array of strings
            intent.putStringArrayListExtra("PAX", strPax as java.util.ArrayList<String>)
        } else {
            // PAX is stored as a string for other methods
            intent.putExtra("PAX", strPax as String)
        }

        intent.putExtra("IS_CHANGE", true)
        startActivityForResult(intent, REQUEST_CHANGE_ROOMS)
    }

    @SuppressLint("SetTextI18n")
    private fun setGrandPrice(dPrice: Double, strCurrency: String, strPoliciesCode: String) {
        // The price is formatted once for the book button label and once for the total field. For
        // example, 1250.0 with "SAR" gives the book_now text followed by " (", the formatted
        // price, " SAR)".
        strBook = getString(R.string.book_now) + " (" + SystemLib.priceFormatHotels.format(dPrice) + " " + strCurrency + ")"
        dGrandPrice = dPrice
        strPolicyCode = strPoliciesCode
        findViewById<TextView>(R.id.tvwTotalPrice).text = SystemLib.priceFormatHotels.format(dPrice) + " " + strCurrency
    }

    internal fun animateSpecialRequestIcon(isShow: Boolean, imgView: ImageView) {
        val set = AnimationSet(true)
        set.interpolator = DecelerateInterpolator()
        // Fill-after keeps the final rotation once the animation ends. Without it the icon would
        // jump back to 0 degrees.
        set.fillAfter = true
        set.isFillEnabled = true
        // Opening turns the icon from 0 to -135 degrees about its centre, and closing turns it
        // back from -135 to 0. Both values must match so the icon returns to its start.
        var anim = RotateAnimation(
            0f, -135f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
        if (!isShow) {
            anim = RotateAnimation(
                -135f, 0f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f
            )
        }
        anim.duration = 400
        anim.fillAfter = true
        set.addAnimation(anim)
        imgView.startAnimation(set)
    }


}
