/*
 * Lets the user edit hotel-list options (sort order, a hotel-name filter, six star-rating
 * checkboxes and a price range), starting from values passed in the launching intent's extras and
 * returning the edited values as an activity result. onCreate copies the extras into fields,
 * initializeUI attaches the listeners and then calls setDefaults, which paints every widget from
 * those fields. Each listener changes only the fields and its own widget. The reset button
 * restores the fields and runs setDefaults again, and the filter button packs the fields into a
 * RESULT_OK intent and finishes. isReset records whether anything was changed since the screen
 * opened or was last reset.
 */
package com.syribex.wcflyakeed.Activities

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.toPriceFormat
import com.syribex.wcflyakeed.utils.enums.AppTheme
import kotlinx.android.synthetic.main.activity_filter_hotels.*

class FilterHotelsActivity : MyMainCompatActivity() {

    lateinit var firebaseAnalytics: FirebaseAnalytics

    val TAG = "FilterHotelsActivity"

    val gson = Gson()

    // Position in SORT_ITEMS, so it must be 0 to 5; setDefaults indexes the array with it
    // directly.
    private var nIndexSortSelected: Int = 0
    // Bounds of the price slider, taken from MIN_PRICE and MAX_PRICE; the reset button returns the
    // selection to these.
    private var defaultMinPrice : Double = 0.0
    private var defaultMaxPrice : Double = 0.0
    // The currently chosen price range, written by the slider listener and sent back as
    // SELECTED_MIN_PRICE and SELECTED_MAX_PRICE.
    private var dSelectedMinPrice: Double = 0.0
    private var dSelectedMaxPrice: Double = 0.0

    // Six sort labels filled in onCreate; the array position is the value stored in
    // nIndexSortSelected and returned as SORT_INDEX.
    private val SORT_ITEMS = arrayOfNulls<String>(6)

    // Starts true and becomes false on any sort, star, slider or non-empty name change; it is sent
    // back as IS_RESET.
    var isReset: Boolean = true

    // Star filters; each reads true from extras when its key is absent, but they stay false if the
    // intent has no extras at all.
    var isFiveStarSelected: Boolean = false
    var isFourStarSelected: Boolean = false
    var isThreeStarSelected: Boolean = false
    var isTwoStarSelected: Boolean = false
    var isOneStarSelected: Boolean = false
    var isNoStarSelected: Boolean = false

    // Text of the hotel-name field, mirrored by the TextWatcher and returned as HOTEL_NAME.
    var strHotelSearchFilter: String = ""

    // Order matters here: the layout is set before the toolbar lookup, and setSupportActionBar
    // runs before setAppTheme, which dereferences supportActionBar.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_hotels)

        val myToolbar = findViewById<View>(R.id.toolbarFilterFlights) as Toolbar
        setSupportActionBar(myToolbar)

        setAppTheme()

        // Slide-in animation for this screen; finish plays the matching slide-out.
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)

        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Labels are filled before initializeUI, because setDefaults reads
        // SORT_ITEMS[nIndexSortSelected] for the sort label.
        SORT_ITEMS[0] = getString(R.string.price_lowest_to_highest)
        SORT_ITEMS[1] = getString(R.string.price_highest_to_lowest)
        SORT_ITEMS[2] = getString(R.string.stars_lowest_to_highest)
        SORT_ITEMS[3] = getString(R.string.stars_highest_to_lowest)
        SORT_ITEMS[4] = getString(R.string.name_a_to_z)
        SORT_ITEMS[5] = getString(R.string.name_z_to_a)

        val intent = intent
        val extras = intent.extras
        if (extras != null) {
            nIndexSortSelected = extras.getInt("SORT_INDEX", 0)
            strHotelSearchFilter = extras.getString("HOTEL_NAME", "")
            defaultMinPrice = extras.getDouble("MIN_PRICE", 0.0)
            defaultMaxPrice = extras.getDouble("MAX_PRICE", 0.0)
            // When no selection was passed, the selected range defaults to the full range, so for
            // MIN_PRICE 100 and MAX_PRICE 900 the slider opens at 100 to 900.
            dSelectedMinPrice = extras.getDouble("SELECTED_MIN_PRICE", defaultMinPrice)
            dSelectedMaxPrice = extras.getDouble("SELECTED_MAX_PRICE", defaultMaxPrice)

            isFiveStarSelected = extras.getBoolean("IS_FIVE_STARS", true)
            isFourStarSelected = extras.getBoolean("IS_FOUR_STARS", true)
            isThreeStarSelected = extras.getBoolean("IS_THREE_STARS", true)
            isTwoStarSelected = extras.getBoolean("IS_TWO_STARS", true)
            isOneStarSelected = extras.getBoolean("IS_ONE_STARS", true)
            isNoStarSelected = extras.getBoolean("IS_NO_STARS", true)
        }

        initializeUI()
    }

    private fun initializeUI() {

        // The name field's text direction follows the app language: right-to-left unless English
        // is active.
        if (!FlyAkeedApp.getInstance()!!.isEnglish()) {
            txtHotelNameSearch.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            txtHotelNameSearch.textDirection = View.TEXT_DIRECTION_LTR
        }

        btnBack.setOnClickListener { onBackPressed() }

        // Opens the sort list; a pick there updates the index and label directly.
        cardSortHotels.setOnClickListener {

            displaySortDialogItems()
        }

        // Each star row toggles its flag, but never clears the last selected one. For example,
        // with only five stars selected, tapping it returns early and nothing changes, so at least
        // one rating stays in the filter.
        relFiveStars.setOnClickListener {
            if (isFiveStarSelected) {
                if (!isFourStarSelected && !isThreeStarSelected && !isTwoStarSelected && !isOneStarSelected && !isNoStarSelected) {
                    return@setOnClickListener
                }
            }

            isFiveStarSelected = !isFiveStarSelected
            isReset = false

            // The secondary-colour tint is applied only for themes other than FLYAKEED; unchecking
            // clears the tint list so the unchecked icon shows its own colours.
            if (isFiveStarSelected) {
                btnFiveStars.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))

                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED)
                    btnFiveStars.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            } else {
                btnFiveStars.imageTintList = null
                btnFiveStars.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
            }
        }

        // Same rule as the five-star row: the last remaining selected rating cannot be cleared.
        relFourStars.setOnClickListener {
            if (isFourStarSelected) {
                if (!isFiveStarSelected && !isThreeStarSelected && !isTwoStarSelected && !isOneStarSelected && !isNoStarSelected) {
                    return@setOnClickListener
                }
            }

            isFourStarSelected = !isFourStarSelected
            isReset = false

            if (isFourStarSelected) {
                btnFourStars.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))

                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED)
                    btnFourStars.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            } else {
                btnFourStars.imageTintList = null
                btnFourStars.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
            }
        }

        // Same toggle and last-selection guard, applied to the three-star flag.
        relThreeStars.setOnClickListener {
            if (isThreeStarSelected) {
                if (!isFiveStarSelected && !isFourStarSelected && !isTwoStarSelected && !isOneStarSelected && !isNoStarSelected) {
                    return@setOnClickListener
                }
            }

            isThreeStarSelected = !isThreeStarSelected
            isReset = false

            if (isThreeStarSelected) {
                btnThreeStars.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))

                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED)
                    btnThreeStars.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            } else {
                btnThreeStars.imageTintList = null
                btnThreeStars.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
            }
        }

        // Same toggle and last-selection guard, applied to the two-star flag.
        relTwoStars.setOnClickListener {
            if (isTwoStarSelected) {
                if (!isFiveStarSelected && !isFourStarSelected && !isThreeStarSelected && !isOneStarSelected && !isNoStarSelected) {
                    return@setOnClickListener
                }
            }

            isTwoStarSelected = !isTwoStarSelected
            isReset = false

            if (isTwoStarSelected) {
                btnTwoStars.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))

                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED)
                    btnTwoStars.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            } else {
                btnTwoStars.imageTintList = null
                btnTwoStars.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
            }
        }

        // Same toggle and last-selection guard, applied to the one-star flag.
        relOneStars.setOnClickListener {
            if (isOneStarSelected) {
                if (!isFiveStarSelected && !isFourStarSelected && !isThreeStarSelected && !isTwoStarSelected && !isNoStarSelected) {
                    return@setOnClickListener
                }
            }

            isOneStarSelected = !isOneStarSelected
            isReset = false

            if (isOneStarSelected) {
                btnOneStars.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))

                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED)
                    btnOneStars.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            } else {
                btnOneStars.imageTintList = null
                btnOneStars.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
            }
        }

        // Same toggle and last-selection guard, applied to the unrated flag.
        relNoStars.setOnClickListener {
            if (isNoStarSelected) {
                if (!isFiveStarSelected && !isFourStarSelected && !isThreeStarSelected && !isTwoStarSelected && !isOneStarSelected) {
                    return@setOnClickListener
                }
            }

            isNoStarSelected = !isNoStarSelected
            isReset = false

            if (isNoStarSelected) {
                btnNoStars.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))

                if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED)
                    btnNoStars.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
            } else {
                btnNoStars.imageTintList = null
                btnNoStars.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
            }
        }

        // Restores the opening defaults (first sort option, empty name, all stars, full price
        // range) and then repaints through setDefaults.
        btnResetFilterHotel.setOnClickListener {
            nIndexSortSelected = 0
            strHotelSearchFilter = ""
            isFiveStarSelected = true
            isFourStarSelected = true
            isThreeStarSelected = true
            isTwoStarSelected = true
            isOneStarSelected = true
            isNoStarSelected = true
            dSelectedMinPrice = defaultMinPrice
            dSelectedMaxPrice = defaultMaxPrice
            isReset = true

            // setDefaults calls setText with an empty name, which fires onTextChanged on the empty
            // branch; that branch leaves isReset untouched, so it stays true after a reset.
            setDefaults()
        }

        // Only the selected values are returned, not MIN_PRICE or MAX_PRICE; the caller reads them
        // back under the same keys it sent.
        btnFilterHotel.setOnClickListener {
            val i = Intent()
            i.putExtra("SORT_INDEX", nIndexSortSelected)
            i.putExtra("HOTEL_NAME", strHotelSearchFilter)
            i.putExtra("SELECTED_MIN_PRICE", dSelectedMinPrice)
            i.putExtra("SELECTED_MAX_PRICE", dSelectedMaxPrice)
            i.putExtra("IS_FIVE_STARS", isFiveStarSelected)
            i.putExtra("IS_FOUR_STARS", isFourStarSelected)
            i.putExtra("IS_THREE_STARS", isThreeStarSelected)
            i.putExtra("IS_TWO_STARS", isTwoStarSelected)
            i.putExtra("IS_ONE_STARS", isOneStarSelected)
            i.putExtra("IS_NO_STARS", isNoStarSelected)
            i.putExtra("IS_RESET", isReset)
            setResult(Activity.RESULT_OK, i)
            finish()
        }

        // Attached before the first setDefaults call, so the setText there also reaches this
        // watcher. A non-empty HOTEL_NAME extra therefore sets isReset to false as soon as the
        // screen opens.
        txtHotelNameSearch.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Clearing the field empties the filter but does not mark the state as changed.
                if (!TextUtils.isEmpty(s)) {
                    strHotelSearchFilter = s.toString()
                    isReset = false

                } else {
                    strHotelSearchFilter = ""
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Paints the widgets from the fields loaded in onCreate; it runs after every listener is
        // attached.
        setDefaults()
    }

    private fun setDefaults() {

        // Shows the label for the stored sort index, for example index 3 shows the stars
        // highest-to-lowest label.
        tvwSortResultLabel.text = SORT_ITEMS[nIndexSortSelected]
        // Setting the text triggers the TextWatcher, which copies the same value back into
        // strHotelSearchFilter.
        txtHotelNameSearch.setText(strHotelSearchFilter)

        // The six blocks below mirror the drawing done by the star click listeners, so the icons
        // always match the flags after opening or reset.
        if (isFiveStarSelected) {
            btnFiveStars.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))

            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED)
                btnFiveStars.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
        } else {
            btnFiveStars.imageTintList = null
            btnFiveStars.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
        }

        if (isFourStarSelected) {
            btnFourStars.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))

            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED)
                btnFourStars.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
        } else {
            btnFourStars.imageTintList = null
            btnFourStars.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
        }

        if (isThreeStarSelected) {
            btnThreeStars.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))

            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED)
                btnThreeStars.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
        } else {
            btnThreeStars.imageTintList = null
            btnThreeStars.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
        }

        if (isTwoStarSelected) {
            btnTwoStars.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))

            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED)
                btnTwoStars.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
        } else {
            btnTwoStars.imageTintList = null
            btnTwoStars.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
        }

        if (isOneStarSelected) {
            btnOneStars.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))

            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED)
                btnOneStars.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
        } else {
            btnOneStars.imageTintList = null
            btnOneStars.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
        }

        if (isNoStarSelected) {
            btnNoStars.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_checkbox_circle_filled))

            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED)
                btnNoStars.setImageTint(FlyAkeedApp.getInstance()!!.secondaryColorRes)
        } else {
            btnNoStars.imageTintList = null
            btnNoStars.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_unchecked))
        }

        // price range seekbar; listener is detached while bounds are set
        crsHotelsPriceRange.setOnRangeSeekbarChangeListener(null)
        // The bounds are applied before the start values, so the thumbs are placed against the
        // current range rather than against values left over from a previous call.
        crsHotelsPriceRange.setMinValue(defaultMinPrice.toFloat()).apply()
        crsHotelsPriceRange.setMaxValue(defaultMaxPrice.toFloat()).apply()
        crsHotelsPriceRange.setMinStartValue(dSelectedMinPrice.toFloat()).setMaxStartValue(dSelectedMaxPrice.toFloat()).apply()

        // The initial labels use the formatted price alone; once the slider moves, setPrice adds
        // the currency code.
        tvwMinPrice.text = dSelectedMinPrice.toPriceFormat()
        tvwMaxPrice.text = dSelectedMaxPrice.toPriceFormat()

        // Re-attached only after the programmatic setup, so positioning the thumbs does not
        // overwrite the selected prices.
        crsHotelsPriceRange.setOnRangeSeekbarChangeListener(object : OnRangeSeekbarChangeListener {
            override fun valueChanged(minValue: Number, maxValue: Number) {
                // The library reports Number values; converting through their string form gives a
                // Double, for example a Float 150.5 becomes "150.5" and then 150.5.
                dSelectedMinPrice = (minValue).toString().toDouble()
                dSelectedMaxPrice = (maxValue).toString().toDouble()
                setPrice(dSelectedMinPrice.toPriceFormat(), dSelectedMaxPrice.toPriceFormat())
            }
        })

        // The change is counted only when a drag ends, not on each intermediate value.
        crsHotelsPriceRange.setOnRangeSeekbarFinalValueListener(object : OnRangeSeekbarFinalValueListener {
            override fun finalValue(minValue: Number, maxValue: Number) {
                isReset = false
            }
        })
    }

    // Writes both price labels as the formatted amount followed by the default currency's
    // translated code, for example "150.50 SAR" if that is the currency's code.
    private fun setPrice(min: String, max: String) {
        // The default currency is dereferenced with !!, so it must be set before the user drags
        // the slider.
        val appCurrency = FlyAkeedApp.getInstance()!!.defaultCurrency
        tvwMinPrice.text = min + " " + appCurrency!!.getCodeTranslated(this)
        tvwMaxPrice.text = max + " " + appCurrency.getCodeTranslated(this)
    }

    // Builds the sort list from SORT_ITEMS in array order, so the clicked position maps straight
    // to the sort index.
    private fun displaySortDialogItems() {

        val builder = AlertDialog.Builder(this)
        val arrayAdapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)

        val length = SORT_ITEMS.size
        for (i in 0 until length) {
            arrayAdapter.add(SORT_ITEMS[i])
        }

        // A pick stores the position as the new index, shows its label and marks the state as
        // changed; the dialog closes on selection.
        builder.setAdapter(arrayAdapter) { dialog, which ->
            val selected = arrayAdapter.getItem(which)
            nIndexSortSelected = which
            tvwSortResultLabel.text = selected
            isReset = false
        }

        // Cancel only dismisses the dialog, leaving the current sort choice as it was.
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, which -> dialog.dismiss() }

        builder.show()
    }

    // Every exit runs this slide-out animation, whether from the filter button's finish or from
    // back navigation, as long as it ends in finish.
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }

    // Recolours the toolbar, status bar, cards, labels, slider and filter button from the app's
    // colour resources. Under the FLYAKEED theme nothing is changed here, and the layout's own
    // colours remain.
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)

            activity_filter_hotels.setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
            tvwSortLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            relCardSortHotels.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            tvwSortResultLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            imageViewDropDown.setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)

            tvwFiltersLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            relCardHotelNameFilter.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            tvwHotelNameLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            txtHotelNameSearch.setTextColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.eighthColor))
            txtHotelNameSearch.setHintTextColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.thirtheenthColor))
            tvwStarsLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            relCardFilterStars.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            tvwPriceLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            relCardPriceRange.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
            tvwMinPrice.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwMaxPrice.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            crsHotelsPriceRange.setLeftThumbColor(resources.getColor(FlyAkeedApp.getInstance()!!.secondaryColorRes))
            crsHotelsPriceRange.setRightThumbColor(resources.getColor(FlyAkeedApp.getInstance()!!.secondaryColorRes))
            crsHotelsPriceRange.setBarHighlightColor(resources.getColor(FlyAkeedApp.getInstance()!!.secondaryColorRes))

            // Only the filter button gets a background tint; the reset button keeps its layout
            // styling.
            btnFilterHotel.setBackgroundTint(FlyAkeedApp.getInstance()!!.ninthColor)
        }
    }
}
