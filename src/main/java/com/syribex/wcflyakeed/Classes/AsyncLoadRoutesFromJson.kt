/*
 * Reads the routes.json asset on a background thread, parses it with Gson and rebuilds the shared
 * allRoutesList on FlyAkeedApp.instance. Airports in data are attached to their cities in
 * city_list, and a city left with one airport of the same code is dropped. Every route then gets a
 * section index and letter from hmSectionIndexing, and codes in excludedAirportCodesList are
 * removed. onPostExecute writes allRoutesList to Realm in one transaction, so the shared list
 * should not be changed elsewhere while the task runs.
 */
package com.syribex.wcflyakeed.Classes

import android.content.Context
import android.os.AsyncTask
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.syribex.wcflyakeed.ApiModels.CountryRoutes
import com.syribex.wcflyakeed.Comparators.RouteCodeComparator
import com.syribex.wcflyakeed.Realm.RealmLib
import com.syribex.wcflyakeed.RealmModels.CountryRoute
import java.io.InputStream
import java.util.Locale

class AsyncLoadRoutesFromJson(val mContext: Context) :
    AsyncTask<Void, Void, Boolean>() {

    override fun onPreExecute() {
        super.onPreExecute()
        Log.e("AsyncLoadRoutesFromJson", "Loading routes started..")
    }

    /**
     * Returns true once the list is rebuilt and false if any step throws. If FlyAkeedApp.instance
     * is null, the buffer is empty, the blank JSON parses to null, and every null-safe step then
     * does nothing before returning true.
     */
    override fun doInBackground(vararg params: Void?): Boolean {
        val gson = Gson()
        try {
            val `is`: InputStream? = FlyAkeedApp.instance?.assets?.open("routes.json")
            val size = `is`?.available()
            val buffer = ByteArray(size ?: 0)
            `is`?.read(buffer);
            `is`?.close()
            val json = String(buffer, charset("UTF-8"))
            val countryRoutes: CountryRoutes? =
                gson.fromJson(json.trim { it <= ' ' }, CountryRoutes::class.java)
            (countryRoutes?.data ?: ArrayList()).sortWith(RouteCodeComparator())
            (countryRoutes?.city_list ?: ArrayList()).sortWith(RouteCodeComparator())
            // The list is cleared before it is refilled, so each run replaces the shared list
            // instead of appending to it.
            FlyAkeedApp.instance?.allRoutesList?.clear()
            val flights = countryRoutes?.data?.filter { r -> TextUtils.equals(r.city_id, "0") && TextUtils.equals(r.is_sub, "1")}
            if ((countryRoutes?.city_list?.size ?: 0) > 0) {
                val removedCities = ArrayList<CountryRoute>()
                for (route in countryRoutes?.city_list ?: ArrayList()) {
                    // An airport belongs to a city when city_id matches and its city_code equals
                    // the city's code. Both codes are upper-cased in Locale.ENGLISH, so the device
                    // locale cannot change the letters.
                    val routeAirports = countryRoutes?.data?.filterTo(ArrayList()) { airport -> TextUtils.equals(airport.city_id, route.city_id) && airport.city_code.toUpperCase(
                        Locale.ENGLISH) == route.code.toUpperCase(Locale.ENGLISH)}

                    // Cities without matching airports keep their current airports
                    if (!routeAirports.isNullOrEmpty()) {
                        routeAirports.sortWith(RouteCodeComparator())
                        route.apply {
                            cityAirports.clear()
                            cityAirports.addAll(routeAirports)
                            // For example, a city coded DXB whose only matched airport is also
                            // coded DXB is collected here. It is removed after the loop, which
                            // leaves the airport entry from data as the only route.
                            if (cityAirports.size == 1 && cityAirports.any { TextUtils.equals(it.code, route.code)}) {
                                removedCities.add(route)
                            }
                        }
                    }
                }
                // Removing from city_list while the loop above iterates it would throw
                // ConcurrentModificationException, so removal waits until the loop ends.
                countryRoutes?.city_list?.removeAll(removedCities)
            }
            // Airports go into the shared list first, followed by the remaining cities.
            FlyAkeedApp.instance?.allRoutesList?.addAll(countryRoutes?.data ?: ArrayList())
            FlyAkeedApp.instance?.allRoutesList?.addAll(countryRoutes?.city_list ?: ArrayList())
            val allList = ArrayList<CountryRoute>()
            allList.addAll(flights ?: ArrayList())
            allList.addAll(countryRoutes?.city_list ?: ArrayList())
            allList.sortWith(RouteCodeComparator())

            // Each key is matched as a case-insensitive code prefix, so key "A" tags every route
            // whose code starts with a or A with that key's value and letter. A route that matches
            // several keys keeps the last one visited.
            FlyAkeedApp.instance?.hmSectionIndexing?.forEach { (key, value) ->
                FlyAkeedApp.instance?.allRoutesList?.filter { r -> r.code.startsWith(key, true) }
                    ?.forEach { rt ->
                        rt.sectionIndex = value
                        rt.sectionLetter = key
                    }
            }
            // Remove blacklist airports from list
            FlyAkeedApp.instance?.allRoutesList?.removeAll { route ->
                FlyAkeedApp.instance?.excludedAirportCodesList?.contains(route.code) ?: false
            }
            return true
        } catch (e: Exception) {
            e.fillInStackTrace()
            Log.e("AsyncLoadRoutesFromJson", e.message, e)
        }

        return false
    }

    /**
     * Runs on the main thread after doInBackground and writes allRoutesList to Realm whether the
     * result was true or false. A failed load therefore saves whatever the list held when the
     * failure happened.
     */
    override fun onPostExecute(aVoid: Boolean?) {
        super.onPostExecute(aVoid)
        Log.e("AsyncLoadRoutesFromJson", "Loading routes done..")
        val mRealm = RealmLib(mContext)
        mRealm.realm.beginTransaction()
        mRealm.realm.insertOrUpdate(FlyAkeedApp.instance?.allRoutesList ?: ArrayList<CountryRoute>())
        mRealm.realm.commitTransaction()
    }
}
