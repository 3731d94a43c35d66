/*
 * Lets the user pick a destination either by tapping the address field, which opens a place
 * picker, or by tapping the mic, which starts speech recognition. Both results come back through
 * onActivityResult and are told apart by the two request codes. A picked place goes to
 * MapUtils.openNavigationMaps, while recognized phrases fill the recycler list. Banner and
 * interstitial ads load in onCreate, and every back path runs through onBackPressed, which shows
 * the interstitial first when one is ready.
 */
package com.ixbelia.earth.live.world.liveview.map.navigation.gps.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import com.ixbelia.earth.live.world.liveview.map.navigation.gps.R
import com.ixbelia.earth.live.world.liveview.map.navigation.gps.adapter.holder.MatcherItemHolder
import com.ixbelia.earth.live.world.liveview.map.navigation.gps.base.BaseRecyclerAdapter
import com.ixbelia.earth.live.world.liveview.map.navigation.gps.util.CommonUtils
import com.ixbelia.earth.live.world.liveview.map.navigation.gps.util.MapUtils
import com.ixbelia.earth.live.world.liveview.map.navigation.gps.util.NetworkUtil
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.location.places.ui.PlacePicker
import com.google.android.gms.maps.model.LatLng
import kotlinx.android.synthetic.main.ac_voice_navigation.*

class VoiceNavigationActivity : AppCompatActivity(), View.OnClickListener {
    // Created in onCreate before any result can arrive, and later filled with the phrases returned
    // by speech recognition.
    private var mAdapter: BaseRecyclerAdapter<String, MatcherItemHolder>? = null
    // Set from the coordinates of the place returned by the picker.
    private var mLatLong: LatLng? = null
    private var mInterstitialAd: InterstitialAd? = null

    // These request codes must differ from each other, because onActivityResult uses them alone to
    // decide which launched screen a result came from.
    private val PLACE_PICKER_CODE = 555
    private val RECOGNIZER_CODE = 556

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, VoiceNavigationActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ac_voice_navigation)
        // The toolbar arrow and the home menu item both call onBackPressed, so they get the same
        // interstitial handling as the system back key.
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onBackPressed()
            }
        })
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        btn_mic.setOnClickListener(this)
        tv_address.setOnClickListener(this)
        // The adapter is built only from the row layout and holder class; it stays empty until a
        // recognition result arrives.
        mAdapter = BaseRecyclerAdapter<String, MatcherItemHolder>(R.layout.li_matches, MatcherItemHolder::class.java)
        rv_match_list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv_match_list.adapter = mAdapter
        val adRequest = AdRequest.Builder().build()
        // The banner is requested only when there is a network connection; otherwise it is made
        // INVISIBLE, which still keeps its space in the layout.
        if (NetworkUtil.isNetworkConnected(this)) {
            adView.loadAd(adRequest)
        } else
            adView.visibility = View.INVISIBLE
        // The interstitial loads whether or not the device is online; onBackPressed shows it only
        // if isLoaded is true.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd!!.adUnitId = getString(R.string.interstitial_ad_unit_id)
        mInterstitialAd!!.loadAd(AdRequest.Builder().build())
        // Closing the interstitial shown on back press leaves the screen
        mInterstitialAd!!.adListener = object : AdListener() {
            override fun onAdClosed() {
                super.onAdClosed()
                finish()
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, so neither branch runs.
        val viewId = v?.id
        if (viewId != null && viewId == tv_address.id) {
            MapUtils.openPlacePickerActivity(this, PLACE_PICKER_CODE)
        } else if (viewId != null && viewId == btn_mic.id) {
            try {
                // Any exception thrown while starting recognition is shown as a toast with its
                // message instead of ending the activity.
                CommonUtils.startRecognizeIntent(this, "Where you want to go!\nSpeak Now!", 5, RECOGNIZER_CODE)

            } catch (e: Exception) {
                Toast.makeText(this, e.message.toString(), Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PLACE_PICKER_CODE) {
            // Result codes not listed here are ignored.
            when (resultCode) {
                PlacePicker.RESULT_ERROR -> {
                    Toast.makeText(this, "Error occured", Toast.LENGTH_LONG).show()
                }
                RESULT_CANCELED -> {
                    Toast.makeText(this, "Canceled", Toast.LENGTH_LONG).show()
                }
                RESULT_OK -> {
                    // Data is read only on RESULT_OK; the chosen place's coordinates are stored
                    // and passed on to start navigation.
                    val place = PlacePicker.getPlace(this, data)
                    mLatLong = place.latLng
                    MapUtils.openNavigationMaps(this, place.latLng)
                }
            }
        }else if(requestCode == RECOGNIZER_CODE ){
            // The result code is not checked here; if data is null or lacks the results extra,
            // result is null and the retry toast is shown.
            val result = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            Log.d("this ->", "matches: ")
            if (result != null){
                // Replaces the list with every returned match, kept in the order the recognizer
                // gave them.
                mAdapter?.setData(result)
                result.forEach { match ->
                    Log.d("this ->", match)
                }
            }else{
                try{
                    Toast.makeText(this, "Didn't catch that. Try  again", Toast.LENGTH_LONG).show()
                }catch ( e: Exception){
                    Log.e("TopMessageManager", e.message.toString())
                }

            }

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // This is the up arrow turned on in onCreate.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }

    }
    override fun onBackPressed() {
        // When the ad is loaded it is shown, and the screen closes only when onAdClosed calls
        // finish; otherwise normal back behaviour runs at once.
        if (mInterstitialAd!= null){
            if (mInterstitialAd!!.isLoaded)
                mInterstitialAd!!.show()
            else
                super.onBackPressed()
        }else
            super.onBackPressed()

    }
}
