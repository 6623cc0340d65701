package com.syribex.wcflyakeed.Activities

import android.content.BroadcastReceiver
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import com.syribex.wcflyakeed.ApiModels.Banks
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.squareup.picasso.Picasso

import java.io.IOException
import java.util.ArrayList

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AkeedHawksActivity : MyMainCompatActivity() {

    private var broadcastReceiver: BroadcastReceiver? = null
    var bankSelected: Banks.Data? = null
    private val banksList = ArrayList<Banks.Data>()

    lateinit var loggedUser: LoginOtpResponse.User

    override fun onDestroy() {
        super.onDestroy()

        // The receiver is unregistered only if one was set.
        broadcastReceiver?.let {
            unregisterReceiver(it)
        }
    }


    /**
     * Returns false and shows a snackbar when there is no usable network. A failover network still
     * counts as connected, so its message is only set here.
     */
    private fun checkInternet(): Boolean {
        var isConnected = false

        var error: String = ""
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo

        if (activeNetwork != null) {
            if (activeNetwork.isFailover) {
                error = getString(R.string.internet_fail_over)
            } // else is needless here since error = ""

            // Either flag is enough to treat the network as connected.
            if (activeNetwork.isAvailable || activeNetwork.isConnectedOrConnecting) isConnected = true

        } else {
            error = getString(R.string.no_internet_connection)
        }

        if (!isConnected) {
            SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hawks_vip), error, -1)
            return false
        }

        return true
    }


    var isAutoRenewSelected = false


    private fun updateAutoRenew() {
        findViewById<ProgressBar>(R.id.pbarUpdateAutoRenew).visibility = View.VISIBLE
        // The server takes the flag as the string "1" or "0", not a boolean.
        val isAutoRenewChecked = if(findViewById<Switch>(R.id.switchAutoRenew).isChecked) "1" else "0"

        val membership = loggedUser.userProfile.data.membership
        // The request is sent only when the user has a membership.
        membership?.let {
            FlyAkeedApp.getInstance()!!.api
                .updateAutoRenewHawks(loggedUser.token, isAutoRenewChecked, it.user_membership_id)
                .enqueue(object : retrofit2.Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                        // Detaching the listener keeps the programmatic switch changes below from
                        // firing another update.
                        findViewById<Switch>(R.id.switchAutoRenew).setOnCheckedChangeListener(null)

                        if (response.isSuccessful) {
                            isAutoRenewSelected = true

                            FlyAkeedApp.getInstance()!!.saveAutoRenewingAkeedHawks(findViewById<Switch>(R.id.switchAutoRenew).isChecked)

                            // The cached user stores the same "1"/"0" form that was sent, so the
                            // saved profile matches the switch.
                            loggedUser.userProfile.data.membership.is_auto_renew = if(findViewById<Switch>(R.id.switchAutoRenew).isChecked) "1" else "0"
                            FlyAkeedApp.getInstance()!!.saveLoggedUser(loggedUser)
                            setHawksVipMembershipDetails()
                        } else {
                            // Reading errorBody() can throw IOException, which falls back to the
                            // generic connection message.
                            try {
                                SystemLib.showSnackBarError(
                                    findViewById<LinearLayout>(R.id.activity_hawks_vip),
                                    SystemLib.generateErrorMessage(
                                        response.errorBody()?.string(), getString(R.string.unable_to_update), getString(R.string.unable_to_process_request), TAG
                                    ),
                                    0
                                )
                            } catch (e: IOException) {
                                e.printStackTrace()
                                SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hawks_vip), getString(R.string.unstable_conn), 0)
                            }

                            // A rejected update turns the switch back off.
                            findViewById<Switch>(R.id.switchAutoRenew).isChecked = false
                        }

                        findViewById<ProgressBar>(R.id.pbarUpdateAutoRenew).visibility = View.GONE
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        // Detach, reset, then reattach, so resetting the switch does not start a
                        // new request.
                        findViewById<Switch>(R.id.switchAutoRenew).setOnCheckedChangeListener(null)
                        findViewById<Switch>(R.id.switchAutoRenew).isChecked = false
                        findViewById<Switch>(R.id.switchAutoRenew).setOnCheckedChangeListener(onCheckedAutoRenewListener)
                        findViewById<ProgressBar>(R.id.pbarUpdateAutoRenew).visibility = View.GONE

                        val errMsg = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                        SystemLib.showSnackBarError(findViewById<LinearLayout>(R.id.activity_hawks_vip), errMsg, 0)
                    }
                })
        }
    }

    /**
     * Cached banks are shown at once, and then the list is always refreshed from the network.
     */
    private fun getBanksList() {
        val localBaks = FlyAkeedApp.getInstance()!!.banksLocal
        localBaks?.let {
            banksList.clear()
            banksList.addAll(it.data)

            // An empty cached list leaves bankSelected as it was.
            if (it.data.size > 0) {
                bankSelected = it.data[0]
                setSelectedBank(bankSelected!!)
            }
        }

        getBanks()
    }

    private fun setSelectedBank(bank: Banks.Data) {
        findViewById<TextView>(2131364429).text = bank.bankName
        if (!TextUtils.isEmpty(bank.logo)) Picasso.get().load(bank.logo).into(findViewById<ImageView>(R.id.imgBankSelectedLogo))
    }

    /**
     * Get list of banks
     */
    private fun getBanks() {
        FlyAkeedApp.getInstance()!!.api
            .getBanks(loggedUser.token, FlyAkeedApp.getInstance()!!.defaultLang)
            .enqueue(object: Callback<Banks> {
                override fun onResponse(call: Call<Banks>, response: Response<Banks>) {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            // The network result replaces the whole list, and the selection moves
                            // back to the first bank.
                            banksList.clear()
                            banksList.addAll(it.data)

                            if (it.data.size > 0) {
                                bankSelected = banksList[0]

                                bankSelected?.let { bank ->
                                    setSelectedBank(bank)
                                }
                            }
                        }
                    }

                    // The progress bar is null-checked before it is hidden, because this layout
                    // may not contain it.
                    if (findViewById<ProgressBar>(R.id.pbarBankTransfer) != null) findViewById<ProgressBar>(R.id.pbarBankTransfer).visibility = View.GONE
                }

                override fun onFailure(call: Call<Banks>, t: Throwable) {
                    if (findViewById<ProgressBar>(R.id.pbarBankTransfer) != null) findViewById<ProgressBar>(R.id.pbarBankTransfer).visibility = View.GONE

                    val errMsg = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), "BookingSummaryActivity")
                    Log.e("BookingSummaryActivity", errMsg)
                }
            })
    }
}
