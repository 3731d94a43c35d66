// Stand-in for the place that Google Play services' place picker returns.
package com.google.android.gms.location.places

import com.google.android.gms.maps.model.LatLng

/**
 * This stub holds only name, address and latLng; the real Place is an interface with more getters.
 */
class Place(val name: CharSequence, val address: CharSequence, val latLng: LatLng)
