/*
 * An event carrying one fixed notification badge count.
 */
package com.syribex.wcflyakeed.Bus

class UserNotificationBadgeEvent(val badgeCount: Int)
