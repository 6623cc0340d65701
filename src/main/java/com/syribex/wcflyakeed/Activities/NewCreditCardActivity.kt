/*
 * Collects a new card's holder name, number and expiry, checks them, and adds the card through a
 * payment form posted inside a hidden WebView. Saving first asks the app API for form fields and a
 * service URL, posts those fields with the card data to that URL, and reads the page that comes
 * back through a JavaScript bridge. An exact success page leads to a lookup of the newest saved
 * card, whose id goes back to the caller through setResult before the screen closes. A CVC dialog
 * and a verification call can also confirm a card; 3-D Secure cases go to a separate activity
 * whose answer arrives in onActivityResult. All network steps share one loading bar held in
 * snackBarLoading.
 */
package com.syribex.wcflyakeed.Activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.androidadvance.topsnackbar.TSnackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.AddCreditCardResponse
import com.syribex.wcflyakeed.ApiModels.LatestCreditCardResponse
import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.ApiModels.TokenizationCreditCardResponse
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.LocaleManager
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.CreditCards
import com.syribex.wcflyakeed.network.responses.VerifyCreditCardResponse
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import kotlinx.android.synthetic.main.activity_new_credit_card.*
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Date
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Started for a result: the Intent built in setSelectedCreditCard is the only result it sets, and
 * every failure leaves the screen open with a snackbar message.
 */
class NewCreditCardActivity : AppCompatActivity() {

    private var addCreditCardResponse: AddCreditCardResponse? = null
    private var snackBarLoading: TSnackbar? = null
    lateinit var firebaseAnalytics: FirebaseAnalytics
    var dateExpiry:Date?=null
    private var loggedUser: LoginOtpResponse.User? = null
    /**
     * Request code for the 3-D Secure activity; onActivityResult acts only on results that carry
     * this code together with RESULT_OK.
     */
    private val REQUEST_3D_SECURE = 980

    /**
     * Extra keys under which the 3-D Secure URL and payment id are passed to
     * CreditCardSecureOrSadadPaymentActivity.
     */
    private val _3D_SECURE = "3D_SECURE_URL"
    private val _3D_SECURE_PAYMENT_ID = "3D_SECURE_PAYMENT_ID"
    private val TAG = "NewCreditCardActivity"
    private var isInProfile = false

    /**
     * CVC typed in the verification dialog; it stays null unless that dialog's positive button was
     * pressed, and it is returned as NEW_ADDED_CVC.
     */
    private var strCvc: String? = null
    /**
     * Trimmed card number captured by validateFields and reused when tokenizeCreditCard builds the
     * form fields, so it holds the field's value from the moment Save was pressed.
     */
    private var cardNumber = ""
    private var isEditMode = false
    /**
     * Id of the card to hand back; getLatestCcAdded or the verification dialog fills it before
     * setSelectedCreditCard runs.
     */
    private var strCardIdAdded = ""
    /**
     * Set while the tokenization form is built, when the number's first six digits match a
     * returned BIN.
     */
    private var isMadaCard = false

    private var creditCardToEdit: CreditCards? = null

    private val gson = Gson()

    /**
     * Wraps the base context with LocaleManager so that strings and resources follow the app's
     * chosen language rather than the system one.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_credit_card)
        // The toolbar must be the support action bar before setAppTheme runs, because the themed
        // branch dereferences supportActionBar with !!.
        setSupportActionBar(toolbarNewCreditCard)
        setAppTheme()
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val flyAkeedApp = FlyAkeedApp.getInstance()!!
        loggedUser = flyAkeedApp.getLoggedUser()
        // Extras are optional; without them the screen runs a plain add-card flow with isEditMode
        // and isInProfile both false.
        if (intent.extras != null) {
            isEditMode = intent.extras!!.getBoolean("IS_EDIT", false)
            isInProfile = intent.extras!!.getBoolean("IS_IN_PROFILE", false)
            if (isEditMode) {
                // In edit mode the card arrives as JSON under CC_OBJECT, and Gson rebuilds it into
                // creditCardToEdit.
                creditCardToEdit = gson.fromJson<CreditCards>(intent.extras!!.getString("CC_OBJECT"),CreditCards::class.java!!)
            }
        }
        initializeUI()
    }

    private fun initializeUI() {
        btnBack.setOnClickListener {
            onBackPressed()
        }
        val flyAkeedApp = FlyAkeedApp.getInstance()!!
        // In any language other than English the three inputs are forced to right-to-left;
        // otherwise they are forced to left-to-right, whatever text is typed.
        if(!flyAkeedApp.isEnglish()){
            txtCardHolderName.textDirection = View.TEXT_DIRECTION_RTL
            txtExpiryDate.textDirection = View.TEXT_DIRECTION_RTL
            txtCardNumber.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            txtCardHolderName.textDirection = View.TEXT_DIRECTION_LTR
            txtExpiryDate.textDirection = View.TEXT_DIRECTION_LTR
            txtCardNumber.textDirection = View.TEXT_DIRECTION_LTR
        }
        // JavaScript must be on, or the javascript: URL run in onPageFinished could not call the
        // bridge.
        webPayFortHidden.settings?.javaScriptEnabled = true
        webPayFortHidden.settings.setAppCacheEnabled(true)
        webPayFortHidden.settings.databaseEnabled = true
        webPayFortHidden.settings.domStorageEnabled = true
        webPayFortHidden.settings.setSupportZoom(true)
        webPayFortHidden.settings.javaScriptCanOpenWindowsAutomatically = true
        webPayFortHidden.settings.setBuiltInZoomControls(true)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Blocks http resources on an https page; the setting exists only from API 21, hence
            // the version check.
            webPayFortHidden.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW;
        }

        webPayFortHidden.settings.setGeolocationEnabled(true)

        // Exposes showHTML to page scripts as window.HtmlViewer; this name must match the one used
        // in the javascript: URL in onPageFinished.
        webPayFortHidden.addJavascriptInterface(AddCreditCardInterface(this), "HtmlViewer")

        webPayFortHidden.webViewClient = object : WebViewClient() {
            // Called after each page load in the hidden view, so every page the form post lands on
            // is passed to showHTML and judged there.
            override fun onPageFinished(view: WebView, url: String) {
                // Hands the rendered page back to the app so the result can be read
                view.loadUrl("javascript:window.HtmlViewer.showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');")
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                Log.e(TAG, "onReceivedError: $error")
                handler.cancel()
                if (!isFinishing) {
                    // The load is cancelled on an SSL error and the failure message is shown. The
                    // message is skipped while the activity is finishing.
                    hideLoadingView()
                    SystemLib.showSnackBarError(activity_new_credit_card, getString(R.string.failed_to_add_cc_try_again), TSnackbar.LENGTH_SHORT)
                }
            }
            // Resource errors are only logged; this callback shows no message.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                Log.e(TAG, "onReceivedError: $error")
                super.onReceivedError(view, request, error)
            }

            // Returning the default lets the hidden WebView load redirects itself, so the final
            // page still reaches onPageFinished.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                Log.e(TAG, "shouldOverrideUrlLoading: OVERRIDEN")
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        // Flags the holder name as required as soon as the field loses focus, trimming spaces and
        // control characters the same way validateFields does.
        txtCardHolderName.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val strCardHolderName = txtCardHolderName.text.toString().trim { it <= ' ' }
                if (strCardHolderName == "") {
                    tlCardHolderName.isErrorEnabled = true
                    tlCardHolderName.error = getString(R.string.this_field_required)
                } else {
                    tlCardHolderName.isErrorEnabled = false
                    tlCardHolderName.error = null
                }
            }
        }

        txtExpiryDate.setOnClickListener(ExpiryDateClickListener(this))

        // Only a fully valid form starts tokenization; otherwise validateFields has already set
        // the per-field errors, and a general snackbar is added on top.
        btnSaveCreditCard.setOnClickListener {
            val isValidated = validateFields()
            if (isValidated) {
                tokenizeCreditCard()
            } else {
                SystemLib.showSnackBarError(activity_new_credit_card, getString(R.string.please_complete_all_fields), TSnackbar.LENGTH_LONG)
            }
        }

        // Leaving the number field runs validateCardNo; its return value is ignored here, so the
        // call only updates the error views.
        txtCardNumber.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                validateCardNo()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clears the hidden view's cache, disk files included, when the screen is torn down.
        webPayFortHidden.clearCache(true)
    }

    /**
     * Bridge object whose method page scripts call on a WebView thread, not on the main thread.
     */
    private inner class AddCreditCardInterface internal constructor(private val ctx: Context) {
        @JavascriptInterface
        fun showHTML(html: String) {
            Log.e(TAG, "onPageFinished: $html")
            // The call arrives off the main thread, so the UI work and the follow-up network call
            // are posted to the main thread.
            this@NewCreditCardActivity.runOnUiThread {
                // Success is an exact string match on the whole serialized page: an empty title
                // and one empty div with id success. Any difference, even in whitespace, takes the
                // failure branch.
                if (html == "<html><head><title></title></head><body><div id=\"success\"></div></body></html>") {
                    this@NewCreditCardActivity.getLatestCcAdded()
                } else {
                    this@NewCreditCardActivity.hideLoadingView()
                    SystemLib.showSnackBarError(activity_new_credit_card, getString(R.string.failed_to_add_cc_try_again), TSnackbar.LENGTH_SHORT)
                }
            }
        }
    }

    @Throws(UnsupportedEncodingException::class)
    private fun loadPayfortWebForm(url: String, params: Map<String, String>) {
        // Builds the POST body: each value is URL-encoded as UTF-8, keys are appended as given,
        // and pairs are joined by &. Example: {a: "x y", b: "1"} gives a=x+y&b=1, in the map's
        // iteration order.
        val postData = StringBuilder()
        for ((count, param) in params.entries.withIndex()) {
            postData.append(param.key + "=" + URLEncoder.encode(param.value, "UTF-8"))
            // count + 1 equals the size only for the last entry, so no trailing & is written; an
            // empty map posts an empty body.
            if (count + 1 != params.size) {
                postData.append("&")
            }
        }

        // postUrl sends the bytes as a POST; the reply loads in the hidden view and ends in
        // onPageFinished.
        webPayFortHidden.postUrl(url, postData.toString().toByteArray())
        webPayFortHidden.webChromeClient = PayfortWebChromeClient()
    }

    /**
     * Runs after the success page. That page carries no card id, so the newest card is fetched
     * from the API instead.
     */
    private fun getLatestCcAdded() {
        showLoadingView(getString(R.string.adding_new_cc))
        val flyAkeedApp = FlyAkeedApp.getInstance()!!
        val call = flyAkeedApp.api!!.getLatestCcAdded(loggedUser?.token)
        call.enqueue(object : Callback<LatestCreditCardResponse> {
            override fun onResponse(call: Call<LatestCreditCardResponse>, response: Response<LatestCreditCardResponse>) {
                val latestCreditCardResponse = response.body()
                if (response.isSuccessful && latestCreditCardResponse != null) {
                    // data[0] is taken to be the card just added, and its credit_cardid must be
                    // non-null. With an empty list neither branch below runs and the screen stays
                    // as it is.
                    if (latestCreditCardResponse.data.size > 0) {
                        strCardIdAdded = latestCreditCardResponse.data[0].credit_cardid!!
                        setSelectedCreditCard()
                    }
                } else {
                    hideLoadingView()
                    try {
                        // The raw error body is passed together with two fallback strings. Reading
                        // the body can throw IOException, which is caught below and shown as a
                        // connection message.
                        val errorMessage = SystemLib.generateErrorMessage(response.errorBody()?.string(), getString(R.string.unable_to_load_credit_card_information), getString(R.string.unable_to_process_request), TAG)
                        SystemLib.showSnackBarError(activity_new_credit_card, errorMessage, TSnackbar.LENGTH_LONG)
                    } catch (e1: IOException) {
                        e1.printStackTrace()
                        SystemLib.showSnackBarError(activity_new_credit_card, getString(R.string.unstable_conn), TSnackbar.LENGTH_LONG)
                    }
                }
            }

            override fun onFailure(call: Call<LatestCreditCardResponse>, t: Throwable) {
                hideLoadingView()
                val errorMessage = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                SystemLib.showSnackBarError(activity_new_credit_card, errorMessage, TSnackbar.LENGTH_LONG)
            }
        })
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // On each tap, a focused EditText loses focus and the keyboard closes when the touch lands
        // outside it; the event is still dispatched normally afterwards.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                if (!SystemLib.isPointInsideView(event.rawX, event.rawY, v)) {
                    v.clearFocus()
                    FlyAkeedApp.getInstance()!!.hideKeyboard(v)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen to Firebase Analytics each time it comes to the foreground, not only
        // when it is first created.
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.add_card.name, null)
    }

    /**
     * The exit animation is set after super.finish so it replaces the default transition, matching
     * the slide-in set in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }

    /**
     * Runs on focus loss. The expiry field is flagged only while it still shows the literal
     * placeholder MM / YYYY, and that flag does not affect the return value; the card number alone
     * decides it. A number needs at least 15 characters after trimming, so 14 digits fail and 15
     * or 16 pass. No digit or checksum test is made.
     */
    private fun validateCardNo(): Boolean {
        var isValid = true
        val strCardNo = txtCardNumber.text.toString().trim { it <= ' ' }
        tvwErrorCardNumber.visibility = View.INVISIBLE

        val strExpiryDate = txtExpiryDate.text.toString().trim { it <= ' ' }
        if (strExpiryDate == "MM / YYYY") {
            tlExpiryDate.isErrorEnabled = true
            tlExpiryDate.error = getString(R.string.this_field_required)
        } else {
            tlExpiryDate.isErrorEnabled = false
            tlExpiryDate.error = null
        }

        if (strCardNo == "" || strCardNo.length < 15) {
            tvwErrorCardNumber.visibility = View.VISIBLE
            tvwErrorCardNumber.text = getString(R.string.invalid_card_no)
            isValid = false
        }
        return isValid
    }

    /**
     * Save-time check. All errors are cleared first, then each empty or invalid field sets its own
     * error, so several can show at once. It also stores the trimmed number in cardNumber for
     * tokenizeCreditCard.
     */
    private fun validateFields(): Boolean {
        var isValid = true
        cardNumber = txtCardNumber.text.toString().trim { it <= ' ' }
        val strCardHolderName = txtCardHolderName.text.toString().trim { it <= ' ' }
        val strExpiryDate = txtExpiryDate.text.toString().trim { it <= ' ' }

        tlCardHolderName.isErrorEnabled = false
        tlCardHolderName.error = null
        tvwErrorCardNumber.visibility = View.INVISIBLE
        tlExpiryDate.isErrorEnabled = false
        tlExpiryDate.error = null

        if (strCardHolderName == "") {
            tlCardHolderName.isErrorEnabled = true
            tlCardHolderName.error = getString(R.string.this_field_required)
            isValid = false
        }

        if (cardNumber == "" || cardNumber.length < 15) {
            tvwErrorCardNumber.visibility = View.VISIBLE
            tvwErrorCardNumber.text = getString(R.string.invalid_card_no)
            isValid = false
        }

        // Expiry passes only when the field has text and dateExpiry holds a date; text alone is
        // not enough.
        if (strExpiryDate == "" || dateExpiry == null) {
            tlExpiryDate.isErrorEnabled = true
            tlExpiryDate.error = getString(R.string.this_field_required)
            isValid = false
        }

        return isValid
    }

    /**
     * First step of saving. The API call sends only the user token and returns form fields plus a
     * service URL; the card data is then added and posted to that URL in the hidden WebView, not
     * to the app API.
     */
    private fun tokenizeCreditCard() {
        showLoadingView(getString(R.string.adding_new_cc))
        val flyAkeedApp = FlyAkeedApp.getInstance()
        val call = flyAkeedApp?.api?.tokenizeCreditCard(loggedUser?.token)
        call?.enqueue(object : Callback<TokenizationCreditCardResponse> {
            override fun onResponse(call: Call<TokenizationCreditCardResponse>, response: Response<TokenizationCreditCardResponse>) {
                val tokenizationResponse = response.body()
                if (response.isSuccessful && tokenizationResponse != null) {
                    val params = HashMap<String, String>()
                    params["service_command"] = tokenizationResponse.data.service_command
                    params["access_code"] = tokenizationResponse.data.access_code
                    params["merchant_identifier"] = tokenizationResponse.data.merchant_identifier
                    params["merchant_reference"] = tokenizationResponse.data.merchant_reference
                    params["currency"] = tokenizationResponse.data.currency
                    params["merchant_extra"] = tokenizationResponse.data.merchant_extra
                    params["language"] = tokenizationResponse.data.language
                    params["return_url"] = tokenizationResponse.data.return_url
                    params["signature"] = tokenizationResponse.data.signature
                    params["card_number"] = cardNumber
                    // Formatted with SystemLib.dateExpiryFormatter2; dateExpiry is non-null here
                    // because validateFields required it before this call could start.
                    params["expiry_date"] = SystemLib.dateExpiryFormatter2?.format(dateExpiry)!!
                    params["card_holder_name"] = txtCardHolderName.text.toString()

                    // Reset on each save attempt so that an earlier card's match does not carry
                    // over.
                    isMadaCard = false

                    // A card is a mada card when its first six digits match one of the returned BINs
                    val madaBins = tokenizationResponse.data.mada_bins
                    if (madaBins != null && madaBins.size > 0) {
                        // cardNumber has at least 15 characters once validateFields has passed, so
                        // the first six always exist. Example: a number starting 123456 sets the
                        // flag only if 123456 appears in the returned list.
                        val firstSixDigit = cardNumber.substring(0, 6)
                        val isFound = madaBins.any { TextUtils.equals(firstSixDigit, it) }
                        if (isFound) {
                            isMadaCard = true
                        }
                    }

                    // Only an encoding failure is caught here; the loader is hidden and no message
                    // is shown.
                    try {
                        loadPayfortWebForm(tokenizationResponse.data.service_url, params)
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                        Log.e(TAG, "onResponse: ", e)
                        hideLoadingView()
                    }
                } else {
                    try {
                        val errorMessage = SystemLib.generateErrorMessage(response.errorBody()?.string(), getString(R.string.failed_to_add_cc_try_again), getString(R.string.unable_to_process_request), TAG)
                        SystemLib.showSnackBarError(activity_new_credit_card, errorMessage, TSnackbar.LENGTH_LONG)
                    } catch (e1: IOException) {
                        e1.printStackTrace()
                        SystemLib.showSnackBarError(activity_new_credit_card, getString(R.string.unstable_conn), TSnackbar.LENGTH_LONG)
                    }
                    hideLoadingView()
                }
            }

            override fun onFailure(call: Call<TokenizationCreditCardResponse>, t: Throwable) {
                hideLoadingView()
                val errorMessage = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                SystemLib.showSnackBarError(activity_new_credit_card, errorMessage, TSnackbar.LENGTH_LONG)
            }
        })
    }

    /**
     * Sends a stored card id and CVC for verification. The reply's data is checked in order:
     * waiting on 3-D Secure opens the secure page, success returns the card, and a payment error
     * shows a message. Any other state only hides the loading view.
     */
    private fun verifyCreditCard(card_id: String, cvc: String) {
        val flyAkeedApp = FlyAkeedApp.getInstance()
        val call = flyAkeedApp?.api?.verifyCreditCard2(loggedUser?.token, card_id, cvc)
        call?.enqueue(object : Callback<VerifyCreditCardResponse> {
            override fun onResponse(call: Call<VerifyCreditCardResponse>, response: Response<VerifyCreditCardResponse>) {
                val verifyResponse = response.body()
                if (response.isSuccessful && verifyResponse != null) {
                    // Requires is_3d() to equal 1 and isWaiting to be true; the secure activity's
                    // outcome comes back in onActivityResult under REQUEST_3D_SECURE.
                    if (verifyResponse.data != null && verifyResponse.data?.is_3d() == 1 && verifyResponse.data?.isWaiting == true) {
                        val i = Intent(this@NewCreditCardActivity, CreditCardSecureOrSadadPaymentActivity::class.java)
                        i.putExtra(_3D_SECURE, verifyResponse.data?.get_3ds_url())
                        i.putExtra(_3D_SECURE_PAYMENT_ID, verifyResponse.data?.payment_id)
                        startActivityForResult(i, REQUEST_3D_SECURE)
                    } else if (verifyResponse.data != null && verifyResponse.data?.isSuccess == true) {
                        setSelectedCreditCard()
                    } else if (verifyResponse.data != null && verifyResponse.data?.isPaymentError == true) {
                        val errMsg = getString(R.string.cant_verify_credit_card)
                        SystemLib.showSnackBarError(activity_new_credit_card, errMsg, TSnackbar.LENGTH_LONG)
                    }
                } else {
                    try {
                        var errMsg = SystemLib.generateErrorMessage(response.errorBody()?.string(), getString(R.string.unable_to_verify), getString(R.string.unable_to_process_request), TAG)
                        // Either of these two server texts is replaced with the invalid security
                        // code message before it is shown.
                        if (errMsg.contains("Invalid parameter length () ") || errMsg.contains("تعذر التحقق () ")) {
                            errMsg = getString(R.string.invalid_card_security_code)
                        }
                        SystemLib.showSnackBarError(activity_new_credit_card, errMsg, TSnackbar.LENGTH_LONG)
                    } catch (e1: IOException) {
                        e1.printStackTrace()
                        SystemLib.showSnackBarError(activity_new_credit_card, getString(R.string.unstable_conn), TSnackbar.LENGTH_LONG)
                    }
                }
                // Runs after every onResponse branch, the 3-D Secure hand-off included.
                hideLoadingView()
            }

            override fun onFailure(call: Call<VerifyCreditCardResponse>, t: Throwable) {
                hideLoadingView()
                val errorMessage = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn), getString(R.string.unable_to_process_request), TAG)
                SystemLib.showSnackBarError(activity_new_credit_card, errorMessage, TSnackbar.LENGTH_LONG)
            }
        })
    }

    /**
     * Non-cancelable dialog that asks for the CVC. Confirming stores the CVC and card id and then
     * verifies; the negative button returns the card unverified through setSelectedCreditCard,
     * with whatever strCvc already holds.
     */
    private fun verifyCreditCardDialog(cardId: String) {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_cvc_default_verify_layout, null)
        val btnNegative = view.findViewById<Button>(R.id.btnNegative)
        val btnPositive = view.findViewById<Button>(R.id.btnPositive)
        val txtCvc = view.findViewById<EditText>(R.id.txtCvc)
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setView(view)
        dialogBuilder.setCancelable(false)
        val dialog = dialogBuilder.show()
        btnPositive.setOnClickListener {
            dialog.dismiss()
            // The input is trimmed but not checked, so an empty CVC is still sent and the server's
            // reply decides the outcome.
            strCvc = txtCvc.text.toString().trim { it <= ' ' }
            strCardIdAdded = cardId
            verifyCreditCard(cardId, strCvc!!)
        }
        btnNegative.setOnClickListener {
            dialog.dismiss()
            setSelectedCreditCard()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_3D_SECURE) {
            // A missing Intent or a missing extra counts as false, so only an explicit IS_SECURED
            // true returns the card.
            if (data?.extras?.getBoolean("IS_SECURED") ?: false) {
                setSelectedCreditCard()
            } else {
                SystemLib.displayMessage(this, getString(R.string.cant_verify_credit_card), getString(R.string.cc_not_verified))
            }
        } else {
            // Other request codes, or a secure page closed without RESULT_OK, fall through to the
            // default handling and show no message.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Single success exit: returns IS_SAVED true with the card id, the CVC (null when none was
     * entered) and the IS_IN_PROFILE flag received at start, then closes the screen.
     */
    private fun setSelectedCreditCard() {
        val data = Intent()
        data.putExtra("IS_SAVED", true)
        data.putExtra("NEW_ADDED_CC", strCardIdAdded)
        data.putExtra("NEW_ADDED_CVC", strCvc)
        data.putExtra("IS_IN_PROFILE", isInProfile)
        setResult(RESULT_OK, data)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for every item, so the menu event counts as handled even when it is not
        // home.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    /**
     * Touches no view consumes hide the keyboard. With no focused view, currentFocus is null and
     * the resulting NullPointerException is caught.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val inputManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        try {
            inputManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

        return true
    }

    /**
     * Keeps the returned snackbar so that hideLoadingView dismisses this exact one; a second call
     * replaces the reference.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        val flyAkeedApp = FlyAkeedApp.getInstance()!!
        snackBarLoading = flyAkeedApp.showLoadingView(strLoadingMessage, activity_new_credit_card, this, activity_new_credit_card)
    }

    /**
     * Not private because the bridge class, the WebView callbacks and the network callbacks all
     * call it.
     */
    fun hideLoadingView() {
        val flyAkeedApp = FlyAkeedApp.getInstance()!!
        flyAkeedApp.hideLoadingView(snackBarLoading, activity_new_credit_card)
    }

    private fun setAppTheme() {
        val flyAkeedApp = FlyAkeedApp.getInstance()!!
        // The FLYAKEED theme keeps the layout's own colors; every other theme recolors the action
        // bar, status bar, backgrounds, labels, inputs and save button from the app's color
        // resources.
        when (flyAkeedApp.getAppColorTheme()) {
            AppTheme.FLYAKEED -> {
            }
            else -> {
                val actionBar = supportActionBar
                actionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.getPrimaryColorRes())))
                window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.getStatusBarColorRes())
                vwBackground.setBackgroundColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.getPrimaryColorRes()))
                activity_new_credit_card.setBackgroundResource(FlyAkeedApp.getInstance()!!.getFourthColor())
                cardDetails.setBackgroundTint(FlyAkeedApp.getInstance()!!.getFifthColor())
                tvwPersonalInfoLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
                imgSecure.setImageTint(FlyAkeedApp.getInstance()!!.getSecondaryColorRes())
                tvwCardNumberLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.getEighthColor())
                txtCardNumber.setTextColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.getEighthColor()))
                txtCardNumber.setHintTextColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.getEighthColor()))
                tlCardHolderName.defaultHintTextColor = ContextCompat.getColorStateList(this, FlyAkeedApp.getInstance()!!.getEighthColor())
                txtCardHolderName.setTextColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.getEighthColor()))
                tlExpiryDate.defaultHintTextColor = ContextCompat.getColorStateList(this, FlyAkeedApp.getInstance()!!.getEighthColor())
                txtExpiryDate.setTextColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.getEighthColor()))
                btnSaveCreditCard.setBackgroundTint(FlyAkeedApp.getInstance()!!.getNinthColor())

            }
        }
    }
}
