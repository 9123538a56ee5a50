/*
 * Robolectric tests of how WXEntryActivity handles a WeChat login answer. Each test gets a fresh
 * SignInServer on a free local port, published as the api.base system property. It builds the
 * intent WeChat would send with fromWeChat and drives the screen with open until it finishes. It
 * then checks the body the server recorded, the values in SPUtils, the latest toast and how many
 * EventData events arrived. setUp must run before the EventBus can count events; tearDown
 * unregisters, clears the property and stops the server so the next test starts clean.
 */
package com.dordafen.kaoketang.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.dordafen.kaoketang.Home;
import com.dordafen.kaoketang.JXJLApplication;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hfd.common.model.EventData;
import com.hfd.common.util.SPUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import signin.SignInServer;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * Local sign-in server for the current test; its lastRequest holds the raw JSON body the
     * activity posted.
     */
    private SignInServer server;
    /**
     * Number of EventData events received during the current test; JUnit builds a new instance per
     * test, so it starts at zero each time.
     */
    private int logins;

    @Before
    public void setUp() throws Exception {
        server = new SignInServer(0);
        System.setProperty("api.base", "http://127.0.0.1:" + server.start());
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        System.clearProperty("api.base");
        server.stop();
    }

    /**
     * With no thread mode given, EventBus delivers on the posting thread, so the count is already
     * updated once open returns.
     */
    @Subscribe
    public void onLogin(EventData data) {
        logins++;
    }

    /** Does WeChat's part: sends the app a login answer as WeChat does, and gives the intent it starts. */
    public static Intent fromWeChat(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        // Writes errCode and code into the bundle the way the SDK's response does; a null code is
        // passed through as is.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        Application app = RuntimeEnvironment.getApplication();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        // Under Robolectric no activity really starts; the shadow application only records the
        // intent, and getNextStartedActivity hands it back.
        MMessageActV2.send(app, args);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Opens the callback screen and waits, at most ten seconds, until it finishes. */
    public static WXEntryActivity open(Intent intent) throws InterruptedException {
        // setup() takes the activity through create, start and resume, which is where it reads the
        // WeChat answer from its intent.
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        long deadline = System.currentTimeMillis() + 10_000;
        // Polls every 10 ms and calls Home.idle on each pass. It stops when the screen finishes or
        // after 10,000 ms, and returns the activity either way, so callers assert isFinishing
        // themselves.
        while (!activity.isFinishing() && System.currentTimeMillis() < deadline) {
            Home.idle();
            Thread.sleep(10);
        }
        return activity;
    }

    @Test
    public void acceptedLoginStoresTheUser() throws Exception {
        assertTrue(open(fromWeChat(BaseResp.ErrCode.ERR_OK, "abc")).isFinishing());

        JsonObject sent = JsonParser.parseString(server.lastRequest).getAsJsonObject();
        assertEquals("abc", sent.get("code").getAsString());
        assertEquals("驾考学习official", sent.get("mjName").getAsString());
        assertEquals("kaoketang", sent.get("appId").getAsString());
        assertEquals("com.dordafen.kaoketang", sent.get("packageName").getAsString());
        // Nothing marks this user as a guest before the login, so the request carries no userId.
        assertFalse(sent.has("userId"));

        assertEquals("token-abc", SPUtils.getParam("token", ""));
        assertEquals("微信用户abc", SPUtils.getParam("nickname", ""));
        long userId = (Long) SPUtils.getParam("userId", 0L);
        // The server's userNumber is 100000 plus the userId, so a stored userId of 5 must give the
        // string "100005".
        assertEquals((100000 + userId) + "", SPUtils.getParam("userNumber", ""));
        assertEquals("avatar/abc.png", SPUtils.getParam("headimgurl", ""));
        assertEquals("WX", SPUtils.getParam("loginChannel", ""));
        assertTrue(JXJLApplication.getInstance().isLogin);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, logins);
        // The membership stub always stores isVip false, so a fresh login is never a member.
        assertFalse(JXJLApplication.getInstance().getIsVip());
    }

    @Test
    public void guestSendsItsUserId() throws Exception {
        // A stored channel of "YK" with userId 42 stands for a guest, who must send its id along
        // with the code.
        SPUtils.setParam("loginChannel", "YK");
        SPUtils.setParam("userId", 42L);
        open(fromWeChat(BaseResp.ErrCode.ERR_OK, "abc"));
        assertEquals(42, JsonParser.parseString(server.lastRequest).getAsJsonObject().get("userId").getAsLong());
        // The server echoes the posted userId, so the stored id stays 42 after the login.
        assertEquals(42L, SPUtils.getParam("userId", 0L));
    }

    @Test
    public void failureAnswerToastsItsMessage() throws Exception {
        // An empty code makes the server answer code 400 with its message, which the activity must
        // toast unchanged while storing no token and posting no event.
        assertTrue(open(fromWeChat(BaseResp.ErrCode.ERR_OK, "")).isFinishing());
        assertEquals("code 不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("", SPUtils.getParam("token", ""));
        assertEquals(0, logins);
    }

    @Test
    public void unreachableServerToastsTheError() throws Exception {
        server.stop();
        assertTrue(open(fromWeChat(BaseResp.ErrCode.ERR_OK, "abc")).isFinishing());
        // The toast text is also the assertion message, so a failure shows what was actually
        // toasted.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
        assertEquals(0, logins);
        assertFalse(JXJLApplication.getInstance().isLogin);
    }

    @Test
    public void deniedLoginFails() throws Exception {
        // A denied answer carries no code; the screen must still finish, toast the generic failure
        // text and store no token.
        assertTrue(open(fromWeChat(BaseResp.ErrCode.ERR_AUTH_DENIED, null)).isFinishing());
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertEquals("", SPUtils.getParam("token", ""));
    }
}
