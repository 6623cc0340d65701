/*
 * Shows one hotel's details and room choices. The hotel picked earlier arrives as Gson JSON in the
 * launch extras and is painted at once from its own fields. Two Retrofit calls then enrich the
 * screen: a static info call, and an availability call whose room list triggers a third call for
 * cancellation policies. Room rows are built before that policy reply lands, and two maps keyed by
 * room code let the reply restyle them. In change-room mode the calls are skipped and rooms cached
 * on the application singleton are reused, and a room's OK result is forwarded to this screen's
 * caller.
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
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import coil.Coil
import coil.request.ImageRequest

import com.androidadvance.topsnackbar.TSnackbar
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.syribex.wcflyakeed.Bus.AkeedCareEvent
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.HotelsApiModels.CancellationPolicies
import com.syribex.wcflyakeed.HotelsApiModels.Hotel
import com.syribex.wcflyakeed.HotelsApiModels.HotelInformation
import com.syribex.wcflyakeed.HotelsApiModels.HotelInformationStatic
import com.syribex.wcflyakeed.HotelsApiModels.HotelsResponse
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.minibugdev.drawablebadge.BadgePosition
import com.minibugdev.drawablebadge.DrawableBadge
import com.squareup.picasso.Picasso

import java.io.IOException

import kotlinx.android.synthetic.main.activity_hotel_details.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HotelDetailsActivity : MyMainCompatActivity() {

    /**
     * Used as the Log tag for error bodies and passed to SystemLib when building failure messages.
     */
    val TAG = "HotelDetailsActivity"
    /**
     * Hotel decoded from HOTEL_DATA or saved state. When both lack it, reallyCreate paints nothing
     * hotel-specific and sends no requests.
     */
    private var selectedHotel: Hotel? = null
    /**
     * One Gson instance moves the hotel, its settings and room objects to and from extras, saved
     * state and outgoing intents.
     */
    val gson = Gson()
    /**
     * Holds the last static-info body. It is written in onResponse before the success check, so it
     * can hold a body from an unsuccessful reply.
     */
    private var hotelInformationStatic: HotelInformationStatic? = null
    /**
     * Maps each room code to that row's refundable label, filled by loadRoomList so the policy
     * reply can find the view to restyle. A repeated code keeps only the last row's label.
     */
    private val lhmRoomsWithPolicies = LinkedHashMap<String, TextView?>()
    /**
     * Maps each room code to the room object shown in that row. The policy reply attaches its
     * policy to this object, and the same object is serialized when the row is tapped.
     */
    private val lhmRoomDataWithPolicies = LinkedHashMap<String, HotelInformation.List?>()
    /**
     * Refundable shimmer placeholders, one per room row. They are hidden together when the policy
     * call ends, whether it succeeded or failed.
     */
    private val arrShimmerRefundableView = ArrayList<ShimmerFrameLayout?>()
    /**
     * Drives the singular or plural night labels and is forwarded to the room screen. It defaults
     * to 1 from extras and to 1 from saved state.
     */
    var numOfNights = 1
    /**
     * Adults and children are summed for the guest label. Defaults are 1 and 1 when read from
     * extras, and 2 and 0 when read from saved state.
     */
    var nAdults = 1
    var nChildren = 1
    var checkIn = ""
    var checkOut = ""
    /**
     * Passenger ages, typed Any because they arrive either as a String list or as one String with
     * the ages joined by '='. Each request builder checks the runtime type before use.
     */
    var strPax: Any? = null
    /**
     * True when opened to swap a room: cached rooms are shown instead of fetched, and room taps
     * are started for a result.
     */
    private var isChangeRoom = false

    /**
     * Search settings whose countryCode and cityCode, when non-empty, override the defaults in
     * getInformation.
     */
    private var selectedHotelSettings: HotelsResponse.Settings? = null
    /**
     * Handle handed to hideLoadingView. It is null unless showLoadingView has stored one.
     */
    private var snackBarLoading: TSnackbar? = null

    /**
     * Request code for the room screen, matched in onActivityResult to recognise a confirmed room
     * change.
     */
    val REQUEST_VIEW_ROOM = 1

    /**
     * Builds the screen in a fixed order: views and theme first, then the event bus, then the
     * incoming data, then reallyCreate. reallyCreate reads selectedHotel and isChangeRoom, so the
     * extras and saved state must be read before it runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hotel_details)

        val toolbar = findViewById(R.id.toolbarHotels) as Toolbar
        setSupportActionBar(toolbar)

        // Must follow setContentView, because setAppTheme recolors views from the inflated layout.
        setAppTheme()

        // Registers for AkeedCareEvent delivery. onDestroy undoes this, so a second register
        // without that unregister would throw in EventBus.
        EventBus.getDefault().register(this)

        // The entry slide follows reading direction: English enters from the right, other
        // languages from the left, and finish plays the mirror image.
        if (FlyAkeedApp.instance!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

        // Launch extras are the main source. Each getter has a default, so a missing key gives 1
        // night, 1 adult, 1 child and empty dates.
        val b = intent.extras
        if (b != null) {
            val strHotelSelectedData = b.getString("HOTEL_DATA", "")
            val strHotelSelectedSettings = b.getString("SETTINGS_DATA", "")
            isChangeRoom = b.getBoolean("IS_CHANGE", false)
            numOfNights = b.getInt("NUM_OF_NIGHTS", 1)
            checkIn = b.getString("CHECK_IN", "")
            checkOut = b.getString("CHECK_OUT", "")
            nAdults = b.getInt("ADULTS", 1)
            nChildren = b.getInt("CHILD", 1)
            // Constant flavor check: PAX is always handled as a string list
            strPax = if ("6" == "5" || "6" == "6") {
                b.getStringArrayList("PAX")
            } else {
                b.getString("PAX", "")
            }

            // TextUtils.isEmpty treats null and "" alike, so the !! that follows only runs on a
            // non-empty string.
            if (!TextUtils.isEmpty(strHotelSelectedData)) {
                selectedHotel = gson.fromJson(strHotelSelectedData!!, Hotel::class.java)
            }
            if (!TextUtils.isEmpty(strHotelSelectedSettings)) {
                selectedHotelSettings = gson.fromJson(strHotelSelectedSettings!!, HotelsResponse.Settings::class.java)
            }
        }

        // On recreation the launching intent is still present, so this block only runs when the
        // extras gave no hotel; values from extras otherwise win.
        if (savedInstanceState != null) {
            if (selectedHotel == null) {
                var strHotelSelectedData = savedInstanceState.getString("STATE_HOTEL_DETAILS", "")
                if (!TextUtils.isEmpty(strHotelSelectedData)) {
                    selectedHotel = gson.fromJson(strHotelSelectedData, Hotel::class.java)
                }

                strHotelSelectedData = savedInstanceState.getString("STATE_HOTEL_SETTINGS", "")
                if (!TextUtils.isEmpty(strHotelSelectedData)) {
                    selectedHotelSettings = gson.fromJson(strHotelSelectedData, HotelsResponse.Settings::class.java)
                }

                strPax = savedInstanceState.getString("STATE_PAX", "")

                isChangeRoom = savedInstanceState.getBoolean("STATE_IS_CHANGE", false)
                numOfNights = savedInstanceState.getInt("STATE_NUM_NIGHTS", 1)
                checkIn = savedInstanceState.getString("STATE_CHECKIN", "")
                checkOut = savedInstanceState.getString("STATE_CHECKOUT", "")
                nAdults = savedInstanceState.getInt("STATE_ADULTS", 2)
                nChildren = savedInstanceState.getInt("STATE_CHILD", 0)
            }

        }

        // Runs after all inputs are settled, since it decides between cached rooms and a network
        // load.
        reallyCreate()
        // Lets another screen close this one by broadcasting the FINISH_HOTEL_DETAILS action; it
        // is unregistered in onDestroy.
        registerReceiver(broadcastReceiver, IntentFilter(getString(R.string.FINISH_HOTEL_DETAILS)))

    }

    override fun onDestroy() {
        super.onDestroy()
        // Both registrations made in onCreate are undone here so neither the bus nor the system
        // keeps a reference to a destroyed activity.
        EventBus.getDefault().unregister(this)
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver)
        }
    }

    override fun finish() {
        super.finish()
        // Reverses the entry animation chosen in onCreate. For example, an English user sees the
        // screen leave toward the right.
        if (FlyAkeedApp.instance!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    /**
     * Hotel and settings are stored as JSON strings so onCreate can decode them with the same Gson
     * calls it uses for extras.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("STATE_IS_CHANGE", isChangeRoom)
        outState.putInt("STATE_NUM_NIGHTS", numOfNights)
        outState.putString("STATE_CHECKIN", checkIn)
        outState.putString("STATE_CHECKOUT", checkOut)
        outState.putInt("STATE_ADULTS", nAdults)
        outState.putInt("STATE_CHILD", nChildren)
        outState.putString("STATE_HOTEL_DETAILS", gson.toJson(selectedHotel))
        outState.putString("STATE_HOTEL_SETTINGS", gson.toJson(selectedHotelSettings))

        // The constant check always takes the first branch, so PAX is saved as a String list.
        if ("6" == "5" || "6" == "6") {
            outState.putStringArrayList("STATE_PAX", strPax as ArrayList<String>)
        } else {
            outState.putString("STATE_PAX", strPax as String)
        }

        super.onSaveInstanceState(outState)
    }

    /**
     * Re-reads the app-wide badge count each time the screen returns to the foreground, so the
     * badge matches it even when no event was received.
     */
    override fun onResume() {
        super.onResume()
        setAkeedCareBadge(FlyAkeedApp.instance!!.akeedCareBadgeCount)
    }

    /**
     * Runs after onStart, which is after onCreate has already called reallyCreate. The values set
     * here only affect later work, such as room taps and the next save.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        val strSelectedHotelDetails = savedInstanceState.getString("STATE_HOTEL_DETAILS", "")

        if ("6" == "5" || "6" == "6") {
            strPax = savedInstanceState.getStringArrayList("STATE_PAX")
        } else {
            strPax = savedInstanceState.getString("STATE_PAX", "")
        }

        // An empty string means nothing was saved, so selectedHotel is left unchanged.
        if(strSelectedHotelDetails.length > 0){
            selectedHotel = gson.fromJson(strSelectedHotelDetails, Hotel::class.java)
        }
    }

    /**
     * Wires the toolbar buttons, paints the hotel from its own data, then either reuses cached
     * rooms or starts the network load. Finally it fills the date and guest labels.
     */
    fun reallyCreate() {
        btnBack.setOnClickListener { onBackPressed() }

        // Opens AkeedCareActivity from the badge button that setAkeedCareBadge decorates.
        btnAkeedCareHotel.setOnClickListener {
            val akeedCareIntent = Intent(this, AkeedCareActivity::class.java)
            startActivity(akeedCareIntent)
        }

        btnSeeMoreDesc.setOnClickListener {

            // Toggles between unlimited lines and a 6-line cap. For example, a 20-line description
            // first shows 6 lines; one tap shows all 20, a second tap shows 6 again.
            if (tvwHotelDescription.maxLines != Integer.MAX_VALUE) {
                tvwHotelDescription.maxLines = Integer.MAX_VALUE
                btnSeeMoreDesc.text = "Show Less"
            } else {
                tvwHotelDescription.maxLines = 6
                btnSeeMoreDesc.text = getString(R.string.see_more)
            }
        }

        // Placeholder image first; initializeHotelDetails replaces it when the hotel has an image
        // sprite, and an info reply with images replaces it again.
        Picasso.get().load(R.drawable.img_empty_hotels).into(imgHotelPicture)

        if (selectedHotel != null) {
            initializeHotelDetails(selectedHotel!!)

            // Change-room mode reuses the rooms saved by saveRoomsFromSelectedHotel on an earlier
            // full load, so no request is sent.
            if(isChangeRoom){

                val arrHotelInformationSelections = FlyAkeedApp.instance!!.roomsFromSelectedHotel
                if (arrHotelInformationSelections != null && arrHotelInformationSelections.size > 0) {
                    // The maps are cleared before rows are rebuilt, so no code keeps pointing at a
                    // view from a removed table.
                    lhmRoomsWithPolicies.clear()
                    lhmRoomDataWithPolicies.clear()
                    loadRoomList(arrHotelInformationSelections)


                    // Amenities come from the hotel passed in. An empty list hides the highlights
                    // card instead of showing an empty one.
                    if (selectedHotel!!.amenities.size > 0) {
                        loadAmenities(selectedHotel!!.amenities)
                    } else {
                        cardHighlights.visibility = View.GONE
                    }
                }

            }else {

                // Full load. This path starts both the static-info and the availability requests.
                getHotelInformationStatic()

            }

        }

        // Dates and the guest/night summary are filled on every path, including when no hotel was
        // decoded.
        setDatesChecked()
        tvwPassengers.text = setCityGuestsAndNight()
    }

    /**
     * Sends the static-info request and then calls getInformation straight away without waiting.
     * The two replies can arrive in either order, and both write the name, address, description
     * and image views.
     */
    private fun getHotelInformationStatic() {
        // The description shimmer stays until a reply with text arrives.
        shimmerHotelDescription.visibility = View.VISIBLE
        tvwHotelDescription.visibility = View.GONE

        // Guests send an empty token; logged users send their own token.
        val apiToken = if (FlyAkeedApp.instance!!.isUserLogged) FlyAkeedApp.instance!!.loggedUser!!.token else ""
        // Both codes start from the same library default and are replaced by app-level values when
        // those are non-empty.
        var nationalityIdSelected = ApiLibrary.getNationalityAndResidenceCode()
        var residenceIdSelected = ApiLibrary.getNationalityAndResidenceCode()

        if(!TextUtils.isEmpty(FlyAkeedApp.instance!!.nationalityIdForHotels)){
            nationalityIdSelected = FlyAkeedApp.instance!!.nationalityIdForHotels
        }

        if(!TextUtils.isEmpty(FlyAkeedApp.instance!!.residenceIdForHotels)){
            residenceIdSelected = FlyAkeedApp.instance!!.residenceIdForHotels
        }

        //Split passengers age
        var arrPassengers = ArrayList<String>()

        // A String is split on '='. For example "30=8" becomes ["30", "8"], and an empty string
        // becomes a single empty entry.
        if (strPax is String) {
            val arr = (strPax as String).split("=")
            for (i in 0 until arr.size) {
                arrPassengers.add(arr[i])
            }
        } else if (strPax is ArrayList<*>) {
            // A list is used as is, through an unchecked cast to a String list.
            arrPassengers = strPax as ArrayList<String>
        }

        FlyAkeedApp.instance!!.hotelsApi
                .getHotelInfoStatic(apiToken, checkIn, checkOut, FlyAkeedApp.instance!!.defaultCurrency?.code,
                        nationalityIdSelected, arrPassengers, residenceIdSelected, selectedHotel!!.code)
                .enqueue(object : Callback<HotelInformationStatic> {
                    override fun onResponse(call: Call<HotelInformationStatic>, response: Response<HotelInformationStatic>) {
                        hotelInformationStatic = response.body()
                        if (response.isSuccessful && hotelInformationStatic != null) {
                            // The highlights card is hidden first. setHotelInformationDetails
                            // shows it again through loadAmenities when the reply carries
                            // amenities.
                            cardHighlights.visibility = View.GONE

                            // Only a body with a non-empty hotelId is applied; otherwise the
                            // screen keeps what initializeHotelDetails painted.
                            if (hotelInformationStatic!!.data != null && !TextUtils.isEmpty(hotelInformationStatic!!.data!!.hotelId)) {

                                setHotelInformationDetails(hotelInformationStatic!!)
                            }
                        } else {
                            // An unsuccessful reply logs any error body and shows a generic error
                            // snackbar.
                            var strError = getString(R.string.something_went_wrong_sorry)

                            try {

                                val errorBody = response.errorBody()?.string()

                                if (!TextUtils.isEmpty(errorBody)) {
                                    Log.e(TAG, errorBody ?: "")
                                }
                            } catch (ex: JSONException) {

                                ex.printStackTrace()
                                strError = getString(R.string.unstable_conn)
                            }

                            SystemLib.showSnackBarError(activity_hotel_details, strError, -1)
                            hideLoadingView()
                        }
                    }

                    override fun onFailure(call: Call<HotelInformationStatic>, t: Throwable?) {

                        hideLoadingView()

                        // SystemLib chooses between the unstable-connection text and the
                        // unable-to-process text based on the Throwable.
                        val errorMessage = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                        SystemLib.showSnackBarError(activity_hotel_details, errorMessage, -1)

                    }
                })

        // Fired in parallel with the static request above rather than from its callback.
        getInformation()
    }

    /**
     * Overload for the static-info body; Kotlin picks it by the argument type
     * HotelInformationStatic.
     */
    private fun setHotelInformationDetails(hotelInformationStatic: HotelInformationStatic?) {
        if (hotelInformationStatic != null && hotelInformationStatic.data != null) {

            if (hotelInformationStatic.data != null) {
                // Static amenities are appended to selectedHotel's own list. The hotel JSON later
                // sent to the room screen therefore includes them.
                if (hotelInformationStatic.data?.other?.amenities != null &&
                        (hotelInformationStatic.data?.other?.amenities!!.size) > 0 &&
                        selectedHotel != null &&
                        selectedHotel!!.amenities != null) {
                    selectedHotel!!.amenities.addAll(hotelInformationStatic.data?.other?.amenities!!)
                }
            }

            // The first static image replaces the sprite or placeholder set earlier.
            if (hotelInformationStatic.data!!.images != null && hotelInformationStatic.data?.images!!.size > 0) {
                Picasso.get().load(hotelInformationStatic.data!!.images!![0]).into(imgHotelPicture)
            }

            /**
             * Get hotel info
             */
            val strHotelName = hotelInformationStatic.data?.hotelName
            val strHotelAddress = hotelInformationStatic.data?.hotelAddress

            var strHotelDescription = hotelInformationStatic.data?.hotelDescription
            // When the description is empty, the fallback text is set, but the visibility switches
            // in the else branch do not run. The shimmer therefore stays until the availability
            // reply switches the views.
            if (TextUtils.isEmpty(strHotelDescription)) {
                strHotelDescription = getString(R.string.no_description_available)
            } else {
                shimmerHotelDescription.visibility = View.GONE
                tvwHotelDescription.visibility = View.VISIBLE
                btnSeeMoreDesc.visibility = View.VISIBLE
            }

            // From API 24 fromHtml takes a flags argument; older devices use the one-argument
            // form. Both render the same markup into spans.
            if (Build.VERSION.SDK_INT >= 24) {

                tvwHotelDescription.text = Html.fromHtml(strHotelDescription, Html.FROM_HTML_MODE_COMPACT)
                tvwHotelNameTitle.text = Html.fromHtml(strHotelName, Html.FROM_HTML_MODE_COMPACT)
                tvwHotelName.text = Html.fromHtml(strHotelName, Html.FROM_HTML_MODE_COMPACT)
                tvwHotelMapAddress.text = Html.fromHtml(strHotelAddress, Html.FROM_HTML_MODE_COMPACT)
            } else {
                tvwHotelDescription.text = Html.fromHtml(strHotelDescription)
                tvwHotelNameTitle.text = Html.fromHtml(strHotelName)
                tvwHotelName.text = Html.fromHtml(strHotelName)
                tvwHotelMapAddress.text = Html.fromHtml(strHotelAddress)
            }

            //Set hotel star rating
            rbarHotelRating.max = 5
            if (!TextUtils.isEmpty(hotelInformationStatic.data?.stars)) {
                // Stars are rounded down to whole numbers. For example "4.5" becomes 4.5, then 4,
                // then a rating of 4.0.
                rbarHotelRating.rating = hotelInformationStatic.data?.stars!!.toDouble().toInt().toFloat()
            }

            tvwRateScore.text = if (hotelInformationStatic.data == null) {
                ""
            } else {
                hotelInformationStatic.data?.rating_2.toString()
            }

            // Coordinates become empty strings when missing and otherwise their toString text.
            val strLatitude = if (hotelInformationStatic.data?.lat == null) {
                ""
            } else {
                hotelInformationStatic.data?.lat.toString()
            }

            val strLongitude = if (hotelInformationStatic.data?.lon == null) {
                ""
            } else {
                hotelInformationStatic.data?.lon.toString()
            }

            var arrAmenities: ArrayList<String>

            // The highlights card is hidden when 'other' is missing, when its amenity list is
            // missing, or when that list is empty; otherwise loadAmenities rebuilds and shows it.
            if (hotelInformationStatic.data?.other == null) {
                cardHighlights.visibility = View.GONE
            } else {
                if (hotelInformationStatic.data?.other?.amenities == null) {
                    cardHighlights.visibility = View.GONE
                } else {
                    if (hotelInformationStatic.data?.other?.amenities!!.size > 0) {
                        arrAmenities = hotelInformationStatic.data?.other?.amenities!!
                        loadAmenities(arrAmenities)
                    } else {
                        cardHighlights.visibility = View.GONE
                    }
                }
            }
        }

    }

    /**
     * Overload for the availability body. It paints the hotel text, then builds the room rows and
     * starts the policy request. It always clears the description shimmer, even when the
     * information block is missing.
     */
    private fun setHotelInformationDetails(hotelInformation: HotelInformation?) {
        if (hotelInformation != null) {

            // data is asserted non-null here, while information inside it may still be null.
            if (hotelInformation.data!!.information != null) {

                if (hotelInformation.data?.information?.other != null) {
                    if (hotelInformation.data?.information?.other != null) {
                        if (hotelInformation.data?.information?.other?.amenities != null &&
                                (hotelInformation.data?.information?.other?.amenities!!.size) > 0 &&
                                selectedHotel != null &&
                                selectedHotel!!.amenities != null) {
                            selectedHotel!!.amenities.addAll(hotelInformation.data?.information?.other?.amenities!!)
                        }
                    }
                }

                // The first image entry is cast to String and loaded only when it is non-empty.
                if (hotelInformation.data!!.images.size > 0) {
                    var strHouseImage = hotelInformation.data!!.images[0] as String
                    if (!TextUtils.isEmpty(strHouseImage)) {
                        Picasso.get().load(strHouseImage).into(imgHotelPicture)
                    }
                }


                /**
                 * Get hotel info
                 */
                val strHotelName = hotelInformation.data?.information?.hotelName
                val strHotelAddress = hotelInformation.data?.information?.hotelAddress

                // Unlike the static overload, this one always switches the shimmer off, so the
                // fallback text becomes visible when the description is empty.
                shimmerHotelDescription.visibility = View.GONE
                tvwHotelDescription.visibility = View.VISIBLE
                var strHotelDescription = hotelInformation.data?.information?.hotelDescription
                if (TextUtils.isEmpty(strHotelDescription)) {
                    strHotelDescription = getString(R.string.no_description_available)
                }

                if (Build.VERSION.SDK_INT >= 24) {

                    tvwHotelDescription.text = Html.fromHtml(strHotelDescription, Html.FROM_HTML_MODE_COMPACT)
                    tvwHotelNameTitle.text = Html.fromHtml(strHotelName, Html.FROM_HTML_MODE_COMPACT)
                    tvwHotelName.text = Html.fromHtml(strHotelName, Html.FROM_HTML_MODE_COMPACT)
                    tvwHotelMapAddress.text = Html.fromHtml(strHotelAddress, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    tvwHotelDescription.text = Html.fromHtml(strHotelDescription)
                    tvwHotelNameTitle.text = Html.fromHtml(strHotelName)
                    tvwHotelName.text = Html.fromHtml(strHotelName)
                    tvwHotelMapAddress.text = Html.fromHtml(strHotelAddress)
                }

                //Set hotel star rating
                rbarHotelRating.max = 5
                // Same rounding as the static reply: "3.9" shows as 3 stars.
                if (!TextUtils.isEmpty(hotelInformation.data?.information!!.stars)) {
                    rbarHotelRating.rating = hotelInformation.data?.information?.stars!!.toDouble().toInt().toFloat()
                }
            } else {
                shimmerHotelDescription.visibility = View.GONE
                tvwHotelDescription.visibility = View.VISIBLE
            }

            // The order matters. loadRoomList fills the code maps that the policy reply reads, so
            // the policy call starts only after the rows exist. The rooms are also cached for
            // change-room mode.
            if (hotelInformation.data?.selection != null && hotelInformation.data?.selection!!.size > 0) {
                lhmRoomsWithPolicies.clear()
                lhmRoomDataWithPolicies.clear()

                loadRoomList(hotelInformation.data?.selection!!)
                getCancellationPolicies(hotelInformation.data?.selection!!)
                FlyAkeedApp.instance!!.saveRoomsFromSelectedHotel(hotelInformation.data?.selection!!)
            }

        } else {
            shimmerHotelDescription.visibility = View.GONE
            tvwHotelDescription.visibility = View.VISIBLE
        }
    }

    /**
     * Requests availability and room selections. Nationality and residence are sent twice: once
     * from the search settings and once from the app-level values, each falling back to the
     * library default.
     */
    private fun getInformation() {
        val apiToken = if (FlyAkeedApp.instance!!.isUserLogged) FlyAkeedApp.instance!!.loggedUser!!.token else ""

        var nationalityIdSelected = ApiLibrary.getNationalityAndResidenceCode()
        if (selectedHotelSettings != null &&
                !TextUtils.isEmpty(selectedHotelSettings?.countryCode)) {
            nationalityIdSelected = selectedHotelSettings?.countryCode!!
        }

        var residenceIdSelected = ApiLibrary.getNationalityAndResidenceCode()
        if (selectedHotelSettings != null &&
                !TextUtils.isEmpty(selectedHotelSettings?.cityCode)) {
            residenceIdSelected = selectedHotelSettings?.cityCode!!
        }

        var nationalityIdCountry = ApiLibrary.getNationalityAndResidenceCode()
        var residenceIdCountry = ApiLibrary.getNationalityAndResidenceCode()

        if(!TextUtils.isEmpty(FlyAkeedApp.instance!!.nationalityIdForHotels)){
            nationalityIdCountry = FlyAkeedApp.instance!!.nationalityIdForHotels
        }

        if(!TextUtils.isEmpty(FlyAkeedApp.instance!!.residenceIdForHotels)){
            residenceIdCountry = FlyAkeedApp.instance!!.residenceIdForHotels
        }

        /**
         * Split passengers age
         */
        var arrAges = ArrayList<String>()
        // Same age split as the static request. For example "25=30=4" gives three ages.
        if (strPax is String) {
            val arr = (strPax as String).split("=")
            for (i in arr.indices) {
                arrAges.add(arr[i])
            }
        } else if (strPax is ArrayList<*>) {
            arrAges = strPax as ArrayList<String>
        }

        // Argument order follows the getHotelInfo signature: the settings-based residence and
        // nationality surround the hotel code, and the app-level codes follow the currency.
        FlyAkeedApp.instance!!.hotelsApi
                .getHotelInfo(apiToken, checkIn, checkOut, residenceIdSelected, selectedHotel?.code,
                        nationalityIdSelected, FlyAkeedApp.instance!!.defaultCurrency?.code, nationalityIdCountry,
                        arrAges, residenceIdCountry)
                .enqueue(object : Callback<HotelInformation> {
                    override fun onResponse(call: Call<HotelInformation>, response: Response<HotelInformation>) {
                        val hotelInformation = response.body()

                        if (response.isSuccessful && hotelInformation != null) {
                            setHotelInformationDetails(hotelInformation)
                        } else {
                            var strError = getString(R.string.something_went_wrong_sorry)

                            try {

                                val errorBody = response.errorBody()?.string()

                                if (!TextUtils.isEmpty(errorBody)) {
                                    Log.e(TAG, errorBody ?: "")
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }

                            SystemLib.showSnackBarError(activity_hotel_details, strError, -1)
                        }

                        // Runs for both success and error replies, so the loading snackbar never
                        // outlives the response.
                        hideLoadingView()
                    }

                    override fun onFailure(call: Call<HotelInformation>, t: Throwable?) {
                        hideLoadingView()
                        t?.printStackTrace()
                        val strError = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                        SystemLib.showSnackBarError(activity_hotel_details, strError, -1)
                    }
                })
    }

    /**
     * Gathers the code of every room in every category, skipping empty codes, and requests all
     * their policies in one call. The reply is matched back to rows through the two code-keyed
     * maps.
     */
    private fun getCancellationPolicies(selection: ArrayList<HotelInformation.Selection>) {
        val apiToken = if (FlyAkeedApp.instance!!.isUserLogged) FlyAkeedApp.instance!!.loggedUser!!.token else ""

        val arrRoomCodes = ArrayList<String>()

        for (i in 0 until selection.size) {
            if (selection[i].list != null && selection[i].list!!.size > 0) {
                for (j in 0 until selection[i].list!!.size) {
                    val roomList = selection[i].list!![j] as HotelInformation.List

                    if(!TextUtils.isEmpty(roomList.code))
                        arrRoomCodes.add(roomList.code!!)
                }
            }
        }

        FlyAkeedApp.instance!!.hotelsApi
                .getCancellationPolicies(apiToken, arrRoomCodes)
                .enqueue(object : Callback<CancellationPolicies> {
                    override fun onResponse(call: Call<CancellationPolicies>, response: Response<CancellationPolicies>) {
                        val cancellationPolicies = response.body()

                        if (response.isSuccessful && cancellationPolicies != null) {
                            if (cancellationPolicies.data != null) {
                                for (i in 0 until cancellationPolicies.data!!.size) {
                                    val cancellationPolicyData = cancellationPolicies.data!![i]

                                    // Policies for codes not present in the map are skipped.
                                    if (lhmRoomsWithPolicies!!.containsKey(cancellationPolicyData.selectionCode)) {
                                        val tvwIsRefundable = lhmRoomsWithPolicies!![cancellationPolicyData.selectionCode]
                                        val hotelInfoList = lhmRoomDataWithPolicies!![cancellationPolicyData.selectionCode]
                                        // The policy is attached to the same room object placed in
                                        // the map by loadRoomList. A row tapped after this point
                                        // therefore serializes the room with its policy.
                                        hotelInfoList?.policy = cancellationPolicyData
                                        tvwIsRefundable!!.visibility = View.VISIBLE
                                        // Each matched label first reads non-refundable in gray,
                                        // and is upgraded only when free cancellation is flagged.
                                        tvwIsRefundable!!.text = getString(R.string.non_refundable)
                                        tvwIsRefundable.setTextColor(ContextCompat.getColor(this@HotelDetailsActivity, R.color.flyakeed_text_gray))

                                        // When freeCancellation exists, isFree is asserted
                                        // non-null. Only a true value turns the label into
                                        // "refundable".
                                        if (cancellationPolicyData.freeCancellation != null && cancellationPolicyData.freeCancellation?.isFree!! == true
                                                && cancellationPolicyData.freeCancellation?.isFree!! == true) {
                                            tvwIsRefundable.text = getString(R.string.refundable)

                                            // The refundable color is the theme's secondary color,
                                            // or colorAccent when appColorTheme equals the
                                            // compared enum value.
                                            if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                                                tvwIsRefundable.setTextColor(ContextCompat.getColor(this@HotelDetailsActivity, FlyAkeedApp.instance!!.secondaryColorRes))
                                            } else {

                                                tvwIsRefundable.setTextColor(ContextCompat.getColor(this@HotelDetailsActivity, R.color.colorAccent))
                                            }
                                        }
                                    }
                                }

                                // The map objects are the same ones inside selection, so re-saving
                                // caches the rooms with their policies for change-room mode.
                                FlyAkeedApp.instance!!.saveRoomsFromSelectedHotel(selection)
                            }
                        } else {
                            try {

                                val errorBody = response.errorBody()?.string()

                                if (!TextUtils.isEmpty(errorBody)) {
                                    Log.e(TAG, errorBody ?: "")
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }

                        // Shimmers are hidden on both success and error replies.
                        for (i in 0 until arrShimmerRefundableView.size) {
                            val shimmerRefundable = arrShimmerRefundableView[i]
                            shimmerRefundable!!.visibility = View.GONE
                        }

                        hideLoadingView()
                    }

                    // On failure the labels keep the meal text set by loadRoomList, and the
                    // message SystemLib builds is not shown.
                    override fun onFailure(call: Call<CancellationPolicies>, t: Throwable) {
                        hideLoadingView()

                        for (i in 0 until arrShimmerRefundableView.size) {
                            val shimmerRefundable = arrShimmerRefundableView[i]
                            shimmerRefundable!!.visibility = View.GONE
                        }

                        t.printStackTrace()
                        SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                    }
                })
    }

    /**
     * Paints the screen from the hotel passed in, before any network reply, so the name, address,
     * rating and image appear at once.
     */
    private fun initializeHotelDetails(hotelSelected: Hotel) {
        if (!TextUtils.isEmpty(hotelSelected.imageSprite)) {
            // Without a sprite the placeholder stays. A failed sprite load also falls back to that
            // placeholder.
            Picasso.get().load(hotelSelected.imageSprite).error(R.drawable.img_empty_hotels).into(imgHotelPicture)
        }

        /**
         * Get hotel info
         */
        val strHotelName = hotelSelected.hotelName
        val strHotelAddress = hotelSelected.hotelAddress

        tvwHotelNameTitle.text = strHotelName
        tvwHotelName.text = strHotelName
        tvwHotelMapAddress.text = strHotelAddress

        //Set hotel star rating
        rbarHotelRating.max = 5
        if (!TextUtils.isEmpty(hotelSelected.star)) {
            // Here stars use toIntOrNull, so "4" shows 4 stars but "4.5" shows 0 until a reply
            // re-rounds it to 4.
            rbarHotelRating.rating = (hotelSelected.star?.toIntOrNull() ?: 0).toFloat()
        }

        tvwRateScore.text = hotelSelected.rating2.toString()

        val strLatitude = if (TextUtils.isEmpty(hotelSelected.lat)) {
            ""
        } else {
            hotelSelected.lat.toString()
        }

        val strLongitude = if (TextUtils.isEmpty(hotelSelected.lon)) {
            ""
        } else {
            hotelSelected.lon.toString()
        }

        //Remove map views
        tblMapLocations.removeAllViews()
    }

    /**
     * Rebuilds the room table: one inflated category block per Selection and one row per room
     * inside it. Each row is registered in the code maps and shimmer list used by the policy
     * reply.
     */
    private fun loadRoomList(selection: ArrayList<HotelInformation.Selection>) {
        tblRoomSelections.removeAllViews()

        for (i in 0 until selection.size) {
            val selections = selection[i]

            // Inflated without a parent, so the root's layout_ attributes are not applied until
            // addView supplies default params.
            val tblRowSelection = LayoutInflater.from(this).inflate(R.layout.activity_hotel_room_table_row, null) as RelativeLayout
            val tblRoomList = tblRowSelection.findViewById(R.id.tblRoomsAvailable) as TableLayout
            val tvwRoomTitle = tblRowSelection.findViewById(R.id.tvwRoomTitle) as TextView

            // The theme colors replace the layout defaults only when appColorTheme differs from
            // the compared enum value.
            if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                tvwRoomTitle.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                tblRoomList.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            }

            tblRoomList.removeAllViews()

            tvwRoomTitle.text = selections.category

            // A category with a null or empty room list is never added, so no empty heading
            // appears.
            if (selections.list != null && selections.list!!.size > 0) {
                for (j in 0 until selections.list!!.size) {
                    val selectedRooms = selections.list!![j] as HotelInformation.List

                    val tblRowRoomsAvailable = LayoutInflater.from(this).inflate(R.layout.activity_hotel_details_rooms_available_row, null) as RelativeLayout
                    val imgRoomCapture = tblRowRoomsAvailable.findViewById(R.id.imgRoomCapture1) as ImageView
                    val imgArrow = tblRowRoomsAvailable.findViewById(R.id.imgArrowSelectRoom1) as ImageView
                    val tvwRoomTypeLabel = tblRowRoomsAvailable.findViewById(R.id.tvwRoomTypeLabel1) as TextView
                    val tvwRoomRefundable = tblRowRoomsAvailable.findViewById(R.id.tvwRoomRefundableLabel1) as TextView
                    val tvwRoomPrice = tblRowRoomsAvailable.findViewById(R.id.tvwRoomPrice1) as TextView
                    val tvwRoomOriginalPrice = tblRowRoomsAvailable.findViewById(R.id.tvwRoomOriginalPrice1) as TextView
                    val tvwNightAndRoom = tblRowRoomsAvailable.findViewById(R.id.tvwNightAndRoom) as TextView
                    val tvwRoomCurrency = tblRowRoomsAvailable.findViewById(R.id.tvwRoomCurrency1) as TextView
                    val relRoom = tblRowRoomsAvailable.findViewById(R.id.relRoom1) as RelativeLayout
                    val shimmerHotelDesc = tblRowRoomsAvailable.findViewById(R.id.shimmerHotelDesc) as ShimmerFrameLayout
                    val shimmerRefundable = tblRowRoomsAvailable.findViewById(R.id.shimmerIsRefundable) as ShimmerFrameLayout

                    if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                        relRoom.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
                        tvwRoomPrice.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                        tvwRoomCurrency.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                        tvwRoomRefundable.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                        tvwNightAndRoom.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                        imgArrow.setImageTint(FlyAkeedApp.instance!!.eighthColor)
                    }

                    shimmerHotelDesc.visibility = View.GONE
                    relRoom.visibility = View.VISIBLE
                    shimmerRefundable.visibility = View.GONE

                    // The price uses the shared hotel price formatter; the currency text comes
                    // from the room itself.
                    tvwRoomPrice.text = SystemLib.priceFormatHotels.format(selectedRooms.price_2)

                    val strCurrency = selectedRooms.getCurrency(this)
                    tvwRoomCurrency.text = strCurrency

                    // The first room entry supplies the type label and, below, the meal label and
                    // image. rooms is asserted non-null here.
                    tvwRoomTypeLabel.text = selectedRooms.rooms!![0].getRoomType()

                    arrShimmerRefundableView.add(shimmerRefundable)

                    if (!TextUtils.isEmpty(selectedRooms.code)) {
                        lhmRoomsWithPolicies!!.put(selectedRooms.code!!, tvwRoomRefundable)
                        lhmRoomDataWithPolicies!!.put(selectedRooms.code!!, selectedRooms)
                    }

                    // Until the policy reply arrives, the refundable label shows the meal type.
                    tvwRoomRefundable.text = selectedRooms.rooms!![0].getMealType()

                    // For example 1 night gives "1 night" and 3 nights give "3 nights".
                    var strNights = numOfNights.toString() + " " + getString(R.string.night)
                    if (numOfNights > 1) {
                        strNights = numOfNights.toString() + " " + getString(R.string.nights)
                    }

                    // Room count defaults to "1 room" when rooms is null or empty; for example 2
                    // rooms give "2 rooms". Combined with the nights: "3 nights, 2 rooms".
                    var strRoomNow = "1 " + getString(R.string.room)
                    if (selectedRooms.rooms != null && selectedRooms.rooms!!.size > 0) {
                        strRoomNow = selectedRooms.rooms!!.size.toString() + " " + getString(R.string.room)
                        if (selectedRooms.rooms!!.size > 1) {
                            strRoomNow = selectedRooms.rooms!!.size.toString() + " " + getString(R.string.rooms)
                        }
                    }

                    tvwNightAndRoom.text = "$strNights, $strRoomNow"

                    // The room and hotel are serialized at tap time, so any policy and amenities
                    // added after the row was built are included.
                    relRoom.setOnClickListener {
                        val roomSelectIntent = Intent(this@HotelDetailsActivity, RoomDetailsActivity::class.java)
                        roomSelectIntent.putExtra("ROOM_DETAILS", gson.toJson(selectedRooms))
                        roomSelectIntent.putExtra("HOTEL_DETAILS", gson.toJson(selectedHotel))
                        roomSelectIntent.putExtra("NUM_OF_NIGHTS", numOfNights)
                        roomSelectIntent.putExtra("ADULT_GUESTS", nAdults)
                        roomSelectIntent.putExtra("CHILD_GUESTS", nChildren)

                        if ("6" == "5" || "6" == "6") {
                            roomSelectIntent.putStringArrayListExtra("PAX", strPax as ArrayList<String>)
                        } else {
                            roomSelectIntent.putExtra("PAX", strPax as String)
                        }

                        roomSelectIntent.putExtra("IS_CHANGE_ROOM", isChangeRoom)

                        // On Lollipop and later the room image is a shared element named by the
                        // room code. Both the image name and the "roomview_" details name are
                        // passed so the next screen can use the same names.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                            ViewCompat.setTransitionName(imgRoomCapture, selectedRooms.code)
                            val pair = androidx.core.util.Pair.create<View, String>(imgRoomCapture, selectedRooms.code)
                            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this@HotelDetailsActivity, pair)

                            roomSelectIntent.putExtra("TRANSITION_ROOM_PIC", selectedRooms.code)
                            roomSelectIntent.putExtra("TRANSITION_ROOM_DETAILS", "roomview_" + selectedRooms.code)

                            // Only change-room mode waits for a result; a normal tap just opens
                            // the room screen.
                            if (isChangeRoom) {
                                startActivityForResult(roomSelectIntent, REQUEST_VIEW_ROOM, options.toBundle())
                            } else
                                startActivity(roomSelectIntent, options.toBundle())
                        } else {

                            if (isChangeRoom) {
                                startActivityForResult(roomSelectIntent, REQUEST_VIEW_ROOM)
                            } else
                                startActivity(roomSelectIntent)
                        }

                    }

                    // Load capture image room
                    val strCaptureImageUrl = selectedRooms.rooms!![0].room_image

                    // Coil loads the first room's image into the row, showing the empty-room
                    // drawable when the load fails.
                    Coil.imageLoader(imgRoomCapture.context)
                            .enqueue(ImageRequest.Builder(imgRoomCapture.context)
                                    .data(strCaptureImageUrl)
                                    .target(imgRoomCapture)
                                    .apply {
                                        error(R.drawable.img_empty_room)
                                    }.build())

                    tblRoomList.addView(tblRowRoomsAvailable)
                }

                tblRoomSelections.addView(tblRowSelection)
            }
        }
    }

    /**
     * Replaces the highlights table with one row per non-empty amenity and makes the card visible.
     * For example ["Wifi", "", "Pool"] yields two rows.
     */
    private fun loadAmenities(amenities: ArrayList<String>) {
        tblFacilities.removeAllViews()
        cardHighlights.visibility = View.VISIBLE

        for (i in amenities.indices) {
            var strAmenities: String? = amenities[i]

            if (!TextUtils.isEmpty(strAmenities)) {

                val tblFacilitiesRow = LayoutInflater.from(this).inflate(R.layout.activity_hotel_details_facilities_layout_row, null) as RelativeLayout
                val tvwFacility = tblFacilitiesRow.findViewById(R.id.tvwFacility) as TextView
                val shimmerView = tblFacilitiesRow.findViewById(R.id.shimmerHighlights) as ShimmerFrameLayout
                val relAmenity = tblFacilitiesRow.findViewById(R.id.relAmenity) as RelativeLayout

                relAmenity.visibility = View.VISIBLE
                shimmerView.visibility = View.GONE

                tvwFacility.text = strAmenities
                tblFacilities.addView(tblFacilitiesRow)
            }
        }
    }

    private fun showLoadingView(strLoadingMessage: String) {
        // Stores the snackbar the application singleton creates so hideLoadingView can dismiss
        // that same one.
        snackBarLoading = FlyAkeedApp.instance!!.showLoadingView(strLoadingMessage, activity_hotel_details, this, activity_hotel_details as ViewGroup)
    }

    fun hideLoadingView() {
        // Called from every request callback; the singleton receives whatever handle is stored,
        // including null.
        FlyAkeedApp.instance!!.hideLoadingView(snackBarLoading, activity_hotel_details as ViewGroup)
    }

    /**
     * Shows "check-in - check-out" in the app's language and skips the label entirely when either
     * date string is empty. A date that parses to null drops its part of the range.
     */
    private fun setDatesChecked() {

        if (checkIn.length > 0 && checkOut.length > 0) {
            val dateCheckIn = SystemLib.apiDateFormatter.parse(checkIn)
            val dateCheckoutOut = SystemLib.apiDateFormatter.parse(checkOut)

            var strDateSelected = ""

            // English uses the hotelDateformat pattern; other languages go through
            // hotelDateformatterAr.
            if (FlyAkeedApp.instance!!.isEnglish) {
                if (dateCheckIn != null)
                    strDateSelected = SystemLib.hotelDateformat.format(dateCheckIn)

                if (dateCheckoutOut != null)
                    strDateSelected += " - " + SystemLib.hotelDateformat.format(dateCheckoutOut)
            } else {
                if (dateCheckIn != null)
                    strDateSelected = SystemLib.hotelDateformatterAr(dateCheckIn)

                if (dateCheckoutOut != null)
                    strDateSelected += " - " + SystemLib.hotelDateformatterAr(dateCheckoutOut)
            }
            tvwDateStay.text = strDateSelected
        }
    }

    /**
     * Builds the summary from nights and the sum of adults and children. For example 2 adults, 1
     * child and 3 nights give "(3 nights), 3 guests". Plurals apply only above 1, so 0 guests
     * reads as singular.
     */
    private fun setCityGuestsAndNight(): String {
        var strGuests = getString(R.string.guest)
        var strNights = getString(R.string.night)
        val nGuests = nAdults + nChildren

        if (nGuests > 1)
            strGuests = getString(R.string.guests)

        if (numOfNights > 1)
            strNights = getString(R.string.nights)

        return "($numOfNights $strNights), $nGuests $strGuests"
    }

    /**
     * A confirmed room change is passed straight back to this screen's caller and this screen
     * closes. Other codes and results go to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_VIEW_ROOM) {
            // data is asserted non-null for an OK result. When its extras are null nothing is
            // forwarded and the screen stays open.
            val extras = data!!.extras

            if (extras != null) {
                val intent = Intent()
                // PAX, ROOM_SELECTED and HOTEL_SELECTED are copied as strings from the room
                // screen's result.
                intent.putExtra("PAX", extras.getString("PAX"))
                intent.putExtra("ROOM_SELECTED", extras.getString("ROOM_SELECTED"))
                intent.putExtra("HOTEL_SELECTED", extras.getString("HOTEL_SELECTED"))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Closes the screen when the FINISH_HOTEL_DETAILS broadcast arrives. Registered in onCreate
     * and released in onDestroy.
     */
    internal var broadcastReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(arg0: Context, intent: Intent) {
            val action = intent.action
            if (action == getString(R.string.FINISH_HOTEL_DETAILS)) {
                finish()
            }
        }
    }

    /**
     * Delivered on the main thread, so the view animation and badge update can touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAkeedCareBadgeEvent(akeedCareEvent: AkeedCareEvent) {
        // A 500 ms rubber-band animation draws attention to the support button before the new
        // count is drawn.
        YoYo.with(Techniques.RubberBand)
                .duration(500)
                .playOn(btnAkeedCareHotel)

        setAkeedCareBadge(akeedCareEvent.badgeCount)
    }

    /**
     * Redraws the support icon with a count badge in the top-right corner, capped by
     * maximumCounter(99). On KitKat and below the icon is left unchanged.
     */
    private fun setAkeedCareBadge(nCount: Int) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            btnAkeedCareHotel.setImageDrawable(
                    DrawableBadge.Builder(this)
                            .drawableResId(R.drawable.ic_support_white)
                            .badgeColor(R.color.colorTertiaryDark)
                            .badgeSize(R.dimen.badge_size)
                            .badgePosition(BadgePosition.TOP_RIGHT)
                            .textColor(R.color.white)
                            .showBorder(true)
                            .badgeBorderColor(R.color.white)
                            .badgeBorderSize(R.dimen.badge_border_size)
                            .maximumCounter(99)
                            .build().get(nCount))
        }
    }

    /**
     * Recolors the status bar, backgrounds, texts and toolbar scrim from the application
     * singleton's color resources. This applies only when appColorTheme differs from the compared
     * enum value; otherwise the layout's own colors stay.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.instance!!.statusBarColorRes)

            activity_hotel_details_content.setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)
            relHotelDetails.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            tvwHotelName.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwHotelDescription.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            relCardHighlights.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            tvwHighlightsLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgHighlights.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)

            ctToolbarHotelDetails.setContentScrimColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.primaryColorRes))

            btnSeeMoreDesc.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
        }

    }
}
