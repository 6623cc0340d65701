package com.syribex.wcflyakeed.world_cup_models

/** A day of the events list: its date and weekday. */
data class Event(val date: String, val day: String)
