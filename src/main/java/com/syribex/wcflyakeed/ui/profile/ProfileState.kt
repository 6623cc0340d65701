/*
 * Holds the profile screen's loading flag, loaded user profile and error message.
 */
package com.syribex.wcflyakeed.ui.profile

import com.syribex.wcflyakeed.ApiModels.UserProfile

data class ProfileState(
    val isLoading: Boolean = false,
    val userProfile: UserProfile? = null,
    val error: String = ""
)
