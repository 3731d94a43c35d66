/*
 * Drives RouteFinderActivity under Robolectric. Asking for a route with no places shows a toast.
 * Picking a source and a destination fills their cards, and a cancelled pick keeps the earlier
 * place. The route button then opens directions between the two points. The helper pick answers
 * each started request with an Intent whose extras the stub PlacePicker.getPlace reads.
 */
package com.ixbelia.earth.live.world.liveview.map.navigation.gps.view

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.ixbelia.earth.live.world.liveview.map.navigation.gps.R
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RouteFinderActivityTest {

    init {
        // A device creates Picasso's provider when the app starts; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    /**
     * Property initializers and init blocks run in declaration order, so Picasso's provider
     * already exists when this activity loads its map images.
     */
    private val activity = Robolectric.setupActivity(RouteFinderActivity::class.java)

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Taps a picker button and answers the picker's request as the picker would. */
    private fun pick(button: Int, resultCode: Int, name: String = "", lat: Double = 0.0, lng: Double = 0.0) {
        activity.findViewById<View>(button).performClick()
        // Both picker buttons must be unclickable while a request is open and clickable again once
        // it is answered; only the source button is checked afterwards.
        assertFalse(activity.findViewById<View>(R.id.btn_source_location).isClickable)
        assertFalse(activity.findViewById<View>(R.id.btn_destination_location).isClickable)
        val place = Intent().putExtra("name", name).putExtra("address", "$name Road")
                .putExtra("latitude", lat).putExtra("longitude", lng)
        // receiveResult needs the exact Intent that the activity started in order to match its
        // request code; nextStartedActivityForResult also removes that Intent from the queue.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, resultCode, place)
        assertTrue(activity.findViewById<View>(R.id.btn_source_location).isClickable)
    }

    @Test
    fun findsTheRouteBetweenTwoPickedPlaces() {
        activity.findViewById<View>(R.id.btn_find_route).performClick()
        assertEquals("Please Select Source & destination first!", ShadowToast.getTextOfLatestToast())

        pick(R.id.btn_source_location, Activity.RESULT_OK, "Harbour", 25.19758, 55.27969)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_empty_source).visibility)
        assertEquals("Harbour Road", text(R.id.tv_source_address))
        // The shown coordinates are rounded to three decimals, so 25.19758 becomes 25.198 and
        // 55.27969 becomes 55.280, with two spaces before Lng.
        assertEquals("Lat:25.198  Lng:55.280", text(R.id.tv_source_latlng))
        // Picasso shows its placeholder while it fetches the map, which can't be reached here.
        assertNotNull(activity.findViewById<ImageView>(R.id.iv_source_map).drawable)

        pick(R.id.btn_destination_location, Activity.RESULT_OK, "Airport", -33.9, 151.2)
        // A cancelled source pick still carries the default extras, yet the card keeps Harbour and
        // only a toast appears.
        pick(R.id.btn_source_location, Activity.RESULT_CANCELED)
        assertEquals("No place Picked", ShadowToast.getTextOfLatestToast())
        assertEquals("Harbour", text(R.id.tv_source_name))
        assertEquals("Airport", text(R.id.tv_destination_name))

        activity.findViewById<View>(R.id.btn_find_route).performClick()
        val route = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, route.action)
        // The URL takes the full-precision coordinates, not the rounded display, and -33.9 keeps
        // its sign.
        assertEquals("http://maps.google.com/maps?saddr=25.19758,55.27969&daddr=-33.9,151.2", route.dataString)

        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<ImageButton>().single().performClick()
        assertTrue(activity.isFinishing)
    }
}
