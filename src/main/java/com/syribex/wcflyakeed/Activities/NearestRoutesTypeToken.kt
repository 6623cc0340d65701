/*
 * Gson type token carrying the generic ArrayList<CountryRoute> type for deserialization.
 */
package com.syribex.wcflyakeed.Activities

import com.google.gson.reflect.TypeToken
import com.syribex.wcflyakeed.RealmModels.CountryRoute

class NearestRoutesTypeToken : TypeToken<ArrayList<CountryRoute>>()
