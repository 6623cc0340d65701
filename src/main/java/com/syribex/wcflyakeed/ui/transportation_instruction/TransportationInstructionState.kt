/*
 * Holds everything the instruction screen renders.
 */
package com.syribex.wcflyakeed.ui.transportation_instruction

import com.syribex.wcflyakeed.mice_models.bus_instruction.BusInstruction

data class TransportationInstructionState(
    val isLoading: Boolean = false,
    val instructions: List<BusInstruction>? = null,
    val error: String = ""
)
