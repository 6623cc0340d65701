/*
 * Shows a searchable country list that, depending on isCountryOnly, lists either countries with
 * phone codes or nationalities alone, and reports the tapped country through OnItemClickListener.
 * As in the issuing list, the constructor copies the given list into countryArrayListForSearch.
 * filter clears and refills the given list from that copy, then redraws every row. Row colors come
 * from the app-wide FlyAkeedApp instance, which must exist before any row is bound.
 */
package com.syribex.wcflyakeed.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.Models.Country
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setTextColorRes
import java.util.Locale

class CountryPhoneCodeAdapter(private val countryArrayList: ArrayList<Country>, private var isCountryOnly: Boolean, private val listener: OnItemClickListener) : RecyclerView.Adapter<CountryPhoneCodeAdapter.CountryPhoneViewHolder>() {
    var countryArrayListForSearch: ArrayList<Country>

    interface OnItemClickListener {
        fun onItemClick(item: Country)
    }

    init {
        this.countryArrayListForSearch = ArrayList()
        this.countryArrayListForSearch.addAll(countryArrayList)
    }
    /**
     * Gives the same count as getItemCount: the number of rows left after the last filter.
     */
    val adapterItemCount: Int
        get() = countryArrayList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryPhoneViewHolder {
        return CountryPhoneViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.activity_country_search_phone_row, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return countryArrayList.size
    }

    override fun onBindViewHolder(holder: CountryPhoneViewHolder, position: Int) {

        val country = countryArrayList[position]
        holder.tvwPhoneCode.text = country.countryPhoneCode
        holder.imgFlagIcon.setImageDrawable(country.drawableIcon)

        // In country-only mode the phone code is hidden, and the nationality is shown in the name
        // field when present; otherwise the country name is used.
        if (isCountryOnly) {
            holder.tvwPhoneCode.visibility = View.GONE
            if (country.nationality != null) {
                holder.tvwCountry.text = country.nationality
            } else {
                holder.tvwCountry.text = country.country
            }
        } else {
            holder.tvwCountry.text = country.country
            holder.tvwPhoneCode.visibility = View.VISIBLE

        }
        // Only themes other than FLYAKEED recolor the row; under FLYAKEED the colors from the row
        // layout stay.
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            holder.activity_country_search_phone_row.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            holder.tvwCountry.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            holder.tvwPhoneCode.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

        }
        holder.bind(country, listener)
    }

    inner class CountryPhoneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvwCountry: TextView = itemView.findViewById(R.id.tvwCountry)
        var tvwPhoneCode: TextView = itemView.findViewById(R.id.tvwPhoneCode)
        var imgFlagIcon: ImageView = itemView.findViewById(R.id.imgFlagIcon)
        var activity_country_search_phone_row: RelativeLayout = itemView.findViewById(R.id.activity_country_search_phone_row)

        internal fun bind(item: Country, itemListener: OnItemClickListener) {
            itemView.setOnClickListener { itemListener.onItemClick(item)  }
        }
    }

    fun filter(charText: String) {
        // Lowercased with the English locale so that matching does not depend on the device
        // language.
        val charText = charText.toLowerCase(Locale.ENGLISH)
        countryArrayList.clear()
        if (charText.isEmpty()) {
            countryArrayList.addAll(countryArrayListForSearch)
        } else {
            for (country in countryArrayListForSearch) {
                // The searched text follows what the row shows. In country-only mode it is the
                // nationality when one exists; otherwise it is the country name or the phone code,
                // so a query such as "44" finds any country whose code contains 44.
                if (isCountryOnly && country.nationality != null) {
                    if (country.nationality.toLowerCase(Locale.ENGLISH).replace("\t", "").contains(charText)) {
                        countryArrayList.add(country)
                    }
                } else {
                    if (country.country.toLowerCase(Locale.ENGLISH).replace("\t", "").contains(charText) || country.countryPhoneCode.toLowerCase(Locale.ENGLISH).replace("\t", "").contains(charText)) {
                        countryArrayList.add(country)
                    }
                }
            }
        }
        notifyDataSetChanged()
    }
}
