/*
 * Lets a logged-in user enter a new mobile number, checks it on the device, and asks the server to
 * send a verification code before opening VerificationCodeActivity. The send button runs
 * validateFields and then checkInternet. That shows a loading snackbar and either reports the
 * connection problem or calls updateUserContact, whose callback hides the loading snackbar and
 * either opens the next screen or shows an error. selectedCountry is the shared state: it is set
 * to a default in onCreate, restored from saved state, replaced by the country picker's result,
 * and read by validation, the request and the flag display. A receiver registered in onCreate and
 * unregistered in onDestroy closes this screen with RESULT_OK when the
 * RECEIVER_FINISH_CHANGE_CONTACT broadcast arrives.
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
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.androidadvance.topsnackbar.TSnackbar
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.VerifyPhoneResponse
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.Models.Country
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes

import kotlinx.android.synthetic.main.activity_change_user_contact.*

import java.io.IOException
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen for changing the logged-in user's phone number; it drives the first step, getting a code
 * sent, and hands the second step to VerificationCodeActivity.
 */
class ChangeUserContactActivity : MyMainCompatActivity() {
    val TAG = "ChangeUserContact"
    private var selectedCountry: Country? = null
    private val REQUEST_PHONE_CODE = 111
    /**
     * Sets RESULT_OK before finishing, so an activity that started this one for a result learns
     * the change went through; finish() also plays the reverse slide animation.
     */
    internal var broadcastReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == getString(R.string.RECEIVER_FINISH_CHANGE_CONTACT)) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
    /**
     * Holds the snackbar returned by showLoadingView so that hideLoadingView dismisses that same
     * one; it stays null until loading is first shown.
     */
    private var snackBarLoading: TSnackbar? = null
    /**
     * Request code compared in onRequestPermissionsResult; only a result with this code and a
     * non-empty grant array is acted on.
     */
    val MESSAGE_PERMISSION_REQUEST = 222

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_user_contact)
        setSupportActionBar(toolbarChangeMobile)
        setAppTheme()

        // Slide direction follows the language: when isEnglish is true the screen enters from the
        // right, otherwise from the left; finish() plays the mirror image.
        if (FlyAkeedApp.getInstance()!!.isEnglish)
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        else
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)

        // The default country is set before the saved-state restore and before initializeUI,
        // because displayPhoneCode, validateFields and onSaveInstanceState all dereference
        // selectedCountry.
        selectedCountry = Country()
        selectedCountry?.country = "Saudi Arabia"
        selectedCountry?.countryCode = "sa"
        selectedCountry?.countryPhoneCode = "+966"
        selectedCountry?.isArabic = false
        selectedCountry?.sectionCountryIndex = 0
        selectedCountry?.sectionIndex = 0
        selectedCountry?.index = 0

        // Only the country code and the phone code come back after recreation; name, indices and
        // flag keep the defaults above. The code is saved in upper case and lowered here so it
        // matches the lower-case form used by the default "sa".
        if (savedInstanceState != null) {
            savedInstanceState.getString("STATE_SELECTED_COUNTRY_CODE")?.let { selectedCountry?.countryCode = it.toLowerCase(Locale.ENGLISH) }
            savedInstanceState.getString("STATE_SELECTED_PHONE_CODE")?.let { selectedCountry?.countryPhoneCode = it }
        }

        initializeUI()

        // Registered after the UI is built and released in onDestroy, so the receiver lives
        // exactly as long as this activity instance.
        registerReceiver(broadcastReceiver, IntentFilter(getString(R.string.RECEIVER_FINISH_CHANGE_CONTACT)))
    }

    override fun onDestroy() {
        super.onDestroy()
        if (broadcastReceiver != null)
            unregisterReceiver(broadcastReceiver)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved in upper case and lowered again in onCreate; the !! relies on onCreate having
        // already assigned selectedCountry.
        outState.putString("STATE_SELECTED_COUNTRY_CODE", selectedCountry!!.countryCode.toUpperCase(Locale.ENGLISH))
        outState.putString("STATE_SELECTED_PHONE_CODE", selectedCountry!!.countryPhoneCode)
        super.onSaveInstanceState(outState)
    }

    /**
     * A tap outside the focused EditText clears its focus and hides the keyboard. Losing focus
     * also fires txtNewContactNo's focus listener, so tapping away runs validateFields. The event
     * still goes to super, so the tap reaches its target.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                if (!SystemLib.isPointInsideView(event.rawX, event.rawY, view)) {
                    view.clearFocus()
                    FlyAkeedApp.getInstance()!!.hideKeyboard(view)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Overridden so that every way of leaving the screen plays the reverse slide, whether the back
     * button, the finish broadcast or any other call to finish().
     */
    override fun finish() {
        super.finish()
        if (FlyAkeedApp.getInstance()!!.isEnglish)
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        else
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    private fun initializeUI() {
        // Toolbar back button goes through onBackPressed, so it ends in the overridden finish().
        btnBack.setOnClickListener { onBackPressed() }

        displayPhoneCode()

        // The formatting watcher inserts separators as the user types. For this reason the digit
        // cap set in onActivityResult counts only digits, while validateFields measures the full
        // trimmed text.
        txtNewContactNo.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        txtNewContactNo.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus)
                validateFields()
        }
        // Clears the inline error on every keystroke, so a message from the last validation does
        // not linger while the number is being edited.
        txtNewContactNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                tvwErrorOtp.text = ""
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // The chosen country comes back in onActivityResult under REQUEST_PHONE_CODE.
        relFlag.setOnClickListener {
            val i = Intent(this, CountrySearchPhoneCodeActivity::class.java)
            startActivityForResult(i, REQUEST_PHONE_CODE)
        }

        // validateFields writes its own error text, so an invalid number just stops here and no
        // network work starts.
        btnSendCode.setOnClickListener {
            if (!validateFields())
                return@setOnClickListener

            checkInternet()
        }
    }

    /**
     * The loading snackbar is shown first. If the check fails it is hidden here; if the check
     * passes it stays up until the request callback hides it. When there is no active network the
     * message is no_internet_connection; a failover network sets internet_fail_over, which is
     * shown only if the network is also neither available nor connecting.
     */
    private fun checkInternet() {
        var strErrorMessage = ""
        var bCheckInternet = false

        showLoadingView(getString(R.string.sending_verification_code))

        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

        val networkInfo = manager!!.activeNetworkInfo

        if (networkInfo != null) {
            // Internet Access
            val availableInternet = networkInfo.isAvailable

            if (networkInfo.isFailover) {
                // Connection established, but its not available
                strErrorMessage = getString(R.string.internet_fail_over)
            }

            // Either flag is enough to go on, so a network that is still connecting lets the
            // request through.
            if (availableInternet || networkInfo.isConnectedOrConnecting)
                bCheckInternet = true
        } else {
            strErrorMessage = getString(R.string.no_internet_connection)
        }

        if (!bCheckInternet) {
            hideLoadingView()
            SystemLib.showSnackBarError(activity_change_user_contact, strErrorMessage, Snackbar.LENGTH_SHORT)
            return
        }

        updateUserContact()
    }

    private fun updateUserContact() {
        // Only the ends are trimmed of whitespace and control characters, so any separators the
        // formatting watcher put inside the number are sent as typed.
        val strPhoneNo = txtNewContactNo.text.toString().trim { it <= ' ' }
        val apiInterface = FlyAkeedApp
                .getInstance()!!
                .api

        // Sends the session token, the selected phone code, the number and the fixed argument "4";
        // the callback runs on the main thread, so it can touch views directly.
        apiInterface.updatePhoneInfo(FlyAkeedApp.getInstance()!!.loggedUser!!.token,
                selectedCountry!!.countryPhoneCode, strPhoneNo, "4").enqueue(object : Callback<VerifyPhoneResponse> {

            override fun onResponse(call: Call<VerifyPhoneResponse>, response: Response<VerifyPhoneResponse>) {

                var strMessage = ""
                val responseLoginOtpResponse = response.body()

                // Success needs both a 2xx status and a parsed body; anything else falls to the
                // error branch. The loading view is hidden after either branch.
                if (response.isSuccessful && responseLoginOtpResponse != null) {
                    // The extras tell VerificationCodeActivity which number to verify and that
                    // this is a phone update by a logged-in user.
                    val i = Intent(this@ChangeUserContactActivity, VerificationCodeActivity::class.java)
                    i.putExtra("COUNTRY_CODE", if (selectedCountry != null) selectedCountry!!.countryPhoneCode else null)
                    i.putExtra("PHONE_NO", strPhoneNo)
                    i.putExtra("IS_LOGIN", true)
                    i.putExtra("IS_UPDATE_PHONE", true)
                    i.putExtra("IS_SUCCESS", true)
                    // In the Dev environment the response's test value is logged.
                    if (ApiLibrary.flyAkeedEnvironment === Environments.Dev) {
                        Log.wtf("LOGIN_OTP", responseLoginOtpResponse!!.data.test.toString())
                    }
                    startActivity(i)
                } else {

                    try {
                        // Reading the error body consumes it and can throw IOException. A null
                        // body becomes an empty string, and JSONObject("") throws JSONException,
                        // which leads to the generic unable_to_verify message.
                        val strError = if (response.errorBody() != null) response.errorBody()!!.string() else null

                        if (!TextUtils.isEmpty(strError))
                            Log.e(TAG, strError ?: "")
                        val jsonObject = JSONObject(strError ?: "")

                        // Each value is looked up under two key names, for example
                        // {"ActionCode":"1079"} yields code "1079" when "code" is missing;
                        // optString returns an empty string for absent keys.
                        strMessage = jsonObject.optString("error_message")

                        if (TextUtils.isEmpty(strMessage))
                            strMessage = jsonObject.optString("ErrorMsg")

                        var code = jsonObject.optString("code")
                        if (TextUtils.isEmpty(code))
                            code = jsonObject.optString("ActionCode")

                        // Branches are tried in order, so a server message containing that phrase
                        // wins over any code. FA_ERR_01 shows whichever server text was found, and
                        // any other code is replaced by the generic text.
                        when {
                            strMessage.contains("phone number already updated") -> // same phone no.
                                strMessage = getString(R.string.phone_no_already_updated)
                            TextUtils.equals("1080", code) -> // same phone no.
                                strMessage = getString(R.string.phone_no_already_updated_same_no)
                            TextUtils.equals("1079", code) -> // new no entered is already registered on another user other than current logged user
                                strMessage = getString(R.string.phone_no_already_exists)
                            TextUtils.equals("FA_ERR_01", code) -> {
                                // keep the server message as is
                            }
                            else -> {
                                strMessage = getString(R.string.unable_to_verify)
                            }
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                        strMessage = getString(R.string.unable_to_verify)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    // On a JSON failure strMessage is the generic unable_to_verify text. On an IO
                    // failure it keeps whatever value it had reached.
                    SystemLib.showSnackBarError(activity_change_user_contact, strMessage, Snackbar.LENGTH_LONG)
                }

                hideLoadingView()
            }

            // Called when there is no HTTP response at all; SystemLib picks between the
            // unstable-connection and the generic text from the throwable.
            override fun onFailure(call: Call<VerifyPhoneResponse>, t: Throwable) {
                hideLoadingView()
                val strMessage = SystemLib.generateFailureErrorMessage(t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        TAG)
                SystemLib.showSnackBarError(activity_change_user_contact, strMessage, Snackbar.LENGTH_LONG)
            }
        })
    }

    /**
     * Returns false if any check fails and leaves the message of the last failing check in
     * tvwErrorOtp. For example, SA with "412345678": the first digit is not 5, so invalid_phone_no
     * is shown, while the length of 9 passes, and the result is false. An empty number shows
     * phone_no_required and skips the country checks; countries other than SA and PH get only the
     * empty check.
     */
    private fun validateFields(): Boolean {
        var blnValid = true
        tvwErrorOtp.text = ""

        val strPhoneNo = txtNewContactNo.text.toString().trim { it <= ' ' }

        if (strPhoneNo == "") {
            tvwErrorOtp.text = getString(R.string.phone_no_required)
            blnValid = false
        }

        val strPhoneNoNew = txtNewContactNo.text.toString().trim { it <= ' ' }

        val countryCode = selectedCountry?.countryCode?.toUpperCase(Locale.ENGLISH)
        if (countryCode == "SA") {
            if (strPhoneNoNew.isNotEmpty()) {
                if (strPhoneNoNew.substring(0, 1) != "5") {
                    tvwErrorOtp.text = getString(R.string.invalid_phone_no)
                    blnValid = false
                }

                // The length counts every character left after trimming, including separators the
                // formatting watcher inserted, not only digits.
                if (strPhoneNoNew.length < 9) {
                    tvwErrorOtp.text = getString(R.string.invalid_phone_no)
                    blnValid = false
                }
            }
        } else {
            if (selectedCountry?.countryCode?.toUpperCase(Locale.ENGLISH) == "PH") {
                if (strPhoneNoNew.isNotEmpty()) {
                    if (strPhoneNoNew.substring(0, 1) != "9") {
                        tvwErrorOtp.text = getString(R.string.invalid_phone_no_ph)
                        blnValid = false
                    }

                    if (strPhoneNoNew.length < 10) {
                        tvwErrorOtp.text = getString(R.string.invalid_phone_no_ph)
                        blnValid = false
                    }
                }
            }
        }

        return blnValid
    }

    /**
     * The picker returns the country as JSON in the "COUNTRY" extra. The number field is cleared
     * so a number typed for the old country is not kept, then the hint and digit cap are set per
     * country. Results for other request codes, or without RESULT_OK, go to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_PHONE_CODE && resultCode == Activity.RESULT_OK) {
            val gson = Gson()
            if (data != null) {
                selectedCountry = gson.fromJson(data.getStringExtra("COUNTRY") ?: "",
                        Country::class.java)

                val fLength: Int
                txtNewContactNo.setText("")

                if (selectedCountry?.countryCode?.toUpperCase(Locale.ENGLISH)=="SA") {
                    txtNewContactNo.setHint("5XXXXXXX")
                    fLength = 9
                }
                else if (selectedCountry?.countryCode?.toUpperCase(Locale.ENGLISH)=="PH") {
                    txtNewContactNo.setHint("912-345-6789")
                    fLength = 10
                }
                else{
                    txtNewContactNo.setHint(null)
                    fLength=15
                }

                // This replaces all input filters with a single cap: 9 digits for SA, 10 for PH,
                // 15 otherwise. Only digits count, so the separators the formatting watcher puts
                // in do not use it up; an edit past the cap is refused.
                val FilterArray = arrayOfNulls<InputFilter>(1)
                // With fLength 9 and nine digits already present, typing "1" gives a candidate
                // with ten digits, so "" is returned and the keystroke is dropped; a deletion
                // lowers the count, so null keeps it. A paste is judged as a whole and dropped
                // entirely if it would pass the cap.
                FilterArray[0] = InputFilter { source, start, end, dest, dstart, dend ->
                    if ("${dest.subSequence(0, dstart)}${source.subSequence(start, end)}${dest.subSequence(dend, dest.length)}".count { it.isDigit() } > fLength) "" else null
                }
                txtNewContactNo.setFilters(FilterArray)

                // Clears the EditText's own error popup; the inline tvwErrorOtp text is cleared
                // separately by the text watcher when the field is emptied.
                txtNewContactNo.setError(null)

                // Refreshes the flag and phone code for the newly picked country.
                displayPhoneCode()
            }
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A grant runs checkInternet again. A denial on API 23+ with "don't ask again" set opens the
     * settings dialog, while a plain denial still goes ahead with checkInternet. A denial below
     * API 23 does nothing, and super always receives the result.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

        if (requestCode == MESSAGE_PERMISSION_REQUEST && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkInternet()
            } else {
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (!shouldShowRequestPermissionRationale(permissions[0])) {
                            // User has clicked on Don't ask and deny
                            displayPermissionDeniedMessageDialog()
                        } else {
                            checkInternet()
                        }
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    // Dialog
    fun displayPermissionDeniedMessageDialog() {
        // The view is inflated with a null parent because AlertDialog.Builder.setView attaches it
        // to the dialog.
        val mDialogViewPermission = LayoutInflater.from(this)
                .inflate(R.layout.dialog_alert_layout, null)

        val tvwDeleteLabel = mDialogViewPermission
                .findViewById<View>(R.id.txtTitle) as TextView
        val tvwDeletePreCondition = mDialogViewPermission
                .findViewById<View>(R.id.txtDescription) as TextView
        val btnNegative = mDialogViewPermission
                .findViewById<View>(R.id.btnNegative) as Button
        val btnPositive = mDialogViewPermission
                .findViewById<View>(R.id.btnPositive) as Button

        tvwDeleteLabel.text = getString(R.string.permission_denied)
        tvwDeletePreCondition.text = getString(R.string.deny_messaging_permission_msg)

        btnPositive.text = getString(R.string.close)
        // The negative button opens the app settings, and the positive button, labelled close,
        // dismisses and retries checkInternet. The dialog is cancelable, so back or an outside tap
        // dismisses it with no retry.
        btnNegative.text = getString(R.string.go_to_settings)

        val mDialogPermission = AlertDialog.Builder(this)
        mDialogPermission.setView(mDialogViewPermission)
        mDialogPermission.setCancelable(true)

        val alertDialogPermission = mDialogPermission.show()

        btnNegative.setOnClickListener {
            alertDialogPermission.dismiss()
            FlyAkeedApp.getInstance()!!.goToAppSettings()
        }

        btnPositive.setOnClickListener {
            alertDialogPermission.dismiss()
            checkInternet()
        }
    }

    private fun displayPhoneCode() {
        try {
            // The drawable name is the trimmed lower-case country code, e.g. "sa" looks up
            // "@drawable/sa". When no such drawable exists getIdentifier returns 0 and getDrawable
            // throws, so the catch clears the icon and the flag view shows nothing.
            val imageResource = resources.getIdentifier("@drawable/" + selectedCountry?.countryCode?.toLowerCase()?.trim { it <= ' ' }, null, packageName)
            val res = resources
            selectedCountry!!.drawableIcon = res.getDrawable(imageResource)
        } catch (e: Exception) {
            Log.e("Exception", "onBindViewHolder: ", e)
            selectedCountry!!.drawableIcon = null
        }

        imgFlag.setImageDrawable(selectedCountry?.drawableIcon)
        tvwPhoneCode.text = selectedCountry?.countryPhoneCode
    }

    private fun showLoadingView(strLoadingMessage: String) {
        // The root layout is passed as the anchor view, and the returned snackbar is kept so
        // hideLoadingView can dismiss it later.
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage,
                activity_change_user_contact as View, this, activity_change_user_contact)
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, activity_change_user_contact)
    }

    /**
     * Only themes other than FLYAKEED are recoloured; the default theme keeps the layout's own
     * colours. It runs after setSupportActionBar in onCreate, because supportActionBar is
     * dereferenced here. The colour values are resource ids, resolved by setTextColorRes,
     * setBackgroundResource or ContextCompat.getColor.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.appColorTheme !== AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(
                    resources.getColor(FlyAkeedApp.getInstance()!!.primaryColorRes)))

            window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)

            vwBackground.setBackgroundColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.primaryColorRes))

            activity_change_user_contact.setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
            cardMobileInfo.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            imgChangePhone.setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)

            tvwChangeMobileLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwMobileInfo1.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwMobileInfo3.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            imgFirstDot.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            imgSecondDot.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)

            cardNewMobile.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            tvwMobileNumber.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            imgPhoneIcon.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            tvwPhoneCode.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            txtNewContactNo.setTextColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.eighthColor))
            txtNewContactNo.setHintTextColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.thirtheenthColor))

            tvwWeWillSeeACode.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            btnSendCode.setBackgroundTint(FlyAkeedApp.getInstance()!!.ninthColor)
        }
    }
}
