/*
 * Shows one of three policy pages, chosen by the integer extra "POLICY_MODE", and makes its
 * sections expand and collapse on tap. onCreate reads the mode, sets the title, reveals one
 * container and attaches tap listeners. Each listener flips its boolean field, then uses the new
 * value to swap the arrow icon and show or hide the section content, with an animated transition.
 * The slide animation depends on the app's English flag, and finish plays the opposite pair so the
 * screen leaves the way it came in.
 */
package com.syribex.wcflyakeed.Activities

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.transition.TransitionManager

import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R

class PoliciesActivity : MyMainCompatActivity() {

    // Expanded state of each collapsible policy section
    internal var isBeforeDepCancelClicked = false
    internal var isAfterDepCancelClicked = false
    internal var isBeforeDepChangesClicked = false
    internal var isAfterDepChangesClicked = false
    /**
     * Stays 0 when there are no extras or the key is absent; 0 or any value other than 1 to 3
     * matches no branch below, so no container is revealed and the title is left as the layout
     * sets it.
     */
    private var nPolicy = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_policies)
        // For English the screen enters from the right, otherwise from the left; the double-bang
        // throws if the app instance is null.
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
        val intent = intent
        val extras = intent.extras
        if (extras != null) {
            nPolicy = extras.getInt("POLICY_MODE", 0)
        }
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackPressed() }
        // Mode 1 shows cancellations, 2 shows changes and 3 shows baggage fees; the baggage
        // container gets no tap listeners.
        when (nPolicy) {
            1 -> {
                findViewById<TextView>(R.id.tvwPoliciesTitle).text = getString(R.string.cancellation)
                findViewById<RelativeLayout>(R.id.relCancellations).visibility = View.VISIBLE
                setCancellationDetails()
            }
            2 -> {
                findViewById<TextView>(R.id.tvwPoliciesTitle).text = getString(R.string.changes)
                findViewById<RelativeLayout>(R.id.relChanges).visibility = View.VISIBLE
                setChangesDetails()
            }
            3 -> {
                findViewById<TextView>(R.id.tvwPoliciesTitle).text = getString(R.string.baggage_fees)
                findViewById<RelativeLayout>(R.id.relBaggagesFee).visibility = View.VISIBLE
            }
        }
        // Runs for every mode, so the cancellation sections get listeners even when their
        // container stays hidden; in mode 1 this second call's setOnClickListener replaces the
        // listeners set in the branch, so each view still has one handler.
        setCancellationDetails()
    }

    /**
     * The animation pair is the mirror of onCreate's, so with English the screen exits to the
     * right.
     */
    override fun finish() {
        super.finish()
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    /**
     * Each handler toggles its flag before testing it, so the first tap sees true and expands
     * (arrow up, content VISIBLE) and the next sees false and collapses (arrow down, content
     * GONE).
     */
    private fun setCancellationDetails() {
        findViewById<RelativeLayout>(R.id.relBeforeDepCancel).setOnClickListener {
            isBeforeDepCancelClicked = !isBeforeDepCancelClicked
            if (isBeforeDepCancelClicked) {
                // beginDelayedTransition must run before the visibility change so it records the
                // starting layout; expanding animates the whole card, while collapsing animates
                // only the content view.
                TransitionManager.beginDelayedTransition(findViewById<CardView>(R.id.cardBeforeDepCancel))
                findViewById<ImageView>(R.id.imgArrowDownCancellation1).setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_up))
                findViewById<RelativeLayout>(R.id.relBeforeDepartureCancelContent).visibility = View.VISIBLE
            } else {
                TransitionManager.beginDelayedTransition(findViewById<RelativeLayout>(R.id.relBeforeDepartureCancelContent))
                findViewById<ImageView>(R.id.imgArrowDownCancellation1).setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_down))
                findViewById<RelativeLayout>(R.id.relBeforeDepartureCancelContent).visibility = View.GONE
            }
        }
        findViewById<RelativeLayout>(R.id.relAfterDepCancel).setOnClickListener {
            isAfterDepCancelClicked = !isAfterDepCancelClicked
            // The transition starts before the branch, so both expanding and collapsing animate
            // the same card.
            TransitionManager.beginDelayedTransition(findViewById<CardView>(R.id.cardAfterDepCancel))
            if (isAfterDepCancelClicked) {
                findViewById<ImageView>(R.id.imgArrowDownCancellation2).setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_up))
                findViewById<RelativeLayout>(R.id.relAfterDepartureCancelContent).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.imgArrowDownCancellation2).setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_down))
                findViewById<RelativeLayout>(R.id.relAfterDepartureCancelContent).visibility = View.GONE
            }
        }
    }

    private fun setChangesDetails() {
        findViewById<RelativeLayout>(R.id.relBeforeDepChanges).setOnClickListener {
            isBeforeDepChangesClicked = !isBeforeDepChangesClicked
            // Same order as the after-departure cancellation handler: toggle, start the card
            // transition, then apply arrow and visibility.
            TransitionManager.beginDelayedTransition(findViewById<CardView>(R.id.cardBeforeDepChanges))
            if (isBeforeDepChangesClicked) {
                findViewById<ImageView>(R.id.imgArrowDownCancellation3).setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_up))
                findViewById<RelativeLayout>(R.id.relBeforeDepartureChangesContent).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.imgArrowDownCancellation3).setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_down))
                findViewById<RelativeLayout>(R.id.relBeforeDepartureChangesContent).visibility = View.GONE
            }
        }

        // Follows the before-departure cancellation pattern, animating the card on expand and only
        // the content view on collapse.
        findViewById<RelativeLayout>(R.id.relAfterDepChanges).setOnClickListener {
            isAfterDepChangesClicked = !isAfterDepChangesClicked
            if (isAfterDepChangesClicked) {
                TransitionManager.beginDelayedTransition(findViewById<CardView>(R.id.cardAfterDepChanges))
                findViewById<ImageView>(R.id.imgArrowDownCancellation4).setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_up))
                findViewById<RelativeLayout>(R.id.relAfterDepartureChangesContent).visibility = View.VISIBLE
            } else {
                TransitionManager.beginDelayedTransition(findViewById<RelativeLayout>(R.id.relAfterDepartureChangesContent))
                findViewById<ImageView>(R.id.imgArrowDownCancellation4).setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_down))
                findViewById<RelativeLayout>(R.id.relAfterDepartureChangesContent).visibility = View.GONE
            }
        }
    }
}
