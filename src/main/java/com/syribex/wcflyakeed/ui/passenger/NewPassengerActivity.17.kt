package com.syribex.wcflyakeed.ui.passenger

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Models.Country
import com.syribex.wcflyakeed.data.entities.Passengers
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.hide
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

@AndroidEntryPoint
class NewPassengerActivity : BaseActivity() {

    private var hasIdentification = false
    private var isUpdateMode = false
    private var dateExpiryIdentification: Date? = null
    /**
     * Must be initialized before setIdentificationDetails runs, or the date branch throws.
     */
    lateinit var calendarExpiryIdentification: Calendar
    private var lhmCountryIssuing: LinkedHashMap<String, Country> = LinkedHashMap()
    private var selectedCountryIssuingID: Country? = null
    private var passenger: Passengers? = null
    private var selectedNationality: Country? = null
    private var strIdErrors: String? = ""

    private fun setIdentificationDetails() {
        if (passenger?.id_number != null && !TextUtils.isEmpty(passenger?.id_number)) {
            val rl = findViewById<RelativeLayout>(R.id.relAddIdentification)
            rl.visibility = View.GONE
            val rId = findViewById<RelativeLayout>(R.id.relIdentification)
            rId.visibility = View.VISIBLE
            if (isUpdateMode) {
                hasIdentification = true
            }

            // Expiration is stored as yyyy-MM-dd
            val strDate = passenger?.id_expiration?.split("-".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
            val year: Int = strDate?.firstOrNull()?.toIntOrNull() ?: 0
            val month: Int = strDate?.getOrNull(1)?.toIntOrNull() ?: 0
            val day: Int = strDate?.getOrNull(2)?.toIntOrNull() ?: 0
            // A missing, non-numeric or zero part, as in "0000-00-00", leaves the expiry field
            // blank and dateExpiryIdentification unchanged.
            if (year != 0 && month != 0 && day != 0) {
                // Calendar months are zero-based, so a stored month of 03 becomes index 2. The
                // time of day is left as the calendar already holds it.
                calendarExpiryIdentification.set(year, month - 1, day)
                dateExpiryIdentification = calendarExpiryIdentification.time
                findViewById<EditText>(R.id.txtIdExpiryDate).setText(SystemLib.simpleDateFormatter2.format(dateExpiryIdentification ?: Date()))
            }

            if (passenger?.id_issuing_country != null && passenger?.id_number != null && passenger?.id_issuing_country != "") {
                // Keys of lhmCountryIssuing are lowercase, so the stored code is lowered with a
                // fixed locale. An unknown code leaves selectedCountryIssuingID null and the field
                // untouched.
                selectedCountryIssuingID = lhmCountryIssuing[passenger?.id_issuing_country?.lowercase(Locale.ENGLISH)]
                if (selectedCountryIssuingID != null)
                    findViewById<EditText>(R.id.txtIdCountryIssuing).setText(selectedCountryIssuingID?.country)
            }

            if (passenger?.id_number != null && passenger?.id_number != "")
                findViewById<EditText>(R.id.txtIdNumber).setText(passenger?.id_number)

            // An all-zero expiry counts as unset, so the error is shown at once and the form
            // scrolls to the save button.
            if (passenger?.id_expiration == "0000-00-00") {
                findViewById<TextInputLayout>(R.id.tlIdExpiryDate).isErrorEnabled = true
                findViewById<TextInputLayout>(R.id.tlIdExpiryDate).error = getString(R.string.id_expiry_date_required)

                findViewById<Button>(R.id.btnSavePassenger).requestFocus()
                findViewById<ScrollView>(R.id.scrollPassenger).fullScroll(View.FOCUS_DOWN)
            }
        }
    }


    private fun validateIdentification(): Boolean {
        // Every check runs instead of returning early, so all fields show their errors together.
        // The last requestFocus call decides which field gets focus.
        var valid = true
        findViewById<TextInputLayout>(R.id.tlIdNumber).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlIdExpiryDate).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlCountryIdentification).isErrorEnabled = false

        // Clear previous error messages
        findViewById<TextInputLayout>(R.id.tlIdNumber).error = null
        findViewById<TextInputLayout>(R.id.tlIdExpiryDate).error = null
        findViewById<TextInputLayout>(R.id.tlCountryIdentification).error = null

        // Validate ID number
        val idNumber = findViewById<EditText>(R.id.txtIdNumber).text.toString().trim { it <= ' ' }
        if (idNumber.isEmpty()) {
            findViewById<TextInputLayout>(R.id.tlIdNumber).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlIdNumber).error = getString(R.string.id_no_required)
            findViewById<EditText>(R.id.txtIdNumber).requestFocus()
            valid = false
        } else if (isSaudiArabinCitizen() && isInvalidNationalID(idNumber)) {
            findViewById<TextInputLayout>(R.id.tlIdNumber).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlIdNumber).error = getString(R.string.invalid_national_id_or_iqama)
            findViewById<EditText>(R.id.txtIdNumber).requestFocus()
            valid = false
        } else if (isGccCitizen() && isInvalidIqama(idNumber)) {
            findViewById<TextInputLayout>(R.id.tlIdNumber).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlIdNumber).error = getString(R.string.invalid_national_id_or_iqama)
            findViewById<EditText>(R.id.txtIdNumber).requestFocus()
            valid = false
        }

        // Validate expiry date
        val idExpiryDate = findViewById<EditText>(R.id.txtIdExpiryDate).text.toString()
        if (idExpiryDate.isEmpty()) {
            findViewById<TextInputLayout>(R.id.tlIdExpiryDate).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlIdExpiryDate).error = getString(R.string.id_expiry_date_required)
            findViewById<EditText>(R.id.txtIdExpiryDate).requestFocus()
            valid = false
        }
        // This checks the parsed date, not the text, so it still runs when the field is empty. An
        // expired ID hides the expiring-soon notice.
        if (dateExpiryIdentification?.before(Date()) == true) {
            findViewById<TextInputLayout>(R.id.tlIdExpiryDate).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlIdExpiryDate).error = getString(R.string.id_is_expired)
            findViewById<TextView>(R.id.tvwIdExpiringSoon).hide()
            findViewById<EditText>(R.id.txtIdExpiryDate).requestFocus()
            valid = false
        }

        // Validate country issuing
        if (selectedCountryIssuingID == null || findViewById<EditText>(R.id.txtIdCountryIssuing).text.toString().isEmpty()) {
            findViewById<TextInputLayout>(R.id.tlCountryIdentification).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlCountryIdentification).error = getString(R.string.country_issuing_is_required)
            valid = false
        }

        // Server-required fields show an error here but do not change the returned result.
        if (isUpdateMode && passenger != null) {
            if (!passenger?.required.isNullOrEmpty()) {
                for (fieldString in passenger?.required ?: emptyList()) {
                    when (fieldString.lowercase(Locale.getDefault())) {
                        "id_expiration" -> {
                            findViewById<TextInputLayout>(R.id.tlIdExpiryDate).isErrorEnabled = true
                            findViewById<TextInputLayout>(R.id.tlIdExpiryDate).error = getString(R.string.id_expiry_date_required)
                            // Appended with a trailing comma on each call; it is not reset in this
                            // method.
                            strIdErrors += "id_expiration,"
                        }
                    }
                }
                findViewById<RelativeLayout>(R.id.relAddIdentification).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relIdentification).visibility = View.VISIBLE
            }
        }
        if (!valid)
        {
            findViewById<ScrollView>(R.id.scrollPassenger).fullScroll(View.FOCUS_DOWN)
            // The section may be collapsed, and its errors would not be seen otherwise.
            findViewById<RelativeLayout>(R.id.relIdentification).visibility = View.VISIBLE // to show the error msg
        }
        return valid
    }

    /**
     * Only the length and first character are checked, not that every character is a digit.
     */
    private fun isInvalidNationalID(nationalID: String): Boolean {
        // Saudi national IDs are 10 characters long and start with 1
        return nationalID.length != 10 || !nationalID.startsWith("1")
    }

    private fun isInvalidIqama(iqama: String): Boolean {
        return iqama.length != 10 || !iqama.startsWith("2")
    }

    private fun isSaudiArabinCitizen(): Boolean {
        return selectedNationality?.countryCode == "sa"
    }
    private fun isGccCitizen(): Boolean {
        // Codes are lowercase and must match countryCode exactly.
        return listOf("ae", "qa", "bh", "kw", "om").contains(selectedNationality?.countryCode)
    }
}
