/*
 * Shows one hotel room offer passed in as JSON and lets the user select it. onCreate reads the
 * room JSON, hotel JSON, night count, PAX and change-room flag from the launching intent or saved
 * state, and parses the room into roomSelected. initializeUI then links the collapsing app bar to
 * a bottom price sheet and fills the views through setRoomDetails and loadRoomAmenities. The raw
 * JSON strings and PAX are kept so they survive recreation and can be forwarded unchanged on
 * selection, either back to the caller as a result or on to the login or guest selection screen. A
 * receiver registered in onCreate and removed in onDestroy closes the screen when the
 * FINISH_ROOM_DETAILS action is broadcast.
 */
package com.syribex.wcflyakeed.Activities

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView

import coil.load

import com.androidadvance.topsnackbar.TSnackbar
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.HotelsApiModels.HotelInformation
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme

class RoomDetailsActivity : MyMainCompatActivity() {
    val TAG = "RoomDetailsActivity"

    private var snackBarLoading: TSnackbar? = null

    /**
     * Parsed form of strRoomDetails, and the object handed to saveSelectedRooms. It is assigned
     * only when the room JSON is non-empty, and setRoomDetails reads it, so parsing must happen
     * before initializeUI runs.
     */
    lateinit var roomSelected: HotelInformation.List
    /**
     * When true, selecting a room returns a result to the caller and closes this screen. When
     * false, selection opens a new screen instead.
     */
    var isChangeRoom: Boolean = false
    private lateinit var sheetBehavior: BottomSheetBehavior<*>

    /**
     * Holds either a String or an ArrayList<String>, depending on the literal check repeated at
     * every read and write. All reads, saves and forwards must choose the same branch, or the
     * casts to String or ArrayList will fail.
     */
    var strPax: Any? = null
    /**
     * Defaults to 1 when the extra is absent. It is used only for the rooms-and-nights summary
     * line.
     */
    var numOfNights: Int = 1
    /**
     * Kept as the raw JSON string and never parsed here. It is only saved and forwarded under
     * HOTEL_SELECTED.
     */
    var strHotelDetails = ""
    var strRoomDetails = ""
    val gson = Gson()

    /**
     * Lets another screen close this one by sending the FINISH_ROOM_DETAILS action. The filter
     * passed to registerReceiver already limits delivery to that action, and the action check
     * repeats that rule inside the handler.
     */
    internal var broadcastReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(arg0: Context, intent: Intent) {
            if (intent.action == getString(R.string.FINISH_ROOM_DETAILS)) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before setAppTheme and initializeUI, because both look up
        // views with findViewById.
        setContentView(R.layout.activity_room_details)
        setAppTheme()
        // Slides this screen up from the bottom. The matching exit animation is applied in finish.
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide);

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarRoomDetails))

        intent.extras?.let { bundle ->
            bundle.getString("ROOM_DETAILS", "").let {
                strRoomDetails = it
            }

            bundle.getString("HOTEL_DETAILS", "").let {
                strHotelDetails = it
            }

            bundle.getInt("NUM_OF_NIGHTS", 1).let {
                numOfNights = it
            }

            // PAX is a single string only when this check holds, otherwise a string list
            strPax = if ("6" != "5" && "6" != "6")
                bundle.getString("PAX", "")
            else
                bundle.getStringArrayList("PAX")

            bundle.getBoolean("IS_CHANGE_ROOM", false).let {
                isChangeRoom = it
            }

            if (strRoomDetails.isNotEmpty()) {
                roomSelected = gson.fromJson(strRoomDetails, HotelInformation.List::class.java)
            }

            // transitionName exists only from Lollipop onward. The image gets the name sent by the
            // caller so a shared-element transition can match it. An empty name is skipped.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                val transitionImg = bundle.getString("TRANSITION_ROOM_PIC", "")
                val transitionIcon = bundle.getString("TRANSITION_ROOM_DETAILS", "")

                if (!TextUtils.isEmpty(transitionImg)) {
                    val imgRoomDetails = findViewById<ImageView>(R.id.imgRoomDetails)
                    imgRoomDetails.transitionName = transitionImg
                }
            }
        }

        // Restores the JSON strings and PAX from saved state so the screen can be rebuilt after
        // recreation. The same keys are written in onSaveInstanceState.
        savedInstanceState?.let {
            if (roomSelected == null) {
                savedInstanceState.getString("STATE_ROOM_DETAILS", "").let {
                    strRoomDetails = it
                }

                savedInstanceState.getString("STATE_HOTEL_DETAILS", "")
                    .let { strHotelDetails = it }

                strPax = if ("6" != "5" && "6" != "6")
                    savedInstanceState.getString("STATE_PAX", "")
                else
                    savedInstanceState.getStringArrayList("STATE_PAX")

                if (strRoomDetails.isNotEmpty()) {
                    roomSelected =
                        gson.fromJson(strRoomDetails, HotelInformation.List::class.java)
                }
            }
        }

        // Runs after all inputs are parsed, because setRoomDetails inside it reads roomSelected
        // and numOfNights.
        initializeUI()

        // set filter to only when your specified intent is called
        registerReceiver(broadcastReceiver, IntentFilter(getString(R.string.FINISH_ROOM_DETAILS)))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerReceiver call in onCreate.
        broadcastReceiver?.let { unregisterReceiver(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the JSON strings rather than roomSelected itself. Both restore paths re-parse them
        // with Gson.
        outState.putString("STATE_ROOM_DETAILS", strRoomDetails)
        outState.putString("STATE_HOTEL_DETAILS", strHotelDetails)
        if ("6" != "5" && "6" != "6")
            outState.putString("STATE_PAX", strPax as String)
        else
            outState.putStringArrayList("STATE_PAX", strPax as ArrayList<String>)

        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        savedInstanceState.getString("STATE_ROOM_DETAILS", "").let {
            strRoomDetails = it
        }

        savedInstanceState.getString("STATE_HOTEL_DETAILS", "").let { strHotelDetails = it }

        strPax = if ("6" != "5" && "6" != "6")
            savedInstanceState.getString("STATE_PAX", "")
        else
            savedInstanceState.getStringArrayList("STATE_PAX")

        if (strRoomDetails.isNotEmpty()) {
            roomSelected = gson.fromJson(strRoomDetails, HotelInformation.List::class.java)
        }
    }

    override fun onStart() {
        super.onStart()
        // sheetBehavior is assigned in initializeUI during onCreate, which runs before onStart. If
        // the app bar listener left the price sheet hidden, returning to the screen shows it
        // expanded again.
        if (sheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED;
        }
    }
    fun initializeUI() {
        sheetBehavior = BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.frmBottomPriceSelect))
        // Last vertical offset seen by the listener below, used to tell the scroll direction.
        var nScroll = 0
        findViewById<AppBarLayout>(R.id.appBarRoomDetails).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // The AppBarLayout offset is 0 when fully expanded and becomes more negative as it
            // collapses. For example, going from 0 to -40 gives -40 < 0, which hides the sheet.
            // Going from -40 back to -20 expands it again and makes it non-hideable.
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, scroll: Int) {
                // BottomSheetBehavior only accepts STATE_HIDDEN when hideable is true, so this
                // must be set before the hide call.
                sheetBehavior.setHideable(true)
                if (scroll < nScroll) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                } else {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    // Turning hideable off after expanding stops the user from dragging the sheet
                    // away while the bar is moving down.
                    sheetBehavior.setHideable(false)
                }

                nScroll = scroll
            }
        })

        findViewById<NestedScrollView>(R.id.content_room_details).let {
            it.isSmoothScrollingEnabled = true
        }

        // The price info icon stays hidden on this screen.
        findViewById<ImageView>(R.id.imgInfoRoomPrice).setVisibility(View.GONE)

        findViewById<ImageButton>(R.id.btnBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        findViewById<ImageView>(R.id.imgInfoRoomPrice).setOnClickListener { }

        findViewById<Button>(R.id.btnSelectRoom).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //select room
                FlyAkeedApp.getInstance()!!.deleteSelectedRooms()
                FlyAkeedApp.getInstance()!!.saveSelectedRooms(roomSelected)

                if (isChangeRoom) {
                    // Change-room mode: the caller gets the same PAX, room JSON and hotel JSON
                    // back under PAX, ROOM_SELECTED and HOTEL_SELECTED, then this screen closes.
                    val returnIntent = Intent()
                    if ("6" != "5" && "6" != "6")
                        returnIntent.putExtra("PAX", strPax as String)
                    else
                        returnIntent.putStringArrayListExtra("PAX", strPax as ArrayList<String>)

                    returnIntent.putExtra("ROOM_SELECTED", strRoomDetails)
                    returnIntent.putExtra("HOTEL_SELECTED", strHotelDetails)
                    setResult(Activity.RESULT_OK, returnIntent)
                    finish()
                } else {
                    val bookingDetailsIntent =
                        Intent(this@RoomDetailsActivity, GuestSelectionActivity::class.java)

                    // Users who are not logged in go to the OTP login screen as guests, carrying
                    // the same three extras. This screen is not finished on this path, so it stays
                    // on the stack until FINISH_ROOM_DETAILS is broadcast.
                    if (!FlyAkeedApp.getInstance()!!.isUserLogged()) {
                        val loginIntent = Intent(this@RoomDetailsActivity, LoginOtpActivity::class.java)
                        loginIntent.putExtra("IS_GUEST", true)
                        if ("6" != "5" && "6" != "6") {
                            loginIntent.putExtra("PAX", strPax as String)
                        } else
                            loginIntent.putStringArrayListExtra(
                                "PAX",
                                strPax as ArrayList<String>
                            )

                        loginIntent.putExtra("ROOM_SELECTED", strRoomDetails)
                        loginIntent.putExtra("HOTEL_SELECTED", strHotelDetails)

                        startActivity(loginIntent)
                    } else {
                        // Logged-in users go straight to guest selection with the same PAX, room
                        // and hotel extras.
                        if ("6" != "5" && "6" != "6") {
                            bookingDetailsIntent.putExtra("PAX", strPax as String)
                        } else
                            bookingDetailsIntent.putStringArrayListExtra(
                                "PAX",
                                strPax as ArrayList<String>
                            )
                        bookingDetailsIntent.putExtra("ROOM_SELECTED", strRoomDetails)
                        bookingDetailsIntent.putExtra("HOTEL_SELECTED", strHotelDetails)

                        startActivity(bookingDetailsIntent)
                    }
                }
            }
        })

        // Called last, so the listeners are in place before the views are filled.
        setRoomDetails()
    }

    private fun setRoomDetails() {
        if (roomSelected != null) {
            if (roomSelected!!.rooms != null) {
                // The image, name, meal type and description come from the first entry of rooms
                // only. The room count below uses the size of the whole list.
                val selectedRoom = roomSelected!!.rooms!![0]!!

                findViewById<ImageView>(R.id.imgRoomDetails).load(selectedRoom.room_image) {
                    error(R.drawable.img_empty_room)
                }

                //we include two titles: room details title and room title(same room name)
                findViewById<TextView>(R.id.tvwRoomDetailsTitle).text = selectedRoom.room_category
                findViewById<TextView>(R.id.tvwRoomName).text = selectedRoom.room_category

                // The bed size line is always blanked here.
                findViewById<TextView>(R.id.tvwBedSizeType).text = ""
                findViewById<TextView>(R.id.tvwRoomType).text = selectedRoom.meal_type

                // The price comes from price_2 on the offer, not on the room entry. It is
                // formatted with SystemLib.priceFormatHotels and combined with the offer's
                // currency through the room_price_and_currency string.
                findViewById<TextView>(R.id.tvwRoomPrice).text = getString(
                    R.string.room_price_and_currency,
                    SystemLib.priceFormatHotels.format(roomSelected.price_2),
                    roomSelected.getCurrency(this)
                )

                findViewById<TextView>(R.id.tvwRoomDescription).text = selectedRoom.getRoomDescription(this)

                var totalRoomsAndNights = ""
                val numOfRooms = roomSelected!!.rooms!!.size
                var strNumOfRooms = "$numOfRooms ${getString(R.string.room)}"
                // Picks the plural resource only when the count is above 1. For example, 2 rooms
                // and 1 night give "2 " + rooms + ", 1 " + night, while 1 room gives the singular
                // room resource.
                strNumOfRooms = if (numOfRooms > 1)
                    "$numOfRooms ${getString(R.string.rooms)}"
                else
                    "$numOfRooms ${getString(R.string.room)}"

                var strNumOfNights = "$numOfNights ${getString(R.string.night)}"
                strNumOfNights = if (numOfNights > 1)
                    "$numOfNights ${getString(R.string.nights)}"
                else
                    "$numOfNights ${getString(R.string.night)}"

                totalRoomsAndNights = "$strNumOfRooms, $strNumOfNights"

                findViewById<TextView>(R.id.tvwRoomsAndNight).text = totalRoomsAndNights

                // The amenities card starts hidden. loadRoomAmenities shows it only when the list
                // is non-null and non-empty, and hides it again if no row is added.
                findViewById<CardView>(R.id.cardRoomAmenities).visibility = View.GONE
                if (selectedRoom!!.amenities != null && selectedRoom.amenities!!.size > 0) {
                    loadRoomAmenities(selectedRoom.amenities!!)
                }

                // The refund row stays hidden unless the policy has a freeCancellation entry. When
                // it does, isFree decides which icon shows. The unused icon is set INVISIBLE
                // rather than GONE, so the layout keeps its space.
                findViewById<RelativeLayout>(R.id.relRefundableOrNot).visibility = View.GONE

                if (roomSelected!!.policy != null) {
                    if (roomSelected!!.policy!!.freeCancellation != null) {
                        findViewById<RelativeLayout>(R.id.relRefundableOrNot).visibility = View.VISIBLE
                        if (roomSelected!!.policy!!.freeCancellation!!.isFree) {
                            findViewById<ImageView>(R.id.imgRefundableIcon).visibility = View.VISIBLE
                            findViewById<ImageView>(R.id.imgNotRefundable).visibility = View.INVISIBLE

                            findViewById<TextView>(R.id.tvwNotRefundableText).text = getString(R.string.refundable)
                        } else {
                            findViewById<ImageView>(R.id.imgRefundableIcon).visibility = View.INVISIBLE
                            findViewById<ImageView>(R.id.imgNotRefundable).visibility = View.VISIBLE

                            findViewById<TextView>(R.id.tvwNotRefundableText).text = getString(R.string.non_refundable)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds one table row per non-empty amenity string and skips empty entries. For example, ["",
     * "<b>WiFi</b>"] adds a single row showing WiFi in bold.
     */
    private fun loadRoomAmenities(roomAmenities: ArrayList<String>) {
        findViewById<CardView>(R.id.cardRoomAmenities).visibility = View.VISIBLE
        // Clears rows from any earlier call, so calling this again does not duplicate amenities.
        findViewById<TableLayout>(R.id.tblFacilities).removeAllViews()

        for (i in 0 until roomAmenities.size) {
            val amenityText = roomAmenities[i]

            amenityText.let { amenity ->
                if (amenity.isNotEmpty()) {
                    val hotelFacilityRow = LayoutInflater.from(this)
                        .inflate(R.layout.activity_hotel_details_facilities_layout_row, null)

                    val mainLayout = hotelFacilityRow as RelativeLayout

                    val tvwHotelFacility = mainLayout.findViewById<TextView>(R.id.tvwFacility)
                    val shimmerHotelFacility =
                        mainLayout.findViewById<ShimmerFrameLayout>(R.id.shimmerHighlights)
                    val mainLayoutFacility = mainLayout.findViewById<RelativeLayout>(R.id.relAmenity)
                    val hotelFacilityIcon =
                        mainLayout.findViewById<ImageView>(R.id.imgCheckFacilitiesIcon)

                    // Custom colors are applied only when the theme is not FLYAKEED. Otherwise the
                    // row keeps the colors from its layout.
                    if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED) {
                        hotelFacilityIcon.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                        tvwHotelFacility.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                    }

                    // The inflated row holds a shimmer placeholder. It is hidden and the real
                    // content shown, because the text is already available here.
                    shimmerHotelFacility.visibility = View.GONE
                    mainLayoutFacility.visibility = View.VISIBLE

                    // Amenity text is treated as HTML. The flag-taking fromHtml overload needs API
                    // 24, so older versions use the one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        tvwHotelFacility.text = Html.fromHtml(
                            amenity,
                            Html.FROM_HTML_MODE_COMPACT
                        )//from API[24]
                    else
                        tvwHotelFacility.text = Html.fromHtml(amenity)

                    findViewById<TableLayout>(R.id.tblFacilities).addView(mainLayout)
                }
            }
        }

        // Covers a list made only of empty strings. No rows get added, so the card that was just
        // shown is hidden again.
        if (findViewById<TableLayout>(R.id.tblFacilities).childCount == 0)
            findViewById<CardView>(R.id.cardRoomAmenities).visibility = View.GONE
    }

    /**
     * This function changes the toolbar font.
     *
     * @param toolbar The given toolbar.
     */
    fun changeToolbarFont(toolbar: Toolbar) {
        // Applies the app font to the first TextView child whose text equals the toolbar title,
        // then stops. If no child matches, nothing changes.
        for (i in 0 until toolbar.childCount) {
            val view = toolbar.getChildAt(i)
            if (view is TextView) {
                val tv = view
                if (tv.text == toolbar.title) {
                    applyFont(tv)
                    break
                }
            }
        }
    }

    /**
     * This function changes the TextView font to the app font resource.
     *
     * @param tv the TextView you want to change his font.
     */
    fun applyFont(tv: TextView) {
        tv.typeface = ResourcesCompat.getFont(this, R.font.app_font)
    }

    /**
     * Every call to finish, including the receiver and change-room paths, plays the slide-down
     * exit animation that mirrors the entry animation set in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom);

    }

    private fun setAppTheme() {
        // When the theme is FLYAKEED nothing here runs, and the layout's own colors apply. Any
        // other theme recolors the status bar, the collapsing toolbar scrim and each listed view
        // from the color resources held by FlyAkeedApp.
        if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED) {
            window.statusBarColor =
                ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)
            findViewById<CollapsingToolbarLayout>(R.id.ctRoomDetails).setContentScrimColor(
                ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.primaryColorRes)
            )
            findViewById<NestedScrollView>(R.id.content_room_details).setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
            findViewById<RelativeLayout>(R.id.relFrmBottomPriceSelect).setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            findViewById<TextView>(R.id.tvwRoomTotalPriceLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            findViewById<ImageView>(R.id.imgInfoRoomPrice).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)

            findViewById<TextView>(R.id.tvwIncludesVatLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            findViewById<TextView>(R.id.tvwRoomPrice).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwRoomsAndNight).setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)

            findViewById<RelativeLayout>(R.id.relCardRoomDetails).setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)

            findViewById<TextView>(R.id.tvwRoomName).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwBedSizeType).setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)

            findViewById<TextView>(R.id.tvwRoomType).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            findViewById<ImageView>(R.id.imgGuestIcon).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwGuestsInRoom).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<ImageView>(R.id.imgInfoGuests).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)

            findViewById<ImageView>(R.id.imgBreakfastIcon).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwBreakfastText).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            findViewById<ImageView>(R.id.imgWifiIcon).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            findViewById<TextView>(R.id.tvwWifiIncludedText).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            findViewById<TextView>(R.id.tvwNotRefundableText).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            findViewById<TextView>(R.id.tvwRoomDescription).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            findViewById<RelativeLayout>(R.id.relCardRoomAmenities).setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            findViewById<TextView>(R.id.tvwHighlightsLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            findViewById<ImageView>(R.id.imgRoomAmenitiesIcon).setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)

            findViewById<Button>(R.id.btnSelectRoom).setBackgroundTint(FlyAkeedApp.getInstance()!!.ninthColor)
        }
    }
}
