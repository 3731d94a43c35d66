// Stand-in for Google Mobile Ads, which can't run here: no ad server is reached, nothing loads
// and an interstitial never reports itself loaded. Only the members that the app calls.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdListener {
    open fun onAdClosed() {}
}

/** A banner that a layout can hold; it stays empty. */
class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    fun loadAd(request: AdRequest) {}
}

class InterstitialAd(context: Context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    val isLoaded = false

    fun loadAd(request: AdRequest) {}

    /**
     * show does nothing here, whereas the real interstitial displays a loaded ad full screen.
     */
    fun show() {}
}
