package com.syribex.wcflyakeed.Activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import com.syribex.wcflyakeed.ApiModels.PurchaseAkeedMilesResponse
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib

/**
 * A purchase's payment page (PURCHASE_RESPONSE's 3ds_url). The page decides: it ends with an element
 * whose id is success or failed, and this screen shows that outcome.
 */
open class PaymentGatewayActivity : MyMainCompatActivity() {
    protected open val purchase: PurchaseAkeedMilesResponse?
        get() = intent.getSerializableExtra("PURCHASE_RESPONSE") as? PurchaseAkeedMilesResponse

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_gateway)
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tvwTripPrice).text = intent.getStringExtra("TRIP_PRICE")
        findViewById<TextView>(R.id.tvwBookingCode).text = intent.getStringExtra("BOOKING_CODE")
        val wvPayment = findViewById<WebView>(R.id.wvPayment)
        wvPayment.settings.javaScriptEnabled = true
        wvPayment.settings.domStorageEnabled = true
        wvPayment.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                findViewById<ProgressBar>(R.id.progressWeb).visibility = View.GONE
                view.evaluateJavascript("document.getElementById('success')?1:document.getElementById('failed')?0:-1") {
                    if (it != "-1" && !isFinishing) onPaymentResult(it == "1")
                }
            }
        }
        wvPayment.loadUrl(purchase?.data?._3ds_url.orEmpty())
    }

    protected open fun onPaymentResult(isPaid: Boolean) {
        val price = intent.getStringExtra("TRIP_PRICE")
        if (isPaid) SystemLib.displayPaymentSuccessDialog(this, getString(R.string.purchase_successful), price) { finish() }
        else SystemLib.displayFailedPaymentDialog(this, price, { finish() }, false, getString(R.string.close))
    }
}
