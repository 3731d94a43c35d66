/*
 * Robolectric tests of VoiceNavigationActivity's three paths. The mic starts a speech request with
 * code 556, whose phrases fill a list that opens a geo search on tap. The address view starts a
 * place picker with code 555, whose result starts navigation. The banner shows only with a
 * network. The helper answer plays the other app's part for each request.
 */
package com.ixbelia.earth.live.world.liveview.map.navigation.gps.view

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.speech.RecognizerIntent
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageButton
import com.google.android.gms.location.places.ui.PlacePicker
import com.ixbelia.earth.live.world.liveview.map.navigation.gps.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VoiceNavigationActivityTest {

    private val activity = Robolectric.setupActivity(VoiceNavigationActivity::class.java)
    private val screen = shadowOf(activity)

    /** Taps a view and answers the request that it starts, as the other app would. */
    private fun answer(view: Int, requestCode: Int, resultCode: Int, result: Intent?): Intent {
        activity.findViewById<View>(view).performClick()
        val request = screen.nextStartedActivityForResult
        assertEquals(requestCode, request.requestCode)
        screen.receiveResult(request.intent, resultCode, result)
        // Runs any tasks waiting on the main looper, so work posted while the result was handled
        // is done before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
        return request.intent
    }

    @Test
    fun spokenPhrasesFillTheListAndATapOpensOneByName() {
        val list = activity.findViewById<RecyclerView>(R.id.rv_match_list)
        // Two phrases are answered first and then one, and the list holds one item, so each result
        // replaces the list instead of adding to it.
        answer(R.id.btn_mic, 556, Activity.RESULT_OK, Intent().putExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("a", "b")))
        val speech = answer(R.id.btn_mic, 556, Activity.RESULT_OK,
                Intent().putExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("New  York\tCity")))
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.action)
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, speech.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL))
        assertEquals("Where you want to go!\nSpeak Now!", speech.getStringExtra(RecognizerIntent.EXTRA_PROMPT))
        assertEquals(5, speech.getIntExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 0))
        assertEquals(1, list.adapter!!.itemCount)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The phrase's double space became ++ and its tab a single +, giving New++York+City.
        assertEquals("geo:0,0?q=New++York+City", screen.nextStartedActivity.dataString)

        // A cancelled speech request carries no Intent and only shows a toast.
        answer(R.id.btn_mic, 556, Activity.RESULT_CANCELED, null)
        assertEquals("Didn't catch that. Try  again", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPickedPlaceStartsNavigationAndBackCloses() {
        val place = Intent().putExtra("name", "Pier").putExtra("address", "Sea Road")
                .putExtra("latitude", 51.5).putExtra("longitude", -0.12)
        answer(R.id.tv_address, 555, Activity.RESULT_OK, place)
        // 51.5 and -0.12 go into the navigation Uri as given, joined by a comma and not rounded.
        assertEquals("google.navigation:q=51.5,-0.12", screen.nextStartedActivity.dataString)
        answer(R.id.tv_address, 555, Activity.RESULT_CANCELED, null)
        assertEquals("Canceled", ShadowToast.getTextOfLatestToast())
        // RESULT_ERROR is RESULT_FIRST_USER + 1 in the stub, and it gets its own toast, unlike a
        // cancel.
        answer(R.id.tv_address, 555, PlacePicker.RESULT_ERROR, null)
        assertEquals("Error occured", ShadowToast.getTextOfLatestToast())

        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<ImageButton>().single().performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theBannerShowsOnlyWithANetwork() {
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.adView).visibility)
        // Only an activity created after the network is cleared is expected to hide the banner, so
        // a second one is built. Its banner is INVISIBLE rather than GONE, so it keeps its space.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val offline = Robolectric.setupActivity(VoiceNavigationActivity::class.java)
        assertEquals(View.INVISIBLE, offline.findViewById<View>(R.id.adView).visibility)
    }
}
