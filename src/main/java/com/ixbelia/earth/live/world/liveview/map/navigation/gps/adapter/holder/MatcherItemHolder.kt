/*
 * Binds one string to a list row: the row shows the string as text and, when tapped, opens a
 * location search for that same string.
 */
package com.ixbelia.earth.live.world.liveview.map.navigation.gps.adapter.holder

import android.view.View
import android.widget.TextView
import com.ixbelia.earth.live.world.liveview.map.navigation.gps.R
import com.ixbelia.earth.live.world.liveview.map.navigation.gps.adapter.BaseItemHolder
import com.ixbelia.earth.live.world.liveview.map.navigation.gps.util.MapUtils

class MatcherItemHolder(itemView: View) : BaseItemHolder<String>(itemView) {

    val name: TextView = itemView.findViewById(R.id.tv_name)

    override fun bindData(value: String?, position: Int, size: Int) {
        super.bindData(value, position, size)

        name.text = mObject

        itemView.setOnClickListener {
            // Each whitespace character becomes "+", so "New York" is passed as "New+York" and two
            // spaces turn into "++".
            MapUtils.openLocationByName(itemView.context, mObject.replace("\\s".toRegex(), "+"))
        }
    }


}
