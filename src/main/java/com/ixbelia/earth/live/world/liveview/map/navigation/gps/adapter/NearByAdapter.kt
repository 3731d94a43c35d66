/*
 * Adapter for the nearby grid, built on BaseRecyclerAdapter with the li_nearby row layout. The
 * base class creates each Holder by reflection through its (View) constructor, so Holder must stay
 * a public nested class with that constructor.
 */
package com.ixbelia.earth.live.world.liveview.map.navigation.gps.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixbelia.earth.live.world.liveview.map.navigation.gps.R
import com.ixbelia.earth.live.world.liveview.map.navigation.gps.base.BaseRecyclerAdapter
import com.ixbelia.earth.live.world.liveview.map.navigation.gps.model.ListItems
import com.ixbelia.earth.live.world.liveview.map.navigation.gps.util.MapUtils

/**
 * The nearby grid: each cell shows a category and searches the map for its label when tapped.
 */
class NearByAdapter : BaseRecyclerAdapter<Any, NearByAdapter.Holder>(R.layout.li_nearby, Holder::class.java) {

    class Holder(itemView: View) : BaseItemHolder<Any>(itemView) {

        val icon: ImageView = itemView.findViewById(R.id.iv_icon)
        val label: TextView = itemView.findViewById(R.id.tv_label)

        override fun bindData(value: Any?, position: Int, size: Int) {
            super.bindData(value, position, size)
            // The adapter's type allows Any, so a value that is not ListItems fails here with
            // ClassCastException.
            val item = mObject as ListItems
            icon.setImageResource(item.icon)
            label.text = item.menuName
            // The listener is replaced on every bind, so a recycled row searches for its current
            // label and not the previous one.
            itemView.setOnClickListener { MapUtils.openLocationByName(itemView.context, item.menuName) }
        }
    }
}
