/*
 * Collects a phone number and its country dialling code, checks it, and asks the backend to send a
 * verification code before handing over to VerificationCodeActivity. onCreate sets a Saudi default
 * country, reallyCreate reads the booking and navigation flags from the intent and wires the
 * buttons. The Next button runs validateFields, then checkInternet, then setLoginOtp, whose
 * response callback calls proceedToVerifyOtp. The country picker returns through onActivityResult,
 * which replaces selectedCountry and the input's hint and length limit. Incoming flags and booking
 * data are kept in fields and copied into the next screen's intent, and a broadcast receiver
 * registered for the activity's whole life opens the dashboard when login finishes.
 */
package com.syribex.wcflyakeed.Activities

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import coil.load

import com.androidadvance.topsnackbar.TSnackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.VerifyPhoneResponse
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Models.Country
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.ui.dashboard.DashboardActivity
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes

import java.io.IOException
import java.util.HashMap
import java.util.Locale

import kotlinx.android.synthetic.main.activity_login_otp.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginOtpActivity : MyMainCompatActivity() {

    companion object {
        /**
         * Request code for the country picker opened from relCountryCode; its result is matched in
         * onActivityResult.
         */
        private const val REQUEST_PHONE_CODE = 9879
        /**
         * Request code used only when the login started from the profile; a RESULT_OK under it
         * makes this screen finish with RESULT_OK as well.
         */
        private const val REQUEST_LOG_IN = 222
    }

    /**
     * Set to localClassName in onCreate and passed to the SystemLib error builders in the network
     * callbacks; being lateinit, reading it before onCreate would throw.
     */
    lateinit var TAG: String
    /**
     * The three dynamic-link flags are read from the intent and only forwarded to the verification
     * screen.
     */
    private var isDynamicLinkToNotifs = false
    private var isDynamicLinkToPromotions = false
    private var isDynamicLinkToProfile = false

    private var isGuestSelection = false

    /**
     * Holds the bar returned by showLoadingView so that hideLoadingView can pass the same instance
     * back to be dismissed.
     */
    var snackBarLoading: TSnackbar? = null

    /**
     * Starts empty, gets Saudi defaults in onCreate and is replaced wholesale by the picked
     * country in onActivityResult; countryCode is dereferenced with !! throughout, so it must
     * never be null.
     */
    var selectedCountry: Country = Country()

    var isLoginFromProfile = false
    var isUnavailableFlight = false
    var isWaitList = false
    var isNoFlightsFound = false
    var strWaitlistPrefs: String? = null
    var strPax: ArrayList<String>? = null
    var strRoomSelected: String = ""
    var strHotelSelected: String = ""

    /**
     * Filled by setLoginOtp just before the request is sent, so proceedToVerifyOtp forwards
     * exactly the submitted values, e.g. "+966" and "512345678".
     */
    var countryPhoneCodeSelected = ""
    var phoneNoSelected = ""

    /**
     * Request code checked by onRequestPermissionsResult.
     */
    val MY_PERMISSIONS_REQUEST = 222

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_otp)
        // setAppTheme runs after setContentView because it recolours views from the inflated
        // layout.
        setAppTheme()

        TAG = localClassName

        // The default must be in place before reallyCreate, whose displayPhoneCode reads
        // countryCode to choose the flag drawable.
        selectedCountry.country = "Saudi Arabia"
        selectedCountry.countryCode = "sa"
        selectedCountry.countryPhoneCode = "+966"
        selectedCountry.isArabic = false
        selectedCountry.sectionCountryIndex = 0
        selectedCountry.sectionIndex = 0
        selectedCountry.index = 0

        val imgView = findViewById<ImageView>(R.id.imgBackground)
        imgView.load(R.drawable.home_page_background)

        reallyCreate()

        // The receiver stays registered until onDestroy, so the finish-login broadcast is handled
        // even while this screen is in the background.
        registerReceiver(broadcastReceiver, IntentFilter(getString(R.string.RECEIVER_FINISH_LOGIN)))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("STATE_SELECTED_COUNTRY_CODE", this.selectedCountry.countryCode!!.toUpperCase(Locale.ENGLISH))
        outState.putStringArrayList("STATE_PAX", this.strPax)
        outState.putString("STATE_ROOM", this.strRoomSelected!!)
        outState.putString("STATE_HOTEL", this.strHotelSelected!!)

        super.onSaveInstanceState(outState)
    }

    /**
     * Runs after onCreate, so the restored values override those read from the intent extras;
     * missing keys become "" (PAX, a list, null).
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        this.strPax = savedInstanceState.getStringArrayList("STATE_PAX")
        this.strRoomSelected = savedInstanceState.getString("STATE_ROOM", "")
        this.strHotelSelected = savedInstanceState.getString("STATE_HOTEL", "")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver was registered unconditionally in onCreate, so it is released here when the
        // activity is destroyed.
        if(broadcastReceiver != null)
            unregisterReceiver(broadcastReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, so coming back from the picker or the verification screen logs
        // this screen again.
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, FirebaseScreenNames.enter_mobile.name, null)
    }

    override fun finish() {
        super.finish()
        // The exit slide direction follows the language and is mirrored when the app is not in
        // English.
        if(FlyAkeedApp.getInstance()!!.isEnglish())
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        else
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    private fun reallyCreate() {
        // A zero-duration transition suppresses the entry animation of this screen.
        overridePendingTransition(0, 0)

        val extras = intent.extras

        // Without extras every flag stays false, strPax stays null and the room and hotel stay
        // empty.
        if (extras != null) {
            isLoginFromProfile = extras.getBoolean("IS_LOGIN", false)
            isUnavailableFlight = extras.getBoolean("IS_UNAVAILABLE", false)
            isWaitList = extras.getBoolean("IS_WAITLIST", false)
            isNoFlightsFound = extras.getBoolean("NO_FLIGHTS_FOUND", false)
            isDynamicLinkToProfile = extras.getBoolean("IS_DYNAMIC_LINK_TO_PROFILE", false)
            isDynamicLinkToPromotions = extras.getBoolean("IS_DYNAMIC_LINK_TO_PROMOTIONS", false)
            isDynamicLinkToNotifs = extras.getBoolean("IS_DYNAMIC_LINK_TO_NOTIFICATIONS", false)
            isGuestSelection = extras.getBoolean("IS_GUEST", false)

            strPax = extras.getStringArrayList("PAX")
            strRoomSelected = extras.getString("ROOM_SELECTED", "")!!
            strHotelSelected = extras.getString("HOTEL_SELECTED", "")!!

            // Waitlist preferences are read, and later forwarded, only when IS_WAITLIST is true.
            if (isWaitList) {
                strWaitlistPrefs = extras.getString("WAITLIST_PREFS", "")
            }
        }

        displayPhoneCode()

        // Validating on focus loss shows the error as soon as the user leaves the field, without
        // waiting for Next.
        txtPhoneNumber.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if(!hasFocus) {
                    validateFields()
                }
            }
        }

        btnNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // An invalid number stops here; the network is only used once validateFields
                // returns true.
                if(!validateFields())
                    return

                checkInternet()
            }
        })

        relCountryCode.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intentCountry = Intent(this@LoginOtpActivity, CountrySearchPhoneCodeActivity::class.java)
                startActivityForResult(intentCountry, REQUEST_PHONE_CODE)
            }
        })

        tvwTermsAndCon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@LoginOtpActivity, WebViewActivity::class.java)
                intent.putExtra("IS_TERMS_AND_CON", true)
                intent.putExtra("URL_WEB", "https://www.travel.example/en-us/terms-and-conditions")
                intent.putExtra("TITLE", this@LoginOtpActivity.getString(R.string.terms_and_condition2))
                startActivity(intent)
            }
        })
    }

    /**
     * Both loading helpers use the root RelativeLayout activity_login_user as the host of the
     * loading bar.
     */
    private fun showLoadingView(strLoadingMessage: String?)  {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage, findViewById(R.id.activity_login_user), this, findViewById(R.id.activity_login_user) as RelativeLayout)
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, findViewById(R.id.activity_login_user) as RelativeLayout)
    }

    /**
     * Initialised with the instance, before onCreate runs, so registerReceiver there always
     * receives this object. CLEAR_TASK together with NEW_TASK empties the task, this screen
     * included, before the dashboard starts.
     */
    internal var broadcastReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == getString(R.string.RECEIVER_FINISH_LOGIN)) {
                val intentDashboard = Intent(this@LoginOtpActivity, DashboardActivity::class.java)
                intentDashboard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intentDashboard)
            }
        }
    }

    /**
     * Returns true when the number may be sent and leaves the last error text in tvwErrorOtp;
     * isEmpty carries that validity result. For SA, "512345678" passes, "51234567" fails as too
     * short, "0512345678" passes and "1512345678" fails because ten digits must start 0 then 5.
     * For PH the number must start with 9 and have at least ten digits, so "912345678" fails. Any
     * other country only needs a non-blank number.
     */
    private fun validateFields() : Boolean {
        var isEmpty: Boolean

        tvwErrorOtp.text = ""
        isEmpty = true

        // Trimming every char up to ' ' removes spaces and control characters, so a field holding
        // only whitespace counts as blank.
        if (txtPhoneNumber.text.toString().trim { it <= ' ' } == "") {
            tvwErrorOtp.text = getString(R.string.phone_no_required)
            isEmpty = false
        }else {
            val strPhone = txtPhoneNumber.text.toString().trim { it <= ' ' }

            if(selectedCountry.countryCode!!.toUpperCase(Locale.ENGLISH) == "SA") {
                if (strPhone.length > 0) {
                    if (strPhone.length <= 9) {
                        // Both SA checks run, so an eight-digit number not starting with 5 fails
                        // both and shows the message once.
                        if (strPhone!!.substring(0, 1) != "5") {
                            tvwErrorOtp.text = getString(R.string.invalid_phone_no)
                            isEmpty = false
                        }

                        if (strPhone.length < 9) {
                            tvwErrorOtp.text = getString(R.string.invalid_phone_no)
                            isEmpty = false
                        }
                    }

                    // Ten-digit SA numbers return false at once; numbers of nine digits or fewer
                    // reach the end and return isEmpty.
                    if (strPhone.length == 10) {
                        if (strPhone.substring(1, 2) != "5") {
                            tvwErrorOtp.text = getString(R.string.invalid_phone_no)
                            return false
                        }

                        if (strPhone.substring(0, 1) != "0") {
                            tvwErrorOtp.text = getString(R.string.invalid_phone_no)
                            return false
                        }
                    }
                }
            } else if(selectedCountry.countryCode!!.toUpperCase(Locale.ENGLISH) == "PH") {
                if(strPhone.length > 0) {
                    if (strPhone!!.substring(0, 1) != "9") {
                        tvwErrorOtp.text = getString(R.string.invalid_phone_no_ph)
                        isEmpty = false
                    }

                    // A PH number failing both the leading-9 check and the length check returns
                    // here with the same message.
                    if (strPhone.length < 10) {
                        tvwErrorOtp.text = getString(R.string.invalid_phone_no_ph)
                        return false
                    }
                }
            }
        }

        return isEmpty
    }

    /**
     * A picked country arrives as a JSON string in the COUNTRY extra and is parsed by Gson into a
     * new Country that replaces selectedCountry.
     */
    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_PHONE_CODE && resultCode == Activity.RESULT_OK) {
            val gson = Gson()

            if (data != null) {
                selectedCountry = gson.fromJson(data.getStringExtra("COUNTRY"), Country::class.java)
                // Other countries get a 15-character limit and no hint; SA and PH get 10, which
                // for SA leaves room for the optional leading 0 as in 0512345678.
                var filters = arrayOf<InputFilter>(LengthFilter(15)) //setFilter max length of EditText.

                if (selectedCountry.countryCode!!.toUpperCase(Locale.ENGLISH) == "SA") {
                    txtPhoneNumber.hint = "5XXXXXXX"

                    filters = arrayOf<InputFilter>(LengthFilter(10))
                }else if(selectedCountry.countryCode!!.toUpperCase(Locale.ENGLISH) == "PH") {
                    txtPhoneNumber.hint = "912-345-6789"
                    filters = arrayOf<InputFilter>(LengthFilter(10))
                }else
                    txtPhoneNumber.hint = null

                txtPhoneNumber.filters = filters

                //reset error
                tvwErrorOtp.text = ""

                displayPhoneCode()
            }
        }else if(requestCode == REQUEST_LOG_IN && resultCode == Activity.RESULT_OK) {
            // Only a profile-started login waits for this result, so the caller gets RESULT_OK and
            // this screen closes; otherwise it stays open.
            if (isLoginFromProfile) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }else
            super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Shows the loading bar first, then checks the active network; with no usable connection it
     * hides the bar and shows the error, otherwise it hands off to setLoginOtp, whose callbacks
     * hide the bar.
     */
    private fun checkInternet() {
        val internetFailOver = this@LoginOtpActivity.getString(R.string.internet_fail_over)
        val noInternetConn = this@LoginOtpActivity.getString(R.string.no_internet_connection)

        val strLoadingMessage = this@LoginOtpActivity.getString(R.string.sending_verification_code)

        showLoadingView(strLoadingMessage)

        var statusInternet = false
        var strIntMessage = ""
        val statusInfo = (this@LoginOtpActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        // No active network gives the no-connection text; a network that is available or
        // connecting proceeds even when it reports failover, so the failover text only appears
        // when the network is neither.
        if (statusInfo != null) {
            if (statusInfo.isFailover) {
                strIntMessage = internetFailOver
            }

            if (statusInfo.isAvailable || statusInfo.isConnectedOrConnecting) {
                statusInternet = true
            }
        } else
            strIntMessage = noInternetConn

        if (!statusInternet) {
            hideLoadingView()

            SystemLib.showSnackBarError(findViewById(R.id.activity_login_user) as RelativeLayout, strIntMessage, -1)
        }else
            setLoginOtp ()
    }

    /**
     * Builds the form for verifyPhoneNumber: phone_country is the dialling code such as "+966",
     * phone_no the local number and otp_length asks for a four-digit code. With SA and
     * "0512345678" the request carries phone_no "512345678".
     */
    private fun setLoginOtp() {
        val strPhoneNo =  txtPhoneNumber.text.toString().trim { it <= ' ' }
        val strCountryCode = selectedCountry.countryPhoneCode ?: ""

        var strCorrectPhoneNo = strPhoneNo

        // Saudi numbers entered with the leading 0 are sent without it
        if (selectedCountry.countryCode!!.toUpperCase(Locale.ENGLISH) == "SA") {
            if (strPhoneNo.length == 10) {
                if (strPhoneNo!!.substring(0, 1) == "0") {
                    strCorrectPhoneNo = strPhoneNo!!.substring(1)
                }
            }
        }

        val hashParams = HashMap<String, String>()
        hashParams.put("phone_country", strCountryCode!!)
        hashParams.put("phone_no", strCorrectPhoneNo)
        hashParams.put("otp_length", "4")

        // If the app instance or its API is null, call is null and the safe call skips enqueue.
        val api = FlyAkeedApp.getInstance()?.getApi()
        val call = api?.verifyPhoneNumber(FlyAkeedApp.getInstance()?.getDefaultLang(), hashParams.toMap())

        // Stored before enqueue so that the callback's proceedToVerifyOtp can read them.
        countryPhoneCodeSelected = strCountryCode
        phoneNoSelected = strCorrectPhoneNo

        call?.enqueue(object: Callback<VerifyPhoneResponse> {
            override fun onFailure(call: Call<VerifyPhoneResponse>, t: Throwable) {
                hideLoadingView()

                val errMsg = SystemLib.generateFailureErrorMessage(t, this@LoginOtpActivity.getString(R.string.unstable_conn), this@LoginOtpActivity.getString(R.string.unable_to_process_request), TAG)
                SystemLib.showSnackBarError(findViewById(R.id.activity_login_user) as RelativeLayout, errMsg, 0)
            }

            // The verification screen opens on every HTTP response, success or error, and
            // IS_SUCCESS and ERROR_MSG tell it which; only onFailure, a transport error, stays
            // here with a snackbar.
            override fun onResponse(call: Call<VerifyPhoneResponse>, response: Response<VerifyPhoneResponse>) {
                hideLoadingView()

                var errMsg = ""
                val resultsResponse = response.body()
                if (response.isSuccessful && resultsResponse != null) {
                    Log.w("LOGIN_OTP", resultsResponse.data.toString())
                } else {
                    // Reading errorBody can throw IOException; then no snackbar is shown and the
                    // unstable-connection text is forwarded instead.
                    try {
                        errMsg = SystemLib.generateErrorMessage(response.errorBody()?.string(), this@LoginOtpActivity.getString(R.string.unable_to_verify), this@LoginOtpActivity.getString(R.string.unable_to_process_request), TAG)
                        SystemLib.showSnackBarError(findViewById(R.id.activity_login_user) as RelativeLayout, errMsg, 0)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        errMsg = this@LoginOtpActivity.getString(R.string.unstable_conn)
                    }
                }

                // Only the HTTP status decides isSuccess; the body is not consulted here.
                proceedToVerifyOtp(response.isSuccessful, errMsg)
            }
        })
    }

    /**
     * Copies every incoming flag and booking value into the verification intent so that screen
     * carries on the same flow; ERROR_MSG is added only when the request failed and WAITLIST_PREFS
     * only for waitlists.
     */
    private fun proceedToVerifyOtp(isSuccess: Boolean, errMsg: String) {
        val intent = Intent(this, VerificationCodeActivity::class.java)
        intent.putExtra("COUNTRY_CODE", countryPhoneCodeSelected)
        intent.putExtra("PHONE_NO", phoneNoSelected)
        intent.putExtra("IS_LOGIN", isLoginFromProfile)
        intent.putExtra("IS_UNAVAILABLE", isUnavailableFlight)
        intent.putExtra("IS_WAITLIST", isWaitList)
        intent.putExtra("NO_FLIGHTS_FOUND", isNoFlightsFound)
        intent.putExtra("IS_SUCCESS", isSuccess)
        intent.putExtra("IS_GUEST", isGuestSelection)
        intent.putStringArrayListExtra("PAX", strPax)
        intent.putExtra("ROOM_SELECTED", strRoomSelected)
        intent.putExtra("HOTEL_SELECTED", strHotelSelected)

        if (!isSuccess)
            intent.putExtra("ERROR_MSG", errMsg)

        intent.putExtra("IS_DYNAMIC_LINK_TO_PROFILE", isDynamicLinkToProfile)
        intent.putExtra("IS_DYNAMIC_LINK_TO_PROMOTIONS", isDynamicLinkToPromotions)
        intent.putExtra("IS_DYNAMIC_LINK_TO_NOTIFICATIONS", isDynamicLinkToNotifs)

        if (isWaitList) {
            intent.putExtra("WAITLIST_PREFS", strWaitlistPrefs)
        }

        // A profile-started login is launched for result so its outcome comes back through
        // REQUEST_LOG_IN in onActivityResult.
        if (isLoginFromProfile!!) {
            startActivityForResult(intent, REQUEST_LOG_IN)
        } else {
            startActivity(intent)
        }
    }

    private fun displayPhoneCode() {
        try {
            val imgId = resources.getIdentifier("@drawable/" + selectedCountry.countryCode!!.toLowerCase().trim { it <= ' ' }, null, packageName)
            selectedCountry.drawableIcon  = ContextCompat.getDrawable(this, imgId)

        } catch (e: Exception) {
            Log.e("Exception", "onBindViewHolder: ", e)
            selectedCountry.drawableIcon = null
        }

        imgFlag.setImageDrawable(selectedCountry.drawableIcon)
        tvwPhoneCode.text = selectedCountry.countryPhoneCode
    }

    /**
     * A grant, or a denial the system may still ask about again, retries checkInternet; a denial
     * it will no longer prompt for shows the settings dialog. Below API 23 a denial does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == MY_PERMISSIONS_REQUEST && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkInternet()
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!shouldShowRequestPermissionRationale(permissions[0])) {
                        displayPermissionDeniedMessageDialog()
                    } else {
                        checkInternet()
                    }
                }
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The negative button opens the app settings; the positive one, labelled close, dismisses the
     * dialog and also retries checkInternet.
     */
    fun displayPermissionDeniedMessageDialog() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_alert_layout, null)

        val title = view.findViewById<TextView>(R.id.tvwTitle)
        val message = view.findViewById<TextView>(R.id.tvwMessage)
        val btnNegative = view.findViewById<Button>(R.id.btnNegative)
        val btnPositive = view.findViewById<Button>(R.id.btnPositive)

        title.text = getString(R.string.permission_denied)
        message.text = getString(R.string.deny_messaging_permission_msg)
        btnPositive.text = getString(R.string.close)
        btnNegative.text = getString(R.string.go_to_settings)

        alertDialogBuilder.setView(view)
        alertDialogBuilder.setCancelable(true)
        val alertDialog = alertDialogBuilder.show()

        btnNegative.setOnClickListener {
            alertDialog.dismiss()
            FlyAkeedApp.getInstance()!!.goToAppSettings()
        }

        btnPositive.setOnClickListener {
            alertDialog.dismiss()
            checkInternet()
        }
    }

    /**
     * Only the PIF theme changes colours here and other themes keep the layout's own;
     * supportActionBar!! requires this activity to have an action bar.
     */
    private fun setAppTheme() {
        if(FlyAkeedApp.getInstance()!!.getAppColorTheme() == AppTheme.PIF) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.PIF_GREEN)))

            window.statusBarColor =  ContextCompat.getColor(this, R.color.black)

            tvwEnterLabel.setTextColorRes(R.color.PIF_GREEN)

            imgPhoneIcon.setImageTint(R.color.PIF_GREEN)

            btnNext.setBackgroundTint(R.color.PIF_LIGHT_BROWN)
        }
    }
}
