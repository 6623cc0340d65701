package com.syribex.wcflyakeed.Activities

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.snackbar.Snackbar
import com.syribex.wcflyakeed.ApiModels.NearestAirportsResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Bus.AkeedCareEvent
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.utils.SystemLib
import com.minibugdev.drawablebadge.BadgePosition
import com.minibugdev.drawablebadge.DrawableBadge
import java.io.IOException
import java.util.ArrayList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchFlightActivity : AppCompatActivity() {

    var countryFrom: CountryRoute? = null
    var retryCount: Int = 0
    var corpSelected: UserProfile.CorpAccount? = null
    var purposeSelected: UserProfile.PurposeType? = null

    private fun getNearestAirport() {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Check permission
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Without coarse location permission this returns quietly: no spinner, no request and
            // no prompt.
            return
        }
        // If the network provider is disabled nothing further happens. Location settings are
        // opened only when the provider is on but has no cached fix.
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            // This returns the provider's last cached fix, which is null when none has been
            // recorded yet.
            val location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)

            if (location != null) {
                val latitude = location.latitude
                val longitude = location.longitude
                val pbarNearestAirport = findViewById<ProgressBar>(R.id.pbarNearestAirport)
                pbarNearestAirport.visibility = View.VISIBLE
                // Reset so each new lookup gets the full set of retries, even if an earlier lookup
                // stopped part way.
                retryCount = 0

                val call = FlyAkeedApp.instance?.api?.getNearbyAirports(
                    "",
                    FlyAkeedApp.instance?.defaultLang,
                    latitude.toString(),
                    longitude.toString()
                )

                call?.enqueue(object : Callback<NearestAirportsResponse> {
                    override fun onResponse(
                        call: Call<NearestAirportsResponse>,
                        response: Response<NearestAirportsResponse>
                    ) {
                        // body() is null for non-2xx responses, so a success code with no body
                        // also falls to the error branch.
                        val nearestAirportsResponse = response.body()
                        if (response.isSuccessful && nearestAirportsResponse != null) {
                            // Only the first airport in the response becomes the default From
                            // airport. All airports, the first included, go into the saved list.
                            // An empty data list saves an empty list and sets the preference,
                            // while countryFrom keeps its old value.
                            var firstItem = true
                            val airportsList = ArrayList<CountryRoute>()
                            for (data in nearestAirportsResponse.data) {
                                //save airports list
                                val countryRoute = CountryRoute()
                                countryRoute.is_arabic = data.is_arabic.toInt()
                                countryRoute.lat = data.lat
                                countryRoute.lon = data.lon
                                countryRoute.code = data.code
                                countryRoute.city_code = data.city_code
                                countryRoute.type = data.type
                                countryRoute.name = data.en.name
                                countryRoute.address = data.en.address
                                countryRoute.country = data.en.country
                                countryRoute.name_ar = data.ar.name
                                countryRoute.address_ar = data.ar.address
                                countryRoute.country_ar = data.ar.country
                                // The resource id and its resolved text both point at the
                                // nearest-airports heading, so these routes group under one
                                // section.
                                countryRoute.sectionIndex = R.string.nearest_airports
                                countryRoute.sectionLetter = getString(R.string.nearest_airports)
                                airportsList.add(countryRoute)
                                if (firstItem) {
                                    //Save FROM airport
                                    countryFrom = countryRoute
                                    // Default From airport
                                    FlyAkeedApp.instance?.countryRouteFrom = countryRoute
                                    val tv = findViewById<TextView>(R.id.tvwFrom)
                                    tv.text = countryFrom?.code
                                    val tvwAirportName = findViewById<TextView>(R.id.tvwAirlineFrom)
                                    tvwAirportName.text = countryFrom?.address
                                    findViewById<TextView>(R.id.tvwAirlineFrom).setTextColor(
                                        ContextCompat.getColor(
                                            applicationContext,
                                            R.color.secondary_text
                                        )
                                    )
                                    findViewById<TextView>(R.id.tvwFrom).setTextColor(
                                        ContextCompat.getColor(
                                            applicationContext,
                                            R.color.colorPrimaryDark
                                        )
                                    )
                                    firstItem = false
                                }
                            }
                            //save nearest airports list
                            FlyAkeedApp.instance?.saveNearestRoutesList(airportsList)
                            // Set only after a successful response has been processed.
                            sharedPreferences.edit()
                                .putBoolean(getString(R.string.PREF_ASK_NEAR_AIRPORT), true)
                                .apply()
                            val pbarNearestAirport = findViewById<ProgressBar>(R.id.pbarNearestAirport)
                            pbarNearestAirport.visibility = View.GONE
                        } else {
                            val errorMessage = getString(R.string.cant_get_nearby_airports)
                            //Log error response
                            try {
                                // The error body is a stream that can be read only once, and
                                // reading it may throw IOException. The failure is logged and the
                                // snackbar is still shown.
                                val errorResponse = response.errorBody()?.string()
                                if (!TextUtils.isEmpty(errorResponse)) {
                                    Log.e(TAG, errorResponse ?: "")
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            SystemLib.showSnackBarError(
                                findViewById<RelativeLayout>(R.id.activity_search_flight),
                                errorMessage,
                                Snackbar.LENGTH_SHORT
                            )
                        }
                    }

                    override fun onFailure(call: Call<NearestAirportsResponse>, t: Throwable) {
                        val validErrorMessage = SystemLib.generateFailureErrorMessage(
                            t,
                            getString(R.string.unstable_conn),
                            getString(R.string.unable_to_process_request),
                            TAG
                        )
                        Log.e(TAG, "onFailure: $validErrorMessage", t)
                        // Up to three retries after the first failure, so at most four attempts
                        // per lookup. The counter is a field shared with every retry, which is why
                        // it is reset before a new lookup and after giving up.
                        if (retryCount < 3) {
                            // A Retrofit Call can be executed only once, so each retry enqueues a
                            // clone of the same request and reuses this callback, sending further
                            // failures back through here.
                            val callRetry = call.clone()
                            callRetry.enqueue(this)
                            retryCount++
                        } else {
                            retryCount = 0
                            val pbarNearestAirport = findViewById<ProgressBar>(R.id.pbarNearestAirport)
                            pbarNearestAirport.visibility = View.GONE
                            SystemLib.showSnackBarError(
                                findViewById<RelativeLayout>(R.id.activity_search_flight),
                                validErrorMessage,
                                Snackbar.LENGTH_SHORT
                            )
                        }
                    }
                })
            } else {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(intent)
            }
        }
    }

    /**
     * Runs on the main thread because it animates and replaces the support button's image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAkeedCareBadgeEvent(event: AkeedCareEvent) {
        YoYo.with(Techniques.RubberBand)
            .duration(500)
            .playOn(findViewById<ImageButton>(R.id.btnChatSupport))
        setAkeedCareBadge(event.getBadgeCount())
    }

    private fun checkInternet(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // activeNetworkInfo is null when there is no default network. Otherwise either flag counts
        // as connected.
        return activeNetwork != null && (activeNetwork.isAvailable || activeNetwork.isConnectedOrConnecting)
    }

    private fun setAkeedCareBadge(badgeCount: Int?) {
        val res = R.drawable.ic_support_white
        val drawable = ContextCompat.getDrawable(this, res)
        // The badge is drawn only above KitKat. On KitKat and below, and when the drawable fails
        // to load, the icon is left as it is.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT && drawable != null) {
            // Counts above 99 are shown capped by maximumCounter.
            val badge = DrawableBadge.Builder(this)
                .drawable(drawable)
                .badgeColor(R.color.colorTertiaryDark)
                .badgeSize(R.dimen.badge_size)
                .badgePosition(BadgePosition.TOP_RIGHT)
                .textColor(R.color.white)
                .showBorder(true)
                .badgeBorderColor(R.color.white)
                .badgeBorderSize(R.dimen.badge_border_size)
                .maximumCounter(99)
                .build()
            // A null count is drawn as 0.
            findViewById<ImageButton>(R.id.btnChatSupport).setImageDrawable(badge.get(badgeCount ?: 0))
        }
    }

    private fun displayCorporateSelectionDialog(corpAccounts: ArrayList<UserProfile.CorpAccount>?) {
        // A null list shows no dialog. An empty list still opens a dialog with no choices, unlike
        // the purpose dialog.
        if (corpAccounts != null) {
            val res = ArrayList<String>()
            // Defaults to the first entry when no account matches the current selection, or when
            // nothing is selected yet.
            var index = 0
            for (i in 0 until corpAccounts.size) {
                res.add(corpAccounts[i].commercial_name)
                if (TextUtils.equals(corpSelected?.corp_id, corpAccounts[i].corp_id)) {
                    index = i
                }
            }
            val arrayAdapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice)
            arrayAdapter.addAll(res)
            AlertDialog.Builder(this)
                .setCancelable(true)
                .setSingleChoiceItems(arrayAdapter, index,
                    DialogInterface.OnClickListener { dialog, index ->
                        dialog?.dismiss()
                        // The click index is the adapter position, and it matches corpAccounts
                        // because the labels were added in the same order.
                        corpSelected = corpAccounts[index]
                        corpSelected?.let { setCorporateSelectedDetails(it) }
                    })
                .create()
                .show()
        }
    }

    private fun displayCorporatePurposeOfTravelDialog(purposeList: ArrayList<UserProfile.PurposeType>?) {
        if (purposeList != null) {
            // A null or empty purpose list shows no dialog and keeps the current purpose.
            if (purposeList.isNotEmpty()) {
                val res = ArrayList<String>()
                var index = 0
                for (i in 0 until purposeList.size) {
                    res.add(purposeList[i].name)
                    if (TextUtils.equals(purposeSelected?._id, purposeList[i]._id)) {
                        index = i
                    }
                }
                val arrayAdapter =
                    ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice)
                arrayAdapter.addAll(res)
                AlertDialog.Builder(this)
                    .setCancelable(true)
                    .setSingleChoiceItems(arrayAdapter, index, DialogInterface.OnClickListener { dialog, index ->
                        dialog?.dismiss()
                        // The lambda's index shadows the preselected one and is the tapped row.
                        purposeSelected = purposeList[index]
                        findViewById<TextView>(R.id.tvwPurposeSelected).text = purposeSelected?.name
                    })
                    .create()
                    .show()
            }
        }
    }

    fun displayPermissionDeniedMessageDialog() {
        // Inflated without a parent because AlertDialog attaches the view itself.
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_alert_layout, null)
        val alertTitle = dialogView.findViewById<TextView>(R.id.alertTitle)
        val alertMessage = dialogView.findViewById<TextView>(R.id.alertMessage)
        val btnNegative = dialogView.findViewById<Button>(R.id.btnNegative)
        val btnPositive = dialogView.findViewById<Button>(R.id.btnPositive)

        alertTitle.text = getString(R.string.permission_denied)
        alertMessage.text = getString(R.string.deny_loc_permission_msg)
        btnPositive.text = getString(R.string.close)
        btnNegative.text = getString(R.string.go_to_settings)

        val builder = AlertDialog.Builder(this)
        builder.setView(dialogView)
        builder.setCancelable(true)
        // show() returns the dialog, so the button handlers below can dismiss it. The custom
        // layout's buttons are not dialog buttons and do not close it on their own.
        val alert = builder.show()

        // Open this app's settings page so the location permission can be granted
        btnNegative.setOnClickListener {
            alert.dismiss()
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", packageName, null)
            )
            startActivity(intent)
        }
        btnPositive.setOnClickListener {
            alert.dismiss()
        }
    }
}
