/*
 * An event carrying one fixed flag for current internet connectivity.
 */
package com.syribex.wcflyakeed.Bus

class NetworkStateChanged(val isInternetConnected: Boolean)
