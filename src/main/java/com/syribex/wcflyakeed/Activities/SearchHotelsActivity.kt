/*
 * Collects a hotel search and sends it to the hotels API: the inputs are a city, check-in and
 * check-out dates, rooms with per-room adults, children and child ages, and an optional
 * business-trip company and purpose. onCreate sets default dates, reads prefill extras, applies a
 * fixed default city and splits the guests across rooms. The picker dialogs then edit two shared
 * maps, hmRoomAdded ("adults|children" per room index) and hmAgeOfChild (ages per room index),
 * together with the summary counters. searchHotels turns those maps into the pax list and stores
 * the response, which goToHotelsListActivity later forwards to the listing screen. The flags
 * isLoading, isCanceled and isFound tie together back navigation, the request callbacks and the
 * looping loading animations.
 */
package com.syribex.wcflyakeed.Activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieDrawable
import com.androidadvance.topsnackbar.TSnackbar
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.HotelsApiModels.HotelsCityResponse
import com.syribex.wcflyakeed.HotelsApiModels.HotelsResponse
import com.syribex.wcflyakeed.HotelsApiModels.NationalityResponse
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.squareup.picasso.Picasso

import kotlinx.android.synthetic.main.activity_guest_layout_row.view.*
import kotlinx.android.synthetic.main.activity_search_hotel_layout.*

import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchHotelsActivity: MyMainCompatActivity() {
    private val TAG = "SearchHotelsActivity"

    /**
     * Request codes that onActivityResult uses to route results: 111 is the city search, 222 is
     * the date picker and 333 is the purpose/cost-center list. REQUEST_DATES is a public JVM
     * field, so it can be read from outside this class.
     */
    private val REQUEST_HOTEL_CITY : Int = 111
    @JvmField val REQUEST_DATES : Int = 222
    private val REQUEST_COST_CENTER_LIST: Int = 333
    private val ROOM_SELECTIONS: Array<String?> = arrayOfNulls(6)

    /**
     * Held so that onBackPressed can cancel it while loading; cancelling only happens once the
     * call has been executed.
     */
    private var callGetNationalityApi: Call<NationalityResponse>? = null

    /**
     * The city shown in the location labels, sent in the search and passed to the listing screen.
     * goToHotelsListActivity dereferences it with !!, and onCreate always assigns the default city
     * before anything else can read it.
     */
    var citySelected: HotelsCityResponse.Data? = null
    var calCheckIn: Calendar?= null
    var calCheckOut: Calendar?= null
    var isRoundTrip: Boolean = false
    var isPrefill = false
    /**
     * Key is the room index from 0 and the value is "adults|children", e.g. "2|1". Every reader
     * splits on "|" and parses both parts as Int, so any other format throws. hmAgeOfChild uses
     * the same keys, with a value of "", "age" or "age1,age2".
     */
    var hmRoomAdded: LinkedHashMap<Int, String> = LinkedHashMap()
    var hmAgeOfChild: LinkedHashMap<Int, String> = LinkedHashMap()
    /**
     * Maps a room index to its inflated row, and is always cleared together with tblRooms so that
     * the map and the visible rows stay in step.
     */
    private var hmViewRows : LinkedHashMap<Int, LinearLayout> = LinkedHashMap()
    var gson = Gson()
    /**
     * API-format date strings that setDateCheckInCheckOut keeps in sync with the calendars; these
     * strings, not the calendars, are sent in the search and the listing extras.
     */
    private var strCheckInDate: String = ""
    private var strCheckOutDate: String = ""
    /**
     * Split on "=" to seed the pax list in searchHotels; that list is then replaced by one built
     * from hmRoomAdded.
     */
    @JvmField var strPax: String = ""
    /**
     * isFound turns true when a search returns at least one hotel; the window animation listener
     * checks it on each repeat to stop looping.
     */
    @JvmField var foundAnim: Boolean = true
    private var isValidGuests: Boolean = true
    lateinit var firebaseAnalytics : FirebaseAnalytics

    /**
     * Totals shown in the three summary counters. The dialogs rewrite them together with the
     * per-room maps, and goToHotelsListActivity sends them as extras.
     */
    @JvmField var nRooms = 1
    @JvmField var nAdultGuests = 1
    @JvmField var nChildGuests = 0
    /**
     * Derived in setDateCheckInCheckOut from the two calendars and sent to the listing screen.
     */
    private var numOfNights = 1
    @JvmField var childGuestsAge = ""
    @JvmField var isFound = false

    /**
     * The per-room pax list sent in the API call and handed to the listing screen as a string
     * array list.
     */
    private var finalPaxToBeUsed: ArrayList<String> = ArrayList()
    private var strPaxForHotelBeds: String? = null
    private var strRoom = "1"
    /**
     * Kept from the last successful response so that goToHotelsListActivity can pass its session
     * id and price range.
     */
    private var hotelsMainResponse: HotelsResponse? = null
    private var searchHotelsCall : Call<HotelsResponse>? = null
    /**
     * Natural height of the business-trip panel, measured once on first layout; it is the target
     * of the expand animation and stays 0 until measured.
     */
    private var nBreakdownHeightUI: Int = 0
    /**
     * True while the searching view is shown; onBackPressed reads it to cancel requests instead of
     * leaving. isCanceled tells onFailure that the failure came from that cancel.
     */
    private var isLoading = false
    var isCanceled = false
    private var snackBarLoading: TSnackbar?= null
    var corpSelected: UserProfile.CorpAccount?= null
    var purposeSelected: UserProfile.PurposeType?= null

    /**
     * Lazy, so it is read from the app only on first access; a login change after that is not
     * reflected in this property.
     */
    private val loggedUser: LoginOtpResponse.User? by lazy {
        FlyAkeedApp.instance?.loggedUser
    }

    /**
     * Shared by the rooms, adults and children counters, so all three open the same combined
     * dialog.
     */
    private val onClickRoomPickerDialog = View.OnClickListener {
        displayRoomGuestPicker()
    }

    /** The location field picks the hotel city; it comes back under REQUEST_HOTEL_CITY. */
    private val LocationClickListener = View.OnClickListener {
        startActivityForResult(Intent(this, HotelCountrySearchActivity::class.java), REQUEST_HOTEL_CITY)
    }

    /**
     * Order matters here: layout, then action bar, then theme. This is because setAppTheme
     * dereferences supportActionBar and recolors views from the layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_hotel_layout)
        setSupportActionBar(toolbarHotels)
        setAppTheme()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // The screen slides in from the bottom; finish() plays the matching slide-out.
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)

        btnBack.setOnClickListener {
            onBackPressed()
        }
        btnCancelSearch.setOnClickListener {
            onBackPressed()
        }

        setUpBusinessTripToggleUI()
        displayBusinessTripOtpion()

        // Init Calendar
        calCheckIn = Calendar.getInstance(Locale.ENGLISH)
        calCheckOut = Calendar.getInstance(Locale.ENGLISH)
        calCheckOut?.add(Calendar.DAY_OF_WEEK, 1)

        // Prefill from extras
        val intent = intent
        var bundle = intent.extras
        if (bundle != null) {
            // IS_PREFILL decides whether the rest of the extras are read at all.
            isPrefill = bundle.getBoolean("IS_PREFILL",false)
        }
        if (bundle != null && isPrefill) {
            val checkIn = bundle.getString("CHECK_IN", "")
            val checkOut = bundle.getString("CHECK_OUT", "")
            nAdultGuests = bundle.getInt("NUM_OF_ADULTS", nAdultGuests)
            nChildGuests = bundle.getInt("NUM_OF_CHILD", nChildGuests)
            isRoundTrip = bundle.getBoolean("IS_ROUNDTRIP", false)
            // A date that is not after the current moment is ignored, so the default stays. If
            // check-in and check-out are the same day, check-out moves one day on so the stay is
            // at least one night.
            if (!TextUtils.isEmpty(checkIn)) {
                val dateIn = SystemLib.apiDateFormatter.parse(checkIn)
                if (dateIn.after(Date())) {
                    if (dateIn != null)
                        calCheckIn?.time = dateIn
                }
            }
            if (!TextUtils.isEmpty(checkOut)) {
                val dateOut = SystemLib.apiDateFormatter.parse(checkOut)
                if (dateOut.after(Date())) {
                    if (dateOut != null) {
                        calCheckOut?.time = dateOut
                        if (TextUtils.equals(checkIn, checkOut)) // Same day
                            calCheckOut?.add(Calendar.DAY_OF_WEEK, 1)
                    }
                }
            }
            // The city arrives as the same JSON shape used by the city search result.
            val strCitySelected = bundle.getString("CITY_SELECTED", "")
            if (!TextUtils.isEmpty(strCitySelected))  {
                citySelected = gson.fromJson(strCitySelected, HotelsCityResponse.Data::class.java)
            }
        }

        // nRooms is still 1 here, so this seeds a single entry holding the total adults and
        // children; the prefill branch below clears and rebuilds it.
        for (nItem in 0 until nRooms) {
            hmRoomAdded[nItem] = "$nAdultGuests|$nChildGuests"
        }

        // The search, check-in and check-out listeners are separate classes that receive this
        // activity, so they can reach its public fields and methods.
        btnDoneHotel.setOnClickListener(SearchClickListener(this))
        cardCheckin.setOnClickListener(CheckInClickListener(this))
        cardCheckout.setOnClickListener(CheckOutClickListener(this))
        cardLocation.setOnClickListener(LocationClickListener)

        // The summary counters show the totals read from the extras (or the defaults) before any
        // split is done.
        tvwRooms.text = nRooms.toString()
        tvwAdultGuests.text = nAdultGuests.toString()
        tvwChildGuests.text = nChildGuests.toString()

        relRoomsPicker.setOnClickListener(onClickRoomPickerDialog)
        relAdultGuestPicker.setOnClickListener(onClickRoomPickerDialog)
        relChildGuestPicker.setOnClickListener(onClickRoomPickerDialog)

        // Starts with no room rows; rows are added only when guests need a per-room split.
        tblRooms.removeAllViews()
        SystemLib.removeInitSoftKeyboard(this)
        // Must run after the calendars are final, because it derives the API date strings and the
        // number of nights from them.
        setDateCheckInCheckOut()
        // Setup Lottie Loading
        setUpLottieLoading()
        // Init loading gone
        showLoading(false)

        // Register Receiver
        registerReceiver(broadcastReceiver, IntentFilter(getString(R.string.FINISH_SEARCH_HOTELS)))

        // Doha is always used as the default city
        isPrefill = true
        val strCity = "{\"ar\":{\"country\":\"\",\"name\":\"\"},\"cityId\":\"Algs40BxrhAbaz0LhXPwUArwlSsWuyyHQi/RKpKHpN8\",\"en\":{\"country\":\"Qatar\",\"name\":\"Doha\"}}"
        citySelected = gson.fromJson(strCity, HotelsCityResponse.Data::class.java)

        // isPrefill has just been set to true, so this branch runs on every launch, and the fixed
        // city replaces any CITY_SELECTED extra parsed above.
        if (isPrefill) {
            setCitySelected()

            if (isValidTotalGuests(nAdultGuests,nChildGuests,null)) {
                // Each room holds at most two children, so the room count becomes ceil(children /
                // 2). For example, 5 children gives 5/2 = 2 with remainder 1, so 3 rooms, while 4
                // children gives 2 rooms. With 2 or fewer children nRooms stays 1.
                if (nChildGuests > 2) {
                    val round = (nChildGuests / 2)
                    if (nChildGuests % 2 > 0) {
                        nRooms = round + 1
                    }else {
                        nRooms = round
                    }
                }

                tvwRooms.text = nRooms.toString()
                tvwAdultGuests.text = nAdultGuests.toString()
                tvwChildGuests.text = nChildGuests.toString()

                hmRoomAdded.clear()
                hmAgeOfChild.clear()
                tblRooms.removeAllViews()
                hmViewRows.clear()
                enableSearchHotelButton(true)
                // This is the simple case with no children and either one room or no more adults
                // than rooms. The maps are filled directly and no rows are added to tblRooms. When
                // rooms equal adults each room gets "1|0"; otherwise the single room gets all
                // adults, e.g. 3 adults gives "3|0".
                if (nChildGuests <= 0 && (nRooms < 2 || nAdultGuests <= nRooms)) {
                    if (nRooms == nAdultGuests) {
                        for (nItemRoom in 0 until nRooms) {
                            hmRoomAdded[nItemRoom] = "1|$nChildGuests"
                        }
                    }else {
                        for (nItemRoom in 0 until nRooms) {
                            hmRoomAdded[nItemRoom] = "$nAdultGuests|$nChildGuests"
                        }
                    }
                }else {
                    // Every other case builds one visible row per room, with counts from the even
                    // split in addRoom.
                    for (nItemRoom in 0 until nRooms) {
                        addRoom(nItemRoom, nRooms, nAdultGuests, nChildGuests)
                    }
                }

                // Every room needs at least one adult. For example, 1 adult and 4 children gives 2
                // rooms, split as "1|2" and "0|2", so the second room makes isValidGuests false
                // and the loop stops there.
                for ((k, v) in hmRoomAdded) {
                    val strCount = v
                    val arrayCount = strCount.split("|")
                    isValidGuests = arrayCount[0].toInt() > 0
                    if (!isValidGuests) break
                }

                // Starts the search automatically by running the Done button's listener. This
                // happens only for small parties (at most 2 adults and fewer than 3 children),
                // with the IS_ROUNDTRIP extra set and every room valid.
                if (nAdultGuests <= 2 && nChildGuests < 3 && isRoundTrip && isValidGuests) {
                    btnDoneHotel?.callOnClick()
                }

                // An invalid split resets the form to 1 room, 2 adults and no children, and clears
                // maps and rows. No automatic search ran in this case, because the check above
                // required valid rooms.
                if (!isValidGuests) {
                    hmRoomAdded.clear()
                    hmAgeOfChild.clear()
                    tblRooms.removeAllViews()
                    hmViewRows.clear()
                    nRooms = 1
                    nAdultGuests = 2
                    nChildGuests = 0
                    tvwRooms.text = nRooms.toString()
                    tvwAdultGuests.text = nAdultGuests.toString()
                    tvwChildGuests.text = nChildGuests.toString()
                    isValidGuests = true
                }

            }else {
                // More than 10 guests from the extras only shows the error; the counters keep the
                // values already written from the extras.
                SystemLib.showSnackBarError(activity_search_hotel_layout, getString(R.string.you_have_reached_max_pax_guests), -1)
            }
        }
    }

    /**
     * Measures the business-trip panel once at its natural height and then collapses it to 0, so
     * it starts hidden but can later animate open to exactly that height.
     */
    private fun setUpBusinessTripToggleUI() {
        val viewTreeObserver = relBusinessTripSelections.viewTreeObserver
        if (nBreakdownHeightUI == 0) {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    nBreakdownHeightUI = relBusinessTripSelections.height
                    relBusinessTripSelections.layoutParams.height = 0
                    relBusinessTripSelections.requestLayout()
                    // The listener removes itself so the measurement and collapse happen only on
                    // the first layout pass.
                    relBusinessTripSelections.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
        // Tapping the whole row flips the switch, and the switch's change listener drives the
        // expand/collapse animation, so both paths behave the same.
        relBusinessTrip.setOnClickListener {
            switchBusinessTrip.isChecked = !switchBusinessTrip.isChecked
        }
        switchBusinessTrip.setOnCheckedChangeListener { compoundButton, isChecked ->
            showOrHideCompanyAndPurpose(isChecked)
        }
    }

    /**
     * Only a logged-in user with at least one corporate account gets the company and purpose
     * filled. The first account is used unless one was already picked.
     */
    private fun displayBusinessTripOtpion() {
        // Check if User is logged
        // check if there are corporate accounts
        if (FlyAkeedApp.instance?.isUserLogged() == true && loggedUser != null) {
            if (loggedUser?.userProfile?.data?.corp_accounts != null && loggedUser?.userProfile?.data?.corp_accounts?.isNotEmpty() == true) {
                // get first corporate account
                if (corpSelected == null) {
                    corpSelected = loggedUser?.userProfile?.data?.corp_accounts?.first()
                }
                // With one account the arrow stays invisible and the company row has no click
                // handler, so the company cannot be changed.
                imgCorpArrow.visibility = View.INVISIBLE
                setCorporateSelectedDetails(corpSelected)

                // check corp accounts size > 1
                val corpAccountSize = loggedUser?.userProfile?.data?.corp_accounts?.size ?: 0
                if (corpAccountSize > 1) {
                    imgCorpArrow.visibility = View.VISIBLE
                    // Display dialog company selection
                    relCompanySelection.setOnClickListener {
                        displayCorporateSelectionDialog(loggedUser?.userProfile?.data?.corp_accounts)
                    }
                }
            }
        }
    }

    /**
     * A null account leaves the UI untouched. Otherwise it shows the name, and the logo only when
     * a URL is present, and resets purposeSelected to the first purpose type of this account.
     */
    private fun setCorporateSelectedDetails(corp_account: UserProfile.CorpAccount?) {
        if (corp_account == null)
            return

        tvwCompanySelected.text = corp_account.commercial_name
        if (!TextUtils.isEmpty(corp_account.logo)) {
            imgCorporateLogo.visibility = View.VISIBLE
            Picasso.get().load(corp_account.logo).into(imgCorporateLogo)
        }else {
            imgCorporateLogo.visibility = View.GONE
        }

        val businessPurposeType = corp_account.business_purpose_type
        if (businessPurposeType != null && businessPurposeType.size > 0) {
            purposeSelected = businessPurposeType[0]
            tvwPurposeSelected.text = purposeSelected?.name
            relPurposeOfTravelHotel.visibility = View.VISIBLE
            // The old handler is cleared first, so a handler set up for a previous account with
            // several purposes does not stay on an account with just one.
            relPurposeOfTravelHotel.setOnClickListener(null)
            if (businessPurposeType.size == 1) {
                imgPurposeArrow.visibility = View.GONE
            }else if (businessPurposeType.size > 1) {
                imgPurposeArrow.visibility = View.VISIBLE
                // With several purposes, tapping opens the list with the corp id and the current
                // purpose id; the choice returns as JSON under REQUEST_COST_CENTER_LIST.
                relPurposeOfTravelHotel.setOnClickListener {
                    val intent = Intent(this@SearchHotelsActivity, CostCenterListActivity::class.java)
                    intent.putExtra("CORP_SELECTED_ID", corp_account.corp_id)
                    purposeSelected?.let {
                        intent.putExtra("PURPOSE_SELECTED_ID", purposeSelected?._id)
                    }
                    startActivityForResult(intent, REQUEST_COST_CENTER_LIST)
                }
            }
        }else {
            // An account without purpose types hides the purpose row and leaves no purpose to
            // cache with the search.
            purposeSelected = null
            relPurposeOfTravelHotel.setOnClickListener(null)
            relPurposeOfTravelHotel.visibility = View.GONE
        }
    }

    /**
     * Preselects the current account by matching corp_id, falling back to index 0 when nothing
     * matches. Picking an item re-applies the details, which also resets the purpose to that
     * account's first type.
     */
    private fun displayCorporateSelectionDialog(corp_accounts: ArrayList<UserProfile.CorpAccount>?) {
        if (corp_accounts == null)
            return

        var itemSelected = 0
        val list = ArrayList<String?>()
        for (index in corp_accounts.indices) {
            val corpAccount = corp_accounts[index]
            list.add(corpAccount.commercial_name)
            if (TextUtils.equals(corpSelected?.corp_id, corp_accounts[index].corp_id)) {
                itemSelected = index
            }
        }
        val arrayAdapter: ArrayAdapter<String?> = ArrayAdapter(this, android.R.layout.simple_list_item_single_choice)
        arrayAdapter.addAll(list)

        AlertDialog.Builder(this)
                .setCancelable(true)
                .setSingleChoiceItems(arrayAdapter, itemSelected, DialogInterface.OnClickListener { dialogInterface, itemIndex ->
                    dialogInterface?.dismiss()
                    corpSelected = corp_accounts[itemIndex]
                    // set to UI
                    corpSelected?.let {
                        setCorporateSelectedDetails(corpSelected)
                    }
                }).create().show()
    }

    /**
     * Listener for receiving broadcast from message receiver.
     */
    internal var broadcastReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        // Closes this screen whenever the FINISH_SEARCH_HOTELS action is received; the action is
        // checked again even though the filter already limits it.
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == getString(R.string.FINISH_SEARCH_HOTELS)) {
                finish() // Finish Current Activity
            }
        }
    }

    /**
     * Posting defers the scroll until after pending layout, so the target view already has its
     * final position.
     */
    private fun focusOnView(v: View) {
        svwSearchHotel.post(FocusOnViewRunnable(svwSearchHotel, v))
    }

    /**
     * Pairs with registerReceiver in onCreate. broadcastReceiver is only assigned at its
     * declaration in this file, so the unregister call always runs.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (broadcastReceiver != null)
            unregisterReceiver(broadcastReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Reports the hotel search screen name to analytics on every resume, including returns
        // from child screens.
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.hotel_search.name, null)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }

    /**
     * While loading, back stays on this screen and cancels whichever calls have started. Retrofit
     * reports a cancelled enqueued call through onFailure, which hides the loading view, and
     * isCanceled stops that failure from showing an error.
     */
    override fun onBackPressed() {
        if (isLoading == true) {
            if (callGetNationalityApi != null) {
                if (callGetNationalityApi!!.isExecuted) {
                    callGetNationalityApi?.cancel()
                }
            }
            if (searchHotelsCall != null) {
                if (searchHotelsCall!!.isExecuted) {
                    searchHotelsCall?.cancel()
                }
            }
            isCanceled = true
        } else
            super.onBackPressed()
    }

    /**
     * Both calendars must be non-null because of the !! below. This recomputes the API date
     * strings, the number of nights, the two date cards and the date label on the searching
     * screen.
     */
    fun setDateCheckInCheckOut() {
        // Check-In
        val dayCheckIn = calCheckIn?.get(Calendar.DAY_OF_MONTH).toString()
        val monthCheckIn = SystemLib.getMonthNameShort(calCheckIn)
        val yearCheckIn = SystemLib.getYear(calCheckIn)
        SystemLib.getDayName(calCheckIn)
        strCheckInDate = SystemLib.apiDateFormatter.format(calCheckIn!!.time)

        // for Check-out
        val dayCheckOut = calCheckOut?.get(Calendar.DAY_OF_MONTH).toString()
        val monthCheckOut = SystemLib.getMonthNameShort(calCheckOut)
        val yearCheckOut = SystemLib.getYear(calCheckOut)
        SystemLib.getDayName(calCheckOut)
        strCheckOutDate = SystemLib.apiDateFormatter.format(calCheckOut!!.time)

        // Subtracting 1 turns the day count into nights. For example, if both end days are
        // counted, the 10th to the 12th gives 3, which becomes 2 nights.
        numOfNights = SystemLib.getDaysBetweenInclusive(calCheckIn, calCheckOut) - 1

        tvwDayCheckin.text = dayCheckIn
        tvwMonthCheckin.text = monthCheckIn
        tvwYearCheckin.text = yearCheckIn

        tvwDayCheckout.text = dayCheckOut
        tvwMonthCheckout.text = monthCheckOut
        tvwYearCheckout.text = yearCheckOut

        // The English label uses a formatter object, while the other language goes through a
        // separate formatting function.
        if (FlyAkeedApp.instance!!.isEnglish()) {
            tvwDateCheckLabel.text = SystemLib.hotelSearchCheckedDateFormatter.format(calCheckIn!!.time) + " - " + SystemLib.hotelSearchCheckedDateFormatter.format(calCheckOut!!.time)
        }else {
            tvwDateCheckLabel.text = SystemLib.hotelSearchCheckedDateFormatterAr(calCheckIn!!.time) + " - " + SystemLib.hotelSearchCheckedDateFormatterAr(calCheckOut!!.time)
        }
    }

    /**
     * Builds one room row and splits the totals evenly: each room gets n / rooms, and the first (n
     * % rooms) rooms get one extra. For example, 7 adults in 3 rooms gives 3, 2, 2, and 5 children
     * in 3 rooms gives 2, 2, 1. With at most 5 rooms the remainder is at most 4, which the
     * branches below cover.
     */
    private fun addRoom(nIndex: Int, nRooms: Int, nAdultGuests: Int, nChildGuests: Int) {
        val nRoomCount = nIndex + 1
        val roomContainer = LayoutInflater.from(this).inflate(R.layout.activity_guest_layout_row, null) as LinearLayout
        val tvwRoomNo = roomContainer.tvwRoomNo as TextView
        val relAdult = roomContainer.relAdult1 as RelativeLayout
        val relChild = roomContainer.relChild as RelativeLayout
        val tvwAdult = roomContainer.tvwAdult as TextView
        val tvwChild = roomContainer.tvwChild as TextView
        val imgAdultArrow = roomContainer.imgArrow1 as ImageView
        val imgChildArrow = roomContainer.imgArrow2 as ImageView
        val lnrAgeChild = roomContainer.lnrAgeOfChildren as RelativeLayout
        // Both counts in a row open the same per-room dialog, which knows this row's index and the
        // room total.
        val onClickChangeCount = View.OnClickListener {
            displayGuestNumberPicker(tvwAdult, tvwChild, lnrAgeChild, nIndex, nRooms)
        }
        tvwRoomNo.text = getString(R.string.room_no_value, nRoomCount.toString())
        // Non-default themes recolor the room title and arrows with the theme's primary color.
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            tvwRoomNo.setTextColorRes(FlyAkeedApp.instance!!.primaryColorRes)
            imgAdultArrow.setImageTint(FlyAkeedApp.instance!!.primaryColorRes)
            imgChildArrow.setImageTint(FlyAkeedApp.instance!!.primaryColorRes)
        }

        relAdult.setOnClickListener(onClickChangeCount)
        relChild.setOnClickListener(onClickChangeCount)

        // Divide evenly the guest. If remainder, add it to first room, etc.
        val nAdultPerRoom = nAdultGuests / nRooms
        val nAdultPerRoomRemainder = nAdultGuests % nRooms
        val nChildPerRoomRemainder = nChildGuests % nRooms
        val nChildPerRoom = nChildGuests / nRooms
        if (nAdultPerRoomRemainder > 0) {
            if (nAdultPerRoomRemainder == 4) {
                if (nIndex == 0 || nIndex == 1 || nIndex == 2 || nIndex == 3) {
                    tvwAdult.text = (nAdultPerRoom + 1).toString()
                } else {
                    tvwAdult.text = nAdultPerRoom.toString()
                }
            }else if (nAdultPerRoomRemainder == 3) {
                if (nIndex == 0 || nIndex == 1 || nIndex == 2) {
                    tvwAdult.text = (nAdultPerRoom + 1).toString()
                } else {
                    tvwAdult.text = nAdultPerRoom.toString()
                }
            } else if (nAdultPerRoomRemainder == 2) {
                // Add 1 adult in 1st 2 room
                if (nIndex == 0 || nIndex == 1) {
                    tvwAdult.text = (nAdultPerRoom + 1).toString() // Add 1 for 1st 2 rooms
                } else
                    tvwAdult.text = nAdultPerRoom.toString()
            } else if (nAdultPerRoomRemainder == 1) {
                if (nIndex == 0) {
                    tvwAdult.text = (nAdultPerRoom + 1).toString()
                } else {
                    tvwAdult.text = nAdultPerRoom.toString()
                }
            } else {
                tvwAdult.text = nAdultPerRoom.toString()
            }
        }else {
            tvwAdult.text = nAdultPerRoom.toString()
        }

        if (nChildPerRoomRemainder > 0) {
            if (nChildPerRoomRemainder == 4) {
                if (nIndex == 0 || nIndex == 1 || nIndex == 2 || nIndex == 3) {
                    tvwChild.text = (nChildPerRoom + 1).toString()
                } else {
                    tvwChild.text = nChildPerRoom.toString()
                }

            } else if (nChildPerRoomRemainder == 3) {
                if (nIndex == 0 || nIndex == 1 || nIndex == 2) {
                    tvwChild.text = (nChildPerRoom + 1).toString()
                } else {
                    tvwChild.text = nChildPerRoom.toString()
                }
            } else if (nChildPerRoomRemainder == 2) {
                if (nIndex == 0 || nIndex == 1) {
                    tvwChild.text = (nChildPerRoom + 1).toString() // +1 for 1st 2 room
                } else
                    tvwChild.text = nChildPerRoom.toString()
            } else if (nChildPerRoomRemainder == 1) {
                // Add 1 child only in 1st room
                if (nIndex == 0) {
                    tvwChild.text = (nChildPerRoom + 1).toString()
                } else {
                    tvwChild.text = nChildPerRoom.toString()
                }

            } else
                tvwChild.text = nChildPerRoom.toString()
        }else {
            tvwChild.text = nChildPerRoom.toString()
        }

        // Push to HmRoom
        val nAdult = tvwAdult.text.toString().toInt()
        val nChildren = tvwChild.text.toString().toInt()
        hmRoomAdded[nIndex] = "$nAdult|$nChildren"

        // Process Child age
        val strChild = tvwChild.text.toString()
        val nChild = strChild.toInt()
        // Shows the age fields for this room's children and stores their current ages under the
        // same index.
        displayAgeOfChildren(lnrAgeChild, nChild, nIndex)

        // Rows are recorded and appended in index order, so the order of tblRooms follows the room
        // numbers.
        hmViewRows[nIndex] = roomContainer

        tblRooms.addView(roomContainer)
    }

    /**
     * Edits one room's counts, with adults from 1 to 10 and children from 0 to 2 per room. A row
     * showing 0 adults starts the adult picker at 1.
     */
    private fun displayGuestNumberPicker(tvwAdultsToChange: TextView, tvwChildToChange: TextView, lnrAgeChild: RelativeLayout, nIndex: Int, nRooms: Int) {
        // Gets the layout inflater
        val inflater : LayoutInflater = LayoutInflater.from(this@SearchHotelsActivity)
        val view : View = inflater.inflate(R.layout.dialog_guest_qty_layout, null, false)

        // With the Arabic app language, this switches the process-wide default locale to English
        // before the pickers are built; it is not switched back when the dialog closes.
        if (FlyAkeedApp.instance!!.defaultLang == Locale("ar").toString()) {
            Locale.setDefault(Locale("en"))
        }

        val npAdult = view.findViewById<NumberPicker>(R.id.npAdult)
        val npChild = view.findViewById<NumberPicker>(R.id.npChild)
        val tvwMaxGuestError = view.findViewById<TextView>(R.id.tvwMaxGuestError)

        val btnCancel = view.findViewById<Button>(R.id.btnCancelPicker)
        val btnDone = view.findViewById<Button>(R.id.btnDonePicker)

        npAdult.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        npChild.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        npAdult!!.minValue = 1
        npAdult.maxValue = 10

        npChild!!.minValue = 0
        npChild.maxValue = 2 // Max is only 2 child per room

        val nAdult: Int = if (tvwAdultsToChange.text.toString().toInt() != 0) tvwAdultsToChange.text.toString().toInt() else 1
        val nChild = tvwChildToChange.text.toString().toInt()

        npAdult.value = nAdult
        npChild.value = nChild

        npAdult.wrapSelectorWheel = true
        npChild.wrapSelectorWheel = true

        npAdult.setOnValueChangedListener(GuestNumberPickerValueListener(this, nIndex, npChild, btnDone, tvwMaxGuestError))

        // Sums adults and children over all rooms, using this room's picker values in place of its
        // stored entry. Done is disabled when the sum goes over 10; for example, another room at
        // "3|0" plus this room at 6 adults and 2 children gives 11.
        npChild.setOnValueChangedListener(object : NumberPicker.OnValueChangeListener {
            override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
                var nTotalPaxRoom = 0
                var nMaxChild = 0
                for ((k, v) in hmRoomAdded) {
                    var strValue = v
                    var nAdults = strValue.split("|")[0].toInt()
                    strValue = v
                    var nChildren = strValue.split("|")[1].toInt()

                    if (k == nIndex) {
                        nAdults = npAdult.value
                        nChildren = newVal
                    }
                    nTotalPaxRoom += nAdults
                    nMaxChild += nChildren
                }
                if ((nTotalPaxRoom + nMaxChild) > 10) {
                    btnDone.isEnabled = false
                    tvwMaxGuestError.visibility = View.VISIBLE
                } else {
                    tvwMaxGuestError.visibility = View.GONE
                    btnDone.isEnabled = true
                }
            }
        })

        val builder = AlertDialog.Builder(this)
        builder.setView(view)
        builder.setCancelable(false)

        val dialog = builder.create()

        // Checks only this room's pair against the limit of 10. It then writes the entry and the
        // row texts, drops the stored ages when there are no children, and rebuilds the age
        // fields.
        btnDone.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                var nAdult = npAdult.value
                var nChild = npChild.value

                if (isValidTotalGuests(nAdult, nChild, tvwMaxGuestError)) {
                    hmRoomAdded[nIndex] = "$nAdult|$nChild"
                    tvwAdultsToChange.text = nAdult.toString()
                    tvwChildToChange.text = nChild.toString()
                    if (nChild == 0) {
                        hmAgeOfChild.remove(nIndex)
                    }

                    displayAgeOfChildren(lnrAgeChild, nChild, nIndex)


                    // Compute again total room and guests

                    nAdultGuests = 0
                    nChildGuests = 0


                    var nTotalGuestAdult = 0
                    var nTotalGuestChild = 0
                    // Totals are recomputed from every room entry rather than adjusted by the
                    // change. For example, rooms "6|0" and "5|0" give 11 guests, which shows the
                    // error and disables the search button.
                    for ((k, v) in hmRoomAdded) {
                        nAdult = v.split("|")[0].toInt()
                        nChild = v.split("|")[1].toInt()
                        nTotalGuestAdult += nAdult
                        nTotalGuestChild += nChild
                    }

                    nAdultGuests = nTotalGuestAdult
                    nChildGuests = nTotalGuestChild
                    var nTotalGuests = nTotalGuestAdult + nTotalGuestChild

                    tvwAdultGuests.text = nAdultGuests.toString()
                    tvwChildGuests.text = nChildGuests.toString()

                    dialog.dismiss()
                    if (nTotalGuests > 10) {
                        SystemLib.showSnackBarError(activity_search_hotel_layout, getString(R.string.you_have_reached_max_pax_guests), -1)
                        enableSearchHotelButton(false)
                    }else {
                        enableSearchHotelButton(true)
                    }
                }
            }

        })

        // Cancel only closes the dialog; the maps and row texts keep their previous values.
        btnCancel.setOnClickListener(GuestNumberPickerDismissListener( dialog))

        dialog.show()
    }

    /**
     * Shows the age fields for the children of a room and stores their ages.
     *
     * @param nChildren Number of children
     * @param nIndex Row Index
     */
    private fun displayAgeOfChildren(lnrAges: RelativeLayout, nChildren: Int, nIndex: Int) {
        // The age container is always made visible; with 0 children, or any count other than 1 or
        // 2, both age fields are hidden inside it.
        lnrAges.visibility = View.VISIBLE
        val relChild1 =  lnrAges.findViewById<RelativeLayout>(R.id.relChild1)
        val relChild2 =  lnrAges.findViewById<RelativeLayout>(R.id.relChild2)
        val tvwAgeC1 = lnrAges.findViewById<TextView>(R.id.tvwAgeChild1)
        val tvwAgeC2 =  lnrAges.findViewById<TextView>(R.id.tvwAgeChild2)
        var strValueChanged = ""

        if (nChildren == 1) {
            relChild1.visibility = View.VISIBLE
            relChild2.visibility = View.GONE
        } else if (nChildren == 2) {
            relChild1.visibility = View.VISIBLE
            relChild2.visibility = View.VISIBLE
        } else {
            relChild1.visibility = View.GONE
            relChild2.visibility = View.GONE
        }

        // Both age fields open the same dialog, which edits both ages for this room.
        val ageDialog = View.OnClickListener {
            displayAgeNumberPicker(tvwAgeC1, tvwAgeC2, nChildren, nIndex)
        }
        relChild1.setOnClickListener(ageDialog)
        relChild2.setOnClickListener(ageDialog)

        // The stored ages come from the current texts of the age views, so the layout's initial
        // text is stored until the age picker changes it. For example, "4" and "7" give "4,7", and
        // 0 children gives "", which searchHotels treats as no ages.
        if (nChildren == 1) {
            strValueChanged = tvwAgeC1.text.toString()
        }else if (nChildren == 2) {
            strValueChanged = tvwAgeC1.text.toString() + "," + tvwAgeC2.text.toString()
        }

        hmAgeOfChild[nIndex] = strValueChanged
    }

    /**
     * Ages run from 0 to 12. The start values are parsed from the age texts, so those texts must
     * hold integers or toInt throws.
     */
    private fun displayAgeNumberPicker(txt1: TextView, txt2: TextView, nChildren: Int, nIndex: Int) {
        // Gets the layout inflater
        val inflater : LayoutInflater = LayoutInflater.from(this@SearchHotelsActivity)
        val view : View = inflater.inflate(R.layout.dialog_guest_child_age_layout, null, false)
        if (FlyAkeedApp.instance!!.defaultLang == Locale("ar").toString()) {
            Locale.setDefault(Locale("en"))
        }
        val npChild1 = view.findViewById<NumberPicker>(R.id.npChild1)
        val npChild2 = view.findViewById<NumberPicker>(R.id.npChild2)
        val tvwChild1label = view.findViewById<TextView>(R.id.tvwChild1label)
        val tvwChild2label = view.findViewById<TextView>(R.id.tvwChild2label)

        if (nChildren == 1) {
            tvwChild1label.visibility = View.VISIBLE
            tvwChild2label.visibility = View.GONE

            npChild1.visibility = View.VISIBLE
            npChild2.visibility = View.GONE
        }else if (nChildren == 2) {
            tvwChild1label.visibility = View.VISIBLE
            tvwChild2label.visibility = View.VISIBLE

            npChild1.visibility = View.VISIBLE
            npChild2.visibility = View.VISIBLE
        }else {
            tvwChild1label.visibility = View.VISIBLE
            tvwChild2label.visibility = View.VISIBLE

            npChild1.visibility = View.VISIBLE
            npChild2.visibility = View.VISIBLE
        }

        npChild1.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        npChild2.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        npChild1!!.minValue = 0
        npChild1.maxValue = 12

        npChild2!!.minValue = 0
        npChild2.maxValue = 12

        val nC1 = txt1.text.toString().toInt()
        val nC2 = txt2.text.toString().toInt()

        npChild1.value = nC1
        npChild2.value = nC2


        npChild1.wrapSelectorWheel = true
        npChild2.wrapSelectorWheel = true

        val builder = AlertDialog.Builder(this)
        builder.setView(view)

        // Set writes both texts and stores "a" for one child, or "a,b" otherwise; for example,
        // picking 5 and 9 for two children stores "5,9".
        builder.setPositiveButton(getString(R.string.set), DialogInterface.OnClickListener { dialog, id ->
            dialog.dismiss()
            txt1.text = npChild1.value.toString()
            txt2.text = npChild2.value.toString()
            var strValueChanged: String

            strValueChanged = when (nChildren) {
                1 -> {
                   npChild1.value.toString()
                }
                2 -> {
                    npChild1.value.toString() + "," + npChild2.value.toString()
                }
                else -> {
                    npChild1.value.toString() + "," + npChild2.value.toString()
                }
            }

            hmAgeOfChild[nIndex] = strValueChanged
        })
        builder.setNegativeButton(getString(R.string.cancel), AgeNumberPickerDismissListener)

        val dialog = builder.create()
        dialog.show()

    }

    /**
     * A city result replaces citySelected from JSON and refreshes the labels; a missing data
     * intent is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && requestCode == REQUEST_HOTEL_CITY) {
            if (data != null) {
                citySelected = gson.fromJson(data!!.getStringExtra("CITY_RESULT"), HotelsCityResponse.Data::class.java)
                Log.d(TAG, "City Selected in string: " + data.getStringExtra("CITY_RESULT"))
                setCitySelected()
            }
        }else if (resultCode == RESULT_OK && requestCode == REQUEST_DATES) {
            // The dates come from CalendarPickerHotelActivity's shared calendars, not from the
            // intent. Copying the millis into new instances keeps later changes to those calendars
            // from altering these.
            calCheckIn = Calendar.getInstance(Locale.ENGLISH)
            calCheckOut = Calendar.getInstance(Locale.ENGLISH)

            calCheckIn?.timeInMillis = CalendarPickerHotelActivity.calCheckIn.timeInMillis
            calCheckOut?.timeInMillis = CalendarPickerHotelActivity.calCheckOut.timeInMillis

            setDateCheckInCheckOut()
        }else if (requestCode == REQUEST_COST_CENTER_LIST && resultCode == RESULT_OK) {
            // The chosen purpose arrives as JSON; an empty extra keeps the current purpose.
            data?.let {
                val strCostCenter = data?.getStringExtra("COST_CENTER_SELECTED")
                if (!TextUtils.isEmpty(strCostCenter)) {
                    purposeSelected = gson.fromJson(strCostCenter, UserProfile.PurposeType::class.java)
                    tvwPurposeSelected.text = purposeSelected?.name
                }
            }
        }else {
            // Any other request, and a non-OK result for these codes, goes to the superclass.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Writes "name, countryName" to both the location card and the searching screen, and colors
     * the location text by theme.
     */
    private fun setCitySelected() {
        if (citySelected != null) {
            if (citySelected == null) return

            tvwLocationLabel.text = citySelected!!.name + ", " + citySelected!!.countryName
            tvwCityAndCountrySearching.text = citySelected!!.name + ", " + citySelected!!.countryName
            if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                tvwLocationLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            }else
                tvwLocationLabel.setTextColor(ContextCompat.getColor(this, R.color.primary_text))
        }
    }

    /*
    Display Room Guest Picker
     */
    private fun displayRoomGuestPicker() {
        // Gets the layout inflater
        val inflater : LayoutInflater = LayoutInflater.from(this@SearchHotelsActivity)
        // Edits the totals for the whole search: 1 to 5 rooms, adults from the room count up to 10
        // so each room can have an adult, and children up to 2 per room, e.g. 3 rooms allows 0 to
        // 6.
        val view : View = inflater.inflate(R.layout.dialog_rooms_and_guest_picker_layout, null, false)

        if (FlyAkeedApp.instance!!.defaultLang == Locale("ar").toString()) {
            Locale.setDefault(Locale("en"))
        }
        val npRoom = view.findViewById<NumberPicker>(R.id.npRoomsPicker)
        val npAdult = view.findViewById<NumberPicker>(R.id.npAdultGuestPicker)
        val npChild = view.findViewById<NumberPicker>(R.id.npChildGuestPicker)
        val tvwMaxGuestError = view.findViewById<TextView>(R.id.tvwMaxGuestError)
        val btnCancel = view.findViewById<Button>(R.id.btnCancelPicker)
        val btnDone = view.findViewById<Button>(R.id.btnDonePicker)

        npRoom.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        npAdult.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        npChild.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        npRoom!!.minValue = 1
        npRoom.maxValue = 5 // Max is 5 rooms
        npRoom.value = nRooms

        npAdult!!.minValue = npRoom.value
        npAdult.maxValue = 10

        npChild!!.minValue = 0
        npChild.maxValue = npRoom.value * 2

        // The adult picker starts at the current total unless that is below the minimum, in which
        // case it starts at the room count.
        if (npAdult.value < npRoom.value) {
            npAdult.value = npRoom.value
        } else if (nAdultGuests < npAdult.minValue) {
            npAdult.value = npAdult.minValue
        } else {
            npAdult.value = this.nAdultGuests
        }
        // The child picker starts at the current child total unless that exceeds 2 per room.
        if (npChild.value > (npRoom.value * 2)) {
            npChild.value = (npRoom.value * 2)
        } else {
            npChild.value = this.nChildGuests
        }
        npRoom.wrapSelectorWheel = true
        npAdult.wrapSelectorWheel = true
        npChild.wrapSelectorWheel = true

        // Room changes go through a separate listener that also receives both guest pickers, the
        // Done button and the error text.
        npRoom.setOnValueChangedListener(RoomGuestPickerValueListener(this, npAdult, npChild, btnDone, tvwMaxGuestError))

        // Adult and child changes only re-check the combined limit of 10 and enable or disable
        // Done.
        npAdult.setOnValueChangedListener(object : NumberPicker.OnValueChangeListener {
            override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
                btnDone.isEnabled = isValidTotalGuests(newVal, npChild.value, tvwMaxGuestError)
            }
        })

        npChild.setOnValueChangedListener(object : NumberPicker.OnValueChangeListener {
            override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
                btnDone.isEnabled = isValidTotalGuests(npAdult.value, newVal, tvwMaxGuestError)
            }
        })

        val builder = AlertDialog.Builder(this@SearchHotelsActivity)

        builder.setView(view)
        builder.setCancelable(false)

        val dialog = builder.create()
        dialog.show()

        btnCancel.setOnClickListener(RoomGuestPickerDismissListener( dialog))

        // Done commits the totals, discards all existing rows and ages, and rebuilds with the same
        // rules as onCreate. For example, 2 rooms with 5 adults and 1 child go through addRoom and
        // give "3|1" and "2|0", while 2 rooms with 2 adults and no children give "1|0" for each
        // room without rows.
        btnDone.setOnClickListener( object: View.OnClickListener {
            override fun onClick(v: View?) {
                if (isValidTotalGuests(npAdult.value, npChild.value, tvwMaxGuestError)) {
                    nRooms = npRoom.value
                    nAdultGuests = npAdult.value
                    nChildGuests = npChild.value

                    tvwRooms.text = nRooms.toString()
                    tvwAdultGuests.text = nAdultGuests.toString()
                    tvwChildGuests.text = nChildGuests.toString()

                    hmRoomAdded.clear()
                    hmAgeOfChild.clear()
                    tblRooms.removeAllViews()
                    hmViewRows.clear()

                    enableSearchHotelButton(true)
                    if (nChildGuests <= 0 && (nRooms < 2 || nAdultGuests <= nRooms)) {
                        if (nRooms == nAdultGuests) {
                            for (nItemRoom in 0 until nRooms) {
                                hmRoomAdded[nItemRoom] = "1|$nChildGuests"
                            }
                        }else {
                            for (nItemRoom in 0 until nRooms) {
                                hmRoomAdded[nItemRoom] = "$nAdultGuests|$nChildGuests"
                            }
                        }
                    }else {
                        for (nItemRoom in 0 until nRooms) {
                            addRoom(nItemRoom, nRooms, nAdultGuests, nChildGuests)
                        }
                    }
                    dialog.dismiss()
                }

            }
        })
    }

    /**
     * Enabling also swaps the background between the accent and gray drawables, so the look
     * follows the state.
     */
    private fun enableSearchHotelButton(isTrue: Boolean) {
        btnDoneHotel.isEnabled = isTrue
        if (isTrue)
            btnDoneHotel.background = ContextCompat.getDrawable(this, R.drawable.button_accent)
        else
            btnDoneHotel.background = ContextCompat.getDrawable(this, R.drawable.button_gray)
    }

    /**
     * The limit is 10 guests combined, e.g. 8 + 2 passes and 8 + 3 fails. As a side effect it
     * shows or hides the given error view; a null view skips that.
     */
    fun isValidTotalGuests(numOfAdults:Int, numOfChildren: Int, tvwError: TextView?): Boolean {
        val guests = numOfAdults + numOfChildren
        if (guests > 10) {
            tvwError?.visibility = View.VISIBLE
            return false
        }else {
            tvwError?.visibility = View.GONE
            return true
        }
    }

    /**
     * Resets the flags for a new search and shows the searching view before the request starts.
     * The search then sends the same ApiLibrary code as both nationality and residence.
     */
    fun getNationalityFirst() {
        isFound = false
        isCanceled = false
        foundAnim = true
        showLoading(true)

        var token = ""
        if (FlyAkeedApp.instance!!.isUserLogged()) {
            val loggedUser = FlyAkeedApp.instance!!.loggedUser!!
            token = loggedUser.token
        }

        searchHotels(ApiLibrary.nationalityAndResidenceCode, ApiLibrary.nationalityAndResidenceCode)
    }

    /**
     * Caches the nationality, the residence, the city and, when the switch is on, the
     * business-trip choices; with the switch off, any cached company and purpose are deleted.
     */
    private fun searchHotels(nationalityId: String, residenceCountryId: String) {
        // Save nationality and residence ids
        FlyAkeedApp.instance!!.saveNationalityIdForHotels(nationalityId)
        FlyAkeedApp.instance!!.saveresidenceIdForHotels(residenceCountryId)
        FlyAkeedApp.instance?.saveCacheSelectedCityForHotel(citySelected)

        // Cache Business trip data
        if (switchBusinessTrip.isChecked) {
            FlyAkeedApp.instance?.saveCacheCompanyAndPurposeSelectedForHotel(corpSelected, purposeSelected)
        }else {
            FlyAkeedApp.instance?.deleteCachedCompanyAndPurposeSelectedForHotel()
        }

        // Logged-out users send an empty token.
        var token = if (FlyAkeedApp.instance!!.isUserLogged()) {
            val loggedUser = FlyAkeedApp.instance!!.loggedUser!!
            loggedUser.token
        }else {
            ""
        }
        // The city is sent as the English "name|country", e.g. "Doha|Qatar".
        val strCity = citySelected?.en?.name + '|' + citySelected?.en?.country

        val arrRoom = strPax.split("=")
        var newPax : ArrayList<String> = ArrayList()
        for (item in arrRoom.indices) {
            newPax.add(arrRoom[item])
        }

        // Third party
        if ("6" == "5" || "6" == "6") {
            newPax = ArrayList()
            for ((k, v) in hmRoomAdded) {
                val strPaxRoom = v
                val nAdult = strPaxRoom.split("|")[0]
                val age = hmAgeOfChild[k]
                if (age.isNullOrEmpty()) {
                    newPax.add(nAdult)
                } else {
                    newPax.add("$nAdult|$age")
                }
            }
        }
        finalPaxToBeUsed = newPax

        Log.d("hotelBeds", "Final pax: $finalPaxToBeUsed")

        // The call is stored so that onBackPressed can cancel it; the currency and language come
        // from the app defaults.
        searchHotelsCall = FlyAkeedApp.instance!!.hotelsApi!!.getAllHotels(token,
                strCheckInDate,
                strCheckOutDate,
                strCity,
                FlyAkeedApp.instance!!.defaultCurrency!!.code,
                FlyAkeedApp.instance!!.defaultLang,
                nationalityId,
                finalPaxToBeUsed,
                citySelected?.en?.name,
                residenceCountryId,
                citySelected?.cityId)

        searchHotelsCall?.enqueue(object : Callback<HotelsResponse> {
            override fun onResponse(call: Call<HotelsResponse>, response: Response<HotelsResponse>) {
                val hotelsResponse = response.body()
                // An error, empty body or empty hotel list hides the loading view. A body with hotels does not;
                // isFound lets the loading loop stop itself.
                if (!response.isSuccessful || hotelsResponse == null) {
                    val errorMessage: String = getString(R.string.no_hotels_found)
                    try {
                        // Reading the error body can throw; such a failure is only printed, and
                        // the generic message is still shown.
                        val strError = response.errorBody()?.string()
                        if (!TextUtils.isEmpty(strError))
                            Log.e(TAG, strError ?: "")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    SystemLib.showSnackBarError(activity_search_hotel_layout, errorMessage, -1)
                    showLoading(false)
                    return
                }else {
                    hotelsMainResponse = hotelsResponse
                    // data is asserted non-null on a successful body. A non-empty hotel list is
                    // saved in the app for later screens, and isFound lets the animations stop.
                    if (hotelsResponse.data!!.hotels != null && hotelsResponse.data!!.hotels!!.size > 0) {
                        FlyAkeedApp.instance!!.saveHotelsListResponse(hotelsResponse)

                        isFound = true
                    }else {
                        SystemLib.showSnackBarError(activity_search_hotel_layout, getString(R.string.no_results_found), -1)
                        showLoading(false)
                    }
                }
            }

            // Always hides the searching view; an error message is shown only when the failure did
            // not come from the back-button cancel.
            override fun onFailure(call: Call<HotelsResponse>, t: Throwable) {
                showLoading(false)
                Log.e(TAG, t.message, t)

                if (!isCanceled) {
                    val errorMessage: String? = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn),
                            getString(R.string.unable_to_process_request), TAG)
                    SystemLib.showSnackBarError(activity_search_hotel_layout, errorMessage, -1)
                }
            }

        })

    }

    /**
     * Switches between the search form and the searching view, swaps the back and cancel buttons,
     * and sets isLoading for onBackPressed. Non-default themes replace the animation files with
     * their dark versions, and both animations loop until a listener or cancelAnimation stops
     * them.
     */
    fun showLoading(isTrue: Boolean) {
        isLoading = isTrue

        if (isTrue) {
            lottieLoadingBed.setAnimation("hotel_bed_loop_mobile.json")
            lottieLoadingWindow.setAnimation("window_animation_mobile.json")
            if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                lottieLoadingBed.setAnimation("hotel_bed_loop_mobile_dark_mode.json")
                lottieLoadingWindow.setAnimation("window_animation_mobile_dark_mode.json")
            }

            lottieLoadingBed.repeatCount = LottieDrawable.INFINITE
            lottieLoadingWindow.repeatCount = LottieDrawable.INFINITE

            lottieLoadingBed.playAnimation()
            lottieLoadingWindow.playAnimation()

            YoYo.with(Techniques.FadeIn).duration(500).playOn(relSearching)
            svwSearchHotel.visibility = View.GONE
            relSearching.visibility = View.VISIBLE
            btnCancelSearch.visibility = View.VISIBLE
            btnBack.visibility = View.GONE
        }else {
            lottieLoadingBed.cancelAnimation()
            lottieLoadingWindow.cancelAnimation()
            svwSearchHotel.visibility = View.VISIBLE
            relSearching.visibility = View.GONE
            YoYo.with(Techniques.FadeOut).duration(500).playOn(relSearching)

            btnCancelSearch.visibility = View.GONE
            btnBack.visibility = View.VISIBLE
        }
    }

    /**
     * The listeners are attached once, in onCreate. The window animation cancels itself on the
     * first repeat after isFound is set; the bed listener is a separate class that receives this
     * activity.
     */
    private fun setUpLottieLoading() {
        // Setup Lottie Bed Loading
        val bedRepeatListener = BedLoopAnimatorListener(this)

        // Window Loading
        val windowRepeatListener = object : AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: Animator) {
                if (isFound) {
                    animation.cancel()
                }
            }

            override fun onAnimationEnd(animation: Animator) {
            }
        }

        lottieLoadingWindow.addAnimatorListener(windowRepeatListener)
        lottieLoadingBed.addAnimatorListener(bedRepeatListener)
    }

    /**
     * The loading snackbar is kept in snackBarLoading, so hideLoadingView acts on the one created
     * here.
     */
    private fun showLoadingView(strLoadingMessage: String){
        snackBarLoading = FlyAkeedApp.instance!!.showLoadingView(strLoadingMessage, activity_search_hotel_layout, this, activity_search_hotel_layout)
    }

    fun hideLoadingView() {
        FlyAkeedApp.instance!!.hideLoadingView(snackBarLoading, activity_search_hotel_layout)
    }

    /*
    Redirect to Hotels listing activity
     */
    fun goToHotelsListActivity() {
        // Forwards the search to the listing screen. GUEST_QTY is adults plus children, e.g. 3 + 1
        // = 4, and SUPPLIER_CODE is the city id, which needs citySelected to be set.
        val intent = Intent(this@SearchHotelsActivity, HotelsActivity::class.java)
        intent.putExtra("CITY", gson.toJson(citySelected))
        intent.putExtra("CHECK_IN", strCheckInDate)
        intent.putExtra("CHECK_OUT", strCheckOutDate)
        intent.putExtra("ROOMS", nRooms)
        intent.putExtra("NUM_OF_NIGHTS", numOfNights)
        intent.putExtra("GUEST_QTY", (nAdultGuests + nChildGuests))
        intent.putExtra("CHILD_GUESTS", nChildGuests)
        intent.putExtra("ADULT_GUESTS", nAdultGuests)
        intent.putExtra("SUPPLIER_CODE", citySelected!!.cityId)
        if ("6" == "5" || "6" == "6") {
            intent.putStringArrayListExtra("PAX", finalPaxToBeUsed)
        }else
            intent.putExtra("PAX", strPax)
        // The session id and price range are null when no successful response has been stored.
        intent.putExtra("SESSION_ID", hotelsMainResponse?.data?.pagination?.cid)
        intent.putExtra("MIN_PRICE", hotelsMainResponse?.data?.settings?.priceMin as Serializable?)
        intent.putExtra("MAX_PRICE", hotelsMainResponse?.data?.settings?.priceMax as Serializable?)

        startActivity(intent)
    }

    /**
     * Animates the panel height between 0 and the measured height over 300 ms, writing each frame
     * into its layout params. If the height was never measured, both ends are 0 and nothing
     * visible happens.
     */
    private fun showOrHideCompanyAndPurpose(isShow: Boolean) {
        if (isShow) {
            val animator = ValueAnimator.ofInt(0, nBreakdownHeightUI)
            animator.addUpdateListener { animation ->
                val `val` = animation?.animatedValue
                val amimatedValue = `val` as Int
                val layoutParams = relBusinessTripSelections.layoutParams
                layoutParams.height = amimatedValue
                relBusinessTripSelections.layoutParams = layoutParams
                relBusinessTripSelections.requestLayout()
            }
            animator.duration = 300
            animator.start()
        } else {
            val animator = ValueAnimator.ofInt(nBreakdownHeightUI, 0)
            animator.addUpdateListener { animation ->
                val `val` = animation?.animatedValue
                val amimatedValue = `val` as Int
                val layoutParams = relBusinessTripSelections.layoutParams
                layoutParams.height = amimatedValue
                relBusinessTripSelections.layoutParams = layoutParams
                relBusinessTripSelections.requestLayout()
            }
            animator.duration = 300
            animator.start()
        }
    }

    /**
     * Only non-default themes recolor anything; the default theme keeps the colors from the
     * layout. The action bar must already be set, because it is dereferenced with !!.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.instance!!.primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.instance!!.statusBarColorRes)

            vwBackground.setBackgroundColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.primaryColorRes))
            activity_search_hotel_layout.setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)
            relCardLocation.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            tvwCityLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwLocationLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            imgPlace.setImageTint(FlyAkeedApp.instance!!.thirtheenthColor)
            relCardCheckin.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            tvwCheckInLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwDayCheckin.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwMonthCheckin.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwYearCheckin.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgCheckInCal.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)

            relCardCheckout.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            tvwCheckoutLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwDayCheckout.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwMonthCheckout.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwYearCheckout.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            imgCheckOutCal.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)

            linearCardGuestsNumber.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)

            // Rooms
            tvwRoomsLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwRooms.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            verticalLine1.setBackgroundTint(FlyAkeedApp.instance!!.eighthColor)

            // Adult Guests
            tvwAdultGuestLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwAdultGuests.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            verticalLine2.setBackgroundTint(FlyAkeedApp.instance!!.eighthColor)

            // Child Guests
            tvwChildGuestLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwChildGuests.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

            // Business Trip tab
            relCardBusinessTripHotel.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            tvwThisIsBusinessTrip.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            tvwCompanyLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCompanySelected.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            imgCorpArrow.setImageTint(FlyAkeedApp.instance!!.eighthColor)
            tvwPurposeLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwPurposeSelected.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            imgPurposeArrow.setImageTint(FlyAkeedApp.instance!!.eighthColor)
            imgCorporateLogo.setImageTint(FlyAkeedApp.instance!!.primaryColorRes)

            btnDoneHotel.setBackgroundTint(FlyAkeedApp.instance!!.ninthColor)

            relSearching.setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)
            tvwHotelsSearchingLabel.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwCityAndCountrySearching.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            tvwDateCheckLabel.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
        }
    }
}
