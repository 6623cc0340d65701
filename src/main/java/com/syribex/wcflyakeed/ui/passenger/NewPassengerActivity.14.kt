package com.syribex.wcflyakeed.ui.passenger

import android.text.TextUtils
import android.util.Log
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.syribex.wcflyakeed.ApiModels.PassportCode
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.Models.Country
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.chrono.IslamicChronology

@AndroidEntryPoint
class NewPassengerActivity : Hilt_NewPassengerActivity() {
    private val TAG = NewPassengerActivity::class.java.simpleName
    private var dateBday: Date? = null
    private var dateExpiryPassport: Date? = null
    private var selectedCountryPassport: Country? = null
    private var selectedNationality: Country? = null
    lateinit var calendarBirthday: Calendar
    lateinit var calendarExpiryPassport: Calendar
    private var hasPassport = false
    private var lhmCountryIssuing = LinkedHashMap<String, Country>()
    private var lhmNationalities = LinkedHashMap<String, Country>()
    private var passportCodeList = ArrayList<PassportCode>()

    /**
     * Parses OCR text of a passport's machine-readable zone and fills the form. The first line
     * containing '<' is read as the name line, and every later '<' line as the data line. Any
     * exception outside the birth-date block ends the scan with a failure snack bar, and fields
     * filled before it keep their values.
     */
    private fun getPassportDetails(resultText: String) {
        try {
            var scannedName = ""
            var scannedName2 = ""
            var nameDone = false
            var nameDone2 = false
            if (!TextUtils.isEmpty(resultText)) {

                val mSplitResult = resultText.split("\n")

                if (mSplitResult.isNotEmpty()) {
                    for (i in mSplitResult) {

                        val eachTextSplit = i.replace("\\s".toRegex(), "")

                        if (eachTextSplit.contains("<") && !nameDone && !nameDone2) { // Name
                            var tmpEachTextSplit = eachTextSplit
                            var nameSecond = ""

                            // Strip the document type prefix
                            if (eachTextSplit.substring(0, 2) == "PK") {
                                // Prefixes: "PK" drops two characters, and any other "P" prefix
                                // drops one. For "P<" this leaves a leading '<', which gives an
                                // empty first part that the loop skips.
                                tmpEachTextSplit = eachTextSplit.removeRange(0, 2)

                            } else if (eachTextSplit.substring(0, 2) == "P<") {
                                tmpEachTextSplit = eachTextSplit.removeRange(0, 1)
                            } else if (eachTextSplit.substring(0, 2).first().toString() == "P") {
                                tmpEachTextSplit = eachTextSplit.removeRange(0, 1)
                            }

                            // For "<SAUSURNAME<<GIVEN<NAMES" the parts are "", "SAUSURNAME", "",
                            // "GIVEN" and "NAMES". That gives scannedName "SAUSURNAME " and
                            // nameSecond "GIVEN NAMES ".
                            val nameParts = tmpEachTextSplit.split("<")
                            for (j in nameParts.indices) {
                                if (!TextUtils.isEmpty(nameParts[j])) {
                                    if (!nameDone) {
                                        scannedName += nameParts[j] + " "

                                        // A name ends at the last part or where the next part is
                                        // empty, which marks a "<<" separator. A surname written
                                        // as "AL<HARBI" becomes "AL HARBI".
                                        nameDone =
                                            j + 1 == nameParts.size || TextUtils.isEmpty(nameParts[j + 1])
                                        continue
                                    }

                                    if (!nameDone2) {
                                        nameSecond += nameParts[j] + " "
                                        nameDone2 =
                                            j + 1 == nameParts.size || TextUtils.isEmpty(nameParts[j + 1])
                                        continue
                                    }

                                }
                            }

                            scannedName2 = nameSecond

                        } else if (eachTextSplit.contains("<")) {
                            // Data line layout: characters 0-8 hold the passport number, 13-18 the
                            // birth date as YYMMDD, and 21-26 the expiry date. A line shorter than
                            // these throws and is handled by the outer catch.
                            val eachTextSub = eachTextSplit.substring(0, 9)

                            // Trim '<' fillers from both ends of the passport number
                            var start = 0
                            var end = eachTextSub.length - 1
                            var beginning = true

                            // Trims '<' fillers from the front first, then from the back.
                            // "A1234567<" becomes "A1234567". A number made only of fillers
                            // becomes empty and is not filled in.
                            while (start <= end) {
                                val charBool =
                                    if (beginning) eachTextSub[start] == '<' else eachTextSub[end] == '<'
                                if (beginning) {
                                    if (!charBool) beginning = false else start++
                                } else {
                                    if (!charBool) break else end--
                                }
                            }

                            val scannedPassNum = eachTextSub.subSequence(start, end + 1).toString()
                            if (!TextUtils.isEmpty(scannedPassNum)) {
                                findViewById<RelativeLayout>(R.id.relAddPassport).callOnClick()
                                findViewById<EditText>(R.id.txtPassportNumber).setText(scannedPassNum.uppercase(Locale.ENGLISH))
                            }

                            // 6 char DOB
                            val dobResult = eachTextSplit.substring(13, 19)

                            if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) {
                                Log.wtf(TAG, "BDAY: $dobResult")
                            }

                            if (!TextUtils.isEmpty(dobResult)) {
                                // A birth-date parse failure is caught here, so expiry parsing
                                // still runs.
                                try {
                                    val dobParse: Date? =
                                        SystemLib.bdayAndExpiryDateFormatter.parse(dobResult)

                                    if (dobParse != null && !TextUtils.isEmpty(SystemLib.simpleDateFormatter.format(dobParse))) {
                                        calendarBirthday.setTimeInMillis(dobParse.time)

                                        val today: Calendar = Calendar.getInstance()

                                        findViewById<TextInputLayout>(R.id.tlDob).isErrorEnabled = false
                                        findViewById<TextInputLayout>(R.id.tlDob).error = null

                                        // A birth date after today, or equal to it to the
                                        // millisecond, is rejected. The date field is cleared and
                                        // the calendar is reset to now.
                                        if (calendarBirthday.getTime()
                                                .after(today.getTime()) || calendarBirthday.getTime() == today.getTime()
                                        ) {
                                            findViewById<TextInputLayout>(R.id.tlDob).isErrorEnabled = true
                                            findViewById<TextInputLayout>(R.id.tlDob).error = getString(R.string.invalid_date_of_birth)
                                            SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_new_passenger),
                                                getString(R.string.invalid_date_of_birth), -1)
                                            dateBday = null
                                            calendarBirthday = Calendar.getInstance()
                                            findViewById<EditText>(R.id.txtDob).setText("")
                                        } else {
                                            dateBday = calendarBirthday.time
                                            findViewById<EditText>(R.id.txtDob).setText(SystemLib.simpleDateFormatter2.format(calendarBirthday.time))

                                            // Calendar.MONTH is zero-based, so 1 is added for
                                            // Joda. The Gregorian date at midnight is converted to
                                            // the Islamic chronology.
                                            val dt = DateTime(calendarBirthday.get(Calendar.YEAR),
                                                calendarBirthday.get(Calendar.MONTH) + 1,
                                                calendarBirthday.get(Calendar.DAY_OF_MONTH),
                                                0, 0, 0, 0)
                                                .withChronology(IslamicChronology.getInstance())
                                            findViewById<TextView>(R.id.tvwHijriDob).text = "Hijri: ${dt.dayOfMonth}/${dt.monthOfYear}/${dt.year}"
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            if (ApiLibrary.flyAkeedEnvironment == Environments.Dev) { // passport expiry date
                                Log.wtf(TAG, "Date of Expiry: ${eachTextSplit.substring(21, 27)}")
                            }

                            // Unlike the birth date, an expiry parse exception here is not caught
                            // locally and goes to the outer catch.
                            if (!TextUtils.isEmpty(eachTextSplit.substring(21, 27))) {
                                val scannedExpiry: Date? = SystemLib.bdayAndExpiryDateFormatter.parse(
                                    eachTextSplit.substring(21, 27))

                                if (scannedExpiry != null) {
                                    val today = Calendar.getInstance()

                                    findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).isErrorEnabled = false
                                    findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).error = null

                                    calendarExpiryPassport.setTimeInMillis(scannedExpiry.time)
                                    if (calendarExpiryPassport.time.before(today.time)) {
                                        // If passport date expiry is invalid (expired)
                                        SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_new_passenger),
                                            getString(R.string.invalid_passport_date_expiry), -1)

                                        findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).isErrorEnabled = true
                                        findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).error =
                                            getString(R.string.invalid_passport_date_expiry)
                                    }
                                    // An expired date is still stored and shown, with the error
                                    // left visible on the field.
                                    dateExpiryPassport = calendarExpiryPassport.time
                                    findViewById<EditText>(R.id.txtPassportExpiryDate).setText(SystemLib.simpleDateFormatter2.format(
                                            dateExpiryPassport ?: Date()))
                                }
                            }
                        }
                    }
                }
            }

            Log.wtf(TAG, "Scanned name: $scannedName2 $scannedName")

            if (!TextUtils.isEmpty(scannedName)) {
                // The first three letters of scannedName are the issuing-state code taken from the
                // name line. substring(3) leaves only the surname, which goes into the last-name
                // field.
                findViewById<EditText>(R.id.txtLastName).setText(SystemLib.toTitleCase(scannedName.substring(3))) // Lastname should be first
            }
            if (!TextUtils.isEmpty(scannedName2)) {
                findViewById<EditText>(R.id.txtFirstName).setText(SystemLib.toTitleCase(scannedName2))
            }
            if (TextUtils.isEmpty(scannedName))
                return

            // Reached only when a name was scanned. The code is matched against passportCodeList,
            // and nothing is selected when that list is empty or has no match.
            val alpha3Code = scannedName.substring(0, 3) // Gets country code

            if (!TextUtils.isEmpty(alpha3Code)) {
                if (passportCodeList.size > 0) {

                    // Filters searched Alpha 3 Code against fetched list
                    val passportCodeFound = passportCodeList.filter { code ->
                        TextUtils.equals(code.alpha3_code, alpha3Code) }

                    if (passportCodeFound.isNotEmpty()) {

                        // Both country maps are keyed by the lowercase alpha-2 code. A missing key
                        // passes null to the setters.
                        selectedCountryPassport = lhmCountryIssuing[passportCodeFound.first().alpha2_code.lowercase(Locale.ENGLISH)]
                        if (!hasPassport)
                            findViewById<RelativeLayout>(R.id.relAddPassport).callOnClick()
                        setSelectedPassportIssuingCountry(selectedCountryPassport)

                        selectedNationality = lhmNationalities[passportCodeFound.first().alpha2_code.lowercase(Locale.ENGLISH)]
                        setSelectedNationality(selectedNationality)
                    }

                    Log.wtf(TAG, "ALPHA 3 Code: $alpha3Code")
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, e.message, e)
            SystemLib.showSnackBarError(findViewById<RelativeLayout>(R.id.activity_new_passenger),
                getString(R.string.failed_to_scan_passport), -1)
        }
    }
}
