/*
 * Shows the sync accounts that still need email verification, takes a 4-character code for each
 * and submits all codes in one request. onCreate parses the "ACCOUNTS_SYNC" JSON extra into
 * accountsToVerify, and loadVerifyEmails builds one row per account, keeping the SyncAccount in
 * the row's tag and the row in lstLayoutRows. validateAccountsToVerify copies each typed code into
 * codeInputted, which verifySyncEmails then reads, so validation must run before the submit. Each
 * row's resend button requests a new code for that one account, and both network calls show a
 * loading snackbar and hide it on response or failure.
 */
package com.syribex.wcflyakeed.Activities

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.EditText
import android.widget.RelativeLayout

import com.androidadvance.topsnackbar.TSnackbar
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.SyncAccount
import com.syribex.wcflyakeed.ApiModels.SyncAccountResponse
import com.syribex.wcflyakeed.ApiModels.VerifySyncEmailResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.squareup.picasso.Picasso

import java.io.IOException

import kotlinx.android.synthetic.main.activity_verify_email.*
import kotlinx.android.synthetic.main.activity_verify_email_row.view.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VerifyEmailActivity : MyMainCompatActivity() {
    private var TAG: String = "VerifyEmailActivity"
    lateinit var loggedUser: LoginOtpResponse.User
    private var snackBarLoading: TSnackbar? = null
    private val gson = Gson()
    private var newSyncAccountEmail: SyncAccount? = null
    private var accountsToVerify: SyncAccountResponse.Data? = null
    /**
     * Keyed by email, so two accounts with the same email keep only the later entry here, while
     * lstLayoutRows still gets a row for each.
     */
    private val lhmVerifyAccount = LinkedHashMap<String, SyncAccount>()
    /**
     * List order sets the index i of every data[i] entry posted by verifySyncEmails.
     */
    private val lstLayoutRows = ArrayList<RelativeLayout>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verify_email)

        val flyAkeedApp: FlyAkeedApp = FlyAkeedApp.getInstance()!!
        // The slide direction follows the language, and finish uses the mirrored pair so leaving
        // reverses the entry animation.
        if (flyAkeedApp.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
        loggedUser = flyAkeedApp.loggedUser!!
        // Missing extras or an empty string leave accountsToVerify null, which falls through to
        // the error snackbar below and builds no rows.
        val strSyncAccounts = intent.extras
        if (strSyncAccounts != null) {
            val accountsToSync = strSyncAccounts.getString("ACCOUNTS_SYNC")
            if (!TextUtils.isEmpty(accountsToSync)) {
                accountsToVerify = gson.fromJson(accountsToSync, SyncAccountResponse.Data::class.java)
            }
        }

        btnBack.setOnClickListener { onBackPressed() }
        tblVerifyEmails.removeAllViews()

        // Validation fills each account's codeInputted, so it has to pass before verifySyncEmails
        // builds the request.
        btnVerify.setOnClickListener {
            if (!validateAccountsToVerify()) {
                SystemLib.showSnackBarError(activity_verify_email, getString(R.string.validate_complete_code), TSnackbar.LENGTH_SHORT)
                return@setOnClickListener
            }
            verifySyncEmails()
        }

        // A null list and an empty list both show the same error message, and only a non-empty
        // list gets rows.
        if (accountsToVerify != null && accountsToVerify!!.unverified_sync_accounts != null) {
            if (accountsToVerify!!.unverified_sync_accounts.size > 0) loadVerifyEmails()
            else SystemLib.showSnackBarError(activity_verify_email, getString(R.string.cant_sync_with_this_email_try), TSnackbar.LENGTH_LONG)
        } else {
            SystemLib.showSnackBarError(activity_verify_email, getString(R.string.cant_sync_with_this_email_try), TSnackbar.LENGTH_LONG)
        }
    }

    /**
     * A tap outside the focused EditText clears its focus and hides the keyboard, and the event
     * still goes on to super so the tap is handled normally.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                if (!SystemLib.isPointInsideView(event.rawX, event.rawY, v)) {
                    v.clearFocus()
                    FlyAkeedApp.getInstance()!!.hideKeyboard(v)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun finish() {
        super.finish()
        val flyAkeedApp: FlyAkeedApp = FlyAkeedApp.getInstance()!!
        if (flyAkeedApp.isEnglish) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    private fun loadVerifyEmails() {
        // Clearing the view and both collections first means a second call rebuilds the rows
        // instead of appending duplicates.
        tblVerifyEmails.removeAllViews()
        lhmVerifyAccount.clear()
        lstLayoutRows.clear()
        for (unverifiedSyncAccount in accountsToVerify!!.unverified_sync_accounts) {
            val strEmail = unverifiedSyncAccount.email
            lhmVerifyAccount[strEmail] = unverifiedSyncAccount

            val rowItem = LayoutInflater.from(this).inflate(R.layout.activity_verify_email_row, null) as RelativeLayout
            // A booking count above 1 picks the plural label, so 3 gives the plural text while 1
            // or 0 gives the singular text.
            val bookingPointsLabel: Int = if (Integer.valueOf(unverifiedSyncAccount.v2_booking) > 1) R.string.sample_booking_points else R.string.sample_booking_point
            // A photo is requested only for a non-null, non-empty URL; it is cropped to 150x150,
            // with the empty-profile drawable shown while it loads.
            if (unverifiedSyncAccount.image_url != null && unverifiedSyncAccount.image_url != "") {
                Picasso.get().load(unverifiedSyncAccount.image_url).placeholder(R.drawable.ic_profile_empty)
                        .resize(150, 150).centerCrop().into(rowItem.imgStationPhoto)
            }

            rowItem.tvwEmail.text = strEmail
            rowItem.tvwBookingPoints.text = getString(bookingPointsLabel, unverifiedSyncAccount.v2_booking)
            // Each listener captures its own account's id, so resend targets only that row's
            // account.
            rowItem.btnResend.setOnClickListener {
                resendVerifyAccount(unverifiedSyncAccount.sync_account_id)
            }

            // Validation and submit read the account back from this tag rather than from
            // lhmVerifyAccount.
            rowItem.tag = unverifiedSyncAccount
            lstLayoutRows.add(rowItem)
            tblVerifyEmails.addView(rowItem)

        }
    }

    private fun resendVerifyAccount(syncAccountId: String) {
        val loadingMessage = getString(R.string.sending_verification_code_email)
        showLoadingView(loadingMessage)

        val hmPostData = HashMap<String, String>()
        // The indexed key sends the id as a one-element array in the form data.
        hmPostData["sync_account_id[0]"] = syncAccountId


        FlyAkeedApp.getInstance()!!.api.verifyAccounts(hmPostData.toMap(), loggedUser.token, "4").enqueue(object : Callback<SyncAccountResponse> {
            override fun onResponse(call: Call<SyncAccountResponse>, response: Response<SyncAccountResponse>) {
                val verifyResponse = response.body()
                // Success needs only a 2xx status and a non-null body, and the body's fields are
                // not read.
                if (response.isSuccessful && verifyResponse != null) {
                    SystemLib.showSnackBarSuccess(activity_verify_email, getString(R.string.verification_code_sent), TSnackbar.LENGTH_SHORT)
                } else {

                    try {
                        // Reading the error body can throw IOException, which is caught and
                        // replaced by the unstable-connection message.
                        val strErrorMessage = response.errorBody()
                        val strError = SystemLib.generateErrorMessage(
                                strErrorMessage?.string(),
                                getString(R.string.unable_to_process_request),
                                getString(R.string.unable_to_process_request),
                                "VerifyEmailActivity")
                        SystemLib.showSnackBarError(activity_verify_email, strError, TSnackbar.LENGTH_LONG)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        SystemLib.showSnackBarError(activity_verify_email, getString(R.string.unstable_conn), TSnackbar.LENGTH_LONG)
                    }

                }
                // Runs after both branches so the loading snackbar is dismissed whether or not the
                // request succeeded.
                hideLoadingView()
            }

            override fun onFailure(call: Call<SyncAccountResponse>, t: Throwable) {
                hideLoadingView()
                val errorMessage = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), "VerifyEmailActivity")
                SystemLib.showSnackBarError(activity_verify_email, errorMessage, TSnackbar.LENGTH_LONG)
            }
        })
    }


    private fun verifySyncEmails() {
        val loadingMessage = getString(R.string.verifying_sync_email)
        showLoadingView(loadingMessage)

        val hmPostData = HashMap<String, String>()
        val verificationCount = lstLayoutRows.size
        // With two rows this gives data[0][sync_account_id], data[0][code], data[0][otp_length],
        // then the same three keys for index 1, six entries in all.
        for (i in 0 until verificationCount) {
            val rowItem = lstLayoutRows[i]
            val syncAccount = rowItem.tag as SyncAccount
            hmPostData["data[$i][sync_account_id]"] = syncAccount.sync_account_id
            hmPostData["data[$i][code]"] = syncAccount.codeInputted
            hmPostData["data[$i][otp_length]"] = "4"

        }

        FlyAkeedApp.getInstance()!!.api.verifySyncEmail(hmPostData.toMap(), loggedUser.token).enqueue(object : Callback<VerifySyncEmailResponse> {
            override fun onResponse(call: Call<VerifySyncEmailResponse>, response: Response<VerifySyncEmailResponse>) {
                val syncAccountResponse = response.body()
                if (response.isSuccessful && syncAccountResponse != null) {
                    // Closes the LinkAccountActivity held in its static mActivity as well as this
                    // screen.
                    LinkAccountActivity.mActivity.finish()
                    finish()
                } else {
                    // This default stays the message if reading the error body throws.
                    var strError = getString(R.string.unable_to_verify)
                    try {
                        val strErrorBody = response.errorBody()?.string()
                        Log.e(TAG, strErrorBody ?: "")
                        strError = SystemLib.generateErrorMessage(
                                strErrorBody,
                                getString(R.string.unable_to_verify),
                                getString(R.string.unable_to_process_request),
                                "VerifyEmailActivity")
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    SystemLib.showSnackBarError(activity_verify_email, strError, TSnackbar.LENGTH_LONG)
                }
                hideLoadingView()
            }

            override fun onFailure(call: Call<VerifySyncEmailResponse>, t: Throwable) {
                hideLoadingView()
                t.printStackTrace()
                val errorMessage = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), "VerifyEmailActivity")
                SystemLib.showSnackBarError(activity_verify_email, errorMessage, TSnackbar.LENGTH_LONG)
            }
        })

    }

    /**
     * Stops at the first row whose text is not exactly 4 characters, and rows before it have
     * already had codeInputted updated. Only the length is checked here, so "12a4" passes.
     */
    private fun validateAccountsToVerify(): Boolean {
        for (rowItem in lstLayoutRows) {
            val syncAccount = rowItem.tag as SyncAccount
            val txtCode = rowItem.txtEmailVerificationCode
            val strCode = txtCode.text.toString()
            // every row needs a complete 4-digit code
            if (strCode.length != 4) return false
            syncAccount.codeInputted = strCode
        }
        return true
    }

    private fun showLoadingView(strLoadingMessage: String) {
        val flyAkeedApp: FlyAkeedApp = FlyAkeedApp.getInstance()!!
        // The returned snackbar is kept so hideLoadingView dismisses the same one, and a second
        // call before hiding replaces the stored reference.
        snackBarLoading = flyAkeedApp.showLoadingView(strLoadingMessage, activity_verify_email, this, activity_verify_email)
    }

    fun hideLoadingView() {
        val flyAkeedApp: FlyAkeedApp = FlyAkeedApp.getInstance()!!
        flyAkeedApp.hideLoadingView(snackBarLoading, activity_verify_email)

    }
}
