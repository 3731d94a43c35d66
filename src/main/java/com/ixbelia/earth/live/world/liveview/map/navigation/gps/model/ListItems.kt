package com.ixbelia.earth.live.world.liveview.map.navigation.gps.model

/**
 * One nearby category: its id, its icon (a drawable resource) and its label.
 */
class ListItems(val id: Int, val icon: Int, val menuName: String)
