package com.syribex.wcflyakeed.Activities

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syribex.wcflyakeed.ApiModels.CheckVoucherResponse
import com.syribex.wcflyakeed.ApiModels.RecommendationResponse
import com.syribex.wcflyakeed.Classes.Enums
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.utils.toPriceFormat

/**
 * Screen state read when building the fare breakdown sheet; the fields below decide which rows
 * appear, how they are labelled and which promo is shown.
 */
class BookingSummaryActivity : MyMainCompatActivity() {

    // Flight Info

    private var strPassengers: String = ""
    private var recommendationResponse: RecommendationResponse? = null
    var strCurrency: String = ""
    private var nAdults: Int = 0
    private var nChildren: Int = 0
    private var nInfants: Int = 0

    var isBankTransferPayment: Boolean = false
    var isEsalPayment: Boolean = false
    var isCheckedCreditCardPayment: Boolean = false

    /**
     * Used here only to recompute the shown total when a voucher applies; otherwise the caller's
     * totalAmt is shown unchanged.
     */
    var dGrandPrice: Double = 0.00
    private var isDomesticFlight: Boolean = false
    /**
     * Gates the wallet promo. It is the only source that sets the amount the other promos must
     * beat.
     */
    var isUseWalletFirst: Boolean = false

    var isVoucherValid: Boolean = false
    private var checkVoucherResponse: CheckVoucherResponse? = null

    var creditCardSelected: CreditCards? = null

    var isRoundTrip: Boolean = false

    /**
     * A method to display total price summary for all fees
     */
    fun displayTotalSummary(
        baseFare: String,
        taxAmount: String,
        serviceFees: String,
        totalAmt: String
    ) {

        val mBottomSheetDialog = BottomSheetDialog(this@BookingSummaryActivity)
        val mBottomSheetView: View =
            layoutInflater.inflate(R.layout.bottom_flight_total_summary, null)
        mBottomSheetDialog.setContentView(mBottomSheetView)

        val tlFeesTable = mBottomSheetView.findViewById<TableLayout>(R.id.tlFeesTable)
        val mTvwTripTotal = mBottomSheetView.findViewById<TextView>(R.id.tvwTripTotal)
        val mTvwTripTotalText = mBottomSheetView.findViewById<TextView>(R.id.tvwTripTotalText)
        val mBtnDoneSummary = mBottomSheetView.findViewById<Button>(R.id.btnDoneSummary)

        mTvwTripTotal.text = totalAmt

        // Set click listener for the "Done" button that closes the fare breakdown dialog
        mBtnDoneSummary.setOnClickListener { mBottomSheetDialog.dismiss() }

        // Change total label if it's a round trip
        if (isRoundTrip) {
            mTvwTripTotalText.text = getString(R.string.roundtrip_total)
        }

        // Remove views inside the table if there is any
        tlFeesTable.removeAllViews()

        // Infants count towards the plural check, so one adult with one infant gives 2 and the
        // plural label.
        val mnPax = nAdults + nChildren + nInfants
        // Add views to display fees info

        // 1. Base Fare Amount
        val llBaseFares: RelativeLayout = LayoutInflater.from(this@BookingSummaryActivity)
            .inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwFeeLabel1: TextView = llBaseFares.findViewById(R.id.tvwFeeLabel)
        val tvwFeeAmount1: TextView = llBaseFares.findViewById(R.id.tvwFeeAmount)
        tvwFeeLabel1.text =
            getString(R.string.ticket_price) + " (" + strPassengers + ")"
        // Any count above one switches the singular label to the plural one.
        if (mnPax > 1) {
            tvwFeeLabel1.text =
                getString(R.string.tickets_price) + "(" + strPassengers + ")"
        }
        tvwFeeAmount1.text = baseFare

        // 2. Taxes Amount
        val llTaxFees: RelativeLayout = LayoutInflater.from(this@BookingSummaryActivity)
            .inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwFeeLabel2: TextView = llTaxFees.findViewById(R.id.tvwFeeLabel)
        val tvwFeeAmount2: TextView = llTaxFees.findViewById(R.id.tvwFeeAmount)
        tvwFeeLabel2.text = getString(R.string.taxes)
        // Domestic flights label the tax row as VAT; the amount stays taxAmount either way.
        if (isDomesticFlight) {
            tvwFeeLabel2.text = getString(R.string.vat)
        }
        tvwFeeAmount2.text = taxAmount

        // 3. Service Fee
        val llServiceFees: RelativeLayout = LayoutInflater.from(this@BookingSummaryActivity)
            .inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwFeeLabel3: TextView = llServiceFees.findViewById(R.id.tvwFeeLabel)
        val tvwFeeAmount3: TextView = llServiceFees.findViewById(R.id.tvwFeeAmount)
        tvwFeeLabel3.text = getString(R.string.service_fee)
        tvwFeeAmount3.text = serviceFees

        // 4. Voucher Discount
        val llVoucherDiscount: RelativeLayout = LayoutInflater.from(this@BookingSummaryActivity)
            .inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwFeeLabel4: TextView = llVoucherDiscount.findViewById(R.id.tvwFeeLabel)
        val tvwFeeAmount4: TextView = llVoucherDiscount.findViewById(R.id.tvwFeeAmount)
        tvwFeeLabel4.text = getString(R.string.voucher_discount)

        //  5. Promotion Discount
        val llWalletDiscount: RelativeLayout = LayoutInflater.from(this@BookingSummaryActivity)
            .inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwFeeLabel5: TextView = llWalletDiscount.findViewById(R.id.tvwFeeLabel)
        val tvwFeeAmount5: TextView = llWalletDiscount.findViewById(R.id.tvwFeeAmount)
        tvwFeeLabel5.text = getString(R.string.promotion_discount)

        // 6. Booking Fee
        val llBookingFees: RelativeLayout = LayoutInflater.from(this@BookingSummaryActivity)
            .inflate(R.layout.bottom_flight_fee_layout_row, null) as RelativeLayout
        val tvwFeeLabel6: TextView = llBookingFees.findViewById(R.id.tvwFeeLabel)
        val tvwFeeAmount6: TextView = llBookingFees.findViewById(R.id.tvwFeeAmount)
        tvwFeeLabel6.text = getString(R.string.booking_fees)
        tvwFeeAmount6.text = "0 " + strCurrency

        // Rows appear in insertion order: base fare, taxes and service fee always, then voucher
        // and promo only when they apply.
        tlFeesTable.addView(llBaseFares)
        tlFeesTable.addView(llTaxFees)
        tlFeesTable.addView(llServiceFees)

        // Only the voucher lowers the shown total. For example, dGrandPrice 1000.0 and discount
        // 150.0 show 850.0 before formatting.
        if (isVoucherValid && checkVoucherResponse != null) {
            val discount = checkVoucherResponse!!.data.data.discount
            tvwFeeAmount4.text = "- " + toPriceFormat(discount) + " " + strCurrency
            tlFeesTable.addView(llVoucherDiscount)

            mTvwTripTotal.text = (toPriceFormat(dGrandPrice - checkVoucherResponse!!.data.data.discount)) + " " + strCurrency
        }

        // Promo related layout
        if ((recommendationResponse?.getData()?.getPromo()?.hasAvailablePromo() == true)) {

            // Wallet discount that the other promos have to beat
            var dFinalSelectedDiscount = 0.0
            val available_promo =
                recommendationResponse?.getData()?.getPromo()?.getAvailable_promo()
            var bPromoSelected = false

            // Promo Discount
            if (available_promo?.getWALLET() != null && this.isUseWalletFirst && !available_promo.getWALLET().isEmpty()) {
                // A null entry or a null amount falls back to 0.0. The wallet row is still shown
                // in that case, with a zero amount.
                dFinalSelectedDiscount = available_promo.getWALLET().first()?.getDiscountAmount() ?: 0.0
                val total = "- " + toPriceFormat(dFinalSelectedDiscount) + " " + strCurrency
                // Each selected source appends its own suffix to whatever label text is already
                // there.
                tvwFeeLabel5.text = (tvwFeeLabel5.text.toString() + " (" + "wallet" + ")")
                tvwFeeAmount5.text = total
                bPromoSelected = true
            }

            // Card promos need both the card payment flag and a selected card. Their brand decides
            // which list is read.
            if (this.isCheckedCreditCardPayment && creditCardSelected != null) {

                when (creditCardSelected?.getCardType()) {
                    Enums.CreditCardBrand.VISA -> {
                        if (available_promo?.getVISA() != null) {
                            if (!available_promo.getVISA().isEmpty()) {
                                // Use the first promo if it beats the current discount
                                val visaPromo = available_promo.getVISA().first()?.getDiscountAmount() ?: 0.0
                                val visaTotal =
                                    "- " + toPriceFormat(visaPromo) + " " + strCurrency

                                // The comparison is strict, so on a tie the wallet promo keeps its
                                // amount. A fallback of 0.0 can never win here.
                                if (visaPromo > dFinalSelectedDiscount) {
                                    tvwFeeAmount5.text = visaTotal
                                    tvwFeeLabel5.text =
                                        (tvwFeeLabel5.text.toString() + " (" + "visa" + ")")
                                    bPromoSelected = true
                                }
                            }
                        }
                    }

                    Enums.CreditCardBrand.MASTERCARD -> {
                        if (available_promo?.getMASTERCARD() != null) {
                            if (!available_promo.getMASTERCARD().isEmpty()) {
                                // Use the first promo if it beats the current discount
                                val mastercardPromo =
                                    available_promo.getMASTERCARD().first()?.getDiscountAmount() ?: 0.0
                                val mastercardTotal =
                                    "- " + toPriceFormat(mastercardPromo) + " " + strCurrency

                                if (mastercardPromo > dFinalSelectedDiscount) {
                                    tvwFeeAmount5.text = mastercardTotal
                                    tvwFeeLabel5.text =
                                        (tvwFeeLabel5.text.toString() + " (" + "mastercard" + ")")
                                    bPromoSelected = true
                                }
                            }
                        }
                    }

                    Enums.CreditCardBrand.MADA -> {
                        if (available_promo?.getMADA() != null) {
                            if (!available_promo.getMADA().isEmpty()) {
                                // Use the first promo if it beats the current discount
                                val madaPromo =
                                    available_promo.getMADA().first()?.getDiscountAmount() ?: 0.0
                                val madaTotal =
                                    "- " + toPriceFormat(madaPromo) + " " + strCurrency

                                if (madaPromo > dFinalSelectedDiscount) {
                                    tvwFeeAmount5.text = madaTotal
                                    tvwFeeLabel5.text =
                                        (tvwFeeLabel5.text.toString() + " (" + "mada" + ")")
                                    bPromoSelected = true
                                }
                            }
                        }
                    }

                    Enums.CreditCardBrand.AMEX -> {
                        if (available_promo?.getAMEX() != null) {
                            if (!available_promo.getAMEX().isEmpty()) {
                                // Use the first promo if it beats the current discount
                                val amexPromo = available_promo.getAMEX().first()?.getDiscountAmount() ?: 0.0
                                val amexTotal = "- " + toPriceFormat(amexPromo) + " " + strCurrency

                                if (amexPromo > dFinalSelectedDiscount) {
                                    tvwFeeAmount5.text = amexTotal
                                    tvwFeeLabel5.text =
                                        (tvwFeeLabel5.text.toString() + " (" + "amex" + ")")
                                    bPromoSelected = true
                                }
                            }
                        }
                    }

                    else -> {}
                }

            }

            // The SADAD promo only applies when isEsalPayment is set.
            if (available_promo?.getSADAD() != null && this.isEsalPayment) {
                if (!available_promo.getSADAD().isEmpty()) {
                    // Use the first promo if it beats the current discount
                    val sadadPromo = available_promo.getSADAD().first()?.getDiscountAmount() ?: 0.0
                    val sadadTotal = "- " + toPriceFormat(sadadPromo) + " " + strCurrency

                    if (sadadPromo > dFinalSelectedDiscount) {
                        tvwFeeAmount5.text = sadadTotal
                        tvwFeeLabel5.text = (tvwFeeLabel5.text.toString() + " (" + "sadad" + ")")
                        bPromoSelected = true
                    }
                }
            }

            // The bank promo only applies when isBankTransferPayment is set.
            if (available_promo?.getBANK() != null && this.isBankTransferPayment) {
                if (!available_promo.getBANK().isEmpty()) {
                    // Use the first promo if it beats the current discount
                    val bankPromo = available_promo.getBANK().first()?.getDiscountAmount() ?: 0.0
                    val bankTotal = "- " + toPriceFormat(bankPromo) + " " + strCurrency

                    if (bankPromo > dFinalSelectedDiscount) {
                        tvwFeeAmount5.text = bankTotal
                        tvwFeeLabel5.text = (tvwFeeLabel5.text.toString() + " (" + "bank" + ")")
                        bPromoSelected = true
                    }
                }
            }

            // The promo row is added only if some source was selected. It changes the breakdown
            // but not the shown total.
            if (bPromoSelected) {
                tlFeesTable.addView(llWalletDiscount)
            }
        }

        // Open the bottom sheet fully expanded
        mBottomSheetDialog.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog)
                .findViewById<FrameLayout>(com.syribex.wcflyakeed.R.id.design_bottom_sheet)
            // The sheet container is looked up only once the dialog is showing. Without forcing
            // STATE_EXPANDED, tall content could open partly collapsed. If the container is not
            // found, the default state is kept.
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // Show the bottom sheet dialog
        mBottomSheetDialog.show()

    }


}
