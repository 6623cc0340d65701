package com.syribex.wcflyakeed.ui.passenger

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.syribex.wcflyakeed.Models.Country
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.Passengers
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.FlightType
import com.syribex.wcflyakeed.utils.hide
import com.syribex.wcflyakeed.utils.show
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_new_passenger.*
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class NewPassengerActivity : MBaseActivity() {

    private var isWaitlist = false
    private var isFromDashboard = false

    private var hasPassport = false
    private var hasIdentification = false
    private var passenger: Passengers? = null
    private var selectedNationality: Country? = null
    private var isUpdateMode = false
    var dateBday: Date? = null
   private var nTotalPassengers = 0

    private var flightTypeSelected: FlightType? = null

    private fun validatePassengerDetails(): Boolean {
        var isValidated = true
        val firstName = txtFirstName.text.toString()
        val lastName = txtLastName.text.toString()

        // Clears errors left from the previous attempt so only the problems found in this pass are
        // shown.
        tlFirstName!!.isErrorEnabled = false
        tlLastName!!.isErrorEnabled = false
        tlDob!!.isErrorEnabled = false
        tlEmailAdd!!.isErrorEnabled = false
        tlFirstName!!.error = null
        tlLastName!!.error = null
        tlDob!!.error = null
        tlEmailAdd!!.error = null

        tlIdNumber!!.isErrorEnabled = false
        tlIdNumber!!.error = null
        tlIdExpiryDate!!.isErrorEnabled = false
        tlIdExpiryDate!!.error = null
        tlTitle!!.isErrorEnabled = false
        tlTitle!!.error = null

        // In update mode the passenger's required list names extra fields, matched
        // case-insensitively; entries other than "dob" and "title" are ignored.
        if (isUpdateMode) {
            passenger?.let {
                if (!passenger!!.required.isNullOrEmpty()) {
                    passenger?.let {
                        for (i in passenger!!.required!!) {
                            when (i.toLowerCase(Locale.getDefault())) {
                                "dob" -> {
                                    if (dateBday == null) {
                                        txtDob.setText("")
                                        tlDob!!.isErrorEnabled = true
                                        tlDob!!.error = getString(R.string.dob_is_required)
                                        tlDob!!.requestFocus()
                                    }
                                }
                                "title" -> {
                                    txtTitle.setText("")
                                    tlTitle!!.isErrorEnabled = true
                                    tlTitle!!.error = getString(R.string.this_field_required)
                                    tlTitle!!.requestFocus()
                                }
                            }
                        }
                    }
                }

            }
        }

        //Check if nationality is selected
        mLineNationality.setBackgroundColor(ContextCompat.getColor(this, R.color.colorControlHighlight))
        tvwNationalityError.hide()
        // A missing nationality marks the form invalid but does not stop the checks that follow.
        if (selectedNationality == null) {
            mLineNationality.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_red))
            tvwNationalityError.show()
            tvwNationality.requestFocus()
            isValidated = false
        }

        // From the dashboard, outside the waitlist, at least one of passport or ID must be
        // entered. A failing passport returns at once, and the ID result then decides isValidated.
        if (isFromDashboard && !isWaitlist) {
            var bPassportDeclined = true
            var bIDDeclined = true
            if (hasPassport) {
                bPassportDeclined = false
                isValidated = validatePassport()
                if (!isValidated) {
                    return false
                }
            }
            if (hasIdentification) {
                bIDDeclined = false
                isValidated = validateIdentification()
            }
            tvwErrorPassportAndId.visibility = View.GONE
            if (bIDDeclined && bPassportDeclined) {
                tvwErrorPassportAndId.visibility = View.VISIBLE
                isValidated = false
            }
        } else {
            // Otherwise the document rule depends on the flight type, and when flightTypeSelected
            // is null no document is checked. Each early return false skips the name, frequent
            // flyer and email checks below.
            tvwErrorPassportAndId.visibility = View.GONE
            if (flightTypeSelected == FlightType.LOCAL) {
                if (!hasPassport && !hasIdentification) {
                    tvwErrorPassportAndId.text = getString(R.string.please_enter_passport_or_id)
                    tvwErrorPassportAndId.visibility = View.VISIBLE
                    return false
                }
                if (hasIdentification) {
                    if (!validateIdentification()) {
                        return false
                    }
                }
                if (hasPassport) {
                    if (!validatePassport()) {
                        return false
                    }
                }
            } else if (flightTypeSelected == FlightType.DOMESTIC) {
                 // Saudi or GCC citizens on a domestic flight go through the passport path; anyone
                 // else needs only the document they entered to be valid.
                 if (isSaudiArabinCitizen() || isGccCitizen()) {
                    requirePassport()
                } else {
                    if (hasIdentification) {
                        if (!validateIdentification()) {
                            return false
                        }
                    }
                    if (hasPassport) {
                        if (!validatePassport()) {
                            return false
                        }
                    }
                }
            } else if (flightTypeSelected == FlightType.GCC) {
                // On a GCC flight, Saudi or GCC citizens may use either document; everyone else
                // goes through the passport path.
                if (isSaudiArabinCitizen() || isGccCitizen()) {
                    if (hasIdentification) {
                        if (!validateIdentification()) {
                            return false
                        }
                    }
                    if (hasPassport) {
                        if (!validatePassport()) {
                            return false
                        }
                    }
                } else {
                    requirePassport()
                }
            } else if (flightTypeSelected == FlightType.INTERNATIONAL) {
                requirePassport()
            }
        }
        // Only the first missing field among first name, last name and date of birth is flagged in
        // one pass.
        if (firstName == "") {
            tlFirstName!!.isErrorEnabled = true
            tlFirstName!!.error = getString(R.string.fname_required)
            txtFirstName.requestFocus()
            isValidated = false
        } else if (lastName == "") {
            tlLastName!!.isErrorEnabled = true
            tlLastName!!.error = getString(R.string.familiy_name_required)
            txtLastName.requestFocus()
            isValidated = false
        } else if (dateBday == null) {
            tlDob!!.isErrorEnabled = true
            tlDob!!.error = getString(R.string.this_field_required)
            txtDob.requestFocus()
            isValidated = false
        }

        //Frequent flyer
        if (tblFrequentFlyer.childCount > 0) {
            for (i in 0..tblFrequentFlyer.childCount) {
                val child = tblFrequentFlyer.getChildAt(i)
                if (child is RelativeLayout) {
                    val txtFFName = child.findViewById<EditText>(R.id.txtFrequentFlyerName)
                    val txtFFNumber = child.findViewById<EditText>(R.id.txtFrequentFlyerNumber)
                    val tlFFName = child.findViewById<TextInputLayout>(R.id.tlFrequentFlyerName)
                    val tlFFNumber = child.findViewById<TextInputLayout>(R.id.tlFrequentFlyerNumber)
                    tlFFName.isErrorEnabled = false
                    tlFFNumber.isErrorEnabled = false
                    tlFFName.error = null
                    tlFFNumber.error = null

                    if (TextUtils.isEmpty(txtFFName.text.toString())) {
                        tlFFName.isErrorEnabled = true
                        tlFFName.error = getString(R.string.this_field_required)
                        txtFFName.requestFocus()
                        isValidated = false
                    }

                    if (TextUtils.isEmpty(txtFFNumber.text.toString())) {
                        tlFFNumber.isErrorEnabled = true
                        tlFFNumber.error = getString(R.string.this_field_required)
                        // Each requestFocus overrides the one before it, so focus ends on the last
                        // field flagged in method order.
                        txtFFNumber.requestFocus()
                        isValidated = false
                    }

                }
            }
        }

        //Validate Email Address
        // Strip leading and trailing whitespace/control characters (code <= ' ')
        val emailText: CharSequence = txtEmailAddress.text.toString()
        val valLen = emailText.length
        var st = 0
        var end = valLen - 1
        var isEndOfForward = false
        while (st <= end) {
            val idx = if (!isEndOfForward) st else end
            val isForward = emailText[idx].toInt() <= ' '.toInt()
            if (!isEndOfForward) {
                if (!isForward) {
                    isEndOfForward = true
                } else {
                    st++
                }
            } else {
                if (!isForward) {
                    break
                }
                end--
            }
        }

        val emailAddress = emailText.subSequence(st, end + 1).toString()
        if ((nTotalPassengers <= 1 && isUpdateMode) || (nTotalPassengers == 0 && !isUpdateMode)) {
            if (emailAddress == "") {
                tlEmailAdd!!.isErrorEnabled = true
                tlEmailAdd!!.error = getString(R.string.email_required)
                txtEmailAddress.requestFocus()
                isValidated = false
            }
        }

        // An empty trimmed address is always flagged, whatever the passenger count.
        if (emailAddress.isEmpty()) {
            tlEmailAdd!!.isErrorEnabled = true
            tlEmailAdd!!.error = getString(R.string.email_required)
            txtEmailAddress.requestFocus()
            isValidated = false
        }

        // The format check runs only on a non-empty address, so an empty field shows the
        // "required" message rather than "invalid".
        if (emailAddress != "" && !SystemLib.isEmailValid(emailAddress) ) {
            tlEmailAdd!!.isErrorEnabled = true
            tlEmailAdd!!.error = getString(R.string.invalid_email)
            txtEmailAddress.requestFocus()
            isValidated = false
        }

        return isValidated
    }

    // Opens the passport entry when none was added yet, then validates it
    private fun requirePassport() {
        if (!hasPassport) {
            relAddPassport.callOnClick()
        }
        validatePassport()
    }

}
