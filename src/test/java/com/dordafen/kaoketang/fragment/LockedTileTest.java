/*
 * Taps tile ttt_2 on the first subject page and checks what follows in each case: the video
 * watched, closed before its reward, or failing to load, a VIP user, and ads switched off. Dialogs
 * and toasts are read through Robolectric shadows, and started screens through the application's
 * queue of started intents.
 */
package com.dordafen.kaoketang.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dordafen.kaoketang.Home;
import com.dordafen.kaoketang.R;
import com.dordafen.kaoketang.activity.HelpActivity;
import com.dordafen.kaoketang.activity.JiaKaoActivity;
import com.dordafen.kaoketang.activity.PicActivity;
import com.hfd.common.CApplication;
import com.hfd.common.activity.VipActivity;
import com.hfd.common.ad.util.RewardVideoAdUtil;
import com.hfd.common.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LockedTileTest {

    private View page;

    @Before
    public void setUp() {
        // Each test starts from a fresh launch and keeps only the visible subject page.
        page = Home.shownPage(Home.launch().get());
    }

    @After
    public void resetVideo() {
        // These RewardVideoAdUtil switches are static, so they are cleared after each test to keep
        // one test's case from reaching the next.
        RewardVideoAdUtil.failToLoad = false;
        RewardVideoAdUtil.closeBeforeReward = false;
    }

    private static Intent nextStarted() {
        // Pops the oldest started intent not yet read; null means no further activity was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void watchedVideoUnlocksTheTile() {
        Home.click(page, R.id.ttt_2);
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog was shown for the video and must be closed by the time the looper is
        // idle.
        assertFalse(loading.isShowing());
        assertEquals("观看完视频即可解锁", ShadowToast.getTextOfLatestToast());
        Intent intent = nextStarted();
        assertEquals(PicActivity.class.getName(), intent.getComponent().getClassName());
        // For PicActivity, typeString is a String extra, while HelpActivity below receives the
        // same key as a boolean.
        assertEquals("type_1", intent.getStringExtra("typeString"));

        // After the unlock, t_yk and iv_chuang are checked to open their screens as well.
        Home.click(page, R.id.t_yk);
        intent = nextStarted();
        assertEquals(HelpActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("typeString", false));

        Home.click(page, R.id.iv_chuang);
        assertEquals(JiaKaoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void videoClosedEarlyOpensVip() {
        RewardVideoAdUtil.closeBeforeReward = true;
        Home.click(page, R.id.ttt_2);
        assertEquals(VipActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The second call shows that nothing else, such as PicActivity, was started after the VIP
        // screen.
        assertNull(nextStarted());
    }

    @Test
    public void videoFailingToLoadOpensNothing() {
        RewardVideoAdUtil.failToLoad = true;
        Home.click(page, R.id.ttt_2);
        // The dialog still closes, but no screen opens.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted());
    }

    @Test
    public void vipOpensAtOnce() {
        // isVip is the key that CApplication.getIsVip reads, with a default of false.
        SPUtils.setParam("isVip", true);
        Home.click(page, R.id.ttt_2);
        // A null dialog means the video path was skipped entirely, not just closed.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(PicActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void adsOffOpensAtOnce() {
        // With sdkOpen false, CApplication.isShowAd returns false for every placement.
        CApplication.getInstance().sdkOpen = false;
        Home.click(page, R.id.ttt_2);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(PicActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
