/*
 * Models a wallet transaction response as an error flag, a list of entries and an optional payment
 * method. Each Data entry holds the raw string fields and derives display text, amounts and yes/no
 * classifications from them. The kind checks read wallet_transaction first and fall back to
 * payment_type only for the purchase, ticket and reservation kinds. The payment checks read
 * gateway through a private getter that turns null into an empty string. Some helpers need an
 * Android Context for localized strings, and bankName reads the app-wide language flag.
 */
package com.syribex.wcflyakeed.ApiModels

import android.content.Context
import android.text.TextUtils
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib

class WalletTransactions {
    var error = false
    var data = arrayListOf<Data>()
    var payment_method : SubscriptionListResponse.PaymentMethods? =null
    /**
     * Because Data is an inner class, each entry keeps a reference to its WalletTransactions and
     * can only be created through an outer instance.
     */
    inner class Data{
        var payment_id: String?=null
        var wallet_status: String?=null
        var remarks: String?=null
        /**
         * The getter turns a stored null into "", so readers never see null even though the type
         * is nullable.
         */
        var expiration_date: String?=null
            get() = field?:""
        var date_created: String?=null
        var bookingid: String?=null
        var flight_type: String?=null
            get() = field?:""
        var payment_type: String?=null
        var payment_status: String?=""
        var date_created_tz: String?=null
        var type: String?=null
        var cc_details: PointsHistoryResponse.CcDetails?=null
        var wallet_transaction: String?=""
        /**
         * Returns wallet_transaction, or "" when that field is null or empty.
         */
        val walletTransaction: String
            get() {
                var transaction = ""
                if(!TextUtils.isEmpty(wallet_transaction)){
                    transaction = wallet_transaction?:""
                }
                return  transaction
            }
        /**
         * A stored null reads as "0", but the default "" is returned as is, so an unset count
         * reads as "".
         */
        var adult: String?=""
            get() = field?:"0"
        var children: String?=""
            get() = field?:"0"
        var infant: String?=""
            get() = field?:"0"
        var currency: String?=null
        var from: String?=null
        var to: String?=null
        var userid: String?=null
        /**
         * A null amount reads as "0", while the default "" stays "". formattedAmount treats both
         * as 0.0.
         */
        var amount: String? = ""
            get() {
                return field?:"0"
            }
        var is_free: String?=null
        var booking_flight_type: String?=null
        var airline_br: String?=null
        var gateway: String?=null
        var gateway_status: String?=null
        var campaignid: String?=null
        var campaign_name: String? = ""
            get() = field ?: ""

        var bank_transfer_id: String?=null
        var bank_name: String?=null
        var bank_name_ar: String?=null

        /**
         * Uses the timestamp that SystemLib builds from date_created_tz when that field is
         * present, and otherwise the raw date_created.
         */
        val dateCreatedStamp: String?
            get() = if(!TextUtils.isEmpty(date_created_tz)) SystemLib.generateTimeStamp(date_created_tz) else date_created

        /**
         * A non-empty wallet_transaction decides the result by itself. For example,
         * wallet_transaction "ticket" with payment_type "wallet_add" gives false.
         */
        fun isWalletPurchaseTransaction(): Boolean{
            return if(!TextUtils.isEmpty(wallet_transaction)){
                wallet_transaction.equals("purchase", true)
            }else{
                if(!TextUtils.isEmpty(payment_type)){
                    (payment_type?:"").equals("wallet_add", true)
                } else false
            }
        }

        fun isTicketTransaction(): Boolean{
            return if(!TextUtils.isEmpty(wallet_transaction)){
                wallet_transaction.equals("ticket", true)
            }else{
                if(!TextUtils.isEmpty(payment_type)){
                    (payment_type?:"").equals("ticket", true)
                } else false
            }
        }

        /**
         * Accepts two spellings in wallet_transaction, but only "reservation" in payment_type.
         */
        fun isHotelReservationTransaction(): Boolean{
            return if(!TextUtils.isEmpty(wallet_transaction)){
                wallet_transaction.equals("hotel_reservation", true) || wallet_transaction.equals("reservation", true)
            }else{
                if(!TextUtils.isEmpty(payment_type)){
                    (payment_type?:"").equals("reservation", true)
                } else false
            }
        }

        /**
         * Unlike the three checks above, this check and the four after it have no payment_type
         * fallback, so an empty wallet_transaction always gives false.
         */
        fun isPromoTransaction(): Boolean{
            return if(!TextUtils.isEmpty(wallet_transaction)){
                wallet_transaction.equals("promo", true)
            } else false
        }

        fun isDeductTransaction(): Boolean{
            return if(!TextUtils.isEmpty(wallet_transaction)){
                wallet_transaction.equals("deduct", true)
            } else false
        }

        fun isMembershipTransaction(): Boolean{
            return if(!TextUtils.isEmpty(wallet_transaction)){
                wallet_transaction.equals("membership", true)
            } else false
        }

        fun isTicketCancellationTransaction(): Boolean{
            return if(!TextUtils.isEmpty(wallet_transaction)){
                wallet_transaction.equals("ticket_cancellation", true)
            } else false
        }

        fun isAkeedMilesTransaction(): Boolean{
            return if(!TextUtils.isEmpty(wallet_transaction)){
                wallet_transaction.equals("akeed_miles", true)
            } else false
        }

        /**
         * Matches type without regard to case. A null or empty type makes both this check and
         * isAddWallet false.
         */
        fun isDeductWallet(): Boolean{
            return if(!TextUtils.isEmpty(type)) type.equals("sub", true) else false
        }

        fun isAddWallet(): Boolean{
            return if(!TextUtils.isEmpty(type)) type.equals("add", true) else false
        }

        val formattedAmount: String
            get() {
                val dAmount = if(!TextUtils.isEmpty(amount)) amount!!.toDouble() else 0.0
                return SystemLib.priceFormatWithDecimals.format(dAmount)
            }

        val bankName: String?
            get() = if(!FlyAkeedApp.getInstance()!!.isEnglish
                && !TextUtils.isEmpty(bank_name_ar)) bank_name_ar else bank_name

        fun getWalletTransactionStatus(mContext: Context): String?{
            // Matching is case-sensitive here, unlike the is* checks. "cancel" and "cancelled"
            // both map to the cancelled string. Any other status, including null, is returned
            // unchanged.
            return when(wallet_status){
                "active"-> mContext.getString(R.string.success)
                "cancel"-> mContext.getString(R.string.cancelled)
                "waiting"-> mContext.getString(R.string.pending)
                "processing"-> mContext.getString(R.string.processing)
                "cancelled"-> mContext.getString(R.string.cancelled)
                "declined"-> mContext.getString(R.string.declined)
                else -> wallet_status
            }
        }

        fun getWalletFlightType(mContext: Context): String {
            var value = ""
            if(!TextUtils.isEmpty(flight_type)){
                // "all" yields an empty label, and any value other than "local" or "all" is shown
                // as international. A null or empty flight_type also yields "".
                when(flight_type?:""){
                    "local"-> value = mContext.getString(R.string.domestic_flights_only)
                    "all"-> value = ""
                    else -> value = mContext.getString(R.string.international_flights_only)
                }
            }
            return value
        }

        fun getBookingFlightType(mContext: Context): String {
            val bookingFlightType = booking_flight_type ?: ""
            var value = ""
            if(bookingFlightType.length>0){
                when(bookingFlightType){
                    "local"-> value = mContext.getString(R.string.domestic_flights_only)
                    "all"-> value = ""
                    else -> value = mContext.getString(R.string.international_flights_only)
                }
            }else{
                value = bookingFlightType
            }
            return value
        }

        val passengerCount: Int
            get() {
                val adult = adult
                val children = children
                val infant = infant
                 var passenger = 0
                // The total is computed only when all three counts are non-empty. For example,
                // "2", "1", "0" gives 3, while "2", "", "0" gives 0. toInt throws on non-numeric
                // text.
                if(adult!=null && children!=null && infant!=null){
                    if(adult.length>0 && children.length>0 && infant.length>0){
                        passenger = adult.toInt() + children.toInt() + infant.toInt()
                    }
                }
                return  passenger
            }

        private val paymentGateway: String get() {
            var gateway = ""
            if(!TextUtils.isEmpty(this@Data.gateway)){
                gateway = this@Data.gateway?:""
            }
            return  gateway
        }

        fun isCreditCardPayment(): Boolean{
            return paymentGateway.equals("cc", true)
                || paymentGateway.equals("fort", true)
        }

        fun isBankTransferPayment(): Boolean{
            // Also true whenever bank_name is set, whatever the gateway, so gateway "cc" with a
            // bank_name makes both this check and isCreditCardPayment true.
            return (paymentGateway.equals("bank", true))
                || !TextUtils.isEmpty(bank_name)
        }

        fun isFlyAkeedTransaction(): Boolean{
            return paymentGateway.equals("flyakeed", true)
        }

        fun isEsalPayment(): Boolean{
            // Both "esal" and "sadad" count, matched without regard to case.
            return paymentGateway.equals("esal", true)
                    || paymentGateway.equals("sadad", true)
        }

        fun isApplePayPayment(): Boolean{
            return paymentGateway.equals("apple", true)
        }
    }
}
