/*
 * Drives one passenger form in four uses: adding or editing a passenger, and adding or editing a
 * hotel guest, chosen by the IS_GUEST and key_update_passenger extras. onCreate reads the extras,
 * loads the country maps and passport codes, and wires the views in initializeUI; in update mode
 * it then loads the stored passenger or guest into the fields. Chosen dates, countries, the title
 * index and memberships live in activity fields, which the validate methods check and the add and
 * update methods turn into request maps for PassengersViewModel. Passport scanning runs a camera
 * or gallery image, optionally cropped, through on-device text recognition and fills the form from
 * the machine-readable lines. Successful saves return their result through setResult before
 * finish.
 */
package com.syribex.wcflyakeed.ui.passenger

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TableLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.androidadvance.topsnackbar.TSnackbar
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar
import com.google.android.gms.common.api.ApiException
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.gson.Gson
import com.syribex.wcflyakeed.Activities.AkeedCareActivity
import com.syribex.wcflyakeed.Activities.CountrySearchIssuingActivity
import com.syribex.wcflyakeed.Activities.CountrySearchPhoneCodeActivity
import com.syribex.wcflyakeed.Activities.FrequentFlyerListActivity
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.Membership
import com.syribex.wcflyakeed.ApiModels.PassportCode
import com.syribex.wcflyakeed.Bus.PassengersCategoriesEvent
import com.syribex.wcflyakeed.Classes.AlertDialogItem
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.LocaleManager
import com.syribex.wcflyakeed.Classes.RecyclerSectionItemDecoration
import com.syribex.wcflyakeed.HotelsApiModels.GuestsResponse
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.Models.Country
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.Company
import com.syribex.wcflyakeed.data.entities.PassengerMembership
import com.syribex.wcflyakeed.data.entities.Passengers
import com.syribex.wcflyakeed.utils.ApiRequestException
import com.syribex.wcflyakeed.utils.NoInternetException
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.enums.FlightType
import com.syribex.wcflyakeed.utils.hide
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.show
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.android.synthetic.main.activity_new_passenger.*
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.joda.time.Chronology
import org.joda.time.DateTime
import org.joda.time.chrono.IslamicChronology
import org.json.JSONArray

/**
 * Request codes for startActivityForResult. The private vals further down reuse the same numbers
 * (REQUEST_NATIONALITY 111, REQUEST_PASSPORT_COUNTRY 222, REQUEST_ID_COUNTRY 333,
 * REQUEST_FREQUENT_FLYER 444, TAKE_PHOTO 555, SELECT_PHOTO 777, REQUEST_IMAGE_CAPTURE 999), so a
 * result sent under either name reaches the same onActivityResult branch; changing one side alone
 * separates them.
 */
const val REQUEST_COUNTRY = 111
const val REQUEST_COUNTRY_PASSPORT = 222
const val REQUEST_COUNTRY_IDENTIFICATION = 333
const val REQUEST_FFP = 444
const val CAMERA_REQUEST = 555
/**
 * Shares 999 with REQUEST_IMAGE_CAPTURE, whose onActivityResult branch reads the result as a
 * camera thumbnail; cropper results use the library's own request code instead.
 */
const val IMAGE_CROP_REQUEST = 999
const val GALLERY_IMAGE_REQUEST = 777
/**
 * Passed to requestPermissions for storage access in goToImageSelection and matched again in
 * onRequestPermissionsResult.
 */
const val READ_PERMISSION_REQUEST = 888

/**
 * Extra keys. onCreate and the result intents write the same text as literals ("key_passengerid",
 * "key_passenger_count", "key_from_dashboard", "key_update_passenger", "key_updated_passenger"),
 * so renaming a constant without its literal breaks the match.
 */
const val KEY_PASSENGER_ID = "key_passengerid"
const val KEY_PASSENGER_COUNT = "key_passenger_count"

const val KEY_IS_FROM_DASHBOARD = "key_from_dashboard"
const val KEY_IS_UPDATE = "key_update_passenger"
const val KEY_UPDATED_PASSENGER = "key_updated_passenger"
const val KEY_NEWLY_ADDED_PASSENGER = "NEWLY_ADDED_PASSENGER"
/**
 * A result code, not a request code: removePassenger finishes with it plus the passenger id under
 * key_passengerid, so the caller can tell a deletion from RESULT_OK.
 */
const val DELETED_PASSENGER = 1010

/**
 * Passenger form screen. The chosen dates, countries and title index are held in fields until
 * updatePassenger reads them.
 *
 * Hilt generates the activity's base class and supplies the factory that viewModels() uses to
 * create the ViewModel.
 */
@AndroidEntryPoint
class NewPassengerActivity : Hilt_NewPassengerActivity() {

    /**
     * Set from the key_from_dashboard extra; together with isWaitlist false it makes
     * validatePassengerDetails demand a passport or an ID instead of applying the flight-type
     * rules.
     */
    private var isFromDashboard = false
    /**
     * Copied from the application singleton in onCreate. It supplies the token for the add,
     * update, delete and unlink calls, an empty string being sent when it is null, and its profile
     * names decide whether the edited person is the account owner.
     */
    private var loggedUser: LoginOtpResponse.User? = null
    /**
     * Loaded by id when a non-guest record is edited; stays null when adding or in guest mode.
     * updatePassenger writes document values into it before building the request, and the clear
     * methods blank its document fields.
     */
    var passenger: Passengers? = null
    /**
     * Reads viewModelDelegate, declared near the end of the class; the lazy delegate creates the
     * view model on first access, which comes only after onCreate has started.
     */
    val viewModel: PassengersViewModel
        get() = viewModelDelegate.value
    /**
     * Edit mode from the key_update_passenger extra. It picks update over add when saving, the
     * analytics screen name, the save prompt on back press and the server's required-field checks.
     */
    private var isUpdateMode = false
    /**
     * Guest mode from IS_GUEST: initializeUI hides the companies, identification, membership and
     * nationality rows, validateGuestDetails checks the form, and the hotel-guest calls save it.
     */
    private var isGuestMode = false
    /**
     * From IS_WAITLIST; read only by the dashboard branch of validatePassengerDetails.
     */
    private var isWaitlist = false
    /**
     * Passenger count from the caller. With at most one passenger when editing, or none when
     * adding, the person is the account owner and the email becomes mandatory; addGuest also sends
     * is_main and new as 1 only when it is 0.
     */
    private var nTotalPassengers = 0
    /**
     * Content uri from FileProvider for mFileItemImage, handed to the camera as EXTRA_OUTPUT and
     * later to text recognition.
     */
    private var mUriImage: Uri? = null
    /**
     * Image file being scanned: the camera's target file, the gallery file found through the media
     * store, or the cropped result.
     */
    private var mFileItemImage: File? = null
    /**
     * Index shared by passengerTitles (shown text) and passengerTitlesEn (value sent to the API);
     * both must list the four titles in the same order, and displayTitles limits the wheel to
     * 0..3.
     */
    private var nTitleIndex = 0
    private var passengerId = ""
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Localized titles from R.array.passenger_titles, filled at the start of initializeUI.
     */
    lateinit var passengerTitles: Array<String>
    // new frequent flyer table
    private var passengerMemberships = ArrayList<PassengerMembership>()
    /**
     * Linked companies, appended to by showPassengerCompanies each time it runs and read by the
     * unlink dialog.
     */
    var passengerCompany = ArrayList<Company>()
    /**
     * Converts guests, countries, memberships and passport codes to and from JSON for extras and
     * the asset file.
     */
    private var gson = Gson()
    /**
     * Empty guest until GUEST_DATA is parsed in onCreate; setGuestDetails fills the form from it
     * and updateGuest sends its passengerid.
     */
    private var guest = GuestsResponse().Guest()
    private val TAG = "NewPassengerActivity"
    /**
     * Comma-terminated list of passport field names collected by validatePassport in update mode,
     * such as "passport_number,passport_expiration,"; setPassportDetails strips the last comma and
     * flags each listed field.
     */
    private var strPassportErrors = ""
    /**
     * Collects "id_expiration," entries from the required-field pass in validateIdentification.
     */
    private var strIdErrors: String? = ""
    /**
     * Returned by the app's showLoadingView and kept so hideLoadingView hides that same bar.
     */
    private var snackBarLoading: TSnackbar? = null
    /**
     * Set through setHeaderDecor and passed along in the deletion event posted by removePassenger.
     */
    private var headerDecor: RecyclerSectionItemDecoration? = null
    // specific for Frequent Flyer
    private var relMemberShipSelected: RelativeLayout? = null
    /**
     * English titles sent to the API and matched case-insensitively against stored titles; index i
     * here pairs with passengerTitles[i].
     */
    private var passengerTitlesEn = arrayOf("Mr", "Ms", "Miss", "Master")
    /**
     * Entries from the passport_codes.json asset; getPassportDetails looks up a scanned
     * three-letter country code here to get the two-letter code the country maps are keyed by.
     */
    private var passportCodeList = ArrayList<PassportCode>()

    /**
     * Chosen birth date. onCreate starts it at the current time; setPassengerDetails and
     * setGuestDetails set it to null when no usable stored date exists, and validation treats null
     * as missing.
     */
    var dateBday: Date? = null
    /**
     * Passport expiry from the picker, a scan or the stored passenger; null means none, and
     * addPassenger then sends today's date.
     */
    var dateExpiryPassport: Date? = null
    var dateExpiryIdentification: Date? = null
    /**
     * Working calendars the pickers and loaders write into; the matching Date fields take their
     * value only once a date is accepted.
     */
    lateinit var calendarBirthday: Calendar
    lateinit var calendarBirthdayHijri: UmmalquraCalendar
    lateinit var calendarExpiryPassport: Calendar
    lateinit var calendarExpiryHijriPassport: UmmalquraCalendar
    lateinit var calendarExpiryIdentification: Calendar
    lateinit var calendarExpiryHijriID: UmmalquraCalendar

    /**
     * Two image sources for goToImageSelection: position 0 is the photo library and position 1 the
     * camera, matching the when branches there.
     */
    val items = arrayOfNulls<AlertDialogItem>(2)

    /**
     * Flight type from the application singleton; decides which travel documents
     * validatePassengerDetails requires outside the dashboard branch.
     */
    private var flightTypeSelected = FlightType.NONE
    /**
     * Countries chosen by search, loaded from the passenger or found by passport scan, looked up
     * by lowercase two-letter code; passenger requests send their countryCode.
     */
    private var selectedNationality: Country? = null
    private var selectedCountryIssuingID: Country? = null
    private var selectedCountryPassport: Country? = null
    /**
     * True once the passport section is open: by tapping add, by requirePassport, by a scan, or by
     * loading a stored passport in update mode. The close button resets it, and only an open
     * section is validated.
     */
    private var hasPassport: Boolean = false
    private var hasIdentification: Boolean = false

    /**
     * Keyed by lowercase two-letter code, such as "sa", and built from string arrays in
     * loadIssuingCountries and loadNationalities.
     */
    private var lhmCountryIssuing = LinkedHashMap<String, Country>()
    private var lhmNationalities = LinkedHashMap<String, Country>()

    /**
     * Position of the guest in the caller's list, returned unchanged as INDEX_UPDATED by
     * updateGuest.
     */
    private var nIndexGuestToUpdate = 0

    // Display rotation to image orientation in degrees
    private val ORIENTATIONS = SparseIntArray()

    /**
     * Fills ORIENTATIONS at construction: rotation 0 maps to 90 degrees, 90 to 0, 180 to 270 and
     * 270 to 180.
     */
    init {
        ORIENTATIONS.append(Surface.ROTATION_0, 90)
        ORIENTATIONS.append(Surface.ROTATION_90, 0)
        ORIENTATIONS.append(Surface.ROTATION_180, 270)
        ORIENTATIONS.append(Surface.ROTATION_270, 180)
    }

    /**
     * Wraps the base context through LocaleManager before anything uses it, so resources and
     * getString follow the app language.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the synthetic view properties and setAppTheme touch any
        // view, and setAppTheme reads supportActionBar, so the toolbar is installed first.
        setContentView(R.layout.activity_new_passenger)
        setSupportActionBar(toolbarHistory)
        setAppTheme()

        val intent = this.intent
        val extras = intent.extras
        // Without extras the screen stays in add mode with zero passengers.
        if (extras != null) {
            // These literal keys equal KEY_IS_UPDATE, KEY_PASSENGER_COUNT and
            // KEY_IS_FROM_DASHBOARD.
            isUpdateMode = extras.getBoolean("key_update_passenger", false)
            nTotalPassengers = extras.getInt("key_passenger_count", 0)
            isFromDashboard = extras.getBoolean("key_from_dashboard", false)
            isWaitlist = extras.getBoolean("IS_WAITLIST", false)
            isGuestMode = extras.getBoolean("IS_GUEST", false)

            if (isUpdateMode) {
                // Guest edit: removal and passport scanning are hidden, and GUEST_DATA carries the
                // guest as JSON; when it is missing or empty the default empty guest stays.
                if (isGuestMode) {
                    nIndexGuestToUpdate = extras.getInt("GUEST_INDEX", 0)
                    val guestJson = extras.getString("GUEST_DATA", "")
                    btnRemovePassenger.visibility = View.GONE
                    btnScanPassport.visibility = View.GONE
                    if(!guestJson.isNullOrEmpty()) {
                        guest = gson.fromJson(guestJson, GuestsResponse.Guest::class.java)
                    }
                } else {
                    // Passenger edit: the remove button deletes through the view model without a
                    // question and closes the screen on success; API or network errors keep the
                    // screen open and show the message, or a generic text when there is none.
                    passengerId = extras.getString("key_passengerid", "")
                    btnRemovePassenger.setOnClickListener {
                        lifecycleScope.launch {
                            try {
                                viewModel.deletePassenger(loggedUser?.token ?: "", passengerId)
                                finish()
                            } catch (e: ApiRequestException) {
                                SystemLib.showSnackBarError(
                                    findViewById<RelativeLayout>(R.id.activity_new_passenger),
                                    e.message ?: getString(R.string.something_went_wrong),
                                    Snackbar.LENGTH_LONG
                                )
                            } catch (e: NoInternetException) {
                                SystemLib.showSnackBarError(
                                    findViewById<RelativeLayout>(R.id.activity_new_passenger),
                                    e.message ?: getString(R.string.no_internet_connection),
                                    Snackbar.LENGTH_LONG
                                )
                            }
                        }
                    }
                }
            }
        }

        // Must run after the extras are read, because the screen name depends on isUpdateMode.
        setFireBaseAnalytics()

        items[0] = AlertDialogItem(getString(R.string.photo_library), R.drawable.ic_image_accent)
        items[1] = AlertDialogItem(getString(R.string.camera), R.drawable.ic_camera_accent)

        // Both come from the application singleton; a missing singleton leaves no flight type and
        // no logged user.
        flightTypeSelected = FlyAkeedApp.instance?.flightTypeSelected ?: FlightType.NONE
        loggedUser = FlyAkeedApp.instance?.loggedUser

        // Calendars start at the current moment; later loads and pickers set only year, month and
        // day, so their time of day stays the moment the screen opened.
        dateBday = Date()
        calendarBirthday = Calendar.getInstance()
        calendarBirthdayHijri = UmmalquraCalendar()
        calendarExpiryPassport = Calendar.getInstance()
        calendarExpiryHijriPassport = UmmalquraCalendar()
        calendarExpiryIdentification = Calendar.getInstance()
        calendarExpiryHijriID = UmmalquraCalendar()

        // The country maps and passport codes must exist before any details are set, because
        // setPassengerDetails, setGuestDetails and the scan code look countries up in them.
        loadIssuingCountries()
        loadNationalities()
        loadPassportCountriesJson()
        initializeUI()

        // Update mode loads asynchronously. A passenger is fetched only when passengerId is
        // non-empty, so guest mode skips the fetch and fills the form from the parsed guest.
        if (isUpdateMode) {
            lifecycleScope.launch {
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

                // Applies to both branches, so the save button reads save changes whenever an
                // existing record is edited.
                btnSavePassenger.setText(R.string.save_changes)
            }
        } else {
            // Adding has no linked companies, and focusing an empty birth-date field opens the
            // picker at once.
            cardPassengerCompanies.visibility = View.GONE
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

    /**
     * Reports the screen as view_passenger when editing and add_passenger when adding.
     */
    private fun setFireBaseAnalytics() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this@NewPassengerActivity)
        if(isUpdateMode) {
            firebaseAnalytics.setCurrentScreen(this@NewPassengerActivity, FirebaseScreenNames.view_passenger.name, null)
        }  else{
            firebaseAnalytics.setCurrentScreen(this@NewPassengerActivity, FirebaseScreenNames.add_passenger.name, null)
        }
    }

    /**
     * Only the STATE_RESTORE flag is written here; the form values held in fields are not put into
     * the bundle by this method.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Information you need to save
        outState.putBoolean("STATE_RESTORE", true)
        super.onSaveInstanceState(outState)
    }

    // Touching outside the focused text field clears its focus and hides the keyboard
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v: View? = this.currentFocus
            if (v is EditText) {
                if (!SystemLib.isPointInsideView(event.rawX, event.rawY, v)) {
                    v.clearFocus()

                    FlyAkeedApp.getInstance()?.hideKeyboard(v)
                }
            }
        }
        // The event always continues to the normal dispatch, so the touch still reaches the view
        // under it.
        return super.dispatchTouchEvent(event)
    }

    /**
     * Returns the passport section to its empty add state: the text fields, the passenger's stored
     * passport values, the chosen date and country and hasPassport are all reset, so validation
     * and updatePassenger no longer see a passport.
     */
    private fun clearPassportFields() {
        findViewById<EditText>(R.id.txtPassportNumber).setText("")
        findViewById<EditText>(R.id.txtCountryPassport).setText("")
        findViewById<EditText>(R.id.txtPassportExpiryDate).setText("")

        passenger?.passport_expiration = ""
        passenger?.passport_number = ""
        passenger?.passport_issuing_country = ""

        dateExpiryPassport = null
        selectedCountryPassport = null

        findViewById<RelativeLayout>(R.id.relAddPassport).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.relPassport).visibility = View.GONE
        hasPassport = false
    }

    /**
     * Same as clearPassportFields for the ID section, also blanking the passenger's id_type.
     */
    private fun clearIdentificationFields() {
        findViewById<EditText>(R.id.txtIdExpiryDate).setText("")
        findViewById<EditText>(R.id.txtIdNumber).setText("")
        findViewById<EditText>(R.id.txtIdCountryIssuing).setText("")

        passenger?.id_expiration = ""
        passenger?.id_number = ""
        passenger?.id_type = ""
        passenger?.id_issuing_country = ""

        dateExpiryIdentification = null
        selectedCountryIssuingID = null

        findViewById<RelativeLayout>(R.id.relAddIdentification).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.relIdentification).visibility = View.GONE
        hasIdentification = false
    }

    /**
     * Wires every control once from onCreate, before the update-mode load fills the fields;
     * listeners set here read activity fields when they fire, so values loaded later are picked
     * up.
     */
    private fun initializeUI() {
        passengerTitles = resources.getStringArray(R.array.passenger_titles)

        btnBack.setOnClickListener {
            onBackPressed()
        }

        val flyAkeedApp = FlyAkeedApp.instance
        // English forces these fields left-to-right, any other language right-to-left; a missing
        // application singleton counts as not English.
        if (flyAkeedApp != null && flyAkeedApp.isEnglish) {
            txtFirstName.textDirection = View.TEXT_DIRECTION_LTR
            txtLastName.textDirection = View.TEXT_DIRECTION_LTR
            txtPassportNumber.textDirection = View.TEXT_DIRECTION_LTR
            txtIdNumber.textDirection = View.TEXT_DIRECTION_LTR
            txtEmailAddress.textDirection = View.TEXT_DIRECTION_LTR

        } else {
            txtFirstName.textDirection = View.TEXT_DIRECTION_RTL
            txtLastName.textDirection = View.TEXT_DIRECTION_RTL
            txtPassportNumber.textDirection = View.TEXT_DIRECTION_RTL
            txtIdNumber.textDirection = View.TEXT_DIRECTION_RTL
            txtEmailAddress.textDirection = View.TEXT_DIRECTION_RTL
        }

        // The keyboard action on these fields moves to the next field instead of closing the
        // keyboard.
        txtFirstName.imeOptions = EditorInfo.IME_ACTION_NEXT
        txtLastName.imeOptions = EditorInfo.IME_ACTION_NEXT
        txtEmailAddress.imeOptions = EditorInfo.IME_ACTION_NEXT
        txtPassportNumber.imeOptions = EditorInfo.IME_ACTION_NEXT
        txtIdNumber.imeOptions = EditorInfo.IME_ACTION_NEXT

        // selectedNationality is normally still null here; a stored nationality is shown later by
        // setPassengerDetails, and a chosen one by setSelectedNationality.
        if (selectedNationality != null)
            tvwNationality.text = selectedNationality?.nationality

        if (!isUpdateMode)
            tvwCorporateTieUpLabel.visibility = View.GONE

        // Adds an empty membership row; its program is chosen later by tapping the row's name
        // field.
        relFrequentFlyerAdd.setOnClickListener {
            addFrequentFlyerView(null)
        }

        // The picker's Hijri button also clicks this button, so both lead to
        // BirthdayDateClickListener.
        btnHijriDob.setOnClickListener(BirthdayDateClickListener(this@NewPassengerActivity))

        // An empty email field forces the keyboard open on focus; the placeholder hint shows only
        // while the field is focused and is cleared on blur.
        txtEmailAddress.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (txtEmailAddress.text.toString() == "") {
                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
                }
                txtEmailAddress.hint = resources.getString(R.string.placeholder_email)
            } else
                txtEmailAddress.hint = ""
        }

        // COUNTRY_ONLY is passed to the search screen; its COUNTRY result is handled under
        // REQUEST_NATIONALITY.
        relNationality.setOnClickListener {
            val intent = Intent(this@NewPassengerActivity, CountrySearchPhoneCodeActivity::class.java)
            intent.putExtra("COUNTRY_ONLY", true)
            startActivityForResult(intent, REQUEST_NATIONALITY)
        }
        txtDob.setOnClickListener {
            triggerDisplayDobPicker()
        }

        // nTitleIndex is still 0 here, so the first title shows until a stored title or the title
        // dialog changes it.
        txtTitle.setText(passengerTitles[nTitleIndex])
        txtTitle.setOnClickListener {
            displayTitles()
        }

        tvwCorporateTieUpLabel.setOnClickListener {
            startActivity(Intent(this, AkeedCareActivity::class.java))
        }

        // Guest and passenger forms have separate validators and endpoints, and within each
        // isUpdateMode picks update or add. Nothing is sent when validation fails; the validators
        // show the errors.
        btnSavePassenger.setOnClickListener {
            if (isGuestMode) {
                if (validateGuestDetails()) {
                    if (isUpdateMode) updateGuest()
                    else addGuest()
                }
            } else {
                if (validatePassengerDetails()) {
                    if (isUpdateMode) updatePassenger()
                    else addPassenger()
                }
            }
        }

        btnScanPassport.setOnClickListener {
            goToImageSelection()
        }

        // Opening a section sets its has flag, which makes the section subject to validation, and
        // hides the shared passport-or-ID error.
        relAddPassport.setOnClickListener {
            hasPassport = true
            relAddPassport.visibility = View.GONE
            relPassport.visibility = View.VISIBLE
            tvwErrorPassportAndId.visibility = View.GONE
        }

        relAddIdentification.setOnClickListener {
            hasIdentification = true
            relAddIdentification.visibility = View.GONE
            relIdentification.visibility = View.VISIBLE
            tvwErrorPassportAndId.visibility = View.GONE
        }

        // Closing a section clears its values rather than only hiding it.
        btnClosePassport.setOnClickListener { clearPassportFields() }
        btnCloseID.setOnClickListener { clearIdentificationFields() }
        // Starts the unlink flow for the companies drawn by showPassengerCompanies.
        btnUnlink.setOnClickListener {
            displayPassengersCompaniesDialog()
        }

        // Starts with no membership rows; stored memberships are added by
        // setPassengerFrequentFlyer once loaded.
        tblFrequentFlyer.removeAllViews()

        // && binds tighter than ||. With 1 passenger when editing, or 0 when adding, the person is
        // the account owner: the hint reads email address and the owner label shows. With 1
        // passenger when adding, the plain email hint is used. Both validators use the same
        // condition to make the email mandatory.
        if (nTotalPassengers <= 1 && isUpdateMode || nTotalPassengers == 0 && !isUpdateMode) {
            tlEmailAdd.hint = getString(R.string.email_address)
            tvwAccountOwnerLabel.visibility = View.VISIBLE
        } else {
            tlEmailAdd.hint = getString(R.string.email)
            tvwAccountOwnerLabel.visibility = View.GONE
        }

        // FROM_HTML_MODE_LEGACY needs API 24; older versions use the deprecated single-argument
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvwCorporateTieUpLabel.text =
                Html.fromHtml(getString(R.string.corporate_tie_up), Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            tvwCorporateTieUpLabel.text = Html.fromHtml(getString(R.string.corporate_tie_up))
        }

        // Non-default themes recolor the corporate tie-up text with the theme colors
        if (FlyAkeedApp.instance!!.appColorTheme !== AppTheme.FLYAKEED) {
            // ContextCompat.getColor gives an ARGB int; writing it as hex and parsing it back
            // yields the same int, e.g. 0xFF336699 becomes "#FF336699" and then 0xFF336699 again.
            val color1 =
                "#" + Integer.toHexString(
                    ContextCompat.getColor(
                        this,
                        FlyAkeedApp.instance!!.secondaryColorRes
                    )
                ).uppercase(Locale.ROOT)
            val secondaryColor =
                Color.parseColor(color1)
            val color2 =
                "#" + Integer.toHexString(
                    ContextCompat.getColor(
                        this,
                        FlyAkeedApp.instance!!.eighthColor
                    )
                ).uppercase(Locale.ROOT)
            val eighthColor = Color.parseColor(color2)
            // Masking with 0xFFFFFF drops the alpha byte, so 0xFF336699 formats as "#336699", the
            // six-digit form placed in the first font tag.
            val hexColor = String.format("#%06X", 0xFFFFFF and eighthColor)

            // The themed text is built inline in English and replaces the localized text set just
            // above; secondaryColor, an Int, is concatenated into the second font tag.
            val htmlText =
                "<string><font color=" + hexColor + ">If you are not tied up to this company, you may request to remove this passenger through</font> <b><u><font color=" + secondaryColor + ">AkeedCare Customer Support.</font></u></b></string>"

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvwCorporateTieUpLabel.text =
                    Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                tvwCorporateTieUpLabel.text = Html.fromHtml(htmlText)
            }
        }

        // Adds the click and focus handlers that open the expiry pickers and country searches of
        // both document sections.
        initPassportDetails()
        initIdentificationDetails()

        // Outside the dashboard on international flights the ID is labelled optional; validation
        // there requires the passport through requirePassport.
        if (!isFromDashboard
            && flightTypeSelected == FlightType.INTERNATIONAL
        )
            tvwAddIdentificationText.text = getString(R.string.add_identification_optional)

        // Guests have no companies, ID, memberships or nationality on this form; addGuest and
        // updateGuest send nationality as "sa".
        if (isGuestMode) {
            cardPassengerCompanies.visibility = View.GONE
            cardPassengerIdentification.visibility = View.GONE
            cardFrequentFlyer.visibility = View.GONE
            tvwCorporateTieUpLabel.visibility = View.GONE
            tvwCountry.visibility = View.GONE
            relNationality.visibility = View.GONE
        }
    }

    /**
     * Sends the ffp_id of every membership, inactive ones included, as a comma-terminated list,
     * e.g. ids 12 and 7 give "12,7,". With no memberships the extra is left out. The chosen
     * program comes back under REQUEST_FREQUENT_FLYER.
     */
    private fun goToMembershipList() {
        val intent = Intent(this, FrequentFlyerListActivity::class.java)
        var selectedMembership = ""
        if (passengerMemberships.isNotEmpty()) {
            for (m: PassengerMembership in passengerMemberships) {
                selectedMembership += m.ffp_id + ","
            }

            intent.putExtra("MEMBERSHIP_SELECTED", selectedMembership)
        }

        startActivityForResult(intent, REQUEST_FREQUENT_FLYER)
    }

    /**
     * Shows the titles on a wheel limited to 0..3. The wheel's choice is held in nTitleSelected
     * and copied to nTitleIndex only on Done, so Cancel leaves the title unchanged; the dialog
     * cannot be dismissed by tapping outside.
     */
    private fun displayTitles() {
        val builder =
            AlertDialog.Builder(this@NewPassengerActivity)
        val inflater = LayoutInflater.from(this@NewPassengerActivity)
        @SuppressLint("InflateParams") val dialogView: View =
            inflater.inflate(R.layout.dialog_passenger_titles_layout, null, false)
        val npTitles: NumberPicker = dialogView.findViewById<View>(R.id.npTitles) as NumberPicker

        npTitles.minValue = 0
        npTitles.maxValue = 3
        npTitles.value = nTitleIndex
        npTitles.wrapSelectorWheel = true
        npTitles.displayedValues = passengerTitles
        // Blocks focus from reaching the wheel's inner text field, so the keyboard does not open
        // to edit a title.
        npTitles.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        val nTitleSelected = intArrayOf(nTitleIndex)
        npTitles.setOnValueChangedListener { picker, oldVal, newVal -> nTitleSelected[0] = newVal }

        builder.setView(dialogView)
        builder.setCancelable(false)
        builder.setPositiveButton(
            getString(R.string.done)
        ) { dialog, which ->
            nTitleIndex = nTitleSelected[0]
            findViewById<EditText>(R.id.txtTitle).setText(passengerTitles[nTitleIndex])

            // After a title is chosen, focus moves on to the first-name field if it is empty.
            if (findViewById<EditText>(R.id.txtFirstName).text.toString() == "") {
                findViewById<EditText>(R.id.txtFirstName).requestFocus()
            }

            dialog.dismiss()
        }
        builder.setNegativeButton(
            getString(R.string.cancel)
        ) { dialog, which -> dialog.dismiss() }

        builder.create().show()
    }

    /**
     * The Hijri button and the expiry field both open the same passport expiry picker; focus opens
     * it only while the field is empty, so moving through a filled form does not pop it up.
     */
    private fun initPassportDetails() {

        findViewById<Button>(R.id.btnPassportExpiryHijri).setOnClickListener(View.OnClickListener {
            triggerDisplayPassportExpiryDatePicker()
        })

        findViewById<EditText>(R.id.txtPassportExpiryDate).setOnClickListener {
            triggerDisplayPassportExpiryDatePicker()
        }
        findViewById<EditText>(R.id.txtPassportExpiryDate).setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (hasFocus) {
                if (findViewById<EditText>(R.id.txtPassportExpiryDate).text.toString() == "") {
                    triggerDisplayPassportExpiryDatePicker()
                }
            }
        }

        // The issuing-country field opens the country search with REQUEST_PASSPORT_COUNTRY, and
        // its COUNTRY result goes to setSelectedPassportIssuingCountry.
        findViewById<EditText>(R.id.txtCountryPassport).setOnClickListener(View.OnClickListener {
            navigateToCountrySearchIssuingActivity(REQUEST_PASSPORT_COUNTRY)
        })
        findViewById<EditText>(R.id.txtCountryPassport).setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                if (findViewById<EditText>(R.id.txtCountryPassport).text.toString() == "") {
                    navigateToCountrySearchIssuingActivity(REQUEST_PASSPORT_COUNTRY)
                }
            }
        })
    }

    /**
     * Mirror of initPassportDetails for the ID section, using REQUEST_ID_COUNTRY and the ID expiry
     * picker.
     */
    private fun initIdentificationDetails() {
        findViewById<EditText>(R.id.txtIdExpiryDate).setOnClickListener {
            triggerDisplayIdExpiryDatePicker()
        }
        findViewById<EditText>(R.id.txtIdExpiryDate).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                if (findViewById<EditText>(R.id.txtIdExpiryDate).text.toString() == "") {
                    triggerDisplayIdExpiryDatePicker()
                }
            }
        }

        findViewById<Button>(R.id.btnIdExpiryHijri).setOnClickListener(View.OnClickListener {
            triggerDisplayIdExpiryDatePicker()
        })

        findViewById<EditText>(R.id.txtIdCountryIssuing).setOnClickListener(View.OnClickListener {
            navigateToCountrySearchIssuingActivity(REQUEST_ID_COUNTRY)
        })
        findViewById<EditText>(R.id.txtIdCountryIssuing).setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                if (findViewById<EditText>(R.id.txtIdCountryIssuing).text.toString() == "") {
                    navigateToCountrySearchIssuingActivity(REQUEST_ID_COUNTRY)
                }
            }
        })
    }

    /**
     * Fills the form from the guest parsed in onCreate, then validates so missing fields are
     * flagged as soon as the screen opens.
     */
    private fun setGuestDetails() {
        val accountOwnerfirstname: String? = loggedUser?.userProfile?.data?.first_name
        val accountOwnerLastname: String? = loggedUser?.userProfile?.data?.last_name
        val guestFirstname: String? = guest.firstname
        val guestLastName: String? = guest.lastname

        // Names are compared ignoring case; TextUtils.equals counts two nulls as equal, so a guest
        // and a profile that both lack names also match. A match marks the person as the account
        // owner.
        if (TextUtils.equals(
                guestFirstname?.lowercase(Locale.ENGLISH),
                accountOwnerfirstname?.lowercase(Locale.ENGLISH)
            ) && TextUtils.equals(
                guestLastName?.lowercase(Locale.ENGLISH),
                accountOwnerLastname?.lowercase(Locale.ENGLISH)
            )
        ) {
            findViewById<TextInputLayout>(R.id.tlEmailAdd).hint = getString(R.string.email_address)
            findViewById<TextView>(R.id.tvwAccountOwnerLabel).visibility = View.VISIBLE
        }

        // The stored English title is matched against passengerTitlesEn, and the localized title
        // at the same index is shown with nTitleIndex moved there; e.g. "miss" matches index 2. An
        // unmatched title is shown title-cased and nTitleIndex keeps its value, so saving sends
        // the title at that index.
        if (!TextUtils.isEmpty(guest.title)) {
            var title: String? = SystemLib.toTitleCase(guest.title)
            for (i in passengerTitlesEn.indices) {
                if (passengerTitlesEn[i].lowercase(Locale.ENGLISH) == guest.title?.lowercase(Locale.ENGLISH)) {
                    title =
                        passengerTitles[i]
                    nTitleIndex = i

                    break
                }
            }
            findViewById<EditText>(R.id.txtTitle).setText(SystemLib.toTitleCase(title))
        } else {
            findViewById<EditText>(R.id.txtTitle).setText(passengerTitles[0])
        }

        /**
         * names
         */
        findViewById<EditText>(R.id.txtFirstName).setText(SystemLib.toTitleCase(guestFirstname))
        findViewById<EditText>(R.id.txtLastName).setText(SystemLib.toTitleCase(guestLastName))

        findViewById<EditText>(R.id.txtEmailAddress).setText(guest.email)

        // Guests keep the nationality only in selectedNationality; the nationality row is hidden
        // for them.
        if (!TextUtils.isEmpty(guest.nationality)) {
            selectedNationality = lhmNationalities[guest.nationality!!.lowercase(Locale.ENGLISH)]
        }

        /**
         * Handle birthdate
         */
        if (!TextUtils.isEmpty(guest.birthdate)) {
            // Expects yyyy-MM-dd: "1990-05-17" sets the calendar to 17 May 1990, month - 1 because
            // Calendar months count from 0. Any zero part, as in "0000-00-00", leaves no birth
            // date.
            val dateParts =
                guest.birthdate!!.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            val year = dateParts[0].toInt()
            val month = dateParts[1].toInt()
            val dayOfMonth = dateParts[2].toInt()

            if (year != 0 && month != 0 && dayOfMonth != 0) {
                calendarBirthday[year, month - 1] = dayOfMonth

                dateBday =
                    calendarBirthday.time
                findViewById<EditText>(R.id.txtDob).setText(SystemLib.simpleDateFormatter2.format(calendarBirthday.time))

                /*
                * Get Hijri date
                 */
                val currentDate =
                    DateTime(
                        calendarBirthday[Calendar.YEAR],
                        month,
                        calendarBirthday[Calendar.DAY_OF_MONTH],
                        0,
                        0,
                        0,
                        0
                    )
                // Joda months run from 1, so the parsed month is passed unchanged; withChronology
                // expresses the same instant in the Islamic calendar for the Hijri label.
                val hDate = currentDate.withChronology(IslamicChronology.getInstance())
                findViewById<TextView>(R.id.tvwHijriDob).text =
                    (("Hijri: " + hDate.dayOfMonth.toString()) + "/"
                            + hDate.monthOfYear
                            .toString()) + "/" + hDate.year.toString()
            } else {
                dateBday = null
            }
        } else {
            dateBday = null
        }

        // Runs validation at once, so missing or invalid fields show their errors as soon as the
        // stored guest appears.
        validateGuestDetails()
    }

    /**
     * Fills the form from the loaded passenger and then validates. Order matters:
     * setPassportDetails and setIdentificationDetails parse the expiry dates that
     * checkExpiringDocument reads, and the error lists are reset before those calls.
     */
    private fun setPassengerDetails() {
        val userFirstName: String? = loggedUser?.userProfile?.data?.first_name
        val userLastName: String? = loggedUser?.userProfile?.data?.last_name
        val passengerFirstName: String? =
            passenger?.first_name.orEmpty().lowercase(Locale.ENGLISH)
        val passengerLastName: String? =
            passenger?.family_name.orEmpty().lowercase(Locale.ENGLISH)

        // Same account-owner test as setGuestDetails: both names must match the logged user's,
        // ignoring case. A null passenger name becomes an empty string, which does not equal a
        // null profile name.
        if (TextUtils.equals(passengerFirstName, userFirstName?.lowercase(Locale.ENGLISH))) {
            if (TextUtils.equals(
                    passengerLastName,
                    userLastName?.lowercase(
                        Locale.ENGLISH
                    )
                )
            ) {
                this.findViewById<TextInputLayout>(R.id.tlEmailAdd).hint =
                    this.getString(R.string.email_address)
                this.findViewById<TextView>(R.id.tvwAccountOwnerLabel).visibility =
                    View.VISIBLE
            }
        }
        // Same title matching as setGuestDetails: the localized title at the matching index is
        // shown and nTitleIndex follows it.
        if (!TextUtils.isEmpty(passenger?.title)) {
            var strEnTitle =
                SystemLib.toTitleCase(passenger?.title)
            for (i in passengerTitlesEn.indices) {
                val englishTitle = passengerTitlesEn[i].lowercase(Locale.ENGLISH)

                if (englishTitle == passenger?.title?.lowercase(Locale.ENGLISH)) {
                    strEnTitle = passengerTitles[i]
                    nTitleIndex = i
                    break
                }
            }
            this.findViewById<EditText>(R.id.txtTitle).setText(
                SystemLib.toTitleCase(strEnTitle)
            )
        } else {
            this.findViewById<EditText>(R.id.txtTitle).setText(passengerTitles[0])
        }
        val strNationality = passenger?.nationality

        // Looked up by lowercase code; an unknown code leaves selectedNationality null, which
        // validation reports.
        if (!TextUtils.isEmpty(strNationality)) {
            selectedNationality =
                lhmNationalities[strNationality.orEmpty().lowercase(Locale.ENGLISH)]
        }
        this.findViewById<EditText>(R.id.txtFirstName).setText(
            SystemLib.toTitleCase(passenger?.first_name)
        )
        this.findViewById<EditText>(R.id.txtLastName).setText(
            SystemLib.toTitleCase(
                passenger?.family_name
            )
        )
        this.findViewById<EditText>(R.id.txtEmailAddress).setText(
            passenger?.email
        )
        if (selectedNationality != null) this.findViewById<TextView>(R.id.tvwNationality).text =
            selectedNationality?.nationality
        val strDob = passenger?.dob
        // toIntOrNull turns a non-numeric part into 0, so "0000-00-00" or unreadable text leaves
        // dateBday null instead of a date; "1985-11-03" gives 3 November 1985.
        if (!TextUtils.isEmpty(strDob)) {
            val list = strDob.orEmpty().split("-".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()

            val nYear = list.first().toIntOrNull() ?: 0
            val nMonth = list[1].toIntOrNull() ?: 0
            val nDay = list[2].toIntOrNull() ?: 0
            if (nYear == 0 || nMonth == 0 || nDay == 0) {
                dateBday = null
            } else {
                calendarBirthday[nYear, nMonth - 1] = nDay
                dateBday = calendarBirthday.time

                findViewById<EditText>(R.id.txtDob).setText(
                    SystemLib.simpleDateFormatter2.format(
                        calendarBirthday.time
                    )
                )
                // Show the birth date in the Hijri calendar as well
                val chronology: Chronology = IslamicChronology.getInstance()
                // nMonth is already 1-based as Joda expects, while year and day are read back from
                // the calendar.
                val nYear1 = calendarBirthday[Calendar.YEAR]
                val nDay1 = calendarBirthday[Calendar.DAY_OF_MONTH]

                val date = DateTime(nYear1, nMonth, nDay1, 0, 0, 0, 0).withChronology(
                    chronology
                )

                findViewById<TextView>(R.id.tvwHijriDob).text =
                    "Hijri: " + date.dayOfMonth + "/" + date.monthOfYear + "/" + date.year
            }
        } else {
            dateBday = null
        }
        // Errors from an earlier pass are cleared and the collected passport and ID error lists
        // reset before the sections are reloaded.
        findViewById<TextInputLayout>(R.id.tlPassportNumber).setErrorEnabled(false)
        findViewById<TextInputLayout>(R.id.tlPassportNumber).setError(null)
        findViewById<TextInputLayout>(R.id.tlDob).setErrorEnabled(false)
        findViewById<TextInputLayout>(R.id.tlDob).setError(null)
        findViewById<TextInputLayout>(R.id.tlIdNumber).setErrorEnabled(false)
        findViewById<TextInputLayout>(R.id.tlIdNumber).setError(null)
        strPassportErrors = ""
        strIdErrors = ""

        setPassportDetails()
        setIdentificationDetails()
        // Always true here, because setPassengerDetails is called only in update mode.
        if (isUpdateMode) {
            checkExpiringDocument()
        }
        // Companies and memberships load in coroutines of their own, so their rows may appear
        // after this method returns.
        setPassengerCompanies()
        setPassengerFrequentFlyer()
        validatePassengerDetails()
    }

    // Flags the passport and ID when they expire within six months from now
    private fun checkExpiringDocument() {
        val currentCal = Calendar.getInstance()
        currentCal.timeInMillis = Date().time
        // The threshold is six calendar months from now: on 10 January a passport expiring 1 July
        // is flagged and one expiring 1 August is not. Already expired documents count too, and
        // the second branch covers an expiry equal to the threshold to the millisecond. The labels
        // are only shown here, never hidden.
        currentCal.add(Calendar.MONTH, 6)
        val sixMonthsAfterCurrentDate = currentCal.time
        if (dateExpiryPassport != null && dateExpiryPassport!!.before(
                sixMonthsAfterCurrentDate
            )
        ) {
            findViewById<TextView>(R.id.tvwPassportExpiringSoon).show()
        } else if (dateExpiryPassport != null && dateExpiryPassport == sixMonthsAfterCurrentDate) {
            findViewById<TextView>(R.id.tvwPassportExpiringSoon).show()
        }
        if (dateExpiryIdentification != null && dateExpiryIdentification!!.before(
                sixMonthsAfterCurrentDate
            )
        ) {
            findViewById<TextView>(R.id.tvwIdExpiringSoon).show()
        } else if (dateExpiryIdentification != null && dateExpiryIdentification == sixMonthsAfterCurrentDate) {
            findViewById<TextView>(R.id.tvwIdExpiringSoon).show()
        }
    }

    /**
     * Appends every stored membership to passengerMemberships but draws rows only for status "1";
     * inactive entries stay in the list, so updatePassenger still sends them. The table is emptied
     * only when something was loaded.
     */
    private fun setPassengerFrequentFlyer() {
        lifecycleScope.launch {
            passengerMemberships.addAll(
                viewModel.getPassengerMembership(
                    passenger?.passengerid ?: ""
                )
            )

            if (passengerMemberships.isNotEmpty()) {
                findViewById<TableLayout>(R.id.tblFrequentFlyer).removeAllViews()
                for (membership in passengerMemberships) {
                    if (membership.status == "1") {
                        addFrequentFlyerView(membership)
                    }
                }
            }
        }
    }

    /**
     * Builds one membership row and appends it to tblFrequentFlyer. A row made from a stored
     * membership keeps it in the name field's tag; a new row has no tag until a program is chosen,
     * and onActivityResult then stores the new membership there.
     */
    private fun addFrequentFlyerView(membership: PassengerMembership?) {
        val relParent =
            LayoutInflater.from(this).inflate(R.layout.activity_passenger_membership_layout_row, null) as RelativeLayout

        val btnClose = relParent.findViewById<ImageButton>(R.id.btnCloseMembership)
        val txtName = relParent.findViewById<EditText>(R.id.txtFrequentFlyerName)
        val txtNumber = relParent.findViewById<EditText>(R.id.txtFrequentFlyerNumber)
        val tlName = relParent.findViewById<TextInputLayout>(R.id.tlFrequentFlyerName)
        val tlNumber = relParent.findViewById<TextInputLayout>(R.id.tlFrequentFlyerNumber)

        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            tlName.defaultHintTextColor =
                ContextCompat.getColorStateList(this, FlyAkeedApp.getInstance()!!.eighthColor)
            txtName.setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.eighthColor
                )
            )
            tlNumber.defaultHintTextColor =
                ContextCompat.getColorStateList(this, FlyAkeedApp.getInstance()!!.eighthColor)
            txtNumber.setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.eighthColor
                )
            )
        }

        if (membership != null) {
            txtNumber.setText(membership.id)
            txtName.setText(membership.name)
            txtName.tag = membership
        }

        txtNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // clear the number error once something is typed
                if (!s.isNullOrEmpty()) {
                    tlNumber.error = null
                }
            }
        })

        // Remembers this row before opening the list, because the result arrives in
        // onActivityResult with no reference to the row.
        txtName.setOnClickListener {
            relMemberShipSelected = relParent
            goToMembershipList()
        }

        // Removing a row marks its membership inactive by ffp_id instead of deleting it from the
        // list, so updatePassenger sends it with status 0; a row without a tag just disappears.
        btnClose.setOnClickListener {
            if (txtName.tag != null) {
                val selectedMember = txtName.tag as PassengerMembership
                passengerMemberships.find { it.ffp_id == selectedMember.ffp_id }?.apply {
                    status = "0"
                }
            }
            findViewById<TableLayout>(R.id.tblFrequentFlyer).removeView(relParent)
        }

        findViewById<TableLayout>(R.id.tblFrequentFlyer).addView(relParent)
    }

    /**
     * Runs showPassengerCompanies in a coroutine, since its view-model call suspends.
     */
    private fun setPassengerCompanies() {
        lifecycleScope.launch {
            showPassengerCompanies()
        }
    }

    /**
     * Sends an unlink or cancel request for one company, strAction being "unlink" or "cancel". The
     * reply, lower-cased, picks the message: "cancelled", "sent", or a generic success text for
     * anything else. On success the company's is_unlink flag is updated locally and the list
     * redrawn; on failure the loading bar is hidden and the error shown.
     */
    fun unlinkPassengerRequest(strAction: String, companySelected: Company) {
        lifecycleScope.launch {
            showLoadingView(getString(R.string.loading_please_wait))
            try {
                val strResponseMessage: String = viewModel.unlinkPassengerCompany(
                    loggedUser?.token ?: "",
                    companySelected.employee_beneficiary_id ?: "",
                    strAction
                )

                when (strResponseMessage.toLowerCase(Locale.ENGLISH)) {
                    "cancelled" -> {
                        SystemLib.showSnackBarSuccess(
                            this@NewPassengerActivity.findViewById<RelativeLayout>(R.id.activity_new_passenger),
                            getString(R.string.cancel_unlink_msg),
                            Snackbar.LENGTH_SHORT
                        )
                    }
                    "sent" -> {
                        SystemLib.showSnackBarSuccess(
                            this@NewPassengerActivity.findViewById<RelativeLayout>(R.id.activity_new_passenger),
                            getString(R.string.sent_unlink_msg),
                            Snackbar.LENGTH_SHORT
                        )
                    }
                    else -> {
                        SystemLib.showSnackBarSuccess(
                            this@NewPassengerActivity.findViewById<RelativeLayout>(R.id.activity_new_passenger),
                            getString(R.string.success2),
                            Snackbar.LENGTH_SHORT
                        )
                    }
                }

                // Only the local copy changes: "unlink" marks a pending request with "1" and
                // "cancel" restores "0"; showPassengerCompanies offers the cancel link only for
                // "1".
                if (strAction == "unlink")
                    companySelected.is_unlink = "1"
                else if (strAction == "cancel")
                    companySelected.is_unlink = "0"

                hideLoadingView()
                setPassengerCompanies()

            } catch (e: ApiRequestException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    this@NewPassengerActivity.findViewById<RelativeLayout>(R.id.activity_new_passenger),
                    e.message
                        ?: getString(R.string.something_went_wrong_sorry),
                    Snackbar.LENGTH_LONG
                )
            } catch (e: NoInternetException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    this@NewPassengerActivity.findViewById<RelativeLayout>(R.id.activity_new_passenger),
                    e.message
                        ?: getString(R.string.no_internet_connection),
                    Snackbar.LENGTH_LONG
                )
            }
        }
    }

    /**
     * Creates a hotel guest from the form, with plain keys (title, firstname, lastname...) rather
     * than the indexed keys of addPassenger.
     */
    private fun addGuest() {
        lifecycleScope.launch {
            showLoadingView(getString(R.string.adding_new_passenger))

            try {
                val param: HashMap<String, String> = HashMap()
                // The title goes out in English from passengerTitlesEn whatever the display
                // language.
                param["title"] = passengerTitlesEn[nTitleIndex]
                param["firstname"] = findViewById<EditText>(R.id.txtFirstName).text.toString()
                param["lastname"] = findViewById<EditText>(R.id.txtLastName).text.toString()

                if (dateBday != null)
                    // The ?: fallback never applies, since dateBday was just checked; without a
                    // birth date the key is left out.
                    param["birthdate"] = SystemLib.apiDateFormatter.format(dateBday ?: Date())
                // Nationality is always "sa" and residence empty; the form shows no nationality
                // row for guests.
                param["nationality"] = "sa"
                param["email"] = findViewById<EditText>(R.id.txtEmailAddress).text.toString()
                // With no passengers yet the new guest is flagged as main and new, both "1";
                // otherwise both are "0".
                param["is_main"] = if (nTotalPassengers == 0) "1" else "0"
                param["new"] = if (nTotalPassengers == 0) "1" else "0"
                param["residence"] = ""

                val newPassenger = viewModel.addHotelGuest(loggedUser?.token ?: "", param)

                hideLoadingView()

                // On success the created guest goes back as JSON under NEWLY_ADDED_GUEST with
                // RESULT_OK; a null reply leaves the screen open with the loading bar hidden.
                if (newPassenger != null) {
                    val intentPayment = Intent()
                    intentPayment.putExtra("NEWLY_ADDED_GUEST", gson.toJson(newPassenger))
                    setResult(Activity.RESULT_OK, intentPayment)
                    finish()
                }

            } catch (e: ApiRequestException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    this@NewPassengerActivity.findViewById<RelativeLayout>(R.id.activity_new_passenger),
                    e.message ?: getString(R.string.something_went_wrong_sorry),
                    Snackbar.LENGTH_LONG
                )
            } catch (e: NoInternetException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    this@NewPassengerActivity.findViewById<RelativeLayout>(R.id.activity_new_passenger),
                    e.message ?: getString(R.string.no_internet_connection),
                    Snackbar.LENGTH_LONG
                )
            }

        }
    }

    /**
     * Creates a passenger using indexed keys (passenger[0][...]). Unlike updatePassenger, every
     * document key is sent whether or not its section was opened.
     */
    private fun addPassenger() {
        lifecycleScope.launch {
            var passenger: Passengers? = null
            showLoadingView(getString(R.string.adding_new_passenger))

            val hmapPassengerInfo = HashMap<String, String>()

            hmapPassengerInfo["passenger[0][title]"] = passengerTitlesEn[nTitleIndex]
            hmapPassengerInfo["passenger[0][first_name]"] = txtFirstName.text.toString()
            hmapPassengerInfo["passenger[0][family_name]"] = txtLastName.text.toString()

            // The birth date is left out when unset.
            if (null != dateBday) hmapPassengerInfo["passenger[0][dob]"] = SystemLib.apiDateFormatter.format(
                dateBday
                    ?: Date()
            )

            // Unset countries are sent as empty strings.
            hmapPassengerInfo["passenger[0][nationality]"] = selectedNationality?.countryCode ?: ""
            hmapPassengerInfo["passenger[0][passport_number]"] = txtPassportNumber.text.toString()
            hmapPassengerInfo["passenger[0][passport_issuing_country]"] = selectedCountryPassport?.countryCode ?: ""
            // A missing expiry date, passport or ID, is sent as today's date through
            // apiDateFormatter.
            hmapPassengerInfo["passenger[0][passport_expiration]"] = SystemLib.apiDateFormatter.format(
                dateExpiryPassport
                    ?: Date()
            )
            hmapPassengerInfo["passenger[0][id_number]"] = txtIdNumber.text.toString()

            hmapPassengerInfo["passenger[0][id_issuing_country]"] = selectedCountryIssuingID?.countryCode ?: ""
            hmapPassengerInfo["passenger[0][id_expiration]"] = SystemLib.apiDateFormatter.format(
                dateExpiryIdentification
                    ?: Date()
            )
            // passport_only is always "0".
            hmapPassengerInfo["passenger[0][passport_only]"] = "0"

            // Memberships are sent as comma-separated "ffp_id|number|1" entries
            var strMemberships = ""
            // Each row gives its tag's ffp_id and the typed number, e.g. two rows give
            // "12|A123|1,7|B9|1"; a comma follows every row except the last child. getChildAt past
            // the last child returns null, which the type check skips.
            if (tblFrequentFlyer.childCount > 0) {
                for (i in 0..tblFrequentFlyer.childCount) {
                    val rowView = tblFrequentFlyer.getChildAt(i)
                    if (rowView is RelativeLayout) {
                        val txtProgram = rowView.findViewById<EditText>(R.id.txtFrequentFlyerName)
                        val txtMembershipNb = rowView.findViewById<EditText>(R.id.txtFrequentFlyerNumber)
                        val membership = txtProgram.tag as PassengerMembership
                        val strMembership = (membership.ffp_id.toString() + "|" + txtMembershipNb.text.toString() + "|1")
                        if (i < tblFrequentFlyer.childCount - 1)
                            strMemberships += "$strMembership,"
                        else
                            strMemberships += strMembership
                    }
                }
                hmapPassengerInfo["passenger[0][membership]"] = strMemberships
            }
            // The email is trimmed before it is sent.
            hmapPassengerInfo["passenger[0][email]"] = txtEmailAddress.text.toString().trim()

            try {
                passenger = viewModel.addPassenger(loggedUser?.token ?: "", hmapPassengerInfo)
                hideLoadingView()
                // Success returns RESULT_OK without extras; a null reply leaves the screen open
                // with the loading bar hidden.
                if (null != passenger) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            } catch (e: ApiException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    activity_new_passenger,
                    e.message ?: getString(R.string.something_went_wrong_sorry),
                    Snackbar.LENGTH_LONG
                )
            } catch (e: NoInternetException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    activity_new_passenger,
                    e.message ?: getString(R.string.no_internet_connection),
                    Snackbar.LENGTH_LONG
                )
            } catch (e: ApiRequestException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    activity_new_passenger,
                    e.message ?: getString(R.string.something_went_wrong_sorry),
                    Snackbar.LENGTH_LONG
                )
            }
        }
    }

    /**
     * Sends the edited guest with its existing passengerid; on success the updated guest as JSON
     * and the caller's index go back with RESULT_OK, and a null reply leaves the screen open.
     */
    private fun updateGuest() {
        lifecycleScope.launch {
            var guestResponse: GuestsResponse.Guest? = null
            showLoadingView(getString(R.string.updating_passenger))

            val hmapPassengerInfo = HashMap<String, String>()
            hmapPassengerInfo["title"] = passengerTitlesEn[nTitleIndex]
            hmapPassengerInfo["firstname"] = txtFirstName.text.toString()
            hmapPassengerInfo["lastname"] = txtLastName.text.toString()
            hmapPassengerInfo["passengerid"] = guest.passengerid ?: ""

            if (null != dateBday) hmapPassengerInfo["birthdate"] = SystemLib.apiDateFormatter.format(dateBday
                ?: Date())
            // As in addGuest, nationality is fixed to "sa".
            hmapPassengerInfo["nationality"] = "sa"
            hmapPassengerInfo["email"] = txtEmailAddress.text.toString()

            try {
                guestResponse = viewModel.updateHotelGuest(loggedUser?.token ?: "", hmapPassengerInfo)
                hideLoadingView()
                if (null != guestResponse) {
                    val intent = Intent()
                    intent.putExtra("UPDATED_GUEST", gson.toJson(guestResponse))
                    intent.putExtra("INDEX_UPDATED", nIndexGuestToUpdate)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            } catch (e: ApiRequestException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    activity_new_passenger,
                    e.message ?: getString(R.string.something_went_wrong_sorry),
                    Snackbar.LENGTH_LONG
                )
            } catch (e: NoInternetException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    activity_new_passenger,
                    e.message ?: getString(R.string.no_internet_connection),
                    Snackbar.LENGTH_LONG
                )
            }
        }
    }

    // Collects the form fields and passenger details into a request map, sends it through the
    // view model, then reports the result or the error to the user.
    private fun updatePassenger() {
        lifecycleScope.launch {
            try {
                showLoadingView(getString(R.string.updating_passenger))
                val requestMap = HashMap<String, String>()
                requestMap["title"] = passengerTitlesEn[nTitleIndex]
                requestMap["first_name"] = findViewById<EditText>(R.id.txtFirstName).text.toString()
                requestMap["family_name"] = findViewById<EditText>(R.id.txtLastName).text.toString()
                if (dateBday != null) {
                    requestMap["dob"] = SystemLib.apiDateFormatter.format(dateBday ?: Date())
                }
                selectedNationality?.let {
                    requestMap["nationality"] = it.countryCode ?: ""
                }
                // Document values go into the passenger object first, then into the map. A field
                // left empty keeps the value already stored on the passenger, so a number is
                // cleared only through the section's close button, which blanks it there. id_type
                // is always blanked and is not sent.
                passenger?.id_type = ""
                if (dateExpiryIdentification != null) {
                    passenger?.id_expiration =
                        (SystemLib.apiDateFormatter.format(dateExpiryIdentification ?: Date()))
                }
                selectedCountryIssuingID?.let {
                    passenger?.id_issuing_country = it.countryCode ?: ""
                }
                if (findViewById<EditText>(R.id.txtIdNumber).text.toString().trim { it <= ' ' } != "") {
                    passenger?.id_number =
                        findViewById<EditText>(R.id.txtIdNumber).text.toString().trim { it <= ' ' }
                }
                if (dateExpiryPassport != null) {
                    passenger?.passport_expiration =
                        (SystemLib.apiDateFormatter.format(dateExpiryPassport ?: Date()))
                }
                selectedCountryPassport?.let {
                    passenger?.passport_issuing_country = it.countryCode ?: ""
                }
                if (findViewById<EditText>(R.id.txtPassportNumber).text.toString().trim { it <= ' ' } != "") {
                    passenger?.passport_number =
                        findViewById<EditText>(R.id.txtPassportNumber).text.toString().trim { it <= ' ' }
                }
                // "0000-00-00" counts as no ID expiry. The ID keys are sent only when an expiry
                // remains, and the passport keys only when a passport number exists, so an ID
                // without expiry or a passport without number is left out of the request.
                passenger?.id_expiration = passenger?.id_expiration ?: ""
                if (passenger?.id_expiration == "0000-00-00") {
                    passenger?.id_expiration = ""
                }
                passenger?.passport_number = passenger?.passport_number ?: ""
                if (passenger?.id_expiration != null && !TextUtils.isEmpty(passenger?.id_expiration)) {
                    requestMap["id_number"] = passenger?.id_number ?: ""
                    requestMap["id_issuing_country"] = passenger?.id_issuing_country ?: ""
                    requestMap["id_expiration"] = passenger?.id_expiration ?: ""
                }
                if (passenger?.passport_number != null && !TextUtils.isEmpty(passenger?.passport_number)) {
                    requestMap["passport_number"] = passenger?.passport_number ?: ""
                    requestMap["passport_issuing_country"] = passenger?.passport_issuing_country ?: ""
                    requestMap["passport_expiration"] = passenger?.passport_expiration ?: ""
                }
                requestMap["passport_only"] = "0"
                // Every membership in the list is sent, inactive ones with status 0, as
                // "ffp_id|id|status" joined by commas, e.g. "12|A1|1,7|B2|0"; an empty list sends
                // an empty string.
                var sMembershipData = ""
                for (i in passengerMemberships.indices) {
                    val pm = passengerMemberships[i]
                    sMembershipData = if (i < passengerMemberships.size - 1) {
                        (sMembershipData + pm.ffp_id + "|" + pm.id + "|" + pm.status
                                + ",")
                    } else {
                        sMembershipData + pm.ffp_id + "|" + pm.id + "|" + pm.status
                    }
                }
                requestMap["membership"] = sMembershipData
                requestMap["email"] = findViewById<EditText>(R.id.txtEmailAddress).text.toString()
                    .trim { it <= ' ' }
                // Identifies the record to update; an unloaded passenger sends an empty id.
                requestMap["passengerid"] = passenger?.passengerid ?: ""
                val resultIntent = Intent()
                val viewModel = viewModel
                val token = (loggedUser?.token ?: "")
                val isUpdated = viewModel.updatePassenger(token, requestMap)
                hideLoadingView()
                // Only an explicit true closes the screen with key_updated_passenger; false or
                // null leaves it open with the loading bar hidden.
                if (isUpdated == true) {
                    resultIntent.putExtra("key_updated_passenger", true)
                    setResult(RESULT_OK, resultIntent)
                    finish()
                }
            } catch (ae: ApiRequestException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    findViewById<RelativeLayout>(R.id.activity_new_passenger),
                    ae.message ?: getString(R.string.something_went_wrong_sorry),
                    Snackbar.LENGTH_LONG
                )
            } catch (ae: NoInternetException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    findViewById<RelativeLayout>(R.id.activity_new_passenger),
                    ae.message ?: getString(R.string.no_internet_connection),
                    Snackbar.LENGTH_LONG
                )
            }
        }
    }

    /**
     * Deletes the loaded passenger and does nothing when none is loaded. On success it posts a
     * PassengersCategoriesEvent with the count lowered by one (3 passengers give 2) and carrying
     * headerDecor, then finishes with DELETED_PASSENGER and the deleted id.
     */
    internal fun removePassenger() {
        if (passenger != null) {
            lifecycleScope.launch {
                try {
                    showLoadingView(getString(R.string.removing_passenger_pls_wait))
                    viewModel.deletePassenger(loggedUser?.token ?: "", passenger?.passengerid ?: "")
                    hideLoadingView()

                    //delete the passenger from the total count...
                    val passengersCategoriesEvent = PassengersCategoriesEvent(nTotalPassengers - 1)
                    passengersCategoriesEvent.isDeleteMode = true
                    passengersCategoriesEvent.headerDecor = headerDecor
                    EventBus.getDefault().post(passengersCategoriesEvent)

                    val mIntent = Intent()
                    mIntent.putExtra("key_passengerid", passenger?.passengerid ?: "")
                    setResult(DELETED_PASSENGER, mIntent)
                    finish()
                } catch (e: ApiRequestException) {
                    hideLoadingView()
                    SystemLib.showSnackBarError(
                        findViewById<RelativeLayout>(R.id.activity_new_passenger),
                        e.message ?: getString(R.string.something_went_wrong),
                        Snackbar.LENGTH_LONG
                    )
                } catch (e: NoInternetException) {
                    hideLoadingView()
                    SystemLib.showSnackBarError(
                        findViewById<RelativeLayout>(R.id.activity_new_passenger),
                        e.message ?: getString(R.string.no_internet_connection),
                        Snackbar.LENGTH_LONG
                    )
                }
            }
        }
    }

    /**
     * Checks every guest field without stopping at the first failure, so all errors show at once.
     * Each failing check requests focus, so focus ends on the last failing field: an empty first
     * name plus a bad email leaves focus on the email.
     */
    private fun validateGuestDetails(): Boolean {
        var ret = true
        // trim { it <= ' ' } strips spaces and control characters from both ends, so a name of
        // only whitespace counts as empty.
        val strFirstName = txtFirstName.getText().toString().trim { it <= ' ' }
        val strLastName = txtLastName.getText().toString().trim { it <= ' ' }

        tlFirstName.setErrorEnabled(false)
        tlLastName.setErrorEnabled(false)
        tlDob.setErrorEnabled(false)
        tlEmailAdd.setErrorEnabled(false)

        tlFirstName.setError(null)
        tlLastName.setError(null)
        tlDob.setError(null)
        tlEmailAdd.setError(null)

        tlTitle.setErrorEnabled(false)
        tlTitle.setError(null)

        if (TextUtils.isEmpty(strFirstName)) {
            ret = false
            tlFirstName.setErrorEnabled(true)
            tlFirstName.setError(getString(R.string.fname_required))
            txtFirstName.requestFocus()
        }
        if (TextUtils.isEmpty(strLastName)) {
            ret = false
            tlLastName.setErrorEnabled(true)
            tlLastName.setError(getString(R.string.familiy_name_required))
            txtLastName.requestFocus()
        }
        // Both the stored date and the field's text are required.
        if (dateBday == null || TextUtils.isEmpty(txtDob.getText().toString())) {
            ret = false
            tlDob.setErrorEnabled(true)
            tlDob.setError(getString(R.string.this_field_required))
            txtDob.requestFocus()
        }

        val strEmail = txtEmailAddress.getText().toString().trim { it <= ' ' }
        // The e-mail address is mandatory only when this is the sole passenger
        if ((nTotalPassengers <= 1 && isUpdateMode || nTotalPassengers == 0 && !isUpdateMode) && strEmail == "") {
            ret = false
            tlEmailAdd.setErrorEnabled(true)
            tlEmailAdd.setError(getString(R.string.email_required))
            txtEmailAddress.requestFocus()
        }
        // A non-empty email must pass SystemLib.isEmailValid even where the email is optional.
        if (strEmail != "" && !SystemLib.isEmailValid(strEmail)) {
            ret = false
            tlEmailAdd.setErrorEnabled(true)
            tlEmailAdd.setError(getString(R.string.invalid_email))
            txtEmailAddress.requestFocus()
        }
        return ret
    }

    /**
     * Validates the passenger form. Document rules may return false early, before names and email
     * are checked, so those errors appear only once the documents pass; otherwise all checks run
     * and isValidated is their combined result.
     */
    private fun validatePassengerDetails(): Boolean {
        var isValidated = true
        val firstName = txtFirstName.text.toString()
        val lastName = txtLastName.text.toString()

        tlFirstName!!.isErrorEnabled = false
        tlLastName!!.isErrorEnabled = false
        tlDob!!.isErrorEnabled = false
        tlEmailAdd!!.isErrorEnabled = false
        tlFirstName!!.error = null
        tlLastName!!.error = null
        tlDob!!.error = null
        tlEmailAdd!!.error = null

        tlIdNumber!!.isErrorEnabled = false
        tlIdNumber!!.error = null
        tlIdExpiryDate!!.isErrorEnabled = false
        tlIdExpiryDate!!.error = null
        tlTitle!!.isErrorEnabled = false
        tlTitle!!.error = null

        // In update mode the server's required list can flag fields: "dob" is flagged only when no
        // birth date is set, while "title" always clears the title field and shows an error.
        // Neither changes isValidated.
        if (isUpdateMode) {
            passenger?.let {
                if (!passenger!!.required.isNullOrEmpty()) {
                    passenger?.let {
                        for (i in passenger!!.required!!) {
                            when (i.toLowerCase(Locale.getDefault())) {
                                "dob" -> {
                                    if (dateBday == null) {
                                        txtDob.setText("")
                                        tlDob!!.isErrorEnabled = true
                                        tlDob!!.error = getString(R.string.dob_is_required)
                                        tlDob!!.requestFocus()
                                    }
                                }
                                "title" -> {
                                    txtTitle.setText("")
                                    tlTitle!!.isErrorEnabled = true
                                    tlTitle!!.error = getString(R.string.this_field_required)
                                    tlTitle!!.requestFocus()
                                }
                            }
                        }
                    }
                }

            }
        }

        //Check if nationality is selected
        mLineNationality.setBackgroundColor(ContextCompat.getColor(this, R.color.colorControlHighlight))
        tvwNationalityError.hide()
        // A missing nationality reddens the underline, shows the error and fails validation in
        // every branch below.
        if (selectedNationality == null) {
            mLineNationality.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_red))
            tvwNationalityError.show()
            tvwNationality.requestFocus()
            isValidated = false
        }

        // From the dashboard, outside the waitlist, at least one of passport or ID must be
        // entered. A failing passport returns at once, and a failing ID marks isValidated false.
        if (isFromDashboard && !isWaitlist) {
            var bPassportDeclined = true
            var bIDDeclined = true
            if (hasPassport) {
                bPassportDeclined = false
                if (!validatePassport()) {
                    return false
                }
            }
            if (hasIdentification) {
                bIDDeclined = false
                if (!validateIdentification()) {
                    isValidated = false
                }
            }
            tvwErrorPassportAndId.visibility = View.GONE
            if (bIDDeclined && bPassportDeclined) {
                tvwErrorPassportAndId.visibility = View.VISIBLE
                isValidated = false
            }
        } else {
            // Outside the dashboard, the rules depend on flightTypeSelected and each failing
            // document check returns at once. LOCAL needs a passport or an ID and validates
            // whichever is open.
            tvwErrorPassportAndId.visibility = View.GONE
            if (flightTypeSelected == FlightType.LOCAL) {
                if (!hasPassport && !hasIdentification) {
                    tvwErrorPassportAndId.text = getString(R.string.please_enter_passport_or_id)
                    tvwErrorPassportAndId.visibility = View.VISIBLE
                    return false
                }
                if (hasIdentification) {
                    if (!validateIdentification()) {
                        return false
                    }
                }
                if (hasPassport) {
                    if (!validatePassport()) {
                        return false
                    }
                }
            } else if (flightTypeSelected == FlightType.DOMESTIC) {
                 // DOMESTIC: Saudi or GCC nationals need a valid passport, opened automatically if
                 // missing; others need no document, but an open one must be valid.
                 if (isSaudiArabinCitizen() || isGccCitizen()) {
                    if (!requirePassport()) {
                        return false
                    }
                } else {
                    if (hasIdentification) {
                        if (!validateIdentification()) {
                            return false
                        }
                    }
                    if (hasPassport) {
                        if (!validatePassport()) {
                            return false
                        }
                    }
                }
            } else if (flightTypeSelected == FlightType.GCC) {
                // GCC flights: Saudi or GCC nationals need no document but open ones must be
                // valid, while others need a passport. INTERNATIONAL always needs a passport, and
                // FlightType.NONE adds no document rule.
                if (isSaudiArabinCitizen() || isGccCitizen()) {
                    if (hasIdentification) {
                        if (!validateIdentification()) {
                            return false
                        }
                    }
                    if (hasPassport) {
                        if (!validatePassport()) {
                            return false
                        }
                    }
                } else {
                    if (!requirePassport()) {
                        return false
                    }
                }
            } else if (flightTypeSelected == FlightType.INTERNATIONAL) {
                if (!requirePassport()) {
                    return false
                }
            }
        }
        // The else-if chain flags only the first missing item among first name, last name and
        // birth date. The names are not trimmed here, so a name of only spaces passes.
        if (firstName == "") {
            tlFirstName!!.isErrorEnabled = true
            tlFirstName!!.error = getString(R.string.fname_required)
            txtFirstName.requestFocus()
            isValidated = false
        } else if (lastName == "") {
            tlLastName!!.isErrorEnabled = true
            tlLastName!!.error = getString(R.string.familiy_name_required)
            txtLastName.requestFocus()
            isValidated = false
        } else if (dateBday == null) {
            tlDob!!.isErrorEnabled = true
            tlDob!!.error = getString(R.string.this_field_required)
            txtDob.requestFocus()
            isValidated = false
        }

        //Frequent flyer
        if (tblFrequentFlyer.childCount > 0) {
            // Every membership row needs both a program and a number; index childCount gives null,
            // which the type check skips.
            for (i in 0..tblFrequentFlyer.childCount) {
                val child = tblFrequentFlyer.getChildAt(i)
                if (child is RelativeLayout) {
                    val txtFFName = child.findViewById<EditText>(R.id.txtFrequentFlyerName)
                    val txtFFNumber = child.findViewById<EditText>(R.id.txtFrequentFlyerNumber)
                    val tlFFName = child.findViewById<TextInputLayout>(R.id.tlFrequentFlyerName)
                    val tlFFNumber = child.findViewById<TextInputLayout>(R.id.tlFrequentFlyerNumber)
                    tlFFName.isErrorEnabled = false
                    tlFFNumber.isErrorEnabled = false
                    tlFFName.error = null
                    tlFFNumber.error = null

                    if (TextUtils.isEmpty(txtFFName.text.toString())) {
                        tlFFName.isErrorEnabled = true
                        tlFFName.error = getString(R.string.this_field_required)
                        txtFFName.requestFocus()
                        isValidated = false
                    }

                    if (TextUtils.isEmpty(txtFFNumber.text.toString())) {
                        tlFFNumber.isErrorEnabled = true
                        tlFFNumber.error = getString(R.string.this_field_required)
                        txtFFNumber.requestFocus()
                        isValidated = false
                    }

                }
            }
        }

        //Validate Email Address
        // Strip leading and trailing whitespace/control characters (code <= ' ')
        val emailText: CharSequence = txtEmailAddress.text.toString()
        val valLen = emailText.length
        var st = 0
        var end = valLen - 1
        var isEndOfForward = false
        while (st <= end) {
            val idx = if (!isEndOfForward) st else end
            val isForward = emailText[idx].toInt() <= ' '.toInt()
            if (!isEndOfForward) {
                if (!isForward) {
                    isEndOfForward = true
                } else {
                    st++
                }
            } else {
                if (!isForward) {
                    break
                }
                end--
            }
        }

        val emailAddress = emailText.subSequence(st, end + 1).toString()
        // Same account-owner rule as initializeUI; only then is an empty email an error.
        if ((nTotalPassengers <= 1 && isUpdateMode) || (nTotalPassengers == 0 && !isUpdateMode)) {
            if (emailAddress == "") {
                tlEmailAdd!!.isErrorEnabled = true
                tlEmailAdd!!.error = getString(R.string.email_required)
                txtEmailAddress.requestFocus()
                isValidated = false
            }
        }

        if (emailAddress != "" && !SystemLib.isEmailValid(emailAddress) ) {
            tlEmailAdd!!.isErrorEnabled = true
            tlEmailAdd!!.error = getString(R.string.invalid_email)
            txtEmailAddress.requestFocus()
            isValidated = false
        }

        return isValidated
    }

    // Opens the passport entry when none was added yet, then returns the validation result
    private fun requirePassport(): Boolean {
        if (!hasPassport) {
            // callOnClick runs relAddPassport's listener, setting hasPassport and showing the
            // section, so the passport stays part of later checks and saves.
            relAddPassport.callOnClick()
        }
        return validatePassport()
    }

    /**
     * Local names for the request codes, each equal to a top-level constant; onActivityResult
     * matches on these.
     */
    private val REQUEST_NATIONALITY = 111
    private val REQUEST_ID_COUNTRY = 333
    private val REQUEST_FREQUENT_FLYER = 444
    private val TAKE_PHOTO = 555
    private val REQUEST_PASSPORT_COUNTRY = 222
    private val SELECT_PHOTO = 777

    /**
     * Its onActivityResult branch reads a thumbnail Bitmap from the "data" extra.
     */
    private val REQUEST_IMAGE_CAPTURE = 999 // picture came from camera

    /**
     * Handles every screen started for a result. The when branches are tried in order and only the
     * first match runs; anything unmatched goes to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        when {
            // This request code carries a country in the "COUNTRY" extra and sets the nationality.
            requestCode == REQUEST_NATIONALITY && resultCode == Activity.RESULT_OK -> {
                // The country arrives as JSON under "COUNTRY"; a result without extras changes
                // nothing.
                val bundle = data?.extras
                if (bundle != null) {
                    selectedNationality = gson.fromJson(
                            bundle.getString("COUNTRY"),
                            Country::class.java
                    )
                    setSelectedNationality(selectedNationality)
                    mLineNationality.setBackgroundColor(
                            ContextCompat.getColor(
                                    this,
                                    R.color.colorControlHighlight
                            )
                    )
                    tvwNationalityError.hide()
                    // Moves on to an empty email field once the nationality is picked.
                    if (TextUtils.isEmpty(txtEmailAddress.text.toString())) {
                        txtEmailAddress.requestFocus()
                    }

                }
            }
            resultCode == Activity.RESULT_OK && requestCode == REQUEST_PASSPORT_COUNTRY -> {
                val bundle = data?.extras
                if (bundle != null) {
                    selectedCountryPassport = gson.fromJson(
                            bundle.getString("COUNTRY"),
                            Country::class.java
                    )
                    setSelectedPassportIssuingCountry(selectedCountryPassport)

                }
            }
            resultCode == Activity.RESULT_OK && requestCode == REQUEST_ID_COUNTRY -> {
                val extras = data?.extras
                if (extras != null) {
                    selectedCountryIssuingID = gson.fromJson(
                            extras.getString("COUNTRY"),
                            Country::class.java
                    )
                    // The flag is looked up by lowercase code; getIdentifier returns 0 when no
                    // such drawable exists, getDrawable(0) then throws, and the catch leaves the
                    // icon null.
                    var drawable: Int?
                    try {
                        drawable = resources.getIdentifier(
                                "@drawable/" +
                                        selectedCountryIssuingID?.countryCode?.lowercase(@Suppress("DEPRECATION") Locale.getDefault())
                                            ?.trim { it <= ' ' }, null, packageName
                        )
                        selectedCountryIssuingID?.drawableIcon =
                                resources.getDrawable(drawable)
                    } catch (ex: Exception) {
                        Log.e("Exception", "onBindViewHolder: ", ex)
                        selectedCountryIssuingID?.drawableIcon = null

                    }
                    tlCountryIdentification.isErrorEnabled = false
                    tlCountryIdentification.error = null
                    txtIdCountryIssuing.setText(selectedCountryIssuingID?.country)
                    txtIdCountryIssuing.clearFocus()
                    // Moves on to the expiry field if it is still empty.
                    if (txtIdExpiryDate.text.toString() == "") {
                        txtIdExpiryDate.requestFocus()
                    }

                }
            }
            resultCode == Activity.RESULT_OK && requestCode == REQUEST_FREQUENT_FLYER -> {
                val extras = data?.extras

                if (extras != null) {

                    // The chosen program arrives as JSON under MEMBERSHIP_TABLE.
                    val airline = gson.fromJson(
                            extras.getString("MEMBERSHIP_TABLE"),
                            Membership::class.java
                    )
                    airline?.setAirlineIcon(
                            SystemLib.getAirlineIcon(
                                    airline.airline,
                                    this
                            )
                    )
                    // The result goes into the row remembered in relMemberShipSelected; with no
                    // row remembered the user is asked to try again.
                    if (relMemberShipSelected != null) {
                        val freq_flye_name = relMemberShipSelected?.findViewById<EditText>(R.id.txtFrequentFlyerName)
                        val freq_flyer_no = relMemberShipSelected?.findViewById<EditText>(R.id.txtFrequentFlyerNumber)
                        val tlName = relMemberShipSelected?.findViewById<TextInputLayout>(R.id.tlFrequentFlyerName)
                        // The typed number is read before the row changes, so it carries over into
                        // the new membership.
                        val number = freq_flyer_no?.text.toString()

                        tlName?.isErrorEnabled = false
                        tlName?.error = null
                        freq_flye_name?.setText(airline?.name)
                        // the previously chosen membership is marked inactive before it is replaced
                        if (freq_flye_name?.tag != null) {
                            val membership1: PassengerMembership = freq_flye_name?.tag as PassengerMembership
                            if (membership1.ffp_id.isNotEmpty()) {
                                val passengerMembership1 = passengerMemberships.find { it.ffp_id == membership1.ffp_id }
                                passengerMembership1?.status = "0"
                            }
                        }
                        // A new PassengerMembership is built from the airline, passengerId, the
                        // typed number and "1", stored in the row's tag and appended to the list;
                        // the row's previous membership stays in the list marked "0".
                        val passengerMembership = PassengerMembership(
                                0,
                                airline?.ffp_id ?: "",
                                passengerId,
                                airline.passenger_ffpid,
                                airline.name,
                                number,
                                "1",
                                airline?.date_created ?: "",
                                airline?.airline ?: "",
                                airline?.description ?: ""
                        )
                        if (TextUtils.isEmpty(freq_flyer_no?.text.toString())) {
                            freq_flyer_no?.requestFocus()
                        }
                        freq_flye_name?.tag = passengerMembership
                        passengerMemberships.add(passengerMembership)
                    } else {
                        SystemLib.showSnackBarError(
                                activity_new_passenger,
                                getString(R.string.please_try_again),
                                Snackbar.LENGTH_SHORT
                        )
                    }
                }
            }
            // The camera wrote the full image to mFileItemImage through EXTRA_OUTPUT, so
            // recognition runs on mUriImage when the file exists; otherwise the missing path is
            // shown.
            resultCode == Activity.RESULT_OK && requestCode == TAKE_PHOTO -> {
                if (mFileItemImage!!.exists()) {
                    performTextRecognition(mUriImage!!)
                } else {
                    SystemLib.showSnackBarError(
                            activity_new_passenger,
                            mFileItemImage?.path + " not exists.",
                            Snackbar.LENGTH_LONG
                    )
                }
            }

            // A gallery pick is resolved to a file path through the media store's DATA column and
            // sent to the cropper; the crop comes back through the CropImage branch.
            resultCode == Activity.RESULT_OK && requestCode == SELECT_PHOTO && data != null -> {
                // resolve the picked content uri to a file path
                val uri = data.data
                var path: Any? = null
                val projection = arrayOf(MediaStore.MediaColumns.DATA)
                val cursor = contentResolver.query(uri!!, projection, null, null, null)
                cursor?.moveToFirst()
                val columnIndex = cursor?.getColumnIndex(projection[0])
                if (cursor != null) {
                    path = cursor.getString(columnIndex!!)
                }
                cursor?.close()
                // A null or empty path asks the user to try again; a path whose file is missing
                // reports img_not_exist.
                if (!TextUtils.isEmpty(path as String?)) {
                    mFileItemImage = File(path ?: "")
                    if (mFileItemImage!!.exists()) {
                        CropImage.activity(Uri.fromFile(mFileItemImage))
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .start(this)
                    } else {
                        SystemLib.showSnackBarError(
                                activity_new_passenger,
                                getString(R.string.img_not_exist),
                                Snackbar.LENGTH_SHORT
                        )
                    }
                } else {
                    SystemLib.showSnackBarError(
                            activity_new_passenger,
                            getString(R.string.please_try_again),
                            Snackbar.LENGTH_SHORT
                    )
                }
            }
            // Matches the cropper's request code whatever the result: OK runs recognition on the
            // cropped file, the library's error code shows its message, and any other result, such
            // as cancel, does nothing.
            requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                val result = CropImage.getActivityResult(data)
                if (resultCode == Activity.RESULT_OK) {
                    val resultUri = result.uri
                    mFileItemImage = File(resultUri.path ?: "")
                    performTextRecognition(resultUri)

                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    val error = result.error
                    SystemLib.showSnackBarError(activity_new_passenger, error.localizedMessage, Snackbar.LENGTH_SHORT)

                }
            }

            // Matches on the request code alone. The "data" extra's Bitmap is saved to
            // mFileItemImage and recognised directly. If any step throws, recognition falls back
            // to the file when it exists; otherwise cant_crop_photo is shown.
            requestCode == REQUEST_IMAGE_CAPTURE -> {
                if (data != null) {
                    val extras = data.extras
                    var result: Bitmap? = null
                    try {
                        if (extras != null) {
                            result = extras.getParcelable<Bitmap>("data")
                        }
                        SystemLib.saveBitmap(result, this, mFileItemImage)
                        if (result != null) {
                            performTextRecognition(result)

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (mFileItemImage != null) {
                            if (mFileItemImage!!.exists()) {
                                val uri = Uri.fromFile(mFileItemImage)
                                performTextRecognition(uri)

                            } else {
                                SystemLib.showSnackBarError(
                                        activity_new_passenger,
                                        getString(R.string.cant_crop_photo),
                                        Snackbar.LENGTH_LONG
                                )
                            }
                        } else {
                            SystemLib.showSnackBarError(
                                    activity_new_passenger,
                                    getString(R.string.cant_crop_photo),
                                    Snackbar.LENGTH_LONG
                            )
                        }
                    }
                }

            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    

    /**
     * Attaches the flag drawable and shows the country: the lowercase, trimmed code names the
     * drawable, and a missing one leaves the icon null. Any earlier country error is cleared, and
     * focus moves to an empty expiry field.
     */
    private fun setSelectedPassportIssuingCountry(passportCountrySelected: Country?) {
        var drawable: Drawable? = null
        try {
            val d = resources.getIdentifier(
                    "@drawable/" + passportCountrySelected?.countryCode?.lowercase(
                            Locale.getDefault()
                    )?.trim { it <= ' ' },
                    null,
                    packageName
            )
            drawable = ContextCompat.getDrawable(this, d)
            passportCountrySelected?.drawableIcon = drawable
        } catch (ex: Exception) {
            Log.e("Exception", "onBindViewHolder: ", ex)
            passportCountrySelected?.drawableIcon = null
        }
        tlCountryPassport.isErrorEnabled = false
        tlCountryPassport.error = null
        txtCountryPassport.setText(passportCountrySelected?.country)
        txtCountryPassport.clearFocus()
        if (TextUtils.isEmpty(txtPassportExpiryDate.text.toString()))
            txtPassportExpiryDate.requestFocus()
    }

    /**
     * Same flag lookup as the passport country, without trimming; the nationality label changes
     * only for a non-null country.
     */
    @Suppress("DEPRECATION")
    private fun setSelectedNationality(nationalitySelected: Country?) {
        var drawable: Drawable? = null
        try {
            drawable = ContextCompat.getDrawable(
                    this,
                    resources.getIdentifier(
                            "@drawable/" + nationalitySelected?.countryCode?.lowercase(Locale.ENGLISH),
                            null,
                            packageName
                    )
            )

            nationalitySelected?.drawableIcon = drawable
        } catch (ex: Exception) {
            Log.e("Exception", "onBindViewHolder: ", ex)
            nationalitySelected?.drawableIcon = null
        }
        nationalitySelected?.let {
            tvwNationality.text = nationalitySelected.nationality
        }
    }

    /**
     * Recognition is asynchronous: the listeners run later and pass the recognised text to
     * getPassportDetails, while a failure is only logged. The IOException catch covers reading the
     * image from the uri.
     */
    private fun performTextRecognition(uriImage: Uri) {
        try {
            val image = FirebaseVisionImage.fromFilePath(this, uriImage)
            val detector = FirebaseVision.getInstance()
                .onDeviceTextRecognizer

            val result = detector.processImage(image)
                .addOnSuccessListener {
                    val resultText = it.text
                    getPassportDetails(resultText)

                    // The raw recognised text is logged only in the Dev environment.
                    if (ApiLibrary.flyAkeedEnvironment == Environments.Dev)
                        Log.wtf(TAG, resultText)
                }
                .addOnFailureListener {
                    it.printStackTrace()
                    Log.e(TAG, it.message, it)
                }
        } catch (e: IOException) {
            e.printStackTrace()
            SystemLib.showSnackBarError(
                findViewById<RelativeLayout>(R.id.activity_new_passenger),
                getString(R.string.please_try_again), -1
            )
        }
    }

    /**
     * Same as the uri overload, for the camera thumbnail Bitmap.
     */
    private fun performTextRecognition(bitmapPassport: Bitmap) {
        try {
            val image = FirebaseVisionImage.fromBitmap(bitmapPassport)
            val detector = FirebaseVision.getInstance()
                .onDeviceTextRecognizer

            val result = detector.processImage(image)
                .addOnSuccessListener {
                    val resultText = it.text
                    getPassportDetails(resultText)

                    if (ApiLibrary.flyAkeedEnvironment == Environments.Dev)
                        Log.wtf(TAG, resultText)
                }
                .addOnFailureListener {
                    it.printStackTrace()
                    Log.e(TAG, it.message, it)
                }
        } catch (e: IOException) {
            e.printStackTrace()
            SystemLib.showSnackBarError(
                findViewById<RelativeLayout>(R.id.activity_new_passenger),
                getString(R.string.please_try_again), -1
            )
        }
    }

    /*** ➖➖➖➖ Passport and OCR Functions  => end ➖➖➖➖***/

    private fun getPassportDetails(resultText: String) {
        // Fills the form from recognised passport text, line by line with all whitespace removed.
        // The first line containing "<" is read as the name line; later lines containing "<" are
        // read as the line holding number, birth date and expiry. Any exception, such as a line
        // shorter than a substring needs, stops parsing with the failed-scan message.
        try {
            var scannedName = ""
            var scannedName2 = ""
            var nameDone = false
            var nameDone2 = false
            if (!TextUtils.isEmpty(resultText)) {

                // Lines are handled in the recognised order, so the name line must come before the
                // number line for both to be read.
                val mSplitResult = resultText.split("\n")

                if (mSplitResult.isNotEmpty()) {
                    for (i in mSplitResult) {

                        val eachTextSplit = i.replace("\\s".toRegex(), "")

                        // Runs for the first "<" line only; once a name part is done, later lines
                        // go to the number branch.
                        if (eachTextSplit.contains("<") && !nameDone && !nameDone2) { // Name
                            var tmpEachTextSplit = eachTextSplit
                            var nameSecond = ""

                            // Strip the document type prefix
                            if (eachTextSplit.substring(0, 2) == "PK") {
                                // With "P<" only the P is removed, leaving a leading "<" that
                                // splits into an empty first part, which the loop skips.
                                tmpEachTextSplit = eachTextSplit.removeRange(0, 2)

                            } else if (eachTextSplit.substring(0, 2) == "P<") {
                                tmpEachTextSplit = eachTextSplit.removeRange(0, 1)
                            } else if (eachTextSplit.substring(0, 2).first().toString() == "P") {
                                tmpEachTextSplit = eachTextSplit.removeRange(0, 1)
                            }

                            // Worked example: "P<UTODOE<<JANE<ANN" becomes "<UTODOE<<JANE<ANN" and
                            // splits into "", "UTODOE", "", "JANE", "ANN". The first non-empty run
                            // up to an empty part forms scannedName ("UTODOE "), the next run
                            // forms nameSecond ("JANE ANN "). Country code and surname stay joined
                            // and are split at the end of the method.
                            val nameParts = tmpEachTextSplit.split("<")
                            for (j in nameParts.indices) {
                                if (!TextUtils.isEmpty(nameParts[j])) {
                                    if (!nameDone) {
                                        scannedName += nameParts[j] + " "

                                        // A run ends at the last part or just before an empty
                                        // part, so the "<<" separator closes the first run.
                                        nameDone =
                                            j + 1 == nameParts.size || TextUtils.isEmpty(nameParts[j + 1])
                                        continue
                                    }

                                    if (!nameDone2) {
                                        nameSecond += nameParts[j] + " "
                                        nameDone2 =
                                            j + 1 == nameParts.size || TextUtils.isEmpty(nameParts[j + 1])
                                        continue
                                    }

                                }
                            }

                            scannedName2 = nameSecond

                        } else if (eachTextSplit.contains("<")) {
                            // The first nine characters hold the passport number padded with "<";
                            // the loop trims the padding from both ends, so "A1234<<<<" gives
                            // "A1234".
                            val eachTextSub = eachTextSplit.substring(0, 9)

                            // Trim '<' fillers from both ends of the passport number
                            var start = 0
                            var end = eachTextSub.length - 1
                            var beginning = true

                            while (start <= end) {
                                val charBool =
                                    if (beginning) eachTextSub[start] == '<' else eachTextSub[end] == '<'
                                if (beginning) {
                                    if (!charBool) beginning = false else start++
                                } else {
                                    if (!charBool) break else end--
                                }
                            }

                            val scannedPassNum = eachTextSub.subSequence(start, end + 1).toString()
                            if (!TextUtils.isEmpty(scannedPassNum)) {
                                // Opens the passport section before filling it, so the scanned
                                // passport is validated and sent.
                                findViewById<RelativeLayout>(R.id.relAddPassport).callOnClick()
                                findViewById<EditText>(R.id.txtPassportNumber).setText(scannedPassNum.uppercase(Locale.ENGLISH))
                            }

                            // 6 char DOB
                            val dobResult = eachTextSplit.substring(13, 19)

                            if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
                                Log.wtf(TAG, "BDAY: $dobResult")
                            }

                            if (!TextUtils.isEmpty(dobResult)) {
                                try {
                                    val dobParse: Date? =
                                        SystemLib.bdayAndExpiryDateFormatter.parse(dobResult)

                                    // A birth date after the current moment is rejected: the error
                                    // shows, dateBday is cleared and calendarBirthday reset to
                                    // now. A valid one sets dateBday, the field and the Hijri
                                    // label, Joda's month being Calendar's month plus 1.
                                    if (dobParse != null && !TextUtils.isEmpty(SystemLib.simpleDateFormatter.format(dobParse))) {
                                        calendarBirthday.setTimeInMillis(dobParse.time)

                                        val today: Calendar = Calendar.getInstance()

                                        findViewById<TextInputLayout>(R.id.tlDob).isErrorEnabled = false
                                        findViewById<TextInputLayout>(R.id.tlDob).error = null

                                        if (calendarBirthday.getTime()
                                                .after(today.getTime()) || calendarBirthday.getTime() == today.getTime()
                                        ) {
                                            findViewById<TextInputLayout>(R.id.tlDob).isErrorEnabled = true
                                            findViewById<TextInputLayout>(R.id.tlDob).error = getString(R.string.invalid_date_of_birth)
                                            SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_new_passenger),
                                                getString(R.string.invalid_date_of_birth), -1)
                                            dateBday = null
                                            calendarBirthday = Calendar.getInstance()
                                            findViewById<EditText>(R.id.txtDob).setText("")
                                        } else {
                                            dateBday = calendarBirthday.time
                                            findViewById<EditText>(R.id.txtDob).setText(SystemLib.simpleDateFormatter2.format(calendarBirthday.time))

                                            val dt = DateTime(calendarBirthday.get(Calendar.YEAR),
                                                calendarBirthday.get(Calendar.MONTH) + 1,
                                                calendarBirthday.get(Calendar.DAY_OF_MONTH),
                                                0, 0, 0, 0)
                                                .withChronology(IslamicChronology.getInstance())
                                            findViewById<TextView>(R.id.tvwHijriDob).text = "Hijri: ${dt.dayOfMonth}/${dt.monthOfYear}/${dt.year}"
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) { // passport expiry date
                                Log.wtf(TAG, "Date of Expiry: ${eachTextSplit.substring(21, 27)}")
                            }

                            // Characters 21 to 26 hold the expiry. An expired date is flagged but
                            // still stored in dateExpiryPassport and shown, so validatePassport
                            // rejects it when saving.
                            if (!TextUtils.isEmpty(eachTextSplit.substring(21, 27))) {
                                val scannedExpiry: Date? = SystemLib.bdayAndExpiryDateFormatter.parse(
                                    eachTextSplit.substring(21, 27))

                                if (scannedExpiry != null) {
                                    val today = Calendar.getInstance()

                                    findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).isErrorEnabled = false
                                    findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).error = null

                                    calendarExpiryPassport.setTimeInMillis(scannedExpiry.time)
                                    if (calendarExpiryPassport.time.before(today.time)) {
                                        // If passport date expiry is invalid (expired)
                                        SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_new_passenger),
                                            getString(R.string.invalid_passport_date_expiry), -1)

                                        findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).isErrorEnabled = true
                                        findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).error =
                                            getString(R.string.invalid_passport_date_expiry)
                                    }
                                    dateExpiryPassport = calendarExpiryPassport.time
                                    findViewById<EditText>(R.id.txtPassportExpiryDate).setText(SystemLib.simpleDateFormatter2.format(
                                            dateExpiryPassport ?: Date()))
                                }
                            }
                        }
                    }
                }
            }

            Log.wtf(TAG, "Scanned name: $scannedName2 $scannedName")

            // scannedName starts with the three-letter issuing country, so substring(3) leaves the
            // surname: "UTODOE " gives "DOE " for the last name.
            if (!TextUtils.isEmpty(scannedName)) {
                findViewById<EditText>(R.id.txtLastName).setText(SystemLib.toTitleCase(scannedName.substring(3))) // Lastname should be first
            }
            if (!TextUtils.isEmpty(scannedName2)) {
                findViewById<EditText>(R.id.txtFirstName).setText(SystemLib.toTitleCase(scannedName2))
            }
            // Without a scanned name there is no country code to look up, so the method stops
            // here.
            if (TextUtils.isEmpty(scannedName))
                return

            // The three-letter code is matched against passportCodeList, and the first match's
            // two-letter code, lower-cased, selects both the passport issuing country and the
            // nationality from the maps. No match leaves both unchanged, and an empty list skips
            // the lookup.
            val alpha3Code = scannedName.substring(0, 3) // Gets country code

            if (!TextUtils.isEmpty(alpha3Code)) {
                if (passportCodeList.size > 0) {

                    // Filters searched Alpha 3 Code against fetched list
                    val passportCodeFound = passportCodeList.filter { code ->
                        TextUtils.equals(code.alpha3_code, alpha3Code) }

                    if (passportCodeFound.isNotEmpty()) {

                        selectedCountryPassport = lhmCountryIssuing[passportCodeFound.first().alpha2_code.lowercase(Locale.ENGLISH)]
                        if (!hasPassport)
                            findViewById<RelativeLayout>(R.id.relAddPassport).callOnClick()
                        setSelectedPassportIssuingCountry(selectedCountryPassport)

                        selectedNationality = lhmNationalities[passportCodeFound.first().alpha2_code.lowercase(Locale.ENGLISH)]
                        setSelectedNationality(selectedNationality)
                    }

                    Log.wtf(TAG, "ALPHA 3 Code: $alpha3Code")
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, e.message, e)
            SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_new_passenger),
                getString(R.string.failed_to_scan_passport), -1)
        }
    }

    override fun onBackPressed() {
        // In update mode, Yes saves the changes, closing the screen once saved, and No closes it
        // without saving.
        if(isUpdateMode) {
            // Yes saves only after validation passes; a failing form stays open with its errors
            // shown.
            SystemLib.displayQuestionMessage(this@NewPassengerActivity, "", getString(R.string.do_you_want_save_changes),
                getString(R.string.yes), getString(R.string.no), {
                    if (isGuestMode) {
                        if (validateGuestDetails()) updateGuest()
                    } else if (validatePassengerDetails()) {
                        updatePassenger()
                    }
                }, { finish() })
        }else{
            // Outside update mode back leaves without a prompt, dropping anything entered.
            super.onBackPressed()
        }
    }

    /**
     * Checks the passport section and reports every failure together. Number, expiry and issuing
     * country are required, and an expiry not after now is rejected.
     */
    private fun validatePassport(): Boolean {
        var isValid = true

        //Errores
        findViewById<TextInputLayout>(R.id.tlCountryPassport).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlPassportNumber).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlCountryPassport).error = null
        findViewById<TextInputLayout>(R.id.tlPassportNumber).error = null
        findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).error = null

        //Numero de pasaporte
        val txtPassportNumber = findViewById<EditText>(R.id.txtPassportNumber)
        if (txtPassportNumber.text.toString().trim { it <= ' ' } == "") {
            isValid = false
            findViewById<TextInputLayout>(R.id.tlPassportNumber).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlPassportNumber).error = getString(R.string.passport_required)
            findViewById<EditText>(R.id.txtPassportNumber).requestFocus()
        }

        //Fecha de expiración
        if (dateExpiryPassport == null) {
            isValid = false
            findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).error = getString(R.string.passport_expiry_date_required)
            findViewById<EditText>(R.id.txtPassportExpiryDate).requestFocus()
        }

        //Pais emisor de pasaporte
        val txtCountryPassport = findViewById<EditText>(R.id.txtCountryPassport)
        if ((txtCountryPassport.text.toString() == "") || (selectedCountryPassport == null)) {
            isValid = false
            findViewById<TextInputLayout>(R.id.tlCountryPassport).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlCountryPassport).error = getString(R.string.passport_issuing_is_required)
        }

        //Fecha de pasaporte de menos a hoy
        if(dateExpiryPassport != null) {
            // before(Date()) covers every past instant; equals matches only the same millisecond.
            // The expiring-soon label is hidden so it does not sit beside the expired error.
            if((dateExpiryPassport?.before(Date()) == true) || (dateExpiryPassport?.equals(Date()) == true)) {
                findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).isErrorEnabled = true
                findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).error = getString(R.string.passport_is_expired)
                findViewById<TextView>(R.id.tvwPassportExpiringSoon).hide()
                findViewById<EditText>(R.id.txtPassportExpiryDate).requestFocus()
                isValid = false
            }
        }

        // In update mode the server's required list marks fields again and appends their names to
        // strPassportErrors; these marks do not change isValid, which the checks above decide.
        if (isUpdateMode) {
            if (passenger?.required.isNullOrEmpty().not()) {
                passenger?.required?.forEach {
                    when (it.lowercase(Locale.getDefault())) {
                        "passport_expiration" -> {
                            dateExpiryPassport?.let {
                                if (it.before(Date())) {
                                    findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).isErrorEnabled = true
                                    findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).error = getString(R.string.passport_is_expired)
                                    findViewById<TextView>(R.id.tvwPassportExpiringSoon).hide()
                                    strPassportErrors += "passport_expiration,"
                                }
                            }
                        }
                        "passport_number" -> {
                            if (findViewById<EditText>(R.id.txtPassportNumber).text.toString().trim { it <= ' ' } == "") {
                                findViewById<TextInputLayout>(R.id.tlPassportNumber).isErrorEnabled = true
                                findViewById<TextInputLayout>(R.id.tlPassportNumber).error =
                                    getString(R.string.passport_no_required)
                                strPassportErrors += "passport_number,"
                            }
                        }
                        "passport_issuing_country" -> {
                            val txtCountryPassport = findViewById<EditText>(R.id.txtCountryPassport)
                            if ((txtCountryPassport.text.toString() == "") || (selectedCountryPassport == null)) {
                                findViewById<TextInputLayout>(R.id.tlCountryPassport).isErrorEnabled = true
                                findViewById<TextInputLayout>(R.id.tlCountryPassport).error =
                                    getString(R.string.passport_issuing_is_required)
                                strPassportErrors += "passport_issuing_country,"
                            }
                        }
                    }
                }
            }
        }

        // On failure the form scrolls to the bottom and the passport section is shown so its
        // errors can be seen.
        if (!isValid) {
            //Regresar a vista Pasaporte
            findViewById<ScrollView>(R.id.scrollPassenger).fullScroll(View.FOCUS_DOWN)
            findViewById<RelativeLayout>(R.id.relAddPassport).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relPassport).visibility = View.VISIBLE
        }
        return isValid
    }

    // Fills the passport fields from the passenger and shows the errors for the passport inputs
    private fun setPassportDetails() {
        // Does nothing unless the passenger has a passport number.
        passenger?.let {
            if (!TextUtils.isEmpty(it.passport_number)) {
                // In update mode, mark that the passenger already has a passport
                if (isUpdateMode) hasPassport = true

                // Shows the filled passport section in place of the add row.
                findViewById<RelativeLayout>(R.id.relAddPassport).isGone = true
                findViewById<RelativeLayout>(R.id.relPassport).isVisible = true

                val strExpiration = it.passport_expiration
                // Expects yyyy-MM-dd; a non-numeric part becomes 0 and then no date is set, so
                // "0000-00-00" leaves dateExpiryPassport unchanged.
                val ss = strExpiration?.split("-")?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                val year = ss?.first()?.toIntOrNull() ?: 0 // 2012-09-01
                val month = ss?.get(1)?.toIntOrNull() ?: 0
                val day = ss?.get(2)?.toIntOrNull() ?: 0

                if (year != 0 && month != 0 && day != 0 ) {
                    calendarExpiryPassport.set(year, month - 1, day)
                    dateExpiryPassport = calendarExpiryPassport.time

                    // Show the date of the passport
                    findViewById<EditText>(R.id.txtPassportExpiryDate).setText(
                        SystemLib.simpleDateFormatter2.format(
                            dateExpiryPassport ?: Date()
                        )
                    )
                }

                // Remove previous errors
                findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).isErrorEnabled = false
                findViewById<TextInputLayout>(R.id.tlPassportNumber).isErrorEnabled = false
                findViewById<TextInputLayout>(R.id.tlCountryPassport).isErrorEnabled = false
                findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).error = null
                findViewById<TextInputLayout>(R.id.tlPassportNumber).error = null
                findViewById<TextInputLayout>(R.id.tlCountryPassport).error = null

                // Set the issuing country
                val issuingCountry = it.passport_issuing_country
                val passportNo = it.passport_number
                // The issuing country is looked up by lowercase code; an unknown code leaves the
                // field empty and selectedCountryPassport null.
                if (issuingCountry != null && passportNo != null && issuingCountry != ""){
                    selectedCountryPassport = lhmCountryIssuing[issuingCountry.lowercase(Locale.ENGLISH)]
                    selectedCountryPassport?.apply {
                        findViewById<EditText>(R.id.txtCountryPassport).setText(country)
                    }
                }

                // Set the Passport no.
                if (passportNo != null && passportNo != "") {
                    findViewById<EditText>(R.id.txtPassportNumber).setText(passportNo)
                }

                // Runs only when the server listed required fields and strPassportErrors already
                // holds names. E.g. "passport_number,passport_expiration," becomes
                // "passport_number,passport_expiration", and both fields get their errors.
                if (!it.required.isNullOrEmpty() && strPassportErrors != "") {
                    // we know we have some errors
                    // Strip the last comma
                    strPassportErrors = strPassportErrors.substring(0, strPassportErrors.length - 1)

                    // Go through the errors one at a time
                    val arrErrors = strPassportErrors.split(",").dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    var scroll = false

                    for (error in arrErrors) {
                        when (error) {
                            "passport_number" -> {
                                val tl = findViewById<TextInputLayout>(R.id.tlPassportNumber)
                                tl.isErrorEnabled = true
                                tl.error = getString(R.string.passport_no_required)
                                findViewById<EditText>(R.id.txtPassportNumber).requestFocus()
                                scroll = true
                            }
                            "passport_issuing_country" -> {
                                val tl = findViewById<TextInputLayout>(R.id.tlCountryPassport)
                                tl.isErrorEnabled = true
                                tl.error = getString(R.string.passport_issuing_is_required)
                                findViewById<EditText>(R.id.txtCountryPassport).requestFocus()
                                scroll = true
                            }
                            "passport_expiration" -> {
                                val tl = findViewById<TextInputLayout>(R.id.tlPassportExpiryDate)
                                tl.isErrorEnabled = true
                                tl.error = getString(R.string.passport_is_expired)
                                findViewById<TextView>(R.id.tvwPassportExpiringSoon).hide()
                                findViewById<EditText>(R.id.txtPassportExpiryDate).requestFocus()
                                scroll = true
                            }
                        }
                    }

                    // A stored expiry of "0000-00-00" is treated as missing and flagged as
                    // required.
                    if (it.passport_expiration == "0000-00-00") {
                        findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).isErrorEnabled =
                            true

                        findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).error =
                            getString(R.string.passport_expiry_date_required)
                        findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).requestFocus()
                        scroll = true
                    }

                    if (scroll) {
                        findViewById<ScrollView>(R.id.scrollPassenger).fullScroll(View.FOCUS_DOWN)
                    }
                }
            }
        }
    }

    /**
     * Fills the ID section from the passenger when it has an ID number; otherwise the section
     * keeps its add state.
     */
    private fun setIdentificationDetails() {
        if (passenger?.id_number != null && !TextUtils.isEmpty(passenger?.id_number)) {
            val rl = findViewById<RelativeLayout>(R.id.relAddIdentification)
            rl.visibility = View.GONE
            val rId = findViewById<RelativeLayout>(R.id.relIdentification)
            rId.visibility = View.VISIBLE
            if (isUpdateMode) {
                hasIdentification = true
            }

            // Expiration is stored as yyyy-MM-dd
            val strDate = passenger?.id_expiration?.split("-".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
            // getOrNull and toIntOrNull turn a short or non-numeric string into zeros, so
            // "0000-00-00" or an empty string sets no date.
            val year: Int = strDate?.firstOrNull()?.toIntOrNull() ?: 0
            val month: Int = strDate?.getOrNull(1)?.toIntOrNull() ?: 0
            val day: Int = strDate?.getOrNull(2)?.toIntOrNull() ?: 0
            if (year != 0 && month != 0 && day != 0) {
                calendarExpiryIdentification.set(year, month - 1, day)
                dateExpiryIdentification = calendarExpiryIdentification.time
                findViewById<EditText>(R.id.txtIdExpiryDate).setText(SystemLib.simpleDateFormatter2.format(dateExpiryIdentification ?: Date()))
            }

            // Looked up by lowercase code; an unknown code leaves the country field empty.
            if (passenger?.id_issuing_country != null && passenger?.id_number != null && passenger?.id_issuing_country != "") {
                selectedCountryIssuingID = lhmCountryIssuing[passenger?.id_issuing_country?.lowercase(Locale.ENGLISH)]
                if (selectedCountryIssuingID != null)
                    findViewById<EditText>(R.id.txtIdCountryIssuing).setText(selectedCountryIssuingID?.country)
            }

            if (passenger?.id_number != null && passenger?.id_number != "")
                findViewById<EditText>(R.id.txtIdNumber).setText(passenger?.id_number)

            // A stored "0000-00-00" expiry is flagged as required and the form scrolls down to it.
            if (passenger?.id_expiration == "0000-00-00") {
                findViewById<TextInputLayout>(R.id.tlIdExpiryDate).isErrorEnabled = true
                findViewById<TextInputLayout>(R.id.tlIdExpiryDate).error = getString(R.string.id_expiry_date_required)

                findViewById<Button>(R.id.btnSavePassenger).requestFocus()
                findViewById<ScrollView>(R.id.scrollPassenger).fullScroll(View.FOCUS_DOWN)
            }
        }
    }

    /**
     * Checks the ID section, collecting every failure. The number rule follows the selected
     * nationality: Saudi numbers go through isInvalidNationalID, GCC numbers through
     * isInvalidIqama, and other nationalities only need a non-empty number.
     */
    private fun validateIdentification(): Boolean {
        var valid = true
        findViewById<TextInputLayout>(R.id.tlIdNumber).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlIdExpiryDate).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlCountryIdentification).isErrorEnabled = false

        // Clear previous error messages
        findViewById<TextInputLayout>(R.id.tlIdNumber).error = null
        findViewById<TextInputLayout>(R.id.tlIdExpiryDate).error = null
        findViewById<TextInputLayout>(R.id.tlCountryIdentification).error = null

        // Validate ID number
        val idNumber = findViewById<EditText>(R.id.txtIdNumber).text.toString().trim { it <= ' ' }
        // The else-if chain shows only the first failing number rule.
        if (idNumber.isEmpty()) {
            findViewById<TextInputLayout>(R.id.tlIdNumber).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlIdNumber).error = getString(R.string.id_no_required)
            findViewById<EditText>(R.id.txtIdNumber).requestFocus()
            valid = false
        } else if (isSaudiArabinCitizen() && isInvalidNationalID(idNumber)) {
            findViewById<TextInputLayout>(R.id.tlIdNumber).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlIdNumber).error = getString(R.string.invalid_national_id_or_iqama)
            findViewById<EditText>(R.id.txtIdNumber).requestFocus()
            valid = false
        } else if (isGccCitizen() && isInvalidIqama(idNumber)) {
            findViewById<TextInputLayout>(R.id.tlIdNumber).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlIdNumber).error = getString(R.string.invalid_national_id_or_iqama)
            findViewById<EditText>(R.id.txtIdNumber).requestFocus()
            valid = false
        }

        // Validate expiry date
        val idExpiryDate = findViewById<EditText>(R.id.txtIdExpiryDate).text.toString()
        if (idExpiryDate.isEmpty()) {
            findViewById<TextInputLayout>(R.id.tlIdExpiryDate).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlIdExpiryDate).error = getString(R.string.id_expiry_date_required)
            findViewById<EditText>(R.id.txtIdExpiryDate).requestFocus()
            valid = false
        }
        // An expiry earlier than this moment is expired; an unset date fails only through the
        // empty-field check above.
        if (dateExpiryIdentification?.before(Date()) == true) {
            findViewById<TextInputLayout>(R.id.tlIdExpiryDate).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlIdExpiryDate).error = getString(R.string.id_is_expired)
            findViewById<TextView>(R.id.tvwIdExpiringSoon).hide()
            findViewById<EditText>(R.id.txtIdExpiryDate).requestFocus()
            valid = false
        }

        // Validate country issuing
        if (selectedCountryIssuingID == null || findViewById<EditText>(R.id.txtIdCountryIssuing).text.toString().isEmpty()) {
            findViewById<TextInputLayout>(R.id.tlCountryIdentification).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlCountryIdentification).error = getString(R.string.country_issuing_is_required)
            valid = false
        }

        // In update mode a listed "id_expiration" always shows the expiry error and appends to
        // strIdErrors, and any non-empty required list keeps the ID section visible; these marks
        // do not change valid.
        if (isUpdateMode && passenger != null) {
            if (!passenger?.required.isNullOrEmpty()) {
                for (fieldString in passenger?.required ?: emptyList()) {
                    when (fieldString.lowercase(Locale.getDefault())) {
                        "id_expiration" -> {
                            findViewById<TextInputLayout>(R.id.tlIdExpiryDate).isErrorEnabled = true
                            findViewById<TextInputLayout>(R.id.tlIdExpiryDate).error = getString(R.string.id_expiry_date_required)
                            strIdErrors += "id_expiration,"
                        }
                    }
                }
                findViewById<RelativeLayout>(R.id.relAddIdentification).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relIdentification).visibility = View.VISIBLE
            }
        }
        // On failure the form scrolls down and the ID section stays visible.
        if (!valid)
        {
            findViewById<ScrollView>(R.id.scrollPassenger).fullScroll(View.FOCUS_DOWN)
            findViewById<RelativeLayout>(R.id.relIdentification).visibility = View.VISIBLE // to show the error msg
        }
        return valid
    }

    /**
     * Returns true for a bad number: "1234567890" passes, while "2234567890" or the nine-character
     * "123456789" fails.
     */
    private fun isInvalidNationalID(nationalID: String): Boolean {
        // Saudi national IDs are 10 characters long and start with 1
        return nationalID.length != 10 || !nationalID.startsWith("1")
    }

    /**
     * Ten characters starting with "2": "2123456789" passes and "1123456789" fails.
     * validateIdentification applies it to GCC nationals.
     */
    private fun isInvalidIqama(iqama: String): Boolean {
        return iqama.length != 10 || !iqama.startsWith("2")
    }

    /**
     * Compares the lowercase code from the nationality map; a null nationality is not Saudi.
     */
    private fun isSaudiArabinCitizen(): Boolean {
        return selectedNationality?.countryCode == "sa"
    }
    /**
     * The five GCC codes other than Saudi Arabia, which isSaudiArabinCitizen checks separately.
     */
    private fun isGccCitizen(): Boolean {
        return listOf("ae", "qa", "bh", "kw", "om").contains(selectedNationality?.countryCode)
    }

    /**
     * Shows the birth-date bottom sheet. Years run from minDate's year to maxDate's, and the day
     * and month wheels are re-bounded on every change to keep dates up to today; the Set button
     * still rejects a date later than now. The choice is written into calendarBirthday and, when
     * accepted, into dateBday and the field.
     */
    private fun displayDobDatePicker(maxDate: Calendar, minDate: Calendar, calendarDefault: Calendar) {
        val mBottomSheetDialog = BottomSheetDialog(this)
        val sheetView: View = layoutInflater.inflate(R.layout.day_month_year_picker_dialog_layout, null)
        mBottomSheetDialog.setContentView(sheetView)
        val curCalendar = Calendar.getInstance(Locale.US)
        val month = calendarDefault.get(Calendar.MONTH)
        // _year holds maxDate's month counted from 1 and caps the month wheel in the first layout.
        val _year = maxDate.get(Calendar.MONTH) + 1
        // With Arabic as the app language the process-wide default locale is set to English here,
        // and it stays so afterwards.
        if (FlyAkeedApp.getInstance()!!.defaultLang == "ar") {
            Locale.setDefault(Locale("en"))
        }
        val monthNumberPicker = sheetView.findViewById<View>(R.id.picker_month) as NumberPicker
        val yearNumberPicker = sheetView.findViewById<View>(R.id.picker_year) as NumberPicker
        val dayNumberPicker = sheetView.findViewById<View>(R.id.picker_day) as NumberPicker
        val btnSetDate = sheetView.findViewById<Button>(R.id.btnSetDate)
        val btnCancel = sheetView.findViewById<Button>(R.id.btnCancel)
        val btnHijri = sheetView.findViewById<Button>(R.id.btnHijri)
        yearNumberPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        monthNumberPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        dayNumberPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        yearNumberPicker.wrapSelectorWheel = true
        monthNumberPicker.wrapSelectorWheel = true
        dayNumberPicker.wrapSelectorWheel = true
        yearNumberPicker.minValue = minDate.get(Calendar.YEAR)
        yearNumberPicker.maxValue = maxDate.get(Calendar.YEAR)
        yearNumberPicker.value = calendarDefault.get(Calendar.YEAR)
        monthNumberPicker.minValue = 1
        monthNumberPicker.maxValue = _year
        dayNumberPicker.minValue = 1
        dayNumberPicker.maxValue = maxDate.get(Calendar.DATE)
        dayNumberPicker.value = calendarDefault.get(Calendar.DATE)
        // When the default lies outside the current month, the wheels are re-bounded for that
        // month: days span the month's length, capped at today in the current month, and months
        // reach 12 unless it is the current year. A default of 17 May 1990 allows days 1..31 and
        // months 1..12.
        if (calendarDefault.get(Calendar.YEAR) != curCalendar.get(Calendar.YEAR) || calendarDefault.get(Calendar.MONTH) != curCalendar.get(Calendar.MONTH)) {
            val year = calendarDefault.get(Calendar.YEAR)
            val month = calendarDefault.get(Calendar.MONTH) + 1
            val day = calendarDefault.get(Calendar.DAY_OF_MONTH)
            val monthCalendar = GregorianCalendar(year, month - 1, day)
            val minDay = monthCalendar.getActualMinimum(Calendar.DAY_OF_MONTH)
            val daysInMonth = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            if (year == curCalendar.get(Calendar.YEAR) && month == (curCalendar.get(Calendar.MONTH) + 1)) {
                val maxDay = curCalendar.get(Calendar.DAY_OF_MONTH)
                dayNumberPicker.maxValue = maxDay
            } else {
                dayNumberPicker.maxValue = daysInMonth
            }
            dayNumberPicker.minValue = minDay
            if (year == curCalendar.get(Calendar.YEAR)) {
                monthNumberPicker.maxValue = maxDate.get(Calendar.MONTH) + 1
            } else {
                monthNumberPicker.maxValue = 12
            }
            dayNumberPicker.value = day
        }
        monthNumberPicker.value = month + 1
        // On month change the day range becomes 1..today from the current month on in the current
        // year, otherwise the month's length; moving to February 2021 with day 15 selected gives
        // 1..28. A day above the new maximum is pulled down to it.
        monthNumberPicker.setOnValueChangedListener { picker: NumberPicker?, oldVal: Int, newVal: Int ->
            var day = dayNumberPicker.value
            val monthLocale = monthNumberPicker.value
            val c = Calendar.getInstance()
            val year: Int
            val month: Int
            if (yearNumberPicker.value > 0) {
                year = yearNumberPicker.value
                month = monthNumberPicker.value
            } else {
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH] + 1
            }
            var minDay = 1
            if (year == curCalendar.get(Calendar.YEAR) && monthLocale >= curCalendar.get(Calendar.MONTH) + 1) {
                val maxDay = curCalendar.get(Calendar.DAY_OF_MONTH)
                dayNumberPicker.minValue = minDay
                dayNumberPicker.maxValue = maxDay
            } else {
                val testMyCal = GregorianCalendar(year, month - 1, day)
                minDay = testMyCal.getActualMinimum(Calendar.DAY_OF_MONTH)
                val daysInMonth = testMyCal.getActualMaximum(Calendar.DAY_OF_MONTH)
                dayNumberPicker.minValue = minDay
                dayNumberPicker.maxValue = daysInMonth
            }
            // After the range changes, any day other than 1 is kept within the new range.
            if (day != 1) {
                day = day.coerceIn(dayNumberPicker.minValue, dayNumberPicker.maxValue)
                dayNumberPicker.value = day
            }
        }
        // On year change months are capped at maxDate's month in maxDate's year and at 12
        // otherwise, and the day range is recomputed as for a month change using the new year.
        yearNumberPicker.setOnValueChangedListener { picker: NumberPicker?, oldVal: Int, newVal: Int ->
            var day = dayNumberPicker.value
            val monthOfYear = monthNumberPicker.value
            val c = GregorianCalendar(yearNumberPicker.value, monthNumberPicker.value - 1, day)
            val minDay = c.getActualMinimum(Calendar.DAY_OF_MONTH)
            val maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH)
            // In the last selectable year, months after the max date are not selectable
            if (yearNumberPicker.value != maxDate.get(Calendar.YEAR)) {
                monthNumberPicker.maxValue = 12
            } else {
                monthNumberPicker.maxValue = maxDate.get(Calendar.MONTH) + 1
            }
            if (yearNumberPicker.value >= curCalendar.get(Calendar.YEAR) && monthOfYear >= curCalendar.get(Calendar.MONTH) + 1) {
                val daysInMonth = curCalendar.get(Calendar.DAY_OF_MONTH)
                dayNumberPicker.minValue = minDay
                dayNumberPicker.maxValue = daysInMonth
            } else {
                dayNumberPicker.minValue = minDay
                dayNumberPicker.maxValue = maxDay
            }
            if (day != 1) {
                day = day.coerceIn(dayNumberPicker.minValue, dayNumberPicker.maxValue)
                dayNumberPicker.value = day
            }
        }
        btnCancel.setOnClickListener { v: View? -> mBottomSheetDialog.dismiss() }
        // Closes the sheet and switches to the Hijri input by clicking the form's Hijri button.
        btnHijri.setOnClickListener { view: View? ->
            mBottomSheetDialog.dismiss()
            findViewById<Button>(R.id.btnHijriDob).callOnClick()
        }
        // The wheels and the sheet are copied into the listener's fields when it is created;
        // onClick reads their values at click time.
        btnSetDate.setOnClickListener(object : View.OnClickListener {
            private val yearPicker: NumberPicker
            private val monthPicker: NumberPicker
            private val dayPicker: NumberPicker
            private val bottomSheetDialog: BottomSheetDialog

            init {
                yearPicker = yearNumberPicker
                monthPicker = monthNumberPicker
                dayPicker = dayNumberPicker
                bottomSheetDialog = mBottomSheetDialog
            }

            override fun onClick(view: View) {
                val yearValue = yearPicker.value
                val monthValue = monthPicker.value
                val dayValue = dayPicker.value
                // calendarBirthday is updated before the check, so even a rejected date becomes
                // the wheel's default next time.
                calendarBirthday[yearValue, monthValue - 1] = dayValue
                val localCalendar = Calendar.getInstance()
                val currentDate = localCalendar.time
                (findViewById<View>(R.id.tlDob) as TextInputLayout).isErrorEnabled = false
                (findViewById<View>(R.id.tlDob) as TextInputLayout).error = null
                val selectedDate = calendarBirthday.time
                // A date later than now, or equal to it, is rejected with an error and the sheet
                // stays open for another choice.
                if (selectedDate.after(currentDate) || calendarBirthday.time == currentDate) {
                    (findViewById<View>(R.id.tlDob) as TextInputLayout).isErrorEnabled = true
                    (findViewById<View>(R.id.tlDob) as TextInputLayout).error = getString(R.string.invalid_date_of_birth)
                    SystemLib.showSnackBarError(findViewById<View>(R.id.activity_new_passenger) as RelativeLayout, getString(R.string.invalid_date_of_birth), Snackbar.LENGTH_SHORT)
                } else {
                    // monthValue is already 1-based as Joda expects; the Islamic date fills the
                    // Hijri label.
                    val islamicCalendar = DateTime(/*Year*/calendarBirthday[Calendar.YEAR], /*Month*/monthValue, /*Day of month*/calendarBirthday[Calendar.DATE], 0, 0, 0, 0).withChronology(IslamicChronology.getInstance() as Chronology)
                    findViewById<TextView>(R.id.tvwHijriDob).text = "Hijri: " + islamicCalendar.dayOfMonth + "/" + islamicCalendar.monthOfYear + "/" + islamicCalendar.year
                    dateBday = calendarBirthday.time
                    findViewById<EditText>(R.id.txtDob).setText(SystemLib.simpleDateFormatter2.format(calendarBirthday.time))
                    (findViewById<View>(R.id.tlDob) as TextInputLayout).isErrorEnabled = false
                    (findViewById<View>(R.id.tlDob) as TextInputLayout).error = null
                    bottomSheetDialog.dismiss()
                }
            }
        })
        mBottomSheetDialog.show()
    }

    /**
     * Passport expiry bottom sheet with years from now to 30 years ahead. Its Set button accepts
     * only dates not before now; anything earlier is flagged and the sheet stays open.
     */
    private fun displayPassportExpiryDatePicker(maxDate: Calendar, minDate: Calendar, calendarDefault: Calendar) {
        val mBottomSheetDialog = BottomSheetDialog(this)
        val sheetView: View = layoutInflater.inflate(R.layout.day_month_year_picker_dialog_layout, null)
        mBottomSheetDialog.setContentView(sheetView)
        val curCalendar = Calendar.getInstance(Locale.US)
        if (FlyAkeedApp.getInstance()!!.defaultLang == "ar") {
            Locale.setDefault(Locale("en"))
        }
        val monthNumberPicker = sheetView.findViewById<View>(R.id.picker_month) as NumberPicker
        val yearNumberPicker = sheetView.findViewById<View>(R.id.picker_year) as NumberPicker
        val dayNumberPicker = sheetView.findViewById<View>(R.id.picker_day) as NumberPicker
        val btnSetDate = sheetView.findViewById<Button>(R.id.btnSetDate)
        val btnCancel = sheetView.findViewById<Button>(R.id.btnCancel)
        val btnHijri = sheetView.findViewById<Button>(R.id.btnHijri)
        yearNumberPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        monthNumberPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        dayNumberPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        yearNumberPicker.wrapSelectorWheel = true
        monthNumberPicker.wrapSelectorWheel = true
        dayNumberPicker.wrapSelectorWheel = true
        yearNumberPicker.minValue = minDate.get(Calendar.YEAR)
        yearNumberPicker.maxValue = maxDate.get(Calendar.YEAR)
        yearNumberPicker.value = calendarDefault.get(Calendar.YEAR)
        // Months span minDate's month to 12, and days run from the default's day to its month's
        // length, until the block below or the listeners change them.
        monthNumberPicker.maxValue = curCalendar.getActualMaximum(Calendar.MONTH) + 1
        monthNumberPicker.minValue = minDate.get(Calendar.MONTH) + 1
        monthNumberPicker.value = calendarDefault.get(Calendar.MONTH) + 1
        dayNumberPicker.minValue = calendarDefault.get(Calendar.DAY_OF_MONTH)
        dayNumberPicker.maxValue = calendarDefault.getActualMaximum(Calendar.DAY_OF_MONTH)
        dayNumberPicker.value = calendarDefault.get(Calendar.DAY_OF_MONTH)
        // For a default outside the current month: in the current year days start at today and
        // months at the current month, otherwise the whole month is open. A default of 15 March
        // 2030 gives months 1..12 and days 1..31 with 15 selected.
        if (calendarDefault.get(Calendar.YEAR) != curCalendar.get(Calendar.YEAR) || calendarDefault.get(Calendar.MONTH) != curCalendar.get(Calendar.MONTH)) {
            val year = calendarDefault.get(Calendar.YEAR)
            val month = calendarDefault.get(Calendar.MONTH) + 1
            val day = calendarDefault.get(Calendar.DAY_OF_MONTH)
            val monthCalendar = GregorianCalendar(year, month - 1, day)
            // Get the minimum day in the month given and store as min day (Where minimum day would be most possibly = 01)
            val minDay = monthCalendar.getActualMinimum(Calendar.DAY_OF_MONTH)
            // Get the maximum day in the month given (end of month)
            val daysInMonth = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            val currentMonthNumber = curCalendar.get(Calendar.MONTH) + 1
            val currentDay = curCalendar.get(Calendar.DAY_OF_MONTH)
            if (year == curCalendar.get(Calendar.YEAR) && month <= currentMonthNumber) {
                dayNumberPicker.minValue = curCalendar.get(Calendar.DAY_OF_MONTH)
                dayNumberPicker.value = currentDay
            } else {
                dayNumberPicker.minValue = minDay
                dayNumberPicker.value = day
            }
            if (year == curCalendar.get(Calendar.YEAR)) {
                monthNumberPicker.minValue = curCalendar.get(Calendar.MONTH) + 1
            } else {
                monthNumberPicker.minValue = 1
            }
            monthNumberPicker.value = month
        }

        // On month change the day range is today..31 in the current month, otherwise the month's
        // length; then the selected day moves one step, down by one when above 1, else up by one.
        // Day 15 in a later month becomes 14.
        monthNumberPicker.setOnValueChangedListener { numberPicker, i, i1 ->
            var day = dayNumberPicker.value
            val monthLocale = monthNumberPicker.value
            val c = Calendar.getInstance()
            val year: Int
            val month: Int
            if (yearNumberPicker.value > 0) {
                year = yearNumberPicker.value
                month = monthNumberPicker.value
            } else {
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH] + 1
            }
            if (year == curCalendar.get(Calendar.YEAR) && monthLocale == curCalendar.get(Calendar.MONTH) + 1) {
                val minDay = curCalendar.get(Calendar.DAY_OF_MONTH)
                val maxDay = 31
                dayNumberPicker.minValue = minDay
                day = minDay
                dayNumberPicker.maxValue = maxDay
            } else {
                val testMyCal = GregorianCalendar(year, month - 1, day)
                val minDay = testMyCal.getActualMinimum(Calendar.DAY_OF_MONTH)
                val daysInMonth = testMyCal.getActualMaximum(Calendar.DAY_OF_MONTH)
                dayNumberPicker.minValue = minDay
                dayNumberPicker.maxValue = daysInMonth
            }
            if (day != 1 && dayNumberPicker.value > 1) {
                dayNumberPicker.value = day - 1
            } else {
                dayNumberPicker.value = day + 1
            }
        }
        // On year change the current year starts months at the current month and selects it; the
        // day is reset to the range's minimum, today or the month's first, and then moves one step
        // as in the month listener.
        yearNumberPicker.setOnValueChangedListener { numberPicker, i, i1 ->
            var day = dayNumberPicker.value
            val monthOfYearLocale = monthNumberPicker.value
            val yearLocale = yearNumberPicker.value
            val c = GregorianCalendar(yearNumberPicker.value, monthNumberPicker.value - 1, day)
            val minDay = c.getActualMinimum(Calendar.DAY_OF_MONTH)
            val maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH)
            if (yearNumberPicker.value == curCalendar.get(Calendar.YEAR)) {
                val currentMonth = curCalendar.get(Calendar.MONTH) + 1
                monthNumberPicker.minValue = currentMonth
                monthNumberPicker.value = currentMonth
            } else {
                monthNumberPicker.minValue = 1
            }
            if (yearLocale == curCalendar.get(Calendar.YEAR) && monthOfYearLocale == curCalendar.get(Calendar.MONTH) + 1) {
                val currentDay = curCalendar.get(Calendar.DAY_OF_MONTH)
                dayNumberPicker.minValue = currentDay
                day = currentDay
                dayNumberPicker.value = day
            } else {
                dayNumberPicker.minValue = minDay
                day = minDay
                dayNumberPicker.value = day
                dayNumberPicker.maxValue = maxDay
            }

            if (day != 1 && dayNumberPicker.value > 1) {
                dayNumberPicker.value = day - 1
            } else {
                dayNumberPicker.value = day + 1
            }
        }
        btnCancel.setOnClickListener { v: View? -> mBottomSheetDialog.dismiss() }
        // Closes the sheet and switches to the Hijri passport-expiry input.
        btnHijri.setOnClickListener { view: View? ->
            mBottomSheetDialog.dismiss()
            findViewById<Button>(R.id.btnPassportExpiryHijri).callOnClick()
        }
        btnSetDate.setOnClickListener(object : View.OnClickListener {
            private val yearPicker: NumberPicker
            private val monthPicker: NumberPicker
            private val dayPicker: NumberPicker
            private val bottomSheetDialog: BottomSheetDialog

            init {
                yearPicker = yearNumberPicker
                monthPicker = monthNumberPicker
                dayPicker = dayNumberPicker
                bottomSheetDialog = mBottomSheetDialog
            }

            override fun onClick(view: View) {
                val localCalendar = Calendar.getInstance()
                val yearValue = yearPicker.value
                val monthValue = monthPicker.value
                val dayValue = dayPicker.value
                // Writes the choice into calendarExpiryPassport before checking it, so a rejected
                // date becomes the next default.
                calendarExpiryPassport[yearValue, monthValue - 1] = dayValue
                val selectedDate = calendarExpiryPassport.time
                val currentDate = localCalendar.time
                // A date before now is rejected and the sheet stays open; a valid one sets
                // dateExpiryPassport and the field and closes the sheet.
                if (selectedDate.before(currentDate)) {
                    SystemLib.showSnackBarError(findViewById<View>(R.id.activity_new_passenger) as RelativeLayout, getString(R.string.invalid_passport_date_expiry), Snackbar.LENGTH_SHORT)
                    (findViewById<View>(R.id.tlPassportExpiryDate) as TextInputLayout).isErrorEnabled = true
                    (findViewById<View>(R.id.tlPassportExpiryDate) as TextInputLayout).error = getString(R.string.invalid_passport_date_expiry)
                } else {
                    dateExpiryPassport = calendarExpiryPassport.time
                    findViewById<EditText>(R.id.txtPassportExpiryDate).setText(SystemLib.simpleDateFormatter2.format(dateExpiryPassport ?: Date()));
                    (findViewById<View>(R.id.tlPassportExpiryDate) as TextInputLayout).isErrorEnabled = false
                    (findViewById<View>(R.id.tlPassportExpiryDate) as TextInputLayout).error = null
                    bottomSheetDialog.dismiss()
                }
            }
        })
        mBottomSheetDialog.show()
    }

    /**
     * Displays a bottom-sheet date picker for the identification expiry date,
     * constraining selectable values between [minDate] and [maxDate].
     *
     * @param minDate Earliest selectable date (typically today).
     * @param maxDate Latest selectable date (typically today + 30 years).
     * @param calendarDefault Initial calendar position loaded in the picker.
     */
    private fun displayIdExpiryDatePicker(maxDate: Calendar, minDate: Calendar, calendarDefault: Calendar) {

        val bottomSheetDialog   = BottomSheetDialog(this)
        val view                = layoutInflater.inflate(R.layout.day_month_year_picker_dialog_layout, null)
        bottomSheetDialog.setContentView(view)

        // Reference for today; its year and month decide when the day wheel must start at today's
        // date.
        val mCalendar           = Calendar.getInstance(Locale.US)
        val objDP               = FlyAkeedApp.getInstance()!!
        val default_language    = objDP.getDefaultLang()

        // With Arabic as the app language, switch the default locale to English.
        if (default_language == "ar") {
            Locale.setDefault(Locale("en"))
        }

        val mPickerMonth                = view.findViewById<NumberPicker>(R.id.picker_month)
        val mPickerYear                 = view.findViewById<NumberPicker>(R.id.picker_year)
        val mPickerDay                  = view.findViewById<NumberPicker>(R.id.picker_day)
        val mBtnSetDate                 = view.findViewById<Button>(R.id.btnSetDate)
        val mBtnCancel                  = view.findViewById<Button>(R.id.btnCancel)
        val mBtnHijri                   = view.findViewById<Button>(R.id.btnHijri)

        mPickerYear.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
        mPickerMonth.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
        mPickerDay.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)

        mPickerYear.wrapSelectorWheel  = true
        mPickerMonth.wrapSelectorWheel = true
        mPickerDay.wrapSelectorWheel   = true

        mPickerYear.setMinValue(minDate.get(Calendar.YEAR))
        mPickerYear.setMaxValue(maxDate.get(Calendar.YEAR))
        mPickerYear.setValue(calendarDefault.get(Calendar.YEAR))

        // Months span minDate's month to 12 and days the default's day to its month's length,
        // until the block below or the listeners change them.
        mPickerMonth.setMaxValue(mCalendar.getActualMaximum(Calendar.MONTH) + 1)
        mPickerMonth.setMinValue(minDate.get(Calendar.MONTH) + 1)
        mPickerMonth.setValue(calendarDefault.get(Calendar.MONTH) + 1)

        mPickerDay.setMinValue(calendarDefault.get(Calendar.DAY_OF_MONTH))
        mPickerDay.setMaxValue(calendarDefault.getActualMaximum(Calendar.DAY_OF_MONTH))
        mPickerDay.setValue(calendarDefault.get(Calendar.DAY_OF_MONTH))

        // For a default outside the current month: a default in the current year at or before this
        // month starts days at today; otherwise days start at the month's first with the default
        // day selected. Months start at the current month only in the current year.
        if (calendarDefault.get(Calendar.YEAR) != mCalendar.get(Calendar.YEAR) || calendarDefault.get(Calendar.MONTH) != mCalendar.get(Calendar.MONTH)) {

            val i_defaultSelectedYear       = calendarDefault.get(Calendar.YEAR)
            val i_defaultSelectedMonth      = calendarDefault.get(Calendar.MONTH) + 1
            val i_defaultSelectedDay        = calendarDefault.get(Calendar.DAY_OF_MONTH)

            // Holds getActualMinimum for the default's month, which is 1 for Gregorian months, and
            // becomes the day wheel's minimum below.
            val maxDay_defaultSelectedDate  = GregorianCalendar(i_defaultSelectedYear, i_defaultSelectedMonth - 1, i_defaultSelectedDay).getActualMinimum(Calendar.DAY_OF_MONTH)
            val i_CurrentMonth              = mCalendar.get(Calendar.MONTH) + 1
            val i_CurrentDay                = mCalendar.get(Calendar.DAY_OF_MONTH)

            if (i_defaultSelectedYear == mCalendar.get(Calendar.YEAR) && i_defaultSelectedMonth <= i_CurrentMonth) {
                mPickerDay.setMinValue(mCalendar.get(Calendar.DAY_OF_MONTH))
                mPickerDay.setValue(i_CurrentDay)
            } else {
                mPickerDay.setMinValue(maxDay_defaultSelectedDate)
                mPickerDay.setValue(i_defaultSelectedDay)
            }

            if (i_defaultSelectedYear == mCalendar.get(Calendar.YEAR))mPickerMonth.setMinValue(mCalendar.get(Calendar.MONTH) + 1)
            else                                                        mPickerMonth.setMinValue(1)
            
            mPickerMonth.setValue(i_defaultSelectedMonth)
        }

        // Recomputes the day wheel from the first of the chosen month, e.g. February 2028 gives
        // 1..29; in the current year and month days start at today.
        mPickerMonth.setOnValueChangedListener(
            NumberPicker.OnValueChangeListener { _, _, _ ->
                val selectedYear  = mPickerYear.getValue()
                val selectedMonth = mPickerMonth.getValue()
                mPickerDay.setMaxValue(GregorianCalendar(selectedYear, selectedMonth - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH))
                if (selectedYear == mCalendar.get(Calendar.YEAR) && selectedMonth == mCalendar.get(Calendar.MONTH) + 1) mPickerDay.setMinValue(mCalendar.get(Calendar.DAY_OF_MONTH))
                else                                                                                                    mPickerDay.setMinValue(1)
            }
        )

        // Months start at the current month in the current year, else at 1. The month is read
        // after its minimum changes, and NumberPicker raises a value below a new minimum, so the
        // raised month sets the day range.
        mPickerYear.setOnValueChangedListener(
            NumberPicker.OnValueChangeListener { _, _, _ ->
                val selectedYear  = mPickerYear.getValue()
                if (selectedYear == mCalendar.get(Calendar.YEAR)) mPickerMonth.setMinValue(mCalendar.get(Calendar.MONTH) + 1)
                else                                               mPickerMonth.setMinValue(1)
                val selectedMonth = mPickerMonth.getValue()
                mPickerDay.setMaxValue(GregorianCalendar(selectedYear, selectedMonth - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH))
                if (selectedYear == mCalendar.get(Calendar.YEAR) && selectedMonth == mCalendar.get(Calendar.MONTH) + 1) mPickerDay.setMinValue(mCalendar.get(Calendar.DAY_OF_MONTH))
                else                                                                                                    mPickerDay.setMinValue(1)
            }
        )

        mBtnCancel.setOnClickListener(
            View.OnClickListener { bottomSheetDialog.dismiss() }
        )

        mBtnHijri.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                bottomSheetDialog.dismiss()
                findViewById<Button>(R.id.btnIdExpiryHijri).callOnClick()
            }
        })

        // Rejects a date before now with an error and keeps the sheet open; a valid one sets
        // dateExpiryIdentification and the field, clears the error and closes the sheet.
        mBtnSetDate.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val calendarNow     = Calendar.getInstance()
                val selectedYear    = mPickerYear.getValue()
                val selectedMonth   = mPickerMonth.getValue()
                val selectedDay     = mPickerDay.getValue()

                // The choice is written into calendarExpiryIdentification even when rejected, so
                // the next opening starts there.
                calendarExpiryIdentification.set(selectedYear, selectedMonth - 1, selectedDay)
                val selectedDate = calendarExpiryIdentification.getTime()

                if (selectedDate.before(calendarNow.getTime())) {
                    SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_new_passenger),
                        getString(R.string.invalid_id_date_expiry), -1)
                    findViewById<TextInputLayout>(R.id.tlIdExpiryDate).setErrorEnabled(true)
                    findViewById<TextInputLayout>(R.id.tlIdExpiryDate).setError(getString(R.string.invalid_id_date_expiry))
                    return
                }
                dateExpiryIdentification = calendarExpiryIdentification.getTime()
                findViewById<EditText>(R.id.txtIdExpiryDate).setText(SystemLib.simpleDateFormatter2.format(dateExpiryIdentification ?: java.util.Date()))
                findViewById<TextInputLayout>(R.id.tlIdExpiryDate).setErrorEnabled(false)
                findViewById<TextInputLayout>(R.id.tlIdExpiryDate).setError(null)
                bottomSheetDialog.dismiss()
            }
        })
        bottomSheetDialog.show()
    }
    /**
     * Shows the date-of-birth picker when the device uses automatic date and time; otherwise asks the user to enable it.
     */
    private fun triggerDisplayDobPicker() {
        if (SystemLib.isTimeAutomatic(this)) {

            val calendarNow = Calendar.getInstance(Locale.US)
            val calMin      = Calendar.getInstance(Locale.US)

            // The earliest year is 100 years back, 2024 giving 1924; the wheel starts at
            // calendarBirthday, so reopening it starts at the last choice.
            calMin.set(Calendar.YEAR, calendarNow.get(Calendar.YEAR) - 100)

            this.displayDobDatePicker(
                maxDate = calendarNow,
                minDate = calMin,
                calendarDefault = calendarBirthday)
                
        } else {
            // Without automatic time the user is offered the system date settings; cancel does
            // nothing.
            SystemLib.displayQuestionMessage(
                this, "",
                getString(R.string.auto_date_time_not_set),
                getString(R.string.go_to_settings),
                getString(R.string.cancel),
                object : View.OnClickListener {
                    override fun onClick(view: View) {
                        val intent = Intent(android.provider.Settings.ACTION_DATE_SETTINGS)
                        startActivity(intent)
                    }
                },
                View.OnClickListener { }
            )
        }
    }

    /**
     * Shows the passport expiry picker when the device uses automatic date and time; otherwise asks the user to enable it.
     */
    private fun triggerDisplayPassportExpiryDatePicker() {
        if (SystemLib.isTimeAutomatic(this)) {

            val calendarNow = Calendar.getInstance()
            val calMax      = Calendar.getInstance(Locale.US)

            calMax.set(Calendar.YEAR, calendarNow.get(Calendar.YEAR) + 30)

            // A past default is replaced by now so the picker does not open before its minimum;
            // the maximum is 30 years ahead.
            if (calendarExpiryPassport.before(calendarNow)) calendarExpiryPassport = Calendar.getInstance()

            this.displayPassportExpiryDatePicker(
                maxDate = calMax,
                minDate = calendarNow,
                calendarDefault = calendarExpiryPassport)
        } else {
            SystemLib.displayQuestionMessage(
                this, "",
                getString(R.string.auto_date_time_not_set),
                getString(R.string.go_to_settings),
                getString(R.string.cancel),
                object : View.OnClickListener {
                    override fun onClick(view: View) {
                        val intent = Intent(android.provider.Settings.ACTION_DATE_SETTINGS)
                        startActivity(intent)
                    }
                },
                View.OnClickListener { }
            )
        }
    }

    /**
     * Shows the ID expiry picker when the device uses automatic date and time; otherwise asks the user to enable it.
     */
    private fun triggerDisplayIdExpiryDatePicker() {
        if (SystemLib.isTimeAutomatic(this)) {

            val calendarNow = Calendar.getInstance()
            val calMax      = Calendar.getInstance(Locale.US)

            // Unlike the passport picker, a past default is passed as it is.
            calMax.set(Calendar.YEAR, calendarNow.get(Calendar.YEAR) + 30)

            this.displayIdExpiryDatePicker(
                maxDate = calMax,
                minDate = calendarNow,
                calendarDefault = calendarExpiryIdentification
            )
        } else {
            SystemLib.displayQuestionMessage(
                this, "",
                getString(R.string.auto_date_time_not_set),
                getString(R.string.go_to_settings),
                getString(R.string.cancel),
                object : View.OnClickListener {
                    override fun onClick(view: View) {
                        val intent = Intent(android.provider.Settings.ACTION_DATE_SETTINGS)
                        startActivity(intent)
                    }
                },
                View.OnClickListener { }
            )
        }
    }

    /**
     * Opens [CountrySearchIssuingActivity] for a result.
     *
     * @param REQUEST_CODE Request code passed to [startActivityForResult].
     */
    private fun navigateToCountrySearchIssuingActivity(REQUEST_CODE: Int) {
        val intent = Intent(this, CountrySearchIssuingActivity::class.java)
        startActivityForResult(intent, REQUEST_CODE)
    }

    /** Stores the decoration used for section headers. */
    fun setHeaderDecor(headerDecor: RecyclerSectionItemDecoration) {
        this.headerDecor = headerDecor
    }
    /**
     * Parses the [R.array.issuing_country] string-array resource
     * (format: `"code,countryName"`) and populates [lhmCountryIssuing].
     *
     * A drawable icon resolved by country code is attached when available; otherwise the icon is `null`.
     */
    private fun loadIssuingCountries() {
        // Each entry is split on commas: part 0 is the code, lower-cased as the key, and part 1
        // the name, so "SA,Saudi Arabia" gives key "sa". A repeated code replaces the earlier
        // entry, and clearing first lets the method run again.
        val issuingCountryArray = resources.getStringArray(R.array.issuing_country)
        this.lhmCountryIssuing.clear()
        for (issuingCountryString in issuingCountryArray) {
            val issuingCountryStringArray = issuingCountryString.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val issuing_country = Country()
            issuing_country.country = issuingCountryStringArray[1]
            issuing_country.countryCode = issuingCountryStringArray[0].lowercase(Locale.ENGLISH)
            try {
                val imageResource = resources.getIdentifier("@drawable/" + issuing_country.countryCode, null, packageName)
                issuing_country.drawableIcon = ContextCompat.getDrawable(this, imageResource)
            } catch (e: Exception) {
                issuing_country.drawableIcon = null
            }
            this.lhmCountryIssuing[issuing_country.countryCode] = issuing_country
        }
    }
    /**
     * Parses the [R.array.nationalities] string-array resource
     * (format: `"code,nationalityName"`) and populates [lhmNationalities].
     *
     * A drawable icon resolved by country code is attached when available; otherwise the icon is `null`.
     */
    private fun loadNationalities() {
        // Same parsing as loadIssuingCountries; the name goes into both nationality and country.
        val nationalityArray = resources.getStringArray(R.array.nationalities)
        this.lhmNationalities.clear()
        for (nationalityString in nationalityArray) {
            val nationalityStringArray = nationalityString.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val nationality = Country()
            nationality.nationality = nationalityStringArray[1]
            nationality.country = nationalityStringArray[1]
            nationality.countryCode = nationalityStringArray[0].lowercase(Locale.ENGLISH)

            try {
                val imageResource = resources.getIdentifier("@drawable/" + nationality.countryCode, null, packageName)
                nationality.drawableIcon = ContextCompat.getDrawable(this, imageResource)
            } catch (e: Exception) {
                nationality.drawableIcon = null

            }
            this.lhmNationalities[nationality.countryCode] = nationality
        }
    }

    // Loading snack bar
    private fun showLoadingView(strLoadingMessage: String) {
        // The returned bar is kept so hideLoadingView hides that same instance.
        val objDP = FlyAkeedApp.getInstance()!!
        this.snackBarLoading = objDP.showLoadingView(strLoadingMessage, findViewById<RelativeLayout>(R.id.activity_new_passenger), this, findViewById<ViewGroup?>(R.id.activity_new_passenger) as ViewGroup)
    }
    /**
     * Hides the bar kept by showLoadingView; each path that shows the bar calls this on both
     * success and failure.
     */
    fun hideLoadingView() {
        val objDP = FlyAkeedApp.getInstance()!!
        objDP.hideLoadingView(this.snackBarLoading, findViewById<ViewGroup?>(R.id.activity_new_passenger) as ViewGroup)
    }

    /**
     * Offers gallery or camera for passport scanning. The gallery needs the storage permission
     * first; the camera path creates a file named from today's date and time in the app image
     * folder and passes its FileProvider uri as EXTRA_OUTPUT.
     */
    private fun goToImageSelection(){

        val adapter: ArrayAdapter<AlertDialogItem?> = object : ArrayAdapter<AlertDialogItem?>(this, android.R.layout.select_dialog_item, android.R.id.text1, items) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val v = super.getView(position, convertView, parent)
                val tv: TextView = v.findViewById<TextView>(android.R.id.text1)
                tv.text = items[position]?.itemName

                //Put the image on the TextView
                tv.setCompoundDrawablesWithIntrinsicBounds(items[position]!!.drawableId, 0, 0, 0)

                //Add margin between image and text (support various screen densities)
                val dp5 = (5 * resources.displayMetrics.density + 0.5f).toInt()
                tv.compoundDrawablePadding = dp5
                return v
            }
        }

        // The dialog dismisses itself before acting on the choice.
        AlertDialog.Builder(this)
                .setCancelable(true)
                .setTitle("")
                .setAdapter(adapter, object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, i: Int) {
                        di.dismiss()
                        when (i) {
                            0 -> {

                                /**Go to Gallery Activity */

                                // Check Permissions Now
                                 if (ActivityCompat.checkSelfPermission(this@NewPassengerActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                                    // Without the permission the gallery opens later, from
                                    // onRequestPermissionsResult once access is granted.
                                    ActivityCompat.requestPermissions(this@NewPassengerActivity,
                                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                                            READ_PERMISSION_REQUEST)
                                } else {
                                    // Open the Gallery
                                    goToGallery()
                                }
                            }
                            1 -> {

                                /** Go to Camera Activity */

                                mFileItemImage =
                                        File(FlyAkeedApp.getInstance()!!.imageFolder.path + File.separator + SystemLib.getDateToday("") + SystemLib.getTimeToday("") + ".png")
                                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                mUriImage = FileProvider.getUriForFile(this@NewPassengerActivity, "com.syribex.wcflyakeed.provider", mFileItemImage!!)
                                // On API 21 and lower the uri grant is attached through ClipData
                                // and flags so the camera app can write the file.
                                if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.LOLLIPOP) {
                                    intent.clipData = ClipData.newRawUri("", mUriImage)
                                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                }
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, mUriImage)

                                // Handled under TAKE_PHOTO in onActivityResult, which uses the
                                // mFileItemImage and mUriImage set above.
                                startActivityForResult(intent, TAKE_PHOTO)
                            }
                        }
                    }

                }).create().show()
    }

    private fun goToGallery(){
        val pickPhoto = Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(pickPhoto, SELECT_PHOTO)
    }

    /**
     * With more than one company, lists those with is_unlink "0" and opens
     * PassengerUnlinkRequestDialog for the picked one, whose callback calls
     * unlinkPassengerRequest. Otherwise a yes/no question sends "unlink" for the first company.
     */
    private fun displayPassengersCompaniesDialog() {
        if(passengerCompany.size>1){
            val passengerCompaniesNames:ArrayList<Company> = arrayListOf()

            for (item in passengerCompany){
                if (item.is_unlink=="0"){
                    passengerCompaniesNames.add(item)
                }
            }

            val adapter: ArrayAdapter<Company> = object : ArrayAdapter<Company>(this, android.R.layout.simple_list_item_single_choice) {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val view = super.getView(position, convertView, parent)
                    // Shows the commercial name with the "(Employer)" text removed.
                    if(passengerCompaniesNames[position].commercial_name!=null){
                        (view.findViewById<View>(android.R.id.text1) as TextView).text = passengerCompaniesNames[position].commercial_name!!.replace("(Employer)","")
                    }

                    return view
                }
            }
            adapter.addAll(passengerCompaniesNames)
            AlertDialog.Builder(this)
                    .setTitle(getString(R.string.request_unlink_for))
                    .setCancelable(true)
                    .setAdapter(adapter, object : DialogInterface.OnClickListener {

                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            dialog!!.dismiss()

                            // The dialog receives the picked company and a callback, and is shown
                            // through the support fragment manager under a fixed tag.
                            val passengerUnlinkRequestDialog = PassengerUnlinkRequestDialog()

                            passengerUnlinkRequestDialog.companySelected = passengerCompaniesNames[which]

                            passengerUnlinkRequestDialog.onLinkItemSelected = object :OnLinkItemSelected{
                                override fun onUnlinkItemSelected(strAction: String, companySelected: Company) {
                                    unlinkPassengerRequest(strAction,companySelected)
                                }
                            }

                            passengerUnlinkRequestDialog.show(supportFragmentManager,"passengerUnlinkRequestDialog")

                        }

                    }).create().show()

        }else{
            SystemLib.displayQuestionMessage(this,
                    getString(R.string.request_unlink),
                    getString(R.string.request_unlink_message),
                    getString(R.string.yes),
                    getString(R.string.no),
                    View.OnClickListener {
                        unlinkPassengerRequest("unlink",passengerCompany.first())
                    },
                    View.OnClickListener {

                    })
        }

    }

    /**
     * Opens the gallery when storage access is granted. When it is denied and no rationale should
     * be shown, which happens after the user chose not to be asked again, points the user to the
     * app settings.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray,
    ) {

        // The request code and the first permission are checked before the first grant result is
        // read.
        if (requestCode == READ_PERMISSION_REQUEST && grantResults.isNotEmpty() && permissions[0] == Manifest.permission.READ_EXTERNAL_STORAGE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission was granted, yay
                goToGallery()
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // user denied the permission, so display SETTINGS -> Permissions
                if (!this.shouldShowRequestPermissionRationale(permissions[0])) {
                    // Build the AlertDialog
                    displayPermissionDeniedMessageDialog()
                }
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The negative button view is labelled go to settings and opens this app's details screen; the
     * positive one only closes.
     */
    fun displayPermissionDeniedMessageDialog() {

        val dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_alert_layout, null)
        val txtTitle = dialogView.findViewById<TextView>(R.id.txtTitle)
        val txtMessage = dialogView.findViewById<TextView>(R.id.txtMessage)
        val btnCancel = dialogView.findViewById<Button>(R.id.btnNegative)
        val btnOk = dialogView.findViewById<Button>(R.id.btnPositive)

        txtTitle.text = getString(R.string.permission_denied)
        txtMessage.text = getString(R.string.deny_storage2_permission_msg)
        btnOk.text = getString(R.string.close)
        btnCancel.text = getString(R.string.go_to_settings)

        val builder = AlertDialog.Builder(this)
        builder.setView(dialogView)
        builder.setCancelable(true)
        val dialog = builder.show()

        btnCancel.setOnClickListener {
            dialog.dismiss()
            //Go to Settings
            val appSettings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The package: uri makes the settings screen open on this app.
            appSettings.data = Uri.parse("package:" + dialog.context.packageName)
            dialog.context.startActivity(appSettings)
        }
        btnOk.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Reads the whole asset at once with available() as its size, then turns each JSON object into
     * a PassportCode. A read failure gives an empty string whose parse throws and is logged,
     * leaving passportCodeList empty.
     */
    private fun loadPassportCountriesJson(){

        val jsonString = try {

            val inputStream = assets.open("passport_codes.json")
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            String(buffer,StandardCharsets.UTF_8)

        }catch (exception:IOException){
            exception.printStackTrace()
            ""
        }

        try {
            val jsonArray = JSONArray(jsonString.trim { it <= ' ' })
            passportCodeList.clear()
            for (i in 0 until jsonArray.length()) {
                val itemObj = jsonArray.optJSONObject(i)
                itemObj?.let {jsonObject ->
                    val passportCode = gson.fromJson(jsonObject.toString(), PassportCode::class.java)
                    passportCode?.let{
                        passportCodeList.add(it)
                    }

                }
            }
        }catch (e:Exception){
            Log.e("error parsing",e.toString())
        }
    }

    /**
     * Lazy view-model delegate behind the viewModel getter.
     */
    private val viewModelDelegate: Lazy<PassengersViewModel> = viewModels()

    // Recolours the screen when a theme other than the default FlyAkeed one is active.
    private fun setAppTheme() {
        // Applies only for themes other than the default; supportActionBar!! needs
        // setSupportActionBar to have run first, as onCreate does.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(
                    resources.getColor(
                        FlyAkeedApp.getInstance()!!.primaryColorRes
                    )
                )
            )
            window.statusBarColor =
                ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)
            findViewById<View>(R.id.vwBackground).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.primaryColorRes
                )
            )
            findViewById<RelativeLayout>(R.id.activity_new_passenger).setBackgroundResource(
                FlyAkeedApp.getInstance()!!.fourthColor
            )
            findViewById<CardView>(R.id.cardPassenger).setBackgroundTint(
                FlyAkeedApp.getInstance()!!.fifthColor
            )
            findViewById<TextView>(R.id.tvwAccountOwnerLabel).setTextColorRes(
                FlyAkeedApp.getInstance()!!.secondaryColorRes
            )
            findViewById<TextInputLayout>(R.id.tlTitle).defaultHintTextColor =
                ContextCompat.getColorStateList(
                    this,
                    FlyAkeedApp.getInstance()!!.eighthColor
                )
            findViewById<EditText>(R.id.txtTitle).setTextColor(
                ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.eighthColor)
            )
            findViewById<TextInputLayout>(R.id.tlFirstName).defaultHintTextColor =
                ContextCompat.getColorStateList(this, FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<EditText>(R.id.txtFirstName).setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.eighthColor
                )
            )
            findViewById<TextInputLayout>(R.id.tlLastName).defaultHintTextColor =
                ContextCompat.getColorStateList(this, FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<EditText>(R.id.txtLastName).setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.eighthColor
                )
            )
            findViewById<TextInputLayout>(R.id.tlDob).defaultHintTextColor =
                ContextCompat.getColorStateList(this, FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<EditText>(R.id.txtDob).setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.eighthColor
                )
            )
            findViewById<TextView>(R.id.tvwHijriDob).setTextColorRes(
                FlyAkeedApp.getInstance()!!.eighthColor
            )
            findViewById<TextView>(R.id.tvwCountry).setTextColorRes(
                FlyAkeedApp.getInstance()!!.eighthColor
            )
            findViewById<TextView>(R.id.tvwNationality).setTextColorRes(
                FlyAkeedApp.getInstance()!!.eighthColor
            )
            findViewById<ImageView>(R.id.dropdownImageView).setImageTint(
                FlyAkeedApp.getInstance()!!.eighthColor
            )
            findViewById<TextInputLayout>(R.id.tlEmailAdd).defaultHintTextColor =
                ContextCompat.getColorStateList(this, FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<EditText>(R.id.txtEmailAddress).setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.eighthColor
                )
            )
            findViewById<EditText>(R.id.txtEmailAddress).setHintTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.thirtheenthColor
                )
            )
            findViewById<CardView>(R.id.cardPassengerCompanies).setBackgroundTint(
                FlyAkeedApp.getInstance()!!.fifthColor
            )
            findViewById<ImageButton>(R.id.btnUnlink).setImageTint(
                FlyAkeedApp.getInstance()!!.secondaryColorRes
            )
            findViewById<TextView>(R.id.tvwCompanyLabel).setTextColorRes(
                FlyAkeedApp.getInstance()!!.eighthColor
            )
            findViewById<CardView>(R.id.cardPassengerIdentification).setBackgroundTint(
                FlyAkeedApp.getInstance()!!.fifthColor
            )
            findViewById<TextView>(R.id.tvwIdentificationLabel).setTextColorRes(
                FlyAkeedApp.getInstance()!!.eighthColor
            )
            findViewById<TextView>(R.id.tvwAddPassportText).setTextColorRes(
                FlyAkeedApp.getInstance()!!.eighthColor
            )
            findViewById<TextInputLayout>(R.id.tlPassportNumber).defaultHintTextColor =
                ContextCompat.getColorStateList(this, FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<EditText>(R.id.txtPassportNumber).setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.eighthColor
                )
            )
            findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).defaultHintTextColor =
                ContextCompat.getColorStateList(this, FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<EditText>(R.id.txtPassportExpiryDate).setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.eighthColor
                )
            )
            findViewById<TextInputLayout>(R.id.tlCountryPassport).defaultHintTextColor =
                ContextCompat.getColorStateList(this, FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwAddIdentificationText).setTextColorRes(
                FlyAkeedApp.getInstance()!!.eighthColor
            )
            findViewById<EditText>(R.id.txtCountryPassport).setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.eighthColor
                )
            )
            findViewById<TextInputLayout>(R.id.tlIdNumber).defaultHintTextColor =
                ContextCompat.getColorStateList(this, FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<EditText>(R.id.txtIdNumber).setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.eighthColor
                )
            )
            findViewById<TextInputLayout>(R.id.tlIdExpiryDate).defaultHintTextColor =
                ContextCompat.getColorStateList(this, FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<EditText>(R.id.txtIdExpiryDate).setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.eighthColor
                )
            )
            findViewById<TextInputLayout>(R.id.tlCountryIdentification).defaultHintTextColor =
                ContextCompat.getColorStateList(this, FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<EditText>(R.id.txtIdCountryIssuing).setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.eighthColor
                )
            )
            findViewById<CardView>(R.id.cardFrequentFlyer).setBackgroundTint(
                FlyAkeedApp.getInstance()!!.fifthColor
            )
            findViewById<TextView>(R.id.tvwFrequentFlyerLabel).setTextColorRes(
                FlyAkeedApp.getInstance()!!.eighthColor
            )
            findViewById<TextView>(R.id.tvwAddMembership).setTextColorRes(
                FlyAkeedApp.getInstance()!!.eighthColor
            )
            findViewById<ImageButton>(R.id.btnRemovePassenger).setImageTint(
                FlyAkeedApp.getInstance()!!.eighthColor
            )
            findViewById<Button>(R.id.btnSavePassenger).setBackgroundTint(
                FlyAkeedApp.getInstance()!!.ninthColor
            )
        }
    }
}
