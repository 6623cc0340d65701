package com.syribex.wcflyakeed.ui.passenger

import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputLayout
import com.syribex.wcflyakeed.Models.Country
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.Passengers
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.hide
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class NewPassengerActivity : AppCompatActivity() {

    var passenger: Passengers? = null

    private var selectedCountryPassport: Country? = null
    var dateExpiryPassport: Date? = null

    private var strPassportErrors: String = ""

    private var isUpdateMode = false

    override fun onBackPressed() {
        // In update mode, Yes closes the screen without calling super and No keeps it open.
        if(isUpdateMode) {
            SystemLib.displayQuestionMessage(this@NewPassengerActivity, "", getString(R.string.do_you_want_save_changes),
                getString(R.string.yes), getString(R.string.no), {
                    finish()
                }, {  })
        }else{
            super.onBackPressed()
        }
    }

    private fun validatePassport(): Boolean {
        var isValid = true

        //Errores
        findViewById<TextInputLayout>(R.id.tlCountryPassport).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlPassportNumber).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).isErrorEnabled = false
        findViewById<TextInputLayout>(R.id.tlCountryPassport).error = null
        findViewById<TextInputLayout>(R.id.tlPassportNumber).error = null
        findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).error = null

        //Numero de pasaporte
        val txtPassportNumber = findViewById<EditText>(R.id.txtPassportNumber)
        // Text is trimmed of spaces and control characters first, so a number of only blanks
        // counts as missing.
        if (txtPassportNumber.text.toString().trim { it <= ' ' } == "") {
            isValid = false
            findViewById<TextInputLayout>(R.id.tlPassportNumber).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlPassportNumber).error = getString(R.string.passport_required)
            findViewById<EditText>(R.id.txtPassportNumber).requestFocus()
        }

        //Fecha de expiración
        if (dateExpiryPassport == null) {
            isValid = false
            findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).error = getString(R.string.passport_expiry_date_required)
            findViewById<EditText>(R.id.txtPassportExpiryDate).requestFocus()
        }

        //Pais emisor de pasaporte
        val txtCountryPassport = findViewById<EditText>(R.id.txtCountryPassport)
        // Typed text is not enough; a country must also have been picked into
        // selectedCountryPassport.
        if ((txtCountryPassport.text.toString() == "") || (selectedCountryPassport == null)) {
            isValid = false
            findViewById<TextInputLayout>(R.id.tlCountryPassport).isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.tlCountryPassport).error = getString(R.string.passport_issuing_is_required)
        }

        //Fecha de pasaporte de menos a hoy
        if(dateExpiryPassport != null) {
            // A date before the current moment fails here. The expiring-soon notice is hidden so
            // it never shows beside the expired error.
            if((dateExpiryPassport?.before(Date()) == true) || (dateExpiryPassport?.equals(Date()) == true)) {
                findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).isErrorEnabled = true
                findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).error = getString(R.string.passport_is_expired)
                findViewById<TextView>(R.id.tvwPassportExpiringSoon).hide()
                findViewById<EditText>(R.id.txtPassportExpiryDate).requestFocus()
                isValid = false
            }
        }

        // These checks apply only to keys in passenger.required, matched case-insensitively. They
        // set field errors and add keys to strPassportErrors but leave isValid unchanged.
        if (isUpdateMode) {
            if (passenger?.required.isNullOrEmpty().not()) {
                passenger?.required?.forEach {
                    when (it.lowercase(Locale.getDefault())) {
                        "passport_expiration" -> {
                            dateExpiryPassport?.let {
                                if (it.before(Date())) {
                                    findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).isErrorEnabled = true
                                    findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).error = getString(R.string.passport_is_expired)
                                    findViewById<TextView>(R.id.tvwPassportExpiringSoon).hide()
                                    // strPassportErrors is only appended to in this method, so
                                    // each call adds the same key again.
                                    strPassportErrors += "passport_expiration,"
                                }
                            }
                        }
                        "passport_number" -> {
                            if (findViewById<EditText>(R.id.txtPassportNumber).text.toString().trim { it <= ' ' } == "") {
                                findViewById<TextInputLayout>(R.id.tlPassportNumber).isErrorEnabled = true
                                // This replaces any message already set on this field by the check
                                // above.
                                findViewById<TextInputLayout>(R.id.tlPassportNumber).error =
                                    getString(R.string.passport_no_required)
                                strPassportErrors += "passport_number,"
                            }
                        }
                        "passport_issuing_country" -> {
                            val txtCountryPassport = findViewById<EditText>(R.id.txtCountryPassport)
                            if ((txtCountryPassport.text.toString() == "") || (selectedCountryPassport == null)) {
                                findViewById<TextInputLayout>(R.id.tlCountryPassport).isErrorEnabled = true
                                findViewById<TextInputLayout>(R.id.tlCountryPassport).error =
                                    getString(R.string.passport_issuing_is_required)
                                strPassportErrors += "passport_issuing_country,"
                            }
                        }
                    }
                }
            }
        }

        // On failure the passport section is brought back into view, so the errors are visible
        // even when the add-passport layout was open.
        if (!isValid) {
            //Regresar a vista Pasaporte
            findViewById<ScrollView>(R.id.scrollPassenger).fullScroll(View.FOCUS_DOWN)
            findViewById<RelativeLayout>(R.id.relAddPassport).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relPassport).visibility = View.VISIBLE
        }
        return isValid
    }

}
