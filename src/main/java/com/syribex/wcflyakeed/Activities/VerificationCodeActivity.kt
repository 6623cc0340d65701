/*
 * Runs the one-time-code screen that completes a phone login or a phone-number change. Intent
 * extras supply the phone number and the destination after success. A four-digit code from the pin
 * field or the button goes to loginOtp, or to updateAndLoginGivenOtp when isUpdatePhone is set. A
 * successful login may first make the user pick a primary email among synced accounts; it then
 * loads and saves the profile and currency, fetches notifications, and registers the device
 * through getDeviceId_2, which opens the next screen or sets a result and finishes. A two-minute
 * CountDownTimer drives tvwTimer, is cancelled while a code is being checked, and is restarted on
 * failures; when it runs out the activity closes. Retrofit callbacks share state through fields
 * such as loginResponse, loggedUser and snackBarLoading.
 */
package com.syribex.wcflyakeed.Activities

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import coil.imageLoader
import coil.request.ImageRequest

import com.androidadvance.topsnackbar.TSnackbar
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.wcflyakeed.ApiModels.DeviceDetailsResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.MessageChatResponse
import com.syribex.wcflyakeed.ApiModels.Notifications
import com.syribex.wcflyakeed.ApiModels.SyncAccount
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.ApiModels.VerifyPhoneResponse
import com.syribex.wcflyakeed.Bus.UserNotificationBadgeEvent
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.RealmModels.Sender
import com.syribex.wcflyakeed.RealmModels.UserNotification
import com.syribex.wcflyakeed.ui.passenger.PassengerSelectionActivity
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.SystemLib.closeKeyboard
import com.syribex.wcflyakeed.utils.SystemLib.goToSpecialOffers
import com.syribex.wcflyakeed.utils.SystemLib.showSnackBarError
import com.syribex.wcflyakeed.utils.SystemLib.showSnackBarSuccess
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso

import java.io.IOException
import java.util.Locale
import java.util.Objects

import kotlinx.android.synthetic.main.activity_verification_code.*

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VerificationCodeActivity : MyMainCompatActivity() {
    val TAG = "VerifyCodeActivity"

    /**
     * When true, the code is sent through updatePhoneOtp with the current user's token instead of
     * loginOtp, and the navigation in getDeviceId_2 broadcasts RECEIVER_FINISH_CHANGE_CONTACT
     * instead of setting a result.
     */
    private var isUpdatePhone = false
    /**
     * Chooses the exit path in getDeviceId_2: true means go to a dynamic-link target, send a
     * broadcast or return RESULT_OK; false means start the passenger or guest selection screen.
     */
    var isLoginFromProfile = false
    private var isUnavailableFlight = false
    private var isWaitList = false
    private var isNoFlightsFound = false
    /**
     * Read from the extras only when IS_WAITLIST is true, and forwarded as WAITLIST_PREFS only in
     * that case.
     */
    private var strWaitlistPrefs: String? = null
    private var isGuestSelection = false
    /**
     * Country code and number joined by one space, for display only; for example "44" and "7000"
     * give "44 7000". The API calls send phoneCode and phone separately.
     */
    var completePhoneNo = ""
    var phoneCode = ""
    var phone = ""
    /**
     * Starts as the user the app already holds, which updateAndLoginGivenOtp needs for its token.
     * getUserProfile replaces it with the newly saved user, so notifications and the device-id
     * call use the fresh token.
     */
    private var loggedUser: LoginOtpResponse.User? = null
    var strPax: ArrayList<String>? = null
    var strRoomSelected = ""
    var strHotelSelected = ""
    /**
     * The last successful OTP response. displayAccountToPrimary reads its sync accounts, and
     * addToPrimaryEmail and getUserProfile read its token.
     */
    var loginResponse: LoginOtpResponse? = null
    /**
     * Handle returned by showLoadingView and passed back to hideLoadingView. A new showLoadingView
     * call overwrites it.
     */
    var snackBarLoading: TSnackbar? = null
    private var alertDialogSetPrimary: AlertDialog? = null
    /**
     * Counts re-sends of the device-id call after non-successful responses. With the check "< 2"
     * the values 0 and 1 each trigger a retry and 2 proceeds, so there are at most three attempts
     * before navigation continues without device details.
     */
    var nRetriesGetDeviceID = 0
    private var isDynamicLinkToProfile = false
    private var isDynamicLinkToPromotions = false
    private var isDynamicLinkToNotifs = false
    /**
     * IS_SUCCESS defaults to false, so the ERROR_MSG snackbar is shown unless the caller passes
     * true.
     */
    private var isSuccessPhoneVerify = false
    /**
     * Remaining milliseconds, updated on every timer tick.
     */
    var lTimerUntilFinished: Long = 0

    /**
     * setContentView must run before setAppTheme and before any synthetic view reference. The
     * extras are read before initializeUI because that method displays completePhoneNo.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verification_code)
        setAppTheme()
        // Set in and out animation
        if (Objects.requireNonNull(FlyAkeedApp.getInstance()).isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
        //get logged user
        loggedUser = Objects.requireNonNull(FlyAkeedApp.getInstance()).loggedUser

        // Loads the background drawable into the ImageView asynchronously through Coil's image
        // loader.
        val mainLayout = findViewById<ImageView>(R.id.imgBackground)
        mainLayout.context.imageLoader.enqueue(
            ImageRequest.Builder(mainLayout.context)
                .data(R.drawable.home_page_background)
                .target(mainLayout)
                .build()
        )

        // Every getBoolean and getString call has a default, so a missing key yields false or an
        // empty string instead of null.
        if (intent.extras != null) {
            val extras = intent.extras

            if (extras != null) {
                isLoginFromProfile = extras.getBoolean("IS_LOGIN", false)
                isUnavailableFlight = extras.getBoolean("IS_UNAVAILABLE", false)
                isWaitList = extras.getBoolean("IS_WAITLIST", false)
                isNoFlightsFound = extras.getBoolean("NO_FLIGHTS_FOUND", false)
                isGuestSelection = extras.getBoolean("IS_GUEST", false)
                strPax = extras.getStringArrayList("PAX")
                strRoomSelected = extras.getString("ROOM_SELECTED", "")
                strHotelSelected = extras.getString("HOTEL_SELECTED", "")
                isDynamicLinkToProfile = extras.getBoolean("IS_DYNAMIC_LINK_TO_PROFILE", false)
                isDynamicLinkToPromotions = extras.getBoolean("IS_DYNAMIC_LINK_TO_PROMOTIONS", false)
                isDynamicLinkToNotifs = extras.getBoolean("IS_DYNAMIC_LINK_TO_NOTIFICATIONS", false)

                isSuccessPhoneVerify = extras.getBoolean("IS_SUCCESS", false)

                if (!isSuccessPhoneVerify) {
                    val strErrorMessage = extras.getString("ERROR_MSG", "")
                    showSnackBarError(activity_verification_code, strErrorMessage, Snackbar.LENGTH_LONG)
                }

                // The waitlist preferences are only meaningful for a waitlist flow, so
                // strWaitlistPrefs stays null otherwise.
                if (isWaitList) {
                    strWaitlistPrefs = extras.getString("WAITLIST_PREFS", "")
                }
                phoneCode = extras.getString("COUNTRY_CODE", "")
                phone = extras.getString("PHONE_NO", "")
                isUpdatePhone = extras.getBoolean("IS_UPDATE_PHONE", false)
                completePhoneNo = phoneCode + " " + phone
            }
        }
        initializeUI()
    }

    /**
     * Stops the countdown so it cannot finish the activity in the background. onStart and onResume
     * call start again, and CountDownTimer.start restarts from the full 120 seconds.
     */
    override fun onPause() {
        timer.cancel()
        super.onPause()
    }

    /**
     * Wires the terms link, the care card, the verify button, the pin listener and the resend
     * button, shows the number, and starts the countdown.
     */
    private fun initializeUI() {
        // Opens WebViewActivity flagged as terms-and-conditions, with a fixed URL and a localized
        // title.
        tvwTermsAndCon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(this@VerificationCodeActivity, WebViewActivity::class.java)
                intent.putExtra("IS_TERMS_AND_CON", true)
                intent.putExtra("URL_WEB", "https://portal.example/en-us/terms-and-conditions")
                intent.putExtra("TITLE", getString(R.string.terms_and_condition2))
                startActivity(intent)
            }
        })

        cardCareAkeed.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(this@VerificationCodeActivity, AkeedCareActivity::class.java)
                startActivity(intent)
            }
        })
        // The length is checked on the raw text, then characters up to and including space are
        // trimmed before the value reaches startOtp. Any other length shows the invalid-code
        // snackbar.
        btnVerifyMobile.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (txtOtpCode.text.toString().length == 4)
                    startOtp(txtOtpCode.text.toString().trim { it <= ' ' })
                else
                    showSnackBarError(activity_verification_code, getString(R.string.invalid_verification_code), Snackbar.LENGTH_SHORT);
            }
        })
        // The pin view reports each entered value. Only a four-character value is submitted, so
        // the button and auto-submit both end in startOtp.
        txtOtpCode.setOnPinEnteredListener { str ->
            if (str.length == 4)
                startOtp(str.toString())
        }
        tvwContactNumber.text = completePhoneNo
        btnResend.setOnClickListener(View.OnClickListener { resendVerificationCode() })

        timer.start()
    }

    /**
     * Cancels the countdown first so it cannot close the screen while the code is being checked;
     * each failure path starts it again. A code of any other length stops the timer and sends
     * nothing.
     */
    private fun startOtp(strVCode: String) {
        timer.cancel()
        if (strVCode.length == 4) {
            if (isUpdatePhone)//update contact
                updateAndLoginGivenOtp(strVCode)
            else
                loginOtp(strVCode)
        }
    }

    /**
     * Restarts the two-minute window whenever the activity becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        timer.start()
    }

    /**
     * Posts phone_country, phone_no and code. A rejected code clears the pin field, restarts the
     * timer and shows the server's error_message when present. An accepted code keeps the loading
     * view up while the chosen next step runs.
     */
    private fun loginOtp(strVCode: String) {
        closeKeyboard(this@VerificationCodeActivity)
        showLoadingView(getString(R.string.confirming_vcode))

        val body = HashMap<String, String>()
        body["phone_country"] = phoneCode
        body["phone_no"] = phone
        body["code"] = strVCode

        FlyAkeedApp.getInstance()?.api?.loginOtp(body.toMap())?.enqueue(object : retrofit2.Callback<LoginOtpResponse> {
            override fun onResponse(call: Call<LoginOtpResponse>, response: Response<LoginOtpResponse>) {
                val loginOtpResponse = response.body()
                // A non-2xx status and an empty body are both treated as a rejected code.
                if (!response.isSuccessful || loginOtpResponse == null) {
                    val strErrorMessage = getString(R.string.invalid_otp_code_provided)
                    var strErrorResponse = strErrorMessage
                    try {
                        val errBodyString = response.errorBody()?.string()
                        if (!TextUtils.isEmpty(errBodyString))
                            Log.e(TAG, errBodyString ?: "")

                        // If parsing fails, the generic Exception branch runs and strErrorResponse
                        // keeps the invalid-code text. optString returns an empty string for a
                        // missing key, which also keeps the default.
                        val jObjError = JSONObject(errBodyString)
                        val strMessage = jObjError.optString("error_message")
                        if (!TextUtils.isEmpty(strMessage))
                            strErrorResponse = strMessage
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        showSnackBarError(activity_verification_code, getString(R.string.unable_to_process_request), Snackbar.LENGTH_LONG)
                    }
                    showSnackBarError(activity_verification_code, strErrorResponse, Snackbar.LENGTH_LONG)
                    txtOtpCode.setText("")
                    txtOtpCode.requestFocus()
                    timer.start()
                    hideLoadingView()

                } else {
                    // Stored so that displayAccountToPrimary and addToPrimaryEmail can reach the
                    // sync accounts and the token later.
                    loginResponse = loginOtpResponse
                    loginOtpResponse.let {
                        if (loginOtpResponse.data != null) {

                            // The user must first choose a primary email when sync is "0" and
                            // there is at least one synced account. Otherwise, or when data is
                            // null, the flow goes straight to getUserProfile.
                            if (loginOtpResponse.data.user.sync == "0" && loginResponse?.data?.user?.sync_accounts!!.size > 0) {
                                displayAccountToPrimary()
                            } else {
                                getUserProfile(loginOtpResponse)
                            }
                        } else getUserProfile(loginOtpResponse)
                    }
                }
            }

            // Transport-level failure such as no network. SystemLib turns the throwable into
            // either the unstable-connection text or the generic text.
            override fun onFailure(call: Call<LoginOtpResponse>, t: Throwable) {
                hideLoadingView()
                timer.start()
                val strErrorMessage = SystemLib.generateFailureErrorMessage(
                        t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        TAG
                )
                showSnackBarError(activity_verification_code, strErrorMessage, Snackbar.LENGTH_LONG)
            }
        })
    }

    /**
     * Keeps the returned snackbar so that hideLoadingView dismisses the same instance.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = Objects.requireNonNull<FlyAkeedApp>(FlyAkeedApp.getInstance()).showLoadingView(strLoadingMessage, activity_verification_code, this, activity_verification_code)
    }

    fun hideLoadingView() {
        Objects.requireNonNull(FlyAkeedApp.getInstance()).hideLoadingView(snackBarLoading, activity_verification_code)
    }

    /**
     * Same body as loginOtp, but authorised with the current user's token, so loggedUser must be
     * non-null (the !! throws otherwise). A non-successful response with an unreadable error body
     * falls back to the unstable-connection message.
     */
    private fun updateAndLoginGivenOtp(strVCode: String) {
        closeKeyboard(this@VerificationCodeActivity)
        showLoadingView(getString(R.string.confirming_vcode))

        val body = HashMap<String, String>()
        body["phone_country"] = phoneCode
        body["phone_no"] = phone
        body["code"] = strVCode

        Objects.requireNonNull(FlyAkeedApp.getInstance()).api.updatePhoneOtp(loggedUser!!.token, body.toMap()).enqueue(object : retrofit2.Callback<LoginOtpResponse> {
            override fun onResponse(call: Call<LoginOtpResponse>, response: Response<LoginOtpResponse>) {
                val loginOtpResponse = response.body()
                if (!response.isSuccessful || loginOtpResponse == null) {
                    try {
                        val strErrorResponse = SystemLib.generateErrorMessage(
                                response.errorBody()?.string(),
                                getString(R.string.unable_to_verify),
                                getString(R.string.unable_to_process_request),
                                TAG
                        )
                        showSnackBarError(activity_verification_code, strErrorResponse, Snackbar.LENGTH_LONG)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        showSnackBarError(activity_verification_code, getString(R.string.unstable_conn), Snackbar.LENGTH_LONG)
                    }

                    txtOtpCode.setText("")
                    txtOtpCode.requestFocus()
                    hideLoadingView()
                    timer.start()
                } else {
                    // The timer is restarted even on success, so the screen keeps its two-minute
                    // limit while the dialog or the next steps run.
                    timer.start()
                    loginResponse = loginOtpResponse
                    //notify that the profile was updated
                    sendBroadcast(Intent(getString(R.string.RECEIVER_PROFILE_UPDATED)))
                    loginOtpResponse.let {
                        if (loginOtpResponse.data != null) {
                            // Same sync rule as loginOtp. Without a choice to make, the
                            // change-contact finish broadcast is sent and the screen closes
                            // directly, without the profile or device-id steps.
                            if (loginOtpResponse.data.user.sync == "0" && loginResponse?.data?.user?.sync_accounts!!.size > 0) {
                                displayAccountToPrimary()
                            } else {
                                //notify that the contact change is finished
                                sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_CHANGE_CONTACT)))
                                finish()
                            }
                        } else {
                            sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_CHANGE_CONTACT)))
                            finish()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<LoginOtpResponse>, t: Throwable) {
                hideLoadingView()
                timer.start()
                val strErrorMessage = SystemLib.generateFailureErrorMessage(
                        t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        TAG
                )
                showSnackBarError(activity_verification_code, strErrorMessage, Snackbar.LENGTH_LONG)
            }
        })
    }

    /**
     * Counts down 120000 ms in ticks of 1000 ms and writes the remainder as mm:ss. For example,
     * 95000 ms gives 95 s, so minutes 1 and seconds 35, shown as "01:35"; 8000 ms shows "00:08".
     * The property is initialised during construction, before onCreate, so every lifecycle method
     * can use it.
     */
    private var timer: CountDownTimer = object : CountDownTimer(120000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished / 1000
            val minutes = seconds / 60
            val val_seconds = seconds % 60
            val strSeconds = if (val_seconds < 10) "0" + val_seconds.toString() else val_seconds.toString()
            val strMinutes = if (minutes < 10) "0" + minutes.toString() else minutes.toString()
            val str_display = "$strMinutes:$strSeconds"
            // The view is looked up on every tick instead of being cached in a field.
            val tvwTimer = findViewById<TextView>(R.id.tvwTimer)
            tvwTimer.text = str_display
            lTimerUntilFinished = millisUntilFinished
        }

        // When the countdown reaches zero the screen closes, so the code must be verified within
        // two minutes of the last start.
        override fun onFinish() {
            finish()
        }
    }
    /**
     * Reports this screen to Firebase Analytics under the enter_OTP name, then restarts the
     * countdown.
     */
    override fun onResume() {
        super.onResume()

        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.enter_OTP.name, null)

        timer.start()
    }

    /**
     * Applies the exit animation on every finish path, including timer expiry. The pair is the
     * reverse of the one used in onCreate.
     */
    override fun finish() {
        super.finish()
        // Set in and out animation
        if (Objects.requireNonNull(FlyAkeedApp.getInstance()).isEnglish) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    /**
     * Builds one table row per synced account inside a dialog. Tapping a row dismisses the dialog
     * and calls addToPrimaryEmail with that account's id. An empty list skips the dialog and goes
     * straight to getUserProfile with the loading view still shown.
     */
    private fun displayAccountToPrimary() {
        val lstSynAccounts = ArrayList<SyncAccount>()

        lstSynAccounts.addAll(loginResponse?.data?.user?.sync_accounts!!)

        val myInflater = LayoutInflater.from(this)
        val dialogView = myInflater.inflate(R.layout.dialog_accounts_layout, null)
        val tblEmailToPrimary = dialogView.findViewById<TableLayout>(R.id.tblEmailToPrimary)
        // Clears any rows from the freshly inflated layout before adding the account rows.
        tblEmailToPrimary.removeAllViews()
        if (lstSynAccounts.size > 0) {
            hideLoadingView()
            for (i in 0 until lstSynAccounts.size) {
                val row = LayoutInflater.from(this).inflate(R.layout.email_account_primary_layout_row, null)

                val linearLayout = row as RelativeLayout

                val imgProfilePic = linearLayout.findViewById<RoundedImageView>(R.id.imgProfilePic)
                val tvwEmailAdd = linearLayout.findViewById<TextView>(R.id.tvwEmailAdd)
                val tvwOtherDetails = linearLayout.findViewById<TextView>(R.id.tvwOtherDetails)

                val syncAccount = lstSynAccounts[i]

                tvwEmailAdd.text = syncAccount.email

                var intPassenger = 0
                // A null or empty v2_passenger counts as 0 passengers.
                if (syncAccount.v2_passenger != null && syncAccount.v2_passenger != "")
                    intPassenger = syncAccount.v2_passenger.toInt()
                // More than one passenger uses the plural string. For example, "3" gives
                // num_passengers_value with 3, "1" gives the singular with 1, and 0 gives the
                // singular filled with the localized "no" text.
                val paxResId = if (intPassenger > 1) R.string.num_passengers_value else R.string.num_passenger_value
                var strPassenger = getString(paxResId, intPassenger)

                if (intPassenger == 0)
                    strPassenger = getString(paxResId, getString(R.string.no))

                tvwOtherDetails.text = strPassenger

                // The profile picture is loaded only for a non-empty URL, with a placeholder while
                // loading. Otherwise the row keeps the image from its layout.
                if (!TextUtils.isEmpty(syncAccount.image_url)) {
                    Picasso.get().load(syncAccount.image_url)
                            .placeholder(R.drawable.ic_profile_empty)
                            .into(imgProfilePic)
                }

                // Each listener captures its own syncAccount, so every row sends its own id.
                linearLayout.setOnClickListener {
                    alertDialogSetPrimary?.dismiss()
                    addToPrimaryEmail(syncAccount.sync_account_id)
                }

                tblEmailToPrimary.addView(linearLayout)
            }


            val dialogBuilder = AlertDialog.Builder(this@VerificationCodeActivity)

            dialogBuilder.setView(dialogView)
            dialogBuilder.setTitle(getString(R.string.please_choose_primary_email))
            // The dialog cannot be dismissed by back or by tapping outside; the user has to pick
            // an account.
            dialogBuilder.setCancelable(false)
            alertDialogSetPrimary = dialogBuilder.show()

        } else getUserProfile(loginResponse)

    }

    /**
     * Sends the login token and the chosen account id. Both outcomes restart the two-minute
     * countdown. On failure the pin is cleared and the dialog dismissed, so the user has to enter
     * a code again.
     */
    private fun addToPrimaryEmail(syncAccountID: String) {
        showLoadingView(getString(R.string.setting_primary_email))

        Objects.requireNonNull(FlyAkeedApp.getInstance()).api.choosePrimaryEmail(loginResponse?.data?.user?.token, syncAccountID).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                timer.cancel()
                timer.start()
                if (response.isSuccessful) {
                    alertDialogSetPrimary?.dismiss()
                    // On success the flow continues with the stored login response, exactly as
                    // when no choice was needed.
                    getUserProfile(loginResponse)
                } else {
                    hideLoadingView()
                    txtOtpCode.setText("")
                    txtOtpCode.requestFocus()
                    alertDialogSetPrimary?.dismiss()
                    var strErrorResponse = getString(R.string.unable_to_verify)
                    try {
                        val errorMessage = response.errorBody()?.string()
                        if (!TextUtils.isEmpty(errorMessage))
                            Log.e(TAG, errorMessage ?: "")

                        strErrorResponse = SystemLib.generateErrorMessage(
                                errorMessage,
                                getString(R.string.unable_to_verify),
                                getString(R.string.unable_to_process_request),
                                TAG
                        )

                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    showSnackBarError(activity_verification_code, strErrorResponse, Snackbar.LENGTH_SHORT);

                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                timer.cancel()
                timer.start()
                hideLoadingView()
                txtOtpCode.setText("")
                txtOtpCode.requestFocus()
                alertDialogSetPrimary?.dismiss()
                t.printStackTrace()
                val strErrorMessage = SystemLib.generateFailureErrorMessage(
                        t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        TAG
                )

                showSnackBarError(activity_verification_code, strErrorMessage, Snackbar.LENGTH_LONG)
            }

        })
    }

    /**
     * Loads the profile with the login token and the default language. On success it sets the
     * participant type, picks the default card, attaches the profile, saves the user, syncs the
     * default currency, and starts analytics, notifications and device registration. The loading
     * view is hidden later, by getDeviceId_2 or by a failure branch.
     */
    private fun getUserProfile(loginOtpResponse: LoginOtpResponse?) {
        val nUserID = loginOtpResponse?.data?.user?.token
        Objects.requireNonNull(FlyAkeedApp.getInstance()).api.getUserProfile(nUserID, Objects.requireNonNull(FlyAkeedApp.getInstance()).getDefaultLang()).enqueue(object : Callback<UserProfile> {
            override fun onResponse(call: Call<UserProfile>, response: Response<UserProfile>) {
                val userDetails = response.body()
                if (!response.isSuccessful || userDetails == null) {
                    hideLoadingView()
                    try {
                        val strErrorResponse = SystemLib.generateErrorMessage(
                                response.errorBody()?.string(),
                                getString(R.string.unable_to_get_user_profile),
                                getString(R.string.unable_to_process_request),
                                TAG
                        )
                        showSnackBarError(activity_verification_code, strErrorResponse, Snackbar.LENGTH_LONG)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        showSnackBarError(activity_verification_code, getString(R.string.unstable_conn), Snackbar.LENGTH_LONG)
                    }
                    timer.start()

                } else {
                    FlyAkeedApp.getInstance()?.setParticipant_type(userDetails.data.participant_type)

                    //set the default payment
                    for (card in userDetails.data.cc_list) {
                        if (userDetails.data.default_cc != null) {
                            if (userDetails.data.default_cc == card.credit_cardid) {
                                userDetails.data.defaultCreditCard = card
                                break
                            }
                        }
                    }
                    // The profile is attached before saving, so the stored user carries it.
                    loginOtpResponse?.data?.user?.userProfile = userDetails
                    Objects.requireNonNull(FlyAkeedApp.getInstance()).saveLoggedUser(Objects.requireNonNull(loginOtpResponse?.data?.user))
                    // Re-read from the app so that later calls and analytics use the stored user.
                    loggedUser = Objects.requireNonNull(FlyAkeedApp.getInstance()).loggedUser
                    // Compares the app's default currency code with the profile currency in upper
                    // case, for example "usd" becoming "USD". When they differ, the matching entry
                    // in lstCurrencies becomes the new default; without a match the old default
                    // stays.
                    if (!TextUtils.equals(Objects.requireNonNull(FlyAkeedApp.getInstance()).defaultCurrency?.code, loggedUser?.userProfile?.data?.currency?.toUpperCase(Locale.ENGLISH))) {
                        for (currency in SystemLib.lstCurrencies) {
                            if (TextUtils.equals(currency.code, loggedUser?.userProfile?.data?.currency?.toUpperCase(Locale.ENGLISH))) {
                                Objects.requireNonNull(FlyAkeedApp.getInstance()).saveDefaultCurrency(Objects.requireNonNull(currency))
                                break
                            }
                        }

                    }
                    logEventLogin()
                    // getNotifications runs asynchronously and nothing waits for it; getDeviceId_2
                    // alone decides when the screen moves on.
                    getNotifications()
                    getDeviceId_2()
                }
            }

            override fun onFailure(call: Call<UserProfile>, t: Throwable) {
                hideLoadingView()
                timer.start()
                val strErrorMessage = SystemLib.generateFailureErrorMessage(
                        t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        TAG
                )
                showSnackBarError(activity_verification_code, strErrorMessage, Snackbar.LENGTH_LONG)
            }
        })
    }

    /**
     * Fetches up to 45 messages, newest first, from the socket base URL and replaces the local
     * chat and sender tables with them. It also stores the unseen count as the badge.
     * getDeviceId_2 runs afterwards whether or not the fetch succeeded.
     */
    private fun getAllMessagesAndSaveToLocal() {
        val nUserID = loggedUser?.token
        val URL = ApiLibrary.getBaseUrlSockets() +
                "api/messages?offset=0&limit=45&filter=all&sort=desc"
        Objects.requireNonNull(FlyAkeedApp.getInstance()).api.getMessageChat(nUserID, URL).enqueue(object : Callback<MessageChatResponse> {
            override fun onResponse(call: Call<MessageChatResponse>, response: Response<MessageChatResponse>) {
                val messageResponse = response.body()
                val realmLib = RealmLib(this@VerificationCodeActivity)
                if (response.isSuccessful && messageResponse != null) {
                    // Both tables are emptied in one transaction before saving, so stale messages
                    // do not remain.
                    realmLib.realm.executeTransaction { realm ->
                        realm.delete(com.syribex.wcflyakeed.RealmModels.MessageChat::class.java)
                        realm.delete(Sender::class.java)
                    }
                    Objects.requireNonNull(FlyAkeedApp.getInstance()).clearAkeedCareBadgeCount()

                    val lstChat = messageResponse.data.messages

                    for (i in lstChat.indices) {
                        val itemMessage = lstChat.get(i)
                        // Dates are converted to timestamps before saving, so the stored copies
                        // carry both forms.
                        itemMessage.date_created_converted = SystemLib.generateTimeStamp(itemMessage.date_created)
                        itemMessage.date_updated_converted = SystemLib.generateTimeStamp(itemMessage.date_updated)

                        // Messages whose _id is already stored are skipped, which also drops
                        // duplicates within one response.
                        if (realmLib.getMessageChatById(itemMessage._id) == null) {
                            realmLib.saveChatMessage(itemMessage)
                        }
                    }
                    Objects.requireNonNull(FlyAkeedApp.getInstance()).saveAkeedCareBadgeCount(messageResponse.data.unseen)

                    if (Objects.requireNonNull(FlyAkeedApp.getInstance()).akeedCareBadgeCount > 0) {
                        SystemLib.setAkeedCareMenuBadge(
                                Objects.requireNonNull(FlyAkeedApp.getInstance()).akeedCareBadgeCount,
                                this@VerificationCodeActivity
                        )
                    }
                }
                // Device registration continues regardless of the outcome; the Realm instance
                // opened for this response is closed afterwards.
                getDeviceId_2()
                realmLib.close()
            }

            override fun onFailure(call: Call<MessageChatResponse>, t: Throwable) {
                t.printStackTrace()
                getDeviceId_2()
            }
        })
    }

    /**
     * Logs a Firebase "login" event with the contact and full name from loggedUser, so it must run
     * after getUserProfile reloads that user.
     */
    private fun logEventLogin() {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        val bundle = Bundle()
        bundle.putString("contact_no", loggedUser?.contact)
        bundle.putString("user_name", loggedUser?.userProfile?.data?.fullName)
        mFirebaseAnalytics.logEvent("login", bundle)
    }

    /**
     * Makes sure a OneSignal user id exists, then registers it against the login token. A
     * non-successful response is retried up to twice. After that, navigation proceeds without
     * device details; on success the details are stored first and navigation then follows the same
     * rules.
     */
    private fun getDeviceId_2() {
        if (Objects.requireNonNull(FlyAkeedApp.getInstance()).oneSignalUserID.isEmpty())
            Objects.requireNonNull(FlyAkeedApp.getInstance()).initializeOneSignal()

        Log.d(TAG, "oneSignalUserID: " + Objects.requireNonNull(FlyAkeedApp.getInstance()).oneSignalUserID)
        Objects.requireNonNull(FlyAkeedApp.getInstance()).api.getDeviceId(loggedUser?.token,
                Objects.requireNonNull(FlyAkeedApp.getInstance()).oneSignalUserID).enqueue(object : Callback<DeviceDetailsResponse> {
            override fun onResponse(call: Call<DeviceDetailsResponse>, response: Response<DeviceDetailsResponse>) {
                if (!response.isSuccessful) {
                    if (nRetriesGetDeviceID < 2) {
                        // A Retrofit Call cannot be enqueued twice, so a clone is sent with this
                        // same callback, and its response comes back through this method.
                        call.clone().enqueue(this)
                        nRetriesGetDeviceID++
                    } else {
                        //continue without a device ID once the retries are used up
                        val wakalaIssuance = Intent(this@VerificationCodeActivity, PassengerSelectionActivity::class.java)

                        if (isGuestSelection) {
                            // setClass swaps the target to GuestSelectionActivity and adds the
                            // pax, room and hotel selections that the guest flow needs.
                            wakalaIssuance.setClass(this@VerificationCodeActivity, GuestSelectionActivity::class.java)
                            wakalaIssuance.putStringArrayListExtra("PAX", strPax)
                            wakalaIssuance.putExtra("ROOM_SELECTED", strRoomSelected)
                            wakalaIssuance.putExtra("HOTEL_SELECTED", strHotelSelected)
                        }
                        wakalaIssuance.putExtra("IS_UNAVAILABLE", isUnavailableFlight)
                        wakalaIssuance.putExtra("IS_WAITLIST", isWaitList)
                        wakalaIssuance.putExtra("NO_FLIGHTS_FOUND", isNoFlightsFound)

                        if (isWaitList) {
                            wakalaIssuance.putExtra("WAITLIST_PREFS", strWaitlistPrefs)
                        }
                        // For a login from the profile, the first true dynamic-link flag wins:
                        // profile, then promotions, then notifications, then the update-phone
                        // broadcast, else RESULT_OK for the caller. Otherwise the selection screen
                        // prepared above is started.
                        if (isLoginFromProfile) {
                            if (isDynamicLinkToProfile)
                                startActivity(Intent(this@VerificationCodeActivity, UserProfileActivity::class.java))
                            else if (isDynamicLinkToPromotions)
                                goToSpecialOffers(this@VerificationCodeActivity)
                            else if (isDynamicLinkToNotifs)
                                startActivity(Intent(this@VerificationCodeActivity, NotificationActivity::class.java))
                            else if(isUpdatePhone)
                                sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_CHANGE_CONTACT)))
                            else
                                setResult(Activity.RESULT_OK)
                        } else
                            startActivity(wakalaIssuance)

                        // RECEIVER_FINISH_LOGIN is broadcast before this screen closes, on every
                        // navigation path.
                        finishLoginActivity()

                        finish()
                    }
                } else {
                    Log.d(TAG, "DeviceDetailsResponse id: " + response.body()?.data?.id + ", "
                            + "DeviceDetailsResponse ad_id: " + response.body()?.data?.ad_id)
                    // Stored on the app instance for later screens.
                    FlyAkeedApp.getInstance().deviceDetails = response.body()

                    val wakalaIssuance = Intent(this@VerificationCodeActivity, PassengerSelectionActivity::class.java)
                    if (isGuestSelection) {
                        wakalaIssuance.setClass(this@VerificationCodeActivity, GuestSelectionActivity::class.java)
                        wakalaIssuance.putStringArrayListExtra("PAX", strPax)
                        wakalaIssuance.putExtra("ROOM_SELECTED", strRoomSelected)
                        wakalaIssuance.putExtra("HOTEL_SELECTED", strHotelSelected)
                    }

                    wakalaIssuance.putExtra("IS_UNAVAILABLE", isUnavailableFlight)
                    wakalaIssuance.putExtra("IS_WAITLIST", isWaitList)
                    wakalaIssuance.putExtra("NO_FLIGHTS_FOUND", isNoFlightsFound)
                    if (isWaitList) {
                        wakalaIssuance.putExtra("WAITLIST_PREFS", strWaitlistPrefs)
                    }

                    if (isLoginFromProfile) {
                        if (isDynamicLinkToProfile)
                            startActivity(Intent(this@VerificationCodeActivity, UserProfileActivity::class.java))
                        else if (isDynamicLinkToPromotions)
                            goToSpecialOffers(this@VerificationCodeActivity)
                        else if (isDynamicLinkToNotifs)
                            startActivity(Intent(this@VerificationCodeActivity, NotificationActivity::class.java))
                        else if(isUpdatePhone)
                            sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_CHANGE_CONTACT)))
                        else
                            setResult(Activity.RESULT_OK)
                    } else
                        startActivity(wakalaIssuance)

                    finishLoginActivity()

                    finish()
                }

                // Runs after every response, including ones that only enqueued a retry; hiding an
                // already hidden loading view is left to FlyAkeedApp.
                hideLoadingView()
            }

            // A transport failure is not retried. The timer restarts and the user stays on this
            // screen even though the login itself succeeded.
            override fun onFailure(call: Call<DeviceDetailsResponse>, t: Throwable) {
                hideLoadingView()
                timer.start()
                t.printStackTrace()
                val strErrorMessage = SystemLib.generateFailureErrorMessage(
                        t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        TAG
                )
                showSnackBarError(activity_verification_code, strErrorMessage, Snackbar.LENGTH_LONG)
            }
        })
    }

    private fun finishLoginActivity() {
        sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_LOGIN)))
    }

    /**
     * Requests a new code of the same four digits that startOtp expects. Only a successful
     * response restarts the full two-minute window; an error response leaves the running countdown
     * unchanged.
     */
    private fun resendVerificationCode() {
        showLoadingView(getString(R.string.resending_verification_code))
        var map = HashMap<String, String>()
        map["phone_country"] = phoneCode
        map["phone_no"] = phone
        map["otp_length"] = "4"
        FlyAkeedApp.getInstance()?.api?.verifyPhoneNumber(FlyAkeedApp.getInstance()?.getDefaultLang(), map.toMap())?.enqueue(object : retrofit2.Callback<VerifyPhoneResponse> {
            override fun onResponse(call: Call<VerifyPhoneResponse>, response: Response<VerifyPhoneResponse>) {
                hideLoadingView()
                if (response.isSuccessful) {
                    timer.cancel()
                    timer.start()
                    showSnackBarSuccess(activity_verification_code, getString(R.string.verification_code_sent), Snackbar.LENGTH_SHORT);
                } else {
                    try {
                        val strErrorResponse = SystemLib.generateErrorMessage(
                                response.errorBody()?.string(),
                                getString(R.string.unable_to_verify),
                                getString(R.string.unable_to_process_request),
                                TAG
                        )
                        showSnackBarError(activity_verification_code, strErrorResponse, Snackbar.LENGTH_LONG)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        showSnackBarError(activity_verification_code, getString(R.string.unstable_conn), Snackbar.LENGTH_LONG)
                    }
                }
            }

            override fun onFailure(call: Call<VerifyPhoneResponse>, t: Throwable) {
                hideLoadingView()
                timer.start()
                val strErrorMessage = SystemLib.generateFailureErrorMessage(
                        t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        TAG
                )
                showSnackBarError(activity_verification_code, strErrorMessage, Snackbar.LENGTH_LONG)
            }
        })
    }

    /**
     * Resets the badge count to 0, replaces the local UserNotification table with the server list,
     * counts unseen items on top of the reset count and posts the total on EventBus. For example,
     * five notifications with two unseen give a badge of 2.
     */
    private fun getNotifications() {
        Objects.requireNonNull(FlyAkeedApp.getInstance()).updateUserNotifBadgeCount(0)

        Objects.requireNonNull(FlyAkeedApp.getInstance()).api.getUserNotifications(loggedUser!!.token).enqueue(object : Callback<Notifications> {
            override fun onResponse(call: Call<Notifications>, response: Response<Notifications>) {
                val extractNotifData = response.body()
                if (response.isSuccessful && extractNotifData != null) {
                    val realmLib = RealmLib(this@VerificationCodeActivity)
                    realmLib.realm.executeTransaction { realm -> realm.delete(UserNotification::class.java) }

                    // For a null or empty list the table stays cleared, the badge stays at the
                    // reset value and no event is posted.
                    if (extractNotifData.data == null || extractNotifData.data.size == 0) {
                        realmLib.close()
                        return
                    }

                    realmLib.addNotifications(extractNotifData)

                    var nBadgeCount = Objects.requireNonNull(FlyAkeedApp.getInstance()).userNotifBadgeCount
                    for (item in extractNotifData.data) {
                        if (!item.isSeen)
                            nBadgeCount++
                    }
                    Objects.requireNonNull(FlyAkeedApp.getInstance()).updateUserNotifBadgeCount(nBadgeCount)
                    EventBus.getDefault().post(UserNotificationBadgeEvent(nBadgeCount));
                    realmLib.close()
                }
            }

            // A failure is only logged and does not affect navigation.
            override fun onFailure(call: Call<Notifications>, t: Throwable) {
                Log.e(TAG, "onFailure: ", t)
            }
        })
    }

    /**
     * Only the PIF theme changes anything: the action bar and the label turn PIF green, the care
     * icon is tinted, and the status bar turns black. supportActionBar must exist, or the !!
     * throws.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.appColorTheme == AppTheme.PIF) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.PIF_GREEN)))

            val window = this@VerificationCodeActivity.window
            window.statusBarColor = ContextCompat.getColor(this@VerificationCodeActivity, R.color.black)

            tvwVerifyLabel.setTextColorRes(R.color.PIF_GREEN)
            imgCareAkeedIcon.setImageTint(R.color.PIF_GREEN)
        }
    }

    companion object {

        /**
         * Intent action string that the Android platform broadcasts when an SMS arrives.
         */
        internal val SMS_ACTION = "android.provider.Telephony.SMS_RECEIVED"
    }
}
