/*
 * Saves recent routes and cost centers as Gson JSON strings in the app's default shared
 * preferences.
 */
package com.syribex.wcflyakeed.data.preference

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.google.gson.Gson

class PreferenceProvider (mContext: Context, private val gson: Gson) {


    /**
     * Keeps the application context so that no activity is held.
     */
    private val context = mContext.applicationContext

    private val preference: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(context)

     /**
      * apply() writes asynchronously and replaces any earlier list under this key.
      */
     fun saveRecentRoutes(recentRoutes: List<String>) {
        preference.edit().putString(KEY_RECENT_ROUTES, gson.toJson(recentRoutes) )
            .apply()
    }

     fun saveRecentCostCenters(recentCostCenters: ArrayList<String>) {
        preference.edit().putString(KEY_RECENT_COST_CENTERS, gson.toJson(recentCostCenters) )
            .apply()
    }
}
