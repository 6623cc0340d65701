/*
 * Shows a check-in or boarding-pass web page in a WebView, fills in the page's forms with
 * passenger data taken from the launching intent, and saves any downloaded boarding pass through
 * DownloadManager. onCreate reads the extras, configures the WebView and loads the start URL.
 * After each page load, setFieldsAndActions picks a script by URL and autoGenerateFields runs it.
 * A download goes from the download listener through a storage-permission check to
 * downloadBoardingPass, and broadcastReceiver then handles the completion. The str* download
 * fields carry the download arguments across the permission request, and enqueue links the request
 * to its completion broadcast.
 */
package com.syribex.wcflyakeed.Activities

import android.Manifest
import android.animation.Animator
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintManager
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.androidadvance.topsnackbar.TSnackbar
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.syribex.wcflyakeed.Classes.Enums
import com.syribex.wcflyakeed.Classes.Environments
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Libraries.ApiLibrary
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme

import java.io.File
import java.net.MalformedURLException
import java.net.URL

class BoardingPassWebViewActivity : MyMainCompatActivity() {
    /**
     * Created on the first call to downloadBoardingPass, so it stays null until a download has
     * been enqueued; the receiver's query is skipped while it is null.
     */
    private var downloadManager: DownloadManager? = null
    /**
     * Content URI for the saved file, built through FileProvider once a download succeeds; null
     * before that.
     */
    var uriSavedBoardingPass: Uri? = null
    var fileSavedBoardingPass: File? = null
    /**
     * Request code that onRequestPermissionsResult matches to tell the storage request apart from
     * others.
     */
    val WRITE_PERMISSIONS_REQUEST = 1
    var TAG = BoardingPassWebViewActivity::class.java.simpleName
    /**
     * Tracks whether the auto-generate button is currently slid up, so repeated show or hide calls
     * do not replay the animation.
     */
    private var isSlidedUp = false
    var snackbarLoading: TSnackbar? = null
    /**
     * Base context captured in attachBaseContext before super runs; createWebPrintJob gets the
     * print service from it, so that method needs attachment to have happened.
     */
    private var primaryBaseActivity: Context? = null

    /**
     * Passenger and flight values default to empty strings, so the scripts built from them never
     * contain "null" even when an extra is missing.
     */
    var url = ""
    var pnr = ""
    var firstName = ""
    var lastName = ""
    var marketCode = ""
    var flightNumber = ""

    /**
     * Download arguments saved by the download listener, so the download can be started again from
     * onRequestPermissionsResult after the user grants the storage permission.
     */
    var strUrlPdfDownload = ""
    var strUserAgent = ""
    var strContentDisposition = ""
    var strMimetype = ""
    /**
     * ID returned by DownloadManager.enqueue for the latest request; the completion receiver
     * queries only this ID, and it is 0 before any download.
     */
    private var enqueue: Long = 0
    /**
     * Viewer prefix that expects an already URL-encoded document address to be appended directly
     * after "url=".
     */
    val strUrlViewPdf = "https://docs.google.com/gview?embedded=true&url="

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_boarding_pass_web_view)

        val myToolbar = findViewById<View>(R.id.toolbarWebView) as Toolbar
        setSupportActionBar(myToolbar)

        // Must run after setSupportActionBar, because setAppTheme dereferences supportActionBar
        // with !!.
        setAppTheme()

        // In English the screen enters from the right; in other languages the direction is
        // mirrored, and finish() plays the reverse pair.
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

        val intent = intent
        val extras = intent.extras

        if (extras != null) {
            // getString with a default returns "" for a missing key, so every field ends up
            // non-null even when only some extras are present.
            url = extras!!.getString("URL_WEB", "")
            pnr = extras!!.getString("AIRLINE_BR", "")
            firstName = extras!!.getString("PASS_FIRSTNAME", "")
            lastName = extras!!.getString("PASS_LASTNAME", "")
            marketCode = extras!!.getString("MARKET_CODE", "")
            flightNumber = extras!!.getString("FLIGHT_NUMBER", "")
        }

        val webView = findViewById<View>(R.id.wvMain) as WebView
        // JavaScript and DOM storage must stay on, because the injected form-filling scripts call
        // jQuery and angular that the loaded page provides.
        webView.settings.javaScriptEnabled = true
        webView.settings.setAppCacheEnabled(true)
        webView.settings.databaseEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.setSupportZoom(true)
        webView.settings.loadsImagesAutomatically = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.builtInZoomControls = true


        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets the WebView load some insecure subresources on secure pages
            // instead of blocking all of them.
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        webView.settings.setGeolocationEnabled(true)
        // Makes BoardingPassJavaInterface callable from page scripts under the name HtmlViewer.
        webView.addJavascriptInterface(BoardingPassJavaInterface(this), "HtmlViewer")

        webView.webViewClient = object : WebViewClient() {

            // Each navigation shows the progress bar again; onPageFinished and onProgressChanged
            // at 100 hide it.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Log.wtf(TAG, "onPageStarted: " + url)
                val progressBar = findViewById<View>(R.id.progressWeb) as ProgressBar
                progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                Log.wtf(TAG, "onPageFinished: $url")
                // Runs for every finished page, so a page that matches an entry twice gets a
                // second polling script injected.
                val strDocs = setFieldsAndActions(url)
                if (!strDocs.isEmpty()) {
                    autoGenerateFields(view, strDocs)
                }

                val webView = findViewById<View>(R.id.wvMain) as WebView
                // Made visible here on the first finished load, so the WebView appears only after
                // a page has completed.
                webView.visibility = View.VISIBLE

                val progressBar = findViewById<View>(R.id.progressWeb) as ProgressBar
                progressBar.visibility = View.GONE
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                Log.e(TAG, "onReceivedError: " + error)
                if (ApiLibrary.getFlyAkeedEnvironment() == Environments.Dev || ApiLibrary.getFlyAkeedEnvironment() == Environments.Staging) {
                    handler?.proceed()
                } else {
                    SystemLib.alertSslErrorDialog(handler, error, this@BoardingPassWebViewActivity)
                }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                Log.e(TAG, "onReceivedError: " + error)
                super.onReceivedError(view, request, error)
            }

            // Returning the default keeps every navigation inside this WebView rather than handing
            // it to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                Log.e(TAG, "shouldOverrideUrlLoading: OVERRIDEN")
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        // When the start URL contains either of these two hosts, a check-in identification URL
        // built from pnr and lastName is loaded instead. Both values are encoded, so a last name
        // containing a space, for example, becomes %20 in the query.
        if (url.contains("checkin.si.amadeus.net") || url.contains("book.saudia.com")) {
            val strCheckInUrl = "https://digital.saudia.com/checkin/identification?identifier=" + Uri.encode(pnr) +
                    "&lang=en&lastName=" + Uri.encode(lastName)
            webView.loadUrl(strCheckInUrl)
        } else {
            webView.loadUrl(url)
        }

        // Stores the four arguments in fields first, so that if a permission prompt is needed,
        // onRequestPermissionsResult can replay the same download once the user grants access.
        webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            strUrlPdfDownload = url
            strUserAgent = userAgent
            strContentDisposition = contentDisposition
            strMimetype = mimetype

            // With write access already granted the download starts at once; otherwise it waits
            // for the permission callback.
            if (ActivityCompat.checkSelfPermission(this@BoardingPassWebViewActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this@BoardingPassWebViewActivity,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), WRITE_PERMISSIONS_REQUEST)
            } else {
                downloadBoardingPass(url, userAgent, contentDisposition, mimetype)
            }
        }

        // Registered for every DownloadManager completion in the system; onDestroy unregisters it,
        // and the query by enqueue inside onReceive limits handling to this activity's own
        // request.
        registerReceiver(broadcastReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))

        webView.setWebChromeClient(object : WebChromeClient() {
            // Need to accept permissions to use the Geolocation
            override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
                // Hands the site's location request to a shared dialog, which decides whether to
                // invoke the callback.
                SystemLib.alertGeolocationDialog(origin, callback, this@BoardingPassWebViewActivity)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                val progressBar = findViewById<View>(R.id.progressWeb) as ProgressBar
                progressBar.progress = newProgress

                // A second way of hiding the bar, in case progress reaches 100 without the
                // visibility change in onPageFinished.
                if (newProgress == 100) {
                    val progressBar = findViewById<View>(R.id.progressWeb) as ProgressBar
                    progressBar.visibility = View.GONE
                }
            }
        })

        // Goes through onBackPressed, so the button steps back through WebView history before it
        // leaves the screen.
        findViewById<View>(R.id.btnBack).setOnClickListener { onBackPressed() }

        findViewById<View>(R.id.btnCloseBoardingPass).setOnClickListener { finish() }
    }

    /**
     * Reacts to download completion by looking up the stored enqueue ID. A failed status only
     * clears the loading snackbar. A successful one also records the local file and its content
     * URI and reloads the WebView to show the document.
     */
    var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                val action = intent.action
                if (!TextUtils.isEmpty(action) && DownloadManager.ACTION_DOWNLOAD_COMPLETE
                                .equals(action)) {

                    // Get the ID of the completed download from the broadcast message
                    val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
                    // The query filters on the stored enqueue ID, so the cursor holds at most the
                    // one row for this activity's latest request.
                    val query = DownloadManager.Query()
                    query.setFilterById(enqueue)
                    val c = downloadManager?.query(query)
                    // moveToFirst is false when the ID is unknown to DownloadManager, for example
                    // when it has already been removed, and then nothing happens.
                    if (c != null && c.moveToFirst()) {
                        val status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))
                        if (DownloadManager.STATUS_FAILED == status) {
                            hideLoadingView()
                        }
                        if (DownloadManager.STATUS_SUCCESSFUL == status) {
                            hideLoadingView()
                            SystemLib.showSnackBarSuccess(findViewById(R.id.activity_boarding_pass_web_view),
                                    getString(R.string.boarding_pass_downloaded), -1)
                            var strPath = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                            if(strPath.substring(0, 7).matches("file://".toRegex())) {
                                strPath = strPath.substring(7)
                            }
                            fileSavedBoardingPass = File(strPath)
                            // FileProvider only grants a URI when this authority and the file's
                            // directory are declared in the app's provider configuration;
                            // otherwise getUriForFile throws.
                            uriSavedBoardingPass = FileProvider.getUriForFile(
                                    this@BoardingPassWebViewActivity as Context,
                                    "com.syribex.wcflyakeed.provider",
                                    fileSavedBoardingPass!!)

                            // Reloads the page through the viewer using the original remote
                            // download URL, not the local file.
                            val webView = findViewById<View>(R.id.wvMain) as WebView?
                            webView?.loadUrl(strUrlViewPdf + Uri.encode(strUrlPdfDownload))

                            Log.wtf(TAG, "Success Download: " + fileSavedBoardingPass?.path)
                        }
                    }
                    // Closed on both outcomes and after a failed moveToFirst; a null cursor is
                    // skipped by the safe call.
                    c?.close()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerReceiver in onCreate; leaving a receiver registered after the
        // activity is destroyed leaks it.
        unregisterReceiver(broadcastReceiver)
    }

    private inner class BoardingPassJavaInterface(private val ctx: Context) {

        @android.webkit.JavascriptInterface
        fun showHTML(html: String) {
            Log.wtf(TAG, "showHTML")
        }
    }

    /**
     * On API 19 and later the script runs through evaluateJavascript and its result callback is
     * left empty.
     */
    private fun autoGenerateFields(view: WebView?, strDocs: String) {
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            view?.evaluateJavascript(strDocs) { }
        } else {
            view?.loadUrl(strDocs)
        }
    }

    /**
     * Returns a script for the first BoardingPassUrl entry that equalUrl matches against the
     * finished page URL, or "" when the URL is empty or no entry matches, in which case
     * onPageFinished injects nothing. Every passenger value is passed through escapeJs before it
     * is placed inside quotes in the script.
     */
    private fun setFieldsAndActions(url: String?): String {
        var strDocs = ""
        if (!TextUtils.isEmpty(url)) {
            if (Enums.BoardingPassUrl.SAUDIA.equalUrl(url)) {
                // Polls once per second until the booking-reference accordion tab is visible. It
                // then clicks the tab, fills the last name and pnr, and fires angular's input
                // handlers so the page's model picks up the values. After stopping the timer it
                // submits by firing a click on the submit button, through fireEvent where that
                // exists and otherwise through a dispatched click event.
                strDocs = "var tid = setInterval(setAirlineFields, 1000);" +
                        "function setAirlineFields($) { " +
                        "if(jQuery('#tab_accordion-group-PNR').is(':visible')) {" +
                        "document.getElementById('tab_accordion-group-PNR').click();" +
                        "var input0 = document.getElementById('form_input_0');" +
                        "input0.value = '" + escapeJs(lastName) + "';" +
                        "var \$eInput0 = angular.element(input0);" +
                        "\$eInput0.triggerHandler('input');" +
                        "var input1 = document.getElementById('form_input_1');" +
                        "input1.value = '" + escapeJs(pnr) + "';" +
                        "var \$eInput1 = angular.element(input1);" +
                        "\$eInput1.triggerHandler('input');" +
                        "clearInterval(tid);  " +
                        "var buttonSubmit = document.getElementById('buttonId_0_0');" +
                        "if(buttonSubmit.fireEvent) {" +
                        "buttonSubmit.fireEvent(onClick);" +
                        "}" +
                        "else {" +
                        "var evObj = document.createEvent('Events');" +
                        "evObj.initEvent('click', true, false);" +
                        "buttonSubmit.dispatchEvent(evObj);" +
                        "}" +
                        "}" +
                        "}"


            } else if (Enums.BoardingPassUrl.FLYNAS.equalUrl(url)) {
                // Same one-second polling as above, but it only assigns pnr and lastName by
                // element name and stops; no input events are fired and nothing is submitted.
                strDocs = "var tid = setInterval(setAirlineFields, 1000);" +
                        "function setAirlineFields($) { " +
                        "if(jQuery('#inputpnr').is(':visible')) {" +
                        "document.getElementsByName('inputpnr')[0].value = '" + escapeJs(pnr) + "';" +
                        " document.getElementsByName('inputlastname')[0].value = '" + escapeJs(lastName) + "';" +
                        " clearInterval(tid);  " +
                        "}" +
                        "}"
            } else if (Enums.BoardingPassUrl.NESMA.equalUrl(url)) {
                strDocs = "var tid = setInterval(setAirlineFields, 1000);" +
                        "function setAirlineFields($) { " +
                        "if(jQuery('#PNRNo').is(':visible')) {" +
                        "document.getElementById('PNRNo').value = '" + escapeJs(pnr) + "';" +
                        " document.getElementById('surname').value = '" + escapeJs(lastName) + "';" +
                        " clearInterval(tid);  " +
                        "}" +
                        "}"
            } else if (Enums.BoardingPassUrl.EMIRATES.equalUrl(url)) {
                strDocs = "var tid = setInterval(setAirlineFields, 1000);" +
                        "function setAirlineFields($) { " +
                        "if(jQuery('#lastname').is(':visible')) {" +
                        "document.getElementById('lastname').value = '" + escapeJs(lastName) + "';" +
                        " document.getElementById('bookref').value = '" + escapeJs(pnr) + "';" +
                        " clearInterval(tid);  " +
                        "}" +
                        "}"
            } else if (Enums.BoardingPassUrl.ETIHAD.equalUrl(url)) {
                strDocs = "var tid = setInterval(setAirlineFields, 1000);" +
                        "function setAirlineFields($) { " +
                        "if(jQuery('#pnr').is(':visible')) {" +
                        "document.getElementById('pnr').value = '" + escapeJs(pnr) + "';" +
                        " document.getElementById('last-name').value = '" + escapeJs(lastName) + "';" +
                        " clearInterval(tid);  " +
                        "}" +
                        "}"
            } else if (Enums.BoardingPassUrl.TURKISH.equalUrl(url)) {
                strDocs = "var tid = setInterval(setAirlineFields, 1000);" +
                        "function setAirlineFields($) { " +
                        "if(jQuery('#ticketNo').is(':visible')) {" +
                        "document.getElementById('ticketNo').value = '" + escapeJs(pnr) + "';" +
                        " document.getElementById('surname').value = '" + escapeJs(lastName) + "';" +
                        " clearInterval(tid);  " +
                        "}" +
                        "}"
            } else if (Enums.BoardingPassUrl.EGYPTAIR.equalUrl(url)) {
                // Same script as the first branch: it opens the booking-reference tab, fills
                // lastName and pnr with angular input events, and submits.
                strDocs = "var tid = setInterval(setAirlineFields, 1000);" +
                        "function setAirlineFields($) { " +
                        "if(jQuery('#tab_accordion-group-PNR').is(':visible')) {" +
                        "document.getElementById('tab_accordion-group-PNR').click();" +
                        "var input0 = document.getElementById('form_input_0');" +
                        "input0.value = '" + escapeJs(lastName) + "';" +
                        "var \$eInput0 = angular.element(input0);" +
                        "\$eInput0.triggerHandler('input');" +
                        "var input1 = document.getElementById('form_input_1');" +
                        "input1.value = '" + escapeJs(pnr) + "';" +
                        "var \$eInput1 = angular.element(input1);" +
                        "\$eInput1.triggerHandler('input');" +
                        "clearInterval(tid);  " +
                        "var buttonSubmit = document.getElementById('buttonId_0_0');" +
                        "if(buttonSubmit.fireEvent) {" +
                        "buttonSubmit.fireEvent(onClick);" +
                        "}" +
                        "else {" +
                        "var evObj = document.createEvent('Events');" +
                        "evObj.initEvent('click', true, false);" +
                        "buttonSubmit.dispatchEvent(evObj);" +
                        "}" +
                        "}" +
                        "}"
            } else if (Enums.BoardingPassUrl.JET_AIRWAYS.equalUrl(url)) {
                // The only script that also uses firstName; all three fields are filled once the
                // first-name input is visible.
                strDocs = "var tid = setInterval(setAirlineFields, 1000);" +
                        "function setAirlineFields($) { " +
                        "if(jQuery('#txtFirstName').is(':visible')) {" +
                        "document.getElementById('txtFirstName').value = '" + escapeJs(firstName) + "';" +
                        " document.getElementById('txtLastName').value = '" + escapeJs(lastName) + "';" +
                        " document.getElementById('MainBody_IWOVID_item_1_txtPNRNumber').value = '" + escapeJs(pnr) + "';" +
                        " clearInterval(tid);  " +
                        "}" +
                        "}"
            } else if (Enums.BoardingPassUrl.AIR_FRANCE.equalUrl(url)) {
                // Identifies the booking by pnr, marketCode and flightNumber rather than by
                // passenger name.
                strDocs = "var tid = setInterval(setAirlineFields, 1000);" +
                        "function setAirlineFields($) { " +
                        "if(jQuery('#identification').is(':visible')) {" +
                        "document.getElementById('identification').value = '" + escapeJs(pnr) + "';" +
                        " document.getElementById('carrier').value = '" + escapeJs(marketCode) + "';" +
                        " document.getElementById('fltnumber').value = '" + escapeJs(flightNumber) + "';" +
                        " clearInterval(tid);  " +
                        "}" +
                        "}"
            } else if (Enums.BoardingPassUrl.GULF_AIR.equalUrl(url)) {
                strDocs = "var tid = setInterval(setAirlineFields, 1000);" +
                        "function setAirlineFields($) { " +
                        "if(jQuery('#edit-family-name').is(':visible')) {" +
                        "document.getElementById('edit-family-name').value = '" + escapeJs(lastName) + "';" +
                        " document.getElementById('edit-ga-booking-reference').value = '" + escapeJs(pnr) + "';" +
                        " clearInterval(tid);  " +
                        "}" +
                        "}"
            }
        }

        // The string is returned unevaluated; autoGenerateFields decides how it gets run in the
        // page.
        return strDocs
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private fun escapeJs(value: String): String {
        // The backslash is replaced first, so the backslashes added for quotes and line breaks are
        // not doubled again. For example O'Neil becomes O\'Neil, and a value holding a newline
        // becomes a literal \n inside the script.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
    }

    /**
     * Steps back through the WebView history while there is any and only leaves the activity on
     * the first page.
     */
    override fun onBackPressed() {
        val webView = findViewById<WebView>(R.id.wvMain) as WebView
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Check if the key event was the Back button and if there's history
        val webView = findViewById<View>(R.id.wvMain) as WebView
        // Handles the hardware Back key the same way as onBackPressed, consuming the event
        // whenever the WebView can go back.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, event)
    }

    override fun finish() {
        super.finish()
        // Mirrors the transition in onCreate, so that in English the screen leaves toward the
        // right and in other languages toward the left.
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    /**
     * The isSlidedUp flag makes both directions idempotent: showing again while already up, or
     * hiding while already down, does nothing. Showing makes the button visible before a 500 ms
     * slide-in. Hiding plays only the 500 ms slide-out and leaves visibility unchanged.
     */
    private fun showAutoGenerateButton(isShow: Boolean) {
        if (isShow) {
            if (!isSlidedUp) {
                isSlidedUp = true

                findViewById<Button>(R.id.btnAutoGenerateInfo).visibility = View.VISIBLE

                YoYo.with(Techniques.SlideInUp)
                        .withListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }
                        })
                        .duration(500)
                        .playOn(findViewById(R.id.btnAutoGenerateInfo) as Button)
            }

        } else {

            if (isSlidedUp) {
                isSlidedUp = false

                YoYo.with(Techniques.SlideOutDown)
                        .withListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }
                        })
                        .duration(500)
                        .playOn(findViewById(R.id.btnAutoGenerateInfo) as Button)
            }
        }
    }

    /**
     * Called directly from the download listener when the storage permission is already granted,
     * and from onRequestPermissionsResult after it is granted. It shows the loading snackbar
     * first, and broadcastReceiver hides it when the download completes or fails.
     */
    private fun downloadBoardingPass(strUrl: String,
                                     userAgent: String,
                                     contentDisposition: String,
                                     mimetype: String) {
        val strBoardingPassDownloading = getString(R.string.boarding_pass_downloading)
        showLoadingView(strBoardingPassDownloading)

        try {
            val request = DownloadManager.Request(Uri.parse(strUrl.trim()))
            request.setMimeType(mimetype)
            // Sends the WebView's cookies for this URL and its user agent, so the server sees the
            // same session as the page that offered the download.
            val cookies = CookieManager.getInstance().getCookie(strUrl);
            request.addRequestHeader("cookie", cookies)
            request.addRequestHeader("User-Agent", userAgent)
            request.setDescription(getString(R.string.boarding_pass_downloading))
            // The title and the destination file name come from the same guessFileName call, so
            // the notification shows the saved file's name.
            request.setTitle(URLUtil.guessFileName(strUrl, contentDisposition, mimetype))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                request.allowScanningByMediaScanner()
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            }
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(strUrl, contentDisposition, mimetype))
            downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // Stores the ID so that broadcastReceiver can query this request's status; a newer
            // download replaces it.
            enqueue = downloadManager!!.enqueue(request)
        } catch (e: Exception) {
            e.printStackTrace()
            hideLoadingView()
        }
    }

    /**
     * Prints the WebView's current content on ISO A4 in color with no minimum margins. The print
     * service comes from primaryBaseActivity, so this must run after attachBaseContext.
     */
    private fun createWebPrintJob(webView: WebView) {
        val printManager = primaryBaseActivity!!.getSystemService(Context.PRINT_SERVICE) as PrintManager

        val printAdapter: PrintDocumentAdapter
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later the adapter takes a document name, made unique per call with the
            // current time in milliseconds.
            printAdapter = webView.createPrintDocumentAdapter("BoardingPass_" + System.currentTimeMillis().toString())
        } else {
            printAdapter = webView.createPrintDocumentAdapter()
        }

        val jobName = getString(R.string.app_name) + " Print Test"

        val printAttributes = PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(PrintAttributes.Resolution("id", Context.PRINT_SERVICE, 200, 200))
                .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build()

        printManager.print(jobName, printAdapter, printAttributes)
    }

    protected override fun attachBaseContext(newBase: Context) {
        // Saved before super, so primaryBaseActivity holds the raw base context handed to the
        // activity.
        primaryBaseActivity = newBase
        super.attachBaseContext(newBase)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the first permission in the result is checked, and only for this activity's write
        // request code.
        if (requestCode == WRITE_PERMISSIONS_REQUEST && grantResults.isNotEmpty() && (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Replays the download that the listener stored before asking for permission.
                downloadBoardingPass(strUrlPdfDownload, strUserAgent, strContentDisposition, strMimetype)
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !shouldShowRequestPermissionRationale(permissions[0])) {
                displayPermissionDeniedMessageDialog()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Builds the alert from a custom layout. The button listeners are attached after show()
     * because they need the shown dialog in order to dismiss it; "go to settings" dismisses it and
     * opens the app's settings screen.
     */
    fun displayPermissionDeniedMessageDialog() {
        val alertContext = this@BoardingPassWebViewActivity
        val inflater = LayoutInflater.from(alertContext)
        val dialogAlertView = inflater.inflate(R.layout.dialog_alert_layout, null)

        val tvAlertTitle = dialogAlertView.findViewById<TextView>(R.id.tvAlertTitle)
        val tvAlertMessage = dialogAlertView.findViewById<TextView>(R.id.tvAlertMessage)
        val btnNegative = dialogAlertView.findViewById<Button>(R.id.btnNegative)
        val btnPositive = dialogAlertView.findViewById<Button>(R.id.btnPositive)

        tvAlertTitle.setText(getString(R.string.permission_denied))
        tvAlertMessage.setText(getString(R.string.deny_write_permission_msg))
        btnPositive.setText(getString(R.string.close))
        btnNegative.setText(getString(R.string.go_to_settings))

        val alertBuilder = AlertDialog.Builder(alertContext)
        alertBuilder.setView(dialogAlertView)
        alertBuilder.setCancelable(true)
        val dialog = alertBuilder.show()

        btnNegative.setOnClickListener {
            dialog.dismiss()
            FlyAkeedApp.getInstance()!!.goToAppSettings()
        }
        btnPositive.setOnClickListener { dialog.dismiss() }
    }

    private fun getFileNameFromURL(url: String): String {
        if (TextUtils.isEmpty(url)) {
            return ""
        }

        try {
            val resource = URL(url)
            val host = resource.host
            if (host.length > 0 && url.endsWith(host)) {
                // A URL that ends with its host has no file part
                return ""
            }
        } catch (e: MalformedURLException) {
            return ""
        }

        val startIndex = url.lastIndexOf('/') + 1
        val length = url.length
        val lastQMPos = url.lastIndexOf('?')
        val lastHashPos = url.lastIndexOf('#')
        // A missing '?' or '#' (index -1) counts as the string's length, so the end falls at the
        // nearest of those marks that exists, or at the end of the string.
        val end = Math.min(if (lastQMPos == -1) length else lastQMPos,
                if (lastHashPos != -1) lastHashPos else length)
        return url.substring(startIndex, end)
    }

    private fun showLoadingView(strLoadingMessage: String) {
        // Keeps the returned snackbar so that hideLoadingView can dismiss this same instance
        // later.
        snackbarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(strLoadingMessage,
                findViewById(R.id.activity_boarding_pass_web_view) as View,
                this@BoardingPassWebViewActivity,
                findViewById(R.id.activity_boarding_pass_web_view) as ViewGroup)
    }

    fun hideLoadingView() {
        // Called from broadcastReceiver on completion and from downloadBoardingPass on failure;
        // both use the snackbar stored by showLoadingView.
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackbarLoading, findViewById(R.id.activity_boarding_pass_web_view) as ViewGroup)
    }

    private fun setAppTheme() {
        // The action bar and status bar are recolored only when the theme is not FLYAKEED;
        // otherwise the layout's own colors stay.
        if (FlyAkeedApp.getInstance()!!.getAppColorTheme() !== AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.getPrimaryColorRes())))

            window.statusBarColor = ContextCompat.getColor(this@BoardingPassWebViewActivity, FlyAkeedApp.getInstance()!!.getStatusBarColorRes())
        }
    }
}
