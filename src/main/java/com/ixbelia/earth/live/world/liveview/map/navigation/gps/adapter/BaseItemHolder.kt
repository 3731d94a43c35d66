/*
 * Base row holder whose bindData keeps the bound value in mObject and throws on null, so
 * subclasses call super first and then read mObject.
 */
package com.ixbelia.earth.live.world.liveview.map.navigation.gps.adapter

import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * A row that keeps the value it was last bound to in mObject.
 */
open class BaseItemHolder<T : Any>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    lateinit var mObject: T

    open fun bindData(value: T?, position: Int, size: Int) {
        mObject = value!!
    }
}
