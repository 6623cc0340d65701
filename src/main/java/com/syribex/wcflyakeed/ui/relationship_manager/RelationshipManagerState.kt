/*
 * Holds the relationship manager screen's loading flag, loaded manager and error message,
 * defaulting to an idle, empty state.
 */
package com.syribex.wcflyakeed.ui.relationship_manager

import com.syribex.wcflyakeed.mice_models.relationship_manager.RelationshipManager

data class RelationshipManagerState(
    val isLoading: Boolean = false,
    val relationshipManager: RelationshipManager? = null,
    val error: String = ""
)
