package com.syribex.wcflyakeed.Activities

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import com.syribex.wcflyakeed.ApiModels.InBound
import com.syribex.wcflyakeed.ApiModels.Outbound
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.toPriceFormat

class FilterFlightsActivity : MyMainCompatActivity() {

    /**
     * Chooses which list updatePriceRangeBar reads: true uses the outbound list, false the inbound
     * list, and the other list is ignored.
     */
    internal var isOutbound: Boolean = false
    /**
     * When true, a price refresh moves only the bar's outer bounds and keeps the thumbs where they
     * are, so a selection already made survives.
     */
    private var isFiltered: Boolean = false

    /**
     * Sets the price bar's bounds to the cheapest and dearest computedPrice in the active list,
     * then shows the selected range in the min and max labels.
     */
    private fun updatePriceRangeBar(outboundList: ArrayList<Outbound>?, inboundList: ArrayList<InBound>?) {
        var countries: MutableList<Outbound>
        var minPrice: Float
        var maxPrice: Float

        if (isOutbound) {
            //Set price range
            if (outboundList == null || outboundList.isEmpty()) {
                // An empty or null list collapses the bar to 0..0 and both labels show "0".
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinValue(0f).apply()
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxValue(0f).apply()
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinStartValue(0f)
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxStartValue(0f)
                setPrice("0", "0")
            } else {
                // Sorting a copy leaves the caller's list in its own order; after sorting, the
                // first item holds the lowest price and the last the highest.
                countries = ArrayList()
                countries.addAll(outboundList)
                countries.sortBy { it.computedPrice }

                // For prices 250, 90 and 410 the bar spans 90 to 410.
                minPrice = countries[0].computedPrice.toFloat()
                maxPrice = countries.last().computedPrice.toFloat()
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinValue(minPrice).apply()
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxValue(maxPrice).apply()
                // Thumbs reset to the full range only before any filter is applied.
                if (!isFiltered) {
                    findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinStartValue(minPrice).apply()
                    findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxStartValue(maxPrice).apply()
                }

                // Labels read the bar's selected values, not minPrice and maxPrice, so they match
                // the thumbs after the bounds change.
                setPrice(findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMinValue.toDouble().toPriceFormat(), findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMaxValue.toDouble().toPriceFormat())
            }
        } else {
            //Set price range
            if (inboundList == null || inboundList.isEmpty()) {
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinValue(0f).apply()
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxValue(0f).apply()
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinStartValue(0f)
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxStartValue(0f)
                setPrice("0", "0")
            } else {
                // Mirrors the outbound branch for the inbound list.
                val countries = ArrayList<InBound>()
                countries.addAll(inboundList)
                countries.sortBy { it.computedPrice }

                minPrice = countries[0].computedPrice.toFloat()
                maxPrice = countries.last().computedPrice.toFloat()
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinValue(minPrice).apply()
                findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxValue(maxPrice).apply()
                if (!isFiltered) {
                    findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMinStartValue(minPrice).apply()
                    findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).setMaxStartValue(maxPrice).apply()
                }

                setPrice(findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMinValue.toDouble().toPriceFormat(), findViewById<CrystalRangeSeekbar>(R.id.crsPriceRange).selectedMaxValue.toDouble().toPriceFormat())
            }
        }
    }

    /**
     * The singular text is used only for exactly one flight. Zero disables the button and greys
     * it, because there is nothing to show.
     */
    private fun setFilterButtonText(numFiltered: Int) {
        var txt = getString(R.string.see_num_flights_filtered, numFiltered.toString())
        if (numFiltered == 1) {
            txt = getString(R.string.see_num_flight_filtered, numFiltered.toString())
        }
        findViewById<Button>(R.id.btnFilter).text = txt
        if (numFiltered == 0) {
            findViewById<Button>(R.id.btnFilter).isEnabled = false
            findViewById<Button>(R.id.btnFilter).setBackgroundColor(ContextCompat.getColor(this, R.color.secondary_text))
        } else {
            findViewById<Button>(R.id.btnFilter).isEnabled = true
            findViewById<Button>(R.id.btnFilter).background = ContextCompat.getDrawable(this, R.drawable.button_accent_with_corners)
        }
    }

    /**
     * A null or blank price leaves that label as it was. If the app instance or its default
     * currency is null, a null currency code goes into the format.
     */
    private fun setPrice(defaultMinPrice: String?, defaultMaxPrice: String?) {
        val app = FlyAkeedApp.getInstance()
        val defaultCurrency = app?.defaultCurrency

        if (!defaultMinPrice.isNullOrBlank())
            findViewById<TextView>(R.id.tvwMinPrice).text = getString(R.string.price_format, defaultMinPrice, defaultCurrency?.getCodeTranslated(this))

        if (!defaultMaxPrice.isNullOrBlank())
            findViewById<TextView>(R.id.tvwMaxPrice).text = getString(R.string.price_format, defaultMaxPrice, defaultCurrency?.getCodeTranslated(this))
    }

    /**
     * A null or blank duration leaves that label unchanged; the rest goes through
     * SystemLib.getDurations.
     */
    private fun setDurations(minDuration: String?, maxDuration: String?) {
        if (!minDuration.isNullOrBlank())
            findViewById<TextView>(R.id.tvwMinDuration).text = SystemLib.getDurations(minDuration)

        if (!maxDuration.isNullOrBlank())
            findViewById<TextView>(R.id.tvwMaxDuration).text = SystemLib.getDurations(maxDuration)
    }

    //Set day period selected UI
    private fun setDaySelectedUI(nSelectedDay: Int, isSelected: Boolean) {
        val bgRes: Int
        if (isSelected) {
            // Only the selecting path needs the app theme, and it throws if getInstance returns
            // null.
            val app = FlyAkeedApp.getInstance()!!
            // Only the PIF theme has its own border; every other theme uses the default one
            bgRes = if (app.appColorTheme == AppTheme.PIF) R.drawable.bg_border_day_color_pif else R.drawable.bg_border_day_color
            // Only codes 1 to 4 match a period; any other value changes nothing.
            when (nSelectedDay) {
                1 //DAWN
                -> {
                    findViewById<RelativeLayout>(R.id.relDawn).background = ContextCompat.getDrawable(this, bgRes)
                    findViewById<ImageView>(R.id.imgDawnSelected).visibility = View.VISIBLE
                }
                2 //MORNING
                -> {
                    findViewById<RelativeLayout>(R.id.relMorning).background = ContextCompat.getDrawable(this, bgRes)
                    findViewById<ImageView>(R.id.imgMorningSelected).visibility = View.VISIBLE
                }
                3  //AFTERNOON
                -> {
                    findViewById<RelativeLayout>(R.id.relAfternoon).background = ContextCompat.getDrawable(this, bgRes)
                    findViewById<ImageView>(R.id.imgAfternoonSelected).visibility = View.VISIBLE
                }
                4  //EVENING
                -> {
                    findViewById<RelativeLayout>(R.id.relEvening).background = ContextCompat.getDrawable(this, bgRes)
                    findViewById<ImageView>(R.id.imgEveningSelected).visibility = View.VISIBLE
                }
            }
        } else {
            // Deselecting clears the border entirely rather than restoring a theme drawable, and
            // removes the check mark from the layout.
            when (nSelectedDay) {
                1 //DAWN
                -> {
                    findViewById<RelativeLayout>(R.id.relDawn).background = null
                    findViewById<ImageView>(R.id.imgDawnSelected).visibility = View.GONE
                }
                2 //MORNING
                -> {
                    findViewById<RelativeLayout>(R.id.relMorning).background = null
                    findViewById<ImageView>(R.id.imgMorningSelected).visibility = View.GONE
                }
                3 //AFTERNOON
                -> {
                    findViewById<RelativeLayout>(R.id.relAfternoon).background = null
                    findViewById<ImageView>(R.id.imgAfternoonSelected).visibility = View.GONE
                }
                4 //EVENING
                -> {
                    findViewById<RelativeLayout>(R.id.relEvening).background = null
                    findViewById<ImageView>(R.id.imgEveningSelected).visibility = View.GONE
                }
            }
        }
    }

    //Set seat type selected UI
    private fun setSeatTypeSelectedUI(nSelectedType: Int, isSelected: Boolean) {
        // Same pattern as setDaySelectedUI, with codes 1 to 4 for the seat types. It reuses the
        // day-period border drawables, and other codes change nothing.
        val bgRes: Int
        if (isSelected) {
            val app = FlyAkeedApp.getInstance()!!
            // Only the PIF theme has its own border; every other theme uses the default one
            bgRes = if (app.appColorTheme == AppTheme.PIF) R.drawable.bg_border_day_color_pif else R.drawable.bg_border_day_color
            when (nSelectedType) {
                1 //CHEAPEST
                -> {
                    findViewById<RelativeLayout>(R.id.relCheapest).background = ContextCompat.getDrawable(this, bgRes)
                    findViewById<ImageView>(R.id.imgCheapestSelected).visibility = View.VISIBLE
                }
                2 //AVAILABLE
                -> {
                    findViewById<RelativeLayout>(R.id.relAvailable).background = ContextCompat.getDrawable(this, bgRes)
                    findViewById<ImageView>(R.id.imgAvailableSelected).visibility = View.VISIBLE
                }
                3  //WAITING
                -> {
                    findViewById<RelativeLayout>(R.id.relWaiting).background = ContextCompat.getDrawable(this, bgRes)
                    findViewById<ImageView>(R.id.imgWaitingSelected).visibility = View.VISIBLE
                }
                4  //PROMO
                -> {
                    findViewById<RelativeLayout>(R.id.relPromo).background = ContextCompat.getDrawable(this, bgRes)
                    findViewById<ImageView>(R.id.imgPromoSelected).visibility = View.VISIBLE
                }
            }
        } else {
            when (nSelectedType) {
                1 //CHEAPEST
                -> {
                    findViewById<RelativeLayout>(R.id.relCheapest).background = null
                    findViewById<ImageView>(R.id.imgCheapestSelected).visibility = View.GONE
                }
                2 //AVAILABLE
                -> {
                    findViewById<RelativeLayout>(R.id.relAvailable).background = null
                    findViewById<ImageView>(R.id.imgAvailableSelected).visibility = View.GONE
                }
                3 //WAITING
                -> {
                    findViewById<RelativeLayout>(R.id.relWaiting).background = null
                    findViewById<ImageView>(R.id.imgWaitingSelected).visibility = View.GONE
                }
                4 //PROMO
                -> {
                    findViewById<RelativeLayout>(R.id.relPromo).background = null
                    findViewById<ImageView>(R.id.imgPromoSelected).visibility = View.GONE
                }
            }
        }
    }

}
