/*
 * Generic RecyclerView adapter. setData swaps the whole list and redraws every row.
 * onCreateViewHolder inflates the given layout and builds the holder class by reflection.
 * onBindViewHolder hands each item, its position and the list size to the holder's bindData.
 */
package com.ixbelia.earth.live.world.liveview.map.navigation.gps.base

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixbelia.earth.live.world.liveview.map.navigation.gps.adapter.BaseItemHolder

/**
 * Inflates layout for each row and makes its holder through the holder's (View) constructor.
 */
open class BaseRecyclerAdapter<T : Any, H : BaseItemHolder<T>>(private val layout: Int, private val holderClass: Class<H>) :
        RecyclerView.Adapter<H>() {

    private var items: List<T> = ArrayList()

    /** Replaces the rows. */
    fun setData(list: List<T>) {
        // Keeps the caller's list object itself rather than a copy.
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): H {
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        // getConstructor finds only a public constructor that takes exactly a View; without one,
        // NoSuchMethodException is thrown at the first row.
        return holderClass.getConstructor(View::class.java).newInstance(view)
    }

    override fun onBindViewHolder(holder: H, position: Int) {
        holder.bindData(items[position], position, items.size)
    }

    override fun getItemCount() = items.size
}
