package com.syribex.wcflyakeed.ui.passenger

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.SparseIntArray
import android.view.Surface
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.androidadvance.topsnackbar.TSnackbar
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.PassportCode
import com.syribex.wcflyakeed.Classes.AlertDialogItem
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.LocaleManager
import com.syribex.wcflyakeed.Classes.RecyclerSectionItemDecoration
import com.syribex.wcflyakeed.HotelsApiModels.GuestsResponse
import com.syribex.wcflyakeed.Models.Country
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.Company
import com.syribex.wcflyakeed.data.entities.PassengerMembership
import com.syribex.wcflyakeed.data.entities.Passengers
import com.syribex.wcflyakeed.utils.enums.FlightType

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.activity_new_passenger.*

import java.io.File
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.launch

@AndroidEntryPoint
class NewPassengerActivity : AppCompatActivity() {

    private var isFromDashboard = false
    private var loggedUser: LoginOtpResponse.User? = null
    internal var passenger: Passengers? = null
    val viewModel: PassengersViewModel by viewModels()
    private var isUpdateMode = false
    private var isGuestMode = false
    private var isWaitlist = false
    private var nTotalPassengers = 0
    private var mUriImage: Uri? = null
    private var mFileItemImage: File? = null
    private var nTitleIndex = 0
    private var passengerId = ""
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var passengerTitles: Array<String>
    private var passengerMemberships = ArrayList<PassengerMembership>()
    private var passengerCompany = ArrayList<Company>()
    private var gson = Gson()
    private var guest = GuestsResponse().Guest()
    private val TAG = "NewPassengerActivity"
    private var strPassportErrors = ""
    private var strIdErrors: String? = null
    private var snackBarLoading: TSnackbar? = null
    private var headerDecor: RecyclerSectionItemDecoration? = null
    private var relMemberShipSelected: RelativeLayout? = null
    private var passengerTitlesEn = arrayOf("Mr", "Ms", "Miss", "Master")
    private var passportCodeList = ArrayList<PassportCode>()

    internal var dateBday: Date? = null
    internal var dateExpiryPassport: Date? = null
    internal var dateExpiryIdentification: Date? = null
    lateinit var calendarBirthday: Calendar
    lateinit var calendarBirthdayHijri: UmmalquraCalendar
    lateinit var calendarExpiryPassport: Calendar
    lateinit var calendarExpiryHijriPassport: UmmalquraCalendar
    lateinit var calendarExpiryIdentification: Calendar
    lateinit var calendarExpiryHijriID: UmmalquraCalendar

    /**
     * Two slots, filled in onCreate: index 0 is the photo library and index 1 is the camera.
     */
    val items = arrayOfNulls<AlertDialogItem>(2)


    private var flightTypeSelected = FlightType.NONE
    private var selectedNationality: Country? = null
    private var selectedCountryIssuingID: Country? = null
    private var selectedCountryPassport: Country? = null
    private var hasPassport: Boolean = false
    private var hasIdentification: Boolean = false

    private var lhmCountryIssuing = LinkedHashMap<String, Country>()
    private var lhmNationalities = LinkedHashMap<String, Country>()

    private var nIndexGuestToUpdate = 0

    // Display rotation to image orientation in degrees
    private val ORIENTATIONS = SparseIntArray()

    /**
     * Maps a Surface rotation constant to degrees; for example, a display at ROTATION_90 gives 0
     * and one at ROTATION_270 gives 180.
     */
    init {
        ORIENTATIONS.append(Surface.ROTATION_0, 90)
        ORIENTATIONS.append(Surface.ROTATION_90, 0)
        ORIENTATIONS.append(Surface.ROTATION_180, 270)
        ORIENTATIONS.append(Surface.ROTATION_270, 180)
    }

    /**
     * Wraps the base context with LocaleManager before the activity uses any resources, so the
     * layout and getString calls in onCreate resolve in the locale it sets.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_passenger)
        setSupportActionBar(toolbarHistory)
        setAppTheme()
        setFireBaseAnalytics()

        val intent = this.intent
        val extras = intent.extras
        if (extras != null) {
            // Missing extras default to false or 0, which means add mode with no guest and no
            // waitlist.
            isUpdateMode = extras.getBoolean("key_update_passenger", false)
            nTotalPassengers = extras.getInt("key_passenger_count", 0)
            isFromDashboard = extras.getBoolean("key_from_dashboard", false)
            isWaitlist = extras.getBoolean("IS_WAITLIST", false)
            isGuestMode = extras.getBoolean("IS_GUEST", false)

            if (isUpdateMode) {
                if (isGuestMode) {
                    nIndexGuestToUpdate = extras.getInt("GUEST_INDEX", 0)
                    val guestJson = extras.getString("GUEST_DATA", "")
                    // Guests being edited cannot be removed or scanned from this screen.
                    btnRemovePassenger.visibility = View.GONE
                    btnScanPassport.visibility = View.GONE
                    // A missing or empty GUEST_DATA keeps the default Guest, so the form is filled
                    // from an empty guest.
                    if(!guestJson.isNullOrEmpty()) {
                        guest = gson.fromJson(guestJson, GuestsResponse.Guest::class.java)
                    }
                } else {
                    passengerId = extras.getString("key_passengerid", "")
                    btnRemovePassenger.setOnClickListener {
                        // Deletion and finish run in one coroutine, so the screen closes only
                        // after deletePassenger returns. An absent id extra makes passengerId
                        // empty.
                        lifecycleScope.launch {
                            viewModel.deletePassenger(passengerId)
                            finish()
                        }
                    }
                }
            }
        }


        items[0] = AlertDialogItem(getString(R.string.photo_library), R.drawable.ic_image_accent)
        items[1] = AlertDialogItem(getString(R.string.camera), R.drawable.ic_camera_accent)

        // Without an app instance the flight type falls back to NONE and loggedUser stays null.
        flightTypeSelected = FlyAkeedApp.instance?.flightTypeSelected ?: FlightType.NONE
        loggedUser = FlyAkeedApp.instance?.loggedUser

        // The lateinit calendars are assigned here, so reading any of them earlier in onCreate
        // throws UninitializedPropertyAccessException.
        dateBday = Date()
        calendarBirthday = Calendar.getInstance()
        calendarBirthdayHijri = UmmalquraCalendar()
        calendarExpiryPassport = Calendar.getInstance()
        calendarExpiryHijriPassport = UmmalquraCalendar()
        calendarExpiryIdentification = Calendar.getInstance()
        calendarExpiryHijriID = UmmalquraCalendar()

        loadIssuingCountries()
        loadNationalities()
        loadPassportCountriesJson()
        initializeUI()

        if (isUpdateMode) {
            // Fills the form only after initializeUI has run, because the launched block resumes
            // on the main thread after onCreate returns.
            lifecycleScope.launch {
                // With an empty passengerId, passenger stays null, and in passenger mode
                // setPassengerDetails then runs with no loaded record.
                if(passengerId.isNotEmpty()){
                    passenger = viewModel.getPassengerById(passengerId)
                }

                if(!isGuestMode){
                    btnRemovePassenger.visibility = View.VISIBLE
                    setPassengerDetails()
                } else {
                    btnRemovePassenger.visibility = View.GONE
                    btnSavePassenger.setText(R.string.save_changes)
                    setGuestDetails()
                }

                btnSavePassenger.setText(R.string.save_changes)
            }
        } else {
            // Company selection is hidden when adding a passenger.
            cardPassengerCompanies.visibility = View.GONE
            // For a new passenger, the date-of-birth picker opens on focus only while the field is
            // empty, so refocusing a filled field does not reopen it.
            txtDob.onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View, hasFocus: Boolean) {
                    if (hasFocus) {
                        if (txtDob.text.toString() == "") {
                            triggerDisplayDobPicker()
                        }
                    }
                }
            }
        }
    }
}
