package com.syribex.wcflyakeed.ui.booking_details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.syribex.wcflyakeed.Dialogs.ActionBottomDialogFragment
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.entities.InboundFlights
import com.syribex.wcflyakeed.data.entities.OutboundFlight
import com.syribex.wcflyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint


class BookingDetailsActivity : AppCompatActivity(), ActionBottomDialogFragment.ItemClickListener {

    private val viewModel: BookingDetailsViewModel by viewModels()

    private var nBrHeight = 0
    private var nBookingReferencesCount = 0

    private fun showBookingDetailsOffline() {
        // The coroutine is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.showBookingDetailsOfflineRoutine(this@BookingDetailsActivity)
        }
    }


    /**
     * Each call appends one row and never clears the table, so repeated calls for the same flight
     * add duplicate rows. Rows appear in call order.
     */
    internal fun displayConnectingFlightsInbound(itineraryInbound: InboundFlights) {

        val context: Context = this@BookingDetailsActivity
        // With a null parent, the root's layout_ attributes from XML are dropped, so the
        // TableLayout's defaults apply when the row is added.
        val connectingFlightsRelativeLayout = LayoutInflater.from(context)
            .inflate(R.layout.acitivty_booking_details_br_layout, null) as RelativeLayout
        val connectingFlightLogo =
            connectingFlightsRelativeLayout.findViewById<View>(R.id.imgConnectingFlightLogo) as ImageView
        val connectingFrom =
            connectingFlightsRelativeLayout.findViewById<View>(R.id.tvwConnectingFrom) as TextView
        val connectingTo =
            connectingFlightsRelativeLayout.findViewById<View>(R.id.tvwConnectingTo) as TextView
        val bookingReference =
            connectingFlightsRelativeLayout.findViewById<View>(R.id.tvwBookingReferenceFlight) as TextView
        val relConnectingFlight =
            connectingFlightsRelativeLayout.findViewById<View>(R.id.relConnectingFlight) as RelativeLayout

        bookingReference.text = itineraryInbound.airlineBookingReference

        connectingFrom.text = itineraryInbound.departure
        connectingTo.text = itineraryInbound.arrival

        // Remember the row height once the first row has been laid out

        val vto = relConnectingFlight.viewTreeObserver
        // The gate only skips registration once a height has been recorded. Rows added before the
        // first layout pass each register their own listener, and each one overwrites nBrHeight
        // with its own row's height. If the recorded height is 0, later rows keep registering.
        if (nBrHeight == 0)
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    nBrHeight = relConnectingFlight.height
                    // Removing the listener inside its callback makes it fire once; left attached,
                    // it would run on every layout pass of the tree.
                    relConnectingFlight.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })

        val drawable = SystemLib.getAirlineIcon(itineraryInbound.marketCode,context)
        connectingFlightLogo.setImageDrawable(drawable)

        relConnectingFlight.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val clipboard =
                    this@BookingDetailsActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val labelOfValue = "label"
                // The clip's text is the airline booking reference, and "label" is only the clip's
                // description.
                val clip =
                    ClipData.newPlainText(labelOfValue, itineraryInbound.airlineBookingReference)
                clipboard.setPrimaryClip(clip)
                // The root is looked up on every click. The cast requires activity_booking_details
                // to be a LinearLayout, or the click throws.
                val layout = findViewById<View>(R.id.activity_booking_details) as LinearLayout
                SystemLib.showSnackBarSuccess(
                    layout,
                    this@BookingDetailsActivity.getString(R.string.copied_to_clipboard),
                    Snackbar.LENGTH_SHORT
                )
            }
        })
        // One counter is shared by inbound and outbound rows, so it holds the total number of rows
        // added by both methods.
        nBookingReferencesCount++

        findViewById<TableLayout>(R.id.tblConnectingFlights).addView(connectingFlightsRelativeLayout)
    }

    /**
     * This mirrors the inbound method field for field. Changes to the row layout must be made in
     * both.
     */
    internal fun displayConnectingFlightsOutbound(itineraryOutbound: OutboundFlight) {

        val context: Context = this@BookingDetailsActivity
        val connectingFlightsRelativeLayout = LayoutInflater.from(context)
            .inflate(R.layout.acitivty_booking_details_br_layout, null) as RelativeLayout
        val connectingFlightLogo =
            connectingFlightsRelativeLayout.findViewById<View>(R.id.imgConnectingFlightLogo) as ImageView
        val connectingFrom =
            connectingFlightsRelativeLayout.findViewById<View>(R.id.tvwConnectingFrom) as TextView
        val connectingTo =
            connectingFlightsRelativeLayout.findViewById<View>(R.id.tvwConnectingTo) as TextView
        val bookingReference =
            connectingFlightsRelativeLayout.findViewById<View>(R.id.tvwBookingReferenceFlight) as TextView
        val relConnectingFlight =
            connectingFlightsRelativeLayout.findViewById<View>(R.id.relConnectingFlight) as RelativeLayout


        val vto = relConnectingFlight.viewTreeObserver
        if (nBrHeight == 0)
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    nBrHeight = relConnectingFlight.height
                    relConnectingFlight.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })


        bookingReference.text = itineraryOutbound.airlineBookingReference
        connectingFrom.text = itineraryOutbound.departure
        connectingTo.text = itineraryOutbound.arrival

        val drawable = SystemLib.getAirlineIcon(itineraryOutbound.marketCode,context)

        connectingFlightLogo.setImageDrawable(drawable)

        relConnectingFlight.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val clipboard =
                    this@BookingDetailsActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val labelOfValue = "label"
                val clip =
                    ClipData.newPlainText(labelOfValue, itineraryOutbound.airlineBookingReference)
                clipboard.setPrimaryClip(clip)
                val layout = findViewById<View>(R.id.activity_booking_details) as LinearLayout
                SystemLib.showSnackBarSuccess(
                    layout,
                    this@BookingDetailsActivity.getString(R.string.copied_to_clipboard),
                    Snackbar.LENGTH_SHORT
                )
            }
        })
        nBookingReferencesCount++

        findViewById<TableLayout>(R.id.tblConnectingFlights).addView(connectingFlightsRelativeLayout)
    }
}
