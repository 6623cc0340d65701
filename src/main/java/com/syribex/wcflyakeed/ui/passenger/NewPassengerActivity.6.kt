package com.syribex.wcflyakeed.ui.passenger

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TableLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Models.Country
import com.syribex.wcflyakeed.data.entities.PassengerMembership
import com.syribex.wcflyakeed.data.entities.Passengers
import com.syribex.wcflyakeed.utils.show
import com.syribex.wcflyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.coroutines.launch
import org.joda.time.Chronology
import org.joda.time.DateTime
import org.joda.time.chrono.IslamicChronology

@AndroidEntryPoint
class NewPassengerActivity : BaseActivity() {
    private var nTitleIndex = 0
    private var strPassportErrors: String? = ""
    private var strIdErrors: String? = ""
    private var isUpdateMode: Boolean = false
    lateinit var passengerTitles: Array<String>
    private var loggedUser: LoginOtpResponse.User? = null
    private var passengerMemberships = ArrayList<PassengerMembership>()
    private var passengerTitlesEn: Array<String> = arrayOf()
    private var passenger: Passengers? = null
    private var selectedNationality: Country? = null
    private var dateExpiryPassport: Date? = null
    private var dateExpiryIdentification: Date? = null
    private var dateBday: Date? = null
    lateinit var calendarBirthday: Calendar
    private var lhmNationalities = LinkedHashMap<String, Country>()
    private fun setPassengerDetails() {
        val userFirstName: String? = loggedUser?.userProfile?.data?.first_name
        val userLastName: String? = loggedUser?.userProfile?.data?.last_name
        val passengerFirstName: String? =
            passenger?.first_name.orEmpty().lowercase(Locale.ENGLISH)
        val passengerLastName: String? =
            passenger?.family_name.orEmpty().lowercase(Locale.ENGLISH)

        // The name match ignores case. A missing passenger name becomes "", which never equals a
        // null user name.
        if (TextUtils.equals(passengerFirstName, userFirstName?.lowercase(Locale.ENGLISH))) {
            if (TextUtils.equals(
                    passengerLastName,
                    userLastName?.lowercase(
                        Locale.ENGLISH
                    )
                )
            ) {
                this.findViewById<TextInputLayout>(R.id.tlEmailAdd).hint =
                    this.getString(R.string.email_address)
                this.findViewById<TextView>(R.id.tvwAccountOwnerLabel).visibility =
                    View.VISIBLE
            }
        }
        if (!TextUtils.isEmpty(passenger?.title)) {
            var strEnTitle =
                SystemLib.toTitleCase(passenger?.title)
            // passengerTitlesEn and passengerTitles must share order and length. The English match
            // picks the localized title by index. With no match, the stored title is shown
            // title-cased and nTitleIndex keeps its value.
            for (i in passengerTitlesEn.indices) {
                val englishTitle = passengerTitlesEn[i].lowercase(Locale.ENGLISH)

                if (englishTitle == passenger?.title?.lowercase(Locale.ENGLISH)) {
                    strEnTitle = passengerTitles[i]
                    nTitleIndex = i
                    break
                }
            }
            this.findViewById<EditText>(R.id.txtTitle).setText(
                SystemLib.toTitleCase(strEnTitle)
            )
        } else {
            // passengerTitles must not be empty.
            this.findViewById<EditText>(R.id.txtTitle).setText(passengerTitles[0])
        }
        val strNationality = passenger?.nationality

        if (!TextUtils.isEmpty(strNationality)) {
            // Keys are lowercase English. An unknown nationality sets null; an empty one keeps the
            // previous selection.
            selectedNationality =
                lhmNationalities[strNationality.orEmpty().lowercase(Locale.ENGLISH)]
        }
        this.findViewById<EditText>(R.id.txtFirstName).setText(
            SystemLib.toTitleCase(passenger?.first_name)
        )
        this.findViewById<EditText>(R.id.txtLastName).setText(
            SystemLib.toTitleCase(
                passenger?.family_name
            )
        )
        this.findViewById<EditText>(R.id.txtEmailAddress).setText(
            passenger?.email
        )
        if (selectedNationality != null) this.findViewById<TextView>(R.id.tvwNationality).text =
            selectedNationality?.nationality
        val strDob = passenger?.dob
        if (!TextUtils.isEmpty(strDob)) {
            val list = strDob.orEmpty().split("-".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()

            // Expects year-month-day parts, e.g. "1990-05-17". A part that is not a number becomes
            // 0, and any zero leaves dateBday null.
            val nYear = list.first().toIntOrNull() ?: 0
            val nMonth = list[1].toIntOrNull() ?: 0
            val nDay = list[2].toIntOrNull() ?: 0
            if (nYear == 0 || nMonth == 0 || nDay == 0) {
                dateBday = null
            } else {
                // Calendar months are zero-based, so "1990-05-17" becomes set(1990, 4, 17). Only
                // the date fields change; the time of day already in calendarBirthday is kept.
                calendarBirthday[nYear, nMonth - 1] = nDay
                dateBday = calendarBirthday.time

                findViewById<EditText>(R.id.txtDob).setText(
                    SystemLib.simpleDateFormatter2.format(
                        calendarBirthday.time
                    )
                )
                // Show the birth date in the Hijri calendar as well
                val chronology: Chronology = IslamicChronology.getInstance()
                val nYear1 = calendarBirthday[Calendar.YEAR]
                val nDay1 = calendarBirthday[Calendar.DAY_OF_MONTH]

                // Joda months run 1 to 12, so nMonth goes in unchanged. The date is built in ISO
                // and then converted to the Islamic chronology, so its fields read as the Hijri
                // date of the same day.
                val date = DateTime(nYear1, nMonth, nDay1, 0, 0, 0, 0).withChronology(
                    chronology
                )

                findViewById<TextView>(R.id.tvwHijriDob).text =
                    "Hijri: " + date.dayOfMonth + "/" + date.monthOfYear + "/" + date.year
            }
        } else {
            dateBday = null
        }
        // Clears errors left from an earlier load before the checks below run again.
        findViewById<TextInputLayout>(R.id.tlPassportNumber).setErrorEnabled(false)
        findViewById<TextInputLayout>(R.id.tlPassportNumber).setError(null)
        findViewById<TextInputLayout>(R.id.tlDob).setErrorEnabled(false)
        findViewById<TextInputLayout>(R.id.tlDob).setError(null)
        findViewById<TextInputLayout>(R.id.tlIdNumber).setErrorEnabled(false)
        findViewById<TextInputLayout>(R.id.tlIdNumber).setError(null)
        strPassportErrors = ""
        strIdErrors = ""

        if (isUpdateMode) {
            checkExpiringDocument()
        }
        setPassportDetails()
        setIdentificationDetails()
        setPassengerCompanies()
        setPassengerFrequentFlyer()
        validatePassengerDetails()
    }

    // Flags the passport and ID when they expire within six months from now
    private fun checkExpiringDocument() {
        val currentCal = Calendar.getInstance()
        currentCal.timeInMillis = Date().time
        currentCal.add(Calendar.MONTH, 6)
        val sixMonthsAfterCurrentDate = currentCal.time
        // Flags expiry before or exactly at now plus six months. For example, on 10 Jan the cutoff
        // is 10 Jul, so a 1 Jul expiry is flagged. Adding months clamps the day, so 31 Aug plus
        // six months gives the end of February.
        if (dateExpiryPassport != null && dateExpiryPassport!!.before(
                sixMonthsAfterCurrentDate
            )
        ) {
            findViewById<TextView>(R.id.tvwPassportExpiringSoon).show()
        } else if (dateExpiryPassport != null && dateExpiryPassport == sixMonthsAfterCurrentDate) {
            findViewById<TextView>(R.id.tvwPassportExpiringSoon).show()
        }
        if (dateExpiryIdentification != null && dateExpiryIdentification!!.before(
                sixMonthsAfterCurrentDate
            )
        ) {
            findViewById<TextView>(R.id.tvwIdExpiringSoon).show()
        } else if (dateExpiryIdentification != null && dateExpiryIdentification == sixMonthsAfterCurrentDate) {
            findViewById<TextView>(R.id.tvwIdExpiringSoon).show()
        }
    }

    private fun setPassengerFrequentFlyer() {
        lifecycleScope.launch {
            // Appends to any memberships already in the list. A null passenger queries with an
            // empty id.
            passengerMemberships.addAll(
                viewModel.getPassengerMembership(
                    passenger?.passengerid ?: ""
                )
            )

            if (passengerMemberships.isNotEmpty()) {
                // Rows are cleared only when memberships exist. Only those with status "1" are
                // shown.
                findViewById<TableLayout>(R.id.tblFrequentFlyer).removeAllViews()
                for (membership in passengerMemberships) {
                    if (membership.status == "1") {
                        addFrequentFlyerView(membership)
                    }
                }
            }
        }
    }

}
