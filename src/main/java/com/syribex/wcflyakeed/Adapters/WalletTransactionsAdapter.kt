/*
 * Renders wallet transactions as RecyclerView rows: a signed, colored amount, a title chosen from
 * the transaction kind and payment method, an optional expiry line, a flight-type line, a colored
 * status and a localized creation date. onCreateViewHolder inflates one row layout, and
 * onBindViewHolder fills its cached views from the list element at the bound position. bind then
 * routes taps on the row to the listener passed to the constructor. Each bind reads the held
 * context and the app-wide FlyAkeedApp.instance settings (color theme, language). Because holders
 * are recycled, visibility and colors are set on every bind rather than relying on the inflated
 * defaults.
 */
package com.syribex.wcflyakeed.Adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.syribex.wcflyakeed.ApiModels.WalletTransactions
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.SimpleTimeZone

import kotlin.text.contains

class WalletTransactionsAdapter(mContext: Context, private var walletTransactionList: ArrayList<WalletTransactions.Data>, private val listener: OnItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be non-null whenever a row is bound: onBindViewHolder dereferences it with !! before
     * any other use.
     */
    private var mContext: Context? = mContext

    /**
     * Receives the data item of the row that was tapped; it is wired through
     * WalletListViewHolder.bind.
     */
    interface OnItemClickListener {
        fun onItemClick(item: WalletTransactions.Data)
    }

    /**
     * Looks up each row view once per inflated layout, so rebinding a recycled holder reuses these
     * references instead of searching the view tree again.
     */
    inner class WalletListViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvwTransactionAmount: TextView = v.findViewById(R.id.tvwTransactionAmount)
        var tvwTransactionDesc: TextView = v.findViewById(R.id.tvwTransactionDesc)
        var tvwTransactionStatus: TextView = v.findViewById(R.id.tvwTransactionStatus)
        var tvwTransactionDate: TextView = v.findViewById(R.id.tvwTransactionDate)
        var tvwFlightType: TextView = v.findViewById<TextView>(R.id.tvwFlightType)
        var tvwPointsExpiryDate: TextView = v.findViewById(R.id.tvwPointsExpiryDate)
        var relWalletTransaction: RelativeLayout = v.findViewById(R.id.relWalletTransaction)

        /**
         * Replaces any listener left from a previous bind, so a recycled holder reports the item
         * it currently shows, not an older one.
         */
        internal fun bind(item: WalletTransactions.Data, itemListener: OnItemClickListener) {
            relWalletTransaction.setOnClickListener { itemListener.onItemClick(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletListViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row the parent's layout params.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.activity_akeed_wallet_transaction_row_layout, parent, false)
        return WalletListViewHolder(v)
    }

    override fun onBindViewHolder(holderView: RecyclerView.ViewHolder, position: Int) {
        // The cast is needed because the override receives the base ViewHolder type;
        // onCreateViewHolder only creates WalletListViewHolder, so the cast holds and smart-casts
        // holderView for the rest of the method.
        holderView as WalletListViewHolder
        val data = walletTransactionList[position]
        // Provisional amount without a sign; it is replaced below whenever type is non-null.
        holderView.tvwTransactionAmount.text = data.formattedAmount + " " + mContext!!.getString(R.string.sar)
        holderView.tvwTransactionStatus.text = SystemLib.toTitleCase(data.getWalletTransactionStatus(mContext!!))
        // Raw fallback: the date block near the end replaces it with a formatted date_created_tz,
        // blanks it when that value is empty, and leaves this text in place only if parsing throws
        // ParseException.
        holderView.tvwTransactionDate.text = data.date_created

        var transactionTitle : String? = null
        // With a null type, the description, expiry and flight type are cleared, and the amount
        // keeps its provisional text in the primary text color.
        if(data.type != null) {
            // Branches are tried in order and the first matching predicate wins, so moving a
            // branch can change the title of a transaction that matches more than one predicate.
            when {
                data.isWalletPurchaseTransaction() -> {
                    when {
                        data.isEsalPayment() -> {
                            transactionTitle = mContext?.getString(R.string.top_up) +
                                    " (${mContext?.getString(R.string.sadad)})"
                        }
                        data.isCreditCardPayment() -> {
                            when {
                                data.cc_details != null -> {
                                    when {
                                        // The title shows only the last four characters, e.g.
                                        // cc_number "XXXX1234" has length 8, and substring(4)
                                        // gives "1234"; substring(length - 4) needs at least four
                                        // characters.
                                        data.cc_details!!.cc_number.isNotEmpty() -> {
                                            val ccNumber =
                                                mContext?.getString(R.string.ends_in) +
                                                        " " + data.cc_details!!.cc_number.substring(
                                                    data.cc_details!!.cc_number.length - 4
                                                )
                                            transactionTitle =
                                                mContext?.getString(R.string.top_up) +
                                                        " (${data.cc_details?.cc_brand} - $ccNumber)"
                                        }
                                        // Reached only when cc_number is empty, so the brand is
                                        // shown without digits.
                                        !TextUtils.isEmpty(data.cc_details?.cc_brand) -> {
                                            transactionTitle =
                                                mContext?.getString(R.string.top_up) +
                                                        " (${data.cc_details?.cc_brand})"
                                        }
                                        else -> {
                                            transactionTitle =
                                                mContext?.getString(R.string.top_up) +
                                                        " (${mContext?.getString(R.string.credit_card_or_debit_card)})"
                                        }
                                    }
                                }
                                else -> {
                                    // No card details at all gives the same generic card label as
                                    // the branch above.
                                    transactionTitle =
                                        mContext?.getString(R.string.top_up) +
                                                " (${mContext?.getString(R.string.credit_card_or_debit_card)})"
                                }
                            }
                        }
                        data.isBankTransferPayment() -> {
                            transactionTitle = when {
                                // Only a null bankName falls back to the generic bank-transfer
                                // label.
                                data.bankName != null -> {
                                    mContext?.getString(R.string.top_up) +
                                            " (${data.bankName})"
                                }
                                else -> {
                                    mContext?.getString(R.string.top_up) +
                                            " (${mContext?.getString(R.string.bank_transfer)})"
                                }
                            }
                        }
                        data.isApplePayPayment() -> {
                            // The when has only an else branch, so every Apple Pay top-up gets the
                            // same label.
                            transactionTitle = when {
                                else -> {
                                    mContext?.getString(R.string.top_up) +
                                            " (${mContext?.getString(R.string.apple_pay)})"
                                }
                            }
                        }
                        data.isFlyAkeedTransaction() -> {
                            transactionTitle = mContext!!.getString(R.string.flyakeed)
                        }
                        else -> {
                            // Unrecognized purchase methods fall back to the title-cased raw
                            // walletTransaction value.
                            transactionTitle = SystemLib.toTitleCase(data.walletTransaction)
                        }
                    }
                }

                data.isTicketTransaction() -> {
                    // The count prefix depends on passengerCount: 3 gives "3 <tickets>", 1 gives
                    // "1 <ticket>", and 0 or less gives just "<ticket>" with no number. With from
                    // "A" and to "B", the title becomes "3 <tickets> (A - B)".
                    val ticketCount = when {
                        data.passengerCount > 0 -> {
                            val ticket = when {
                                data.passengerCount > 1 -> {
                                    mContext?.getString(R.string.tickets)
                                }
                                else -> {
                                    mContext?.getString(R.string.ticket)
                                }
                            }
                            "${data.passengerCount} $ticket"
                        }
                        else -> {
                            mContext?.getString(R.string.ticket)
                        }
                    }
                    transactionTitle = "$ticketCount (${data.from} - ${data.to})"
                }

                data.isHotelReservationTransaction() -> {
                    transactionTitle = mContext!!.getString(R.string.hotel_reservation)
                }

                // A promo with a null or empty campaign_name does not stop here; it falls through
                // to the remaining branches and, if none match, to the raw title-case fallback.
                data.isPromoTransaction() && !data.campaign_name.isNullOrEmpty() -> {
                    transactionTitle = when {
                        // The case-insensitive check keeps the word from being doubled: "Summer
                        // Promo" is shown as is, while "Summer" becomes "Summer <promo>".
                        data.campaign_name!!.contains("promo", true) -> {
                            data.campaign_name!!
                        }
                        else -> {
                            "${data.campaign_name} ${mContext?.getString(R.string.promo)}"
                        }
                    }
                }

                data.isMembershipTransaction() -> {
                    transactionTitle = mContext!!.getString(R.string.akeedhawks_membership)
                }

                data.isAkeedMilesTransaction() -> {
                    transactionTitle = mContext!!.getString(R.string.akeedmiles)
                }

                data.isTicketCancellationTransaction() -> {
                    transactionTitle = mContext!!.getString(R.string.ticket_cancellation)
                }

                else -> {
                    transactionTitle = SystemLib.toTitleCase(data.walletTransaction)
                }
            }

            // Sign shown before the amount; only deductions switch it to "-"
            var transactionDirection = "+"
            // Expiry text is produced only for additions that have a parseable expiration_date;
            // every other path leaves it empty, which hides the expiry view.
            var pointsExpiry = ""
            when {
                // Deduction is checked before addition, so it decides both the "-" sign and the
                // red amount color.
                data.isDeductWallet() -> {
                    transactionDirection = "-"
                    holderView.tvwTransactionAmount.setTextColor(ContextCompat.getColor(mContext!!, R.color.dark_red))
                }
                data.isAddWallet() -> {
                    holderView.tvwTransactionAmount.setTextColor(ContextCompat.getColor(mContext!!, R.color.primary_text))

                    // The theme color is applied after the primary color, so for non-FLYAKEED
                    // themes it overrides it.
                    if(FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                        holderView.tvwTransactionAmount.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                    }

                    try {
                        when {
                            // A null expiration_date makes !! throw; the catch below turns that
                            // into an empty expiry, the same result as an empty string.
                            data.expiration_date?.isNotEmpty()!! -> {
                                val expiryDate = SystemLib.apiDateTimeFormatter.parse(data.expiration_date)
                                val tempCalendar = Calendar.getInstance()
                                tempCalendar.timeInMillis = expiryDate!!.time

                                val currentCalendar = Calendar.getInstance()
                                when {
                                    // Compares day, month and year in the device's calendar: an
                                    // expiry later today shows only the time formatter's output,
                                    // while any other day shows the date formatter's output.
                                    tempCalendar.get(Calendar.DAY_OF_MONTH) == currentCalendar.get(Calendar.DAY_OF_MONTH) &&
                                            tempCalendar.get(Calendar.MONTH) == currentCalendar.get(Calendar.MONTH) &&
                                            tempCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR) -> {

                                        when {
                                            // English uses the formatter objects directly, and
                                            // Arabic goes through the SystemLib helper functions
                                            // instead.
                                            FlyAkeedApp.instance!!.isEnglish -> pointsExpiry = "${mContext?.getString(R.string.expiry)}: ${SystemLib.timeStampChatTodayFormatter.format(expiryDate)}"
                                            else -> pointsExpiry = "${mContext?.getString(R.string.expiry)}: ${SystemLib.timeStampChatTodayFormatterAr(expiryDate)}"
                                        }
                                    }
                                    else -> {
                                        when {
                                            FlyAkeedApp.instance!!.isEnglish -> pointsExpiry = "${mContext?.getString(R.string.expiry)}: ${SystemLib.dateFormatterWalletTransaction.format(expiryDate)}"
                                            else -> pointsExpiry = "${mContext?.getString(R.string.expiry)}: ${SystemLib.dateFormatterWalletTransactionAr(expiryDate)}"
                                        }
                                    }
                                }
                            }
                            else -> pointsExpiry = ""
                        }
                    } catch (ex : Exception) {
                        // Any parse or null failure hides the expiry line instead of failing the
                        // bind.
                        ex.printStackTrace()
                        pointsExpiry = ""
                    }
                }
                else -> {
                    // Transactions that are neither deductions nor additions keep the "+" sign and
                    // the primary text color.
                    holderView.tvwTransactionAmount.setTextColor(ContextCompat.getColor(mContext!!, R.color.primary_text))
                    pointsExpiry = ""
                }
            }

            holderView.tvwTransactionDesc.text = transactionTitle

            when {
                pointsExpiry.isNotEmpty() -> {
                    holderView.tvwPointsExpiryDate.visibility = View.VISIBLE
                    holderView.tvwPointsExpiryDate.text = pointsExpiry
                }
                else -> {
                    holderView.tvwPointsExpiryDate.visibility = View.GONE
                }
            }

            // Ticket transactions take their flight type from the booking data and all others from
            // the wallet data; an empty result hides the line.
            val ffText : String = when {
                data.isTicketTransaction() -> {
                    data.getBookingFlightType(mContext!!)
                }
                else -> {
                    data.getWalletFlightType(mContext!!)
                }
            }

            when {
                ffText.isNotEmpty() -> {
                    holderView.tvwFlightType.visibility = View.VISIBLE
                    holderView.tvwFlightType.text = ffText
                }
                else -> {
                    holderView.tvwFlightType.visibility = View.GONE
                }
            }

            when {
                // The sign comes from transactionDirection, not from the amount itself. For
                // example, a deduction of 150 shows "-<formatted> <sar>", while an amount of 0 or
                // less blanks the amount text. amount must be non-null here.
                data.amount!!.toDouble() > 0 -> holderView.tvwTransactionAmount.text = "$transactionDirection${data.formattedAmount} ${mContext!!.getString(R.string.sar)}"
                else -> holderView.tvwTransactionAmount.text = ""
            }
        } else {
            holderView.tvwTransactionDesc.text = transactionTitle
            // Hidden explicitly because a recycled holder may still show these views from an
            // earlier row.
            holderView.tvwPointsExpiryDate.visibility = View.GONE
            holderView.tvwFlightType.visibility = View.GONE
            holderView.tvwTransactionAmount.setTextColor(ContextCompat.getColor(mContext!!, R.color.primary_text))
        }

        // Lowercasing with Locale.ENGLISH keeps the match independent of the device locale; a null
        // or unlisted status gets the primary text color. Active and refunded share one color, as
        // do declined, cancel and cancelled, and processing and waiting.
        when(data.wallet_status?.toLowerCase(Locale.ENGLISH)) {
            "active"                -> holderView.tvwTransactionStatus.setTextColor(ContextCompat.getColor(mContext!!, R.color.colorAccentDark))
            "refunded"              -> holderView.tvwTransactionStatus.setTextColor(ContextCompat.getColor(mContext!!, R.color.colorAccentDark))
            "declined"              -> holderView.tvwTransactionStatus.setTextColor(ContextCompat.getColor(mContext!!, R.color.dark_red))
            "cancel"                -> holderView.tvwTransactionStatus.setTextColor(ContextCompat.getColor(mContext!!, R.color.dark_red))
            "deleted"               -> holderView.tvwTransactionStatus.setTextColor(ContextCompat.getColor(mContext!!, R.color.secondary_text))
            "cancelled"             -> holderView.tvwTransactionStatus.setTextColor(ContextCompat.getColor(mContext!!, R.color.dark_red))
            "processing"            -> holderView.tvwTransactionStatus.setTextColor(ContextCompat.getColor(mContext!!, R.color.colorTertiaryDark))
            "waiting"               -> holderView.tvwTransactionStatus.setTextColor(ContextCompat.getColor(mContext!!, R.color.colorTertiaryDark))
            else                    -> holderView.tvwTransactionStatus.setTextColor(ContextCompat.getColor(mContext!!, R.color.primary_text))
        }

        try {
            // The 'Z' is matched as a literal, so setting the calendar to UTC is what makes the
            // timestamp be read as UTC. The same-day check below then uses Calendar.getInstance in
            // the device's zone, so "today" means the local date.
            val sourceFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            sourceFormat.calendar = GregorianCalendar(SimpleTimeZone(0, "UTC"))

            when {
                // A null or empty date_created_tz blanks the date, overriding the raw date_created
                // set earlier.
                !TextUtils.isEmpty(data.date_created_tz) -> {
                    val dateCreated = sourceFormat.parse(data.date_created_tz)

                    val tempCalendar = Calendar.getInstance()
                    tempCalendar.timeInMillis = dateCreated.time
                    val currentCalendar = Calendar.getInstance()
                    when {
                        tempCalendar.get(Calendar.DAY_OF_MONTH) == currentCalendar.get(Calendar.DAY_OF_MONTH) &&
                                tempCalendar.get(Calendar.MONTH) == currentCalendar.get(Calendar.MONTH) &&
                                tempCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR) -> {

                            // Same rule as the expiry line: today shows the time formatter's
                            // output, other days show the date formatter's output, with separate
                            // paths for English and Arabic.
                            when {
                                FlyAkeedApp.instance!!.isEnglish -> holderView.tvwTransactionDate.text = SystemLib.timeStampChatTodayFormatter.format(dateCreated)
                                else -> holderView.tvwTransactionDate.text = SystemLib.timeStampChatTodayFormatterAr(dateCreated)
                            }
                        }
                        else -> {
                            when {
                                FlyAkeedApp.instance!!.isEnglish -> holderView.tvwTransactionDate.text = SystemLib.dateFormatterWalletTransaction.format(dateCreated)
                                else -> holderView.tvwTransactionDate.text = SystemLib.dateFormatterWalletTransactionAr(dateCreated)
                            }
                        }
                    }
                }
                else -> {
                    holderView.tvwTransactionDate.text = ""
                }
            }
        } catch (e: ParseException) {
            // Only ParseException is caught; in that case the date view keeps the raw date_created
            // text.
            e.printStackTrace()
        }

        // Runs after every other color choice, so for non-FLYAKEED themes these colors win over
        // the layout defaults. The amount and status colors are not touched here.
        if(FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            holderView.relWalletTransaction.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            holderView.tvwTransactionDesc.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            holderView.tvwFlightType.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            holderView.tvwTransactionDate.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            holderView.tvwPointsExpiryDate.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
        }

        // Called last, after all views are filled, so the click listener always carries the item
        // that was just bound.
        holderView.bind(data, listener)
    }

    override fun getItemCount(): Int {
        // The count follows the list passed to the constructor; this class never changes that
        // list.
        return walletTransactionList.size
    }
}
