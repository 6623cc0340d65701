/*
 * Loads, edits and saves one traveller record for the signed-in user. onCreate wires the title
 * list, three date pickers and three country pickers. loadParticipant then fetches the passenger
 * list with the user's token and keeps the first entry whose names match the profile, ignoring
 * case. Country pickers store codes in countryCodes by request number while the fields show names.
 * save checks both names, builds form parameters and calls addPassenger when nothing matched, else
 * updatePassenger.
 */
package com.syribex.wcflyakeed.ui.participant_information

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.wcflyakeed.Activities.CountrySearchIssuingActivity
import com.syribex.wcflyakeed.Activities.CountrySearchPhoneCodeActivity
import com.syribex.wcflyakeed.Activities.MyMainCompatActivity
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Models.Country
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.Passengers
import com.syribex.wcflyakeed.databinding.ActivityParticipantInformationBinding
import com.syribex.wcflyakeed.utils.SystemLib
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * The signed-in participant's own traveller details, opened from the profile: the account owner's
 * passenger (the one named as the profile) is shown and saved, or added when there is none yet.
 */
class ParticipantInformationActivity : MyMainCompatActivity() {
    private lateinit var binding: ActivityParticipantInformationBinding
    /**
     * Null when the list had no matching entry or failed to load; this makes save add a new
     * passenger instead of updating one by passengerid.
     */
    private var passenger: Passengers? = null
    /**
     * The English title sent as "title"; only showTitle sets it, whatever language the field
     * shows.
     */
    private var titleEn = ""
    /**
     * Country codes keyed by REQUEST_NATIONALITY, REQUEST_PASSPORT_COUNTRY and REQUEST_ID_COUNTRY;
     * save sends "" for a key that was never set.
     */
    private val countryCodes = HashMap<Int, String>()
    private val app get() = FlyAkeedApp.getInstance()!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityParticipantInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarHistory)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.txtTitle.setOnClickListener {
            // The picked index is looked up in TITLES, so R.array.passenger_titles must list its
            // entries in TITLES order.
            AlertDialog.Builder(this).setItems(R.array.passenger_titles) { _, which -> showTitle(TITLES[which]) }.show()
        }
        for (field in listOf(binding.txtDob, binding.txtPassportExpiryDate, binding.txtIdExpiryDate)) field.setOnClickListener { pickDate(field) }
        binding.relNationality.setOnClickListener { pickCountry(CountrySearchPhoneCodeActivity::class.java, REQUEST_NATIONALITY) }
        binding.txtCountryPassport.setOnClickListener { pickCountry(CountrySearchIssuingActivity::class.java, REQUEST_PASSPORT_COUNTRY) }
        binding.txtIdCountryIssuing.setOnClickListener { pickCountry(CountrySearchIssuingActivity::class.java, REQUEST_ID_COUNTRY) }
        binding.btnSaveParticipantInformation.setOnClickListener { save() }
        loadParticipant()
    }

    private fun loadParticipant() = lifecycleScope.launch {
        val profile = app.loggedUser?.userProfile?.data
        try {
            // Runs in lifecycleScope, so leaving the screen cancels the call; a null body, data or
            // list just leaves passenger null.
            passenger = app.api.getPassengers("", "", "", "", app.loggedUser?.token ?: "", app.defaultLang).body()?.data?.list
                ?.firstOrNull { it.first_name.equals(profile?.first_name, true) && it.family_name.equals(profile?.last_name, true) }
        } catch (e: Exception) {
            SystemLib.showSnackBarError(binding.root, getString(R.string.unable_to_load_passenger_details), Snackbar.LENGTH_LONG)
            // Without this, save would take the add path, because passenger is still null after a
            // failed load.
            binding.btnSaveParticipantInformation.isEnabled = false
        }
        val p = passenger
        // Fields come from the matched passenger; names and email fall back to the profile, and
        // the other fields stay empty when nothing matched.
        showTitle(p?.title ?: "")
        binding.txtFirstName.setText(p?.first_name ?: profile?.first_name)
        binding.txtLastName.setText(p?.family_name ?: profile?.last_name)
        binding.txtEmailAddress.setText(p?.email ?: profile?.primary_email)
        binding.txtDob.setText(p?.dob)
        binding.txtPassportNumber.setText(p?.passport_number)
        binding.txtPassportExpiryDate.setText(p?.passport_expiration)
        binding.txtIdNumber.setText(p?.id_number)
        binding.txtIdExpiryDate.setText(p?.id_expiration)
        setCountry(REQUEST_NATIONALITY, p?.nationality, null)
        setCountry(REQUEST_PASSPORT_COUNTRY, p?.passport_issuing_country, null)
        setCountry(REQUEST_ID_COUNTRY, p?.id_issuing_country, null)
    }

    // The API takes the English title; the field shows it in the app's language.
    private fun showTitle(title: String) {
        titleEn = title
        // Example: "Ms" is index 1 and shows the second localized entry; "" or an unknown title
        // gives index -1, getOrNull returns null and the raw text is shown.
        binding.txtTitle.setText(resources.getStringArray(R.array.passenger_titles).getOrNull(TITLES.indexOf(title)) ?: title)
    }

    private fun pickDate(field: EditText) {
        val date = SystemLib.dateConverterYearMonthDay(field.text.toString())
        // Opens on the date already in the field; DatePickerDialog months are 0-based like
        // Calendar's, so month passes to set() unchanged.
        DatePickerDialog(this, { _, year, month, day ->
            field.setText(SystemLib.apiDateFormatter.format(Calendar.getInstance().apply { set(year, month, day) }.time))
        }, date[Calendar.YEAR], date[Calendar.MONTH], date[Calendar.DAY_OF_MONTH]).show()
    }

    private fun pickCountry(screen: Class<*>, request: Int) =
        startActivityForResult(Intent(this, screen).putExtra("COUNTRY_ONLY", true), request)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picked country arrives as JSON in the COUNTRY extra; a cancel or a missing extra
        // leaves the slot as it was.
        val country = data?.getStringExtra("COUNTRY")?.let { Gson().fromJson(it, Country::class.java) }
        if (resultCode == RESULT_OK && country != null) setCountry(requestCode, country.countryCode, country.country)
    }

    // A code without a name is named from the issuing countries list, else shown as the code.
    private fun setCountry(request: Int, code: String?, name: String?) {
        countryCodes[request] = code.orEmpty()
        // Each issuing_country entry is split at commas, part 0 is matched to the code ignoring
        // case and part 1 is used as the name; a null code gives a null label.
        val label = name ?: resources.getStringArray(R.array.issuing_country).map { it.split(",") }
            .firstOrNull { it[0].equals(code, true) }?.get(1) ?: code?.uppercase()
        when (request) {
            REQUEST_NATIONALITY -> binding.tvwNationality.text = label
            REQUEST_PASSPORT_COUNTRY -> binding.txtCountryPassport.setText(label)
            else -> binding.txtIdCountryIssuing.setText(label)
        }
    }

    private fun save() {
        binding.tlFirstName.error = if (binding.txtFirstName.text.isBlank()) getString(R.string.fname_required) else null
        binding.tlLastName.error = if (binding.txtLastName.text.isBlank()) getString(R.string.familiy_name_required) else null
        if (binding.tlFirstName.error != null || binding.tlLastName.error != null) return
        // A new passenger goes in the add form's list fields, passenger[0][name].
        val key = if (passenger == null) "passenger[0][%s]" else "%s"
        // Example: for a new passenger "first_name" is sent as "passenger[0][first_name]"; for an
        // update the keys stay plain, and passengerid is added after the format step, so it is
        // never prefixed.
        val params = mapOf(
            "title" to titleEn, "first_name" to binding.txtFirstName.text.toString().trim(),
            "family_name" to binding.txtLastName.text.toString().trim(), "email" to binding.txtEmailAddress.text.toString().trim(),
            "dob" to binding.txtDob.text.toString(), "nationality" to countryCodes[REQUEST_NATIONALITY].orEmpty(),
            "passport_number" to binding.txtPassportNumber.text.toString(), "passport_expiration" to binding.txtPassportExpiryDate.text.toString(),
            "passport_issuing_country" to countryCodes[REQUEST_PASSPORT_COUNTRY].orEmpty(), "id_number" to binding.txtIdNumber.text.toString(),
            "id_expiration" to binding.txtIdExpiryDate.text.toString(), "id_issuing_country" to countryCodes[REQUEST_ID_COUNTRY].orEmpty(),
            "passport_only" to "0"
        ).mapKeys { key.format(it.key) } + (passenger?.let { mapOf("passengerid" to it.passengerid) } ?: emptyMap())
        // Blocks repeat taps while the request runs; it is re-enabled only on failure, since
        // success finishes the activity.
        binding.btnSaveParticipantInformation.isEnabled = false
        lifecycleScope.launch {
            val token = app.loggedUser?.token ?: ""
            val isSaved = try {
                // Any thrown exception counts as not saved, as does a null update response.
                if (passenger == null) app.api.addPassenger(params, token).isSuccessful
                else app.api.updatePassenger(params, token)?.isSuccessful == true
            } catch (e: Exception) {
                false
            }
            if (isSaved) {
                setResult(RESULT_OK)
                finish()
            } else {
                binding.btnSaveParticipantInformation.isEnabled = true
                SystemLib.showSnackBarError(binding.root, getString(R.string.unable_to_update), Snackbar.LENGTH_LONG)
            }
        }
    }

    companion object {
        /**
         * English titles in the order of R.array.passenger_titles; the request codes also key
         * countryCodes.
         */
        private val TITLES = arrayOf("Mr", "Ms", "Miss", "Master")
        private const val REQUEST_NATIONALITY = 1
        private const val REQUEST_PASSPORT_COUNTRY = 2
        private const val REQUEST_ID_COUNTRY = 3
    }
}
