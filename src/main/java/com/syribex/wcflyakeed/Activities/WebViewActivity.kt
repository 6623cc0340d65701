/*
 * Shows either a web page or the terms and conditions inside a WebView, chosen by the intent
 * extras that onCreate reads. With the terms flag set, the text is fetched from the API and
 * rendered from an HTML string, and loading the extra URL is the fallback when the call fails or
 * returns no body. Otherwise loadWebView runs at once: it sets a token cookie when one was passed,
 * configures the WebView, and installs clients that drive the progress bar, the SSL and
 * geolocation dialogs, and a JavaScript bridge that receives each finished page's markup. Back
 * navigation walks the WebView history before closing, and the open and close slide directions
 * mirror each other depending on the app language.
 */
package com.syribex.wcflyakeed.Activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat

import com.androidadvance.topsnackbar.TSnackbar
import com.syribex.wcflyakeed.ApiModels.TermsAndConditionResponse
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme

import kotlinx.android.synthetic.main.activity_webview_layout.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WebViewActivity : MyMainCompatActivity() {

    /**
     * Sent as a cookie by loadWebView. It stays null when the activity starts without extras, and
     * a null or empty value skips the cookie step.
     */
    private var userToken: String? = null
    /**
     * Page to load, and also the fallback target when the terms request fails. It stays empty
     * unless the URL_WEB extra supplies one.
     */
    var strUrl = ""
    /**
     * Only controls whether the contact button is shown.
     */
    private var isRedeemPoints: Boolean = false
    private var isTermsAndCondition: Boolean = false
    /**
     * Shows the close button and makes the JavaScript bridge log the markup of each finished page.
     */
    private var isHotels: Boolean = false
    /**
     * Kept from showLoadingView so that hideLoadingView dismisses the same snackbar.
     */
    private var snackBarLoading: TSnackbar? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview_layout)
        setSupportActionBar(toolbarWebView)

        // Must run after setSupportActionBar, because setAppTheme dereferences supportActionBar
        // with !! and would throw on null.
        setAppTheme()

        val flyAkeedApp = FlyAkeedApp.getInstance()
        // The enter slide follows reading direction: from the right for English, from the left
        // otherwise. finish plays the reverse.
        if (flyAkeedApp!!.isEnglish()) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

        val extras = intent.extras
        if (extras != null) {
            // Each missing extra keeps its default: empty URL, false flags, a fallback title and
            // an empty token.
            strUrl = extras.getString("URL_WEB", "")
            isRedeemPoints = extras.getBoolean("IS_REDEEM_POINTS", false)
            isTermsAndCondition = extras.getBoolean("IS_TERMS_AND_CON", false)
            isHotels = extras.getBoolean("IS_HOTELS", false)
            val title = extras.getString("TITLE", "TravelHub")
            userToken = extras.getString("USER_TOKEN", "")
            tvwWebViewTitle.text = title
        }

        if (isHotels) {
            btnCloseWebView.visibility = View.VISIBLE
        }
        // The listener is set whether or not the button is shown; only its visibility depends on
        // isHotels.
        btnCloseWebView.setOnClickListener {
            finish()
        }

        // The terms path loads asynchronously, and strUrl is loaded only if that request gives no
        // usable body.
        if (isTermsAndCondition) {
            fetchTermsAndCondition()
        } else {
            loadWebView(strUrl)
        }

        btnBack.setOnClickListener {
            finish()
        }

        if (isRedeemPoints) btnContactAkeedCare.visibility = View.VISIBLE
        btnContactAkeedCare.setOnClickListener {
            startActivity(Intent(this, AkeedCareActivity::class.java))
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebView(url: String) {
        // TextUtils.isEmpty treats null and "" alike. The cookie is written before loadUrl so the
        // first request carries it, after existing session cookies are removed.
        if (!TextUtils.isEmpty(userToken)) {
            val cookieSyncManager = CookieSyncManager.createInstance(wvMain.context)
            val cookieManager: CookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.removeSessionCookie()
            cookieManager.setCookie(
                url,
                "token=$userToken; Domain=.travelhub.example"
            )
            cookieSyncManager.sync()
            Log.d("WebviewActivity", "onCreate: token cookie set")
        }

        val webSettings = wvMain.settings
        // JavaScript is needed both by the pages and by the HtmlViewer call injected in
        // onPageFinished.
        webSettings.javaScriptEnabled = true
        webSettings.setAppCacheEnabled(true)
        webSettings.databaseEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.setSupportZoom(true)
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.builtInZoomControls = true

        // mixedContentMode exists only from Lollipop on; there, HTTP subresources on HTTPS pages
        // are blocked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }

        webSettings.setGeolocationEnabled(true)

        // This bridge name must match the window.HtmlViewer object used by the script in
        // onPageFinished.
        wvMain.addJavascriptInterface(MyJavaScriptInterface(this), "HtmlViewer")
        wvMain.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Shows the progress bar for each new page, including in-page navigations;
                // onPageFinished or progress 100 hides it again.
                progressWeb.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Hands the rendered page markup to the "HtmlViewer" interface
                view?.loadUrl("javascript:window.HtmlViewer.showHTML('<html>'+" + "document.getElementsByTagName('html')[0].innerHTML+'</html>');")
                // Shows the WebView only once a page has finished, and hides the progress bar at
                // the same point.
                wvMain.visibility = View.VISIBLE
                progressWeb.visibility = View.GONE
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                Log.e("WebviewActivity", "onReceivedError: $error")
                // The user is asked whether to continue
                if (!isFinishing) {
                    SystemLib.alertSslErrorDialog(handler, error, this@WebViewActivity)
                } else {
                    // While the activity is finishing no dialog can be shown, so the request is
                    // cancelled instead.
                    handler?.cancel()
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                Log.e("WebviewActivity", "onReceivedError: $error")
                // Only logs; the default handling still runs.
                super.onReceivedError(view, request, error)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                Log.e("WebviewActivity", "shouldOverrideUrlLoading: OVERRIDEN")
                // Returns the default result, so each navigation stays inside this WebView and the
                // override only adds a log line.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        wvMain.loadUrl(url)

        wvMain.webChromeClient = object : WebChromeClient() {

            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback
            ) {
                // Grant or denial is left to a dialog that receives both the origin and the
                // callback.
                SystemLib.alertGeolocationDialog(origin, callback, this@WebViewActivity)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progressWeb.progress = newProgress
                // Reaching 100 hides the bar; onPageStarted shows it again for the next page.
                if (newProgress == 100) {
                    progressWeb.visibility = View.GONE
                }
            }
        }
    }

    private fun fetchTermsAndCondition() {
        val loadingMessage = getString(R.string.loading_please_wait)
        showLoadingView(loadingMessage)

        // The call runs in the background. On Android, Retrofit delivers these callbacks on the
        // main thread, so they can touch wvMain directly.
        val callback = FlyAkeedApp.getInstance()?.api?.fetchTermsAndCondition()
        callback?.enqueue(object : Callback<TermsAndConditionResponse> {
            override fun onResponse(
                call: Call<TermsAndConditionResponse>,
                response: Response<TermsAndConditionResponse>
            ) {
                val body = response.body()
                // Only a 2xx response with a body uses the first data entry, taking content for
                // English and content_ar otherwise; a null field renders an empty page.
                if (response.isSuccessful && body != null) {
                    if (FlyAkeedApp.getInstance()?.isEnglish() == true) {
                        wvMain.loadDataWithBaseURL(null, body.data.first().content ?: "", "text/html", "UTF-8", null)
                    } else {
                        wvMain.loadDataWithBaseURL(null, body.data.first().content_ar ?: "", "text/html", "UTF-8", null)
                    }
                } else {
                    loadWebView(strUrl)
                }
                // Hidden in both branches, after the load has been started.
                hideLoadingView()
            }

            override fun onFailure(call: Call<TermsAndConditionResponse>, t: Throwable) {
                hideLoadingView()
                // Network or conversion failures also fall back to strUrl.
                loadWebView(strUrl)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // With true, the cache is cleared from disk as well as from memory.
        wvMain.clearCache(true)
    }

    /**
     * Any close, whether by the back, close or button, plays the exit slide that mirrors the entry
     * slide chosen in onCreate.
     */
    override fun finish() {
        super.finish()
        val flyAkeedApp = FlyAkeedApp.getInstance()
        if (flyAkeedApp!!.isEnglish()) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    override fun onBackPressed() {
        // Back first steps through the page history and only closes the activity at the first
        // page.
        if (wvMain.canGoBack()) {
            wvMain.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Consumes the back key when the WebView can go back, so the activity does not close while
        // history remains.
        if (keyCode == KeyEvent.KEYCODE_BACK && wvMain.canGoBack()) {
            wvMain.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun hideLoadingView() {
        // Hands the stored snackbar and the root layout back to the app helper.
        FlyAkeedApp.getInstance()?.hideLoadingView(snackBarLoading, activity_webview_layout)
    }

    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()?.showLoadingView(
            strLoadingMessage,
            activity_webview_layout, this, activity_webview_layout
        )
    }

    private fun setAppTheme() {
        val flyAkeedApp = FlyAkeedApp.getInstance()
        // Only non-default themes recolour the action bar and the status bar; the default theme
        // keeps the colours from the layout and styles.
        if (flyAkeedApp!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(
                    resources.getColor(
                        FlyAkeedApp.getInstance()!!.getPrimaryColorRes()
                    )
                )
            )
            window.statusBarColor =
                ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.getStatusBarColorRes())
        }
    }

    private inner class MyJavaScriptInterface(private val ctx: Context) {
        @JavascriptInterface
        fun showHTML(html: String) {
            // WebView calls this on its own background thread, not on the main thread, and it only
            // writes the markup to the log.
            if (isHotels)
                Log.e("HotelsWebView", html)
        }
    }
}
