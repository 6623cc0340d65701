/*
 * Shows a searchable list of countries, each row with a flag and a name, and reports the tapped
 * country through OnItemClickListener. The constructor copies the given list into
 * countryArrayListForSearch as the full set. filter then clears and refills the given list itself
 * from that copy, so the caller's list reference changes with each search, and RecyclerView is
 * told to redraw every row.
 */
package com.syribex.wcflyakeed.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syribex.wcflyakeed.Models.Country
import com.syribex.wcflyakeed.R
import java.util.Locale

class CountryIssuingListAdapter(private val countryArrayList: ArrayList<Country>,  private val listener: OnItemClickListener) : RecyclerView.Adapter<CountryIssuingListAdapter.CountryIssuingViewHolder>() {
    /**
     * Holds the full set of countries as given at construction; filter reads it but never changes
     * it.
     */
    var countryArrayListForSearch: ArrayList<Country>

    interface OnItemClickListener {
        fun onItemClick(item: Country)
    }

    init {
        this.countryArrayListForSearch = ArrayList()
        this.countryArrayListForSearch.addAll(countryArrayList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryIssuingViewHolder {
        return CountryIssuingViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.activity_country_search_issuing_row, parent, false))
    }

    override fun getItemCount(): Int {
        return countryArrayList.size
    }

    override fun onBindViewHolder(holder: CountryIssuingViewHolder, position: Int) {
        val country = countryArrayList[position]
        holder.imgFlagIcon.setImageDrawable(country.drawableIcon)
        holder.tvwCountry.text = country.country
        holder.bind(country, listener)
    }

    inner class CountryIssuingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvwCountry: TextView = itemView.findViewById(R.id.tvwCountry)
        var imgFlagIcon: ImageView = itemView.findViewById(R.id.imgFlagIcon)

        /**
         * Sets the row's click handler on every bind, so a recycled row reports the country it now
         * shows rather than an earlier one.
         */
        internal fun bind(item: Country, itemListener: OnItemClickListener) {
            itemView.setOnClickListener { itemListener.onItemClick(item)  }
        }
    }

    /**
     * Matching ignores case and works by substring. For example, "Ind" becomes "ind" and keeps any
     * name containing it, such as "India". Tabs are removed from names but not from the query.
     */
    fun filter(charText: String) {
        val charText = charText.toLowerCase(Locale.ENGLISH)
        countryArrayList.clear()
        if (charText.isEmpty()) {
            countryArrayList.addAll(countryArrayListForSearch)
        } else {
            for (country in countryArrayListForSearch) {
                if (country.country.toLowerCase(Locale.ENGLISH).replace("\t", "").contains(charText)) {
                    countryArrayList.add(country)
                }
            }
        }
        notifyDataSetChanged()
    }
}
