/*
 * Stops HTTP calls before they leave the device when no usable network is reported. intercept runs
 * the connectivity check first and throws NoInternetException, so nothing is sent while offline.
 * On API 23 and later the check reads the active network's capabilities; older versions use the
 * legacy network info.
 */
package com.syribex.wcflyakeed.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.syribex.wcflyakeed.utils.NoInternetException
import okhttp3.Interceptor
import okhttp3.Response

class NetworkConnectionInterceptor(context: Context) : Interceptor {

    /**
     * The application context is kept, so holding this interceptor does not retain any short-lived
     * context passed in.
     */
    private val appContext = context.applicationContext

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!hasInternetConnection())
            throw NoInternetException("No internet connection. Please try again")

        return chain.proceed(chain.request())
    }

    private fun hasInternetConnection(): Boolean {
        val connectivityManager =
            appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (connectivityManager == null) return false
            val activeNetwork =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
            return when {
                // Only Wi-Fi and cellular transports count; a network with another transport, such
                // as Ethernet, is reported as no connection.
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                else -> false
            }
        } else {
            val networkInfo = connectivityManager?.activeNetworkInfo ?: return false
            return networkInfo.isAvailable || networkInfo.isConnectedOrConnecting
        }
    }
}
