/*
 * Shows one invoice or transaction record chosen by intent extras, and lets the user download it.
 * onCreate inflates the binding, sets the toolbar, applies theme colours and wires the buttons. It
 * then picks one of three view-model sources by INVOICE_TYPE: a flight invoice, a hotel invoice,
 * or a general transaction detail. initObservers and initData use the same INVOICE_TYPE test, so
 * each screen observes the state that matches the request it starts. The matching handle method
 * toggles the loading snackbar, fills the shared views in transactionDetailsContent and fades the
 * scroll view in, or fades in the empty-details view when an error arrives without data.
 */
package com.syribex.wcflyakeed.ui.transaction_details

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Base64
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.androidadvance.topsnackbar.TSnackbar
import com.bumptech.glide.Glide
import com.syribex.wcflyakeed.ApiModels.multi_pricer_models.transaction_details_response.TransactionDetail
import com.syribex.wcflyakeed.ApiModels.multi_pricer_models.transaction_details_response.TransactionDetailType
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.LocaleManager
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.databinding.ActivityTransactionDetailsBinding
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.formatApiDateString
import com.syribex.wcflyakeed.utils.hide
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.show
import com.syribex.wcflyakeed.utils.toPriceFormat
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TransactionDetailsRevampedActivity: Hilt_TransactionDetailsRevampedActivity() {

    /**
     * Assigned in onCreate before any other method reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityTransactionDetailsBinding
    /**
     * Holds the snackbar returned by the last showLoadingView call so hideLoadingView can dismiss
     * that same instance; null until the first loading state arrives.
     */
    private var snackBarLoading: TSnackbar? = null

    /**
     * viewModels() scopes the view model to this activity, so it outlives configuration changes
     * and keeps its observed state.
     */
    private val viewModel by viewModels<TransactionDetailsViewModel>()
    /**
     * Lazy, so the extra is read on first use after the activity has its intent rather than during
     * construction; null when the extra is missing. It is sent as the record id to every fetch and
     * to most downloads.
     */
    private val ID by lazy { intent?.extras?.getString("ID")}

    /**
     * Decides both the request and the observed state: exactly "flight", exactly "hotel", or
     * anything else including null, which falls to the general transaction path.
     */
    private val invoiceType by lazy { intent?.extras?.getString("INVOICE_TYPE") }
    /**
     * Used only when downloading the invoice.
     */
    private val invoiceNo by lazy { intent?.extras?.getString("INVOICE_NO") }
    /**
     * Compared with TransactionDetailType.match_ticket.name to decide which identifier the
     * download sends.
     */
    private val type by lazy { intent?.extras?.getString("TYPE") }
    /**
     * Computed once on first access by TokenGetter, then reused for every fetch and download.
     */
    private val token by lazy(TokenGetter)

    /**
     * The context returned by LocaleManager.setLocale becomes the base, so the getString calls
     * below resolve through it.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before setAppTheme, which dereferences supportActionBar with !! and would throw
        // if no action bar had been set.
        setSupportActionBar(binding.toolbarTransactionDetails)

        setAppTheme()
        initViews()
        // Observers are registered before initData starts the request, so the loading state and
        // the result are both delivered to the handlers.
        initObservers()
        initData()
    }

    /**
     * String comparison is exact and case-sensitive, so a value such as "Flight" takes the else
     * branch and loads a general transaction detail.
     */
    private fun initData() {
        when {
            invoiceType == "flight" -> {
                viewModel.getTransactionDetailsInvoice(token, ID)
            }
            invoiceType == "hotel" -> {
                viewModel.getHotelInvoice(token, ID)
            }
            else -> {
                viewModel.getTransactionDetails(token, ID)
            }
        }
    }

    private fun initViews() {
        // Back button delegates to the standard back handling.
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        // The download sends type and invoiceNo in every case; only the identifier differs by
        // type.
        binding.btnDownloadInvoice.setOnClickListener {
            if (type == TransactionDetailType.match_ticket.name) {
                // For match tickets the identifier is the identity of the latest general detail in
                // viewModel.state, or an empty string if no detail has arrived yet.
                viewModel.downloadInvoice(this, type, invoiceNo, viewModel.state.value?.transactionDetail?.identity ?: "", token)
            } else {
                viewModel.downloadInvoice(this, type, invoiceNo, ID, token)
            }
        }
    }

    /**
     * These branches must stay in step with initData; if one side changes alone, the screen
     * observes a state other than the one its request targets.
     */
    private fun initObservers() {
        when {
            invoiceType == "flight" -> {
                viewModel.stateFlightInvoice.observe(this) {
                    handleStateChangeInvoice(it)
                }
            }
            invoiceType == "hotel" -> {
                viewModel.stateHotelInvoice.observe(this) {
                    handleHotelInvoice(it)
                }
            }
            else -> {
                viewModel.state.observe(this) {
                    handleStateChange(it)
                }
            }
        }
    }

    /**
     * Each call stores a new snackbar reference, replacing the one kept from the previous call.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage, binding.root, this, binding.root)
    }

    /**
     * Passes back the stored snackbar, which may be null if no loading state was ever shown.
     */
    private fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, binding.root)
    }

    /**
     * Picks the document title and how amounts are written for a general transaction. Refunds and
     * wallet top-ups are shown as a credit note, with amounts wrapped in parentheses. Every other
     * type is shown as a simplified tax invoice with plain amounts. The same amount fields fill
     * the same views in both branches.
     */
    private fun setCreditNoteConditionViews(
        transactionDetail: TransactionDetail,
        binding: ActivityTransactionDetailsBinding
    ) {
        binding.transactionDetailsContent.apply {
            // Example: for a refund with total 250, the item subtotal and total both become "(" +
            // toPriceFormat(250.0) + ")", while a service_fee with the same total shows
            // toPriceFormat(250.0) without parentheses.
            if (transactionDetail.type == TransactionDetailType.refund.name ||
                transactionDetail.type == TransactionDetailType.wallet_add.name
            ) {
                binding.tvwTitleMain.text = getString(R.string.credit_note)
                tvwHeaderTitleAr.text = getString(R.string.credit_note_label_ar)
                tvwHeaderTitle.text = getString(R.string.credit_note_label)
                binding.transactionDetailsContent.indiTicket1.apply {
                    tvwItemSubtotal.text = "(${toPriceFormat(transactionDetail.total.toDouble())})"
                }
                tvwTotalVatExclusive.text =
                    "(${toPriceFormat(transactionDetail.total_vat_exclusive)})"
                // Discount is never wrapped in parentheses, even on a credit note.
                tvwDiscounts.text = toPriceFormat(transactionDetail.discount.toDouble())
                tvwTotalTaxableAmount.text =
                    "(${toPriceFormat(transactionDetail.total_taxable_amount)})"
                tvwTotalVatFifteenPercent.text =
                    "(${toPriceFormat(transactionDetail.total_vat)})"
                tvwTotal.text = "(${toPriceFormat(transactionDetail.total.toDouble())})"
            } else {
                binding.tvwTitleMain.text = getString(R.string.simplified_tax_invoice)
                tvwHeaderTitleAr.text = getString(R.string.simplified_tax_invoice_label_ar)
                tvwHeaderTitle.text = getString(R.string.simplified_tax_invoice_label)
                binding.transactionDetailsContent.indiTicket1.apply {
                    tvwItemSubtotal.text = "${toPriceFormat(transactionDetail.total.toDouble())}"
                }
                tvwTotalVatExclusive.text =
                    toPriceFormat(transactionDetail.total_vat_exclusive)
                tvwDiscounts.text = toPriceFormat(transactionDetail.discount.toDouble())
                tvwTotalTaxableAmount.text = toPriceFormat(transactionDetail.total_taxable_amount)
                tvwTotalVatFifteenPercent.text = toPriceFormat(transactionDetail.total_vat)
                tvwTotal.text = toPriceFormat(transactionDetail.total.toDouble())
            }
        }
    }

    /**
     * Fills the English and Arabic description lines of the first item row according to the
     * transaction type. Types not listed leave the row text as the layout defines it. Several fee
     * types append the booking control number after a localized label.
     */
    private fun setDescriptionText(
        transactionDetail: TransactionDetail,
        binding: ActivityTransactionDetailsBinding
    ) {
        binding.transactionDetailsContent.apply {
            when {
                transactionDetail.type == TransactionDetailType.akeed_miles.name -> {
                    binding.transactionDetailsContent.indiTicket1.apply {
                        // Falls back to a fixed "no description" string when subscription_name is
                        // null.
                        tvwDescriptionType.text = transactionDetail.subscription_name
                            ?: getString(R.string.no_description_available_label)
                        // Only akeed_miles hides the Arabic line; every other listed type fills
                        // it.
                        tvwDescriptionTypeAr.hide()
                    }
                }
                transactionDetail.type == TransactionDetailType.change_request_fee.name -> {
                    binding.transactionDetailsContent.indiTicket1.apply {
                        tvwDescriptionType.text =
                            "${getString(R.string.change_request_fee_for_booking)} ${transactionDetail.booking_info?.control_number}"
                        tvwDescriptionTypeAr.text =
                            "${getString(R.string.change_request_fee_for_booking_ar)} ${transactionDetail.booking_info?.control_number}"
                    }
                }
                transactionDetail.type == TransactionDetailType.cancellation_fee.name -> {
                    binding.transactionDetailsContent.indiTicket1.apply {
                        tvwDescriptionType.text =
                            "${getString(R.string.cancellation_fee_for_booking)} ${transactionDetail.booking_info?.control_number}"
                        tvwDescriptionTypeAr.text =
                            "${getString(R.string.cancellation_fee_for_booking_ar)} ${transactionDetail.booking_info?.control_number}"
                    }
                }
                transactionDetail.type == TransactionDetailType.service_fee.name -> {
                    binding.transactionDetailsContent.indiTicket1.apply {
                        tvwDescriptionType.text =
                            "${getString(R.string.service_fee_for_booking)} ${transactionDetail.booking_info?.control_number}"
                        tvwDescriptionTypeAr.text =
                            "${getString(R.string.service_fee_for_booking_ar)} ${transactionDetail.booking_info?.control_number}"
                    }
                }
                transactionDetail.type == TransactionDetailType.membership.name -> {
                    binding.transactionDetailsContent.indiTicket1.apply {
                        tvwDescriptionType.text = getString(R.string.akeed_hawks_membership)
                        tvwDescriptionTypeAr.text = getString(R.string.akeed_hawks_membership_ar)
                        // Both membership dates come from the detail as API-formatted strings.
                        val dateFrom = transactionDetail.date_start
                        val dateTo = transactionDetail.date_end

                        // The date range is shown only when both ends are present and non-empty;
                        // otherwise the date view keeps its layout visibility.
                        if (!dateFrom.isNullOrEmpty() && !dateTo.isNullOrEmpty()) {
                            // Each date is parsed with SystemLib.apiDateFormatter and rewritten
                            // with SystemLib.dateFormatter_en, then joined as "start - end". The
                            // English formatter is used whatever the app locale.
                            tvwAkeedHawksMemebershipDate.text =
                                "${
                                    dateFrom.formatApiDateString(
                                        SystemLib.apiDateFormatter,
                                        SystemLib.dateFormatter_en
                                    )
                                } - ${
                                    dateTo.formatApiDateString(
                                        SystemLib.apiDateFormatter,
                                        SystemLib.dateFormatter_en
                                    )
                                }"
                            tvwAkeedHawksMemebershipDate.show()
                        }
                    }
                }
                transactionDetail.type == TransactionDetailType.wallet_add.name -> {
                    binding.transactionDetailsContent.indiTicket1.apply {
                        tvwDescriptionType.text = getString(R.string.payment_for_wallet_top_up)
                        tvwDescriptionTypeAr.text = getString(R.string.payment_for_wallet_top_up_ar)
                    }
                }
                transactionDetail.type == TransactionDetailType.refund.name -> {
                    binding.transactionDetailsContent.indiTicket1.apply {
                        tvwDescriptionType.text = getString(R.string.refund)
                        tvwDescriptionTypeAr.text = getString(R.string.refund_ar)
                    }
                }
                transactionDetail.type == TransactionDetailType.refund_fee.name -> {
                    binding.transactionDetailsContent.indiTicket1.apply {
                        tvwDescriptionType.text =
                            "${getString(R.string.refund_for)} ${transactionDetail.booking_info?.control_number}"
                        tvwDescriptionTypeAr.text =
                            "${getString(R.string.refund_ar)} ${transactionDetail.booking_info?.control_number}"
                    }
                }
                transactionDetail.type == TransactionDetailType.match_ticket.name -> {
                    binding.transactionDetailsContent.indiTicket1.apply {
                        tvwDescriptionType.text = getString(R.string.match_ticket_desc)
                        tvwDescriptionTypeAr.text = getString(R.string.match_ticket_desc_ar)
                    }
                }
            }
        }
    }

    /**
     * Hides breakdown rows that do not apply to a type; it never shows rows again, so other types
     * keep the layout's visibility.
     */
    private fun setBreakDownViews(
        transactionDetail: TransactionDetail,
        binding: ActivityTransactionDetailsBinding
    ) {
        binding.transactionDetailsContent.apply {
            when {
                // Miles purchases keep the discount row but drop the VAT-exclusive, taxable-amount
                // and VAT rows.
                transactionDetail.type == TransactionDetailType.akeed_miles.name -> {
                    linearTotalVatExclusiveContainer.hide()
                    linearTotalTaxableAmountContainer.hide()
                    linearTotalVatFifteenPercentContainer.hide()
                }


                // Wallet top-ups also hide the discount row, leaving only the lines outside these
                // four containers.
                transactionDetail.type == TransactionDetailType.wallet_add.name -> {
                    linearTotalVatExclusiveContainer.hide()
                    linearDiscountsContainer.hide()
                    linearTotalTaxableAmountContainer.hide()
                    linearTotalVatFifteenPercentContainer.hide()
                }
            }
        }
    }

    /**
     * Decodes an inline base64 PNG and shows it as the QR image; a null value leaves the image
     * view untouched.
     */
    private fun setQrCode(qrCodeData: String?, binding: ActivityTransactionDetailsBinding) {
        if (qrCodeData != null) {
            // strip the data URI prefix so only the base64 payload is decoded
            val qrCodeBase64 = qrCodeData.replace("data:image/png;base64,", "")
            // Flag 0 is Base64.DEFAULT. Malformed base64 makes decode throw
            // IllegalArgumentException, which is not caught here.
            val image = Base64.decode(qrCodeBase64, 0)


            // Glide loads the decoded byte array as an image, cross-fades it in and scales it with
            // fitCenter into imgQrCode.
            Glide.with(this)
                .load(image).crossFade().fitCenter().into(binding.transactionDetailsContent.imgQrCode)
        }
    }

    /**
     * Renders the general transaction state. The loading snackbar follows isLoading. A present
     * detail fills the title, amounts, QR code, invoice number, date, description and breakdown,
     * then fades the content in. The empty view appears only when there is no detail, loading has
     * finished and error is non-empty.
     */
    private fun handleStateChange(state: TransactionDetailState) {
        if (state.isLoading) {
            val loadingMsg = getString(R.string.getting_transaction_details)
            showLoadingView(loadingMsg)
        } else {
            hideLoadingView()
        }
        binding.transactionDetailsContent.apply {
            state.transactionDetail?.let { transactionDetail ->
                setCreditNoteConditionViews(transactionDetail, binding)

                val qrCodeData = transactionDetail.qrCode.data
                setQrCode(qrCodeData, binding)
                tvwInvoiceNumber.text = transactionDetail.invoice_no
                // Parsed with apiDateTimeFormatter, reformatted with
                // transactionDetailInvoiceDateDateFormatter, then followed by a space and the
                // timezone text from the detail.
                tvwInvoiceDate.text =
                    "${transactionDetail.date_created.formatApiDateString(
                        SystemLib.apiDateTimeFormatter,
                        SystemLib.transactionDetailInvoiceDateDateFormatter
                    )} ${transactionDetail.timezone}"
                setDescriptionText(transactionDetail, binding)
                // Rows are only hidden after all amounts have been written, so hidden rows still
                // hold their values.
                setBreakDownViews(transactionDetail, binding)
                scrollViewTransactionDetails.apply {
                    // A fresh fade-in animation is loaded on every emission that carries a detail.
                    val aniFadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in)
                    // Clears any fade still running from an earlier emission before the new one
                    // starts.
                    clearAnimation()
                    // fillAfter keeps the fully faded-in state once the animation ends.
                    aniFadeIn.fillAfter = true
                    aniFadeIn.setAnimationListener(object : AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                            // The view is shown at the start so it is visible while fading, and
                            // shown again at the end so it stays visible.
                            this@apply.show()
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            this@apply.show()
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                    startAnimation(aniFadeIn)
                }
            }
        }

        // An error string alone is not enough; the state must also have no detail and not be
        // loading.
        if (state.transactionDetail == null && !state.isLoading && state.error.isNotEmpty()) {
            binding.transactionDetailsContent.apply {
                relEmptyDetails.apply {
                    val aniFadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in)
                    clearAnimation()
                    aniFadeIn.fillAfter = true
                    aniFadeIn.setAnimationListener(object : AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                            show()
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            show()
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                    startAnimation(aniFadeIn)
                }
            }
        }
    }

    /**
     * Renders a flight invoice. The loading handling and error fallback match handleStateChange.
     * The content maps up to nine tickets onto fixed rows, then fills the payment breakdown from
     * payment_details.
     */
    private fun handleStateChangeInvoice(stateInvoice: TransactionDetailInvoiceState) {
        if (stateInvoice.isLoading) {
            val loadingMsg = getString(R.string.getting_transaction_details)
            showLoadingView(loadingMsg)
        } else {
            hideLoadingView()
        }
        binding.transactionDetailsContent.apply {
            // The tax-invoice titles are set on every emission, including loading ones, before any
            // data arrives.
            binding.tvwTitleMain.text = getString(R.string.simplified_tax_invoice)
            tvwHeaderTitleAr.text = getString(R.string.simplified_tax_invoice_label_ar)
            tvwHeaderTitle.text = getString(R.string.simplified_tax_invoice_label)
            stateInvoice.invoiceDetail?.let { invoiceDetail ->
                val qrCodeData = invoiceDetail.qrCode.data
                setQrCode(qrCodeData, binding)
                tvwInvoiceNumber.text = invoiceDetail.invoice_no
                tvwInvoiceDate.text =
                    "${invoiceDetail.date_created.formatApiDateString(
                        SystemLib.apiDateTimeFormatter,
                        SystemLib.transactionDetailInvoiceDateDateFormatter
                    )} ${invoiceDetail.timezone}"

                // Ticket index i fills row indiTicket(i+1); tickets past the ninth are not shown.
                // Example: with three tickets, rows 1 to 3 are filled, and rows 2 and 3 are made
                // visible. Row 1's root visibility is not changed here.
                invoiceDetail.tickets.forEachIndexed { index, ticket ->
                    when (index) {
                        0 -> {
                            binding.transactionDetailsContent.indiTicket1.apply {
                                // The first line shows the ticket number after an "ETKT-" prefix;
                                // the second shows the passenger's title and names.
                                tvwDescriptionType.text = "ETKT-${ticket.ticket_no}"
                                tvwDescriptionTypeAr.text = "${ticket.title} ${ticket.first_name} ${ticket.last_name}"
                                // The membership-date view is reused to show the ticket type in
                                // parentheses.
                                tvwAkeedHawksMemebershipDate.text = "(${ticket.type})"
                                tvwAkeedHawksMemebershipDate.show()
                                // The ticket total is shown as received, without toPriceFormat.
                                tvwItemSubtotal.text = ticket.total
                            }
                        }
                        1 -> {
                            binding.transactionDetailsContent.indiTicket2.apply {
                                tvwDescriptionType.text = "ETKT-${ticket.ticket_no}"
                                tvwDescriptionTypeAr.text = "${ticket.title} ${ticket.first_name} ${ticket.last_name}"
                                tvwAkeedHawksMemebershipDate.text = "(${ticket.type})"
                                tvwAkeedHawksMemebershipDate.show()
                                tvwItemSubtotal.text = ticket.total
                                root.show()
                            }
                        }
                        2 -> {
                            binding.transactionDetailsContent.indiTicket3.apply {
                                tvwDescriptionType.text = "ETKT-${ticket.ticket_no}"
                                tvwDescriptionTypeAr.text = "${ticket.title} ${ticket.first_name} ${ticket.last_name}"
                                tvwAkeedHawksMemebershipDate.text = "(${ticket.type})"
                                tvwAkeedHawksMemebershipDate.show()
                                tvwItemSubtotal.text = ticket.total
                                root.show()
                            }
                        }
                        3 -> {
                            binding.transactionDetailsContent.indiTicket4.apply {
                                tvwDescriptionType.text = "ETKT-${ticket.ticket_no}"
                                tvwDescriptionTypeAr.text = "${ticket.title} ${ticket.first_name} ${ticket.last_name}"
                                tvwAkeedHawksMemebershipDate.text = "(${ticket.type})"
                                tvwAkeedHawksMemebershipDate.show()
                                tvwItemSubtotal.text = ticket.total
                                root.show()
                            }
                        }
                        4 -> {
                            binding.transactionDetailsContent.indiTicket5.apply {
                                tvwDescriptionType.text = "ETKT-${ticket.ticket_no}"
                                tvwDescriptionTypeAr.text = "${ticket.title} ${ticket.first_name} ${ticket.last_name}"
                                tvwAkeedHawksMemebershipDate.text = "(${ticket.type})"
                                tvwAkeedHawksMemebershipDate.show()
                                tvwItemSubtotal.text = ticket.total
                                root.show()
                            }
                        }
                        5 -> {
                            binding.transactionDetailsContent.indiTicket6.apply {
                                tvwDescriptionType.text = "ETKT-${ticket.ticket_no}"
                                tvwDescriptionTypeAr.text = "${ticket.title} ${ticket.first_name} ${ticket.last_name}"
                                tvwAkeedHawksMemebershipDate.text = "(${ticket.type})"
                                tvwAkeedHawksMemebershipDate.show()
                                tvwItemSubtotal.text = ticket.total
                                root.show()
                            }
                        }
                        6 -> {
                            binding.transactionDetailsContent.indiTicket7.apply {
                                tvwDescriptionType.text = "ETKT-${ticket.ticket_no}"
                                tvwDescriptionTypeAr.text = "${ticket.title} ${ticket.first_name} ${ticket.last_name}"
                                tvwAkeedHawksMemebershipDate.text = "(${ticket.type})"
                                tvwAkeedHawksMemebershipDate.show()
                                tvwItemSubtotal.text = ticket.total
                                root.show()
                            }
                        }
                        7 -> {
                            binding.transactionDetailsContent.indiTicket8.apply {
                                tvwDescriptionType.text = "ETKT-${ticket.ticket_no}"
                                tvwDescriptionTypeAr.text = "${ticket.title} ${ticket.first_name} ${ticket.last_name}"
                                tvwAkeedHawksMemebershipDate.text = "(${ticket.type})"
                                tvwAkeedHawksMemebershipDate.show()
                                tvwItemSubtotal.text = ticket.total
                                root.show()
                            }
                        }
                        8 -> {
                            binding.transactionDetailsContent.indiTicket9.apply {
                                tvwDescriptionType.text = "ETKT-${ticket.ticket_no}"
                                tvwDescriptionTypeAr.text = "${ticket.title} ${ticket.first_name} ${ticket.last_name}"
                                tvwAkeedHawksMemebershipDate.text = "(${ticket.type})"
                                tvwAkeedHawksMemebershipDate.show()
                                tvwItemSubtotal.text = ticket.total
                                root.show()
                            }
                        }
                    }
                }
                val paymentDetails = invoiceDetail.payment_details
                // The service fee is shown as received, inside parentheses.
                tvwServiceFee.text = "(${paymentDetails.service_fee})"
                tvwTotalVatExclusive.text = toPriceFormat(paymentDetails.total_amount_vat_exclusive)
                // The discount is shown as received, unlike the formatted totals around it.
                tvwDiscounts.text = paymentDetails.discount
                // The taxable amount is filled from total_amount_vat_exclusive, so it shows the
                // same figure as the VAT-exclusive row.
                tvwTotalTaxableAmount.text =
                    toPriceFormat(paymentDetails.total_amount_vat_exclusive)
                tvwTotalVatFifteenPercent.text =
                    toPriceFormat(paymentDetails.total_tax_with_markup_vat)
                tvwTotal.text = toPriceFormat(paymentDetails.total)
                // The second description container is shown only on the flight and hotel invoice
                // paths.
                linearLayoutDescriptionContainer2.show()
                scrollViewTransactionDetails.apply {
                    val aniFadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in)
                    clearAnimation()
                    aniFadeIn.fillAfter = true
                    aniFadeIn.setAnimationListener(object : AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                            this@apply.show()
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            this@apply.show()
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                    startAnimation(aniFadeIn)
                }
            }
        }

        if (stateInvoice.invoiceDetail == null && !stateInvoice.isLoading && stateInvoice.error.isNotEmpty()) {
            binding.transactionDetailsContent.apply {
                relEmptyDetails.apply {
                    val aniFadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in)
                    clearAnimation()
                    aniFadeIn.fillAfter = true
                    aniFadeIn.setAnimationListener(object : AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                            show()
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            show()
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                    startAnimation(aniFadeIn)
                }
            }
        }
    }

    /**
     * Renders a hotel invoice with the same loading and error handling as the other handlers.
     * Amounts arrive as strings. Each one is parsed to Double for toPriceFormat, and if parsing
     * throws NumberFormatException the raw string is shown instead.
     */
    private fun handleHotelInvoice(state: HotelInvoiceState) {
        if (state.isLoading) {
            val loadingMsg = getString(R.string.getting_transaction_details)
            showLoadingView(loadingMsg)
        } else {
            hideLoadingView()
        }
        binding.transactionDetailsContent.apply {
            binding.tvwTitleMain.text = getString(R.string.simplified_tax_invoice)
            tvwHeaderTitleAr.text = getString(R.string.simplified_tax_invoice_label_ar)
            tvwHeaderTitle.text = getString(R.string.simplified_tax_invoice_label)
            state.hotelInvoice?.let { hotelInvoice ->
                val qrCodeData = hotelInvoice.qrCode?.data
                setQrCode(qrCodeData, binding)
                tvwInvoiceNumber.text = hotelInvoice.invoiceNo
                tvwInvoiceDate.text =
                    "${hotelInvoice.invoiceDate?.formatApiDateString(
                        SystemLib.apiDateTimeFormatter,
                        SystemLib.transactionDetailInvoiceDateDateFormatter
                    )} ${hotelInvoice.timezone}"

                // Without rooms, the first item row keeps its layout text and subtotal.
                if (!hotelInvoice.rooms.isNullOrEmpty()) {
                    binding.transactionDetailsContent.indiTicket1.apply {
                        // Example: two rooms, three nights and hotel name X give "2 Room(s) - 3
                        // Night(s) (X)". The Arabic line lists the same parts in reverse order
                        // with localized labels.
                        tvwDescriptionType.text = "${hotelInvoice.rooms.size} Room(s) - ${hotelInvoice.nights} Night(s) (${hotelInvoice.hotelName})"
                        tvwDescriptionTypeAr.text = "(${hotelInvoice.hotelName})" + " ${getString(R.string.nights_ar)} ${hotelInvoice.nights} - " + "${getString(R.string.rooms_ar)} ${hotelInvoice.rooms.size}"
                        // Example: total "120.5" is shown as toPriceFormat(120.5); total "N/A"
                        // throws NumberFormatException and is shown as "N/A".
                        try {
                            tvwItemSubtotal.text =
                                hotelInvoice.paymentDetails?.total?.toDouble()?.let { toPriceFormat(it) }
                        } catch (e: NumberFormatException) {
                            tvwItemSubtotal.text =
                                hotelInvoice.paymentDetails?.total ?: ""
                        }
                    }
                }

                // The service fee row is fixed at "(0.00)" for hotel invoices.
                tvwServiceFee.text = "(0.00)"
                linearLayoutDescriptionContainer2.show()
                // All four amounts are parsed in one try. If any of them fails, the catch rewrites
                // all four with raw strings, even those that parsed. Example: subTotal "100" with
                // vatAmount "n/a" leaves every row showing its raw value.
                try {
                    tvwTotalVatExclusive.text = hotelInvoice.paymentDetails?.subTotal?.toDouble()?.let { toPriceFormat(it) }
                    tvwTotalTaxableAmount.text =
                        hotelInvoice.paymentDetails?.subTotal?.toDouble()?.let { toPriceFormat(it) }
                    tvwTotalVatFifteenPercent.text =
                        hotelInvoice.paymentDetails?.vatAmount?.toDouble()?.let { toPriceFormat(it) }
                    tvwTotal.text =
                        hotelInvoice.paymentDetails?.total?.toDouble()?.let { toPriceFormat(it) }
                } catch (e: NumberFormatException) {
                    tvwTotalVatExclusive.text = hotelInvoice.paymentDetails?.subTotal ?: ""
                    tvwTotalTaxableAmount.text = hotelInvoice.paymentDetails?.subTotal ?: ""
                    tvwTotalVatFifteenPercent.text = hotelInvoice.paymentDetails?.vatAmount ?: ""
                    tvwTotal.text = hotelInvoice.paymentDetails?.total ?: ""
                }
                // The discount is passed to toPriceFormat without a string parse, and an empty
                // string is shown when it is missing.
                tvwDiscounts.text = hotelInvoice.paymentDetails?.discount?.let { toPriceFormat(it) } ?: ""
                scrollViewTransactionDetails.apply {
                    val aniFadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in)
                    clearAnimation()
                    aniFadeIn.fillAfter = true
                    aniFadeIn.setAnimationListener(object : AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                            this@apply.show()
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            this@apply.show()
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                    startAnimation(aniFadeIn)
                }
            }
        }

        // The empty view needs no hotel invoice, loading finished and a non-empty error, as in the
        // other handlers.
        if (state.hotelInvoice == null && !state.isLoading && state.error.isNotEmpty()) {
            binding.transactionDetailsContent.apply {
                relEmptyDetails.apply {
                    val aniFadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in)
                    clearAnimation()
                    aniFadeIn.fillAfter = true
                    aniFadeIn.setAnimationListener(object : AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                            show()
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            show()
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                    startAnimation(aniFadeIn)
                }
            }
        }
    }

    /**
     * Recolours the action bar, status bar and main content only when the app theme is not
     * AppTheme.FLYAKEED; that theme keeps the layout's own colours.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!
                .getAppColorTheme() != AppTheme.FLYAKEED
        ) {
            // Relies on setSupportActionBar having run earlier in onCreate; otherwise
            // supportActionBar!! throws.
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(
                    resources.getColor(
                        FlyAkeedApp.getInstance()!!.getPrimaryColorRes()
                    )
                )
            )
            // The status bar uses getStatusBarColorRes, while the action bar and divider view use
            // getPrimaryColorRes.
            window.statusBarColor =
                ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.getStatusBarColorRes())
            binding.apply {
                transactionDetailsContent.apply {
                    // getFourthColor is applied as a background resource, and getFifthColor tints
                    // the main card.
                    constraintTransactionDetailsMainLayout.setBackgroundResource(
                        FlyAkeedApp.getInstance()!!.getFourthColor()
                    )
                    view.setBackgroundColor(
                        ContextCompat.getColor(
                            view.context,
                            FlyAkeedApp.getInstance()!!.getPrimaryColorRes()
                        )
                    )
                    cardMainDetails.setBackgroundTint(
                        FlyAkeedApp.getInstance()!!.getFifthColor()
                    )
                    // Every header, invoice, amount and label text view listed here takes the same
                    // colour, getEighthColor.
                    tvwHeaderTitleAr.setTextColorRes( FlyAkeedApp.getInstance()!!.getEighthColor())
                    tvwHeaderTitle.setTextColorRes( FlyAkeedApp.getInstance()!!.getEighthColor())
                    tvwInvoiceNumber.setTextColorRes( FlyAkeedApp.getInstance()!!.getEighthColor())
                    tvwInvoiceDate.setTextColorRes( FlyAkeedApp.getInstance()!!.getEighthColor())
                    tvwTotalVatExclusive.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
                    tvwDiscounts.setTextColorRes( FlyAkeedApp.getInstance()!!.getEighthColor())
                    tvwTotalTaxableAmount.setTextColorRes( FlyAkeedApp.getInstance()!!.getEighthColor())
                    tvwTotalVatFifteenPercent.setTextColorRes( FlyAkeedApp.getInstance()!!.getEighthColor())
                    tvwTotal.setTextColorRes( FlyAkeedApp.getInstance()!!.getEighthColor())
                    tvwDescriptionLabel.setTextColorRes( FlyAkeedApp.getInstance()!!.getEighthColor())
                    tvwDescriptionArLabel.setTextColorRes( FlyAkeedApp.getInstance()!!.getEighthColor())
                    tvwItemSubtotalLabel.setTextColorRes( FlyAkeedApp.getInstance()!!.getEighthColor())
                    tvwVatInclusiveLabel.setTextColorRes( FlyAkeedApp.getInstance()!!.getEighthColor())
                }
            }
        }
    }
}
