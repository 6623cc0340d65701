/*
 * Lets the signed-in user enter a new primary email, checks its format, sends it to the API and,
 * if the server accepts it, opens VerifyChangeEmailActivity to verify it. onCreate reads the
 * logged-in user from FlyAkeedApp and the current email from the "EMAIL" extra, then wires the
 * buttons. The update button runs isValidEmail and then changePrimaryEmail, which shows a loading
 * snackbar that both callback paths hide again. When verification returns RESULT_OK under
 * REQUEST_CHANGE_EMAIL, this activity passes RESULT_OK to its own caller and closes.
 */
package com.syribex.wcflyakeed.Activities

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.core.content.ContextCompat

import com.androidadvance.topsnackbar.TSnackbar
import com.syribex.wcflyakeed.ApiModels.ChangeEmailResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme

import java.io.IOException

import kotlinx.android.synthetic.main.activity_change_email.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangeEmailActivity : MyMainCompatActivity() {

    val TAG = "ChangeEmailActivity"
    /**
     * Request code that onActivityResult checks to recognise the result coming back from the
     * verification screen.
     */
    val REQUEST_CHANGE_EMAIL = 111
    private var snackBarLoading: TSnackbar? = null
    /**
     * Filled from the "EMAIL" extra in onCreate; it stays empty when the extra is missing, so the
     * field then starts blank.
     */
    var email: String = ""
    /**
     * Assigned in onCreate before any request can be made; the !! there throws if no user is
     * logged in.
     */
    lateinit var loggedUser: LoginOtpResponse.User

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_email)
        setSupportActionBar(toolbarChangeEmail)
        setAppTheme()
        // The slide direction for opening depends on the language setting, and finish() uses the
        // opposite pair so closing reverses the entry animation.
        if (FlyAkeedApp.getInstance()!!.isEnglish) overridePendingTransition(
            R.anim.slide_from_right, R.anim.slide_to_left
        )
        else overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)

        loggedUser = FlyAkeedApp.getInstance()!!.loggedUser!!

        // Without extras the let block is skipped and email keeps its empty default.
        intent.extras?.let {
            email = it.getString("EMAIL", "")
        }

        initializeUI()
    }

    private fun initializeUI() {
        txtEmailToChange.setText(email)
        btnBack.setOnClickListener {
            // on back pressed
            onBackPressed()
        }
        // Validation runs first and returns early on bad input, so no request is sent and the
        // loading view never appears.
        btnUpdateEmail.setOnClickListener {
            // 1. Check for valid email format
            if (!isValidEmail()) return@setOnClickListener
            // 2. Change email
            changePrimaryEmail(txtEmailToChange.text.toString())
        }
    }

    private fun isSameEmail(): Boolean {
        return TextUtils.equals(email, txtEmailToChange.text.toString())
    }

    private fun isValidEmail(): Boolean {
        // The old error is cleared first, so text that now passes no longer shows a stale message;
        // empty text fails before SystemLib.isEmailValid is called.
        tlChangeEmail.error = null
        val emailStr = txtEmailToChange.text.toString()
        val isValid = !TextUtils.isEmpty(emailStr) && SystemLib.isEmailValid(emailStr)
        if (!isValid) {
            tlChangeEmail.error = getString(R.string.invalid_email)
        }
        return isValid
    }

    override fun finish() {
        // The transition is set after super.finish() so it applies to this activity's exit.
        super.finish()
        if (FlyAkeedApp.getInstance()!!.isEnglish) overridePendingTransition(
            R.anim.slide_from_left, R.anim.slide_to_right
        )
        else overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }

    private fun changePrimaryEmail(newEmail: String) {
        // The loading snackbar is shown before enqueue and must be hidden on every outcome;
        // onResponse and onFailure each call hideLoadingView.
        showLoadingView(getString(R.string.sending_verification_code_email))
        // Request the change, then verify the new email
        FlyAkeedApp.getInstance()!!.api.changePrimaryEmail(loggedUser.token, newEmail, "4").enqueue(
            object : Callback<ChangeEmailResponse> {
                override fun onResponse(
                    call: Call<ChangeEmailResponse>,
                    response: Response<ChangeEmailResponse>
                ) {
                    val usersResponse = response.body()
                    // Success needs both a 2xx status and a parsed body; a body whose error flag
                    // is set shows the server's msg and does not move on to verification.
                    if (response.isSuccessful && usersResponse != null) {
                        if (!usersResponse.error) {
                            // The new email is passed with IS_NEW_EMAIL set to true; the
                            // verification result returns through onActivityResult under
                            // REQUEST_CHANGE_EMAIL.
                            val intent = Intent(this@ChangeEmailActivity, VerifyChangeEmailActivity::class.java)
                            intent.putExtra("NEW_EMAIL", newEmail)
                            intent.putExtra("IS_NEW_EMAIL", true)
                            startActivityForResult(intent, REQUEST_CHANGE_EMAIL)
                        } else {
                            SystemLib.showSnackBarError(
                                activity_change_email,
                                usersResponse.msg,
                                0
                            )
                        }
                    } else {
                        // For a non-2xx status or an empty body, only the response summary is
                        // logged and a generic message is shown; the error body is not read.
                        val errorMsg = getString(R.string.cant_change_email_try_again)
                        try {
                            val error = response.toString()
                            if (!TextUtils.isEmpty(error)) {
                                Log.e(TAG, error)
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        SystemLib.showSnackBarError(activity_change_email, errorMsg, 0)
                    }
                    hideLoadingView()
                }

                override fun onFailure(call: Call<ChangeEmailResponse>, t: Throwable) {
                    // Covers requests that got no HTTP response. generateFailureErrorMessage gets
                    // both message strings and TAG, and its result is shown to the user.
                    hideLoadingView()
                    val errorMessage = SystemLib.generateFailureErrorMessage(
                        t,
                        getString(R.string.unstable_conn),
                        getString(R.string.cant_change_email_try_again),
                        TAG
                    )
                    SystemLib.showSnackBarError(activity_change_email, errorMessage, 0)
                }
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a verification that returns RESULT_OK closes this screen; any other result leaves
        // the user here to edit the email or try again.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CHANGE_EMAIL) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun showLoadingView(strLoadingMessage: String) {
        // The snackbar is kept in a field so hideLoadingView dismisses the same instance; if hide
        // runs before any show, it passes null.
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(
            strLoadingMessage, activity_change_email, this, activity_change_email
        )
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, activity_change_email)
    }

    private fun setAppTheme() {
        // Only themes other than FLYAKEED are recoloured from FlyAkeedApp's colour getters;
        // FLYAKEED keeps the colours from the layout.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(
                    resources.getColor(
                        FlyAkeedApp.getInstance()!!.getPrimaryColorRes()
                    )
                )
            )
            window.statusBarColor = ContextCompat.getColor(
                this,
                FlyAkeedApp.getInstance()!!.getStatusBarColorRes()
            )
            vwBackground.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.getPrimaryColorRes()
                )
            )
            activity_change_email.setBackgroundResource(
                FlyAkeedApp.getInstance()!!.getFourthColor()
            )
            cardEmail.setBackgroundTint(FlyAkeedApp.getInstance()!!.getFifthColor())
            tlChangeEmail.setDefaultHintTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        FlyAkeedApp.getInstance()!!.getThirtheenthColor()
                    )
                )
            )
            txtEmailToChange.setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.getEighthColor()
                )
            )
            txtEmailToChange.setHintTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.getThirtheenthColor()
                )
            )
            btnUpdateEmail.setBackgroundTint(FlyAkeedApp.getInstance()!!.getNinthColor())
        }
    }
}
