package com.syribex.wcflyakeed.ui.participant_selection

import androidx.appcompat.app.AppCompatActivity

/**
 * The Hilt component names this screen (it injects nothing into it); no screen of the app starts it.
 */
class ParticipantSelectionActivity : AppCompatActivity()
