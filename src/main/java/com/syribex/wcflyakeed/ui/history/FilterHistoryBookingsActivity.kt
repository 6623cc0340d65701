/*
 * Lets the user pick one sort option and one filter option with radio buttons, then returns them
 * to the launching screen as an activity result. The starting indices come from the launch extras,
 * or from saved state if there were no extras. setSortAndFilter then checks the radio buttons that
 * match those indices. Apply reads the checked buttons back into indices and counts how many
 * differ from the defaults. It returns these values with RESULT_OK and closes the screen. The
 * indices are saved and restored across activity recreation.
 */
package com.syribex.wcflyakeed.ui.history

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import android.widget.RadioButton
import com.syribex.wcflyakeed.Activities.MyMainCompatActivity
import com.syribex.wcflyakeed.R

class FilterHistoryBookingsActivity : MyMainCompatActivity() {

    /**
     * Sort choice: 0 departure date (the default), 1 departure city, 2 destination city.
     */
    internal var nSortIndex: Int = 0
    /**
     * Filter choice: 0 all (the default), 1 canceled, 2 expired, 3 booked, 4 error.
     */
    internal var nFilterIndex: Int = 0
    /**
     * Number of non-default choices, so it ranges from 0 to 2.
     */
    private var nFilterCount: Int = 0

    /**
     * On create method
     *
     * @param savedInstanceState the instance state
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_history_bookings)

        val bundle = intent.extras
        // Extras take priority. If any extras bundle is present, saved state is not read here, and
        // keys missing from the bundle default to 0.
        if (bundle != null) {
            nSortIndex = bundle.getInt("SORT_INDEX", 0)
            nFilterIndex = bundle.getInt("FILTER_INDEX", 0)
        } else if (savedInstanceState != null) {
            nSortIndex = savedInstanceState.getInt("STATE_SORT_INDEX", 0)
            nFilterIndex = savedInstanceState.getInt("STATE_FILTER_INDEX", 0)
        }

        // The layout must already be set, because both calls look up views by id.
        initializeUI()
        setSortAndFilter()
    }

    /**
     * Initialize ui objects
     */
    private fun initializeUI() {
        val btnBack = findViewById<ImageButton>(R.id.btnBack)
        btnBack.setOnClickListener { onBackPressed() }

        val btnApply = findViewById<Button>(R.id.btnApply)
        btnApply.setOnClickListener {
            val intent = Intent()
            // Resets the count so that only the buttons checked at this press are counted.
            nFilterCount = 0
            val rbSortDepDate = findViewById<RadioButton>(R.id.rbSortDepDate)
            // Departure date is the default, so it does not add to the count. If no sort button is
            // checked, nSortIndex keeps its earlier value.
            if (rbSortDepDate.isChecked) {
                nSortIndex = 0
            }
            val rbSortDepCity = findViewById<RadioButton>(R.id.rbSortDepCity)
            if (rbSortDepCity.isChecked) {
                nSortIndex = 1
                nFilterCount++
            } else {
                val rbSortDestinationCity = findViewById<RadioButton>(R.id.rbSortDestinationCity)
                if (rbSortDestinationCity.isChecked) {
                    nSortIndex = 2
                    nFilterCount++
                }
            }

            // The filter chain works the same way. For example, departure city plus expired gives
            // sort 1, filter 2, a count of 2 and IS_FILTERED true.
            val rbFilterAll = findViewById<RadioButton>(R.id.rbFilterAll)
            if (rbFilterAll.isChecked) {
                nFilterIndex = 0
            } else {
                val rbFilterCanceled = findViewById<RadioButton>(R.id.rbFilterCanceled)
                if (rbFilterCanceled.isChecked) {
                    nFilterIndex = 1
                    nFilterCount++
                } else {
                    val rbFilterExpired = findViewById<RadioButton>(R.id.rbFilterExpired)
                    if (rbFilterExpired.isChecked) {
                        nFilterIndex = 2
                        nFilterCount++
                    } else {
                        val rbFilterBooked = findViewById<RadioButton>(R.id.rbFilterBooked)
                        if (rbFilterBooked.isChecked) {
                            nFilterIndex = 3
                            nFilterCount++
                        } else {
                            val rbFilterError = findViewById<RadioButton>(R.id.rbFilterError)
                            if (rbFilterError.isChecked) {
                                nFilterIndex = 4
                                nFilterCount++
                            }
                        }
                    }
                }
            }


            intent.putExtra("SORT_INDEX", nSortIndex)
            intent.putExtra("FILTER_INDEX", nFilterIndex)
            intent.putExtra("NUM_OF_FILTER", nFilterCount)
            // True exactly when at least one index is non-zero, which is the same as the count
            // being above 0.
            intent.putExtra("IS_FILTERED", nSortIndex > 0 || nFilterIndex > 0)

            // Delivers the extras to the launching activity and closes this one.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Method that saves instance state
     *
     * @param outState the state
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Uses "STATE_" keys, which onCreate and onRestoreInstanceState read back. These are
        // separate from the extras keys.
        outState.putInt("STATE_SORT_INDEX", nSortIndex)
        outState.putInt("STATE_FILTER_INDEX", nFilterIndex)
        super.onSaveInstanceState(outState)
    }

    /**
     * Method that restores the instance state
     *
     * @param savedInstanceState the savedInstanceState
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // This runs after onCreate, so on recreation the saved indices replace any that came from
        // extras. It does not call setSortAndFilter again.
        nSortIndex = savedInstanceState.getInt("STATE_SORT_INDEX")
        nFilterIndex = savedInstanceState.getInt("STATE_FILTER_INDEX")
    }

    /**
     * Set sort and filter radio buttons checked
     */
    private fun setSortAndFilter() {

        // performClick checks the matching radio button and fires any click listener on it. An
        // index outside 0..2 or 0..4 makes this method check no button in that group.
        if (nSortIndex == 0) {
            val rbSortDepDate = findViewById<RadioButton>(R.id.rbSortDepDate)
            rbSortDepDate.performClick()
        } else if (nSortIndex == 1) {
            val rbSortDepCity = findViewById<RadioButton>(R.id.rbSortDepCity)
            rbSortDepCity.performClick()
        } else if (nSortIndex == 2) {
            val rbSortDestinationCity = findViewById<RadioButton>(R.id.rbSortDestinationCity)
            rbSortDestinationCity.performClick()
        }

        if (nFilterIndex == 0) {
            val rbFilterAll = findViewById<RadioButton>(R.id.rbFilterAll)
            rbFilterAll.performClick()
        } else if (nFilterIndex == 1) {
            val rbFilterCanceled = findViewById<RadioButton>(R.id.rbFilterCanceled)
            rbFilterCanceled.performClick()
        } else if (nFilterIndex == 2) {
            val rbFilterExpired = findViewById<RadioButton>(R.id.rbFilterExpired)
            rbFilterExpired.performClick()
        } else if (nFilterIndex == 3) {
            val rbFilterBooked = findViewById<RadioButton>(R.id.rbFilterBooked)
            rbFilterBooked.performClick()
        } else if (nFilterIndex == 4) {
            val rbFilterError = findViewById<RadioButton>(R.id.rbFilterError)
            rbFilterError.performClick()
        }
    }
}
