package com.syribex.wcflyakeed.Activities

import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

/** Chrome client of the hidden card-tokenization web form: its console goes to the log. */
class PayfortWebChromeClient : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        Log.d("PayfortWebChromeClient", consoleMessage.message())
        return true
    }
}
