package com.syribex.wcflyakeed.ui.passenger

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import com.syribex.wcflyakeed.Activities.FrequentFlyerListActivity
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.HotelsApiModels.GuestsResponse
import com.syribex.wcflyakeed.Models.Country
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.PassengerMembership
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

    lateinit var passengerTitles: Array<String>
    private lateinit var passengerTitlesEn: Array<String>
    private lateinit var lhmNationalities: LinkedHashMap<String, Country>

    private lateinit var guest: GuestsResponse.Guest
    private var loggedUser: LoginOtpResponse.User? = null

    private var nTitleIndex = 0

    private var selectedNationality: Country? = null

    lateinit var calendarBirthday: Calendar
    var dateBday: Date? = null

    private lateinit var passengerMemberships: ArrayList<PassengerMembership>

    private fun goToMembershipList() {
        val intent = Intent(this, FrequentFlyerListActivity::class.java)
        var selectedMembership = ""
        if (passengerMemberships.isNotEmpty()) {
            for (m: PassengerMembership in passengerMemberships) {
                // Ids are joined with a trailing comma, e.g. 3 and 7 give "3,7,". With no
                // memberships the extra is not sent at all.
                selectedMembership += m.ffp_id + ","
            }

            intent.putExtra("MEMBERSHIP_SELECTED", selectedMembership)
        }

        // 444 marks the membership result; 222 and 333 mark the passport and ID issuing-country
        // results.
        startActivityForResult(intent, 444)
    }

    private fun displayTitles() {
        val builder =
            AlertDialog.Builder(this@NewPassengerActivity)
        val inflater = LayoutInflater.from(this@NewPassengerActivity)
        @SuppressLint("InflateParams") val dialogView: View =
            inflater.inflate(R.layout.dialog_passenger_titles_layout, null, false)
        val npTitles: NumberPicker = dialogView.findViewById<View>(R.id.npTitles) as NumberPicker

        npTitles.minValue = 0
        // Four titles (0..3). NumberPicker throws if displayedValues holds fewer entries than this
        // range.
        npTitles.maxValue = 3
        npTitles.value = nTitleIndex
        npTitles.wrapSelectorWheel = true
        npTitles.displayedValues = passengerTitles
        npTitles.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        // A one-element array lets the listener record the pick, which is copied to nTitleIndex
        // only on Done, so Cancel keeps the previous title.
        val nTitleSelected = intArrayOf(nTitleIndex)
        npTitles.setOnValueChangedListener { picker, oldVal, newVal -> nTitleSelected[0] = newVal }

        builder.setView(dialogView)
        // The dialog closes only through Done or Cancel.
        builder.setCancelable(false)
        builder.setPositiveButton(
            getString(R.string.done)
        ) { dialog, which ->
            nTitleIndex = nTitleSelected[0]
            findViewById<EditText>(R.id.txtTitle).setText(passengerTitles[nTitleIndex])

            if (findViewById<EditText>(R.id.txtFirstName).text.toString() == "") {
                findViewById<EditText>(R.id.txtFirstName).requestFocus()
            }

            dialog.dismiss()
        }
        builder.setNegativeButton(
            getString(R.string.cancel)
        ) { dialog, which -> dialog.dismiss() }

        builder.create().show()
    }

    private fun initPassportDetails() {

        findViewById<Button>(R.id.btnPassportExpiryHijri).setOnClickListener(View.OnClickListener {
            triggerDisplayPassportExpiryDatePicker()
        })

        findViewById<EditText>(R.id.txtPassportExpiryDate).setOnClickListener {
            triggerDisplayPassportExpiryDatePicker()
        }
        findViewById<EditText>(R.id.txtPassportExpiryDate).setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (hasFocus) {
                // On focus the picker opens only while the field is empty, so focus returning to a
                // filled field does not reopen it. A click always opens it.
                if (findViewById<EditText>(R.id.txtPassportExpiryDate).text.toString() == "") {
                    triggerDisplayPassportExpiryDatePicker()
                }
            }
        }

        findViewById<EditText>(R.id.txtCountryPassport).setOnClickListener(View.OnClickListener {
            navigateToCountrySearchIssuingActivity(222)
        })
        findViewById<EditText>(R.id.txtCountryPassport).setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                if (findViewById<EditText>(R.id.txtCountryPassport).text.toString() == "") {
                    navigateToCountrySearchIssuingActivity(222)
                }
            }
        })
    }


    private fun initIdentificationDetails() {
        findViewById<EditText>(R.id.txtIdExpiryDate).setOnClickListener {
            triggerDisplayIdExpiryDatePicker()
        }
        findViewById<EditText>(R.id.txtIdExpiryDate).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                if (findViewById<EditText>(R.id.txtIdExpiryDate).text.toString() == "") {
                    triggerDisplayIdExpiryDatePicker()
                }
            }
        }

        findViewById<Button>(R.id.btnIdExpiryHijri).setOnClickListener(View.OnClickListener {
            triggerDisplayIdExpiryDatePicker()
        })


        findViewById<EditText>(R.id.txtIdCountryIssuing).setOnClickListener(View.OnClickListener {
            navigateToCountrySearchIssuingActivity(333)
        })
        findViewById<EditText>(R.id.txtIdCountryIssuing).setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                if (findViewById<EditText>(R.id.txtIdCountryIssuing).text.toString() == "") {
                    navigateToCountrySearchIssuingActivity(333)
                }
            }
        })
    }

    private fun setGuestDetails() {
        val accountOwnerfirstname: String? = loggedUser?.userProfile?.data?.first_name
        val accountOwnerLastname: String? = loggedUser?.userProfile?.data?.last_name
        val guestFirstname: String? = guest.firstname
        val guestLastName: String? = guest.lastname

        // Both names are compared case-insensitively with a fixed English locale. TextUtils.equals
        // treats two nulls as equal, so a guest and owner who both lack names also match.
        if (TextUtils.equals(
                guestFirstname?.lowercase(Locale.ENGLISH),
                accountOwnerfirstname?.lowercase(Locale.ENGLISH)
            ) && TextUtils.equals(
                guestLastName?.lowercase(Locale.ENGLISH),
                accountOwnerLastname?.lowercase(Locale.ENGLISH)
            )
        ) {
            findViewById<TextInputLayout>(R.id.tlEmailAdd).hint = getString(R.string.email_address)
            findViewById<TextView>(R.id.tvwAccountOwnerLabel).visibility = View.VISIBLE
        }

        if (!TextUtils.isEmpty(guest.title)) {
            var title: String? = SystemLib.toTitleCase(guest.title)
            // passengerTitlesEn and passengerTitles must be in the same order, because a match in
            // the English list picks the localized entry at that index. If nothing matches, the
            // raw title is shown title-cased and nTitleIndex keeps its old value.
            for (i in passengerTitlesEn.indices) {
                if (passengerTitlesEn[i].lowercase(Locale.ENGLISH) == guest.title?.lowercase(Locale.ENGLISH)) {
                    title =
                        passengerTitles[i]
                    nTitleIndex = i

                    break
                }
            }
            findViewById<EditText>(R.id.txtTitle).setText(SystemLib.toTitleCase(title))
        } else {
            // With no title, the first entry is shown and nTitleIndex is not changed.
            findViewById<EditText>(R.id.txtTitle).setText(passengerTitles[0])
        }

        /**
         * names
         */
        findViewById<EditText>(R.id.txtFirstName).setText(SystemLib.toTitleCase(guestFirstname))
        findViewById<EditText>(R.id.txtLastName).setText(SystemLib.toTitleCase(guestLastName))

        findViewById<EditText>(R.id.txtEmailAddress).setText(guest.email)

        if (!TextUtils.isEmpty(guest.nationality)) {
            // Lookup is by lowercased nationality; an unknown code leaves selectedNationality
            // null.
            selectedNationality = lhmNationalities[guest.nationality!!.lowercase(Locale.ENGLISH)]
        }

        /**
         * Handle birthdate
         */
        if (!TextUtils.isEmpty(guest.birthdate)) {
            // Expects "year-month-day", e.g. "1990-05-12" gives 1990, 5, 12. Fewer than three
            // parts or a non-numeric part throws here.
            val dateParts =
                guest.birthdate!!.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            val year = dateParts[0].toInt()
            val month = dateParts[1].toInt()
            val dayOfMonth = dateParts[2].toInt()

            // A zero part, as in "0000-00-00", counts as no birthday: dateBday is cleared and
            // txtDob is left untouched.
            if (year != 0 && month != 0 && dayOfMonth != 0) {
                // Calendar months are 0-based, so May (5) is stored as 4. Only year, month and day
                // are set, so the time fields keep whatever calendarBirthday already held.
                calendarBirthday[year, month - 1] = dayOfMonth

                dateBday =
                    calendarBirthday.time
                findViewById<EditText>(R.id.txtDob).setText(SystemLib.simpleDateFormatter2.format(calendarBirthday.time))

                /*
                * Get Hijri date
                 */
                val currentDate =
                    DateTime(
                        calendarBirthday[Calendar.YEAR],
                        month,
                        calendarBirthday[Calendar.DAY_OF_MONTH],
                        0,
                        0,
                        0,
                        0
                    )
                // Joda's DateTime takes a 1-based month, so the parsed month is passed rather than
                // Calendar.MONTH. Converting to IslamicChronology gives the Hijri day/month/year
                // for the label.
                val hDate = currentDate.withChronology(IslamicChronology.getInstance())
                findViewById<TextView>(R.id.tvwHijriDob).text =
                    (("Hijri: " + hDate.dayOfMonth.toString()) + "/"
                            + hDate.monthOfYear
                            .toString()) + "/" + hDate.year.toString()
            } else {
                dateBday = null
            }
        } else {
            dateBday = null
        }

        // Runs after every field above has been filled.
        validateGuestDetails()
    }

}
