package com.syribex.wcflyakeed.ui.passenger

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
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
class NewPassengerActivity : Hilt_NewPassengerActivity() {

    private var isUpdateMode = false
    var passenger: Passengers? = null
    private var hasPassport = false
    private var strPassportErrors: String = ""

    var dateExpiryPassport: Date?= null
    lateinit var calendarExpiryPassport: Calendar
    private var selectedCountryPassport: Country?= null
    private var lhmCountryIssuing = LinkedHashMap<String, Country>()

    // Fills the passport fields from the passenger and shows the errors for the passport inputs
    private fun setPassportDetails() {
        passenger?.let {
            // Without a passport number, nothing is changed and the add-passport view stays as it
            // is.
            if (!TextUtils.isEmpty(it.passport_number)) {
                // In update mode, mark that the passenger already has a passport
                if (isUpdateMode) hasPassport = true

                // Replaces the add-passport prompt with the filled passport section.
                findViewById<RelativeLayout>(R.id.relAddPassport).isGone = true
                findViewById<RelativeLayout>(R.id.relPassport).isVisible = true

                val strExpiration = it.passport_expiration
                val ss = strExpiration?.split("-")?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                // The expiry date is expected as year-month-day separated by "-". Any part that is
                // not a number becomes 0.
                val year = ss?.first()?.toIntOrNull() ?: 0 // 2012-09-01
                val month = ss?.get(1)?.toIntOrNull() ?: 0
                val day = ss?.get(2)?.toIntOrNull() ?: 0

                // A zero part, as in "0000-00-00", leaves the date field and dateExpiryPassport
                // unchanged.
                if (year != 0 && month != 0 && day != 0 ) {
                    // Calendar months are zero-based, so "2012-09-01" becomes set(2012, 8, 1).
                    // This line requires calendarExpiryPassport to be initialised first, or it
                    // throws UninitializedPropertyAccessException.
                    calendarExpiryPassport.set(year, month - 1, day)
                    dateExpiryPassport = calendarExpiryPassport.time

                    // Show the date of the passport
                    findViewById<EditText>(R.id.txtPassportExpiryDate).setText(
                        SystemLib.simpleDateFormatter2.format(
                            dateExpiryPassport ?: Date()
                        )
                    )
                }

                // Remove previous errors
                findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).isErrorEnabled = false
                findViewById<TextInputLayout>(R.id.tlPassportNumber).isErrorEnabled = false
                findViewById<TextInputLayout>(R.id.tlCountryPassport).isErrorEnabled = false
                findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).error = null
                findViewById<TextInputLayout>(R.id.tlPassportNumber).error = null
                findViewById<TextInputLayout>(R.id.tlCountryPassport).error = null

                // Set the issuing country
                val issuingCountry = it.passport_issuing_country
                val passportNo = it.passport_number
                if (issuingCountry != null && passportNo != null && issuingCountry != ""){
                    // Keys are looked up in lowercase with Locale.ENGLISH so the result does not
                    // depend on the device locale. If no key matches, the country field keeps its
                    // current text.
                    selectedCountryPassport = lhmCountryIssuing[issuingCountry.lowercase(Locale.ENGLISH)]
                    selectedCountryPassport?.apply {
                        findViewById<EditText>(R.id.txtCountryPassport).setText(country)
                    }
                }

                // Set the Passport no.
                if (passportNo != null && passportNo != "") {
                    findViewById<EditText>(R.id.txtPassportNumber).setText(passportNo)
                }

                // strPassportErrors is expected to be a comma-terminated list such as
                // "passport_number,". Errors are shown only when the passenger has a non-empty
                // required value.
                if (!it.required.isNullOrEmpty() && strPassportErrors != "") {
                    // we know we have some errors
                    // Strip the last comma
                    strPassportErrors = strPassportErrors.substring(0, strPassportErrors.length - 1)

                    // Go through the errors one at a time
                    val arrErrors = strPassportErrors.split(",").dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    var scroll = false

                    // Unknown tokens are ignored. Each match requests focus, so the last matched
                    // field in the list keeps it.
                    for (error in arrErrors) {
                        when (error) {
                            "passport_number" -> {
                                val tl = findViewById<TextInputLayout>(R.id.tlPassportNumber)
                                tl.isErrorEnabled = true
                                tl.error = getString(R.string.passport_no_required)
                                findViewById<EditText>(R.id.txtPassportNumber).requestFocus()
                                scroll = true
                            }
                            "passport_issuing_country" -> {
                                val tl = findViewById<TextInputLayout>(R.id.tlCountryPassport)
                                tl.isErrorEnabled = true
                                tl.error = getString(R.string.passport_issuing_is_required)
                                findViewById<EditText>(R.id.txtCountryPassport).requestFocus()
                                scroll = true
                            }
                            "passport_expiration" -> {
                                val tl = findViewById<TextInputLayout>(R.id.tlPassportExpiryDate)
                                tl.isErrorEnabled = true
                                tl.error = getString(R.string.passport_is_expired)
                                // The expiring-soon notice is hidden so it does not show beside
                                // the expired error.
                                findViewById<TextView>(R.id.tvwPassportExpiringSoon).hide()
                                findViewById<EditText>(R.id.txtPassportExpiryDate).requestFocus()
                                scroll = true
                            }
                        }
                    }

                    // This runs after the loop, so for "0000-00-00" the "required" message
                    // replaces any "expired" message and this field takes focus.
                    if (it.passport_expiration == "0000-00-00") {
                        findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).isErrorEnabled =
                            true

                        findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).error =
                            getString(R.string.passport_expiry_date_required)
                        findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).requestFocus()
                        scroll = true
                    }


                    // Scrolls to the bottom once if at least one error was shown.
                    if (scroll) {
                        findViewById<ScrollView>(R.id.scrollPassenger).fullScroll(View.FOCUS_DOWN)
                    }
                }
            }
        }
    }
}
