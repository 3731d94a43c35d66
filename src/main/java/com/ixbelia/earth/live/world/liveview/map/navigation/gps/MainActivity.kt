/*
 * Shows the launcher layout and wires its three buttons: route finder and voice navigation open
 * through their screens' own start helpers, and the privacy policy opens through a plain explicit
 * Intent. The nearby grid is part of the layout, and nothing in onCreate fills it.
 */
package com.ixbelia.earth.live.world.liveview.map.navigation.gps

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.ixbelia.earth.live.world.liveview.map.navigation.gps.view.RouteFinderActivity
import com.ixbelia.earth.live.world.liveview.map.navigation.gps.view.VoiceNavigationActivity
import kotlinx.android.synthetic.main.activity_main.*

/**
 * The launcher: the nearby grid below three buttons that open the other screens.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The synthetic button references resolve against the content view, so they work only
        // after setContentView.
        btn_route_finder.setOnClickListener { RouteFinderActivity.start(this) }
        btn_voice_navigation.setOnClickListener { VoiceNavigationActivity.start(this) }
        btn_privacy_policy.setOnClickListener { startActivity(Intent(this, PrivacyPolicy::class.java)) }
    }
}
