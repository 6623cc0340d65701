package com.syribex.wcflyakeed.ui.passenger

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.syribex.wcflyakeed.Activities.AkeedCareActivity
import com.syribex.wcflyakeed.Activities.CountrySearchPhoneCodeActivity
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Models.Country
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.enums.FlightType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_new_passenger.*
import java.util.Locale

@AndroidEntryPoint
class NewPassengerActivity : BaseActivity() {


    private var nTitleIndex: Int = 0


    lateinit var passengerTitles: Array<String>

    private var nTotalPassengers: Int = 0

    private var hasPassport = false

    private var hasIdentification = false

    private var selectedNationality: Country? = null

    private var flightTypeSelected: FlightType? = null

    private var isFromDashboard: Boolean = false

    private var isGuestMode: Boolean = false

    private var isUpdateMode: Boolean = false

    private fun initializeUI() {
        // The titles must load before txtTitle is filled below, and nTitleIndex must stay inside
        // this array's range.
        passengerTitles = resources.getStringArray(R.array.passenger_titles)

        btnBack.setOnClickListener {
            onBackPressed()
        }

        val flyAkeedApp = FlyAkeedApp.instance
        // When the app instance is null, the fields fall back to right-to-left text.
        if (flyAkeedApp != null && flyAkeedApp.isEnglish) {
            txtFirstName.textDirection = View.TEXT_DIRECTION_LTR
            txtLastName.textDirection = View.TEXT_DIRECTION_LTR
            txtPassportNumber.textDirection = View.TEXT_DIRECTION_LTR
            txtIdNumber.textDirection = View.TEXT_DIRECTION_LTR
            txtEmailAddress.textDirection = View.TEXT_DIRECTION_LTR

        } else {
            txtFirstName.textDirection = View.TEXT_DIRECTION_RTL
            txtLastName.textDirection = View.TEXT_DIRECTION_RTL
            txtPassportNumber.textDirection = View.TEXT_DIRECTION_RTL
            txtIdNumber.textDirection = View.TEXT_DIRECTION_RTL
            txtEmailAddress.textDirection = View.TEXT_DIRECTION_RTL
        }

        txtFirstName.imeOptions = EditorInfo.IME_ACTION_NEXT
        txtLastName.imeOptions = EditorInfo.IME_ACTION_NEXT
        txtEmailAddress.imeOptions = EditorInfo.IME_ACTION_NEXT
        txtPassportNumber.imeOptions = EditorInfo.IME_ACTION_NEXT
        txtIdNumber.imeOptions = EditorInfo.IME_ACTION_NEXT


        if (selectedNationality != null)
            tvwNationality.text = selectedNationality?.nationality

        // The corporate tie-up label shows only when editing an existing passenger.
        if (!isUpdateMode)
            tvwCorporateTieUpLabel.visibility = View.GONE

        relFrequentFlyerAdd.setOnClickListener {
            addFrequentFlyerView(null)
        }

        btnHijriDob.setOnClickListener(HijriDobClickListener(this@NewPassengerActivity))

        txtEmailAddress.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The keyboard is forced open only when the email field is empty.
                if (txtEmailAddress.text.toString() == "") {
                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
                }
                // The hint shows only while the field has focus and is cleared when focus leaves.
                txtEmailAddress.hint = resources.getString(R.string.placeholder_email)
            } else
                txtEmailAddress.hint = ""
        }

        relNationality.setOnClickListener {
            val intent = Intent(this@NewPassengerActivity, CountrySearchPhoneCodeActivity::class.java)
            intent.putExtra("COUNTRY_ONLY", true)
            // Request code 111 must match the code checked when the chosen country returns.
            startActivityForResult(intent, 111)
        }
        txtDob.setOnClickListener {
            triggerDisplayDobPicker()
        }

        txtTitle.setText(passengerTitles[nTitleIndex])
        txtTitle.setOnClickListener {
            displayTitles()
        }

        tvwCorporateTieUpLabel.setOnClickListener {
            startActivity(Intent(this, AkeedCareActivity::class.java))
        }

        btnSavePassenger.setOnClickListener {
            if (isGuestMode) {
                if (validateGuestDetails()) {
                    if (isUpdateMode) updateGuest()
                    else addGuest()
                }
            } else {
                if (validatePassengerDetails()) {
                    if (isUpdateMode) updatePassenger()
                    else addPassenger()
                }
            }
        }

        btnScanPassport.setOnClickListener {
            goToImageSelection()
        }

        relAddPassport.setOnClickListener {
            // hasPassport tracks whether the passport section is open, and the shared passport/ID
            // error is hidden once either section is opened.
            hasPassport = true
            relAddPassport.visibility = View.GONE
            relPassport.visibility = View.VISIBLE
            tvwErrorPassportAndId.visibility = View.GONE
        }

        relAddIdentification.setOnClickListener {
            hasIdentification = true
            relAddIdentification.visibility = View.GONE
            relIdentification.visibility = View.VISIBLE
            tvwErrorPassportAndId.visibility = View.GONE
        }

        btnClosePassport.setOnClickListener { clearPassportFields() }
        btnCloseID.setOnClickListener { clearIdentificationFields() }
        btnUnlink.setOnClickListener {
            displayPassengersCompaniesDialog()
        }

        // The frequent flyer table starts empty, and rows are added through addFrequentFlyerView.
        tblFrequentFlyer.removeAllViews()

        // The account-owner label and the full email hint show only for the first passenger: when
        // editing with at most one saved passenger, or when adding with none saved yet.
        if (nTotalPassengers <= 1 && isUpdateMode || nTotalPassengers == 0 && !isUpdateMode) {
            tlEmailAdd.hint = getString(R.string.email_address)
            tvwAccountOwnerLabel.visibility = View.VISIBLE
        } else {
            tlEmailAdd.hint = getString(R.string.email)
            tvwAccountOwnerLabel.visibility = View.GONE
        }

        // Html.FROM_HTML_MODE_LEGACY exists only from API 24 (N), so older devices use the
        // deprecated one-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvwCorporateTieUpLabel.text =
                Html.fromHtml(getString(R.string.corporate_tie_up), Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            tvwCorporateTieUpLabel.text = Html.fromHtml(getString(R.string.corporate_tie_up))
        }

        // Non-default themes recolor the corporate tie-up text with the theme colors
        if (FlyAkeedApp.instance!!.appColorTheme !== AppTheme.FLYAKEED) {
            // Integer.toHexString keeps the alpha byte, giving eight hex digits (#AARRGGBB), which
            // Color.parseColor accepts.
            val color1 =
                "#" + Integer.toHexString(
                    ContextCompat.getColor(
                        this,
                        FlyAkeedApp.instance!!.secondaryColorRes
                    )
                ).uppercase(Locale.ROOT)
            val secondaryColor =
                Color.parseColor(color1)
            val color2 =
                "#" + Integer.toHexString(
                    ContextCompat.getColor(
                        this,
                        FlyAkeedApp.instance!!.eighthColor
                    )
                ).uppercase(Locale.ROOT)
            val eighthColor = Color.parseColor(color2)
            // Masking with 0xFFFFFF drops the alpha byte, so a color such as 0xFF336699 becomes
            // "#336699", the six-digit form the font tag expects.
            val hexColor = String.format("#%06X", 0xFFFFFF and eighthColor)

            val htmlText =
                "<string><font color=" + hexColor + ">If you are not tied up to this company, you may request to remove this passenger through</font> <b><u><font color=" + secondaryColor + ">AkeedCare Customer Support.</font></u></b></string>"

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvwCorporateTieUpLabel.text =
                    Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                tvwCorporateTieUpLabel.text = Html.fromHtml(htmlText)
            }
        }

        initPassportDetails()
        initIdentificationDetails()

        // International flights not started from the dashboard mark identification as optional.
        if (!isFromDashboard
            && flightTypeSelected == FlightType.INTERNATIONAL
        )
            tvwAddIdentificationText.text = getString(R.string.add_identification_optional)


        // Guest mode runs last, so these sections stay hidden even if earlier steps made them
        // visible.
        if (isGuestMode) {
            cardPassengerCompanies.visibility = View.GONE
            cardPassengerIdentification.visibility = View.GONE
            cardFrequentFlyer.visibility = View.GONE
            tvwCorporateTieUpLabel.visibility = View.GONE
            tvwCountry.visibility = View.GONE
            relNationality.visibility = View.GONE
        }
    }
}
