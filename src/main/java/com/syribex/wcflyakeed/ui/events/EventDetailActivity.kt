/*
 * Shows one event taken from the launching intent's extras under "event": its image, name,
 * address, formatted date, time range and program. It also wires buttons to open the event link,
 * start the Akeed care screen, or go back. The event is read lazily on first access. When the
 * extra is missing, only the back button gets a listener.
 */
package com.syribex.wcflyakeed.ui.events

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import coil.load
import com.syribex.wcflyakeed.Activities.AkeedCareActivity
import com.syribex.wcflyakeed.Activities.MyMainCompatActivity
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.databinding.ActivityEventDetailBinding
import com.syribex.wcflyakeed.mice_models.event.Event
import com.syribex.wcflyakeed.utils.formatApiDateString
import com.syribex.wcflyakeed.utils.SystemLib

class EventDetailActivity : MyMainCompatActivity() {
    private lateinit var binding: ActivityEventDetailBinding
    /**
     * Null when the intent has no "event" parcelable, so every use below goes through a null
     * check.
     */
    private val event by lazy {
        intent?.extras?.getParcelable<Event>("event")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
    }

    private fun initViews() {
        event?.let {
            // Coil shows the placeholder while the image loads and the same drawable when loading
            // fails.
            binding.imgEventImage.load(it.image) {
                placeholder(R.drawable.empty_event_place_holder)
                error(R.drawable.empty_event_place_holder)
            }
            binding.tvwEventName.text = it.name
            binding.tvwEventLocation.text = it.address
            // Converts the API date string from the apiDateFormatter pattern to the wallet
            // transaction pattern. The one result fills both the title and the date field.
            val date = it.date.formatApiDateString(
                SystemLib.apiDateFormatter, SystemLib.dateFormatterWalletTransaction
            )
            binding.tvwPassengerActionTitle.text = date
            binding.tvwEventDate.text = date
            binding.tvwEventTime.text = "${it.timeStart} - ${it.timeEnd}"
            binding.tvwEventAgendaDetails.text = it.program

            // INVISIBLE rather than GONE keeps the button's space in the layout, so the views
            // around it do not shift.
            if (it.link.isEmpty()){
                binding.btnGetDirections.visibility = View.INVISIBLE
            }
            binding.btnGetDirections.setOnClickListener {
                //open browser or intent handling URLs to open the event link
                if (event?.link?.isNotEmpty() == true) {
                    val uris = Uri.parse(event?.link)
                    val intents = Intent(Intent.ACTION_VIEW, uris)
                    this.startActivity(intents)
                }
            }

            binding.btnAkeedCare.setOnClickListener {
                // Clears the socket's in-care flag before launching. The call is skipped when the
                // app instance or its socket is null.
                FlyAkeedApp.getInstance()?.akeedCareSocket?.isInAkeedCare = false
                (Intent(this, AkeedCareActivity::class.java)).also {
                    // Falls back to false when the CSR online status cannot be read.
                    it.putExtra("IS_CSR_ACTIVE", FlyAkeedApp.getInstance()?.akeedCareSocket?.isCsrOnline()?: false)
                    startActivity(it)
                }
            }
        }
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
    }
}
