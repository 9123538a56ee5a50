/*
 * Stand-in for the ad SDK's rewarded video: no video is fetched or shown. loadAd reports the video
 * loaded and showAd plays it through, rewarding and then closing. Only a test sets the switches that
 * make the next video close before its reward or fail to load.
 */
package com.hfd.common.ad.util;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.hfd.common.ad.myinterface.RewardVideoExListener;

public class RewardVideoAdUtil {

    private static final RewardVideoAdUtil instance = new RewardVideoAdUtil();

    public static boolean failToLoad;
    public static boolean closeBeforeReward;

    private RewardVideoExListener listener;

    public static RewardVideoAdUtil getInstance() {
        return instance;
    }

    public void loadAd(String placement, Context context, RewardVideoExListener listener) {
        this.listener = listener;
        if (failToLoad) {
            listener.onRewardFailed(new ATAdInfo());
        } else {
            listener.onRewardedVideoAdLoaded();
        }
    }

    public void showAd(Activity activity) {
        ATAdInfo info = new ATAdInfo();
        if (!closeBeforeReward) {
            listener.onReward(info);
        }
        listener.onClose(info);
    }
}
