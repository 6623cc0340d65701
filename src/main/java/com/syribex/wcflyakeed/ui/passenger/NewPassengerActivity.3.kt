package com.syribex.wcflyakeed.ui.passenger

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Models.Country
import com.syribex.wcflyakeed.data.entities.Passengers
import com.syribex.wcflyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date

@AndroidEntryPoint
class NewPassengerActivity : Hilt_NewPassengerActivity() {

    var passenger: Passengers? = null

    var dateExpiryPassport: Date? = null
    var dateExpiryIdentification: Date? = null

    lateinit var firebaseAnalytics: FirebaseAnalytics

    private var isUpdateMode : Boolean = false

    private var hasPassport: Boolean = false
    private var hasIdentification: Boolean = false

    private var selectedCountryPassport: Country? = null
    private var selectedCountryIssuingID: Country? = null

    private fun setFireBaseAnalytics() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this@NewPassengerActivity)
        // isUpdateMode must be set before this call, or every visit is logged as adding a
        // passenger.
        if(isUpdateMode) {
            firebaseAnalytics.setCurrentScreen(this@NewPassengerActivity, FirebaseScreenNames.view_passenger.name, null)
        }  else{
            firebaseAnalytics.setCurrentScreen(this@NewPassengerActivity, FirebaseScreenNames.add_passenger.name, null)
        }
    }

    /**
     * The flag is written before calling super, so it lands in the same bundle the system hands
     * back on recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Information you need to save
        outState.putBoolean("STATE_RESTORE", true)
        super.onSaveInstanceState(outState)
    }

    // Touching outside the focused text field clears its focus and hides the keyboard
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only the first touch-down is checked, so a drag or lift does not repeat the clear.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v: View? = this.currentFocus
            if (v is EditText) {
                // rawX and rawY are screen coordinates, not coordinates within this view.
                if (!SystemLib.isPointInsideView(event.rawX, event.rawY, v)) {
                    v.clearFocus()

                    FlyAkeedApp.getInstance()?.hideKeyboard(v)
                }
            }
        }
        // The touch is still passed on, so the tapped view gets it even after focus is cleared.
        return super.dispatchTouchEvent(event)
    }

    private fun clearPassportFields() {
        findViewById<EditText>(R.id.txtPassportNumber).setText("")
        findViewById<EditText>(R.id.txtCountryPassport).setText("")
        findViewById<EditText>(R.id.txtPassportExpiryDate).setText("")

        // When passenger is null, only the form and local state are reset.
        passenger?.passport_expiration = ""
        passenger?.passport_number = ""
        passenger?.passport_issuing_country = ""

        dateExpiryPassport = null
        selectedCountryPassport = null

        findViewById<RelativeLayout>(R.id.relAddPassport).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.relPassport).visibility = View.GONE
        hasPassport = false
    }

    private fun clearIdentificationFields() {
        findViewById<EditText>(R.id.txtIdExpiryDate).setText("")
        findViewById<EditText>(R.id.txtIdNumber).setText("")
        findViewById<EditText>(R.id.txtIdCountryIssuing).setText("")

        passenger?.id_expiration = ""
        passenger?.id_number = ""
        // The ID type is cleared too, though no text field here holds it.
        passenger?.id_type = ""
        passenger?.id_issuing_country = ""

        dateExpiryIdentification = null
        selectedCountryIssuingID = null

        findViewById<RelativeLayout>(R.id.relAddIdentification).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.relIdentification).visibility = View.GONE
        hasIdentification = false
    }
}
