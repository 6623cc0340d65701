/*
 * Shows a page whose address arrives in the HOTEL_URL intent extra inside an embedded WebView,
 * with a progress bar tracking the load. onCreate reads the extra and configures the WebView
 * settings. It then installs a WebViewClient that toggles the bar and reports SSL and load errors,
 * starts the load, and installs a WebChromeClient that feeds progress and asks the user about
 * location requests. The direction of the slide animation depends on FlyAkeedApp's isEnglish flag,
 * and finish plays the mirror of the entry animation.
 */
package com.syribex.wcflyakeed.Activities

import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.webkit.GeolocationPermissions
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.LocaleManager
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib

import kotlinx.android.synthetic.main.activity_hotel_web_view.*

class HotelWebViewActivity : AppCompatActivity() {

    val TAG: String = "HotelWebViewActivity"
    private var url: String? = null

    // Wraps the base context through LocaleManager before any resource is resolved, so the layout
    // and strings follow the app's chosen locale.
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hotel_web_view)

        // English enters sliding from the right; any other language enters from the left, and
        // finish reverses whichever pair was used.
        if (FlyAkeedApp.instance!!.isEnglish)
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        else
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)

        val intent = intent
        if (intent.extras != null) {
            url = intent.extras!!.getString("HOTEL_URL")
        }
        else{
            finish()
        }

        wvMain.settings.javaScriptEnabled = true
        wvMain.settings.setAppCacheEnabled(true)
        wvMain.settings.databaseEnabled = true
        wvMain.settings.domStorageEnabled = true
        wvMain.settings.setSupportZoom(true)
        wvMain.settings.javaScriptCanOpenWindowsAutomatically = true
        wvMain.settings.builtInZoomControls = true

        // mixedContentMode only exists from API 21, so older devices keep the WebView default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wvMain.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }

        wvMain.settings.setGeolocationEnabled(true)

        wvMain.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                progressWeb.visibility = (ProgressBar.VISIBLE)
            }

            // The bar is hidden here and also when onProgressChanged reports 100, so whichever
            // callback arrives first clears it.
            override fun onPageFinished(view: WebView?, url: String?) {
                progressWeb.visibility = (ProgressBar.GONE)

                wvMain.loadUrl(
                    "javascript:window.HtmlViewer.showHTML" +
                            "('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');"
                )
            }

            // Outside Dev and Staging, the handler goes to SystemLib's SSL dialog, and only while
            // the activity is not finishing, so no dialog opens over a closing screen.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                Log.e(TAG, "onReceivedError: $error")
                when (ApiLibrary.flyAkeedEnvironment) {
                    Environments.Dev, Environments.Staging -> handler?.proceed()
                    else -> {
                        if (!isFinishing)
                            SystemLib.alertSslErrorDialog(handler, error, this@HotelWebViewActivity)
                    }
                }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                Log.e(TAG, "onReceivedError: $error")
                // The error text is shown in a snackbar on the root layout before the default
                // handling runs.
                SystemLib.showSnackBarError(activity_hotel_web_view, error.toString(), 0)
                super.onReceivedError(view, request, error)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                Log.e(TAG, "shouldOverrideUrlLoading: OVERRIDEN")
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        wvMain.loadUrl(url ?: "")
        wvMain.webChromeClient = object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(
                origin: String, callback: GeolocationPermissions.Callback
            ) {
                // The third argument false means the choice is not remembered, so the prompt
                // appears again for the same origin later; dismissing the dialog counts as a
                // denial.
                AlertDialog.Builder(this@HotelWebViewActivity)
                    .setMessage("$origin wants to use your location")
                    .setPositiveButton(android.R.string.ok) { _, _ -> callback.invoke(origin, true, false) }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> callback.invoke(origin, false, false) }
                    .setOnCancelListener { callback.invoke(origin, false, false) }
                    .show()
            }

            // progressWeb receives the 0 to 100 value directly, so 40 just moves the bar while 100
            // also hides it.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressWeb.progress = newProgress
                if (newProgress == 100)
                    progressWeb.visibility = (ProgressBar.GONE)

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also deletes disk-cached files, not only memory, so cached pages don't
        // outlive the screen.
        wvMain.clearCache(true)
    }

    override fun finish() {
        super.finish()
        // overridePendingTransition follows super.finish() so that it replaces the default exit
        // animation for this close.
        if (FlyAkeedApp.instance!!.isEnglish)
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        else
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }
}
