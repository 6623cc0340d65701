package com.syribex.wcflyakeed.Activities

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.syribex.wcflyakeed.Classes.LocaleManager

/**
 * Common base of the app's screens: each one runs in the language chosen in the app.
 */
open class MyMainCompatActivity : AppCompatActivity() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }
}
