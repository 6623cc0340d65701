package com.syribex.wcflyakeed.ui.booking_details

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syribex.wcflyakeed.Activities.MyMainCompatActivity
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.TwoDigitFormatter
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.ui.credit_card.CreditCardActivity
import com.syribex.wcflyakeed.utils.SystemLib
import java.util.Locale

/**
 * Holds the quick-booking preferences (payment card, cabins, max stops, max trip duration), which
 * can be changed only while isEditMode is true.
 */
class QuickBookingDetailsActivity : MyMainCompatActivity() {
    private var creditCardSelected: CreditCards? = null

    private var isEditMode = false

    private var isEconomy = false
    private var isBusinessClass = false
    private var isFirstClass = false

    /**
     * Working copies of the cabin flags, used only while the cabin sheet is open; they are copied
     * into isEconomy and the other committed flags only when Set is pressed.
     */
    private var isEconomySelected = false
    private var isBusinessClassSelected = false
    private var isFirstClassSelected = false

    /**
     * Insertion-ordered, so getCabinSelected lists codes in the order they were added, not always
     * E, B, F.
     */
    private var hmCabinSelected = LinkedHashMap<String, String>()

    private var nSelectedMaxStops = 0

    private var nHourDurationSelected = 0
    private var nMinDurationSelected = 0
    lateinit var MINUTES_SELECTION: Array<String>

    private val REQEUST_CREDIT_CARD = 0
    private var loggedUser: LoginOtpResponse.User? = null

    private fun displayCardDetailsForPayment() {
        if (creditCardSelected != null) {
            val tvwCreditCardNumber = findViewById<View>(R.id.tvwCreditCardNumber) as TextView
            tvwCreditCardNumber.text = creditCardSelected?.getCardFourEndingNumber(this)

            val imgLogo = findViewById<View>(R.id.imgCreditCardPaymentIcon) as ImageView
            // A selected card must have a non-null cc_brand, or this throws.
            imgLogo.setImageDrawable(SystemLib.getCreditCardIcon(this, creditCardSelected?.cc_brand!!))

            val btnEditMode = findViewById<View>(R.id.btnEditCreditCard) as Button
            btnEditMode.visibility = View.VISIBLE

            val relCVC = findViewById<View>(R.id.relCardCvc) as RelativeLayout
            relCVC.visibility = View.VISIBLE
        } else {
            // With no card, the row becomes an add-card prompt and the edit button and CVC field
            // are hidden.
            setEmptyCardView()
        }
    }

    private fun setEmptyCardView() {
        val imgLogo = findViewById<View>(R.id.imgCreditCardPaymentIcon) as ImageView
        imgLogo.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_add))
        val tvwCreditCardNumber = findViewById<View>(R.id.tvwCreditCardNumber) as TextView
        tvwCreditCardNumber.text = getString(R.string.add_new_card)

        val btnEditMode = findViewById<View>(R.id.btnEditCreditCard) as Button
        btnEditMode.visibility = View.GONE

        val relCVC = findViewById<View>(R.id.relCardCvc) as RelativeLayout
        relCVC.visibility = View.GONE
    }

    private fun displayCabinsBottomDialog() {
        if (!isEditMode) {
            return
        }

        val cabinsDialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.bottom_cabins_selection_layout, null)
        cabinsDialog.setContentView(view)

        val btnSetCabins = view.findViewById<View>(R.id.btnSetCabins) as Button
        val relEconomySelected = view.findViewById<View>(R.id.relEconomySelect) as RelativeLayout
        val relBusinessSelected = view.findViewById<View>(R.id.relBusinessSelect) as RelativeLayout
        val relFirstSelected = view.findViewById<View>(R.id.relFirstSelect) as RelativeLayout

        val imgCheckEconomy = view.findViewById<View>(R.id.imgCheckEconomy) as ImageView
        val imgCheckBusiness = view.findViewById<View>(R.id.imgCheckBusiness) as ImageView
        val imgCheckFirst = view.findViewById<View>(R.id.imgCheckFirst) as ImageView

        // A cabin that is the only one selected cannot be deselected
        relEconomySelected.setOnClickListener {
            if (isEconomySelected && !isBusinessClassSelected && !isFirstClassSelected) {
                return@setOnClickListener
            }
            isEconomySelected = !isEconomySelected
            if (isEconomySelected) {
                imgCheckEconomy.visibility = View.VISIBLE
                hmCabinSelected.put("E", "Economy")
            } else {
                imgCheckEconomy.visibility = View.GONE
                hmCabinSelected.remove("E")
            }
        }

        relBusinessSelected.setOnClickListener {
            if (!isEconomySelected && isBusinessClassSelected && !isFirstClassSelected) {
                return@setOnClickListener
            }
            isBusinessClassSelected = !isBusinessClassSelected
            if (isBusinessClassSelected) {
                imgCheckBusiness.visibility = View.VISIBLE
                hmCabinSelected.put("B", "Business")
            } else {
                imgCheckBusiness.visibility = View.GONE
                hmCabinSelected.remove("B")
            }
        }

        relFirstSelected.setOnClickListener {
            if (!isEconomySelected && !isBusinessClassSelected && isFirstClassSelected) {
                return@setOnClickListener
            }
            isFirstClassSelected = !isFirstClassSelected
            if (isFirstClassSelected) {
                imgCheckFirst.visibility = View.VISIBLE
                hmCabinSelected.put("F", "First Class")
            } else {
                imgCheckFirst.visibility = View.GONE
                hmCabinSelected.remove("F")
            }
        }

        btnSetCabins.setOnClickListener {
            cabinsDialog.dismiss()

            isEconomy = isEconomySelected
            isBusinessClass = isBusinessClassSelected
            isFirstClass = isFirstClassSelected
            displaySaveChanges()
            setCabinsSelected()
        }

        cabinsDialog.setOnShowListener { dialog ->
            // Open the sheet fully expanded
            val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(com.syribex.wcflyakeed.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // Rebuilds the map from the committed flags in E, B, F order each time the sheet opens, so
        // toggles from a sheet closed without Set are dropped here.
        hmCabinSelected.clear()

        if (isEconomy) {
            imgCheckEconomy.visibility = View.VISIBLE
            hmCabinSelected.put("E", getString(R.string.economy))
        } else {
            imgCheckEconomy.visibility = View.GONE
            hmCabinSelected.remove("E")
        }

        if (isBusinessClass) {
            imgCheckBusiness.visibility = View.VISIBLE
            hmCabinSelected.put("B", getString(R.string.business_class))
        } else {
            imgCheckBusiness.visibility = View.GONE
            hmCabinSelected.remove("B")
        }

        if (isFirstClass) {
            imgCheckFirst.visibility = View.VISIBLE
            hmCabinSelected.put("F", getString(R.string.first_class))
        } else {
            imgCheckFirst.visibility = View.GONE
            hmCabinSelected.remove("F")
        }

        // Resets the working flags to the committed ones so a sheet dismissed without Set has no
        // lasting effect on the flags.
        isEconomySelected = isEconomy
        isBusinessClassSelected= isBusinessClass
        isFirstClassSelected = isFirstClass

        cabinsDialog.show()
    }

    private fun setCabinsSelected() {
        // Names are joined with " , ", e.g. economy plus first class gives "Economy , First Class"
        // in English.
        var strCabinsName = if (isEconomy) getString(R.string.economy) else ""

        if (isBusinessClass) {
            strCabinsName += if (isEconomy) " , ${getString(R.string.business_class)}" else getString(R.string.business_class)
        }

        if (isFirstClass) {
            strCabinsName += if (isEconomy || isBusinessClass) " , ${getString(R.string.first_class)}" else getString(R.string.first_class)
        }

        val tvwCabinSelection = findViewById<View>(R.id.tvwCabinSelected) as TextView
        tvwCabinSelection.text = strCabinsName
    }

    private fun displayMaxStopsBottomView() {
        if (!isEditMode) {
            return
        }

        val stopsDialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.bottom_max_stops_layout, null)
        stopsDialog.setContentView(view)

        val btnNoStops = view.findViewById<View>(R.id.btnNoStops) as Button
        val btnOneStops = view.findViewById<View>(R.id.btnOneStop) as Button
        val btnTwoMoreStops = view.findViewById<View>(R.id.btnTwoMoreStops) as Button
        val btnThreeStops = view.findViewById<View>(R.id.btnThreeStops) as Button

        btnNoStops.setOnClickListener {
            nSelectedMaxStops = 0
            setMaxStops()
            displaySaveChanges()
            stopsDialog.dismiss()
        }

        btnOneStops.setOnClickListener {
            nSelectedMaxStops = 1
            setMaxStops()
            displaySaveChanges()
            stopsDialog.dismiss()
        }

        btnTwoMoreStops.setOnClickListener {
            nSelectedMaxStops = 2
            setMaxStops()
            displaySaveChanges()
            stopsDialog.dismiss()
        }

        btnThreeStops.setOnClickListener {
            nSelectedMaxStops = 3
            setMaxStops()
            displaySaveChanges()
            stopsDialog.dismiss()
        }

        stopsDialog.show()
    }

    /**
     * Any value above 3 is shown with the three-stops text.
     */
    private fun setMaxStops() {
        when (nSelectedMaxStops) {
            0 -> findViewById<TextView>(R.id.tvwMaxStops).text = getString(R.string.no_stops)

            1 -> findViewById<TextView>(R.id.tvwMaxStops).text = getString(R.string.one_stop)

            2 -> findViewById<TextView>(R.id.tvwMaxStops).text = getString(R.string.two_stops)

            3 -> findViewById<TextView>(R.id.tvwMaxStops).text = getString(R.string.three_stops)
            else -> findViewById<TextView>(R.id.tvwMaxStops).text = getString(R.string.three_stops)
        }
    }

    private fun displayDurationTimeRangeBottomView() {
        if (!isEditMode) {
            return
        }

        val durationTimeDialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.bottom_duration_time_layout, null)
        durationTimeDialog.setContentView(view)

        val myLang: FlyAkeedApp
        myLang = FlyAkeedApp.getInstance()!!
        // With Arabic as the app language, the process-wide default locale is switched to English
        // before the pickers are set up; it is not restored here.
        if (myLang.getDefaultLang() == "ar") {
            Locale.setDefault(Locale("en"))
        }
        val npDurationHours = view.findViewById<View>(R.id.npHours) as NumberPicker
        val npDurationMinutes = view.findViewById<View>(R.id.npMinutes) as NumberPicker
        val btnSetDuration = view.findViewById<View>(R.id.btnSetTimeDuration) as Button

        // Blocking descendant focus stops the picker's text field from taking focus, so values
        // change only by scrolling.
        npDurationHours.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        npDurationMinutes.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        npDurationHours.wrapSelectorWheel = true
        npDurationMinutes.wrapSelectorWheel = true

        npDurationHours.minValue = 1
        npDurationHours.maxValue = 60
        npDurationHours.setFormatter(TwoDigitFormatter())
        npDurationHours.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        npDurationHours.value = nHourDurationSelected

        // At the 60 hour maximum no extra minutes can be chosen
        if (nHourDurationSelected == 60) {
            npDurationMinutes.maxValue = 0
            npDurationMinutes.value = 0
        } else {
            npDurationMinutes.maxValue = MINUTES_SELECTION.size - 1
            npDurationMinutes.value = nMinDurationSelected
        }

        // maxValue is set before minValue; at 60 hours the minute range becomes 0..0.
        npDurationMinutes.minValue = 0
        npDurationMinutes.setFormatter(TwoDigitFormatter())
        npDurationMinutes.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        npDurationHours.setOnValueChangedListener(object : NumberPicker.OnValueChangeListener {
            override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
                // Moving off 60 restores the full minute range, but the minute value stays where
                // the picker left it, which is 0 after passing through 60.
                if (newVal == 60) {
                    npDurationMinutes.maxValue = 0
                    npDurationMinutes.value = 0
                } else {
                    npDurationMinutes.maxValue = MINUTES_SELECTION.size - 1
                }
            }
        })

        durationTimeDialog.setOnShowListener { dialog ->
            // Open the sheet fully expanded
            val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(com.syribex.wcflyakeed.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        btnSetDuration.setOnClickListener {
            nHourDurationSelected = npDurationHours.value
            nMinDurationSelected = npDurationMinutes.value

            setMaxDuration()
            displaySaveChanges()
            durationTimeDialog.dismiss()
        }

        durationTimeDialog.show()
    }

    private fun setMaxDuration() {
        // Minutes are not zero-padded: 12 hours 5 minutes shows as "12h 5m"; other languages use
        // Arabic unit letters instead.
        var strDuration = nHourDurationSelected.toString() + "h" + " " + nMinDurationSelected + "m"

        val myLang = FlyAkeedApp.getInstance()!!
        if (!myLang.isEnglish()) {
            strDuration = "${nHourDurationSelected.toString()}س ${nMinDurationSelected}د"
        }

        val tvwMaxDuration = findViewById<View>(R.id.tvwMaxTripDuration) as TextView
        tvwMaxDuration.text = strDuration
    }

    private fun setNonMadaCard() {
        if (loggedUser != null) {
            creditCardSelected = null

            // listCards must be non-null whenever a user is logged in, or the loop below throws.
            val listCards = loggedUser?.userProfile?.data?.cc_list

            // The last non-Mada card in the list wins; with no such card the selection stays null
            // and the empty card view applies.
            for (cards in listCards!!) {
                if (!cards.isMadaCard()) {
                    creditCardSelected = cards
                }
            }
        }
    }

    /**
     * Joins the selected cabin codes with commas, e.g. E then F gives "E,F"; an empty map gives
     * "".
     */
    private fun getCabinSelected(): String {
        var strCabinsCode = ""

        if (hmCabinSelected.size > 0) {
            for ((key, value) in hmCabinSelected) {
                strCabinsCode += "$key,"
            }
            // Drops the trailing comma left by the loop, e.g. "E,B," becomes "E,B".
            strCabinsCode = strCabinsCode.substring(0, strCabinsCode.length - 1)
        }

        return strCabinsCode
    }

    private fun goToCreditCardList() {
        val intent = Intent(this, CreditCardActivity::class.java)
        intent.putExtra("IS_UPDATE_CARD", true)
        intent.putExtra("IS_UNAVAILABLE", true)
        // The chosen card comes back through onActivityResult under request code 0.
        startActivityForResult(intent, REQEUST_CREDIT_CARD)
    }

}
