/*
 * Shows hotel cities and their countries as rows in a RecyclerView, each inflated from the
 * dropdown city item layout. Binding reads the app singleton twice: once for the color theme,
 * which recolors the row when it is not the FLYAKEED theme, and once for the language, which
 * decides between English and Arabic names. Taps on the row container go to the listener with the
 * tapped item. The adapter keeps the list it is given without copying it.
 */
package com.syribex.wcflyakeed.Adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syribex.wcflyakeed.Classes.FlyAkeedApp
import com.syribex.wcflyakeed.HotelsApiModels.HotelsCityResponse
import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.utils.enums.AppTheme
import com.syribex.wcflyakeed.utils.setImageTint
import com.syribex.wcflyakeed.utils.setTextColorRes

class HotelCityListAdapter(private val hotelCityResponseArray:ArrayList<HotelsCityResponse.Data>,private val itemListener: OnItemClickListener):RecyclerView.Adapter<HotelCityListAdapter.HotelCityListAdapterViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotelCityListAdapterViewHolder {
        val holder= HotelCityListAdapterViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.dropdown_city_item_layout,parent,false),true)
        return  holder
    }

    override fun getItemCount(): Int {
        return hotelCityResponseArray.size
    }

    override fun onBindViewHolder(holder: HotelCityListAdapterViewHolder, position: Int) {
        val hotelCityResponseData=hotelCityResponseArray[position]

        // The FLYAKEED theme keeps the layout's own colors; every other theme applies color
        // resource ids held by the app singleton.
        when (FlyAkeedApp.getInstance()!!.appColorTheme){
            AppTheme.FLYAKEED-> {  }
            else -> {
                holder.relCity.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
                holder.imgCityHotels.setImageTint(FlyAkeedApp.getInstance()!!.eighthColor)
                holder.tvwCityName.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                holder.tvwCountryName.setTextColorRes(FlyAkeedApp.getInstance()!!.thirtheenthColor)
            }

        }

        when(FlyAkeedApp.getInstance()!!.isEnglish){
            true->{
                // The English branch needs the en part to be present for every city.
                holder.tvwCityName.setText(hotelCityResponseData.en!!.name)
                holder.tvwCountryName.setText(hotelCityResponseData.en!!.country)
            }
            false->{
                // Arabic texts, falling back to English when missing
                if(!TextUtils.isEmpty(hotelCityResponseData.ar?.name)){
                    holder.tvwCityName.setText(hotelCityResponseData.ar?.name)
                }else{
                    holder.tvwCityName.setText(hotelCityResponseData.en?.name)
                }

                // Country falls back on its own, so a row can show an Arabic city name with an
                // English country.
                if(!TextUtils.isEmpty(hotelCityResponseData.ar?.country)){
                    holder.tvwCountryName.setText(hotelCityResponseData.ar!!.country)
                }else{
                    holder.tvwCountryName.setText(hotelCityResponseData.en!!.country)
                }
            }
        }




        holder.bind(hotelCityResponseData,itemListener)
    }

    inner class HotelCityListAdapterViewHolder(itemView: View, isItem: Boolean): RecyclerView.ViewHolder(itemView) {
        internal var tvwCountryName: TextView
        internal var tvwCityName: TextView
        internal var relCity:RelativeLayout
        internal var imgCityHotels:ImageView
        init {
            tvwCountryName=itemView.findViewById(R.id.tvwCountryName)
            tvwCityName =itemView.findViewById(R.id.tvwCityName)
            relCity=itemView.findViewById(R.id.relCity)
            imgCityHotels=itemView.findViewById(R.id.imgCityHotels)
        }
        internal fun bind(item: HotelsCityResponse.Data,itemListener:OnItemClickListener){
            // Rebinding a recycled holder replaces the earlier click listener. The position is
            // read at click time, so it reflects the row's current place rather than the place it
            // had when bound.
            relCity.setOnClickListener { itemListener.onItemClick(item,adapterPosition) }
        }
    }
    interface OnItemClickListener{

        fun onItemClick(item: HotelsCityResponse.Data, pos:Int)
    }
}
