package com.syribex.wcflyakeed.ui.passenger

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the activity's base class and supplies the factory that viewModels() uses to
 * create the ViewModel.
 */
@AndroidEntryPoint
class NewPassengerActivity : AppCompatActivity() {

    /**
     * The Lazy from viewModels() is kept so the ViewModel is created on first read of viewModel,
     * not at construction. Reading it before the activity is attached to the Application throws
     * IllegalStateException.
     */
    private val viewModelDelegate: Lazy<PassengersViewModel> = viewModels()
    val viewModel: PassengersViewModel
        get() = viewModelDelegate.value

    // Recolours the screen when a theme other than the default FlyAkeed one is active.
    private fun setAppTheme() {
        // With the default FLYAKEED theme nothing is recoloured and the layout's own colours
        // stand. Every getInstance()!! throws if the app instance is null.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            // supportActionBar!! throws if the activity's theme provides no action bar.
            // resources.getColor(int) resolves without the activity theme, unlike the
            // ContextCompat calls below.
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(
                    resources.getColor(
                        FlyAkeedApp.getInstance()!!.primaryColorRes
                    )
                )
            )
            window.statusBarColor =
                ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)
            // findViewById only finds these views once the layout holding them is set. Each lookup
            // here and below throws NullPointerException on a null result, so setAppTheme must run
            // after setContentView.
            findViewById<View>(R.id.vwBackground).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.primaryColorRes
                )
            )
            // The root background is set from a resource id with setBackgroundResource, unlike the
            // cards, which keep their shape and are only tinted.
            findViewById<RelativeLayout>(R.id.activity_new_passenger).setBackgroundResource(
                FlyAkeedApp.getInstance()!!.fourthColor
            )
            // setBackgroundTint, setTextColorRes and setImageTint are passed the same resource ids
            // that elsewhere go through ContextCompat.getColor, so they take ids, not resolved
            // colour ints.
            findViewById<CardView>(R.id.cardPassenger).setBackgroundTint(
                FlyAkeedApp.getInstance()!!.fifthColor
            )
            findViewById<TextView>(R.id.tvwAccountOwnerLabel).setTextColorRes(
                FlyAkeedApp.getInstance()!!.secondaryColorRes
            )
            // defaultHintTextColor sets the hint colour when the field is not focused; the focused
            // hint colour is left as the layout sets it.
            findViewById<TextInputLayout>(R.id.tlTitle).defaultHintTextColor =
                ContextCompat.getColorStateList(
                    this,
                    FlyAkeedApp.getInstance()!!.eighthColor
                )
            findViewById<EditText>(R.id.txtTitle).setTextColor(
                ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.eighthColor)
            )
            findViewById<TextInputLayout>(R.id.tlFirstName).defaultHintTextColor =
                ContextCompat.getColorStateList(this, FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<EditText>(R.id.txtFirstName).setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.eighthColor
                )
            )
            findViewById<TextInputLayout>(R.id.tlLastName).defaultHintTextColor =
                ContextCompat.getColorStateList(this, FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<EditText>(R.id.txtLastName).setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.eighthColor
                )
            )
            findViewById<TextInputLayout>(R.id.tlDob).defaultHintTextColor =
                ContextCompat.getColorStateList(this, FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<EditText>(R.id.txtDob).setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.eighthColor
                )
            )
            findViewById<TextView>(R.id.tvwHijriDob).setTextColorRes(
                FlyAkeedApp.getInstance()!!.eighthColor
            )
            findViewById<TextView>(R.id.tvwCountry).setTextColorRes(
                FlyAkeedApp.getInstance()!!.eighthColor
            )
            findViewById<TextView>(R.id.tvwNationality).setTextColorRes(
                FlyAkeedApp.getInstance()!!.eighthColor
            )
            findViewById<ImageView>(R.id.dropdownImageView).setImageTint(
                FlyAkeedApp.getInstance()!!.eighthColor
            )
            findViewById<TextInputLayout>(R.id.tlEmailAdd).defaultHintTextColor =
                ContextCompat.getColorStateList(this, FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<EditText>(R.id.txtEmailAddress).setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.eighthColor
                )
            )
            // This is the EditText's own hint colour, separate from the TextInputLayout hint set
            // above. It uses thirtheenthColor, while the typed text uses eighthColor.
            findViewById<EditText>(R.id.txtEmailAddress).setHintTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.thirtheenthColor
                )
            )
            findViewById<CardView>(R.id.cardPassengerCompanies).setBackgroundTint(
                FlyAkeedApp.getInstance()!!.fifthColor
            )
            // The unlink button uses secondaryColorRes, the same as the account owner label, not
            // the eighthColor used by the other icons.
            findViewById<ImageButton>(R.id.btnUnlink).setImageTint(
                FlyAkeedApp.getInstance()!!.secondaryColorRes
            )
            findViewById<TextView>(R.id.tvwCompanyLabel).setTextColorRes(
                FlyAkeedApp.getInstance()!!.eighthColor
            )
            findViewById<CardView>(R.id.cardPassengerIdentification).setBackgroundTint(
                FlyAkeedApp.getInstance()!!.fifthColor
            )
            findViewById<TextView>(R.id.tvwIdentificationLabel).setTextColorRes(
                FlyAkeedApp.getInstance()!!.eighthColor
            )
            findViewById<TextView>(R.id.tvwAddPassportText).setTextColorRes(
                FlyAkeedApp.getInstance()!!.eighthColor
            )
            findViewById<TextInputLayout>(R.id.tlPassportNumber).defaultHintTextColor =
                ContextCompat.getColorStateList(this, FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<EditText>(R.id.txtPassportNumber).setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.eighthColor
                )
            )
            findViewById<TextInputLayout>(R.id.tlPassportExpiryDate).defaultHintTextColor =
                ContextCompat.getColorStateList(this, FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<EditText>(R.id.txtPassportExpiryDate).setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.eighthColor
                )
            )
            findViewById<TextInputLayout>(R.id.tlCountryPassport).defaultHintTextColor =
                ContextCompat.getColorStateList(this, FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<TextView>(R.id.tvwAddIdentificationText).setTextColorRes(
                FlyAkeedApp.getInstance()!!.eighthColor
            )
            findViewById<EditText>(R.id.txtCountryPassport).setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.eighthColor
                )
            )
            findViewById<TextInputLayout>(R.id.tlIdNumber).defaultHintTextColor =
                ContextCompat.getColorStateList(this, FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<EditText>(R.id.txtIdNumber).setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.eighthColor
                )
            )
            findViewById<TextInputLayout>(R.id.tlIdExpiryDate).defaultHintTextColor =
                ContextCompat.getColorStateList(this, FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<EditText>(R.id.txtIdExpiryDate).setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.eighthColor
                )
            )
            findViewById<TextInputLayout>(R.id.tlCountryIdentification).defaultHintTextColor =
                ContextCompat.getColorStateList(this, FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<EditText>(R.id.txtIdCountryIssuing).setTextColor(
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.eighthColor
                )
            )
            findViewById<CardView>(R.id.cardFrequentFlyer).setBackgroundTint(
                FlyAkeedApp.getInstance()!!.fifthColor
            )
            findViewById<TextView>(R.id.tvwFrequentFlyerLabel).setTextColorRes(
                FlyAkeedApp.getInstance()!!.eighthColor
            )
            findViewById<TextView>(R.id.tvwAddMembership).setTextColorRes(
                FlyAkeedApp.getInstance()!!.eighthColor
            )
            findViewById<ImageButton>(R.id.btnRemovePassenger).setImageTint(
                FlyAkeedApp.getInstance()!!.eighthColor
            )
            // The save button takes ninthColor, unlike the cards, which take fifthColor.
            findViewById<Button>(R.id.btnSavePassenger).setBackgroundTint(
                FlyAkeedApp.getInstance()!!.ninthColor
            )
        }
    }
}
