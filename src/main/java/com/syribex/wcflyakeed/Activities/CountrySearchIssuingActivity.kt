/*
 * Shows a searchable list of issuing countries and returns the tapped one to the caller. onCreate
 * sets up the layout manager, then reallyCreate wires the back button, search box, adapter and
 * letter-header decoration before loadIssuingCountries fills the list. Each country comes from a
 * "code,name" string-array entry, gets a drawable named after its lowercased code, and the list is
 * sorted. The same countryIssuingList object goes to both the adapter and the section callback. A
 * tap serializes the Country to JSON under "COUNTRY", sets RESULT_OK and finishes with a
 * slide-down animation.
 */
package com.syribex.wcflyakeed.Activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.syribex.wcflyakeed.Adapters.CountryIssuingListAdapter
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Classes.RecyclerSectionItemDecoration
import com.syribex.wcflyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.wcflyakeed.Comparators.CountryComparator
import com.syribex.wcflyakeed.Models.Country
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.SystemLib
import com.marshalchen.ultimaterecyclerview.ui.DividerItemDecoration

import java.util.Collections
import java.util.Locale

class CountrySearchIssuingActivity : MyMainCompatActivity() {
    /**
     * Being lateinit, this must be assigned in onCreate before reallyCreate uses it.
     */
    lateinit var mLayoutManager: WrapContentLinearLayoutManager
    private var adapter: CountryIssuingListAdapter? = null

    /**
     * The section callback reads this list directly, so it must stay in the same sorted order as
     * the rows on screen.
     */
    var countryIssuingList: ArrayList<Country> = ArrayList()
    var headersDecor: RecyclerSectionItemDecoration? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_country_search_issuing)

        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)

        mLayoutManager = WrapContentLinearLayoutManager(this)

        reallyCreate()
    }


    public override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("STATE_RESTORE", true)
        super.onSaveInstanceState(outState)
    }
    /**
     * A tap outside the focused EditText clears its focus and hides the keyboard. The event is
     * still passed on so the tap reaches the view under it.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = this.currentFocus
            if (v is EditText) {
                if (!SystemLib.isPointInsideView(event.rawX, event.rawY, v)) {
                    v.clearFocus()
                    // hide keyboard
                    FlyAkeedApp.getInstance()!!.hideKeyboard(v)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * The exit animation is the reverse of the slide-in set in onCreate.
     */
    public override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == android.R.id.home) {
            this.onBackPressed()
        }


        // Returns true for every item, so all menu selections count as handled here.
        return true
    }




    private fun reallyCreate() {

        findViewById<ImageButton>(R.id.btnBack).setOnClickListener(View.OnClickListener {
            this@CountrySearchIssuingActivity.onBackPressed()
        })

        findViewById<RecyclerView>(R.id.rvwCountryPhone).layoutManager = mLayoutManager
        findViewById<RecyclerView>(R.id.rvwCountryPhone).addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL_LIST))
        // Improve performance setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rvwCountryPhone).setHasFixedSize(true)


        findViewById<EditText>(R.id.txtSearchCountryIssuing).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // The listener is attached before the adapter is created, so the safe call skips any
            // text change that happens before then.
            override fun onTextChanged(txt: CharSequence, start: Int, before: Int, count: Int) {
                adapter?.filter(txt.toString())
            }

        })

        adapter = CountryIssuingListAdapter(countryIssuingList, object : CountryIssuingListAdapter.OnItemClickListener {
            override fun onItemClick(item: Country) {
                val gson = Gson()

                val iGoMain = Intent()
                iGoMain.putExtra("COUNTRY", gson.toJson(item))
                setResult(Activity.RESULT_OK, iGoMain)
                this@CountrySearchIssuingActivity.finish()
            }
        })

        findViewById<RecyclerView>(R.id.rvwCountryPhone).adapter = adapter

        headersDecor = RecyclerSectionItemDecoration(resources.getDimensionPixelSize(R.dimen.recycler_section_header_height),
                true,
                getSectionCallback(countryIssuingList))
        findViewById<RecyclerView>(R.id.rvwCountryPhone).addItemDecoration(headersDecor!!)

        // This runs last so the adapter and header decoration already exist when
        // notifyDataSetChanged refreshes the list.
        loadIssuingCountries()
    }

    private fun loadIssuingCountries()
    {
        for (item in resources.getStringArray(R.array.issuing_country)) {
            // For an entry "XX,Name", index 0 becomes the code "xx" and index 1 the name. An entry
            // with no comma throws on index 1.
            val mCountry = item.split(Regex(",")).dropLastWhile { it.isEmpty() }.toTypedArray()
            val country = Country()
            country.country = mCountry[1]
            country.countryCode = mCountry[0].toLowerCase(Locale.ENGLISH)
            try {
                // getIdentifier returns 0 when no drawable matches the code. getDrawable then
                // throws, and the catch leaves the icon null.
                val resourceId = resources.getIdentifier("@drawable/" + country.countryCode.toLowerCase().trim { it <= ' ' }, null, packageName)
                country.drawableIcon = ContextCompat.getDrawable(this, resourceId)
            } catch (ex: Exception) {
                country.drawableIcon = null
            }

            countryIssuingList.add(country)
        }
        // Sorting must come before display because a header is drawn only where the first letter
        // changes between neighbouring rows.
        Collections.sort(countryIssuingList, CountryComparator())

        // Refilling the adapter's search list gives filtering the full set of countries to start
        // from.
        adapter?.countryArrayListForSearch?.clear()
        adapter?.countryArrayListForSearch?.addAll(countryIssuingList)
        adapter?.notifyDataSetChanged()
    }

    fun getSectionCallback(list: ArrayList<Country>): RecyclerSectionItemDecoration.SectionCallback {
        return object : RecyclerSectionItemDecoration.SectionCallback {
            override fun isSection(position: Int): Boolean {

                if (position < 0) {
                    return false
                }
                // Position 0 always gets a header. For the sorted names "Chad" then "Chile", only
                // "Chad" starts a section, because both begin with 'C'.
                return position == 0 || list[position].country?.get(0) != list[position - 1].country?.get(0)
            }

            override fun getSectionHeader(position: Int): CharSequence {
                if (position < 0) {
                    return ""
                }
                // The header is the first character of the name, so a null or empty name throws
                // here.
                return list[position].country!!.subSequence(0, 1)
            }
        }
    }

}
