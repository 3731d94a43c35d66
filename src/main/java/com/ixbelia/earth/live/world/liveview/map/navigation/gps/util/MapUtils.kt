/*
 * Turns places into map Uris and sends them to any app that views them: a search by name,
 * navigation to a point, or directions between two points. It also builds a static map image URL.
 * The text extension writes each point as lat,lng, and a null point as null,null.
 */
package com.ixbelia.earth.live.world.liveview.map.navigation.gps.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.gms.location.places.ui.PlacePicker
import com.google.android.gms.maps.model.LatLng

/**
 * Hands places to the maps app.
 */
object MapUtils {

    fun openPlacePickerActivity(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(PlacePicker.IntentBuilder().build(activity), requestCode)
    }

    /** Searches the map for a name, sent as it is given. */
    fun openLocationByName(context: Context, name: String) {
        view(context, "geo:0,0?q=$name")
    }

    fun openNavigationMaps(context: Context, latLng: LatLng) {
        view(context, "google.navigation:q=${latLng.text()}")
    }

    fun openNavigationBetweenTwoPlaces(context: Context, source: LatLng?, destination: LatLng?) {
        view(context, "http://maps.google.com/maps?saddr=${source.text()}&daddr=${destination.text()}")
    }

    fun getStaticMapURL(latLng: LatLng?): String {
        val center = latLng.text()
        // For example, 25.19758, 55.27969 becomes center=25.19758,55.27969. That point is both the
        // centre and the single marker, at zoom 15 on a 400 by 400 image.
        return "https://maps.googleapis.com/maps/api/staticmap?center=$center&zoom=15&size=400x400&markers=$center"
    }

    /** "lat,lng": Kotlin writes a Double the same in every locale, always with a dot. */
    private fun LatLng?.text() = "${this?.latitude},${this?.longitude}"

    private fun view(context: Context, uri: String) {
        // Every opener ends here. If no app can view the Uri, startActivity throws
        // ActivityNotFoundException.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }
}
