package com.syribex.wcflyakeed.Activities

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.syribex.wcflyakeed.ApiModels.FlightList2
import com.syribex.wcflyakeed.ApiModels.FlightLists
import com.syribex.wcflyakeed.ApiModels.SettingsResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.LocaleManager
import com.syribex.wcflyakeed.R
import retrofit2.Call

class SearchFlightActivity : AppCompatActivity() {
    //#region Variables
    private var isEconomy: Boolean = false
    private var isBusiness: Boolean = false
    private var isFirstClass: Boolean = false
    var nCompanyIndexSelected: Int = 0
    var settingsResponse: SettingsResponse? = null
    var purposeSelected: UserProfile.PurposeType? = null
    var nPurposeTypeIndexSelected: Int = 0
    var tripType: String = ""
    lateinit var extras: Bundle
    private var isRedirectToWaitlistPage: Boolean = false
    var strAirlineIataForChangeReq: String = ""
    private var isAutoFlightSearch = false
    private var isFlightSearchDataPrefilled = false
    var getSettings: Call<SettingsResponse>? = null
    var getNewFlightList: Call<FlightList2>? = null
    var getOldFlightList: Call<FlightLists>? = null
    //#endregion
    val passengerOnClick = View.OnClickListener { view: View ->
        when (view.id) {

        }
    }

    val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {

            }
        }
    }

    private fun getDataParamsFromIntent(intent: Intent) {
        if (intent.extras != null) {
            val extras = intent.extras
            // The prefilled flag makes prefill, notification cancel, broadcasts and search run at
            // most once per instance. Later intents are ignored once it is set.
            if (extras != null && !isFlightSearchDataPrefilled) {
                isAutoFlightSearch = extras.getBoolean("IS_AUTO_SEARCH", false)
                prefillFlightSearchData(extras)
                val nNotifID = extras.getInt("NOTIF_ID", 0)
                // A missing NOTIF_ID reads as 0, so only positive ids cancel a notification.
                if (nNotifID > 0) {
                    (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(
                        nNotifID
                    )
                }
                // Each finish action goes out as its own broadcast, so any receiver registered for
                // that action gets it.
                sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_OUTBOUND)))
                sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_INBOUND)))
                sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_SELECT_PASSENGERS)))
                sendBroadcast(Intent(getString(R.string.RECEIVER_FINISH_BOOK_CONFIRM)))
                // Auto search wins over the waitlist redirect. With neither flag set, the activity
                // just shows the prefilled form.
                if (isAutoFlightSearch) searchFlights() else if (isRedirectToWaitlistPage) goToWaitlistPreferencePage()
                isFlightSearchDataPrefilled = true
            }
        }
    }

    // Cabin code of the selected class, or empty when none is selected
    internal fun getCabinSelected(): String {
        // When more than one cabin flag is set, the first match here wins.
        if (isEconomy) {
            return "E"
        } else if (isBusiness) {
            return "B"
        } else if (isFirstClass) {
            return "F"
        }
        return ""
    }

    override fun attachBaseContext(base: Context) {
        // The wrapped context is passed to super so resources load in the chosen locale.
        super.attachBaseContext(LocaleManager.setLocale(base))
    }
}
