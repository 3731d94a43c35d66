/*
 * Builds PrivacyPolicy under Robolectric and checks three things: the toolbar title, that exactly
 * one view shows the privacy_policy string, and that tapping the toolbar's navigation arrow
 * finishes the activity.
 */
package com.ixbelia.earth.live.world.liveview.map.navigation.gps

import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyTest {

    @Test
    fun showsThePolicyAndItsBackArrowCloses() {
        val activity = Robolectric.setupActivity(PrivacyPolicy::class.java)
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        assertEquals("Privacy Policy", toolbar.title)
        val policy = ArrayList<View>()
        activity.window.decorView.findViewsWithText(policy, activity.getString(R.string.privacy_policy), View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, policy.size)

        (0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<ImageButton>().single().performClick()
        assertTrue(activity.isFinishing)
    }
}
