/*
 * Shows a searchable country list for the user to pick from and returns the picked Country to the
 * caller as JSON under "COUNTRY" with RESULT_OK. The boolean extra "COUNTRY_ONLY" picks the list:
 * nationalities when true, otherwise countries with phone codes. onCreate sets up the layout and
 * toolbar, applies the theme and calls reallyCreate. reallyCreate wires the RecyclerView, the
 * search box, the adapter and the section-header decoration before it calls a loader. The loader
 * fills countryArrayList, sorts it, copies it into the adapter's search list and refreshes the
 * adapter. The header callback holds that same list object, so it sees the sorted result.
 */
package com.syribex.wcflyakeed.Activities

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.syribex.wcflyakeed.Adapters.CountryPhoneCodeAdapter
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.RecyclerSectionItemDecoration
import com.syribex.wcflyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.wcflyakeed.Comparators.CountryComparator
import com.syribex.wcflyakeed.Models.Country
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.setBackgroundTint
import com.syribex.wcflyakeed.utils.SystemLib
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.marshalchen.ultimaterecyclerview.ui.DividerItemDecoration
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale

class CountrySearchPhoneCodeActivity : MyMainCompatActivity() {


    lateinit var adapter: CountryPhoneCodeAdapter
    var countryArrayList: ArrayList<Country> = ArrayList()
    /**
     * Read from the "COUNTRY_ONLY" extra. It picks the loader, the hint and the title, and it is
     * passed to the adapter.
     */
    private var isNationailtyMode = false

    /**
     * Draws a header above each run of entries that share a first letter, using the callback built
     * over countryArrayList.
     */
    var headersDecor: RecyclerSectionItemDecoration? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_country_search_phone_code)
        // The toolbar must be installed before setAppTheme, which dereferences supportActionBar
        // with !!.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarSearch))

        setAppTheme()

        // The screen slides in from the bottom; finish plays the reverse slide.
        this.overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)

        reallyCreate()
    }

    override fun onSaveInstanceState(outState: Bundle) {

        outState.putBoolean("STATE_RESTORE", true)
        super.onSaveInstanceState(outState)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Tapping outside the focused text field drops focus and hides the keyboard
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {

                // Raw coordinates are screen-relative, so the check works whatever view received
                // the touch.
                if (!SystemLib.isPointInsideView(event.rawX, event.rawY, v)) {
                    v.clearFocus()
                    FlyAkeedApp.getInstance()!!.hideKeyboard(v)
                }
            }
        }
        // The event is always passed on, so a tap that drops focus still reaches the view under
        // it.
        return super.dispatchTouchEvent(event)

    }

    override fun finish() {
        super.finish()

        // This runs after super.finish so the exit animation replaces the default one. It applies
        // to every way of closing, including a selection.
        this.overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The toolbar Up arrow acts as Back. Returning true marks every item as consumed,
        // including ones that are not handled.
        if (item.itemId == android.R.id.home)
            onBackPressed()

        return true
    }

    private fun reallyCreate() {

        val i = intent
        val extras = i.extras
        if (extras != null) {
            // Missing extras or a missing key leave phone-code mode.
            isNationailtyMode = extras.getBoolean("COUNTRY_ONLY", false)
        }

        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackPressed() }

        val ctx = this
        val layoutManager = WrapContentLinearLayoutManager(ctx)
        findViewById<RecyclerView>(R.id.rvwCountryPhone).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rvwCountryPhone).addItemDecoration(DividerItemDecoration(ctx, 1))
        findViewById<RecyclerView>(R.id.rvwCountryPhone).setHasFixedSize(true)

        val searchBox = findViewById<EditText>(R.id.txtSearchCountryPhone)
        searchBox.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every change re-filters using the whole current text, not just the changed
                // range.
                adapter!!.filter(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        searchBox.requestFocus()

        // A tap serializes the chosen Country with Gson, sets it as the result and closes the
        // screen.
        adapter = CountryPhoneCodeAdapter(countryArrayList, isNationailtyMode, object : CountryPhoneCodeAdapter.OnItemClickListener {
            override fun onItemClick(item: Country) {

                val gson = Gson()
                val output = Intent()
                output.putExtra("COUNTRY", gson.toJson(item))
                setResult(RESULT_OK, output)
                finish()


            }
        })

        findViewById<RecyclerView>(R.id.rvwCountryPhone).adapter = adapter
        // The callback is bound to countryArrayList while it is still empty. Because it keeps the
        // reference, it reads the entries added and sorted later.
        headersDecor = RecyclerSectionItemDecoration(resources.getDimensionPixelSize(R.dimen.recycler_section_header_height),
                true,
                getSectionCallback(countryArrayList))

        findViewById<RecyclerView>(R.id.rvwCountryPhone).addItemDecoration(headersDecor!!)

        // Both loaders write to adapter, so they must run after it is created above.
        if (isNationailtyMode) {
            searchBox.hint = getString(R.string.search_nationality_here)
            findViewById<TextView>(R.id.tvwSearchTitle).text = getString(R.string.nationality)
            loadNationalities()
        } else
            loadPhoneCodes()


    }

    private fun loadNationalities() {

        val countries = resources.getStringArray(R.array.nationalities)
        for (country in countries) {
            // Each entry is split on commas into code and name, with trailing empty pieces
            // dropped. For example "xx,Name" gives ["xx","Name"]. An entry with fewer than two
            // pieces throws outside the try.
            val nationalityInfo = country.split(",".toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()

            val cntry = Country()
            cntry.nationality = nationalityInfo[1]
            // The name is copied into country as well, because sorting and the section headers
            // read country.
            cntry.country = nationalityInfo[1]


            cntry.countryCode = nationalityInfo[0].toLowerCase(Locale.ENGLISH)
            try {

                // getIdentifier returns 0 when no flag drawable has that name. getDrawable with 0
                // throws, and the catch leaves the icon null.
                val drawableName = "@drawable/" + cntry.countryCode.toLowerCase().trim { it <= ' ' }
                val resId = resources.getIdentifier(drawableName, null, packageName)
                cntry.drawableIcon = ContextCompat.getDrawable(this, resId)
            } catch (ex: Exception) {
                cntry.drawableIcon = null
            }

            countryArrayList.add(cntry)
        }


        // The list is sorted before the copy, so the search list and the section headers follow
        // CountryComparator's order. Headers only group correctly if entries with the same first
        // letter end up next to each other.
        Collections.sort(countryArrayList, CountryComparator())

        // The search list is replaced, not appended to, so it mirrors countryArrayList exactly.
        adapter!!.countryArrayListForSearch.clear()
        adapter!!.countryArrayListForSearch.addAll(countryArrayList)
        adapter!!.notifyDataSetChanged()

    }

    private fun loadPhoneCodes() {


        val countriesNames = resources.getStringArray(R.array.issuing_country)
        val countryPhoneCodes = resources.getStringArray(R.array.country_phone_codes)

        //prepare telephone numbers

        val cntryMap = LinkedHashMap<String, Country>()
        //first collect name

        for (country in countriesNames) {
            val nationalityInfo = country.split(",".toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()

            val cntry = Country()
            cntry.country = nationalityInfo[1]


            cntry.countryCode = nationalityInfo[0].toLowerCase(Locale.ENGLISH)
            try {

                val drawableName = "@drawable/" + cntry.countryCode.toLowerCase().trim { it <= ' ' }
                val resId = resources.getIdentifier(drawableName, null, packageName)
                cntry.drawableIcon = ContextCompat.getDrawable(this, resId)
            } catch (ex: Exception) {
                cntry.drawableIcon = null
            }

            cntryMap[cntry.countryCode] = cntry
        }


        // Only codes that also appear in issuing_country are added, so countries without a phone
        // code are left out. A code repeated in this array adds the same Country object twice,
        // with the last phone code winning.
        for (country in countryPhoneCodes) {
            val nationalityInfo = country.split(",".toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()

            val cntryId = nationalityInfo[0].toLowerCase(Locale.ENGLISH)

            val cntry = cntryMap[cntryId]
            if (cntry != null) {

                cntry.countryPhoneCode = nationalityInfo[1]
                try {

                    val drawableName = "@drawable/" + cntry.countryCode.toLowerCase().trim { it <= ' ' }
                    val resId = resources.getIdentifier(drawableName, null, packageName)
                    cntry.drawableIcon = ContextCompat.getDrawable(this, resId)
                } catch (ex: Exception) {
                    cntry.drawableIcon = null
                }

                countryArrayList.add(cntry)
            }

        }


        Collections.sort(countryArrayList, CountryComparator())

        adapter!!.countryArrayListForSearch.clear()
        adapter!!.countryArrayListForSearch.addAll(countryArrayList)
        adapter!!.notifyDataSetChanged()
    }

    fun getSectionCallback(countries: ArrayList<Country>): RecyclerSectionItemDecoration.SectionCallback {
        return object : RecyclerSectionItemDecoration.SectionCallback {


            override fun isSection(position: Int): Boolean {

                // A negative position, such as -1 for no position, never starts a section.
                if (position < 0)
                    return false

                // A section starts where the first character differs from the previous entry's.
                // For example, "Cuba" followed by "Denmark" starts a section at "Denmark", while
                // "Chad" followed by "Chile" does not. Null names compare as null.
                return position == 0 || countries[position].country?.get(0) != countries[position - 1].country?.get(0)
            }

            override fun getSectionHeader(position: Int): CharSequence? {
                if (position < 0)
                    return ""

                // Returns the first character as the header text. A null or empty country name
                // throws here.
                return countries[position].country!!.subSequence(0, 1)
            }
        }
    }

    private fun setAppTheme() {

        // The default theme keeps the layout's own colors
        if (FlyAkeedApp.getInstance()!!.appColorTheme == AppTheme.FLYAKEED)
            return
        // The remaining colors come from resource ids held by the application object for the
        // active theme.
        supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.primaryColorRes)))

        window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)


        findViewById<View>(R.id.vaSepratorView).setBackgroundColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.primaryColorRes))

        findViewById<RelativeLayout>(R.id.activity_country_search_phone_code).setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
        findViewById<RecyclerView>(R.id.rvwCountryPhone).setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)

        // The search card gets a tint instead of a background, so its card shape is kept.
        setBackgroundTint(findViewById<CardView>(R.id.cardSearch) as View, FlyAkeedApp.getInstance()!!.twelfthColor)

        findViewById<EditText>(R.id.txtSearchCountryPhone).setTextColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.eighthColor))
        findViewById<EditText>(R.id.txtSearchCountryPhone).setHintTextColor(ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.thirtheenthColor))


    }

}
