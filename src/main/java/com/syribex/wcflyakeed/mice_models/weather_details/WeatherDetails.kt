/*
 * Carries a weather icon, temperature and description, any of which may be null.
 */
package com.syribex.wcflyakeed.mice_models.weather_details

data class WeatherDetails(
    val icon: String?,
    val temperature: Double?,
    val description: String?
)
