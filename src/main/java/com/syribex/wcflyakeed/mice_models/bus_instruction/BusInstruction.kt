/*
 * Immutable record of a named bus instruction text, with its archive flag and timestamps.
 */
package com.syribex.wcflyakeed.mice_models.bus_instruction

data class BusInstruction(
    val isArchived: Boolean,
    val _id: String,
    val name: String,
    val instructions: String,
    val createdAt: String,
    val updatedAt: String,
    val __v: Int
)
