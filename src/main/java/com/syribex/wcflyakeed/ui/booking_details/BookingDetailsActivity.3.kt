package com.syribex.wcflyakeed.ui.booking_details

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.widget.Toolbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.wcflyakeed.Activities.BoardingPassWebViewActivity
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Dialogs.ActionBottomDialogFragment
import com.syribex.wcflyakeed.Models.Currency
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.Socketing.AppSockets
import dagger.hilt.android.AndroidEntryPoint
import io.socket.client.Ack
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class BookingDetailsActivity : Hilt_BookingDetailsActivity(), ActionBottomDialogFragment.ItemClickListener {

    private var currencySelected: Currency? = null
    private var isUnavailableBooking: Boolean = false
    private var isDetailsOnly: Boolean = false
    private var isBoardingPassRedirect: Boolean = false
    private var strBoardingPassUrl: String? = null
    private var isHistoryDetails: Boolean = false
    private var bookingID: String? = null
    private var loggedUser: LoginOtpResponse.User? = null

    private var handler: Handler? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var realmLib: RealmLib
    lateinit var intentBoardPass: Intent

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_booking_details)

        val toolbarBookingDetails = findViewById<Toolbar?>(R.id.toolbarBookingDetails)
        setSupportActionBar(toolbarBookingDetails)

        setAppTheme()

        // The slide direction is mirrored for right-to-left languages. The non-null assertion
        // throws if no app instance exists.
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        val mainIntent = intent
        mainIntent.extras?.let {
            // This is an empty string when extras exist without the key, and null when there are
            // no extras at all.
            bookingID = it.getString("BOOKING_ID", "")
            isUnavailableBooking = it.getBoolean("WAITING",false)
            isDetailsOnly = it.getBoolean("DETAILS_ONLY",false)
            isHistoryDetails = it.getBoolean("IS_HISTORY_DETAILS",false)
            isBoardingPassRedirect = it.getBoolean("IS_BOARDING_PASS", false)
            // The URL stays null unless the boarding-pass flag is set. With the flag set it falls
            // back to an empty string when the extra is missing or empty.
            if (isBoardingPassRedirect) {
                strBoardingPassUrl = ""
                if (!TextUtils.isEmpty(it.getString("BOARDING_PASS_URL")))  {
                    strBoardingPassUrl = it.getString("BOARDING_PASS_URL", "")
                }
            }

        }

        realmLib = RealmLib(this)
        intentBoardPass = Intent(this@BookingDetailsActivity,
            BoardingPassWebViewActivity::class.java)
        currencySelected = FlyAkeedApp.getInstance()?.defaultCurrency
        loggedUser = FlyAkeedApp.getInstance()?.loggedUser
        // A no-argument Handler binds to the calling thread's looper, which is the main thread
        // here in onCreate.
        handler = Handler()
        // This screen is not the Akeed Care chat
        FlyAkeedApp.getInstance()?.akeedCareSocket?.inAkeedCare = false

        initializeUI()
        loadBookingDetails()
    }

    private fun sendMessageForCancelingPaidBooking(strBookingId: String) {
        try {
            val mIntent = JSONObject()
            mIntent.put("bookingid", strBookingId)
            // The cancel request is emitted only when the socket exists and is connected;
            // otherwise nothing is sent, queued or retried.
            if (FlyAkeedApp.getInstance()?.akeedCareSocket?.mSocket != null) if (FlyAkeedApp.getInstance()
                    ?.akeedCareSocket?.mSocket!!.connected()) {
                FlyAkeedApp.getInstance()?.akeedCareSocket?.mSocket?.emit(
                    AppSockets.CSR_SEND_CANCELPAIDBOOKING, mIntent, object : Ack {
                        override fun call(vararg args: Any?) {
                            // Expects the acknowledgement to carry at least one argument, which is
                            // only logged.
                            val data: String = args[0].toString()
                            Log.e(tag, "Cancel Paid Booking Data: $data")
                        }

                    })
            }
        } catch (e: JSONException) {
            Log.e(AppSockets.CHAT_SEND_EMIT_KEY, "", e)
        }
    }

}
