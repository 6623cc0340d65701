/*
 * Drives a searchable list of airports and cities for a RecyclerView, with two row types: a
 * "current location" button row and a route row. A city route row can hold its own child list of
 * airports. The full set of routes is kept in countryArrayListForSearch, and countryArrayList is
 * rebuilt from it on each change. filter() fills countryArrayList with text matches, or, for an
 * empty query, with the nearest routes, then the recent routes, then the button row at the top.
 * insert() and remove() change the source, recent and nearest lists together, then rebuild or edit
 * the shown list and redraw the whole list.
 */
package com.syribex.wcflyakeed.Adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.syribex.wcflyakeed.Activities.CountrySearchActivity
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Comparators.CityComparator
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes
import com.syribex.wcflyakeed.utils.enums.AppTheme

import java.util.Locale

/**
 * Adapter over CountryRoute items. Row clicks go to itemListener, and only the location row's
 * container goes to currentLocationOnClickListener.
 */
class CountryListAdapter(
    private val mContext: Context,
    itemArrayList: ArrayList<CountryRoute>,
    internal val itemListener: OnItemClickListener,
    private val currentLocationOnClickListener: View.OnClickListener
) :
    RecyclerView.Adapter<CountryListAdapter.CountryList2ViewHolder>() {

    /**
     * Set to true by filter() for a non-empty query and to false for an empty one.
     */
    var isFiltered: Boolean = false
    var parentRoute: CountryRoute? = null
    /**
     * Rows currently shown. The init block points this at the constructor's own list, so the
     * clear() calls in filter() and insert() also empty the caller's list.
     */
    var countryArrayList = ArrayList<CountryRoute>()
    /**
     * Separate copy of the initial routes, used as the source for every search. Clearing the shown
     * list does not touch it.
     */
    var countryArrayListForSearch = ArrayList<CountryRoute>()
    var recentsArrayList = ArrayList<CountryRoute>()
    var nearestsArrayList = ArrayList<CountryRoute>()
    val realmLib = RealmLib(mContext)
    /**
     * Shared by every nested airport list, so child rows can be reused across different city rows.
     */
    val viewPool = RecyclerView.RecycledViewPool()
    val gson = Gson()

    init {
        countryArrayList = itemArrayList
        countryArrayListForSearch = java.util.ArrayList(itemArrayList)
    }

    interface OnItemClickListener {
        fun onClickItem(
            parentRoute: CountryRoute,
            childRoute: CountryRoute?,
            posOfParent: Int,
            posOfChild: Int
        )
    }

    /**
     * A route flagged isCurrentLocationButton gets type 2, the location row, and every other route
     * gets type 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (countryArrayList[position].isCurrentLocationButton) 2 else 1
    }

    /**
     * Only the views of one layout are looked up, chosen by nViewType, so the fields of the other
     * layout stay null; callers use safe calls for that reason.
     */
    inner class CountryList2ViewHolder(itemView: View, nViewType: Int) :
        RecyclerView.ViewHolder(itemView) {
        var tvwAirportAndCity: TextView? = null
        var tvwCountryName: TextView? = null
        var tvwRouteCode: TextView? = null
        var rvwAirportsOfCity: RecyclerView? = null
        var relAirport: RelativeLayout? = null
        var activity_country_search_row_loc: RelativeLayout? = null
        var relCurrentLocation: RelativeLayout? = null
        var tvwCurrentLocationLabel: TextView? = null
        var imgCurrentLocation: ImageView? = null

        init {
            if (nViewType == 1) {
                tvwAirportAndCity = itemView.findViewById(R.id.tvwAirportAndCity)
                tvwCountryName = itemView.findViewById(R.id.tvwCountryName)
                tvwRouteCode = itemView.findViewById(R.id.tvwRouteCode)
                rvwAirportsOfCity = itemView.findViewById(R.id.rvwAirportsOfCity)
                relAirport = itemView.findViewById(R.id.relAirport)
            } else if (nViewType == 2) {
                activity_country_search_row_loc =
                    itemView.findViewById(R.id.activity_country_search_row_loc)
                relCurrentLocation = itemView.findViewById(R.id.relCurrentLocation)
                tvwCurrentLocationLabel = itemView.findViewById(R.id.tvwCurrentLocationLabel)
                imgCurrentLocation = itemView.findViewById(R.id.imgCurrentLocation)
                // The click handler is attached once, when the holder is created, rather than on
                // each bind.
                relCurrentLocation?.setOnClickListener(currentLocationOnClickListener)
            }
        }

        /**
         * Called at the end of each type-1 bind. A click reports the route as the parent, with a
         * null child and child position 0. adapterPosition is read when the click happens, not
         * when the row is bound.
         */
        internal fun bind(
            item: CountryRoute,
            itemListener: OnItemClickListener
        ) {
            relAirport?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    itemListener.onClickItem(item, null, adapterPosition, 0)
                }
            })
        }
    }

    /**
     * Both layouts are inflated on each call, and only one is used. Type 1 gets the route row, and
     * any other type gets the location row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryList2ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.activity_country_search_row, parent, false)
        val view1 = LayoutInflater.from(parent.context)
            .inflate(R.layout.activity_country_search_row_loc, parent, false)

        val holder:CountryList2ViewHolder
        if (viewType == 1) {
            holder = CountryList2ViewHolder(view, viewType)
        } else {
            holder = CountryList2ViewHolder(view1, viewType)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return countryArrayList.size
    }

    override fun onBindViewHolder(holder: CountryList2ViewHolder, position: Int) {

        // The branch is chosen by the holder's view type, matching the layout picked in
        // onCreateViewHolder.
        if (holder.itemViewType == 1) {
            val route = countryArrayList[position]
            val address = route.getAddress()
            val strRouteCode = route.code
            var strAirportName = ""
            if (route.airportName != null) {
                // Removes leading and trailing characters at or below the space character, which
                // covers spaces and control characters.
                strAirportName = route.airportName.trim { it <= ' ' }
            }
            holder.tvwRouteCode?.text = strRouteCode

            val app = FlyAkeedApp.instance!!
            // Under any theme other than FLYAKEED, the background and text colours come from the
            // app's colour resources. Under FLYAKEED the layout's own colours stay.
            if (app.appColorTheme != AppTheme.FLYAKEED) {

                holder.relAirport?.setBackgroundResource(app.fifthColor)
                holder.tvwRouteCode?.setTextColorRes(app.eighthColor)
                holder.tvwAirportAndCity?.setTextColorRes(app.eighthColor)
                holder.tvwCountryName?.setTextColorRes(app.eighthColor)
            }
            // A city with airports shows its address with the "all airports" label, plus a nested
            // list of its airports when there are any.
            if (route.isCityAndHasAirports) {

                holder.tvwAirportAndCity?.text = address
                holder.tvwCountryName?.text = mContext.getString(R.string.all_airports)

                //set airports inside city
                if (route.cityAirports.size > 0) {
                    holder.rvwAirportsOfCity?.visibility = View.VISIBLE
                    val childLayoutManager =
                        LinearLayoutManager(holder.rvwAirportsOfCity?.context, LinearLayoutManager.VERTICAL, false)
                    holder.rvwAirportsOfCity?.apply {
                        this.layoutManager = childLayoutManager
                        // A new child adapter is built on every bind. A child click passes the
                        // parent, the child, the outer position captured at bind time and the
                        // child's index, then redraws the child list.
                        val adapter = ChildAirportRouteAdapter(route.cityAirports, route,
                            object : ChildAirportRouteAdapter.OnItemClickListener {
                                override fun onClickItem(
                                    parentRoute: CountryRoute,
                                    item: CountryRoute,
                                    pos: Int
                                ) {
                                    itemListener.onClickItem(parentRoute, item, position, pos)
                                    this@apply.adapter?.notifyDataSetChanged()
                                }
                            })
                        setAdapter(adapter)
                        setRecycledViewPool(viewPool)
                    }

                } else {
                    holder.rvwAirportsOfCity?.visibility = View.GONE
                }
            } else {
                // A plain route shows its trimmed airport name when there is one, and its address
                // otherwise. The second line always shows fullAddress.
                if (!TextUtils.isEmpty(strAirportName)) {
                    holder.tvwCountryName?.text = strAirportName
                } else {
                    holder.tvwCountryName?.text = address
                }
                holder.tvwAirportAndCity?.text = route.fullAddress
                // Hidden here so that a recycled holder that last showed a city does not keep that
                // city's airports.
                holder.rvwAirportsOfCity?.visibility = View.GONE
            }

            holder.bind(route, itemListener)

        } else if (holder.itemViewType == 2) {

            val app = FlyAkeedApp.instance!!
            if (app.appColorTheme != AppTheme.FLYAKEED) {
                holder.activity_country_search_row_loc?.setBackgroundResource(app.fifthColor)
                holder.tvwCurrentLocationLabel?.setTextColorRes(app.eighthColor)
                holder.imgCurrentLocation?.setImageTint(app.secondaryColorRes)
            }
        }

    }

    /**
     * Adds a route to the search source and, by its sectionIndex, to the recent or nearest list.
     * Each list skips a route whose code is already present. The shown list is then rebuilt as
     * nearest routes, recent routes and the button row.
     */
    fun insert(routeToInsert: CountryRoute, position: Int) {
        var position = position
        // An out-of-range position is reset to 0. The add below
        // requires position to lie within 0..countryArrayListForSearch.size.
        if (position > countryArrayListForSearch.size) {
            position = 0
        }


        if (countryArrayListForSearch.none { TextUtils.equals(routeToInsert.code, it.code) })
            countryArrayListForSearch.add(position, routeToInsert)

        if (recentsArrayList.none { TextUtils.equals(routeToInsert.code, it.code) }) {
            if (routeToInsert.sectionIndex == R.string.recent_dest)
                recentsArrayList.add(routeToInsert)
        }

        if (nearestsArrayList.none { TextUtils.equals(routeToInsert.code, it.code) }) {
            if (routeToInsert.sectionIndex == R.string.nearest_airports)
                nearestsArrayList.add(routeToInsert)
        }

        countryArrayList.clear()

        // Both section lists are sorted with CityComparator before they are copied, so each
        // section shows in that order.
        recentsArrayList.sortWith(CityComparator())
        nearestsArrayList.sortWith(CityComparator())

        if (nearestsArrayList.isNotEmpty())
            countryArrayList.addAll(nearestsArrayList)

        if (recentsArrayList.isNotEmpty())
            countryArrayList.addAll(recentsArrayList)

        var route = CountryRoute()
        route.sectionIndex = R.string.nearest_airports
        route.sectionLetter = mContext.getString(R.string.nearest_airports)
        route.isCurrentLocationButton = true
        // The button row goes at index 0 only if none is present. After the clear above, none is
        // present, so it is always added here.
        if (countryArrayList.none { it.isCurrentLocationButton })
            countryArrayList.add(0, route)

        notifyDataSetChanged()

    }

    /**
     * Each list is first checked for a case-insensitive code match. The removal then uses
     * ArrayList.remove, which drops the first element equal to the given object by CountryRoute's
     * equals. The shown list's check skips the button row.
     */
    fun remove(routeToRemove: CountryRoute) {

        if (countryArrayListForSearch.any {
                TextUtils.equals(
                    routeToRemove.code.toUpperCase(
                        Locale.ENGLISH
                    ), it.code.toUpperCase(Locale.ENGLISH)
                )
            })
            countryArrayListForSearch.remove(routeToRemove)

        if (countryArrayList.any {
                !it.isCurrentLocationButton && TextUtils.equals(
                    routeToRemove.code.toUpperCase(
                        Locale.ENGLISH
                    ), it.code.toUpperCase(Locale.ENGLISH)
                )
            })
            countryArrayList.remove(routeToRemove)

        if (nearestsArrayList.any {
                TextUtils.equals(
                    routeToRemove.code.toUpperCase(
                        Locale.ENGLISH
                    ), it.code.toUpperCase(Locale.ENGLISH)
                )
            })
            nearestsArrayList.remove(routeToRemove)

        if (recentsArrayList.any {
                TextUtils.equals(
                    routeToRemove.code.toUpperCase(
                        Locale.ENGLISH
                    ), it.code.toUpperCase(Locale.ENGLISH)
                )
            })
            recentsArrayList.remove(routeToRemove)


        countryArrayListForSearch.sortWith(CityComparator())

        countryArrayListForSearch.sortWith(CityComparator())

        notifyDataSetChanged()

    }

    /**
     * Rebuilds the shown list for a query and returns the new row count. The query is lower-cased
     * with the English locale before matching.
     */
    fun filter(charText: String): Int {
        var strCharText = charText
        countryArrayList.clear()
        strCharText = strCharText.toLowerCase(Locale.ENGLISH)
        if (strCharText.isEmpty()) {

            recentsArrayList.sortWith(CityComparator())

            nearestsArrayList.sortWith(CityComparator())

            // Inserting recents at 0 and then nearests at 0 gives the order nearest routes, recent
            // routes. The button row then goes in front of both.
            countryArrayList.addAll(0, recentsArrayList)
            countryArrayList.addAll(0, nearestsArrayList)

            var route = CountryRoute()
            route.sectionIndex = R.string.nearest_airports
            route.sectionLetter = mContext.getString(R.string.nearest_airports)
            route.isCurrentLocationButton = true
            if (countryArrayList.none { it.isCurrentLocationButton })
                countryArrayList.add(0, route)

            isFiltered = false
        } else {
            isFiltered = true
            // countryArrayList was cleared at the top, so this check is true whenever the query is
            // not empty.
            if (countryArrayList.size == 0) {

                // A query of exactly three characters takes the search that puts an exact code
                // match first. Longer or shorter queries take the general field search.
                if (strCharText.length == 3) {
                    // The excluded code comes from the search screen's countryFrom when it is set,
                    // otherwise from countryTo, otherwise there is none. A missing screen instance
                    // counts as neither being set.
                    if (CountrySearchActivity.instance?.countryFrom != null)
                        filterRoutesByCodePriority(
                            strCharText,
                            CountrySearchActivity.instance?.countryFrom!!.code
                        )
                    else if (CountrySearchActivity.instance?.countryTo != null)
                        filterRoutesByCodePriority(
                            strCharText,
                            CountrySearchActivity.instance?.countryTo!!.code
                        )
                    else
                        filterRoutesByCodePriority(strCharText, "")
                } else {
                    if (CountrySearchActivity.instance?.countryFrom != null)
                        filterRoutes(strCharText, CountrySearchActivity.instance?.countryFrom!!)
                    else if (CountrySearchActivity.instance?.countryTo != null)
                        filterRoutes(strCharText, CountrySearchActivity.instance?.countryTo!!)
                    else
                        filterRoutes(strCharText, null)
                }

            }
        }
        return countryArrayList.size

    }

    /**
     * The exact code match prefers an entry with is_sub "0". Only when there is none does it look
     * for is_sub "1", and that second lookup trims the stored code.
     */
    private fun filterRoutesByCodePriority(strCharText: String, excludeCode: String) {

        var airportExactCode: CountryRoute? =
            countryArrayListForSearch.firstOrNull {
                TextUtils.equals(
                    it.code.toUpperCase(Locale.ENGLISH),
                    strCharText.toUpperCase(Locale.ENGLISH)
                ) && it.is_sub == "0"
            }

        if (airportExactCode == null)
            airportExactCode = countryArrayListForSearch.firstOrNull {
                it.code.toUpperCase(Locale.ENGLISH).trim() == strCharText.toUpperCase(Locale.ENGLISH)
                        && it.is_sub == "1"
            }
        val newRoutes = ArrayList<CountryRoute>()
        for (route in countryArrayListForSearch) {
            // The code field is not among the prefix fields here, so a code-only hit shows only
            // through the exact match above. For example, "abc" matches a route named "Abcville"
            // but not one whose only link is the code ABC.
            if ((route.name.toLowerCase(Locale.ENGLISH).trim().startsWith(strCharText) ||
                        route.name_ar.toLowerCase(Locale.ENGLISH).trim().startsWith(strCharText) ||
                        route.address.toLowerCase(Locale.ENGLISH).trim().startsWith(strCharText) ||
                        route.address_ar.toLowerCase(Locale.ENGLISH).trim()
                            .startsWith(strCharText) ||
                        route.country.toLowerCase(Locale.ENGLISH).trim().startsWith(strCharText) ||
                        route.country_ar.toLowerCase(Locale.ENGLISH).trim()
                            .startsWith(strCharText))
            ) {
                newRoutes.add(route)
            }

        }
        countryArrayList.addAll(newRoutes)

        // Any copies of the exact match are removed before it is put at index 0, so it shows once
        // and at the top.
        if (airportExactCode != null) {
            countryArrayList.removeAll {
                TextUtils.equals(
                    it.code.toUpperCase(Locale.ENGLISH),
                    airportExactCode!!.code
                )
            }
            countryArrayList.add(0, airportExactCode)
        }

        // Runs after the promotion, so the excluded code is removed even if it was the exact
        // match.
        if (!TextUtils.isEmpty(excludeCode)) {
            countryArrayList.removeAll {
                TextUtils.equals(
                    excludeCode.toUpperCase(Locale.ENGLISH),
                    it.code.toUpperCase(Locale.ENGLISH)
                )
            }
        }

        // Also runs after the promotion, so a promoted match with is_sub "0" and no city airports
        // is dropped as well.
        countryArrayList.removeAll { it.cityAirports.size == 0 && it.is_sub == "0" }
    }

    private fun filterRoutes(strCharText: String, excludeCode: CountryRoute?) {


        val newRoutes = ArrayList<CountryRoute>()

        // Queries shorter than five characters match by prefix, and longer ones match anywhere in
        // the field; both include the code. For example, "ndon" matches only values that start
        // with it, while "ondon" matches "london".
        if (strCharText.length < 5) {
            newRoutes.addAll(countryArrayListForSearch.filter { route ->
                listOf(
                    route.name,
                    route.name_ar,
                    route.address,
                    route.address_ar,
                    route.country,
                    route.country_ar,
                    route.code
                ).any { it.toLowerCase(Locale.ENGLISH).trim().startsWith(strCharText) }
            })
        } else {

            newRoutes.addAll(countryArrayListForSearch.filter { route ->
                listOf(
                    route.name,
                    route.name_ar,
                    route.address,
                    route.address_ar,
                    route.country,
                    route.country_ar,
                    route.code
                ).any { it.toLowerCase(Locale.ENGLISH).trim().contains(strCharText) }
            })
        }


        if (excludeCode != null) {
            newRoutes.removeAll {
                TextUtils.equals(
                    excludeCode.code.toUpperCase(Locale.ENGLISH),
                    it.code.toUpperCase(Locale.ENGLISH)
                )
            }
        }

        // drop airports that are already listed under a matching city
        val cities = newRoutes.filter { it.cityAirports.size > 0 }
        // cities is a separate list made by filter, so removing items from newRoutes inside this
        // loop does not change the list being looped over. Airports are matched by airport_id.
        for (city in cities) {
            val airports = city.cityAirports
            for (airport in airports) {
                newRoutes.removeAll { TextUtils.equals(it.airport_id, airport.airport_id) }
            }
        }

        // Entries with is_sub "0" and no city airports are left out of the results.
        newRoutes.removeAll { it.cityAirports.size == 0 && it.is_sub == "0" }
        countryArrayList.addAll(newRoutes)
    }

}
