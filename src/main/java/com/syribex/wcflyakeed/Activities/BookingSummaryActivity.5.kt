package com.syribex.wcflyakeed.Activities

import android.text.TextUtils
import android.widget.TextView
import com.syribex.wcflyakeed.ApiModels.CheckVoucherResponse
import com.syribex.wcflyakeed.ApiModels.RecommendationResponse
import com.syribex.wcflyakeed.Classes.Enums
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.utils.toPriceFormat
import java.util.Locale

class BookingSummaryActivity : MyMainCompatActivity() {
    var isCheckedCreditCardPayment = false
    var isEsalPayment = false
    var isBankTransferPayment = false
    var strBook: String? = null
    var isUnavailableBooking = false
    var isNotBookable = false
    var isUseWalletFirst = false
    var strGrandTotalPrice: String? = null
    var strCurrency: String? = null
    var isNotOperational = false
    var isVoucherValid = false
    var creditCardSelected: CreditCards? = null
    var dGrandPrice = 0.0
    var dMainPriceWithoutDisc = 0.0
    private var isWalletAmountEnoughForTicketPrice = false
    private var recommendationResponse: RecommendationResponse? = null
    private var checkVoucherResponse: CheckVoucherResponse? = null

    /**
     * Works out the grand total from the discount of the chosen payment type and the voucher,
     * then shows the total and refreshes the book button.
     */
    fun setDiscountFromPaymentTypes() {

        // When the booking cannot go ahead, nothing is recalculated and the price labels keep
        // their earlier values.
        if (isUnavailableBooking || isNotBookable || isNotOperational)
            return

        // Starts from the undiscounted price on every call, so calling this again after the
        // payment type changes never stacks discounts.
        dGrandPrice = dMainPriceWithoutDisc

        var discountAmount = 0.0

        // Matches "SAR" in any letter case and swaps it for the localized label used in the book
        // button text below.
        if (!TextUtils.isEmpty(strCurrency)
            && strCurrency?.toUpperCase(Locale.ENGLISH) == "SAR"
        )
            strCurrency = getString(R.string.sar)

        // Without a recommendation there is no promo data, so only the currency label has changed.
        if (recommendationResponse == null)
            return

        // All display and button updates sit inside this block, so with no available promo the
        // total and the book button are left as they were.
        if (recommendationResponse?.data != null && recommendationResponse?.data?.promo != null
            && recommendationResponse?.data?.promo?.hasAvailablePromo() == true) {

            if (recommendationResponse?.data?.promo?.available_promo != null) {

                if (recommendationResponse?.data?.promo?.available_promo?.WALLET != null && isUseWalletFirst
                    && recommendationResponse?.data?.promo?.available_promo?.WALLET?.isNotEmpty() == true) {

                    val walletPromo = recommendationResponse?.data?.promo?.available_promo?.WALLET?.first()
                    // The total becomes the server's grossPrice whenever one is sent, and
                    // discountAmount records the wallet discount that card promos must beat.
                    val grossPrice = recommendationResponse?.data?.promo?.grossPrice ?: (0.0 - (walletPromo?.discountAmount ?: 0.0))
                    discountAmount = walletPromo?.discountAmount ?: 0.0

                    if (isUseWalletFirst) {

                        dGrandPrice = grossPrice
                    }
                }

                if (isCheckedCreditCardPayment && creditCardSelected != null) {

                    // Card promos are skipped when the wallet alone covers the ticket.
                    if (!isWalletAmountEnoughForTicketPrice) {

                        when (creditCardSelected?.cardType) {

                            Enums.CreditCardBrand.VISA -> {

                                if (recommendationResponse?.data?.promo?.available_promo?.VISA != null
                                    && (recommendationResponse?.data?.promo?.available_promo?.VISA?.size ?: 0) > 0
                                ) {
                                    val visaPromo = recommendationResponse?.data?.promo?.available_promo?.VISA?.first()
                                    // A card promo wins only if its discount is larger than the
                                    // wallet one, e.g. wallet 50 and VISA 30 keeps the wallet
                                    // price. Without the wallet discountAmount is 0, so any
                                    // positive card discount applies.
                                    if ((visaPromo?.discountAmount ?: 0.0) > discountAmount)
                                        dGrandPrice = recommendationResponse?.data?.promo?.grossPrice ?: (0.0 - (visaPromo?.discountAmount ?: 0.0))
                                }
                            }

                            Enums.CreditCardBrand.MASTERCARD -> {

                                if (recommendationResponse?.data?.promo?.available_promo?.MASTERCARD != null
                                    && recommendationResponse?.data?.promo?.available_promo?.MASTERCARD?.isNotEmpty() == true
                                ) {
                                    val mastercardPromo = recommendationResponse?.data?.promo?.available_promo?.MASTERCARD?.first()
                                    if ((mastercardPromo?.discountAmount ?: 0.0) > discountAmount)
                                        dGrandPrice = recommendationResponse?.data?.promo?.grossPrice ?: (0.0 - (mastercardPromo?.discountAmount ?: 0.0))
                                }
                            }

                            Enums.CreditCardBrand.MADA -> {

                                if (recommendationResponse?.data?.promo?.available_promo?.MADA != null
                                    && recommendationResponse?.data?.promo?.available_promo?.MADA?.isNotEmpty() == true
                                ) {
                                    val madaPromo = recommendationResponse?.data?.promo?.available_promo?.MADA?.first()
                                    if ((madaPromo?.discountAmount ?: 0.0) > discountAmount)
                                        dGrandPrice = recommendationResponse?.data?.promo?.grossPrice ?: (0.0 - (madaPromo?.discountAmount ?: 0.0))
                                }
                            }

                            Enums.CreditCardBrand.AMEX -> {

                                if (recommendationResponse?.data?.promo?.available_promo?.AMEX != null
                                    && recommendationResponse?.data?.promo?.available_promo?.AMEX?.isNotEmpty() == true
                                ) {
                                    val amexPromo = recommendationResponse?.data?.promo?.available_promo?.AMEX?.first()
                                    if ((amexPromo?.discountAmount ?: 0.0) > discountAmount)
                                        dGrandPrice = recommendationResponse?.data?.promo?.grossPrice ?: (0.0 - (amexPromo?.discountAmount ?: 0.0))
                                }
                            }

                            else -> {
                            }
                        }
                    }
                }

                if (recommendationResponse?.data?.promo?.available_promo?.SADAD != null && isEsalPayment
                    && recommendationResponse?.data?.promo?.available_promo?.SADAD?.isNotEmpty() == true) {

                    val sadadPromo = recommendationResponse?.data?.promo?.available_promo?.SADAD?.first()
                    // The SADAD price is set whatever the wallet discount is.
                    dGrandPrice = recommendationResponse?.data?.promo?.grossPrice ?: (0.0 - (sadadPromo?.discountAmount ?: 0.0))
                    if ((sadadPromo?.discountAmount ?: 0.0) > discountAmount)
                        dGrandPrice = recommendationResponse?.data?.promo?.grossPrice ?: (0.0 - (sadadPromo?.discountAmount ?: 0.0))
                }

                if (recommendationResponse?.data?.promo?.available_promo?.BANK != null && isBankTransferPayment
                    && recommendationResponse?.data?.promo?.available_promo?.BANK?.isNotEmpty() == true) {

                    val bankPromo = recommendationResponse?.data?.promo?.available_promo?.BANK?.first()
                    if ((bankPromo?.discountAmount ?: 0.0) > discountAmount)
                        dGrandPrice = recommendationResponse?.data?.promo?.grossPrice ?: (0.0 - (bankPromo?.discountAmount ?: 0.0))
                }
            }

            // The voucher only applies inside the promo branch, after the payment-type price is
            // chosen.
            if (isVoucherValid && checkVoucherResponse != null) {

                val discount = checkVoucherResponse!!.data.data.discount

                findViewById<TextView>(R.id.tvwVoucherDiscount)!!.text = "- " + discount.toPriceFormat() + " " + FlyAkeedApp.getInstance()!!.defaultCurrency!!.getCodeTranslated(this)

                // The voucher is subtracted from the chosen price, e.g. 900.0 - 100.0 formats as
                // the total for 800.
                strGrandTotalPrice = (dGrandPrice - checkVoucherResponse!!.data.data.discount).toPriceFormat()
            } else
                strGrandTotalPrice = dGrandPrice.toPriceFormat()

            findViewById<TextView>(R.id.tvwTotalPrice)!!.text = strGrandTotalPrice
            strBook = getString(R.string.book, strGrandTotalPrice + " " + strCurrency)
            // Runs last so the button check sees the updated strBook and total.
            validateBookAndPayButton()
        }
    }

}
