/*
 * Lets the logged-in user pick email accounts already attached to their profile, or type a new
 * email, and sends the chosen accounts off for verification. Each onStart rebuilds the account
 * rows from loggedUser.sync_accounts and empties lhmSyncAccounts. Tapping a row adds it to or
 * removes it from that map, and both row taps and typing in the email field decide whether btnSync
 * slides in or out. Pressing btnSync first checks connectivity. It then either calls syncNewEmail,
 * which adds the returned account to the map and chains into verifyOldAccounts, or calls
 * verifyOldAccounts directly; that posts every mapped id and opens VerifyEmailActivity. The
 * loading snackbar handle in snackBarLoading is shared by showLoadingView and hideLoadingView.
 */
package com.syribex.wcflyakeed.Activities

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.androidadvance.topsnackbar.TSnackbar
import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.ManualSyncEmailResponse
import com.syribex.wcflyakeed.ApiModels.SyncAccount
import com.syribex.wcflyakeed.ApiModels.SyncAccountResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso

import java.io.IOException
import java.util.HashMap
import java.util.LinkedHashMap

import kotlinx.android.synthetic.main.activity_link_account.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LinkAccountActivity : MyMainCompatActivity() {
    private val TAG = "LinkAccountActivity"

    /**
     * Read once in onCreate and dereferenced with !! throughout, so a null logged user makes
     * onCreate and loadSyncAccounts throw.
     */
    private var loggedUser: LoginOtpResponse.User? = null
    /**
     * True while btnSync is slid in; showLinkButton checks it so repeated show or hide requests
     * don't replay the animation.
     */
    private var isSlidedUp = false
    /**
     * Selected accounts keyed by sync_account_id, so selecting the same id twice keeps one entry.
     * Insertion order is kept, and verifyOldAccounts uses it to number the request fields.
     */
    private var lhmSyncAccounts = LinkedHashMap<String, SyncAccount>()
    /**
     * Holds the copy of the first account returned by syncNewEmail; it is added to lhmSyncAccounts
     * before verification.
     */
    private var newSyncAccountEmail: SyncAccount? = null
    /**
     * Set by each showLoadingView call, overwriting any earlier handle, and passed to
     * hideLoadingView to dismiss that snackbar.
     */
    private var snackBarLoading: TSnackbar? = null

    companion object {
        /**
         * Points at the most recently created instance; because it is lateinit, reading it before
         * any onCreate has run throws.
         */
        lateinit var mActivity: Activity
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_link_account)
        setSupportActionBar(findViewById(R.id.toolbarLinkAccount))
        // setAppTheme writes to supportActionBar with !!, so it has to run after
        // setSupportActionBar.
        setAppTheme()

        mActivity = this

        // The enter slide direction follows the language; finish plays the opposite pair, so
        // leaving mirrors arriving.
        if (FlyAkeedApp.getInstance()!!.isEnglish()) {
            overridePendingTransition(
                R.anim.slide_from_right,
                R.anim.slide_to_left
            )
        } else {
            overridePendingTransition(
                R.anim.slide_from_left,
                R.anim.slide_to_right
            )
        }
        loggedUser = FlyAkeedApp.getInstance()!!.getLoggedUser()
        val btnBack = findViewById<ImageButton>(R.id.btnBack)
        btnBack.setOnClickListener { onBackPressed() }

        // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24 (N); older
        // devices use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvwLinkAccountLabel.text = Html.fromHtml(
                getString(R.string.we_found_your_no_is_account, loggedUser!!.contact),
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            tvwLinkAccountLabel.text = Html.fromHtml(
                getString(R.string.we_found_your_no_is_account, loggedUser!!.contact)
            )
        }

        // With no synced accounts, the HTML label is replaced by plain import text, overwriting
        // what the branch above set.
        if (loggedUser!!.sync_accounts.size == 0) {
            tvwLinkAccountLabel.text = getString(R.string.import_your_data)
        }

        Glide.with(this)
            .load(R.drawable.img_email_sync)
            .into(imgSync)

        txtLinkNewEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // A valid email shows the button and clears the error. An invalid one hides the
                // button only when no row is selected, so any selection keeps it visible while the
                // user types.
                charSequence?.let {
                    if (SystemLib.isEmailValid(charSequence.toString())) {
                        showLinkButton(true)
                        tvwLinkNewEmailError.visibility = View.GONE
                    } else if (lhmSyncAccounts.size == 0) {
                        showLinkButton(false)
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        // Errors are cleared first and the internet check can stop the tap. A non-empty field goes
        // through syncNewEmail, which also keeps the selected rows in the map. An empty field
        // sends only the selected rows, and an invalid email shows the error and scrolls to the
        // field.
        btnSync.setOnClickListener {
            tvwLinkNewEmailError.visibility = View.GONE
            if (checkInternet()) {
                val strNewEmail = txtLinkNewEmail.text.toString()

                if (!TextUtils.isEmpty(strNewEmail)) {
                    if (SystemLib.isEmailValid(strNewEmail)) {
                        syncNewEmail(strNewEmail)
                    } else {
                        tvwLinkNewEmailError.visibility = View.VISIBLE
                        focusOnView(txtLinkNewEmail)
                    }
                } else {
                    verifyOldAccounts()
                }
            }
        }

        // Starts hidden, matching isSlidedUp = false, so the first showLinkButton(true) makes it
        // visible and slides it in.
        btnSync.visibility = View.GONE
    }

    /**
     * Treats the device as online when the active network is available or connected/connecting. A
     * failover network only sets the message text and does not change the result; the snackbar
     * appears only when the result is false.
     */
    private fun checkInternet(): Boolean {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        var errorMsg = ""
        val isConnected = if (activeNetwork != null) {
            if (activeNetwork.isFailover) {
                errorMsg = getString(R.string.internet_fail_over)
            }
            activeNetwork.isAvailable || activeNetwork.isConnectedOrConnecting
        } else {
            errorMsg = getString(R.string.no_internet_connection)
            false
        }

        if (!isConnected) {
            SystemLib.showSnackBarError(activity_sync_account, errorMsg, TSnackbar.LENGTH_SHORT)
            return false
        }
        return true
    }

    /**
     * Posts selected ids as indexed form fields in map order. For example, selecting ids "a" then
     * "b" sends sync_account_id[0]=a and sync_account_id[1]=b. An empty map sends no id fields. On
     * success the response data goes to VerifyEmailActivity.
     */
    private fun verifyOldAccounts() {
        val loadingMsg = getString(R.string.sending_verification_code_email)
        showLoadingView(loadingMsg)
        val hmVerifyAccounts = HashMap<String, String>()

        var intIndex = 0
        for ((_, accountChild) in lhmSyncAccounts) {
            hmVerifyAccounts["sync_account_id[$intIndex]"] = accountChild.sync_account_id!!
            intIndex++
        }
        FlyAkeedApp.getInstance()!!.getApi()
            .verifyAccounts(hmVerifyAccounts.toMap(), loggedUser?.token, "4")
            .enqueue(object : Callback<SyncAccountResponse> {
                override fun onResponse(
                    call: Call<SyncAccountResponse>,
                    response: Response<SyncAccountResponse>
                ) {
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        val gson = Gson()

                        // A null or empty unverified list counts as a failure. Loading is hidden
                        // before each early return because the hideLoadingView at the end of
                        // onResponse is skipped.
                        if (body.data.unverified_sync_accounts == null) {
                            hideLoadingView()
                            SystemLib.showSnackBarError(
                                activity_sync_account,
                                getString(R.string.cant_sync_with_this_email_try),
                                TSnackbar.LENGTH_SHORT
                            )
                            return
                        }

                        if (body.data.unverified_sync_accounts.size == 0) {
                            hideLoadingView()
                            SystemLib.showSnackBarError(
                                activity_sync_account,
                                getString(R.string.cant_sync_with_this_email_try),
                                TSnackbar.LENGTH_SHORT
                            )
                            return
                        }
                        // The whole data object is serialized back to JSON and passed under
                        // "ACCOUNTS_SYNC". The loading view is hidden after startActivity by the
                        // call below the if/else.
                        val data = gson.toJson(body.data)
                        val intent =
                            Intent(this@LinkAccountActivity, VerifyEmailActivity::class.java)
                        intent.putExtra("ACCOUNTS_SYNC", data)
                        startActivity(intent)
                    } else {
                        // The default message stays if reading the error body throws IOException;
                        // otherwise it becomes whatever generateErrorMessage derives from the
                        // body.
                        var errorMsg = getString(R.string.cant_sync_with_this_email_try)
                        try {
                            val errorString = response.errorBody()?.string()
                            if (!TextUtils.isEmpty(errorString)) {
                                Log.e(TAG, errorString ?: "")
                            }
                            errorMsg = SystemLib.generateErrorMessage(
                                errorString,
                                getString(R.string.cant_sync_with_this_email_try),
                                getString(R.string.cant_sync_with_this_email_try),
                                TAG
                            )

                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        SystemLib.showSnackBarError(
                            activity_sync_account,
                            errorMsg,
                            TSnackbar.LENGTH_LONG
                        )
                    }
                    // Reached by the successful-with-accounts path and by the error path; the
                    // empty-list branches return before it.
                    hideLoadingView()
                }

                // Transport failures such as no response or a parse error show a fixed message
                // rather than a message derived from the throwable.
                override fun onFailure(call: Call<SyncAccountResponse>, t: Throwable) {
                    hideLoadingView()
                    t.printStackTrace()
                    SystemLib.showSnackBarError(
                        activity_sync_account,
                        getString(R.string.cant_sync_with_this_email_try),
                        TSnackbar.LENGTH_LONG
                    )
                }

            })
    }

    /**
     * Rows are rebuilt every time the screen becomes visible, for example when returning from
     * VerifyEmailActivity, so earlier selections are dropped.
     */
    override fun onStart() {
        super.onStart()
        loadSyncAccounts()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The exit animation is applied after super.finish, reversing the pair chosen in onCreate for
     * the same language.
     */
    override fun finish() {
        super.finish()
        if (FlyAkeedApp.getInstance()!!.isEnglish()) {
            overridePendingTransition(
                R.anim.slide_from_left,
                R.anim.slide_to_right
            )
        } else {
            overridePendingTransition(
                R.anim.slide_from_right,
                R.anim.slide_to_left
            )
        }
    }

    /**
     * Clearing both the table and the map keeps the rows and the selection in step; any account
     * typed but not yet verified is also dropped from the map here.
     */
    @SuppressLint("SetTextI18n")
    private fun loadSyncAccounts() {
        tblAccounts.removeAllViews()
        lhmSyncAccounts.clear()

        val usedSyncAccount = loggedUser!!.sync_accounts
        usedSyncAccount.forEachIndexed { index, account ->
            val viewAccount =
                LayoutInflater.from(this).inflate(R.layout.email_account_layout, null)
            val viewAccountLayout = viewAccount as RelativeLayout
            val imgSelected = viewAccount.findViewById<ImageView>(R.id.imgSelected)
            val imgUser = viewAccount.findViewById<RoundedImageView>(R.id.imgUserEmail)
            val imgCheckDefault = viewAccount.findViewById<ImageView>(R.id.imgCheckDefault)
            val tvwUserEmail = viewAccount.findViewById<TextView>(R.id.tvwUserEmail)
            val tvwBookingPoints = viewAccount.findViewById<TextView>(R.id.tvwBookingPoints)
            val mLine = viewAccount.findViewById<View>(R.id.mLine)

            tvwUserEmail.text = account.email
            // Both sides are trimmed before comparing, so stray whitespace around the profile's
            // primary email still marks the row as default.
            if (account.email.trim() == loggedUser?.userProfile?.data?.primary_email?.trim()) {
                imgCheckDefault.visibility = View.VISIBLE
            }
            // The plural string is used only above 1, so 0 and 1 get the singular form. For
            // example, 3 uses sample_booking_points and 1 uses sample_booking_point.
            if (Integer.valueOf(account.v2_user_subscription) > 1) {
                tvwBookingPoints.text = getString(
                    R.string.sample_booking_points,
                    account.v2_user_subscription.toString()
                )
            } else {
                tvwBookingPoints.text = getString(
                    R.string.sample_booking_point,
                    account.v2_user_subscription.toString()
                )
            }
            // The divider is hidden on the last row only; for three accounts that is index 2,
            // where index + 1 equals the size.
            if (loggedUser!!.sync_accounts.size == index + 1) {
                mLine.visibility = View.GONE
            }
            // A null or empty URL leaves the image the layout provides. Otherwise Picasso shows
            // the placeholder while it loads, then scales the image to 150 by 150 pixels with a
            // center crop.
            if (null != account.image_url && "" != account.image_url) {
                Picasso.get()
                    .load(account.image_url)
                    .placeholder(R.drawable.ic_profile_empty)
                    .resize(150, 150)
                    .centerCrop()
                    .into(imgUser)
            }

            // The map and checkmark are reset on every rebuild, so the flag is reset with them.
            account.isSelected = false
            viewAccountLayout.setOnClickListener {
                // The selection flag lives on the account object in loggedUser and is cleared
                // whenever the rows are rebuilt.
                account.isSelected = !account.isSelected
                // The checkmark and the map entry are switched together, so the visible selection
                // and the ids sent by verifyOldAccounts match.
                if (account.isSelected) {
                    imgSelected.visibility = View.VISIBLE
                    lhmSyncAccounts[account.sync_account_id!!] = account
                } else {
                    imgSelected.visibility = View.GONE
                    lhmSyncAccounts.remove(account.sync_account_id)
                }

                // The button stays or appears while any row is selected. With none selected it
                // hides when the field is empty or holds an invalid email; a valid typed email
                // keeps it.
                if (lhmSyncAccounts.size > 0) {
                    showLinkButton(true)
                } else {
                    if (!TextUtils.isEmpty(txtLinkNewEmail.text.toString())) {
                        if (!SystemLib.isEmailValid(txtLinkNewEmail.text.toString())) {
                            showLinkButton(false)
                        }
                    } else {
                        showLinkButton(false)
                    }
                }
            }

            // Only non-default themes retint the row; the default theme keeps the colours from
            // email_account_layout.
            if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED) {
                imgUser.setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
                tvwUserEmail.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
                tvwBookingPoints.setTextColorRes(FlyAkeedApp.getInstance()!!.getThirtheenthColor())
            }
            // Rows are added in the order of sync_accounts, which is also the order used for the
            // divider check.
            tblAccounts.addView(viewAccountLayout)
        }
    }

    /**
     * Guarded by isSlidedUp so each state change animates once. Showing sets VISIBLE before
     * sliding up over 500 ms. Hiding only plays the slide-down and leaves visibility unchanged,
     * and the animator listeners do nothing.
     */
    private fun showLinkButton(show: Boolean) {
        if (show) {
            if (!isSlidedUp) {
                isSlidedUp = true
                btnSync.visibility = View.VISIBLE
                YoYo.with(Techniques.SlideInUp)
                    .withListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animator: Animator) {

                        }

                        override fun onAnimationEnd(animator: Animator) {

                        }

                        override fun onAnimationCancel(animator: Animator) {

                        }

                        override fun onAnimationStart(animator: Animator) {

                        }
                    })
                    .duration(500)
                    .playOn(btnSync)
            }
        } else {
            if (isSlidedUp) {
                isSlidedUp = false
                YoYo.with(Techniques.SlideOutDown)
                    .withListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animator: Animator) {

                        }

                        override fun onAnimationEnd(animator: Animator) {

                        }

                        override fun onAnimationCancel(animator: Animator) {

                        }

                        override fun onAnimationStart(animator: Animator) {

                        }
                    })
                    .duration(500)
                    .playOn(btnSync)
            }
        }
    }

    /**
     * Sends the token, the app's default language and the typed email, along with the literal "4"
     * that verifyOldAccounts also passes. On success it registers the returned account and chains
     * into verification.
     */
    private fun syncNewEmail(newSyncEmail: String) {
        val loadingMsg = getString(R.string.verifying_new_email_wait)
        showLoadingView(loadingMsg)
        FlyAkeedApp.getInstance()!!.getApi().syncNewEmail(
            loggedUser!!.token,
            FlyAkeedApp.getInstance()!!.getDefaultLang(),
            newSyncEmail, "4"
        )
            .enqueue(object : Callback<ManualSyncEmailResponse> {
                override fun onResponse(
                    call: Call<ManualSyncEmailResponse>,
                    response: Response<ManualSyncEmailResponse>
                ) {
                    val responseBody = response.body()
                    // Loading is hidden before branching because the success path calls
                    // verifyOldAccounts, which shows its own loading snackbar.
                    hideLoadingView()
                    if (response.isSuccessful && responseBody != null) {
                        // Only the first returned account is used. Its fields are copied one by
                        // one into a fresh SyncAccount, and its id becomes the map key, so a
                        // response without sync_account_id throws on the !!.
                        if (responseBody.data.size > 0) {
                            val newAccount = responseBody.data[0]
                            newSyncAccountEmail = SyncAccount()
                            newSyncAccountEmail?.sync_account_id = newAccount.sync_account_id
                            newSyncAccountEmail?.phone_country = newAccount.phone_country
                            newSyncAccountEmail?.phone_number = newAccount.phone_number
                            newSyncAccountEmail?.email = newAccount.email
                            newSyncAccountEmail?.image_url = newAccount.image_url
                            newSyncAccountEmail?.status = newAccount.status
                            newSyncAccountEmail?.v2_booking = newAccount.v2_booking

                            newSyncAccountEmail?.v2_cc = newAccount.v2_cc
                            newSyncAccountEmail?.v2_passenger = newAccount.v2_passenger
                            newSyncAccountEmail?.v2_user_subscription =
                                newAccount.v2_user_subscription
                            newSyncAccountEmail?.v2_payment = newAccount.v2_payment

                            lhmSyncAccounts[newSyncAccountEmail!!.sync_account_id!!] =
                                newSyncAccountEmail!!
                            // The new account is verified together with any rows already selected,
                            // because both sit in lhmSyncAccounts.
                            verifyOldAccounts()
                        } else {
                            SystemLib.showSnackBarError(
                                activity_sync_account,
                                getString(R.string.cant_sync_with_this_email_try),
                                TSnackbar.LENGTH_SHORT
                            )
                        }
                    } else {
                        // The message comes from the error body, with two fallback strings passed
                        // to generateErrorMessage. If reading the body throws IOException, the
                        // connection message is shown instead.
                        try {
                            val errorMessage = SystemLib.generateErrorMessage(
                                response.errorBody()?.string(),
                                getString(R.string.cant_sync_with_this_email_try),
                                getString(R.string.unable_to_process_request),
                                TAG
                            )
                            SystemLib.showSnackBarError(
                                activity_sync_account,
                                errorMessage,
                                TSnackbar.LENGTH_LONG
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                            SystemLib.showSnackBarError(
                                activity_sync_account,
                                getString(R.string.unstable_conn),
                                TSnackbar.LENGTH_LONG
                            )
                        }

                    }
                }

                // The message is derived from the throwable, with a connection string and a
                // generic string as fallbacks.
                override fun onFailure(call: Call<ManualSyncEmailResponse>, t: Throwable) {
                    hideLoadingView()
                    val errorMessage = SystemLib.generateFailureErrorMessage(
                        t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        TAG
                    )
                    SystemLib.showSnackBarError(
                        activity_sync_account,
                        errorMessage,
                        TSnackbar.LENGTH_LONG
                    )
                }
            })
    }


    /**
     * The snackbar is anchored to the root layout, and that layout is also passed as a ViewGroup;
     * hideLoadingView must pass the same ViewGroup.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(
            strLoadingMessage,
            activity_sync_account,
            this,
            activity_sync_account as ViewGroup
        )
    }

    /**
     * Uses whatever handle the last showLoadingView stored, so two overlapping shows leave only
     * the newer snackbar reachable here.
     */
    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!
            .hideLoadingView(snackBarLoading, activity_sync_account as ViewGroup)
    }

    /**
     * Posted so the scroll runs after pending layout. It scrolls to the view's top, which is
     * measured inside its parent, so the target only lines up if the view sits directly in the
     * scroll content.
     */
    private fun focusOnView(v: View?) {
        svwLinkAccounts.post { svwLinkAccounts.smoothScrollTo(0, v!!.top) }
    }

    /**
     * Does nothing for the FLYAKEED theme, leaving the layout's own colours; every other theme
     * repaints the toolbar, status bar, background and card contents from the app's colour
     * resources.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(
                    resources.getColor(FlyAkeedApp.getInstance()!!.getPrimaryColorRes())
                )
            )
            window.statusBarColor =
                ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.getStatusBarColorRes())
            vwBackground.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.getPrimaryColorRes()
                )
            )
            // The argument is passed as a resource id, so the root background is set from that
            // resource rather than from a resolved colour int.
            activity_sync_account.setBackgroundResource(FlyAkeedApp.getInstance()!!.getFourthColor())

            cardSync.setBackgroundTint(FlyAkeedApp.getInstance()!!.getFifthColor())
            tvwSyncLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            tvwLinkAccountLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())

            //link accounts
            cardEmails.setBackgroundTint(FlyAkeedApp.getInstance()!!.getFifthColor())
            tvwLinkNewEmailLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            txtLinkNewEmail.setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.getEighthColor()
                )
            )
            txtLinkNewEmail.setHintTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.getEighthColor()
                )
            )
            tvwSyncingLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())

            imgIconBookingPoints.setImageTint(FlyAkeedApp.getInstance()!!.getEighthColor())
            tvwBookingPointLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())

            imgHistoryIcon.setImageTint(FlyAkeedApp.getInstance()!!.getEighthColor())
            tvwHistoryLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())

            imgCardsIcon.setImageTint(FlyAkeedApp.getInstance()!!.getEighthColor())
            tvwCreditCardsLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())

        }
    }
}
