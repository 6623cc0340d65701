/*
 * Pairs a relationship-manager flag with contact details; id defaults to 1 when omitted.
 */
package com.syribex.wcflyakeed.mice_models.relationship_manager

data class RelationshipManager(
    val id: Int = 1,
    val has_relationship_manager: Int,
    val details: RelationshipManagerDetails
)
