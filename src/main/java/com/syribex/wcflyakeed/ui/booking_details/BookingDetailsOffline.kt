/*
 * Fills the flight booking details screen from data the ViewModel reads by the activity's
 * bookingID, without a network response. It sets the status, amounts and warnings first. Then it
 * runs one block per payment method, builds the flight, layover and connecting-flight rows, sets
 * the booking reference and boarding-pass extras, and finishes with the passenger rows and counts.
 * The public ViewModel extension only forwards to the private activity extension, so all view work
 * happens on the activity. Order matters: each payment block hides the other methods' layouts, so
 * a later matching block overrides an earlier one. The connecting-flight counters and all row
 * tables are reset before the loops that feed them.
 */
package com.syribex.wcflyakeed.ui.booking_details

import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.data.entities.CorporatePolicyBookingDetails
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.toPriceFormat
import com.syribex.wcflyakeed.utils.toTitleCase
import com.squareup.picasso.Picasso
import java.text.ParseException
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.text.removeRange
import kotlin.text.toDoubleOrNull

/**
 * Runs the offline fill below for the screen that owns this ViewModel.
 */
suspend fun BookingDetailsViewModel.showBookingDetailsOfflineRoutine(activity: BookingDetailsActivity) =
    activity.showBookingDetailsOffline()

/**
 * Suspends while the ViewModel lookups run. It returns without touching any view when no booking
 * is stored for the id. Every lookup below passes a null bookingID as the empty string.
 */
private suspend fun BookingDetailsActivity.showBookingDetailsOffline() {
    val bookingDetails = viewModel.getBookingDetailsById(bookingID ?: "")

    if (bookingDetails == null) return

    // Hides these cards up front. The payment-due label becomes visible again only in the pending
    // Esal or pending bank-transfer branches below.
    findViewById<CardView>(R.id.cardTicketDetails).visibility = View.GONE
    findViewById<Button>(R.id.btnRequestToChangeOrCancel).visibility = View.GONE
    findViewById<TextView>(R.id.tvwPaymentDueDate).visibility = View.GONE
    findViewById<CardView>(R.id.cardFareRules).visibility = View.GONE
    // Status text and colour come from the booking. The bank-transfer and corporate blocks repeat
    // them on their own status labels.
    findViewById<TextView>(R.id.tvwStatus).text = bookingDetails.getFrontEndStatus(this)
    findViewById<TextView>(R.id.tvwStatus).setTextColor(bookingDetails.getFrontEndTextColorStatus(this))

    // Hotel deals are hidden for cancelled or voided bookings and whenever the screen was opened
    // from history.
    if (bookingDetails.isCancelled || bookingDetails.isVoided || isHistoryDetails) {
        findViewById<CardView>(R.id.cardHotelDeals).visibility = View.GONE
    }

    // The symbol is resolved once and reused by every price_format and split_payment_amount string
    // below.
    val strCurrencySymbol = bookingDetails.getCurrency(this)
    // The header amount and the total price both show the booking's totalAmount. The Esal and
    // corporate sections may show their own totals instead.
    findViewById<TextView>(R.id.tvwAmount).text = getString(R.string.price_format, bookingDetails.totalAmount.toPriceFormat(), strCurrencySymbol)
    findViewById<TextView>(R.id.tvwTotalPrice).text = getString(R.string.price_format, bookingDetails.totalAmount.toPriceFormat(), strCurrencySymbol)

    // The cancel button survives only for status "waiting", or for "pending" with no pending
    // change request and not from history. For example, "Pending" outside history with no change
    // request makes the second clause false, so the button stays. "confirmed" makes both clauses
    // true and hides it. A null status hides it as well.
    if (bookingDetails.status?.lowercase(Locale.ENGLISH) != "waiting" && (bookingDetails.status?.lowercase(Locale.ENGLISH) != "pending" || bookingDetails.hasChangeRequestPending() || isHistoryDetails)) {
        findViewById<Button>(R.id.btnCancelFlight).visibility = View.GONE
    }

    // Both checks can show the warning card. When both are true, the second block overwrites this
    // raw message with its title-cased form.
    if (bookingDetails.isError) {
        findViewById<CardView>(R.id.cardWarning).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvwWarningSubLabel).text = bookingDetails.error_msg
    }

    if (bookingDetails.hasError()) {
        findViewById<CardView>(R.id.cardWarning).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvwWarningSubLabel).text = SystemLib.toTitleCase(bookingDetails.error_msg)
        // Lower-casing first makes the comparison match the phrase in any letter case. A null
        // message never matches. For corporate bookings with this message the warning card is
        // hidden again.
        if (bookingDetails.error_msg?.lowercase(Locale.ENGLISH).equals("booking request declined", ignoreCase = false) && bookingDetails.isCorporate) {
            findViewById<CardView>(R.id.cardWarning).visibility = View.GONE
        }
    }

    // The wallet share is written into all three split labels (card, Sadad, bank) whatever the
    // method. Only the matching relWalletFirstWith* row is made visible later. A zero or negative
    // share leaves the labels untouched.
    if (bookingDetails.isSplitPayment) {
        if (bookingDetails.walletSplitPaymentAmount > 0) {
            findViewById<TextView>(R.id.tvwUseWalletFirstWithCcAmount).text = getString(R.string.split_payment_amount, bookingDetails.walletSplitPaymentAmount.toPriceFormat(), strCurrencySymbol)
            findViewById<TextView>(R.id.tvwUseWalletFirstWithSadadAmount).text = getString(R.string.split_payment_amount, bookingDetails.walletSplitPaymentAmount.toPriceFormat(), strCurrencySymbol)
            findViewById<TextView>(R.id.tvwUseWalletFirstWithBankAmount).text = getString(R.string.split_payment_amount, bookingDetails.walletSplitPaymentAmount.toPriceFormat(), strCurrencySymbol)
        }
    }

    // Card details are shown only for card payments. The saved card is looked up by credit_cardid,
    // with null passed as "".
    if (!bookingDetails.isCardPayment) {
        findViewById<RelativeLayout>(R.id.relCardDetails).visibility = View.GONE
    } else {
        val tmpCreditCardResponse = viewModel.getCreditCardSelected(bookingDetails.credit_cardid ?: "")
        // Load credit card logo
        findViewById<ImageView>(R.id.imgCardIcon).setImageDrawable(SystemLib.getCreditCardIcon(this, tmpCreditCardResponse?.cc_brand))
        // If no saved card matches, the icon is requested with a null brand and the card number
        // text becomes null.
        findViewById<TextView>(R.id.tvwCardNumber).text = tmpCreditCardResponse?.getCardFourEndingNumber(this)

        if (bookingDetails.isSplitPayment) {
            findViewById<RelativeLayout>(R.id.relWalletFirstWithCc).visibility = View.VISIBLE
            // The card row shows splitPaymentAmount, the part charged to the card, next to the
            // wallet share set above.
            findViewById<TextView>(R.id.tvwCcSplitAmount).text = getString(R.string.split_payment_amount, bookingDetails.splitPaymentAmount.toPriceFormat(), strCurrencySymbol)
        }
    }

    // The Esal (Sadad) block shows only the Sadad layout and hides the other four payment-method
    // layouts.
    if (bookingDetails.isEsal) {
        findViewById<RelativeLayout>(R.id.relSadadPaymentMethod).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relWalletPaymentMethod).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relBankTransferPaymentMethod).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod).visibility = View.GONE

        // The Esal record is a separate lookup by the same booking id and may be null.
        val esalDetails = viewModel.getEsalDetailsFromBooking(bookingID ?: "")

        // These two amount labels are written before the null check, so they are set even when no
        // Esal record exists.
        findViewById<TextView>(R.id.tvwSadadAmount).text = getString(R.string.price_format, esalDetails?.totalAmount?.toPriceFormat(), strCurrencySymbol)
        findViewById<TextView>(R.id.tvwSadadSplitAmount).text = getString(R.string.split_payment_amount, esalDetails?.totalAmount?.toPriceFormat(), strCurrencySymbol)
        if (esalDetails != null) {
            findViewById<TextView>(R.id.tvwInvoiceNumber).text = esalDetails.bill_id
            findViewById<TextView>(R.id.tvwBillerName).text = esalDetails.billerName

            // The change-payment button is wired with the "true" variant only when an Esal record
            // exists.
            findViewById<Button>(R.id.btnChangePayment).setOnClickListener(
                ChangePaymentMethodTrueClickListener(OfflineBookingDetailsHandler(this), bookingDetails)
            )

            try {
                // The countdown runs only for pending bookings whose bill has a non-empty
                // expiration. The total-Sadad row is hidden in that case.
                if (bookingDetails.isPending && !esalDetails.bill_expiration.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.tvwPaymentDueDate).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.relTotalSadad).visibility = View.GONE

                    // parse the API dates as UTC
                    SystemLib.apiDateTimeFormatter_nosec.timeZone = TimeZone.getTimeZone("UTC")
                    // Both formatters are switched to UTC before parsing. Only the _nosec
                    // formatter is used to parse here.
                    SystemLib.apiDateTimeFormatter.timeZone = TimeZone.getTimeZone("UTC")

                    // A ParseException jumps to the catch below. The due-date label has already
                    // been made visible and keeps its earlier text.
                    val expiryDate = SystemLib.apiDateTimeFormatter_nosec.parse(esalDetails.bill_expiration)
                    val currentDate = Calendar.getInstance().time

                    // Milliseconds left until the bill expires; negative once it has passed. For
                    // example, an expiry at 10:00 UTC checked at 09:30 UTC gives 1,800,000.
                    val timeInMillis = (expiryDate?.time ?: 0) - currentDate.time
                    // A null date falls back to 0, which DateFormat formats as the epoch instant.
                    var strDueDate = SystemLib.dateFormatterBankTransferExpiry.format(expiryDate ?: 0)
                    // The Arabic formatter is used only when the app instance exists and is not
                    // English. A missing instance keeps the English string.
                    if (FlyAkeedApp.instance?.isEnglish == false) {
                        strDueDate = SystemLib.dateFormatterBankTransferExpiryAr(expiryDate)
                    }
                    findViewById<TextView>(R.id.tvwPaymentDueDate).text = strDueDate

                    // The timer receives the remaining time and the same text that was put in the
                    // due-date label.
                    displayAndRunDueDateTimer(timeInMillis, strDueDate)
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        if (bookingDetails.isSplitPayment) {
            findViewById<RelativeLayout>(R.id.relWalletFirstWithSadad).visibility = View.VISIBLE
        }

        // Trip details and the view-payment button are hidden first. They are shown again,
        // labelled with the payment instructions, only for pending bookings without a pending
        // change request.
        findViewById<RelativeLayout>(R.id.relAvailableTripDetails).visibility = View.GONE
        findViewById<Button>(R.id.btnViewPayment).visibility = View.GONE
        if (bookingDetails.isPending && !bookingDetails.hasChangeRequestPending()) {
            findViewById<RelativeLayout>(R.id.relEsalDetails).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.relAvailableTripDetails).visibility = View.VISIBLE
            findViewById<Button>(R.id.btnViewPayment).visibility = View.VISIBLE
            findViewById<Button>(R.id.btnViewPayment).text = getString(R.string.view_payment_instructions)
        }

        // The listener is attached even while the button is hidden and may receive a null Esal
        // record.
        findViewById<Button>(R.id.btnViewPayment).setOnClickListener(
            EsalPaymentDetailsClickListener(OfflineBookingDetailsHandler(this), esalDetails)
        )
    }

    // The wallet block shows only the wallet layout and puts the booking total in it.
    if (bookingDetails.isWallet) {
        findViewById<RelativeLayout>(R.id.relSadadPaymentMethod).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relEsalDetails).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relWalletPaymentMethod).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.relBankTransferPaymentMethod).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod).visibility = View.GONE

        findViewById<TextView>(R.id.tvwWalletTotal).text = getString(R.string.price_format, bookingDetails.totalAmount.toPriceFormat(), strCurrencySymbol)
    }

    // The bank-transfer block shows only the bank-transfer layout. It hides the Esal details too,
    // so an earlier Esal block is overridden.
    if (bookingDetails.isBankTransfer) {
        findViewById<RelativeLayout>(R.id.relSadadPaymentMethod).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relEsalDetails).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relWalletPaymentMethod).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relBankTransferPaymentMethod).visibility = View.VISIBLE

        if (bookingDetails.isSplitPayment) {
            findViewById<RelativeLayout>(R.id.relWalletFirstWithBank).visibility = View.VISIBLE
            // This shows the split amount from the booking. The pending branch below may overwrite
            // it with pendingPaymentTotal.
            if (bookingDetails.splitPaymentAmount > 0) {
                findViewById<TextView>(R.id.tvwBankSplitAmount).text = getString(R.string.split_payment_amount, bookingDetails.splitPaymentAmount.toPriceFormat(), strCurrencySymbol)
            }
        }

        // The same hide-then-reshow rule as the Esal block, but the button is labelled to complete
        // the payment.
        findViewById<RelativeLayout>(R.id.relAvailableTripDetails).visibility = View.GONE
        findViewById<Button>(R.id.btnViewPayment).visibility = View.GONE
        if (bookingDetails.isPending && !bookingDetails.hasChangeRequestPending()) {
            findViewById<RelativeLayout>(R.id.relAvailableTripDetails).visibility = View.VISIBLE
            findViewById<Button>(R.id.btnViewPayment).visibility = View.VISIBLE
            findViewById<Button>(R.id.btnViewPayment).text = getString(R.string.complete_payment)
        }

        // The transfer record may be null. It is passed both to the listener and to the bank-name
        // string below.
        val bankTransferDetails = viewModel.getBankTransferDetailsByBookingId(bookingID ?: "")

        findViewById<Button>(R.id.btnViewPayment).setOnClickListener(
            BankTransferDetailsClickListener(OfflineBookingDetailsHandler(this), bankTransferDetails)
        )

        try {
            // The payment-method card is visible only once the booking is paid.
            findViewById<CardView>(R.id.cardPaymentMethod).visibility =
                if (bookingDetails.isPaid) View.VISIBLE else View.GONE
            findViewById<RelativeLayout>(R.id.relBankTransferPaymentDeadline).visibility = View.GONE
            // Pending transfers show the deadline row and the due-date label before any parsing
            // happens.
            if (bookingDetails.isPending) {
                findViewById<RelativeLayout>(R.id.relBankTransferPaymentDeadline).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvwPaymentDueDate).visibility = View.VISIBLE

                if (bookingDetails.isSplitPayment) {
                    findViewById<RelativeLayout>(R.id.relWalletFirstWithBank).visibility = View.VISIBLE
                    // The pending total is stored as text. A null or non-numeric value counts as 0
                    // and leaves the label as it was. For example, "150.00" parses to 150.0, which
                    // is above 0, so pendingPaymentTotal is shown.
                    if (bookingDetails.pending_payment_total?.toDoubleOrNull() ?: 0.0 > 0) {
                        findViewById<TextView>(R.id.tvwBankSplitAmount).text = getString(R.string.split_payment_amount, bookingDetails.pendingPaymentTotal, strCurrencySymbol)
                    }
                }

                // Pending transfers get the "false" variant of the change-payment listener.
                findViewById<Button>(R.id.btnChangePayment).setOnClickListener(
                    ChangePaymentMethodFalseClickListener(OfflineBookingDetailsHandler(this), bookingDetails)
                )

                // parse the API dates as UTC
                SystemLib.apiDateTimeFormatter_nosec.timeZone = TimeZone.getTimeZone("UTC")
                SystemLib.apiDateTimeFormatter.timeZone = TimeZone.getTimeZone("UTC")
                // A null deadline is parsed as "". That throws ParseException, which the catch
                // below absorbs, leaving the deadline row visible without new text.
                val apiDateTime = SystemLib.apiDateTimeFormatter_nosec.parse(bookingDetails.ticketing_deadline ?: "")
                val now = Calendar.getInstance().time

                // The block runs only when parsing yields a date.
                apiDateTime?.let {
                    // Displays time until ticketing deadline
                    val timeInMillis = apiDateTime.time - now.time
                    // Unlike the Esal due date, this uses the wallet-transaction date formats. The
                    // Arabic variant is again chosen only when the app is not in English.
                    var tmpDate = SystemLib.dateFormatterWalletTransaction.format(apiDateTime)
                    // if Arabic
                    if (FlyAkeedApp.instance?.isEnglish == false) {
                        tmpDate = SystemLib.dateFormatterWalletTransactionAr(apiDateTime)
                    }
                    // The timer and the deadline label show the same formatted deadline.
                    displayAndRunDueDateTimer(timeInMillis, tmpDate)

                    findViewById<RelativeLayout>(R.id.relBankTransferPaymentDeadline).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvwPaymentDeadline).text = tmpDate
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // These labels are filled whether or not the transfer is pending. The bank name argument
        // is null when no transfer record exists.
        findViewById<TextView>(R.id.tvwBankName).text = getString(R.string.display_bank_transfer, bankTransferDetails?.bankName)
        findViewById<TextView>(R.id.tvwBankTransferAmount).text = getString(R.string.price_format, bookingDetails.totalAmount.toPriceFormat(), strCurrencySymbol)
        findViewById<TextView>(R.id.tvwBankTransferPaymentStatus).text = bookingDetails.getFrontEndStatus(this)
        findViewById<TextView>(R.id.tvwBankTransferPaymentStatus).setTextColor(bookingDetails.getFrontEndTextColorStatus(this))
    }

    // The corporate block shows only the corporate layout and hides all other payment layouts,
    // including the Esal details.
    if (bookingDetails.isCorporate) {
        findViewById<RelativeLayout>(R.id.relSadadPaymentMethod).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relEsalDetails).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relCreditCardPaymentMethod).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relWalletPaymentMethod).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relBankTransferPaymentMethod).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relCorporatePaymentMethod).visibility = View.VISIBLE

        // Amount and status start from the booking. When a corporate record exists, it overwrites
        // them just below.
        findViewById<TextView>(R.id.tvwCorporateAmount).text = getString(R.string.price_format, bookingDetails.totalAmount.toPriceFormat(), strCurrencySymbol)
        findViewById<TextView>(R.id.tvwCorporateStatus).text = bookingDetails.getFrontEndStatus(this)
        findViewById<TextView>(R.id.tvwCorporateStatus).setTextColor(bookingDetails.getFrontEndTextColorStatus(this))

        val corporateDetails = viewModel.getCorporateDetailsByBookingId(bookingID ?: "")

        if (corporateDetails != null) {
            // The corporate record supplies its own status colour, status text, business name and
            // total.
            findViewById<TextView>(R.id.tvwCorporateStatus).setTextColor(corporateDetails.getFrontEndTextColorStatus(this))
            findViewById<TextView>(R.id.tvwCorporateStatus).text = corporateDetails.getFrontendStatus(this)
            findViewById<TextView>(R.id.tvwCorporateNameCenter).text = getString(R.string.business, corporateDetails.commercial_name)
            findViewById<TextView>(R.id.tvwCorporateName).text = getString(R.string.business, corporateDetails.commercial_name)
            findViewById<TextView>(R.id.tvwCorporateAmount).text = getString(R.string.price_format, corporateDetails.totalAmount.toPriceFormat(), strCurrencySymbol)

            // The corporate total row shows only for a positive total; zero hides it.
            if (corporateDetails.totalAmount > 0) {
                findViewById<RelativeLayout>(R.id.relTotalCorporate).visibility = View.VISIBLE
            } else {
                findViewById<RelativeLayout>(R.id.relTotalCorporate).visibility = View.GONE
            }

            // Logo handling applies only while the corporate approval is pending or waiting and
            // the booking is not processing, paid, cancelled, on hold or opened from history.
            // Otherwise these views keep the visibility the layout gives them.
            if ((corporateDetails.isPending || corporateDetails.isWaiting) &&
                !bookingDetails.isProcessing && !bookingDetails.isPaid && !bookingDetails.isCancelled && !bookingDetails.isHold && !isHistoryDetails
            ) {
                if (!corporateDetails.logo.isNullOrEmpty()) {
                    // Picasso loads the logo into the image asynchronously. Without a logo, the
                    // centred business name replaces the image and the side name.
                    Picasso.get().load(corporateDetails.logo).into(findViewById<ImageView>(R.id.imgCorporatePaymentLogo))
                } else {
                    findViewById<TextView>(R.id.tvwCorporateNameCenter).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.imgCorporatePaymentLogo).visibility = View.GONE
                    findViewById<TextView>(R.id.tvwCorporateName).visibility = View.GONE
                }
            }

            // Admin notes appear only when the corporate comments are non-empty.
            if (!TextUtils.isEmpty(corporateDetails.comments)) {
                findViewById<CardView>(R.id.cardAdminNotes).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvwAdminNotes).text = corporateDetails.comments
            }
        }

        // Outside the null check, so purpose of travel becomes null text when there is no
        // corporate record.
        findViewById<TextView>(R.id.tvwPurposeOfTravel).text = corporateDetails?.getPurposeOfTravelName(this)

        if (!bookingDetails.corp_employee_note.isNullOrEmpty()) {
            findViewById<CardView>(R.id.cardEmployeeNotes).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvwEmployeeNotes).text = bookingDetails.corp_employee_note
        }

        // Display corporate policies
        val corporatePolicies = viewModel.getCorporatePoliciesByBookingId(bookingID ?: "")
        // Both policy tables are emptied and both rule sections hidden before rebuilding, so a
        // repeated call does not append duplicate rows. A section reappears only when at least one
        // of its rows is processed.
        if (!corporatePolicies.isNullOrEmpty()) {
            findViewById<CardView>(R.id.cardCompanyPolicies).visibility = View.VISIBLE
            findViewById<TableLayout>(R.id.tblRejectPolicies).removeAllViews()
            findViewById<TableLayout>(R.id.tblApprovalPolicies).removeAllViews()
            findViewById<RelativeLayout>(R.id.relApprovalBookingPolicyRules).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.relRejectedBookingPolicyRules).visibility = View.GONE

            // API 24 and up use the flags overload; 0 is FROM_HTML_MODE_LEGACY. Older versions use
            // the single-argument overload. The business name is null when no corporate record
            // exists.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                findViewById<TextView>(R.id.tvwBookRejectedPolicyLabel).text = Html.fromHtml(getString(R.string.policy_booking_rejected_label, corporateDetails?.commercial_name), 0)
                findViewById<TextView>(R.id.tvwBookApprovalPolicyLabel).text = Html.fromHtml(getString(R.string.policy_for_approval_label, corporateDetails?.commercial_name), 0)
            } else {
                findViewById<TextView>(R.id.tvwBookRejectedPolicyLabel).text = Html.fromHtml(getString(R.string.policy_booking_rejected_label, corporateDetails?.commercial_name))
                findViewById<TextView>(R.id.tvwBookApprovalPolicyLabel).text = Html.fromHtml(getString(R.string.policy_for_approval_label, corporateDetails?.commercial_name))
            }

            // For a declined corporate booking, the rejected-section heading is replaced by a
            // plain "rejected for these reasons" text in dark red.
            if (corporateDetails != null && corporateDetails.isDeclined) {
                findViewById<TextView>(R.id.tvwBookRejectedPolicyLabel).text = getString(R.string.booking_was_rejected_for_these_reasons)
                findViewById<TextView>(R.id.tvwBookRejectedPolicyLabel).setTextColor(
                    ContextCompat.getColor(this, R.color.dark_red)
                )
            }

            // Keyed by policy name in insertion order, so only the first row of each name adds a
            // view. Because the map is shared by both tables, a name already listed as rejected is
            // not listed again under approval. For example, rows [A reject, A approval, B
            // approval] produce A in the reject table and B in the approval table.
            val hmTempDisplayPolicy = linkedMapOf<String?, CorporatePolicyBookingDetails>()

            for (row in corporatePolicies) {
                // Budget policies are skipped in any letter case. A null policy name is kept and
                // also counts as one key.
                if (row.policy?.lowercase(Locale.ENGLISH) != "budget") {
                    if (row.isAutoReject) {
                        findViewById<RelativeLayout>(R.id.relRejectedBookingPolicyRules).visibility = View.VISIBLE

                        // A row is inflated for every policy even when the name check below skips
                        // adding it. Inflating with a null parent means the table decides the
                        // row's layout params.
                        val policy = LayoutInflater.from(this).inflate(R.layout.activity_company_policies_layout_row, null) as RelativeLayout
                        val tvwPolicyText = policy.findViewById<TextView>(R.id.tvwPolicyText)
                        tvwPolicyText.text = row.reasonMessage

                        if (!hmTempDisplayPolicy.containsKey(row.policy)) {
                            findViewById<TableLayout>(R.id.tblRejectPolicies).addView(policy)
                        }
                        hmTempDisplayPolicy[row.policy] = row
                    } else {
                        findViewById<RelativeLayout>(R.id.relApprovalBookingPolicyRules).visibility = View.VISIBLE

                        val policy = LayoutInflater.from(this).inflate(R.layout.activity_company_policies_layout_row, null) as RelativeLayout
                        val tvwPolicyText = policy.findViewById<TextView>(R.id.tvwPolicyText)
                        val imgPolicyStatus = policy.findViewById<ImageView>(R.id.imgPolicyStatus)
                        // Only approval rows get the alert icon; rejected rows keep the icon from
                        // the row layout.
                        imgPolicyStatus.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_alert_circle))
                        tvwPolicyText.text = row.reasonMessage

                        if (!hmTempDisplayPolicy.containsKey(row.policy)) {
                            findViewById<TableLayout>(R.id.tblApprovalPolicies).addView(policy)
                        }
                        hmTempDisplayPolicy[row.policy] = row
                    }
                }
            }
        }
    }

    if (bookingDetails.hasTwoOrMoreBookingReferences()) {
        // Show connecting flights
        findViewById<TextView>(R.id.tvwConnectingFlightsCount).visibility = View.VISIBLE
        findViewById<CardView>(R.id.cardConnectingFlights).visibility = View.VISIBLE
        findViewById<TableLayout>(R.id.tblConnectingFlights).removeAllViews()
        // The flag and both counters are reset before the flight loops, which call
        // displayConnectingFlightsOutbound/Inbound for each segment. The count is read after those
        // loops to build the label.
        isShowBookingReferences = true
        nBookingReferencesHeight = 0
        nBookingReferencesCount = 0
        findViewById<TableLayout>(R.id.tblConnectingFlights).removeAllViews()

        // Tapping the booking-reference area toggles the connecting-flights list. The
        // single-reference case below removes this listener.
        findViewById<RelativeLayout>(R.id.relBookingRefArea).setOnClickListener(
            ToggleBookingReferencesClickListener(OfflineBookingDetailsHandler(this))
        )
    }

    // All flight and passenger tables are cleared before rebuilding, so calling this again
    // replaces the rows instead of adding more.
    findViewById<TableLayout>(R.id.tblDepartureFlights).removeAllViews()
    findViewById<TableLayout>(R.id.tblReturnFlights).removeAllViews()
    findViewById<TableLayout>(R.id.tblAdults).removeAllViews()
    findViewById<TableLayout>(R.id.tblChildren).removeAllViews()
    findViewById<TableLayout>(R.id.tblInfants).removeAllViews()

    // Display outbounds to departure flights
    val outboundFlights = viewModel.getOutboundsByBookingId(bookingID ?: "")
    // arrival date used as the hotel check-in date
    if (isRoundTrip) {
        // A round trip uses the booking's arrival date as the hotel check-in date. A one-way trip
        // uses the last outbound segment's arrival and hides the return summary. A one-way trip
        // with no outbound segments changes neither.
        strCheckInHotelDate = bookingDetails.arrDateApi
    } else if (!outboundFlights.isNullOrEmpty()) {
        // hide the return summary it was one way
        findViewById<CardView>(R.id.cardReturnSummary).visibility = View.GONE
        strCheckInHotelDate = outboundFlights.last().arrDateApi
    }

    outboundFlights?.forEach {
        // One summary row is inflated for each outbound segment and appended to the departure
        // table in list order.
        val outboundView = LayoutInflater.from(this).inflate(R.layout.flights_layout_summary_row, null) as LinearLayout

        val imgAirlineIcon = outboundView.findViewById<ImageView>(R.id.imgAirlineIcon)
        val tvwTimeFrom = outboundView.findViewById<TextView>(R.id.tvwTimeFrom)
        val tvwDateFrom = outboundView.findViewById<TextView>(R.id.tvwDateFrom)
        val tvwAirportNameFrom = outboundView.findViewById<TextView>(R.id.tvwAirportNameFrom)
        val tvwCountryFrom = outboundView.findViewById<TextView>(R.id.tvwCountryFrom)
        val tvwCountryCodeFrom = outboundView.findViewById<TextView>(R.id.tvwCountryCodeFrom)
        val tvwTimeTo = outboundView.findViewById<TextView>(R.id.tvwTimeTo)
        val tvwDateTo = outboundView.findViewById<TextView>(R.id.tvwDateTo)
        val tvwAirportNameTo = outboundView.findViewById<TextView>(R.id.tvwAirportNameTo)
        val tvwCountryTo = outboundView.findViewById<TextView>(R.id.tvwCountryTo)
        val tvwCountryCodeTo = outboundView.findViewById<TextView>(R.id.tvwCountryCodeTo)
        val tvwAirplaneName = outboundView.findViewById<TextView>(R.id.tvwAirplaneName)
        val tvwFlightNumber = outboundView.findViewById<TextView>(R.id.tvwFlightNumber)
        val tvwCabinType = outboundView.findViewById<TextView>(R.id.tvwCabinType)
        val tvwTimeDuration = outboundView.findViewById<TextView>(R.id.tvwTimeDuration)

        val tvwTerminalFrom = outboundView.findViewById<TextView>(R.id.tvwTerminalFrom)
        val tvwTerminalTo = outboundView.findViewById<TextView>(R.id.tvwTerminalTo)

        // Airport codes are matched against the app-wide route list, taking the first match. With
        // no match, or no app instance, the airport name and address keep the layout's defaults.
        val routeFrom = FlyAkeedApp.instance
            ?.allRoutesList?.firstOrNull { route -> route.code == it.departure }
        val routeTo = FlyAkeedApp.instance
            ?.allRoutesList?.firstOrNull { route -> route.code == it.arrival }

        if (routeFrom != null) {
            tvwAirportNameFrom.text = routeFrom.airportName
            tvwCountryFrom.text = routeFrom.fullAddress
        }

        if (routeTo != null) {
            tvwAirportNameTo.text = routeTo.airportName
            tvwCountryTo.text = routeTo.fullAddress
        }

        tvwCountryCodeFrom.text = it.departure
        tvwCountryCodeTo.text = it.arrival

        // Each terminal label is shown only when its terminal value is non-empty, so rows are
        // hidden rather than left blank.
        tvwCabinType.text = it.getCabin(this)
        // check for terminal
        if (!it.terminal.isNullOrEmpty()) {
            tvwTerminalFrom.visibility = View.VISIBLE
            tvwTerminalFrom.text = getString(R.string.terminal, it.terminal)
        } else {
            tvwTerminalFrom.visibility = View.GONE
        }

        if (!it.terminal_to.isNullOrEmpty()) {
            tvwTerminalTo.visibility = View.VISIBLE
            tvwTerminalTo.text = getString(R.string.terminal, it.terminal_to)
        } else {
            tvwTerminalTo.visibility = View.GONE
        }

        // Dates without the year and times come straight from the segment fields.
        tvwDateFrom.text = it.depDateWithoutYear
        tvwTimeFrom.text = it.depTime
        tvwDateTo.text = it.arrDateWithoutYear
        tvwTimeTo.text = it.arrTime
        tvwTimeDuration.text = it.durationsFull

        // The airline name is resolved in order: bookable airlines by upper-cased code, then the
        // localized details map, then the code-to-name map. The last two use the code as given. If
        // none matches, the layout's text stays.
        if (FlyAkeedApp.hmBookableAirlines.containsKey(it.marketCode.uppercase(Locale.ENGLISH))) {
            val airline = FlyAkeedApp.hmBookableAirlines[it.marketCode.uppercase(Locale.ENGLISH)]
            tvwAirplaneName.text = airline?.name
        } else if (SystemLib.airlineDetailsHashMap.containsKey(it.marketCode)) {
            if (FlyAkeedApp.instance?.isEnglish == true) {
                tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[it.marketCode]?.en
            } else {
                val arDesc = SystemLib.airlineDetailsHashMap[it.marketCode]?.ar
                // Only an empty Arabic name falls back to English. A missing Arabic name sets the
                // text to null.
                if (arDesc == "") {
                    tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[it.marketCode]?.en
                } else {
                    tvwAirplaneName.text = arDesc
                }
            }
        } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(it.marketCode)) {
            tvwAirplaneName.text = SystemLib.hmAirlineCodeAndDetails[it.marketCode]
        }

        tvwFlightNumber.text = it.flight_no
        // Outbound icons come from the marketing code; the return loop below derives the code from
        // the flight number instead.
        imgAirlineIcon.setImageDrawable(SystemLib.getAirlineIcon(it.marketCode, this))

        tvwCountryCodeFrom.text = it.departure
        tvwCountryCodeTo.text = it.arrival

        findViewById<TableLayout>(R.id.tblDepartureFlights).addView(outboundView)

        // Add layover if exist
        if (it.layover != null && it.layover != "00:00:00") {
            val layoverView =
                LayoutInflater.from(this).inflate(R.layout.flights_layover_layout_row, null) as LinearLayout

            val layoverText =
                getString(R.string.layover_value, it.layOverDuration, it.getFullCountryNameTo(this))
            layoverView.findViewById<TextView>(R.id.tvwLayover).text = layoverText

            findViewById<TableLayout>(R.id.tblDepartureFlights).addView(layoverView)
        }

        // The connecting-flight rows are fed per segment, only when the booking has two or more
        // references.
        if (bookingDetails.hasTwoOrMoreBookingReferences()) {
            displayConnectingFlightsOutbound(it)
        }
    }

    if (isRoundTrip) {
        // Return segments are read and shown only for round trips, into their own table, mirroring
        // the outbound loop.
        val inboundFlights = viewModel.getInboundsByBookingId(bookingID ?: "")
        // Display return flights
        inboundFlights?.forEach {
            val outboundView = LayoutInflater.from(this).inflate(R.layout.flights_layout_summary_row, null) as LinearLayout

            val imgAirlineIcon = outboundView.findViewById<ImageView>(R.id.imgAirlineIcon)
            val tvwTimeFrom = outboundView.findViewById<TextView>(R.id.tvwTimeFrom)
            val tvwDateFrom = outboundView.findViewById<TextView>(R.id.tvwDateFrom)
            val tvwAirportNameFrom = outboundView.findViewById<TextView>(R.id.tvwAirportNameFrom)
            val tvwCountryFrom = outboundView.findViewById<TextView>(R.id.tvwCountryFrom)
            val tvwCountryCodeFrom = outboundView.findViewById<TextView>(R.id.tvwCountryCodeFrom)
            val tvwTimeTo = outboundView.findViewById<TextView>(R.id.tvwTimeTo)
            val tvwDateTo = outboundView.findViewById<TextView>(R.id.tvwDateTo)
            val tvwAirportNameTo = outboundView.findViewById<TextView>(R.id.tvwAirportNameTo)
            val tvwCountryTo = outboundView.findViewById<TextView>(R.id.tvwCountryTo)
            val tvwCountryCodeTo = outboundView.findViewById<TextView>(R.id.tvwCountryCodeTo)
            val tvwAirplaneName = outboundView.findViewById<TextView>(R.id.tvwAirplaneName)
            val tvwFlightNumber = outboundView.findViewById<TextView>(R.id.tvwFlightNumber)
            val tvwCabinType = outboundView.findViewById<TextView>(R.id.tvwCabinType)
            val tvwTimeDuration = outboundView.findViewById<TextView>(R.id.tvwTimeDuration)

            val routeFrom = FlyAkeedApp.instance
                ?.allRoutesList?.firstOrNull { route -> route.code == it.departure }
            val routeTo = FlyAkeedApp.instance
                ?.allRoutesList?.firstOrNull { route -> route.code == it.arrival }

            if (routeFrom != null) {
                tvwAirportNameFrom.text = routeFrom.airportName
                tvwCountryFrom.text = routeFrom.fullAddress
            }

            if (routeTo != null) {
                tvwAirportNameTo.text = routeTo.airportName
                tvwCountryTo.text = routeTo.fullAddress
            }

            tvwCountryCodeFrom.text = it.departure
            tvwCountryCodeTo.text = it.arrival

            tvwCabinType.text = it.getCabin(this)
            tvwDateFrom.text = it.depDateWithoutYear
            tvwTimeFrom.text = it.depTime
            tvwDateTo.text = it.arrDateWithoutYear
            tvwTimeTo.text = it.arrTime
            tvwTimeDuration.text = it.durationsFull

            if (FlyAkeedApp.hmBookableAirlines.containsKey(it.marketCode.uppercase(Locale.ENGLISH))) {
                val airline = FlyAkeedApp.hmBookableAirlines[it.marketCode.uppercase(Locale.ENGLISH)]
                tvwAirplaneName.text = airline?.name
            } else if (SystemLib.airlineDetailsHashMap.containsKey(it.marketCode)) {
                // Unlike the outbound loop, this reads isEnglish through a non-null assertion, so
                // it requires FlyAkeedApp.instance to be set.
                if (FlyAkeedApp.instance!!.isEnglish) {
                    tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[it.marketCode]?.en
                } else {
                    val arDesc = SystemLib.airlineDetailsHashMap[it.marketCode]?.ar
                    if (arDesc == "") {
                        tvwAirplaneName.text = SystemLib.airlineDetailsHashMap[it.marketCode]?.en
                    } else {
                        tvwAirplaneName.text = arDesc
                    }
                }
            } else if (SystemLib.hmAirlineCodeAndDetails.containsKey(it.marketCode)) {
                tvwAirplaneName.text = SystemLib.hmAirlineCodeAndDetails[it.marketCode]
            }

            tvwFlightNumber.text = it.flight_no
            // The icon code is the first two characters of the flight number. For example,
            // "SV1234" gives "SV". A null number gives "", and a number shorter than two
            // characters throws StringIndexOutOfBoundsException.
            val airlineCode = it.flight_no?.substring(0, 2) ?: ""
            imgAirlineIcon.setImageDrawable(SystemLib.getAirlineIcon(airlineCode, this))

            tvwCountryCodeFrom.text = it.departure
            tvwCountryCodeTo.text = it.arrival

            findViewById<TableLayout>(R.id.tblReturnFlights).addView(outboundView)

            // Add layover if exist
            if (it.layover != null && it.layover != "00:00:00") {
                val layoverView =
                    LayoutInflater.from(this).inflate(R.layout.flights_layover_layout_row, null) as LinearLayout

                val layoverText =
                    getString(R.string.layover_value, it.layOverDuration, it.getFullCountryNameTo(this))
                layoverView.findViewById<TextView>(R.id.tvwLayover).text = layoverText

                findViewById<TableLayout>(R.id.tblReturnFlights).addView(layoverView)
            }

            if (bookingDetails.hasTwoOrMoreBookingReferences()) {
                displayConnectingFlightsInbound(it)
            }
        }
    }

    // The airline list drives only the header icon and its visibility.
    val airlinesFromBookingDetails = viewModel.getAirlinesByBookingId(bookingID ?: "")

    // An empty list leaves firstAirline null, as a missing one does.
    val firstAirline = airlinesFromBookingDetails?.firstOrNull()
    val bookingRef = bookingDetails.airlineBookingReferences

    // The header icon uses the first airline's IATA code, with null passed as "".
    if (firstAirline != null) {
        findViewById<ImageView>(R.id.imgFirstMarketCode).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imgFirstMarketCode)
            .setImageDrawable(
                SystemLib.getAirlineIcon(firstAirline.iata ?: "", this)
            )
    } else {
        findViewById<ImageView>(R.id.imgFirstMarketCode).visibility = View.GONE
    }

    // The tooltip listener is attached even when the icon is hidden.
    findViewById<ImageView>(R.id.imgFirstMarketCode).setOnClickListener(
        AirlineTooltipClickListener(OfflineBookingDetailsHandler(this), bookingDetails)
    )

    // Booking number
    if (!bookingDetails.hasTwoOrMoreBookingReferences()) {
        // With fewer than two references, the count label is hidden and the tap-to-expand listener
        // is removed.
        findViewById<TextView>(R.id.tvwConnectingFlightsCount).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relBookingRefArea).setOnClickListener(null)
    }

    // isShowBookingReferences can be true from the reset above or from earlier state. In either
    // case the connecting-flights area is animated with false.
    if (isShowBookingReferences) animateConnectingFlightsBr(false)

    if (bookingDetails.hasTwoOrMoreBookingReferences()) {
        // The label shows the counter minus one. For example, a count of 3 after the flight loops
        // produces "2".
        findViewById<TextView>(R.id.tvwConnectingFlightsCount).text =
            getString(
                R.string.connecting_flights_format,
                (nBookingReferencesCount - 1).toString()
            )
    }

    // Passengers are read once and used both for the boarding-pass extras and for the passenger
    // rows.
    val passengersFromBookingDetails = viewModel.getPassengersByBookingId(bookingID ?: "")

    // Boarding pass url
    if (!bookingDetails.isBoardingPassAvailable && (!isBoardingPassRedirect || isHistoryDetails)) {
        findViewById<CardView>(R.id.cardBoardingPass).visibility = View.GONE
    } else {
        findViewById<CardView>(R.id.cardBoardingPass).visibility = View.VISIBLE

        // An already-set URL is kept; otherwise the booking's URL is used, with null stored as "".
        if (TextUtils.isEmpty(strBoardingPassUrl)) {
            strBoardingPassUrl = bookingDetails.boardingPassUrl ?: ""
        }

        // The extras go into the shared intentBoardPass for later use. The first passenger
        // supplies the name fields.
        intentBoardPass.putExtra("URL_WEB", strBoardingPassUrl)
        intentBoardPass.putExtra("AIRLINE_BR", bookingRef)
        intentBoardPass.putExtra("PASS_FIRSTNAME", passengersFromBookingDetails?.firstOrNull()?.first_name)
        intentBoardPass.putExtra("PASS_LASTNAME", passengersFromBookingDetails?.firstOrNull()?.family_name)

        // An empty outbound list leaves the market code blank.
        intentBoardPass.putExtra("MARKET_CODE", outboundFlights?.firstOrNull()?.airline ?: "")
        // Drops the first character of the first outbound flight number. For example, "A123"
        // becomes "123". An empty number makes removeRange throw, and a missing one passes null.
        intentBoardPass.putExtra(
            "FLIGHT_NUMBER",
            outboundFlights?.firstOrNull()?.flight_no?.removeRange(0, 1)
        )

        // when redirected for the boarding pass,
        // automatically open the boarding pass
        if (isBoardingPassRedirect && !TextUtils.isEmpty(strBoardingPassUrl)) {
            // Only a redirect with a non-empty URL opens the pass automatically, by firing
            // whatever click listener the card has.
            findViewById<CardView>(R.id.cardBoardingPass).callOnClick()
        }
    }

    findViewById<TextView>(R.id.tvwBookingNumber).text = bookingRef

    // Tapping the booking number hands the reference to the copy listener, which is attached even
    // when the number is hidden below.
    findViewById<TextView>(R.id.tvwBookingNumber).setOnClickListener(
        CopyAirlineClickListener(OfflineBookingDetailsHandler(this), bookingRef)
    )

    findViewById<TextView>(R.id.tvwBookingNumber).text = bookingRef

    // Without a booking reference, the number, its label and the airline icon are hidden and the
    // status label takes their place. With one, the icon follows whether a first airline was
    // found.
    if (TextUtils.isEmpty(bookingRef)) {
        findViewById<TextView>(R.id.tvwBookingNumber).visibility = View.GONE
        findViewById<TextView>(R.id.tvwBookNoLabel).visibility = View.GONE
        findViewById<ImageView>(R.id.imgFirstMarketCode).visibility = View.GONE
        findViewById<TextView>(R.id.tvwStatusLabel).visibility = View.VISIBLE
    } else {
        findViewById<TextView>(R.id.tvwBookingNumber).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvwBookNoLabel).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imgFirstMarketCode).visibility = if (firstAirline != null) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tvwStatusLabel).visibility = View.GONE
    }

    // Passengers
    nAdults = 0
    // The counters are reset before counting, so repeated calls do not add to old totals.
    nChildren = 0
    nInfants = 0
    passengersFromBookingDetails?.forEach {
        // One row per passenger. Rows are read-only here: not clickable and without the add-seat
        // button.
        val passengerView = LayoutInflater.from(this).inflate(R.layout.passenger_booking_summary_row, null) as RelativeLayout

        val tvwName = passengerView.findViewById<TextView>(R.id.tvwName)
        val tvwType = passengerView.findViewById<TextView>(R.id.tvwType)
        val btnAddSeat = passengerView.findViewById<ImageButton>(R.id.btnAddSeat)
        val relPassenger = passengerView.findViewById<RelativeLayout>(R.id.relPassenger)
        val tvwInitials = passengerView.findViewById<TextView>(R.id.tvwInitials)

        // passenger rows are not clickable here
        relPassenger.isClickable = false

        // hide the add-seat button
        btnAddSeat.visibility = View.GONE

        // The type is title-cased and matched against PASSENGER_TYPES. A hit is replaced by the
        // localized entry at the same index of the passenger_types array, and a miss keeps the
        // title-cased text. For example, "adult" becomes "Adult", which is then looked up.
        var tmpType = it.type.toTitleCase()
        for (j in SystemLib.PASSENGER_TYPES.indices) {
            if (tmpType == SystemLib.PASSENGER_TYPES[j]) {
                tmpType = this.resources.getStringArray(R.array.passenger_types)[j]
                break
            }
        }

        // Only a document type of exactly "passport" is labelled as a passport. Anything else,
        // including null, is labelled as a national ID.
        val passportType = if (it.travel_document_type == "passport") {
            getString(R.string.passport2)
        } else {
            getString(R.string.national_id)
        }
        // This produces text like "Adult - A1234567 (Passport)" from the localized type, the
        // document number and its kind.
        tvwType.text = "$tmpType - ${it.travel_document} ($passportType)"
        tvwName.text = it.completeName
        tvwInitials.text = it.initials

        // Only the exact lower-case types are counted and placed in a table. A row of any other
        // type is inflated but never shown.
        when (it.type) {
            "adult" -> {
                nAdults++
                findViewById<TableLayout>(R.id.tblAdults).addView(passengerView)
            }
            "child" -> {
                nChildren++
                findViewById<TableLayout>(R.id.tblChildren).addView(passengerView)
            }
            "infant" -> {
                nInfants++
                findViewById<TableLayout>(R.id.tblInfants).addView(passengerView)
            }
        }
    }

    // Each non-zero group is joined from its count and a singular or plural resource word. The
    // comma after adults depends only on children being present, so 2 adults and 1 infant read "2
    // <adults> 1 <infant> " with no comma. 2 adults and 1 child read "2 <adults> ,1 <child> ".
    var strPassengerQty =
        (if (nAdults > 0) nAdults.toString() + " " + getString(if (nAdults > 1) R.string.adults else R.string.adult) + " " + if (nChildren > 0) "," else "" else "") +
                (if (nChildren > 0) nChildren.toString() + " " + getString(if (nChildren > 1) R.string.children else R.string.child) + " " + if (nInfants > 0) "," else "" else "") +
                if (nInfants > 0) nInfants.toString() + " " + getString(if (nInfants > 1) R.string.infants else R.string.infant) + " " else ""

    findViewById<TextView>(R.id.tvwPassengerQty).text = strPassengerQty
    // The total is the sum of the three counted groups, so passengers of other types are excluded.
    nPassengerCount = nAdults + nChildren + nInfants
}
