/*
 * Holds the Int ids of nineteen nearby categories, 111 to 129 with no gaps. Plain constants have
 * no check against a repeated value, so a new id needs a number that is not yet taken.
 */
package com.ixbelia.earth.live.world.liveview.map.navigation.gps.util

/**
 * Ids of the nearby categories; the bus stop's 130 is given where it is used.
 */
object Constants {
    const val HOSPITAL = 111
    const val HOTELS = 112
    const val MOSQUES = 113
    const val AIRPORTS = 114
    const val BANKS = 115
    const val ATMS = 116
    const val POST_OFFICES = 117
    const val UNIVERSITY = 118
    const val FIRE_STATION = 119
    const val POLICE_STATION = 120
    const val PARKS = 121
    const val BAKERY = 122
    const val CAFE = 123
    const val CHURCH = 124
    const val DENTIST = 125
    const val GAS_STATION = 126
    const val BEAUTY_SALON = 127
    const val SHOPPING_MALL = 128
    const val SUBWAY_STATION = 129
}
