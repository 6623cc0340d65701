/*
 * Holds an optional data string and an optional message string.
 */
package com.syribex.wcflyakeed.ApiModels.multi_pricer_models

data class QrCode(
        val data: String?,
        val msg: String?
)
