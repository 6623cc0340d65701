package com.syribex.wcflyakeed.ui.passenger

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TableLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.HotelsApiModels.GuestsResponse
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.Company
import com.syribex.wcflyakeed.data.entities.PassengerMembership
import com.syribex.wcflyakeed.utils.ApiRequestException
import com.syribex.wcflyakeed.utils.NoInternetException
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NewPassengerActivity : AppCompatActivity() {

    private val viewModel: PassengersViewModel by viewModels()

    private lateinit var gson: Gson

    private var nTitleIndex = 0
    private var nTotalPassengers = 0
    private var dateBday: Date? = null

    private lateinit var passengerTitlesEn: Array<String>

    private lateinit var passengerMemberships: ArrayList<PassengerMembership>

    private var guest: GuestsResponse.Guest? = null

    private var relMemberShipSelected: RelativeLayout? = null
    private var loggedUser: LoginOtpResponse.User? = null


    /**
     * Inflates one frequent-flyer row and appends it to tblFrequentFlyer. A null membership gives
     * an empty row; otherwise the row is pre-filled and tied to that membership.
     */
    private fun addFrequentFlyerView(membership: PassengerMembership?) {
        val relParent =
            LayoutInflater.from(this).inflate(R.layout.activity_passenger_membership_layout_row, null) as RelativeLayout

        val btnClose = relParent.findViewById<ImageButton>(R.id.btnCloseMembership)
        val txtName = relParent.findViewById<EditText>(R.id.txtFrequentFlyerName)
        val txtNumber = relParent.findViewById<EditText>(R.id.txtFrequentFlyerNumber)
        val tlName = relParent.findViewById<TextInputLayout>(R.id.tlFrequentFlyerName)
        val tlNumber = relParent.findViewById<TextInputLayout>(R.id.tlFrequentFlyerNumber)

        // Only non-default themes recolour the hint and text; the default theme keeps the layout's
        // own colours.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            tlName.defaultHintTextColor =
                ContextCompat.getColorStateList(this, FlyAkeedApp.getInstance()!!.eighthColor)
            txtName.setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.eighthColor
                )
            )
            tlNumber.defaultHintTextColor =
                ContextCompat.getColorStateList(this, FlyAkeedApp.getInstance()!!.eighthColor)
            txtNumber.setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.eighthColor
                )
            )
        }

        if (membership != null) {
            txtNumber.setText(membership.id)
            txtName.setText(membership.name)
            // The tag links the row to its membership so the close button can find the matching
            // entry by ffp_id.
            txtName.tag = membership
        }

        txtNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // clear the number error once something is typed
                if (!s.isNullOrEmpty()) {
                    tlNumber.error = null
                }
            }
        })

        // Records which row opened the list, so the chosen membership can go into that row rather
        // than a new one.
        txtName.setOnClickListener {
            relMemberShipSelected = relParent
            goToMembershipList()
        }

        btnClose.setOnClickListener {
            // A row with no tag was never linked to a membership, so it is only removed from the
            // table.
            if (txtName.tag != null) {
                val selectedMember = txtName.tag as PassengerMembership
                passengerMemberships.find { it.ffp_id == selectedMember.ffp_id }?.apply {
                    // The membership stays in passengerMemberships with status "0" instead of
                    // being deleted.
                    status = "0"
                }
            }
            findViewById<TableLayout>(R.id.tblFrequentFlyer).removeView(relParent)
        }

        findViewById<TableLayout>(R.id.tblFrequentFlyer).addView(relParent)
    }

    private fun setPassengerCompanies() {
        lifecycleScope.launch {
            showPassengerCompanies()
        }
    }



    /**
     * Sends an unlink or cancel request for the company, reports the server's answer, and updates
     * is_unlink locally only after the call succeeds.
     */
    fun unlinkPassengerRequest(strAction: String, companySelected: Company) {
        lifecycleScope.launch {
            showLoadingView(getString(R.string.loading_please_wait))
            try {
                // A missing token or beneficiary id is sent as an empty string rather than
                // skipping the request.
                val strResponseMessage: String = viewModel.unlinkPassengerCompany(
                    loggedUser?.token ?: "",
                    companySelected.employee_beneficiary_id ?: "",
                    strAction
                )

                // Comparing in lower case with Locale.ENGLISH keeps matching stable under locales
                // with different case rules. Any message other than these two shows the generic
                // success text.
                when (strResponseMessage.toLowerCase(Locale.ENGLISH)) {
                    "cancelled" -> {
                        SystemLib.showSnackBarSuccess(
                            this@NewPassengerActivity.findViewById<RelativeLayout>(R.id.activity_new_passenger),
                            getString(R.string.cancel_unlink_msg),
                            Snackbar.LENGTH_SHORT
                        )
                    }
                    "sent" -> {
                        SystemLib.showSnackBarSuccess(
                            this@NewPassengerActivity.findViewById<RelativeLayout>(R.id.activity_new_passenger),
                            getString(R.string.sent_unlink_msg),
                            Snackbar.LENGTH_SHORT
                        )
                    }
                    else -> {
                        SystemLib.showSnackBarSuccess(
                            this@NewPassengerActivity.findViewById<RelativeLayout>(R.id.activity_new_passenger),
                            getString(R.string.success2),
                            Snackbar.LENGTH_SHORT
                        )
                    }
                }

                // Any other action string leaves is_unlink unchanged, though the list is still
                // redrawn.
                if (strAction == "unlink")
                    companySelected.is_unlink = "1"
                else if (strAction == "cancel")
                    companySelected.is_unlink = "0"

                hideLoadingView()
                setPassengerCompanies()

            } catch (e: ApiRequestException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    this@NewPassengerActivity.findViewById<RelativeLayout>(R.id.activity_new_passenger),
                    e.message
                        ?: getString(R.string.something_went_wrong_sorry),
                    Snackbar.LENGTH_LONG
                )
            } catch (e: NoInternetException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    this@NewPassengerActivity.findViewById<RelativeLayout>(R.id.activity_new_passenger),
                    e.message
                        ?: getString(R.string.no_internet_connection),
                    Snackbar.LENGTH_LONG
                )
            }
        }
    }

    private fun addGuest() {
        lifecycleScope.launch {
            showLoadingView(getString(R.string.adding_new_passenger))

            try {
                val param: HashMap<String, String> = HashMap()
                // nTitleIndex must be a valid index into passengerTitlesEn. The English title is
                // sent whatever the display language.
                param["title"] = passengerTitlesEn[nTitleIndex]
                param["firstname"] = findViewById<EditText>(R.id.txtFirstName).text.toString()
                param["lastname"] = findViewById<EditText>(R.id.txtLastName).text.toString()

                // Birthdate is left out when none was picked. The elvis fallback is needed only
                // because a mutable property can't be smart-cast.
                if (dateBday != null)
                    param["birthdate"] = SystemLib.apiDateFormatter.format(dateBday ?: Date())
                // Nationality and residence are fixed values, not taken from the form.
                param["nationality"] = "sa"
                param["email"] = findViewById<EditText>(R.id.txtEmailAddress).text.toString()
                // The first passenger added (none existing yet) is flagged both main and new;
                // every later one gets "0" for both.
                param["is_main"] = if (nTotalPassengers == 0) "1" else "0"
                param["new"] = if (nTotalPassengers == 0) "1" else "0"
                param["residence"] = ""

                val newPassenger = viewModel.addHotelGuest(loggedUser?.token ?: "", param)

                hideLoadingView()

                // On a null result the loading view is hidden but the screen stays open with no
                // message.
                if (newPassenger != null) {
                    val intentPayment = Intent()
                    // The caller has to read the "NEWLY_ADDED_GUEST" extra and parse it with Gson
                    // as the same guest type.
                    intentPayment.putExtra("NEWLY_ADDED_GUEST", gson.toJson(newPassenger))
                    setResult(Activity.RESULT_OK, intentPayment)
                    finish()
                }

            } catch (e: ApiRequestException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    this@NewPassengerActivity.findViewById<RelativeLayout>(R.id.activity_new_passenger),
                    e.message ?: getString(R.string.something_went_wrong_sorry),
                    Snackbar.LENGTH_LONG
                )
            } catch (e: NoInternetException) {
                hideLoadingView()
                SystemLib.showSnackBarError(
                    this@NewPassengerActivity.findViewById<RelativeLayout>(R.id.activity_new_passenger),
                    e.message ?: getString(R.string.no_internet_connection),
                    Snackbar.LENGTH_LONG
                )
            }

        }
    }
}
