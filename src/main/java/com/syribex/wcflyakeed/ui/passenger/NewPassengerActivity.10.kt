package com.syribex.wcflyakeed.ui.passenger

import android.content.Intent
import android.text.TextUtils
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.Bus.PassengersCategoriesEvent
import com.syribex.wcflyakeed.Classes.RecyclerSectionItemDecoration
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.Passengers
import com.syribex.wcflyakeed.utils.ApiRequestException
import com.syribex.wcflyakeed.utils.NoInternetException
import com.syribex.wcflyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import kotlinx.android.synthetic.main.activity_new_passenger.*
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class NewPassengerActivity : AppCompatActivity() {

    private var dateBday: Date? = null

    var passenger: Passengers? = null

    private var nTotalPassengers = 0
    private var headerDecor: RecyclerSectionItemDecoration? = null

    private var loggedUser: LoginOtpResponse.User? = null
    private var isUpdateMode = false

    internal fun removePassenger() {
        if (passenger != null) {
            lifecycleScope.launch {
                try {
                    showLoadingView(getString(R.string.removing_passenger_pls_wait))
                    // A missing token or id is sent as an empty string.
                    viewModel.deletePassenger(loggedUser?.token ?: "", passenger?.passengerid ?: "")
                    // Reached only if the delete did not throw. Both handled failures also hide
                    // the loading view.
                    hideLoadingView()

                    //delete the passenger from the total count...
                    val passengersCategoriesEvent = PassengersCategoriesEvent(nTotalPassengers - 1)
                    // The event carries the count after removal, e.g. 3 becomes 2.
                    passengersCategoriesEvent.deleteMode = true
                    passengersCategoriesEvent.headerDecor = headerDecor
                    EventBus.getDefault().post(passengersCategoriesEvent)

                    val mIntent = Intent()
                    mIntent.putExtra("key_passengerid", passenger?.passengerid ?: "")
                    // Returns the removed id under "key_passengerid" with result code 1010.
                    setResult(1010, mIntent)
                    finish()
                } catch (e: ApiRequestException) {
                    hideLoadingView()
                    SystemLib.showSnackBarError(
                        findViewById<RelativeLayout>(R.id.activity_new_passenger),
                        e.message ?: getString(R.string.something_went_wrong),
                        Snackbar.LENGTH_LONG
                    )
                } catch (e: NoInternetException) {
                    hideLoadingView()
                    SystemLib.showSnackBarError(
                        findViewById<RelativeLayout>(R.id.activity_new_passenger),
                        e.message ?: getString(R.string.no_internet_connection),
                        Snackbar.LENGTH_LONG
                    )
                }
            }
        }
    }

    private fun validateGuestDetails(): Boolean {
        var ret = true
        // The predicate trims spaces and control characters, so a whitespace-only name counts as
        // empty.
        val strFirstName = txtFirstName.getText().toString().trim { it <= ' ' }
        val strLastName = txtLastName.getText().toString().trim { it <= ' ' }

        // Clear earlier errors first so a fixed field does not keep its old message.
        tlFirstName.setErrorEnabled(false)
        tlLastName.setErrorEnabled(false)
        tlDob.setErrorEnabled(false)
        tlEmailAdd.setErrorEnabled(false)

        tlFirstName.setError(null)
        tlLastName.setError(null)
        tlDob.setError(null)
        tlEmailAdd.setError(null)

        tlTitle.setErrorEnabled(false)
        tlTitle.setError(null)

        // Every check runs rather than stopping at the first failure, so all errors show at once.
        // Focus ends on the last failing field.
        if (TextUtils.isEmpty(strFirstName)) {
            ret = false
            tlFirstName.setErrorEnabled(true)
            tlFirstName.setError(getString(R.string.fname_required))
            txtFirstName.requestFocus()
        }
        if (TextUtils.isEmpty(strLastName)) {
            ret = false
            tlLastName.setErrorEnabled(true)
            tlLastName.setError(getString(R.string.familiy_name_required))
            txtLastName.requestFocus()
        }
        // A birth date needs both a picked date and non-empty text in the field.
        if (dateBday == null || TextUtils.isEmpty(txtDob.getText().toString())) {
            ret = false
            tlDob.setErrorEnabled(true)
            tlDob.setError(getString(R.string.this_field_required))
            txtDob.requestFocus()
        }

        val strEmail = txtEmailAddress.getText().toString().trim { it <= ' ' }
        // The e-mail address is mandatory only when this is the sole passenger
        if ((nTotalPassengers <= 1 && isUpdateMode || nTotalPassengers == 0 && !isUpdateMode) && strEmail == "") {
            ret = false
            tlEmailAdd.setErrorEnabled(true)
            tlEmailAdd.setError(getString(R.string.email_required))
            txtEmailAddress.requestFocus()
        }
        // The format is checked whenever an address is entered, even where it is optional.
        if (strEmail != "" && !SystemLib.isEmailValid(strEmail)) {
            ret = false
            tlEmailAdd.setErrorEnabled(true)
            tlEmailAdd.setError(getString(R.string.invalid_email))
            txtEmailAddress.requestFocus()
        }
        return ret
    }

}
