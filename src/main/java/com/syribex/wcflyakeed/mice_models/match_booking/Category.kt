/*
 * Holds a category's name, image value and list of description lines.
 */
package com.syribex.wcflyakeed.mice_models.match_booking

data class Category(
    val name: String,
    val image: String,
    val description: List<String>
)
