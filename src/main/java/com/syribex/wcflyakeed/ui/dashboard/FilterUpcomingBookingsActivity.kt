/*
 * Lets the user pick a sort order and a status filter for upcoming bookings, then hands both back
 * to the caller as string extras. The starting values come from the launch intent's extras, or
 * from saved state when there are no extras. They are kept in sort and filter, and
 * setSortAndFilter turns them into checked radio buttons. The apply button reads the checked
 * buttons back into those fields, returns them under KEY_SELECTED_SORT and KEY_SELECTED_FILTER
 * with RESULT_OK, and finishes. The fields are also saved under the STATE_ keys when the activity
 * is recreated, and setAppTheme recolours the screen for themes other than FLYAKEED.
 */
package com.syribex.wcflyakeed.ui.dashboard

import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.wcflyakeed.Activities.MyMainCompatActivity
import com.syribex.wcflyakeed.Classes.FirebaseScreenNames
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setTextColorRes

class FilterUpcomingBookingsActivity : MyMainCompatActivity() {
    /**
     * Sort key sent back to the caller. It is the string "null", not Kotlin null, for the
     * departure-date sort, and "departure" or "destination" for the two city sorts.
     */
    var sort = "null"
    /**
     * Status filter key sent back to the caller. It is "all" by default; the other values written
     * are "waiting", "booked", "error", "pending", "processing" and "cancel".
     */
    var filter = "all"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_upcoming_bookings)

        val materialToolbar: Toolbar = findViewById(R.id.toolbarFilterBookings)
        setSupportActionBar(materialToolbar)

        // This must run after setSupportActionBar, because setAppTheme dereferences
        // getSupportActionBar() with !!.
        setAppTheme()

        val bundle = intent.extras
        // Intent extras take priority, so saved state is read here only when the activity was
        // started without extras. Missing keys fall back to "null" and "all".
        if (bundle != null) {
            sort = bundle.getString(KEY_SELECTED_SORT, "null")
            filter = bundle.getString(KEY_SELECTED_FILTER, "all")
        } else if (savedInstanceState != null) {
            sort = savedInstanceState.getString(STATE_SELECTED_SORT, "null")
            filter = savedInstanceState.getString(STATE_SELECTED_FILTER, "all")
        }
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onBackPressed()
            }
        })
        var typefaceFont: Typeface? = ResourcesCompat.getFont(this,R.font.app_font)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            typefaceFont = ResourcesCompat.getFont(this, R.font.app_font)
        }
        findViewById<RadioButton>(R.id.rbSortDepDate).typeface = typefaceFont
        findViewById<RadioButton>(R.id.rbSortDepCity).typeface = typefaceFont
        findViewById<RadioButton>(R.id.rbSortDestinationCity).typeface = typefaceFont

        findViewById<RadioButton>(R.id.rbFilterAll).typeface = typefaceFont
        findViewById<RadioButton>(R.id.rbFilterWaiting).typeface = typefaceFont
        findViewById<RadioButton>(R.id.rbFilterBooked).typeface = typefaceFont
        findViewById<RadioButton>(R.id.rbFilterCanceled).typeface = typefaceFont

        // The two if/else chains below are the inverse of setSortAndFilter's mapping. Each string
        // written here must match a branch there so the choice shows up checked the next time.
        findViewById<android.widget.Button>(R.id.btnApplySortFilter).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val i = Intent()
                // The first checked button in each chain decides the value. If no button in a
                // chain is checked, the field keeps the value it got at launch or from saved
                // state.
                if (findViewById<RadioButton>(R.id.rbSortDepDate).isChecked) {
                    sort = "null"
                }else if (findViewById<RadioButton>(R.id.rbSortDepCity).isChecked) {
                    sort = "departure"
                }else if (findViewById<RadioButton>(R.id.rbSortDestinationCity).isChecked) {
                    sort = "destination"
                }

                if (findViewById<RadioButton>(R.id.rbFilterAll).isChecked) {
                    filter = "all"
                }else if (findViewById<RadioButton>(R.id.rbFilterWaiting).isChecked) {
                    filter = "waiting"
                }else if (findViewById<RadioButton>(R.id.rbFilterBooked).isChecked) {
                    filter = "booked"
                }else if (findViewById<RadioButton>(R.id.rbFilterError).isChecked) {
                    filter = "error"
                }else if (findViewById<RadioButton>(R.id.rbFilterPending).isChecked) {
                    filter = "pending"
                }else if (findViewById<RadioButton>(R.id.rbFilterProcessing).isChecked) {
                    filter = "processing"
                }else if (findViewById<RadioButton>(R.id.rbFilterCanceled).isChecked) {
                    // The canceled button maps to "cancel", the same key that setSortAndFilter
                    // matches.
                    filter = "cancel"
                }
                i.putExtra(KEY_SELECTED_SORT, sort)
                i.putExtra(KEY_SELECTED_FILTER, filter)
                // The caller reads both extras from this result Intent. Finishing right after
                // delivers the result at once.
                setResult(RESULT_OK, i)
                finish()
            }
        })

        // This is called last, so the apply listener and the theme are already in place when the
        // radio buttons are checked. A value that matches no branch clicks nothing and leaves the
        // layout's default checks.
        setSortAndFilter()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These are the same fields that onCreate reads back under the STATE_ keys when there are
        // no intent extras.
        outState.putString(STATE_SELECTED_SORT, sort)
        outState.putString(STATE_SELECTED_FILTER, filter)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // This callback runs after onCreate, so it refreshes the fields but does not call
        // setSortAndFilter again.
        super.onRestoreInstanceState(savedInstanceState)
        sort = savedInstanceState.getString(STATE_SELECTED_SORT, "null")
        filter = savedInstanceState.getString(STATE_SELECTED_FILTER, "all")
    }

    override fun onResume() {
        super.onResume()
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Reports this screen to Firebase Analytics under the filter_dashboard name on every
        // resume, not only on the first creation.
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.filter_dashboard.name,null)
    }

    /**
     * Turns the current sort and filter strings into checked radio buttons by calling performClick
     * on the matching button. For example, filter "booked" clicks rbFilterBooked.
     */
    private fun setSortAndFilter() {
        when (sort) {
            "departure" -> {
                findViewById<RadioButton>(R.id.rbSortDepCity).performClick()
            }

            "destination" -> {
                findViewById<RadioButton>(R.id.rbSortDestinationCity).performClick()
            }

            "null" -> {
                findViewById<RadioButton>(R.id.rbSortDepDate).performClick()
            }
        }
        when (filter) {
            "all" -> {
                findViewById<RadioButton>(R.id.rbFilterAll).performClick()
            }

            "waiting" -> {
                findViewById<RadioButton>(R.id.rbFilterWaiting).performClick()
            }

            "booked" -> {
                findViewById<RadioButton>(R.id.rbFilterBooked).performClick()
            }

            "error" -> {
                findViewById<RadioButton>(R.id.rbFilterError).performClick()
            }

            "pending" -> {
                findViewById<RadioButton>(R.id.rbFilterPending).performClick()
            }

            "processing" -> {
                findViewById<RadioButton>(R.id.rbFilterProcessing).performClick()
            }

            "cancel" -> {
                findViewById<RadioButton>(R.id.rbFilterCanceled).performClick()
            }
        }
    }

    /**
     * Does nothing under the FLYAKEED theme, so the layout's own colours stay. Other themes get
     * their colours from the FlyAkeedApp singleton: primaryColorRes for the action bar,
     * fourthColor for the background, fifthColor for the card tints, eighthColor for all labels
     * and radio text, and ninthColor for the apply button.
     */
    private fun setAppTheme(){
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            getSupportActionBar()!!.setBackgroundDrawable(ColorDrawable(getResources().getColor(FlyAkeedApp.getInstance()!!.primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this,FlyAkeedApp.getInstance()!!.statusBarColorRes)

            findViewById<LinearLayout>(R.id.activity_filter_upcoming_bookings).setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
            findViewById<TextView>(R.id.tvwSortLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            (findViewById<CardView>(R.id.cardSort)).setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            findViewById<RadioButton>(R.id.rbSortDepDate).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<RadioButton>(R.id.rbSortDepCity).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<RadioButton>(R.id.rbSortDestinationCity).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            findViewById<TextView>(R.id.tvwFilterLabel).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            (findViewById<CardView>(R.id.cardFilter)).setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            findViewById<RadioButton>(R.id.rbFilterAll).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<RadioButton>(R.id.rbFilterWaiting).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<RadioButton>(R.id.rbFilterBooked).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<RadioButton>(R.id.rbFilterError).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<RadioButton>(R.id.rbFilterPending).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<RadioButton>(R.id.rbFilterProcessing).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            findViewById<RadioButton>(R.id.rbFilterCanceled).setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

            (findViewById<android.widget.Button>(R.id.btnApplySortFilter)).setBackgroundTint(FlyAkeedApp.getInstance()!!.ninthColor)
        }

    }
}
