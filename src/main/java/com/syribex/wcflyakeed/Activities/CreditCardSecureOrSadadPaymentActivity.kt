/*
 * Shows a card 3-D Secure or SADAD payment page in a WebView and returns the outcome to the
 * calling screen. onCreate reads the URL and payment ID from the intent, sets up the WebView with
 * a JavaScript bridge, and loads the page. After each page finishes loading, injected script
 * passes the page's full HTML to MyJavaScriptInterface.showHTML. That method compares the HTML
 * with fixed success and failure markup and finishes with RESULT_OK. For card payments,
 * sendVerificationLogger reports start, render_end and submit events to the server, and
 * isPageStarted limits render_end to one event.
 */
package com.syribex.wcflyakeed.Activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import com.syribex.wcflyakeed.ApiModels.LoginOtpResponse
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreditCardSecureOrSadadPaymentActivity : MyMainCompatActivity() {

    private inner class MyJavaScriptInterface(private val ctx: Context) {

        @JavascriptInterface
        fun showHTML(html: String?) {
            val returnData = Intent()
            returnData.putExtra("IS_SADAD", isSadadPayment)
            Log.wtf(TAG,html)
            // Matching is exact string equality on the whole document. Extra whitespace,
            // attributes or scripts in a result page send it to the else branch, and the activity
            // stays open.
            when {
                html=="<html><head><title></title></head><body><div id=\"success\"></div></body></html>" -> {
                    if (!isSadadPayment) {
                        Log.d(TAG,"3ds Logger: SUBMIT")
                        sendVerificationLogger(_3DS_LOGGER_EVENT_SUBMIT)
                    }
                    // Both outcomes return RESULT_OK, so the caller tells success from failure
                    // only by IS_SECURED. PAYMENT_ID echoes the ID read from the intent.
                    returnData.putExtra("IS_SECURED", true)
                    returnData.putExtra("PAYMENT_ID", paymentID)
                    setResult(Activity.RESULT_OK, returnData)
                    finish()
                }
                html=="<html><head><title></title></head><body><div id=\"failed\"></div></body></html>" -> {
                    if (!isSadadPayment) {
                        Log.d(TAG,"3ds Logger: SUBMIT")
                        sendVerificationLogger(_3DS_LOGGER_EVENT_SUBMIT)
                    }
                    returnData.putExtra("IS_SECURED", false)
                    returnData.putExtra("PAYMENT_ID", paymentID)
                    setResult(Activity.RESULT_OK, returnData)
                    finish()
                }
                else -> {
                    // Any other page counts as the 3-D Secure form having rendered. Clearing the
                    // flag here means render_end is sent only for the first such page, and never
                    // for SADAD.
                    if (!isSadadPayment && isPageStarted) {
                        isPageStarted = false
                        Log.d(TAG,"3ds Logger: RENDER_END")
                        sendVerificationLogger(_3DS_LOGGER_EVENT_RENDER_END)
                    }
                }
            }
        }
    }

    internal var url: String = ""
    internal var paymentID: String = ""
    var isSadadPayment: Boolean = false
    var isMadaCard: Boolean = false
    var loggedUser: LoginOtpResponse.User? = null

    /**
     * These values are passed as the event argument of verifyCcLogger.
     */
    val _3DS_LOGGER_EVENT_START = "start"
    val _3DS_LOGGER_EVENT_RENDER_END = "render_end"
    val _3DS_LOGGER_EVENT_SUBMIT = "submit"
    /**
     * Set to true only in onCreate before the first load, and cleared by showHTML, so it allows
     * exactly one render_end event.
     */
    var isPageStarted: Boolean = false
    val TAG = "SecurePayment"

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_credit_card_secure)
        setSupportActionBar(findViewById(R.id.toolbarCards))
        setAppTheme()
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)

        // Getting the data from the intent
        val intent = intent
        val bundle = intent.extras
        if (bundle != null) {
            // Missing keys default to an empty string or false, so an absent IS_SADAD is treated
            // as a card payment.
            url = bundle.getString("3D_SECURE_URL", "")
            paymentID = bundle.getString("3D_SECURE_PAYMENT_ID", "")
            isSadadPayment = bundle.getBoolean("IS_SADAD", false)
            isMadaCard = bundle.getBoolean("IS_MADA", false)
        } else {
            finish()
        }
        loggedUser = FlyAkeedApp.getInstance()!!.loggedUser

        // Back Button
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackPressed() }

        // SADAD takes priority: if both IS_SADAD and IS_MADA are true, the SADAD title is shown.
        if (isSadadPayment) {
            val tvwCardsTitle = findViewById<TextView>(R.id.tvwCardsTitle)
            tvwCardsTitle.text = getString(R.string.sadad_payment_details)
        } else if (isMadaCard) {
            val tvwCardsTitle = findViewById<TextView>(R.id.tvwCardsTitle)
            tvwCardsTitle.text = getString(R.string.debit_card_secure)
        }

        // Configuring the webview
        findViewById<WebView>(R.id.wvCardSecure).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.wvCardSecure).settings.setAppCacheEnabled(true)
        findViewById<WebView>(R.id.wvCardSecure).settings.databaseEnabled = true
        findViewById<WebView>(R.id.wvCardSecure).settings.domStorageEnabled = true
        findViewById<WebView>(R.id.wvCardSecure).settings.setSupportZoom(true)
        findViewById<WebView>(R.id.wvCardSecure).settings.javaScriptCanOpenWindowsAutomatically = true
        findViewById<WebView>(R.id.wvCardSecure).settings.builtInZoomControls = true
        // mixedContentMode exists only from API 21. NEVER_ALLOW blocks HTTP subresources on an
        // HTTPS page.
        if (Build.VERSION.SDK_INT >= 21) {
            findViewById<WebView>(R.id.wvCardSecure).settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        findViewById<WebView>(R.id.wvCardSecure).settings.setGeolocationEnabled(true)
        // The name must stay HtmlViewer, because the script injected in onPageFinished calls
        // window.HtmlViewer.showHTML.
        findViewById<WebView>(R.id.wvCardSecure).addJavascriptInterface(MyJavaScriptInterface(this@CreditCardSecureOrSadadPaymentActivity), "HtmlViewer")
        findViewById<ProgressBar>(R.id.progressWeb).max = 100

        findViewById<WebView>(R.id.wvCardSecure).webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                findViewById<ProgressBar>(R.id.progressWeb).visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                findViewById<ProgressBar>(R.id.progressWeb).visibility = View.GONE
                // Runs after every page load, including each redirect in the payment flow.
                // innerHTML leaves out the html element itself, so the script wraps it in html
                // tags again to make it comparable with the literals in showHTML.
                findViewById<WebView>(R.id.wvCardSecure).loadUrl("javascript:window.HtmlViewer.showHTML" + "('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');")
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                super.onReceivedSslError(view, handler, error)
                Log.e(TAG,"onReceivedError: $error")
                // In Dev and Staging the certificate error is accepted without asking. In other
                // environments a dialog receives the handler and the error, and it is not shown
                // once the activity is finishing.
                if (ApiLibrary.flyAkeedEnvironment == Environments.Dev || ApiLibrary.flyAkeedEnvironment == Environments.Staging) {
                    handler?.proceed()
                } else {
                    if (!isFinishing) {
                        SystemLib.alertSslErrorDialog(handler, error, this@CreditCardSecureOrSadadPaymentActivity)
                    }
                }
            }

            @RequiresApi(Build.VERSION_CODES.M)
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                Log.e(TAG,"onReceivedError: $error")
                super.onReceivedError(view, request, error)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                Log.e(TAG,"shouldOverrideUrlLoading: OVERRIDEN")
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        // The start event is queued before the page begins loading, and only for card payments.
        if (!isSadadPayment) {
            isPageStarted = true
            Log.d(TAG,"3ds Logger: START")
            sendVerificationLogger(_3DS_LOGGER_EVENT_START)
        }

        findViewById<WebView>(R.id.wvCardSecure).loadUrl(url);

        findViewById<WebView>(R.id.wvCardSecure).webChromeClient = object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(origin: String?,
                                                            callback: GeolocationPermissions.Callback?) {
                SystemLib.alertGeolocationDialog(origin, callback, this@CreditCardSecureOrSadadPaymentActivity)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                findViewById<ProgressBar>(R.id.progressWeb).progress = newProgress
                // Reaching 100 hides the bar as well, in addition to onPageFinished hiding it.
                if (newProgress == 100) {
                    findViewById<ProgressBar>(R.id.progressWeb).visibility = View.GONE
                }
            }
        }


    }

    private fun sendVerificationLogger(strEvent: String) {
        // The call only logs its result. A null app instance or api skips the request without
        // notice, and a successful body is parsed as JSON so its msg field can be logged.
        FlyAkeedApp.getInstance()?.api?.verifyCcLogger(loggedUser?.token, "mobile_android",paymentID, strEvent)?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        val result = it.string()
                        val responseJSON = JSONObject(result)
                        Log.d(TAG,"3ds Logger msg: ${responseJSON.getString("msg")}")
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e(TAG,"3ds Logger API ERROR: $t")
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<WebView>(R.id.wvCardSecure).clearCache(true)
    }

    /**
     * Every close, including the result paths in showHTML, slides down to mirror the slide-up
     * started in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }

    /**
     * Only non-default themes recolour the toolbar and status bar, and the FLYAKEED theme keeps
     * the layout colours. This must run after setSupportActionBar, since supportActionBar is
     * force-unwrapped.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            // Changing Toolbar's background color
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.primaryColorRes)))
            // Changing Statusbar's background color
            window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)
        }
    }
}
