/*
 * Shows the airports of one city as RecyclerView rows and lets callers add or remove airports in
 * place. onBindViewHolder fills each row from the backing list. A tap reports the parent city
 * route, the tapped airport and its adapter position through OnItemClickListener. insert and
 * remove change the list passed to the constructor, then rebind every row with
 * notifyDataSetChanged.
 */
package com.syribex.wcflyakeed.Adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syribex.wcflyakeed.Comparators.CityComparator
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.RealmModels.CountryRoute

import java.util.ArrayList
import java.util.Collections
import java.util.Locale

class ChildAirportRouteAdapter(airportsFromCity: ArrayList<CountryRoute>, private val parentCityRoute: CountryRoute, private val itemListener: OnItemClickListener) : RecyclerView.Adapter<ChildAirportRouteAdapter.ChildAirportRouteAdapterViewHolder>() {

    /**
     * This is the same ArrayList the caller passed in, so insert and remove also change the
     * caller's list.
     */
    private val airportsFromCity: ArrayList<CountryRoute> = airportsFromCity

    interface OnItemClickListener {
        fun onClickItem(parentRoute: CountryRoute, childRoute: CountryRoute, pos: Int)
    }

    inner class ChildAirportRouteAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvwAirportAndCity: TextView = itemView.findViewById(R.id.tvwAirportAndCity)
        var tvwCountryName: TextView = itemView.findViewById(R.id.tvwCountryName)
        var tvwRouteCode: TextView = itemView.findViewById(R.id.tvwRouteCode)
        var acitivty_country_airport_search_row: RelativeLayout = itemView.findViewById(R.id.acitivty_country_airport_search_row)
        internal fun bind(item: CountryRoute, itemListener: OnItemClickListener) {
            // adapterPosition is read when the tap happens, not at bind time, and is
            // RecyclerView.NO_POSITION (-1) if the row is no longer laid out.
            acitivty_country_airport_search_row.setOnClickListener { itemListener.onClickItem(parentCityRoute, item, adapterPosition) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildAirportRouteAdapterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.activity_country_airport_search_row, parent, false)
        return ChildAirportRouteAdapterViewHolder(view)
    }

    override fun getItemCount(): Int {
        return airportsFromCity.size
    }

    override fun onBindViewHolder(holder: ChildAirportRouteAdapterViewHolder, position: Int) {
        val route: CountryRoute = airportsFromCity[position]

        // TextUtils.isEmpty is true for both null and "", so an airport with no name falls back to
        // getAddress().
        if (!TextUtils.isEmpty(route.airportName)) {
            holder.tvwAirportAndCity.text = route.airportName
        } else {
            holder.tvwAirportAndCity.text = route.getAddress()
        }
        holder.tvwRouteCode.text = route.code
        holder.tvwCountryName.text = route.fullAddress

        holder.bind(route, itemListener)
    }

    // Adds the item at the given position when an airport with the same code is already listed,
    // otherwise at the top of the list.
    fun insert(item: CountryRoute, position: Int) {
        var position = position
        if (airportsFromCity.size == 0) {
            if (position > airportsFromCity.size) {
                position = 0
            }
        }
        val filtered = ArrayList<CountryRoute>()
        // Matches codes exactly and case-sensitively; only whether any match exists is used below.
        for (route in airportsFromCity) {
            if (TextUtils.equals(item.code, route.code)) {
                filtered.add(route)
            }
        }
        if (filtered.isNotEmpty()) {
            airportsFromCity.add(position, item)
        }
        // True only when the item was not added above, so one call never adds the item twice.
        if (!airportsFromCity.contains(item)) {
            airportsFromCity.add(0, item)
            notifyItemInserted(airportsFromCity.indexOf(item))
        }
        notifyDataSetChanged()
    }

    fun remove(country: CountryRoute) {
        val filtered = ArrayList<CountryRoute>()
        for (route in airportsFromCity) {
            // Codes are upper-cased with Locale.ENGLISH before comparing, so "jed" matches "JED";
            // a null code on either side throws from !!.
            if (TextUtils.equals(country.getCode()!!.uppercase(Locale.ENGLISH), route.getCode()!!.uppercase(Locale.ENGLISH))) {
                filtered.add(route)
            }
        }
        if (filtered.isNotEmpty()) {
            // Removes the element equal to country, and only when some listed airport shares its
            // code.
            airportsFromCity.remove(country)
        }
        // The list is re-sorted after every call, whether or not anything was removed.
        Collections.sort(airportsFromCity, CityComparator())
        notifyDataSetChanged()
    }
}
