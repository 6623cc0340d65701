/*
 * Shows a summary of a match booking passed in through the intent and lets the user choose a card,
 * enter a CVC and accept the terms. It then submits the booking through
 * MatchBookingSummaryViewModel. The view model's state LiveData drives the screen:
 * handleStateChanged updates the loading snackbar, the book button, the total price and error
 * messages, and passes each new BookMatchResponse to handleBookMatchResponse once. A "waiting"
 * payment status opens the 3-D Secure screen, and its result returns through
 * creditCardCheckingResult. Success or failure ends in a non-cancelable dialog that rebuilds the
 * task stack, while card changes return as JSON through changeCreditCardResult.
 */
package com.syribex.wcflyakeed.ui.match_booking_summary

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import coil.load
import com.androidadvance.topsnackbar.TSnackbar
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Activities.AkeedCareActivity
import com.syribex.wcflyakeed.Activities.CreditCardSecureOrSadadPaymentActivity
import com.syribex.wcflyakeed.Activities.WebViewActivity
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.databinding.ActivityMatchBookingSummaryBinding
import com.syribex.wcflyakeed.mice_models.BookingMatchDetails
import com.syribex.wcflyakeed.mice_models.book_match.BookMatchResponse
import com.syribex.wcflyakeed.mice_models.book_match.MatchBookingState
import com.syribex.wcflyakeed.ui.booked_match_detail.BookedMatchDetailsActivity
import com.syribex.wcflyakeed.ui.booked_ticket_details.MatchCategoryImageActivity
import com.syribex.wcflyakeed.ui.credit_card.CreditCardActivity
import com.syribex.wcflyakeed.ui.dashboard.DashboardActivity
import com.syribex.wcflyakeed.ui.matches.MatchesActivity
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.capitalizeAllWords
import com.syribex.wcflyakeed.utils.formatApiDateString
import com.syribex.wcflyakeed.utils.getWorldCupFlag
import com.syribex.wcflyakeed.utils.toPriceFormat
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt entry point, so viewModels() below can return a ViewModel with injected dependencies that
 * outlives configuration changes.
 */
@AndroidEntryPoint
class MatchBookingSummaryActivity : Hilt_MatchBookingSummaryActivity() {

    /**
     * Read lazily from the launching intent's extras under "BookingMatchDetails". When it is
     * absent, initViews fills no match, category, participant or card views, and bookMatch sends a
     * null category id and an empty passenger list.
     */
    private val bookingMatchDetails: BookingMatchDetails? by lazy {
        intent.extras?.getParcelable("BookingMatchDetails")
    }

    private val viewModel by viewModels<MatchBookingSummaryViewModel>()
    private lateinit var binding: ActivityMatchBookingSummaryBinding


    /**
     * Extra keys that carry the 3-D Secure URL and the payment id to
     * CreditCardSecureOrSadadPaymentActivity.
     */
    private val _3D_SECURE = "3D_SECURE_URL"
    private val _3D_SECURE_PAYMENT_ID = "3D_SECURE_PAYMENT_ID"

    private val REQUEST_3D_SECURE_1_SAR = 6

    /**
     * Card used for booking. initData chooses it and changeCreditCardResult replaces it. It is
     * null when the profile has no card, and then the CVC row is hidden.
     */
    private var creditCardSelected: CreditCards? = null

    /**
     * Last response acted on, compared by identity (===). The same object redelivered by LiveData
     * is ignored, while a new response object is handled even when its content is equal.
     */
    private var handledBookMatchResponse: BookMatchResponse? = null

    /**
     * Kept so hideLoadingView can dismiss the snackbar that showLoadingView created.
     */
    var snackBarLoading: TSnackbar? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMatchBookingSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The ViewModel survives recreation, so when the saved flag says its current response was
        // handled, that response is marked handled again. This must run before initObserver, whose
        // first delivery would otherwise repeat the navigation or dialog. A null bundle on first
        // launch gives false.
        if (savedInstanceState?.getBoolean("BOOK_MATCH_RESPONSE_HANDLED") == true)
            handledBookMatchResponse = viewModel.state.value?.bookMatchResponse
        // initData runs before initViews because initViews shows the selected card through
        // displayCardDetails.
        initData()
        initViews()
        initObserver()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // True only when the handled response is the very object the ViewModel still holds. If the
        // ViewModel holds a different response or none, false is saved, and that response is still
        // handled after recreation.
        outState.putBoolean(
            "BOOK_MATCH_RESPONSE_HANDLED",
            handledBookMatchResponse != null &&
                handledBookMatchResponse === viewModel.state.value?.bookMatchResponse
        )
    }

    private fun initViews() {
        // Match, category, participant and card views are filled only when details were passed;
        // the listeners after this block are set in every case.
        bookingMatchDetails?.let { bookingMatchDetails ->

            binding.imgCountryImage.load(
                (bookingMatchDetails.match?.team_a ?: "").getWorldCupFlag()
            )

            binding.imgCountryImage2.load(
                (bookingMatchDetails.match?.team_b ?: "").getWorldCupFlag()
            )

            binding.tvwCountryName.text = (bookingMatchDetails.match?.team_a ?: "")
                .capitalizeAllWords()

            binding.tvwCountryName2.text = (bookingMatchDetails.match?.team_b ?: "")
                .capitalizeAllWords()

            binding.tvwMatchTitle.text = (bookingMatchDetails.match?.name ?: "").capitalizeAllWords()

            binding.tvwMatchLocation.text = (bookingMatchDetails.match?.location ?: "")
                .capitalizeAllWords()

            // The same API date string is shown three ways: day only, month and year, and
            // three-letter day name. A null date leaves each of these texts empty.
            binding.tvwMatchDate.text =
                bookingMatchDetails.match?.date?.formatApiDateString(
                    SystemLib.apiDateFormatter, SystemLib.dateOnly
                )

            binding.tvwMatchMonthYear.text =
                bookingMatchDetails.match?.date?.formatApiDateString(
                    SystemLib.apiDateFormatter, SystemLib.dateFormatter9_en
                )

            binding.tvwMatchDay.text = bookingMatchDetails.match?.date?.formatApiDateString(
                SystemLib.apiDateFormatter, SystemLib.dayThreeLetter
            )


            // The time is parsed with a pattern that includes seconds and shown in the shorter
            // time-only format.
            binding.tvwMatchTime.text = bookingMatchDetails.match?.time?.formatApiDateString(
                SystemLib.timeWithSeconds, SystemLib.timeOnly
            )


            // The placeholder drawable is shown both while the image loads and when it fails.
            binding.imgCategory.load(bookingMatchDetails.category.image) {
                placeholder(R.drawable.room_image_placeholer)
                error(R.drawable.room_image_placeholer)
            }

            // Tapping the category card opens the full image, passing its URL as "category_image".
            binding.cardCategorySelectedSummary.setOnClickListener {
                val intent = Intent(this, MatchCategoryImageActivity::class.java)
                intent.putExtra("category_image", bookingMatchDetails.category.image)
                startActivity(intent)
            }

            binding.tvwCategory.text = (bookingMatchDetails.category.name ?: "").capitalizeAllWords()

            // Category unit price followed by the SAR string resource. The booking total shown
            // later comes from the ViewModel's recommendation instead.
            binding.tvwPrice.text =
                "${bookingMatchDetails.category.price?.toDouble()?.toPriceFormat()} ${getString(R.string.sar)}"

            // Rows are cleared first so a repeated call does not duplicate participants. Each row
            // is inflated without a parent, so its XML root layout parameters are not applied, and
            // rows are added in participant order.
            binding.tblAdults.removeAllViews()
            bookingMatchDetails.participants.forEach { matchPassenger ->
                val view = LayoutInflater.from(this)
                    .inflate(R.layout.passenger_summary_layout_row, null) as RelativeLayout

                val tvwInitials: TextView = view.findViewById(R.id.tvwInitials)
                val tvwName: TextView = view.findViewById(R.id.tvwName)
                val tvwType: TextView = view.findViewById(R.id.tvwType)
                tvwInitials.text = matchPassenger.getInitials()
                tvwName.text = matchPassenger.getCompleteName()
                tvwType.text = (matchPassenger.type ?: "").capitalizeAllWords()

                binding.tblAdults.addView(view)
            }

            displayCardDetails()

            // The edit button and the card area both open CreditCardActivity in update mode.
            binding.btnEditCreditCard.setOnClickListener {
                updateCreditCard()
            }

            binding.relCardInfo.setOnClickListener {
                updateCreditCard()
            }
        }



        // Shows the CVC explanation as a tooltip anchored on the info icon.
        binding.imgCvvInfo.setOnClickListener {
            FlyAkeedApp.instance!!.showToolTip(
                binding.imgCvvInfo,
                getString(R.string.cvv_info),
                this@MatchBookingSummaryActivity
            )
        }


        //region TERMS & CON
        binding.btnTermsAndCondition.setOnClickListener {
            // The checkbox toggles only the ViewModel flag and picks its icon from the value read
            // back afterwards. The book button's label, color and click action follow from
            // handleStateChanged when the state is observed.
            viewModel.setTermsAndConditionState(
                !viewModel.state.value!!.isTermsAndConditionChecked
            )

            if (viewModel.state.value!!.isTermsAndConditionChecked) {
                binding.btnTermsAndCondition.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_checkbox_circle_filled
                    )
                )
            } else {
                binding.btnTermsAndCondition.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.mipmap.ic_unchecked
                    )
                )
            }
        }

        binding.tvwTermsAndCon.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            // The configured base URL is read but a fixed terms page is opened
            val baseUrl: String? =
                FlyAkeedApp.instance!!.settings?.data?.prodUrlExternalMobileWeb

            // WebViewActivity receives a terms flag, the page URL and a localized title as extras.
            intent.putExtra("IS_TERMS_AND_CON", true)
            intent.putExtra("URL_WEB", "https://portal.example/en-us/terms-and-conditions")
            intent.putExtra("TITLE", getString(R.string.terms_and_condition2))
            startActivity(intent)
        }
        //endregion


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FROM_HTML_MODE_LEGACY exists from API 24 on; older devices use the single-argument
            // form.
            binding.tvwAkeedCareContact.text = Html.fromHtml(
                getString(R.string.should_you_have_any_questions),
                Html.FROM_HTML_MODE_LEGACY
            )

        } else {
            binding.tvwAkeedCareContact.text =
                Html.fromHtml(getString(R.string.should_you_have_any_questions))
        }

        binding.tvwAkeedCareContact.setOnClickListener {
            val intent = Intent(this, AkeedCareActivity::class.java)
            startActivity(intent)
        }


        // This is the first listener. handleStateChanged replaces it on every state change,
        // sending taps either to bookMatch or to the terms card.
        binding.btnBook.setOnClickListener {
            bookMatch()
        }

        binding.btnBack.setOnClickListener { onBackPressed() }
    }

    /**
     * Selection order: the profile's default card first, then the first card in cc_list, only when
     * no card is selected yet. Otherwise creditCardSelected keeps its current value, which is null
     * on the first call.
     */
    private fun initData() {
        // When called after a card change, the parsed card is kept. If parsing gave null, the
        // default card or the first listed card is chosen again.
        if (creditCardSelected == null &&
            FlyAkeedApp.instance?.loggedUser?.userProfile?.data?.defaultCreditCard != null) {
            creditCardSelected = FlyAkeedApp.instance?.loggedUser?.userProfile?.data?.defaultCreditCard

        } else if (!FlyAkeedApp.instance?.loggedUser?.userProfile?.data?.cc_list.isNullOrEmpty()) {
            FlyAkeedApp.instance?.loggedUser?.userProfile?.data?.cc_list?.let {
                if (creditCardSelected == null) {
                    creditCardSelected = it[0]
                }
            }

        }

    }

    private fun initObserver() {
        // With the activity as owner, the latest state is delivered once the activity starts, and
        // again on each change while it is active.
        viewModel.state.observe(this) {
            handleStateChanged(it)
        }
    }

    /**
     * Recomputes every state-driven part of the screen on each emission. Only the response
     * handling is guarded against repeats.
     */
    private fun handleStateChanged(it: MatchBookingState) {
        if (it.isLoading)
            showLoadingView()
        else hideLoadingView()


        // The click listener set here overrides the one from initViews. With the terms accepted it
        // books; otherwise it only scrolls to the terms card.
        if (it.isTermsAndConditionChecked) {
            binding.btnBook.text = getString(R.string.next)
            binding.btnBook.background =
                ContextCompat.getDrawable(this@MatchBookingSummaryActivity, R.drawable.button_accent)
            binding.btnBook.setOnClickListener { bookMatch() }
        } else {
            binding.btnBook.text = getString(R.string.please_read_tc)
            binding.btnBook.background =
                ContextCompat.getDrawable(this@MatchBookingSummaryActivity, R.drawable.button_gray)
            binding.btnBook.setOnClickListener {
                focusOnView(binding.cardTermsAndCond)
            }
        }


        val recommendation = it.recommendation
        // A recommendation means pricing succeeded: the total uses the recommendation's own
        // currency, and the screen scrolls to the payment section. Without one, a finished load
        // that carries a message opens the failure dialog.
        if (recommendation != null) {

            binding.tvwTotalPrice.text =
                "${recommendation.price.toDouble().toPriceFormat()} ${recommendation.currency}"

            focusOnView(binding.cardPaymentMethod)
        } else if (!it.isLoading && it.message.isNotEmpty()) {
            displayBookingFailedDialog(it.message)
        }

        // Each response is handled only once, so later state changes do not repeat the navigation
        // or dialog.
        it.bookMatchResponse?.let { bookMatchResponse ->
            if (bookMatchResponse !== handledBookMatchResponse) {
                handledBookMatchResponse = bookMatchResponse
                handleBookMatchResponse(bookMatchResponse)
            }
        }


        // A message with no response and no loading also shows an indefinite error snackbar. For
        // example, a failed pricing call with a message and no recommendation produces both the
        // failure dialog above and this snackbar.
        if (it.message.isNotEmpty() && !it.isLoading && it.bookMatchResponse == null)
            SystemLib.showSnackBarError(binding.root, it.message, Snackbar.LENGTH_INDEFINITE)
    }

    /**
     * Routes by payment_status. "waiting" needs 3-D Secure verification and "success" is final.
     * Any other value, including null, is a failure whose message is read from the ViewModel's
     * current response.
     */
    private fun handleBookMatchResponse(bookMatchResponse: BookMatchResponse) {
        Log.d("handleBookMatchResponse()", "${bookMatchResponse.payment_status}}")
        when (bookMatchResponse.payment_status) {
            "waiting" -> {
                val intent = Intent(this, CreditCardSecureOrSadadPaymentActivity::class.java)
                intent.putExtra(_3D_SECURE, bookMatchResponse._3ds_url)
                intent.putExtra(_3D_SECURE_PAYMENT_ID, bookMatchResponse.payment_id)

                // Launched through the registered launcher, so the result is delivered to
                // creditCardCheckingResult.
                creditCardCheckingResult.launch(intent)
            }

            "success" -> displayBookingSuccessDialog()

            else -> displayBookingFailedDialog(viewModel.state.value?.bookMatchResponse?.message ?: "")

        }
    }

    /**
     * Registered as a property initializer, which runs before the activity starts, as the Activity
     * Result API requires. Only RESULT_OK is handled: IS_SECURED true shows success, and anything
     * else shows a card-verification error. A cancelled result does nothing.
     */
    val creditCardCheckingResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val returnIntent: Intent? = result.data
                if (returnIntent?.extras?.getBoolean("IS_SECURED") == true) {
                    displayBookingSuccessDialog()
                } else {
                    SystemLib.showSnackBarError(
                        binding.root,
                        getString(R.string.cant_verify_credit_card),
                        Snackbar.LENGTH_LONG
                    )
                }
            }
        }

    /**
     * Expects the chosen card as JSON under "CREDIT_CARD". The parsed object replaces the
     * selection, then initData and displayCardDetails refresh the card views. Other result codes,
     * or a result without extras, keep the current card.
     */
    val changeCreditCardResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val returnIntent: Intent? = result.data
                if (returnIntent?.extras != null) {
                    val creditCardString = returnIntent.extras!!.getString("CREDIT_CARD")
                    Log.d("MatchBkingSummary", "changeCreditCardResult: $creditCardString")
                    creditCardSelected =
                        Gson().fromJson(
                            creditCardString,
                            CreditCards::class.java
                        )

                    initData()
                    displayCardDetails()
                }
            }
        }

    /**
     * The returned snackbar is stored so the next non-loading state can hide it.
     */
    private fun showLoadingView() {
        snackBarLoading = FlyAkeedApp.instance!!.showLoadingView(
            getString(R.string.please_wait),
            binding.root, this, binding.root
        )
    }

    /**
     * Called for every state that is not loading, including the first, when snackBarLoading may
     * still be null.
     */
    fun hideLoadingView() {
        FlyAkeedApp.instance!!.hideLoadingView(snackBarLoading, binding.root)
    }


    /**
     * Non-cancelable, so the user leaves only through one of its two buttons.
     */
    private fun displayBookingSuccessDialog() {
        val dialogView =
            LayoutInflater.from(this@MatchBookingSummaryActivity)
                .inflate(R.layout.dialog_match_book_success_layout, null)

        val btnDone = dialogView.findViewById<Button>(R.id.btnDone)
        val btnNewBooking = dialogView.findViewById<Button>(R.id.btnNewBooking)

        val builder =
            AlertDialog.Builder(this@MatchBookingSummaryActivity)
        builder.setView(dialogView)
        builder.setCancelable(false)

        val alertDialog = builder.show()

        btnNewBooking.setOnClickListener {
            // The task is rebuilt as Dashboard with Matches on top. The dialog is dismissed
            // first.
            alertDialog.dismiss()
            TaskStackBuilder.create(this@MatchBookingSummaryActivity)
                .addNextIntent(Intent(this@MatchBookingSummaryActivity, DashboardActivity::class.java))
                .addNextIntent(Intent(this@MatchBookingSummaryActivity, MatchesActivity::class.java))
                .startActivities()
        }
        // Done dismisses the dialog and opens the booked match's detail screen.
        btnDone.setOnClickListener {
            alertDialog.dismiss()
            goToMatchBookingDetails()
        }


    }

    /**
     * Non-cancelable; the message comes from the caller, and the only button leads away from this
     * screen.
     */
    private fun displayBookingFailedDialog(message: String) {
        val dialogView =
            LayoutInflater.from(this@MatchBookingSummaryActivity)
                .inflate(R.layout.dialog_match_book_failed_layout, null)

        val tvwDescLabel = dialogView.findViewById<TextView>(R.id.tvwDescLabel)
        val btnDone = dialogView.findViewById<Button>(R.id.btnDone)

        tvwDescLabel.text = message

        val builder =
            AlertDialog.Builder(this@MatchBookingSummaryActivity)
        builder.setView(dialogView)
        builder.setCancelable(false)

        val alertDialog = builder.show()

        btnDone.setOnClickListener {
            alertDialog.dismiss()

            // TaskStackBuilder starts the dashboard as a fresh task, so this screen and the
            // activities before it are left behind.
            TaskStackBuilder.create(this@MatchBookingSummaryActivity)
                .addNextIntent(
                    Intent(
                        this@MatchBookingSummaryActivity,
                        DashboardActivity::class.java
                    )
                )
                .startActivities()
        }


    }


    /**
     * Unless the CVC passes, nothing is sent and only the CVC error shows. Otherwise it gathers
     * the user's token and profile contact fields, the category id, the priced total and the
     * passenger ids, and submits them with fixed values for phone type, booking interface and
     * payment gateway.
     */
    private fun bookMatch() {
        // trim { it <= ' ' } strips spaces and control characters at both ends, so " 123 " becomes
        // "123".
        val cvcValue: String = binding.txtCvc.text.toString().trim { it <= ' ' }
        if (checkCvvIfValid(cvcValue)) {

            val tokenAuth = FlyAkeedApp.instance?.loggedUser?.token

            val category_id = bookingMatchDetails?.category?.schedules_match_ticket_category_id

            // The total comes from the ViewModel's recommendation, not from the category price,
            // and stays null until a recommendation is loaded.
            val total = viewModel.state.value?.recommendation?.price

            val phone_type = "mobile"

            val phone_country = FlyAkeedApp.instance?.loggedUser?.userProfile?.data?.phone_country

            val phone_no = FlyAkeedApp.instance?.loggedUser?.userProfile?.data?.phone_number

            val first_name = FlyAkeedApp.instance?.loggedUser?.userProfile?.data?.first_name

            val last_name = FlyAkeedApp.instance?.loggedUser?.userProfile?.data?.last_name

            val email  = FlyAkeedApp.instance?.loggedUser?.userProfile?.data?.primary_email

            // Only passenger ids are sent, in participant order; missing details give an empty
            // list.
            val passenger = bookingMatchDetails?.participants?.map { it.passengerid } ?: emptyList()


            viewModel.bookMatch(
                tokenAuth,
                category_id,
                total,
                "mobile",
                phone_country,
                phone_no,
                first_name,
                last_name,
                email,
                passenger,
                "mobile_android",
                "cc",
                creditCardSelected?.credit_cardid,
                cvcValue
            )

            Log.d("BookMatchParams",
                "category_id = $category_id\n" +
                        "total = $total\n" +
                        "phone_type = $phone_type\n" +
                        "phone_country = $phone_country\n" +
                        "phone_no = $phone_no\n" +
                        "first_name = $first_name\n" +
                        "last_name = $last_name\n" +
                        "email = $email\n" +
                        "passenger = $passenger\n" +
                        "booking_interface = mobile_android\n" +
                        "payment_gateway = cc\n" +
                        "card_id = ${creditCardSelected?.credit_cardid}"
            )

        }
    }


    /**
     * With a card, shows its last four digits and brand icon and reveals the edit button and the
     * CVC field.
     */
    private fun displayCardDetails() {
        if (creditCardSelected != null) {
            binding.tvwCreditCardNumber.text =
                creditCardSelected?.getCardFourEndingNumber(this@MatchBookingSummaryActivity)

            binding.imgCreditCardPaymentIcon.setImageDrawable(
                SystemLib
                    .getCreditCardIcon(
                        this@MatchBookingSummaryActivity,
                        creditCardSelected?.cc_brand
                    )
            )

            binding.btnEditCreditCard.visibility = View.VISIBLE
            binding.relCardCvc.visibility = View.VISIBLE
        } else setEmptyCardDetailsView()

    }

    private fun updateCreditCard() {
        val intent = Intent(this, CreditCardActivity::class.java)
        intent.putExtra("IS_UPDATE_CARD", true)
        changeCreditCardResult.launch(intent)
    }

    /**
     * Shown when no card is selected: an add icon and prompt, with the edit button and the CVC
     * field hidden.
     */
    private fun setEmptyCardDetailsView() {

        binding.imgCreditCardPaymentIcon.setImageDrawable(
            ContextCompat.getDrawable(
                this@MatchBookingSummaryActivity,
                R.mipmap.ic_add
            )
        )
        binding.tvwCreditCardNumber.text = getString(R.string.add_new_card)
        binding.btnEditCreditCard.visibility = View.GONE
        binding.relCardCvc.visibility = View.GONE

    }

    /**
     * Returns true only for a non-empty CVC of at least three characters, with no upper limit. ""
     * gives the invalid-CVC message, "12" the must-be-3 message, and "1234" passes. Any earlier
     * field error is cleared first; on failure the field error is set, a short snackbar is shown
     * and the screen scrolls to payment.
     */
    private fun checkCvvIfValid(cvc: String): Boolean {

        var isValid = false
        var message: String = getString(R.string.invalid_cvc)

        binding.tlCvc.isErrorEnabled = false
        binding.tlCvc.error = null

        if (!TextUtils.isEmpty(cvc)) {
            if (cvc.length < 3) {
                message = getString(R.string.cvv_must_be_3)
            } else isValid = true
        }

        if (!isValid) {
            binding.tlCvc.isErrorEnabled = true
            binding.tlCvc.error = message
            SystemLib.showSnackBarError(binding.root, message, Snackbar.LENGTH_SHORT)
            focusOnView(binding.cardPaymentMethod)
        }

        return isValid
    }


    /**
     * Builds the dashboard, then the detail screen with its declared parent stack, so Back from
     * the details leads through its parents to the dashboard. The booking id comes from the
     * ViewModel's current response.
     */
    private fun goToMatchBookingDetails() {
        val intent = Intent(this, BookedMatchDetailsActivity::class.java)
        intent.putExtra("BOOKING_ID", viewModel.state.value?.bookMatchResponse?.booking_id)

        TaskStackBuilder
            .create(this)
            .addNextIntent(Intent(this, DashboardActivity::class.java))
            .addNextIntentWithParentStack(intent)
            .startActivities()

    }


    /**
     * Posted so the scroll runs after pending layout, when the view's position is known. It
     * scrolls to view.bottom, which is measured within the view's own parent.
     */
    private fun focusOnView(view: View) {
        binding.scrollView.post {
            binding.scrollView.smoothScrollTo(0, view.bottom)
        }
    }
}
