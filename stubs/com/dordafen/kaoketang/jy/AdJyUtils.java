/* Stand-in for the ad SDK's interstitial helper: it shows nothing. */
package com.dordafen.kaoketang.jy;

import android.app.Activity;

public final class AdJyUtils {

    public static final AdJyUtils INSTANCE = new AdJyUtils();

    private boolean backFromSec;

    public void setBackFromSec(boolean backFromSec) {
        this.backFromSec = backFromSec;
    }

    public void showInsert(Activity activity, String placement) {
    }
}
