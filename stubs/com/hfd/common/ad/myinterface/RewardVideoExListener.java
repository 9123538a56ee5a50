/* Stand-in for the ad SDK's rewarded-video callbacks. */
package com.hfd.common.ad.myinterface;

import com.anythink.core.api.ATAdInfo;

public interface RewardVideoExListener {

    void onRewardedVideoAdLoaded();

    void onReward(ATAdInfo entity);

    void onClose(ATAdInfo entity);

    void onRewardFailed(ATAdInfo entity);
}
