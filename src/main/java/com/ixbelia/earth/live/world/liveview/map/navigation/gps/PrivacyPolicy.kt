/*
 * Shows a static screen from its layout and adds a toolbar whose back arrow finishes the activity.
 */
package com.ixbelia.earth.live.world.liveview.map.navigation.gps

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar

class PrivacyPolicy : AppCompatActivity() {



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy__policy)

        // Must run after setContentView, because the toolbar is looked up in the inflated layout.
        setupToolbar()
    }

    private fun setupToolbar(){
        try {
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            setSupportActionBar(toolbar)
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
            toolbar.setNavigationOnClickListener { finish() }
        }catch (e: Exception){

        }
    }

}
