/*
 * Shows a screen of link cards, each opening an in-app web or PDF viewer. Every card passes its
 * target address as the "URL_WEB" extra and a localized title as "TITLE". The web cards choose
 * between two addresses based on the app's language flag, while the PDF cards use one fixed
 * address each. onCreate must inflate and attach the binding before initViews, because initViews
 * reads every view through that binding. initViews also starts an asynchronous remote image load
 * for one card.
 */
package com.syribex.wcflyakeed.ui.external_links

import android.content.Intent
import android.os.Bundle
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import com.syribex.wcflyakeed.Activities.PdfActivity
import com.syribex.wcflyakeed.Activities.WebViewActivity
import com.syribex.wcflyakeed.Activities.MyMainCompatActivity
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.databinding.ActivityExternalLinksBinding

class ExternalLinksActivity : MyMainCompatActivity() {

    /**
     * Assigned in onCreate before initViews runs; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityExternalLinksBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExternalLinksBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        binding.cardHospitalityPackages.setOnClickListener {
            startActivity(Intent(this, WebViewActivity::class.java).apply {
                // getInstance()!! throws a NullPointerException if the app instance is null. When
                // isEnglish() is true the first address is sent, otherwise the second.
                putExtra("URL_WEB", if (FlyAkeedApp.getInstance()!!.isEnglish()) "https://hospitality.fifa.com/2022/en/" else "https://hospitality.fifa.com/2022/ar/")
                putExtra("TITLE", getString(R.string.hospitality_packages))
            })
        }
        binding.cardAccommodationAgency.setOnClickListener {
            startActivity(Intent(this, WebViewActivity::class.java).apply {
                putExtra("URL_WEB", if (FlyAkeedApp.getInstance()!!.isEnglish()) "https://www.qatar2022.qa/book" else "https://www.qatar2022.qa/book/ar/")
                putExtra("TITLE", getString(R.string.accommodation_agency))
            })
        }

        binding.cardGeneralFanInstructions.setOnClickListener {
            // PDF cards send the same extra keys to PdfActivity but ignore the language flag, so
            // both languages get the same document.
            startActivity(Intent(this, PdfActivity::class.java).apply {
                putExtra(
                    "URL_WEB",
                    "https://assets-cdn.example/mice/Match/GENERAL_CHEERING.pdf"
                )
                putExtra("TITLE", getString(R.string.general_fan_instructions))
            })
        }

        binding.cardKsaVsArgentina.setOnClickListener {
            startActivity(Intent(this, PdfActivity::class.java).apply {
                putExtra(
                    "URL_WEB",
                    "https://assets-cdn.example/mice/Match/ARG_CHEERS_Mobile.pdf"
                )
                putExtra("TITLE", getString(R.string.ksa_vs_argentina))
            })
        }

        binding.cardKsaVsPoland.setOnClickListener {
            startActivity(Intent(this, PdfActivity::class.java).apply {
                putExtra(
                    "URL_WEB",
                    "https://assets-cdn.example/mice/Match/POL_CHEERS_Mobile.pdf"
                )
                putExtra("TITLE", getString(R.string.ksa_vs_poland))
            })
        }

        binding.cardKsaVsMexico.setOnClickListener {
            startActivity(Intent(this, PdfActivity::class.java).apply {
                putExtra(
                    "URL_WEB",
                    "https://assets-cdn.example/mice/Match/MEX_CHEERS_Mobile.pdf"
                )
                putExtra("TITLE", getString(R.string.ksa_vs_mexico))
            })
        }

        // enqueue returns at once and the image arrives later. The placeholder shows while
        // loading, and the same drawable is shown if the request fails; Scale.FIT fits the whole
        // image inside the view.
        Coil.imageLoader(binding.imgSaffStore.context).enqueue(
            ImageRequest.Builder(binding.imgSaffStore.context).data("https://f.nooncdn.com/mpcms/EN0002/assets/7de8508d-b9df-4aad-a055-51dc3036e03b.png").target(binding.imgSaffStore)
               .scale(Scale.FIT).placeholder(R.drawable.img_placeholder).error(R.drawable.img_placeholder).build()
        )

        binding.cardSaffStore.setOnClickListener {
            startActivity(Intent(this, WebViewActivity::class.java).apply {
                putExtra("URL_WEB", if (FlyAkeedApp.getInstance()!!.isEnglish()) "https://www.noon.com/saudi-en/saffstore/" else "https://www.noon.com/saudi-ar/saffstore/")
                putExtra("TITLE", getString(R.string.green_falcon_products))
            })
        }

        // Joins two string resources with a newline, so both lines follow the current locale.
        binding.tvwLabel14.text = "${getString(R.string.support_the_right_way)}\n${getString(R.string.dont_miss_out_the_green_falcons_products)}"

        // The back button behaves the same as the system back action.
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
    }


}
