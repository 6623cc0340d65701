/*
 * Immutable snapshot of the car driver screen: loading flag, the fetched driver or null, and an
 * error message.
 */
package com.syribex.wcflyakeed.ui.my_car_driver

import com.syribex.wcflyakeed.mice_models.car_driver.CarDriver

data class CarDriverState(
        val isLoading: Boolean = false,
        val carDriver: CarDriver? = null,
        val error: String = ""
)
