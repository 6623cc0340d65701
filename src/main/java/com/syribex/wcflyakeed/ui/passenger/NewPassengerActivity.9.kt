package com.syribex.wcflyakeed.ui.passenger

import android.content.Intent
import android.text.TextUtils
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.Models.Country
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.PassengerMembership
import com.syribex.wcflyakeed.data.entities.Passengers
import com.syribex.wcflyakeed.utils.ApiRequestException
import com.syribex.wcflyakeed.utils.NoInternetException
import com.syribex.wcflyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import kotlinx.coroutines.launch

/**
 * Passenger form screen. The chosen dates, countries and title index are held in fields until
 * updatePassenger reads them.
 */
@AndroidEntryPoint
class NewPassengerActivity : BaseActivity() {
    var passenger: Passengers? = null
    var dateExpiryPassport: Date? = null
    var dateExpiryIdentification: Date? = null
    var dateBday: Date? = null
    private var selectedNationality: Country? = null
    private var selectedCountryIssuingID: Country? = null
    private var selectedCountryPassport: Country? = null
    private var nTitleIndex = 0
    private lateinit var passengerTitlesEn: Array<String>
    private lateinit var passengerMemberships: ArrayList<PassengerMembership>
    private var loggedUser: LoginOtpResponse.User? = null

    // Collects the form fields and passenger details into a request map, sends it through the
    // view model, then reports the result or the error to the user.
    private fun updatePassenger() {
        lifecycleScope.launch {
            try {
                showLoadingView(getString(R.string.updating_passenger))
                val requestMap = HashMap<String, String>()
                requestMap["title"] = passengerTitlesEn[nTitleIndex]
                requestMap["first_name"] = findViewById<EditText>(R.id.txtFirstName).text.toString()
                requestMap["family_name"] = findViewById<EditText>(R.id.txtLastName).text.toString()
                if (dateBday != null) {
                    requestMap["dob"] = SystemLib.apiDateFormatter.format(dateBday ?: Date())
                }
                selectedNationality?.let {
                    requestMap["nationality"] = it.countryCode ?: ""
                }
                // The ID type is cleared on the passenger object only and is never put in the
                // request.
                passenger?.id_type = ""
                if (dateExpiryIdentification != null) {
                    passenger?.id_expiration =
                        (SystemLib.apiDateFormatter.format(dateExpiryIdentification ?: Date()))
                }
                selectedCountryIssuingID?.let {
                    passenger?.id_issuing_country = it.countryCode ?: ""
                }
                // A blank field keeps the ID number already stored on the passenger rather than
                // clearing it.
                if (findViewById<EditText>(R.id.txtIdNumber).text.toString().trim { it <= ' ' } != "") {
                    passenger?.id_number =
                        findViewById<EditText>(R.id.txtIdNumber).text.toString().trim { it <= ' ' }
                }
                if (dateExpiryPassport != null) {
                    passenger?.passport_expiration =
                        (SystemLib.apiDateFormatter.format(dateExpiryPassport ?: Date()))
                }
                selectedCountryPassport?.let {
                    passenger?.passport_issuing_country = it.countryCode ?: ""
                }
                if (findViewById<EditText>(R.id.txtPassportNumber).text.toString().trim { it <= ' ' } != "") {
                    passenger?.passport_number =
                        findViewById<EditText>(R.id.txtPassportNumber).text.toString().trim { it <= ' ' }
                }
                // Turns a null expiry into "" so the placeholder check and the isEmpty test below
                // see a string.
                passenger?.id_expiration = passenger?.id_expiration ?: ""
                // An expiry of "0000-00-00" counts as no expiry, so it is cleared here and the ID
                // fields below are then left out of the request.
                if (passenger?.id_expiration == "0000-00-00") {
                    passenger?.id_expiration = ""
                }
                passenger?.passport_number = passenger?.passport_number ?: ""
                // ID number, issuing country and expiry are sent only when an ID expiry exists; an
                // ID number without an expiry is not sent.
                if (passenger?.id_expiration != null && !TextUtils.isEmpty(passenger?.id_expiration)) {
                    requestMap["id_number"] = passenger?.id_number ?: ""
                    requestMap["id_issuing_country"] = passenger?.id_issuing_country ?: ""
                    requestMap["id_expiration"] = passenger?.id_expiration ?: ""
                }
                // Passport fields depend only on the passport number, so the issuing country and
                // expiry may be sent as empty strings.
                if (passenger?.passport_number != null && !TextUtils.isEmpty(passenger?.passport_number)) {
                    requestMap["passport_number"] = passenger?.passport_number ?: ""
                    requestMap["passport_issuing_country"] = passenger?.passport_issuing_country ?: ""
                    requestMap["passport_expiration"] = passenger?.passport_expiration ?: ""
                }
                requestMap["passport_only"] = "0"
                var sMembershipData = ""
                for (i in passengerMemberships.indices) {
                    val pm = passengerMemberships[i]
                    // Each membership becomes "ffp_id|id|status", joined with commas and no
                    // trailing comma. For example, (5, 12, 1) and (7, 3, 0) give "5|12|1,7|3|0".
                    // An empty list sends "".
                    sMembershipData = if (i < passengerMemberships.size - 1) {
                        (sMembershipData + pm.ffp_id + "|" + pm.id + "|" + pm.status
                                + ",")
                    } else {
                        sMembershipData + pm.ffp_id + "|" + pm.id + "|" + pm.status
                    }
                }
                requestMap["membership"] = sMembershipData
                requestMap["email"] = findViewById<EditText>(R.id.txtEmailAddress).text.toString()
                    .trim { it <= ' ' }
                requestMap["passengerid"] = passenger?.passengerid ?: ""
                val resultIntent = Intent()
                val viewModel = getViewModel()
                // Without a logged-in user the request goes out with an empty token.
                val token = (loggedUser?.token ?: "")
                val isUpdated = viewModel.updatePassenger(token, requestMap)
                hideLoadingView()
                // On a false or null result the screen stays open with the loading view hidden and
                // no message shown.
                if (isUpdated == true) {
                    resultIntent.putExtra("key_updated_passenger", true)
                    setResult(RESULT_OK, resultIntent)
                    finish()
                }
            } catch (ae: ApiRequestException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    findViewById<RelativeLayout>(R.id.activity_new_passenger),
                    ae.message ?: getString(R.string.something_went_wrong_sorry),
                    Snackbar.LENGTH_LONG
                )
            } catch (ae: NoInternetException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    findViewById<RelativeLayout>(R.id.activity_new_passenger),
                    ae.message ?: getString(R.string.no_internet_connection),
                    Snackbar.LENGTH_LONG
                )
            }
        }
    }
}
