// Stand-in for the LatLng of Google Play services' maps library.
package com.google.android.gms.maps.model

/**
 * This stub stores both values as given, whereas the real LatLng clamps latitude to ±90 and wraps
 * longitude into -180 to 180.
 */
class LatLng(val latitude: Double, val longitude: Double)
