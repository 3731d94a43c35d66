/*
 * Wraps the platform speech recognizer so an activity can start it with one call. The phrases come
 * back to that activity, not to this object.
 */
package com.ixbelia.earth.live.world.liveview.map.navigation.gps.util

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent

object CommonUtils {

    /**
     * Starts free-form speech input; the phrases come back in onActivityResult under requestCode.
     */
    fun startRecognizeIntent(activity: Activity, prompt: String, maxResults: Int, requestCode: Int) {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, prompt)
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, maxResults)
        // If no installed app handles ACTION_RECOGNIZE_SPEECH, startActivityForResult throws
        // ActivityNotFoundException, and nothing here catches it.
        activity.startActivityForResult(intent, requestCode)
    }
}
