/*
 * Pairs a has_car_driver flag with driver details; id defaults to 1.
 */
package com.syribex.wcflyakeed.mice_models.car_driver

data class CarDriver(
    val id: Int = 1,
    val has_car_driver: Int,
    val details: CarDriverDetails
)
