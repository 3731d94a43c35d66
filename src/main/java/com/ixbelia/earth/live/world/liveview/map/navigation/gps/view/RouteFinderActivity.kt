/*
 * Lets the user pick a start place and an end place, shows the details of each, and opens
 * navigation between them. Each pick starts the place picker with its own request code.
 * onActivityResult then uses that code to decide which nullable Place field to fill and which
 * panel to refresh. Both pick buttons are unclickable while a picker is open and become clickable
 * again on any result. The route button only proceeds once both fields are set, and the banner ad
 * loads only when a connection is reported.
 */
package com.ixbelia.earth.live.world.liveview.map.navigation.gps.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.ixbelia.earth.live.world.liveview.map.navigation.gps.R
import com.ixbelia.earth.live.world.liveview.map.navigation.gps.util.MapUtils
import com.ixbelia.earth.live.world.liveview.map.navigation.gps.util.NetworkUtil
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.location.places.Place
import com.google.android.gms.location.places.ui.PlacePicker
import com.squareup.picasso.Picasso

class RouteFinderActivity : AppCompatActivity() {



    /**
     * Each field stays null until a picker returns RESULT_OK for its own request code.
     */
    private var sourcePlace: Place? = null
    private var destinationPlace: Place? = null

    /**
     * The two codes must differ, since onActivityResult tells the source pick from the destination
     * pick only by this value.
     */
    private val SOURCE_PLACE_PICK_CODE = 690
    private val DESTINATION_PLACE_PICK_CODE = 691

    companion object {
        /**
         * Opens this screen with a plain intent that carries no extras.
         */
        public fun start(context: Context) {
            val starter = Intent(context, RouteFinderActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ac_route_finder)


        val myToolbar = findViewById<Toolbar>(R.id.toolbar)
        // Back can arrive through this listener or as android.R.id.home in onOptionsItemSelected;
        // both paths call onBackPressed.
        myToolbar.setNavigationOnClickListener { onBackPressed() }

        setSupportActionBar(myToolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }

        findViewById<AppCompatButton>(R.id.btn_source_location).let {
            it.setOnClickListener {
                MapUtils.openPlacePickerActivity(this, SOURCE_PLACE_PICK_CODE)
                // Disabling both buttons keeps a second picker from opening before this one
                // returns; onActivityResult enables them again.
                findViewById<AppCompatButton>(R.id.btn_source_location).isClickable = false
                findViewById<AppCompatButton>(R.id.btn_destination_location).isClickable = false
            }
        }

        findViewById<AppCompatButton>(R.id.btn_destination_location).let {
            it.setOnClickListener {
                MapUtils.openPlacePickerActivity(this, DESTINATION_PLACE_PICK_CODE)
                findViewById<AppCompatButton>(R.id.btn_source_location).isClickable = false
                findViewById<AppCompatButton>(R.id.btn_destination_location).isClickable = false
            }
        }

        findViewById<AppCompatButton>(R.id.btn_find_route).let {
            it.setOnClickListener {
                // Route navigation needs both places; otherwise only the toast is shown and no
                // navigation opens.
                if (sourcePlace != null && destinationPlace != null) {
                    MapUtils.openNavigationBetweenTwoPlaces(this,sourcePlace?.latLng,destinationPlace?.latLng)
                } else {
                    Toast.makeText(this, "Please Select Source & destination first!", Toast.LENGTH_LONG).show();
                }
            }
        }

        val adRequest = AdRequest.Builder().build()

        // With no reported connection the ad is never requested and the AdView stays empty.
        if (NetworkUtil.isNetworkConnected(this)) {
            findViewById<AdView>(R.id.adView).loadAd(adRequest)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The buttons are re-enabled before the request code is checked, so they return after a
        // cancel, an unknown result code or an unrelated request as well.
        findViewById<AppCompatButton>(R.id.btn_source_location).isClickable = true
        findViewById<AppCompatButton>(R.id.btn_destination_location).isClickable = true

        if (requestCode == SOURCE_PLACE_PICK_CODE) {
            // Result codes other than OK and CANCELED match no branch, so no toast appears and the
            // stored place is left unchanged.
            when (resultCode) {
                RESULT_OK -> {
                    sourcePlace = PlacePicker.getPlace(this, data)
                    showSourcePlaceInfo()
                }
                RESULT_CANCELED -> {
                    Toast.makeText(this, "No place Picked", Toast.LENGTH_LONG).show()
                }
            }
        } else if (requestCode == DESTINATION_PLACE_PICK_CODE) {
            when (resultCode) {
                RESULT_OK -> {
                    destinationPlace = PlacePicker.getPlace(this, data)
                    showDestinationPlaceInfo()
                }
                RESULT_CANCELED -> {
                    Toast.makeText(this, "No place Picked", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Member extension visible only in this class; 12.34567.format(3) gives "12.346", with the
     * decimal separator taken from the default locale.
     */
    fun Double.format(digits: Int): String = String.format("%.${digits}f", this)

    private fun showSourcePlaceInfo() {
        findViewById<TextView>(R.id.tv_empty_source).visibility = View.GONE
        findViewById<TextView>(R.id.tv_source_name).text = sourcePlace?.name
        findViewById<TextView>(R.id.tv_source_address).text = sourcePlace?.address
        // %s prints "null" when the place or its coordinates are missing; otherwise the text reads
        // like "Lat:48.858  Lng:2.294".
        findViewById<TextView>(R.id.tv_source_latlng).text =
                String.format(
                    "Lat:%s  Lng:%s",
                    sourcePlace?.latLng?.latitude?.format(3),
                    sourcePlace?.latLng?.longitude?.format(3))

        // The width of the image view is used for both dimensions, so the map is cropped to a
        // square; the placeholder shows while the image loads.
        Picasso.get().load(MapUtils.getStaticMapURL(sourcePlace?.latLng))
                .resize(
                    findViewById<ImageView>(R.id.iv_source_map).width,
                    findViewById<ImageView>(R.id.iv_source_map).width)
                .placeholder(R.drawable.empty_drawable)
                .centerCrop()
                .into(findViewById<ImageView>(R.id.iv_source_map))
    }

    /**
     * Mirrors showSourcePlaceInfo, but reads destinationPlace and writes to the destination views.
     */
    private fun showDestinationPlaceInfo() {
        findViewById<TextView>(R.id.tv_empty_destination).visibility = View.GONE
        findViewById<TextView>(R.id.tv_destination_name).text = destinationPlace?.name
        findViewById<TextView>(R.id.tv_destination_address).text = destinationPlace?.address
        findViewById<TextView>(R.id.tv_destination_latlng).text =
                String.format(
                    "Lat:%s  Lng:%s",
                    destinationPlace?.latLng?.latitude?.format(3),
                    destinationPlace?.latLng?.longitude?.format(3))

        Picasso.get().load(MapUtils.getStaticMapURL(destinationPlace?.latLng))
                .resize(
                    findViewById<ImageView>(R.id.iv_destination_map).width,
                    findViewById<ImageView>(R.id.iv_destination_map).width)
                .placeholder(R.drawable.empty_drawable)
                .centerCrop()
                .into(findViewById<ImageView>(R.id.iv_destination_map))


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The action bar's up arrow is treated the same as the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
