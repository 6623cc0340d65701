/*
 * Shows the screen a user sees before signing in. It inflates a view binding, loads a background
 * image into it, and sends taps either to a web view with the terms page or to the one-time-code
 * login screen.
 */
package com.syribex.wcflyakeed.ui.login_nav

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import coil.load
import com.syribex.wcflyakeed.Activities.LoginOtpActivity
import com.syribex.wcflyakeed.Activities.WebViewActivity
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.databinding.ActivityLoginNavBinding

class LoginNavActivity : AppCompatActivity() {
    /**
     * Set only in onCreate, so reading it before then throws.
     */
    private lateinit var binding: ActivityLoginNavBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before initViews runs, because every view that method touches is
        // reached through it.
        binding = ActivityLoginNavBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
    }

    private fun initViews() {

        binding.imgBackground.apply {
            load(R.drawable.home_page_background)
        }

        binding.tvwTermsAndCon.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)

            // The web view can only find these three values under these exact key strings, so a
            // rename here must also be made where they are read.
            intent.putExtra("IS_TERMS_AND_CON", true)
            intent.putExtra("URL_WEB", "https://portal.example/en-us/terms-and-conditions")
            intent.putExtra("TITLE", getString(R.string.terms_and_condition2))

            startActivity(intent)
        }

        binding.btnLogin.setOnClickListener {
            startActivity(Intent(this, LoginOtpActivity::class.java))
        }

    }
}
