/*
 * Runs the screen where the user types a 4-digit code to verify an email address. The address is
 * either a new primary email (extras NEW_EMAIL with IS_NEW_EMAIL) or a synced account passed as
 * JSON under ACCOUNTS_SYNC. A complete code, from the pin field or the verify button, is sent to
 * the API. On success the user profile is fetched again, saved with the logged user, and the
 * activity finishes with RESULT_OK. The resend button requests a fresh code, and each request
 * shows and hides a loading snackbar held in one shared field.
 */
package com.syribex.wcflyakeed.Activities

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.androidadvance.topsnackbar.TSnackbar
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.ChangeEmailResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.SyncAccountResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.ApiModels.VerifySyncEmailResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.PinEntryEditText
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import java.io.IOException
import kotlinx.android.synthetic.main.activity_verify_change_email_actiivty.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VerifyChangeEmailActivity : MyMainCompatActivity() {

    /**
     * Set in onCreate from the app instance; every API call below reads its token, so touching it
     * before onCreate runs throws an uninitialized-property error.
     */
    lateinit var loggedUser: LoginOtpResponse.User
    private var strNewEmail = ""
    /**
     * Decoded from the ACCOUNTS_SYNC extra; when present it overrides strNewEmail for the
     * displayed email, the verify request and the resend request.
     */
    private var accountToVerify: SyncAccountResponse.VerifiedAccount? = null
    private var isNewEmail = false
    /**
     * Holds the snackbar from the most recent showLoadingView; a second show before a hide
     * replaces the reference, so only the newest snackbar can be hidden through it.
     */
    private var snackBarLoading: TSnackbar? = null

    private val TAG = "VerifyChangeEmail"
    private val gson = Gson()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verify_change_email_actiivty)
        //toolbar
        setSupportActionBar(toolbarVerifyChangeEmail)
        setAppTheme()
        // Throws if the application instance has not been created.
        val instance = FlyAkeedApp.instance!!
        // English slides in from the right and other languages slide from the left; finish plays
        // the mirrored pair.
        if (instance.isEnglish())
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        else
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        loggedUser = instance.loggedUser!!
        val bundle = intent.extras
        if (bundle != null) {
            // The empty default means a missing extra leaves accountToVerify null rather than
            // handing Gson an empty string.
            val accountsSync = bundle.getString("ACCOUNTS_SYNC", "")
            if (accountsSync != "")
                accountToVerify = gson.fromJson(accountsSync, SyncAccountResponse.VerifiedAccount::class.java)
            strNewEmail = bundle.getString("NEW_EMAIL", "")
            isNewEmail = bundle.getBoolean("IS_NEW_EMAIL", false)
        }
        btnBack.setOnClickListener { onBackPressed() }
        tvwBookingPoints.text = ""
        // Typing the fourth digit triggers verification by itself, so the verify button is only
        // needed to resubmit or to report a short code.
        txtEmailVerificationCode.setOnPinEnteredListener(object:PinEntryEditText.OnPinEnteredListener{
            override fun onPinEntered(code: CharSequence) {
                if (code.length == 4) {
                    verifyNewPrimaryEmail(txtEmailVerificationCode.text.toString().trim())
                }
            }

        })
        // Checks the raw length before trimming, so a code with a trailing space still counts as 4
        // characters.
        btnVerify.setOnClickListener { _ ->
            val verificationCode = txtEmailVerificationCode.text.toString()
            if (verificationCode.length == 4) {
                verifyNewPrimaryEmail(verificationCode.trim())
            } else {
                val message = getString(R.string.invalid_verification_code)
                SystemLib.showSnackBarError(activity_verify_change_email_activity, message, -1)
            }
        }
        // When both extras are given, the synced account's email assigned below replaces the new
        // email shown here.
        if (isNewEmail)
            tvwEmail.text = strNewEmail
        if (accountToVerify != null) {
            tvwEmail.text = accountToVerify?.recipientEmail
        }
        // The two checks are independent, so if both apply, two resend requests are sent, each
        // with its own loading snackbar.
        btnResend.setOnClickListener { _ ->
            if (isNewEmail && strNewEmail != "")
                resendCodeChangePrimaryEmail(strNewEmail)
            if (accountToVerify != null)
                resendCodeChangePrimaryEmail(accountToVerify!!.recipientEmail)
        }
    }

    /**
     * A touch-down outside the focused text field clears its focus and hides the keyboard; the
     * event is still passed to super so normal touch handling continues.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val w = v
                if (!SystemLib.isPointInsideView(event.rawX, event.rawY, w)) {
                    w.clearFocus()
                    //hide keyboard
                    val instance = FlyAkeedApp.instance!!
                    instance.hideKeyboard(w)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }
    override fun finish() {
        // The transition is set after super.finish so it replaces the default exit animation.
        super.finish()
        val instance = FlyAkeedApp.instance!!
        if (instance.isEnglish())
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        else
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    //UTIL
    private fun verifyNewPrimaryEmail(verificationCode: String) {
        if (isNewEmail) {
            val loadingMessage = getString(R.string.verifying_new_email_wait)
            showLoadingView(loadingMessage)
        } else {
            val loadingMessage = getString(R.string.verifying_sync_email)
            showLoadingView(loadingMessage)
        }
        // If both sources are set, the synced-account call overwrites the new-email call and only
        // that one is enqueued; if neither is set, the !! below throws.
        var callUpdate: Call<VerifySyncEmailResponse>? = null
        if (isNewEmail && strNewEmail != "") {
            val instance = FlyAkeedApp.instance!!
            val flyAkeedApi = instance.api
            callUpdate = flyAkeedApi.verifyNewPrimaryEmail(loggedUser.token, strNewEmail, verificationCode)
        }
        if (accountToVerify != null) {
            val instance = FlyAkeedApp.instance!!
            val flyAkeedApi = instance.api
            callUpdate = flyAkeedApi.verifyNewPrimaryEmail(loggedUser.token, accountToVerify?.recipientEmail,
                    verificationCode)
        }
        callUpdate!!.enqueue(object : Callback<VerifySyncEmailResponse> {
            override fun onResponse(call: Call<VerifySyncEmailResponse>, response: Response<VerifySyncEmailResponse>) {
                // The loading snackbar stays up on success because getUserProfile hides it when
                // the profile request ends.
                if (response.isSuccessful) {
                    getUserProfile()
                } else {
                    hideLoadingView()
                    val message = getString(R.string.cant_verify_email_try_again)
                    SystemLib.showSnackBarError(activity_verify_change_email_activity, message, -1)
                }
            }

            override fun onFailure(call: Call<VerifySyncEmailResponse>, t: Throwable) {
                hideLoadingView()
                var message = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        TAG)
                SystemLib.showSnackBarError(activity_verify_change_email_activity, message, 0)
            }
        })
    }
    private fun resendCodeChangePrimaryEmail(newEmail: String) {
        val loadingMessage = getString(R.string.resending_verification_code)
        showLoadingView(loadingMessage)
        val instance = FlyAkeedApp.instance!!
        val flyAkeedApi = instance.api
        val call = flyAkeedApi.changePrimaryEmail(loggedUser.token, newEmail, "4")
        call.enqueue(object : Callback<ChangeEmailResponse> {
            override fun onResponse(call: Call<ChangeEmailResponse>, response: Response<ChangeEmailResponse>) {
                // A successful status alone is not enough; a missing body is handled as an error.
                val changeEmailResponse = response.body()
                if (response.isSuccessful && changeEmailResponse != null) {
                    val message = getString(R.string.verification_code_sent)
                    SystemLib.showSnackBarSuccess(activity_verify_change_email_activity, message, -1)
                } else {
                    //display error
                    var message = ""
                    // Reading the error body can throw IOException; the message then keeps its
                    // initial value and is still shown below.
                    try {
                        val errorBody = response.errorBody()
                        var error: String? = null
                        if (errorBody != null)
                            error = errorBody.string()
                        if (!TextUtils.isEmpty(error))
                            Log.e(TAG, error ?: "")
                        message = SystemLib.generateErrorMessage(error, getString(R.string.something_went_wrong_sorry), getString(R.string.unable_to_process_request), TAG)

                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    SystemLib.showSnackBarError(activity_verify_change_email_activity, message, 0)
                }
                // Runs for both branches, so the loading snackbar is removed whether the resend
                // worked or not.
                hideLoadingView()
            }

            override fun onFailure(call: Call<ChangeEmailResponse>, t: Throwable) {
                hideLoadingView()
                var message = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        TAG)
                SystemLib.showSnackBarError(activity_verify_change_email_activity, message, 0)
            }
        })
    }

    private fun getUserProfile() {
        val instance = FlyAkeedApp.instance!!
        val flyAkeedApi = instance.api
        // The language argument is the app's default language.
        val call = flyAkeedApi.getUserProfile(loggedUser.token, instance.defaultLang)
        call.enqueue(object : Callback<UserProfile> {
            override fun onResponse(call: Call<UserProfile>, response: Response<UserProfile>) {
                val userProfile = response.body()
                if (response.isSuccessful && userProfile != null) {
                    // Finds the card whose credit_cardid equals default_cc and stores it as
                    // defaultCreditCard, stopping at the first match; for example, with default_cc
                    // 7 and cards 3, 7, 9, the second card is chosen. A null default_cc or no
                    // matching id leaves defaultCreditCard unset.
                    for (c in userProfile.data.cc_list) {
                        if (userProfile.data.default_cc != null && userProfile.data.default_cc == c.credit_cardid) {
                            userProfile.data.defaultCreditCard = c
                            break
                        }
                    }
                    // The refreshed profile is attached to the logged user and persisted before
                    // RESULT_OK is set, so the calling screen gets the updated data.
                    loggedUser.userProfile = userProfile
                    val i = FlyAkeedApp.instance!!
                    i.saveLoggedUser(loggedUser)
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                // Also reached after finish and after an unsuccessful response; in the latter case
                // only the loading snackbar is removed and no error message is shown.
                hideLoadingView()
            }

            override fun onFailure(call: Call<UserProfile>, t: Throwable) {
                hideLoadingView()
                var message = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        TAG)
                SystemLib.showSnackBarError(activity_verify_change_email_activity, message, 0)
            }
        })
    }

    //LOADING
    private fun showLoadingView(strLoadingMessage: String) {
        val instance = FlyAkeedApp.instance!!
        // The root layout is passed both as the anchor view and as the view argument after the
        // activity.
        snackBarLoading = instance.showLoadingView(strLoadingMessage, activity_verify_change_email_activity, this,
                activity_verify_change_email_activity)
    }

    /**
     * Hides whichever snackbar showLoadingView stored last; with none stored it passes null to the
     * app instance.
     */
    fun hideLoadingView() {
        val instance = FlyAkeedApp.instance!!
        instance.hideLoadingView(snackBarLoading, activity_verify_change_email_activity)
    }

    private fun setAppTheme() {
        val instance = FlyAkeedApp.instance!!
        // Custom colors apply only for themes other than FLYAKEED; that theme keeps the colors
        // defined in the layout.
        if (instance.appColorTheme !== AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(instance.primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this, instance.statusBarColorRes)
            vwBackground.setBackgroundColor(ContextCompat.getColor(this, instance.primaryColorRes))
            activity_verify_change_email_activity.setBackgroundResource(instance.fourthColor)
            cardVerify.setBackgroundTint(instance.fifthColor)
            tvwVerifyLabel.setTextColorRes(instance.eighthColor)
            tvwContactNo.setTextColorRes(instance.eighthColor)
            cardVerifyEmail.setBackgroundTint(instance.fifthColor)
            relUser.setBackgroundResource(instance.fifthColor)
            imgUser.setBackgroundTint(instance.secondaryColorRes)
            tvwEmail.setTextColorRes(instance.eighthColor)
            tvwBookingPoints.setTextColorRes(instance.eighthColor)
            tvwEnterVerificationCode.setTextColorRes(instance.eighthColor)
            txtEmailVerificationCode.setTextColor(ContextCompat.getColor(this, instance.eighthColor))
            btnResend.setTextColorRes(instance.eighthColor)
            btnVerify.setBackgroundTint(instance.ninthColor)
        }
    }
}
