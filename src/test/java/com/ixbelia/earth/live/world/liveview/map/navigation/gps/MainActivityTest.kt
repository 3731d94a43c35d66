/*
 * Robolectric tests of the launcher. They check that the nearby grid shows twenty labels in order,
 * that tapping a cell starts a geo search, and that each button starts its screen. The shadow
 * activity records started intents instead of launching them, and the tests read them back in
 * order.
 */
package com.ixbelia.earth.live.world.liveview.map.navigation.gps

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import com.ixbelia.earth.live.world.liveview.map.navigation.gps.adapter.NearByAdapter
import com.ixbelia.earth.live.world.liveview.map.navigation.gps.view.NearbyActivity
import com.ixbelia.earth.live.world.liveview.map.navigation.gps.view.RouteFinderActivity
import com.ixbelia.earth.live.world.liveview.map.navigation.gps.view.VoiceNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * JUnit builds both fields anew for each test. The lookup assumes the fragment with id nearby
     * is a NearbyActivity whose root view is the RecyclerView.
     */
    private val activity = Robolectric.setupActivity(MainActivity::class.java)
    private val grid = (activity.supportFragmentManager.findFragmentById(R.id.nearby) as NearbyActivity).view as RecyclerView

    @Test
    fun launcherShowsTheNearbyGridAndEachButtonOpensItsScreen() {
        assertEquals(20, grid.adapter!!.itemCount)
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(0)!!.itemView.visibility)
        val screens = mapOf(R.id.btn_route_finder to RouteFinderActivity::class.java,
                R.id.btn_voice_navigation to VoiceNavigationActivity::class.java,
                R.id.btn_privacy_policy to PrivacyPolicy::class.java)
        for ((button, screen) in screens) {
            activity.findViewById<View>(button).performClick()
            // nextStartedActivity removes the intent it returns, so each pass sees only the
            // activity that its own click started.
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun gridSortsTheCategoriesByLabelAndATapSearchesTheMapForOne() {
        val adapter = grid.adapter as NearByAdapter
        val cells = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(grid, 0).also { adapter.bindViewHolder(it, position) }
        }
        assertEquals(listOf("Airports", "AtMs", "Bakery", "Banks", "Beauty Salon", "Bus Stop", "Cafe", "Church",
                "Dentist", "Fire Station", "Gas Station", "Hospital", "Hotels", "Mosques", "Parks", "Police Station",
                "Post Office", "Shopping Mall", "Subway Station", "University"), cells.map { it.label.text.toString() })

        // Index 16 of the list above is Post Office; its label goes into the geo query as it
        // stands, with the space kept.
        cells[16].itemView.performClick()
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, search.action)
        assertEquals("geo:0,0?q=Post Office", search.dataString)
    }
}
