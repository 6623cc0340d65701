/*
 * Shows the logged-in user's phone number, full name and primary email, and opens a separate edit
 * screen for each. On create it copies the cached user from the app singleton, fills the views
 * from that copy, then requests a fresh profile from the API. A successful response is stored on
 * the cached user and saved through the singleton before the views are refilled. A RESULT_OK from
 * any edit screen rereads the cached user, and a change-contact broadcast starts another fetch;
 * the receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.syribex.wcflyakeed.Activities

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat

import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes

import kotlinx.android.synthetic.main.activity_user_account.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserAccountActivity : MyMainCompatActivity() {

    lateinit var firebaseAnalytics: FirebaseAnalytics
    val TAG = "UserAccountActivity"
    /**
     * These request codes are only passed to startActivityForResult; onActivityResult never checks
     * which one returned, so any RESULT_OK refreshes every field.
     */
    val editNameRequestCode:Int = 999
    val changeContactRequestCode:Int = 888
    val editEmailRequestCode:Int = 777
    /**
     * Local copy of the app's logged user, replaced in onCreate and after an OK result;
     * getUserProfile changes its profile and saves it back through the singleton.
     */
    var loggedUser: LoginOtpResponse.User? = null
    private var progressDialog: Dialog? = null

    companion object {
        /**
         * Set in onCreate to the most recent instance so other code can reach it; reading it
         * before any instance is created throws, because it is lateinit.
         */
        lateinit var mActivity: Activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_account)
        setSupportActionBar(toolbarUserAccount)
        setAppTheme()

        // Slide direction follows the language: English enters from the right, other languages
        // from the left, and finish plays the reverse pair.
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

        loggedUser = FlyAkeedApp.getInstance()!!.loggedUser
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mActivity = this
        // Registered before the first fetch, so a change-contact broadcast arriving at any point
        // while the activity lives triggers another profile request.
        val filter = IntentFilter(this@UserAccountActivity.getString(R.string.RECEIVER_FINISH_CHANGE_CONTACT));
        registerReceiver(broadcastReceiver, filter)
        initializeUI()
        // Views are first filled from the cached profile, then filled again when the network call
        // returns.
        displayPrimaryAccount()
        setUserDetails()
        getUserProfile()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver is a nullable var, so it is unregistered only if it still holds a value.
        if (broadcastReceiver !=null)
         this.unregisterReceiver(broadcastReceiver)
    }

    var broadcastReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(arg0: Context, intent: Intent) {
            // The filter carries only the change-contact action, so this branch is the only one
            // that can match.
            when(intent.action){
                getString(R.string.RECEIVER_FINISH_CHANGE_CONTACT)->{
                    getUserProfile()
                }
            }

        }

    }

    private fun initializeUI() {
            btnBack.setOnClickListener(View.OnClickListener {
                onBackPressed()
            })

            btnEditContactNo.setOnClickListener {
                val intent = Intent(this, ChangeUserContactActivity::class.java)
                startActivityForResult(intent,changeContactRequestCode)
            }
            btnEditFullName.setOnClickListener {
                val intent = Intent(this, ChangeUserNameActivity::class.java)
                startActivityForResult(intent,editNameRequestCode)
            }

            btnChangePrimaryEmail.setOnClickListener {
                val intent = Intent(this, ChangeEmailActivity::class.java)
                // The EMAIL extra is added only when the current email is neither null nor empty.
                val enteredEmail = loggedUser?.userProfile?.data?.primary_email

                if (!TextUtils.isEmpty(enteredEmail)) {
                    intent.putExtra("EMAIL", enteredEmail)
                }
                startActivityForResult(intent,editEmailRequestCode)
            }

    }

    override fun onResume() {
        super.onResume()
        // The screen name is reported on every resume, including returns from the edit screens.
        firebaseAnalytics?.setCurrentScreen(this, FirebaseScreenNames.view_account.name, null /* class override */)
    }

    override fun finish() {
        super.finish()
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    private fun setUserDetails() {
        tvwMobileCode.text = loggedUser?.userProfile?.data?.phone_country
        tvwMobileNumber.text = loggedUser?.userProfile?.data?.phone_number
        tvwFullName.text = loggedUser?.userProfile?.data?.fullName

    }

    private fun displayPrimaryAccount() {
        val primaryEmail = loggedUser?.userProfile?.data?.primary_email
        // Only an exact empty string shows the prompt; a null email, as when no profile is loaded,
        // is assigned as is.
        if (primaryEmail == ""){
            tvwEmailAccount.text = getString(R.string.please_set_primary_email)
        }else{
            tvwEmailAccount.text = primaryEmail

        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Other result codes go to the superclass and leave the views unchanged.
        if (resultCode == Activity.RESULT_OK) {
            loggedUser = FlyAkeedApp.getInstance()!!.loggedUser
            displayPrimaryAccount()
            setUserDetails()

        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun getUserProfile() {
        // The token is null when no user is logged in, and the request is still sent.
        val call = FlyAkeedApp.getInstance()!!.api.getUserProfile(loggedUser?.token,FlyAkeedApp.getInstance()!!.defaultLang)
        call.enqueue(object: Callback<UserProfile>{


            override fun onResponse(call: Call<UserProfile>, response: Response<UserProfile>) {
                val userProfile = response.body()
                if(response.isSuccessful && userProfile!=null){
                    // mark the card whose id matches the profile's default card
                    for (cards in userProfile.data.cc_list){
                        if (userProfile?.data?.default_cc!=null && userProfile?.data?.default_cc == cards?.credit_cardid){
                            userProfile.data?.defaultCreditCard = cards
                            break
                        }
                    }

                    // Without a logged user, the fetched profile is discarded and the views below
                    // are redrawn from the old copy.
                    if (loggedUser!=null) {
                        loggedUser?.userProfile = userProfile
                        FlyAkeedApp.getInstance()!!.saveLoggedUser(loggedUser!!)
                    }
                }
                // This refresh also runs after an unsuccessful response or an empty body, and then
                // redraws the unchanged cache.
                displayPrimaryAccount()
                setUserDetails()

            }

            override fun onFailure(call: Call<UserProfile>, t: Throwable) {
                Log.e(TAG, "onFailure: ",t )
                // After a failure, only phone and name are redrawn; the email view keeps its
                // earlier text.
                setUserDetails()
            }

        })
    }


    private fun dismissProgressDialog() {
        if (!isFinishing && progressDialog != null && (progressDialog?.isShowing)!!) {
            progressDialog?.dismiss()
        }
    }

    private fun setAppTheme() {
        // The FLYAKEED theme keeps the layout's own colours. Other themes repaint the action bar,
        // status bar and backgrounds, give the cards the fifth colour, and give labels, values and
        // edit icons the eighth.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.getPrimaryColorRes())))
            window.setStatusBarColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.getStatusBarColorRes()))
            vwBackground.setBackgroundColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.getPrimaryColorRes()))
            activity_user_account.setBackgroundResource(FlyAkeedApp.getInstance()!!.getFourthColor())
            cardMobile.setBackgroundTint(FlyAkeedApp.getInstance()!!.getFifthColor())
            tvwMobileNumberLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            tvwMobileCode.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            tvwMobileNumber.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            btnEditContactNo.setImageTint(FlyAkeedApp.getInstance()!!.getEighthColor())

            cardFullName.setBackgroundTint(FlyAkeedApp.getInstance()!!.getFifthColor())
            tvwFullNameLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            tvwFullName.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            btnEditFullName.setImageTint(FlyAkeedApp.getInstance()!!.getEighthColor())

            cardUser.setBackgroundTint(FlyAkeedApp.getInstance()!!.getFifthColor())
            tvwEmailLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            tvwEmailAccount.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
            btnChangePrimaryEmail.setImageTint(FlyAkeedApp.getInstance()!!.getEighthColor())



        }
    }

}
