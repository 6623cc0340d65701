/*
 * Moves the AkeedMiles tutorial to the akeedmiles_tuts2 text, shows the previous and done buttons,
 * and hides next, so this view has no further next step.
 */
package com.syribex.wcflyakeed.Activities

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.syribex.wcflyakeed.R

internal class TutorialNextClickListener(
    private val activity: AkeedMilesActivity,
    private val btnPreviousTutorial: Button,
    private val btnNextTutorial: Button,
    private val btnDoneTutorial: Button,
    private val tvwTutorialText: TextView
) : View.OnClickListener {
    override fun onClick(view: View) {
        btnPreviousTutorial.visibility = View.VISIBLE
        btnNextTutorial.visibility = View.GONE
        btnDoneTutorial.visibility = View.VISIBLE
        tvwTutorialText.text = activity.getString(R.string.akeedmiles_tuts2)
    }
}
