/*
 * Builds a two-column grid of nearby-place categories inside a fragment. onCreateView inflates a
 * RecyclerView, gives it a NearByAdapter, then fills it with a fixed list of category items sorted
 * by label. Each item pairs a category code with an icon and a display label. The fragment sets no
 * click handling itself, so any response to a tap comes from the adapter.
 */
package com.ixbelia.earth.live.world.liveview.map.navigation.gps.view

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixbelia.earth.live.world.liveview.map.navigation.gps.R
import com.ixbelia.earth.live.world.liveview.map.navigation.gps.adapter.NearByAdapter
import com.ixbelia.earth.live.world.liveview.map.navigation.gps.model.ListItems
import com.ixbelia.earth.live.world.liveview.map.navigation.gps.util.Constants

class NearbyActivity : Fragment() {

    /**
     * Both lateinit fields are assigned only in onCreateView; reading them before then throws.
     */
    private lateinit var mAdapter : NearByAdapter

    private lateinit var mList : RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.ac_nearby,container,false)

        mList = view.findViewById(R.id.rv_navigation)

        mAdapter = NearByAdapter()
        // Two columns, vertical scrolling, not reversed: the twenty items below fill ten rows.
        mList.layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)

        mList.adapter = mAdapter

        // The list is rebuilt on every onCreateView, so recreating the view resets the data to
        // this fixed set.
        mAdapter.setData(generateDataList())
        return view
    }

    /**
     * Declared as a list of Any, but every entry is a ListItems; the sort below casts each element
     * and would throw ClassCastException on any other type.
     */
    private fun generateDataList() : ArrayList<Any> {
        val list = ArrayList<Any>()

        list.add(ListItems(Constants.HOSPITAL, R.drawable.hospital, "Hospital"))
        list.add(ListItems(Constants.HOTELS, R.drawable.hotel, "Hotels"))
        list.add(ListItems(Constants.MOSQUES, R.drawable.mosque, "Mosques"))
        list.add(ListItems(Constants.AIRPORTS, R.drawable.airport, "Airports"))
        list.add(ListItems(Constants.BANKS, R.drawable.bank, "Banks"))
        list.add(ListItems(Constants.ATMS, R.drawable.atm, "AtMs"))
        list.add(ListItems(Constants.POST_OFFICES, R.drawable.post_office, "Post Office"))
        list.add(ListItems(Constants.UNIVERSITY, R.drawable.university, "University"))
        list.add(ListItems(Constants.FIRE_STATION, R.drawable.fire_station, "Fire Station"))
        list.add(ListItems(Constants.POLICE_STATION, R.drawable.police_station, "Police Station"))
        list.add(ListItems(Constants.PARKS, R.drawable.park, "Parks"))
        list.add(ListItems(Constants.BAKERY, R.drawable.bakery, "Bakery"))
        list.add(ListItems(Constants.CAFE, R.drawable.cafe, "Cafe"))
        list.add(ListItems(Constants.CHURCH, R.drawable.church, "Church"))
        list.add(ListItems(Constants.DENTIST, R.drawable.dentist, "Dentist"))
        list.add(ListItems(Constants.GAS_STATION, R.drawable.gas_station, "Gas Station"))
        list.add(ListItems(Constants.BEAUTY_SALON, R.drawable.salon, "Beauty Salon"))
        list.add(ListItems(Constants.SHOPPING_MALL, R.drawable.shopping_cart, "Shopping Mall"))
        list.add(ListItems(Constants.SUBWAY_STATION, R.drawable.train, "Subway Station"))
        list.add(ListItems(130, R.drawable.bus_stop, "Bus Stop"))

        // Labels are compared with case-sensitive String.compareTo, character by character, so
        // "Bakery" comes before "Banks" because 'k' < 'n', and "Airports" comes before "AtMs"
        // because 'i' < 't'.
        list.sortWith(Comparator { first, second -> (first as ListItems).menuName.compareTo((second as ListItems).menuName) })



        return list
    }
}
