/*
 * Stand-in for an ad service's interstitial video handler, which is not rebuilt here:
 * show() only logs the ad unit it would show.
 */
package com.mintegral.msdk.interstitialvideo.out;

import android.content.Context;
import android.util.Log;

public class MTGInterstitialVideoHandler {

    private final String unitId;

    public MTGInterstitialVideoHandler(Context context, String unitId) {
        this.unitId = unitId;
    }

    /**
     * Here show() only logs; the real handler shows the loaded video.
     */
    public void show() {
        Log.i("MTGInterstitialVideo", "show " + unitId);
    }
}
