package com.syribex.wcflyakeed.ui.booking_details

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.syribex.wcflyakeed.Activities.AkeedCareActivity
import com.syribex.wcflyakeed.Activities.MyMainCompatActivity
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.UserProfile
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setImageTint
import java.util.Locale

/**
 * Quick-booking settings screen, covering time ranges, cabin, stops, duration and payment choice.
 * Card and Esal payment are mutually exclusive, and the guards below keep at least one way to pay
 * selected.
 */
class QuickBookingDetailsActivity : MyMainCompatActivity() {

    /**
     * A value of 0.0 means no wallet balance, and the payment guards switch their rules on this
     * exact value.
     */
    private var dWalletPoints = 0.0
    private var hasUseWalletFirst = false
    private var isCheckedCreditCardPayment = false
    private var isEsalPayment = false
    /**
     * Read by the payment guards and the wallet-first reset, but never set in this block.
     */
    private var isWalletAmountEnoughForTicketPrice = false
    private var isUseWalletFirst = false
    private var loggedUser: LoginOtpResponse.User? = null

    private var corporateSelected: UserProfile.CorpAccount? = null
    private var purposeSelected: UserProfile.PurposeType? = null

    // Set up when the activity is constructed
    private val saveChangesOnClickListener: View.OnClickListener

    /**
     * Wires every control on the screen and, when the user has corporate accounts, picks default
     * corporate and purpose selections.
     */
    private fun initializeUI() {
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackPressed() }

        // The overload that takes a flags argument exists from API 24. Older devices fall back to
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            findViewById<TextView>(R.id.tvwAkeedCareContact).setText(
                Html.fromHtml(
                    getString(R.string.should_you_have_any_questions),
                    Html.FROM_HTML_MODE_LEGACY
                )
            )
        } else {
            findViewById<TextView>(R.id.tvwAkeedCareContact).setText(
                Html.fromHtml(
                    getString(
                        R.string.should_you_have_any_questions
                    )
                )
            )
        }

        // Themes other than FLYAKEED replace the resource text set above with a copy recoloured
        // from the app's secondary and eighth colors.
        if (FlyAkeedApp.instance!!
                .appColorTheme !== AppTheme.FLYAKEED
        ) {
            // For an opaque color, toHexString yields eight digits, such as "FF112233", which
            // parseColor reads as #AARRGGBB. A leading zero nibble would shorten the string to
            // fewer than eight digits.
            val colorWhite: Int = Color.parseColor(
                "#" + Integer.toHexString(
                    ContextCompat.getColor(
                        this,
                        FlyAkeedApp.instance!!.secondaryColorRes
                    )
                ).uppercase(
                    Locale.getDefault()
                )
            )
            val colorWhiteBG: Int = Color.parseColor(
                "#" + Integer.toHexString(
                    ContextCompat.getColor(
                        this,
                        FlyAkeedApp.instance!!.eighthColor
                    )
                ).uppercase(
                    Locale.getDefault()
                )
            )

            // Drops the alpha byte for the HTML font color. For example, 0xFF112233 and 0xFFFFFF
            // gives 0x112233, which formats as "#112233". %06X pads to six digits, so 0x0000FF
            // becomes "#0000FF".
            val colorNoAlpha: String = String.format("#%06X", 0xFFFFFF and colorWhiteBG)
            val customText: String =
                "<string><font color=" + colorNoAlpha + ">Should you have any questions with regards to your bookings and payment, you can contact</font> <b><u><font color=" + colorWhite + ">AkeedCare Customer Support.</font></u></b></string>"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                findViewById<TextView>(R.id.tvwAkeedCareContact).setText(
                    Html.fromHtml(
                        customText,
                        Html.FROM_HTML_MODE_LEGACY
                    )
                )
            } else {
                findViewById<TextView>(R.id.tvwAkeedCareContact).setText(
                    Html.fromHtml(
                        customText
                    )
                )
            }
        }

        findViewById<TextView>(R.id.tvwAkeedCareContact).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                val intent: Intent =
                    Intent(this@QuickBookingDetailsActivity, AkeedCareActivity::class.java)
                startActivity(intent)
            }
        })

        findViewById<Button>(R.id.btnSaveChangesBooking).setOnClickListener(saveChangesOnClickListener)

        findViewById<ImageView>(R.id.imgCvvInfo).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                FlyAkeedApp.instance!!
                    .showToolTip(view, getString(R.string.cvv_info), this@QuickBookingDetailsActivity)
            }
        })

        findViewById<RelativeLayout>(R.id.relDepartureTimeFrom).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The third flag is false for departure rows and true for return rows. The fourth
                // is true for the From row and false for the To row.
                displayTimeRangeBottomView(
                    findViewById<TextView>(R.id.tvwDepartureTimeRangeFrom),
                    findViewById<TextView>(R.id.tvwDepartureTimeRangeTo),
                    false,
                    true
                )
            }
        })

        findViewById<RelativeLayout>(R.id.relDepartureTimeTo).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                displayTimeRangeBottomView(
                    findViewById<TextView>(R.id.tvwDepartureTimeRangeFrom),
                    findViewById<TextView>(R.id.tvwDepartureTimeRangeTo),
                    false,
                    false
                )
            }
        })

        findViewById<RelativeLayout>(R.id.relReturnTimeFrom).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                displayTimeRangeBottomView(
                    findViewById<TextView>(R.id.tvwReturnTimeRangeFrom),
                    findViewById<TextView>(R.id.tvwReturnTimeRangeTo),
                    true,
                    true
                )
            }
        })

        findViewById<RelativeLayout>(R.id.relReturnTimeTo).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                displayTimeRangeBottomView(
                    findViewById<TextView>(R.id.tvwReturnTimeRangeFrom),
                    findViewById<TextView>(R.id.tvwReturnTimeRangeTo),
                    true,
                    false
                )
            }
        })

        findViewById<RelativeLayout>(R.id.relCabinQuickBook).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                displayCabinsBottomDialog()
            }
        })

        findViewById<RelativeLayout>(R.id.relStops).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                displayMaxStopsBottomView()
            }
        })

        findViewById<RelativeLayout>(R.id.relMaxDuration).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                displayDurationTimeRangeBottomView()
            }
        })

        findViewById<Button>(R.id.btnCancelQuickBooking).setOnClickListener(
            CancelQuickBookingClickListener(this)
        )

        findViewById<ImageView>(R.id.imgInfo).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                displayTotalSummary()
            }
        })

        findViewById<Button>(R.id.btnEditCreditCard).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                goToCreditCardList()
            }
        })

        findViewById<EditText>(R.id.txtCvc).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit to the CVC clears a previously shown error and refreshes the
                // save-changes state.
                findViewById<TextInputLayout>(R.id.tlCvc).isErrorEnabled = false
                findViewById<TextInputLayout>(R.id.tlCvc).error = null
                displaySaveChanges()
            }
        })

        findViewById<RelativeLayout>(R.id.relCardInfo).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                goToCreditCardList()
            }
        })

        findViewById<RelativeLayout>(R.id.relCreditCardPayment).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Row taps go through the checkbox handler, so its guards and the mutual exclusion
                // still apply.
                findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
            }
        })

        findViewById<RelativeLayout>(R.id.relEsalPaymentModify).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                findViewById<ImageButton>(R.id.cbEsalModify).callOnClick()
            }
        })

        findViewById<ImageButton>(R.id.cbCreditCard).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                // Keep the only remaining payment method from being unchecked
                if (dWalletPoints == 0.0) {
                    // With no wallet balance, the card can only be unchecked if Esal is selected
                    // or the wallet alone covers the price.
                    if (isCheckedCreditCardPayment && !isEsalPayment && !isWalletAmountEnoughForTicketPrice) {
                        return
                    }
                } else {
                    // With a balance, unchecking is refused when the card is the last method and
                    // use-wallet-first is off.
                    if (findViewById<Switch>(R.id.switchUseWalletFirst).isChecked == false && isCheckedCreditCardPayment && !isEsalPayment) {
                        return
                    }
                }

                isCheckedCreditCardPayment = !isCheckedCreditCardPayment
                if (isCheckedCreditCardPayment) {
                    findViewById<ImageButton>(R.id.cbCreditCard).setImageDrawable(
                        ContextCompat.getDrawable(
                            this@QuickBookingDetailsActivity,
                            R.drawable.ic_checkbox_circle_filled
                        )
                    )
                    if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                        findViewById<ImageButton>(R.id.cbCreditCard).setImageTint(
                            FlyAkeedApp.instance!!.secondaryColorRes
                        )
                    }
                    findViewById<RelativeLayout>(R.id.relCreditCardPaymentType).setVisibility(View.VISIBLE)

                    // Card and Esal cannot both be selected, so checking the card unchecks Esal
                    // through Esal's own click handler. The card flag is already true at this
                    // point, so Esal's guard lets the uncheck through, and Esal's uncheck path
                    // never clicks the card back, so this cannot loop.
                    if (isEsalPayment) {
                        findViewById<ImageButton>(R.id.cbEsalModify).callOnClick()
                    }

                } else {
                    findViewById<RelativeLayout>(R.id.relCreditCardPaymentType).setVisibility(View.GONE)

                    findViewById<ImageButton>(R.id.cbCreditCard).setImageTintList(null)
                    findViewById<ImageButton>(R.id.cbCreditCard).setImageDrawable(
                        ContextCompat.getDrawable(
                            this@QuickBookingDetailsActivity,
                            R.mipmap.ic_unchecked
                        )
                    )

                }

                // Runs after the flag and icon updates so it sees the new payment selection.
                displaySaveChanges()

                // When the wallet alone covers the price, choosing a card or Esal turns
                // use-wallet-first off. Setting isChecked runs the switch listener only when the
                // value actually changes.
                if (isWalletAmountEnoughForTicketPrice) {
                    if (findViewById<Switch>(R.id.switchUseWalletFirst).isChecked) {
                        findViewById<Switch>(R.id.switchUseWalletFirst).isChecked = false
                    }
                }
                // Revalidates last, after the wallet-first switch may have been turned off above.
                validateSaveChangesButton()
            }
        })

        findViewById<ImageButton>(R.id.cbEsalModify).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                // Keep the only remaining payment method from being unchecked
                if (dWalletPoints == 0.0) {
                    if (isEsalPayment && !isCheckedCreditCardPayment && !isWalletAmountEnoughForTicketPrice) {
                        return
                    }
                } else {
                    if (findViewById<Switch>(R.id.switchUseWalletFirst).isChecked == false && isCheckedCreditCardPayment == false && isEsalPayment) {
                        return
                    }
                }

                isEsalPayment = !isEsalPayment
                if (isEsalPayment) {
                    findViewById<ImageButton>(R.id.cbEsalModify).setImageDrawable(
                        ContextCompat.getDrawable(
                            this@QuickBookingDetailsActivity,
                            R.drawable.ic_checkbox_circle_filled
                        )
                    )
                    if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                        findViewById<ImageButton>(R.id.cbEsalModify).setImageTint(
                            FlyAkeedApp.instance!!.secondaryColorRes
                        )
                    }

                    // Mirror of the card handler. The Esal flag is set before this call, so the
                    // card's guard cannot block the uncheck.
                    if (isCheckedCreditCardPayment) {
                        findViewById<ImageButton>(R.id.cbCreditCard).callOnClick()
                    }
                } else {
                    findViewById<ImageButton>(R.id.cbEsalModify).setImageTintList(null)
                    findViewById<ImageButton>(R.id.cbEsalModify).setImageDrawable(
                        ContextCompat.getDrawable(
                            this@QuickBookingDetailsActivity,
                            R.mipmap.ic_unchecked
                        )
                    )
                }

                displaySaveChanges()

                if (isWalletAmountEnoughForTicketPrice) {
                    if (findViewById<Switch>(R.id.switchUseWalletFirst).isChecked) {
                        findViewById<Switch>(R.id.switchUseWalletFirst).isChecked = false
                    }
                }
                validateSaveChangesButton()
            }
        })

        findViewById<Switch>(R.id.switchUseWalletFirst).setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton, b: Boolean) {
                // Toggles are ignored unless the wallet-first option is enabled for this booking,
                // and in that case isUseWalletFirst keeps its old value.
                if (hasUseWalletFirst) {
                    isUseWalletFirst = b

                    // Re-check whether the wallet covers the max price
                    checkIfWalletIsEnoughForMaxPrice(b)

                    displaySaveChanges()
                }
            }
        })

        findViewById<RelativeLayout>(R.id.relPaymentHeaderModify).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Flips the switch programmatically, so the change still goes through the
                // checked-change listener above.
                findViewById<Switch>(R.id.switchUseWalletFirst).isChecked =
                    !findViewById<Switch>(R.id.switchUseWalletFirst).isChecked
            }
        })

        // Defaults to the first corporate account. A null or empty list leaves corporateSelected
        // unchanged, which is null on a fresh activity.
        if (loggedUser?.userProfile?.data?.corp_accounts != null && loggedUser?.userProfile?.data?.corp_accounts!!.size > 0) {
            corporateSelected = loggedUser?.userProfile?.data?.corp_accounts!!.get(0)
            // Takes the first business purpose of that account. If it has none, purposeSelected is
            // left as it was.
            if (loggedUser?.userProfile?.data?.corp_accounts!!.get(0).business_purpose_type != null && loggedUser?.userProfile?.data?.corp_accounts!!.get(0).business_purpose_type!!.size > 0) {
                purposeSelected = loggedUser?.userProfile?.data?.corp_accounts!!.get(0).business_purpose_type!!.get(
                    0
                )
            }
        }
    }
}
