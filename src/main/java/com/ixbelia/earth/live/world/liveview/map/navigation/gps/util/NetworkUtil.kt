/*
 * Reports whether the device has a connected active network. Having no active network gives false,
 * and so does an active network that is not connected.
 */
package com.ixbelia.earth.live.world.liveview.map.navigation.gps.util

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {

    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
