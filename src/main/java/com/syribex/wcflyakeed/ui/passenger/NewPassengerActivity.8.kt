package com.syribex.wcflyakeed.ui.passenger

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.api.ApiException
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.HotelsApiModels.GuestsResponse
import com.syribex.wcflyakeed.Models.Country
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.PassengerMembership
import com.syribex.wcflyakeed.data.entities.Passengers
import com.syribex.wcflyakeed.utils.ApiRequestException
import com.syribex.wcflyakeed.utils.NoInternetException
import com.syribex.wcflyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import kotlinx.android.synthetic.main.activity_new_passenger.*
import kotlinx.android.synthetic.main.activity_search_passengers.activity_search_passengers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NewPassengerActivity : BaseUserActivity() {

    private lateinit var guest: GuestsResponse.Guest
    private lateinit var gson: Gson
    private var nIndexGuestToUpdate: Int = 0
    private var nTitleIndex: Int = 0
    private var selectedCountryPassport: Country? = null
    private var selectedCountryIssuingID: Country? = null
    private var selectedNationality: Country? = null

    var dateBday: Date? = null
    var dateExpiryPassport: Date? = null
    var dateExpiryIdentification: Date? = null

    private var loggedUser: LoginOtpResponse.User? = null
    private lateinit var passengerTitlesEn: Array<String>

    private fun addPassenger() {
        lifecycleScope.launch {
            var passenger: Passengers? = null
            showLoadingView(getString(R.string.adding_new_passenger))

            val hmapPassengerInfo = HashMap<String, String>()

            // nTitleIndex must be a valid index into passengerTitlesEn, or this throws.
            hmapPassengerInfo["passenger[0][title]"] = passengerTitlesEn[nTitleIndex]
            hmapPassengerInfo["passenger[0][first_name]"] = txtFirstName.text.toString()
            hmapPassengerInfo["passenger[0][family_name]"] = txtLastName.text.toString()

            // Birth date is sent only when one was picked, so the Date() fallback never applies
            // here.
            if (null != dateBday) hmapPassengerInfo["passenger[0][dob]"] = SystemLib.apiDateFormatter.format(
                dateBday
                    ?: Date()
            )

            hmapPassengerInfo["passenger[0][nationality]"] = selectedNationality?.countryCode ?: ""
            hmapPassengerInfo["passenger[0][passport_number]"] = txtPassportNumber.text.toString()
            hmapPassengerInfo["passenger[0][passport_issuing_country]"] = selectedCountryPassport?.countryCode ?: ""
            // Passport expiry is always sent; with no date picked, today's date is formatted
            // instead.
            hmapPassengerInfo["passenger[0][passport_expiration]"] = SystemLib.apiDateFormatter.format(
                dateExpiryPassport
                    ?: Date()
            )
            hmapPassengerInfo["passenger[0][id_number]"] = txtIdNumber.text.toString()

            hmapPassengerInfo["passenger[0][id_issuing_country]"] = selectedCountryIssuingID?.countryCode ?: ""
            // ID expiry is always sent as well, defaulting to today when unset.
            hmapPassengerInfo["passenger[0][id_expiration]"] = SystemLib.apiDateFormatter.format(
                dateExpiryIdentification
                    ?: Date()
            )
            hmapPassengerInfo["passenger[0][passport_only]"] = "0"


            // Memberships are sent as comma-separated "ffp_id|number|1" entries
            var strMemberships = ""
            // The membership key is sent only when the table has at least one row.
            if (tblFrequentFlyer.childCount > 0) {
                for (i in 0..tblFrequentFlyer.childCount) {
                    val rowView = tblFrequentFlyer.getChildAt(i)
                    // The range includes childCount itself. getChildAt returns null there, and
                    // this type check skips that index along with any non-RelativeLayout child.
                    if (rowView is RelativeLayout) {
                        val txtProgram = rowView.findViewById<EditText>(R.id.txtFrequentFlyerName)
                        val txtMembershipNb = rowView.findViewById<EditText>(R.id.txtFrequentFlyerNumber)
                        // Each row's program field must carry a PassengerMembership in its tag, or
                        // this cast throws ClassCastException.
                        val pPs = txtProgram.tag as PassengerMembership
                        val strMembership = (pPs.ffp_id.toString() + "|" + txtMembershipNb.text.toString() + "|1")
                        // Commas go between entries only; for two rows the result looks like
                        // "12|AB123|1,7|XY9|1".
                        if (i < tblFrequentFlyer.childCount - 1)
                            strMemberships += "$strMembership,"
                        else
                            strMemberships += strMembership
                    }
                }
                hmapPassengerInfo["passenger[0][membership]"] = strMemberships
            }
            hmapPassengerInfo["passenger[0][email]"] = txtEmailAddress.text.toString().trim()

            try {
                // With no logged-in user, an empty token is passed.
                passenger = viewModel.addPassenger(loggedUser?.token ?: "", hmapPassengerInfo)
                hideLoadingView()
                // A null result leaves the activity open with the loading view hidden.
                if (null != passenger) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            } catch (e: ApiException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    activity_new_passenger,
                    e.message ?: getString(R.string.something_went_wrong_sorry),
                    Snackbar.LENGTH_LONG
                )
            } catch (e: NoInternetException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    activity_new_passenger,
                    e.message ?: getString(R.string.no_internet_connection),
                    Snackbar.LENGTH_LONG
                )
            } catch (e: ApiRequestException) {
                SystemLib.showSnackBarError(
                    activity_search_passengers,
                    e.message ?: getString(R.string.something_went_wrong_sorry),
                    Snackbar.LENGTH_LONG
                )
            }
        }
    }

    /**
     * The hotel-guest update uses flat keys rather than the passenger[0][...] form used when
     * adding.
     */
    private fun updateGuest() {
        lifecycleScope.launch {
            var guestResponse: GuestsResponse.Guest? = null
            showLoadingView(getString(R.string.updating_passenger))

            val hmapPassengerInfo = HashMap<String, String>()
            hmapPassengerInfo["title"] = passengerTitlesEn[nTitleIndex]
            hmapPassengerInfo["firstname"] = txtFirstName.text.toString()
            hmapPassengerInfo["lastname"] = txtLastName.text.toString()
            // guest is lateinit and must be assigned before this runs, or access throws
            // UninitializedPropertyAccessException.
            hmapPassengerInfo["passengerid"] = guest.passengerid ?: ""

            if (null != dateBday) hmapPassengerInfo["birthdate"] = SystemLib.apiDateFormatter.format(dateBday
                ?: Date())
            // Nationality is always sent as "sa"; selectedNationality is not read here.
            hmapPassengerInfo["nationality"] = "sa"
            hmapPassengerInfo["email"] = txtEmailAddress.text.toString()

            try {
                guestResponse = viewModel.updateHotelGuest(loggedUser?.token ?: "", hmapPassengerInfo)
                hideLoadingView()
                if (null != guestResponse) {
                    val intent = Intent()
                    // The caller gets the updated guest as JSON plus its list index, so it can
                    // replace that entry.
                    intent.putExtra("UPDATED_GUEST", gson.toJson(guestResponse))
                    intent.putExtra("INDEX_UPDATED", nIndexGuestToUpdate)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            } catch (e: ApiRequestException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    activity_new_passenger,
                    e.message ?: getString(R.string.something_went_wrong_sorry),
                    Snackbar.LENGTH_LONG
                )
            } catch (e: NoInternetException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    activity_new_passenger,
                    e.message ?: getString(R.string.no_internet_connection),
                    Snackbar.LENGTH_LONG
                )
            }
        }
    }


}
