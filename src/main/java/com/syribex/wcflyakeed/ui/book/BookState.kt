/*
 * Screen state for the booking menu; an empty error string means no error.
 */
package com.syribex.wcflyakeed.ui.book

import com.syribex.wcflyakeed.ApiModels.UserProfile

data class BookState(
    val isLoading: Boolean = false,
    val userProfile: UserProfile? = null,
    val error: String = ""
)
