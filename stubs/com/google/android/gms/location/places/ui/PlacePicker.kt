// Stand-in for Google Play services' place picker, a UI over Google's places server that can't
// run here. build gives the Intent that opens a picker; the picker returns its place as the
// extras name, address, latitude and longitude of its result Intent, which getPlace reads.
package com.google.android.gms.location.places.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.places.Place
import com.google.android.gms.maps.model.LatLng

object PlacePicker {
    const val RESULT_ERROR = Activity.RESULT_FIRST_USER + 1

    class IntentBuilder {
        /**
         * The activity is ignored and nothing is thrown, whereas the real build throws when Play
         * services are missing or out of date.
         */
        fun build(activity: Activity) = Intent("com.google.android.gms.location.places.ui.PICK_PLACE")
    }

    fun getPlace(context: Context, intent: Intent?): Place {
        val data = intent!!
        return Place(data.getStringExtra("name")!!, data.getStringExtra("address")!!,
                LatLng(data.getDoubleExtra("latitude", 0.0), data.getDoubleExtra("longitude", 0.0)))
    }
}
