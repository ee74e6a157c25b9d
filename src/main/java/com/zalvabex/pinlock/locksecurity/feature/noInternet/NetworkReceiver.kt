/*
 * Reports connectivity changes: on every broadcast it receives, it asks ConnectivityManager for
 * the active network and passes true or false to the callback given at construction.
 */
package com.zalvabex.pinlock.locksecurity.feature.noInternet

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

class NetworkReceiver(private val onNetworkChange: (status: Boolean) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (isNetworkAvailable(context)) {
            onNetworkChange.invoke(true)
        } else {
            onNetworkChange.invoke(false)
        }
    }

    private fun isNetworkAvailable(context: Context?): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // No active network and a present but unconnected network both count as offline and yield
        // false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }
}
