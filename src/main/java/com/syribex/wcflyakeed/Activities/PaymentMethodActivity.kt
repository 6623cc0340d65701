package com.syribex.wcflyakeed.Activities

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.PurchaseAkeedMilesResponse

/** The card payment page of a purchase, started for a result: IS_SECURED says whether the page took the payment. */
class PaymentMethodActivity : PaymentGatewayActivity() {
    override val purchase: PurchaseAkeedMilesResponse?
        get() = Gson().fromJson(intent.getStringExtra("PURCHASE_RESPONSE"), PurchaseAkeedMilesResponse::class.java)

    override fun onPaymentResult(isPaid: Boolean) {
        setResult(Activity.RESULT_OK, Intent().putExtra("IS_SECURED", isPaid))
        finish()
    }
}
